/*
 * Decodes a GIF from an input stream by reading it fully into memory and passing the bytes,
 * wrapped in a ByteBuffer, to a ByteBuffer GIF decoder. It accepts a stream only when animation is
 * not disabled and the header parsers identify it as a GIF.
 */
package gif;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

//解码GifDrawable
public class StreamGifDecoder implements ResourceDecoder<InputStream, GifDrawable> {
  public final List<ImageHeaderParser> parsers;
  public final ResourceDecoder<ByteBuffer, GifDrawable> byteBufferGifDecoder;
  public final ArrayPool arrayPool;

  public StreamGifDecoder(List<ImageHeaderParser> parsers, ResourceDecoder<ByteBuffer, GifDrawable> byteBufferGifDecoder, ArrayPool arrayPool) {
    this.parsers = parsers;
    this.byteBufferGifDecoder = byteBufferGifDecoder;
    this.arrayPool = arrayPool;
  }

  @Override
  public boolean handles(@NonNull InputStream source, @NonNull Options options) throws IOException {
    if (options.get(GifOptions.disableAnimation)) { return false; }
    ImageHeaderParser.ImageType type = ImageHeaderParserUtils.getType(parsers, source, arrayPool);
    // Any other type, including unknown, makes this decoder decline the stream.
    return type == ImageHeaderParser.ImageType.GIF;
  }

  @Override
  public Resource<GifDrawable> decode(@NonNull InputStream source, int width, int height, @NonNull Options options) throws IOException {
    // InputStream → ByteArrayOutputStream → byte[]
    byte[] data = readStream(source);
    // A read failure returns null, which tells Glide this decoder produced nothing.
    if (data == null) { return null; }
    ByteBuffer byteBuffer = ByteBuffer.wrap(data);
    return byteBufferGifDecoder.decode(byteBuffer, width, height, options);
  }

  /**
   * Copies the whole stream into a byte array in 16 KiB reads; a 40 KiB file takes reads of 16, 16
   * and 8 KiB before read returns -1. It returns null on IOException and does not close the
   * stream.
   */
  public static byte[] readStream(InputStream is) {
    ByteArrayOutputStream byteResult = new ByteArrayOutputStream(16 * 1024);
    try {
      byte[] buffer = new byte[16 * 1024];
      int n;
      while ((n = is.read(buffer)) != -1) {
        byteResult.write(buffer, 0, n);
      }
      byteResult.flush();
    } catch (IOException e) {
      Log.isLoggable("StreamGifDecoder", Log.WARN);
      return null;
    }
    return byteResult.toByteArray();
  }
}
