/*
 * Read step that takes one unsigned byte from the current segment and ignores the requested
 * length.
 */
package unnamed;

public class ReadByteOperation extends SegmentedBuffer.ReadOperation {
    public ReadByteOperation(SegmentedBuffer buffer) {
        super();
    }

    @Override
    public int readFrom(ReadableSegment readableSegment, int i) {
        return readableSegment.readUnsignedByte();
    }
}
