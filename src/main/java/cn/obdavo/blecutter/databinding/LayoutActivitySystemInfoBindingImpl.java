/*
 * Binds a layout that contains a top bar include to a shared view model and an observable theme
 * object. Each setter, and each theme property callback, ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those flags under the lock, calls only the theme
 * getters whose bits are set, and pushes the values through BindingAdapters onto the button, the
 * root layout and two columns of thirteen labels. The included top bar gets its theme, view model
 * and title from this class and runs at the end of each pass. It is also invalidated, polled for
 * pending work and given the lifecycle owner whenever this binding is.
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

import binding.BindingAdapters;

public class LayoutActivitySystemInfoBindingImpl extends LayoutActivitySystemInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The table has 29 slots, the same count passed to mapBindings. Slot 0 is the root, and
        // slot 28 receives the included top bar binding, which setIncludes records as nested in
        // the view at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar_top"},
            new int[] {28},
            new int[] {R.layout.layout_bar_top});
        sViewsWithIds = null;
    }
    // views
    @Nullable
    public final LayoutBarTopBinding barTop;
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * All thirteen left labels share one text colour. Their numbering does not follow slot order:
     * leftLabel1 is slot 1, leftLabel10 is slot 3 and leftLabel2 is slot 11.
     */
    @NonNull
    public final TextView leftLabel1;
    @NonNull
    public final TextView leftLabel2;
    @NonNull
    public final TextView leftLabel3;
    @NonNull
    public final TextView leftLabel4;
    @NonNull
    public final TextView leftLabel5;
    @NonNull
    public final TextView leftLabel6;
    @NonNull
    public final TextView leftLabel7;
    @NonNull
    public final TextView leftLabel8;
    @NonNull
    public final TextView leftLabel9;
    @NonNull
    public final TextView leftLabel10;
    @NonNull
    public final TextView leftLabel11;
    @NonNull
    public final TextView leftLabel12;
    @NonNull
    public final TextView leftLabel13;

    /**
     * Maps the inflated tree into a 29-entry array, then hands it to the array constructor.
     */
    public LayoutActivitySystemInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the button at slot 27 and the TextViews at the even slots 2 to 26 to the parent
     * constructor, with a local field count of 1 for the one observed theme object. It then fills
     * this class's own fields from the remaining slots.
     */
    public LayoutActivitySystemInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppCompatButton) bindings[27]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[16]
            , (TextView) bindings[18]
            , (TextView) bindings[20]
            , (TextView) bindings[22]
            , (TextView) bindings[24]
            , (TextView) bindings[26]
            , (TextView) bindings[6]
            );
        // Each setTag(null) clears the tag that mapBindings used to find the view, so the view no
        // longer carries the layout tag once it is mapped.
        this.buttonFirst.setTag(null);
        this.barTop = (LayoutBarTopBinding) bindings[28];
        // After this call, barTop routes its rebind requests through this binding. Later methods
        // dereference barTop with no null check, so the include has to be present.
        setContainedBinding(this.barTop);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leftLabel1 = (TextView) bindings[1];
        this.leftLabel1.setTag(null);
        this.leftLabel2 = (TextView) bindings[11];
        this.leftLabel2.setTag(null);
        this.leftLabel3 = (TextView) bindings[13];
        this.leftLabel3.setTag(null);
        this.leftLabel4 = (TextView) bindings[15];
        this.leftLabel4.setTag(null);
        this.leftLabel5 = (TextView) bindings[17];
        this.leftLabel5.setTag(null);
        this.leftLabel6 = (TextView) bindings[19];
        this.leftLabel6.setTag(null);
        this.leftLabel7 = (TextView) bindings[21];
        this.leftLabel7.setTag(null);
        this.leftLabel8 = (TextView) bindings[23];
        this.leftLabel8.setTag(null);
        this.leftLabel9 = (TextView) bindings[25];
        this.leftLabel9.setTag(null);
        this.leftLabel10 = (TextView) bindings[3];
        this.leftLabel10.setTag(null);
        this.leftLabel11 = (TextView) bindings[5];
        this.leftLabel11.setTag(null);
        this.leftLabel12 = (TextView) bindings[7];
        this.leftLabel12.setTag(null);
        this.leftLabel13 = (TextView) bindings[9];
        this.leftLabel13.setTag(null);
        this.rightLabel1.setTag(null);
        this.rightLabel2.setTag(null);
        this.rightLabel3.setTag(null);
        this.rightLabel4.setTag(null);
        this.rightLabel5.setTag(null);
        this.rightLabel6.setTag(null);
        this.rightLabel7.setTag(null);
        this.rightLabel8.setTag(null);
        this.rightLabel9.setTag(null);
        this.rightLabel10.setTag(null);
        this.rightLabel11.setTag(null);
        this.rightLabel12.setTag(null);
        this.rightLabel13.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings pass applies every value.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so any pending bits are replaced by 0x400. Every mask in
     * executeBindings contains 0x400, so all blocks still run. This also replaces the all-ones
     * starting value of mDirtyFlags before the first pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        barTop.invalidateAll();
        super.requestRebind();
    }

    /**
     * Returns true when this binding has any dirty bit or the top bar still has work. Its own
     * flags are read under the same lock the setters use.
     */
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

    /**
     * Forwards the owner so the included bar observes under the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        barTop.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a value to its setter by numeric id, and returns false for any other id so the caller
     * knows the value was not taken. The casts are unchecked, so a value of the wrong type for a
     * known id throws ClassCastException.
     */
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
     * Bit 0x2 is read only through the 0x402 mask, which passes the model on to the top bar. On
     * its own, this bit calls no theme getter.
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
     * Moves observation slot 0 to the new theme so its later property changes arrive in
     * onFieldChange. It then sets 0x1, which every theme mask contains, so a new object refreshes
     * every themed view. With null, every themed adapter receives null.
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

    /**
     * Only local field 0, the theme registered in setAppTheme, is observed; any other slot returns
     * false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAppThemeChanged((AppThemeBean) object, fieldId);
        }
        return false;
    }
    // Marks the dirty bit belonging to the changed theme property.
    public final boolean onAppThemeChanged(AppThemeBean AppTheme, int fieldId) {
        // Field id 0 sets the same bit as replacing the whole theme, so it refreshes every themed
        // view.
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
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears mDirtyFlags under the lock, so a change made during the pass schedules
     * another pass instead of being lost. Each mask is 0x400 plus 0x1 plus the bit of the property
     * it reads. For example, a change to field 62 sets only 0x8, so only 0x409 matches and only
     * the thirteen left labels are recoloured.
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
        long viewModelDirtyFlags = dirtyFlags & 0x402L;
        String appThemeButTextColor;
        String appThemeViewBgColor;
        String appThemeButtonBgImg;
        String appThemeButRadius;
        String appThemeButtonBgPressedColor;
        String appThemeButtonBgColor;
        String appThemeDeviceItemLeftTextColor;
        String appThemeDeviceItemRightTextColor;

        // 0x7fd is every bit except the view model's 0x2, so a pass caused only by setViewModel
        // skips every theme getter.
        if ((dirtyFlags & 0x7fdL) != 0) {
            // A getter runs only when its mask matches and the theme is non-null; otherwise the
            // local stays null. A null reaches a view only when that view's block runs, as happens
            // after a null theme is set.
            appThemeButTextColor = (dirtyFlags & 0x601L) != 0 && appTheme != null ? appTheme.getButTextColor() : null;
            appThemeDeviceItemRightTextColor = (dirtyFlags & 0x411L) != 0 && appTheme != null ? appTheme.getDeviceItemRightTextColor() : null;
            appThemeButtonBgImg = (dirtyFlags & 0x421L) != 0 && appTheme != null ? appTheme.getButtonBgImg() : null;
            appThemeDeviceItemLeftTextColor = (dirtyFlags & 0x409L) != 0 && appTheme != null ? appTheme.getDeviceItemLeftTextColor() : null;
            // Colour, pressed colour and radius share mask 0x5c1, so a change to any one of fields
            // 10, 12 or 8 re-reads all three for the single setButtonBackground call.
            if ((dirtyFlags & 0x5c1L) != 0 && appTheme != null) {
                appThemeButRadius = appTheme.getButRadius();
                appThemeButtonBgPressedColor = appTheme.getButtonBgPressedColor();
                appThemeButtonBgColor = appTheme.getButtonBgColor();
            } else {
                appThemeButRadius = null;
                appThemeButtonBgPressedColor = null;
                appThemeButtonBgColor = null;
            }
            appThemeViewBgColor = (dirtyFlags & 0x405L) != 0 && appTheme != null ? appTheme.getViewBgColor() : null;
        } else {
            appThemeButtonBgImg = null;
            appThemeButRadius = null;
            appThemeViewBgColor = null;
            appThemeButtonBgColor = null;
            appThemeButtonBgPressedColor = null;
            appThemeButTextColor = null;
            appThemeDeviceItemLeftTextColor = null;
            appThemeDeviceItemRightTextColor = null;
        }

        if ((dirtyFlags & 0x421L) != 0) {
            BindingAdapters.setBackgroundImage(this.buttonFirst, appThemeButtonBgImg);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            BindingAdapters.setTextColor(this.buttonFirst, appThemeButTextColor);
        }
        if ((dirtyFlags & 0x5c1L) != 0) {
            BindingAdapters.setButtonBackground(this.buttonFirst, appThemeButtonBgColor, appThemeButtonBgPressedColor, appThemeButRadius);
        }
        // The bar receives the whole theme object, but only on a new theme (0x1) or a full rebind;
        // single-property bits do not pass it again.
        if ((dirtyFlags & 0x401L) != 0) {
                this.barTop.setTheme(appTheme);
        }
        if (viewModelDirtyFlags != 0) {
                this.barTop.setViewModel(viewModel);
        }
        // The title is a fixed string resource, so only a full rebind sets it.
        if ((dirtyFlags & 0x400L) != 0) {
            this.barTop.setTitle(getRoot().getResources().getString(R.string.u_set_system_title));
        }
        if ((dirtyFlags & 0x405L) != 0) {
            BindingAdapters.setBackgroundColor(this.rootLayout, appThemeViewBgColor);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            BindingAdapters.setTextColor(this.leftLabel1, appThemeDeviceItemLeftTextColor);
            BindingAdapters.setTextColor(this.leftLabel2, appThemeDeviceItemLeftTextColor);
            BindingAdapters.setTextColor(this.leftLabel3, appThemeDeviceItemLeftTextColor);
            BindingAdapters.setTextColor(this.leftLabel4, appThemeDeviceItemLeftTextColor);
            BindingAdapters.setTextColor(this.leftLabel5, appThemeDeviceItemLeftTextColor);
            BindingAdapters.setTextColor(this.leftLabel6, appThemeDeviceItemLeftTextColor);
            BindingAdapters.setTextColor(this.leftLabel7, appThemeDeviceItemLeftTextColor);
            BindingAdapters.setTextColor(this.leftLabel8, appThemeDeviceItemLeftTextColor);
            BindingAdapters.setTextColor(this.leftLabel9, appThemeDeviceItemLeftTextColor);
            BindingAdapters.setTextColor(this.leftLabel10, appThemeDeviceItemLeftTextColor);
            BindingAdapters.setTextColor(this.leftLabel11, appThemeDeviceItemLeftTextColor);
            BindingAdapters.setTextColor(this.leftLabel12, appThemeDeviceItemLeftTextColor);
            BindingAdapters.setTextColor(this.leftLabel13, appThemeDeviceItemLeftTextColor);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            BindingAdapters.setTextColor(this.rightLabel1, appThemeDeviceItemRightTextColor);
            BindingAdapters.setTextColor(this.rightLabel2, appThemeDeviceItemRightTextColor);
            BindingAdapters.setTextColor(this.rightLabel3, appThemeDeviceItemRightTextColor);
            BindingAdapters.setTextColor(this.rightLabel4, appThemeDeviceItemRightTextColor);
            BindingAdapters.setTextColor(this.rightLabel5, appThemeDeviceItemRightTextColor);
            BindingAdapters.setTextColor(this.rightLabel6, appThemeDeviceItemRightTextColor);
            BindingAdapters.setTextColor(this.rightLabel7, appThemeDeviceItemRightTextColor);
            BindingAdapters.setTextColor(this.rightLabel8, appThemeDeviceItemRightTextColor);
            BindingAdapters.setTextColor(this.rightLabel9, appThemeDeviceItemRightTextColor);
            BindingAdapters.setTextColor(this.rightLabel10, appThemeDeviceItemRightTextColor);
            BindingAdapters.setTextColor(this.rightLabel11, appThemeDeviceItemRightTextColor);
            BindingAdapters.setTextColor(this.rightLabel12, appThemeDeviceItemRightTextColor);
            BindingAdapters.setTextColor(this.rightLabel13, appThemeDeviceItemRightTextColor);
        }
        // Runs the top bar's pending bindings last, after the theme, view model and title setters
        // above, so it applies the values from this same pass.
        ViewDataBinding.executeBindingsOn(barTop);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
