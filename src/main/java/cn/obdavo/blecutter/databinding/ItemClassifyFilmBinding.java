/*
 * Abstract binding for a part row. It holds the custom-tag and part images, the item layout, and
 * the data code, index and name texts, plus the bindable theme, part and paper type. The generated
 * subclass maps the views, passes them to this constructor in the order declared here, and
 * implements the three setters.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.bean.dbBean.PartListBean;

/**
 * One part in the part list: index, image, custom tag, name and data code. The adapters set the
 * texts and images; the paper type is only stored.
 */
public abstract class ItemClassifyFilmBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCustomTag;

  @NonNull
  public final ImageView ivImage;

  /**
   * The subclass colours this container's background from the theme; it is a separate view from
   * the root layout.
   */
  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView tvDataCode;

  @NonNull
  public final TextView tvIndex;

  /**
   * The name and the data code both take the theme's text colour in the subclass.
   */
  @NonNull
  public final TextView tvName;

  @Bindable
  public AppThemeBean mTheme;

  @Bindable
  public PartListBean mPart;

  @Bindable
  public String mPaperType;

  public ItemClassifyFilmBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView ivCustomTag
      , ImageView ivImage
      , LinearLayout layoutItem
      , TextView tvDataCode
      , TextView tvIndex
      , TextView tvName
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCustomTag = ivCustomTag;
    this.ivImage = ivImage;
    this.layoutItem = layoutItem;
    this.tvDataCode = tvDataCode;
    this.tvIndex = tvIndex;
    this.tvName = tvName;
  }

  public abstract void setTheme(@Nullable AppThemeBean theme);

  public abstract void setPart(@Nullable PartListBean part);

  public abstract void setPaperType(@Nullable String paperType);
}
