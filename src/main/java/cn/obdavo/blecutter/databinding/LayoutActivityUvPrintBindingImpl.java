/*
 * Binds the UV print screen's views to an AppThemeBean and a SharedDataViewModel, styling buttons,
 * image buttons, input fields, labels and panels through BindingAdapters and passing the theme,
 * view model and a resource title to an included top bar. Setters and theme property notifications
 * only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock, reads only the theme getters whose bits are set, and applies them. Bit 0x1
 * stands for a new theme object, 0x2 for a new view model, 0x40000 for a full refresh, and 0x4
 * through 0x20000 for single theme properties; the included bar's own binding runs at the end of
 * each pass.
 */
package cn.obdavo.blecutter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;
import cn.obdavo.blecutter.test.R;
import cn.obdavo.blecutter.view.TextChangedEditText;

import binding.BindingAdapters;

public class LayoutActivityUvPrintBindingImpl extends LayoutActivityUvPrintBinding  {

    /**
     * Describes the one include in the view tree: the top bar layout placed at slot 18 of the
     * 23-slot bindings array, under the root at slot 0.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        String[] includedLayouts0 = {"layout_bar_top"};
        int[] includedLayoutIndexes0 = {18};
        int[] includedLayoutIds0 = {R.layout.layout_bar_top};
        sIncludes.setIncludes(0, includedLayouts0, includedLayoutIndexes0, includedLayoutIds0);
        // Views that carry an id but get no bound values; mapBindings stores them at slots 19 to
        // 22 so the constructor can hand them to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_print_port, 19);
        sViewsWithIds.put(R.id.tv_extFun2, 20);
        sViewsWithIds.put(R.id.tv_extFun, 21);
        sViewsWithIds.put(R.id.imageview, 22);
    }
    /**
     * Binding of the included top bar, taken from slot 18; executeBindings passes it the theme,
     * the view model and the title.
     */
    @Nullable
    public final LayoutBarTopBinding barTop;
    /**
     * Views at slots 0, 1, 17, 2, 4, 6 and 8 that executeBindings styles but that are not passed
     * to the base class.
     */
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout mboundView1;
    @NonNull
    public final LinearLayout mboundView17;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView6;
    @NonNull
    public final TextView mboundView8;

