/*
 * Binds the profile custom-cut screen's views to a theme bean and a shared view model, and passes
 * both, plus two fixed strings, to an included top bar. Setters and observed theme-field changes
 * each OR a bit into mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits and pushes only the affected values into the views. The theme bean is observed as
 * local field 0, so its property changes arrive through onFieldChange, while the view model is
 * only stored. The included bar shares the lifecycle owner, invalidation and pending-state checks,
 * and is executed last in each pass.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.obdavo.blecutter.test.R;

import binding.BindingAdapters;

public class LayoutActivityProfileCustomCutBindingImpl extends LayoutActivityProfileCustomCutBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // One included layout sits at slot 5 inside the root at slot 0. The 7 here matches the
        // size of the bindings array used by the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar_top"},
            new int[] {5},
            new int[] {R.layout.layout_bar_top});
        // Maps the one id-only view into slot 6 of the bindings array, which the second
        // constructor passes to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_profileEditAdd, 6);
    }
    @Nullable
    public final LayoutBarTopBinding layoutBarTop;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout themeColorLayout;
    @NonNull
    public final android.view.View bgColorView;

    public LayoutActivityProfileCustomCutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 7-slot array that the second constructor indexes
        // directly, so the slot numbers here, in sIncludes and in sViewsWithIds must stay in step.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public LayoutActivityProfileCustomCutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only the theme bean is registered, as local
        // field 0 in setAppTheme.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (cn.obdavo.blecutter.view.ProfileEditAddView) bindings[6]
            );
        // Clears the tag on each view taken from the bindings array.
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        this.layoutBarTop = (LayoutBarTopBinding) bindings[5];
        setContainedBinding(this.layoutBarTop);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.themeColorLayout = (android.widget.LinearLayout) bindings[1];
        this.themeColorLayout.setTag(null);
        this.bgColorView = (android.view.View) bindings[3];
        this.bgColorView.setTag(null);
        // Links this binding to root before invalidateAll queues the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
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
        if (layoutBarTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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

    /**
     * Stores the view model without observing it and sets bit 0x2. Only mask 0x42 tests that bit,
     * so the sole effect is handing the view model to the top bar.
     */
    public void setViewModel(@Nullable cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    /**
     * updateRegistration first moves the local field 0 listener onto the new bean, so later
     * property changes of this bean reach onChangeAppTheme. Bit 0x1 is in every theme mask, so a
     * new bean refreshes all themed views.
     */
    public void setAppTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean AppTheme) {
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
        layoutBarTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a changed field id into one dirty bit so that executeBindings reloads only the
     * dependent views; returning true requests a rebind. Example: field 65 sets 0x8, which matches
     * only masks 0x7d and 0x49, so leftImage alone reloads. Field 0 sets 0x1, the same bit as
     * replacing the bean.
     */
    public final boolean onChangeAppTheme(cn.obdavo.blecutter.data.bean.AppThemeBean AppTheme, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 172) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 182) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel viewModel = mViewModel;
        cn.obdavo.blecutter.data.bean.AppThemeBean appTheme = mAppTheme;
        // These stay null when the theme is null or its bit is clear, and the adapters below then
        // receive null.
        java.lang.String appThemeEditStickerImg = null;
        java.lang.String appThemeEditBitmapImg = null;
        java.lang.String appThemeEditViewBgColor = null;
        java.lang.String appThemeEditThemeColor = null;

        // 0x7d is the union of the theme masks without 0x2, so a change to the view model alone
        // skips every theme getter.
        if ((dirtyFlags & 0x7dL) != 0) {
            if ((dirtyFlags & 0x45L) != 0 && appTheme != null) {
                appThemeEditThemeColor = appTheme.getThemeColor();
            }
            if ((dirtyFlags & 0x49L) != 0 && appTheme != null) {
                appThemeEditBitmapImg = appTheme.getEditBitmapImg();
            }
            if ((dirtyFlags & 0x61L) != 0 && appTheme != null) {
                appThemeEditStickerImg = appTheme.getEditStickerImg();
            }
            if ((dirtyFlags & 0x51L) != 0 && appTheme != null) {
                appThemeEditViewBgColor = appTheme.getViewBgColor();
            }
        }
        // Each view write re-tests the same mask used to compute its value, for example 0x49:
        // bitmap field changed, new bean, or full refresh.
        if ((dirtyFlags & 0x49L) != 0) {
            BindingAdapters.loadImage(this.leftImage, appThemeEditBitmapImg);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            BindingAdapters.loadImage(this.rightImage, appThemeEditStickerImg);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.layoutBarTop.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.layoutBarTop.setTheme(appTheme);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            BindingAdapters.setBackgroundColor(this.bgColorView, appThemeEditViewBgColor);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            BindingAdapters.setBackgroundColor(this.themeColorLayout, appThemeEditThemeColor);
        }
        // Only a full refresh loads the two fixed strings into the bar.
        if ((dirtyFlags & 0x40L) != 0) {
            this.layoutBarTop.setTitle(getRoot().getResources().getString(R.string.u_profile_custom_cut_edit_title));
            this.layoutBarTop.setSubtitle(getRoot().getResources().getString(R.string.g_cut));
        }
        // Runs the included bar's pending bindings after its variables were set above, so it sees
        // this pass's values.
        executeBindingsOn(layoutBarTop);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x40
     * before any pass runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
