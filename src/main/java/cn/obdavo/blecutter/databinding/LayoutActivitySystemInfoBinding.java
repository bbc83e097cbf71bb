/*
 * Holds final references to the system info screen's button and its thirteen value texts, along
 * with the view model and theme variables. The subclass supplies every view through the
 * constructor, which passes the local field count to ViewDataBinding and then stores each view
 * once. Nothing here sets text or colours.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;

/**
 * Views of the system info screen: the button and the thirteen value texts. rightLabelN is the
 * value shown beside the Impl's leftLabelN.
 */
public abstract class LayoutActivitySystemInfoBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton buttonFirst;
    @NonNull
    public final TextView rightLabel1;
    @NonNull
    public final TextView rightLabel10;
    @NonNull
    public final TextView rightLabel12;
    @NonNull
    public final TextView rightLabel13;
    @NonNull
    public final TextView rightLabel2;
    @NonNull
    public final TextView rightLabel3;
    @NonNull
    public final TextView rightLabel4;
    @NonNull
    public final TextView rightLabel5;
    @NonNull
    public final TextView rightLabel6;
    @NonNull
    public final TextView rightLabel7;
    @NonNull
    public final TextView rightLabel8;
    @NonNull
    public final TextView rightLabel9;
    @NonNull
    public final TextView rightLabel11;

    @Bindable
    public SharedDataViewModel mViewModel;

    /**
     * On this screen the theme variable is named mAppTheme, not mTheme as in the print and image
     * editor bindings.
     */
    @Bindable
    public AppThemeBean mAppTheme;

    /**
     * The arguments come in the Impl's order: the button, then the values of rows 1, 10, 12, 13, 2
     * to 9 and 11.
     */
    public LayoutActivitySystemInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton buttonFirst
        , TextView rightLabel1
        , TextView rightLabel10
        , TextView rightLabel12
        , TextView rightLabel13
        , TextView rightLabel2
        , TextView rightLabel3
        , TextView rightLabel4
        , TextView rightLabel5
        , TextView rightLabel6
        , TextView rightLabel7
        , TextView rightLabel8
        , TextView rightLabel9
        , TextView rightLabel11
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Fields are matched by parameter name, not by position, so the mixed row order matters
        // only to the caller that builds the argument list.
        this.buttonFirst = buttonFirst;
        this.rightLabel1 = rightLabel1;
        this.rightLabel10 = rightLabel10;
        this.rightLabel12 = rightLabel12;
        this.rightLabel13 = rightLabel13;
        this.rightLabel2 = rightLabel2;
        this.rightLabel3 = rightLabel3;
        this.rightLabel4 = rightLabel4;
        this.rightLabel5 = rightLabel5;
        this.rightLabel6 = rightLabel6;
        this.rightLabel7 = rightLabel7;
        this.rightLabel8 = rightLabel8;
        this.rightLabel9 = rightLabel9;
        this.rightLabel11 = rightLabel11;
    }
}
