/*
 * Holds a dropdown row's CheckedTextView and a bindable AppThemeBean. setAppTheme is left to the
 * subclass, which turns the theme into the view's text colour.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;

public abstract class SpinnerEpsonDropdownItemBinding extends ViewDataBinding {
  // variables
  @Bindable public AppThemeBean mAppTheme;
  // views
  @NonNull
  public final CheckedTextView checkedTextView;
  /**
   * The local field count is passed to ViewDataBinding, which uses it to size the observable slots
   * the subclass registers.
   */
  public SpinnerEpsonDropdownItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
       CheckedTextView checkedTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkedTextView = checkedTextView;
  }
  public abstract void setAppTheme(@Nullable AppThemeBean s);
}
