/*
 * Binds part rows whose preview comes from local files, leaving the tap action to subclasses
 * through onPartClick. A PNG in prCustom named after the icon path takes priority. Otherwise a
 * local SVG icon is loaded with PictureLoadListener, and the detail icon is the fallback. When the
 * local SVG fails to load, the listener deletes the file, clears the stored icon path and loads
 * the detail icon instead.
 */
package cn.obdavo.blecutter.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.PictureDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.base.BaseDataBindingAdapter;
import cn.obdavo.blecutter.base.BindingViewHolder;
import cn.obdavo.blecutter.data.bean.dbBean.PartListBean;
import cn.obdavo.blecutter.databinding.ItemClassifyFilmBinding;
import cn.obdavo.blecutter.test.R;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.util.LanguageUtils;
import app.util.SafeClickListener;

import config.AppPaths;

import imageloader.ImageLoader;

import db.DbHelper;

public abstract class CustomFilmAdapter extends BaseDataBindingAdapter<PartListBean, ItemClassifyFilmBinding> {

    public String language;

    public CustomFilmAdapter() {
        language = LanguageUtils.getLanguage();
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
    }


    @Override
    public void bindItem(BindingViewHolder<ItemClassifyFilmBinding> holder, PartListBean partListBean) {
        super.bindItem(holder, partListBean);
        holder.getBinding().layoutItem.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {


                onPartClick(partListBean);
            }
        });

        // Here the PNG name comes from the icon path; for example, an icon path of wheel.svg looks
        // for prCustom/wheel.png.
        String fileNameNoExtension = FileUtils.getFileNameNoExtension(partListBean.getIconPath());
        String pngPath = AppPaths.basePath + "prCustom/" + fileNameNoExtension + ".png";

        if (FileUtils.isFileExists(pngPath)) {
            // Cancels any Glide load still targeting this view, so it cannot overwrite the bitmap
            // set directly below; the PNG is decoded synchronously during binding.
            Glide.with(MApp.getInstance()).clear(holder.getBinding().ivImage);
            Bitmap bitmap = BitmapFactory.decodeFile(pngPath);
            holder.getBinding().ivImage.setImageBitmap(bitmap);
            // In this adapter the custom tag stays hidden in every branch.
            holder.getBinding().ivCustomTag.setVisibility(View.GONE);
        } else {
            String iconPath = partListBean.getIconPath();
            if (!TextUtils.isEmpty(iconPath)) {
                int i = iconPath.indexOf('/');
                // a bare file name lives in a folder named after its extension
                if (i == -1) {
                    // For example, a bare wheel.svg resolves to basePath plus svg/wheel.svg, while
                    // a path containing a slash is used as is.
                    String fileName = FileUtils.getFileName(iconPath);
                    String extParentDir = FileUtils.getFileExtension(iconPath) + "/";
                    iconPath = AppPaths.basePath + extParentDir + fileName;
                }
                // An icon path that does not resolve to an existing file goes straight to the
                // detail icon.
                if (FileUtils.isFileExists(iconPath)) {
                    ImageLoader.loadSvgWithListener(MApp.getInstance(), iconPath,
                            holder.getBinding().ivImage, new PictureLoadListener(iconPath,
                                    partListBean.getId(), partListBean.getDetailIcon(), holder.getBinding().ivImage));
                } else {
                    ImageLoader.loadSvg(MApp.getInstance(), partListBean.getDetailIcon(), holder.getBinding().ivImage);
                }
                holder.getBinding().ivCustomTag.setVisibility(View.GONE);
            } else {
                ImageLoader.loadSvg(MApp.getInstance(), partListBean.getDetailIcon(), holder.getBinding().ivImage);
                holder.getBinding().ivCustomTag.setVisibility(View.GONE);
            }
        }

        holder.getBinding().tvName.setText(LanguageUtils.getPartName(language, partListBean));
    }

    public abstract void onPartClick(PartListBean partListBean);

    /**
     * Glide listener for a local SVG icon load. On failure it removes the bad file and its stored
     * path, then falls back to the detail icon.
     */
    public static class PictureLoadListener implements RequestListener<PictureDrawable> {
        /**
         * The handler is created during binding, so posted fallbacks run on that thread's looper.
         */
        public Handler handler = new Handler();
        public String iconPath;
        public String itemId;
        public String detailIcon;
        public ImageView imageView;

        public PictureLoadListener(String iconPath, String itemId, String detailIcon, ImageView imageView) {
            this.iconPath = iconPath;
            this.itemId = itemId;
            this.detailIcon = detailIcon;
            this.imageView = imageView;
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                    Target<PictureDrawable> target, boolean isFirstResource) {
            FileUtils.delete(iconPath);
            // With the file deleted and the stored path cleared, later binds find no file and fall
            // through to the detail icon.
            DbHelper.updateIconPath(itemId, "", 0);

            if (imageView != null) {
                // The request is captured now and compared in the posted task, so a row rebound to
                // another item in the meantime is not overwritten. Posting also keeps the new load
                // out of Glide's own callback, where starting a load on the target is not allowed.
                Request failedRequest = target.getRequest();
                handler.post(() -> {
                    // Skip if the view has since been rebound to another load.
                    if (target.getRequest() == failedRequest) {
                        loadDetailIcon();
                    }
                });
            }
            // Returning true tells Glide the failure is handled, so it skips its own error
            // handling on the target.
            return true;
        }

        private void loadDetailIcon() {
            ImageLoader.loadSvg(MApp.getInstance(), detailIcon, imageView);
        }

        @Override
        public boolean onResourceReady(PictureDrawable resource, Object model, Target<PictureDrawable> target, DataSource dataSource, boolean isFirstResource) {
            // Returning false lets Glide set the decoded drawable on the target as usual.
            return false;
        }
    }

}
