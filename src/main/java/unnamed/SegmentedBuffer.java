/*
 * Byte buffer built from a queue of segments, with count holding the running total of readable
 * bytes. Reads go through readFully, which hands a ReadOperation successive chunks from the head
 * segment and drops each segment once it is emptied. split moves a prefix of the bytes into a new
 * buffer, and append takes in single segments or all segments of another buffer.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Queue;

public class SegmentedBuffer extends AbstractBuffer {
    public int count;
    public final Queue<ReadableSegment> segments = new ArrayDeque<>();


    /**
     * Assumes the queue is not empty; closes and removes the head segment once it has no bytes
     * left.
     */
    public final void discardEmptyHead() {
        if (this.segments.peek().size() == 0) {
            this.segments.remove().close();
        }
    }


    public final void readFully(ReadOperation readOperation, int i) {
        // The total is checked up front, so any read of 0 to count bytes is accepted. For example,
        // with count 10, segments of 3 and 7, and a read of 5, it takes 3, drops the first
        // segment, then takes 2 from the second.
        if (this.count < i) {
            throw new IndexOutOfBoundsException();
        }
        if (!this.segments.isEmpty()) {
            discardEmptyHead();
        }
        while (i > 0 && !this.segments.isEmpty()) {
            ReadableSegment readableSegment = this.segments.peek();
            int min = Math.min(i, readableSegment.size());
            try {
                readOperation.value = readOperation.readFrom(readableSegment, min);
            } catch (IOException e) {
                readOperation.error = e;
            }
            // On an IOException the read stops at once, and count is not reduced for the failed
            // chunk.
            if (readOperation.error != null) {
                return;
            }
            i -= min;
            this.count -= min;
            discardEmptyHead();
        }
        if (i > 0) {
            throw new AssertionError("Failed executing read operation");
        }
    }

    public abstract static class ReadOperation {
        public IOException error;
        public int value;

        public abstract int readFrom(ReadableSegment readableSegment, int i) throws IOException;

        public ReadOperation() {
        }
    }


    @Override
    public SegmentedBuffer split(int i) {
        if (size() < i) {
            throw new IndexOutOfBoundsException();
        }
        this.count -= i;
        SegmentedBuffer result = new SegmentedBuffer();
        while (i > 0) {
            ReadableSegment readableSegment = this.segments.peek();
            // A head segment larger than the remainder is split so that only i bytes move;
            // otherwise the whole segment moves.
            if (readableSegment.size() > i) {
                result.append(readableSegment.split(i));
                i = 0;
            } else {
                result.append(this.segments.poll());
                i -= readableSegment.size();
            }
        }
        return result;
    }

    @Override
    public void readIntoArray(byte[] destination, int offset, int length) {
        readFully(new ReadIntoArrayOperation(this, offset, destination), length);
    }


    @Override
    public int readUnsignedByte() {
        ReadOperation readByteOperation = new ReadByteOperation(this);
        readFully(readByteOperation, 1);
        return readByteOperation.value;
    }


    @Override
    public int size() {
        return this.count;
    }

    @Override
    public void close() {
        while (!this.segments.isEmpty()) {
            this.segments.remove().close();
        }
    }


    public void append(ReadableSegment readableSegment) {
        if (!(readableSegment instanceof SegmentedBuffer)) {
            this.segments.add(readableSegment);
            this.count += readableSegment.size();
            return;
        }
        SegmentedBuffer other = (SegmentedBuffer) readableSegment;
        while (!other.segments.isEmpty()) {
            this.segments.add(other.segments.remove());
        }
        this.count += other.count;
        other.count = 0;
        other.close();
    }
}
