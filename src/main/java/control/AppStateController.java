package control;

/**
 * Holds whether the app is in the background: paused by MApp when the app leaves the foreground,
 * resumed when it returns.
 */
public class AppStateController {
    private static final AppStateController INSTANCE = new AppStateController();

    public volatile boolean paused;

    public static AppStateController getInstance() {
        return INSTANCE;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }
}
