/*
 * Bytes go in singly or as slices; the two counters report space used and left, and flush pushes
 * them on.
 */
package unnamed;

/** gRPC's WritableBuffer: bytes written so far and room left, as its implementers keep them. */
public interface CodedWriter {
    void write(byte[] source, int offset, int byteCount);

    void write(byte b);

    int getRemaining();

    int getBytesWritten();

    void flush();
}
