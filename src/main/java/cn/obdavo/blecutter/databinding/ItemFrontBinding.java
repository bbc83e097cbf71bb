/*
 * Holds the two text views of one font row and the theme and font beans they show; the subclass
 * implements the setters and copies those beans into the views.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.bean.FrontsBean;

/**
 * One font in the font list: its name and its download state.
 */
public abstract class ItemFrontBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @Bindable
  public AppThemeBean mAppTheme;

  /**
   * Set through setFront, which also marks the row for rebinding; a direct write to the field does
   * not.
   */
  @Bindable
  public FrontsBean mFront;

  public ItemFrontBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView tvName
      , TextView tvStatus
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  public abstract void setAppTheme(@Nullable AppThemeBean appTheme);

  public abstract void setFront(@Nullable FrontsBean front);
}
