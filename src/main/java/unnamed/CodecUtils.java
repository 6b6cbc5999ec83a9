/*
 * Turns bytes into lower-case hex text with a fixed lookup table; an empty array gives an empty
 * string.
 */
package unnamed;

/** Text encodings of bytes. */
public final class CodecUtils {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private CodecUtils() {
    }

    /** Lower-case hexadecimal, two characters per byte. */
    public static String encodeToString(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // High nibble first; the mask drops sign-extension bits, so byte -1 (0xff) gives
            // 'f','f' and 0x0a gives '0','a'.
            out[2 * i] = HEX[(bytes[i] >> 4) & 15];
            out[2 * i + 1] = HEX[bytes[i] & 15];
        }
        return new String(out);
    }
}
