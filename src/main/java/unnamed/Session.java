/*
 * Takes a snapshot of the Facebook SDK's current access token. The constructor copies each token
 * property into a final field, so a Session does not follow later token refreshes. The static
 * helpers ask the SDK afresh on every call.
 */
package unnamed;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;

import java.util.Date;
import java.util.Set;

/**
 * The signed-in user's Facebook session: the access token the Graph API calls carry. It is read
 * from the Facebook SDK's current AccessToken, whose values it copies into public fields. The
 * static methods answer for the current token; with nobody logged in to Facebook they give null
 * (or false).
 */
public class Session {
    /**
     * The expiry of a token that never expires.
     */
    public static final Date defaultExpiration = new Date(Long.MAX_VALUE);

    /**
     * This is the SDK token that the fields below were read from.
     */
    public final AccessToken facebookToken;
    public final String token;
    /**
     * The same as token.
     */
    public final String accessToken;
    public final String userId;
    public final Set<String> permissions;
    public final Date expires;
    public final Date dataAccessExpires;
    public final Date lastRefresh;
    public final AccessTokenSource source;

    /**
     * Expects a non-null token; current() only builds a Session once the SDK has one.
     */
    public Session(AccessToken accessToken) {
        this.facebookToken = accessToken;
        this.token = accessToken.getToken();
        this.accessToken = this.token;
        this.userId = accessToken.getUserId();
        this.permissions = accessToken.getPermissions();
        this.expires = accessToken.getExpires();
        this.dataAccessExpires = accessToken.getDataAccessExpirationTime();
        this.lastRefresh = accessToken.getLastRefresh();
        this.source = accessToken.getSource();
    }

    /**
     * The current session, or null when there is no current Facebook token.
     */
    public static Session current() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // Each call makes a new Session, and Session does not override equals. Two calls for the
        // same token therefore give unequal objects, so compare token strings instead.
        return accessToken != null ? new Session(accessToken) : null;
    }

    /**
     * Both getCurrent and getInstance are aliases of current, with the same null result when
     * nobody is logged in.
     */
    public static Session getCurrent() {
        return current();
    }

    public static Session getInstance() {
        return current();
    }

    /**
     * The current token string, or null.
     */
    public static String getToken() {
        // Reads the token string directly rather than building a Session, so no snapshot object is
        // made.
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        return accessToken != null ? accessToken.getToken() : null;
    }

    public static String getAccessToken() {
        return getToken();
    }

    /**
     * True while a current token exists and has not expired.
     */
    public static boolean isCurrentActive() {
        // Defers to the SDK; it looks at the token's own expiry, not at data access expiry.
        return AccessToken.isCurrentAccessTokenActive();
    }

    /**
     * True while a current token exists and its data access has not expired (the SDK's
     * isDataAccessActive). The splash screen asks it for a signed-in user before the user
     * document is loaded; the plan itself is checked on that document afterwards.
     */
    public static boolean isPaid() {
        // A token whose data access has lapsed gives false here, even while isCurrentActive still
        // gives true.
        return AccessToken.isDataAccessActive();
    }
}
