/*
 * Declares a cipher that encrypts and decrypts bytes bound to associated data.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface AuthenticatedCipher {
    byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException;

    byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException;
}
