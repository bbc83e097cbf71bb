package debug;

import android.util.Log;

/** The CLSS parsers' debug log. */
public class DebugLog {
    public static void write(String message) {
        Log.d("CLSS", message);
    }
}
