/*
 * Binds part rows for film cutting: a preview image, a localized name, a code-version label and,
 * in speech mode, a 1-based index. Tapping a row opens FilmCutActivity with the part number, code
 * and version; without a connection it instead posts an event asking for the Bluetooth dialog. A
 * PNG in the prCustom folder takes precedence over the row's SVG icon and marks the row as custom.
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
import cn.obdavo.blecutter.databinding.ItemClassifyFilmBinding;
import cn.obdavo.blecutter.test.R;
import cn.obdavo.blecutter.ui.activity.FilmCutActivity;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;

import app.util.LanguageUtils;
import app.util.SettingsStore;
import app.util.SafeClickListener;

import bluetooth.BluetoothController;

import config.AppPaths;

import imageloader.ImageLoader;

public class ClassifyFilmAdapter extends BaseDataBindingAdapter<PartListBean, ItemClassifyFilmBinding> {


    /**
     * These settings are read once, at construction, so changes show only in a new adapter.
     */
    public String language;
    public boolean speechEnabled;
    public int netSpeechMode;

    public ClassifyFilmAdapter() {
        language = LanguageUtils.getLanguage();
        speechEnabled = SettingsStore.getInstance().getBoolean("IS_speech", Boolean.FALSE);
        netSpeechMode = SettingsStore.getInstance().getInt("IS_NET_SPEECH", 0);
    }

    @NonNull
    @Override
    public int getItemLayoutId() {
        return R.layout.item_classify_film;
    }

    @Override
    public int getVariableId() {
        return 99;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<ItemClassifyFilmBinding> holder, int position) {
        holder.getBinding().setTheme(MApp.appTheme);
        // Paper type "8" is bound for every row before the base binding runs.
        holder.getBinding().setPaperType("8");
        super.onBindViewHolder(holder, position);
        if (speechEnabled && netSpeechMode != 0) {
            holder.getBinding().tvIndex.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().tvIndex.setVisibility(View.GONE);
        }
        holder.getBinding().tvIndex.setText(String.valueOf(position + 1));
    }


    @Override
    public void bindItem(BindingViewHolder<ItemClassifyFilmBinding> holder, PartListBean partListBean) {
        super.bindItem(holder, partListBean);
        holder.getBinding().layoutItem.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // The tap is blocked only when the session is not connected and BLE notifications
                // are not enabled; either one being true lets it through.
                if (!MApp.sessionHelper.connected && !BluetoothController.getInstance().isNotificationEnabled()) {
                    EventBus.getDefault().post(new MessageEvent<>("BLE_DIALOG_SHOW"));
                } else {
                    LogUtils.d("点击产品列表单项：" + partListBean.getPartno() + "：" + partListBean.getPltCode() + "-" + partListBean.getPltVersion());
                    FilmCutActivity.start(v.getContext(), partListBean.getPartno(), partListBean.getPltCode(), partListBean.getPltVersion());
                }
            }
        });

        // The custom image name comes from the part's file path without its extension. For
        // example, a file path ending in door.plt looks for prCustom/door.png under basePath.
        String fileNameNoExtension = FileUtils.getFileNameNoExtension(partListBean.getFilePath());

        String pngPath = AppPaths.basePath + "prCustom/" + fileNameNoExtension + ".png";
        // Both branches set the image and the tag visibility, because recycled rows carry over the
        // previous item's state.
        if (FileUtils.isFileExists(pngPath)) {
            ImageLoader.loadImage(MApp.getInstance(), pngPath, holder.getBinding().ivImage);
            holder.getBinding().ivCustomTag.setVisibility(View.VISIBLE);
        } else {
            ImageLoader.loadSvg(MApp.getInstance(), partListBean.getDetailIcon(), holder.getBinding().ivImage);
            holder.getBinding().ivCustomTag.setVisibility(View.GONE);
        }

        holder.getBinding().tvName.setText(LanguageUtils.getPartName(language, partListBean));

        String pltCode = partListBean.getPltCode();
        LogUtils.d("pltCode：" + pltCode);
        String pltVersion = partListBean.getPltVersion();
        LogUtils.d("pltVersion：" + pltVersion);

        try {
            // The label reads "code-version" only when both parts are non-empty; for example, code
            // A12 and version 3 give A12-3. Otherwise it is cleared, so a recycled row shows no
            // stale code.
            if (pltCode != null && !pltCode.isEmpty() && pltVersion != null && !pltVersion.isEmpty()) {
                String dataCode = pltCode + "-" + pltVersion;
                LogUtils.d("dataCode[" + partListBean.getId() + "]：" + dataCode);
                holder.getBinding().tvDataCode.setText(dataCode);
            } else {
                holder.getBinding().tvDataCode.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
