package cn.obdavo.blecutter.data.bean.event;

/**
 * An EventBus message: an event name (e.g. "CONNECT_SUC", "back", "Scan") with optional data.
 */
public class MessageEvent<T> {
    private final String event;
    private final T data;

    public MessageEvent(String event) {
        this(event, null);
    }

    public MessageEvent(String event, T data) {
        this.event = event;
        this.data = data;
    }

    public String getEvent() {
        return event;
    }

    public T getData() {
        return data;
    }
}
