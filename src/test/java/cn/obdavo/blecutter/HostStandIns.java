package cn.obdavo.blecutter;

import cn.obdavo.blecutter.data.net.ApiConfig;
import cn.obdavo.blecutter.data.net.RetrofitManager;
import standin.cutter.Cutter;
import standin.cutter.CutterBluetooth;
import standin.server.StandInServer;

/**
 * Starts and stops the stand-ins in stubs/ that a start run needs: the app's server on the loopback
 * address (the app is pointed at it) and the cutter, bonded to the default Bluetooth adapter.
 */
final class HostStandIns {
    static StandInServer server;
    static Cutter cutter;

    private HostStandIns() {}

    static void start() throws Exception {
        server = new StandInServer().start(0);
        ApiConfig.baseUrl = server.url();
        RetrofitManager.getInstance().reset();
        cutter = new Cutter();
        CutterBluetooth.installClassic(cutter);
    }

    static void stop() throws Exception {
        server.stop();
    }
}
