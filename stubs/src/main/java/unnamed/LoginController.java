package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.Profile;

/**
 * Stands in for the Facebook SDK's LoginManager on logout: clears the current access token and
 * profile and turns off express login. Nothing reaches Facebook.
 */
public final class LoginController {

    private static LoginController instance;

    public final SharedPreferences preferences;

    private LoginController(Context context) {
        this.preferences = context.getSharedPreferences("com.facebook.loginManager", Context.MODE_PRIVATE);
    }

    public static synchronized LoginController getInstance() {
        if (instance == null) {
            instance = new LoginController(FacebookSdk.getApplicationContext());
        }
        return instance;
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
        preferences.edit().putBoolean("express_login_allowed", false).apply();
    }
}
