/*
 * Binds the speech-recharge screen's views to three variables: a shared view model passed on to an
 * included top bar, an observable theme, and a list of recharge records shown in a RecyclerView.
 * The theme's string properties color, round and load images into the views. Setters and theme
 * property callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and updates only the views whose masks match. Bit 16
 * marks a full rebind and is part of every view mask, so invalidateAll refreshes everything,
 * including the top bar title.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.obdavo.blecutter.test.R;

import binding.BindingAdapters;

public class LayoutActivitySpeechRechargeBindingImpl extends LayoutActivitySpeechRechargeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The view tree has 17 slots: slot 0 is the root, slot 13 holds the included top bar, and
        // slots 14 to 16 are views reached by id rather than through a binding expression.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // The top bar layout sits directly under slot 0, and its binding lands in slot 13, which
        // the constructor casts to LayoutBarTopBinding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar_top"},
            new int[] {13},
            new int[] {R.layout.layout_bar_top});
        // Views that have ids but no bound expressions get slots here so the base constructor can
        // receive them: the left box in 14, the center view in 15 and the right box in 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ly_left, 14);
        sViewsWithIds.put(R.id.center_view, 15);
        sViewsWithIds.put(R.id.ly_right, 16);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView11;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.LinearLayout mboundView6;
    @NonNull
    public final android.widget.RelativeLayout mboundView7;
    @Nullable
    public final cn.obdavo.blecutter.databinding.LayoutBarTopBinding mboundView13;

    public LayoutActivitySpeechRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated tree once to fill the 17-slot array, then hands the array to the
        // other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public LayoutActivitySpeechRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects; only the theme is observed, registered in slot
        // 0 by setTheme.
        super(bindingComponent, root, 1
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
        // Clearing the tags removes the binding markers the layout put on each bound view, which
        // leaves each tag free.
        this.showTimeBut.setTag(null);
        this.showTimeEdit.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.recyclerView.setTag(null);
        this.relativeLayout.setTag(null);
        this.textView.setTag(null);
        this.secondTextView.setTag(null);
        
        this.mboundView13 = (cn.obdavo.blecutter.databinding.LayoutBarTopBinding) bindings[13];
        // Registering the top bar as a contained binding routes any rebind it requests through
        // this binding.
        setContainedBinding(this.mboundView13);
        
        setRootTag(root);
        // Replaces the all-ones starting flags with the full-rebind bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 16 is set, yet every mask in executeBindings includes 0x10000, so this
                // one bit refreshes all views. Dropping the variable bits does no harm, because a
                // full pass reads every variable.
                mDirtyFlags = 0x10000L;
        }
        // The top bar keeps its own flags, so it has to be invalidated separately.
        mboundView13.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pass is pending if any bit is set here or in the top bar; the lock matches the one
            // the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    // variable ids are the values of the generated BR class
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false so the caller can tell the variable is not part of this
        // layout; a value of the wrong type for a known id fails at the cast.
        boolean variableSet = true;
        if (155 == variableId) {
            setSharedData((cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel) variable);
        }
        else if (173 == variableId) {
            setTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) variable);
        }
        else if (107 == variableId) {
            setRecords((java.util.List<cn.obdavo.blecutter.data.bean.RechargesRecordBean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSharedData(@Nullable cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel SharedData) {
        // Only the reference is kept and nothing inside the view model is observed, so only
        // assigning a new one sets bit 1 and hands it to the top bar.
        this.mSharedData = SharedData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    public void setTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean Theme) {
        // Moves the slot-0 property listener from the old theme to the new one, so later property
        // changes on this theme arrive in onFieldChange with local id 0.
        updateRegistration(0, Theme);
        this.mTheme = Theme;
        synchronized(this) {
            // Bit 0 is part of every theme mask, so a new theme re-reads every theme property and
            // also passes the theme to the top bar.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }
    @Override
    public void setRecords(@Nullable java.util.List<cn.obdavo.blecutter.data.bean.RechargesRecordBean> RechargesList) {
        // The list is not observed, so changing its contents in place sets no bit; the adapter
        // call runs only after a new list is assigned or on a full rebind.
        this.mRechargesList = RechargesList;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included top bar observes LiveData with the same owner.
        mboundView13.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The theme in slot 0 is the only observed object; any other slot returns false, which
        // schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) object, fieldId);
        }
        return false;
    }
    // field ids are the values of the generated BR class
    public final boolean onChangeTheme(cn.obdavo.blecutter.data.bean.AppThemeBean Theme, int fieldId) {
        // Field id 0 signals that the whole theme changed, so it sets bit 0 as a new theme would.
        // Returning true makes the base class request a rebind. Each other id sets one bit tied to
        // a group of properties. For example, id 9 sets 0x4000, and in executeBindings only the
        // 0x14001 mask then matches, so only the button text color is read and applied.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 172) {
            // Bit 3 drives the relativeLayout background, which is read from themeColor.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 81) {
            // Bit 4 reapplies one text color to four text views.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 182) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 169) {
            // Ids 169 and 171 set bits 6 and 7, and both lie inside 0x100c1, so either one
            // reapplies the rounded background with its color and radius together.
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 171) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 170) {
            // Bit 8 covers the edit field's text color.
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 136) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 10) {
            // Ids 10, 12 and 8 set bits 11 to 13, which all lie inside 0x13801, so any one of them
            // re-reads all three button background values.
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 132) {
            // Bit 15 covers the list header text color.
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change that arrives while views
        // are being updated sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel sharedData = mSharedData;
        cn.obdavo.blecutter.data.bean.AppThemeBean theme = mTheme;
        // Each value stays null when the theme is null. Every read block uses the same mask as the
        // view update that consumes its value, so no value is applied without first being read in
        // this pass.
        java.lang.String rechargesTitle = null;
        java.util.List<cn.obdavo.blecutter.data.bean.RechargesRecordBean> rechargesList = mRechargesList;
        java.lang.String textBgColor = null;
        java.lang.String buttonBgPressedColor = null;
        java.lang.String filmCutNumberTextColor = null;
        java.lang.String buttonTextColor = null;
        java.lang.String textBgRadius = null;
        java.lang.String rechargesRCodeImg = null;
        java.lang.String viewBgColor = null;
        java.lang.String buttonBgImg = null;
        java.lang.String buttonBgColor = null;
        java.lang.String butRadius = null;
        java.lang.String rechargesListHeadColor = null;
        java.lang.String textColor = null;

        // 0x1fff9 covers every bit except 1 and 2, so a pass caused only by the view model or the
        // records skips all theme reads.
        if ((dirtyFlags & 0x1fff9L) != 0) {


            if ((dirtyFlags & 0x10009L) != 0) {
                    // rechargesTitle holds the theme's themeColor and feeds the relativeLayout
                    // background below.
                    if (theme != null) {
                        // read theme.themeColor
                        rechargesTitle = theme.getThemeColor();
                    }
            }
            // Color and radius share one mask, so the rounded background always receives both
            // values together.
            if ((dirtyFlags & 0x100c1L) != 0) {
                    if (theme != null) {
                        // read theme.textBgColor
                        textBgColor = theme.getTextBgColor();
                        // read theme.textRadius
                        textBgRadius = theme.getTextRadius();
                    }
            }
            if ((dirtyFlags & 0x10011L) != 0) {
                    if (theme != null) {
                        // read theme.filmCutNumberTextColor
                        filmCutNumberTextColor = theme.getFilmCutNumberTextColor();
                    }
            }
            if ((dirtyFlags & 0x10021L) != 0) {
                    if (theme != null) {
                        // read theme.viewBgColor
                        viewBgColor = theme.getViewBgColor();
                    }
            }
            if ((dirtyFlags & 0x10101L) != 0) {
                    if (theme != null) {
                        // read theme.textColor
                        textColor = theme.getTextColor();
                    }
            }
            // Mask 0x13801 covers bits 0, 11, 12, 13 and 16; the three values are read together
            // because setButtonBg takes all three.
            if ((dirtyFlags & 0x13801L) != 0) {
                    if (theme != null) {
                        // read theme.buttonBgPressedColor
                        buttonBgPressedColor = theme.getButtonBgPressedColor();
                        // read theme.butRadius
                        butRadius = theme.getButRadius();
                        // read theme.buttonBgColor
                        buttonBgColor = theme.getButtonBgColor();
                    }
            }
            if ((dirtyFlags & 0x10201L) != 0) {
                    if (theme != null) {
                        // read theme.rechargesRCodeImg
                        rechargesRCodeImg = theme.getRechargesRCodeImg();
                    }
            }
            if ((dirtyFlags & 0x14001L) != 0) {
                    if (theme != null) {
                        // read theme.butTextColor
                        buttonTextColor = theme.getButTextColor();
                    }
            }
            if ((dirtyFlags & 0x10401L) != 0) {
                    if (theme != null) {
                        // read theme.buttonBgImg
                        buttonBgImg = theme.getButtonBgImg();
                    }
            }
            if ((dirtyFlags & 0x18001L) != 0) {
                    if (theme != null) {
                        // read theme.rechargesListHeadColor
                        rechargesListHeadColor = theme.getRechargesListHeadColor();
                    }
            }
        }
        // Bit 1 or a full rebind hands the view model to the top bar.
        if ((dirtyFlags & 0x10002L) != 0) {

            this.mboundView13.setViewModel(sharedData);
        }
        if ((dirtyFlags & 0x10001L) != 0) {

            this.mboundView13.setTheme(theme);
        }
        if ((dirtyFlags & 0x10000L) != 0) {

            // The title is a fixed string resource, so it is set only on a full rebind.
            this.mboundView13.setTitle(getRoot().getResources().getString(R.string.u_set_item_speech_recharge));
        }
        if ((dirtyFlags & 0x10004L) != 0) {

                // Bit 2 or bit 16 pushes the list to the RecyclerView through the adapter method.
                BindingAdapters.setRechargeRecords(this.recyclerView, rechargesList);
        }
        if ((dirtyFlags & 0x10009L) != 0) {

                BindingAdapters.setBgColor(this.relativeLayout, rechargesTitle);
        }
        if ((dirtyFlags & 0x10011L) != 0) {

                BindingAdapters.setTextColor(this.mboundView2, filmCutNumberTextColor);
                BindingAdapters.setTextColor(this.mboundView4, filmCutNumberTextColor);
                BindingAdapters.setTextColor(this.textView, filmCutNumberTextColor);
                BindingAdapters.setTextColor(this.secondTextView, filmCutNumberTextColor);
        }
        if ((dirtyFlags & 0x10021L) != 0) {

                BindingAdapters.setBgColor(this.mboundView6, viewBgColor);
        }
        if ((dirtyFlags & 0x100c1L) != 0) {

                BindingAdapters.setRoundBg(this.mboundView7, textBgColor, textBgRadius);
        }
        if ((dirtyFlags & 0x10101L) != 0) {

                BindingAdapters.setTextColor(this.showTimeEdit, textColor);
        }
        if ((dirtyFlags & 0x10201L) != 0) {

                BindingAdapters.loadImage(this.imageView, rechargesRCodeImg);
        }
        if ((dirtyFlags & 0x10401L) != 0) {

                // The button's background is set twice under different masks; when both masks
                // match in one pass, setBgImage runs before setButtonBg.
                BindingAdapters.setBgImage(this.showTimeBut, buttonBgImg);
        }
        if ((dirtyFlags & 0x13801L) != 0) {

                BindingAdapters.setButtonBg(this.showTimeBut, buttonBgColor, buttonBgPressedColor, butRadius);
        }
        if ((dirtyFlags & 0x14001L) != 0) {

                BindingAdapters.setTextColor(this.showTimeBut, buttonTextColor);
        }
        if ((dirtyFlags & 0x18001L) != 0) {

                BindingAdapters.setTextColor(this.mboundView11, rechargesListHeadColor);
        }
        // Runs the top bar's own pending bindings last, after its variables were set above, so it
        // sees the values from this pass.
        executeBindingsOn(mboundView13);
    }
    // dirty flag
    // bit 0: theme, bit 1: sharedData, bit 2: rechargesList,
    // bits 3-15: theme properties, bit 16: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
