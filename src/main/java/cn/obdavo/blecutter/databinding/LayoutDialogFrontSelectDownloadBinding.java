/*
 * Declares the views of the font download selection dialog (a confirm button, a list and a title)
 * together with two bindable variables: a theme bean and a list of FrontsBean items. The
 * constructor stores the view references, and setting either variable is left to a subclass
 * through the two abstract setters.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.bean.FrontsBean;

import java.util.List;

public abstract class LayoutDialogFrontSelectDownloadBinding extends ViewDataBinding {

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final RecyclerView frontList;

    @NonNull
    public final TextView titleView;

    @Bindable
    public AppThemeBean mBean;

    /**
     * Bindable field for the fronts list; setFronts takes a nullable list, so code reading this
     * field must allow for null.
     */
    @Bindable
    public List<FrontsBean> mFronts;

    public LayoutDialogFrontSelectDownloadBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button confirmButton, RecyclerView frontList, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.frontList = frontList;
        this.titleView = titleView;
    }

    public abstract void setFronts(@Nullable List<FrontsBean> fronts);

    public abstract void setBean(@Nullable AppThemeBean bean);
}
