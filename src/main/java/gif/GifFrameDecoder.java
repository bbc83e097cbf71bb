package gif;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import bitmap.BitmapResource;

import gifdecoder.GifDecoder;

import load.Options;
import load.ResourceDecoder;

import engine.Resource;

import pool.BitmapPool;

/**
 * Turns the decoder's current output into a pooled Bitmap resource.
 */
public final class GifFrameDecoder implements ResourceDecoder<GifDecoder, Bitmap> {

  public final BitmapPool bitmapPool;

  public GifFrameDecoder(BitmapPool bitmapPool) {
    this.bitmapPool = bitmapPool;
  }

  @Override
  public boolean handles(@NonNull GifDecoder source, @NonNull Options options) { return true;}

  @Override
  public Resource<Bitmap> decode(@NonNull GifDecoder source, int width, int height,@NonNull Options options) {
    // width, height and options are ignored. bitmapPool lets the resource return its bitmap when
    // recycled.
    return BitmapResource.obtain(source.a(), bitmapPool);
  }

}
