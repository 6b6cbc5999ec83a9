/*
 * Joins byte arrays in two passes: the first sums the lengths to size the output, and the second
 * copies each array at a running offset.
 */
package unnamed;

/** Byte array helpers. */
public final class Bytes {
    private Bytes() {
    }

    /** Concatenates the arrays in order. */
    public static byte[] concat(byte[]... arrays) {
        // Example: arrays of 2 and 3 bytes give a 5-byte result, with the second array copied from
        // position 2. A null element throws NullPointerException.
        int length = 0;
        for (byte[] array : arrays) {
            length += array.length;
        }
        byte[] out = new byte[length];
        int position = 0;
        for (byte[] array : arrays) {
            System.arraycopy(array, 0, out, position, array.length);
            position += array.length;
        }
        return out;
    }
}
