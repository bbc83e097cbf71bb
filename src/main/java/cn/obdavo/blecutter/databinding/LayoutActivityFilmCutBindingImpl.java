/*
 * Binds the film-cut screen's views to four inputs: a theme bean, a shared-data view model, an
 * editable flag and a title. It also forwards the view model, theme and title into an included
 * top-bar binding. Setters and field-change callbacks record what changed by ORing bits into
 * mDirtyFlags under a lock, then ask for a rebind. executeBindings later takes and clears those
 * bits, reads only the values whose bits are set, and pushes them into views through
 * BindingAdapters. Bit 0x200000 is part of every mask, so setting it forces a full pass.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.bean.SharedDataBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;
import cn.obdavo.blecutter.test.R;

import binding.BindingAdapters;

// 胶片裁切界面的数据绑定实现类
public class LayoutActivityFilmCutBindingImpl
        extends LayoutActivityFilmCutBinding {

    /**
     * Sized to 26, the same count passed to mapBindings, so every slot index the constructor casts
     * (0 to 25) fits.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes; // 包含的布局
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds; // 视图 id 到其索引的映射
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        // Tells mapBindings that the view in slot 0 includes layout_bar_top and that its binding
        // goes into slot 16. The constructor casts that slot to LayoutBarTopBinding.
        sIncludes.setIncludes(0, // 在根视图中包含 layout_bar_top 布局
                new String[] {"layout_bar_top"},
                new int[] {16},
                new int[] {R.layout.layout_bar_top});
        // Views listed here are located by resource id rather than by binding tag, and they fill
        // slots 17 to 25. These are the slots the constructor casts for cb_favorite, center_view
        // and the others.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ly_left, 17);
        sViewsWithIds.put(R.id.center_view, 18);
        sViewsWithIds.put(R.id.ly_right, 19);
        sViewsWithIds.put(R.id.ib_Custom, 20);
        sViewsWithIds.put(R.id.cb_favorite, 21);
        sViewsWithIds.put(R.id.iv_picfile, 22);
        sViewsWithIds.put(R.id.ib_cut_move, 23);
        sViewsWithIds.put(R.id.ib_cut_custom, 24);
        sViewsWithIds.put(R.id.ll_material, 25);
    }
    // views
    @Nullable
    public final cn.obdavo.blecutter.databinding.LayoutBarTopBinding layoutBarTop;
    // 胶片裁切界面的根视图
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * Text color follows the theme's film-cut number color, together with secondNumberLabel,
     * titleText and durationText.
     */
    @NonNull
    public final android.widget.TextView firstNumberLabel;
    @NonNull
    public final android.widget.TextView secondNumberLabel;
    /**
     * Background follows theme.viewBgColor, refreshed under bit 0x400 or when the whole theme
     * changes.
     */
    @NonNull
    public final android.widget.LinearLayout numberLayout;
    // value fields
    public long mDirtyFlags = -1L;

    /**
     * 构造函数。
     *
     * @param bindingComponent 数据绑定组件
     * @param root 胶片裁切界面的根视图
     */
    public LayoutActivityFilmCutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a 26-slot array of views plus the
        // include binding. The three-argument constructor then casts that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public LayoutActivityFilmCutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                             View root,
                                             Object[] bindings) {
        // The 3 is the number of observed local fields. It matches ids 0 to 2 in onFieldChange:
        // the shared-data bean, the theme and the shared-data LiveData.
        super(bindingComponent, root, 3
                , (android.widget.Button) bindings[11]
                , (androidx.appcompat.widget.AppCompatButton) bindings[15]
                , (android.widget.ImageButton) bindings[14]
                , (android.widget.CheckBox) bindings[21] // cb_favorite 控件
                , (android.widget.CheckBox) bindings[8]
                , (android.widget.CheckBox) bindings[10]
                , (android.widget.CheckBox) bindings[9]
                , (android.view.View) bindings[18] // center_view 控件
                , (android.widget.ImageButton) bindings[20] // ib_Custom 控件
                , (android.widget.ImageButton) bindings[24] // ib_cut_custom 控件
                , (android.widget.ImageButton) bindings[23] // ib_cut_move 控件
                , (android.widget.ImageView) bindings[22] // iv_picfile 控件
                , (android.widget.LinearLayout) bindings[25] // ll_material 控件
                , (android.widget.LinearLayout) bindings[17] // ly_left 控件
                , (android.widget.LinearLayout) bindings[19] // ly_right 控件
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatButton) bindings[13]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]
        );
        // Clears the binding tags that mapBindings used to locate these views once lookup is done.
        this.submitButton.setTag(null);
        this.actionButton.setTag(null);
        this.closeButton.setTag(null);
        this.secondCheckBox.setTag(null);
        this.thirdCheckBox.setTag(null);
        this.fourthCheckBox.setTag(null);
        // Slot 16 holds the included top bar's binding, not a view. setContainedBinding routes
        // that binding's rebind requests through this one.
        this.layoutBarTop = (cn.obdavo.blecutter.databinding.LayoutBarTopBinding) bindings[16];
        setContainedBinding(this.layoutBarTop);
        // Slot 0 is the layout root, the same view passed in as root.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstNumberLabel = (android.widget.TextView) bindings[2];
        this.firstNumberLabel.setTag(null);
        this.secondNumberLabel = (android.widget.TextView) bindings[4];
        this.secondNumberLabel.setTag(null);
        this.numberLayout = (android.widget.LinearLayout) bindings[6];
        this.numberLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.titleText.setTag(null);
        this.hintText.setTag(null);
        this.confirmButton.setTag(null);
        this.timeText.setTag(null);
        this.durationText.setTag(null);
        // Stores this binding on the root view so it can later be fetched from that view.
        setRootTag(root);
        // Must come last, after every field is assigned, because it schedules the first
        // executeBindings, which touches all views.
        invalidateAll(); // requestRebind()
    }

    /**
     * Assigns rather than ORs, which replaces any pending bits with 0x200000. Nothing is lost,
     * because every mask in executeBindings includes that bit. The include is invalidated too, so
     * its own pass is also full.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x200000L;
        }
        layoutBarTop.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when any dirty bit is set or when the included top bar still has
     * pending bindings. The lock guards only the read of mDirtyFlags.
     */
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

    /**
     * updateRegistration(1, ...) moves the property listener to the new theme, so later theme
     * property changes arrive in onThemeChanged; null drops the listener. Bit 0x2 is in every
     * theme mask, so a new theme reapplies all theme styling and passes the theme to the top bar.
     */
    public void setTheme(@Nullable AppThemeBean theme) {
        updateRegistration(1, theme);
        this.mTheme = theme;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    /**
     * This layout's own views never show the title. executeBindings only forwards it to the top
     * bar under bit 0x20.
     */
    @Override
    public void setTitle(@Nullable java.lang.String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    /**
     * Bit 0x10 drives only headerLayout visibility. A null value unboxes to false and hides the
     * header.
     */
    @Override
    public void setEditable(@Nullable java.lang.Boolean editable) {
        this.mEditable = editable;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    /**
     * The view model itself is not observed. Bit 0x8 makes executeBindings re-read its sharedData
     * LiveData, re-register both observers and pass the view model on to the top bar.
     */
    public void setViewModel(@Nullable SharedDataViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    /**
     * Dispatches by numeric variable id to the typed setters. Returns false for ids not handled
     * here, so callers can tell the value was ignored. A value of the wrong type fails with
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (155 == variableId) {
            setViewModel((SharedDataViewModel) variable);
        }
        else if (52 == variableId) {
            setEditable((java.lang.Boolean) variable);
        }
        else if (173 == variableId) {
            setTheme((AppThemeBean) variable);
        }
        else if (176 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Passed on to the include so that LiveData it observes follows the same lifecycle owner as
     * this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutBarTop.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when one of the three registered objects changes; the local id selects the handler. A
     * true result means a dirty bit was set and a rebind is wanted. Any other local id changes
     * nothing and returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSharedDataChanged((cn.obdavo.blecutter.data.bean.SharedDataBean) object, fieldId);
            case 1 :
                return onThemeChanged((AppThemeBean) object, fieldId);
            case 2 :
                return onSharedDataLiveChanged((cn.obdavo.blecutter.data.viewmodel.SharedDataLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets 0x1, which refreshes both quantity texts. Id 181 sets 0x40, which refreshes
     * only durationText from useqty. Id 1 sets 0x80, which refreshes only titleText from balaqty.
     */
    public final boolean onSharedDataChanged(cn.obdavo.blecutter.data.bean.SharedDataBean SharedData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 181) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps each theme property id to its own bit, so only the dependent views are restyled. For
     * example, id 172 sets 0x100, which appears only in mask 0x200102, so just the submitButton
     * and headerLayout backgrounds and the timeText color are reapplied. Id 0 sets 0x2, the same
     * bit as replacing the whole theme.
     */
    public final boolean onThemeChanged(AppThemeBean Theme, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 172) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 81) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 182) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 18) {
            // Ids 18, 19 and 21 all feed the checkbox color block (mask 0x203802). Only id 21 also
            // reapplies the checkbox text color (mask 0x202002).
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 101) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 80) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fires when the LiveData value changes. Bit 0x4 makes executeBindings re-read the value,
     * register the new bean at local id 0 and refresh both quantity texts.
     */
    public final boolean onSharedDataLiveChanged(cn.obdavo.blecutter.data.viewmodel.SharedDataLiveData SharedDataLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so changes that arrive during this pass set
        // fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String viewModelSharedDataBalaqtyToString = null;
        java.lang.String viewModelSharedDataUseqtyToString = null;
        java.lang.String backgroundImage = null;
        LiveData viewModelSharedData = null;
        SharedDataBean viewModelSharedDataValue = null;
        // Variable fields are read once into locals, so a setter running on another thread cannot
        // change a value partway through the pass.
        SharedDataViewModel viewModel = mViewModel;
        java.lang.String backgroundColor = null;
        java.lang.String viewBgColor = null;
        java.lang.String buttonRadius = null;
        java.lang.Boolean editable = mEditable;
        java.lang.String lockImage = null;
        AppThemeBean theme = mTheme;
        java.lang.String buttonPressedColor = null;
        int headerVisibility = 0;
        java.lang.String title = mTitle;
        java.lang.String buttonTextColor = null;
        java.lang.String buttonBgColor = null;
        java.lang.String checkBoxUnChecked = null;
        java.lang.String checkBoxChecked = null;
        java.lang.String checkBoxDisabled = null;
        java.lang.String quantityTextColor = null;
        java.lang.String labelText = null;


        // Mask 0x2000cd covers a full refresh, the view model, the LiveData, the bean and its two
        // quantity fields. Any of these means the LiveData and its bean must be looked up again.
        if ((dirtyFlags & 0x2000cdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.sharedData
                    viewModelSharedData = viewModel.getSharedData();
                }
                // Registering even with null drops the old LiveData observer, so replacing the
                // view model with null stops it driving the texts.
                updateLiveDataRegistration(2, viewModelSharedData);


                if (viewModelSharedData != null) {
                    // read viewModel.sharedData.getValue()
                    viewModelSharedDataValue = (SharedDataBean) viewModelSharedData.getValue();
                }
                // Observing the bean as well as the LiveData means both a new value and a property
                // change inside the current value reach this binding.
                updateRegistration(0, viewModelSharedDataValue);

                // Without a bean the count falls back to 0L, so durationText shows "0".
                if ((dirtyFlags & 0x20004dL) != 0) {
                    // read viewModel.sharedData.getValue().useqty
                    viewModelSharedDataUseqtyToString = java.lang.String.valueOf(viewModelSharedDataValue != null ? viewModelSharedDataValue.getUseqty() : 0L);
                }
                if ((dirtyFlags & 0x20008dL) != 0) {
                    // read viewModel.sharedData.getValue().balaqty
                    viewModelSharedDataBalaqtyToString = java.lang.String.valueOf(viewModelSharedDataValue != null ? viewModelSharedDataValue.getBalaqty() : 0L);
                }
        }
        if ((dirtyFlags & 0x200010L) != 0) {

                // safeUnbox turns a null Boolean into false, so an unset editable flag hides the
                // header.
                boolean editableSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(editable);

                if ((dirtyFlags & 0x200010L) != 0) {
                    if (editableSafeUnbox) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }

                    // read editable ? View.VISIBLE : View.GONE
                    headerVisibility = ((editableSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x3fff02 is the union of every theme bit plus 0x200000, and each inner block
        // narrows to the properties it reads. With a null theme every local stays null and reaches
        // the adapters as null.
        if ((dirtyFlags & 0x3fff02L) != 0) {

                // Checked, unchecked and disabled colors are read together because
                // setCheckBoxColors takes all three.
                if ((dirtyFlags & 0x203802L) != 0) {

                        if (theme != null) {
                            // read theme.checkBoxUnChecked
                            checkBoxUnChecked = theme.getCheckBoxUnCheckedColor();
                            // read theme.checkBoxDisabled
                            checkBoxDisabled = theme.getCheckBoxDisabledColor();
                            // read theme.checkBoxChecked
                            checkBoxChecked = theme.getCheckBoxCheckedColor();
                        }
                }
                if ((dirtyFlags & 0x204002L) != 0) {

                        if (theme != null) {
                            // read theme.labelText
                            labelText = theme.getLabelTextColor();
                        }
                }
                if ((dirtyFlags & 0x300002L) != 0) {

                        if (theme != null) {
                            // read theme.lockImage
                            lockImage = theme.getFilmCutLockImg();
                        }
                }
                // Radius, background and pressed color are read as a set because both button-style
                // adapters need all three at once.
                if ((dirtyFlags & 0x270002L) != 0) {

                        if (theme != null) {
                            // read theme.buttonRadius
                            buttonRadius = theme.getButRadius();
                            // read theme.buttonBgColor
                            buttonBgColor = theme.getButtonBgColor();
                            // read theme.buttonPressedColor
                            buttonPressedColor = theme.getButtonBgPressedColor();
                        }
                }
                if ((dirtyFlags & 0x200402L) != 0) {

                        if (theme != null) {
                            // read theme.viewBgColor
                            viewBgColor = theme.getViewBgColor();
                        }
                }
                if ((dirtyFlags & 0x280002L) != 0) {

                        if (theme != null) {
                            // read theme.buttonTextColor
                            buttonTextColor = theme.getButTextColor();
                        }
                }
                if ((dirtyFlags & 0x208002L) != 0) {

                        if (theme != null) {
                            // read theme.backgroundImage
                            backgroundImage = theme.getButtonBgImg();
                        }
                }
                if ((dirtyFlags & 0x200202L) != 0) {

                        if (theme != null) {
                            // read theme.quantityText
                            quantityTextColor = theme.getFilmCutNumberTextColor();
                        }
                }
                if ((dirtyFlags & 0x200102L) != 0) {

                        if (theme != null) {
                            // read theme.backgroundColor
                            backgroundColor = theme.getThemeColor();
                        }
                }
        }

        // The theme color sets the submitButton and headerLayout backgrounds and also serves as
        // timeText's text color.
        if ((dirtyFlags & 0x200102L) != 0) {

            BindingAdapters.setBackgroundColor(this.submitButton, backgroundColor);
            BindingAdapters.setBackgroundColor(this.headerLayout, backgroundColor);
            BindingAdapters.setTextColor(this.timeText, backgroundColor);
        }
        if ((dirtyFlags & 0x208002L) != 0) {

            BindingAdapters.setBackgroundImage(this.actionButton, backgroundImage);
            BindingAdapters.setBackgroundImage(this.closeButton, backgroundImage);
            BindingAdapters.setBackgroundImage(this.confirmButton, backgroundImage);
        }
        if ((dirtyFlags & 0x280002L) != 0) {

            BindingAdapters.setTextColor(this.actionButton, buttonTextColor);
            BindingAdapters.setTextColor(this.confirmButton, buttonTextColor);
        }
        if ((dirtyFlags & 0x270002L) != 0) {

            // closeButton goes through its own adapter but gets the same three style values as the
            // other two buttons.
            BindingAdapters.setButtonStyle(this.actionButton, buttonBgColor, buttonPressedColor, buttonRadius);
            BindingAdapters.setCloseButtonStyle(this.closeButton, buttonBgColor, buttonPressedColor, buttonRadius);
            BindingAdapters.setButtonStyle(this.confirmButton, buttonBgColor, buttonPressedColor, buttonRadius);
        }
        if ((dirtyFlags & 0x300002L) != 0) {

            BindingAdapters.setLockImage(this.closeButton, lockImage);
        }
        // The checkbox text color uses the unchecked color. This mask is narrower than the one
        // that loads the value, but 0x2000 lies in both, so the value is always loaded whenever it
        // is used here.
        if ((dirtyFlags & 0x202002L) != 0) {

            BindingAdapters.setTextColor(this.secondCheckBox, checkBoxUnChecked);
            BindingAdapters.setTextColor(this.thirdCheckBox, checkBoxUnChecked);
            BindingAdapters.setTextColor(this.fourthCheckBox, checkBoxUnChecked);
        }
        if ((dirtyFlags & 0x203802L) != 0) {

            BindingAdapters.setCheckBoxColors(this.secondCheckBox, checkBoxChecked, checkBoxUnChecked, checkBoxDisabled);
            BindingAdapters.setCheckBoxColors(this.thirdCheckBox, checkBoxChecked, checkBoxUnChecked, checkBoxDisabled);
            BindingAdapters.setCheckBoxColors(this.fourthCheckBox, checkBoxChecked, checkBoxUnChecked, checkBoxDisabled);
        }
        // The top bar gets the same view model, theme and title, each only when its own bit is
        // set.
        if ((dirtyFlags & 0x200008L) != 0) {

                this.layoutBarTop.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x200002L) != 0) {

                this.layoutBarTop.setTheme(theme);
        }
        if ((dirtyFlags & 0x200020L) != 0) {

                this.layoutBarTop.setTitle(title);
        }
        if ((dirtyFlags & 0x200202L) != 0) {

            BindingAdapters.setTextColor(this.firstNumberLabel, quantityTextColor);
            BindingAdapters.setTextColor(this.secondNumberLabel, quantityTextColor);
            BindingAdapters.setTextColor(this.titleText, quantityTextColor);
            BindingAdapters.setTextColor(this.durationText, quantityTextColor);
        }
        if ((dirtyFlags & 0x200402L) != 0) {

            BindingAdapters.setBackgroundColor(this.numberLayout, viewBgColor);
        }
        // headerVisibility is computed only under this same mask, so its initial 0 is never
        // applied on its own.
        if ((dirtyFlags & 0x200010L) != 0) {

                this.headerLayout.setVisibility(headerVisibility);
        }
        // titleText shows balaqty, while durationText below shows useqty. Both come from the same
        // bean read.
        if ((dirtyFlags & 0x20008dL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelSharedDataBalaqtyToString);
        }
        if ((dirtyFlags & 0x204002L) != 0) {

            BindingAdapters.setTextColor(this.hintText, labelText);
        }
        if ((dirtyFlags & 0x20004dL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, viewModelSharedDataUseqtyToString);
        }
        // Runs the included top bar's pending bindings right after this layout's views, so the
        // values just set on it are applied within this pass.
        executeBindingsOn(layoutBarTop);
    }
}
