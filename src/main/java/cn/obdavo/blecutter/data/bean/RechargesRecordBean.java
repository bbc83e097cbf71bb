/*
 * One redeemed code, with useTime kept as an unparsed String and useNum as an int.
 */
package cn.obdavo.blecutter.data.bean;

/**
 * One used recharge code (api/ver01/user_recharges, api/ver02/user_voiceCodes).
 */
public class RechargesRecordBean {
    private String code;
    private String useTime;
    private int useNum;

    public String getCode() {
        return code;
    }

    public String getUseTime() {
        return useTime;
    }

    public int getUseNum() {
        return useNum;
    }
}
