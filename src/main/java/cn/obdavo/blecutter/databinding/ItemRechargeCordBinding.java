/*
 * Holds the root layout and two bound variables, a theme and a recharge record, for a list row.
 * Only setAppTheme is declared here. The record setter exists only on the subclass, so callers
 * holding this base type set the record through setVariable.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.bean.RechargesRecordBean;

public abstract class ItemRechargeCordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @Bindable
  public AppThemeBean mAppTheme;

  @Bindable
  public RechargesRecordBean mRechargeRecord;

  public ItemRechargeCordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  public abstract void setAppTheme(@Nullable AppThemeBean appTheme);
}
