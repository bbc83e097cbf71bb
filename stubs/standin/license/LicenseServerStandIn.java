// Stand-in for the J printer SDK's licence server (com.gallanor.avocado's LicenseManager asks it;
// the real one can't be had here and no key is made for it): an HTTP server on the loopback
// address that ALWAYS refuses: every POST to /api/license/verify is answered 403
// {"code":40301,"message":"licence refused: app key not registered"}. It keeps each request body.
// Start: new LicenseServerStandIn().start(0) in a test (then -Davocado.license=<url()>), or
// `java -cp target/classes standin.license.LicenseServerStandIn [port]` (default 8766, the SDK's
// default address).
package standin.license;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class LicenseServerStandIn {
    public static final String REFUSAL = "{\"code\":40301,\"message\":\"licence refused: app key not registered\"}";

    /** The JSON body of every request received. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private ServerSocket socket;

    public int start(int port) throws IOException {
        socket = new ServerSocket(port, 10, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "LicenseServerStandIn");
        thread.setDaemon(true);
        thread.start();
        return socket.getLocalPort();
    }

    /** The address LicenseManager takes (system property avocado.license). */
    public String url() {
        return "http://127.0.0.1:" + socket.getLocalPort() + "/api/license/verify";
    }

    public void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    public static void main(String[] args) throws Exception {
        LicenseServerStandIn server = new LicenseServerStandIn();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8766);
        System.out.println("licence server stand-in (refuses all) at " + server.url());
        Thread.currentThread().join();
    }

    private void serve() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                InputStream in = client.getInputStream();
                int length = 0;
                String line;
                while ((line = readLine(in)) != null && !line.isEmpty()) {
                    if (line.toLowerCase(Locale.ROOT).startsWith("content-length:")) {
                        length = Integer.parseInt(line.substring(15).trim());
                    }
                }
                byte[] body = new byte[length];
                int read = 0;
                while (read < length) {
                    int n = in.read(body, read, length - read);
                    if (n < 0) break;
                    read += n;
                }
                requests.add(new String(body, 0, read, StandardCharsets.UTF_8));
                byte[] reply = REFUSAL.getBytes(StandardCharsets.UTF_8);
                OutputStream out = client.getOutputStream();
                out.write(("HTTP/1.1 403 Forbidden\r\nContent-Type: application/json\r\nContent-Length: " + reply.length
                        + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                out.write(reply);
                out.flush();
            } catch (IOException e) {
                if (socket.isClosed()) return;
            }
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') line.write(c);
        }
        return c == -1 && line.size() == 0 ? null : line.toString("UTF-8");
    }
}
