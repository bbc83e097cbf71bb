package util;

import android.graphics.Color;
import android.text.TextUtils;

import com.luck.picture.lib.style.PictureParameterStyle;

import cn.obdavo.blecutter.MApp;

/** The gallery picker's look: PictureSelector's default style with the app theme's colour on its bars. */
public class PictureStyles {
    public static PictureParameterStyle create() {
        PictureParameterStyle style = PictureParameterStyle.ofDefaultStyle();
        if (MApp.appTheme != null && !TextUtils.isEmpty(MApp.appTheme.getThemeColor())) {
            try {
                int color = Color.parseColor(MApp.appTheme.getThemeColor());
                style.pictureStatusBarColor = color;
                style.pictureTitleBarBackgroundColor = color;
            } catch (IllegalArgumentException ignored) {
                // A malformed theme colour keeps the default bars.
            }
        }
        return style;
    }
}
