package app.net.cpnp;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;

/**
 * Asks one printer over CPNP (UDP port 8609) and returns its answer. A request is the 16-byte
 * header "CPNP", the opcode, 0x01, six zero bytes and the big-endian data length at 12..15,
 * followed by the data; the reply carries opcode | 0x80 and its own data the same way.
 * Opcodes: 0x10 device ID text ("MFG:..;MDL:..;SN:..;"), 0x11 capabilities, 0x20 status,
 * 0x21 start job, 0x22 job data section, 0x23 cancel job (each of 0x20..0x23 answers with a
 * status reply, see PrintResponse).
 */
public class TileFetcher {
    public static final int PORT = 8609;
    public int timeoutMs = 1000;

    /** The device ID text, or null when the printer does not answer. */
    public String requestText(String address) {
        byte[] data = exchange(address, 0x10, new byte[0]);
        return data == null ? null : new String(data, java.nio.charset.StandardCharsets.US_ASCII);
    }

    /** The printer's capabilities, or null when it does not answer. */
    public PrinterCapabilities requestInfo(String address) {
        byte[] data = exchange(address, 0x11, new byte[0]);
        return data == null || data.length < 148 ? null : new PrinterCapabilities(data);
    }

    /** A status reply for the request, or null when the printer does not answer. */
    public PrintResponse requestStatus(String address, int opcode, byte[] data, int length) {
        byte[] reply = exchange(address, opcode, Arrays.copyOf(data, length));
        return reply == null ? null : new PrintResponse(reply, reply.length);
    }

    /** Sends one request and returns the reply's data, or null on timeout or a foreign reply. */
    public byte[] exchange(String address, int opcode, byte[] data) {
        byte[] packet = new byte[16 + data.length];
        packet[0] = 'C';
        packet[1] = 'P';
        packet[2] = 'N';
        packet[3] = 'P';
        packet[4] = (byte) opcode;
        packet[5] = 0x01;
        for (int i = 0; i < 4; i++) {
            packet[12 + i] = (byte) (data.length >>> (24 - 8 * i));
        }
        System.arraycopy(data, 0, packet, 16, data.length);
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(timeoutMs);
            socket.send(new DatagramPacket(packet, packet.length, InetAddress.getByName(address), PORT));
            byte[] buffer = new byte[65536];
            DatagramPacket reply = new DatagramPacket(buffer, buffer.length);
            socket.receive(reply);
            int count = reply.getLength();
            if (count < 16 || buffer[0] != 'C' || buffer[1] != 'P' || buffer[2] != 'N' || buffer[3] != 'P'
                    || (buffer[4] & 0xff) != (opcode | 0x80)) {
                return null;
            }
            int length = ((buffer[12] & 0xff) << 24) | ((buffer[13] & 0xff) << 16) | ((buffer[14] & 0xff) << 8) | (buffer[15] & 0xff);
            if (length < 0 || 16 + length > count) {
                return null;
            }
            return Arrays.copyOfRange(buffer, 16, 16 + length);
        } catch (IOException e) {
            return null;
        }
    }
}
