/*
 * Declares typed references to the Wi-Fi dialog's title, network name, password and confirm
 * button, with a theme variable named mTheme that the implementing class binds to them.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;

/**
 * Views of the J printer Wi-Fi setup dialog: network name, password and confirm button.
 */
public abstract class DialogJConfigWifiBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etSsid;

  @NonNull
  public final TextView tvTitle;

  /**
   * Theme set through setTheme; null until that call, and read on every rebind.
   */
  @Bindable
  public AppThemeBean mTheme;

  public DialogJConfigWifiBinding(Object _bindingComponent, View _root, int _localFieldCount
      , AppCompatButton btnConfirm
      , EditText etPassword
      , EditText etSsid
      , TextView tvTitle
      ) {
    // Observer slots are sized from the local field count here, before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.etPassword = etPassword;
    this.etSsid = etSsid;
    this.tvTitle = tvTitle;
  }

  public abstract void setTheme(@Nullable AppThemeBean theme);
}
