package unnamed;

import android.app.Activity;
import android.util.Log;

/**
 * Stands in for Firebase Analytics' screen tracking: remembers the screen (activity class) last
 * shown and logs it. Nothing leaves the device.
 */
public final class ScreenTracker {
    private String currentScreen;

    public void track(Activity activity) {
        currentScreen = activity.getClass().getSimpleName();
        // Only writes to Logcat; no analytics event is recorded.
        Log.d("ScreenTracker", "screen_view " + currentScreen);
    }

    public String getCurrentScreenClass() {
        return currentScreen;
    }
}
