/*
 * A single-method contract for turning an ImageDecoder.Source into a Bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

public interface BitmapDecoder {
   Bitmap decode(ImageDecoder.Source imageSource);
}
