/*
 * Declares typed references to the search dialog's title, device list and its two buttons,
 * together with the theme variable the implementing class applies to them.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.obdavo.blecutter.data.bean.AppThemeBean;

/**
 * Views of the HPRT printer search dialog: title, printer list, search and close buttons.
 */
public abstract class DialogHprtSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btClose;

  @NonNull
  public final AppCompatButton btnSearchDev;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextView tvTitle;

  /**
   * Theme last passed to setAppTheme; null until then, and read on each rebind by the
   * implementation.
   */
  @Bindable
  public AppThemeBean mAppTheme;

  public DialogHprtSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
      , AppCompatButton btClose
      , AppCompatButton btnSearchDev
      , RecyclerView rvItem
      , TextView tvTitle
      ) {
    // Passes the local field count up before the view fields are set, sizing the observer slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.btClose = btClose;
    this.btnSearchDev = btnSearchDev;
    this.rvItem = rvItem;
    this.tvTitle = tvTitle;
  }

  public abstract void setAppTheme(@Nullable AppThemeBean appTheme);
}
