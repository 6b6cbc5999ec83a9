/*
 * Rejects an ECIES parameter message before it is used, throwing GeneralSecurityException at the
 * first check that fails.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** Checks on ECIES parameters. */
public final class CryptoChecks {
    private CryptoChecks() {
    }

    /** The curve and the HKDF hash must be known (non-zero) and a data key template given. */
    public static void validateParams(KeyParamsProto params) throws GeneralSecurityException {
        // Checks run curve, then hash, then template, so a message missing all three reports only
        // the curve.
        if (params.getCurveType() == 0) {
            throw new GeneralSecurityException("unknown curve type");
        }
        if (params.getHashType() == 0) {
            throw new GeneralSecurityException("unknown HKDF hash type");
        }
        if (!params.hasDemKeyTemplate()) {
            throw new GeneralSecurityException("missing DEM key template");
        }
    }
}
