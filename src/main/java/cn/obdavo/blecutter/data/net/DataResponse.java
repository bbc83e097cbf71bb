/*
 * Outer envelope of a server reply: a status string, a numeric code and a nested
 * DataResultResponse holding the payload. Getters and setters let Gson or callers fill it, and
 * Parcelable lets it pass between Android components.
 */
package cn.obdavo.blecutter.data.net;

import android.os.Parcel;
import android.os.Parcelable;

class DataResponse<T> implements Parcelable {

    private String status;
    private int code;
    private DataResultResponse<T> data;

    /**
     * Reads the fields in the same order writeToParcel writes them, status then code; data is not
     * written to the parcel, so it stays null here.
     */
    public DataResponse(Parcel in) {
        status = in.readString();
        code = in.readInt();
    }

    public static final Creator<DataResponse> CREATOR = new Creator<DataResponse>() {
        @Override
        public DataResponse createFromParcel(Parcel in) {
            return new DataResponse(in);
        }

        @Override
        public DataResponse[] newArray(int size) {
            return new DataResponse[size];
        }
    };

    public int getCode() {
        return code;
    }

    public DataResultResponse<T> getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataResultResponse<T> data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeInt(code);
    }
}
