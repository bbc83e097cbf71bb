package session;

import com.blankj.utilcode.util.LogUtils;

import app.util.SettingsStore;

/**
 * MainActivity calls track() once per home-screen start. Nothing in the code says what it tracks
 * beyond its name; it notes the device and server session the home screen starts with.
 */
public class SessionTracker {
    private static final SessionTracker instance = new SessionTracker();

    public static SessionTracker getInstance() {
        return instance;
    }

    public void track() {
        LogUtils.d("home session: device " + SettingsStore.getInstance().getString("DEVNO", "")
                + ", session " + SettingsStore.getInstance().getString("sessionId", ""));
    }
}
