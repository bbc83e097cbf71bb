package util;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;

import cn.obdavo.blecutter.data.bean.AdBean;
import cn.obdavo.blecutter.ui.activity.setting.RechargeActivity;
import cn.obdavo.blecutter.ui.activity.setting.SpeechRechargeActivity;

/**
 * Where a tapped ad leads, by its routerType. An ad carries no link of its own, so it can only
 * lead to one of the app's screens: "1" the cut-credit recharge, "2" the voice-credit recharge
 * (the screens that sell something). "0", an empty or any other type leads nowhere. The numbers
 * are not stated anywhere in the code; they are this class's reading.
 */
public class AdClickHandler {
    private static final AdClickHandler instance = new AdClickHandler();

    public static AdClickHandler getInstance() {
        return instance;
    }

    public void handle(Activity activity, AdBean ad) {
        String type = ad == null ? null : ad.getRouterType();
        if (TextUtils.isEmpty(type)) return;
        switch (type.trim()) {
            case "1":
                RechargeActivity.start(activity);
                break;
            case "2":
                SpeechRechargeActivity.start(activity);
                break;
            default:
                LogUtils.d("ad without a destination: routerType " + type);
                break;
        }
    }
}
