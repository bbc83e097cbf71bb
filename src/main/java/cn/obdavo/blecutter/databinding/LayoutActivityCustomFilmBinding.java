/*
 * Holds the part list view and the two bindable variables that the concrete binding reads during
 * each pass. Subclasses hand the list in through the constructor and implement the two setters,
 * which store a variable and schedule a rebind.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;

/**
 * Binds the custom part list screen: the part list and the included top bar.
 */
public abstract class LayoutActivityCustomFilmBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Written by setViewModel before its dirty bit is set, then read once per binding pass.
   */
  @Bindable
  public SharedDataViewModel mViewModel;

  @Bindable
  public AppThemeBean mTheme;

  /**
   * The local field count says how many observable values the subclass may register.
   */
  public LayoutActivityCustomFilmBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RecyclerView recyclerView
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable SharedDataViewModel viewModel);

  public abstract void setTheme(@Nullable AppThemeBean theme);
}
