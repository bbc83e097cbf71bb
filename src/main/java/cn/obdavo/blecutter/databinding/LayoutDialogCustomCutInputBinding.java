/*
 * Declares the abstract binding for a cut input dialog layout, holding a confirm button, an input
 * field, title and message text views and a bindable theme; the constructor only stores the views
 * a subclass passes in, and that subclass supplies setTheme.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;

public abstract class LayoutDialogCustomCutInputBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @Bindable
  public AppThemeBean mTheme;

  public LayoutDialogCustomCutInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button confirmButton, EditText inputEdit, TextView titleText,
      TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.inputEdit = inputEdit;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  public abstract void setTheme(@Nullable AppThemeBean theme);
}
