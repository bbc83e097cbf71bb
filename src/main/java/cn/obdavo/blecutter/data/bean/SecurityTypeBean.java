package cn.obdavo.blecutter.data.bean;

/**
 * A Wi-Fi security type offered to the printer: its code and name.
 */
public class SecurityTypeBean {
    private final int type;
    private final String name;

    public SecurityTypeBean(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    /** Shown in the picker. */
    @Override
    public String toString() {
        return name;
    }
}
