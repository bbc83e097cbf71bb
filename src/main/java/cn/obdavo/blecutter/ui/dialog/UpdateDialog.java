/*
 * Downloads an app package or a firmware image, then installs the app or streams the firmware to
 * the connected device. updateType picks the source: "1212" and "1313" take the firmware and app
 * paths from updateBean, while "1414" and "1515" use firmwareUrl and appUrl. FileDownloader
 * reports back through the DownloadListener methods. After a firmware download, sendFirmware
 * resends the header until a "firmware_update_one" event arrives over EventBus, and that handler
 * sends the body. A later "firmware_update_two" event either closes the dialog or, for "1212",
 * starts the app download. firmwareReady is shared between the main thread and the sending loop.
 */
package cn.obdavo.blecutter.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import bluetooth.BluetoothController;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.base.BaseDataBindingDialogFragment;
import cn.obdavo.blecutter.data.bean.AppUpdateBean;
import cn.obdavo.blecutter.data.bean.event.MessageEvent;
import cn.obdavo.blecutter.data.net.DownloadListener;
import cn.obdavo.blecutter.data.net.FileDownloader;
import cn.obdavo.blecutter.databinding.LayoutDialogUpdateBinding;
import cn.obdavo.blecutter.test.R;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import config.AppPaths;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpdateDialog extends BaseDataBindingDialogFragment<LayoutDialogUpdateBinding>
        implements DownloadListener {
    /**
     * One of "1212", "1313", "1414" or "1515". Set it through setTypeAndUrl or setUpdateInfo
     * before any click or device event, because equals is called on it directly.
     */
    public String updateType;
    public AppUpdateBean updateBean;
    public String downloadTag;
    /**
     * Firmware body after the header, filled by sendFirmware and sent when the device event
     * arrives.
     */
    public byte[] firmwareData;
    public String firmwareUrl;
    /**
     * No method here assigns it, so type "1515" needs this public field set directly.
     */
    public String appUrl;
    /**
     * Ends the header-resend loop. The device event, dismiss and onDestroy set it true, and
     * initView resets it; it is volatile because the loop reads it on another thread.
     */
    public volatile boolean firmwareReady = false; // 固件是否准备就绪标志

    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_update;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy ties the event subscription to the
        // fragment's life.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        firmwareReady = true;
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getEvent().equals("firmware_update_one")) {
            firmwareReady = true;
            // Picks one of two transport paths; sendFirmware uses the same test for the header, so
            // header and body go over the same channel.
            if (MApp.maxRetryCount == 2){
                BluetoothController.getInstance().sendLargeBytes(firmwareData);
            }else {
                MApp.sessionHelper.writeChunked(firmwareData);
            }
        } else if (event.getEvent().equals("firmware_update_two")) {
            // For "1212", the firmware step is followed by an app download under tag "1313", and
            // its success leads to installation.
            if (updateType.equals("1212")) {
                downloadApp("1313");
            } else {
                dismiss();
            }
        }
    }

    @Override
    public void initView() {
        getBinding().setTheme(MApp.appTheme);
        // Only the cancel text or the end of the flow closes the dialog.
        getDialog().setCanceledOnTouchOutside(false);
        // Reset because dismiss and onDestroy leave the flag true.
        firmwareReady = false;
        getBinding().actionButton.setOnClickListener(this::onUpdateClick);
        getBinding().versionText.setOnClickListener(this::onCancelClick);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        firmwareReady = true;
        // Cancels the running download by its tag; the flag set above also stops any header loop
        // in sendFirmware.
        FileDownloader.cancel(downloadTag);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onUpdateClick(View view) {
        if (updateType.equals("1212")) {
            downloadFirmware(updateType);
        } else if (updateType.equals("1313")) {
            downloadApp(updateType);
        } else if (updateType.equals("1414")) {
            downloadFirmwareFromUrl(firmwareUrl, updateType);
        } else if (updateType.equals("1515")) {
            downloadAppFromUrl(appUrl, updateType);
        }
    }

    public final void startDownload(String url, String name, String tag) {
        getBinding().actionButton.setVisibility(View.GONE);
        getBinding().versionText.setVisibility(View.VISIBLE);
        // The action button gives way to the cancel text; if the URL is empty, the button comes
        // back so the user can try again.
        getBinding().downloadProgressBar.setVisibility(View.GONE);

        if (TextUtils.isEmpty(url)) {
            getBinding().actionButton.setVisibility(View.VISIBLE);
            ToastUtils.showShort(R.string.log_set_system_update_url_null);
            return;
        }
        getBinding().installProgressBar.setVisibility(View.VISIBLE);
        FileUtils.createOrExistsDir(AppPaths.downloadDir);
        downloadTag = tag;
        // Saves the file under name in the app cache directory; the callbacks carry tag, which
        // onSuccess uses to choose the next step.
        FileDownloader.download(url, name, MApp.getInstance().getCacheDir().getPath(), tag, this);
    }

    public final void downloadApp(String tag) {
        getBinding().messageText.setText(R.string.dlg_set_system_update_app);
        startDownload(updateBean.getAppFilePath(), "cut.apk", tag);
    }

    public final void downloadAppFromUrl(String url, String tag) {
        getBinding().messageText.setText(R.string.dlg_set_system_update_app);
        startDownload(url, "cut.apk", tag);
    }

    public final void downloadFirmware(String tag) {
        getBinding().messageText.setText(R.string.dlg_set_system_update_firmware);
        startDownload(updateBean.getBinFilePath(), "obdavo.bin", tag);
    }

    public final void downloadFirmwareFromUrl(String url, String tag) {
        getBinding().messageText.setText(R.string.dlg_set_system_update_firmware);
        startDownload(url, "obdavo.bin", tag);
    }

    @Override
    public void onProgress(int progress) {
        LogUtils.e("p:" + progress);
        // The listener can report after the fragment has left its activity, and UI changes are
        // posted to the UI thread.
        if (getActivity() == null){
            return;
        }
        final int currentProgress = progress;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getBinding().installProgressBar.setProgress(currentProgress);
            }
        });
    }

    @Override
    public void onSuccess(File target, String tag) {
        LogUtils.e("onCompleted:" + tag);
        if (getActivity() != null) {
            getActivity().runOnUiThread(new java.lang.Runnable() {
                @Override
                public void run() {
                    getBinding().installProgressBar.setProgress(100);
                    getBinding().installProgressBar.setVisibility(View.GONE);
                    getBinding().downloadProgressBar.setVisibility(View.VISIBLE);
                    // After the download the cancel text is hidden, so the send or install step
                    // can no longer be cancelled from it.
                    getBinding().versionText.setVisibility(View.GONE);
                }
            });
        }

        if ("1212".equals(tag) || "1414".equals(tag)) {
            try {
                // sendFirmware stays in its resend loop on the thread that delivered this callback
                // until firmwareReady becomes true.
                sendFirmware(target);
            } catch (IOException | InterruptedException e) {
                e.printStackTrace();
                ToastUtils.showLong(R.string.log_data_update_bin_err);
                if (getActivity() != null) {
                    getActivity().runOnUiThread(this::dismiss);
                }
            }
        } else if ("1313".equals(tag) || "1515".equals(tag)) {
            // Installs after a one-second delay, posted through a view so it runs on the main
            // thread.
            getBinding().installProgressBar.postDelayed(() -> installAfterDelay(target), 1000);
        }
    }

    private void installAfterDelay(File target) {
        installApp(target);
    }

    public final void installApp(File target) {
        AppUtils.installApp(target);
        dismiss();
    }

    @Override
    public void onFailure(String message, String tag) {
        LogUtils.e("onError:" + message);
        if (getActivity() == null){
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Brings back the action button so the download can be retried.
                getBinding().installProgressBar.setVisibility(View.GONE);
                getBinding().messageText.setVisibility(View.GONE);
                getBinding().actionButton.setVisibility(View.VISIBLE);
            }
        });
    }

    public final void sendFirmware(File target) throws IOException, InterruptedException {
        // The MD5 is checked only when updateBean exists and carries a non-empty hash, and the
        // comparison uses lower case.
        if (updateBean != null) {
            String fileMd5 = FileUtils.getFileMD5ToString(target).toLowerCase(Locale.ROOT);
            if (!TextUtils.isEmpty(updateBean.getBinFileMd5()) && !updateBean.getBinFileMd5().equals(fileMd5)) {
                ToastUtils.showLong(R.string.log_data_update_bin_err);
                FileUtils.delete(target);
                dismiss();
                return;
            }
        }

        FileInputStream inputStream = new FileInputStream(target);
        int len = inputStream.available();
        byte[] buf = new byte[len];
        inputStream.read(buf);
        inputStream.close();
        // The file is laid out as header, ";;;;", body. For "ABC;;;;XYZ" the header bytes are
        // "ABC;" (4 bytes) and firmwareData is ";;;XYZ", the bytes from offset 4. The offset
        // equals the header's byte length only while the header is single-byte text such as ASCII.
        String str = new String(buf);
        if (str.contains(";;;;")) {
            String[] strings = str.split(";;;;", 2);
            if (strings.length == 2) {
                String s1 = strings[0] + ";";
                byte[] firmwareHeader = s1.getBytes();

                firmwareData = new byte[len - firmwareHeader.length];
                System.arraycopy(buf, firmwareHeader.length, firmwareData, 0, len - firmwareHeader.length);
                // Resends the header every 100 ms until the device event, a dismiss or onDestroy
                // sets firmwareReady.
                while (!firmwareReady) {
                    if (MApp.maxRetryCount == 2){
                        BluetoothController.getInstance().writeChunk(firmwareHeader);
                    }else {
                        MApp.sessionHelper.writeBytes(firmwareHeader);
                    }
                    Thread.sleep(100);
                }
            }
        } else {
            // A file without the ";;;;" separator is treated as invalid.
            ToastUtils.showLong(R.string.log_data_update_bin_err);
            dismiss();
        }
    }

    public void setTypeAndUrl(String updateType, String url) {
        this.updateType = updateType;
        this.firmwareUrl = url;
    }
    /**
     * updateBean is required for "1212" and "1313", which read their download paths from it, and
     * it also supplies the MD5 for the firmware check.
     */
    public void setUpdateInfo(String updateType, AppUpdateBean updateBean) {
        this.updateType = updateType;
        this.updateBean = updateBean;
    }
}
