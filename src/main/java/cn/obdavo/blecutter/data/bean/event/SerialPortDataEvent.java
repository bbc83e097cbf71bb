package cn.obdavo.blecutter.data.bean.event;

/**
 * A line received from the cutter.
 */
public class SerialPortDataEvent {
    private final String data;

    public SerialPortDataEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
