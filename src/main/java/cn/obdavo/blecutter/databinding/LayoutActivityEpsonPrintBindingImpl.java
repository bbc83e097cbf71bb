/*
 * Binds the print-screen layout to an app theme and a shared view model, and fills an included top
 * bar. Setters and theme property callbacks OR bits into the shared mDirtyFlags long under a lock
 * and ask for a rebind. executeBindings later takes and clears those bits, reads only the theme
 * values whose bits are set, and pushes them to the views through BindingAdapters. It then binds
 * the included top bar. invalidateAll sets a bit that every apply branch tests, so a full pass
 * refreshes every view.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import binding.BindingAdapters;

public class LayoutActivityEpsonPrintBindingImpl extends LayoutActivityEpsonPrintBinding {

    /**
     * Describes 14 binding slots for this layout: the root (slot 0) includes layout_bar_top, whose
     * binding lands in slot 11.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps two views by id to slots 12 and 13, which the constructor passes up as ImageViews.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar_top"},
            new int[] {11},
            new int[] {cn.obdavo.blecutter.test.R.layout.layout_bar_top});
        // Views with an id but no binding expression are listed here, so mapBindings still places
        // them in their slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.obdavo.blecutter.test.R.id.img_state, 12);
        sViewsWithIds.put(cn.obdavo.blecutter.test.R.id.imageview, 13);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout bgLayout;
    @NonNull
    public final android.widget.LinearLayout previewLayout;
    @NonNull
    public final android.widget.TextView labelTextOne;
    @NonNull
    public final android.widget.TextView labelTextTwo;
    @NonNull
    public final android.widget.TextView labelTextThree;

    /**
     * One bit per source of change. 0x1 is the top bar, 0x2 is a new theme object or its field 0,
     * and 0x4 is the view model. 0x8 to 0x400000 are single theme properties, and 0x800000 is a
     * full refresh. It starts at -1 (all bits) until the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public LayoutActivityEpsonPrintBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a 14-slot array, indexed as sIncludes
        // and sViewsWithIds describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public LayoutActivityEpsonPrintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count, one slot per watched observable: 0 for the included top bar
        // and 1 for the theme, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (cn.obdavo.blecutter.view.TextChangedEditText) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (cn.obdavo.blecutter.databinding.LayoutBarTopBinding) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageButton) bindings[8]
            );
        this.buttonOne.setTag(null);
        this.editText.setTag(null);
        // Registers the included binding as a child of this one.
        setContainedBinding(this.barTop);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bgLayout = (android.widget.LinearLayout) bindings[1];
        this.bgLayout.setTag(null);
        this.previewLayout = (android.widget.LinearLayout) bindings[10];
        this.previewLayout.setTag(null);
        this.labelTextOne = (android.widget.TextView) bindings[2];
        this.labelTextOne.setTag(null);
        this.labelTextTwo = (android.widget.TextView) bindings[5];
        this.labelTextTwo.setTag(null);
        this.labelTextThree = (android.widget.TextView) bindings[7];
        this.labelTextThree.setTag(null);
        this.buttonTwo.setTag(null);
        this.button.setTag(null);
        this.imageButton.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // Run last, after every view field is assigned, so the first executeBindings applies all
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags. 0x800000 is part of every mask tested in
                // executeBindings, so this one bit forces every branch to run.
                mDirtyFlags = 0x800000L;
        }
        // The included top bar is refreshed with its parent.
        barTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included top bar also counts, even when this binding's own flags are
        // clear.
        if (barTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids outside 155 and 173 leave the binding unchanged and return false. A value of the
        // wrong type for a known id throws a ClassCastException at the cast.
        if (155 == variableId) {
            setViewModel((cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel) variable);
        }
        else if (173 == variableId) {
            setTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel ViewModel) {
        // The view model is stored but not registered for change callbacks. Only replacing it sets
        // bit 0x4, which rebinds the top bar's view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    public void setTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean Theme) {
        // Subscribes to the new theme's property changes under local field id 1, so later changes
        // reach onFieldChange and then onThemeChanged.
        updateRegistration(1, Theme);
        this.mTheme = Theme;
        synchronized(this) {
            // Bit 0x2 is in every theme mask in executeBindings, so a new theme, including null,
            // rereads and reapplies all theme values.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included top bar shares this binding's lifecycle owner.
        this.barTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a callback by the local field id given in the constructor and updateRegistration.
        // Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onLayoutBarTopChanged((cn.obdavo.blecutter.databinding.LayoutBarTopBinding) object, fieldId);
            case 1 :
                return onThemeChanged((cn.obdavo.blecutter.data.bean.AppThemeBean) object, fieldId);
        }
        return false;
    }
    public final boolean onLayoutBarTopChanged(cn.obdavo.blecutter.databinding.LayoutBarTopBinding LayoutBarTop, int fieldId) {
        // Only field id 0 marks bit 0x1. That bit makes hasPendingBindings report true but is in
        // none of the apply masks.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    // Each theme property id marks its own dirty bit
    public final boolean onThemeChanged(cn.obdavo.blecutter.data.bean.AppThemeBean Theme, int fieldId) {
        // Field id 0 sets 0x2, the same bit as a new theme, so every theme value is reread. Any id
        // not listed returns false and nothing is marked. For example, id 182 sets 0x8. The mask
        // 0x80000a then matches, so only viewBgColor is reread and applied to bgLayout.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 182) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 101) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 169) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 171) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 170) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 78) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 123) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and zeroes them in one locked step. A change that arrives while the
        // views are being bound sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals so the whole pass uses one theme and one view
        // model.
        cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel viewModel = mViewModel;
        java.lang.String buttonTextColor = null;
        cn.obdavo.blecutter.data.bean.AppThemeBean theme = mTheme;
        java.lang.String buttonBgImg = null;
        java.lang.String textColor = null;
        java.lang.String labelTextColor = null;
        java.lang.String editToolImg = null;
        java.lang.String viewBgColor = null;
        java.lang.String buttonRadius = null;
        java.lang.String buttonTwoBgColor = null;
        java.lang.String imageButtonBgColor = null;
        java.lang.String imageButtonRadius = null;
        java.lang.String textBgColor = null;
        java.lang.String textRadius = null;
        java.lang.String printPrvBgColor = null;
        java.lang.String buttonBgColor = null;
        java.lang.String buttonTwoRadius = null;
        java.lang.String buttonTwoBgPressedColor = null;
        java.lang.String buttonTwoBgImg = null;
        java.lang.String buttonTwoTextColor = null;
        java.lang.String printPrvRadius = null;
        java.lang.String buttonBgPressedColor = null;

        // 0xfffffa has every bit but 0x1 and 0x4. A change only to the top bar or the view model
        // skips all theme reads.
        if (((0xfffffaL & dirtyFlags) != 0)) {
                // With a null theme every value here stays null. The apply branches below still
                // run and pass null to the adapters.
                if ((dirtyFlags & 0x8001c2L) != 0 && theme != null) {
                    // read theme.buttonTwoRadius
                    buttonTwoRadius = theme.getButtonTwoRadius();
                    // read theme.buttonTwoBgPressedColor
                    buttonTwoBgPressedColor = theme.getButtonTwoBgPressedColor();
                    // read theme.buttonTwoBgColor
                    buttonTwoBgColor = theme.getButtonTwoBgColor();
                }
                if ((dirtyFlags & 0x800022L) != 0 && theme != null) {
                    // read theme.buttonTwoBgImg
                    buttonTwoBgImg = theme.getButtonTwoBgImg();
                }
                if ((dirtyFlags & 0x818002L) != 0 && theme != null) {
                    // read theme.textBgColor
                    textBgColor = theme.getTextBgColor();
                    // read theme.textRadius
                    textRadius = theme.getTextRadius();
                }
                if ((dirtyFlags & 0x804002L) != 0 && theme != null) {
                    // read theme.buttonTextColor
                    buttonTextColor = theme.getButTextColor();
                }
                if ((dirtyFlags & 0x800012L) != 0 && theme != null) {
                    // read theme.labelTextColor
                    labelTextColor = theme.getLabelTextColor();
                }
                if ((dirtyFlags & 0x800402L) != 0 && theme != null) {
                    // read theme.buttonBgImg
                    buttonBgImg = theme.getButtonBgImg();
                }
                if ((dirtyFlags & 0x820002L) != 0 && theme != null) {
                    // read theme.textColor
                    textColor = theme.getTextColor();
                }
                if ((dirtyFlags & 0x800202L) != 0 && theme != null) {
                    // read theme.buttonTwoTextColor
                    buttonTwoTextColor = theme.getButtonTwoTextColor();
                }
                if ((dirtyFlags & 0xe00002L) != 0 && theme != null) {
                    // read theme.printPrvRadius
                    printPrvRadius = theme.getPrintPrvBgRadius();
                    // read theme.printPrvBgColor
                    printPrvBgColor = theme.getPrintPrvBgColor();
                }
                if ((dirtyFlags & 0x980002L) != 0 && theme != null) {
                    // read theme.imageButtonBgColor
                    imageButtonBgColor = theme.getImageButtonBgColor();
                    // read theme.imageButtonRadius
                    imageButtonRadius = theme.getImageButtonRadius();
                }
                if ((dirtyFlags & 0x803802L) != 0 && theme != null) {
                    // read theme.buttonRadius
                    buttonRadius = theme.getButRadius();
                    // read theme.buttonBgPressedColor
                    buttonBgPressedColor = theme.getButtonBgPressedColor();
                    // read theme.buttonBgColor
                    buttonBgColor = theme.getButtonBgColor();
                }
                if ((dirtyFlags & 0x840002L) != 0 && theme != null) {
                    // read theme.editToolImg
                    editToolImg = theme.getEditToolImg();
                }
                if ((dirtyFlags & 0x80000aL) != 0 && theme != null) {
                    // read theme.viewBgColor
                    viewBgColor = theme.getViewBgColor();
                }
        }
        // The apply masks match the read masks above, so a view is updated only when the value it
        // uses was just reread. For example, flags 0x4000 (field id 9) match only 0x804002, so
        // only the two buttons' text colour changes.
        if ((dirtyFlags & 0x800402L) != 0) {
            BindingAdapters.setBackgroundImage(this.buttonOne, buttonBgImg);
            BindingAdapters.setBackgroundImage(this.buttonTwo, buttonBgImg);
        }
        if ((dirtyFlags & 0x804002L) != 0) {
            BindingAdapters.setTextColor(this.buttonOne, buttonTextColor);
            BindingAdapters.setTextColor(this.buttonTwo, buttonTextColor);
        }
        if ((dirtyFlags & 0x803802L) != 0) {
            BindingAdapters.setButtonBackground(this.buttonOne, buttonBgColor, buttonBgPressedColor, buttonRadius);
            BindingAdapters.setButtonBackground(this.buttonTwo, buttonBgColor, buttonBgPressedColor, buttonRadius);
        }
        if ((dirtyFlags & 0x820002L) != 0) {
            BindingAdapters.setTextColor(this.editText, textColor);
        }
        if ((dirtyFlags & 0x818002L) != 0) {
            BindingAdapters.setRoundedBackground(this.editText, textBgColor, textRadius);
        }
        if ((dirtyFlags & 0x800004L) != 0) {
                // Bit 0x4 is set only by setViewModel, so the view model reaches the top bar only
                // when it is replaced or on a full refresh.
                this.barTop.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x800002L) != 0) {
                this.barTop.setTheme(theme);
        }
        // The title comes from a string resource and is set only when the full-refresh bit
        // 0x800000 is present.
        if ((dirtyFlags & 0x800000L) != 0) {
                this.barTop.setTitle(getRoot().getResources().getString(cn.obdavo.blecutter.test.R.string.u_edit_epson_print));
        }
        if ((dirtyFlags & 0x80000aL) != 0) {
            BindingAdapters.setBackgroundColor(this.bgLayout, viewBgColor);
        }
        if ((dirtyFlags & 0xe00002L) != 0) {
            BindingAdapters.setRoundedBackground(this.previewLayout, printPrvBgColor, printPrvRadius);
        }
        if ((dirtyFlags & 0x800012L) != 0) {
            BindingAdapters.setTextColor(this.labelTextOne, labelTextColor);
            BindingAdapters.setTextColor(this.labelTextTwo, labelTextColor);
            BindingAdapters.setTextColor(this.labelTextThree, labelTextColor);
        }
        if ((dirtyFlags & 0x800022L) != 0) {
            BindingAdapters.setBackgroundImage(this.button, buttonTwoBgImg);
        }
        if ((dirtyFlags & 0x800202L) != 0) {
            BindingAdapters.setTextColor(this.button, buttonTwoTextColor);
        }
        if ((dirtyFlags & 0x8001c2L) != 0) {
            BindingAdapters.setButtonBackground(this.button, buttonTwoBgColor, buttonTwoBgPressedColor, buttonTwoRadius);
        }
        if ((dirtyFlags & 0x840002L) != 0) {
            BindingAdapters.setImage(this.imageButton, editToolImg);
        }
        if ((dirtyFlags & 0x980002L) != 0) {
            BindingAdapters.setImageButtonBackground(this.imageButton, imageButtonBgColor, imageButtonBgColor, imageButtonRadius);
        }
        // Runs after the top bar's setters above, so its pass sees the values just handed to it.
        executeBindingsOn(barTop);
    }
}
