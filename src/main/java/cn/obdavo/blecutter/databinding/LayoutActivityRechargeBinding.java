/*
 * Declares the recharge screen's binding type. It holds final references to the views the subclass
 * locates, plus bindable fields for a visibility flag, the shared view model, a theme bean and a
 * list of recharge records. The constructor only stores the views after the superclass call. All
 * binding logic lives in the subclass, which must implement the two abstract setters.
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

public abstract class LayoutActivityRechargeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnAction;

  @NonNull
  public final View centerView;

  @NonNull
  public final TextChangedEditText etAmount;

  @NonNull
  public final ImageView ivRechargeQrCode;

  @NonNull
  public final LinearLayout lyLeft;

  @NonNull
  public final LinearLayout lyRight;

  @NonNull
  public final RecyclerView rvRecords;

  @NonNull
  public final RelativeLayout rlVisible;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvUseQty;

  /**
   * Holds the last value given to setVisibleFlag; the subclass treats null as false when it
   * computes visibility.
   */
  @Bindable
  public Boolean mVisibleFlag;

  @Bindable
  public SharedDataViewModel mViewModel;

  @Bindable
  public AppThemeBean mAppTheme;

  @Bindable
  public List<RechargesRecordBean> mRechargesRecords;

  /**
   * _localFieldCount is the number of observed local fields the superclass reserves; the subclass
   * passes 3.
   */
  public LayoutActivityRechargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnAction, View centerView,
      TextChangedEditText etAmount, ImageView ivRechargeQrCode, LinearLayout lyLeft,
      LinearLayout lyRight, RecyclerView rvRecords, RelativeLayout rlVisible, TextView tvBalance,
      TextView tvUseQty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.centerView = centerView;
    this.etAmount = etAmount;
    this.ivRechargeQrCode = ivRechargeQrCode;
    this.lyLeft = lyLeft;
    this.lyRight = lyRight;
    this.rvRecords = rvRecords;
    this.rlVisible = rlVisible;
    this.tvBalance = tvBalance;
    this.tvUseQty = tvUseQty;
  }

  public abstract void setVisibleFlag(@Nullable Boolean visibleFlag);

  /**
   * Returns the stored view model, which is null until one is set.
   */
  @Nullable
  public SharedDataViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The subclass stores the list and marks only the records view for rebinding.
   */
  public abstract void setRechargesRecords(@Nullable List<RechargesRecordBean> rechargesRecords);
}
