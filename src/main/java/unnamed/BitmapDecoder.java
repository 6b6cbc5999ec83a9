package unnamed;

import android.graphics.Bitmap;

public interface BitmapDecoder {
   /**
    * Produces a Bitmap from the given image source.
    */
   Bitmap decode(ImageSource imageSource);
}
