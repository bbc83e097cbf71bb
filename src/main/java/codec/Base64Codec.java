package codec;

import android.util.Base64;

/**
 * Base64 of bytes to bytes (used by app.util.RsaUtils): encode gives one line without breaks,
 * decode also takes text with line breaks.
 */
public class Base64Codec {

    public static byte[] encode(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }

    public static byte[] decode(byte[] data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
