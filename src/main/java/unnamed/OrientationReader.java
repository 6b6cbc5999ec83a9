/*
 * One orientation lookup, run against whichever header parser the caller supplies. Reading the
 * image may throw IOException.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/**
 * Asks one ImageHeaderParser for an image's orientation (-1 when it can't tell).
 */
public interface OrientationReader {
    int getOrientation(ImageHeaderParser parser) throws IOException;
}
