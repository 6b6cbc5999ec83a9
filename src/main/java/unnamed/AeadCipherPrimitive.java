/*
 * The input layout is the nonce followed by the ciphertext. decrypt reads both from the same
 * buffer and advances its position to the end. Block i of the key stream uses counter
 * initialCounter + i. Only the first bytes of the last block are used.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

/**
 * Base of a counter-mode stream cipher (ChaCha20 family): a subclass gives the nonce size and the
 * 64-byte key-stream block for a nonce and a counter; this class XORs the blocks, counting up from
 * initialCounter, over the data that follows the nonce.
 */
public abstract class AeadCipherPrimitive {
    public static final int BLOCK_SIZE_IN_BYTES = 64;

    public final byte[] key;
    public final int initialCounter;

    public AeadCipherPrimitive(byte[] key, int initialCounter) throws InvalidKeyException {
        // Only 32-byte keys are accepted. Any other length throws before anything is stored.
        if (key.length != 32) {
            throw new InvalidKeyException("The key length in bytes must be 32.");
        }
        // A copy is stored, so later changes to the caller's array do not change the key.
        this.key = key.clone();
        this.initialCounter = initialCounter;
    }

    public abstract int nonceSizeInBytes();

    /** The key-stream block for the nonce and counter, positioned at 0, 64 bytes long. */
    public abstract ByteBuffer computeKeyStreamBlock(byte[] nonce, int counter);

    /** Reads the nonce from the buffer, then decrypts the rest of it. */
    public final byte[] decrypt(ByteBuffer ciphertext) throws GeneralSecurityException {
        // A buffer shorter than the nonce is rejected. A buffer exactly as long as the nonce
        // decrypts to an empty array.
        if (ciphertext.remaining() < nonceSizeInBytes()) {
            throw new GeneralSecurityException("ciphertext too short");
        }
        byte[] nonce = new byte[nonceSizeInBytes()];
        ciphertext.get(nonce);
        byte[] out = new byte[ciphertext.remaining()];
        // Ceiling division. For example, 130 bytes give 3 blocks, and the last block uses 2
        // key-stream bytes.
        int blocks = (out.length + BLOCK_SIZE_IN_BYTES - 1) / BLOCK_SIZE_IN_BYTES;
        for (int i = 0; i < blocks; i++) {
            ByteBuffer keyStream = computeKeyStreamBlock(nonce, initialCounter + i);
            int offset = i * BLOCK_SIZE_IN_BYTES;
            int length = Math.min(BLOCK_SIZE_IN_BYTES, out.length - offset);
            for (int j = 0; j < length; j++) {
                // The absolute get(j) leaves the key stream's position alone, while
                // ciphertext.get() advances one byte each time.
                out[offset + j] = (byte) (ciphertext.get() ^ keyStream.get(j));
            }
        }
        return out;
    }
}
