/*
 * Parses a backend error text into a Status: the part before the first colon, trimmed, is looked
 * up in a fixed table, and the trimmed rest, if any, becomes the message.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns an error text of the Firebase Auth backend ("CODE" or "CODE : detail") into a Status with
 * the matching Firebase Auth error code; unknown codes become an internal error (17499).
 */
public final class AuthStatus {
    private static final Map<String, Integer> CODES = new HashMap<>();

    static {
        CODES.put("USER_DISABLED", 17005);
        CODES.put("OPERATION_NOT_ALLOWED", 17006);
        CODES.put("EMAIL_EXISTS", 17007);
        CODES.put("INVALID_EMAIL", 17008);
        CODES.put("INVALID_PASSWORD", 17009);
        CODES.put("TOO_MANY_ATTEMPTS_TRY_LATER", 17010);
        CODES.put("EMAIL_NOT_FOUND", 17011);
        // Two backend codes share one status code, so the Status alone cannot tell them apart.
        CODES.put("USER_NOT_FOUND", 17011);
        CODES.put("CREDENTIAL_TOO_OLD_LOGIN_AGAIN", 17014);
        CODES.put("INVALID_ID_TOKEN", 17017);
        CODES.put("TOKEN_EXPIRED", 17021);
        CODES.put("WEAK_PASSWORD", 17026);
        CODES.put("INVALID_PHONE_NUMBER", 17042);
        CODES.put("INVALID_CODE", 17044);
        CODES.put("INVALID_SESSION_INFO", 17046);
    }

    private AuthStatus() {}

    public static Status toStatus(String error) {
        if (error == null || error.trim().isEmpty()) {
            // Null, empty and blank text all give a Status with no message.
            return new Status(17499);
        }
        String code = error;
        String detail = null;
        int colon = error.indexOf(':');
        if (colon >= 0) {
            code = error.substring(0, colon);
            detail = error.substring(colon + 1).trim();
        }
        code = code.trim();
        Integer statusCode = CODES.get(code);
        if (statusCode == null) {
            // Unknown codes keep the whole original text: "FOO : bar" gives Status(17499, "FOO :
            // bar").
            return new Status(17499, error);
        }
        // "EMAIL_EXISTS : taken" gives Status(17007, "taken"); "INVALID_EMAIL" and "INVALID_EMAIL
        // :" both give Status(17008, "INVALID_EMAIL").
        return new Status(statusCode, detail == null || detail.isEmpty() ? code : detail);
    }
}
