/*
 * Binds a theme bean and a shared view model onto a fixed set of views, and onto one included
 * top-bar binding. Setters and theme property callbacks only set bits in mDirtyFlags under the
 * object lock and then request a rebind. executeBindings later takes and clears those bits. It
 * pushes values through BindingAdapters, touching only the views whose mask overlaps the taken
 * bits. Bit 0x1 means the whole theme object changed, 0x2 the view model, each bit from 0x4 to
 * 0x200000 one theme property, and 0x400000 a full rebind. The included top bar receives the view
 * model, the theme and a fixed title, and it follows this binding's invalidation, pending state
 * and lifecycle owner.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BindingAdapters;

public class LayoutActivityJPrintBindingImpl extends LayoutActivityJPrintBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 includes one layout, whose binding lands at index 11 of the bindings array; the
        // size 15 must match the count the constructor passes to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar_top"},
            new int[] {11},
            new int[] {cn.obdavo.blecutter.test.R.layout.layout_bar_top});
        // Views found only by id are placed at indices 12 to 14 so the constructor can hand them
        // to the base class; executeBindings never writes to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.obdavo.blecutter.test.R.id.tv_print_msg, 13);
        sViewsWithIds.put(cn.obdavo.blecutter.test.R.id.img_state, 12);
        sViewsWithIds.put(cn.obdavo.blecutter.test.R.id.imageview, 14);
    }
    /**
     * Marked nullable, yet invalidateAll, hasPendingBindings, setLifecycleOwner and
     * executeBindings use it without a check, so index 11 must hold a binding.
     */
    @Nullable
    public final cn.obdavo.blecutter.databinding.LayoutBarTopBinding layoutBarTop;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.LinearLayout previewLayout;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView6;

    /**
     * mapBindings walks the root's view tree into a 15-slot array using sIncludes and
     * sViewsWithIds, and the second constructor then reads views from those slots.
     */
    public LayoutActivityJPrintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public LayoutActivityJPrintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves the single observed slot, index 0, which setAppTheme
        // registers the theme in. Views are passed by position, so each array index here must line
        // up with the base constructor's parameter order.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (cn.obdavo.blecutter.view.TextChangedEditText) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[13]
            );
        this.buttonFirst.setTag(null);
        this.buttonSecond.setTag(null);
        this.editText.setTag(null);
        this.layoutBarTop = (cn.obdavo.blecutter.databinding.LayoutBarTopBinding) bindings[11];
        setContainedBinding(this.layoutBarTop);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.previewLayout = (android.widget.LinearLayout) bindings[10];
        this.previewLayout.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.imageButton.setTag(null);
        this.buttonThird.setTag(null);
        this.button.setTag(null);
        // invalidateAll has to run after every field is assigned, because it dereferences
        // layoutBarTop and schedules the first executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x400000 is part of every mask tested in
                // executeBindings, so any finer bits already pending add nothing.
                mDirtyFlags = 0x400000L;
        }
        // Cascades the full invalidation so the top bar also redraws completely on the next pass.
        layoutBarTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child keeps its own flags, so a clean parent whose top bar is dirty still reports
        // pending work.
        if (layoutBarTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false to tell the caller this binding has no such variable. The
        // value is cast without a check, so a wrong type for id 155 or 173 throws
        // ClassCastException.
        if (155 == variableId) {
            setViewModel((cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel) variable);
        }
        else if (173 == variableId) {
            setAppTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel ViewModel) {
        // The view model is not registered for observation, so only a call here sets bit 0x2;
        // changes made inside the same object do not schedule a rebind from this binding.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    @Override
    public void setAppTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean AppTheme) {
        // Registers a property listener on slot 0 before the bean is stored, so later property
        // changes on the bean come back through onFieldChange with localFieldId 0; passing null
        // drops the old registration.
        updateRegistration(0, AppTheme);
        this.mAppTheme = AppTheme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the top bar observes with the same lifecycle as this binding.
        layoutBarTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so any other id is ignored and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeAppTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) object, fieldId);
        }
        return false;
    }
    // Maps a changed theme property id to its dirty flag bit.
    public final boolean onChangeAppTheme(cn.obdavo.blecutter.data.bean.AppThemeBean AppTheme, int fieldId) {
        // Field id 0 stands for all properties at once, so it sets 0x1, the same bit as replacing
        // the theme, which every theme mask includes. Example: id 101 sets 0x8, and only the outer
        // mask 0x7ffffd and the label mask 0x400009 contain it, so just the three label text
        // colours are re-read and reapplied.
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
        else if (fieldId == 101) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 169) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 171) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 170) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 125) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 123) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        // An unknown property id sets no bit and returns false, so no rebind follows from it.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change that arrives while the views
        // are updating sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are copied once, so the whole pass works from one pair even if a setter
        // runs on another thread meanwhile.
        cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel viewModel = mViewModel;
        cn.obdavo.blecutter.data.bean.AppThemeBean appTheme = mAppTheme;
        // Nonzero when the view model was replaced (0x2) or a full rebind is due (0x400000).
        long viewModelDirty = dirtyFlags & 0x400002L;
        // Each value stays null when the theme is null, and the adapters below are then called
        // with null.
        java.lang.String buttonTwoRadius = null;
        java.lang.String buttonTwoBgPressedColor = null;
        java.lang.String buttonTwoBgColor = null;
        java.lang.String buttonTwoBgImg = null;
        java.lang.String textBgColor = null;
        java.lang.String textRadius = null;
        java.lang.String butTextColor = null;
        java.lang.String printUpdateImg = null;
        java.lang.String labelTextColor = null;
        java.lang.String buttonBgImg = null;
        java.lang.String textColor = null;
        java.lang.String buttonTwoTextColor = null;
        java.lang.String printPrvBgRadius = null;
        java.lang.String printPrvBgColor = null;
        java.lang.String imageButtonBgColor = null;
        java.lang.String imageButtonRadius = null;
        java.lang.String butRadius = null;
        java.lang.String buttonBgPressedColor = null;
        java.lang.String buttonBgColor = null;
        java.lang.String viewBgColor = null;

        // Each mask selects the theme properties read for one group of views.
        if ((dirtyFlags & 0x7ffffdL) != 0) {
            // The enclosing test 0x7ffffd covers every bit except 0x2, so a change to the view
            // model alone reads no theme getters. Each inner mask is 0x400000 plus 0x1 plus its
            // group's property bits; for example 0x4000e1 adds 0x20, 0x40 and 0x80, the three
            // properties that feed the second button's background.
            if ((dirtyFlags & 0x4000e1L) != 0 && appTheme != null) {
                buttonTwoRadius = appTheme.getButtonTwoRadius();
                buttonTwoBgPressedColor = appTheme.getButtonTwoBgPressedColor();
                buttonTwoBgColor = appTheme.getButtonTwoBgColor();
            }
            if ((dirtyFlags & 0x400011L) != 0 && appTheme != null) {
                buttonTwoBgImg = appTheme.getButtonTwoBgImg();
            }
            if ((dirtyFlags & 0x40c001L) != 0 && appTheme != null) {
                textBgColor = appTheme.getTextBgColor();
                textRadius = appTheme.getTextRadius();
            }
            if ((dirtyFlags & 0x402001L) != 0 && appTheme != null) {
                butTextColor = appTheme.getButTextColor();
            }
            if ((dirtyFlags & 0x420001L) != 0 && appTheme != null) {
                printUpdateImg = appTheme.getPrintUpdateImg();
            }
            if ((dirtyFlags & 0x400009L) != 0 && appTheme != null) {
                labelTextColor = appTheme.getLabelTextColor();
            }
            if ((dirtyFlags & 0x400201L) != 0 && appTheme != null) {
                buttonBgImg = appTheme.getButtonBgImg();
            }
            if ((dirtyFlags & 0x410001L) != 0 && appTheme != null) {
                textColor = appTheme.getTextColor();
            }
            if ((dirtyFlags & 0x400101L) != 0 && appTheme != null) {
                buttonTwoTextColor = appTheme.getButtonTwoTextColor();
            }
            // 0x700001 adds 0x100000 and 0x200000, so a change to either property re-reads the
            // preview colour and radius together.
            if ((dirtyFlags & 0x700001L) != 0 && appTheme != null) {
                printPrvBgRadius = appTheme.getPrintPrvBgRadius();
                printPrvBgColor = appTheme.getPrintPrvBgColor();
            }
            if ((dirtyFlags & 0x4c0001L) != 0 && appTheme != null) {
                imageButtonBgColor = appTheme.getImageButtonBgColor();
                imageButtonRadius = appTheme.getImageButtonRadius();
            }
            if ((dirtyFlags & 0x401c01L) != 0 && appTheme != null) {
                butRadius = appTheme.getButRadius();
                buttonBgPressedColor = appTheme.getButtonBgPressedColor();
                buttonBgColor = appTheme.getButtonBgColor();
            }
            if ((dirtyFlags & 0x400005L) != 0 && appTheme != null) {
                viewBgColor = appTheme.getViewBgColor();
            }
        }

        // Each apply block reuses the mask of the read block that fed it, so a value is written
        // only in a pass where it was read. buttonFirst, buttonSecond and buttonThird share one
        // set of theme values.
        if ((dirtyFlags & 0x400201L) != 0) {
            BindingAdapters.setBackgroundImage(this.buttonFirst, buttonBgImg);
            BindingAdapters.setBackgroundImage(this.buttonSecond, buttonBgImg);
            BindingAdapters.setBackgroundImage(this.buttonThird, buttonBgImg);
        }
        if ((dirtyFlags & 0x402001L) != 0) {
            BindingAdapters.setTextColor(this.buttonFirst, butTextColor);
            BindingAdapters.setTextColor(this.buttonSecond, butTextColor);
            BindingAdapters.setTextColor(this.buttonThird, butTextColor);
        }
        if ((dirtyFlags & 0x401c01L) != 0) {
            BindingAdapters.setButtonBackground(this.buttonFirst, buttonBgColor, buttonBgPressedColor, butRadius);
            BindingAdapters.setButtonBackground(this.buttonSecond, buttonBgColor, buttonBgPressedColor, butRadius);
            BindingAdapters.setButtonBackground(this.buttonThird, buttonBgColor, buttonBgPressedColor, butRadius);
        }
        if ((dirtyFlags & 0x410001L) != 0) {
            BindingAdapters.setTextColor(this.editText, textColor);
        }
        if ((dirtyFlags & 0x40c001L) != 0) {
            BindingAdapters.setBackgroundWithRadius(this.editText, textBgColor, textRadius);
        }
        if (viewModelDirty != 0) {
            this.layoutBarTop.setViewModel(viewModel);
        }
        // Fires only on 0x1 or a full rebind, so a change to a single property of the same bean
        // does not hand the theme to the top bar again.
        if ((dirtyFlags & 0x400001L) != 0) {
            this.layoutBarTop.setTheme(appTheme);
        }
        // No variable feeds the title, so it is read from a string resource and set only on a full
        // rebind.
        if ((dirtyFlags & 0x400000L) != 0) {
            this.layoutBarTop.setTitle(getRoot().getResources().getString(cn.obdavo.blecutter.test.R.string.u_print_x));
        }
        if ((dirtyFlags & 0x400005L) != 0) {
            BindingAdapters.setBackgroundColor(this.mboundView0, viewBgColor);
        }
        if ((dirtyFlags & 0x400009L) != 0) {
            BindingAdapters.setTextColor(this.mboundView1, labelTextColor);
            BindingAdapters.setTextColor(this.mboundView4, labelTextColor);
            BindingAdapters.setTextColor(this.mboundView6, labelTextColor);
        }
        if ((dirtyFlags & 0x700001L) != 0) {
            BindingAdapters.setBackgroundWithRadius(this.previewLayout, printPrvBgColor, printPrvBgRadius);
        }
        if ((dirtyFlags & 0x420001L) != 0) {
            BindingAdapters.setImageSource(this.imageButton, printUpdateImg);
        }
        if ((dirtyFlags & 0x4c0001L) != 0) {
            BindingAdapters.setImageButtonBackground(this.imageButton, imageButtonBgColor, imageButtonBgColor, imageButtonRadius);
        }
        if ((dirtyFlags & 0x400011L) != 0) {
            BindingAdapters.setBackgroundImage(this.button, buttonTwoBgImg);
        }
        if ((dirtyFlags & 0x400101L) != 0) {
            BindingAdapters.setTextColor(this.button, buttonTwoTextColor);
        }
        if ((dirtyFlags & 0x4000e1L) != 0) {
            BindingAdapters.setButtonBackground(this.button, buttonTwoBgColor, buttonTwoBgPressedColor, buttonTwoRadius);
        }
        // Runs the child's pending bindings after it has received its new variables, so the top
        // bar updates within this same pass.
        executeBindingsOn(this.layoutBarTop);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
