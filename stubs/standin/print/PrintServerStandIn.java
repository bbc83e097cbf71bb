// Stand-in for the PC print server and the UV / HD print server on the LAN (a program on a
// computer by the printers, which can't be had here): an HTTP/1.1 server on the loopback address
// answering the paths PcPrintActivity and UvPrintActivity use, keeping every request it receives
// (form fields and uploaded files).
// Start: new PrintServerStandIn().start(0) in a test (returns the port; the print screens take
// 127.0.0.1 and that port), or `java -cp target/classes standin.print.PrintServerStandIn [port]`
// (default 8089, the port printer.PrintChecker tries).
//   POST /print/pcPrint/uploadFile  multipart serialNo, productId, copies, file -> {"success":true,"msg":"ok"}
//   POST /print/cloud/appDelImage   multipart serialNo, productId               -> {"success":true,"msg":""}
//   GET  /rest/connect                                                          -> {"type":"success","content":"vip"|""}
//   POST /rest/createOrderByFile    multipart type, fileUpload                  -> {"type":"success","content":"order N"}
//   GET  /rest/printTool/N          (1 wash, 2 test print)                      -> {"type":"success","content":"..."}
package standin.print;

import java.io.BufferedInputStream;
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class PrintServerStandIn {

    /** One request as received. */
    public static final class Received {
        public final String method;
        public final String path;
        public final Map<String, String> fields = new LinkedHashMap<>();
        /** Uploaded files: part name -> bytes; fileNames: part name -> file name. */
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final Map<String, String> fileNames = new LinkedHashMap<>();

        Received(String method, String path) {
            this.method = method;
            this.path = path;
        }
    }

    public final List<Received> received = Collections.synchronizedList(new ArrayList<>());
    /** Whether /rest/connect answers "vip". */
    public volatile boolean vip;
    private ServerSocket socket;
    private int orders;

    public int start(int port) throws IOException {
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "PrintServerStandIn");
        thread.setDaemon(true);
        thread.start();
        return socket.getLocalPort();
    }

    public int port() {
        return socket.getLocalPort();
    }

    public void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    /** The requests received on path, in order. */
    public List<Received> requests(String path) {
        List<Received> list = new ArrayList<>();
        synchronized (received) {
            for (Received r : received) if (r.path.equals(path)) list.add(r);
        }
        return list;
    }

    public static void main(String[] args) throws Exception {
        PrintServerStandIn server = new PrintServerStandIn();
        int port = server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("print server stand-in on 127.0.0.1:" + port);
        Thread.currentThread().join();
    }

    private void serve() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                Thread t = new Thread(() -> handle(client), "PrintServerStandIn-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void handle(Socket client) {
        try (Socket c = client) {
            InputStream in = new BufferedInputStream(c.getInputStream());
            OutputStream out = c.getOutputStream();
            while (true) {
                String line = readLine(in);
                if (line == null || line.isEmpty()) return;
                String[] request = line.split(" ");
                Map<String, String> headers = new LinkedHashMap<>();
                String h;
                while ((h = readLine(in)) != null && !h.isEmpty()) {
                    int colon = h.indexOf(':');
                    if (colon > 0) headers.put(h.substring(0, colon).trim().toLowerCase(Locale.ROOT), h.substring(colon + 1).trim());
                }
                byte[] body = new byte[0];
                if (headers.containsKey("content-length")) {
                    body = readFully(in, Integer.parseInt(headers.get("content-length")));
                } else if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
                    body = readChunked(in);
                }
                String path = request[1];
                int q = path.indexOf('?');
                if (q >= 0) path = path.substring(0, q);
                Received r = new Received(request[0], path);
                String type = headers.get("content-type");
                if (type != null && type.startsWith("multipart/")) parseMultipart(r, type, body);
                received.add(r);
                byte[] reply = answer(r).getBytes(StandardCharsets.UTF_8);
                out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json;charset=UTF-8\r\nContent-Length: "
                        + reply.length + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                out.write(reply);
                out.flush();
                if ("close".equalsIgnoreCase(headers.get("connection"))) return;
            }
        } catch (IOException ignored) {
        }
    }

    private synchronized String answer(Received r) {
        switch (r.path) {
            case "/print/pcPrint/uploadFile":
                return r.files.isEmpty() ? "{\"success\":false,\"msg\":\"no file\"}" : "{\"success\":true,\"msg\":\"ok\"}";
            case "/print/cloud/appDelImage":
                return "{\"success\":true,\"msg\":\"\"}";
            case "/rest/connect":
                return "{\"type\":\"success\",\"content\":\"" + (vip ? "vip" : "") + "\"}";
            case "/rest/createOrderByFile":
                return r.files.isEmpty() ? "{\"type\":\"error\",\"content\":\"no file\"}"
                        : "{\"type\":\"success\",\"content\":\"order " + (++orders) + "\"}";
            case "/rest/printTool/1":
                return "{\"type\":\"success\",\"content\":\"washing\"}";
            case "/rest/printTool/2":
                return "{\"type\":\"success\",\"content\":\"test page printing\"}";
            default:
                return "{\"type\":\"error\",\"success\":false,\"content\":\"unknown path\",\"msg\":\"unknown path\"}";
        }
    }

    private static void parseMultipart(Received r, String contentType, byte[] body) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) return;
        String boundary = contentType.substring(b + 9).replace("\"", "");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.US_ASCII);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 2 > body.length || (body[start] == '-' && body[start + 1] == '-')) return;
            start += 2; // CRLF
            int next = indexOf(body, delimiter, start);
            if (next < 0) return;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.US_ASCII), start);
            String partHeaders = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = attribute(partHeaders, "name");
            String fileName = attribute(partHeaders, "filename");
            if (name != null) {
                if (fileName != null) {
                    r.files.put(name, content);
                    r.fileNames.put(name, fileName);
                } else {
                    r.fields.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attribute(String headers, String key) {
        String marker = " " + key + "=\"";
        int i = headers.indexOf(marker);
        if (i < 0) marker = ";" + key + "=\"";
        i = headers.indexOf(marker);
        if (i < 0) return null;
        int end = headers.indexOf('"', i + marker.length());
        return headers.substring(i + marker.length(), end);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') break;
            if (c != '\r') line.write(c);
        }
        if (c == -1 && line.size() == 0) return null;
        return line.toString("UTF-8");
    }

    private static byte[] readFully(InputStream in, int length) throws IOException {
        byte[] data = new byte[length];
        int read = 0;
        while (read < length) {
            int n = in.read(data, read, length - read);
            if (n < 0) throw new IOException("short body");
            read += n;
        }
        return data;
    }

    private static byte[] readChunked(InputStream in) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        while (true) {
            String size = readLine(in);
            int n = Integer.parseInt(size.trim().split(";")[0], 16);
            if (n == 0) {
                readLine(in);
                return body.toByteArray();
            }
            body.write(readFully(in, n));
            readLine(in);
        }
    }
}
