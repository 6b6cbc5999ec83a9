/*
 * Writes bytes straight into a BufferData, counting bytes written and bytes left from the starting
 * limit; flush does nothing because nothing is buffered here.
 */
package unnamed;

public class BoundedByteWriter implements CodedWriter {
    public int bytesWritten;
    public final BufferData output;
    public int remaining;

    public BoundedByteWriter(BufferData output, int maxLength) {
        this.output = output;
        this.remaining = maxLength;
    }

    @Override
    public int getBytesWritten() {
        return this.bytesWritten;
    }

    @Override
    public int getRemaining() {
        return this.remaining;
    }

    @Override
    public void flush() {
    }

    @Override
    public void write(byte[] source, int offset, int byteCount) {
        this.output.write(source, offset, byteCount);
        // remaining is reduced by the full count without a check, so writing past maxLength drives
        // it below zero.
        this.remaining -= byteCount;
        this.bytesWritten += byteCount;
    }

    @Override
    public void write(byte b) {
        this.output.writeByte(b);
        this.remaining--;
        this.bytesWritten++;
    }
}
