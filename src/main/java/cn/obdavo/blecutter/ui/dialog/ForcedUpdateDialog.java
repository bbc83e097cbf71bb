/*
 * Downloads a firmware file, checks it and pushes it to a connected device, then downloads and
 * installs an app package, all inside one dialog. initView starts the firmware download. Its
 * success callback calls sendFirmware, which checks the MD5 when one is given and splits the file
 * at the first ";;;;". It then writes the header part every 100 ms until transferStopped becomes
 * true. The EventBus event "firmware_update_one" ends that loop and sends the remaining bytes;
 * "firmware_update_two" starts the app download, and when it completes the package is installed
 * one second later. transferStopped and downloadId are shared by the download callbacks, the event
 * handler and dismiss.
 */
package cn.obdavo.blecutter.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.base.BaseDataBindingDialogFragment;
import cn.obdavo.blecutter.data.bean.AppUpdateBean;
import cn.obdavo.blecutter.data.bean.event.MessageEvent;
import cn.obdavo.blecutter.data.net.DownloadListener;
import cn.obdavo.blecutter.data.net.FileDownloader;
import cn.obdavo.blecutter.databinding.LayoutDialogForcedUpdateBinding;
import cn.obdavo.blecutter.test.R;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import config.AppPaths;

import bluetooth.BluetoothController;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 强制更新Dialog
 *
 */
public class ForcedUpdateDialog extends BaseDataBindingDialogFragment<LayoutDialogForcedUpdateBinding> implements DownloadListener {
    public AppUpdateBean appUpdateBean;
    /**
     * The file contents after the header prefix, filled by sendFirmware before its header loop
     * starts and sent whole by onMessageEvent.
     */
    public byte[] firmwareBytes;
    /**
     * Tag of the most recent download, kept so dismiss can cancel it.
     */
    public String downloadId;
    /**
     * Volatile so a write from dismiss, onDestroy or the event handler is seen by the header loop
     * in sendFirmware, which reads it on each pass.
     */
    public volatile boolean transferStopped = false;

    @Override
    public void initView() {
        getDialog().setCanceledOnTouchOutside(false);
        // Reset here so a reused instance does not start with the loop already stopped.
        transferStopped = false;
        downloadFirmwareUpdate();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Stops the header loop and cancels the active download; the app download's tag replaces
        // the firmware tag once it starts.
        transferStopped = true;
        FileDownloader.cancel(downloadId);
    }

