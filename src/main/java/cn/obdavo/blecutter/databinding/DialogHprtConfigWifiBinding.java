/*
 * Declares typed references to the Wi-Fi setup dialog's title, network name, security type,
 * password and confirm views, plus the theme variable the implementing class binds to them.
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
 * Views of the HPRT printer Wi-Fi setup dialog: network name, security type, password and confirm
 * button.
 */
public abstract class DialogHprtConfigWifiBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etSsid;

  @NonNull
  public final TextView tvSecurityType;

  @NonNull
  public final TextView tvTitle;

  /**
   * Theme currently bound; stays null until setAppTheme runs in the implementation, whose
   * executeBindings then reads it.
   */
  @Bindable
  public AppThemeBean mAppTheme;

  public DialogHprtConfigWifiBinding(Object _bindingComponent, View _root, int _localFieldCount
      , AppCompatButton btnConfirm
      , EditText etPassword
      , EditText etSsid
      , TextView tvSecurityType
      , TextView tvTitle
      ) {
    // The local field count is handed up first so the superclass can size its observer slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.etPassword = etPassword;
    this.etSsid = etSsid;
    this.tvSecurityType = tvSecurityType;
    this.tvTitle = tvTitle;
  }

  public abstract void setAppTheme(@Nullable AppThemeBean appTheme);
}
