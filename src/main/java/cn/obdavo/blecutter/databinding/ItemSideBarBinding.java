/*
 * Abstract base for a sidebar item binding. It holds the one label view and the bindable theme and
 * sidebar variables, and the subclass supplies the view and implements the setters.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.bean.SideBarBean;

public abstract class ItemSideBarBinding extends ViewDataBinding {
    @NonNull
    public final TextView label;
    @Bindable
    public AppThemeBean mAppTheme;
    @Bindable
    public SideBarBean mSideBar;

    /**
     * The subclass passes 2 as _localFieldCount, one slot each for the theme and the sidebar bean.
     */
    public ItemSideBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }
    public abstract void setAppTheme(@Nullable AppThemeBean appTheme);
}
