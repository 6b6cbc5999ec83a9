/*
 * Encodes protobuf wire-format fields into a fixed byte buffer, which is written to the
 * OutputStream whenever it fills. Every write goes through writeTag, writeVarint and writeByte.
 * Nothing flushes at the end, so callers must call flushBuffer after the last field or the
 * buffered bytes never reach the stream. position and buffer are plain unsynchronized fields, so
 * an instance suits one thread at a time.
 */
package unnamed;

import com.google.protobuf.ByteString;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/**
 * Writes wire-format fields to a stream through a buffer: position counts the buffered bytes,
 * flushBuffer hands them to the stream.
 */
public final class StreamCodedOutput implements OutputWriter {
    private static final int MIN_BUFFER_SIZE = 20;

    public final OutputStream out;
    public final byte[] buffer;
    public int position;

    public StreamCodedOutput(OutputStream out, int bufferSize) {
        this.out = out;
        // Sizes below 20 are raised to 20, so a requested size of 0 still gives a usable 20-byte
        // buffer.
        this.buffer = new byte[Math.max(bufferSize, MIN_BUFFER_SIZE)];
    }

    public final void flushBuffer() throws IOException {
        // Writes only bytes 0 to position - 1, then resets position so the buffer is reused from
        // the start.
        this.out.write(this.buffer, 0, this.position);
        this.position = 0;
    }

    @Override
    public final void writeInt64(int fieldNumber, long value) {
        writeTag(fieldNumber, 0);
        // Wire type 0. Negative longs are written as their 64-bit two's complement and take ten
        // bytes.
        writeVarint(value);
    }

    @Override
    public final void writeFixed32(int fieldNumber, int value) {
        writeTag(fieldNumber, 5);
        // Wire type 5, little-endian: 0x01020304 goes out as 04 03 02 01.
        for (int i = 0; i < 4; i++) {
            writeByte((byte) (value >>> (8 * i)));
        }
    }

    @Override
    public final void writeFixed64(int fieldNumber, long value) {
        writeTag(fieldNumber, 1);
        for (int i = 0; i < 8; i++) {
            writeByte((byte) (value >>> (8 * i)));
        }
    }

    @Override
    public final void writeBytes(int fieldNumber, ByteString value) {
        writeTag(fieldNumber, 2);
        // A varint length prefix, then each byte. An empty ByteString writes just the tag and a 0.
        writeVarint(value.size());
        for (int i = 0; i < value.size(); i++) {
            writeByte(value.byteAt(i));
        }
    }

    @Override
    public final void writeStartGroup(int fieldNumber) {
        writeTag(fieldNumber, 3);
    }

    @Override
    public final void writeEndGroup(int fieldNumber) {
        writeTag(fieldNumber, 4);
    }

    private void writeTag(int fieldNumber, int wireType) {
        // The field number is shifted left three bits, with the wire type in the low bits, and the
        // result is kept to 32 bits: field 1 with type 2 gives 0x0A.
        writeVarint(((long) fieldNumber << 3 | wireType) & 0xFFFFFFFFL);
    }

    private void writeVarint(long value) {
        // Seven bits per byte, lowest group first, with the high bit set on every byte but the
        // last: 300 becomes AC 02.
        while ((value & ~0x7FL) != 0) {
            writeByte((byte) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        writeByte((byte) value);
    }

    private void writeByte(byte b) {
        // A full buffer is flushed before the byte goes in, so one field can span several flushes.
        // An IOException from the stream comes out as UncheckedIOException.
        if (this.position == this.buffer.length) {
            try {
                flushBuffer();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        this.buffer[this.position++] = b;
    }
}
