/*
 * Holds one notice's title and body in both languages; callers pick which pair to show, and
 * nothing here falls back when one language is null.
 */
package cn.obdavo.blecutter.data.bean;

/**
 * A notice (api/ver01/user_notices) in Chinese and English.
 */
public class NoticesBean {
    private String nameCn;
    private String nameEn;
    private String contentCn;
    private String contentEn;

    public String getNameCn() {
        return nameCn;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getContentCn() {
        return contentCn;
    }

    public String getContentEn() {
        return contentEn;
    }
}
