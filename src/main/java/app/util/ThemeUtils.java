/*
 * Applies colours and images from the app-wide MApp.appTheme to check boxes and image buttons,
 * falling back to resource defaults or leaving views unchanged when no theme is loaded. It also
 * measures a view's natural size and frees bitmap memory. The styling is done by BindingAdapters,
 * using values read from the theme.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.test.R;

import binding.BindingAdapters;

/**
 * app主题工具类
 *
 */
public class ThemeUtils {
    /**
     * 设置 checkBox 的主题
     *
     * @param checkBox
     */
    public static void applyCheckBoxTheme(Context context, CheckBox checkBox) {
        if (MApp.appTheme != null) {
            // The text takes the unchecked colour, the same value used for the unchecked box. With
            // no theme loaded, the check box is left as it is.
            BindingAdapters.setCheckBoxColors(checkBox,
                    MApp.appTheme.getCheckBoxCheckedColor(),
                    MApp.appTheme.getCheckBoxUnCheckedColor(),
                    MApp.appTheme.getCheckBoxDisabledColor());//checkbox颜色
            BindingAdapters.setCheckBoxTextColor(checkBox,
                    MApp.appTheme.getCheckBoxUnCheckedColor());
        }

    }

    /**
     * 获取应用程序的主题颜色
     *
     * @return 主题颜色值，如果未自定义主题颜色，则返回默认颜色值
     */
    public static int getThemeColor(Context context) {
        // Starts from the R.color.theme resource and replaces it only when the theme has a
        // non-empty colour string. A value such as "#FF0000" parses to opaque red, while a string
        // Color.parseColor cannot read throws IllegalArgumentException.
        int themeColor = context.getResources().getColor(R.color.theme);
        AppThemeBean theme = MApp.appTheme;
        if (theme != null) {
            String customColor = theme.getThemeColor();
            //判断是否自定义过颜色
            if (!TextUtils.isEmpty(customColor)) {
                themeColor = Color.parseColor(customColor);
            }
        }

        return themeColor;
    }


    public static int measureHeight(View view) {
        // Both dimensions are UNSPECIFIED, so the view reports the size it wants with no parent
        // limit. The call overwrites the view's measured size until its next layout pass.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    public static int measureWidth(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredWidth();
    }


    /**
     * 给按钮设置主题样式
     *
     * @param btn              待设置的按钮对象
     * @param defaultDrawable  默认的背景样式
     */
    public static void applyImageButtonTheme(ImageButton btn, Drawable defaultDrawable) {
        //判断是否使用自定义主题
        boolean isCustom = MApp.appTheme != null && !TextUtils.isEmpty(MApp.appTheme.getImageButtonBgColor());

        // Custom styling needs both a loaded theme and a non-empty background colour. Otherwise
        // the default drawable is set, and a null default leaves the current background.
        if (isCustom) {
            BindingAdapters.setButtonBackground(btn,
                    MApp.appTheme.getImageButtonBgColor(),
                    MApp.appTheme.getImageButtonBgPressedColor(),
                    MApp.appTheme.getImageButtonRadius());
        } else {
            if (defaultDrawable != null) {
                btn.setBackground(defaultDrawable);
            }
        }
    }

    /**
     * 给（+）按钮设置主题样式
     *
     * @param btn
     */
    public static void applyAddButtonTheme(ImageButton btn) {
        //使用自定义主题
        if (MApp.appTheme != null) {
            // Unlike applyImageButtonTheme, this and applySubtractButtonTheme apply the theme
            // whenever it is loaded, even if its background colour is empty.
            BindingAdapters.setButtonBackground(btn,
                    MApp.appTheme.getImageButtonBgColor(),
                    MApp.appTheme.getImageButtonBgPressedColor(),
                    MApp.appTheme.getImageButtonRadius());

            BindingAdapters.setButtonImage(btn, MApp.appTheme.getConfigAddImg());
        }
    }

    /**
     * 给（-）按钮设置主题样式
     *
     * @param btn
     */
    public static void applySubtractButtonTheme(ImageButton btn) {

        //使用自定义主题
        if (MApp.appTheme != null) {
            BindingAdapters.setButtonBackground(btn,
                    MApp.appTheme.getImageButtonBgColor(),
                    MApp.appTheme.getImageButtonBgPressedColor(),
                    MApp.appTheme.getImageButtonRadius());

            BindingAdapters.setButtonImage(btn, MApp.appTheme.getConfigSubtractImg());
        }
    }

    public static void recycleBitmap(Bitmap bitmap) {
        // A recycled bitmap cannot be drawn again, so a view still holding it needs another image
        // first. Null or already recycled bitmaps are skipped.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle(); // 消除bitmap的图片数据占用的内存
        }
    }

    public static void recycleDrawable(BitmapDrawable drawable) {
        if (drawable != null) {
            recycleBitmap(drawable.getBitmap());
        }
    }

    public static void recycleImageView(ImageView imageView) {
        // Only a BitmapDrawable is recycled. Other drawable types and a null view are ignored, and
        // the view keeps its drawable.
        if (imageView != null && imageView.getDrawable() instanceof BitmapDrawable) {
            recycleDrawable((BitmapDrawable) imageView.getDrawable());
        }
    }
}
