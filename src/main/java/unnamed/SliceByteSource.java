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
     * Returns an input stream over the underlying source that begins offset bytes into the slice.
     * The offset and length are clipped to the slice.
     */
    @Override
    public final InputStream openStream(long offset, long length) throws IOException {
        long offsetAdjusted = Math.min(this.clamp(this.start + offset), this.end);
        long lengthAdjusted = Math.min(this.clamp(offsetAdjusted + length), this.end) - offsetAdjusted;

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
