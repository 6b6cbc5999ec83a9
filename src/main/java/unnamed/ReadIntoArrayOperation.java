/*
 * Read step that copies bytes from successive segments into a target array, starting at the given
 * offset.
 */
package unnamed;

public class ReadIntoArrayOperation extends SegmentedBuffer.ReadOperation {
    public int position;
    public final int startOffset;
    public final byte[] target;

    public ReadIntoArrayOperation(SegmentedBuffer buffer, int i, byte[] bytes) {
        super();
        this.startOffset = i;
        this.target = bytes;
        this.position = i;
    }

    @Override
    public int readFrom(ReadableSegment readableSegment, int i) {
        readableSegment.readIntoArray(this.target, this.position, i);
        // Advancing by the chunk length lets the next segment's bytes land right after these.
        this.position += i;
        return 0;
    }
}