    public final void startDownload(String url, String fileName, String tag) {
        getBinding().loadProgress.setVisibility(View.GONE);
        // An empty URL shows a toast and starts nothing; the dialog stays open with its spinner
        // hidden.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShort(R.string.log_set_system_update_url_null);
        } else {
            getBinding().progressBar.setVisibility(View.VISIBLE);
            FileUtils.createOrExistsDir(AppPaths.BASE_PATH);
            downloadId = tag;
            // The file is saved in the app cache directory under fileName, and the tag is what
            // onSuccess uses to decide between firmware and app handling.
            FileDownloader.downloadAsync(url, fileName, MApp.getInstance().getCacheDir().getPath(), tag, this);
        }
    }

    // 下载apk
    public final void downloadAppUpdate() {
        getBinding().downloadMsg.setText(R.string.dlg_set_system_update_app);
        startDownload(appUpdateBean.getAppFilePath(), "cut.apk", "1313");
    }

    // 下载固件
    public final void downloadFirmwareUpdate() {
        getBinding().downloadMsg.setText(R.string.dlg_set_system_update_firmware);
        startDownload(appUpdateBean.getBinFilePath(), "obdavo.bin", "1212");
    }

    // 安装apk
    public final void installApk(File file) {
        // Hands the package to the system installer and closes the dialog straight away.
        AppUtils.installApp(file);
        dismiss();
    }


    public final void sendFirmware(File file) throws IOException, InterruptedException {
        if (appUpdateBean != null) {
            // The computed digest is lower-cased before it is compared. The check is skipped when
            // no bean is set or the expected MD5 is empty. On a mismatch the method toasts,
            // dismisses and sends nothing.
            String md5 = FileUtils.getFileMD5ToString(file).toLowerCase(Locale.ROOT);
            if (!TextUtils.isEmpty(appUpdateBean.getBinFileMd5())) {
                if (!appUpdateBean.getBinFileMd5().equals(md5)) {
                    ToastUtils.showLong(R.string.log_data_update_bin_err);
                    dismiss();
                    return;
                }
            }
        }
        FileInputStream fin = new FileInputStream(file);
        // Reads the whole file into one buffer sized by available().
        int len = fin.available();
        byte[] buffer = new byte[len];
        fin.read(buffer);
        fin.close();
        // The bytes are decoded as text only to find the separator; the firmware itself is sliced
        // from the raw buffer.
        String binContent = new String(buffer);
        byte[] eleBytes;
        if (binContent.contains(";;;;")) {
            String[] binContents = binContent.split(";;;;", 2);
            if (binContents.length == 2) {
                // The header is the text before the first ";;;;" plus one ";". For example,
                // "AB;;;;DATA" gives header "AB;" (3 bytes) and firmwareBytes ";;;DATA" (7 bytes),
                // so three separator characters remain at the front.
                eleBytes = (binContents[0] + ";").getBytes();
                firmwareBytes = new byte[len - eleBytes.length];
                System.arraycopy(buffer, eleBytes.length, firmwareBytes, 0, len - eleBytes.length);
                // Repeats the header every 100 ms, blocking the calling thread, until the event
                // handler, dismiss or onDestroy sets transferStopped.
                while (!transferStopped) {
                    // The transport is chosen by whether MApp.maxRetryCount equals 2, and
                    // onMessageEvent makes the same choice for the main payload.
                    if (MApp.maxRetryCount == 2) {
                        BluetoothController.getInstance().writeChunk(eleBytes);
                    } else {
                        MApp.sessionHelper.writeBytes(eleBytes);
                    }
                    Thread.sleep(100);
                }
            }
        } else {
            ToastUtils.showLong(R.string.log_data_update_bin_err);
            dismiss();
        }
    }

    public void setAppUpdateBean(AppUpdateBean appUpdateBean) {
        this.appUpdateBean = appUpdateBean;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for events on create and unregisters in onDestroy, so events arrive only while
        // the fragment exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also ends the header loop if the fragment is destroyed without going through dismiss.
        transferStopped = true;
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // The header loop is stopped before the payload is sent, so the two writes do not
        // interleave on the same link.
        if (event.getEvent().equals("firmware_update_one")) {
            transferStopped = true;
            // 准备完毕 开始发送固件
            if (MApp.maxRetryCount == 2) {
                BluetoothController.getInstance().sendLargeBytes(firmwareBytes);
            } else {
                MApp.sessionHelper.writeChunked(firmwareBytes);
            }
        } else if (event.getEvent().equals("firmware_update_two")) {
            // APP更新中
            downloadAppUpdate();
        }
    }

    /**
     * 下载失败
     */
    @Override
    public void onFailure(String tag, String msg) {
        LogUtils.e("onError");
        // Callbacks are ignored once the fragment has no activity; otherwise the dialog is
        // dismissed on the UI thread.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            });
        }
    }

    /**
     * 下载完成
     */
    @Override
    public void onSuccess(File file, String tag) {
        LogUtils.e("onCompleted:" + tag);
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Replaces the progress bar with the spinner while the firmware is sent or the
                    // install is delayed.
                    getBinding().progressBar.setProgress(100);
                    getBinding().progressBar.setVisibility(View.GONE);
                    getBinding().loadProgress.setVisibility(View.VISIBLE);
                }
            });
        }
        // 固件更新文件下载完成
        if (tag.equals("1212")) {
            // 发送固件
            try {
                // Any exception from reading or sending shows the error toast and dismisses on the
                // UI thread.
                sendFirmware(file);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showLong(R.string.log_data_update_bin_err);
                if (getActivity() != null) {
                    getActivity().runOnUiThread(this::dismiss);
                }
            }
        } else if (tag.equals("1313")) {
            // 安装新版本
            getBinding().progressBar.postDelayed(() -> runInstallApk(file), 1000);
        }
    }

    /**
     * Called one second after the package download finishes, through postDelayed on the progress
     * bar.
     */
    private void runInstallApk(File file) {
        installApk(file);
    }

    /**
     * 文件下载进度值
     */
    @Override
    public void onProgress(int progress) {
        LogUtils.e("p:" + progress);
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The reported value goes to the bar unchanged; onSuccess later sets it to
                    // 100.
                    getBinding().progressBar.setProgress(progress);
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_forced_update;
    }
}
