package app.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes the cut and voice counts (USEQTY, BALAQTY, VUSEQTY, VBALAQTY) for the settings store and
 * decodes them back: Base64 of the UTF-8 text. decode throws IllegalArgumentException on text that
 * is not Base64; callers catch it and fall back to the raw value.
 */
public class TextFormatter {

    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String text) {
        return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
