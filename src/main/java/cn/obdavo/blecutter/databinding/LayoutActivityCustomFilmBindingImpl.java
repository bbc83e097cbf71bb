/*
 * Keeps the root background and the included top bar in step with a view model and an observable
 * theme bean. The setters and the theme change callback record what changed as bits in mDirtyFlags
 * (0x1 view model, 0x2 theme, 0x4 full invalidation) and request a rebind. executeBindings later
 * takes and clears those bits and pushes only the affected values. The top bar binding is a child:
 * invalidation, pending checks and the lifecycle owner are forwarded to it, and its own bindings
 * run at the end of each pass. The part list receives no bound values here.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.obdavo.blecutter.test.R;

import binding.BindingAdapters;

/**
 * Binds the custom part list screen: the part list and the included top bar.
 */
public class LayoutActivityCustomFilmBindingImpl extends LayoutActivityCustomFilmBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The top bar is included directly under the root (slot 0) and its binding lands in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar_top"},
            new int[] {2},
            new int[] {R.layout.layout_bar_top});
        // Views without expressions are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // The list only needs an id so it can be handed to the base constructor; executeBindings
        // never writes to it.
        sViewsWithIds.put(R.id.rv_item, 1);
    }
    // views
    @Nullable
    public final cn.obdavo.blecutter.databinding.LayoutBarTopBinding barTop;
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public LayoutActivityCustomFilmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a three-slot array (0 root layout, 1 list,
        // 2 top bar binding) that the next constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public LayoutActivityCustomFilmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the theme bean, observed at index 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once it has been mapped.
        this.mboundView0.setTag(null);
        this.barTop = (cn.obdavo.blecutter.databinding.LayoutBarTopBinding) bindings[2];
        // Registers the top bar as a child of this binding.
        setContainedBinding(this.barTop);
        setRootTag(root);
        // The first pass binds everything even if no variable is set yet, so the background and
        // top bar start with null theme values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs. Bit 0x4 lies in both masks 0x6 and 0x5, so
                // every block in executeBindings runs whatever was set before.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so the top bar rebinds all of its own values.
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
        // Pending work in the top bar counts, since its bindings run inside this binding's pass.
        if (barTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only these two ids belong to this layout. Any other id changes nothing and returns
        // false, so the caller can tell the variable was not taken.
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

    @Override
    public void setViewModel(@Nullable cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel viewModel) {
        // The field is written before the bit is set, so the pass that follows reads the new
        // value.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(155);
        // With only this setter called, the flags are 0x1, so the next pass just hands the view
        // model to the top bar.
        super.requestRebind();
    }

    @Override
    public void setTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean theme) {
        // The observer at local field 0 moves to the new theme and leaves the old one, so later
        // changes on that bean arrive in onFieldChange.
        updateRegistration(0, theme);
        this.mTheme = theme;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(173);
        // With flags 0x2, the next pass restyles the background and passes the theme on, but skips
        // the view model and the title.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bar shares this screen's lifecycle owner.
        barTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only index 0 is ever registered; any other index returns false and schedules
                // nothing.
                return onChangeTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTheme(cn.obdavo.blecutter.data.bean.AppThemeBean theme, int fieldId) {
        // Any property of the theme restyles every themed view, so all ids share one bit.
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        // Returning true marks the change as handled, so a rebind follows.
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the lock, so a setter running during this pass
            // sets fresh bits for the next pass instead of losing them.
            mDirtyFlags = 0;
        }
        // Each variable is read once, so every block in this pass sees the same values.
        cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel viewModel = mViewModel;
        cn.obdavo.blecutter.data.bean.AppThemeBean theme = mTheme;
        java.lang.String themeViewBgColor = null;

        if ((dirtyFlags & 0x6L) != 0) {
            // A null theme leaves every value null, and the adapters are still called with null.
            if (theme != null) {
                themeViewBgColor = theme.getViewBgColor();
            }
            BindingAdapters.setBackgroundColor(this.mboundView0, themeViewBgColor);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Mask 0x5 fires on a view model change or a full invalidation.
            this.barTop.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.barTop.setTheme(theme);
        }
        // The title is a fixed string resource and is set only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.barTop.setTitle(getRoot().getResources().getString(R.string.u_profile_custom_cut_title));
        }
        // The top bar's pending bindings run now, after the values above have been pushed to it.
        executeBindingsOn(barTop);
    }
    // dirty flags: one bit per variable, the highest bit for invalidateAll
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
