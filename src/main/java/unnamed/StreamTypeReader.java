/*
 * Lets header parsers read the image type from one shared InputStream, one parser after another,
 * each starting at the marked position.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the image type from a marked stream, resetting the stream after each parser so the next
 * one starts from the beginning.
 */
public final class StreamTypeReader implements TypeReader {
    public final InputStream stream;

    public StreamTypeReader(InputStream stream) {
        this.stream = stream;
    }

    @Override
    public ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
        try {
            return parser.getType(stream);
        } finally {
            // Runs in finally so a throwing parser still rewinds the stream for the next one; the
            // caller must have called mark first.
            stream.reset();
        }
    }
}
