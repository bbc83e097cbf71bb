/*
 * Holds the add-text panel's view references and its theme variable for the data-binding layer.
 * The concrete binding casts the mapped views into the constructor and implements setAppTheme,
 * which stores the bean and requests a rebind.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;

/**
 * Views of the image editor's add-text panel. AddTextFragment finds back_to_main, text_input,
 * text_color and select_fonts by id; directionalIcon is the back arrow, mirrored for
 * right-to-left.
 */
public abstract class FragmentEditAddTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView directionalIcon;

  @NonNull
  public final AppCompatSpinner selectFonts;

  @NonNull
  public final ImageView textColor;

  @NonNull
  public final EditText textInput;

  /**
   * Theme last given to setAppTheme; it is null until then.
   */
  @Bindable
  public AppThemeBean mAppTheme;

  public FragmentEditAddTextBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView directionalIcon
      , AppCompatSpinner selectFonts
      , ImageView textColor
      , EditText textInput
      ) {
    // The local field count is passed through unchanged; the concrete binding supplies 1, for the
    // theme bean.
    super(_bindingComponent, _root, _localFieldCount);
    this.directionalIcon = directionalIcon;
    this.selectFonts = selectFonts;
    this.textColor = textColor;
    this.textInput = textInput;
  }

  public abstract void setAppTheme(@Nullable AppThemeBean appTheme);
}
