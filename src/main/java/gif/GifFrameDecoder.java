/*
 * Turns a GIF decoder into Glide bitmap resources, one frame per decode call, with bitmaps
 * returned to the given pool.
 */
package gif;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import com.bumptech.glide.gifdecoder.GifDecoder;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class GifFrameDecoder implements ResourceDecoder<GifDecoder, Bitmap> {

  public final BitmapPool bitmapPool;

  public GifFrameDecoder(BitmapPool bitmapPool) {
    this.bitmapPool = bitmapPool;
  }

  @Override
  public boolean handles(@NonNull GifDecoder source, @NonNull Options options) { return true;}

  @Override
  public Resource<Bitmap> decode(@NonNull GifDecoder source, int width, int height,@NonNull Options options) {
    // Width, height and options are ignored. BitmapResource.obtain returns null when the decoder
    // yields no frame.
    return BitmapResource.obtain(source.getNextFrame(), bitmapPool);
  }

}
