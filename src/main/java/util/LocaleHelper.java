package util;

import android.content.Context;

import app.util.LanguageUtils;

import java.util.Locale;

/**
 * The language picker's side of the app locale: the stored LANGUAGE code, and a locale applied to
 * a context (LocaleUtils does the applying).
 */
public class LocaleHelper {

    public static void setLocale(Context context, Locale locale) {
        LocaleUtils.updateLocale(context, locale);
    }

    public static String getLanguage() {
        return LanguageUtils.getLanguage();
    }
}
