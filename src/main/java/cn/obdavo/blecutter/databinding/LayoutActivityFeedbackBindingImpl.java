/*
 * Binds a feedback screen to a theme bean and a shared view model; the screen is a root linear
 * layout, an edit text, a button and an included top bar binding. Setters and theme property
 * callbacks OR bits into mDirtyFlags under the object lock and request a rebind. executeBindings
 * then takes and clears the flags, reads only the theme getters whose bit groups are dirty, and
 * pushes the values through BindingAdapters. The top bar receives the view model, theme and title
 * and is flushed last; invalidation, pending checks and the lifecycle owner are forwarded to it
 * too.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.test.R;

import binding.BindingAdapters;

public class LayoutActivityFeedbackBindingImpl extends LayoutActivityFeedbackBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots in total; the top bar layout is included under the root view (index
        // 0) and its binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar_top"},
            new int[] {3},
            new int[] {R.layout.layout_bar_top});
        sViewsWithIds = null;
    }
    // views
    @Nullable
    public final LayoutBarTopBinding layoutBarTop;
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public LayoutActivityFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns the four-slot array that the second
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LayoutActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed fields: only the theme, registered as field 0 in setAppTheme.
        // Slot 2 is the button and slot 1 the edit text.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (cn.obdavo.blecutter.view.TextChangedEditText) bindings[1]
            );
        this.feedbackButton.setTag(null);
        this.layoutBarTop = (cn.obdavo.blecutter.databinding.LayoutBarTopBinding) bindings[3];
        // Attaches the top bar as a child of this binding.
        setContainedBinding(this.layoutBarTop);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.feedbackEditText.setTag(null);
        setRootTag(root);
        // Starts from a full invalidate so the first executeBindings applies every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is the full-refresh bit and is part of every mask tested in
                // executeBindings, so all views are re-applied; assignment replaces any earlier
                // bits rather than ORing.
                mDirtyFlags = 0x800L;
        }
        layoutBarTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included top bar also counts as pending here.
        if (layoutBarTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 155 and 173 are the only variables accepted; any other id returns false and changes
        // nothing. A wrongly typed object makes the cast throw ClassCastException.
        if (155 == variableId) {
            setViewModel((cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel) variable);
        }
        else if (173 == variableId) {
            setAppTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel ViewModel) {
        // The view model is stored but not registered with updateRegistration, so only this setter
        // marks bit 0x2; changes inside the object do not.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    public void setAppTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean appTheme) {
        // Registering under local field 0 routes the bean's property changes to onFieldChange with
        // localFieldId 0; a null bean drops any earlier registration.
        updateRegistration(0, appTheme);
        this.mAppTheme = appTheme;
        synchronized(this) {
            // Bit 0x1 is in every theme mask, so a new bean re-applies every theme-driven view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(173);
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
                // Only local field 0, the theme, is observed; any other id returns false and
                // schedules nothing.
                return onChangeAppTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) object, fieldId);
        }
        return false;
    }
    // Maps a changed property id of the theme bean to its dirty flag
    public final boolean onChangeAppTheme(cn.obdavo.blecutter.data.bean.AppThemeBean AppTheme, int fieldId) {
        // Field id 0 means the whole bean changed, so it sets 0x1 and refreshes everything
        // theme-based; each other recognized id sets one bit, and unknown ids return false.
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
        else if (fieldId == 169) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 171) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 170) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 9) {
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
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running during this pass sets
            // fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel viewModel = mViewModel;
        cn.obdavo.blecutter.data.bean.AppThemeBean appTheme = mAppTheme;
        java.lang.String appThemeViewBgColor = null;
        java.lang.String appThemeTextBgColor = null;
        java.lang.String appThemeButtonBgColor = null;
        java.lang.String appThemeButtonBgColorPressed = null;
        java.lang.String appThemeTextRadius = null;
        java.lang.String appThemeButtonTextColor = null;
        java.lang.String appThemeButtonImgBG = null;
        java.lang.String appThemeButtonRadius = null;
        java.lang.String appThemeTextColor = null;

        // 0xffd is every bit but 0x2, so a pass caused only by a new view model skips all theme
        // reads.
        if ((dirtyFlags & 0xffdL) != 0) {
            // A group is read only when its mask hits and the bean is non-null; with a null bean
            // the locals stay null and the adapters below receive null. Example: property id 171
            // sets 0x10, which only 0x819 contains, so only textBgColor and textRadius are re-read
            // and only setTextBackground runs.
            if ((dirtyFlags & 0x819L) != 0 && appTheme != null) {
                // read appTheme.textBgColor
                appThemeTextBgColor = appTheme.getTextBgColor();
                // read appTheme.textRadius
                appThemeTextRadius = appTheme.getTextRadius();
            }
            if ((dirtyFlags & 0x841L) != 0 && appTheme != null) {
                // read appTheme.butTextColor
                appThemeButtonTextColor = appTheme.getButTextColor();
            }
            if ((dirtyFlags & 0xf01L) != 0 && appTheme != null) {
                // read appTheme.butRadius
                appThemeButtonRadius = appTheme.getButRadius();
                // read appTheme.buttonBgPressedColor
                appThemeButtonBgColorPressed = appTheme.getButtonBgPressedColor();
                // read appTheme.buttonBgColor
                appThemeButtonBgColor = appTheme.getButtonBgColor();
            }
            if ((dirtyFlags & 0x881L) != 0 && appTheme != null) {
                // read appTheme.buttonBgImg
                appThemeButtonImgBG = appTheme.getButtonBgImg();
            }
            if ((dirtyFlags & 0x805L) != 0 && appTheme != null) {
                // read appTheme.viewBgColor
                appThemeViewBgColor = appTheme.getViewBgColor();
            }
            if ((dirtyFlags & 0x821L) != 0 && appTheme != null) {
                // read appTheme.textColor
                appThemeTextColor = appTheme.getTextColor();
            }
        }
        // Each adapter call uses the same mask as the read that fed it, so every value applied
        // here was read in this pass.
        if ((dirtyFlags & 0x841L) != 0) {
            BindingAdapters.setTextColor(this.feedbackButton, appThemeButtonTextColor);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            BindingAdapters.setBackgroundImage(this.feedbackButton, appThemeButtonImgBG);
        }
        if ((dirtyFlags & 0xf01L) != 0) {
            BindingAdapters.setButtonBackground(this.feedbackButton, appThemeButtonBgColor, appThemeButtonBgColorPressed, appThemeButtonRadius);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            this.layoutBarTop.setViewModel(viewModel);
        }
        // The top bar gets the theme only when the bean itself is replaced or on full refresh;
        // single property bits from 0x4 up do not reach it.
        if ((dirtyFlags & 0x801L) != 0) {
            this.layoutBarTop.setTheme(appTheme);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // The title comes from a fixed string resource, so it is set only on full refresh.
            this.layoutBarTop.setTitle(getRoot().getResources().getString(R.string.u_set_feedback));
        }
        if ((dirtyFlags & 0x805L) != 0) {
            BindingAdapters.setViewBackgroundColor(this.mboundView0, appThemeViewBgColor);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            BindingAdapters.setTextColor(this.feedbackEditText, appThemeTextColor);
        }
        if ((dirtyFlags & 0x819L) != 0) {
            BindingAdapters.setTextBackground(this.feedbackEditText, appThemeTextBgColor, appThemeTextRadius);
        }
        // Flushes the top bar after its variables were set above, so its views reflect them in
        // this same pass.
        executeBindingsOn(layoutBarTop);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
