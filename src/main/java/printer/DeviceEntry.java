package printer;

import jp.co.fenrovex.android.print.ij.sdk.CanonPrintDeviceBase;

/**
 * One printer found by DeviceManager, shown by its model and address.
 */
public class DeviceEntry {
    public final CanonPrintDeviceBase device;
    public String label;

    public DeviceEntry(CanonPrintDeviceBase device) {
        this.device = device;
        update();
    }

    /** Refreshes the shown text from the device (its readiness after a prepare). */
    public void update() {
        label = device.toString() + (device.p() ? " *" : "");
    }

    @Override
    public String toString() {
        return label;
    }
}
