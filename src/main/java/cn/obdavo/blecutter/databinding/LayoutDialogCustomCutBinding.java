/*
 * Declares the abstract binding for a cut-size dialog layout: it exposes seventeen views, namely
 * two edit fields, two dividers, a bottom row, a position layout, two DialogSizeSpinner views and
 * nine text views, together with a bindable theme. The constructor only stores the views passed in
 * by a subclass, which also implements setTheme so that theme changes restyle those views.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.view.DialogSizeSpinner;

public abstract class LayoutDialogCustomCutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText widthEdit;

  @NonNull
  public final AppCompatEditText heightEdit;

  @NonNull
  public final View divider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout positionLayout;

  @NonNull
  public final DialogSizeSpinner radiusSpinner;

  @NonNull
  public final DialogSizeSpinner otherSpinner;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView extraText;

  /**
   * Holds the last theme given to setTheme; the subclass reads it at the start of each binding
   * pass.
   */
  @Bindable
  public AppThemeBean mTheme;

  public LayoutDialogCustomCutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText widthEdit, AppCompatEditText heightEdit, View divider,
      View secondDivider, LinearLayout bottomLayout, RelativeLayout positionLayout,
      DialogSizeSpinner radiusSpinner, DialogSizeSpinner otherSpinner, TextView cancelButton,
      TextView confirmButton, TextView titleText, TextView messageText, TextView labelText,
      TextView unitText, TextView hintText, TextView valueText, TextView extraText) {
    // _localFieldCount tells the base class how many observed objects the subclass will register;
    // the subclass shown passes 1, for the theme.
    super(_bindingComponent, _root, _localFieldCount);
    this.widthEdit = widthEdit;
    this.heightEdit = heightEdit;
    this.divider = divider;
    this.secondDivider = secondDivider;
    this.bottomLayout = bottomLayout;
    this.positionLayout = positionLayout;
    this.radiusSpinner = radiusSpinner;
    this.otherSpinner = otherSpinner;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
    this.messageText = messageText;
    this.labelText = labelText;
    this.unitText = unitText;
    this.hintText = hintText;
    this.valueText = valueText;
    this.extraText = extraText;
  }

  public abstract void setTheme(@Nullable AppThemeBean theme);
}
