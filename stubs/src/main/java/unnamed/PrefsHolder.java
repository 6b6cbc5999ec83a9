package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stands in for the Facebook SDK's LoginManager on login (LoginController covers logout). Nothing
 * reaches Facebook: a login signs in the local test user (FacebookTestUser), makes its token the
 * current AccessToken and hands a LoginResult (the session, the requested permissions the test
 * user granted and those it did not) to the callback registered on the login's CallbackManager.
 * The result is delivered on the main thread after the call returns, as the SDK's activity
 * result is, so a callback registered right after the login still receives it.
 */
public final class PrefsHolder {
    public static final String logTag = "PrefsHolder";

    private static final Set<String> OTHER_PUBLISH_PERMISSIONS =
            Collections.unmodifiableSet(new HashSet<>(java.util.Arrays.asList("ads_management", "create_event", "rsvp_event")));

    private static PrefsHolder instance;

    /**
     * The outcome of the last login, waiting for the callback manager to pass it on.
     */
    private Object pendingResult;

    /**
     * The callback manager of the last registerCallback.
     */
    private CallbackManager lastCallbackManager;

    /**
     * The activity a login is started from (the SDK's activity launcher).
     */
    public static final class ActivityLauncher {
        public final Activity activity;

        public ActivityLauncher(Activity activity) {
            this.activity = activity;
        }
    }

    public static synchronized PrefsHolder getInstance() {
        if (instance == null) {
            instance = new PrefsHolder();
        }
        return instance;
    }

    /**
     * As the SDK: publish_*, manage_* and a few named permissions are publish permissions.
     */
    public static boolean isPublishPermission(String permission) {
        return permission != null && (permission.startsWith("publish") || permission.startsWith("manage")
                || OTHER_PUBLISH_PERMISSIONS.contains(permission));
    }

    /**
     * Passes the login outcome to callback when callbackManager gets the login's activity result.
     */
    public void registerCallback(CallbackManager callbackManager, LoginCallback callback) {
        if (!(callbackManager instanceof CallbackManagerImpl)) {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }
        ((CallbackManagerImpl) callbackManager).registerCallback(CallbackManagerImpl.LOGIN_REQUEST_CODE, (resultCode, data) -> {
            Object result;
            synchronized (PrefsHolder.this) {
                result = pendingResult;
                pendingResult = null;
            }
            if (result == null) {
                return false;
            }
            if (result instanceof FacebookException) {
                callback.onError((FacebookException) result);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                callback.onCancel();
            } else {
                callback.onSuccess(result);
            }
            return true;
        });
        synchronized (this) {
            lastCallbackManager = callbackManager;
        }
        // Unlike the SDK, registering also posts delivery of any result already pending, so a
        // login made before registration still reaches this callback.
        deliverLater(callbackManager);
    }

    /**
     * Logs the test user in with the given permissions; the result goes to the callback
     * registered on callbackManager.
     */
    public void logIn(Activity activity, CallbackManager callbackManager, Collection<String> permissions) {
        // The activity is ignored: unlike the SDK's logIn, no login screen opens, and the outcome
        // is posted to the main thread instead.
        login(permissions, callbackManager);
    }

    /**
     * The request form (MainActivity's ads permission request): the result goes to the callback
     * registered on the screen's callback manager (registerCallback may come right after).
     */
    public void startLogin(ActivityLauncher launcher, LoginHandler.Request request) {
        // Only the request's permissions are used and the launcher is ignored. With no manager
        // passed, delivery goes to the manager of the last registerCallback; if there is none yet,
        // the result waits for the next registration.
        login(request.permissions, null);
    }

    private void login(Collection<String> permissions, CallbackManager callbackManager) {
        Object result;
        try {
            AccessToken token = FacebookTestUser.accessToken(FacebookSdk.getApplicationId());
            AccessToken.setCurrentAccessToken(token);
            Set<String> granted = FacebookTestUser.grantedPermissions();
            Set<String> recentlyGranted = new LinkedHashSet<>();
            Set<String> recentlyDenied = new LinkedHashSet<>();
            if (permissions != null) {
                for (String permission : permissions) {
                    if (granted.contains(permission)) {
                        recentlyGranted.add(permission);
                    } else {
                        recentlyDenied.add(permission);
                    }
                }
            }
            result = new LoginResult(new Session(token), recentlyGranted, recentlyDenied);
        } catch (RuntimeException e) {
            result = e instanceof FacebookException ? e : new FacebookException(e);
        }
        CallbackManager manager;
        synchronized (this) {
            pendingResult = result;
            manager = callbackManager != null ? callbackManager : lastCallbackManager;
        }
        deliverLater(manager);
    }

    /**
     * Hands a pending result to the manager's login callback on the main thread; nothing happens
     * when no result is pending by then.
     */
    private void deliverLater(CallbackManager manager) {
        if (manager == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() ->
                manager.onActivityResult(CallbackManagerImpl.LOGIN_REQUEST_CODE, Activity.RESULT_OK, null));
    }
}
