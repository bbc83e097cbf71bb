/*
 * Binds the recharge screen to four variables: a visibility flag, the shared view model, a theme
 * bean and a record list. Three sources are observed as local fields: the theme bean (0), the view
 * model's shared-data bean (1) and the LiveData holding that bean (2). Setters and field-change
 * callbacks OR bits into mDirtyFlags and request a rebind. executeBindings snapshots those bits,
 * recomputes only the values whose masks match, and writes them to views through BindingAdapters.
 * An included top bar receives the theme, the view model and a title, and is executed at the end
 * of each pass.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.obdavo.blecutter.test.R;

import binding.BindingAdapters;

public class LayoutActivityRechargeBindingImpl extends LayoutActivityRechargeBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 13 inside the root holds the included top bar; 17 equals the size of the bindings
        // array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar_top"},
            new int[] {13},
            new int[] {R.layout.layout_bar_top});
        // The three id-only views fill slots 14 to 16; the constructor passes them to the
        // superclass but does not clear their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ly_left, 14);
        sViewsWithIds.put(R.id.center_view, 15);
        sViewsWithIds.put(R.id.ly_right, 16);
    }
    @Nullable
    public final LayoutBarTopBinding layoutBarTop;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvListHead;
    @NonNull
    public final android.widget.TextView tvNumnberQty;
    @NonNull
    public final android.widget.TextView tvQtyDesc;
    @NonNull
    public final android.widget.LinearLayout lyContent;
    @NonNull
    public final android.widget.RelativeLayout rlTextBg;

    public LayoutActivityRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public LayoutActivityRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 reserves local fields 0 to 2 for the theme bean, the shared-data bean and the
        // shared-data LiveData, all registered later.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (android.view.View) bindings[15]
            , (cn.obdavo.blecutter.view.TextChangedEditText) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.btnAction.setTag(null);
        this.etAmount.setTag(null);
        this.ivRechargeQrCode.setTag(null);
        this.layoutBarTop = (LayoutBarTopBinding) bindings[13];
        // Registers the included bar as a child so it joins this binding's rebinding.
        setContainedBinding(this.layoutBarTop);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvListHead = (android.widget.TextView) bindings[11];
        this.tvListHead.setTag(null);
        this.tvNumnberQty = (android.widget.TextView) bindings[2];
        this.tvNumnberQty.setTag(null);
        this.tvQtyDesc = (android.widget.TextView) bindings[4];
        this.tvQtyDesc.setTag(null);
        this.lyContent = (android.widget.LinearLayout) bindings[6];
        this.lyContent.setTag(null);
        this.rlTextBg = (android.widget.RelativeLayout) bindings[7];
        this.rlTextBg.setTag(null);
        this.rvRecords.setTag(null);
        this.rlVisible.setTag(null);
        this.tvBalance.setTag(null);
        this.tvUseQty.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x200000. Every mask in executeBindings includes it, so the next
                // pass refreshes all views. It is also the only bit that sets the bar title.
                mDirtyFlags = 0x200000L;
        }
        layoutBarTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any own bit is set or the included bar has unexecuted changes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutBarTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (52 == variableId) {
            setVisibleFlag((java.lang.Boolean) variable);
        }
        else if (155 == variableId) {
            setViewModel((cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel) variable);
        }
        else if (173 == variableId) {
            setAppTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) variable);
        }
        else if (107 == variableId) {
            setRechargesRecords((java.util.List<cn.obdavo.blecutter.data.bean.RechargesRecordBean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisibleFlag(@Nullable java.lang.Boolean VisibleFlag) {
        this.mVisibleFlag = VisibleFlag;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    /**
     * Stored without registration; bit 0x10 makes the next pass re-read the shared-data LiveData
     * and pass the model to the bar. The LiveData itself is registered in executeBindings.
     */
    public void setViewModel(@Nullable cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    public void setAppTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean AppTheme) {
        // Moves the local field 0 listener onto the new bean before storing it; bit 0x1 is part of
        // every theme mask.
        updateRegistration(0, AppTheme);
        this.mAppTheme = AppTheme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }
    @Override
    public void setRechargesRecords(@Nullable java.util.List<cn.obdavo.blecutter.data.bean.RechargesRecordBean> RechargesRecords) {
        this.mRechargesRecords = RechargesRecords;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutBarTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) object, fieldId);
            case 1 :
                return onChangeSharedData((cn.obdavo.blecutter.data.bean.SharedDataBean) object, fieldId);
            case 2 :
                return onChangeViewModelSharedData((cn.obdavo.blecutter.data.viewmodel.SharedDataLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each changed theme field to its own bit. Example: field 169 or 171 sets 0x200 or 0x400,
     * both inside mask 0x200601, so only rlTextBg's rounded background is rebuilt. Field 81 sets
     * 0x80 and recolours the four quantity text views.
     */
    public final boolean onChangeAppTheme(cn.obdavo.blecutter.data.bean.AppThemeBean AppTheme, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 172) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 81) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 182) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 169) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 171) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 170) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 136) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 132) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 181 sets 0x80000 (mask 0x280016, the used-quantity text), and field 1 sets 0x100000
     * (mask 0x300016, the balance text). Field 0 sets 0x2, which refreshes both.
     */
    public final boolean onChangeSharedData(cn.obdavo.blecutter.data.bean.SharedDataBean SharedData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 181) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change of the LiveData value, reported as field 0, sets 0x4 so the next pass re-reads it
     * and registers the new contained bean.
     */
    public final boolean onChangeViewModelSharedData(cn.obdavo.blecutter.data.viewmodel.SharedDataLiveData ViewModelSharedData, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean visibleFlag = mVisibleFlag;
        cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel viewModel = mViewModel;
        cn.obdavo.blecutter.data.bean.AppThemeBean appTheme = mAppTheme;
        java.util.List<cn.obdavo.blecutter.data.bean.RechargesRecordBean> rechargesRecords = mRechargesRecords;
        // Theme strings stay null when the theme is null or their bit is clear. The visibility and
        // quantity locals keep their defaults when unset, but they are only written to views under
        // the same masks that compute them.
        java.lang.String appThemeEditButTextColor = null;
        java.lang.String appThemeEditRechargesListHeadColor = null;
        androidx.lifecycle.LiveData<cn.obdavo.blecutter.data.bean.SharedDataBean> viewModelSharedData = null;
        java.lang.String appThemeEditFilmCutNumberTextColor = null;
        java.lang.String appThemeEditRechargesRCodeImg = null;
        java.lang.String appThemeEditTextColor = null;
        int visibility = 0;
        java.lang.String useqtyString = null;
        java.lang.String appThemeEditButtonBgPressedColor = null;
        java.lang.String appThemeEditButtonBgImg = null;
        java.lang.String appThemeEditButtonBgColor = null;
        cn.obdavo.blecutter.data.bean.SharedDataBean sharedData = null;
        java.lang.String appThemeEditTextRadius = null;
        java.lang.String appThemeEditTextBgColor = null;
        java.lang.String appThemeEditThemeColor = null;
        java.lang.String appThemeEditViewBgColor = null;
        java.lang.String balaqtyString = null;
        java.lang.String appThemeEditButRadius = null;

        if ((dirtyFlags & 0x200008L) != 0) {
            // safeUnbox turns a null flag into false: null or FALSE gives GONE, TRUE gives
            // VISIBLE.
            boolean visible = androidx.databinding.ViewDataBinding.safeUnbox(visibleFlag);
            if((dirtyFlags & 0x200008L) != 0) {
                if(visible) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }


                visibility = ((visible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs when the view model, its LiveData, the contained bean, either quantity field or a
        // full refresh is flagged. The LiveData is fetched and registered at slot 2 each time, and
        // its current value at slot 1. With a null view model both calls receive null, so neither
        // slot keeps observing an earlier object.
        if ((dirtyFlags & 0x380016L) != 0) {

                if (viewModel != null) {
                    viewModelSharedData = viewModel.getSharedData();
                }
            updateLiveDataRegistration(2, viewModelSharedData);
                if (viewModelSharedData != null) {
                    sharedData = (cn.obdavo.blecutter.data.bean.SharedDataBean) viewModelSharedData.getValue();
                }
            updateRegistration(1, sharedData);
            if ((dirtyFlags & 0x280016L) != 0) {
                // A missing bean yields 0, so the text shows "0".
                useqtyString = java.lang.String.valueOf((sharedData != null) ? sharedData.getUseqty() : 0L);
            }
            if ((dirtyFlags & 0x300016L) != 0) {
                balaqtyString = java.lang.String.valueOf((sharedData != null) ? sharedData.getBalaqty() : 0L);
            }
        }
        // Each getter runs only if its field bit, a new theme bean (0x1) or a full refresh is set,
        // and only for a non-null theme.
        if ((dirtyFlags & 0x220001L) != 0 && appTheme != null) {

                appThemeEditButTextColor = appTheme.getButTextColor();
        }
        if ((dirtyFlags & 0x240001L) != 0 && appTheme != null) {

                appThemeEditRechargesListHeadColor = appTheme.getRechargesListHeadColor();
        }
        if ((dirtyFlags & 0x200081L) != 0 && appTheme != null) {

                appThemeEditFilmCutNumberTextColor = appTheme.getFilmCutNumberTextColor();
        }
        if ((dirtyFlags & 0x201001L) != 0 && appTheme != null) {

                appThemeEditRechargesRCodeImg = appTheme.getRechargesRCodeImg();
        }
        if ((dirtyFlags & 0x200801L) != 0 && appTheme != null) {

                appThemeEditTextColor = appTheme.getTextColor();
        }
        if ((dirtyFlags & 0x202001L) != 0 && appTheme != null) {

                appThemeEditButtonBgImg = appTheme.getButtonBgImg();
        }
        // These three share one mask because setButtonBackground takes all three; a change to any
        // of fields 10, 12 or 8 reloads all of them together.
        if ((dirtyFlags & 0x21c001L) != 0 && appTheme != null) {

                appThemeEditButtonBgPressedColor = appTheme.getButtonBgPressedColor();
                appThemeEditButtonBgColor = appTheme.getButtonBgColor();
                appThemeEditButRadius = appTheme.getButRadius();
        }
        if ((dirtyFlags & 0x200601L) != 0 && appTheme != null) {

                appThemeEditTextBgColor = appTheme.getTextBgColor();
                appThemeEditTextRadius = appTheme.getTextRadius();
        }
        if ((dirtyFlags & 0x200041L) != 0 && appTheme != null) {

                appThemeEditThemeColor = appTheme.getThemeColor();
        }
        if ((dirtyFlags & 0x200101L) != 0 && appTheme != null) {

                appThemeEditViewBgColor = appTheme.getViewBgColor();
        }
        // Each view write below re-tests the mask its value was computed under, so a value is
        // written only in the pass that computed it.
        if ((dirtyFlags & 0x202001L) != 0) {
            BindingAdapters.setBackgroundImage(this.btnAction, appThemeEditButtonBgImg);
        }
        if ((dirtyFlags & 0x220001L) != 0) {
            BindingAdapters.setTextColor(this.btnAction, appThemeEditButTextColor);
        }
        if ((dirtyFlags & 0x21c001L) != 0) {
            BindingAdapters.setButtonBackground(this.btnAction, appThemeEditButtonBgColor, appThemeEditButtonBgPressedColor, appThemeEditButRadius);
        }
        if ((dirtyFlags & 0x200801L) != 0) {
            BindingAdapters.setTextColor(this.etAmount, appThemeEditTextColor);
        }
        if ((dirtyFlags & 0x201001L) != 0) {
            BindingAdapters.loadImage(this.ivRechargeQrCode, appThemeEditRechargesRCodeImg);
        }
        // Only a new bean or a full refresh passes the theme to the bar; single-field theme
        // changes set other bits and skip this call.
        if ((dirtyFlags & 0x200001L) != 0) {
            this.layoutBarTop.setTheme(appTheme);
        }
        if ((dirtyFlags & 0x200010L) != 0) {
            this.layoutBarTop.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x200000L) != 0) {
            this.layoutBarTop.setTitle(getRoot().getResources().getString(R.string.u_set_item_recharge));
        }
        if ((dirtyFlags & 0x240001L) != 0) {
            BindingAdapters.setTextColor(this.tvListHead, appThemeEditRechargesListHeadColor);
        }
        // One colour value is applied to all four quantity texts.
        if ((dirtyFlags & 0x200081L) != 0) {
            BindingAdapters.setTextColor(this.tvNumnberQty, appThemeEditFilmCutNumberTextColor);
            BindingAdapters.setTextColor(this.tvQtyDesc, appThemeEditFilmCutNumberTextColor);
            BindingAdapters.setTextColor(this.tvBalance, appThemeEditFilmCutNumberTextColor);
            BindingAdapters.setTextColor(this.tvUseQty, appThemeEditFilmCutNumberTextColor);
        }
        if ((dirtyFlags & 0x200101L) != 0) {
            BindingAdapters.setBackgroundColor(this.lyContent, appThemeEditViewBgColor);
        }
        if ((dirtyFlags & 0x200601L) != 0) {
            BindingAdapters.setRoundedBackground(this.rlTextBg, appThemeEditTextBgColor, appThemeEditTextRadius);
        }
        // Hands the current list, possibly null, to the records adapter when the list is replaced
        // or on a full refresh.
        if ((dirtyFlags & 0x200020L) != 0) {
            BindingAdapters.setRechargesRecords(this.rvRecords, rechargesRecords);
        }
        if ((dirtyFlags & 0x200041L) != 0) {
            BindingAdapters.setBackgroundColor(this.rlVisible, appThemeEditThemeColor);
        }
        if ((dirtyFlags & 0x200008L) != 0) {
            // Uses the visibility computed above under the same mask.
            this.rlVisible.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x300016L) != 0) {
            // The quantity texts are set from the strings built in the shared-data block, using
            // the same masks.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalance, balaqtyString);
        }
        if ((dirtyFlags & 0x280016L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUseQty, useqtyString);
        }
        // Executes the included bar last, after its theme, view model and title were set in this
        // pass.
        executeBindingsOn(layoutBarTop);
    }
    /**
     * All bits start set; the constructor's invalidateAll narrows this to 0x200000 before the
     * first pass.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
