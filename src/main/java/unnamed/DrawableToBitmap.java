/*
 * convert takes the drawable's current state, then borrows its bitmap, draws it into a pooled
 * bitmap, or gives up, and the BitmapResource gets the real pool only when the bitmap came from
 * that pool. drawToBitmap needs a usable size from either the drawable or the request, and draws
 * while holding Glide's shared drawing lock.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.request.target.Target;

import java.util.concurrent.locks.Lock;

/**
 * Turns a drawable into a bitmap resource for Glide's bitmap transformations: a BitmapDrawable
 * gives its own bitmap (which the pool must not take back), any other still drawable is drawn into
 * a bitmap from the pool; an animated drawable gives null.
 */
public final class DrawableToBitmap {
    private static final String TAG = "DrawableToBitmap";

    /** A pool that never takes a bitmap back, for bitmaps the drawable still owns. */
    private static final BitmapPool NO_RECYCLE_BITMAP_POOL = new BitmapPoolAdapter() {
        // put drops the bitmap instead of reusing it; every other call keeps BitmapPoolAdapter's
        // behaviour.
        @Override
        public void put(Bitmap bitmap) {
        }
    };

    private DrawableToBitmap() {
    }

    public static Resource<Bitmap> convert(BitmapPool bitmapPool, Drawable drawable, int width, int height) {
        // getCurrent resolves state-list and level-list drawables to the one showing, so a
        // StateListDrawable that shows a BitmapDrawable reuses that bitmap.
        drawable = drawable.getCurrent();
        Bitmap result = null;
        boolean isRecycleable = false;
        if (drawable instanceof BitmapDrawable) {
            result = ((BitmapDrawable) drawable).getBitmap();
        } else if (!(drawable instanceof Animatable)) {
            result = drawToBitmap(bitmapPool, drawable, width, height);
            isRecycleable = true;
        }
        // Only a drawn bitmap came from bitmapPool, so only it may go back there when the resource
        // is recycled.
        BitmapPool toUse = isRecycleable ? bitmapPool : NO_RECYCLE_BITMAP_POOL;
        return BitmapResource.obtain(result, toUse);
    }

    private static Bitmap drawToBitmap(BitmapPool bitmapPool, Drawable drawable, int width, int height) {
        // SIZE_ORIGINAL asks for the drawable's own size; with no intrinsic width there is nothing
        // to size the bitmap by, so null is returned.
        if (width == Target.SIZE_ORIGINAL && drawable.getIntrinsicWidth() <= 0) {
            if (Log.isLoggable(TAG, Log.WARN)) {
                Log.w(TAG, "Unable to draw " + drawable + " to Bitmap with Target.SIZE_ORIGINAL"
                        + " because the Drawable has no intrinsic width");
            }
            return null;
        }
        if (height == Target.SIZE_ORIGINAL && drawable.getIntrinsicHeight() <= 0) {
            if (Log.isLoggable(TAG, Log.WARN)) {
                Log.w(TAG, "Unable to draw " + drawable + " to Bitmap with Target.SIZE_ORIGINAL"
                        + " because the Drawable has no intrinsic height");
            }
            return null;
        }
        // Intrinsic size wins over the request: a 48x48 drawable requested at 200x200 is drawn at
        // 48x48, while a drawable with intrinsic size -1 takes the requested 200x200.
        int targetWidth = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : width;
        int targetHeight = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : height;

        // Glide's shared lock serialises this draw with Glide's own transformations wherever Glide
        // enables the lock.
        Lock lock = TransformationUtils.getBitmapDrawableLock();
        lock.lock();
        // Glide's get, unlike getDirty, returns a cleared bitmap, so no old pixels show through
        // transparent areas.
        Bitmap result = bitmapPool.get(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(result);
            // setBounds changes the drawable's own bounds, which any other user of the same
            // drawable also sees.
            drawable.setBounds(0, 0, targetWidth, targetHeight);
            drawable.draw(canvas);
            // Detaching the canvas means the canvas no longer refers to the bitmap.
            canvas.setBitmap(null);
        } finally {
            // Unlocking in finally means an exception while drawing cannot leave the lock held.
            lock.unlock();
        }
        return result;
    }
}
