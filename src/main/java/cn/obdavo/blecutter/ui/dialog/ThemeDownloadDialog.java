/*
 * Fetches theme metadata and compares the theme's id and version with the ones last installed. If
 * they differ, it downloads the theme zip on a background thread, unpacks it into the theme
 * directory, records the new version and restarts the app. initView observes themeLiveData and
 * then asks FileDownloader.loadThemes to fill it, and the observer starts downloadTheme. A null
 * theme or an unchanged version closes the dialog instead.
 */
package cn.obdavo.blecutter.ui.dialog;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.util.SettingsStore;
import app.util.ZipExtractor;

import cn.obdavo.blecutter.base.BaseDataBindingDialogFragment;
import cn.obdavo.blecutter.data.bean.ThemeBean;
import cn.obdavo.blecutter.data.net.FileDownloader;
import cn.obdavo.blecutter.databinding.LayoutDialogThemeDownloadBinding;
import cn.obdavo.blecutter.test.R;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import config.AppPaths;

/**
 * @Description 主题下载
 */
public class  ThemeDownloadDialog extends BaseDataBindingDialogFragment<LayoutDialogThemeDownloadBinding> {
    public MutableLiveData<ThemeBean> themeLiveData = new MutableLiveData<>();

    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_theme_download;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // The observer is bound to this fragment's lifecycle, so values are delivered only while
        // the fragment is active.
        themeLiveData.observe(this, new Observer<ThemeBean>() {
            @Override
            public void onChanged(ThemeBean themeBean) {
                if (themeBean != null) {
                    downloadTheme(themeBean);
                } else {
                    ToastUtils.showLong("无主题数据！");
                    dismiss();
                }
            }
        });
        FileDownloader.loadThemes(themeLiveData);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public final void downloadTheme(final ThemeBean themeBean){
        // A theme without a URL only shows a toast and leaves the dialog open.
        if(TextUtils.isEmpty(themeBean.themeUrl)){
            ToastUtils.showShort(R.string.log_set_system_update_url_null);
            return;
        }
        String localThemeVersion = SettingsStore.getInstance().getString("theme_version", "");
        // The version key joins id and version with a slash, so id 7 and version 3 give "7/3". The
        // key always contains a slash and never equals the empty default, so the first check
        // always downloads.
        final String netThemeVersion = themeBean.themeId + "/" + themeBean.themeVersion;

        if (!localThemeVersion.equals(netThemeVersion)) {
            // Downloading and unzipping block the thread, so they run off the main thread on
            // AsyncTask's shared executor.
            AsyncTask.execute(() -> downloadAndUnzipTheme(themeBean, netThemeVersion));
        } else {
            dismiss();
        }
    }

    private void downloadAndUnzipTheme(final ThemeBean themeBean, final String netThemeVersion) {
        // The zip path is built by appending "theme.zip" to this directory, so it relies on
        // themeDir ending with a path separator.
        String themePath = AppPaths.themeDir;
        FileUtils.createOrExistsDir(themePath);

        boolean b = FileDownloader.downloadFile(themeBean.themeUrl, themePath, "theme.zip");
        if (b) {
            // Extracts into the same directory that holds the zip.
            ZipExtractor.unzip(themePath, themePath + "theme.zip", new ZipExtractor.ExtractListener() {
                @Override
                public void onTotal(int totalFileNum) {
                    LogUtils.v("开始解压 " + totalFileNum);
                }

                @Override
                public void onEntry(String entry, int index, int all) {
                    LogUtils.i("解压文件 " + entry);
                }

                @Override
                public void onError() {
                    LogUtils.v("解压错误 " + TimeUtils.getNowString());
                    ToastUtils.showLong(R.string.log_theme_set_fail);
                }

                @Override
                public void complete() {
                    LogUtils.v("解压完成 " + TimeUtils.getNowString());
                    ToastUtils.showLong(R.string.log_theme_set_succ);
                    // The version is stored only after a complete unzip, so a failed download or
                    // extraction keeps the old key and the next check tries again; the app then
                    // restarts.
                    SettingsStore.getInstance().putString("theme_version", netThemeVersion);
                    AppUtils.relaunchApp(true);
                }
            });
        } else {
            ToastUtils.showLong(R.string.log_theme_set_fail);
            // This runs on the background thread, so dismiss is posted to the main looper.
            new Handler(Looper.getMainLooper()).post(this::dismiss);
        }
    }
}
