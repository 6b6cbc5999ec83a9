/*
 * enabled is static, so a click on any bound view blocks all of them until the posted runnable
 * runs on the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * ButterKnife's DebouncingOnClickListener as the X_ViewBinding classes use it: one click is
 * handled per main-looper turn across all bound views, and EnableFlagRunnable turns clicks back
 * on once the looper has moved on.
 */
public abstract class ClickListener implements View.OnClickListener {
    public static boolean enabled = true;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    @Override
    public final void onClick(View v) {
        if (enabled) {
            enabled = false;
            // Re-enabling is posted before doClick runs, so clicks still resume even if doClick
            // throws.
            MAIN.post(EnableFlagRunnable.INSTANCE);
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
