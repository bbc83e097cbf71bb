/*
 * Runs the delayed connect that DeviceClickListener posts after cancelling a scan, using that
 * listener's adapter and device.
 */
package cn.obdavo.blecutter.ui.adapter;

public class RetryConnectRunnable implements Runnable {
    public final DeviceClickListener outer;

    public RetryConnectRunnable(DeviceClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.adapter.connectDevice(outer.device);
    }
}
