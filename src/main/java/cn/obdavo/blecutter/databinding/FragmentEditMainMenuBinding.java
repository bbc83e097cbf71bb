/*
 * Holds the image editor main menu's five image buttons and its theme variable. The concrete
 * binding passes the mapped buttons to the constructor and implements setAppTheme, which loads
 * each button's image and the menu background from the theme.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;

/**
 * Views of the image editor's main menu: picture, sticker, text, clear and export buttons with
 * theme images.
 */
public abstract class FragmentEditMainMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final ImageButton exportButton;

  @NonNull
  public final ImageButton panelFiveButton;

  @NonNull
  public final ImageButton panelOneButton;

  @NonNull
  public final ImageButton selectPictureButton;

  /**
   * Theme last set through setAppTheme; it is null until one is given.
   */
  @Bindable
  public AppThemeBean mAppTheme;

  public FragmentEditMainMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageButton clearButton
      , ImageButton exportButton
      , ImageButton panelFiveButton
      , ImageButton panelOneButton
      , ImageButton selectPictureButton
      ) {
    // Each button reference is fixed at construction; the concrete binding gives 1 as the local
    // field count, for the theme.
    super(_bindingComponent, _root, _localFieldCount);
    this.clearButton = clearButton;
    this.exportButton = exportButton;
    this.panelFiveButton = panelFiveButton;
    this.panelOneButton = panelOneButton;
    this.selectPictureButton = selectPictureButton;
  }

  public abstract void setAppTheme(@Nullable AppThemeBean appTheme);
}
