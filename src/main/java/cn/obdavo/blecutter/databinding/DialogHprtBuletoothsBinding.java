/*
 * Declares the typed view references of the printer Bluetooth dialog layout and the theme variable
 * that styles it, leaving the binding logic to the implementing class.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.obdavo.blecutter.data.bean.AppThemeBean;

/**
 * Views of the printer Bluetooth dialog (JBluetoothDialog finds rv_item, bt_close, bt_refresh and
 * ib_help by id).
 */
public abstract class DialogHprtBuletoothsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btClose;

  @NonNull
  public final AppCompatButton btRefresh;

  @NonNull
  public final ImageButton ibHelp;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextView tvTitle;

  /**
   * Current theme; written by setAppTheme in the implementation and read by its executeBindings on
   * each rebind, null until a theme is set.
   */
  @Bindable
  public AppThemeBean mAppTheme;

  public DialogHprtBuletoothsBinding(Object _bindingComponent, View _root, int _localFieldCount
      , AppCompatButton btClose
      , AppCompatButton btRefresh
      , ImageButton ibHelp
      , RecyclerView rvItem
      , TextView tvTitle
      ) {
    // The superclass needs the local field count to size its observer slots before any field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btClose = btClose;
    this.btRefresh = btRefresh;
    this.ibHelp = ibHelp;
    this.rvItem = rvItem;
    this.tvTitle = tvTitle;
  }

  public abstract void setAppTheme(@Nullable AppThemeBean appTheme);
}
