/*
 * Holds an immutable icon, title and type, with one observable field, isNew, that bound views
 * refresh on.
 */
package cn.obdavo.blecutter.data.bean;

import android.graphics.drawable.Drawable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * One row of the settings menu; type picks the screen it opens. BR id of isNew: 98.
 */
public class SetBean extends BaseObservable {
    private final Drawable icon;
    private final String title;
    private final int type;
    private String isNew;

    public SetBean(Drawable icon, String title, int type) {
        this.icon = icon;
        this.title = title;
        this.type = type;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    @Bindable
    public String getIsNew() {
        return isNew;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
        // The hard-coded id must equal the generated BR constant for isNew; if the two drift
        // apart, bound views stop updating when this setter is called.
        notifyPropertyChanged(98);
    }
}
