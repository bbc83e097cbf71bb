/*
 * Base binding for a profile-customising screen with two image buttons, a RecyclerView, two labels
 * and a ProfileEditView. It holds typed references to those views and the two bindable variables.
 * A subclass passes the views to the constructor and does the binding work itself.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;
import cn.obdavo.blecutter.view.ProfileEditView;

/**
 * Abstract, so the subclass supplies variable handling and executeBindings.
 */
public abstract class LayoutActivityProfileCustomBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton buttonLeft;
    @NonNull
    public final ImageButton buttonRight;
    @NonNull
    public final RecyclerView customList;
    @NonNull
    public final TextView itemTitle;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final ProfileEditView editView;
    /**
     * Written by the subclass setter and read in its executeBindings.
     */
    @Bindable
    public SharedDataViewModel mViewModel;
    /**
     * Theme whose getters supply the colors; the subclass observes it for property changes.
     */
    @Bindable
    public AppThemeBean mTheme;

    /**
     * The view references are assigned once here and are final, so they cannot be swapped after
     * construction.
     */
    public LayoutActivityProfileCustomBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton buttonLeft, ImageButton buttonRight, RecyclerView customList, TextView itemTitle, TextView labelText, ProfileEditView editView) {
        // _localFieldCount sets how many observable slots the base class keeps for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonLeft = buttonLeft;
        this.buttonRight = buttonRight;
        this.customList = customList;
        this.itemTitle = itemTitle;
        this.labelText = labelText;
        this.editView = editView;
    }
}
