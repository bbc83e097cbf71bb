/*
 * Abstract binding for a sheet size row. It holds the size and delete texts, plus the bindable
 * theme that the generated subclass applies to the row.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;

/**
 * One sheet size row: the size text and a delete label for the swipe menu.
 */
public abstract class ItemEditMaterialSizeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSize;

  /**
   * Gives the row its background and the size text its colour. The delete text is not styled from
   * it.
   */
  @Bindable
  public AppThemeBean mAppTheme;

  public ItemEditMaterialSizeBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView tvDelete
      , TextView tvSize
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDelete = tvDelete;
    this.tvSize = tvSize;
  }

  public abstract void setAppTheme(@Nullable AppThemeBean appTheme);
}
