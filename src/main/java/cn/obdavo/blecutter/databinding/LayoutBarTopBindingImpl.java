/*
 * Binds a top bar layout: a constraint-layout root, two image buttons and two text views are
 * styled from an AppThemeBean, shown or hidden by whether a subtitle is set, given a title text,
 * and wired to a SharedDataViewModel for clicks. Each setter and each observed theme property
 * change ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the lock, and pushes to the views only the values whose bits are set. Clicks go
 * through three ClickCallback listeners back into onBarButtonClick, which reads the current view
 * model at the moment of the click.
 */
package cn.obdavo.blecutter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingAdapters;

import callback.ClickCallback;

/**
 * Implements ClickCallback.Listener so the three listeners built in the constructor can route
 * clicks back here by their integer id.
 */
public class LayoutBarTopBindingImpl extends LayoutBarTopBinding implements ClickCallback.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout mboundView0;
    @Nullable
    public final View.OnClickListener mCallback9;
    @Nullable
    public final View.OnClickListener mCallback10;
    @Nullable
    public final View.OnClickListener mCallback8;
    /**
     * Bits: 0x1 theme object, 0x2 subtitle, 0x4 view model, 0x8 title, 0x10 to 0x100 single theme
     * properties, 0x200 full invalidation. The initial -1 is replaced by invalidateAll in the
     * constructor, so only 0x200 is pending after construction.
     */
    public long mDirtyFlags = -1L;

    public LayoutBarTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array: slot 0 is the root and slots 1 to 4 are the child
        // views that the second constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public LayoutBarTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the observed theme, matching
        // updateRegistration(0, ...) in setTheme and case 0 in onFieldChange.
        super(bindingComponent, root, 1
                , (android.widget.ImageButton) bindings[1]
                , (android.widget.ImageButton) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        // Each mapped view's tag is reset to null once the view is stored; setRootTag then records
        // this binding on the root.
        this.backButton.setTag(null);
        this.menuButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.actionTextView.setTag(null);
        setRootTag(root);
        // Ids 1, 2 and 3 are what onBarButtonClick switches on: id 1 is attached to backButton, id
        // 2 to menuButton and id 3 to titleView in executeBindings.
        this.mCallback9 = new ClickCallback(this, 2);
        this.mCallback10 = new ClickCallback(this, 3);
        this.mCallback8 = new ClickCallback(this, 1);
        // Schedules the first full bind, so every view is set up even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x200 alone is enough for a full pass, because every mask tested in executeBindings
            // includes it.
            mDirtyFlags = 512;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and true again after
            // any setter or handled theme change.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the four handled, so the caller can tell the
        // variable does not belong to this layout; a non-null value of the wrong type makes the
        // cast throw ClassCastException.
        boolean variableSet = true;
        if (138 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (155 == variableId) {
            setViewModel((cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel) variable);
        }
        else if (173 == variableId) {
            setTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) variable);
        }
        else if (176 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged uses the same id that setVariable maps to this setter, so
        // observers of this binding see the subtitle change.
        notifyPropertyChanged(138);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Setting the view model marks bit 0x4, which no mask in executeBindings tests; the click
        // handlers read this.viewModel when a click happens, so a new model takes effect on the
        // next click.
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    @Override
    public void setTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean Theme) {
        // Registers the new theme as observed object 0 so its property changes reach
        // onFieldChange; passing null removes the previous registration.
        updateRegistration(0, Theme);
        this.theme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    public final void onBarButtonClick(int viewId, View v) {
        // Each case copies the field to a local and calls the model only when it is non-null, so
        // clicks made before a view model is set do nothing.
        switch(viewId) {
            case 2: {
                boolean viewModelJavaLangObjectNull = false;
                cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.sendHomeEvent();
                }
                break;
            }
            case 3: {
                boolean viewModelJavaLangObjectNull = false;
                cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.sendCustomEvent();
                }
                break;
            }
            case 1: {
                boolean viewModelJavaLangObjectNull = false;
                cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.sendBackEvent();
                }
                break;
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the theme, is observed; returning true tells the base class a bound
        // value changed and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onThemeFieldChanged((cn.obdavo.blecutter.data.bean.AppThemeBean) object, fieldId);
        }
        return false;
    }
    public final boolean onThemeFieldChanged(cn.obdavo.blecutter.data.bean.AppThemeBean Theme, int fieldId) {
        // Maps each theme property id to its own bit so executeBindings refreshes only the views
        // using that property; fieldId 0 sets 0x1, the same bit as replacing the theme. An unknown
        // property id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 172) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 177) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared inside the lock, so a setter running during this pass
        // sets fresh bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subtitle = this.subtitle;
        cn.obdavo.blecutter.data.bean.AppThemeBean theme = this.theme;
        java.lang.String title = this.title;
        java.lang.String barImgLeftTheme = null;
        boolean subtitleJavaLangObjectNull = false;
        java.lang.String titleColorTheme = null;
        java.lang.String themeThemeColor = null;
        java.lang.String barImgRightTheme = null;
        java.lang.String barImgTheme = null;
        int subtitleViewVISIBLEViewGONE = 0;
        boolean subtitleJavaLangObjectNull1 = false;
        int subtitleJavaLangObjectNullViewVISIBLEViewINVISIBLE = 0;

        // Runs on the subtitle bit or a full pass: a non-null subtitle makes titleView VISIBLE and
        // menuButton INVISIBLE, while a null subtitle makes titleView GONE and menuButton VISIBLE.
        if ((dirtyFlags & 0x202L) != 0) {
                // read subtitle != null
                subtitleJavaLangObjectNull = (subtitle) != (null);
                // read subtitle == null
                subtitleJavaLangObjectNull1 = (subtitle) == (null);
            // The 0x400 to 0x2000 bits are ORed into the local copy only; mDirtyFlags is not
            // touched here.
            if((dirtyFlags & 0x202L) != 0) {
                if(subtitleJavaLangObjectNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x202L) != 0) {
                if(subtitleJavaLangObjectNull1) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // read subtitle != null ? View.VISIBLE : View.GONE
                subtitleViewVISIBLEViewGONE = ((subtitleJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read subtitle == null ? View.VISIBLE : View.INVISIBLE
                subtitleJavaLangObjectNullViewVISIBLEViewINVISIBLE = ((subtitleJavaLangObjectNull1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // 0x3f1 is the union of the five per-property masks below. Example: a theme change for
        // property 172 sets only 0x10, so only the 0x211 mask matches, only themeColor is read,
        // and only the root background colour is reapplied; setTheme sets 0x1, which matches all
        // five.
        if ((dirtyFlags & 0x3f1L) != 0) {
                // With a null theme the getter is skipped and null is passed on to the adapter.
                if ((dirtyFlags & 0x241L) != 0 && theme != null) {
                    // read theme.barImgLeft
                    barImgLeftTheme = theme.getBarImgLeft();
                }
                if ((dirtyFlags & 0x281L) != 0 && theme != null) {
                    // read theme.titleColor
                    titleColorTheme = theme.getTitleColor();
                }
                if ((dirtyFlags & 0x211L) != 0 && theme != null) {
                    // read theme.themeColor
                    themeThemeColor = theme.getThemeColor();
                }
                if ((dirtyFlags & 0x301L) != 0 && theme != null) {
                    // read theme.barImgRight
                    barImgRightTheme = theme.getBarImgRight();
                }
                if ((dirtyFlags & 0x221L) != 0 && theme != null) {
                    // read theme.barImg
                    barImgTheme = theme.getBarImg();
                }
        }

        // Listeners are attached only on a full invalidation (0x200), not on later partial
        // updates.
        if ((dirtyFlags & 0x200L) != 0) {
            this.backButton.setOnClickListener(mCallback8);
            this.menuButton.setOnClickListener(mCallback9);
            this.titleView.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            BindingAdapters.loadImage(this.backButton, barImgLeftTheme);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            BindingAdapters.loadImage(this.menuButton, barImgRightTheme);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            this.menuButton.setVisibility(subtitleJavaLangObjectNullViewVISIBLEViewINVISIBLE);
            this.titleView.setVisibility(subtitleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            BindingAdapters.setBackgroundColor(this.mboundView0, themeThemeColor);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            BindingAdapters.setBackgroundImage(this.mboundView0, barImgTheme);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            BindingAdapters.setTextColor(this.titleView, titleColorTheme);
            BindingAdapters.setTextColor(this.actionTextView, titleColorTheme);
        }
        // Title text goes to actionTextView whenever the title bit 0x8 or a full pass is set.
        if ((dirtyFlags & 0x208L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionTextView, title);
        }
    }
}
