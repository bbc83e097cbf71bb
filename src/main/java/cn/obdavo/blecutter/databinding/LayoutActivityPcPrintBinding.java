/*
 * Abstract binding for the print screen layout. It stores eleven view references passed in by a
 * generated subclass and exposes two bindable variables, a theme and a shared-data view model,
 * with no setters on this type.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;
import cn.obdavo.blecutter.view.TextChangedEditText;

@SuppressWarnings("unchecked")
public abstract class LayoutActivityPcPrintBinding extends ViewDataBinding {

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final AppCompatButton reviseButton;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final TextChangedEditText edtSearchInput;

  @NonNull
  public final ImageView ivPrint;

  @NonNull
  public final LinearLayout llPrint;

  @NonNull
  public final TextChangedEditText nameInput;

  @NonNull
  public final TextChangedEditText phoneInput;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final LinearLayout tableButton;

  @NonNull
  public final AppCompatButton resetButton;

  /**
   * Both variables are plain fields here, and nothing on this type sets dirty bits or requests a
   * rebind when they change.
   */
  @Bindable
  public AppThemeBean mTheme;

  @Bindable
  public SharedDataViewModel mViewModel;

  /**
   * Parameter names differ from the fields they fill: btnBack goes to backButton, btnClickSubmit
   * to reviseButton, btnClickclear to clearButton and tableButtonRight to resetButton. Callers
   * must pass views in this parameter order, since each argument is stored without checks.
   */
  public LayoutActivityPcPrintBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnBack, AppCompatButton btnClickSubmit,
      ImageButton btnClickclear, TextChangedEditText edtSearchInput, ImageView ivPrint,
      LinearLayout llPrint, TextChangedEditText nameInput, TextChangedEditText phoneInput,
      AppCompatButton submitButton, LinearLayout tableButton, AppCompatButton tableButtonRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = btnBack;
    this.reviseButton = btnClickSubmit;
    this.clearButton = btnClickclear;
    this.edtSearchInput = edtSearchInput;
    this.ivPrint = ivPrint;
    this.llPrint = llPrint;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.submitButton = submitButton;
    this.tableButton = tableButton;
    this.resetButton = tableButtonRight;
  }
}
