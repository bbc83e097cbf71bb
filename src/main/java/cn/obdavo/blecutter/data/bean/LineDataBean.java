/*
 * One day's total; both values stay Strings, so sumcnt must be parsed before any numeric use.
 */
package cn.obdavo.blecutter.data.bean;

/**
 * Cuts per day (api/ver01/user_report_days).
 */
public class LineDataBean {
    private String saledate;
    private String sumcnt;

    public String getSaledate() {
        return saledate;
    }

    public String getSumcnt() {
        return sumcnt;
    }
}
