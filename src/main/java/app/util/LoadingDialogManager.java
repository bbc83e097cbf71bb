/*
 * Keeps one shared manager that shows a modal loading popup and later closes it. Both show methods
 * build a popup that ignores outside touches and store it in loadingPopup. dismiss closes whatever
 * that field holds and clears it, so a second dismiss does nothing.
 */
package app.util;

import android.content.Context;

import cn.obdavo.blecutter.test.R;

import com.lxj.xpopup.impl.LoadingPopupView;

import com.lxj.xpopup.XPopup;

/**
 * 加载弹窗（等待提示）管理类
 *
 */
public class LoadingDialogManager {

    // 单例模式
    public static LoadingDialogManager instance;
    public LoadingPopupView loadingPopup;

    public static synchronized LoadingDialogManager getInstance() {
        if (instance == null) {
            instance = new LoadingDialogManager();
        }
        return instance;
    }

    public void dismiss() {
        if (loadingPopup != null) {
            loadingPopup.dismiss();
            loadingPopup = null;
        }
    }

    /**
     * A popup stored earlier is replaced here without being dismissed, so dismiss reaches only the
     * most recently shown one.
     */
    public void show(Context context, String msg) {
        loadingPopup = new XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .isDarkTheme(true)
                .asLoading(msg)
                .show();
    }


    public void showWaitingMessage(Context context, boolean isDark) {

        loadingPopup = new XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .isDarkTheme(isDark)
                .asLoading(context.getString(R.string.g_msg_wait))
                .show();
    }

}
