/*
 * Holds the views of a two-field dialog: two custom edit fields, four label texts, two divider
 * views and a bottom row with cancel and confirm texts. It also holds the theme bean that styles
 * the labels and fields. The subclass fills the views from a mapped array and implements setTheme.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.view.TextChangedEditText;

public abstract class LayoutDialogMaterialSizeAddBinding extends ViewDataBinding {
  @NonNull
  public final TextChangedEditText etPrimary;

  @NonNull
  public final TextChangedEditText etSecondary;

  @NonNull
  public final View lineTop;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLabelOne;

  @NonNull
  public final TextView tvLabelTwo;

  @NonNull
  public final TextView tvLabelThree;

  @NonNull
  public final TextView tvLabelFour;

  /**
   * The theme bean currently bound, exposed to data binding as a bindable property; set it through
   * setTheme so the change is observed and redrawn.
   */
  @Bindable
  public AppThemeBean mTheme;

  public LayoutDialogMaterialSizeAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextChangedEditText etPrimary, TextChangedEditText etSecondary,
      View lineTop, View lineBottom, LinearLayout llBottom, TextView tvCancel, TextView tvConfirm,
      TextView tvLabelOne, TextView tvLabelTwo, TextView tvLabelThree, TextView tvLabelFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPrimary = etPrimary;
    this.etSecondary = etSecondary;
    this.lineTop = lineTop;
    this.lineBottom = lineBottom;
    this.llBottom = llBottom;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvLabelOne = tvLabelOne;
    this.tvLabelTwo = tvLabelTwo;
    this.tvLabelThree = tvLabelThree;
    this.tvLabelFour = tvLabelFour;
  }

  /**
   * Stores the theme, watches it for property changes and schedules a rebind; null is allowed.
   */
  public abstract void setTheme(@Nullable AppThemeBean theme);
}
