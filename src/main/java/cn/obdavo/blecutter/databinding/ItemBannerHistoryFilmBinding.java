/*
 * Holds one history or favourite part's image and name views, plus the part bean they show. The
 * concrete binding receives both views in the constructor and implements setPart.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.dbBean.PartListBean;

/**
 * One history/favourite part: its image and name. CutHistoryAdapter and HistoryBannerAdapter fill
 * both.
 */
public abstract class ItemBannerHistoryFilmBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAttfile;

  @NonNull
  public final TextView tvPartna;

  /**
   * Part last given to setPart; it is null until one is set.
   */
  @Bindable
  public PartListBean mPart;

  public ItemBannerHistoryFilmBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView ivAttfile
      , TextView tvPartna
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAttfile = ivAttfile;
    this.tvPartna = tvPartna;
  }

  public abstract void setPart(@Nullable PartListBean part);
}
