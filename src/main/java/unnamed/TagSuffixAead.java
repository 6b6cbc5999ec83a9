/*
 * Decrypts input laid out as ciphertext followed by a tag of tagSize bytes. mac checks the tag
 * over the associated data, the ciphertext and an 8-byte length block, and only then is the
 * ciphertext passed to ctr.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class TagSuffixAead implements AuthenticatedCipher {
    public final CipherPrimitive ctr;
    public final int tagSize;
    public final MacVerifier mac;

    // The input ends with a tag of tagSize bytes; the rest is handed to ctr once mac has taken the tag.
    @Override
    public final byte[] decrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        int len = plaintext.length;
        // A length equal to tagSize passes this check and leaves an empty ciphertext.
        if (len < this.tagSize) {
            throw new GeneralSecurityException("ciphertext too short");
        }
        byte[] ciphertext = Arrays.copyOfRange(plaintext, 0, len - this.tagSize);
        byte[] tag = Arrays.copyOfRange(plaintext, len - this.tagSize, len);
        // The block holds the associated data length in bits, big-endian: 13 bytes gives 104,
        // stored as seven zero bytes followed by 0x68.
        byte[] lengths = Arrays.copyOf(ByteBuffer.allocate(8).putLong(associatedData.length * 8L).array(), 8);
        this.mac.verifyMac(tag, Bytes.concat(associatedData, ciphertext, lengths));
        return this.ctr.decrypt(ciphertext);
    }

    @Override
    public final byte[] encrypt(byte[] ciphertext, byte[] associatedData) {
        throw null;
    }

    public TagSuffixAead(CipherPrimitive ctr, MacVerifier mac, int tagSize) {
        this.ctr = ctr;
        this.mac = mac;
        this.tagSize = tagSize;
    }
}
