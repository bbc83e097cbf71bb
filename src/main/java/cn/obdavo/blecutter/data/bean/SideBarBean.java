/*
 * One side-bar letter whose selected state is observable; the letter itself is fixed after
 * construction because it has no setter.
 */
package cn.obdavo.blecutter.data.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * One letter of the brand side bar. BR ids: firstChar 83, select 140.
 */
public class SideBarBean extends BaseObservable {
    private String firstChar;
    private boolean select;

    public SideBarBean(String firstChar, boolean select) {
        this.firstChar = firstChar;
        this.select = select;
    }

    @Bindable
    public String getFirstChar() {
        return firstChar;
    }

    @Bindable
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        // Notifies even when the value is unchanged, so bound views rebind on every call.
        this.select = select;
        notifyPropertyChanged(140);
    }
}
