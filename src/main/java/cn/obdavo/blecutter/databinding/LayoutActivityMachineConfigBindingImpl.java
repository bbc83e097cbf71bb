/*
 * Binds an AppThemeBean and a SharedDataViewModel onto a machine-configuration screen of buttons,
 * switches, text views and colored divider views, plus an included top-bar binding. setThemeBean
 * registers the bean for observation, so a change to one of its properties arrives through
 * onFieldChange and onChangeAppTheme. Those set one bit in mDirtyFlags and return true to ask for
 * a rebind. executeBindings takes and clears the bits under the object lock, rereads only the
 * theme getters whose masks match, and pushes the values through BindingAdapters. It then forwards
 * the theme, view model and title to barTopBinding and runs that binding's pending work. Every
 * write to mDirtyFlags happens inside synchronized(this), because setters and change callbacks
 * write it while executeBindings reads and clears it.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import binding.BindingAdapters;
import cn.obdavo.blecutter.test.R;

public class LayoutActivityMachineConfigBindingImpl extends LayoutActivityMachineConfigBinding {

    /**
     * Describes a 94-slot binding array: the root in slot 0 includes layout_bar_top, and that
     * binding is stored in slot 91 and later read back as barTopBinding.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by id rather than by binding tag: slot 92 holds R.id.iv_v_3 and slot 93 holds
     * R.id.select_print. Both are passed to the superclass constructor, as an AppCompatButton and
     * an AppCompatSpinner, but get no tag reset and no binding here.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both this size and the 94 given to mapBindings cover slots 0 to 93, the highest being
        // the select_print spinner; a new slot needs both raised.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(94);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar_top"},
            new int[] {91},
            new int[] {R.layout.layout_bar_top});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_v_3, 92);
        sViewsWithIds.put(R.id.select_print, 93);
    }
    // dirty bits; 0x1000000 forces a full rebind
    public long mDirtyFlags = -1L;
    // views
    @Nullable
    public final cn.obdavo.blecutter.databinding.LayoutBarTopBinding barTopBinding;
    /**
     * Slot 0; its background follows appTheme.viewBgColor under mask 0x1000005.
     */
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Slot 1; painted with configItemBgColor together with the row and section layouts.
     */
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * The themeView fields 1 to 16 take appTheme.themeColor as background, and the themeTextView
     * fields take it as text color, whenever bit 0x100, 0x1 or the full-rebind bit is set.
     */
    @NonNull
    public final View themeView1;
    @NonNull
    public final View themeView2;
    @NonNull
    public final View themeView3;
    @NonNull
    public final View themeView4;
    /**
     * lanText1 to lanText12, sdText1 to sdText3 and the inherited titleText share
     * configItemTextColor, refreshed by bit 0x10.
     */
    @NonNull
    public final TextView lanText1;
    @NonNull
    public final TextView themeTextView21;
    @NonNull
    public final TextView lanText2;
    @NonNull
    public final TextView themeTextView22;
    @NonNull
    public final TextView themeTextView23;
    @NonNull
    public final TextView themeTextView24;
    @NonNull
    public final TextView themeTextView25;
    @NonNull
    public final View themeView5;
    @NonNull
    public final View themeView6;
    @NonNull
    public final View themeView7;
    @NonNull
    public final View themeView8;
    @NonNull
    public final View themeView9;
    @NonNull
    public final View themeView10;
    @NonNull
    public final TextView lanText3;
    @NonNull
    public final TextView themeTextView31;
    @NonNull
    public final TextView themeTextView32;
    @NonNull
    public final TextView themeTextView33;
    @NonNull
    public final TextView themeTextView34;
    @NonNull
    public final TextView themeTextView35;
    @NonNull
    public final View themeView11;
    @NonNull
    public final View themeView12;
    @NonNull
    public final View themeView13;
    @NonNull
    public final View themeView14;
    @NonNull
    public final TextView themeTextView41;
    @NonNull
    public final View themeView15;
    /**
     * shadowLayout, shadowLayout2, boundLayout, zeroBoundLayout, x16BlockLayout, x50BlockLayout
     * and breakPptLayout only receive configItemBgColor here, under bit 0x8.
     */
    @NonNull
    public final LinearLayout shadowLayout;
    @NonNull
    public final TextView lanText4;
    @NonNull
    public final LinearLayout shadowLayout2;
    @NonNull
    public final TextView lanText5;
    @NonNull
    public final LinearLayout boundLayout;
    @NonNull
    public final TextView themeTextView51;
    @NonNull
    public final TextView lanText6;
    @NonNull
    public final LinearLayout zeroBoundLayout;
    @NonNull
    public final TextView lanText7;
    @NonNull
    public final LinearLayout x16BlockLayout;
    @NonNull
    public final TextView lanText8;
    @NonNull
    public final TextView lanText9;
    @NonNull
    public final TextView themeTextView61;
    @NonNull
    public final TextView lanText10;
    @NonNull
    public final TextView lanText11;
    @NonNull
    public final TextView lanText12;
    @NonNull
    public final View themeView16;
    @NonNull
    public final TextView sdText1;
    @NonNull
    public final LinearLayout x50BlockLayout;
    @NonNull
    public final TextView sdText2;
    @NonNull
    public final LinearLayout breakPptLayout;
    @NonNull
    public final TextView sdText3;

    /**
     * mapBindings walks root and fills a 94-slot array from tagged views, the include table and
     * the id table, then hands that array to the second constructor.
     */
    public LayoutActivityMachineConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 94, sIncludes, sViewsWithIds));
    }
    /**
     * Order matters: every view field is assigned, the included binding is attached and the root
     * tag is set before invalidateAll runs, because invalidateAll calls
     * barTopBinding.invalidateAll and requests a rebind that reads these fields.
     */
    public LayoutActivityMachineConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed-object slots; slot 0 is the one setThemeBean fills
        // through updateRegistration(0, ...). Each bindings index must match the view's position
        // in the layout, or the cast fails with ClassCastException.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[36]
            , (android.widget.ImageButton) bindings[52]
            , (android.widget.ImageButton) bindings[38]
            , (androidx.appcompat.widget.AppCompatButton) bindings[90]
            , (androidx.appcompat.widget.AppCompatButton) bindings[64]
            , (android.widget.ImageButton) bindings[35]
            , (android.widget.ImageButton) bindings[18]
            , (androidx.appcompat.widget.AppCompatButton) bindings[73]
            , (androidx.appcompat.widget.AppCompatButton) bindings[86]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.ImageButton) bindings[3]
            , (cn.obdavo.blecutter.view.TextChangedEditText) bindings[70]
            , (androidx.appcompat.widget.AppCompatButton) bindings[25]
            , (androidx.appcompat.widget.AppCompatButton) bindings[27]
            , (androidx.appcompat.widget.AppCompatButton) bindings[29]
            , (androidx.appcompat.widget.AppCompatButton) bindings[31]
            , (androidx.appcompat.widget.AppCompatButton) bindings[33]
            , (androidx.appcompat.widget.AppCompatButton) bindings[44]
            , (androidx.appcompat.widget.AppCompatButton) bindings[46]
            , (androidx.appcompat.widget.AppCompatButton) bindings[48]
            , (androidx.appcompat.widget.AppCompatButton) bindings[50]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[92]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (LinearLayout) bindings[68]
            , (LinearLayout) bindings[75]
            , (LinearLayout) bindings[78]
            , (android.widget.LinearLayout) bindings[81]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[93]
            , (androidx.appcompat.widget.SwitchCompat) bindings[77]
            , (androidx.appcompat.widget.SwitchCompat) bindings[55]
            , (androidx.appcompat.widget.SwitchCompat) bindings[74]
            , (androidx.appcompat.widget.SwitchCompat) bindings[58]
            , (androidx.appcompat.widget.SwitchCompat) bindings[65]
            , (androidx.appcompat.widget.SwitchCompat) bindings[61]
            , (androidx.appcompat.widget.SwitchCompat) bindings[89]
            , (androidx.appcompat.widget.SwitchCompat) bindings[80]
            , (androidx.appcompat.widget.SwitchCompat) bindings[83]
            , (android.widget.TextView) bindings[72]
            );
        // Each view found through its layout tag has that tag reset to null once it is held in a
        // field; slots 92 and 93, found by id, are skipped.
        this.headerLayout.setTag(null);
        this.backButton.setTag(null);
        this.helpButton.setTag(null);
        this.saveButton.setTag(null);
        this.resetButton.setTag(null);
        this.addButton.setTag(null);
        this.deleteButton.setTag(null);
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.moveUpButton.setTag(null);
        this.moveDownButton.setTag(null);
        this.nameEditText.setTag(null);
        this.presetButton1.setTag(null);
        this.presetButton2.setTag(null);
        this.presetButton3.setTag(null);
        this.presetButton4.setTag(null);
        this.presetButton5.setTag(null);
        this.presetButton6.setTag(null);
        this.presetButton7.setTag(null);
        this.presetButton8.setTag(null);
        this.presetButton9.setTag(null);
        this.presetButton10.setTag(null);
        this.presetButton11.setTag(null);
        this.presetButton13.setTag(null);
        this.rowLayout1.setTag(null);
        this.rowLayout2.setTag(null);
        this.rowLayout3.setTag(null);
        this.rowLayout4.setTag(null);
        // setContainedBinding attaches the included binding to this one, so its pending work is
        // run from this binding's executeBindings through executeBindingsOn.
        this.barTopBinding = (cn.obdavo.blecutter.databinding.LayoutBarTopBinding) bindings[91];
        setContainedBinding(this.barTopBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.themeView1 = (View) bindings[10];
        this.themeView1.setTag(null);
        this.themeView2 = (View) bindings[12];
        this.themeView2.setTag(null);
        this.themeView3 = (View) bindings[13];
        this.themeView3.setTag(null);
        this.themeView4 = (View) bindings[15];
        this.themeView4.setTag(null);
        this.lanText1 = (TextView) bindings[17];
        this.lanText1.setTag(null);
        this.themeTextView21 = (TextView) bindings[19];
        this.themeTextView21.setTag(null);
        this.lanText2 = (TextView) bindings[2];
        this.lanText2.setTag(null);
        this.themeTextView22 = (TextView) bindings[20];
        this.themeTextView22.setTag(null);
        this.themeTextView23 = (TextView) bindings[21];
        this.themeTextView23.setTag(null);
        this.themeTextView24 = (TextView) bindings[22];
        this.themeTextView24.setTag(null);
        this.themeTextView25 = (TextView) bindings[23];
        this.themeTextView25.setTag(null);
        this.themeView5 = (View) bindings[24];
        this.themeView5.setTag(null);
        this.themeView6 = (View) bindings[26];
        this.themeView6.setTag(null);
        this.themeView7 = (View) bindings[28];
        this.themeView7.setTag(null);
        this.themeView8 = (View) bindings[30];
        this.themeView8.setTag(null);
        this.themeView9 = (View) bindings[32];
        this.themeView9.setTag(null);
        this.themeView10 = (View) bindings[34];
        this.themeView10.setTag(null);
        this.lanText3 = (TextView) bindings[37];
        this.lanText3.setTag(null);
        this.themeTextView31 = (TextView) bindings[39];
        this.themeTextView31.setTag(null);
        this.themeTextView32 = (TextView) bindings[4];
        this.themeTextView32.setTag(null);
        this.themeTextView33 = (TextView) bindings[40];
        this.themeTextView33.setTag(null);
        this.themeTextView34 = (TextView) bindings[41];
        this.themeTextView34.setTag(null);
        this.themeTextView35 = (TextView) bindings[42];
        this.themeTextView35.setTag(null);
        this.themeView11 = (View) bindings[43];
        this.themeView11.setTag(null);
        this.themeView12 = (View) bindings[45];
        this.themeView12.setTag(null);
        this.themeView13 = (View) bindings[47];
        this.themeView13.setTag(null);
        this.themeView14 = (View) bindings[49];
        this.themeView14.setTag(null);
        this.themeTextView41 = (TextView) bindings[5];
        this.themeTextView41.setTag(null);
        this.themeView15 = (View) bindings[51];
        this.themeView15.setTag(null);
        this.shadowLayout = (LinearLayout) bindings[53];
        this.shadowLayout.setTag(null);
        this.lanText4 = (TextView) bindings[54];
        this.lanText4.setTag(null);
        this.shadowLayout2 = (LinearLayout) bindings[56];
        this.shadowLayout2.setTag(null);
        this.lanText5 = (TextView) bindings[57];
        this.lanText5.setTag(null);
        this.boundLayout = (LinearLayout) bindings[59];
        this.boundLayout.setTag(null);
        this.themeTextView51 = (TextView) bindings[6];
        this.themeTextView51.setTag(null);
        this.lanText6 = (TextView) bindings[60];
        this.lanText6.setTag(null);
        this.zeroBoundLayout = (LinearLayout) bindings[62];
        this.zeroBoundLayout.setTag(null);
        this.lanText7 = (TextView) bindings[63];
        this.lanText7.setTag(null);
        this.x16BlockLayout = (LinearLayout) bindings[66];
        this.x16BlockLayout.setTag(null);
        this.lanText8 = (TextView) bindings[67];
        this.lanText8.setTag(null);
        this.lanText9 = (TextView) bindings[69];
        this.lanText9.setTag(null);
        this.themeTextView61 = (TextView) bindings[7];
        this.themeTextView61.setTag(null);
        this.lanText10 = (TextView) bindings[71];
        this.lanText10.setTag(null);
        this.lanText11 = (TextView) bindings[76];
        this.lanText11.setTag(null);
        this.lanText12 = (TextView) bindings[79];
        this.lanText12.setTag(null);
        this.themeView16 = (View) bindings[8];
        this.themeView16.setTag(null);
        this.sdText1 = (TextView) bindings[82];
        this.sdText1.setTag(null);
        this.x50BlockLayout = (LinearLayout) bindings[84];
        this.x50BlockLayout.setTag(null);
        this.sdText2 = (TextView) bindings[85];
        this.sdText2.setTag(null);
        this.breakPptLayout = (LinearLayout) bindings[87];
        this.breakPptLayout.setTag(null);
        this.sdText3 = (TextView) bindings[88];
        this.sdText3.setTag(null);
        this.optionSwitch1.setTag(null);
        this.optionSwitch2.setTag(null);
        this.optionSwitch3.setTag(null);
        this.optionSwitch4.setTag(null);
        this.optionSwitch5.setTag(null);
        this.optionSwitch6.setTag(null);
        this.optionSwitch7.setTag(null);
        this.optionSwitch8.setTag(null);
        this.optionSwitch9.setTag(null);
        this.titleText.setTag(null);
        // setRootTag stores this binding on the root view, so the binding can be found again from
        // the view.
        setRootTag(root);
        // mDirtyFlags leaves its initial -1 and becomes the full-rebind bit, so the first
        // executeBindings applies every theme value, the view model and the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping single-property bits already set; nothing is
                // lost because 0x1000000 is part of every mask tested in executeBindings.
                mDirtyFlags = 0x1000000L;
        }
        // The top bar is invalidated as well, so it redraws fully even when the values handed to
        // it are unchanged.
        barTopBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when any bit is set here or when the top bar still has bindings to
        // run; executeBindings clears both by consuming mDirtyFlags and calling
        // executeBindingsOn(barTopBinding).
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
        // Variable ids 155 and 173 go to the typed setters; any other id returns false, telling
        // the caller this layout does not take it. A wrong object type for a known id fails in the
        // cast with ClassCastException, while null is accepted.
        boolean variableSet = true;
        if (155 == variableId) {
            setViewModel((cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel) variable);
        }
        else if (173 == variableId) {
            setThemeBean((cn.obdavo.blecutter.data.bean.AppThemeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel ViewModel) {
        // There is no updateRegistration call for the view model, so changes inside the same
        // object are not observed here; only replacing it sets bit 0x2.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged tells observers of this binding itself that the variable changed.
        notifyPropertyChanged(155);
        // requestRebind schedules a later executeBindings pass instead of updating views now.
        super.requestRebind();
    }
    public void setThemeBean(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean ThemeBean) {
        // updateRegistration(0, ...) moves the slot-0 listener from the previous bean to this one,
        // so its property changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, ThemeBean);
        this.mAppTheme = ThemeBean;
        synchronized(this) {
            // Bit 0x1 is part of every theme mask, so a new bean rereads all theme getters on the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included top bar observes with the same lifecycle owner as this
        // binding.
        barTopBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local slot 0, the theme bean, is observed; any other slot returns false and
        // requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAppTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) object, fieldId);
        }
        return false;
    }
    // Maps a changed theme property id to its dirty bit
    public final boolean onChangeAppTheme(cn.obdavo.blecutter.data.bean.AppThemeBean AppTheme, int fieldId) {
        // Field id 0 sets bit 0x1, the same bit as replacing the bean, so every theme block
        // reruns; each other listed id sets one bit that selects a narrower block in
        // executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 182) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 172) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 174) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 175) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 178) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 179) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 170) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 169) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 171) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        // Any unlisted id returns false, so changes to other bean properties do not rebind this
        // layout.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a change arriving while this pass runs sets fresh
        // bits that survive for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so the whole pass uses one view model and one theme
        // even if a setter runs meanwhile.
        cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel viewModel = mViewModel;
        // All theme values start null and stay null when appTheme is null; in that case the
        // matching blocks below hand null to BindingAdapters.
        java.lang.String appThemeButRadius = null;
        java.lang.String appThemeConfigItemBgColor = null;
        java.lang.String appThemeConfigItemButBgColor = null;
        java.lang.String appThemeButTextColor = null;
        cn.obdavo.blecutter.data.bean.AppThemeBean appTheme = mAppTheme;
        java.lang.String appThemeTextRadius = null;
        java.lang.String appThemeTextColor = null;
        java.lang.String appThemeConfigItemTextColor = null;
        java.lang.String appThemeButtonBgPressedColor = null;
        java.lang.String appThemeThemeColor = null;
        java.lang.String appThemeConfigGearUselImg = null;
        java.lang.String appThemeButtonBgColor = null;
        java.lang.String appThemeConfigSubtractImg = null;
        java.lang.String appThemeViewBgColor = null;
        java.lang.String appThemeThumbCheckColor = null;
        java.lang.String appThemeThumbUncheckColor = null;
        java.lang.String appThemeTextBgColor = null;
        java.lang.String appThemeTrackCheckColor = null;
        java.lang.String appThemeTrackUncheckColor = null;
        java.lang.String appThemeConfigAddImg = null;
        java.lang.String appThemeButtonBgImg = null;
        java.lang.String appThemeConfigItemButTextColor = null;
        java.lang.String appThemeImageButtonBgColor = null;
        java.lang.String appThemeImageButtonRadius = null;

        // Mask 0x1fffffd is every bit except 0x2. With dirtyFlags 0x2 alone, from setViewModel,
        // 0x2 & 0x1fffffd is 0, so no getter runs and only the view-model block below acts.
        if ((dirtyFlags & 0x1fffffdL) != 0) {


            // Each read block uses the same mask as the apply block that consumes its values, so a
            // getter runs only when its views will be updated. Example: after id 43 sets 0x200,
            // 0x200 & 0x1000201 is nonzero and configAddImg is read.
            if ((dirtyFlags & 0x1000201L) != 0) {
                    if (appTheme != null) {
                        // read appTheme.configAddImg
                        appThemeConfigAddImg = appTheme.getConfigAddImg();
                    }
            }
            if ((dirtyFlags & 0x1000021L) != 0) {
                    if (appTheme != null) {
                        // read appTheme.configSubtractImg
                        appThemeConfigSubtractImg = appTheme.getConfigSubtractImg();
                    }
            }
            // The four switch colors are read together because setSwitchColors takes all four at
            // once.
            if ((dirtyFlags & 0x1003c01L) != 0) {
                    if (appTheme != null) {
                        // read appTheme.thumbCheckColor
                        appThemeThumbCheckColor = appTheme.getThumbCheckColor();
                        // read appTheme.trackUncheckColor
                        appThemeTrackUncheckColor = appTheme.getTrackUncheckColor();
                        // read appTheme.thumbUncheckColor
                        appThemeThumbUncheckColor = appTheme.getThumbUncheckColor();
                        // read appTheme.trackCheckColor
                        appThemeTrackCheckColor = appTheme.getTrackCheckColor();
                    }
            }
            if ((dirtyFlags & 0x1060001L) != 0) {
                    if (appTheme != null) {
                        // read appTheme.textBgColor
                        appThemeTextBgColor = appTheme.getTextBgColor();
                        // read appTheme.textRadius
                        appThemeTextRadius = appTheme.getTextRadius();
                    }
            }
            if ((dirtyFlags & 0x1010001L) != 0) {
                    if (appTheme != null) {
                        // read appTheme.textColor
                        appThemeTextColor = appTheme.getTextColor();
                    }
            }
            if ((dirtyFlags & 0x1000009L) != 0) {
                    if (appTheme != null) {
                        // read appTheme.configItemBgColor
                        appThemeConfigItemBgColor = appTheme.getConfigItemBgColor();
                    }
            }
            // Radius, color and pressed color are read together because setButtonBackground needs
            // all three.
            if ((dirtyFlags & 0x1700001L) != 0) {
                    if (appTheme != null) {
                        // read appTheme.butRadius
                        appThemeButRadius = appTheme.getButRadius();
                        // read appTheme.buttonBgColor
                        appThemeButtonBgColor = appTheme.getButtonBgColor();
                        // read appTheme.buttonBgPressedColor
                        appThemeButtonBgPressedColor = appTheme.getButtonBgPressedColor();
                    }
            }
            if ((dirtyFlags & 0x1004001L) != 0) {
                    if (appTheme != null) {
                        // read appTheme.configItemButBgColor
                        appThemeConfigItemButBgColor = appTheme.getConfigItemButBgColor();
                    }
            }
            if ((dirtyFlags & 0x1000005L) != 0) {
                    if (appTheme != null) {
                        // read appTheme.viewBgColor
                        appThemeViewBgColor = appTheme.getViewBgColor();
                    }
            }
            if ((dirtyFlags & 0x1800001L) != 0) {
                    if (appTheme != null) {
                        // read appTheme.butTextColor
                        appThemeButTextColor = appTheme.getButTextColor();
                    }
            }
            if ((dirtyFlags & 0x1080001L) != 0) {
                    if (appTheme != null) {
                        // read appTheme.buttonBgImg
                        appThemeButtonBgImg = appTheme.getButtonBgImg();
                    }
            }
            // Mask 0x1000001 holds no single-property bit, so configGearUselImg is reread only for
            // a new bean, field id 0 or a full rebind.
            if ((dirtyFlags & 0x1000001L) != 0) {
                    if (appTheme != null) {
                        // read appTheme.configGearUselImg
                        appThemeConfigGearUselImg = appTheme.getConfigGearUselImg();
                    }
            }
            if ((dirtyFlags & 0x1008001L) != 0) {
                    if (appTheme != null) {
                        // read appTheme.configItemButTextColor
                        appThemeConfigItemButTextColor = appTheme.getConfigItemButTextColor();
                    }
            }
            if ((dirtyFlags & 0x1000011L) != 0) {
                    if (appTheme != null) {
                        // read appTheme.configItemTextColor
                        appThemeConfigItemTextColor = appTheme.getConfigItemTextColor();
                    }
            }
            if ((dirtyFlags & 0x1000101L) != 0) {
                    if (appTheme != null) {
                        // read appTheme.themeColor
                        appThemeThemeColor = appTheme.getThemeColor();
                    }
            }
            if ((dirtyFlags & 0x10000c1L) != 0) {
                    if (appTheme != null) {
                        // read appTheme.imageButtonBgColor
                        appThemeImageButtonBgColor = appTheme.getImageButtonBgColor();
                        // read appTheme.imageButtonRadius
                        appThemeImageButtonRadius = appTheme.getImageButtonRadius();
                    }
            }
        }
        // The header, row and section layouts all share configItemBgColor.
        if ((dirtyFlags & 0x1000009L) != 0) {
            BindingAdapters.setBgColor(this.headerLayout, appThemeConfigItemBgColor);
            BindingAdapters.setBgColor(this.rowLayout1, appThemeConfigItemBgColor);
            BindingAdapters.setBgColor(this.rowLayout2, appThemeConfigItemBgColor);
            BindingAdapters.setBgColor(this.rowLayout3, appThemeConfigItemBgColor);
            BindingAdapters.setBgColor(this.rowLayout4, appThemeConfigItemBgColor);
            BindingAdapters.setBgColor(this.contentLayout, appThemeConfigItemBgColor);
            BindingAdapters.setBgColor(this.shadowLayout, appThemeConfigItemBgColor);
            BindingAdapters.setBgColor(this.shadowLayout2, appThemeConfigItemBgColor);
            BindingAdapters.setBgColor(this.boundLayout, appThemeConfigItemBgColor);
            BindingAdapters.setBgColor(this.zeroBoundLayout, appThemeConfigItemBgColor);
            BindingAdapters.setBgColor(this.x16BlockLayout, appThemeConfigItemBgColor);
            BindingAdapters.setBgColor(this.x50BlockLayout, appThemeConfigItemBgColor);
            BindingAdapters.setBgColor(this.breakPptLayout, appThemeConfigItemBgColor);
        }
        // backButton, addButton and moveUpButton take configAddImg, while helpButton, deleteButton
        // and moveDownButton take configSubtractImg further down.
        if ((dirtyFlags & 0x1000201L) != 0) {
            BindingAdapters.setImageSrc(this.backButton, appThemeConfigAddImg);
            BindingAdapters.setImageSrc(this.addButton, appThemeConfigAddImg);
            BindingAdapters.setImageSrc(this.moveUpButton, appThemeConfigAddImg);
        }
        if ((dirtyFlags & 0x10000c1L) != 0) {
            // the same color serves as normal and pressed background
            BindingAdapters.setImageButtonBackground(this.backButton, appThemeImageButtonBgColor, appThemeImageButtonBgColor, appThemeImageButtonRadius);
            BindingAdapters.setImageButtonBackground(this.helpButton, appThemeImageButtonBgColor, appThemeImageButtonBgColor, appThemeImageButtonRadius);
            BindingAdapters.setImageButtonBackground(this.addButton, appThemeImageButtonBgColor, appThemeImageButtonBgColor, appThemeImageButtonRadius);
            BindingAdapters.setImageButtonBackground(this.deleteButton, appThemeImageButtonBgColor, appThemeImageButtonBgColor, appThemeImageButtonRadius);
            BindingAdapters.setImageButtonBackground(this.moveUpButton, appThemeImageButtonBgColor, appThemeImageButtonBgColor, appThemeImageButtonRadius);
            BindingAdapters.setImageButtonBackground(this.moveDownButton, appThemeImageButtonBgColor, appThemeImageButtonBgColor, appThemeImageButtonRadius);
        }
        if ((dirtyFlags & 0x1000021L) != 0) {
            BindingAdapters.setImageSrc(this.helpButton, appThemeConfigSubtractImg);
            BindingAdapters.setImageSrc(this.deleteButton, appThemeConfigSubtractImg);
            BindingAdapters.setImageSrc(this.moveDownButton, appThemeConfigSubtractImg);
        }
        // saveButton is styled by three blocks: background image (0x80000), text color (0x800000),
        // then color, pressed color and radius (0x100000 to 0x400000); a full rebind runs all
        // three in that order.
        if ((dirtyFlags & 0x1080001L) != 0) {
            BindingAdapters.setBgImage(this.saveButton, appThemeButtonBgImg);
        }
        if ((dirtyFlags & 0x1800001L) != 0) {
            BindingAdapters.setTextColor(this.saveButton, appThemeButTextColor);
        }
        if ((dirtyFlags & 0x1700001L) != 0) {
            BindingAdapters.setButtonBackground(this.saveButton, appThemeButtonBgColor, appThemeButtonBgPressedColor, appThemeButRadius);
        }
        // resetButton, confirmButton and cancelButton share the item-button background and, in the
        // next block, the item-button text color.
        if ((dirtyFlags & 0x1004001L) != 0) {
            BindingAdapters.setBgColor(this.resetButton, appThemeConfigItemButBgColor);
            BindingAdapters.setBgColor(this.confirmButton, appThemeConfigItemButBgColor);
            BindingAdapters.setBgColor(this.cancelButton, appThemeConfigItemButBgColor);
        }
        if ((dirtyFlags & 0x1008001L) != 0) {
            BindingAdapters.setTextColor(this.resetButton, appThemeConfigItemButTextColor);
            BindingAdapters.setTextColor(this.confirmButton, appThemeConfigItemButTextColor);
            BindingAdapters.setTextColor(this.cancelButton, appThemeConfigItemButTextColor);
        }
        if ((dirtyFlags & 0x1010001L) != 0) {
            // nameEditText gets its text color here and its background and radius in the next
            // block, under separate bits.
            BindingAdapters.setTextColor(this.nameEditText, appThemeTextColor);
        }
        if ((dirtyFlags & 0x1060001L) != 0) {
            BindingAdapters.setTextBackground(this.nameEditText, appThemeTextBgColor, appThemeTextRadius);
        }
        if ((dirtyFlags & 0x1000001L) != 0) {
            BindingAdapters.setBgImage(this.presetButton1, appThemeConfigGearUselImg);
            BindingAdapters.setBgImage(this.presetButton2, appThemeConfigGearUselImg);
            BindingAdapters.setBgImage(this.presetButton3, appThemeConfigGearUselImg);
            BindingAdapters.setBgImage(this.presetButton4, appThemeConfigGearUselImg);
            BindingAdapters.setBgImage(this.presetButton5, appThemeConfigGearUselImg);
            BindingAdapters.setBgImage(this.presetButton6, appThemeConfigGearUselImg);
            BindingAdapters.setBgImage(this.presetButton7, appThemeConfigGearUselImg);
            BindingAdapters.setBgImage(this.presetButton8, appThemeConfigGearUselImg);
            BindingAdapters.setBgImage(this.presetButton9, appThemeConfigGearUselImg);
            BindingAdapters.setBgImage(this.presetButton10, appThemeConfigGearUselImg);
            BindingAdapters.setBgImage(this.presetButton11, appThemeConfigGearUselImg);
            BindingAdapters.setBgImage(this.presetButton13, appThemeConfigGearUselImg);
            // The top bar gets the theme only on bit 0x1 or a full rebind, not when a single
            // property of the same bean changes.
            this.barTopBinding.setTheme(appTheme);
        }
        if ((dirtyFlags & 0x1000002L) != 0) {
            // The view model is forwarded only when it was replaced or on a full rebind.
            this.barTopBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1000000L) != 0) {
            // The title string is looked up only on a full rebind, since only invalidateAll sets
            // that bit.
            this.barTopBinding.setTitle(getRoot().getResources().getString(R.string.u_set_config));
        }
        if ((dirtyFlags & 0x1000005L) != 0) {
            // Only the root takes viewBgColor, matching bit 0x4 from id 182.
            BindingAdapters.setBgColor(this.rootLayout, appThemeViewBgColor);
        }
        // themeColor colors the divider views as background and the section heading texts as text
        // color in one block.
        if ((dirtyFlags & 0x1000101L) != 0) {
            BindingAdapters.setBgColor(this.themeView1, appThemeThemeColor);
            BindingAdapters.setBgColor(this.themeView2, appThemeThemeColor);
            BindingAdapters.setBgColor(this.themeView3, appThemeThemeColor);
            BindingAdapters.setBgColor(this.themeView4, appThemeThemeColor);
            BindingAdapters.setTextColor(this.themeTextView21, appThemeThemeColor);
            BindingAdapters.setTextColor(this.themeTextView22, appThemeThemeColor);
            BindingAdapters.setTextColor(this.themeTextView23, appThemeThemeColor);
            BindingAdapters.setTextColor(this.themeTextView24, appThemeThemeColor);
            BindingAdapters.setTextColor(this.themeTextView25, appThemeThemeColor);
            BindingAdapters.setBgColor(this.themeView5, appThemeThemeColor);
            BindingAdapters.setBgColor(this.themeView6, appThemeThemeColor);
            BindingAdapters.setBgColor(this.themeView7, appThemeThemeColor);
            BindingAdapters.setBgColor(this.themeView8, appThemeThemeColor);
            BindingAdapters.setBgColor(this.themeView9, appThemeThemeColor);
            BindingAdapters.setBgColor(this.themeView10, appThemeThemeColor);
            BindingAdapters.setTextColor(this.themeTextView31, appThemeThemeColor);
            BindingAdapters.setTextColor(this.themeTextView32, appThemeThemeColor);
            BindingAdapters.setTextColor(this.themeTextView33, appThemeThemeColor);
            BindingAdapters.setTextColor(this.themeTextView34, appThemeThemeColor);
            BindingAdapters.setTextColor(this.themeTextView35, appThemeThemeColor);
            BindingAdapters.setBgColor(this.themeView11, appThemeThemeColor);
            BindingAdapters.setBgColor(this.themeView12, appThemeThemeColor);
            BindingAdapters.setBgColor(this.themeView13, appThemeThemeColor);
            BindingAdapters.setBgColor(this.themeView14, appThemeThemeColor);
            BindingAdapters.setTextColor(this.themeTextView41, appThemeThemeColor);
            BindingAdapters.setBgColor(this.themeView15, appThemeThemeColor);
            BindingAdapters.setTextColor(this.themeTextView51, appThemeThemeColor);
            BindingAdapters.setTextColor(this.themeTextView61, appThemeThemeColor);
            BindingAdapters.setBgColor(this.themeView16, appThemeThemeColor);
        }
        // titleText is colored with the same item text color as the labels.
        if ((dirtyFlags & 0x1000011L) != 0) {
            BindingAdapters.setTextColor(this.lanText1, appThemeConfigItemTextColor);
            BindingAdapters.setTextColor(this.lanText2, appThemeConfigItemTextColor);
            BindingAdapters.setTextColor(this.lanText3, appThemeConfigItemTextColor);
            BindingAdapters.setTextColor(this.lanText4, appThemeConfigItemTextColor);
            BindingAdapters.setTextColor(this.lanText5, appThemeConfigItemTextColor);
            BindingAdapters.setTextColor(this.lanText6, appThemeConfigItemTextColor);
            BindingAdapters.setTextColor(this.lanText7, appThemeConfigItemTextColor);
            BindingAdapters.setTextColor(this.lanText8, appThemeConfigItemTextColor);
            BindingAdapters.setTextColor(this.lanText9, appThemeConfigItemTextColor);
            BindingAdapters.setTextColor(this.lanText10, appThemeConfigItemTextColor);
            BindingAdapters.setTextColor(this.lanText11, appThemeConfigItemTextColor);
            BindingAdapters.setTextColor(this.lanText12, appThemeConfigItemTextColor);
            BindingAdapters.setTextColor(this.sdText1, appThemeConfigItemTextColor);
            BindingAdapters.setTextColor(this.sdText2, appThemeConfigItemTextColor);
            BindingAdapters.setTextColor(this.sdText3, appThemeConfigItemTextColor);
            BindingAdapters.setTextColor(this.titleText, appThemeConfigItemTextColor);
        }
        // All nine switches get the same four colors, thumb checked and unchecked first, then
        // track checked and unchecked.
        if ((dirtyFlags & 0x1003c01L) != 0) {
            BindingAdapters.setSwitchColors(this.optionSwitch1, appThemeThumbCheckColor, appThemeThumbUncheckColor, appThemeTrackCheckColor, appThemeTrackUncheckColor);
            BindingAdapters.setSwitchColors(this.optionSwitch2, appThemeThumbCheckColor, appThemeThumbUncheckColor, appThemeTrackCheckColor, appThemeTrackUncheckColor);
            BindingAdapters.setSwitchColors(this.optionSwitch3, appThemeThumbCheckColor, appThemeThumbUncheckColor, appThemeTrackCheckColor, appThemeTrackUncheckColor);
            BindingAdapters.setSwitchColors(this.optionSwitch4, appThemeThumbCheckColor, appThemeThumbUncheckColor, appThemeTrackCheckColor, appThemeTrackUncheckColor);
            BindingAdapters.setSwitchColors(this.optionSwitch5, appThemeThumbCheckColor, appThemeThumbUncheckColor, appThemeTrackCheckColor, appThemeTrackUncheckColor);
            BindingAdapters.setSwitchColors(this.optionSwitch6, appThemeThumbCheckColor, appThemeThumbUncheckColor, appThemeTrackCheckColor, appThemeTrackUncheckColor);
            BindingAdapters.setSwitchColors(this.optionSwitch7, appThemeThumbCheckColor, appThemeThumbUncheckColor, appThemeTrackCheckColor, appThemeTrackUncheckColor);
            BindingAdapters.setSwitchColors(this.optionSwitch8, appThemeThumbCheckColor, appThemeThumbUncheckColor, appThemeTrackCheckColor, appThemeTrackUncheckColor);
            BindingAdapters.setSwitchColors(this.optionSwitch9, appThemeThumbCheckColor, appThemeThumbUncheckColor, appThemeTrackCheckColor, appThemeTrackUncheckColor);
        }
        // Runs the top bar's pending bindings after its setters above, so it applies the theme,
        // view model and title handed to it in this same pass.
        executeBindingsOn(barTopBinding);
    }
}
