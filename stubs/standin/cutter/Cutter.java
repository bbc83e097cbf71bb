// Stand-in for the film cutter, the Bluetooth device the app drives (no registry serves a device).
// Plain Java: bytes in, reply bytes out, and a record of everything received. The test helper
// standin.cutter.CutterBluetooth (src/test/java) puts it behind Robolectric's Bluetooth shadows:
// the classic RFCOMM socket's streams (serve) or GATT writes and notifications (receive).
package standin.cutter;

import com.cut.cutjni.JniUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The wire protocol: ASCII frames ending in ';' (queries are answered, settings are kept), cut
 * jobs "IN ...;U.. D.. @" accepted only after the challenge handshake, and firmware as a header
 * frame "PG...<length>;" followed by that many raw bytes.
 */
public class Cutter {
    private static final List<String> DEFAULT_SHEETS = Arrays.asList("120*190", "160*260", "200*300");

    // What the handshake reports.
    public String pid = "PID2301";
    public String softwareVersion = "V3.1.6";
    public String hardwareVersion = "VF2.0";
    public String model = "CUT_A";
    public String pgHead = "CUTTER";
    public String cbm = "1";
    public String url = "http://127.0.0.1/cutter";
    public String compNo = "SY2023000000001";
    public String boardVersion = "20230301";
    /** False: the cutter stays silent (a link with a dead device). */
    public boolean answering = true;

    // Settings the app changes and reads back.
    public final List<String> sheetSizes = new ArrayList<>(DEFAULT_SHEETS);
    public int speed = 2;
    public int force = 3;
    public int autoMode = 0;
    public int angle = 0;
    public int scaleX = 10000;
    public int scaleY = 10000;
    public String sheet = "";
    /** The sheet loaded in the cutter, "W,L" in mm, reported after a size reply as PAGE=W,L; ("": none, PAGE=;). */
    public String page = "";

    // What it was sent.
    public final ByteArrayOutputStream received = new ByteArrayOutputStream();
    public final List<Integer> packetSizes = new ArrayList<>();
    public final List<String> frames = new ArrayList<>();
    public final List<String> cuts = new ArrayList<>();
    public final List<byte[]> firmwares = new ArrayList<>();

    private final StringBuilder pending = new StringBuilder();
    private final Random random = new Random();
    private StringBuilder job;
    private long challenge = -1;
    private boolean unlocked;
    private byte[] firmwareHeader;
    private int firmwareLength;
    private ByteArrayOutputStream firmware;

