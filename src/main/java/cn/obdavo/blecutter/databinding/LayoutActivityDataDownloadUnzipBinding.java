/*
 * Holds the retry button, the progress bar and the two text views as final references, plus the
 * view model and theme variables. The concrete binding supplies the views by position and
 * implements both setters.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;

/**
 * Binds the data download screen: step text, progress bar and text, retry button and the included
 * top bar.
 */
public abstract class LayoutActivityDataDownloadUnzipBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btRetry;

  /**
   * Found by id only; the concrete binding gives it no theme value.
   */
  @NonNull
  public final ProgressBar pbProgress;

  /**
   * Gets the second download text colour from the theme.
   */
  @NonNull
  public final TextView tvProgress;

  /**
   * Gets the first download text colour from the theme.
   */
  @NonNull
  public final TextView tvTitle;

  @Bindable
  public SharedDataViewModel mViewModel;

  @Bindable
  public AppThemeBean mTheme;

  /**
   * Views are assigned by position, so a subclass must pass them in this order.
   */
  public LayoutActivityDataDownloadUnzipBinding(Object _bindingComponent, View _root, int _localFieldCount
      , AppCompatButton btRetry
      , ProgressBar pbProgress
      , TextView tvProgress
      , TextView tvTitle
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btRetry = btRetry;
    this.pbProgress = pbProgress;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable SharedDataViewModel viewModel);

  public abstract void setTheme(@Nullable AppThemeBean theme);
}
