/*
 * Declares two in-memory request options for GIF loading: the decode format, defaulting to
 * DEFAULT, and a flag that turns animated GIF decoding off.
 */
package gif;

import com.bumptech.glide.load.DecodeFormat;

import com.bumptech.glide.load.Option;

public final class GifOptions {

  public static final Option<DecodeFormat> decodeFormat = Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", DecodeFormat.DEFAULT);

  /**
   * When true, StreamGifDecoder declines every stream.
   */
  public static final Option<Boolean> disableAnimation = Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", false);
}
