/*
 * Binds a theme object and a shared view model onto a form layout with two text inputs, several
 * buttons and an included top bar. The setters and onChangeTheme only set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits, reads only the theme getters
 * whose bits are set, and applies the values through BindingAdapters. The top bar's own binding
 * receives the theme, the view model and a fixed title from the same pass, and its pending work
 * runs at the end.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.obdavo.blecutter.test.R;

import binding.BindingAdapters;

public class LayoutActivityPcPrintBindingImpl extends LayoutActivityPcPrintBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 17 slots match the size of the array that mapBindings fills; the include entry puts
        // the binding of the layout_bar_top included under the root (slot 0) into slot 12.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar_top"},
            new int[] {12},
            new int[] {cn.obdavo.blecutter.test.R.layout.layout_bar_top});
        // These views are found by resource id and stored at slots 13 to 16, so the constructor
        // can pass them to the base class by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_print_port, 13);
        sViewsWithIds.put(R.id.et_copyNum, 14);
        sViewsWithIds.put(R.id.tv_extFun2, 15);
        sViewsWithIds.put(R.id.imageview, 16);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    /**
     * Child binding of the included top bar; executeBindings passes it the theme, the view model
     * and the title.
     */
    @Nullable
    public final cn.obdavo.blecutter.databinding.LayoutBarTopBinding mboundView12;
    @NonNull
    public final android.widget.LinearLayout mboundView11;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView4;

    public LayoutActivityPcPrintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once; the other constructor casts by slot index, so
        // these indices must stay in step with sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public LayoutActivityPcPrintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only the theme, at slot 0, is ever
        // registered.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.widget.ImageButton) bindings[6]
            , (cn.obdavo.blecutter.view.TextChangedEditText) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (cn.obdavo.blecutter.view.TextChangedEditText) bindings[3]
            , (cn.obdavo.blecutter.view.TextChangedEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            );
        this.backButton.setTag(null);
        this.submitButton.setTag(null);
        this.clearButton.setTag(null);
        this.mboundView12 = (cn.obdavo.blecutter.databinding.LayoutBarTopBinding) bindings[12];
        // Registering the included binding as a child ties its rebinds to this binding.
        setContainedBinding(this.mboundView12);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.nameInput.setTag(null);
        this.phoneInput.setTag(null);
        this.reviseButton.setTag(null);
        this.resetButton.setTag(null);
        setRootTag(root);
        // Called last, once every view field is assigned, so the first executeBindings applies
        // every attribute.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any pending bits are replaced by 0x40000, and every
                // mask in executeBindings includes that bit, so all attributes and the title are
                // reapplied.
                mDirtyFlags = 0x40000L;
        }
        // The child is invalidated too, so its own views also refresh on a full rebind.
        mboundView12.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the child also counts as pending here.
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown variable id leaves everything unchanged and returns false, so the caller can
        // tell the variable does not belong to this layout.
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only bit 0x2 is set; the view model is replaced but not observed, so changes inside
            // it never reach this binding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    public void setTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean Theme) {
        // Moves the slot 0 listener to the new theme, so its later property changes come back
        // through onFieldChange with localFieldId 0.
        updateRegistration(0, Theme);
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; any other slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) object, fieldId);
        }
        return false;
    }
    // Marks the dirty bit that belongs to the changed theme property id.
    public final boolean onChangeTheme(cn.obdavo.blecutter.data.bean.AppThemeBean Theme, int fieldId) {
        // Field id 0 means the whole theme changed; bit 0x1 is part of every theme mask, so every
        // theme-based attribute is read again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 182) {
                // Each other property id has one bit. For example, id 182 sets 0x4; in
                // executeBindings only 0x40005 matches it, so only viewBgColor is read and applied
                // to mboundView1.
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        else if (fieldId == 101) {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        else if (fieldId == 169) {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        else if (fieldId == 171) {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        else if (fieldId == 170) {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        else if (fieldId == 172) {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
        }
        else if (fieldId == 125) {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
        }
        else if (fieldId == 89) {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
        }
        else if (fieldId == 91) {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
        }
        else if (fieldId == 11) {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
        }
        else if (fieldId == 10) {
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
        }
        else if (fieldId == 12) {
                synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
        }
        else if (fieldId == 8) {
                synchronized(this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
        }
        else if (fieldId == 9) {
                synchronized(this) {
                    mDirtyFlags |= 0x8000L;
                }
                return true;
        }
        else if (fieldId == 123) {
                synchronized(this) {
                    mDirtyFlags |= 0x10000L;
                }
                return true;
        }
        else if (fieldId == 124) {
                synchronized(this) {
                    mDirtyFlags |= 0x20000L;
                }
                return true;
        }
        // An unknown property id sets no bit and returns false, so no rebind is needed for it.
        return false;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock; a change that arrives while the
            // views are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel viewModel = mViewModel;
        cn.obdavo.blecutter.data.bean.AppThemeBean theme = mTheme;
        // All values start as null, so a null theme passes nulls to every adapter whose bit is
        // set.
        java.lang.String viewBgColorTheme = null;
        java.lang.String butTextColorTheme = null;
        java.lang.String printUpdateImgTheme = null;
        java.lang.String labelTextColorTheme = null;
        java.lang.String buttonBgImgTheme = null;
        java.lang.String textColorTheme = null;
        java.lang.String printPrvBgColorTheme = null;
        java.lang.String printPrvBgRadiusTheme = null;
        java.lang.String themeColorTheme = null;
        java.lang.String imageButtonBgColorTheme = null;
        java.lang.String imageButtonRadiusTheme = null;
        java.lang.String printExtendUpImgTheme = null;
        java.lang.String butRadiusTheme = null;
        java.lang.String buttonBgPressedColorTheme = null;
        java.lang.String buttonBgColorTheme = null;
        java.lang.String textBgColorTheme = null;
        java.lang.String textRadiusTheme = null;

        // The mask covers every bit except 0x2, so a change to the view model alone reads no theme
        // getter.
        if ((dirtyFlags & 0x7fffdL) != 0) {


            // Each getter runs only if its own property bit, the whole-theme bit 0x1 or the full
            // bit 0x40000 is set.
            if ((dirtyFlags & 0x40005L) != 0) {
                    if (theme != null) {
                        // read theme.viewBgColor
                        viewBgColorTheme = theme.getViewBgColor();
                    }
            }
            if ((dirtyFlags & 0x48001L) != 0) {
                    if (theme != null) {
                        // read theme.butTextColor
                        butTextColorTheme = theme.getButTextColor();
                    }
            }
            if ((dirtyFlags & 0x40101L) != 0) {
                    if (theme != null) {
                        // read theme.printUpdateImg
                        printUpdateImgTheme = theme.getPrintUpdateImg();
                    }
            }
            if ((dirtyFlags & 0x40009L) != 0) {
                    if (theme != null) {
                        // read theme.labelTextColor
                        labelTextColorTheme = theme.getLabelTextColor();
                    }
            }
            if ((dirtyFlags & 0x40801L) != 0) {
                    if (theme != null) {
                        // read theme.buttonBgImg
                        buttonBgImgTheme = theme.getButtonBgImg();
                    }
            }
            if ((dirtyFlags & 0x40041L) != 0) {
                    if (theme != null) {
                        // read theme.textColor
                        textColorTheme = theme.getTextColor();
                    }
            }
            // Color and radius share 0x70001 (property ids 123 and 124 plus 0x1 and 0x40000),
            // because setRoundedBackground needs both values, so a change to either one reads
            // both.
            if ((dirtyFlags & 0x70001L) != 0) {
                    if (theme != null) {
                        // read theme.printPrvBgColor
                        printPrvBgColorTheme = theme.getPrintPrvBgColor();
                    }
            }
            if ((dirtyFlags & 0x70001L) != 0) {
                    if (theme != null) {
                        // read theme.printPrvBgRadius
                        printPrvBgRadiusTheme = theme.getPrintPrvBgRadius();
                    }
            }
            if ((dirtyFlags & 0x40081L) != 0) {
                    if (theme != null) {
                        // read theme.themeColor
                        themeColorTheme = theme.getThemeColor();
                    }
            }
            // 0x40601 joins the bits for ids 89 and 91, so the radius and color of the image
            // buttons are always read together.
            if ((dirtyFlags & 0x40601L) != 0) {
                    if (theme != null) {
                        // read theme.imageButtonRadius
                        imageButtonRadiusTheme = theme.getImageButtonRadius();
                    }
            }
            if ((dirtyFlags & 0x40601L) != 0) {
                    if (theme != null) {
                        // read theme.imageButtonBgColor
                        imageButtonBgColorTheme = theme.getImageButtonBgColor();
                    }
            }
            // printExtendUpImg has no bit of its own here; it is read again only when the whole
            // theme changes or on a full rebind.
            if ((dirtyFlags & 0x40001L) != 0) {
                    if (theme != null) {
                        // read theme.printExtendUpImg
                        printExtendUpImgTheme = theme.getPrintExtendUpImg();
                    }
            }
            // 0x47001 joins the bits for ids 8, 10 and 12; all three button values are read
            // together because setButtonBackground takes all three.
            if ((dirtyFlags & 0x47001L) != 0) {
                    if (theme != null) {
                        // read theme.butRadius
                        butRadiusTheme = theme.getButRadius();
                    }
            }
            if ((dirtyFlags & 0x47001L) != 0) {
                    if (theme != null) {
                        // read theme.buttonBgPressedColor
                        buttonBgPressedColorTheme = theme.getButtonBgPressedColor();
                    }
            }
            if ((dirtyFlags & 0x47001L) != 0) {
                    if (theme != null) {
                        // read theme.buttonBgColor
                        buttonBgColorTheme = theme.getButtonBgColor();
                    }
            }
            if ((dirtyFlags & 0x40031L) != 0) {
                    if (theme != null) {
                        // read theme.textBgColor
                        textBgColorTheme = theme.getTextBgColor();
                    }
            }
            if ((dirtyFlags & 0x40031L) != 0) {
                    if (theme != null) {
                        // read theme.textRadius
                        textRadiusTheme = theme.getTextRadius();
                    }
            }
        }
        // The top bar gets the theme on the same bits that reread the back button image.
        if ((dirtyFlags & 0x40001L) != 0) {

            BindingAdapters.setImage(this.backButton, printExtendUpImgTheme);
            this.mboundView12.setTheme(theme);
        }
        if ((dirtyFlags & 0x40601L) != 0) {

            // The two image buttons share one mask, so they always get the same color and radius.
            BindingAdapters.setImageButtonBackground(this.backButton, imageButtonBgColorTheme, imageButtonBgColorTheme, imageButtonRadiusTheme);
            BindingAdapters.setImageButtonBackground(this.clearButton, imageButtonBgColorTheme, imageButtonBgColorTheme, imageButtonRadiusTheme);
        }
        if ((dirtyFlags & 0x40801L) != 0) {

            // The three action buttons share one background image, text color and background.
            BindingAdapters.setBackgroundImage(this.submitButton, buttonBgImgTheme);
            BindingAdapters.setBackgroundImage(this.reviseButton, buttonBgImgTheme);
            BindingAdapters.setBackgroundImage(this.resetButton, buttonBgImgTheme);
        }
        if ((dirtyFlags & 0x48001L) != 0) {

            BindingAdapters.setTextColor(this.submitButton, butTextColorTheme);
            BindingAdapters.setTextColor(this.reviseButton, butTextColorTheme);
            BindingAdapters.setTextColor(this.resetButton, butTextColorTheme);
        }
        if ((dirtyFlags & 0x47001L) != 0) {

            BindingAdapters.setButtonBackground(this.submitButton, buttonBgColorTheme, buttonBgPressedColorTheme, butRadiusTheme);
            BindingAdapters.setButtonBackground(this.reviseButton, buttonBgColorTheme, buttonBgPressedColorTheme, butRadiusTheme);
            BindingAdapters.setButtonBackground(this.resetButton, buttonBgColorTheme, buttonBgPressedColorTheme, butRadiusTheme);
        }
        if ((dirtyFlags & 0x40081L) != 0) {

            BindingAdapters.setTint(this.clearButton, themeColorTheme);
        }
        if ((dirtyFlags & 0x40101L) != 0) {

            BindingAdapters.setImage(this.clearButton, printUpdateImgTheme);
        }
        // The view model is forwarded only when it was replaced or on a full rebind.
        if ((dirtyFlags & 0x40002L) != 0) {

            this.mboundView12.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x40000L) != 0) {

            // The title is a fixed string resource, so it is set only on a full rebind; no setter
            // sets bit 0x40000.
            this.mboundView12.setTitle(getRoot().getResources().getString(R.string.u_edit_pc_print));
        }
        if ((dirtyFlags & 0x40005L) != 0) {

            BindingAdapters.setBackgroundColor(this.mboundView1, viewBgColorTheme);
        }
        if ((dirtyFlags & 0x70001L) != 0) {

            // Uses the same 0x70001 mask as the two reads, so the preview panel always gets a
            // color and a radius from the same pass.
            BindingAdapters.setRoundedBackground(this.mboundView11, printPrvBgColorTheme, printPrvBgRadiusTheme);
        }
        if ((dirtyFlags & 0x40009L) != 0) {

            BindingAdapters.setTextColor(this.mboundView2, labelTextColorTheme);
            BindingAdapters.setTextColor(this.mboundView4, labelTextColorTheme);
        }
        if ((dirtyFlags & 0x40041L) != 0) {

            BindingAdapters.setTextColor(this.nameInput, textColorTheme);
            BindingAdapters.setTextColor(this.phoneInput, textColorTheme);
        }
        if ((dirtyFlags & 0x40031L) != 0) {

            // Both inputs take their text background and radius on bits 0x10 and 0x20.
            BindingAdapters.setRoundedBackground(this.nameInput, textBgColorTheme, textRadiusTheme);
            BindingAdapters.setRoundedBackground(this.phoneInput, textBgColorTheme, textRadiusTheme);
        }
        // Runs last, after the child's variables have been set above, so the top bar applies them
        // in this same pass.
        executeBindingsOn(mboundView12);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
