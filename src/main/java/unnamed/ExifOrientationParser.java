/*
 * Reads the EXIF Orientation tag from an InputStream or a ByteBuffer using ExifParser. The buffer
 * overload converts the buffer into a stream and delegates to the stream overload. Both getType
 * overloads always report UNKNOWN, and the ArrayPool is passed along but never read.
 */
package unnamed;

import com.bumptech.glide.util.ByteBufferUtil;


import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;


import com.bumptech.glide.load.ImageHeaderParser;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Used to extract the exif orientation from supported image types.
 */
@SuppressWarnings("WeakerAccess")
public final class ExifOrientationParser implements ImageHeaderParser {

  @Override
  public ImageType getType(InputStream is) {
    return ImageType.UNKNOWN;
  }

  @Override
  public ImageType getType(ByteBuffer byteBuffer) {
    return ImageType.UNKNOWN;
  }

  @Override
  public int getOrientation(ByteBuffer byteBuffer, ArrayPool byteArrayPool) {
    return getOrientation(ByteBufferUtil.toStream(byteBuffer), byteArrayPool);
  }

  @Override
  public int getOrientation(InputStream is, ArrayPool byteArrayPool) {
    ExifParser exifParser = new ExifParser(is);
    ExifParser.Tag tag = exifParser.findTag("Orientation");
    // The value 1 is the result when the tag is absent or its value fails to parse.
    int orientation = 1;
    if (tag != null) {
      try {
        orientation = tag.getIntValue(exifParser.byteOrder);
      } catch (NumberFormatException e) {
        // Keep the default orientation.
      }
    }
    // An orientation of 0 is reported as unknown.
    if (orientation == 0) {
      // Only 0 is remapped, and it becomes -1. Any other value, such as 6, is returned unchanged.
      return -1;
    }
    return orientation;
  }
}
