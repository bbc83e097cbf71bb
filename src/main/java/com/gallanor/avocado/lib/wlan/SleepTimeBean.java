package com.gallanor.avocado.lib.wlan;

/** The printer's sleep time property (minutes). */
public class SleepTimeBean {
    private int off_interval;

    public int getOff_interval() {
        return off_interval;
    }

    public void setOff_interval(int off_interval) {
        this.off_interval = off_interval;
    }
}
