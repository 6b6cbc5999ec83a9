/*
 * Decrypts by trying keys in two passes. The first pass uses the keys whose five-byte prefix
 * matches the start of the ciphertext and feeds them the bytes after it. The second pass feeds the
 * whole ciphertext to the keys that have no prefix. The first key that decrypts without a
 * GeneralSecurityException wins.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Arrays;

/**
 * A {@link CipherPrimitive} over all the primitives of a set: the first five bytes name the key;
 * keys without a prefix are tried on the whole input last.
 */
public final class WrappedCipher implements CipherPrimitive {
    public final PrimitiveSet<CipherPrimitive> primitives;

    public WrappedCipher(PrimitiveSet<CipherPrimitive> primitives) {
        this.primitives = primitives;
    }

    @Override
    public final byte[] decrypt(byte[] ciphertext) throws GeneralSecurityException {
        // The check needs more than five bytes, so a ciphertext of exactly five bytes skips the
        // prefixed pass and reaches only the unprefixed keys.
        if (ciphertext.length > 5) {
            byte[] prefix = Arrays.copyOfRange(ciphertext, 0, 5);
            byte[] rest = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
            for (KeyEntry<CipherPrimitive> entry : primitives.getPrimitivesFor(prefix)) {
                try {
                    return entry.primitive.decrypt(rest);
                } catch (GeneralSecurityException e) {
                    // Try the next key with this prefix.
                }
            }
        }
        for (KeyEntry<CipherPrimitive> entry : primitives.getPrimitivesFor(PrefixConstants.EMPTY_PREFIX)) {
            try {
                return entry.primitive.decrypt(ciphertext);
            } catch (GeneralSecurityException e) {
                // Try the next key without prefix.
            }
        }
        // Reached when no key decrypts, which includes the case where the set holds no matching
        // key at all.
        throw new GeneralSecurityException("decryption failed");
    }
}
