/*
 * One-method callback that runs a type query against the given ImageHeaderParser and may throw
 * IOException while reading.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/**
 * Asks one ImageHeaderParser for an image's type (UNKNOWN when it can't tell).
 */
public interface TypeReader {
    ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException;
}
