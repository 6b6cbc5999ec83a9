/*
 * Decrypts with a set of keys: a ciphertext's first five bytes select prefixed keys that decrypt
 * the remainder, and if none succeeds each unprefixed key is tried on the whole ciphertext.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.logging.Level;

/** Implementation of an {@link AuthenticatedCipher} using multiple {@link AuthenticatedCipher}. */
public final class PrefixAeadDecrypter implements AuthenticatedCipher {

    public final PrimitiveSet<AuthenticatedCipher> primitives;

    public PrefixAeadDecrypter(PrimitiveSet<AuthenticatedCipher> primitives) {
        this.primitives = primitives;
    }

    @Override
    public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        // The first five bytes of the ciphertext identify the key.
        if (ciphertext.length > 5) {
            // For a 20-byte ciphertext, bytes 0 to 4 form the prefix and the remaining 15 bytes go
            // to each matching key; a ciphertext of 5 bytes or fewer skips this step.
            byte[] prefix = Arrays.copyOfRange(ciphertext, 0, 5);
            byte[] ciphertextNoPrefix = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
            for (KeyEntry<AuthenticatedCipher> entry : primitives.getPrimitivesFor(prefix)) {
                try {
                    return entry.primitive.decrypt(ciphertextNoPrefix, associatedData);
                } catch (GeneralSecurityException e) {
                    AeadLogging.logger
                            .logp(Level.INFO, "com.google.crypto.tink.aead.AeadWrapper$WrappedAead", "decrypt",
                                    "ciphertext prefix matches a key, but cannot decrypt: " + e.toString());
                    // A failing key is logged and the next matching key is tried; the whole
                    // ciphertext is still tried against unprefixed keys afterwards.
                    continue;
                }
            }
        }
        // Fall back to the keys without a prefix.
        for (KeyEntry<AuthenticatedCipher> entry : primitives.getPrimitivesFor(PrefixConstants.EMPTY_PREFIX)) {
            try {
                return entry.primitive.decrypt(ciphertext, associatedData);
            } catch (GeneralSecurityException e) {
                // Failures here are not logged.
                continue;
            }
        }
        // Reached when no key decrypts; the individual causes are not attached.
        throw new GeneralSecurityException("decryption failed");
    }

    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] associatedData) {
        throw new NullPointerException();
    }
}
