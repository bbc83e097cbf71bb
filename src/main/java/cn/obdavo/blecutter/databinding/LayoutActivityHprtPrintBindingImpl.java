/*
 * Applies colours from a theme bean to a print screen's labels, text input, preview area and four
 * buttons, and passes the view model, the theme and a fixed title on to the included top bar. The
 * constructor takes each view from the array that mapBindings fills from the inflated root, then
 * calls invalidateAll to schedule the first pass. setViewModel, setTheme and theme property
 * changes each OR a bit into mDirtyFlags and request a rebind. executeBindings takes and clears
 * the flags under the lock, updates only the groups whose bits are set, and ends with the bar's
 * own pending work.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.obdavo.blecutter.test.R;

import binding.BindingAdapters;

/**
 * Binds the HPRT print screen: theme colours on the labels, copy input and buttons, plus the
 * included top bar.
 */
public class LayoutActivityHprtPrintBindingImpl extends LayoutActivityHprtPrintBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The top bar is included directly under the root (slot 0) and its binding lands in slot 13.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar_top"},
            new int[] {13},
            new int[] {R.layout.layout_bar_top});
        // Views without expressions are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views have no bound expression; their slots, 4 and 10, are the ones the
        // constructor casts to ImageView and hands to the base class.
        sViewsWithIds.put(R.id.img_state, 4);
        sViewsWithIds.put(R.id.imageview, 10);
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
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.LinearLayout mboundView9;

    public LayoutActivityHprtPrintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count: slots 0 to 12 hold this layout's views and slot 13 holds the top
        // bar's binding, matching the IncludedLayouts size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public LayoutActivityHprtPrintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the theme bean, observed at index 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (cn.obdavo.blecutter.view.TextChangedEditText) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (android.widget.Button) bindings[3]
            );
        // Views that the super call already stored, such as settingsButton, only have their tags
        // cleared below; the others are cast from their slots first.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.settingsButton.setTag(null);
        this.printButton.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.inputText.setTag(null);
        this.backButton.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.connectButton.setTag(null);
        this.saveButton.setTag(null);
        this.barTop = (cn.obdavo.blecutter.databinding.LayoutBarTopBinding) bindings[13];
        setContainedBinding(this.barTop);
        setRootTag(root);
        // This must stay after barTop is assigned, because invalidateAll calls
        // barTop.invalidateAll and would throw on a null bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, because 0x4 alone is enough: it falls
                // inside both the 0x6 and 0x5 masks in executeBindings and also drives the title,
                // so every block runs.
                mDirtyFlags = 0x4L;
        }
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
        // The screen still counts as pending while the included bar has unbound changes, even when
        // its own flags are zero.
        if (barTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller that this layout has no such variable.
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

    public void setViewModel(@Nullable cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel viewModel) {
        // Unlike setTheme, there is no updateRegistration here, so changes inside the view model
        // do not mark this binding dirty; only a new setViewModel call does.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    public void setTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean theme) {
        // Registers the theme as local field 0, so its property change notifications arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, theme);
        this.mTheme = theme;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        barTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declares a single local field, so 0 is the only id; any other id returns
        // false and schedules no rebind.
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
        // Returning true tells the base class that the change matters and a rebind is needed.
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the clear happen together under the lock, so a setter running during
            // this pass sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel viewModel = mViewModel;
        cn.obdavo.blecutter.data.bean.AppThemeBean theme = mTheme;
        java.lang.String themeViewBgColor = null;
        java.lang.String themeLabelTextColor = null;
        java.lang.String themeTextColor = null;
        java.lang.String themePrintPrvBgColor = null;
        java.lang.String themeButtonTwoTextColor = null;
        java.lang.String themeButtonTwoBgColor = null;
        java.lang.String themeButtonTwoBgPressedColor = null;
        java.lang.String themeButtonTwoRadius = null;
        java.lang.String themeButTextColor = null;
        java.lang.String themeButtonBgColor = null;
        java.lang.String themeButtonBgPressedColor = null;
        java.lang.String themeButRadius = null;

        // Example: after setTheme alone the flags are 0x2. This block and the bar's setTheme run,
        // while 0x2 & 0x5 and 0x2 & 0x4 are zero, so the view model and title steps are skipped.
        // After invalidateAll (0x4), all of them run.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null theme leaves every value null, and the adapters are still called with null.
            if (theme != null) {
                themeViewBgColor = theme.getViewBgColor();
                themeLabelTextColor = theme.getLabelTextColor();
                themeTextColor = theme.getTextColor();
                themePrintPrvBgColor = theme.getPrintPrvBgColor();
                themeButtonTwoTextColor = theme.getButtonTwoTextColor();
                themeButtonTwoBgColor = theme.getButtonTwoBgColor();
                themeButtonTwoBgPressedColor = theme.getButtonTwoBgPressedColor();
                themeButtonTwoRadius = theme.getButtonTwoRadius();
                themeButTextColor = theme.getButTextColor();
                themeButtonBgColor = theme.getButtonBgColor();
                themeButtonBgPressedColor = theme.getButtonBgPressedColor();
                themeButRadius = theme.getButRadius();
            }
            BindingAdapters.setBackgroundColor(this.mboundView1, themeViewBgColor);
            BindingAdapters.setTextColor(this.mboundView2, themeLabelTextColor);
            BindingAdapters.setTextColor(this.mboundView6, themeLabelTextColor);
            BindingAdapters.setTextColor(this.inputText, themeTextColor);
            BindingAdapters.setBackgroundColor(this.mboundView9, themePrintPrvBgColor);
            BindingAdapters.setTextColor(this.settingsButton, themeButtonTwoTextColor);
            // The settings button takes the second button style; the print, connect and save
            // buttons below share the main style, text colour and radius.
            BindingAdapters.setButtonBackground(this.settingsButton, themeButtonTwoBgColor, themeButtonTwoBgPressedColor, themeButtonTwoRadius);
            BindingAdapters.setTextColor(this.printButton, themeButTextColor);
            BindingAdapters.setButtonBackground(this.printButton, themeButtonBgColor, themeButtonBgPressedColor, themeButRadius);
            BindingAdapters.setTextColor(this.connectButton, themeButTextColor);
            BindingAdapters.setButtonBackground(this.connectButton, themeButtonBgColor, themeButtonBgPressedColor, themeButRadius);
            BindingAdapters.setTextColor(this.saveButton, themeButTextColor);
            BindingAdapters.setButtonBackground(this.saveButton, themeButtonBgColor, themeButtonBgPressedColor, themeButRadius);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.barTop.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.barTop.setTheme(theme);
        }
        // The title is a fixed string resource and is set only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.barTop.setTitle(getRoot().getResources().getString(R.string.u_print_hprt));
        }
        // Runs the bar's pending bindings now, in this same pass, instead of waiting for its own
        // scheduled rebind.
        executeBindingsOn(barTop);
    }
    // dirty flags: one bit per variable, the highest bit for invalidateAll
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
