/*
 * Holds the sticker panel's back arrow and sticker list together with its theme variable. The
 * concrete binding supplies both views and implements setAppTheme, which colors the panel
 * background.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.obdavo.blecutter.data.bean.AppThemeBean;

/**
 * Views of the image editor's sticker panel: a back arrow and the sticker list.
 */
public abstract class FragmentEditStickerTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backToMain;

  @NonNull
  public final RecyclerView stickersList;

  /**
   * Theme last given to setAppTheme; it is null until one is set.
   */
  @Bindable
  public AppThemeBean mAppTheme;

  public FragmentEditStickerTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView backToMain
      , RecyclerView stickersList
      ) {
    // The concrete binding passes 1 here, for the theme bean it observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.backToMain = backToMain;
    this.stickersList = stickersList;
  }

  public abstract void setAppTheme(@Nullable AppThemeBean appTheme);
}
