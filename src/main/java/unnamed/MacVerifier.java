/*
 * Declares a check that a tag matches the given data, reporting a mismatch by exception instead of
 * a return value.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** A message authentication code: verifyMac(tag, data) checks the tag and throws when it does not match. */
public interface MacVerifier {
    void verifyMac(byte[] tag, byte[] data) throws GeneralSecurityException;
}