    /**
     * One packet from the app (a socket read or a GATT write); returns the reply bytes, empty when
     * there is nothing to say.
     */
    public synchronized byte[] receive(byte[] data) {
        received.write(data, 0, data.length);
        packetSizes.add(data.length);
        StringBuilder reply = new StringBuilder();
        String text = new String(data, StandardCharsets.ISO_8859_1);
        if (firmware != null) {
            text = takeFirmware(text, reply);
        }
        pending.append(text);
        while (firmware == null) {
            if (job != null) {
                int end = pending.indexOf("@");
                job.append(pending, 0, end < 0 ? pending.length() : end + 1);
                pending.delete(0, end < 0 ? pending.length() : end + 1);
                if (end < 0) {
                    break;
                }
                if (unlocked) {
                    cuts.add(job.toString());
                    reply.append("RCMD=10,0;");
                }
                unlocked = false;
                job = null;
                continue;
            }
            int semi = pending.indexOf(";");
            if (semi < 0) {
                break;
            }
            String frame = pending.substring(0, semi).trim();
            pending.delete(0, semi + 1);
            if (frame.isEmpty()) {
                continue;
            }
            frames.add(frame);
            if (frame.startsWith("IN")) {
                job = new StringBuilder(frame).append(';');
            } else if (frame.startsWith("PG")) {
                firmwareHeader = (frame + ";").getBytes(StandardCharsets.ISO_8859_1);
                firmwareLength = lastNumber(frame);
                firmware = new ByteArrayOutputStream();
                reply.append("PGREADY;");
                String rest = pending.toString();
                pending.setLength(0);
                pending.append(takeFirmware(rest, reply));
            } else if (answering) {
                reply.append(answer(frame));
            }
        }
        return reply.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /**
     * Firmware bytes count toward the length the header gave; copies of the header the app sends
     * until it sees PGREADY are skipped. Returns the text after the firmware, if any.
     */
    private String takeFirmware(String text, StringBuilder reply) {
        String header = new String(firmwareHeader, StandardCharsets.ISO_8859_1);
        while (firmware.size() == 0 && text.startsWith(header)) {
            text = text.substring(header.length());
        }
        int take = Math.min(text.length(), firmwareLength - firmware.size());
        byte[] bytes = text.substring(0, take).getBytes(StandardCharsets.ISO_8859_1);
        firmware.write(bytes, 0, bytes.length);
        if (firmware.size() >= firmwareLength) {
            firmwares.add(firmware.toByteArray());
            firmware = null;
            reply.append("PGOK;");
        }
        return text.substring(take);
    }

    private String answer(String frame) {
        switch (frame) {
            case "RPID": return "PID=" + pid + ";";
            case "RSVER": return "SVER=" + softwareVersion + ";";
            case "RHVER": return "HVER=" + hardwareVersion + ";";
            case "RMODE": return "MODE=" + model + ";";
            case "RPGHEAD": return "PGHEAD=" + pgHead + ";";
            case "RCBM": return "CBM=" + cbm + ";";
            case "RINFO": return "PGHEAD=" + pgHead + ";RBSVER=" + boardVersion + ";";
            case "BD:9": return "URL=" + url + ";COMPNO=" + compNo + ";";
            case "BD:10,2": return "ERR=0;";
            case "BD:33": return "RCMD=33," + String.join(",", sheetSizes) + ";";
            case "BD:34": return "RCMD=34," + autoMode + ";";
            case "BD:101,9": return "RCMD=101," + speed + "," + force + ";";
            case "BD:8": angle = 0; return "";
            case "BD:10":
            case "BD:100,100": // the machine config's test cut asks for the same challenge
                challenge = 1 + random.nextInt(999999999);
                return "RCMD=10,0;0," + challenge + ";";
        }
        String[] args = frame.contains(",") ? frame.substring(frame.indexOf(',') + 1).split(",") : new String[0];
        if (frame.startsWith("SJM=") || frame.startsWith("FSIZE")) {
            return sizeOf(frame);
        } else if (frame.startsWith("BD:9,8,")) {
            return "RCMD=9,8," + args[1] + ";";
        } else if (frame.startsWith("BD:12,")) {
            unlocked = challenge >= 0 && Long.parseLong(args[0]) == JniUtils.handshakeAnswer(challenge);
            challenge = -1;
            return unlocked ? "RCMD=12,0;" : "RCMD=12,1;";
        } else if (frame.startsWith("BD:100,20,")) {
            return "RCMD=100,20," + args[1] + ";";
        } else if (frame.startsWith("BD:100,")) {
            int value = args.length > 1 ? Integer.parseInt(args[1]) : 0;
            if ("10".equals(args[0])) force = value;
            if ("11".equals(args[0])) speed = value;
            if ("13".equals(args[0])) scaleX = value;
            if ("14".equals(args[0])) scaleY = value;
        } else if (frame.startsWith("BD:8,")) {
            angle = Integer.parseInt(args[0]);
        } else if (frame.startsWith("BD:34,")) {
            autoMode = Integer.parseInt(args[0]);
        } else if (frame.startsWith("BD:33,") && args.length == 2) {
            sheet = args[0] + "," + args[1];
        } else if (frame.startsWith("BD:33,0,") && args.length == 4) {
            editSheets(Arrays.copyOfRange(args, 1, 4));
        }
        return "";
    }

    /**
     * ";BD:33,0,1,W,L;" adds "L*W", ";BD:33,0,0,W,L;" removes it, ";BD:33,0,0,0,0;" restores the
     * defaults (EditMaterialSizeActivity.saveSize); args here are what follows "BD:33,0,".
     */
    private void editSheets(String[] args) {
        String size = args[2] + "*" + args[1];
        if ("1".equals(args[0]) && !sheetSizes.contains(size)) {
            sheetSizes.add(size);
        } else if ("0".equals(args[0]) && "0".equals(args[1]) && "0".equals(args[2])) {
            sheetSizes.clear();
            sheetSizes.addAll(DEFAULT_SHEETS);
        } else if ("0".equals(args[0])) {
            sheetSizes.remove(size);
        }
    }

    /**
     * Size query "SJM=<key> FSIZE<a>,<b>" (digits in the key's table) or "FSIZE<a>,<b>" (the key
     * the app gives data without SJM=): the design's extent in 1/40 mm, turned by the set angle
     * (tenths of a degree), as "FSIZE=w,l,n,angle;" with the key's hex corrections at n % 11 taken
     * off w and l, then the loaded sheet as "PAGE=W,L;" ("PAGE=;": none).
     */
    private String sizeOf(String frame) {
        String key = frame.startsWith("SJM=") ? frame.substring(4, frame.indexOf(' ')) : "012345678901238";
        List<String> table = frame.startsWith("SJM=")
                ? JniUtils.cmd_GetPassWordCut(key)
                : JniUtils.cmd_GetPassWordCut("");
        String[] size = frame.substring(frame.indexOf("FSIZE") + 5).trim().split(",");
        double w = decode(table, size[0]);
        double l = decode(table, size[1]);
        double rad = Math.toRadians(angle / 10.0);
        long turnedW = Math.round(Math.abs(w * Math.cos(rad)) + Math.abs(l * Math.sin(rad)));
        long turnedL = Math.round(Math.abs(w * Math.sin(rad)) + Math.abs(l * Math.cos(rad)));
        int n = random.nextInt(1000);
        int i = n % 11;
        long w40 = turnedW - Integer.parseInt(key.substring(i, i + 2), 16);
        long l40 = turnedL - Integer.parseInt(key.substring(i + 2, i + 4), 16);
        return "FSIZE=" + w40 + "," + l40 + "," + n + "," + angle + ";PAGE=" + page + ";";
    }

    private static long decode(List<String> table, String digits) {
        StringBuilder plain = new StringBuilder();
        for (char c : digits.trim().toCharArray()) {
            plain.append(c == '-' ? "-" : String.valueOf(table.indexOf(String.valueOf(c))));
        }
        return Long.parseLong(plain.toString());
    }

    private static int lastNumber(String frame) {
        Matcher m = Pattern.compile("(\\d+)\\D*$").matcher(frame);
        return m.find() ? Integer.parseInt(m.group(1)) : 0;
    }

    /**
     * Serves one classic link: reads what the app writes to its socket, writes the replies back.
     * onClosed runs when the app closes its end.
     */
    public Thread serve(InputStream fromApp, OutputStream toApp, Runnable onClosed) {
        Thread thread = new Thread(() -> {
            byte[] buffer = new byte[4096];
            while (true) {
                int n;
                try {
                    n = fromApp.read(buffer);
                } catch (IOException e) {
                    // "Pipe broken"/"Write end dead": the app's last writer thread ended, which
                    // is no close; wait for its next write.
                    if (String.valueOf(e.getMessage()).matches("Pipe broken|Write end dead")) continue;
                    break;
                }
                if (n < 0) break;
                byte[] reply = receive(Arrays.copyOf(buffer, n));
                try {
                    if (reply.length > 0) {
                        toApp.write(reply);
                        toApp.flush();
                    }
                } catch (IOException e) {
                    break;
                }
            }
            if (onClosed != null) onClosed.run();
        }, "cutter-standin");
        thread.setDaemon(true);
        thread.start();
        return thread;
    }

    /** Everything received, as text. */
    public synchronized String receivedText() {
        return new String(received.toByteArray(), StandardCharsets.ISO_8859_1);
    }
}
