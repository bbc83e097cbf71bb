/*
 * Binds a settings screen's views to three variables, a SharedDataViewModel, an AppThemeBean and a
 * title string, and restyles those views from the theme's colours, radii and images through
 * BindingAdapters. The constructor takes the views from the array that mapBindings fills, clears
 * their tags and calls invalidateAll, so the first pass binds everything. The setters and the
 * theme property callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings
 * later reads and clears those bits and touches only the views whose bits are set. The included
 * top bar binding receives the same variables and lifecycle owner, and it is executed at the end
 * of each pass.
 */
package cn.obdavo.blecutter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;
import cn.obdavo.blecutter.test.R;

import binding.BindingAdapters;

public class LayoutActivityEpsonSettingBindingImpl extends LayoutActivityEpsonSettingBinding  {

    /**
     * Include table: it tells mapBindings which slot receives the binding of a layout included
     * under a given parent view.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are twenty-three slots: slot 0 is the root layout, slot 21 holds the included top
        // bar binding and slot 22 holds the view found by R.id.imageview. Slots 1 to 20 are the
        // views whose tags the constructor clears.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // The top bar layout is included under the view in slot 0, and its binding object goes
        // into slot 21.
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar_top"},
            new int[] {21},
            new int[] {R.layout.layout_bar_top});
        sViewsWithIds = new SparseIntArray();
        // The image view is the only view looked up by id alone, and executeBindings never styles
        // it.
        sViewsWithIds.put(R.id.imageview, 22);
    }
    // views
    @Nullable
    public final LayoutBarTopBinding layBarTopV;
    /**
     * This is the root view in slot 0, and it only receives the theme's view background colour.
     */
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * mboundView10, 11, 15 and 16 and textView5 and 6 only ever receive the label text colour.
     */
    @NonNull
    public final TextView mboundView10;
    @NonNull
    public final TextView mboundView11;
    @NonNull
    public final TextView mboundView15;
    @NonNull
    public final TextView mboundView16;
    /**
     * Slot 20 is styled with the print preview background colour and radius.
     */
    @NonNull
    public final LinearLayout mboundView20;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textView6;

