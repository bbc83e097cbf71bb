package cn.obdavo.blecutter.data.bean;

/**
 * A theme package (api/ver01/user_themes).
 */
public class ThemeBean {
    public String themeId;
    public String themeVersion;
    public String themeUrl;
}
