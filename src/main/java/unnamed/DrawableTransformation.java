/*
 * Applies a Bitmap transformation to Drawables: the drawable is converted to a bitmap using
 * Glide's bitmap pool, transformed, and wrapped back as a lazily created bitmap drawable. The disk
 * cache key, equality and hash all delegate to the wrapped transformation, so two wrappers around
 * equal transformations count as the same.
 */
package unnamed;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;


import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.security.MessageDigest;

public class DrawableTransformation implements Transformation<Drawable> {
  public final Transformation<Bitmap> bitmapTransformation;
  public final boolean isRequired;

  public DrawableTransformation(Transformation<Bitmap> bitmapTransformation, boolean isRequired) {
    this.bitmapTransformation = bitmapTransformation;
    this.isRequired = isRequired;
  }

  @Override
  public Resource<Drawable> transform(Context context, Resource<Drawable> resource, int outWidth,
      int outHeight) {
    BitmapPool bitmapPool = Glide.get(context).getBitmapPool();

    Drawable drawable = resource.get();
    Resource<Bitmap> bitmapResource = DrawableToBitmap.convert(bitmapPool, drawable, outWidth,
        outHeight);

    // A null result means no bitmap could be made; isRequired then decides between throwing and
    // returning the input untouched.
    if (bitmapResource != null) {
      Resource<Bitmap> transformed = bitmapTransformation.transform(context, bitmapResource,
          outWidth, outHeight);
      // When the transformation returns its input unchanged, the converted bitmap is not needed,
      // so it is recycled and the original drawable resource is returned.
      if (!transformed.equals(bitmapResource)) {
        return (Resource<Drawable>) (Resource) LazyBitmapDrawableResource.obtain(
            context.getResources(), transformed);
      } else {
        transformed.recycle();
        return resource;
      }
    }

    if (isRequired) {
      throw new IllegalArgumentException("Unable to convert " + drawable + " to a Bitmap");
    }
    return resource;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    bitmapTransformation.updateDiskCacheKey(messageDigest);
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof DrawableTransformation) {
      DrawableTransformation other = (DrawableTransformation) o;
      return bitmapTransformation.equals(other.bitmapTransformation);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return bitmapTransformation.hashCode();
  }
}
