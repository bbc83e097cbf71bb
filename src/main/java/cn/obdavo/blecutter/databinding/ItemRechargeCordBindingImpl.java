/*
 * Fills a row's three labels from a RechargesRecordBean and colours each label from its own theme
 * property, using a dirty-flag bitmask. The theme is observed in slot 0, so a change to one colour
 * property sets one bit and recolours one label only. Setting a new theme or record sets 0x1 or
 * 0x2. executeBindings snapshots and clears the bits and computes values for each matching mask,
 * then writes texts before colours. 0x20 is the full-refresh bit, shared by every mask.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.bean.RechargesRecordBean;

import binding.BindingAdapters;

public class ItemRechargeCordBindingImpl extends ItemRechargeCordBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views are located by id, so every view in the bindings array comes from a binding
        // tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.TextView codeText;
    @NonNull
    public final android.widget.TextView useNumText;
    @NonNull
    public final android.widget.TextView useTimeText;

    public ItemRechargeCordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout, 1 the code label, 2 the use-count label and 3 the
        // use-time label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemRechargeCordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved for the theme. Only the root layout is passed up; the
        // labels stay on this subclass.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        this.codeText = (android.widget.TextView) bindings[1];
        this.codeText.setTag(null);
        this.useNumText = (android.widget.TextView) bindings[2];
        this.useNumText.setTag(null);
        this.useTimeText = (android.widget.TextView) bindings[3];
        this.useTimeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone refreshes every label, because each mask includes it.
                mDirtyFlags = 0x20L;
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
        // Returns false for any other id. A value of the wrong type throws ClassCastException.
        if (173 == variableId) {
            setAppTheme((AppThemeBean) variable);
        }
        else if (49 == variableId) {
            setRechargeRecord((RechargesRecordBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppTheme(@Nullable AppThemeBean AppTheme) {
        // Moves the observation to the new theme, so colour changes on the old theme stop reaching
        // this row.
        updateRegistration(0, AppTheme);
        this.mAppTheme = AppTheme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }
    public void setRechargeRecord(@Nullable RechargesRecordBean RechargeRecord) {
        // The record is not observed, so edits inside it show only after this setter or
        // invalidateAll runs again.
        this.mRechargeRecord = RechargeRecord;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppTheme((AppThemeBean) object, fieldId);
        }
        return false;
    }
    // maps a changed property id of the observed theme to its dirty flag
    public final boolean onChangeAppTheme(AppThemeBean AppTheme, int fieldId) {
        // Id 0 means the whole theme changed. 0x1 is in all three colour masks, so every label is
        // recoloured.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 133) {
            // Ids 133, 134 and 135 map to bits 0x4, 0x8 and 0x10, one bit per label colour.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 134) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 135) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Any other property id is ignored, returns false and causes no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a bit set during this pass survives for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rechargeRecordCode = null;
        java.lang.String rechargeRecordUseTime = null;
        int rechargeRecordUseNum = 0;
        java.lang.String rechargeRecordUseNumJavaLangString = null;
        java.lang.String appThemeRechargesListItem1Color = null;
        java.lang.String appThemeRechargesListItem2Color = null;
        java.lang.String appThemeRechargesListItem3Color = null;
        AppThemeBean appTheme = mAppTheme;
        RechargesRecordBean rechargeRecord = mRechargeRecord;

        // The mask 0x25 is the full refresh 0x20, the first colour bit 0x4 and the new-theme bit
        // 0x1. A null theme passes a null colour.
        if ((dirtyFlags & 0x25L) != 0) {



                if (appTheme != null) {
                    // read appTheme.rechargesListItem1Color
                    appThemeRechargesListItem1Color = appTheme.getRechargesListItem1Color();
                }
        }
        // Worked mask: a change to the id-134 property sets only 0x8. Then 0x29 matches while 0x25
        // and 0x31 do not, so only the use-count label is recoloured.
        if ((dirtyFlags & 0x29L) != 0) {



                if (appTheme != null) {
                    // read appTheme.rechargesListItem2Color
                    appThemeRechargesListItem2Color = appTheme.getRechargesListItem2Color();
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {



                if (appTheme != null) {
                    // read appTheme.rechargesListItem3Color
                    appThemeRechargesListItem3Color = appTheme.getRechargesListItem3Color();
                }
        }
        // The mask 0x22 is the record bit plus full refresh. With a null record, code and time
        // stay null, but the count 0 is still converted, so the use-count label reads "0".
        if ((dirtyFlags & 0x22L) != 0) {


                if (rechargeRecord != null) {
                    // read rechargeRecord.code
                    rechargeRecordCode = rechargeRecord.getCode();
                    // read rechargeRecord.useTime
                    rechargeRecordUseTime = rechargeRecord.getUseTime();
                    // read rechargeRecord.useNum
                    rechargeRecordUseNum = rechargeRecord.getUseNum();
                }


                // read String.valueOf(rechargeRecord.useNum)
                rechargeRecordUseNumJavaLangString = java.lang.String.valueOf(rechargeRecordUseNum);
        }
        // Each label's text and colour are set under separate masks, so recolouring a label leaves
        // its text untouched and a new record leaves colours untouched.
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeText, rechargeRecordCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.useNumText, rechargeRecordUseNumJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.useTimeText, rechargeRecordUseTime);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            BindingAdapters.setTextColor(this.codeText, appThemeRechargesListItem1Color);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            BindingAdapters.setTextColor(this.useNumText, appThemeRechargesListItem2Color);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            BindingAdapters.setTextColor(this.useTimeText, appThemeRechargesListItem3Color);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appTheme
        flag 1 (0x2L): rechargeRecord
        flag 2 (0x4L): appTheme.rechargesListItem1Color
        flag 3 (0x8L): appTheme.rechargesListItem2Color
        flag 4 (0x10L): appTheme.rechargesListItem3Color
        flag 5 (0x20L): null
    flag mapping end*/
}
