/*
 * Abstract data-binding class for the main screen layout. It holds final references to 22 views
 * and six bindable variables, and declares the setters that a generated subclass implements. The
 * constructor only stores views handed in by that subclass, which decides which view fills which
 * slot. The subclass also turns setter calls into dirty bits, which its executeBindings later
 * applies to these views. Callers set variables through the setters or setVariable, and the views
 * refresh on the next rebind.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.bean.dbBean.PartListBean;
import cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;
import cn.obdavo.blecutter.view.EventSwipeRefreshLayout;
import cn.obdavo.blecutter.view.MaxHeightRecycler;

import com.youth.banner.Banner;

import java.util.List;

@SuppressWarnings("unchecked")
public abstract class LayoutActivityMainBinding extends ViewDataBinding {

  /**
   * View references are final and non-null. They are assigned once in the constructor from the
   * array the subclass builds, so holders can keep them for as long as the binding lives.
   */
  @NonNull
  public final Banner bannerAd;

  @NonNull
  public final Banner bannerNotices;

  @NonNull
  public final ConstraintLayout clAd;

  @NonNull
  public final ImageButton ibScan;

  @NonNull
  public final ImageButton ibShare;

  @NonNull
  public final LinearLayout llCutBottom;

  @NonNull
  public final LinearLayout llFreeLayout;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final NestedScrollView nsxLayout;

  @NonNull
  public final RecyclerView partRecycler;

  @NonNull
  public final EventSwipeRefreshLayout refreshAll;

  @NonNull
  public final MaxHeightRecycler typeRecycler;

  @NonNull
  public final TextView tvBalaqty;

  @NonNull
  public final TextView tvBottomTitle;

  @NonNull
  public final TextView tvCutEndTime;

  @NonNull
  public final TextView tvDevNo;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvHistoryButton;

  @NonNull
  public final TextView tvRechargeTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * The bindable variables are public, and the subclass setters write them directly. Assigning a
   * field here without going through its setter sets no dirty bit, so the views would not update.
   */
  @Bindable
  public Boolean mAdVisible;

  @Bindable
  public List<PartListBean> mPartList;

  @Bindable
  public Boolean mTipVisible;

  @Bindable
  public SharedDataViewModel mSharedDataViewModel;

  @Bindable
  public List<TypeItemBean> mTypeItems;

  /**
   * mTheme has no abstract setter on this type. The implementation adds setTheme, which also
   * registers the bean for change notifications and is reached through setVariable.
   */
  @Bindable
  public AppThemeBean mTheme;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass may register,
   * and the implementation passes 3. The view arguments are stored in the order given, with no
   * null checks.
   */
  public LayoutActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerAd, Banner bannerNotices, ConstraintLayout clAd, ImageButton ibScan,
      ImageButton ibShare, LinearLayout llCutBottom, LinearLayout llFreeLayout,
      LinearLayout llHistory, LinearLayout llTip, LinearLayout llTips, NestedScrollView nsxLayout,
      RecyclerView partRecycler, EventSwipeRefreshLayout refreshAll, MaxHeightRecycler typeRecycler,
      TextView tvBalaqty, TextView tvBottomTitle, TextView tvCutEndTime, TextView tvDevNo,
      TextView tvHistory, TextView tvHistoryButton, TextView tvRechargeTip, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerAd = bannerAd;
    this.bannerNotices = bannerNotices;
    this.clAd = clAd;
    this.ibScan = ibScan;
    this.ibShare = ibShare;
    this.llCutBottom = llCutBottom;
    this.llFreeLayout = llFreeLayout;
    this.llHistory = llHistory;
    this.llTip = llTip;
    this.llTips = llTips;
    this.nsxLayout = nsxLayout;
    this.partRecycler = partRecycler;
    this.refreshAll = refreshAll;
    this.typeRecycler = typeRecycler;
    this.tvBalaqty = tvBalaqty;
    this.tvBottomTitle = tvBottomTitle;
    this.tvCutEndTime = tvCutEndTime;
    this.tvDevNo = tvDevNo;
    this.tvHistory = tvHistory;
    this.tvHistoryButton = tvHistoryButton;
    this.tvRechargeTip = tvRechargeTip;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass implements each setter: it stores the value, marks that variable dirty and
   * requests a rebind. The change therefore reaches the views on the next binding pass, not at
   * call time.
   */
  public abstract void setAdVisible(@Nullable Boolean adVisible);

  public abstract void setPartList(@Nullable List<PartListBean> partList);

  public abstract void setTipVisible(@Nullable Boolean tipVisible);

  public abstract void setSharedDataViewModel(
      @Nullable SharedDataViewModel sharedDataViewModel);

  public abstract void setTypeItems(@Nullable List<TypeItemBean> typeItems);

  /**
   * Returns the last value stored, which is null until setTypeItems has been called.
   */
  @Nullable
  public List<TypeItemBean> getTypeItems() {
    return mTypeItems;
  }
}
