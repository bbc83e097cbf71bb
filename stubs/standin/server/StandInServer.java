// Stand-in for the app's server (api.example and the *.example file hosts of the first commit),
// which can't be had: an HTTP/1.1 server on the loopback address answering every ApiService path
// and the file downloads (Range included) from StandInData. Sign-in gives a session for the device
// number and enables the device. Billing answers unpaid (zero balance, every recharge code
// refused) unless a test sets credits with addRechargeCode / addVoiceCode / setBalance / setExpiry.
// Every device's account carries the region and theme id of the system properties standin.region
// and standin.theme (none when unset; theme "0" clears); the app release offered is version 2.
// Start: new StandInServer().start(0) in a test (then ApiConfig.baseUrl = server.url()), or
// `java -cp target/classes standin.server.StandInServer [port]` (default 8765, the app's default).
package standin.server;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import static standin.server.StandInData.json;
import static standin.server.StandInData.obj;

/**
 * Accepts loopback connections on a daemon thread and hands each one to its own daemon worker,
 * which answers one request in serve and then closes the socket. serve merges the query string and
 * a form-encoded body into one parameter map, with body values overriding query values of the same
 * name. Paths under /api/ go to the synchronized api method by their last path segment; other
 * paths go to StandInData as files. Devices, sessions and recharge codes live in maps shared under
 * the instance lock, with devices created on first lookup and each code removed when redeemed. A
 * device's used cut count is the number of its cut records, which are deduplicated by uuid.
 */
public final class StandInServer {
    private static final int PAGE_SIZE = 2;

    private ServerSocket socket;
    private final Map<String, Device> devices = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, Integer> cutCodes = new HashMap<>();
    private final Map<String, Integer> voiceCodes = new HashMap<>();
    private final List<Map<String, String>> feedback = new ArrayList<>();
    private int logins;

    private static final class Device {
        final String devNo;
        long cutTotal, voiceTotal, voiceUsed, cutEndTime;
        int cutType = 1;
        int maxWidth = 400;
        final List<String> privateTypes = new ArrayList<>();
        String userName = "", userMobile = "", userEmail = "";
        final Map<String, Map<String, String>> cuts = new LinkedHashMap<>();
        final List<Map<String, Object>> cutRecharges = new ArrayList<>(), voiceRecharges = new ArrayList<>();
        Map<String, String> location;

        Device(String devNo) {
            this.devNo = devNo;
        }
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        StandInServer server = new StandInServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("stand-in server at " + server.url());
        Thread.sleep(Long.MAX_VALUE);
    }

