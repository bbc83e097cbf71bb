/*
 * Declares the speech recharge screen binding as an abstract ViewDataBinding. Ten views, among
 * them a TextChangedEditText, a recycler, a button and a small view named vDot, are fixed by the
 * constructor. The shared data view model, the theme and the recharge record list are public
 * bindable fields. The only abstract setter takes a list of RechargesRecordBean, so a concrete
 * subclass decides how that list is stored and shown.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.bean.RechargesRecordBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;
import cn.obdavo.blecutter.view.TextChangedEditText;

import java.util.List;

public abstract class LayoutActivitySpeechRechargeBinding extends ViewDataBinding {
    @Bindable
    public SharedDataViewModel mSharedData;
    @NonNull
    public final AppCompatButton showTimeBut;
    @NonNull
    public final View vDot;
    @NonNull
    public final TextChangedEditText showTimeEdit;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout rechargeView;
    @NonNull
    public final LinearLayout contentLayout;
    @Bindable
    public AppThemeBean mTheme;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView secondTextView;
    @Bindable
    public List<RechargesRecordBean> mRechargesList;

    /**
     * Each view is stored as a final field in parameter order; _localFieldCount passes straight to
     * ViewDataBinding.
     */
    public LayoutActivitySpeechRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton showTimeBut, View vDot,
        TextChangedEditText showTimeEdit, ImageView imageView, LinearLayout rechargeView, LinearLayout contentLayout,
        RecyclerView recyclerView, RelativeLayout relativeLayout, TextView textView, TextView secondTextView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.showTimeBut = showTimeBut;
        this.vDot = vDot;
        this.showTimeEdit = showTimeEdit;
        this.imageView = imageView;
        this.rechargeView = rechargeView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.relativeLayout = relativeLayout;
        this.textView = textView;
        this.secondTextView = secondTextView;
    }

    /**
     * This is the only abstract setter declared here. Through this base type, mSharedData and
     * mTheme can be assigned as plain public fields or through setVariable.
     */
    public abstract void setRecords(@Nullable List<RechargesRecordBean> records);
}
