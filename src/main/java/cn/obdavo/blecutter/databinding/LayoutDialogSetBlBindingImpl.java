/*
 * Styles the dialog's three buttons and two edit fields from an AppThemeBean through
 * BindingAdapters. setTheme, or a property change on the observed theme, sets bits in dirtyFlags
 * and requests a rebind. executeBindings then takes and clears the bits under the object's lock
 * and reapplies only the styles whose inputs changed. The three buttons always receive identical
 * values, and so do the two fields.
 */
package cn.obdavo.blecutter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.test.R;

import binding.BindingAdapters;

public class LayoutDialogSetBlBindingImpl extends LayoutDialogSetBlBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * Only tvTitle is looked up by id, landing in slot 6; the title gets no styling.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Bit 1 means the theme was replaced; bits 2 through 256 each stand for one observed theme
     * property; 512 means full refresh. Starts at -1 until the constructor's invalidateAll sets it
     * to 512.
     */
    public long dirtyFlags = -1;

    public LayoutDialogSetBlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root (0), five styled views (1 to 5) and the title (6).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void setTheme(@Nullable AppThemeBean theme) {
        // Watches the new theme in observer slot 0, replacing any earlier registration, so later
        // property changes come back through onFieldChange.
        updateRegistration(0, theme);
        this.mTheme = theme;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    // Sets the dirty bit that belongs to the changed theme property.
    public final boolean handleThemeChange(AppThemeBean theme, int fieldId) {
        // Field id 0 shares bit 1 with setTheme. Ids 11, 10, 12, 8, 9, 170, 169 and 171 map to
        // bits 2, 4, 8, 16, 32, 64, 128 and 256 in that order. Any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                return true;
            }
        } else if (fieldId == 11) {
            synchronized (this) {
                this.dirtyFlags |= 2;
                return true;
            }
        } else if (fieldId == 10) {
            synchronized (this) {
                this.dirtyFlags |= 4;
                return true;
            }
        } else if (fieldId == 12) {
            synchronized (this) {
                this.dirtyFlags |= 8;
                return true;
            }
        } else if (fieldId == 8) {
            synchronized (this) {
                this.dirtyFlags |= 16;
                return true;
            }
        } else if (fieldId == 9) {
            synchronized (this) {
                this.dirtyFlags |= 32;
                return true;
            }
        } else if (fieldId == 170) {
            synchronized (this) {
                this.dirtyFlags |= 64;
                return true;
            }
        } else if (fieldId == 169) {
            synchronized (this) {
                this.dirtyFlags |= 128;
                return true;
            }
        } else if (fieldId != 171) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 256;
                return true;
            }
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        String buttonBgImg;
        String butTextColor;
        String butRadius;
        String buttonBgPressedColor;
        String buttonBgColor;
        String textBgColor;
        String textRadius;
        String textColor = null;
        // Clearing inside the same lock keeps a change that arrives mid-pass for the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AppThemeBean theme = this.mTheme;
        // The masks break down as follows: 515 = 512+2+1 for the background image, 545 = 512+32+1
        // for button text colour, 541 = 512+16+8+4+1 for button background, 577 = 512+64+1 for
        // field text colour, and 897 = 512+256+128+1 for field background. For example, if field
        // 12 changes, flags = 8 and only 541 matches, so only setButtonBackground runs.
        if ((flags & 1023) != 0) {
            // With a null theme, each value stays null and the adapters still receive null.
            if ((flags & 897) != 0 && theme != null) {
                textBgColor = theme.getTextBgColor();
                textRadius = theme.getTextRadius();
            } else {
                textBgColor = null;
                textRadius = null;
            }
            butTextColor = (flags & 545) != 0 && theme != null ? theme.getButTextColor() : null;
            if ((flags & 541) != 0 && theme != null) {
                butRadius = theme.getButRadius();
                buttonBgPressedColor = theme.getButtonBgPressedColor();
                buttonBgColor = theme.getButtonBgColor();
            } else {
                butRadius = null;
                buttonBgPressedColor = null;
                buttonBgColor = null;
            }
            buttonBgImg = (flags & 515) != 0 && theme != null ? theme.getButtonBgImg() : null;
            if ((flags & 577) != 0 && theme != null) {
                textColor = theme.getTextColor();
            }
        } else {
            buttonBgImg = null;
            butTextColor = null;
            butRadius = null;
            buttonBgColor = null;
            buttonBgPressedColor = null;
            textBgColor = null;
            textRadius = null;
        }
        if ((flags & 515) != 0) {
            BindingAdapters.setBackgroundImage(this.firstButton, buttonBgImg);
            BindingAdapters.setBackgroundImage(this.secondButton, buttonBgImg);
            BindingAdapters.setBackgroundImage(this.thirdButton, buttonBgImg);
        }
        if ((flags & 545) != 0) {
            BindingAdapters.setTextColor(this.firstButton, butTextColor);
            BindingAdapters.setTextColor(this.secondButton, butTextColor);
            BindingAdapters.setTextColor(this.thirdButton, butTextColor);
        }
        if ((flags & 541) != 0) {
            BindingAdapters.setButtonBackground(this.firstButton, buttonBgColor, buttonBgPressedColor, butRadius);
            BindingAdapters.setButtonBackground(this.secondButton, buttonBgColor, buttonBgPressedColor, butRadius);
            BindingAdapters.setButtonBackground(this.thirdButton, buttonBgColor, buttonBgPressedColor, butRadius);
        }
        if ((flags & 577) != 0) {
            BindingAdapters.setTextColor(this.inputEditText, textColor);
            BindingAdapters.setTextColor(this.contentEditText, textColor);
        }
        if ((flags & 897) != 0) {
            BindingAdapters.setTextBackground(this.inputEditText, textBgColor, textRadius);
            BindingAdapters.setTextBackground(this.contentEditText, textBgColor, textRadius);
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
            // 512 is in every mask, so the next pass reapplies every style.
            this.dirtyFlags = 512;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Only slot 0, the theme, is observed; changes from other slots are ignored.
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

    static {
        sViewsWithIds.put(R.id.tvTitle, 6);
    }

    public LayoutDialogSetBlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots by index: 1 is the first button, 5 the second, 4 the third, 3 the input field, 2
        // the content field, 6 the title and 0 the root.
        super(bindingComponent, root, 1, (AppCompatButton) bindings[1], (AppCompatButton) bindings[5], (AppCompatButton) bindings[4], (EditText) bindings[3], (EditText) bindings[2], (TextView) bindings[6]);
        // Tags are cleared on the styled views and the root; the title, found by id, is left
        // alone.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.inputEditText.setTag(null);
        this.contentEditText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
