/*
 * Lets header parsers read orientation from one shared InputStream, one parser after another, each
 * seeing the same bytes from the marked position.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the orientation from a marked stream, resetting the stream after each parser so the next
 * one starts from the beginning.
 */
public final class StreamOrientationReader implements OrientationReader {
    public final InputStream stream;
    public final ArrayPool byteArrayPool;

    public StreamOrientationReader(InputStream stream, ArrayPool byteArrayPool) {
        this.stream = stream;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public int getOrientation(ImageHeaderParser parser) throws IOException {
        try {
            return parser.getOrientation(stream, byteArrayPool);
        } finally {
            // In finally so it also runs when the parser throws; without it the next parser would
            // start where this one stopped. reset only works if the caller marked the stream
            // before the first parser.
            stream.reset();
        }
    }
}
