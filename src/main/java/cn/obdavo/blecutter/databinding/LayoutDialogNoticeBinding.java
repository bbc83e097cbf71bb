/*
 * Holds the close button, title and content text of a notice dialog, plus the theme bean that
 * styles them. The subclass supplies the views and implements setTheme.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;

public abstract class LayoutDialogNoticeBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  @Bindable
  public AppThemeBean mTheme;

  public LayoutDialogNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnClose, TextView tvTitle, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
  }

  /**
   * Binds the theme that styles the close button and both texts.
   */
  public abstract void setTheme(@Nullable AppThemeBean theme);
}
