/*
 * Holds the newest app and firmware release; the fields are private with getters only, so they can
 * only be filled by reflection, for example by a JSON mapper.
 */
package cn.obdavo.blecutter.data.bean;

/**
 * Latest app and firmware (api/ver01/app_upgrade).
 */
public class AppUpdateBean {
    /**
     * An int, whereas binVersion is a String.
     */
    private int appVersion;
    private String appVersionName;
    private String appContent;
    private String appFilePath;
    private String binVersion;
    private String binFilePath;
    private String binFileMd5;

    public int getAppVersion() {
        return appVersion;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public String getAppContent() {
        return appContent;
    }

    public String getAppFilePath() {
        return appFilePath;
    }

    public String getBinVersion() {
        return binVersion;
    }

    public String getBinFilePath() {
        return binFilePath;
    }

    public String getBinFileMd5() {
        return binFileMd5;
    }
}
