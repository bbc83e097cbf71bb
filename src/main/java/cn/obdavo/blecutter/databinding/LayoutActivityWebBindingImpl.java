/*
 * Binds a web screen layout whose only bound child is the included top bar; the view model, theme
 * and title set on this binding are passed unchanged to the bar. The setters set bits 0x2, 0x1 and
 * 0x4, and invalidateAll sets 0x8. executeBindings clears the bits under the lock, forwards each
 * value whose own bit or the full-refresh bit is set, then runs the bar's own binding.
 */
package cn.obdavo.blecutter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;
import cn.obdavo.blecutter.test.R;

public class LayoutActivityWebBindingImpl extends LayoutActivityWebBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0, the top bar include at 1, and the container view found by
        // its id at 2, which the base class exposes as containerLayout.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        String[] includedLayouts0 = {"layout_bar_top"};
        int[] includedLayoutIndexes0 = {1};
        int[] includedLayoutIds0 = {R.layout.layout_bar_top};
        sIncludes.setIncludes(0, includedLayouts0, includedLayoutIndexes0, includedLayoutIds0);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.blankj.utilcode.R.id.container, 2);
    }
    @Nullable
    public final LayoutBarTopBinding barTop;
    @NonNull
    public final LinearLayout mboundView0;

    public LayoutActivityWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public LayoutActivityWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[2]
            );
        this.barTop = (LayoutBarTopBinding) bindings[1];
        setContainedBinding(this.barTop);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only the full-refresh bit 0x8, which all three forwarding masks include, and
     * invalidates the bar too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (barTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 176 carries the title, in addition to ids 155 and 173 for the view model and theme;
     * unknown ids return false.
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
        else if (176 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SharedDataViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    /**
     * The theme is observed as local field 0, but onChangeTheme reacts only to id 0, so a single
     * property change on the theme sets no bit here.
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

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((AppThemeBean) object, fieldId);
        }
        return false;
    }
    /**
     * Only id 0 marks the theme dirty; it sets 0x1, so the next pass hands the same theme object
     * to the bar again.
     */
    public final boolean onChangeTheme(AppThemeBean Theme, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Keeps the bar on the same lifecycle owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        barTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the flags together lets a setter that runs during the pass queue a
        // new bit.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SharedDataViewModel viewModel = mViewModel;
        AppThemeBean theme = mTheme;
        String title = mTitle;
        // Each mask pairs one value's own bit with 0x8; for example 0xa is 0x2 plus 0x8, so the
        // view model is forwarded when it is replaced or on a full refresh.
        if ((dirtyFlags & 0xaL) != 0) {
            this.barTop.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.barTop.setTheme(theme);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.barTop.setTitle(title);
        }
        // The bar binds last, after it has received all three values.
        executeBindingsOn(barTop);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
