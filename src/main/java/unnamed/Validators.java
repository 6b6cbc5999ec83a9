/*
 * A static holder for key checks, which fail by throwing GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** Checks on keys. */
public final class Validators {
    private Validators() {
    }

    /** Rejects keys of a version above the highest one this code knows. */
    public static void validateVersion(int candidate, int maxExpected) throws GeneralSecurityException {
        // Negative versions are rejected too; example: with maxExpected 0, candidate 0 passes
        // while 1 or -1 throws.
        if (candidate < 0 || candidate > maxExpected) {
            throw new GeneralSecurityException(String.format(
                    "key has version %d; only keys with version in range [0..%d] are supported", candidate, maxExpected));
        }
    }
}
