/*
 * Inner part of a server reply: the server's timestamp, a typed payload in bussData, a result code
 * and an error message, each held with plain getters and setters.
 */
package cn.obdavo.blecutter.data.net;

import java.io.Serializable;

public class DataResultResponse<T>  implements Serializable {

    /**
     * A fixed UID keeps Java serialization of this class stable while its fields stay compatible.
     */
    private static final long serialVersionUID = 12121L;

    private long sysDt;//数据返回时间

    private T bussData;//代表返回的实体类

    private int resultCode;//返回码
    private String errMsg;

    public T getBussData() {
        return bussData;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public int getResultCode() {
        return resultCode;
    }

    public long getSysDt() {
        return sysDt;
    }

    public void setBussData(T bussData) {
        this.bussData = bussData;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setSysDt(long sysDt) {
        this.sysDt = sysDt;
    }

}