    public LayoutActivityEpsonSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a 23-slot array using the include and id
        // tables above. The three-argument constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public LayoutActivityEpsonSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is only the theme, registered as
        // field 0 in setTheme. Each cast must match the view at that slot: slot 17 must be a
        // spinner, for example, or construction throws ClassCastException.
        super(bindingComponent, root, 1
            , (AppCompatButton) bindings[18]
            , (AppCompatButton) bindings[19]
            , (EditText) bindings[3]
            , (EditText) bindings[8]
            , (EditText) bindings[13]
            , (ImageView) bindings[22]
            , (AppCompatSpinner) bindings[17]
            , (TextView) bindings[1]
            , (ImageButton) bindings[4]
            , (ImageButton) bindings[2]
            , (ImageButton) bindings[9]
            , (ImageButton) bindings[7]
            , (ImageButton) bindings[14]
            , (ImageButton) bindings[12]
            );
        // Tags are cleared once the views have been taken from the array. The id-only image view
        // in slot 22 keeps its tag.
        this.buttonOne.setTag(null);
        this.buttonTwo.setTag(null);
        this.firstEdit.setTag(null);
        this.secondEdit.setTag(null);
        this.thirdEdit.setTag(null);
        this.layBarTopV = (LayoutBarTopBinding) bindings[21];
        // The included bar is marked as contained in this binding, which is why this class also
        // drives its invalidation, lifecycle owner and execution.
        setContainedBinding(this.layBarTopV);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView20 = (LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.textView5 = (TextView) bindings[5];
        this.textView5.setTag(null);
        this.textView6 = (TextView) bindings[6];
        this.textView6.setTag(null);
        this.spinner.setTag(null);
        this.textView.setTag(null);
        this.imageButtonOne.setTag(null);
        this.imageButtonTwo.setTag(null);
        this.imageButtonThree.setTag(null);
        this.imageButtonFour.setTag(null);
        this.imageButtonFive.setTag(null);
        this.imageButtonSix.setTag(null);
        // invalidateAll comes last, so the first pass finds every view field already assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed. Bit 21 alone is enough, because every
                // mask tested in executeBindings includes 0x200000, so the next pass rebinds every
                // view.
                mDirtyFlags = 0x200000L;
        }
        // The included bar is invalidated as well, so both bindings fully rebind on the next pass.
        layBarTopV.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work pending in either this binding or the included bar counts. The own flags are
            // read under the same lock that writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layBarTopV.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its setter. Any other id leaves the state untouched and returns
        // false. A value of the wrong type for a matched id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (155 == variableId) {
            setViewModel((SharedDataViewModel) variable);
        }
        else if (173 == variableId) {
            setTheme((AppThemeBean) variable);
        }
        else if (176 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SharedDataViewModel ViewModel) {
        // The view model only sets bit 1, which executeBindings uses just to pass the model on to
        // the top bar, so no theme values are re-read.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    public void setTheme(@Nullable AppThemeBean Theme) {
        // Registering the theme as local field 0 makes its property changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Theme);
        this.theme = Theme;
        synchronized(this) {
            // Bit 0 is in every theme mask, so assigning a new theme object restyles all themed
            // views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String title) {
        // The title is only forwarded to the top bar, under bit 2.
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        // The owner is forwarded to the included bar so that both bindings observe with the same
        // lifecycle.
        super.setLifecycleOwner(owner);
        layBarTopV.setLifecycleOwner(owner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The only local field is 0, the theme registered in setTheme, and callbacks for any other
        // local id report no change.
        switch (localFieldId) {
            case 0 :
                return onThemeFieldChanged((AppThemeBean) object, fieldId);
        }
        return false;
    }
    // marks the dirty bit that belongs to the changed theme property
    public final boolean onThemeFieldChanged(AppThemeBean Theme, int fieldId) {
        // Field id 0 is the data binding id for all properties, so it sets bit 0 just as setTheme
        // does. Every other id sets one bit, and only a few masks in executeBindings test it. For
        // example, 101 sets 0x10, which among the per-value masks only labelTextColor's 0x200011
        // contains.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 169) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 171) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 170) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 72) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 73) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 10) {
            // Ids 10, 12 and 8 set bits 15 to 17, which share mask 0x238001, so any one of them
            // re-reads all three button background values.
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 123) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        // An unknown field id returns false and leaves the flags unchanged.
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read into locals once, so every view in this pass sees the same
        // values.
        SharedDataViewModel viewModel = this.viewModel;
        AppThemeBean theme = this.theme;
        String title = this.title;
        String textColor = null;
        String viewBgColor = null;
        String textRadius = null;
        String buttonBgImg = null;
        String buttonBgPressedColor = null;
        String buttonBgColor = null;
        String textBgColor = null;
        String configAddImg = null;
        String configSubtractImg = null;
        String butTextColor = null;
        String printPrvBgRadius = null;
        String editSpinnerTwoFrameColor = null;
        String imageButtonRadius = null;
        String butRadius = null;
        String editSpinnerTwoDropImg = null;
        String printPrvBgColor = null;
        String labelTextColor = null;
        String imageButtonBgColor = null;

        // only the theme values whose flags are dirty are read
        if ((dirtyFlags & 0x3ffff9L) != 0 && theme != null) {
            // Each mask pairs bit 0 and bit 21 with the bits of the properties a value depends on.
            // Text background and radius share bits 8 and 9 (0x300), so a change to either one
            // re-reads both.
            if ((dirtyFlags & 0x200301L) != 0) {
                textBgColor = theme.getTextBgColor();
                textRadius = theme.getTextRadius();
            }
            if ((dirtyFlags & 0x240001L) != 0) {
                butTextColor = theme.getButTextColor();
            }
            if ((dirtyFlags & 0x200011L) != 0) {
                labelTextColor = theme.getLabelTextColor();
            }
            if ((dirtyFlags & 0x204001L) != 0) {
                buttonBgImg = theme.getButtonBgImg();
            }
            if ((dirtyFlags & 0x201001L) != 0) {
                editSpinnerTwoDropImg = theme.getEditSpinnerTwoDropImg();
            }
            if ((dirtyFlags & 0x202001L) != 0) {
                editSpinnerTwoFrameColor = theme.getEditSpinnerTwoFrameColor();
            }
            if ((dirtyFlags & 0x200401L) != 0) {
                textColor = theme.getTextColor();
            }
            // Bits 19 and 20 both drive the print preview pair, which is read together for the
            // single setRoundBackground call on mboundView20.
            if ((dirtyFlags & 0x380001L) != 0) {
                printPrvBgRadius = theme.getPrintPrvBgRadius();
                printPrvBgColor = theme.getPrintPrvBgColor();
            }
            if ((dirtyFlags & 0x200801L) != 0) {
                configAddImg = theme.getConfigAddImg();
            }
            if ((dirtyFlags & 0x2000c1L) != 0) {
                imageButtonBgColor = theme.getImageButtonBgColor();
                imageButtonRadius = theme.getImageButtonRadius();
            }
            if ((dirtyFlags & 0x238001L) != 0) {
                butRadius = theme.getButRadius();
                buttonBgPressedColor = theme.getButtonBgPressedColor();
                buttonBgColor = theme.getButtonBgColor();
            }
            if ((dirtyFlags & 0x200021L) != 0) {
                configSubtractImg = theme.getConfigSubtractImg();
            }
            if ((dirtyFlags & 0x200009L) != 0) {
                viewBgColor = theme.getViewBgColor();
            }
        }

        // Each apply step repeats its read mask, so a view is touched only in a pass where its
        // value was read. When theme is null, the locals stay null and the adapters receive null.
        if ((dirtyFlags & 0x204001L) != 0) {
            BindingAdapters.setBackgroundImage(this.buttonOne, buttonBgImg);
            BindingAdapters.setBackgroundImage(this.buttonTwo, buttonBgImg);
        }
        if ((dirtyFlags & 0x240001L) != 0) {
            BindingAdapters.setTextColor(this.buttonOne, butTextColor);
            BindingAdapters.setTextColor(this.buttonTwo, butTextColor);
        }
        if ((dirtyFlags & 0x238001L) != 0) {
            BindingAdapters.setButtonBackground(this.buttonOne, buttonBgColor, buttonBgPressedColor, butRadius);
            BindingAdapters.setButtonBackground(this.buttonTwo, buttonBgColor, buttonBgPressedColor, butRadius);
        }
        if ((dirtyFlags & 0x200401L) != 0) {
            BindingAdapters.setTextColor(this.firstEdit, textColor);
            BindingAdapters.setTextColor(this.secondEdit, textColor);
            BindingAdapters.setTextColor(this.thirdEdit, textColor);
        }
        if ((dirtyFlags & 0x200301L) != 0) {
            BindingAdapters.setRoundBackground(this.firstEdit, textBgColor, textRadius);
            BindingAdapters.setRoundBackground(this.secondEdit, textBgColor, textRadius);
            BindingAdapters.setRoundBackground(this.thirdEdit, textBgColor, textRadius);
        }
        // The top bar receives the raw variables rather than theme values. Bits 1 and 2 lie
        // outside the theme gate 0x3ffff9, so they never cause theme reads.
        if ((dirtyFlags & 0x200002L) != 0) {
                this.layBarTopV.setViewModel(viewModel);
        }
        // The theme is pushed only on bit 0 or bit 21. Changes to single theme properties (bits 3
        // to 20) are not forwarded from here.
        if ((dirtyFlags & 0x200001L) != 0) {
                this.layBarTopV.setTheme(theme);
        }
        if ((dirtyFlags & 0x200004L) != 0) {
                this.layBarTopV.setTitle(title);
        }
        if ((dirtyFlags & 0x200009L) != 0) {
                BindingAdapters.setBackgroundColor(this.mboundView0, viewBgColor);
        }
        // Worked example: a theme callback with field 101 sets only 0x10, so this block recolours
        // the seven label TextViews and nothing else in this binding is restyled.
        if ((dirtyFlags & 0x200011L) != 0) {
            BindingAdapters.setTextColor(this.mboundView10, labelTextColor);
            BindingAdapters.setTextColor(this.mboundView11, labelTextColor);
            BindingAdapters.setTextColor(this.mboundView15, labelTextColor);
            BindingAdapters.setTextColor(this.mboundView16, labelTextColor);
            BindingAdapters.setTextColor(this.textView5, labelTextColor);
            BindingAdapters.setTextColor(this.textView6, labelTextColor);
            BindingAdapters.setTextColor(this.textView, labelTextColor);
        }
        if ((dirtyFlags & 0x380001L) != 0) {
            BindingAdapters.setRoundBackground(this.mboundView20, printPrvBgColor, printPrvBgRadius);
        }
        if ((dirtyFlags & 0x201001L) != 0) {
            BindingAdapters.setSpinnerDropImage(this.spinner, editSpinnerTwoDropImg);
        }
        if ((dirtyFlags & 0x202001L) != 0) {
            BindingAdapters.setSpinnerFrameColor(this.spinner, editSpinnerTwoFrameColor);
        }
        if ((dirtyFlags & 0x200801L) != 0) {
            // Add images go to buttons one, three and five (slots 4, 9 and 14), each in the slot
            // just after an EditText (slots 3, 8 and 13). Subtract images go to buttons two, four
            // and six, in slots 2, 7 and 12 just before them.
            BindingAdapters.setImage(this.imageButtonOne, configAddImg);
            BindingAdapters.setImage(this.imageButtonThree, configAddImg);
            BindingAdapters.setImage(this.imageButtonFive, configAddImg);
        }
        if ((dirtyFlags & 0x2000c1L) != 0) {
            BindingAdapters.setImageButtonBackground(this.imageButtonOne, imageButtonBgColor, imageButtonBgColor, imageButtonRadius);
            BindingAdapters.setImageButtonBackground(this.imageButtonTwo, imageButtonBgColor, imageButtonBgColor, imageButtonRadius);
            BindingAdapters.setImageButtonBackground(this.imageButtonThree, imageButtonBgColor, imageButtonBgColor, imageButtonRadius);
            BindingAdapters.setImageButtonBackground(this.imageButtonFour, imageButtonBgColor, imageButtonBgColor, imageButtonRadius);
            BindingAdapters.setImageButtonBackground(this.imageButtonFive, imageButtonBgColor, imageButtonBgColor, imageButtonRadius);
            BindingAdapters.setImageButtonBackground(this.imageButtonSix, imageButtonBgColor, imageButtonBgColor, imageButtonRadius);
        }
        if ((dirtyFlags & 0x200021L) != 0) {
            BindingAdapters.setImage(this.imageButtonTwo, configSubtractImg);
            BindingAdapters.setImage(this.imageButtonFour, configSubtractImg);
            BindingAdapters.setImage(this.imageButtonSix, configSubtractImg);
        }
        // The included bar runs its own pending bindings last, after it has received this pass's
        // view model, theme and title.
        ViewDataBinding.executeBindingsOn(layBarTopV);
    }
    // dirty flags: bit 0 theme, bit 1 view model, bit 2 title, bit 21 rebinds everything
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