    /**
     * Walks the inflated root once with mapBindings, filling a 23-slot array from the include and
     * id tables above, then delegates to the array constructor.
     */
    public LayoutActivityUvPrintBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public LayoutActivityUvPrintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the parameter order of the base constructor; the 1 is the
        // count of observed local fields, and only field 0, the theme, is used.
        super(bindingComponent, root, 1
            , (ImageButton) bindings[16]
            , (AppCompatButton) bindings[10]
            , (ImageButton) bindings[9]
            , (AppCompatButton) bindings[11]
            , (TextChangedEditText) bindings[7]
            , (ImageView) bindings[22]
            , (LinearLayout) bindings[19]
            , (TextChangedEditText) bindings[3]
            , (TextChangedEditText) bindings[5]
            , (AppCompatButton) bindings[12]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[20]
            , (AppCompatButton) bindings[13]
            , (AppCompatButton) bindings[14]
            , (AppCompatButton) bindings[15]
            );
        // Clearing each tag drops the marker that mapBindings matched the view by.
        this.imageButtonFirst.setTag(null);
        this.buttonFirst.setTag(null);
        this.imageButtonSecond.setTag(null);
        this.buttonSecond.setTag(null);
        this.inputFirst.setTag(null);
        this.barTop = (LayoutBarTopBinding) bindings[18];
        // Links the bar's binding to this one, so the bar's rebind requests go through this
        // binding.
        setContainedBinding(this.barTop);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView17 = (LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.inputSecond.setTag(null);
        this.inputThird.setTag(null);
        this.buttonThird.setTag(null);
        this.buttonFourth.setTag(null);
        this.buttonFifth.setTag(null);
        this.buttonSixth.setTag(null);
        // Marks the root as belonging to this binding; invalidateAll then schedules the first full
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with the full-refresh bit 0x40000 instead of ORing it in. Every apply
     * block's mask includes that bit, so the next pass rewrites all views; the bar is invalidated
     * too because its binding runs separately.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        barTop.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work while any of this binding's own bits is set or the bar still has
     * unbound changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (barTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by its id, 155 for the view model and 173 for the theme; any other id
     * leaves state untouched and returns false, so the caller knows this layout has no such
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (155 == variableId) {
            setViewModel((SharedDataViewModel) variable);
        }
        else if (173 == variableId) {
            setTheme((AppThemeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only the reference is stored and the view model is not registered for change notifications
     * here, so only a new assignment sets 0x2. The outer theme block skips that bit, and the bar
     * block picks it up.
     */
    public void setViewModel(@Nullable SharedDataViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    /**
     * Registers the theme as observed local field 0 before storing it, so its property
     * notifications arrive in onFieldChange. A null theme leaves every theme value null in the
     * next pass.
     */
    public void setTheme(@Nullable AppThemeBean Theme) {
        updateRegistration(0, Theme);
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    /**
     * Local field 0 is the theme; no other local field is registered, so any other id returns
     * false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((AppThemeBean) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a theme property id to its own dirty bit, and id 0 (the whole object changed) to 0x1,
     * which every theme block tests. For example, id 101 sets 0x8; in executeBindings 0x8 passes
     * the 0x7fffd and 0x40009 masks, so only the label color is read and applied to inputFirst and
     * the four labels. An unknown id returns false, and no rebind follows.
     */
    public final boolean onChangeTheme(AppThemeBean Theme, int fieldId) {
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
        return false;
    }

    /**
     * Passes the same owner to the bar so its observers follow this screen's lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        barTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a change that arrives while views
        // are being set raises a new bit for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read into locals once, so the whole pass uses one theme and one view model
        // even if a setter runs meanwhile.
        SharedDataViewModel viewModel = mViewModel;
        AppThemeBean Theme = mTheme;
        // Every value starts null. It stays null when its bit is clear, which has no effect
        // because the apply block that uses it tests the same mask. It also stays null when the
        // theme is null, and then the adapters get null.
        String viewBgColorViewInt0 = null;
        String imageButtonRadiusViewInt0 = null;
        String textRadiusViewInt0 = null;
        String imageButtonBgColorViewInt0 = null;
        String buttonBgColorViewInt0 = null;
        String textColorViewInt0 = null;
        String butRadiusViewInt0 = null;
        String printPrvBgColorViewInt0 = null;
        String printPrvBgRadiusViewInt0 = null;
        String labelTextColorViewInt0 = null;
        String buttonPressedBgColorViewInt0 = null;
        String buttonBgImgViewInt0 = null;
        String thmeColorViewInt0 = null;
        String printExtendUpImgViewInt0 = null;
        String buttonTextColorViewInt0 = null;
        String textBgColorViewInt0 = null;
        String printUpdateImgViewInt0 = null;

        // 0x7fffd is every bit except 0x2, so a view model change alone skips all theme reads.
        if ((dirtyFlags & 0x7fffdL) != 0) {


            if ((dirtyFlags & 0x40005L) != 0) {
                    if (Theme != null) {
                        // read theme.viewBgColor
                        viewBgColorViewInt0 = Theme.getViewBgColor();
                    }
            }
            if ((dirtyFlags & 0x40601L) != 0) {
                    if (Theme != null) {
                        // read theme.imageButtonRadius
                        imageButtonRadiusViewInt0 = Theme.getImageButtonRadius();
                    }
            }
            if ((dirtyFlags & 0x40031L) != 0) {
                    if (Theme != null) {
                        // read theme.textRadius
                        textRadiusViewInt0 = Theme.getTextRadius();
                        // read theme.textBgColor
                        textBgColorViewInt0 = Theme.getTextBgColor();
                    }
            }
            if ((dirtyFlags & 0x40601L) != 0) {
                    if (Theme != null) {
                        // read theme.imageButtonBgColor
                        imageButtonBgColorViewInt0 = Theme.getImageButtonBgColor();
                    }
            }
            if ((dirtyFlags & 0x47001L) != 0) {
                    if (Theme != null) {
                        // read theme.buttonBgColor
                        buttonBgColorViewInt0 = Theme.getButtonBgColor();
                    }
            }
            if ((dirtyFlags & 0x48001L) != 0) {
                    if (Theme != null) {
                        // read theme.butTextColor
                        buttonTextColorViewInt0 = Theme.getButTextColor();
                    }
            }
            if ((dirtyFlags & 0x40041L) != 0) {
                    if (Theme != null) {
                        // read theme.textColor
                        textColorViewInt0 = Theme.getTextColor();
                    }
            }
            if ((dirtyFlags & 0x47001L) != 0) {
                    if (Theme != null) {
                        // read theme.butRadius
                        butRadiusViewInt0 = Theme.getButRadius();
                        // read theme.buttonBgPressedColor
                        buttonPressedBgColorViewInt0 = Theme.getButtonBgPressedColor();
                    }
            }
            if ((dirtyFlags & 0x70001L) != 0) {
                    if (Theme != null) {
                        // read theme.printPrvBgRadius
                        printPrvBgRadiusViewInt0 = Theme.getPrintPrvBgRadius();
                        // read theme.printPrvBgColor
                        printPrvBgColorViewInt0 = Theme.getPrintPrvBgColor();
                    }
            }
            if ((dirtyFlags & 0x40009L) != 0) {
                    if (Theme != null) {
                        // read theme.labelTextColor
                        labelTextColorViewInt0 = Theme.getLabelTextColor();
                    }
            }
            if ((dirtyFlags & 0x40081L) != 0) {
                    if (Theme != null) {
                        // read theme.themeColor
                        thmeColorViewInt0 = Theme.getThemeColor();
                    }
            }
            // This mask has no property bit, so the extend image is re-read only when the theme
            // object is replaced, when its id 0 fires, or on a full refresh.
            if ((dirtyFlags & 0x40001L) != 0) {
                    if (Theme != null) {
                        // read theme.printExtendUpImg
                        printExtendUpImgViewInt0 = Theme.getPrintExtendUpImg();
                    }
            }
            if ((dirtyFlags & 0x40101L) != 0) {
                    if (Theme != null) {
                        // read theme.printUpdateImg
                        printUpdateImgViewInt0 = Theme.getPrintUpdateImg();
                    }
            }
            if ((dirtyFlags & 0x40801L) != 0) {
                    if (Theme != null) {
                        // read theme.buttonBgImg
                        buttonBgImgViewInt0 = Theme.getButtonBgImg();
                    }
            }
        }
        // The bar gets the theme object under this same mask, so it is handed over only on
        // replacement or a full refresh.
        if ((dirtyFlags & 0x40001L) != 0) {
            BindingAdapters.setImageViewFileName(this.imageButtonFirst, printExtendUpImgViewInt0);
            this.barTop.setTheme(Theme);
        }
        if ((dirtyFlags & 0x40601L) != 0) {
            BindingAdapters.setImageButtonDrawableColor(this.imageButtonFirst, imageButtonBgColorViewInt0, imageButtonBgColorViewInt0, imageButtonRadiusViewInt0);
            BindingAdapters.setImageButtonDrawableColor(this.imageButtonSecond, imageButtonBgColorViewInt0, imageButtonBgColorViewInt0, imageButtonRadiusViewInt0);
        }
        if ((dirtyFlags & 0x40801L) != 0) {
            BindingAdapters.setButtonBgImg(this.buttonFirst, buttonBgImgViewInt0);
            BindingAdapters.setButtonBgImg(this.buttonSecond, buttonBgImgViewInt0);
            BindingAdapters.setButtonBgImg(this.buttonThird, buttonBgImgViewInt0);
            BindingAdapters.setButtonBgImg(this.buttonFourth, buttonBgImgViewInt0);
            BindingAdapters.setButtonBgImg(this.buttonFifth, buttonBgImgViewInt0);
            BindingAdapters.setButtonBgImg(this.buttonSixth, buttonBgImgViewInt0);
        }
        if ((dirtyFlags & 0x48001L) != 0) {
            BindingAdapters.setTextViewColor(this.buttonFirst, buttonTextColorViewInt0);
            BindingAdapters.setTextViewColor(this.buttonSecond, buttonTextColorViewInt0);
            BindingAdapters.setTextViewColor(this.buttonThird, buttonTextColorViewInt0);
            BindingAdapters.setTextViewColor(this.buttonFourth, buttonTextColorViewInt0);
            BindingAdapters.setTextViewColor(this.buttonFifth, buttonTextColorViewInt0);
            BindingAdapters.setTextViewColor(this.buttonSixth, buttonTextColorViewInt0);
        }
        if ((dirtyFlags & 0x47001L) != 0) {
            BindingAdapters.setButtonDrawableColor(this.buttonFirst, buttonBgColorViewInt0, buttonPressedBgColorViewInt0, butRadiusViewInt0);
            BindingAdapters.setButtonDrawableColor(this.buttonSecond, buttonBgColorViewInt0, buttonPressedBgColorViewInt0, butRadiusViewInt0);
            BindingAdapters.setButtonDrawableColor(this.buttonThird, buttonBgColorViewInt0, buttonPressedBgColorViewInt0, butRadiusViewInt0);
            BindingAdapters.setButtonDrawableColor(this.buttonFourth, buttonBgColorViewInt0, buttonPressedBgColorViewInt0, butRadiusViewInt0);
            BindingAdapters.setButtonDrawableColor(this.buttonFifth, buttonBgColorViewInt0, buttonPressedBgColorViewInt0, butRadiusViewInt0);
            BindingAdapters.setButtonDrawableColor(this.buttonSixth, buttonBgColorViewInt0, buttonPressedBgColorViewInt0, butRadiusViewInt0);
        }
        if ((dirtyFlags & 0x40081L) != 0) {
            // imageButtonSecond is tinted with the theme color here and gets the print update
            // image below, each under its own bit.
            BindingAdapters.setTintColor(this.imageButtonSecond, thmeColorViewInt0);
        }
        if ((dirtyFlags & 0x40101L) != 0) {
            BindingAdapters.setImageViewFileName(this.imageButtonSecond, printUpdateImgViewInt0);
        }
        if ((dirtyFlags & 0x40009L) != 0) {
            // inputFirst takes the label color while the other two inputs take textColor further
            // down, though all three share the input background shape.
            BindingAdapters.setTextViewColor(this.inputFirst, labelTextColorViewInt0);
            BindingAdapters.setTextViewColor(this.mboundView2, labelTextColorViewInt0);
            BindingAdapters.setTextViewColor(this.mboundView4, labelTextColorViewInt0);
            BindingAdapters.setTextViewColor(this.mboundView6, labelTextColorViewInt0);
            BindingAdapters.setTextViewColor(this.mboundView8, labelTextColorViewInt0);
        }
        if ((dirtyFlags & 0x40031L) != 0) {
            BindingAdapters.changeShapeDrawable(this.inputFirst, textBgColorViewInt0, textRadiusViewInt0);
            BindingAdapters.changeShapeDrawable(this.inputSecond, textBgColorViewInt0, textRadiusViewInt0);
            BindingAdapters.changeShapeDrawable(this.inputThird, textBgColorViewInt0, textRadiusViewInt0);
        }
        if ((dirtyFlags & 0x40002L) != 0) {
            this.barTop.setViewModel(viewModel);
        }
        // The title comes from a string resource, not from a variable, so it is set only on a full
        // refresh.
        if ((dirtyFlags & 0x40000L) != 0) {
                // read @string/u_edit_uv_print
                String mViewItemStrUEditUvPrint1 = getRoot().getResources().getString(R.string.u_edit_uv_print);

            this.barTop.setTitle(mViewItemStrUEditUvPrint1);
        }
        if ((dirtyFlags & 0x40005L) != 0) {
            BindingAdapters.setViewBgColor(this.mboundView0, viewBgColorViewInt0);
            BindingAdapters.setViewBgColor(this.mboundView1, viewBgColorViewInt0);
        }
        if ((dirtyFlags & 0x70001L) != 0) {
            // The panel at slot 17 gets its own print preview shape, refreshed by bits 0x10000 and
            // 0x20000.
            BindingAdapters.changeShapeDrawable(this.mboundView17, printPrvBgColorViewInt0, printPrvBgRadiusViewInt0);
        }
        if ((dirtyFlags & 0x40041L) != 0) {
            BindingAdapters.setTextViewColor(this.inputSecond, textColorViewInt0);
            BindingAdapters.setTextViewColor(this.inputThird, textColorViewInt0);
        }
        // The bar's binding runs last so it applies, in this same pass, the values just pushed to
        // it.
        executeBindingsOn(barTop);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
