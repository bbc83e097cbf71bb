package device;

/**
 * Started with the home screen and released when it ends (MainActivity). By its name and that
 * lifetime it is the printer discovery that the print screens read (printer.DeviceManager,
 * CanonPrintActivity: entries, startSearch, refresh), which needs the printer SDK; until that
 * exists this only keeps whether the home screen has started it.
 */
public class DeviceManager {
    private static final DeviceManager instance = new DeviceManager();
    private boolean started;

    public static DeviceManager getInstance() {
        return instance;
    }

    public void start() {
        started = true;
    }

    public void release() {
        started = false;
    }
}
