/*
 * Holds final references to the image editor's views and two bindable variables, the view model
 * and the theme. A subclass passes the local field count and every view to the constructor, which
 * hands the count to ViewDataBinding and stores each view once. Three extra fields point at views
 * already held under other names, so both names always reach the same widget.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;
import cn.obdavo.blecutter.imageeditlibrary.editimage.view.CustomViewPager;
import cn.obdavo.blecutter.imageeditlibrary.editimage.view.StickerView;
import cn.obdavo.blecutter.imageeditlibrary.editimage.view.UserSelView;
import cn.obdavo.blecutter.imageeditlibrary.editimage.view.imagezoom.ImageViewTouch;

/**
 * Views of the image editor: title bar, printer spinner, image layers, option check boxes and the
 * bottom panel pager. gapNarrow and gapWide are the spacers above and below the print area, which
 * EditImageActivity sizes for the 100x175 paper; gapDefault is shown for the other papers.
 */
public abstract class LayoutActivityImageEditBinding extends ViewDataBinding {
    @NonNull
    public final CustomViewPager viewPager;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final CheckBox checkBox2;
    @NonNull
    public final CheckBox checkBox3;
    @NonNull
    public final CheckBox checkBox4;
    @NonNull
    public final LinearLayout iamgeLayoutBk;
    @NonNull
    public final ImageButton barLeftButton;
    @NonNull
    public final ImageView imageBg;
    @NonNull
    public final ImageView gapWide;
    @NonNull
    public final ImageView ivContentBk;
    @NonNull
    public final ImageView gapDefault;
    @NonNull
    public final ImageView gapNarrow;
    @NonNull
    public final ImageViewTouch mainImage;
    @NonNull
    public final AppCompatSpinner spinner;
    @NonNull
    public final StickerView stickerPanel;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout tvCheckSize;
    @NonNull
    public final LinearLayout titleBar;
    @NonNull
    public final ImageButton rotate;
    @NonNull
    public final ImageButton tool;
    @NonNull
    public final UserSelView userPanel;
    /** EditImageActivity's names for titleText, spinner and barLeftButton (the same views). */
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final AppCompatSpinner spinnerPrinter;
    @NonNull
    public final ImageButton btnBack;

    @Bindable
    public SharedDataViewModel mViewModel;

    /**
     * Like mViewModel, this is only declared here; nothing in this class reads or assigns the
     * theme.
     */
    @Bindable
    public AppThemeBean mTheme;

    public LayoutActivityImageEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomViewPager viewPager
        , CheckBox checkBox
        , CheckBox checkBox2
        , CheckBox checkBox3
        , CheckBox checkBox4
        , LinearLayout iamgeLayoutBk
        , ImageButton barLeftButton
        , ImageView imageBg
        , ImageView gapWide
        , ImageView ivContentBk
        , ImageView gapDefault
        , ImageView gapNarrow
        , ImageViewTouch mainImage
        , AppCompatSpinner spinner
        , StickerView stickerPanel
        , TextView titleText
        , LinearLayout tvCheckSize
        , LinearLayout titleBar
        , ImageButton rotate
        , ImageButton tool
        , UserSelView userPanel
        ) {
        // The base class must be set up before any field is stored; _localFieldCount tells it how
        // many observed fields the subclass will register.
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
        this.checkBox = checkBox;
        this.checkBox2 = checkBox2;
        this.checkBox3 = checkBox3;
        this.checkBox4 = checkBox4;
        this.iamgeLayoutBk = iamgeLayoutBk;
        this.barLeftButton = barLeftButton;
        this.imageBg = imageBg;
        this.gapWide = gapWide;
        this.ivContentBk = ivContentBk;
        this.gapDefault = gapDefault;
        this.gapNarrow = gapNarrow;
        this.mainImage = mainImage;
        this.spinner = spinner;
        this.stickerPanel = stickerPanel;
        this.titleText = titleText;
        this.tvCheckSize = tvCheckSize;
        this.titleBar = titleBar;
        this.rotate = rotate;
        this.tool = tool;
        this.userPanel = userPanel;
        // These three assignments reuse arguments that were stored just above rather than new
        // views. A change made through tvTitle is a change to titleText, and the same holds for
        // spinnerPrinter with spinner and btnBack with barLeftButton.
        this.tvTitle = titleText;
        this.spinnerPrinter = spinner;
        this.btnBack = barLeftButton;
    }
}
