/*
 * Drops clicks that arrive within 500 ms of the last accepted click and passes the rest to
 * onSafeClick. lastClickTime is static, so every listener shares one window.
 */
package app.util;

import android.view.View;

import cn.obdavo.blecutter.MApp;

public abstract class SafeClickListener implements View.OnClickListener {

    public static long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        // Runs for every click, including those that are then dropped.
        MApp.getInstance().refreshFloat();
        long currentTime = System.currentTimeMillis();
        // 设定间隔时间为500毫秒
        if (currentTime - lastClickTime >= 500) {
            lastClickTime = currentTime;
            onSafeClick(v);
        }
    }

    public abstract void onSafeClick(View v);
}
