/*
 * Stands in for a bitmap pool without keeping anything: both getters allocate a new bitmap,
 * putBitmap recycles it at once, and the trim and clear calls have nothing to release.
 */
package unnamed;

import android.graphics.Bitmap;

public class BitmapPoolImpl implements BitmapPool {
    @Override // unnamed.BitmapPool
    public Bitmap getBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override // unnamed.BitmapPool
    public Bitmap getDirtyBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override // unnamed.BitmapPool
    public void putBitmap(Bitmap bitmap) {
        // Recycling frees the pixel memory, so a caller must not use the bitmap after handing it
        // back.
        bitmap.recycle();
    }

    @Override // unnamed.BitmapPool
    public void trimMemory(int level) {
    }

    @Override // unnamed.BitmapPool
    public void clearMemory() {
    }
}
