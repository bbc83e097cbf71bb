/*
 * Holds the three path fields and their three buttons as final view references, plus the view
 * model and theme variables. The concrete binding passes the views through the constructor in the
 * declared order and implements the two setters.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;
import cn.obdavo.blecutter.view.TextChangedEditText;

/**
 * Binds the upgrade screen: firmware, app package and local package paths, each with its own
 * button, and the included top bar.
 */
public abstract class LayoutActivityCustomUpgradeBinding extends ViewDataBinding {
  /**
   * Each button sits in the mapping slot right after its path field, for example the firmware path
   * at 2 and its button at 3.
   */
  @NonNull
  public final AppCompatButton btApk;

  @NonNull
  public final AppCompatButton btFirmware;

  @NonNull
  public final AppCompatButton btLocalApk;

  /**
   * The path fields are found by id only; no theme value is bound to them.
   */
  @NonNull
  public final TextChangedEditText etApk;

  @NonNull
  public final TextChangedEditText etFirmware;

  @NonNull
  public final TextChangedEditText etLocalApk;

  @Bindable
  public SharedDataViewModel mViewModel;

  @Bindable
  public AppThemeBean mTheme;

  /**
   * Arguments are assigned by position, so swapping two views of the same type in a subclass call
   * would bind them to the wrong fields.
   */
  public LayoutActivityCustomUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount
      , AppCompatButton btApk
      , AppCompatButton btFirmware
      , AppCompatButton btLocalApk
      , TextChangedEditText etApk
      , TextChangedEditText etFirmware
      , TextChangedEditText etLocalApk
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btApk = btApk;
    this.btFirmware = btFirmware;
    this.btLocalApk = btLocalApk;
    this.etApk = etApk;
    this.etFirmware = etFirmware;
    this.etLocalApk = etLocalApk;
  }

  public abstract void setViewModel(@Nullable SharedDataViewModel viewModel);

  public abstract void setTheme(@Nullable AppThemeBean theme);
}
