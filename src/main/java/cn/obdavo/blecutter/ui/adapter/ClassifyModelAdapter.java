/*
 * Binds model-type rows with a localized name, an arrow mirrored in right-to-left locales and, in
 * speech mode, a 1-based index. Tapping a row opens ClassifyFilmActivity with the displayed name
 * and the item id as a string.
 */
package cn.obdavo.blecutter.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.base.BaseDataBindingAdapter;
import cn.obdavo.blecutter.base.BindingViewHolder;
import cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean;
import cn.obdavo.blecutter.databinding.ItemClassifyModelBinding;
import cn.obdavo.blecutter.test.R;
import cn.obdavo.blecutter.ui.activity.ClassifyFilmActivity;

import app.util.LanguageUtils;
import app.util.SettingsStore;
import app.util.SafeClickListener;

public class ClassifyModelAdapter extends BaseDataBindingAdapter<TypeItemBean, ItemClassifyModelBinding> {


    /**
     * Language and speech settings are read once, at construction, so later changes appear only in
     * a new adapter.
     */
    public String language;
    public boolean speechEnabled;
    public int netSpeechMode;


    public ClassifyModelAdapter() {
        language = LanguageUtils.getLanguage();
        speechEnabled = SettingsStore.getInstance().getBoolean("IS_speech", Boolean.FALSE);
        netSpeechMode = SettingsStore.getInstance().getInt("IS_NET_SPEECH", 0);
    }

    @NonNull
    @Override
    public int getItemLayoutId() {
        return R.layout.item_classify_model;
    }

    @Override
    public int getVariableId() {
        return 99;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<ItemClassifyModelBinding> holder, int position) {
        holder.getBinding().setTheme(MApp.appTheme);
        super.onBindViewHolder(holder, position);
        // The index shows only when speech is enabled and the net speech mode is non-zero;
        // position 0 displays as 1.
        if (speechEnabled && netSpeechMode != 0) {
            holder.getBinding().tvIndex.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().tvIndex.setVisibility(View.GONE);
        }
        holder.getBinding().tvIndex.setText(String.valueOf(position + 1));
    }

    @Override
    public void bindItem(BindingViewHolder<ItemClassifyModelBinding> holder, TypeItemBean typeItemBean) {
        super.bindItem(holder, typeItemBean);
        // The locale is checked on each bind, from the configuration of the row's resources.
        if (TextUtils.getLayoutDirectionFromLocale(holder.itemView.getResources().getConfiguration().locale) == View.LAYOUT_DIRECTION_RTL) {
            // mirror the arrow for right-to-left layouts
            holder.getBinding().ivArrow.setScaleX(-1);
        }
        holder.itemView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // The name passed is the text set on tvName below, read when the tap happens.
                ClassifyFilmActivity.start(v.getContext(),
                        holder.getBinding().tvName.getText().toString(), typeItemBean.getId() + "");
            }
        });
        String languageOption = LanguageUtils.getTypeItemName(language, typeItemBean);
        holder.getBinding().tvName.setText(languageOption);
    }

}
