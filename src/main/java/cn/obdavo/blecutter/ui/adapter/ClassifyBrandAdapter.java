/*
 * Binds brand-type rows that show an icon, a localized name and, in speech mode, a 1-based
 * position number. Tapping a row opens ClassifyModelActivity with the displayed name and the item
 * id as a string. Rows whose isLock equals 1 first ask for a password through a reused
 * InputDialog.
 */
package cn.obdavo.blecutter.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.base.BaseDataBindingAdapter;
import cn.obdavo.blecutter.base.BindingViewHolder;
import cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean;
import cn.obdavo.blecutter.databinding.ItemClassifyBrandBinding;
import cn.obdavo.blecutter.test.R;
import cn.obdavo.blecutter.ui.activity.ClassifyModelActivity;
import cn.obdavo.blecutter.ui.dialog.InputDialog;

import com.blankj.utilcode.util.ToastUtils;

import app.util.LanguageUtils;
import app.util.SettingsStore;
import app.util.SafeClickListener;

import imageloader.ImageLoader;

import java.lang.ref.WeakReference;

public class ClassifyBrandAdapter extends BaseDataBindingAdapter<TypeItemBean, ItemClassifyBrandBinding> {


    /**
     * Language and speech settings are read once, when the adapter is built, so later setting
     * changes appear only in a new adapter.
     */
    public String language;
    public boolean speechEnabled;
    public int netSpeechMode;
    /**
     * The weak reference lets one InputDialog be reused across taps without the adapter keeping it
     * alive.
     */
    public WeakReference<InputDialog> inputDialogRef;
    public FragmentActivity activity;

    public ClassifyBrandAdapter(FragmentActivity activity) {
        language = LanguageUtils.getLanguage();
        speechEnabled = SettingsStore.getInstance().getBoolean("IS_speech", Boolean.FALSE);
        netSpeechMode = SettingsStore.getInstance().getInt("IS_NET_SPEECH", 0);
        this.activity = activity;
    }

    @NonNull
    @Override
    public int getItemLayoutId() {
        return R.layout.item_classify_brand;
    }

    @Override
    public int getVariableId() {
        return 99;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<ItemClassifyBrandBinding> holder, int position) {
        // The theme is set before the base class binds the row.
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
    public void bindItem(BindingViewHolder<ItemClassifyBrandBinding> holder, TypeItemBean typeItemBean) {
        super.bindItem(holder, typeItemBean);
        holder.itemView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (typeItemBean.getIsLock() == 1) {
                    // A dialog that is still reachable is dismissed, then given this row's
                    // listener and shown again, so only one is open at a time.
                    InputDialog dialog = inputDialogRef != null ? inputDialogRef.get() : null;
                    if (dialog == null) {
                        dialog = new InputDialog();
                        inputDialogRef = new WeakReference<>(dialog);
                    } else {
                        dialog.dismiss();
                    }
                    dialog.setListener(input -> {
                        // A matching password dismisses the dialog held by the reference and opens
                        // the model list. A mismatch keeps the dialog open and shows an error
                        // toast.
                        if (input.equals(typeItemBean.getPassword())) {
                            inputDialogRef.get().dismiss();
                            // The name is read from tvName at tap time, which is the localized
                            // text set at the end of bindItem.
                            ClassifyModelActivity.start(v.getContext(), holder.getBinding().tvName.getText().toString(), typeItemBean.getId() + "");
                        } else {
                            ToastUtils.showShort(R.string.log_pass_err);
                        }
                    });
                    dialog.setText(activity.getString(R.string.dlg_classify_auth));
                    dialog.show(activity.getSupportFragmentManager(), "input");
                } else {
                    ClassifyModelActivity.start(v.getContext(), holder.getBinding().tvName.getText().toString(), typeItemBean.getId() + "");
                }
            }
        });

        ImageLoader.loadHighPriority(holder.itemView.getContext(), typeItemBean.getIconCn(), holder.getBinding().ivIcon);

        String languageOption = LanguageUtils.getTypeItemName(language, typeItemBean);
        holder.getBinding().tvName.setText(languageOption);
    }
}
