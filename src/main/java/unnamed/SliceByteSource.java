package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SliceByteSource extends ByteSource {
    public final ByteSource source;
    public final long start;
    public final long end;

    public SliceByteSource(ByteSource source, long offset, long length) {
        this.source = source;
        this.start = this.clamp(offset);
        this.end = this.clamp(this.start + length);
    }

    /**
     * @param position position relative to start of underlying source (unsliced)
     * @return position, clipped to [0, size of the underlying source]
     */
    public final long clamp(long position) {
        return position < 0 ? 0 : position > this.source.size() ? this.source.size() : position;
    }

    /**
     * Returns an input stream over the underlying source that begins at the start of the slice.
     * The offset argument is not used; the length is clipped to the underlying source.
     */
    @Override
    public final InputStream openStream(long offset, long length) throws IOException {
        long offsetAdjusted = this.clamp(this.start);
        long lengthAdjusted = this.clamp(offsetAdjusted + length) - offsetAdjusted;

        return this.source.openStream(offsetAdjusted, lengthAdjusted);
    }

    @Override
    public final void close() {
    }

    /**
     * Returns the size of the slice of the source.
     */
    @Override
    public final long size() {
        return this.end - this.start;
    }

}
