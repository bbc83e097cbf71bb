/*
 * Lists downloadable font entries; tapping a row either opens an entry that is already downloaded
 * or downloads its archive into the app's files directory. The row's status text tracks the
 * download, and a successful download marks the bean so the next tap goes to open instead.
 */
package cn.obdavo.blecutter.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.base.BaseDataBindingAdapter;
import cn.obdavo.blecutter.base.BindingViewHolder;
import cn.obdavo.blecutter.data.bean.FrontsBean;
import cn.obdavo.blecutter.data.net.FileDownloader;
import cn.obdavo.blecutter.data.net.DownloadListener;
import cn.obdavo.blecutter.databinding.ItemFrontBinding;
import cn.obdavo.blecutter.test.R;

import com.blankj.utilcode.util.FileUtils;

import app.util.SafeClickListener;

import java.io.File;

public class FrontsAdapter extends BaseDataBindingAdapter<FrontsBean, ItemFrontBinding> {

    @Override
    public void onBindViewHolder(BindingViewHolder<ItemFrontBinding> holder, int position) {
        holder.getBinding().setAppTheme(MApp.appTheme);
        super.onBindViewHolder(holder, position);
    }

    public final void download(TextView t, FrontsBean bean) {
        String dlUrl = bean.getDl();
        // The local file name is the last path segment of the URL.
        String zipFileName = FileUtils.getFileName(dlUrl);

        FileDownloader.download(
                dlUrl,
                zipFileName,
                MApp.getInstance().getFilesDir().getPath(),
                dlUrl,

                new DownloadListener() {
                    @Override
                    public void onSuccess(File file, String simpleName) {
                        // Listener callbacks are posted to the TextView, so the text and the
                        // bean's flag change on the UI thread.
                        t.post(() -> {
                            bean.setDownload(true);
                            t.setText(R.string.dlg_front_download_completed);
                        });
                    }

                    @Override
                    public void onProgress(int progress) {
                        // The progress value is not shown; every progress callback just resets the
                        // downloading text.
                        t.post(() -> {
                            t.setText(R.string.dlg_front_downloading);
                        });
                    }

                    @Override
                    public void onFailure(String errMsg, String simpleName) {
                        t.post(() -> {
                            t.setText(R.string.dlg_front_download_failed);
                        });
                    }
                });
    }

    @Override
    public void bindItem(BindingViewHolder<ItemFrontBinding> holder, FrontsBean bean) {
        super.bindItem(holder, bean);
        holder.getBinding().getRoot().setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // The flag is set only by a successful download in download(), so a failed or
                // unfinished download starts again on the next tap.
                if (bean.isDownload()) {
                    open(bean);
                } else {
                    // The start text is shown at once, before the first callback from the
                    // downloader arrives.
                    holder.getBinding().tvStatus.setText(R.string.dlg_front_download_start);
                    download(holder.getBinding().tvStatus, bean);
                }
            }
        });
    }

    @NonNull
    @Override
    public int getItemLayoutId() {
        return R.layout.item_front;
    }

    @Override
    public int getVariableId() {
        return 99;
    }

    public void open(FrontsBean bean) {

    }
}
