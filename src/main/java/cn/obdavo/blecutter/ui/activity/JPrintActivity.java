/*
 * Sends an edited image to a network printer found through NSD, using the Avocado SDK to connect,
 * create print jobs, cancel them and read device status. initData checks the two file paths from
 * the intent and shows the original image. It then opens the help dialog or connects to the first
 * entry of MApp.nsdServiceList. Only a successful onConnect callback sets selectedService, and
 * startPrintJob refuses to run until it is set. Each print starts a one-second status poll that
 * shows error text or pass progress and sets four colour flags. When the device reports idle with
 * all four flags set, the activity closes itself and the image editor.
 */
package cn.obdavo.blecutter.ui.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.nsd.NsdServiceInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.data.bean.JPrintDeviceStatusBean;
import cn.obdavo.blecutter.databinding.LayoutActivityJPrintBinding;
import cn.obdavo.blecutter.imageeditlibrary.editimage.EditImageActivity;
import cn.obdavo.blecutter.test.R;
import cn.obdavo.blecutter.ui.dialog.JBluetoothDialog;
import cn.obdavo.blecutter.ui.dialog.JPrintSearchDialog;
import cn.obdavo.blecutter.ui.dialog.PrintHelpDialog;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.gallanor.avocado.lib.AvocadoManager;
import com.gallanor.avocado.lib.ConnectWlanDeviceCallback;
import com.gallanor.avocado.lib.RequestListener;
import com.gallanor.avocado.lib.SendFileListener;
import com.gallanor.laser.GallanorError;

import app.util.DialogHelper;
import app.util.LoadingDialogManager;
import app.util.ThemeUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import io.reactivex.Observable;

import config.AppPaths;

public class JPrintActivity extends BaseDataBindingActivity<LayoutActivityJPrintBinding> implements View.OnClickListener {
    /**
     * Set from "result.job_id" when a job is created and passed unchanged to cancelJob, so
     * cancelling before any job was created sends 0; if parsing the response fails the previous id
     * is kept.
     */
    public int jobId = 0;

    // Colour passes reported by the printer during the current job; all four together mean the job is done
    public boolean printedYellow = false;
    public boolean printedMagenta = false;
    public boolean printedCyan = false;
    public boolean printedOverCoat = false;

    /**
     * Assigned only in onConnect when the connection reports true; nothing here clears it, so
     * after a later failed connection it still holds the last device that connected.
     */
    public NsdServiceInfo selectedService;

    /**
     * Path of the file handed to createJob; origFilePath is only decoded for the preview. Both
     * come from intent extras and must name existing files or initData closes the activity.
     */
    public String filePath;
    public String origFilePath;

