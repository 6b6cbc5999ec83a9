/*
 * Single-method decryption contract whose failures surface as GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** A cipher without associated data (for example AES-CTR): decrypts what it was given. */
public interface CipherPrimitive {
    byte[] decrypt(byte[] ciphertext) throws GeneralSecurityException;
}
