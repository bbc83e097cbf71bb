/*
 * Holds typed references to the views of a dialog with a title, a hint, a custom edit field, two
 * divider views and a bottom row with cancel and confirm texts. It declares no bound variables; a
 * subclass builds it from a mapped view array.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.view.TextChangedEditText;

public abstract class LayoutDialogInputBinding extends ViewDataBinding {
  @NonNull
  public final TextChangedEditText etMessage;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final TextView tvTitle;

  public LayoutDialogInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextChangedEditText etMessage, View line, View line2, LinearLayout llBottom,
      LinearLayout llContent, TextView tvCancel, TextView tvConfirm, AppCompatTextView tvHint,
      TextView tvTitle) {
    // Passes the observable-slot count to the base class, then keeps each view exactly as it was
    // handed in.
    super(_bindingComponent, _root, _localFieldCount);
    this.etMessage = etMessage;
    this.line = line;
    this.line2 = line2;
    this.llBottom = llBottom;
    this.llContent = llContent;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }
}
