/*
 * Concrete binding for the main screen: it finds the layout's views, records which inputs changed
 * in the bit mask mDirtyFlags, and pushes values to the views in executeBindings. Setters and
 * change callbacks only set bits and request a rebind. executeBindings then takes and clears the
 * mask under the object lock and updates only the views whose masks overlap it. Three observable
 * sources are registered as local fields: the SharedDataBean (0), the AppThemeBean (1) and the
 * view model's LiveData (2), so edits inside them also set bits. Theme strings reach views through
 * BindingAdapters, and counts and the device number come from the shared data bean.
 */
package cn.obdavo.blecutter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.bean.SharedDataBean;
import cn.obdavo.blecutter.data.bean.dbBean.PartListBean;
import cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataLiveData;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;
import cn.obdavo.blecutter.test.R;

import binding.BindingAdapters;

import java.util.List;

public class LayoutActivityMainBindingImpl extends LayoutActivityMainBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views listed here are found by resource id and stored at the given slot of the bindings
    // array. None of them is used in executeBindings, so the constructor only passes them to the
    // base class.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_cut_end_time, 19);
    sViewsWithIds.put(R.id.refresh_all, 20);
    sViewsWithIds.put(R.id.cl_ad, 21);
    sViewsWithIds.put(R.id.banner_ad, 22);
    sViewsWithIds.put(R.id.banner_notices, 23);
    sViewsWithIds.put(R.id.ll_cut_bottom, 24);
    sViewsWithIds.put(R.id.tv_bottom_title, 25);
    sViewsWithIds.put(R.id.tv_recharge_tip, 26);
  }
  /**
   * These views receive binding expressions but have no field in the base class, so they are
   * reachable only through these fields.
   */
  @NonNull
  public final LinearLayout mboundView0;
  @NonNull
  public final LinearLayout mboundView1;
  @NonNull
  public final TextView mboundView3;
  @NonNull
  public final TextView mboundView7;
  @NonNull
  public final TextView mboundView9;

  // One bit per variable or observed field whose bindings have to be run again.
  public long mDirtyFlags = -1L;

  public LayoutActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 27 is the size of the bindings array, slots 0 to 26, which matches the highest index read in
    // the next constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }
  public LayoutActivityMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 3 is the number of observable local fields, ids 0 to 2 in onFieldChange. Each bindings slot
    // is cast to the view type the base constructor expects, so a layout with a different view
    // type at a slot throws ClassCastException here.
    super(bindingComponent, root, 3
        , (com.youth.banner.Banner) bindings[22]
        , (com.youth.banner.Banner) bindings[23]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
        , (android.widget.ImageButton) bindings[2]
        , (android.widget.ImageButton) bindings[11]
        , (android.widget.LinearLayout) bindings[24]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[13]
        , (androidx.core.widget.NestedScrollView) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (cn.obdavo.blecutter.view.EventSwipeRefreshLayout) bindings[20]
        , (cn.obdavo.blecutter.view.MaxHeightRecycler) bindings[18]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[8]
        );
    // Clearing the tags that mapBindings used to locate these views frees each view's tag.
    // setRootTag then links the root back to this binding.
    this.ibScan.setTag(null);
    this.ibShare.setTag(null);
    this.llFreeLayout.setTag(null);
    this.llHistory.setTag(null);
    this.llTip.setTag(null);
    this.llTips.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView9 = (android.widget.TextView) bindings[9];
    this.mboundView9.setTag(null);
    this.nsxLayout.setTag(null);
    this.partRecycler.setTag(null);
    this.typeRecycler.setTag(null);
    this.tvBalaqty.setTag(null);
    this.tvDevNo.setTag(null);
    this.tvHistory.setTag(null);
    this.tvHistoryButton.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // invalidateAll marks everything dirty, so the first executeBindings fills every bound view
    // even if no variable has been set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2000000 is the all-dirty bit, and every mask in executeBindings includes it, so every
      // branch runs. Assigning instead of OR-ing drops the individual bits, which this bit already
      // covers.
      mDirtyFlags = 0x2000000L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit counts as pending, including one set by a callback after the last
    // executeBindings.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Dispatches a variable id to its typed setter. Ids not listed return false, so the caller
    // knows this layout has no such variable. A value of the wrong type for a Boolean, view-model
    // or theme slot throws ClassCastException at its cast.
    boolean variableSet = true;
    if (87 == variableId) {
      setPartList((List<PartListBean>) variable);
    }
    else if (119 == variableId) {
      setTipVisible((Boolean) variable);
    }
    else if (155 == variableId) {
      setSharedDataViewModel((SharedDataViewModel) variable);
    }
    else if (107 == variableId) {
      setTypeItems((List<TypeItemBean>) variable);
    }
    else if (52 == variableId) {
      setAdVisible((Boolean) variable);
    }
    else if (173 == variableId) {
      setTheme((AppThemeBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPartList(@Nullable List<PartListBean> PartList) {
    this.mPartList = PartList;
    // The bit is set under the same lock that executeBindings uses to read and clear the mask, so
    // a change cannot be lost between the read and the reset. Example: 0x8 is matched only by mask
    // 0x2000008, so only typeRecycler is refreshed.
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(87);
    super.requestRebind();
  }

  @Override
  public void setTipVisible(@Nullable Boolean TipVisible) {
    this.mTipVisible = TipVisible;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(119);
    super.requestRebind();
  }

  @Override
  public void setSharedDataViewModel(@Nullable SharedDataViewModel SharedDataViewModel) {
    this.mSharedDataViewModel = SharedDataViewModel;
    synchronized(this) {
      // Bit 0x20 is part of mask 0x2000725. A new view model therefore makes executeBindings
      // re-read its LiveData, re-register both observers, and refresh the device number and both
      // counts.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(155);
    super.requestRebind();
  }

  @Override
  public void setTypeItems(@Nullable List<TypeItemBean> TypeItems) {
    this.mTypeItems = TypeItems;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(107);
    super.requestRebind();
  }

  @Override
  public void setAdVisible(@Nullable Boolean AdVisible) {
    this.mAdVisible = AdVisible;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(52);
    super.requestRebind();
  }

  public void setTheme(@Nullable AppThemeBean Theme) {
    // Registering as local field 1 moves the listener from any previous theme to this one, so
    // later changes inside the bean arrive at onThemeChanged. Passing null removes the listener.
    updateRegistration(1, Theme);
    this.mTheme = Theme;
    synchronized(this) {
      // 0x2 is in every theme mask, so a new theme object refreshes all theme-driven views at
      // once.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(173);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot that was given to updateRegistration or updateLiveDataRegistration.
    // Returning true tells the base class that a bit was set and a rebind is needed, and unknown
    // ids return false.
    switch (localFieldId) {
      case 0 :
        return onSharedDataBeanChanged((cn.obdavo.blecutter.data.bean.SharedDataBean) object, fieldId);
      case 1 :
        return onThemeChanged((AppThemeBean) object, fieldId);
      case 2 :
        return onSharedDataLiveDataChanged((cn.obdavo.blecutter.data.viewmodel.SharedDataLiveData) object, fieldId);
    }
    return false;
  }
  public final boolean onSharedDataBeanChanged(SharedDataBean SharedDataBean, int fieldId) {
    // fieldId 0 means the whole bean changed and sets 0x1, which appears in the masks for the
    // device number and both counts. Each other listed id sets a bit that only one text's mask
    // contains. Example: field 61 sets 0x100, which is matched by the outer mask 0x2000725 and by
    // 0x2000125, so only tvDevNo is rewritten.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 61) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    else if (fieldId == 181) {
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    else if (fieldId == 1) {
      synchronized(this) {
        mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }
  public final boolean onThemeChanged(AppThemeBean Theme, int fieldId) {
    // A whole-bean change sets 0x2, which every theme mask contains. Each listed property id sets
    // its own bit, so only the views using that property are redone. Example: id 110 sets 0x800,
    // matched by 0x3FFF802 and 0x2000802, so only mboundView1's background color is reapplied.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 110) {
      synchronized(this) {
        mDirtyFlags |= 0x800L;
      }
      return true;
    }
    else if (fieldId == 111) {
      synchronized(this) {
        mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    else if (fieldId == 108) {
      synchronized(this) {
        mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    else if (fieldId == 177) {
      synchronized(this) {
        mDirtyFlags |= 0x4000L;
      }
      return true;
    }
    else if (fieldId == 81) {
      synchronized(this) {
        mDirtyFlags |= 0x8000L;
      }
      return true;
    }
    else if (fieldId == 109) {
      synchronized(this) {
        mDirtyFlags |= 0x10000L;
      }
      return true;
    }
    else if (fieldId == 182) {
      synchronized(this) {
        mDirtyFlags |= 0x20000L;
      }
      return true;
    }
    else if (fieldId == 113) {
      synchronized(this) {
        mDirtyFlags |= 0x40000L;
      }
      return true;
    }
    else if (fieldId == 121) {
      synchronized(this) {
        mDirtyFlags |= 0x80000L;
      }
      return true;
    }
    else if (fieldId == 120) {
      synchronized(this) {
        mDirtyFlags |= 0x100000L;
      }
      return true;
    }
    else if (fieldId == 122) {
      synchronized(this) {
        mDirtyFlags |= 0x200000L;
      }
      return true;
    }
    else if (fieldId == 86) {
      synchronized(this) {
        mDirtyFlags |= 0x400000L;
      }
      return true;
    }
    else if (fieldId == 88) {
      synchronized(this) {
        mDirtyFlags |= 0x800000L;
      }
      return true;
    }
    else if (fieldId == 85) {
      synchronized(this) {
        mDirtyFlags |= 0x1000000L;
      }
      return true;
    }
    return false;
  }
  public final boolean onSharedDataLiveDataChanged(SharedDataLiveData SharedDataLiveData,
      int fieldId) {
    // Only fieldId 0 is handled here. A new LiveData value sets 0x4, which makes executeBindings
    // re-read the bean and re-register it as local field 0.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Copying and clearing the mask in one locked block means bits set by setters or callbacks
    // during this pass survive for the next pass instead of being wiped.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Variables are read once into locals, so every view in this pass sees the same values even if
    // a setter runs on another thread in the meantime.
    java.util.List<PartListBean> partList = mPartList;
    java.lang.Boolean tipVisible = mTipVisible;
    int tipVisibilityViewGONEViewVISIBLE = 0;
    cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel sharedDataViewModel = mSharedDataViewModel;
    java.util.List<TypeItemBean> typeItems = mTypeItems;
    java.lang.Boolean adVisible = mAdVisible;
    int adVisibilityViewGONEViewVISIBLE = 0;
    AppThemeBean theme = mTheme;
    java.lang.String useqtyCharSequence = null;
    java.lang.String balaqtyCharSequence = null;
    java.lang.String devNo = null;
    java.lang.String themeMainContentBgImgV = null;
    java.lang.String themeNoticesImg = null;
    java.lang.String themeMainBgImg = null;
    java.lang.String themeNoticesRadius = null;
    java.lang.String themeNoticesColor = null;
    java.lang.String themeMainBgColor = null;
    java.lang.String themeViewBgColor = null;
    java.lang.String themeHistoryButImage = null;
    java.lang.String themeFilmCutNumberTextColor = null;
    java.lang.String themeHistoryBgColor = null;
    java.lang.String themeMainBarImgLeftColor = null;
    java.lang.String themeTitleColor = null;
    java.lang.String themeMainBarImgRight = null;
    java.lang.String themeHistoryTxColor = null;

    if ((dirtyFlags & 0x2000010L) != 0) {
      // safeUnbox turns null into false, so a tip visibility that was never set, or was set to
      // null, hides llTip as GONE.
      tipVisibilityViewGONEViewVISIBLE = ViewDataBinding.safeUnbox(tipVisible) ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    if ((dirtyFlags & 0x2000725L) != 0) {
      LiveData sharedDataLiveData = null;
      if (sharedDataViewModel != null) {
        sharedDataLiveData = sharedDataViewModel.getSharedDataLiveData();
      }
      // Registration happens before the value is read, so the LiveData (slot 2) and the bean it
      // holds (slot 0) are observed even when the value is null. A null view model unregisters
      // both.
      updateLiveDataRegistration(2, sharedDataLiveData);
      SharedDataBean sharedData = null;
      if (sharedDataLiveData != null) {
        sharedData = (SharedDataBean) sharedDataLiveData.getValue();
      }
      updateRegistration(0, sharedData);

      if ((dirtyFlags & 0x2000225L) != 0) {
        // Missing data shows as "0" rather than empty text, because 0L is used when sharedData is
        // null. devNo, by contrast, stays null.
        useqtyCharSequence = java.lang.String.valueOf(sharedData != null ? sharedData.getUseqty() : 0L);
      }
      if ((dirtyFlags & 0x2000125L) != 0 && sharedData != null) {
        devNo = sharedData.getDevNo();
      }
      if ((dirtyFlags & 0x2000425L) != 0) {
        balaqtyCharSequence = java.lang.String.valueOf(sharedData != null ? sharedData.getBalaqty() : 0L);
      }
    }
    if ((dirtyFlags & 0x2000080L) != 0) {
      adVisibilityViewGONEViewVISIBLE = ViewDataBinding.safeUnbox(adVisible) ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    // When theme is null, every theme string stays null, and those nulls are still passed to the
    // BindingAdapters calls below.
    if ((dirtyFlags & 0x3FFF802L) != 0 && theme != null) {
      // Each getter runs only when its own bit, the whole-theme bit 0x2 or the all-dirty bit is
      // set. For example, 0x3000002 is 0x1000000 | 0x2000000 | 0x2.
      if ((dirtyFlags & 0x3000002L) != 0) {
        themeHistoryBgColor = theme.getHistoryBgColor();
      }
      if ((dirtyFlags & 0x2004002L) != 0) {
        themeTitleColor = theme.getTitleColor();
      }
      if ((dirtyFlags & 0x2040002L) != 0) {
        themeMainContentBgImgV = theme.getMainContentBgImgV();
      }
      // Radius and color share one mask because setBackgroundColorAndRadius applies them together.
      if ((dirtyFlags & 0x2300002L) != 0) {
        themeNoticesRadius = theme.getNoticesRadius();
        themeNoticesColor = theme.getNoticesColor();
      }
      if ((dirtyFlags & 0x2002002L) != 0) {
        themeMainBarImgLeftColor = theme.getMainBarImgLeftColor();
      }
      if ((dirtyFlags & 0x2080002L) != 0) {
        themeNoticesImg = theme.getNoticesImg();
      }
      if ((dirtyFlags & 0x2800002L) != 0) {
        themeHistoryTxColor = theme.getHistoryTxColor();
      }
      if ((dirtyFlags & 0x2020002L) != 0) {
        themeViewBgColor = theme.getViewBgColor();
      }
      if ((dirtyFlags & 0x2010002L) != 0) {
        themeMainBarImgRight = theme.getMainBarImgRight();
      }
      if ((dirtyFlags & 0x2400002L) != 0) {
        themeHistoryButImage = theme.getHistoryButImage();
      }
      if ((dirtyFlags & 0x2008002L) != 0) {
        themeFilmCutNumberTextColor = theme.getFilmCutNumberTextColor();
      }
      if ((dirtyFlags & 0x2000802L) != 0) {
        themeMainBgColor = theme.getMainBgColor();
      }
      if ((dirtyFlags & 0x2001002L) != 0) {
        themeMainBgImg = theme.getMainBgImg();
      }
    }
    if ((dirtyFlags & 0x2002002L) != 0) {
      BindingAdapters.setTintColor(this.ibScan, themeMainBarImgLeftColor);
    }
    if ((dirtyFlags & 0x2010002L) != 0) {
      BindingAdapters.setImage(this.ibShare, themeMainBarImgRight);
    }
    if ((dirtyFlags & 0x2000080L) != 0) {
      this.llFreeLayout.setVisibility(adVisibilityViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x3000002L) != 0) {
      BindingAdapters.setBackgroundColor(this.llHistory, themeHistoryBgColor);
    }
    if ((dirtyFlags & 0x2000010L) != 0) {
      this.llTip.setVisibility(tipVisibilityViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x2080002L) != 0) {
      BindingAdapters.setBackgroundImage(this.llTips, themeNoticesImg);
    }
    if ((dirtyFlags & 0x2300002L) != 0) {
      BindingAdapters.setBackgroundColorAndRadius(this.llTips, themeNoticesColor, themeNoticesRadius);
    }
    if ((dirtyFlags & 0x2000802L) != 0) {
      BindingAdapters.setBackgroundColor(this.mboundView1, themeMainBgColor);
    }
    if ((dirtyFlags & 0x2001002L) != 0) {
      BindingAdapters.setBackgroundImage(this.mboundView1, themeMainBgImg);
    }
    if ((dirtyFlags & 0x2004002L) != 0) {
      // The title color also applies to tvDevNo, and four views share the film-cut text color
      // below, so one theme property change updates all of them.
      BindingAdapters.setTextColor(this.mboundView3, themeTitleColor);
      BindingAdapters.setTextColor(this.tvDevNo, themeTitleColor);
    }
    if ((dirtyFlags & 0x2008002L) != 0) {
      BindingAdapters.setTextColor(this.mboundView7, themeFilmCutNumberTextColor);
      BindingAdapters.setTextColor(this.mboundView9, themeFilmCutNumberTextColor);
      BindingAdapters.setTextColor(this.tvBalaqty, themeFilmCutNumberTextColor);
      BindingAdapters.setTextColor(this.tvTitle, themeFilmCutNumberTextColor);
    }
    if ((dirtyFlags & 0x2020002L) != 0) {
      BindingAdapters.setBackgroundColor(this.nsxLayout, themeViewBgColor);
    }
    if ((dirtyFlags & 0x2040002L) != 0) {
      BindingAdapters.setBackgroundImage(this.nsxLayout, themeMainContentBgImgV);
    }
    // Bit 0x40, set by setTypeItems, drives partRecycler, and bit 0x8, set by setPartList, drives
    // typeRecycler. Each list is passed as it is, including null.
    if ((dirtyFlags & 0x2000040L) != 0) {
      BindingAdapters.setItems(this.partRecycler, typeItems);
    }
    if ((dirtyFlags & 0x2000008L) != 0) {
      BindingAdapters.setItems(this.typeRecycler, partList);
    }
    if ((dirtyFlags & 0x2000425L) != 0) {
      TextViewBindingAdapter.setText(this.tvBalaqty, balaqtyCharSequence);
    }
    if ((dirtyFlags & 0x2000125L) != 0) {
      TextViewBindingAdapter.setText(this.tvDevNo, devNo);
    }
    if ((dirtyFlags & 0x2400002L) != 0) {
      BindingAdapters.setBackgroundImage(this.tvHistory, themeHistoryButImage);
      BindingAdapters.setBackgroundImage(this.tvHistoryButton, themeHistoryButImage);
    }
    if ((dirtyFlags & 0x2800002L) != 0) {
      BindingAdapters.setTextColor(this.tvHistory, themeHistoryTxColor);
      BindingAdapters.setTextColor(this.tvHistoryButton, themeHistoryTxColor);
    }
    // tvTitle receives the useqty count as text. Its mask adds 0x200, the bean field bit that only
    // this text depends on.
    if ((dirtyFlags & 0x2000225L) != 0) {
      TextViewBindingAdapter.setText(this.tvTitle, useqtyCharSequence);
    }
  }
}
