/*
 * Holds the views and the two bound variables for a category tile that is styled by a theme and
 * marked by a lock state. Only setAppTheme is declared here. The type-item setter exists only on
 * the subclass, so code holding this base type must set the item through setVariable.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean;

public abstract class ItemMainTypeBinding extends ViewDataBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @Bindable
  public AppThemeBean mAppTheme;

  @Bindable
  public TypeItemBean mTypeItem;

  public ItemMainTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View rootView, ImageView iconImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  public abstract void setAppTheme(@Nullable AppThemeBean appTheme);
}
