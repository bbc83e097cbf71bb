/*
 * Holds a layout's non-null feedback button and TextChangedEditText, plus two @Bindable variables,
 * a SharedDataViewModel and an AppThemeBean, for an implementing subclass to read. The constructor
 * passes the binding component, root and observed-field count to ViewDataBinding and stores the
 * two views.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;
import cn.obdavo.blecutter.view.TextChangedEditText;

public abstract class LayoutActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton feedbackButton;

  @NonNull
  public final TextChangedEditText feedbackEditText;

  @Bindable
  public SharedDataViewModel mViewModel;

  /**
   * Assigning this field directly does not, by itself, schedule a rebind.
   */
  @Bindable
  public AppThemeBean mAppTheme;

  public LayoutActivityFeedbackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton feedbackButton,
      TextChangedEditText feedbackEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackButton = feedbackButton;
    this.feedbackEditText = feedbackEditText;
  }
}
