/*
 * Read cursor over buffered bytes: each read or split consumes bytes from the front and lowers
 * size.
 */
package unnamed;

import java.io.Closeable;

/** gRPC's ReadableBuffer: a run of unread bytes that is read front to back. */
public interface ReadableSegment extends Closeable {
    /** Unread bytes left. */
    int size();

    int readUnsignedByte();

    void readIntoArray(byte[] destination, int offset, int length);

    /** Cuts the next length bytes off into a segment of their own. */
    ReadableSegment split(int length);

    /**
     * Overrides close without IOException, so releasing a segment needs no try/catch.
     */
    @Override
    void close();
}
