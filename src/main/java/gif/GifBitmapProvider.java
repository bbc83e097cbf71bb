/*
 * Supplies a GIF decoder with bitmaps and scratch arrays from Glide's pools, so frame memory is
 * reused. Bitmaps always come from and return to the bitmap pool. Byte and int arrays use the
 * array pool when one is given; otherwise fresh arrays are made and dropped on release.
 */
package gif;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.gifdecoder.GifDecoder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class GifBitmapProvider implements GifDecoder.BitmapProvider {

  @Nullable public final ArrayPool arrayPool;
  public final BitmapPool bitmapPool;

  public GifBitmapProvider(BitmapPool bitmapPool, @Nullable ArrayPool arrayPool) {
    this.bitmapPool = bitmapPool;
    this.arrayPool = arrayPool;
  }
  @NonNull
  @Override
  public Bitmap obtain(int width, int height, @NonNull Bitmap.Config config) {
    // getDirty does not clear pixels, so the decoder has to overwrite every pixel it uses.
    return bitmapPool.getDirty(width, height, config);
  }

  @NonNull
  @Override
  public int[] obtainIntArray(int byteCount) {
    if (arrayPool == null) {
      // The argument serves as the int array's element count. Without a pool, the matching release
      // does nothing.
      return new int[byteCount];
    }
    return arrayPool.get(byteCount, int[].class);
  }

  @Override
  public void release(@NonNull Bitmap bitmap) {
    bitmapPool.put(bitmap);
  }

  @Override
  public void release(@NonNull byte[] bytes) {
    if (arrayPool == null) {
      return;
    }
    arrayPool.put(bytes);
  }

  @NonNull
  @Override
  public byte[] obtainByteArray(int byteCount) {
    if (arrayPool == null) {
      return new byte[byteCount];
    }
    return arrayPool.get(byteCount, byte[].class);
  }

  @Override
  public void release(@NonNull int[] array) {
    if (arrayPool == null) {
      return;
    }
    arrayPool.put(array);
  }
}
