/*
 * Binds the restart/shutdown screen's views to an AppThemeBean and a SharedDataViewModel, and
 * passes both on to an included top bar binding. Setters and theme property callbacks only OR bits
 * into mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits and
 * updates only the views whose masks match. Bit 0x1 is the theme object, 0x2 the view model, 0x4
 * through 0x400 single theme properties, and 0x800 a full invalidation. The included bar binding
 * is invalidated, checked for pending work, executed and given the lifecycle owner along with this
 * one.
 */
package cn.obdavo.blecutter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

import com.google.android.material.internal.BaselineLayout;

import binding.BindingAdapters;

public class LayoutActivityRestartShutdownBindingImpl extends LayoutActivityRestartShutdownBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The view array has nine slots. The top bar layout included under the view at index 0
        // lands at index 7, and the map below puts the view with id bl_center at index 8, which
        // the constructor hands to the superclass.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar_top"},
            new int[] {7},
            new int[] {R.layout.layout_bar_top});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bl_center, 8);
    }
    @Nullable
    public final LayoutBarTopBinding barTopBinding;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;

    public LayoutActivityRestartShutdownBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated tree into the nine-slot array, then hands off to the array
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public LayoutActivityRestartShutdownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the single observed object, the theme registered at id 0
        // in setAppTheme. Array indices 8, 2, 6 and 4 become the baseline layout and the restart,
        // shutdown and cancel buttons of the superclass.
        super(bindingComponent, root, 1
            , (BaselineLayout) bindings[8]
            , (AppCompatButton) bindings[2]
            , (AppCompatButton) bindings[6]
            , (AppCompatButton) bindings[4]
            );
        // Once each mapped view is captured in a field, its tag is cleared.
        this.btnRestart.setTag(null);
        this.btnShutdown.setTag(null);
        this.btnCancel.setTag(null);
        this.barTopBinding = (LayoutBarTopBinding) bindings[7];
        // Registers the top bar as a child binding of this one.
        setContainedBinding(this.barTopBinding);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[3];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[5];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Ends construction with a full invalidation so the first pass sets every view and the bar
        // title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Every mask tested in executeBindings includes
                // 0x800, so this bit alone rebinds all views and is the only bit that sets the bar
                // title.
                mDirtyFlags = 0x800L;
        }
        barTopBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any local bit is set or while the top bar still has work
            // of its own.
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
        // An unknown id returns false and changes nothing, so the caller can tell the variable
        // does not belong to this layout.
        boolean variableSet = true;
        if (155 == variableId) {
            setViewModel((SharedDataViewModel) variable);
        }
        else if (173 == variableId) {
            setAppTheme((AppThemeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SharedDataViewModel ViewModel) {
        // Unlike the theme, the view model is not registered for change callbacks. Bit 0x2 only
        // matches the 0x802 mask, so it just passes the object on to the top bar.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    public void setAppTheme(@Nullable AppThemeBean AppTheme) {
        // Registering at local field 0 is what routes later property changes of the theme into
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the theme, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAppTheme((AppThemeBean) object, fieldId);
        }
        return false;
    }

    // Marks the dirty flag belonging to the changed theme property.
    public final boolean onChangeAppTheme(AppThemeBean AppTheme, int fieldId) {
        // Field id 0 sets the same 0x1 bit as replacing the theme, so every theme-driven view
        // refreshes. Each other recognised id sets a single bit from 0x4 up to 0x400; for example,
        // id 137 sets 0x8. An unrecognised id returns false and marks nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        else if (fieldId == 182) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        else if (fieldId == 137) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        else if (fieldId == 157) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        else if (fieldId == 156) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                    return true;
            }
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                    return true;
            }
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                    return true;
            }
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
                    return true;
            }
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String roidAppThemeRestartConstantsImg = null;
        String roidAppThemeViewBgColor = null;
        String roidAppThemeButTextColor = null;
        String roidAppThemeButtonBgPressedColor = null;
        String roidAppThemeButtonBgColor = null;
        String roidAppThemeButRadius = null;
        String roidAppThemeButtonBgImg = null;
        String roidAppThemeShutdownTextColor = null;
        String roidAppThemeShutdownConstantsImg = null;
        SharedDataViewModel viewModel = this.viewModel;
        AppThemeBean appTheme = this.appTheme;

        // 0xffd covers every bit up to 0x800 except 0x2, so a change to the view model alone skips
        // reading the theme. With a null theme every value stays null and is still passed to the
        // adapters below.
        if ((dirtyFlags & 0xffdL) != 0) {
                if ((dirtyFlags & 0x811L) != 0 && appTheme != null) {
                    roidAppThemeShutdownTextColor = appTheme.getShutdownTextColor();
                }
                if ((dirtyFlags & 0xc01L) != 0 && appTheme != null) {
                    roidAppThemeButTextColor = appTheme.getButTextColor();
                }
                if ((dirtyFlags & 0x821L) != 0 && appTheme != null) {
                    roidAppThemeShutdownConstantsImg = appTheme.getShutdownImg();
                }
                // These three values share one mask because setButtonStyle takes all of them. Any
                // of bits 0x80, 0x100 or 0x200 re-reads the radius and both colours together.
                if ((dirtyFlags & 0xb81L) != 0 && appTheme != null) {
                    roidAppThemeButRadius = appTheme.getButRadius();
                    roidAppThemeButtonBgPressedColor = appTheme.getButtonBgPressedColor();
                    roidAppThemeButtonBgColor = appTheme.getButtonBgColor();
                }
                if ((dirtyFlags & 0x841L) != 0 && appTheme != null) {
                    roidAppThemeButtonBgImg = appTheme.getButtonBgImg();
                }
                if ((dirtyFlags & 0x809L) != 0 && appTheme != null) {
                    roidAppThemeRestartConstantsImg = appTheme.getRestartImg();
                }
                if ((dirtyFlags & 0x805L) != 0 && appTheme != null) {
                    roidAppThemeViewBgColor = appTheme.getViewBgColor();
                }
        }
        // Example: a property change that set only 0x8 matches 0x809 and none of the other masks.
        // So only getRestartImg is read, and only the restart button background is reset.
        if ((dirtyFlags & 0x809L) != 0) {
            BindingAdapters.setBackgroundImage(this.btnRestart, roidAppThemeRestartConstantsImg);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            // The shutdown button is the only view with three adapters: background image, text
            // colour and button style, each gated by its own mask.
            BindingAdapters.setBackgroundImage(this.btnShutdown, roidAppThemeButtonBgImg);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            BindingAdapters.setTextColor(this.btnShutdown, roidAppThemeButTextColor);
        }
        if ((dirtyFlags & 0xb81L) != 0) {
            BindingAdapters.setButtonStyle(this.btnShutdown, roidAppThemeButtonBgColor, roidAppThemeButtonBgPressedColor, roidAppThemeButRadius);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            // The cancel button's background comes from getShutdownImg, which is gated by bit
            // 0x20.
            BindingAdapters.setBackgroundImage(this.btnCancel, roidAppThemeShutdownConstantsImg);
        }
        // The top bar receives the view model and theme objects themselves rather than values read
        // from them.
        if ((dirtyFlags & 0x802L) != 0) {
                this.barTopBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x801L) != 0) {
                this.barTopBinding.setTheme(appTheme);
        }
        // No setter sets 0x800, so the title is assigned only after invalidateAll.
        if ((dirtyFlags & 0x800L) != 0) {
            this.barTopBinding.setTitle(getRoot().getResources().getString(R.string.u_set_boot));
        }
        if ((dirtyFlags & 0x805L) != 0) {
            BindingAdapters.setBackgroundColor(this.mboundView1, roidAppThemeViewBgColor);
        }
        // Both text views share the shutdown text colour and always update together.
        if ((dirtyFlags & 0x811L) != 0) {
            BindingAdapters.setTextColor(this.mboundView2, roidAppThemeShutdownTextColor);
            BindingAdapters.setTextColor(this.mboundView3, roidAppThemeShutdownTextColor);
        }
        // Runs the bar's pending work after its variables were assigned above, so it sees the new
        // values in the same pass.
        executeBindingsOn(barTopBinding);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed on so the included bar observes with the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        barTopBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Field initializers run before the constructor body, so invalidateAll in the constructor
     * replaces this all-ones value with 0x800.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
