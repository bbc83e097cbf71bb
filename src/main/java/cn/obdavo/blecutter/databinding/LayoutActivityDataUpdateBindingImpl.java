/*
 * Keeps a five-button layout and its included top bar in step with an AppThemeBean and a
 * SharedDataViewModel. The setters and the theme's property callbacks only record what changed, as
 * bits in mDirtyFlags, and then request a rebind. executeBindings later takes and clears those
 * bits and calls just the theme getters the set bits need. It pushes the values to every button
 * through BindingAdapters, hands theme, view model and a title to the bar binding, and finally
 * runs the bar's own bindings. Only the theme is observed for changes inside the object.
 */
package cn.obdavo.blecutter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;
import cn.obdavo.blecutter.test.R;

import binding.BindingAdapters;

public class LayoutActivityDataUpdateBindingImpl extends LayoutActivityDataUpdateBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes =
        new ViewDataBinding.IncludedLayouts(8);

    static {
        // The root at slot 0 includes layout_bar_top, and mapBindings puts that layout's binding
        // at index 6 of the 8-entry array.
        sIncludes.setIncludes(0, new String[]{"layout_bar_top"}, new int[]{6},
            new int[]{R.layout.layout_bar_top});
    }

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The view with id R.id.view is found by id and stored in slot 7, which the constructor
        // passes on as divider.
        sViewsWithIds.put(R.id.view, 7);
    }

    // included top bar
    @Nullable
    public final LayoutBarTopBinding mboundView1;
    // root layout
    @NonNull
    public final LinearLayout mboundView2;

    // dirty flag
    public long mDirtyFlags = -1L;

    public LayoutActivityDataUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Slots are not in button order: buttonOne comes from slot 4, buttonTwo from 2, buttonThree
     * from 1, buttonFour from 3 and buttonFive from 5. The 1 passed to super reserves the single
     * observed slot that setTheme uses.
     */
    public LayoutActivityDataUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppCompatButton) bindings[4]
            , (AppCompatButton) bindings[2]
            , (AppCompatButton) bindings[1]
            , (AppCompatButton) bindings[3]
            , (AppCompatButton) bindings[5]
            , (View) bindings[7]
        );
        this.buttonOne.setTag(null);
        this.buttonTwo.setTag(null);
        this.buttonThree.setTag(null);
        this.buttonFour.setTag(null);
        this.buttonFive.setTag(null);
        this.mboundView1 = (LayoutBarTopBinding) bindings[6];
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (LinearLayout) bindings[0];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: 0x80 alone is enough because every mask tested in
            // executeBindings contains 0x80. A full invalidation therefore reapplies all theme
            // values and resends view model, theme and title to the bar.
            mDirtyFlags = 0x80L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // 155 is the view model variable id, 173 the theme variable id
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An unknown id returns false, so the caller learns this layout has no such variable. A
        // value of the wrong type throws ClassCastException in the cast.
        boolean variableSet = true;
        if (155 == variableId) {
            setViewModel((SharedDataViewModel) variable);
        } else if (173 == variableId) {
            setTheme((AppThemeBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The view model is not registered for change callbacks, so only a new call here sets bit 0x2.
     * executeBindings uses that bit only to pass the view model to the bar.
     */
    public void setViewModel(@Nullable SharedDataViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    public void setTheme(@Nullable AppThemeBean Theme) {
        // Registering slot 0 first moves the property listener from the previous theme to this
        // one, and a null theme only removes it. That way, changes inside the current bean reach
        // onFieldChange.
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
        mboundView1.setLifecycleOwner(lifecycleOwner);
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
        // Id 0 is the library's all-properties id and sets the same bit as a new theme. Each other
        // id sets one bit that one apply mask reads. Example: id 11 sets 0x4, which among the
        // apply masks only 0x85 contains. The next pass therefore re-reads getButtonBgImg and
        // resets the five background images but leaves text color and shape alone. Unmatched ids
        // return false and mark nothing.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        else if (fieldId == 11) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        else if (fieldId == 10) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        else if (fieldId == 12) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        else if (fieldId == 8) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        else if (fieldId == 9) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. Bits that a setter sets during this
        // pass then stay for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SharedDataViewModel viewModel = mViewModel;
        AppThemeBean theme = mTheme;
        String themebutTextColor = null;
        String themebuttonBgImg = null;
        String themebutRadius = null;
        String themebuttonBgPressedColor = null;
        String themebuttonBgColor = null;

        // 0xfd is every bit except the view-model bit 0x2, so a pass caused only by setViewModel
        // skips all theme getters. With a null theme the strings stay null, and the adapters below
        // still run with null.
        if ((dirtyFlags & 0xfdL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0 && theme != null) {
                // read theme.butTextColor
                themebutTextColor = theme.getButTextColor();
            }
            // These three are read together because setButtonBackground takes all of them. A
            // change to any one of bits 0x8, 0x10 or 0x20 re-reads the whole set.
            if ((dirtyFlags & 0xb9L) != 0 && theme != null) {
                // read theme.butRadius
                themebutRadius = theme.getButRadius();
                // read theme.buttonBgPressedColor
                themebuttonBgPressedColor = theme.getButtonBgPressedColor();
                // read theme.buttonBgColor
                themebuttonBgColor = theme.getButtonBgColor();
            }
            if ((dirtyFlags & 0x85L) != 0 && theme != null) {
                // read theme.buttonBgImg
                themebuttonBgImg = theme.getButtonBgImg();
            }
        }
        // Each apply block repeats the mask of its read, so a value is pushed only when it was
        // just read. A null default therefore never overwrites a property that did not change.
        if ((dirtyFlags & 0x85L) != 0) {
                BindingAdapters.setBackgroundImage(this.buttonOne, themebuttonBgImg);
                BindingAdapters.setBackgroundImage(this.buttonTwo, themebuttonBgImg);
                BindingAdapters.setBackgroundImage(this.buttonThree, themebuttonBgImg);
                BindingAdapters.setBackgroundImage(this.buttonFour, themebuttonBgImg);
                BindingAdapters.setBackgroundImage(this.buttonFive, themebuttonBgImg);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
                BindingAdapters.setTextColor(this.buttonOne, themebutTextColor);
                BindingAdapters.setTextColor(this.buttonTwo, themebutTextColor);
                BindingAdapters.setTextColor(this.buttonThree, themebutTextColor);
                BindingAdapters.setTextColor(this.buttonFour, themebutTextColor);
                BindingAdapters.setTextColor(this.buttonFive, themebutTextColor);
        }
        if ((dirtyFlags & 0xb9L) != 0) {
                BindingAdapters.setButtonBackground(this.buttonOne, themebuttonBgColor, themebuttonBgPressedColor, themebutRadius);
                BindingAdapters.setButtonBackground(this.buttonTwo, themebuttonBgColor, themebuttonBgPressedColor, themebutRadius);
                BindingAdapters.setButtonBackground(this.buttonThree, themebuttonBgColor, themebuttonBgPressedColor, themebutRadius);
                BindingAdapters.setButtonBackground(this.buttonFour, themebuttonBgColor, themebuttonBgPressedColor, themebutRadius);
                BindingAdapters.setButtonBackground(this.buttonFive, themebuttonBgColor, themebuttonBgPressedColor, themebutRadius);
        }
        // The bar gets its inputs separately: view model on 0x82, and theme on a new theme or
        // all-properties change (0x81). The title, looked up from R.string.u_set_data_update, is
        // sent only on a full invalidation (0x80).
        if ((dirtyFlags & 0x82L) != 0) {
                this.mboundView1.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x81L) != 0) {
                this.mboundView1.setTheme(theme);
        }
        if ((dirtyFlags & 0x80L) != 0) {
                this.mboundView1.setTitle(getRoot().getResources().getString(R.string.u_set_data_update));
        }
        // The bar's bindings run last so the variables set just above take effect in this same
        // pass.
        executeBindingsOn(mboundView1);
    }
}
