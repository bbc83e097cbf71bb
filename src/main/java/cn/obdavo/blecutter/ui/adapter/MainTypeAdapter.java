/*
 * Shows the main category grid: each tile gets a localized title and an icon, and a tap opens the
 * matching screen. A tap is refused while the ID_abnormal setting is on, opens the custom cut
 * screen for the Custom entry, and otherwise opens the brand list, behind a password dialog when
 * the category is locked. Icons come from a local file when one exists, else from the bean's icon
 * value; a failed load of a local file deletes it and clears the stored icon for that category.
 */
package cn.obdavo.blecutter.ui.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.base.BaseDataBindingAdapter;
import cn.obdavo.blecutter.base.BindingViewHolder;
import cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean;
import cn.obdavo.blecutter.databinding.ItemMainTypeBinding;
import cn.obdavo.blecutter.test.R;
import cn.obdavo.blecutter.ui.activity.ClassifyBrandActivity;
import cn.obdavo.blecutter.ui.activity.CustomCutActivity;
import cn.obdavo.blecutter.ui.dialog.InputDialog;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import app.util.LanguageUtils;
import app.util.SettingsStore;
import app.util.SafeClickListener;

import config.AppPaths;

import imageloader.ImageLoader;

import db.ConfigCleaner;

import java.lang.ref.WeakReference;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

//用于bindingview
public class MainTypeAdapter extends BaseDataBindingAdapter<TypeItemBean, ItemMainTypeBinding> {

    /**
     * Captured once at construction; titles use this value even if the language changes later.
     */
    public String language = LanguageUtils.getLanguage();
    public FragmentActivity activity;
    /**
     * Held weakly so the adapter does not keep a closed dialog alive; the dialog is reused while
     * it still exists.
     */
    public WeakReference<InputDialog> dialogRef;

    public MainTypeAdapter(FragmentActivity a) {
        this.activity = a;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<ItemMainTypeBinding> holder, int position) {
        holder.getBinding().setAppTheme(MApp.appTheme);
        super.onBindViewHolder(holder, position);
    }

    @Override
    public void bindItem(BindingViewHolder<ItemMainTypeBinding> holder, final TypeItemBean bean) {
        super.bindItem(holder, bean);

        holder.itemView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // The default is TRUE, so a missing setting counts as abnormal and blocks every
                // tap.
                if (SettingsStore.getInstance().getBoolean("ID_abnormal", Boolean.TRUE)) {
                    ToastUtils.showLong(v.getContext().getString(R.string.log_main_device_disabled));
                    return;
                }

                if ("Custom".equals(bean.getNameEn())) {
                    CustomCutActivity.start(v.getContext());
                    return;
                }

                // 判断权限
                if (bean.getIsLock() == 1) {
                    // A live dialog from an earlier tap is dismissed and reused with a new
                    // listener and text, rather than a second one being stacked.
                    InputDialog dialog = null != dialogRef ? dialogRef.get() : null;
                    if (null != dialog) {
                        dialog.dismiss();
                    } else {
                        dialog = new InputDialog();
                        dialogRef = new WeakReference<>(dialog);
                    }
                    dialog.setListener(input -> {

                        // The input must equal the bean's password exactly; on a match the current
                        // dialog is dismissed before the brand screen opens with the tile's shown
                        // title and the id as a string.
                        if (input.equals(bean.getPassword())) {
                            dialogRef.get().dismiss();

                            String title = holder.getBinding().titleText.getText().toString();
                            ClassifyBrandActivity.start(v.getContext(), title, bean.getId() + "");
                        } else {
                            ToastUtils.showShort(R.string.log_pass_err);
                        }

                    });
                    dialog.setText(activity.getString(R.string.dlg_classify_auth));
                    dialog.show(activity.getSupportFragmentManager(), "input");
                } else {
                    String title = holder.getBinding().titleText.getText().toString();
                    ClassifyBrandActivity.start(v.getContext(), title, bean.getId() + "");
                }
            }
        });

        String path = bean.getIconCnPath();
        if (!TextUtils.isEmpty(path)) {
            String pathName;
            // A path containing '/' is used as is; a bare name such as "b.png" resolves to baseDir
            // + "png/b.png".
            if (path.indexOf('/') != -1) {
                pathName = path;
            } else {
                String zipFileName = FileUtils.getFileName(path);
                String zipFileExtension = FileUtils.getFileExtension(path);
                pathName = AppPaths.baseDir + zipFileExtension + "/" + zipFileName;
            }

            // If the resolved file is missing, the bean's icon value is loaded instead.
            if (!FileUtils.isFileExists(pathName)) {
                pathName = bean.getIconCn();
            }
            path = pathName;
        } else {
            path = bean.getIconCn();
        }

        // Copied into a variable that is never reassigned so the listener below can use it, since
        // path itself is reassigned above.
        String iconPath = path;
        ImageLoader.loadWithListener(MApp.getInstance(), path, holder.getBinding().iconImage,
                new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e,
                                     Object model, Target<Drawable> target, boolean isFirstResource) {
                        // 如果图片加载失败，则删除本地数据
                        if (!TextUtils.isEmpty(iconPath) && iconPath.startsWith("/")) {
                            FileUtils.delete(iconPath);
                            if (ScreenUtils.isPortrait())
                                ConfigCleaner.resetPortraitIcon(bean.getId(), "", 0);
                            else
                                ConfigCleaner.resetLandscapeIcon(bean.getId(), "", 0);
                        }
                        // Returning false lets Glide carry on with its usual failure handling for
                        // the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource,
                                     Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                });

        holder.getBinding().titleText.setText(LanguageUtils.getTypeItemName(language, bean));

        // The Custom entry's title is replaced with the fixed custom-cut string after the
        // localized name is set.
        if ("Custom".equals(bean.getNameEn()))
            holder.getBinding().titleText.setText(R.string.u_custom_cut_title);
    }

    @NonNull
    @Override
    public int getItemLayoutId() {
        return R.layout.item_main_type;
    }

    @Override
    public int getVariableId() {
        return 99;
    }
}
