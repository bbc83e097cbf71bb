/*
 * One product's cut total with both name forms; sumcnt is a String and needs parsing before any
 * arithmetic.
 */
package cn.obdavo.blecutter.data.bean;

/**
 * Cuts per product (api/ver01/user_report_products).
 */
public class PieDataBean {
    private String nameCn;
    private String nameEn;
    private String sumcnt;

    public String getNameCn() {
        return nameCn;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getSumcnt() {
        return sumcnt;
    }
}
