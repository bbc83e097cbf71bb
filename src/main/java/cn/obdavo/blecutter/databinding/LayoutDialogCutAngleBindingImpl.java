/*
 * Applies an AppThemeBean to the cut angle dialog: the edit field's text color and rounded
 * background, and the shared color of its two labels. The constructor maps nine view slots, clears
 * the binding tags on the views it drives, and calls invalidateAll for an initial full bind.
 * setBean and property changes on the registered bean only set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the lock and runs just the adapter
 * calls whose masks match.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.obdavo.blecutter.test.R;

public class LayoutDialogCutAngleBindingImpl extends LayoutDialogCutAngleBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.llBottom, 5);
        sViewsWithIds.put(R.id.tvCancel, 6);
        sViewsWithIds.put(R.id.line2, 7);
        sViewsWithIds.put(R.id.tvConfirm, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView firstLabel;
    @NonNull
    public final android.widget.TextView secondLabel;

    public LayoutDialogCutAngleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 to 8 used by the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public LayoutDialogCutAngleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for the bean that setBean registers.
        super(bindingComponent, root, 1
            , (cn.obdavo.blecutter.view.TextChangedEditText) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.editText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The two labels are held only by this subclass, so they are reached through these fields
        // rather than through the abstract binding.
        this.firstLabel = (android.widget.TextView) bindings[1];
        this.firstLabel.setTag(null);
        this.secondLabel = (android.widget.TextView) bindings[3];
        this.secondLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is outside the five bits set by setBean and onChangeBean, yet every mask in
                // executeBindings contains it, so it forces a full rebind.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the invalidate-all bit, means a bind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 173 reaches setBean; other ids report false.
        if (173 == variableId) {
            setBean((cn.obdavo.blecutter.data.bean.AppThemeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean Bean) {
        // Registers the bean under local field 0, so its property notifications arrive in
        // onFieldChange with that id.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x1 is in all three masks, so replacing the bean, even with null, redoes every
            // view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered slot; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeBean((cn.obdavo.blecutter.data.bean.AppThemeBean) object, fieldId);
        }
        return false;
    }
    // Sets the dirty flag that belongs to the changed property id of the bean.
    public final boolean onChangeBean(cn.obdavo.blecutter.data.bean.AppThemeBean Bean, int fieldId) {
        // Id 0 sets the same bit as setBean and so refreshes everything.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 101) {
            // Id 101 sets 0x2, found only in mask 0x23, so only the two label colors are redone.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 169) {
            // Ids 169 and 171 set 0x4 and 0x8, both in mask 0x2d, so either one redoes the edit
            // field background with both radius and color.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 171) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 170) {
            synchronized(this) {
                    // Id 170 sets 0x10, found only in mask 0x31, which redoes the edit field text
                    // color.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Unknown property ids return false and set no bits.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under one lock keeps any bits set during this pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String TxtColor = null;
        java.lang.String TxtBgColor = null;
        java.lang.String TxtRadiusString = null;
        cn.obdavo.blecutter.data.bean.AppThemeBean Bean = mBean;
        java.lang.String labelTextColorBean = null;

        // For example, after a change to id 169, dirtyFlags is 0x4: 0x4 & 0x2d is nonzero while
        // 0x4 & 0x23 and 0x4 & 0x31 are 0, so only textRadius and textBgColor are read and only
        // setTextBackground runs.
        if ((dirtyFlags & 0x3fL) != 0) {


                // With a null bean these locals stay null, and the adapters are still called with
                // null.
                if ((dirtyFlags & 0x2dL) != 0 && Bean != null) {
                    // read Bean.textRadius
                    TxtRadiusString = Bean.getTextRadius();
                    // read Bean.textBgColor
                    TxtBgColor = Bean.getTextBgColor();
                }


                if ((dirtyFlags & 0x23L) != 0 && Bean != null) {
                    // read Bean.labelTextColor
                    labelTextColorBean = Bean.getLabelTextColor();
                }


                if ((dirtyFlags & 0x31L) != 0 && Bean != null) {
                    // read Bean.textColor
                    TxtColor = Bean.getTextColor();
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            binding.BindingAdapters.setTextColor(this.editText, TxtColor);
        }
        if ((dirtyFlags & 0x2dL) != 0) {

            binding.BindingAdapters.setTextBackground(this.editText, TxtBgColor, TxtRadiusString);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // Both labels take the same value in the same pass, so they always change color
            // together.
            binding.BindingAdapters.setTextColor(this.firstLabel, labelTextColorBean);
            binding.BindingAdapters.setTextColor(this.secondLabel, labelTextColorBean);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
