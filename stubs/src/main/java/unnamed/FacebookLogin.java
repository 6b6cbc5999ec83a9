package unnamed;

import com.facebook.AccessToken;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stands in for the Facebook SDK's login flow (LoginManager's dialog): nothing reaches Facebook;
 * the login signs in the local test user (FacebookTestUser) and hands back its token.
 */
public final class FacebookLogin {

    /**
     * A Facebook login as the test user: makes its token the SDK's current one and gives the
     * result, with the asked-for permissions the user has not granted as declined.
     */
    public static LoginResult logIn(String applicationId, Collection<String> requested) {
        AccessToken token = FacebookTestUser.accessToken(applicationId);
        AccessToken.setCurrentAccessToken(token);
        Set<String> granted = new LinkedHashSet<>();
        Set<String> declined = new LinkedHashSet<>();
        for (String p : requested) {
            if (FacebookTestUser.grantedPermissions().contains(p)) {
                granted.add(p);
            } else {
                declined.add(p);
            }
        }
        return new LoginResult(new Session(token), granted, declined);
    }

    private FacebookLogin() {
    }
}
