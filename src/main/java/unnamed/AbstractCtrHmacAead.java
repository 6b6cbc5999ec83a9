/*
 * Decrypts messages laid out as nonce, ciphertext and a 16-byte tag, using two ciphers that the
 * subclass's createCipher builds from one key. The counter-0 cipher turns the nonce into a 32-byte
 * tag key. SharedUtils.computeMac over the padded associated data, the ciphertext and both lengths
 * must equal the tag before the counter-1 cipher decrypts anything.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

import javax.crypto.AEADBadTagException;

public abstract class AbstractCtrHmacAead implements AuthenticatedCipher {
    public final AeadCipherPrimitive payloadCipher;
    public final AeadCipherPrimitive tagKeyCipher;

    public abstract AeadCipherPrimitive createCipher(byte[] key, int initialCounter) throws InvalidKeyException;

    /**
     * createCipher runs before any subclass constructor body, so an implementation must not read
     * subclass instance fields.
     */
    public AbstractCtrHmacAead(byte[] key) throws InvalidKeyException {
        this.payloadCipher = createCipher(key, 1);
        this.tagKeyCipher = createCipher(key, 0);
    }

    @Override
    public final byte[] decrypt(byte[] ciphertext, byte[] aad) throws GeneralSecurityException {
        ByteBuffer buffer = ByteBuffer.wrap(ciphertext);
        // Input shorter than nonce plus tag fails with a plain GeneralSecurityException rather
        // than AEADBadTagException.
        if (buffer.remaining() >= this.payloadCipher.nonceSizeInBytes() + 16) {
            int startPosition = buffer.position();
            byte[] tag = new byte[16];
            ((Buffer) buffer).position(buffer.limit() - 16);
            buffer.get(tag);
            ((Buffer) buffer).position(startPosition);
            ((Buffer) buffer).limit(buffer.limit() - 16);
            byte[] iv = new byte[this.payloadCipher.nonceSizeInBytes()];
            buffer.get(iv);
            try {
                ByteBuffer tagKeyBuffer = this.tagKeyCipher.computeKeyStreamBlock(iv, 0);
                byte[] tagKey = new byte[32];
                tagKeyBuffer.get(tagKey);
                int associatedDataLen = aad.length;
                int paddedAssocDataLen = associatedDataLen;
                if ((associatedDataLen & 15) != 0) {
                    // Both sections are zero-padded to a multiple of 16, since allocate
                    // zero-fills. For example, 5 bytes of associated data and 20 of ciphertext
                    // give 16 + 32 = 48, and 16 bytes of lengths bring the MAC input to 64.
                    paddedAssocDataLen = ((associatedDataLen + 15) / 16) * 16;
                }
                int cipherTextLen = buffer.remaining();
                int paddedCipherTextLen = cipherTextLen;
                if ((cipherTextLen % 16) != 0) {
                    paddedCipherTextLen = ((cipherTextLen + 15) / 16) * 16;
                }
                int lengthsOffset = paddedAssocDataLen + paddedCipherTextLen;
                int macPlaintextLength = lengthsOffset + 16;
                ByteBuffer macPlaintext = ByteBuffer.allocate(macPlaintextLength).order(ByteOrder.LITTLE_ENDIAN);
                macPlaintext.put(aad);
                ((Buffer) macPlaintext).position(paddedAssocDataLen);
                macPlaintext.put(buffer);
                ((Buffer) macPlaintext).position(lengthsOffset);
                macPlaintext.putLong((long) associatedDataLen);
                macPlaintext.putLong((long) cipherTextLen);
                if (!SharedUtils.bytesEqual(SharedUtils.computeMac(tagKey, macPlaintext.array()), tag)) {
                    throw new GeneralSecurityException("invalid MAC");
                }
            } catch (GeneralSecurityException ex) {
                // Any GeneralSecurityException here, including a key-stream failure or the tag
                // mismatch, surfaces as AEADBadTagException.
                throw new AEADBadTagException(ex.toString());
            }
            ((Buffer) buffer).position(startPosition);
            // Copying the ciphertext into the MAC input consumed the buffer, so the position goes
            // back to the nonce and the payload cipher receives nonce plus ciphertext.
            return this.payloadCipher.decrypt(buffer);
        } else {
            throw new GeneralSecurityException("ciphertext too short");
        }
    }

    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] aad) {
        throw null;
    }
}
