package util;

import android.os.SystemClock;

/**
 * Drops repeated taps: a tap is allowed only 500 ms or more after the last allowed one.
 */
public class ClickGuard {
    private static final long INTERVAL_MS = 500;
    private static long lastClickTime;

    public static synchronized boolean isClickAllowed() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < INTERVAL_MS) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
