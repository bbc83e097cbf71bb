/*
 * Abstract binding for a model row. It holds the arrow image and the index and name texts, plus
 * the bindable theme and type item. The generated subclass maps the views, passes them here and
 * implements both setters.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean;

/**
 * One model in the model list: index, name and a right arrow.
 */
public abstract class ItemClassifyModelBinding extends ViewDataBinding {
  /**
   * The subclass loads its image from the theme's right-image value.
   */
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvName;

  /**
   * Supplies the row's background, the name's colour and the arrow image.
   */
  @Bindable
  public AppThemeBean mTheme;

  @Bindable
  public TypeItemBean mTypeItem;

  public ItemClassifyModelBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView ivArrow
      , TextView tvIndex
      , TextView tvName
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.tvIndex = tvIndex;
    this.tvName = tvName;
  }

  public abstract void setTheme(@Nullable AppThemeBean theme);

  public abstract void setTypeItem(@Nullable TypeItemBean typeItem);
}
