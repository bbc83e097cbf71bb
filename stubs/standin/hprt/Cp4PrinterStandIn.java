// Stand-in for an HPRT CP4 photo printer on the network (a device that can't be had here): a TCP
// server on the loopback address speaking the wire of the CP4Helper stand-in. It keeps every print
// job's bytes; after a job, each status request moves it on one step: 2 start, 3 yellow,
// 4 magenta, 5 cyan, 6 overcoat, 7 finished, then 0 idle.
// Start: new Cp4PrinterStandIn().start(0) in a test (returns the port; the app takes the address
// "127.0.0.1:<port>"), or `java -cp target/classes standin.hprt.Cp4PrinterStandIn [port]` (default
// 9100, the SDK's port).
package standin.hprt;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Cp4PrinterStandIn {
    private static final int[] STEPS = {2, 3, 4, 5, 6, 7};

    public String name = "CP4000L";
    public String mac = "00:1E:8F:00:00:04";
    /** Every job received, in order. */
    public final List<byte[]> printed = Collections.synchronizedList(new ArrayList<>());
    /** An error text to report with the next status (empty: none). */
    public volatile String error = "";
    private ServerSocket socket;
    private int step = STEPS.length;

    public int start(int port) throws IOException {
        socket = new ServerSocket(port, 10, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "Cp4PrinterStandIn");
        thread.setDaemon(true);
        thread.start();
        return socket.getLocalPort();
    }

    public void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    public static void main(String[] args) throws Exception {
        int port = new Cp4PrinterStandIn().start(args.length > 0 ? Integer.parseInt(args[0]) : 9100);
        System.out.println("CP4 printer stand-in on 127.0.0.1:" + port);
        Thread.currentThread().join();
    }

    private void serve() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                Thread t = new Thread(() -> handle(client), "Cp4PrinterStandIn-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void handle(Socket client) {
        try (Socket c = client) {
            DataInputStream in = new DataInputStream(c.getInputStream());
            DataOutputStream out = new DataOutputStream(c.getOutputStream());
            while (true) {
                int command = in.read();
                if (command < 0) return;
                synchronized (this) {
                    if (command == 'I') {
                        writeText(out, name);
                        writeText(out, mac);
                    } else if (command == 'P') {
                        byte[] data = new byte[in.readInt()];
                        in.readFully(data);
                        printed.add(data);
                        step = 0;
                        out.writeByte('A');
                        out.writeByte(1);
                    } else if (command == 'S') {
                        int status = step < STEPS.length ? STEPS[step++] : 0;
                        out.writeByte(status);
                        writeText(out, error);
                        error = "";
                    } else {
                        return;
                    }
                    out.flush();
                }
            }
        } catch (IOException ignored) {
        }
    }

    private static void writeText(DataOutputStream out, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        out.writeShort(bytes.length);
        out.write(bytes);
    }
}
