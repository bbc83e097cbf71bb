/*
 * Sends the printer SDK's messages to the Android log under one shared tag, at debug, verbose or
 * info level.
 */
package log;

import android.util.Log;

/** The printer SDK's log (tag "Avocado"). */
public class Logger {
    public static final String TAG = "Avocado";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void verbose(String message) {
        Log.v(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }
}
