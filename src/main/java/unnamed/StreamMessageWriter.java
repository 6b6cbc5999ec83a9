/*
 * Serializes an ItemList into the wrapped stream through a StreamCodedOutput whose buffer is sized
 * from the message. Any bytes still buffered are flushed, and the stream is closed afterwards even
 * when the write throws.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;
import java.util.logging.Logger;

public final class StreamMessageWriter implements KeysetSink {

    public final OutputStream out;

    public StreamMessageWriter(OutputStream out) {
        this.out = out;
    }

    @Override
    public void write(ItemList body) throws IOException {
        try {
            OutputStream out = this.out;
            Objects.requireNonNull(body);
            int size = body.getSerializedSize();
            Logger logger = CodedOutput.logger;
            // Buffer at most 4096 bytes at a time.
            int bufferSize = size > 4096 ? 4096 : size;
            StreamCodedOutput output = new StreamCodedOutput(out, bufferSize);
            body.writeTo(output);
            // Bytes still held in the buffer (position > 0) are flushed here, before the stream is
            // closed in the finally block.
            if (output.position > 0) {
                output.flushBuffer();
            }
        } finally {
            out.close();
        }
    }

    @Override
    public void write(ConfigMessage exception) {
        throw null;
    }
}
