/*
 * Holds a callback, a fragment and a cancellation signal so that running it later hands that
 * fragment and signal to callback.onComplete; it keeps no other state.
 */
package unnamed;

import androidx.core.os.CancellationSignal;
import androidx.fragment.app.Fragment;

public class FragmentCallbackRunnable implements Runnable {

    public final FragmentTransitionHelper.Callback callback;

    public final Fragment fragment;

    public final CancellationSignal arg;

    public FragmentCallbackRunnable(FragmentTransitionHelper.Callback callback, Fragment fragment, CancellationSignal arg) {
        this.callback = callback;
        this.fragment = fragment;
        this.arg = arg;
    }

    /**
     * Reports the fragment's transition as complete.
     */
    @Override
    public void run() {
        callback.onComplete(fragment, arg);
    }
}
