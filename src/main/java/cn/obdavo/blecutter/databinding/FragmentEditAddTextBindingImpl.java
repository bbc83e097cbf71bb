/*
 * Binds the add-text panel: it colors the root background and the text input from one theme bean,
 * while the back arrow, color icon and font spinner are only located. Setting the theme or a
 * change on it sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings clears the flags
 * under the lock and, when either bit is set, applies the tool background color and the text color
 * through BindingAdapters.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.obdavo.blecutter.test.R;

import binding.BindingAdapters;

/**
 * Views of the image editor's add-text panel. AddTextFragment finds back_to_main, text_input,
 * text_color and select_fonts by id; directionalIcon is the back arrow, mirrored for
 * right-to-left.
 */
public class FragmentEditAddTextBindingImpl extends FragmentEditAddTextBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without expressions are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // The values are slot numbers in the bindings array, so these views land at indices 1, 3
        // and 4, and the constructor casts them from there.
        sViewsWithIds.put(R.id.back_to_main, 1);
        sViewsWithIds.put(R.id.text_color, 3);
        sViewsWithIds.put(R.id.select_fonts, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentEditAddTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, the text input at 2, and the rest placed by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentEditAddTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the theme bean, observed at index 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the input are cleared here; the other three are looked up by id
        // through sViewsWithIds.
        this.textInput.setTag(null);
        setRootTag(root);
        // Starts a first pass so the panel is painted even before a theme arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Swaps the observed bean in slot 0, so only the current theme's changes reach
        // onFieldChange; passing null stops observation.
        updateRegistration(0, appTheme);
        this.mAppTheme = appTheme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step lets a concurrent setAppTheme set
            // new bits for a following pass, instead of losing them.
            mDirtyFlags = 0;
        }
        cn.obdavo.blecutter.data.bean.AppThemeBean appTheme = mAppTheme;
        java.lang.String appThemeEditToolBgColor = null;
        java.lang.String appThemeTextColor = null;

        // Example: the flags hold 0x1 after setAppTheme and 0x2 after invalidateAll; either ANDed
        // with 0x3 is nonzero, so both paths reach the adapters.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null theme leaves every value null, and the adapters are still called with null.
            if (appTheme != null) {
                appThemeEditToolBgColor = appTheme.getEditToolBgColor();
                appThemeTextColor = appTheme.getTextColor();
            }
            BindingAdapters.setBackgroundColor(this.mboundView0, appThemeEditToolBgColor);
            BindingAdapters.setTextColor(this.textInput, appThemeTextColor);
        }
    }
    // dirty flags: one bit per variable, the highest bit for invalidateAll
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
