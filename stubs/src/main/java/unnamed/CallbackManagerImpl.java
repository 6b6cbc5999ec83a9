package unnamed;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the Facebook SDK's CallbackManagerImpl: callbacks registered by request code,
 * called from onActivityResult. The local Facebook login stand-in also delivers its result here.
 */
public class CallbackManagerImpl implements CallbackManager {

    /** Request code of the login flow (the SDK's RequestCodeOffset.Login). */
    public static final int LOGIN_REQUEST_CODE = 64206;

    public interface Callback {
        boolean onActivityResult(int resultCode, Intent data);
    }

    private final Map<Integer, Callback> callbacks = new HashMap<>();

    public void registerCallback(int requestCode, Callback callback) {
        callbacks.put(requestCode, callback);
    }

    public void unregisterCallback(int requestCode) {
        callbacks.remove(requestCode);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Callback callback = callbacks.get(requestCode);
        // With no callback for the code this gives false, where the SDK's CallbackManagerImpl
        // falls back to its static callbacks.
        return callback != null && callback.onActivityResult(resultCode, data);
    }
}
