/*
 * Declares the views and bindable variables of a custom-cut screen for a generated subclass to
 * fill. The constructor takes every view from the inflated layout and stores each one in a final
 * field. mEnabled, mAppTheme and mViewModel hold the values the subclass binds to those views.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;
import cn.obdavo.blecutter.view.TextChangedEditText;

public abstract class LayoutActivityCustomCutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final Button addTypeButton;

  @NonNull
  public final View sideBarList;

  @NonNull
  public final TextChangedEditText queryEditText;

  @NonNull
  public final TextChangedEditText nameEditText;

  @NonNull
  public final ImageView modelImage;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final AppCompatSpinner typeSpinner;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView hintView;

  /**
   * Holds the last value passed to setEnabled; a null Boolean is allowed.
   */
  @Bindable
  public Boolean mEnabled;

  @Bindable
  public AppThemeBean mAppTheme;

  @Bindable
  public SharedDataViewModel mViewModel;

  /**
   * The parent constructor receives _localFieldCount, the number of observable slots the subclass
   * will register. The other arguments are stored unchanged, one per field, in declaration order.
   */
  public LayoutActivityCustomCutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton confirmButton, ImageButton clearButton, Button addTypeButton, View sideBarList,
      TextChangedEditText queryEditText, TextChangedEditText nameEditText, ImageView modelImage,
      LinearLayout headerLayout, LinearLayout contentLayout, LinearLayout footerLayout,
      RelativeLayout searchLayout, AppCompatSpinner typeSpinner, TextView titleView,
      TextView subtitleView, TextView hintView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.clearButton = clearButton;
    this.addTypeButton = addTypeButton;
    this.sideBarList = sideBarList;
    this.queryEditText = queryEditText;
    this.nameEditText = nameEditText;
    this.modelImage = modelImage;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.searchLayout = searchLayout;
    this.typeSpinner = typeSpinner;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.hintView = hintView;
  }

  /**
   * The subclass stores the value, marks its dirty bits and requests a rebind.
   */
  public abstract void setEnabled(@Nullable Boolean enabled);

  @Nullable
  public SharedDataViewModel getViewModel() {
    return mViewModel;
  }
}
