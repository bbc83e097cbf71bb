/*
 * Declares typed references to the print help dialog's title, help text and two buttons, plus an
 * mTheme variable that an implementing class sets through setTheme.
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

/**
 * Views of the print help dialog: title, help text and cancel/confirm buttons.
 */
public abstract class DialogPrintHelpBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvTitle;

  /**
   * Theme for the dialog; holds null until setTheme is called.
   */
  @Bindable
  public AppThemeBean mTheme;

  public DialogPrintHelpBinding(Object _bindingComponent, View _root, int _localFieldCount
      , AppCompatButton btnCancel
      , AppCompatButton btnConfirm
      , TextView tvHelp
      , TextView tvTitle
      ) {
    // The superclass receives the local field count before the four view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvHelp = tvHelp;
    this.tvTitle = tvTitle;
  }

  public abstract void setTheme(@Nullable AppThemeBean theme);
}
