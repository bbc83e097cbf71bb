package cn.obdavo.blecutter;

/** Starts and stops the stand-ins in stubs/ that a start run needs (the app's server, the cutter). */
final class HostStandIns {
    private HostStandIns() {}

    static void start() {
    }

    static void stop() {
    }
}
