package cn.obdavo.blecutter;

import cn.obdavo.blecutter.data.net.ApiConfig;
import cn.obdavo.blecutter.data.net.RetrofitManager;
import standin.canon.CanonPrinterStandIn;
import standin.cutter.Cutter;
import standin.cutter.CutterBluetooth;
import standin.hprt.Cp4PrinterStandIn;
import standin.license.LicenseServerStandIn;
import standin.print.PrintServerStandIn;
import standin.server.StandInServer;

/**
 * Starts and stops the stand-ins in stubs/ that a start run needs: the app's server on the loopback
 * address (the app is pointed at it) and the cutter, bonded to the default Bluetooth adapter; the
 * printers and print servers on the "LAN" 127.0.0.1 at their default ports (the PC/UV print server,
 * the HPRT CP4, the Canon on UDP 8609) and the J printer's licence server, which refuses; the gallery with one photo.
 */
final class HostStandIns {
    static StandInServer server;
    static Cutter cutter;
    static PrintServerStandIn printServer = new PrintServerStandIn();
    static Cp4PrinterStandIn hprt = new Cp4PrinterStandIn();
    static CanonPrinterStandIn canon = new CanonPrinterStandIn();
    static LicenseServerStandIn licence = new LicenseServerStandIn();

    private HostStandIns() {}

    static void start() throws Exception {
        server = new StandInServer().start(0);
        ApiConfig.baseUrl = server.url();
        RetrofitManager.getInstance().reset();
        cutter = new Cutter();
        CutterBluetooth.installClassic(cutter);
        System.setProperty("printer.lan", "127.0.0.1");
        printServer.start(8089);
        hprt.start(9100);
        canon.start();
        licence.start(0);
        System.setProperty("avocado.license", licence.url());
        GalleryStandIn.install();
    }

    static void stop() throws Exception {
        server.stop();
        printServer.stop();
        hprt.stop();
        canon.stop();
        licence.stop();
    }
}
