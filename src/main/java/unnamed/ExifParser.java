/*
 * Wraps ExifInterface over an image stream and hands out tags as name/value strings. The stream is
 * read once, in the constructor, so later lookups never touch it, and a stream that fails to read
 * makes every lookup return null.
 */
package unnamed;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

/**
 * Reads the Exif tags of an image stream; hands the reading on to the served AndroidX ExifInterface.
 * A stream it can't read has no tags.
 */
public class ExifParser {

    /** The order of the values handed out: ExifInterface has already decoded them. */
    public ByteOrder byteOrder = ByteOrder.BIG_ENDIAN;
    public final ExifInterface exif;

    public ExifParser(InputStream is) {
        ExifInterface read;
        try {
            read = new ExifInterface(is);
        } catch (IOException e) {
            read = null;
        }
        exif = read;
    }

    /** The tag of this name, or null if the image has none. */
    public Tag findTag(String name) {
        if (exif == null) {
            return null;
        }
        String value = exif.getAttribute(name);
        // An absent attribute gives null rather than an empty Tag, so callers must check before
        // reading the value.
        return value == null ? null : new Tag(name, value);
    }

    public static class Tag {
        public final String name;
        public final String value;

        public Tag(String name, String value) {
            this.name = name;
            this.value = value;
        }

        /** The tag's value as an integer; throws NumberFormatException if it isn't one. */
        public int getIntValue(ByteOrder byteOrder) {
            // Surrounding spaces are trimmed, so " 6 " gives 6, while "6.0" or an empty value
            // throws.
            return Integer.parseInt(value.trim());
        }
    }
}
