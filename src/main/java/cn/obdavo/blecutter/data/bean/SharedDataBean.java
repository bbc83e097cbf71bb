package cn.obdavo.blecutter.data.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * Device number, used and remaining cuts and cut mode shown in the headers. The numbers passed to
 * notifyPropertyChanged are the BR ids of DataBinderMapperImpl (balaqty 1, cutType 53, devNo 61,
 * useqty 181).
 */
public class SharedDataBean extends BaseObservable {
    private String devNo;
    private long useqty;
    private long balaqty;
    private int cutType;

    public SharedDataBean(String devNo, long useqty, long balaqty, int cutType) {
        this.devNo = devNo;
        this.useqty = useqty;
        this.balaqty = balaqty;
        this.cutType = cutType;
    }

    @Bindable
    public String getDevNo() {
        return devNo;
    }

    public void setDevNo(String devNo) {
        this.devNo = devNo;
        notifyPropertyChanged(61);
    }

    @Bindable
    public long getUseqty() {
        return useqty;
    }

    public void setUseqty(long useqty) {
        this.useqty = useqty;
        notifyPropertyChanged(181);
    }

    @Bindable
    public long getBalaqty() {
        return balaqty;
    }

    public void setBalaqty(long balaqty) {
        this.balaqty = balaqty;
        notifyPropertyChanged(1);
    }

    @Bindable
    public int getCutType() {
        return cutType;
    }

    public void setCutType(int cutType) {
        this.cutType = cutType;
        notifyPropertyChanged(53);
    }
}
