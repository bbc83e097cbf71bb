/*
 * Holds the picker dialog's views as final fields, which the constructor sets once from the views
 * a subclass passes in, plus the theme variable that setAppTheme stores. A subclass finds the
 * views in the layout and decides how the theme reaches them; this class only declares them.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.obdavo.blecutter.data.bean.AppThemeBean;

/**
 * Views of the cutter picker dialog: title, help button, device list, search and close buttons.
 */
public abstract class DialogBuletoothsBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageButton ibHelp;
    @NonNull
    public final RecyclerView rvItem;
    @NonNull
    public final Button btRefresh;
    @NonNull
    public final Button btClose;
    /**
     * Null until setAppTheme runs; a subclass reads it when it binds the views.
     */
    @Bindable
    public AppThemeBean mAppTheme;

    public DialogBuletoothsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, ImageButton ibHelp, RecyclerView rvItem, Button btRefresh, Button btClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.ibHelp = ibHelp;
        this.rvItem = rvItem;
        this.btRefresh = btRefresh;
        this.btClose = btClose;
    }

    /**
     * A subclass should store the theme in mAppTheme and schedule a rebind.
     */
    public abstract void setAppTheme(@Nullable AppThemeBean appTheme);
}
