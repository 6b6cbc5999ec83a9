/*
 * One stateless CIPHER instance; getInstance returns a fresh javax.crypto.Cipher typed as Object,
 * so callers must cast it.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

/** Factory for JCE cipher engines by transformation name. */
public final class CryptoEngines {
    public static final CryptoEngines CIPHER = new CryptoEngines();

    private CryptoEngines() {
    }

    public Object getInstance(String transformation) throws GeneralSecurityException {
        return Cipher.getInstance(transformation);
    }
}