    /** Listens on 127.0.0.1:port (0 = any free port). */
    public StandInServer start(int port) throws IOException {
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    Thread worker = new Thread(() -> serve(client));
                    worker.setDaemon(true);
                    worker.start();
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        }, "stand-in server");
        accept.setDaemon(true);
        accept.start();
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + socket.getLocalPort() + "/";
    }

    public void stop() throws IOException {
        socket.close();
    }

    // ------------------------------------------------------------ for tests only --------------

    /** Makes code worth cuts (once). */
    public synchronized void addRechargeCode(String code, int cuts) {
        cutCodes.put(code, cuts);
    }

    /** Makes code worth voice uses (once). */
    public synchronized void addVoiceCode(String code, int count) {
        voiceCodes.put(code, count);
    }

    /** Gives the device (created if new) this many cuts in all. */
    public synchronized void setBalance(String devNo, long cuts) {
        device(devNo).cutTotal = cuts;
    }

    /** Switches the device to cutting by date, until endTime (ms). */
    public synchronized void setExpiry(String devNo, long endTime) {
        device(devNo).cutType = 0;
        device(devNo).cutEndTime = endTime;
    }

    /** The cut records received from the device: type, productId, partno, remark, uuid, ... */
    /** The widest sheet (in the categories' minWidth units) the device's cutter takes. */
    public synchronized void setMaxWidth(String devNo, int maxWidth) {
        device(devNo).maxWidth = maxWidth;
    }

    /** Makes these level-1 categories the device's private ones and shows it only those. */
    public synchronized void setPrivateCategories(String devNo, String... ids) {
        device(devNo).privateTypes.clear();
        device(devNo).privateTypes.addAll(Arrays.asList(ids));
    }

    public synchronized List<Map<String, String>> cutRecords(String devNo) {
        return new ArrayList<>(device(devNo).cuts.values());
    }

    /** The last location the device reported (its query parameters), null before one. */
    public synchronized Map<String, String> location(String devNo) {
        return devices.containsKey(devNo) ? devices.get(devNo).location : null;
    }

    public synchronized int loginCount() {
        return logins;
    }

    // ------------------------------------------------------------ HTTP ------------------------

    private void serve(Socket client) {
        try (Socket c = client; InputStream in = new BufferedInputStream(c.getInputStream()); OutputStream out = c.getOutputStream()) {
            String line = readLine(in);
            if (line == null || line.isEmpty()) return;
            String target = line.split(" ")[1];
            Map<String, String> headers = new HashMap<>();
            for (String h = readLine(in); h != null && !h.isEmpty(); h = readLine(in)) {
                int i = h.indexOf(':');
                if (i > 0) headers.put(h.substring(0, i).trim().toLowerCase(Locale.ROOT), h.substring(i + 1).trim());
            }
            Map<String, String> params = new HashMap<>();
            int q = target.indexOf('?');
            String path = q < 0 ? target : target.substring(0, q);
            if (q >= 0) parseForm(target.substring(q + 1), params);
            byte[] body = new byte[Integer.parseInt(headers.getOrDefault("content-length", "0"))];
            for (int n = 0, r; n < body.length && (r = in.read(body, n, body.length - n)) > 0; n += r) ;
            parseForm(new String(body, StandardCharsets.UTF_8), params);
            String base = "http://" + headers.getOrDefault("host", "127.0.0.1") + "/";
            if (path.startsWith("/api/")) {
                Object answer = api(path.substring(path.lastIndexOf('/') + 1), params, headers.get("sessionid"), base);
                send(out, 200, "application/json; charset=utf-8", json(answer).getBytes(StandardCharsets.UTF_8), null);
            } else {
                byte[] file = StandInData.file(path.substring(1), base);
                if (file == null) {
                    send(out, 404, "text/plain", "not found".getBytes(StandardCharsets.US_ASCII), null);
                } else {
                    send(out, 200, "application/octet-stream", file, headers.get("range"));
                }
            }
        } catch (IOException | RuntimeException e) {
            // the client went away or sent nonsense
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1 && b != '\n') if (b != '\r') line.write(b);
        return b == -1 && line.size() == 0 ? null : line.toString("UTF-8");
    }

    private static void parseForm(String text, Map<String, String> into) throws IOException {
        for (String pair : text.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) into.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    /** Sends data, or from "bytes=n-" on of it with 206 when range asks for it. */
    private static void send(OutputStream out, int status, String type, byte[] data, String range) throws IOException {
        int from = 0;
        if (range != null && range.startsWith("bytes=") && status == 200) {
            from = Integer.parseInt(range.substring(6, range.indexOf('-')));
            if (from >= data.length) {
                out.write(("HTTP/1.1 416 Range Not Satisfiable\r\nContent-Range: bytes */" + data.length
                        + "\r\nContent-Length: 0\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                return;
            }
            status = 206;
        }
        String head = "HTTP/1.1 " + status + (status == 206 ? " Partial Content" : status == 200 ? " OK" : " Not Found") + "\r\n"
                + "Content-Type: " + type + "\r\nContent-Length: " + (data.length - from) + "\r\nAccept-Ranges: bytes\r\n"
                + (status == 206 ? "Content-Range: bytes " + from + "-" + (data.length - 1) + "/" + data.length + "\r\n" : "")
                + "Connection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.US_ASCII));
        out.write(data, from, data.length - from);
        out.flush();
    }

    // ------------------------------------------------------------ API -------------------------

    private static Map<String, Object> answer(int code, int resultCode, Object data, String errMsg) {
        return obj("status", code == 200 ? "success" : "error", "code", code, "data", code != 200 ? null
                : obj("sysDt", System.currentTimeMillis(), "bussData", data, "resultCode", resultCode, "errMsg", errMsg));
    }

    private static Map<String, Object> ok(Object data) {
        return answer(200, 200, data, "");
    }

    private Device device(String devNo) {
        Device d = devices.get(devNo);
        if (d == null) devices.put(devNo, d = new Device(devNo));
        return d;
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(new Date());
    }

    private synchronized Object api(String name, Map<String, String> p, String session, String base) {
        if (name.equals("login")) {
            String devNo = p.getOrDefault("devNo", "");
            if (devNo.isEmpty()) {
                String serial = p.getOrDefault("compNo", "").isEmpty() ? p.getOrDefault("pid", "") : p.get("compNo");
                devNo = "D" + (serial.isEmpty() ? String.valueOf(100001 + devices.size()) : serial);
            }
            String id = UUID.randomUUID().toString();
            sessions.put(id, devNo);
            logins++;
            return ok(info(device(devNo), id, base));
        }
        Device d = session == null || !sessions.containsKey(session) ? null : device(sessions.get(session));
        if (d == null) return answer(401, 401, null, "session expired");
        String icons = base + "files/icons/", plt = base + "files/plt/";
        switch (name) {
            case "find_user_detail":
                return ok(info(d, session, base));
            case "outLogin":
                sessions.remove(session);
                return ok("");
            case "save_user_info":
                boolean delete = "1".equals(p.get("isDel"));
                d.userName = delete ? "" : p.getOrDefault("userName", "");
                d.userMobile = delete ? "" : p.getOrDefault("userMobile", "");
                d.userEmail = delete ? "" : p.getOrDefault("userEmail", "");
                return ok(info(d, session, base));
            case "recharge_code":
            case "voice_code":
                return recharge(d, p.getOrDefault("code", ""), name.equals("voice_code"));
            case "user_recharges":
                return ok(d.cutRecharges);
            case "user_voiceCodes":
                return ok(d.voiceRecharges);
            case "cut_product":
                Map<String, String> record = new HashMap<>(p);
                record.put("date", now("yyyy-MM-dd"));
                record.put("time", String.valueOf(System.currentTimeMillis()));
                d.cuts.putIfAbsent(p.getOrDefault("uuid", UUID.randomUUID().toString()), record);
                return ok(obj("uuid", p.get("uuid")));
            case "userLocationInfo":
                d.location = p;
                return ok(obj());
            case "user_ad":
                return ok(Arrays.asList(obj("type", "T", "images", Arrays.asList(base + "files/ads/ad1.png"), "routerType", "1"),
                        obj("type", "L", "images", Arrays.asList(base + "files/ads/ad2.png", base + "files/ads/ad3.png"), "routerType", "2")));
            case "user_notices":
                return ok(Arrays.asList(obj("nameCn", "欢迎", "nameEn", "Welcome", "contentCn", "欢迎使用切膜机。",
                        "contentEn", "Welcome to the film cutter.")));
            case "user_themes":
                return ok(Arrays.asList(obj("themeId", "1", "themeVersion", "1", "themeUrl", base + "files/theme/theme.zip")));
            case "fronts":
                return ok(Arrays.asList(obj("name", "DejaVu Sans", "dl", base + "files/fonts/DejaVuSans.ttf")));
            case "app_upgrade":
                return ok(Arrays.asList(obj("appVersion", 2, "appVersionName", "2.0", "appContent", "Stand-in release",
                        "appFilePath", base + "files/app/cut.apk", "binVersion", "2.0", "binFilePath", base + "files/bin/obdavo.bin",
                        "binFileMd5", StandInData.md5(StandInData.FIRMWARE))));
            case "save_suggest":
                feedback.add(p);
                return ok(true);
            case "user_report_days":
                return ok(report(d, null, "saledate"));
            case "user_report_products":
                return ok(report(d, p.getOrDefault("type", "4"), "partno"));
            case "find_tags":
                return ok(StandInData.tags());
            case "find_one": {
                List<Map<String, Object>> types = StandInData.types(icons, 1, null, null, null);
                for (Map<String, Object> type : types) type.put("isPrivate", d.privateTypes.contains(type.get("id")));
                return ok(types);
            }
            case "find_two":
                return ok(StandInData.types(icons, 2, p.get("categoryOneId"), p.get("keyword"), null));
            case "find_three":
                return ok(StandInData.types(icons, 3, p.get("categoryTwoId"), p.get("keyword"), null));
            case "find_product":
                return ok(StandInData.parts(icons, plt, p.get("categoryThreeId"), p.get("keyword"), null));
            case "find_product_skystar": {
                List<Map<String, Object>> all = StandInData.parts(icons, plt, null, null, null);
                int page = Math.max(1, Integer.parseInt(p.getOrDefault("page", "1")));
                List<String> ids = new ArrayList<>();
                for (Map<String, Object> part : all) ids.add((String) part.get("partno"));
                return ok(obj("pageCount", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE, "ids", ids,
                        "content", all.subList(Math.min(all.size(), (page - 1) * PAGE_SIZE), Math.min(all.size(), page * PAGE_SIZE))));
            }
            case "find_three_keys": {
                StringBuilder keys = new StringBuilder();
                for (Map<String, Object> m : StandInData.types("", 3, null, null, null)) keys.append(keys.length() > 0 ? "," : "").append(m.get("nameEn"));
                return ok(keys.toString());
            }
            case "find_increment_data": {
                String since = p.getOrDefault("versionDateTime", "");
                return ok(json(obj("oneList", StandInData.types("", 1, null, null, since), "twoList", StandInData.types("", 2, null, null, since),
                        "threeList", StandInData.types("", 3, null, null, since), "productList", StandInData.parts("", "", null, null, since),
                        "ossPath", base, "svgPath", "files/icons/", "pltPath", "files/plt/", "versionDateTime", now("yyyy-MM-dd HH:mm:ss"))));
            }
            case "voice_product":
                return ok(obj());
            default:
                return answer(200, 404, null, "unknown path " + name);
        }
    }

    private Map<String, Object> info(Device d, String session, String base) {
        String theme = System.getProperty("standin.theme", "");
        return obj("devNo", d.devNo, "sessionId", session, "enable", "0", "state", 0, "pgMsg", "",
                "cutTotalCount", d.cutTotal, "cutUseCount", (long) d.cuts.size(), "voiceTotalCount", d.voiceTotal,
                "voiceUseCount", d.voiceUsed, "themeUrl", theme.isEmpty() || theme.equals("0") ? "" : base + "files/theme/theme.zip",
                "themeId", theme, "themeVersion", "1", "cutType", d.cutType,
                "cutEndTime", d.cutEndTime, "maxWidth", d.maxWidth, "isNetSpeech", 1, "offCutMax", 5, "secondAgentId", "2555",
                "region", System.getProperty("standin.region", ""), "dataVersion", StandInData.DATA_TIME, "userName", d.userName, "userMobile", d.userMobile,
                "userEmail", d.userEmail, "categoryShow", d.privateTypes.isEmpty() ? "0" : "1", "cutCountShow", "1", "monthlyShow", "0", "feedbackShow", "1",
                "userInfoShow", "1", "rechargeOrScan", "3", "appSetting", "1", "cutBeforeCheck", "0");
    }

    private Map<String, Object> recharge(Device d, String code, boolean voice) {
        Integer worth = (voice ? voiceCodes : cutCodes).remove(code);
        if (worth == null) return answer(200, 500, null, "invalid code");
        (voice ? d.voiceRecharges : d.cutRecharges).add(0, obj("code", code, "useTime", now("yyyy-MM-dd HH:mm:ss"), "useNum", worth));
        if (voice) {
            d.voiceTotal += worth;
            return ok(obj("voiceTotalCount", d.voiceTotal, "voiceUseCount", d.voiceUsed, "state", -4));
        }
        d.cutTotal += worth;
        return ok(obj("cutTotalCount", d.cutTotal, "cutUseCount", (long) d.cuts.size(), "state", -4));
    }

    /** Cut records counted by day, or by part within the period type ("1" today, "3" 30 days, other all). */
    private static List<Map<String, Object>> report(Device d, String type, String key) {
        long since = "1".equals(type) ? 86_400_000L : "3".equals(type) ? 30 * 86_400_000L : Long.MAX_VALUE;
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Map<String, String> cut : d.cuts.values()) {
            if (System.currentTimeMillis() - Long.parseLong(cut.get("time")) > since) continue;
            String k = key.equals("saledate") ? cut.get("date") : cut.getOrDefault("partno", "").isEmpty() ? cut.get("productId") : cut.get("partno");
            counts.merge(k == null ? "" : k, 1, Integer::sum);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            list.add(key.equals("saledate") ? obj("saledate", e.getKey(), "sumcnt", String.valueOf(e.getValue()))
                    : obj("nameCn", StandInData.partName(e.getKey(), true), "nameEn", StandInData.partName(e.getKey(), false),
                    "sumcnt", String.valueOf(e.getValue())));
        }
        return list;
    }
}
