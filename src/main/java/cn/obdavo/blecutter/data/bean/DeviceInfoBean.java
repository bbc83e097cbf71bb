/*
 * Holds the device account as the server reports it. Most fields are private with getters only.
 * voiceTotalCount, voiceUseCount, themeId and themeVersion are public and have no getters. The
 * flags from categoryShow to cutBeforeCheck have neither public access nor getters here.
 */
package cn.obdavo.blecutter.data.bean;

/**
 * The device's account as the server sends it (login, api/ver01/find_user_detail, and the answers
 * of recharge_code / voice_code). FileDownloader copies it into the settings; the show flags
 * (categoryShow ... cutBeforeCheck) are copied under their own names.
 */
public class DeviceInfoBean {
    private String devNo;
    private String sessionId;
    /** "0" = valid device */
    private String enable;
    /** -4 = recharge code accepted */
    private int state;
    private String pgMsg;
    private long cutTotalCount;
    private long cutUseCount;
    public long voiceTotalCount;
    public long voiceUseCount;
    private String themeUrl;
    public String themeId;
    public String themeVersion;
    /** 1 = counted cuts, 0 = cuts until cutEndTime */
    private int cutType;
    private long cutEndTime;
    /**
     * An int here, while TypeItemBean.minWidth is a String, so comparing the two needs a parse
     * first.
     */
    private int maxWidth;
    /**
     * An int flag despite its name, so callers compare it with a number rather than treat it as a
     * boolean.
     */
    private int isNetSpeech;
    private int offCutMax;
    private String secondAgentId;
    private String region;
    /**
     * Kept as a String; nothing in this class parses or compares it.
     */
    private String dataVersion;
    private String userName;
    private String userMobile;
    private String userEmail;
    /**
     * These eight String flags have no getters in this class, so any code that reads them by name
     * depends on reflection and on the field names staying as they are.
     */
    private String categoryShow;
    private String cutCountShow;
    private String monthlyShow;
    private String feedbackShow;
    private String userInfoShow;
    private String rechargeOrScan;
    private String appSetting;
    private String cutBeforeCheck;

    public String getDevNo() {
        return devNo;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getEnable() {
        return enable;
    }

    public int getState() {
        return state;
    }

    public String getPgMsg() {
        return pgMsg;
    }

    public long getCutTotalCount() {
        return cutTotalCount;
    }

    public long getCutUseCount() {
        return cutUseCount;
    }

    public String getThemeUrl() {
        return themeUrl;
    }

    public int getCutType() {
        return cutType;
    }

    public long getCutEndTime() {
        return cutEndTime;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getIsNetSpeech() {
        return isNetSpeech;
    }

    public int getOffCutMax() {
        return offCutMax;
    }

    public String getSecondAgentId() {
        return secondAgentId;
    }

    public String getRegion() {
        return region;
    }

    public String getDataVersion() {
        return dataVersion;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getUserEmail() {
        return userEmail;
    }
}
