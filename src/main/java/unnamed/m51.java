package unnamed;

/** Small shared helpers. */
public final class m51 {
    private m51() {
    }

    /** Concatenates the arrays in order. */
    public static byte[] A1(byte[]... arrays) {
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
