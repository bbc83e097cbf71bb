/*
 * Same outer shape as DataResponse but with the payload fixed to DeviceInfoBean, so Gson given
 * only this class token fills bussData as a DeviceInfoBean; SessionInterceptor parses login
 * replies into it. It is Serializable rather than Parcelable.
 */
package cn.obdavo.blecutter.data.net;

import cn.obdavo.blecutter.data.bean.DeviceInfoBean;

import java.io.Serializable;

public class LoginDataResponse implements Serializable {

    private String status;
    private int code;
    private DataResultResponse<DeviceInfoBean> data;

    private static final long serialVersionUID = 12121L;


    public int getCode() {
        return code;
    }

    public DataResultResponse<DeviceInfoBean> getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataResultResponse<DeviceInfoBean> data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }


}
