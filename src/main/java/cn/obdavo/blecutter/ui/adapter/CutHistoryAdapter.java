/*
 * Binds saved cut-history entries into rows that show an icon and a localized part name, and opens
 * the cutting screen for that part on tap. A tap first checks the link to the device: when there
 * is neither a connected session nor enabled notifications, it posts a BLE_DIALOG_SHOW event
 * instead of navigating.
 */
package cn.obdavo.blecutter.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import org.greenrobot.eventbus.EventBus;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.base.BaseDataBindingAdapter;
import cn.obdavo.blecutter.base.BindingViewHolder;
import cn.obdavo.blecutter.data.bean.dbBean.PartListBean;
import cn.obdavo.blecutter.data.bean.event.MessageEvent;
import cn.obdavo.blecutter.databinding.ItemBannerHistoryFilmBinding;
import cn.obdavo.blecutter.test.R;
import cn.obdavo.blecutter.ui.activity.FilmCutActivity;

import app.util.LanguageUtils;
import app.util.SafeClickListener;

import bluetooth.BluetoothController;

import imageloader.ImageLoader;

public class CutHistoryAdapter extends BaseDataBindingAdapter<PartListBean, ItemBannerHistoryFilmBinding> {

    /**
     * Read once when the adapter is created, so later language changes are not picked up by this
     * instance.
     */
    public String language = LanguageUtils.getLanguage();

    @Override
    public void bindItem(BindingViewHolder<ItemBannerHistoryFilmBinding> holder, final PartListBean bean) {
        super.bindItem(holder, bean);
        holder.itemView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Navigation goes ahead if either the session reports connected or notifications
                // are enabled; only when both are off does the tap post the dialog event and stop.
                if (!MApp.sessionHelper.connected
                        && !BluetoothController.getInstance().isNotificationEnabled()
                ) {
                    EventBus.getDefault().post(new MessageEvent<>("BLE_DIALOG_SHOW"));
                    return;
                }
                // 界面跳转
                FilmCutActivity.start(v.getContext(), bean.getPartno(),bean.getPltCode(),bean.getPltVersion());
            }
        });

        ImageLoader.loadSvg(holder.itemView.getContext(), bean.getDetailIcon(), holder.getBinding().ivAttfile);

        holder.getBinding().tvPartna.setText(LanguageUtils.getPartName(language, bean));
    }

    @NonNull
    @Override
    public int getItemLayoutId() {
        return R.layout.item_banner_history_film;
    }

    @Override
    public int getVariableId() {
        return 99;
    }
}
