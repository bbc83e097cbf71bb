/*
 * Abstract binding for a brand row. It holds the icon, index and name views, plus the bindable
 * theme and type item that the generated subclass applies. The constructor only stores the views
 * the subclass passes after mapping them.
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
 * One brand in the brand list: index, icon and name. ClassifyBrandAdapter sets the texts and the
 * icon.
 */
public abstract class ItemClassifyBrandBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvName;

  /**
   * Source of the row's background colour and the name's text colour in the subclass.
   */
  @Bindable
  public AppThemeBean mTheme;

  @Bindable
  public TypeItemBean mTypeItem;

  public ItemClassifyBrandBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView ivIcon
      , TextView tvIndex
      , TextView tvName
      ) {
    // The local field count goes to the base class, which sizes its table of observed fields from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvIndex = tvIndex;
    this.tvName = tvName;
  }

  public abstract void setTheme(@Nullable AppThemeBean theme);

  public abstract void setTypeItem(@Nullable TypeItemBean typeItem);
}
