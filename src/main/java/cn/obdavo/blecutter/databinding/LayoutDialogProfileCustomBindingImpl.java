/*
 * Applies an AppThemeBean's text colours, text background and radius to the dialog's edit field,
 * label, hint and theme-name views. setTheme, or a property change on the observed theme, sets
 * bits in dirtyFlags and requests a rebind. executeBindings later takes and clears those bits and
 * calls BindingAdapters only for views whose inputs changed. Methods touch dirtyFlags only under
 * the object's lock.
 */
package cn.obdavo.blecutter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.obdavo.blecutter.data.bean.AppThemeBean;

import binding.BindingAdapters;

public class LayoutDialogProfileCustomBindingImpl extends LayoutDialogProfileCustomBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout containerLayout;
    /**
     * Bit 1 means the theme was replaced; bits 2, 4, 8, 16 and 32 each stand for one observed
     * theme property; 64 means full refresh. Starts at -1, every bit set, until the constructor's
     * invalidateAll replaces it with 64.
     */
    public long dirtyFlags = -1;

    public LayoutDialogProfileCustomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array that the three-argument constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void setTheme(@Nullable AppThemeBean theme) {
        // Watches the new theme in observer slot 0, replacing any earlier registration, so its
        // later property changes arrive through onFieldChange.
        updateRegistration(0, theme);
        this.mTheme = theme;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Announces variable 173, the only id setVariable accepts.
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    // Sets the dirty bit that belongs to the changed theme property.
    public final boolean handleThemeChange(AppThemeBean theme, int fieldId) {
        // Field id 0 means the whole object changed and shares bit 1 with setTheme. Ids 101, 170,
        // 169, 171 and 172 get bits 2 to 32 in that order. Any other id returns false, so nothing
        // is rebound.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                return true;
            }
        } else if (fieldId == 101) {
            synchronized (this) {
                this.dirtyFlags |= 2;
                return true;
            }
        } else if (fieldId == 170) {
            synchronized (this) {
                this.dirtyFlags |= 4;
                return true;
            }
        } else if (fieldId == 169) {
            synchronized (this) {
                this.dirtyFlags |= 8;
                return true;
            }
        } else if (fieldId == 171) {
            synchronized (this) {
                this.dirtyFlags |= 16;
                return true;
            }
        } else if (fieldId != 172) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 32;
                return true;
            }
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        String textBgColor;
        String textRadius;
        String themeColor;
        String labelTextColor;
        // Taking and clearing the bits together means a change that arrives during this pass sets
        // fresh bits for another pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AppThemeBean theme = this.mTheme;
        String textColor = null;
        // Each mask holds the bits one view depends on, and 1 and 64 are in every mask. For
        // example, if only field 101 changes, flags = 2: 2 & 67 is nonzero while 97, 89 and 69
        // give zero, so only the label and hint are recoloured.
        if ((flags & 127) != 0) {
            themeColor = (flags & 97) == 0 ? null : theme != null ? theme.getThemeColor() : null;
            if ((flags & 89) == 0 || theme == null) {
                textRadius = null;
                textBgColor = null;
            } else {
                textBgColor = theme.getTextBgColor();
                textRadius = theme.getTextRadius();
            }
            labelTextColor = (flags & 67) == 0 ? null : theme != null ? theme.getLabelTextColor() : null;
            if ((flags & 69) != 0 && theme != null) {
                textColor = theme.getTextColor();
            }
        } else {
            labelTextColor = null;
            themeColor = null;
            textBgColor = null;
            textRadius = null;
        }
        if ((flags & 69) != 0) {
            BindingAdapters.setTextColor(this.customEditText, textColor);
        }
        if ((flags & 89) != 0) {
            BindingAdapters.setTextBackground(this.customEditText, textBgColor, textRadius);
        }
        if ((flags & 67) != 0) {
            BindingAdapters.setTextColor(this.labelTextView, labelTextColor);
            BindingAdapters.setTextColor(this.hintTextView, labelTextColor);
        }
        if ((flags & 97) != 0) {
            BindingAdapters.setTextColor(this.themeTextView, themeColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 64;
        }
        // Overwriting with 64 is enough because that bit is in every mask.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return handleThemeChange((AppThemeBean) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (173 != variableId) {
            return false;
        }
        setTheme((AppThemeBean) variable);
        return true;
    }

    public LayoutDialogProfileCustomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots by index: 2 is the edit field, 3 the label, 1 the hint, 4 the theme name and 0 the
        // root container. One local field is observed.
        super(bindingComponent, root, 1, (EditText) bindings[2], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[4]);
        this.customEditText.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.labelTextView.setTag(null);
        this.hintTextView.setTag(null);
        this.themeTextView.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which applies every view.
        invalidateAll();
    }
}
