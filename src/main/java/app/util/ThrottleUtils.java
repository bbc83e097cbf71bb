package app.util;

import java.util.HashMap;

public class ThrottleUtils {
    public static HashMap<String, Long> timestamps = new HashMap<>();
    public static long lastIntervalTime = 0;

    /**
     * Determines if the interval between the current time and the last check is greater than or equal to the specified number of seconds.
     *
     * @param intervalSeconds the number of seconds to check the interval against
     * @return true if the interval is greater than or equal to intervalSeconds, false otherwise
     */
    public static boolean isIntervalElapsed(long intervalSeconds) {
        long currentTime = System.currentTimeMillis();
        // lastIntervalTime is reset on every call, even when this returns false. Calls kept closer
        // together than the interval therefore never report elapsed. The timestamp is one global
        // shared by all callers.
        boolean isElapsed = currentTime - lastIntervalTime >= intervalSeconds * 1000;
        lastIntervalTime = currentTime;
        return isElapsed;
    }

    /**
     * Returns true if the key has a non-zero timestamp that is no older than three minutes.
     */
    public static boolean isRecentlyStamped(String key) {
        // Returns false for an absent key, a zero stamp, or a stamp more than 180 000 ms (3
        // minutes) old.
        boolean shouldStamp = true;
        if (timestamps.containsKey(key)) {
            long oldTime = timestamps.get(key);
            shouldStamp = (System.currentTimeMillis() - oldTime) > 3 * 60 * 1000;
            if (oldTime != 0 && !shouldStamp) {
                return true;
            }
        }
        return false;
    }
}
