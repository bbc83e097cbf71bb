/*
 * Applies colors and images from an AppThemeBean to the image-edit screen's views through
 * BindingAdapters, and re-applies only the parts whose theme properties changed. The constructor
 * pulls 23 views out of the layout, then invalidateAll schedules a first full pass. setTheme and
 * onChangeTheme OR bits into mDirtyFlags under the object lock. executeBindings takes and clears
 * those bits, calls only the getters whose masks match, then runs only the adapters whose masks
 * match. A new theme property therefore needs its own bit in onChangeTheme, and that same bit in
 * both its read mask and its adapter mask.
 */
package cn.obdavo.blecutter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;
import cn.obdavo.blecutter.imageeditlibrary.editimage.view.CustomViewPager;
import cn.obdavo.blecutter.imageeditlibrary.editimage.view.StickerView;
import cn.obdavo.blecutter.imageeditlibrary.editimage.view.UserSelView;
import cn.obdavo.blecutter.imageeditlibrary.editimage.view.imagezoom.ImageViewTouch;
import cn.obdavo.blecutter.test.R;

import binding.BindingAdapters;

public class LayoutActivityImageEditBindingImpl extends LayoutActivityImageEditBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids of views that carry no binding expression to their slots in the bindings
        // array. Slots 0 to 12 are the bound views, found by tag, so this table only covers slots
        // 13 to 22.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iamge_layout_bk, 13);
        sViewsWithIds.put(R.id.iv_top, 14);
        sViewsWithIds.put(R.id.image_bg, 15);
        sViewsWithIds.put(R.id.iv_head, 16);
        sViewsWithIds.put(R.id.main_image, 17);
        sViewsWithIds.put(R.id.user_panel, 18);
        sViewsWithIds.put(R.id.sticker_panel, 19);
        sViewsWithIds.put(R.id.ivContentBk, 20);
        sViewsWithIds.put(R.id.iv_bottom, 21);
        sViewsWithIds.put(R.id.tv_checkSize, 22);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout mboundView5;

    public LayoutActivityImageEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 23-slot array, one entry for each index 0 to 22 used below, from the
        // root's tags and from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public LayoutActivityImageEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only slot 0, the theme, is ever registered,
        // in setTheme. Each slot is cast to the type its position here expects, so a slot holding
        // a view of another type throws ClassCastException.
        super(bindingComponent, root, 1
            , (CustomViewPager) bindings[12]
            , (CheckBox) bindings[8]
            , (CheckBox) bindings[9]
            , (CheckBox) bindings[7]
            , (CheckBox) bindings[6]
            , (LinearLayout) bindings[13]
            , (ImageButton) bindings[2]
            , (ImageView) bindings[15]
            , (ImageView) bindings[21]
            , (ImageView) bindings[20]
            , (ImageView) bindings[16]
            , (ImageView) bindings[14]
            , (ImageViewTouch) bindings[17]
            , (AppCompatSpinner) bindings[4]
            , (StickerView) bindings[19]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[1]
            , (ImageButton) bindings[10]
            , (ImageButton) bindings[11]
            , (UserSelView) bindings[18]
            );
        // Clearing these tags removes the markers that mapBindings used to find the bound views.
        this.viewPager.setTag(null);
        this.checkBox.setTag(null);
        this.checkBox2.setTag(null);
        this.checkBox3.setTag(null);
        this.checkBox4.setTag(null);
        this.barLeftButton.setTag(null);
        // Slot 0 receives viewBgColor and slot 5 receives editToolBgColor in executeBindings;
        // neither has any other use in this class.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.spinner.setTag(null);
        this.titleText.setTag(null);
        this.titleBar.setTag(null);
        this.rotate.setTag(null);
        this.tool.setTag(null);
        // The field initializer has already set all 64 flag bits, but invalidateAll replaces them
        // with just the full-rebind bit before the first pass runs.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x20000 is in every mask in executeBindings, so
                // this one bit alone makes the next pass re-read and re-apply every theme
                // property.
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a lone full-rebind bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Dispatches by variable id: 155 goes to the view model and 173 to the theme. Any
            // other id returns false without changing state. A value of the wrong type throws
            // ClassCastException at the cast.
            if (155 == variableId) {
                setViewModel((SharedDataViewModel) variable);
            }
            else if (173 == variableId) {
                setTheme((AppThemeBean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable SharedDataViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    public void setTheme(@Nullable AppThemeBean Theme) {
        // Moves the property listener in local slot 0 onto this theme object, so its later
        // property changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Theme);
        this.mTheme = Theme;
        synchronized(this) {
            // Bit 0x1 is in every read and adapter mask, so swapping the theme object re-applies
            // all properties. With a null theme every getter is skipped, and the adapters receive
            // null.
            mDirtyFlags |= 0x1L;
        }
        // Tells this binding's observers that variable 173 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so a change from any other slot is reported as
        // unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((AppThemeBean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTheme(AppThemeBean Theme, int fieldId) {
        // fieldId 0 means the whole theme changed and maps to bit 0x1, which reloads every
        // property. Each other known id sets a single bit tested by one group of reads. For
        // example, fieldId 182 sets 0x4, which only the viewBgColor mask 0x20005 contains, so only
        // mboundView0's background is re-applied. Unknown ids fall through, return false and set
        // no bit.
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
        else if (fieldId == 172) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 177) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 69) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 70) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 77) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 78) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setter that runs during this pass then
        // sets bits for the next pass, rather than having them wiped at the end of this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String themeBarImg = null;
        java.lang.String themeEditSpinnerFrameColor = null;
        java.lang.String themeCheckBoxUnCheckedColor = null;
        java.lang.String themeBarImgLeft = null;
        java.lang.String themeImageButtonBgColor = null;
        java.lang.String themeTitleColor = null;
        // mTheme is read once, so every getter below uses the same object even if setTheme runs
        // mid-pass.
        AppThemeBean theme = mTheme;
        java.lang.String themeCheckBoxCheckedColor = null;
        java.lang.String themeEditToolBgColor = null;
        java.lang.String themeEditRotateImg = null;
        java.lang.String themeCheckBoxDisabledColor = null;
        java.lang.String themeViewBgColor = null;
        java.lang.String themeEditSpinnerDropImg = null;
        java.lang.String themeEditToolImg = null;
        java.lang.String themeImageButtonRadius = null;
        java.lang.String themeThemeColor = null;

        // 0x3fffd is the union of every mask below, so a pass with no relevant bits does no reads.
        // Each inner mask pairs 0x20001 (full rebind or theme swap) with the bits of one property
        // group.
        if ((dirtyFlags & 0x3fffdL) != 0) {
                if ((dirtyFlags & 0x20101L) != 0 && theme != null) {
                    // read theme.editSpinnerFrameColor
                    themeEditSpinnerFrameColor = theme.getEditSpinnerFrameColor();
                }
                // The three check-box colors share one read because bindCheckBoxColors takes all
                // three. Example: fieldId 19 leaves dirtyFlags at 0x800, which passes 0x21c01 here
                // but fails 0x21001 below, so the check-box colors are re-bound but the text
                // colors are not.
                if ((dirtyFlags & 0x21c01L) != 0 && theme != null) {
                    // read theme.checkBoxUnCheckedColor
                    themeCheckBoxUnCheckedColor = theme.getCheckBoxUnCheckedColor();
                    // read theme.checkBoxDisabledColor
                    themeCheckBoxDisabledColor = theme.getCheckBoxDisabledColor();
                    // read theme.checkBoxCheckedColor
                    themeCheckBoxCheckedColor = theme.getCheckBoxCheckedColor();
                }
                if ((dirtyFlags & 0x20021L) != 0 && theme != null) {
                    // read theme.barImgLeft
                    themeBarImgLeft = theme.getBarImgLeft();
                }
                if ((dirtyFlags & 0x20201L) != 0 && theme != null) {
                    // read theme.editToolBgColor
                    themeEditToolBgColor = theme.getEditToolBgColor();
                }
                if ((dirtyFlags & 0x20041L) != 0 && theme != null) {
                    // read theme.titleColor
                    themeTitleColor = theme.getTitleColor();
                }
                if ((dirtyFlags & 0x28001L) != 0 && theme != null) {
                    // read theme.editRotateImg
                    themeEditRotateImg = theme.getEditRotateImg();
                }
                if ((dirtyFlags & 0x20009L) != 0 && theme != null) {
                    // read theme.themeColor
                    themeThemeColor = theme.getThemeColor();
                }
                if ((dirtyFlags & 0x26001L) != 0 && theme != null) {
                    // read theme.imageButtonBgColor
                    themeImageButtonBgColor = theme.getImageButtonBgColor();
                    // read theme.imageButtonRadius
                    themeImageButtonRadius = theme.getImageButtonRadius();
                }
                if ((dirtyFlags & 0x30001L) != 0 && theme != null) {
                    // read theme.editToolImg
                    themeEditToolImg = theme.getEditToolImg();
                }
                if ((dirtyFlags & 0x20081L) != 0 && theme != null) {
                    // read theme.editSpinnerDropImg
                    themeEditSpinnerDropImg = theme.getEditSpinnerDropImg();
                }
                if ((dirtyFlags & 0x20005L) != 0 && theme != null) {
                    // read theme.viewBgColor
                    themeViewBgColor = theme.getViewBgColor();
                }
                if ((dirtyFlags & 0x20011L) != 0 && theme != null) {
                    // read theme.barImg
                    themeBarImg = theme.getBarImg();
                }
        }
        // Each adapter block repeats the mask of its read, so an adapter only runs when its value
        // was just read, or was left null because theme is null. themeColor feeds both the
        // viewPager and titleBar backgrounds.
        if ((dirtyFlags & 0x20009L) != 0) {
                BindingAdapters.bindBackgroundColor(this.viewPager, themeThemeColor);
                BindingAdapters.bindBackgroundColor(this.titleBar, themeThemeColor);
        }
        if ((dirtyFlags & 0x21001L) != 0) {
                BindingAdapters.bindTextColor(this.checkBox, themeCheckBoxUnCheckedColor);
                BindingAdapters.bindTextColor(this.checkBox2, themeCheckBoxUnCheckedColor);
                BindingAdapters.bindTextColor(this.checkBox3, themeCheckBoxUnCheckedColor);
                BindingAdapters.bindTextColor(this.checkBox4, themeCheckBoxUnCheckedColor);
        }
        if ((dirtyFlags & 0x21c01L) != 0) {
                BindingAdapters.bindCheckBoxColors(this.checkBox, themeCheckBoxCheckedColor, themeCheckBoxUnCheckedColor, themeCheckBoxDisabledColor);
                BindingAdapters.bindCheckBoxColors(this.checkBox2, themeCheckBoxCheckedColor, themeCheckBoxUnCheckedColor, themeCheckBoxDisabledColor);
                BindingAdapters.bindCheckBoxColors(this.checkBox3, themeCheckBoxCheckedColor, themeCheckBoxUnCheckedColor, themeCheckBoxDisabledColor);
                BindingAdapters.bindCheckBoxColors(this.checkBox4, themeCheckBoxCheckedColor, themeCheckBoxUnCheckedColor, themeCheckBoxDisabledColor);
        }
        if ((dirtyFlags & 0x20021L) != 0) {
                BindingAdapters.bindImage(this.barLeftButton, themeBarImgLeft);
        }
        if ((dirtyFlags & 0x20005L) != 0) {
                BindingAdapters.bindBackgroundColor(this.mboundView0, themeViewBgColor);
        }
        if ((dirtyFlags & 0x20201L) != 0) {
                BindingAdapters.bindBackgroundColor(this.mboundView5, themeEditToolBgColor);
        }
        if ((dirtyFlags & 0x20081L) != 0) {
                BindingAdapters.bindSpinnerDropImage(this.spinner, themeEditSpinnerDropImg);
        }
        if ((dirtyFlags & 0x20101L) != 0) {
                BindingAdapters.bindSpinnerFrameColor(this.spinner, themeEditSpinnerFrameColor);
        }
        if ((dirtyFlags & 0x20041L) != 0) {
                BindingAdapters.bindTextColor(this.titleText, themeTitleColor);
        }
        // titleBar gets themeColor as a background color above and barImg as a background image
        // here. On a full pass both run, with the image adapter called second.
        if ((dirtyFlags & 0x20011L) != 0) {
                BindingAdapters.bindBackgroundImage(this.titleBar, themeBarImg);
        }
        if ((dirtyFlags & 0x28001L) != 0) {
                BindingAdapters.bindImage(this.rotate, themeEditRotateImg);
        }
        if ((dirtyFlags & 0x26001L) != 0) {
                // imageButtonBgColor is passed in both color positions, together with the radius,
                // and rotate and tool receive identical values.
                BindingAdapters.bindButtonBackground(this.rotate, themeImageButtonBgColor, themeImageButtonBgColor, themeImageButtonRadius);
                BindingAdapters.bindButtonBackground(this.tool, themeImageButtonBgColor, themeImageButtonBgColor, themeImageButtonRadius);
        }
        // tool's icon is applied after its background, while rotate's icon is applied before its
        // background.
        if ((dirtyFlags & 0x30001L) != 0) {
                BindingAdapters.bindImage(this.tool, themeEditToolImg);
        }
    }
    // dirty flags: one bit per theme property, 0x20000 forces a full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
