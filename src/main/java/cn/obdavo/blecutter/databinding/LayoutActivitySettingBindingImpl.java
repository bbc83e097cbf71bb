/*
 * Binds the settings screen: a SetBean list to the recycler, the theme's view background colour to
 * the root layout, and the view model, theme and a title to an included top bar. Setters and the
 * theme property callback OR bits into mDirtyFlags and request a rebind: 0x1 theme, 0x2 view
 * model, 0x4 content, 0x8 one theme property, 0x10 full invalidation. executeBindings copies and
 * clears these bits and updates only the matching targets. The included bar is invalidated,
 * checked, executed and given the lifecycle owner together with this binding.
 */
package cn.obdavo.blecutter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.bean.SetBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;
import cn.obdavo.blecutter.test.R;

import binding.BindingAdapters;

import java.util.List;

public class LayoutActivitySettingBindingImpl extends LayoutActivitySettingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots. The bar included under the root lands at 2, and the ids view1 and view2 map
        // to 3 and 4, which the constructor passes on as verInfo and verName.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar_top"},
            new int[] {2},
            new int[] {R.layout.layout_bar_top});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view1, 3);
        sViewsWithIds.put(R.id.view2, 4);
    }
    @Nullable
    public final LayoutBarTopBinding barTopBinding;
    @NonNull
    public final LinearLayout mboundView0;

    public LayoutActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public LayoutActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 becomes contentList. The local field count of 1 covers the theme registered at
        // id 0.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.barTopBinding = (LayoutBarTopBinding) bindings[2];
        setContainedBinding(this.barTopBinding);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.contentList.setTag(null);
        setRootTag(root);
        // A full invalidation, so the first pass binds the list, the background, the bar variables
        // and the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in every mask executeBindings tests (0x19, 0x12, 0x11, 0x10, 0x14),
                // so this bit alone rebinds everything.
                mDirtyFlags = 0x10L;
        }
        barTopBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (barTopBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 142 carries the content list; an unknown id returns false and changes nothing.
        if (155 == variableId) {
            setViewModel((SharedDataViewModel) variable);
        }
        else if (173 == variableId) {
            setAppTheme((AppThemeBean) variable);
        }
        else if (142 == variableId) {
            setContent((List<SetBean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SharedDataViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    public void setAppTheme(@Nullable AppThemeBean AppTheme) {
        // Registering at local field 0 is what routes later theme property changes into
        // onFieldChange.
        updateRegistration(0, AppTheme);
        this.appTheme = AppTheme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }
    @Override
    public void setContent(@Nullable List<SetBean> Content) {
        // The list is stored as given and handed to setRecyclerItems on the next pass through bit
        // 0x4.
        this.content = Content;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppTheme((AppThemeBean) object, fieldId);
        }
        return false;
    }

    // Marks the dirty flag belonging to the changed theme property.
    public final boolean onChangeAppTheme(AppThemeBean AppTheme, int fieldId) {
        // Id 0 marks the whole theme (0x1). Id 182 marks only 0x8, which refreshes the background
        // colour through mask 0x19 but does not reassign the bar theme, since 0x8 is not in 0x11.
        // Any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        else if (fieldId == 182) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes made during this pass queue a new
            // pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String roidAppThemeViewBgColor = null;
        SharedDataViewModel viewModel = this.viewModel;
        AppThemeBean appTheme = this.appTheme;
        List<SetBean> content = this.content;

        // With a null theme the colour stays null and is still passed to setBackgroundColor below.
        if ((dirtyFlags & 0x19L) != 0) {
                if (appTheme != null) {
                    roidAppThemeViewBgColor = appTheme.getViewBgColor();
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {
                this.barTopBinding.setViewModel(viewModel);
        }
        // Only a new theme object or a full invalidation reassigns the bar theme; a single
        // property change (0x8) does not.
        if ((dirtyFlags & 0x11L) != 0) {
                this.barTopBinding.setTheme(appTheme);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.barTopBinding.setTitle(getRoot().getResources().getString(R.string.u_set_title));
        }
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdapters.setBackgroundColor(this.mboundView0, roidAppThemeViewBgColor);
        }
        // Only a new content list or a full invalidation rebinds the recycler; theme changes leave
        // it alone.
        if ((dirtyFlags & 0x14L) != 0) {
            BindingAdapters.setRecyclerItems(this.contentList, content);
        }
        // The bar's pending work runs after its variables are assigned above, within the same
        // pass.
        executeBindingsOn(barTopBinding);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        barTopBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The constructor's call to invalidateAll replaces this all-ones value with 0x10.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