    /**
     * Held weakly so a dismissed dialog can be collected; showSearchDialog builds a new one
     * whenever the referent is gone.
     */
    public WeakReference<JPrintSearchDialog> searchDialog;
    public JBluetoothDialog bluetoothDialog3;
    public PrintHelpDialog helpDialog;

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_j_print;
    }

    /**
     * All five views share this activity as listener, and onClick dispatches on the view id.
     */
    public void initListeners() {
        getBinding().buttonFirst.setOnClickListener(this);
        getBinding().button.setOnClickListener(this);
        getBinding().imageButton.setOnClickListener(this);
        getBinding().buttonSecond.setOnClickListener(this);
        getBinding().buttonThird.setOnClickListener(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The SDK is initialised and WLAN discovery started before anything else, so later
        // AvocadoManager calls in this activity run against a configured instance.
        AvocadoManager.getInstance().initSDK(this, "YOUR_AVOCADO_APP_KEY");
        AvocadoManager.getInstance().initWlanDiscover(this);
        super.onCreate(savedInstanceState);
        initListeners();
        // Either extra may be absent and come back null; initData treats null, empty and missing
        // files alike.
        filePath = getIntent().getStringExtra("filePath");
        origFilePath = getIntent().getStringExtra("origFilePath");
    }

    @Override
    public void onDestroy() {
        // Teardown recycles the preview, disconnects (a no-op if nothing ever connected) and stops
        // polling, so no status callback writes to the binding after the activity is gone.
        ThemeUtils.recycleBitmap(printBitmap);
        disconnectDevice();
        cancelStatusPolling();

        if (bluetoothDialog3 != null) {
            bluetoothDialog3.dismiss();
            bluetoothDialog3 = null;
        }
        if (helpDialog != null) {
            helpDialog.dismiss();
            helpDialog = null;
        }
        // The reference is cleared only when its dialog is still alive; a collected referent
        // leaves the empty WeakReference in place.
        if (searchDialog != null && searchDialog.get() != null) {
            searchDialog.get().dismiss();
            searchDialog = null;
        }

        LoadingDialogManager.getInstance().dismiss();
        super.onDestroy();
    }

    @Override
    public void initData() {
        // Loaded first so the status icons and button colours exist before any connection callback
        // uses them.
        loadPrintResources();

        // A null, empty or nonexistent print file shows a toast and closes the activity without
        // touching the preview.
        if (TextUtils.isEmpty(filePath) || !FileUtils.isFileExists(filePath)) {
            ToastUtils.showLong(getString(R.string.u_print_image_error));
            finish();
            return;
        }

        // The preview file is checked the same way; on success it is decoded into printBitmap,
        // which onDestroy recycles.
        if (TextUtils.isEmpty(origFilePath) || !FileUtils.isFileExists(origFilePath)) {
            ToastUtils.showLong(getString(R.string.u_print_image_error));
            finish();
        } else {
            printBitmap = BitmapFactory.decodeFile(origFilePath);
            getBinding().imageViewFirst.setImageBitmap(printBitmap);
        }

        // With no discovered printers the help dialog offers Wi-Fi setup or a search; otherwise
        // the first service is connected automatically. For example, with two services listed the
        // first is used, and the user can switch with the selector.
        if (MApp.nsdServiceList.size() == 0)
            showHelpDialog();
        else
            showSelectedDevice(MApp.nsdServiceList.get(0));
    }

    @Override
    public void onClick(View v) {
        // Called on every click before dispatching, whichever button was pressed.
        MApp.getInstance().refreshFloat();
        switch (v.getId()) {
            case R.id.printer_button:
                showDeviceSelector();
                break;
            case R.id.print_button:
                // The print type 1 is handed to createJob as is.
                startPrintJob(1);
                break;
            case R.id.cancel_button:
                cancelPrintJob();
                break;
            case R.id.cfg_wifi_button:
                showBluetoothDialog3();
                break;
            case R.id.but_search:
                showSearchDialog();
                break;
        }
    }


    /**
     * Uses whatever jobId currently holds; on success the raw JSON response is shown as the toast
     * text.
     */
    public final void cancelPrintJob() {
        AvocadoManager.getInstance().cancelJob(jobId, new RequestListener() {
            @Override
            public void onResponse(boolean isSuccess, JSONObject jsonObject, GallanorError gallanorError) {
                if (isSuccess) {
                    ToastUtils.showLong(jsonObject.toString());
                } else {
                    ToastUtils.showLong("取消任务失败");
                }
            }
        });
    }

    /**
     * Requires a device connected through onConnect. The listener's progress and finish callbacks
     * post to the UI thread before touching views, while onCreated records the job id or shows the
     * creation error.
     */
    public final void startPrintJob(int printType) {
        if (selectedService == null) {
            ToastUtils.showLong(getString(R.string.u_print_please_sel_print));
            return;
        }
        // Clearing the flags stops passes seen in a previous job from ending this one early on the
        // first idle status.
        printedYellow = false;
        printedMagenta = false;
        printedCyan = false;
        printedOverCoat = false;
        // Polling starts before the job is created so device state is shown while the file is
        // still being sent.
        startStatusPolling();
        SendFileListener sendFileListener = new SendFileListener() {
            @Override
            public void onCreated(boolean isSuccess, JSONObject jsonObject, GallanorError gallanorError) {
                if (isSuccess) {
                    try {
                        // The id sits inside the "result" object; a missing key raises
                        // JSONException, which is only printed, and jobId keeps its old value.
                        jobId = jsonObject.getJSONObject("result").getInt("job_id");
                        LogUtils.i("jobid = " + jobId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Creation failure shows red text with the SDK error message appended.
                    getBinding().textView.setTextColor(Color.RED);
                    getBinding().textView.setText(getString(R.string.log_j_print_job_created_fail) + ":" + gallanorError.getMessage());
                }
            }

            @Override
            public void onProgressChange(boolean isSuccess, int progress, GallanorError gallanorError) {
                //文件发送中，显示进度
                LogUtils.e("文件传输中disSuccess = " + isSuccess + " progress = " + progress);
                // Each progress report replaces the text, e.g. a report of 42 shows the transmit
                // label followed by ":42" in green.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isSuccess) {
                            getBinding().textView.setTextColor(Color.GREEN);
                            getBinding().textView.setText(getString(R.string.log_j_print_job_transmit) + ":" + progress);
                        } else {
                            getBinding().textView.setTextColor(Color.RED);
                            getBinding().textView.setText(getString(R.string.log_j_print_job_transmit_fail) + ":" + gallanorError.getMessage());
                        }
                    }
                });
            }

            @Override
            public void onFinished(boolean isSuccess, GallanorError gallanorError) {
                LogUtils.e("文件传输结束 isSuccess = " + isSuccess);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isSuccess) {
                            getBinding().textView.setTextColor(Color.GREEN);
                            getBinding().textView.setText(getString(R.string.log_j_print_job_transmit_suc));
                        } else {
                            getBinding().textView.setTextColor(Color.RED);
                            getBinding().textView.setText(getString(R.string.log_j_print_job_transmit_fail));
                        }
                    }
                });
            }
        };
        // The edited file, not origFilePath, is what gets sent.
        AvocadoManager.getInstance().createJob(filePath, printType, sendFileListener);
    }

    /**
     * Only disconnects when some connection has set selectedService.
     */
    public final void disconnectDevice() {
        if (selectedService == null) return;
        AvocadoManager.getInstance().disconnectWlanDevice();
    }

    /**
     * Holds the single live polling subscription; startStatusPolling and cancelStatusPolling
     * replace and clear it.
     */
    public Disposable statusSubscription;
    public final void startStatusPolling() {
        // Disposing the previous poll first keeps repeated print taps from stacking several
        // pollers.
        cancelStatusPolling();
        // interval(0, 1 s) fires at once and then every second; each tick sends a new status
        // request whether or not the previous one has answered.
        statusSubscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        AvocadoManager.getInstance().getDeviceStatus(new RequestListener() {
                            @Override
                            public void onResponse(boolean isSuccess, JSONObject jsonObject, GallanorError gallanorError) {
                                String errMsg = "";
                                if (isSuccess) {
                                    // The whole response is mapped onto JPrintDeviceStatusBean;
                                    // category, sub_category and error are read from its result.
                                    JPrintDeviceStatusBean jPrintDeviceStatusBean = GsonUtils.fromJson(jsonObject.toString(), new TypeToken<JPrintDeviceStatusBean>() {}.getType());
                                    LogUtils.e("qaz", jPrintDeviceStatusBean.getResult().getCategory());
                                    LogUtils.e("qaz", jPrintDeviceStatusBean.getResult().getSub_category());
                                    LogUtils.e("qaz", jPrintDeviceStatusBean.getResult().getError());
                                    // In the error category each listed code maps to its own
                                    // string resource and the text turns red.
                                    if ("error".equals(jPrintDeviceStatusBean.getResult().getCategory())) {
                                        getBinding().textView.setTextColor(Color.RED);
                                        switch (jPrintDeviceStatusBean.getResult().getError()) {
                                            case -7001:
                                                errMsg = getString(R.string.log_j_print_dev_statu_7001);
                                                break;
                                            case -7002:
                                                errMsg = getString(R.string.log_j_print_dev_statu_7002);
                                                break;
                                            case -7101:
                                                errMsg = getString(R.string.log_j_print_dev_statu_7101);
                                                break;
                                            case -7102:
                                                errMsg = getString(R.string.log_j_print_dev_statu_7102);
                                                break;
                                            case -7103:
                                                errMsg = getString(R.string.log_j_print_dev_statu_7103);
                                                break;
                                            case -7104:
                                                errMsg = getString(R.string.log_j_print_dev_statu_7104);
                                                break;
                                            case -7105:
                                                errMsg = getString(R.string.log_j_print_dev_statu_7105);
                                                break;
                                            case -7106:
                                                errMsg = getString(R.string.log_j_print_dev_statu_7106);
                                                break;
                                            case -7107:
                                                errMsg = getString(R.string.log_j_print_dev_statu_7107);
                                                break;
                                            case -7108:
                                                errMsg = getString(R.string.log_j_print_dev_statu_7108);
                                                break;

                                            case -7201:
                                                errMsg = getString(R.string.log_j_print_dev_statu_7201);
                                                break;
                                            case -7202:
                                                errMsg = getString(R.string.log_j_print_dev_statu_7202);
                                                break;
                                            case -7203:
                                                errMsg = getString(R.string.log_j_print_dev_statu_7203);
                                                break;
                                            case -7204:
                                                errMsg = getString(R.string.log_j_print_dev_statu_7204);
                                                break;
                                            case -7205:
                                                errMsg = getString(R.string.log_j_print_dev_statu_7205);
                                                break;
                                            case -7206:
                                                errMsg = getString(R.string.log_j_print_dev_statu_7206);
                                                break;

                                            case -7301:
                                                errMsg = getString(R.string.log_j_print_dev_statu_7301);
                                                break;
                                            case -7302:
                                                errMsg = getString(R.string.log_j_print_dev_statu_7302);
                                                break;
                                            case -7303:
                                                errMsg = getString(R.string.log_j_print_dev_statu_7303);
                                                break;
                                            case -7304:
                                                errMsg = getString(R.string.log_j_print_dev_statu_7304);
                                                break;
                                            // A code outside the list turns the text green and
                                            // leaves errMsg empty, so the previous message stays
                                            // on screen.
                                            default:
                                                getBinding().textView.setTextColor(Color.GREEN);
                                                errMsg = "";
                                                break;
                                        }
                                        // Text is replaced only when a code was mapped.
                                        if (!TextUtils.isEmpty(errMsg)) {
                                            getBinding().textView.setText(errMsg);
                                        }
                                    } else {
                                        // Outside the error category the text is green and
                                        // sub_category selects the stage; unknown sub-categories
                                        // change nothing.
                                        getBinding().textView.setTextColor(Color.GREEN);

                                        if ("idle".equals(jPrintDeviceStatusBean.getResult().getSub_category())) {
                                            // Finishing needs all four passes seen since
                                            // startPrintJob. For example, after Y, M and C, an
                                            // idle status does nothing; once printing_OC has been
                                            // seen, the next idle finishes. Polling itself stops
                                            // only when onDestroy runs.
                                            if (printedYellow && printedMagenta && printedCyan && printedOverCoat) {
                                                ToastUtils.showLong(getString(R.string.log_hprt_msg_print_finish));
                                                finishWithEditor();
                                            }
                                        } else if ("init".equals(jPrintDeviceStatusBean.getResult().getSub_category())) {
                                            getBinding().textView.setText(getString(R.string.log_hprt_msg_print_start));
                                        } else if ("printing_Y".equals(jPrintDeviceStatusBean.getResult().getSub_category())) {
                                            getBinding().textView.setText(getString(R.string.log_hprt_msg_print_y));
                                            // Each printing stage sets its flag; only
                                            // startPrintJob clears the flags again.
                                            printedYellow = true;
                                        } else if ("printing_M".equals(jPrintDeviceStatusBean.getResult().getSub_category())) {
                                            getBinding().textView.setText(getString(R.string.log_hprt_msg_print_m));
                                            printedMagenta = true;
                                        } else if ("printing_C".equals(jPrintDeviceStatusBean.getResult().getSub_category())) {
                                            getBinding().textView.setText(getString(R.string.log_hprt_msg_print_c));
                                            printedCyan = true;
                                        } else if ("printing_OC".equals(jPrintDeviceStatusBean.getResult().getSub_category())) {
                                            getBinding().textView.setText(getString(R.string.log_hprt_msg_print_p));
                                            printedOverCoat = true;
                                        }
                                    }

                                } else {
                                    // A failed request is only logged; the next tick asks again.
                                    LogUtils.e(getString(R.string.log_j_print_dev_statu_fail));
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Safe to call repeatedly; the field is nulled only when it held a live subscription.
     */
    public final void cancelStatusPolling() {
        if (statusSubscription != null && !statusSubscription.isDisposed()) {
            statusSubscription.dispose();
            statusSubscription = null;
        }
    }

    /**
     * Closes this activity and, through its static instance when set, the editor as well, so the
     * user does not land back in the editor after printing.
     */
    public final void finishWithEditor() {
        finish();
        if (EditImageActivity.instance != null) {
            EditImageActivity.instance.finish();
        }
    }

    /**
     * The connect call runs on AsyncTask's serial executor rather than on the main thread; its
     * callbacks post their UI changes back with runOnUiThread.
     */
    public final void connectInBackground(NsdServiceInfo nsdServiceInfo) {
        AsyncTask.execute(() -> {
            connectWlanDevice2(nsdServiceInfo);
        });
    }

    /**
     * A service shows its name on the button and starts a connection. Null resets the button to
     * the select prompt, clears the status icon and restores the default colour, but neither
     * disconnects nor clears selectedService.
     */
    public final void showSelectedDevice(NsdServiceInfo nsdServiceInfo) {
        if (nsdServiceInfo != null) {
            String deviceName = nsdServiceInfo.getServiceName();
            getBinding().button.setText(deviceName);
            connectInBackground(nsdServiceInfo);
        } else {
            getBinding().button.setText(getString(R.string.u_select_print));
            getBinding().imageViewSecond.setImageBitmap(null);
            getBinding().button.setTextColor(buttonTextColor);
        }
    }

    /**
     * A live dialog is dismissed and shown again; otherwise a new one is created and referenced
     * weakly. The selection listener is set again on each call.
     */
    public void showSearchDialog() {
        JPrintSearchDialog dialog = searchDialog != null ? searchDialog.get() : null;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            dialog = new JPrintSearchDialog(this);
            searchDialog = new WeakReference<>(dialog);
        }

        dialog.setListener(new JPrintSearchDialog.OnDeviceSelectedListener() {
            @Override
            public void onDeviceSelected(NsdServiceInfo nsdServiceInfo) {
                showSelectedDevice(nsdServiceInfo);
            }
        });
        dialog.show(getSupportFragmentManager(), "mJPrintSearchDialog");
    }

    /**
     * Defaults are black and green; loadPrintResources may replace them from the theme.
     */
    public int buttonTextColor,buttonSelTextColor;

    /**
     * Defaults come from bundled drawables and fixed colours. When MApp.appTheme is set, each
     * non-empty theme value replaces its default: images load from AppPaths.basePath + "img/" +
     * name, and colours go through Color.parseColor, so "#FF0000" gives red and an unparseable
     * string throws IllegalArgumentException.
     */
    public final void loadPrintResources() {
        finishImage = getResources().getDrawable(R.drawable.u_prepare_finish);
        waitImage = getResources().getDrawable(R.drawable.u_prepare_wait);
        failedImage = getResources().getDrawable(R.drawable.u_prepare_failed);
        buttonTextColor = Color.BLACK;
        buttonSelTextColor = Color.GREEN;

        if (MApp.appTheme == null)
            return;

        String assets_img_path = AppPaths.basePath + "img/";
        String img;

        img = MApp.appTheme.getPrintFinishImg();
        if (!TextUtils.isEmpty(img))
            finishImage = ImageUtils.bitmap2Drawable(ImageUtils.getBitmap(assets_img_path + img));
        img = MApp.appTheme.getPrintWaitImg();
        if (!TextUtils.isEmpty(img))
            waitImage = ImageUtils.bitmap2Drawable(ImageUtils.getBitmap(assets_img_path + img));
        img = MApp.appTheme.getPrintFailedImg();
        if (!TextUtils.isEmpty(img))
            failedImage = ImageUtils.bitmap2Drawable(ImageUtils.getBitmap(assets_img_path + img));
        img = MApp.appTheme.getButtonTwoTextColor();
        if (!TextUtils.isEmpty(img))
            buttonTextColor = Color.parseColor(img);
        img = MApp.appTheme.getButtonTwoSelTextColor();
        if (!TextUtils.isEmpty(img))
            buttonSelTextColor = Color.parseColor(img);
    }

    /**
     * Status icons shown in imageViewSecond for connected or failed states; waitImage is loaded
     * but not shown by the code here.
     */
    public Drawable finishImage, waitImage, failedImage;
    /**
     * Decoded preview of origFilePath, displayed in imageViewFirst.
     */
    public Bitmap printBitmap;

    /**
     * Both callbacks switch the button to the selected colour and show the finish or failed icon;
     * only onConnect records the device.
     */
    private void connectWlanDevice2(NsdServiceInfo nsdServiceInfo) {
        AvocadoManager.getInstance().connectWlanDevice(nsdServiceInfo, new ConnectWlanDeviceCallback() {
            @Override
            public void onChannelActive(boolean isActive) {
                LogUtils.e("onChannelActive = " + isActive);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isActive) {
                            getBinding().button.setTextColor(buttonSelTextColor);
                            getBinding().imageViewSecond.setImageDrawable(finishImage);
                            ToastUtils.showLong(getString(R.string.log_j_print_dev_connect_suc));
                        } else {
                            getBinding().button.setTextColor(buttonSelTextColor);
                            getBinding().imageViewSecond.setImageDrawable(failedImage);
                            ToastUtils.showLong(getString(R.string.log_j_print_dev_disconnect));
                        }
                    }
                });
            }

            @Override
            public void onConnect(boolean isConnected) {
                //连接状态发生变化
                LogUtils.e("onConnect = " + isConnected);
                if (isConnected) {
                    // Assigned on the callback's thread before the UI post, so a print tap right
                    // after connecting already sees the device.
                    selectedService = nsdServiceInfo;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isConnected) {
                            getBinding().button.setTextColor(buttonSelTextColor);
                            getBinding().imageViewSecond.setImageDrawable(finishImage);
                            ToastUtils.showLong(getString(R.string.log_j_print_dev_connect_suc));
                        } else {
                            getBinding().button.setTextColor(buttonSelTextColor);
                            getBinding().imageViewSecond.setImageDrawable(failedImage);
                            ToastUtils.showLong(getString(R.string.log_j_print_dev_connect_fail));
                        }
                    }
                });
            }
        });

    }

    /////////////// SHOW Several DIALOGS ///////////////

    public final void showHelpDialog() {
        // Built once and reused; confirm opens the Wi-Fi setup dialog and cancel opens the device
        // search.
        if (helpDialog == null) {
            helpDialog = new PrintHelpDialog(this);
            helpDialog.setListener(new PrintHelpDialog.OnHelpActionListener() {
                @Override
                public void onConfirm() {
                    showBluetoothDialog3();
                }

                @Override
                public void onCancel() {
                    showSearchDialog();
                }
            });
        }
        helpDialog.show();
    }

    /**
     * Created lazily and reused; MApp.sessionHelper is stopped each time before the dialog is
     * shown.
     */
    public final void showBluetoothDialog3() {
        if (bluetoothDialog3 == null) {
            bluetoothDialog3 = new JBluetoothDialog(this);
        }
        MApp.sessionHelper.stop();
        bluetoothDialog3.show();
    }

    //PROC: Shows a selection of printing devices
    public final void showDeviceSelector() {
        // Lists service names in nsdServiceList order, and the tapped index is looked up in the
        // same list. An empty list gives a dialog with only the title; the theme is applied after
        // show returns the dialog.
        AlertDialog.Builder select_device_buillder = new AlertDialog.Builder(this);
        select_device_buillder.setTitle(getString(R.string.u_select_print));

        List<String> names = new ArrayList<String>();
        for (NsdServiceInfo nsdServiceInfo : MApp.nsdServiceList) {
            names.add(nsdServiceInfo.getServiceName());
        }

        select_device_buillder.setItems(names.toArray(new String[names.size()]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showSelectedDevice(MApp.nsdServiceList.get(which));
            }
        });

        AlertDialog dlg = select_device_buillder.show();
        DialogHelper.applyTheme(dlg);
    }

}
