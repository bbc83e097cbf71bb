// Stand-in for a Canon network photo printer (a device that can't be had here): answers CPNP over
// UDP on the loopback address, port 8609, as app.printer.PrinterSearcher, app.net.cpnp.TileFetcher
// and printing.Printer ask: search probe, device ID, capabilities, status, job start, job data
// sections and cancel. A job's file is requested in 4096-byte sections; once it is complete the
// printer "prints" it (yellow, magenta, cyan and overcoat passes, 250 ms each) and keeps it in
// printed.
// Start: new CanonPrinterStandIn().start() in a test (then search with -Dprinter.lan=127.0.0.1 or
// type 127.0.0.1), or `java -cp target/classes standin.canon.CanonPrinterStandIn`.
package standin.canon;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.ArrayList;
import java.util.List;

public final class CanonPrinterStandIn {
    public static final int PORT = 8609;
    public static final long REQUEST_STARTPRINT = 0x00010000L;
    public static final long REQUEST_JPEG = 0x00020000L;
    public static final long REQUEST_ENDPRINT = 0x00030000L;
    private static final int SECTION = 4096;
    private static final int PASS_MS = 250;

    public String model = "SELPHY CP1300";
    public String serial = "CP13000001";
    public final byte[] mac = {0x00, 0x1e, (byte) 0x8f, 0x12, 0x34, 0x56};
    /** Every file printed, in order. */
    public final List<byte[]> printed = Collections.synchronizedList(new ArrayList<>());
    /** An error code to report (0 none; e.g. 0x00010101 paper end, 0x00FF0104 paper jam). */
    public volatile long error;

    private DatagramSocket socket;
    private ByteArrayOutputStream job;
    private long jobSize;
    private long printStart = -1;

    public void start() throws IOException {
        socket = new DatagramSocket(null);
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT));
        Thread thread = new Thread(this::serve, "CanonPrinterStandIn");
        thread.setDaemon(true);
        thread.start();
    }

    public void stop() {
        if (socket != null) socket.close();
    }

    public static void main(String[] args) throws Exception {
        new CanonPrinterStandIn().start();
        System.out.println("Canon printer stand-in on 127.0.0.1:" + PORT + " (UDP)");
        Thread.currentThread().join();
    }

    private void serve() {
        byte[] buffer = new byte[65536];
        while (!socket.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                socket.receive(packet);
                int n = packet.getLength();
                if (n < 16 || buffer[0] != 'C' || buffer[1] != 'P' || buffer[2] != 'N' || buffer[3] != 'P') continue;
                int opcode = buffer[4] & 0xff;
                int length = ((buffer[12] & 0xff) << 24) | ((buffer[13] & 0xff) << 16) | ((buffer[14] & 0xff) << 8) | (buffer[15] & 0xff);
                byte[] data = java.util.Arrays.copyOfRange(buffer, 16, Math.min(n, 16 + length));
                byte[] reply = answer(opcode, data);
                if (reply == null) continue;
                byte[] out = new byte[16 + reply.length];
                out[0] = 'C';
                out[1] = 'P';
                out[2] = 'N';
                out[3] = 'P';
                out[4] = (byte) (opcode | 0x80);
                out[5] = 0x01;
                for (int i = 0; i < 4; i++) out[12 + i] = (byte) (reply.length >>> (24 - 8 * i));
                System.arraycopy(reply, 0, out, 16, reply.length);
                socket.send(new DatagramPacket(out, out.length, packet.getSocketAddress()));
            } catch (IOException e) {
                if (socket.isClosed()) return;
            }
        }
    }

    private synchronized byte[] answer(int opcode, byte[] data) {
        switch (opcode) {
            case 0x01: { // search: MAC at data 6..11, IPv4 at 12..15
                byte[] reply = new byte[20];
                System.arraycopy(mac, 0, reply, 6, 6);
                // The reply always gives the loopback address, where a real printer reports its
                // own network address.
                System.arraycopy(InetAddress.getLoopbackAddress().getAddress(), 0, reply, 12, 4);
                return reply;
            }
            case 0x10:
                return ("MFG:Canon;CMD:CPNP;MDL:" + model + ";CLS:PRINTER;SN:" + serial + ";").getBytes(StandardCharsets.US_ASCII);
            case 0x11: {
                // Capabilities are fixed: every reply names the same postcard cassette and size
                // values, whatever paper a real printer would have loaded; only the first byte
                // follows the busy state.
                byte[] caps = new byte[148];
                caps[0] = (byte) (busy() ? 0x02 : 0x01);
                caps[2] = 0x04; // postcard cassette
                putLe(caps, 132, 2, 1240);
                putLe(caps, 134, 2, 1844);
                putLe(caps, 136, 2, 1248);
                putLe(caps, 138, 2, 1872);
                putLe(caps, 144, 4, 1);
                return caps;
            }
            case 0x20:
                return status();
            case 0x21:
                if (busy() || error != 0) return status();
                jobSize = getLe(data, 12, 4);
                job = new ByteArrayOutputStream();
                return status();
            case 0x22: {
                if (job != null && data.length >= 104) {
                    long offset = getLe(data, 96, 4);
                    long length = getLe(data, 100, 4);
                    if (offset == job.size() && 104 + length <= data.length) {
                        job.write(data, 104, (int) length);
                    }
                    if (job.size() >= jobSize) {
                        printed.add(job.toByteArray());
                        job = null;
                        printStart = System.currentTimeMillis();
                    }
                }
                return status();
            }
            case 0x23:
                job = null;
                printStart = -1;
                return status();
            default:
                return null;
        }
    }

    private boolean busy() {
        return job != null || (printStart >= 0 && System.currentTimeMillis() - printStart < 4L * PASS_MS);
    }

    /** A 64-byte status reply (app.net.cpnp.PrintResponse). */
    private byte[] status() {
        byte[] s = new byte[64];
        s[4] = 1;
        s[5] = 0;
        long deviceStatus = 0;
        long request = 0;
        long offset = 0;
        long length = 0;
        if (job != null) {
            deviceStatus = 0xFF01;
            request = REQUEST_JPEG;
            offset = job.size();
            length = Math.min(SECTION, jobSize - job.size());
        } else if (printStart >= 0) {
            long pass = (System.currentTimeMillis() - printStart) / PASS_MS;
            if (pass < 4) {
                deviceStatus = 0xFF03 + 2 * pass; // yellow, magenta, cyan, overcoat printing
                request = pass == 0 ? REQUEST_ENDPRINT : 0;
            } else {
                printStart = -1;
            }
        }
        putLe(s, 8, 4, deviceStatus);
        putLe(s, 12, 4, error);
        putLe(s, 16, 4, request);
        putLe(s, 24, 4, offset);
        putLe(s, 28, 4, length);
        return s;
    }

    private static void putLe(byte[] out, int offset, int length, long v) {
        for (int i = 0; i < length; i++) out[offset + i] = (byte) (v >>> (8 * i));
    }

    private static long getLe(byte[] in, int offset, int length) {
        long v = 0;
        for (int i = 0; i < length && offset + i < in.length; i++) v |= (in[offset + i] & 0xffL) << (8 * i);
        return v;
    }
}
