package unnamed;

import java.util.Collections;
import java.util.Set;

/**
 * Stands in for the Facebook SDK's LoginResult: the access token of the signed-in (local test)
 * user and the permissions granted and declined in this login.
 */
public class LoginResult {
    /**
     * A Session here, where the SDK's LoginResult holds an AccessToken.
     */
    public final Session accessToken;
    public final Set<String> recentlyGrantedPermissions;
    public final Set<String> recentlyDeniedPermissions;

    public LoginResult(Session accessToken, Set<String> recentlyGrantedPermissions, Set<String> recentlyDeniedPermissions) {
        this.accessToken = accessToken;
        this.recentlyGrantedPermissions = Collections.unmodifiableSet(recentlyGrantedPermissions);
        this.recentlyDeniedPermissions = Collections.unmodifiableSet(recentlyDeniedPermissions);
    }
}
