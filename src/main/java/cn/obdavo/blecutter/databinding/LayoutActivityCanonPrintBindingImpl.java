/*
 * Colours a print screen's labels, five text inputs, buttons and two containers from an
 * AppThemeBean, and forwards the view model, theme and a fixed title to the included top bar.
 * Dirty bits are 0x1 for the view model, 0x2 for the theme and 0x4 for a full refresh; the theme
 * is also observed at local field 0, so any property change sets 0x2 again through onChangeTheme.
 * executeBindings runs each section whose mask meets the taken bits, pushes values into barTop and
 * then runs barTop's own pending bindings in the same pass. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each reach barTop as well as this binding.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.obdavo.blecutter.test.R;

import binding.BindingAdapters;

/**
 * Binds the Canon-class print screen: theme colours on the labels, address and copy inputs and
 * buttons, plus the included top bar.
 */
public class LayoutActivityCanonPrintBindingImpl extends LayoutActivityCanonPrintBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The top bar is included directly under the root (slot 0) and its binding lands in slot 20.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        // Slot 20 of the mapped array receives the top bar's binding, so index 20 must stay in
        // step with the 21-slot count passed to mapBindings.
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar_top"},
            new int[] {20},
            new int[] {R.layout.layout_bar_top});
        // Views without expressions are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // These two image views have no expression, so they are located by id and put in slots 11
        // and 16, which the constructor then hands to the base.
        sViewsWithIds.put(R.id.img_state, 11);
        sViewsWithIds.put(R.id.imageview, 16);
    }
    // views
    @Nullable
    public final cn.obdavo.blecutter.databinding.LayoutBarTopBinding barTop;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView13;
    @NonNull
    public final android.widget.LinearLayout mboundView15;

    public LayoutActivityCanonPrintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: 0 to 19 for the views of this layout and 20 for the included bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public LayoutActivityCanonPrintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the theme bean, observed at index 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[19]
            , (cn.obdavo.blecutter.view.TextChangedEditText) bindings[3]
            , (cn.obdavo.blecutter.view.TextChangedEditText) bindings[4]
            , (cn.obdavo.blecutter.view.TextChangedEditText) bindings[5]
            , (cn.obdavo.blecutter.view.TextChangedEditText) bindings[6]
            , (cn.obdavo.blecutter.view.TextChangedEditText) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (android.widget.Button) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.firstEdit.setTag(null);
        this.secondEdit.setTag(null);
        this.thirdEdit.setTag(null);
        this.fourthEdit.setTag(null);
        this.buttonContainer.setTag(null);
        this.confirmButton.setTag(null);
        this.resetButton.setTag(null);
        this.actionButton.setTag(null);
        this.closeButton.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.fifthEdit.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.backButton.setTag(null);
        this.printButton.setTag(null);
        this.cancelButton.setTag(null);
        this.barTop = (cn.obdavo.blecutter.databinding.LayoutBarTopBinding) bindings[20];
        // setContainedBinding makes barTop rebind through this binding, so the two run in one pass
        // instead of scheduling separately.
        setContainedBinding(this.barTop);
        setRootTag(root);
        // This marks everything dirty here and, through barTop.invalidateAll, in the bar, so the
        // first pass sets every colour and the bar title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The bar's own values are marked dirty as well, so a full refresh redoes both layouts.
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
        // Pending work in the bar counts as pending for this screen, since executeBindings runs
        // it.
        if (barTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 155 and 173 are variables here; any other id returns false.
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

    public void setViewModel(@Nullable cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel viewModel) {
        // The view model is not registered for observation; it is only passed on to barTop when
        // bit 0x1 or a full refresh is set.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    public void setAppTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean appTheme) {
        // Moves the observation at local field 0 to the new theme, so property changes on the old
        // theme no longer reach onFieldChange.
        updateRegistration(0, appTheme);
        this.mAppTheme = appTheme;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The bar gets the same lifecycle owner, so any LiveData the bar binds follows the same
        // owner as this screen.
        barTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, so any other id is not a change of this binding and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTheme(cn.obdavo.blecutter.data.bean.AppThemeBean theme, int fieldId) {
        // Any property of the theme restyles every themed view, so all ids share one bit.
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a bit set by a setter or a theme change
            // during the pass for the next pass instead of dropping it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel viewModel = mViewModel;
        cn.obdavo.blecutter.data.bean.AppThemeBean appTheme = mAppTheme;
        java.lang.String appThemeViewBgColor = null;
        java.lang.String appThemeLabelTextColor = null;
        java.lang.String appThemeTextColor = null;
        java.lang.String appThemePrintPrvBgColor = null;
        java.lang.String appThemeButtonTwoTextColor = null;
        java.lang.String appThemeButtonTwoBgColor = null;
        java.lang.String appThemeButtonTwoBgPressedColor = null;
        java.lang.String appThemeButtonTwoRadius = null;
        java.lang.String appThemeButTextColor = null;
        java.lang.String appThemeButtonBgColor = null;
        java.lang.String appThemeButtonBgPressedColor = null;
        java.lang.String appThemeButRadius = null;

        // Worked case: a theme property change gives flags 0x2; 0x2 & 0x6 is nonzero so all
        // colours are reapplied and the theme goes to the bar, 0x2 & 0x5 is 0 so the view model is
        // not pushed again, and 0x2 & 0x4 is 0 so the title is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null theme leaves every value null, and the adapters are still called with null.
            if (appTheme != null) {
                appThemeViewBgColor = appTheme.getViewBgColor();
                appThemeLabelTextColor = appTheme.getLabelTextColor();
                appThemeTextColor = appTheme.getTextColor();
                appThemePrintPrvBgColor = appTheme.getPrintPrvBgColor();
                appThemeButtonTwoTextColor = appTheme.getButtonTwoTextColor();
                appThemeButtonTwoBgColor = appTheme.getButtonTwoBgColor();
                appThemeButtonTwoBgPressedColor = appTheme.getButtonTwoBgPressedColor();
                appThemeButtonTwoRadius = appTheme.getButtonTwoRadius();
                appThemeButTextColor = appTheme.getButTextColor();
                appThemeButtonBgColor = appTheme.getButtonBgColor();
                appThemeButtonBgPressedColor = appTheme.getButtonBgPressedColor();
                appThemeButRadius = appTheme.getButRadius();
            }
            // mboundView1 takes the page background and mboundView15 the preview background; the
            // two labels share the label colour and the five inputs the text colour.
            BindingAdapters.setBackgroundColor(this.mboundView1, appThemeViewBgColor);
            BindingAdapters.setTextColor(this.mboundView2, appThemeLabelTextColor);
            BindingAdapters.setTextColor(this.mboundView13, appThemeLabelTextColor);
            BindingAdapters.setTextColor(this.firstEdit, appThemeTextColor);
            BindingAdapters.setTextColor(this.secondEdit, appThemeTextColor);
            BindingAdapters.setTextColor(this.thirdEdit, appThemeTextColor);
            BindingAdapters.setTextColor(this.fourthEdit, appThemeTextColor);
            BindingAdapters.setTextColor(this.fifthEdit, appThemeTextColor);
            BindingAdapters.setBackgroundColor(this.mboundView15, appThemePrintPrvBgColor);
            // actionButton uses the second button style, while confirm, reset, print and cancel
            // all share the main style and radius.
            BindingAdapters.setTextColor(this.actionButton, appThemeButtonTwoTextColor);
            BindingAdapters.setButtonBackground(this.actionButton, appThemeButtonTwoBgColor, appThemeButtonTwoBgPressedColor, appThemeButtonTwoRadius);
            BindingAdapters.setTextColor(this.confirmButton, appThemeButTextColor);
            BindingAdapters.setButtonBackground(this.confirmButton, appThemeButtonBgColor, appThemeButtonBgPressedColor, appThemeButRadius);
            BindingAdapters.setTextColor(this.resetButton, appThemeButTextColor);
            BindingAdapters.setButtonBackground(this.resetButton, appThemeButtonBgColor, appThemeButtonBgPressedColor, appThemeButRadius);
            BindingAdapters.setTextColor(this.printButton, appThemeButTextColor);
            BindingAdapters.setButtonBackground(this.printButton, appThemeButtonBgColor, appThemeButtonBgPressedColor, appThemeButRadius);
            BindingAdapters.setTextColor(this.cancelButton, appThemeButTextColor);
            BindingAdapters.setButtonBackground(this.cancelButton, appThemeButtonBgColor, appThemeButtonBgPressedColor, appThemeButRadius);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Passed on unchanged, so the bar holds the same view model instance as this screen.
            this.barTop.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.barTop.setTheme(appTheme);
        }
        // The title is a fixed string resource and is set only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.barTop.setTitle(getRoot().getResources().getString(R.string.u_edit_canon_print));
        }
        // Runs the bar's pending bindings after its setters above, so the values just pushed reach
        // its views in this same pass.
        executeBindingsOn(barTop);
    }
    // dirty flags: one bit per variable, the highest bit for invalidateAll
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
