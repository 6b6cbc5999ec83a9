/*
 * Wraps one okio Buffer so callers can chain appends: each write hands the bytes straight on to
 * that buffer and returns this wrapper, and size reports how many bytes it now holds.
 */
package unnamed;

import okio.Buffer;

/** Okio's Buffer as the gRPC OkHttp pieces name it; hands on to okio.Buffer. */
public final class BufferData {
    public final Buffer buffer;

    public BufferData() {
        this(new Buffer());
    }

    public BufferData(Buffer buffer) {
        this.buffer = buffer;
    }

    public BufferData write(byte[] source, int offset, int byteCount) {
        buffer.write(source, offset, byteCount);
        return this;
    }

    public BufferData writeByte(int b) {
        buffer.writeByte(b);
        return this;
    }

    public long size() {
        return buffer.size();
    }
}
