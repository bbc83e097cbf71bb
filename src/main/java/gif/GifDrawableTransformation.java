/*
 * Applies a bitmap transformation to a GIF by running it once on the first frame and handing it to
 * the drawable for the other frames. The cache key, equality and hash all come from the wrapped
 * transformation, so two instances wrapping equal transformations count as the same.
 */
package gif;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class GifDrawableTransformation implements Transformation<GifDrawable> {

  public final Transformation<Bitmap> wrapped;

  public GifDrawableTransformation(Transformation<Bitmap> wrapped) {
    // A null argument makes checkNotNull throw NullPointerException.
    this.wrapped = Preconditions.checkNotNull(wrapped);
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    wrapped.updateDiskCacheKey(messageDigest);
  }

  @NonNull
  @Override
  public Resource<GifDrawable> transform(@NonNull Context context, @NonNull Resource<GifDrawable> resource, int outWidth, int outHeight) {
    GifDrawable drawable = resource.get();
    BitmapPool bitmapPool = Glide.get(context).getBitmapPool();

    Bitmap firstBitmap = drawable.getFirstFrame();
    // Wraps the first frame so the bitmap transformation can take it, using the bitmap pool of the
    // context's Glide.
    Resource<Bitmap> bitmapResource = new BitmapResource(firstBitmap, bitmapPool);
    Resource<Bitmap> transformed = wrapped.transform(context, bitmapResource, outWidth, outHeight);
    // If the transformation returned the same resource, that bitmap is the result and must not go
    // back to the pool; only a replaced wrapper is recycled.
    if (!bitmapResource.equals(transformed)) {
      bitmapResource.recycle();
    }
    Bitmap transformedBitmap = transformed.get();
    // The drawable keeps the transformation for the remaining frames and uses the transformed
    // bitmap as its first frame.
    drawable.setFrameTransformation(wrapped, transformedBitmap);
    // The same resource comes back, because the drawable was changed in place.
    return resource;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof GifDrawableTransformation) {
      GifDrawableTransformation other = (GifDrawableTransformation) o;
      return wrapped.equals(other.wrapped);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return wrapped.hashCode();
  }
}
