/*
 * Holds the views of a dialog with a title, a content area that contains a RecyclerView, two
 * divider views and a bottom row with cancel and confirm texts. No bound variables are declared;
 * the subclass fills the fields from a mapped view array.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutDialogProfileAddBinding extends ViewDataBinding {
  @NonNull
  public final View lineTop;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvCustom;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  public LayoutDialogProfileAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View lineTop, View lineBottom, LinearLayout llBottom,
      LinearLayout llContent, RecyclerView rvCustom, TextView tvCancel, TextView tvConfirm,
      TextView tvTitle) {
    // Gives the base class the observable-slot count, then stores each view as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.lineTop = lineTop;
    this.lineBottom = lineBottom;
    this.llBottom = llBottom;
    this.llContent = llContent;
    this.rvCustom = rvCustom;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }
}
