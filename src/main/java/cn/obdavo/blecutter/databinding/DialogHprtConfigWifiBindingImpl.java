/*
 * Applies the theme bean to the Wi-Fi setup dialog's views. setAppTheme, or a property change
 * reported through onFieldChange, marks a dirty bit and requests a rebind. executeBindings then
 * takes the bits under the object lock. When the theme mask is hit, it sets the title colour, the
 * plain text colour on the network name, security type and password, and the confirm button's text
 * colour and background. All five views carry expressions, so no id lookup is needed.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BindingAdapters;

/**
 * Views of the HPRT printer Wi-Fi setup dialog: network name, security type, password and confirm
 * button.
 */
public class DialogHprtConfigWifiBindingImpl extends DialogHprtConfigWifiBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because every mapped view is found through its binding tag rather than by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public DialogHprtConfigWifiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root 0, title 1, network name 2, security type 3, password 4, confirm button
        // 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public DialogHprtConfigWifiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the theme bean, observed at index 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        this.etSsid.setTag(null);
        this.tvSecurityType.setTag(null);
        this.etPassword.setTag(null);
        this.btnConfirm.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the views get styled, with null values if no theme is set
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: the resulting 0x2 is still inside the 0x3 mask, so the first
                // pass restyles everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (173 == variableId) {
            setAppTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean appTheme) {
        // Swaps the observed bean at local field 0; a later property change on it arrives as
        // onFieldChange with id 0.
        updateRegistration(0, appTheme);
        this.mAppTheme = appTheme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that the variable with id 173 changed before the rebind
        // is scheduled.
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists; returning false for any other reports that no rebind
                // is needed.
                return onChangeTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTheme(cn.obdavo.blecutter.data.bean.AppThemeBean theme, int fieldId) {
        // Any property of the theme restyles every themed view, so all ids share one bit.
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed in one locked step, so a change that arrives mid-pass sets a
        // new bit and causes another pass. Example: setAppTheme leaves 0x1, and 0x1 & 0x3 is 1, so
        // all six adapter calls run with the new theme's values.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.obdavo.blecutter.data.bean.AppThemeBean appTheme = mAppTheme;
        java.lang.String appThemeLabelTextColor = null;
        java.lang.String appThemeTextColor = null;
        java.lang.String appThemeButTextColor = null;
        java.lang.String appThemeButtonBgColor = null;
        java.lang.String appThemeButtonBgPressedColor = null;
        java.lang.String appThemeButRadius = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null theme leaves every value null, and the adapters are still called with null.
            if (appTheme != null) {
                appThemeLabelTextColor = appTheme.getLabelTextColor();
                appThemeTextColor = appTheme.getTextColor();
                appThemeButTextColor = appTheme.getButTextColor();
                appThemeButtonBgColor = appTheme.getButtonBgColor();
                appThemeButtonBgPressedColor = appTheme.getButtonBgPressedColor();
                appThemeButRadius = appTheme.getButRadius();
            }
            BindingAdapters.setTextColor(this.tvTitle, appThemeLabelTextColor);
            BindingAdapters.setTextColor(this.etSsid, appThemeTextColor);
            BindingAdapters.setTextColor(this.tvSecurityType, appThemeTextColor);
            BindingAdapters.setTextColor(this.etPassword, appThemeTextColor);
            BindingAdapters.setTextColor(this.btnConfirm, appThemeButTextColor);
            BindingAdapters.setButtonBackground(this.btnConfirm, appThemeButtonBgColor, appThemeButtonBgPressedColor, appThemeButRadius);
        }
    }
    // dirty flags: one bit per variable, the highest bit for invalidateAll
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
