/*
 * Declares the abstract data binding for an ad dialog layout: it holds the banner and close button
 * views and a bindable theme, and leaves setTheme to a subclass that reacts to theme changes.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;

import com.youth.banner.Banner;

public abstract class LayoutDialogAdBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageButton closeButton;

  @Bindable
  public AppThemeBean mTheme;

  public LayoutDialogAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ImageButton closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.closeButton = closeButton;
  }

  public abstract void setTheme(@Nullable AppThemeBean theme);
}
