/*
 * Binds a layout of two buttons, a tip text, a SlideRecyclerView and an included top bar to an
 * AppThemeBean, a SharedDataViewModel and a list of size strings. The setters and the theme's
 * property callbacks record what changed as bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits and reads only the theme getters the bits need. It
 * then styles the buttons, tip text and recycler background through BindingAdapters, feeds the
 * list to the recycler, and passes theme, view model and title to the bar before running the bar's
 * bindings. Only the theme is observed for changes inside the object.
 */
package cn.obdavo.blecutter.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import cn.obdavo.blecutter.view.SlideRecyclerView;

import binding.BindingAdapters;

import java.util.List;

public class LayoutActivityEditMaterialSizeBindingImpl extends LayoutActivityEditMaterialSizeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes =
        new ViewDataBinding.IncludedLayouts(6);

    static {
        // The root at slot 0 includes layout_bar_top, and that layout's binding lands at slot 5 of
        // the 6-entry array that mapBindings fills.
        sIncludes.setIncludes(0, new String[]{"layout_bar_top"}, new int[]{5},
            new int[]{R.layout.layout_bar_top});
    }

    /**
     * No view is mapped by id alone, so slots 0 to 5 are all that mapBindings fills.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    // dirty flag
    public long mDirtyFlags = -1L;
    // included top bar
    @Nullable
    public final LayoutBarTopBinding mboundView01;
    // root layout
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView tipText;

    public LayoutActivityEditMaterialSizeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public LayoutActivityEditMaterialSizeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is recycler 1, tip text 2, buttonOne 3 and buttonTwo 4. The 1 reserves the
        // one observed slot, which setTheme uses for the theme.
        super(bindingComponent, root, 1
            , (AppCompatButton) bindings[3]
            , (AppCompatButton) bindings[4]
            , (SlideRecyclerView) bindings[1]
        );
        this.buttonOne.setTag(null);
        this.buttonTwo.setTag(null);
        this.mboundView01 = (LayoutBarTopBinding) bindings[5];
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tipText = (TextView) bindings[2];
        this.tipText.setTag(null);
        this.sizeRecycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 alone gives a full refresh because every mask in executeBindings contains it.
            // Any narrower bits that the assignment drops are covered by it anyway.
            mDirtyFlags = 0x400L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // 155 is the view model variable id, 173 the theme id, 114 the size list id
    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (155 == variableId) {
            setViewModel((SharedDataViewModel) variable);
        } else if (173 == variableId) {
            setTheme((AppThemeBean) variable);
        } else if (114 == variableId) {
            // The unchecked cast checks only that the value is a List, not the type of its
            // elements.
            setSizeList((List<String>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSizeList(@Nullable List<String> sizeList) {
        // The list is not registered for change callbacks, so editing it in place sets no bit. A
        // new call sets 0x4, which only the setRecyclerItems block reads. Example: setSizeList
        // alone leaves the flags at 0x4, and 0x7f9 & 0x4 is 0, so no theme getter runs.
        this.mSizeList = sizeList;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    public void setViewModel(@Nullable SharedDataViewModel ViewModel) {
        // Like the list, the view model is not observed. Bit 0x2 only resends it to the bar.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    public void setTheme(@Nullable AppThemeBean Theme) {
        // The slot-0 listener moves from the old theme to this one before the field is stored, so
        // property changes of the current bean reach onFieldChange. Bit 0x1 is in every theme
        // mask, so a new theme refreshes everything that depends on it.
        updateRegistration(0, Theme);
        this.mTheme = Theme;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTheme((AppThemeBean) object, fieldId);
        }
        return false;
    }

    // maps a changed theme property id to its dirty flag
    public final boolean onChangeTheme(AppThemeBean Theme, int fieldId) {
        // Id 0, the all-properties id, shares bit 0x1 with a new theme. The other ids each set one
        // bit: 182 sets 0x8 (view background), 116 sets 0x10 (tip color), 11 sets 0x20 (button
        // image), 10, 12 and 8 set 0x40, 0x80 and 0x100 (button background), and 9 sets 0x200
        // (text color). Example: id 116 sets 0x10, which among the apply masks only 0x411
        // contains, so just the tip color is re-read and set.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        else if (fieldId == 182) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        else if (fieldId == 116) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        else if (fieldId == 11) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        else if (fieldId == 10) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
                    return true;
            }
        }
        else if (fieldId == 12) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
                    return true;
            }
        }
        else if (fieldId == 8) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
                    return true;
            }
        }
        else if (fieldId == 9) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the flags under the lock keeps bits that a setter sets during this
        // pass for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SharedDataViewModel viewModel = mViewModel;
        AppThemeBean theme = mTheme;
        List<String> sizeList = mSizeList;
        String viewBgColor = null;
        String themebutTextColor = null;
        String themebuttonBgImg = null;
        String themebutRadius = null;
        String themebuttonBgPressedColor = null;
        String themematerialSizeTipColor = null;
        String themebuttonBgColor = null;

        // 0x7f9 leaves out 0x2 and 0x4, so passes caused only by the view model or the list skip
        // every theme getter. With a null theme the strings stay null, and the adapters below
        // still receive null.
        if ((dirtyFlags & 0x7f9L) != 0) {
            if ((dirtyFlags & 0x601L) != 0 && theme != null) {
                // read theme.butTextColor
                themebutTextColor = theme.getButTextColor();
            }
            // All three are read together because setButtonBackground needs all of them. A change
            // to any of 0x40, 0x80 or 0x100 re-reads the set.
            if ((dirtyFlags & 0x5c1L) != 0 && theme != null) {
                // read theme.butRadius
                themebutRadius = theme.getButRadius();
                // read theme.buttonBgPressedColor
                themebuttonBgPressedColor = theme.getButtonBgPressedColor();
                // read theme.buttonBgColor
                themebuttonBgColor = theme.getButtonBgColor();
            }
            if ((dirtyFlags & 0x421L) != 0 && theme != null) {
                // read theme.buttonBgImg
                themebuttonBgImg = theme.getButtonBgImg();
            }
            if ((dirtyFlags & 0x411L) != 0 && theme != null) {
                // read theme.materialSizeTipColor
                themematerialSizeTipColor = theme.getMaterialSizeTipColor();
            }
            if ((dirtyFlags & 0x409L) != 0 && theme != null) {
                // read theme.viewBgColor
                viewBgColor = theme.getViewBgColor();
            }
        }
        // Each apply block repeats the mask of its read, so null defaults never overwrite a
        // property that did not change.
        if ((dirtyFlags & 0x421L) != 0) {
            BindingAdapters.setBackgroundImage(this.buttonOne, themebuttonBgImg);
            BindingAdapters.setBackgroundImage(this.buttonTwo, themebuttonBgImg);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            BindingAdapters.setTextColor(this.buttonOne, themebutTextColor);
            BindingAdapters.setTextColor(this.buttonTwo, themebutTextColor);
        }
        if ((dirtyFlags & 0x5c1L) != 0) {
            BindingAdapters.setButtonBackground(this.buttonOne, themebuttonBgColor, themebuttonBgPressedColor, themebutRadius);
            BindingAdapters.setButtonBackground(this.buttonTwo, themebuttonBgColor, themebuttonBgPressedColor, themebutRadius);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            this.mboundView01.setTheme(theme);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            this.mboundView01.setViewModel(viewModel);
        }
        // The title is looked up from R.string.u_set_material_size only on a full invalidation.
        if ((dirtyFlags & 0x400L) != 0) {
            this.mboundView01.setTitle(getRoot().getResources().getString(R.string.u_set_material_size));
        }
        if ((dirtyFlags & 0x411L) != 0) {
            BindingAdapters.setTextColor(this.tipText, themematerialSizeTipColor);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            BindingAdapters.setRecyclerItems(this.sizeRecycler, sizeList);
        }
        // viewBgColor colors the recycler background, not the root layout.
        if ((dirtyFlags & 0x409L) != 0) {
            BindingAdapters.setBackgroundColor(this.sizeRecycler, viewBgColor);
        }
        // The bar's bindings run last so the theme, view model and title set above take effect in
        // this pass.
        executeBindingsOn(mboundView01);
    }
}
