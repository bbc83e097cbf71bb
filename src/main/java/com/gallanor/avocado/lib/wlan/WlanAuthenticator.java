/*
 * Runs the Wi-Fi provisioning exchange with one BLE printer as a chain of callbacks begun by
 * start(). A successful notify subscription triggers the authentication write. Each notification
 * is dispatched by its first byte, and an accepted authentication triggers the credentials write.
 * Results go to the WlanDeviceListener. Both writes go through write, which reports a failed
 * authentication write as onAuthenticated(false).
 */
package com.gallanor.avocado.lib.wlan;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Gives a BLE-connected printer its Wi-Fi credentials. It listens on the printer's notify
 * characteristic, writes an authentication request (0x01), and once the printer answers 0x81 with
 * 0 (accepted) writes the credentials (0x02, SSID length, SSID, password length, password). The
 * printer then reports 0x82 followed by its Wi-Fi result (1 joining, 2 joined + 4 IPv4 bytes,
 * 4 failed).
 */
public class WlanAuthenticator {
    /**
     * start enables notifications on NOTIFY before anything is written to WRITE, so the reply to
     * the first write can be received.
     */
    public static final String SERVICE = "0000ff00-0000-1000-8000-00805f9b34fb";
    public static final String WRITE = "0000ff01-0000-1000-8000-00805f9b34fb";
    public static final String NOTIFY = "0000ff02-0000-1000-8000-00805f9b34fb";

    public final BleDevice device;
    public final String ssid;
    public final String password;
    public final WlanDeviceListener listener;

    public WlanAuthenticator(BleDevice device, String ssid, String password, WlanDeviceListener listener) {
        this.device = device;
        this.ssid = ssid;
        this.password = password;
        this.listener = listener;
    }

    public void start() {
        BleManager.getInstance().notify(device, SERVICE, NOTIFY, new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
                write(new byte[]{0x01}, null);
            }

            @Override
            public void onNotifyFailure(BleException exception) {
                listener.onAuthenticated(false);
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                // Notifications shorter than two bytes carry no status byte and are dropped.
                if (data == null || data.length < 2) return;
                if ((data[0] & 0xff) == 0x81) {
                    // Only status byte 0 counts as accepted.
                    boolean ok = data[1] == 0;
                    listener.onAuthenticated(ok);
                    if (ok) write(credentials(), success -> listener.onSendInfo(success));
                } else if ((data[0] & 0xff) == 0x82) {
                    // Success means status 2 (joined). The listener gets the bytes from the status
                    // onward, e.g. {2, a, b, c, d} carrying the IPv4 address.
                    listener.onDeviceConnectWlan(data[1] == 2, Arrays.copyOfRange(data, 1, data.length));
                }
            }
        });
    }

    /**
     * Each length goes out as a single byte before its UTF-8 bytes. Example: SSID "ab" and
     * password "xyz" give 02 02 61 62 03 78 79 7A.
     */
    private byte[] credentials() {
        byte[] s = ssid.getBytes(StandardCharsets.UTF_8);
        byte[] p = password.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x02);
        out.write(s.length);
        out.write(s, 0, s.length);
        out.write(p.length);
        out.write(p, 0, p.length);
        return out.toByteArray();
    }

    private interface Written {
        void done(boolean success);
    }

    /**
     * Writes to the WRITE characteristic. With no callback, as for the authentication request, a
     * failed write is reported as a failed authentication.
     */
    private void write(byte[] data, Written written) {
        BleManager.getInstance().write(device, SERVICE, WRITE, data, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                if (written != null) written.done(true);
            }

            @Override
            public void onWriteFailure(BleException exception) {
                if (written != null) written.done(false);
                else listener.onAuthenticated(false);
            }
        });
    }
}
