/*
 * Builds multi-byte reads out of single-byte reads, and gives subclasses a close that does nothing
 * until they override it.
 */
package unnamed;

/** gRPC's AbstractReadableBuffer: the reads built on readUnsignedByte. */
public abstract class AbstractBuffer implements ReadableSegment {

    /** Reads four bytes as a big-endian int. */
    public final int readInt() {
        int b1 = readUnsignedByte();
        int b2 = readUnsignedByte();
        int b3 = readUnsignedByte();
        int b4 = readUnsignedByte();
        // Example: the bytes 1, 2, 3, 4 give 0x01020304, and a first byte of 128 or more makes the
        // result negative.
        return (b1 << 24) | (b2 << 16) | (b3 << 8) | b4;
    }

    @Override
    public void close() {
    }
}
