/*
 * Connects the custom cut input dialog layout to an AppThemeBean, so the confirm button's
 * background image, text color and shaped background follow the theme. The constructor maps the
 * inflated views into an array, keeps the root and confirm button, and calls invalidateAll to
 * schedule a first full bind. setTheme and property changes on the registered bean only set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * reruns just the adapter calls whose bit masks match. Every read and write of mDirtyFlags happens
 * under the object's lock.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.obdavo.blecutter.test.R;

public class LayoutDialogCustomCutInputBindingImpl extends LayoutDialogCustomCutInputBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_font_type, 3);
        sViewsWithIds.put(R.id.et_message, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public LayoutDialogCustomCutInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 5 slots, one more than the highest index used below (4), so every
        // cast in the next constructor has a slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public LayoutDialogCustomCutInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves the single observable slot that setTheme registers
        // through updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tag the layout placed on the button once it has been mapped.
        this.confirmButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so the first executeBindings applies every theme value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is outside the six bits set by setTheme and onChangeThemeBean, yet each of
                // the masks 0x5d, 0x43 and 0x61 contains it, so it forces all three adapter groups
                // to run.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the invalidate-all bit; with no included
            // layouts there is nothing else to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 173 is handled, by routing it to setTheme; any other id returns false
        // to tell the caller this binding has no such variable.
        if (173 == variableId) {
            setTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean Theme) {
        // Registers the new bean under local field 0, replacing any earlier registration in that
        // slot, so its property changes reach onFieldChange.
        updateRegistration(0, Theme);
        this.mTheme = Theme;
        synchronized(this) {
            // Bit 0x1 is in every mask read by executeBindings, so a new theme, including null,
            // reapplies all three adapter groups.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one ever registered, so any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeBean((cn.obdavo.blecutter.data.bean.AppThemeBean) object, fieldId);
        }
        return false;
    }
    // Sets the dirty flag that belongs to the changed property id of the theme bean.
    public final boolean onChangeThemeBean(cn.obdavo.blecutter.data.bean.AppThemeBean Theme, int fieldId) {
        // Property id 0 sets the same bit as setTheme, so every group is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 11) {
            // Id 11 sets 0x2, which only mask 0x43 contains, so only the background image is
            // reapplied.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 10) {
            // Ids 10, 12 and 8 set 0x4, 0x8 and 0x10, all inside mask 0x5d, so each one reruns the
            // combined button background call with all three values.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 9) {
            // Id 9 sets 0x20, which only mask 0x61 contains, so only the text color is reapplied.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Unknown property ids return false and leave the flags unchanged.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under one lock means bits set while this pass runs are
            // kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String buttonBgPressedColor = null;
        java.lang.String butRadius = null;
        java.lang.String buttonBgColor = null;
        java.lang.String TheButtonBgImg = null;
        java.lang.String TheButTextColor = null;
        // Reads the theme once into a local, so all adapters in this pass use the same bean even
        // if setTheme runs meanwhile.
        cn.obdavo.blecutter.data.bean.AppThemeBean Theme = mTheme;

        // 0x7f covers all seven bits. For example, if only id 9 changed, dirtyFlags is 0x20: 0x20
        // & 0x5d and 0x20 & 0x43 are 0 while 0x20 & 0x61 is 0x20, so only butTextColor is read and
        // only setTextColor runs.
        if ((dirtyFlags & 0x7fL) != 0) {



                // With a null theme these values stay null, and the adapters below are still
                // called with null.
                if ((dirtyFlags & 0x5dL) != 0 && Theme != null) {
                    // read Theme.buttonBgPressedColor
                    buttonBgPressedColor = Theme.getButtonBgPressedColor();
                    // read Theme.butRadius
                    butRadius = Theme.getButRadius();
                    // read Theme.buttonBgColor
                    buttonBgColor = Theme.getButtonBgColor();
                }


                if ((dirtyFlags & 0x43L) != 0 && Theme != null) {
                    // read Theme.buttonBgImg
                    TheButtonBgImg = Theme.getButtonBgImg();
                }


                if ((dirtyFlags & 0x61L) != 0 && Theme != null) {
                    // read Theme.butTextColor
                    TheButTextColor = Theme.getButTextColor();
                }
        }
        // Each adapter call uses the same mask as the read that feeds it, so a value is never
        // passed on without having been read in this pass.
        if ((dirtyFlags & 0x43L) != 0) {

            binding.BindingAdapters.setBackgroundImage(this.confirmButton, TheButtonBgImg);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            binding.BindingAdapters.setTextColor(this.confirmButton, TheButTextColor);
        }
        if ((dirtyFlags & 0x5dL) != 0) {

            binding.BindingAdapters.setButtonBackground(this.confirmButton, buttonBgColor, buttonBgPressedColor, butRadius);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
