package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;

/**
 * Stands in for Firebase Installations: gives this install its id, made once at random (22
 * characters, like a Firebase installation id) and kept in the app's preferences. Nothing leaves
 * the device.
 */
public final class InstallationIds {

    private static final String PREFS = "adboost_installations";
    private static final String KEY = "fid";

    private final Context context;

    InstallationIds(Context context) {
        this.context = context;
    }

    public static InstallationIds getInstance(AppRegistry app) {
        return app.components.get(InstallationIds.class);
    }

    /**
     * Unlike Firebase Installations, the id is never registered with a backend: it is only made
     * and stored locally, and the returned task is already complete.
     */
    public synchronized Task<String> getId() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY, null);
        if (id == null) {
            byte[] bytes = new byte[17];
            new SecureRandom().nextBytes(bytes);
            // The first four bits are the FID header 0111.
            bytes[16] = bytes[0];
            bytes[0] = (byte) (0x70 | (bytes[0] & 0x0F));
            id = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING).substring(0, 22);
            prefs.edit().putString(KEY, id).apply();
        }
        return TaskCompletion.forResult(id);
    }
}
