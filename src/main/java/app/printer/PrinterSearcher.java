/*
 * Discovers printers on a host over UDP and reports them to a SearchEvents.Listener. start
 * launches a SearchThread that sends a probe datagram and collects replies through receiveResponse
 * until three receive timeouts pass. From each reply in the shared receiveBuffer it takes an IPv4
 * and a hardware address. It then asks the TileFetcher cache for each address's device ID text and
 * reports only entries whose manufacturer and model values pass its checks. The searching and
 * cancelled flags are shared between start, stop and the thread, which clears both when it ends.
 */
package app.printer;

import app.net.cpnp.TileFetcher;
import app.net.util.NetUtils;
import app.printer.search.PrinterInfo;
import app.printer.search.SearchEvents;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public class PrinterSearcher implements SearchEvents {

    public static final byte[] probePacket = {
            0x43, 0x50, 0x4E, 0x50, 0x01, 0x01, 0x00, 0x00, // "CPNP"
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00
    };
    public static final byte[] replyHeader = {
            0x43, 0x50, 0x4E, 0x50, (byte) 0x81, 0x01, 0x00, 0x00
    };
    /**
     * Receive scratch space shared with the search thread; receiveResponse may replace it with the
     * array returned by NetUtils.findSequence.
     */
    public byte[] receiveBuffer = new byte[4096];
    public byte[] addressBytes = new byte[4];
    public byte[] macBytes = new byte[6];
    public boolean cancelled = false;
    public boolean searching = false;
    public TileFetcher cache = new TileFetcher();
    public String host;

    /**
     * Gathers one reply into receiveBuffer across up to 10 receives, each appending after the
     * bytes already held and followed by a 200 ms pause. A receive that outlasts the socket
     * timeout throws SocketTimeoutException, an InterruptedIOException that the caller counts.
     * Returns the byte count once the header's length field is satisfied, otherwise -1.
     */
    public final int receiveResponse(DatagramSocket socket)
            throws IOException {
        int totalBytesRead = 0;
        for (int attempt = 0; attempt < 10 && totalBytesRead < receiveBuffer.length; attempt++) {
            DatagramPacket reply = new DatagramPacket(
                    receiveBuffer, totalBytesRead, receiveBuffer.length - totalBytesRead);
            socket.receive(reply);
            int count = reply.getLength();
            if (count < 1) {
                break;
            }
            totalBytesRead += count;
            if (totalBytesRead >= replyHeader.length) {
                // verify reply
                byte[] verified = NetUtils.findSequence(
                        replyHeader, receiveBuffer, replyHeader.length);
                // Gives up when the header cannot be located or what remains is shorter than the
                // 16-byte header.
                if (verified == null || verified.length < 0x10) {
                    break;
                }
                receiveBuffer = verified;
                // bytes 12..15 hold the big-endian length of the data after the 16-byte header
                long dataLength = (receiveBuffer[12] & 0xffL) * 0x1000000L +
                        (receiveBuffer[13] & 0xffL) * 0x10000L + (receiveBuffer[14] & 0xffL) * 0x100L +
                        (receiveBuffer[15] & 0xffL);
                // Example: bytes 12..15 of 00 00 00 14 give a data length of 20, so 36 bytes must
                // be held before the reply counts as complete.
                if (totalBytesRead >= 0x10L + dataLength) {
                    return totalBytesRead;
                }
            }
            NetUtils.sleep(200);
        }
        return -1;
    }

    public PrinterSearcher(String host) {
        this.host = host;
    }

    /**
     * Returns -1 when no search runs or a stop is already pending; otherwise it only raises the
     * cancelled flag, and the thread reports onError(1) at its next check.
     */
    public int stop() {
        if (!searching) {
            return -1;
        }
        if (cancelled) {
            return -1;
        }
        cancelled = true;
        return 0;
    }

    /**
     * Returns -1 while a search runs; otherwise it resets the flags and starts a new SearchThread,
     * so each successful call runs one full search.
     */
    public int start(SearchEvents.Listener listener) {
        if (searching) {
            return -1;
        }
        searching = true;
        cancelled = false;
        (new SearchThread(listener)).start();
        return 0;
    }

    public class SearchThread extends Thread {

        public final SearchEvents.Listener listener;

        public SearchThread(SearchEvents.Listener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            android.os.Process.setThreadPriority(
                    android.os.Process.THREAD_PRIORITY_BACKGROUND);

            PrinterSearcher searcher = PrinterSearcher.this;
            SearchEvents.Listener listener = this.listener;

            ArrayList<PrinterInfo> printers = new ArrayList<>();
            DatagramSocket socket = null;
            byte[] bytes;
            String hostAddress;
            String hostHardwareAddress;
            boolean stopped = false;
            try {
                socket = new DatagramSocket();
                // Each receive waits at most 1000 ms; a timeout ends that wait and counts toward
                // the three-timeout limit below.
                socket.setSoTimeout(1000);
                socket.send(new DatagramPacket(
                        probePacket, probePacket.length,
                        InetAddress.getByName(searcher.host), 8609));
                NetUtils.sleep(200);

                // read the responses until three receive timeouts
                int timeouts = 0;
                while (timeouts < 3) {
                    if (searcher.cancelled) {
                        listener.onError(1);
                        searcher.searching = false;
                        stopped = true;
                        break;
                    }
                    try {
                        int received = searcher.receiveResponse(socket);
                        // Together the checks require at least 32 bytes, enough for the 4 address
                        // bytes at offset 28 and the 6 bytes at offset 22.
                        if (received >= 28 + searcher.addressBytes.length
                                && searcher.receiveBuffer.length >= 28 + searcher.addressBytes.length
                                && received >= 22 + searcher.macBytes.length
                                && searcher.receiveBuffer.length >= 22 + searcher.macBytes.length) {
                            // printer found
                            bytes = searcher.receiveBuffer;
                            // Arguments are evaluated left to right, so the source is still
                            // receiveBuffer while the length, read after the assignment, is that
                            // of addressBytes.
                            System.arraycopy(bytes, 28,
                                    (bytes = searcher.addressBytes),
                                    0, bytes.length);
                            System.arraycopy(searcher.receiveBuffer, 22,
                                    (bytes = searcher.macBytes),
                                    0, bytes.length);

                            hostAddress = NetUtils.ipToString(searcher.addressBytes);
                            hostHardwareAddress = NetUtils.macToString(searcher.macBytes);
                            if (hostAddress != null && hostHardwareAddress != null) {
                                PrinterInfo info = new PrinterInfo();
                                info.address = hostAddress;
                                // The uppercased hardware address becomes the name that
                                // TaskListener later compares against its target names.
                                info.name = hostHardwareAddress.toUpperCase(Locale.getDefault());
                                printers.add(info);
                            }
                        }
                    } catch (InterruptedIOException ex) {
                        // A receiveResponse that returns -1 without timing out is not counted
                        // here, so the loop goes on.
                        timeouts++;
                    }
                }
            } catch (UnknownHostException ex) {
                // unable to resolve host name
            } catch (IOException ex) {
                // problem with socket
            } finally {
                if (socket != null) {
                    socket.close();
                }
            }

            // Only a cancellation during discovery skips the lookup phase; socket or host errors
            // fall through with stopped false, so printers found so far are still looked up and
            // onError(0) follows.
            if (stopped) {
                searcher.searching = false;
                searcher.cancelled = false;
                return;
            }

            // get more information for each printer
            Iterator<PrinterInfo> it = printers.iterator();
            // Reports onError(0) once every collected printer is processed, or onError(1) if
            // cancelled first; in both cases the flags are cleared after the loop.
            while (true) {
                if (!it.hasNext()) {
                    // all printers have been reported
                    listener.onError(0);
                    searcher.searching = false;
                    break;
                }
                final PrinterInfo printer = it.next();

                if (searcher.cancelled) {
                    listener.onError(1);
                    searcher.searching = false;
                    break;
                }
                String deviceId = searcher.cache.requestText(printer.address);
                // Entries with no device ID text, or whose MFG or MDL value fails the checks, are
                // skipped without a report.
                if (deviceId == null ||
                        !NetUtils.containsValue(deviceId, "MFG", "Canon")) {
                    continue;
                }
                // check model (CP1200)
                boolean match = NetUtils.containsValue(deviceId, "MDL", "SELPHY CP1200");
                // check model (CP1300)
                if (!match) {
                    match = NetUtils.containsValue(deviceId, "MDL", "SELPHY CP1300");
                }
                if (!match) {
                    // string does not match any known models
                    continue;
                }
                printer.type = deviceId;
                searcher.cache.requestInfo(printer.address);
                printer.mode = NetUtils.findValue(printer.type, "MDL");
                listener.onPrinterFound(printer);
            }

            searcher.searching = false;
            searcher.cancelled = false;
        }
    }
}
