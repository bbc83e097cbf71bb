package logging;

import android.util.Log;

/** The print dialogs' debug log (tag "JPrint"). */
public class Logger {
    public static void log(String message) {
        Log.d("JPrint", message);
    }
}
