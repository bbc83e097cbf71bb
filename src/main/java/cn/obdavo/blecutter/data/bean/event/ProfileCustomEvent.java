package cn.obdavo.blecutter.data.bean.event;

/**
 * Editor action for ProfileCustomActivity: mode picks the action, sate its direction or
 * adjust mode, fValue its amount.
 */
public class ProfileCustomEvent {
    private final int mode;
    private final int sate;
    private final float fValue;

    public ProfileCustomEvent(int mode, int sate, float fValue) {
        this.mode = mode;
        this.sate = sate;
        this.fValue = fValue;
    }

    public int getMode() {
        return mode;
    }

    public int getSate() {
        return sate;
    }

    public float getfValue() {
        return fValue;
    }
}
