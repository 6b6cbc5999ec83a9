/*
 * Builds a TokenResult from a JWT string and its parsed claims. If parsing throws zzll, the error
 * is logged and an empty claims map is used, so a result is still returned.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.internal.firebase_auth_api.zzll;

import java.util.HashMap;
import java.util.Map;

public final class TokenResultFactory {
    public static final Logger2 logger;

    static {

        logger = new Logger2("GetTokenResultFactory");
    }

    public static TokenResult parseTokenResult(
            String jwtToken) {
        Map<String, Object> claims;

        try {
            claims = TokenClaimsParser.parseClaims(jwtToken);
        } catch (zzll e) {
            Logger2 logger2 = logger;
            Object[] objArr = new Object[0];
            Log.e(logger2.tag, logger2.format("Error parsing token claims", objArr), e);

            // With an empty map, the token stays in the result while every claim lookup finds
            // nothing.
            claims = new HashMap<>();
        }

        return new TokenResult(jwtToken, claims);
    }
}
