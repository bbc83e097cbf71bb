/*
 * Switches the locale for the JVM default, for the given context's resources and, when they
 * differ, for the application's resources, so strings loaded through either use the new language.
 */
package util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies a locale to the app: the JVM default, the given context's resources and the application's
 * resources.
 */
public class LocaleUtils {

    public static void updateLocale(Context context, Locale locale) {
        Locale.setDefault(locale);
        apply(context.getResources(), locale);
        Context app = context.getApplicationContext();
        // Skips a second update when the context already shares the application's Resources.
        if (app != null && app.getResources() != context.getResources()) {
            apply(app.getResources(), locale);
        }
    }

    @SuppressWarnings("deprecation")
    private static void apply(Resources resources, Locale locale) {
        // Copies the current configuration so that only the locale changes.
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
