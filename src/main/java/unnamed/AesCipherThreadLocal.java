/*
 * Gives each thread its own AES/CTR cipher, because a Cipher object holds state and is not
 * thread-safe; lookup failures become IllegalStateException.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public final class AesCipherThreadLocal extends ThreadLocal {
    /**
     * Creates the AES/CTR cipher for the calling thread.
     */
    @Override
    public final Object initialValue() {
        try {
            return (Cipher) CryptoEngines.CIPHER.getInstance("AES/CTR/NOPADDING");
        } catch (GeneralSecurityException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
