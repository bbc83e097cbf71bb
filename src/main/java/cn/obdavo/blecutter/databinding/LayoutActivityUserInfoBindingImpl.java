/*
 * Binds a layout made of a top bar include, three labels, three text inputs and two buttons to a
 * shared view model and an observable theme. The setters and the theme property callback OR bits
 * into mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits, calls
 * only the theme getters whose bits are set, and applies the values through BindingAdapters. The
 * top bar gets the view model, the theme and a fixed title from this class and runs at the end of
 * each pass; invalidation, pending-work checks and the lifecycle owner are passed on to it too.
 */
package cn.obdavo.blecutter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;
import cn.obdavo.blecutter.test.R;
import cn.obdavo.blecutter.view.TextChangedEditText;

import binding.BindingAdapters;

public class LayoutActivityUserInfoBindingImpl extends LayoutActivityUserInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are eleven slots: the root at 0, the content layout at 1, labels and inputs
        // alternating over slots 2 to 7, the buttons at 8 and 9, and the included top bar at 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar_top"},
            new int[] {10},
            new int[] {R.layout.layout_bar_top});
        sViewsWithIds = null;
    }
    // views
    @Nullable
    public final LayoutBarTopBinding barTop;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView labelThree;

    public LayoutActivityUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public LayoutActivityUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the one observed theme object. inputFirst comes from
        // slot 7, while inputSecond and inputThird come from slots 3 and 5.
        super(bindingComponent, root, 1
            , (AppCompatButton) bindings[8]
            , (AppCompatButton) bindings[9]
            , (TextChangedEditText) bindings[7]
            , (TextChangedEditText) bindings[3]
            , (TextChangedEditText) bindings[5]
            );
        this.buttonFirst.setTag(null);
        this.buttonSecond.setTag(null);
        this.inputFirst.setTag(null);
        this.inputSecond.setTag(null);
        this.inputThird.setTag(null);
        this.barTop = (LayoutBarTopBinding) bindings[10];
        // After this call, barTop routes its rebind requests through this binding. Later methods
        // use barTop with no null check, so the include has to be present.
        setContainedBinding(this.barTop);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.labelOne = (TextView) bindings[2];
        this.labelOne.setTag(null);
        this.labelTwo = (TextView) bindings[4];
        this.labelTwo.setTag(null);
        this.labelThree = (TextView) bindings[6];
        this.labelThree.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces pending bits with 0x1000, the full-rebind bit contained in every mask below, and
     * invalidates the top bar too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        barTop.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (barTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        barTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (155 == variableId) {
            setViewModel((SharedDataViewModel) variable);
        }
        else if (173 == variableId) {
            setAppTheme((AppThemeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is read only through mask 0x1002, which passes the model to the top bar; it calls no
     * theme getter.
     */
    public void setViewModel(@Nullable SharedDataViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    /**
     * Moves observation slot 0 to the new theme and sets 0x1, which every theme mask contains, so
     * replacing or clearing the theme refreshes every themed view. With null, every adapter
     * receives null.
     */
    public void setAppTheme(@Nullable AppThemeBean AppTheme) {
        updateRegistration(0, AppTheme);
        this.mAppTheme = AppTheme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed, so any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onAppThemeChanged((AppThemeBean) object, fieldId);
        }
        return false;
    }
    // Marks the dirty bit belonging to the changed theme property.
    public final boolean onAppThemeChanged(AppThemeBean AppTheme, int fieldId) {
        // Id 0 sets the same bit as replacing the theme. Then 182 gives 0x4 for the view
        // background and 101 gives 0x8 for the label colour. 169 and 171 give 0x10 and 0x20, which
        // are read together as text background and radius, and 170 gives 0x40 for the input text
        // colour.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 182) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 101) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 169) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 171) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 170) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the flags under the lock, then runs each block whose mask shares a bit with
     * the snapshot. Every mask is 0x1000 plus 0x1 plus the property bits it needs. For example, a
     * change to field 171 sets 0x20, which matches 0x1031, so text background colour and radius
     * are both re-read and applied to the three inputs while every other block is skipped.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SharedDataViewModel viewModel = mViewModel;
        AppThemeBean appTheme = mAppTheme;
        long viewModelDirtyFlags = dirtyFlags & 0x1002L;
        String appThemeButTextColor;
        String appThemeButRadius;
        String appThemeButtonBgPressedColor;
        String appThemeButtonBgColor;
        String appThemeButtonBgImg;
        String appThemeViewBgColor;
        String appThemeTextColor;
        String appThemeTextBgColor;
        String appThemeTextRadius;
        String appThemeLabelTextColor;

        // 0x1ffd is every bit except the view model's 0x2, so a pass caused only by the view model
        // calls no theme getter.
        if ((dirtyFlags & 0x1ffdL) != 0) {
            // Colour and radius are fetched together because setTextBackground takes both, so a
            // change to either field 169 or 171 refreshes the pair.
            if ((dirtyFlags & 0x1031L) != 0 && appTheme != null) {
                appThemeTextBgColor = appTheme.getTextBgColor();
                appThemeTextRadius = appTheme.getTextRadius();
            } else {
                appThemeTextBgColor = null;
                appThemeTextRadius = null;
            }
            // When the theme is null or the mask misses, the local stays null. A null reaches a
            // view only when that view's block runs, as happens after a null theme is set.
            appThemeButTextColor = (dirtyFlags & 0x1801L) != 0 && appTheme != null ? appTheme.getButTextColor() : null;
            appThemeLabelTextColor = (dirtyFlags & 0x1009L) != 0 && appTheme != null ? appTheme.getLabelTextColor() : null;
            if ((dirtyFlags & 0x1701L) != 0 && appTheme != null) {
                appThemeButRadius = appTheme.getButRadius();
                appThemeButtonBgPressedColor = appTheme.getButtonBgPressedColor();
                appThemeButtonBgColor = appTheme.getButtonBgColor();
            } else {
                appThemeButRadius = null;
                appThemeButtonBgPressedColor = null;
                appThemeButtonBgColor = null;
            }
            appThemeButtonBgImg = (dirtyFlags & 0x1081L) != 0 && appTheme != null ? appTheme.getButtonBgImg() : null;
            appThemeViewBgColor = (dirtyFlags & 0x1005L) != 0 && appTheme != null ? appTheme.getViewBgColor() : null;
            appThemeTextColor = (dirtyFlags & 0x1041L) != 0 && appTheme != null ? appTheme.getTextColor() : null;
        } else {
            appThemeButtonBgImg = null;
            appThemeButtonBgPressedColor = null;
            appThemeButRadius = null;
            appThemeButTextColor = null;
            appThemeButtonBgColor = null;
            appThemeTextColor = null;
            appThemeTextBgColor = null;
            appThemeTextRadius = null;
            appThemeViewBgColor = null;
            appThemeLabelTextColor = null;
        }

        // Each value is applied to both buttons. The three button blocks use different masks, so
        // an image change alone leaves the colours and radius untouched.
        if ((dirtyFlags & 0x1081L) != 0) {
            BindingAdapters.setBackgroundImage(this.buttonFirst, appThemeButtonBgImg);
            BindingAdapters.setBackgroundImage(this.buttonSecond, appThemeButtonBgImg);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            BindingAdapters.setTextColor(this.buttonFirst, appThemeButTextColor);
            BindingAdapters.setTextColor(this.buttonSecond, appThemeButTextColor);
        }
        if ((dirtyFlags & 0x1701L) != 0) {
            BindingAdapters.setButtonBackground(this.buttonFirst, appThemeButtonBgColor, appThemeButtonBgPressedColor, appThemeButRadius);
            BindingAdapters.setButtonBackground(this.buttonSecond, appThemeButtonBgColor, appThemeButtonBgPressedColor, appThemeButRadius);
        }
        if ((dirtyFlags & 0x1041L) != 0) {
            BindingAdapters.setTextColor(this.inputFirst, appThemeTextColor);
            BindingAdapters.setTextColor(this.inputSecond, appThemeTextColor);
            BindingAdapters.setTextColor(this.inputThird, appThemeTextColor);
        }
        if ((dirtyFlags & 0x1031L) != 0) {
            BindingAdapters.setTextBackground(this.inputFirst, appThemeTextBgColor, appThemeTextRadius);
            BindingAdapters.setTextBackground(this.inputSecond, appThemeTextBgColor, appThemeTextRadius);
            BindingAdapters.setTextBackground(this.inputThird, appThemeTextBgColor, appThemeTextRadius);
        }
        if (viewModelDirtyFlags != 0) {
                this.barTop.setViewModel(viewModel);
        }
        // The bar receives the whole theme object only on a new theme or a full rebind;
        // single-property bits do not pass it again.
        if ((dirtyFlags & 0x1001L) != 0) {
                this.barTop.setTheme(appTheme);
        }
        // The title is a fixed string resource, so only a full rebind sets it.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.barTop.setTitle(getRoot().getResources().getString(R.string.u_set_user_info));
        }
        // The view background goes on contentLayout; rootLayout receives no theme value.
        if ((dirtyFlags & 0x1005L) != 0) {
            BindingAdapters.setBackgroundColor(this.contentLayout, appThemeViewBgColor);
        }
        if ((dirtyFlags & 0x1009L) != 0) {
            BindingAdapters.setTextColor(this.labelOne, appThemeLabelTextColor);
            BindingAdapters.setTextColor(this.labelTwo, appThemeLabelTextColor);
            BindingAdapters.setTextColor(this.labelThree, appThemeLabelTextColor);
        }
        // The top bar's own bindings run last, so they use the values set just above in this pass.
        ViewDataBinding.executeBindingsOn(barTop);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
