/*
 * Binds a grid of type items to data-binding rows, each showing a localized title and an icon. A
 * tap opens one of three things: the custom-cut screen, a brand list, or a password dialog that
 * guards locked items. The icon path is resolved from the item before loading. If a local icon
 * file fails to load, it is deleted and the cache for the current orientation is cleared, so the
 * next bind falls back to the item's other icon value. The language is read once at construction,
 * and rows share one input dialog through a weak reference.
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
import cn.obdavo.blecutter.databinding.ItemMainTypeGridBinding;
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
import app.util.SafeClickListener;
import app.util.SettingsStore;

import config.AppPaths;

import imageloader.ImageLoader;

import db.ConfigCleaner;

import java.lang.ref.WeakReference;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

public class MainTypeGridAdapter extends BaseDataBindingAdapter<TypeItemBean, ItemMainTypeGridBinding> {

    /**
     * Captured in the constructor and reused for every title, so a language change only shows in a
     * new adapter.
     */
    public String language;
    public FragmentActivity activity;
    /**
     * Weak so the adapter does not keep a dialog alive; once it is collected, the next locked tap
     * creates a fresh one.
     */
    public WeakReference<InputDialog> dialog;

    public MainTypeGridAdapter(FragmentActivity activity) {
        this.activity = activity;
        language = LanguageUtils.getLanguage();
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<ItemMainTypeGridBinding> holder, int position) {
        // The theme is pushed into the binding before delegating to the base bind.
        holder.getBinding().setAppTheme(MApp.appTheme);
        super.onBindViewHolder(holder, position);
    }

    @NonNull
    @Override
    public int getItemLayoutId() {
        return R.layout.item_main_type_grid;
    }

    // data binding variable id
    @Override
    public int getVariableId() {
        return 99;
    }

    @Override
    public void bindItem(BindingViewHolder<ItemMainTypeGridBinding> holder, final TypeItemBean bean) {
        super.bindItem(holder, bean);
        //单个图片选择事件
        holder.itemView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // The flag defaults to true, so when it was never stored every tap only shows the
                // disabled toast.
                if (SettingsStore.getInstance().getBoolean("ID_abnormal", true)) {
                    ToastUtils.showLong(view.getContext().getString(R.string.log_main_device_disabled));
                    return;
                }
                if ("Custom".equals(bean.getNameEn())) {
                    CustomCutActivity.start(view.getContext());
                } else {
                    if (bean.getIsLock() != 1) {
                        // The title passed on is read back from the row's text view, so it is the
                        // localized or custom-cut label set at the end of bindItem.
                        ClassifyBrandActivity.start(view.getContext(), holder.getBinding().titleText.getText().toString(), "" + bean.getId());
                    } else {
                        InputDialog current = dialog != null ? dialog.get() : null;
                        // A dialog still held from an earlier tap is dismissed here and shown
                        // again below with a new listener, so only one is on screen.
                        if (current!=null) {
                            current.dismiss();
                        }else {
                            current=new InputDialog();
                            dialog=new WeakReference<>(current);
                        }
                        final InputDialog inputDialog = current;
                        // The listener is replaced on every tap, so the typed password is compared
                        // with the item tapped last; a wrong password keeps the dialog open and
                        // shows a toast.
                        inputDialog.setListener(password -> {
                            if (password.equals(bean.getPassword())) {
                                inputDialog.dismiss();
                                ClassifyBrandActivity.start(view.getContext(), holder.getBinding().titleText.getText().toString(), "" + bean.getId());
                            } else
                                ToastUtils.showShort(R.string.log_pass_err);
                        });
                        inputDialog.setText(activity.getString(R.string.dlg_classify_auth));
                        inputDialog.show(activity.getSupportFragmentManager(), "input");
                    }

                }

            }
        });

        //图片重加载机制
        String path = bean.getIconCnPath();
        if (!TextUtils.isEmpty(path)) {
            // A bare file name becomes a local path keyed by its extension, e.g. "a.png" becomes
            // iconDir + "png/a.png"; if that file is missing, the item's getIconCn value is used
            // instead.
            if (path.indexOf('/') == -1) {
                path = AppPaths.iconDir + FileUtils.getFileExtension(path) + "/" + FileUtils.getFileName(path);
            }
            if (!FileUtils.isFileExists(path)) {
                path = bean.getIconCn();
            }
        } else {
            path = bean.getIconCn();
        }
        // Effectively final copy so the listener can read the resolved path.
        String iconPath = path;
        // 使用path替换icon文件路径,
        ImageLoader.loadWithListener(MApp.getInstance(), path, holder.getBinding().iconImage, new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (!TextUtils.isEmpty(iconPath)) {
                    // Only absolute local paths are removed; other values are left alone. With the
                    // file gone, the next bind fails the existence check and uses getIconCn.
                    if (iconPath.startsWith("/")) { // 本地文件加载失败
                        FileUtils.delete(iconPath);
                        if (ScreenUtils.isPortrait()) {
                            ConfigCleaner.clearPortraitCache(bean.getId(), "", 0);
                        } else {
                            ConfigCleaner.clearLandscapeCache(bean.getId(), "", 0);
                        }
                    }
                }
                // Returning false lets Glide carry on with its normal failure handling for the
                // target.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        });

        holder.getBinding().titleText.setText(LanguageUtils.getTypeItemName(language, bean));
        // The custom entry always shows the fixed string, overriding the localized name set just
        // above.
        if ("Custom".equals(bean.getNameEn())) {
            holder.getBinding().titleText.setText(R.string.u_custom_cut_title);
        }
    }


}
