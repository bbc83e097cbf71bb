/*
 * Declares a binding type holding four view references, a BaselineLayout and three buttons, and
 * two bindable variables for a shared view model and a theme bean. It declares no setters or
 * binding logic; the constructor only stores the views after the superclass call.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;

import com.google.android.material.internal.BaselineLayout;

public abstract class LayoutActivityRestartShutdownBinding extends ViewDataBinding {
  @NonNull
  public final BaselineLayout baselineLayout;

  @NonNull
  public final AppCompatButton btnRestart;

  @NonNull
  public final AppCompatButton btnShutdown;

  @NonNull
  public final AppCompatButton btnCancel;

  /**
   * Unlike the other binding bases, these bindable fields have no m prefix.
   */
  @Bindable
  public SharedDataViewModel viewModel;

  @Bindable
  public AppThemeBean appTheme;

  /**
   * Stores each view after the superclass receives the component, root and local field count.
   */
  public LayoutActivityRestartShutdownBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BaselineLayout baselineLayout, AppCompatButton btnRestart,
      AppCompatButton btnShutdown, AppCompatButton btnCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baselineLayout = baselineLayout;
    this.btnRestart = btnRestart;
    this.btnShutdown = btnShutdown;
    this.btnCancel = btnCancel;
  }
}
