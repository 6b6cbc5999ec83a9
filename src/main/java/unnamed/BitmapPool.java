/*
 * Callers borrow with getBitmap or getDirtyBitmap and return with putBitmap; getDirtyBitmap suits
 * a caller that will draw over every pixel, since it skips erasing. trimMemory and clearMemory let
 * the pool shed what it holds.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * A pool of bitmaps for reuse (Glide's BitmapPool): hands out bitmaps of a size and config, takes
 * them back, and frees what it holds on memory pressure.
 */
public interface BitmapPool {
    /** A bitmap of the size and config, erased to transparent. */
    Bitmap getBitmap(int width, int height, Bitmap.Config config);

    /** A bitmap of the size and config whose pixels may hold old content. */
    Bitmap getDirtyBitmap(int width, int height, Bitmap.Config config);

    /** Gives a bitmap back to the pool; the caller must not use it afterwards. */
    void putBitmap(Bitmap bitmap);

    void trimMemory(int level);

    void clearMemory();
}
