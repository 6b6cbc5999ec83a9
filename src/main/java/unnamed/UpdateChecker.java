/*
 * Compares a version code held in RemoteConfig with the installed one and, when the remote value
 * is higher, reads the URL, forced flag and message and passes them to whichever callbacks are
 * set. Either constructor fixes one callback, or check(Activity) takes them from the screen's own
 * interfaces and then runs check(). If both the Listener and the UpdateCallback are set, both are
 * told. A missing package yields Long.MAX_VALUE as the installed code, so that case never reports
 * an update.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

/**
 * Tells a screen that a newer version of the app should be installed. The latest version code,
 * whether the update is forced, the store URL and the message come from remote config (fetched
 * and activated by SplashActivity); when the latest version code is above the installed one the
 * screen's listener is called with the URL, the forced flag and the message. Nothing is called
 * when the values are missing or the app is up to date.
 */
public class UpdateChecker {
    public static final String KEY_LATEST_VERSION_CODE = "latest_version_code";
    public static final String KEY_FORCE_UPDATE = "force_update";
    public static final String KEY_UPDATE_URL = "update_url";
    public static final String KEY_UPDATE_MESSAGE = "update_message";

    /**
     * Screens that show the update layout. showUpdate is the name OnboardingActivity implements;
     * by default onUpdateAvailable hands on to it.
     */
    public interface Listener {
        default void onUpdateAvailable(String url, boolean forceUpdate, String message) {
            // Unless a screen overrides onUpdateAvailable, the call goes on to showUpdate, whose
            // default does nothing; a screen overriding neither shows nothing.
            showUpdate(url, forceUpdate, message);
        }

        default void showUpdate(String url, boolean forceUpdate, String message) {
        }
    }

    /**
     * The same callback under FailedPaymentActivity's name.
     */
    public interface UpdateCallback {
        void onUpdateRequired(String url, boolean isForced, String message);
    }

    public Context context;
    public Listener listener;
    public UpdateCallback updateCallback;

    public UpdateChecker() {
    }

    public UpdateChecker(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    public UpdateChecker(Context context, UpdateCallback callback) {
        this.context = context;
        this.updateCallback = callback;
    }

    /**
     * Checks for the screen given to the constructor.
     */
    public void check() {
        if (context == null) {
            return;
        }
        RemoteConfig config = RemoteConfig.getInstance();
        long latest = config.getLong(KEY_LATEST_VERSION_CODE);
        // A stored value of 0 or less counts as no data; example: latest 42 goes on when 41 is
        // installed and stops when 42 is.
        if (latest <= 0 || latest <= installedVersionCode(context)) {
            return;
        }
        String url = config.getString(KEY_UPDATE_URL);
        boolean forced = config.getBoolean(KEY_FORCE_UPDATE);
        String message = config.getString(KEY_UPDATE_MESSAGE);
        if (listener != null) {
            listener.onUpdateAvailable(url, forced, message);
        }
        if (updateCallback != null) {
            updateCallback.onUpdateRequired(url, forced, message);
        }
    }

    /**
     * Checks for the given screen, which is called if it is a Listener or an UpdateCallback.
     */
    public void check(Activity activity) {
        this.context = activity;
        // Both fields are reset on every call, so callbacks left from an earlier check are not
        // called for this screen.
        this.listener = activity instanceof Listener ? (Listener) activity : null;
        this.updateCallback = activity instanceof UpdateCallback ? (UpdateCallback) activity : null;
        check();
    }

    public static long installedVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // On API 28 and above the long version code is read, which also carries the major
            // version; older releases only have the int versionCode.
            if (Build.VERSION.SDK_INT >= 28) {
                return info.getLongVersionCode();
            }
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("UpdateChecker", "package not found: " + e.getMessage());
            return Long.MAX_VALUE;
        }
    }
}
