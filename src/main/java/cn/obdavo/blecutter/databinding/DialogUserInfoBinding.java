/*
 * Declares the user info dialog's view references and its theme variable. The concrete binding
 * passes the views in through the constructor and implements setAppTheme, which stores the bean in
 * mAppTheme and restyles the views.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.view.TextChangedEditText;

/**
 * Views of the user info dialog: name, phone and e-mail inputs with cancel and submit buttons.
 */
public abstract class DialogUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final TextChangedEditText etInfoEmail;

  @NonNull
  public final TextChangedEditText etInfoName;

  @NonNull
  public final TextChangedEditText etInfoPhone;

  @NonNull
  public final TextView tvTitle;

  /**
   * Theme last handed to setAppTheme; it is null until one is set and is read when the bindings
   * run.
   */
  @Bindable
  public AppThemeBean mAppTheme;

  public DialogUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
      , AppCompatButton btnCancel
      , AppCompatButton btnSubmit
      , TextChangedEditText etInfoEmail
      , TextChangedEditText etInfoName
      , TextChangedEditText etInfoPhone
      , TextView tvTitle
      ) {
    // _localFieldCount is how many observable fields the base class tracks; the concrete binding
    // passes 1, for the theme.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.etInfoEmail = etInfoEmail;
    this.etInfoName = etInfoName;
    this.etInfoPhone = etInfoPhone;
    this.tvTitle = tvTitle;
  }

  public abstract void setAppTheme(@Nullable AppThemeBean appTheme);
}
