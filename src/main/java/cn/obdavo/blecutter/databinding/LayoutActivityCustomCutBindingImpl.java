/*
 * Styles a screen's inputs, labels and buttons from an AppThemeBean, shows or hides a bar by a
 * Boolean, fills that bar with two counts read from the view model's shared data, and forwards the
 * view model, theme and a fixed title to the included top bar. Dirty bits are 0x1 enabled, 0x2
 * view model, 0x4 theme and 0x8 full refresh. Three objects are observed: the theme at local field
 * 0, the shared LiveData at 1 and its current bean at 2; a change to the first sets 0x4, a change
 * to either of the others sets 0x2. executeBindings takes and clears the bits, runs each section
 * whose mask meets them, then runs barTop's pending bindings.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.obdavo.blecutter.test.R;

import binding.BindingAdapters;

/**
 * Binds the custom rectangle cut screen: the count bar shown while enabled, theme colours on the
 * inputs, labels and buttons, and the included top bar.
 */
public class LayoutActivityCustomCutBindingImpl extends LayoutActivityCustomCutBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The top bar is included directly under the root (slot 0) and its binding lands in slot 19.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        // Slot 19 of the mapped array receives the top bar's binding; the 20-slot count passed to
        // mapBindings must cover it.
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar_top"},
            new int[] {19},
            new int[] {R.layout.layout_bar_top});
        // No id-only views: slots 0 to 18 hold the layout's views and slot 19 the bar.
        sViewsWithIds = null;
    }
    // views
    @Nullable
    public final cn.obdavo.blecutter.databinding.LayoutBarTopBinding barTop;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;

    public LayoutActivityCustomCutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public LayoutActivityCustomCutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: the theme bean at index 0, the shared LiveData at 1 and its bean at 2.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.Button) bindings[16]
            , (android.view.View) bindings[12]
            , (cn.obdavo.blecutter.view.TextChangedEditText) bindings[7]
            , (cn.obdavo.blecutter.view.TextChangedEditText) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.contentLayout.setTag(null);
        this.titleView.setTag(null);
        this.nameEditText.setTag(null);
        this.queryEditText.setTag(null);
        this.typeSpinner.setTag(null);
        this.searchLayout.setTag(null);
        this.hintView.setTag(null);
        this.headerLayout.setTag(null);
        this.sideBarList.setTag(null);
        this.modelImage.setTag(null);
        this.subtitleView.setTag(null);
        this.footerLayout.setTag(null);
        this.addTypeButton.setTag(null);
        this.clearButton.setTag(null);
        this.confirmButton.setTag(null);
        this.barTop = (cn.obdavo.blecutter.databinding.LayoutBarTopBinding) bindings[19];
        // setContainedBinding makes the bar rebind through this binding, so the two run in one
        // pass.
        setContainedBinding(this.barTop);
        setRootTag(root);
        // Marks the full-refresh bit here and in the bar, so the first pass sets every colour, the
        // visibility, both counts and the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The bar's own values are marked dirty too, so a full refresh redoes both layouts.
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
        // Pending work in the bar counts as pending here, since executeBindings runs it.
        if (barTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 52, 155 and 173 are variables here; any other id returns false.
        if (52 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (155 == variableId) {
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
    public void setEnabled(@Nullable java.lang.Boolean enabled) {
        this.mEnabled = enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    public void setViewModel(@Nullable cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel viewModel) {
        // The view model itself is not registered; its shared LiveData and that LiveData's value
        // are registered in executeBindings, each time bit 0x2 or 0x8 is set.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The bar gets the same lifecycle owner, and this binding needs one too: the shared
        // LiveData at local field 1 delivers changes only while an owner is set.
        barTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) object, fieldId);
            case 1 :
            case 2 :
                // The shared data or one of its counts changed: the counts are read again.
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        // Any other local field id is not registered here, so it returns false.
        return false;
    }
    public final boolean onChangeTheme(cn.obdavo.blecutter.data.bean.AppThemeBean theme, int fieldId) {
        // Any property of the theme restyles every themed view, so all ids share one bit.
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps a bit set during the pass, such as one
            // from a LiveData update, for the next pass instead of dropping it.
            mDirtyFlags = 0;
        }
        java.lang.Boolean enabled = mEnabled;
        cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel viewModel = mViewModel;
        cn.obdavo.blecutter.data.bean.AppThemeBean appTheme = mAppTheme;
        java.lang.String appThemeThemeColor = null;
        java.lang.String appThemeFilmCutNumberTextColor = null;
        java.lang.String appThemeViewBgColor = null;
        java.lang.String appThemeLabelTextColor = null;
        java.lang.String appThemeTextColor = null;
        java.lang.String appThemeButtonTwoTextColor = null;
        java.lang.String appThemeButtonTwoBgColor = null;
        java.lang.String appThemeButtonTwoBgPressedColor = null;
        java.lang.String appThemeButtonTwoRadius = null;
        java.lang.String appThemeButTextColor = null;
        java.lang.String appThemeButtonBgColor = null;
        java.lang.String appThemeButtonBgPressedColor = null;
        java.lang.String appThemeButRadius = null;

        // 0xc is theme or full refresh, so setAppTheme or any theme property change lands here.
        if ((dirtyFlags & 0xcL) != 0) {
            // A null theme leaves every value null, and the adapters are still called with null.
            if (appTheme != null) {
                appThemeThemeColor = appTheme.getThemeColor();
                appThemeFilmCutNumberTextColor = appTheme.getFilmCutNumberTextColor();
                appThemeViewBgColor = appTheme.getViewBgColor();
                appThemeLabelTextColor = appTheme.getLabelTextColor();
                appThemeTextColor = appTheme.getTextColor();
                appThemeButtonTwoTextColor = appTheme.getButtonTwoTextColor();
                appThemeButtonTwoBgColor = appTheme.getButtonTwoBgColor();
                appThemeButtonTwoBgPressedColor = appTheme.getButtonTwoBgPressedColor();
                appThemeButtonTwoRadius = appTheme.getButtonTwoRadius();
                appThemeButTextColor = appTheme.getButTextColor();
                appThemeButtonBgColor = appTheme.getButtonBgColor();
                appThemeButtonBgPressedColor = appTheme.getButtonBgPressedColor();
                appThemeButRadius = appTheme.getButRadius();
            }
            // mboundView1 is the bar holding the counts: its background takes the theme colour,
            // and its two count texts mboundView2 and mboundView3 take the cut-number text colour.
            BindingAdapters.setBackgroundColor(this.mboundView1, appThemeThemeColor);
            BindingAdapters.setTextColor(this.mboundView2, appThemeFilmCutNumberTextColor);
            BindingAdapters.setTextColor(this.mboundView3, appThemeFilmCutNumberTextColor);
            BindingAdapters.setBackgroundColor(this.contentLayout, appThemeViewBgColor);
            BindingAdapters.setTextColor(this.titleView, appThemeLabelTextColor);
            BindingAdapters.setTextColor(this.hintView, appThemeLabelTextColor);
            // subtitleView takes the theme colour rather than the label colour used by titleView
            // and hintView.
            BindingAdapters.setTextColor(this.subtitleView, appThemeThemeColor);
            BindingAdapters.setTextColor(this.nameEditText, appThemeTextColor);
            BindingAdapters.setTextColor(this.queryEditText, appThemeTextColor);
            // addTypeButton uses the second button style and confirmButton the main one.
            BindingAdapters.setTextColor(this.addTypeButton, appThemeButtonTwoTextColor);
            BindingAdapters.setButtonBackground(this.addTypeButton, appThemeButtonTwoBgColor, appThemeButtonTwoBgPressedColor, appThemeButtonTwoRadius);
            BindingAdapters.setTextColor(this.confirmButton, appThemeButTextColor);
            BindingAdapters.setButtonBackground(this.confirmButton, appThemeButtonBgColor, appThemeButtonBgPressedColor, appThemeButRadius);
        }
        // 0x9 is enabled or full refresh, so setEnabled alone touches only the visibility.
        if ((dirtyFlags & 0x9L) != 0) {
            // A null value unboxes to false, so the count bar stays hidden until it is enabled.
            this.mboundView1.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(enabled) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Worked case: a change on the shared bean at field 2 sets 0x2; 0x2 & 0xa is nonzero so
        // both counts are read again and the view model is pushed to the bar, while 0x2 & 0xc and
        // 0x2 & 0x9 are 0 so colours and visibility stay.
        if ((dirtyFlags & 0xaL) != 0) {
            // Counts are read from the shared data, which is observed with its bean so that a
            // later change shows; a missing value shows 0.
            cn.obdavo.blecutter.data.viewmodel.SharedDataLiveData sharedData = viewModel != null ? viewModel.getSharedData() : null;
            // Re-registering each pass moves observation to the current LiveData; a null view
            // model registers null and so stops observing the old one.
            updateLiveDataRegistration(1, sharedData);
            cn.obdavo.blecutter.data.bean.SharedDataBean sharedDataValue = sharedData != null ? sharedData.getValue() : null;
            // The bean is observed too, so a property change inside it, without a new LiveData
            // value, still refreshes the counts.
            updateRegistration(2, sharedDataValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, java.lang.String.valueOf(sharedDataValue != null ? sharedDataValue.getUseqty() : 0L));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, java.lang.String.valueOf(sharedDataValue != null ? sharedDataValue.getBalaqty() : 0L));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Uses the same 0xa mask as the counts, so each shared data change also hands the view
            // model to the bar again.
            this.barTop.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The bar gets the theme under the same mask as this screen's colours, so both restyle
            // together.
            this.barTop.setTheme(appTheme);
        }
        // The title is a fixed string resource and is set only on a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            this.barTop.setTitle(getRoot().getResources().getString(R.string.u_custom_cut_title));
        }
        // Runs the bar's pending bindings after its setters above, so the values just pushed reach
        // its views in this same pass.
        executeBindingsOn(barTop);
    }
    // dirty flags: one bit per variable, the highest bit for invalidateAll
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
