/*
 * Binds a theme and a shared view model onto the profile-customising screen and its included top
 * bar. The setters and onChangeTheme only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings takes and clears the bits, reads the four theme colors whose bits are set and
 * applies them to the buttons and labels through BindingAdapters. It also forwards the theme, the
 * view model and fixed title texts to the top bar binding, and then runs that binding's pending
 * work.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.obdavo.blecutter.test.R;

import binding.BindingAdapters;

public class LayoutActivityProfileCustomBindingImpl extends LayoutActivityProfileCustomBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots; the layout_bar_top included under the root (slot 0) gets its binding in
        // slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar_top"},
            new int[] {5},
            new int[] {cn.obdavo.blecutter.test.R.layout.layout_bar_top});
        // The edit view and the list have no bound attributes and are found by id into slots 6 and
        // 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_profileEdit, 6);
        sViewsWithIds.put(R.id.rv_custom, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Child binding of the top bar; it receives the theme, the view model, the title and the
     * subtitle.
     */
    @Nullable
    public final cn.obdavo.blecutter.databinding.LayoutBarTopBinding mboundView5;

    public LayoutActivityProfileCustomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public LayoutActivityProfileCustomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives the views in the order of its parameters: the first two come
        // from slots 2 and 1, and the two labels from slots 4 and 3.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (cn.obdavo.blecutter.view.ProfileEditView) bindings[6]
            );
        this.buttonLeft.setTag(null);
        this.buttonRight.setTag(null);
        this.mboundView5 = (cn.obdavo.blecutter.databinding.LayoutBarTopBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.itemTitle.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // Called last, once every field is set, so the first executeBindings applies everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x40, which every mask in executeBindings
                // includes, so a full rebind also sets the title texts again.
                mDirtyFlags = 0x40L;
        }
        mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the top bar binding also counts as pending here.
        if (mboundView5.hasPendingBindings()) {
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
            setTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) variable);
        }
        else {
            // An unknown id changes nothing and returns false.
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The view model is stored and flagged with bit 0x2 but not observed, so only
            // replacing it triggers a rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    public void setTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean Theme) {
        // Registers the theme at slot 0, so its property changes arrive through onFieldChange.
        updateRegistration(0, Theme);
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The top bar binding shares the same lifecycle owner.
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) object, fieldId);
        }
        return false;
    }
    // Marks the dirty bit that belongs to the changed theme property id.
    public final boolean onChangeTheme(cn.obdavo.blecutter.data.bean.AppThemeBean Theme, int fieldId) {
        // Field id 0 means the whole theme changed; bit 0x1 is in every theme mask, so all four
        // colors are read again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 126) {
                // For example, id 129 sets 0x10; only the mask 0x51 matches it, so only the
                // unselected background color is read and applied to itemTitle.
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        else if (fieldId == 128) {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        else if (fieldId == 129) {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        else if (fieldId == 131) {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        // An unknown property id sets no bit and returns false.
        return false;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so changes that arrive during the update are kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel viewModel = mViewModel;
        cn.obdavo.blecutter.data.bean.AppThemeBean theme = mTheme;
        // These start as null, so a null theme passes nulls to the adapters.
        java.lang.String profileCustomButUselBgColorTheme = null;
        java.lang.String profileCustomButSelBgColorTheme = null;
        java.lang.String profileCustomButUselTextColorTheme = null;
        java.lang.String profileCustomButSelTextColorTheme = null;

        // 0x7d leaves out 0x2, so a view-model-only change reads no theme getter.
        if ((dirtyFlags & 0x7dL) != 0) {


            if ((dirtyFlags & 0x45L) != 0) {
                    if (theme != null) {
                        // read theme.profileCustomButSelBgColor
                        profileCustomButSelBgColorTheme = theme.getProfileCustomButSelBgColor();
                    }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                    if (theme != null) {
                        // read theme.profileCustomButSelTextColor
                        profileCustomButSelTextColorTheme = theme.getProfileCustomButSelTextColor();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                    if (theme != null) {
                        // read theme.profileCustomButUselBgColor
                        profileCustomButUselBgColorTheme = theme.getProfileCustomButUselBgColor();
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                    if (theme != null) {
                        // read theme.profileCustomButUselTextColor
                        profileCustomButUselTextColorTheme = theme.getProfileCustomButUselTextColor();
                    }
            }
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // The selected background color goes to both image buttons and to labelText.
            BindingAdapters.setBackgroundColor(this.buttonLeft, profileCustomButSelBgColorTheme);
            BindingAdapters.setBackgroundColor(this.buttonRight, profileCustomButSelBgColorTheme);
            BindingAdapters.setBackgroundColor(this.labelText, profileCustomButSelBgColorTheme);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // Mask 0x42: forwarded only when the view model was replaced or on a full rebind.
            this.mboundView5.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            this.mboundView5.setTheme(theme);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Title and subtitle are fixed string resources, set only on a full rebind.
            this.mboundView5.setTitle(getRoot().getResources().getString(R.string.u_profile_custom_title));
            this.mboundView5.setSubtitle(getRoot().getResources().getString(R.string.g_save));
        }
        if ((dirtyFlags & 0x51L) != 0) {

            BindingAdapters.setBackgroundColor(this.itemTitle, profileCustomButUselBgColorTheme);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // itemTitle takes the unselected colors for text and background, while labelText takes
            // the selected ones.
            BindingAdapters.setTextColor(this.itemTitle, profileCustomButUselTextColorTheme);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            BindingAdapters.setTextColor(this.labelText, profileCustomButSelTextColorTheme);
        }
        // Runs after the child's variables are set, so the top bar updates in the same pass.
        executeBindingsOn(mboundView5);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
