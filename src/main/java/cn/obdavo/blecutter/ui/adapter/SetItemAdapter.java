/*
 * Lists settings entries and opens the screen that matches each entry's type code when tapped.
 * Each row gets the app theme, and its trailing arrow is mirrored under right-to-left locales. The
 * machine configuration entry needs a connected device session; without one, it asks for the
 * connection dialog through an event. Types 2 and 4 call empty hooks that a subclass can override.
 */
package cn.obdavo.blecutter.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import org.greenrobot.eventbus.EventBus;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.base.BaseDataBindingAdapter;
import cn.obdavo.blecutter.base.BindingViewHolder;
import cn.obdavo.blecutter.data.bean.SetBean;
import cn.obdavo.blecutter.data.bean.event.MessageEvent;
import cn.obdavo.blecutter.databinding.ItemSetBinding;
import cn.obdavo.blecutter.test.R;
import cn.obdavo.blecutter.ui.activity.setting.DataUpdateActivity;
import cn.obdavo.blecutter.ui.activity.setting.FactoryTestActivity;
import cn.obdavo.blecutter.ui.activity.setting.FeedbackActivity;
import cn.obdavo.blecutter.ui.activity.setting.MachineConfigActivity;
import cn.obdavo.blecutter.ui.activity.setting.RechargeActivity;
import cn.obdavo.blecutter.ui.activity.setting.RestartShutdownActivity;
import cn.obdavo.blecutter.ui.activity.setting.SpeechRechargeActivity;
import cn.obdavo.blecutter.ui.activity.setting.StatisticsActivity;
import cn.obdavo.blecutter.ui.activity.setting.SystemInfoActivity;
import cn.obdavo.blecutter.ui.activity.setting.UserInfoActivity;

import java.util.Locale;

/**
 * DESCRIPTION :个人中心列表适配器
 */
public class SetItemAdapter extends BaseDataBindingAdapter<SetBean, ItemSetBinding> {

    @NonNull
    @Override
    public int getItemLayoutId() {
        return R.layout.item_set;
    }

    // data binding variable id
    @Override
    public int getVariableId() {
        return 141;
    }

    @Override
    public void bindItem(BindingViewHolder<ItemSetBinding> holder, SetBean item) {
        super.bindItem(holder, item);
        //如果是阿拉伯语就把 >  翻转一下
        Locale systemLocale = holder.itemView.getResources().getConfiguration().locale;
        int directionality = TextUtils.getLayoutDirectionFromLocale(systemLocale);
        if (directionality == View.LAYOUT_DIRECTION_RTL) {
            holder.getBinding().rightImage.setScaleX(-1);

        }
        holder.getBinding().setAppTheme(MApp.appTheme);
        holder.itemView.setOnClickListener(v -> {
            // The type code alone picks the destination; codes outside 0 to 11 do nothing.
            switch (item.getType()) {

                case 0:
                   RechargeActivity.start(v.getContext() );
                    break;
                case 1:
                    // Without a connected session no screen opens; the posted event is left to
                    // whichever EventBus subscriber handles "BLE_DIALOG_SHOW".
                    if (MApp.sessionHelper.connected){
                        MachineConfigActivity.start(v.getContext());
                    }else {
                        EventBus.getDefault().post(new MessageEvent<>("BLE_DIALOG_SHOW"));
                    }

                    break;
                case 2:
                    onType2Clicked();
                    break;
                case 3:
                    SystemInfoActivity.start(v.getContext());
                    break;
                case 4:
                    onType4Clicked();
                    break;
                case 5:
                    RestartShutdownActivity.start(v.getContext()  );
                    break;
                case 6:
                    DataUpdateActivity.start4(v.getContext() );
                    break;
                case 7:
                    StatisticsActivity.start(v.getContext() );
                    break;
                case 8:
                    // The feedback title is passed as a fixed Chinese string, whatever the current
                    // language.
                    FeedbackActivity.start(v.getContext(), "意见反馈"  );
                    break;
                case 9:
                    UserInfoActivity.launch(v.getContext() );
                    break;
                case 10:
                    FactoryTestActivity.launch(v.getContext() );
                    break;
                case 11:
                    SpeechRechargeActivity.start(v.getContext() );
                    break;
                default:
                    break;
            }
        });

    }

    /**
     * Hook for type 2; it is empty here, so without an override the tap has no effect.
     */
    public void onType2Clicked() {
        
    }
    
    /**
     * Hook for type 4; it is empty here, so without an override the tap has no effect.
     */
    public void onType4Clicked() {
        
    }
}
