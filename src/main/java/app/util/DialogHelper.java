package app.util;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Window setup for the app's dialogs.
 */
public class DialogHelper {

    /** A dialog window that wraps its content on a transparent background. */
    public static void configureDialog(Dialog dialog) {
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) return;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** A dialog window of width x height (px or a LayoutParams size) with the given dim behind it. */
    public static void setWindowSize(Dialog dialog, int width, int height, float dimAmount) {
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) return;
        window.setLayout(width, height);
        window.setDimAmount(dimAmount);
    }

    /** A shown dialog (the custom cut's spinner popups) 80 % of the screen wide, as high as its content. */
    public static void applyDialogSize(Dialog dialog) {
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) return;
        int width = (int) (dialog.getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** The buttons of a shown AlertDialog in the theme colour (FilmCutActivity's menus). */
    public static void applyTheme(android.app.AlertDialog dialog) {
        int color = ThemeUtils.getThemeColor(dialog.getContext());
        for (int which : new int[]{Dialog.BUTTON_POSITIVE, Dialog.BUTTON_NEGATIVE, Dialog.BUTTON_NEUTRAL}) {
            if (dialog.getButton(which) != null) dialog.getButton(which).setTextColor(color);
        }
    }

    /** The same for an AppCompat AlertDialog (the print screens' printer choosers). */
    public static void applyTheme(androidx.appcompat.app.AlertDialog dialog) {
        int color = ThemeUtils.getThemeColor(dialog.getContext());
        for (int which : new int[]{Dialog.BUTTON_POSITIVE, Dialog.BUTTON_NEGATIVE, Dialog.BUTTON_NEUTRAL}) {
            if (dialog.getButton(which) != null) dialog.getButton(which).setTextColor(color);
        }
    }
}
