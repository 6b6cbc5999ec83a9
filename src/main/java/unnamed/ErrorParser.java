/*
 * parse reads the raw error text and returns an ErrorParser, or throws zzpz.
 */
package unnamed;

import com.google.android.gms.internal.firebase_auth_api.zzpz;

/**
 * Reads the error out of a Firebase Auth backend error response.
 */
public interface ErrorParser {
    ErrorParser parse(String error) throws zzpz;
}
