/*
 * Declares one operation: encrypt a plaintext with context info bytes into a single ciphertext
 * array, throwing GeneralSecurityException on failure.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** Public-key (hybrid) encryption: only the holder of the private key can decrypt. */
public interface HybridEncrypter {
    byte[] encrypt(byte[] plaintext, byte[] contextInfo) throws GeneralSecurityException;
}
