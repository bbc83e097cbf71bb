// Stand-in for the HPRT CP4 printer SDK's CP4Helper (com.hprt.cp4lib, a vendor SDK not served by
// any registry): set-up, connection to a printer at "host" or "host:port" (TCP, port 9100 by
// default), printing bytes and reading the print status. The wire is the stand-in printer's
// (standin.hprt.Cp4PrinterStandIn): 'I' asks the name, 'P' + 4-byte length + data prints, 'S' asks
// the status (answer: status byte, 2-byte length, error text).
package com.hprt.cp4lib;

import android.content.Context;

import com.hprt.cp4lib.data.ErrStatus;
import com.hprt.cp4lib.data.ResultData;
import com.hprt.cp4lib.exception.CustomerCodeException;
import com.hprt.cp4lib.listener.AuthorizationListener;
import com.hprt.cp4lib.listener.ConnectListener;
import com.hprt.cp4lib.listener.PrintListener;
import com.hprt.cp4lib.listener.ResultListener;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class CP4Helper {
    public static final CP4Helper INSTANCE = new CP4Helper();
    public static final int PORT = 9100;

    Context context;
    private Socket socket;
    private DataInputStream in;
    private DataOutputStream out;
    private ConnectListener connectListener;
    private ResultListener resultListener;
    private AuthorizationListener authorizationListener;
    private PrintListener printListener;

    /** Keeps the application context for the SDK's later calls. */
    public static void init(Context context) {
        INSTANCE.context = context.getApplicationContext();
    }

    public void setResultListener(ResultListener listener) {
        resultListener = listener;
    }

    public void setConnectListener(ConnectListener listener) {
        connectListener = listener;
    }

    public void setAuthorizationListener(AuthorizationListener listener) {
        authorizationListener = listener;
    }

    public void setPrintListener(PrintListener listener) {
        printListener = listener;
    }

    public synchronized boolean isConnect() {
        return socket != null && socket.isConnected() && !socket.isClosed();
    }

    /** Connects (blocking); the connect listener hears the outcome. */
    public boolean connectPrinter(String addr, ConnectListener connectListener, ResultListener resultListener) throws CustomerCodeException {
        this.connectListener = connectListener;
        this.resultListener = resultListener;
        try {
            Socket s = open(addr, 3000);
            synchronized (this) {
                disconnect();
                socket = s;
                in = new DataInputStream(s.getInputStream());
                out = new DataOutputStream(s.getOutputStream());
            }
        } catch (IOException e) {
            if (connectListener != null) connectListener.onConnectFail(e);
            return false;
        }
        if (connectListener != null) connectListener.onConnectSuccess();
        return true;
    }

    public synchronized void disconnect() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
        socket = null;
    }

    /** Sends the data to print; true when the printer took it. */
    public boolean print(byte[] data) {
        try {
            synchronized (this) {
                if (!isConnect()) return false;
                out.writeByte('P');
                out.writeInt(data.length);
                out.write(data);
                out.flush();
                return in.readByte() == 'A' && in.readByte() == 1;
            }
        } catch (IOException e) {
            lost();
            return false;
        }
    }

    /** Reads the print status; the print listener (and, on an error, the result listener) hear it. */
    public void getDevStatus() {
        int status;
        String error;
        try {
            synchronized (this) {
                if (!isConnect()) return;
                out.writeByte('S');
                out.flush();
                status = in.readUnsignedByte();
                byte[] text = new byte[in.readUnsignedShort()];
                in.readFully(text);
                error = new String(text, StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            lost();
            return;
        }
        if (!error.isEmpty() && resultListener != null) {
            ArrayList<ErrStatus> errors = new ArrayList<>();
            errors.add(new ErrStatus(error));
            resultListener.onResult(new ResultData(-61, errors));
        }
        if (printListener != null) printListener.onPrintStatus(status);
    }

    /** The printer at addr ("host" or "host:port"), or null when none answers within timeoutMs. */
    public CP4Printer queryPrinter(String addr, int timeoutMs) {
        try (Socket s = open(addr, timeoutMs)) {
            s.setSoTimeout(timeoutMs);
            DataOutputStream o = new DataOutputStream(s.getOutputStream());
            DataInputStream i = new DataInputStream(s.getInputStream());
            o.writeByte('I');
            o.flush();
            byte[] name = new byte[i.readUnsignedShort()];
            i.readFully(name);
            byte[] mac = new byte[i.readUnsignedShort()];
            i.readFully(mac);
            CP4Printer printer = new CP4Printer(new String(name, StandardCharsets.UTF_8), addr);
            printer.mac = new String(mac, StandardCharsets.UTF_8);
            return printer;
        } catch (IOException e) {
            return null;
        }
    }

    private static Socket open(String addr, int timeoutMs) throws IOException {
        String host = addr;
        int port = PORT;
        int colon = addr.lastIndexOf(':');
        if (colon > 0) {
            host = addr.substring(0, colon);
            port = Integer.parseInt(addr.substring(colon + 1));
        }
        Socket s = new Socket();
        s.connect(new InetSocketAddress(host, port), timeoutMs);
        return s;
    }

    private void lost() {
        disconnect();
        if (connectListener != null) connectListener.onLost();
    }
}
