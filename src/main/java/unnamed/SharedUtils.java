/*
 * Two stateless byte helpers: an equality check whose time doesn't depend on where the inputs
 * differ, and a Poly1305 tag computed with BigInteger arithmetic modulo 2^130 - 5.
 */
package unnamed;

import java.math.BigInteger;
import java.security.MessageDigest;

/** Small shared helpers. */
public final class SharedUtils {
    private static final BigInteger POLY1305_PRIME = BigInteger.ONE.shiftLeft(130).subtract(BigInteger.valueOf(5));

    private SharedUtils() {
    }

    /** Compares two byte arrays in time that does not depend on where they differ. */
    public static boolean bytesEqual(byte[] x, byte[] y) {
        return MessageDigest.isEqual(x, y);
    }

    /** Poly1305 one-time authenticator: 32-byte key (r || s), 16-byte tag. */
    public static byte[] computeMac(byte[] key, byte[] data) {
        if (key.length != 32) {
            throw new IllegalArgumentException("The key length in bytes must be 32.");
        }
        byte[] rBytes = new byte[16];
        System.arraycopy(key, 0, rBytes, 0, 16);
        // Clamps r: the top four bits of bytes 3, 7, 11 and 15 and the low two bits of bytes 4, 8
        // and 12 are cleared, as Poly1305 requires.
        rBytes[3] &= 15;
        rBytes[7] &= 15;
        rBytes[11] &= 15;
        rBytes[15] &= 15;
        rBytes[4] &= (byte) 252;
        rBytes[8] &= (byte) 252;
        rBytes[12] &= (byte) 252;
        BigInteger r = littleEndian(rBytes, 0, 16);
        BigInteger s = littleEndian(key, 16, 16);
        BigInteger acc = BigInteger.ZERO;
        // Each 16-byte block, or the shorter tail, gets a 1 bit just above its last byte, so a
        // 3-byte tail adds 2^24. Empty data skips the loop and the tag is s alone.
        for (int i = 0; i < data.length; i += 16) {
            int len = Math.min(16, data.length - i);
            BigInteger n = littleEndian(data, i, len).add(BigInteger.ONE.shiftLeft(8 * len));
            acc = acc.add(n).multiply(r).mod(POLY1305_PRIME);
        }
        acc = acc.add(s);
        byte[] tag = new byte[16];
        // Only the low 16 bytes of acc + s are kept, which takes the sum modulo 2^128, written
        // little-endian.
        for (int i = 0; i < 16; i++) {
            tag[i] = (byte) acc.shiftRight(8 * i).intValue();
        }
        return tag;
    }

    private static BigInteger littleEndian(byte[] b, int offset, int len) {
        // A leading zero byte keeps BigInteger from reading the value as negative: bytes {0x01,
        // 0x02} become {0, 0x02, 0x01}, which is 513.
        byte[] be = new byte[len + 1];
        for (int i = 0; i < len; i++) {
            be[len - i] = b[offset + i];
        }
        return new BigInteger(be);
    }
}
