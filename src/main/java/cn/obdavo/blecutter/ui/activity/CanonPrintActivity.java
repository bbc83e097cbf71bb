/*
 * Lets the user choose a network printer, from a discovered list, a saved serial number or a typed
 * IPv4 address, and send an image file to it as a CanonPrintJob. Every selection goes through
 * setDevice, which binds the current printJob to the device, fills the IP fields and saves the
 * serial number and IP in SettingsStore for the next launch. startPrint validates the copy count,
 * applies settings through applyJobSettings and submits the job. Listener callbacks then drive the
 * printStarted and printFinished flags, the loading dialog and the toasts. The address lookup and
 * the q() call run on worker threads and post their results back with runOnUiThread, and printJob
 * is only replaced through createPrintJob, which calls c() on the previous job first.
 */
package cn.obdavo.blecutter.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.databinding.LayoutActivityCanonPrintBinding;
import cn.obdavo.blecutter.imageeditlibrary.editimage.EditImageActivity;
import cn.obdavo.blecutter.test.R;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.util.DialogHelper;
import app.util.LanguageUtils;
import app.util.LoadingDialogManager;
import app.util.SettingsStore;

import binding.BindingAdapters;

import config.AppPaths;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.co.fenrovex.android.print.ij.sdk.CanonPrintDevice;
import jp.co.fenrovex.android.print.ij.sdk.CanonPrintDeviceBase;
import jp.co.fenrovex.android.print.ij.sdk.CanonPrintJob;
import jp.co.fenrovex.android.print.ij.sdk.PrinterStatus;

import printer.DeviceEntry;
import printer.DeviceManager;
import printer.StatusFormatter;

import events.DeviceCallback;
import events.PrintJobListener;

public class CanonPrintActivity extends BaseDataBindingActivity<LayoutActivityCanonPrintBinding> implements View.OnClickListener {
    /**
     * Text color for actionButton when the device's p() returns true. It has a default in
     * loadPrintStyles and may be replaced by the theme.
     */
    public int selTextColor;
    /**
     * Currently selected printer. Null means none, and most actions check for that first and
     * answer with the select-printer toast.
     */
    public CanonPrintDeviceBase device;
    /**
     * A file Uri built from filePath in initData. It is the document attached to the print job,
     * while origFilePath only feeds the preview bitmap.
     */
    public Uri fileUri;
    public String locale;
    public String filePath;
    /**
     * Comes from the canonType intent extra, 0 when absent. applyJobSettings maps 1, 2 and 3 to
     * their own PaperSize values and anything else to 9.
     */
    public int canonType;
    public String origFilePath;
    /**
     * Preview decoded from origFilePath; it is recycled and cleared in onDestroy.
     */
    public Bitmap bitmap;
    public Drawable finishDrawable;
    public Drawable waitDrawable;
    public Drawable failedDrawable;
    public int textColor;
    /**
     * Initialized through createPrintJob while device and printJob still hold their defaults, so
     * this first job is created without a j() call; setDevice binds it later.
     */
    public CanonPrintJob printJob = createPrintJob();
    public final int minCopies = 1;
    public final int maxCopies = 3;
    /**
     * Set true once a Printing device status arrives, so a later Idle status counts as completion
     * rather than as the idle state before printing.
     */
    public boolean printStarted = false;
    public boolean printFinished = false;
    /**
     * Last statuses reported by the submission listener, both reset to Idle by resetPrintState.
     */
    public CanonPrintDevice.DeviceStatus deviceStatus = CanonPrintDevice.DeviceStatus.Idle;
    public CanonPrintJob.PrintJobStatus jobStatus = CanonPrintJob.PrintJobStatus.Idle;

    /**
     * Runs on the UI thread through cancelPrintOnUi. With a device it calls n() with a callback
     * and then update() on every DeviceEntry in DeviceManager; without one it only shows the
     * select-printer toast.
     */
    private void cancelPrintJob() {
        CanonPrintDeviceBase canonPrintDeviceBase = this.device;
        if (canonPrintDeviceBase == null) {
            ToastUtils.showLong(getString(R.string.u_print_please_sel_print));
            return;
        }
        if (canonPrintDeviceBase != null) {
            canonPrintDeviceBase.n(new DeviceCallback() {
                @Override
                public void onStatusChanged(PrinterStatus status) {
                    CanonPrintActivity.this.runOnUiThread(() -> {
                    });
                }
            });
        }
        for (DeviceEntry entry : DeviceManager.getInstance().entries) {
            entry.update();
        }
    }

    /**
     * Receives the result of the address lookup on the UI thread. The new job is created while the
     * old device is still set, then setDevice binds it to the new device with j(). A null device
     * clears the selection and shows the not-found toast. The loading dialog shown in connectByIp
     * is dismissed here.
     */
    private void onDeviceConnected(CanonPrintDeviceBase device) {
        try {
            this.printJob = createPrintJob();
            setDevice(device);
            LoadingDialogManager.getInstance().dismiss();
            if (device == null) {
                ToastUtils.showLong(getString(R.string.u_print_find_failed));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the worker thread started by connectByIp, so the g() call with the context and
     * address stays off the UI thread. Its result, null included, goes to onDeviceConnected on the
     * UI thread.
     */
    private void connectToAddress(InetAddress address) {
        CanonPrintDeviceBase device = CanonPrintDeviceBase.g(getApplicationContext(), address);
        Looper.prepare();
        runOnUiThread(() -> onDeviceConnected(device));
        Looper.myLooper().quit();
        Looper.loop();
    }

    /**
     * Handles the cancel button. With a device selected it calls c() on the current job, disables
     * cancel and returns both flags to false and both statuses to Idle; with no device nothing
     * changes.
     */
    public final void resetPrintState() {
        if (this.device != null) {
            CanonPrintJob canonPrintJob = this.printJob;
            if (canonPrintJob != null) {
                canonPrintJob.c();
            }
            getBinding().cancelButton.setEnabled(false);
            this.printStarted = false;
            this.printFinished = false;
            this.deviceStatus = CanonPrintDevice.DeviceStatus.Idle;
            this.jobStatus = CanonPrintJob.PrintJobStatus.Idle;
        }
    }

    /**
     * Writes the job configuration for the selected device and the given copy count, doing nothing
     * without a device or when i() returns null. The name from l() picks MediaType and Duplex by
     * substring, so a name containing both "PRO" and "G600" gets MediaType 5 and Duplex 1. It runs
     * with 1 a second after setDevice and with the typed count in startPrint, and the later call's
     * values are the ones the job keeps.
     */
    public final void applyJobSettings(int copies) {
        CanonPrintDeviceBase canonPrintDeviceBase = this.device;
        if (canonPrintDeviceBase != null) {
            if (canonPrintDeviceBase.i() == null) {
                return;
            }
            String pName = this.device.l();
            if (pName.contains("PRO")) {
                this.printJob.k(CanonPrintJob.Configuration.MediaType, 5);
            } else {
                this.printJob.k(CanonPrintJob.Configuration.MediaType, 2);
            }
            // Example: canonType 3 gives PaperSize 4, 2 gives 3, 1 gives 28, and 0 (the intent
            // default) or any other value gives 9.
            if (3 == this.canonType) {
                this.printJob.k(CanonPrintJob.Configuration.PaperSize, 4);
            } else if (2 == this.canonType) {
                this.printJob.k(CanonPrintJob.Configuration.PaperSize, 3);
            } else if (1 == this.canonType) {
                this.printJob.k(CanonPrintJob.Configuration.PaperSize, 28);
            } else {
                this.printJob.k(CanonPrintJob.Configuration.PaperSize, 9);
            }
            this.printJob.k(CanonPrintJob.Configuration.ColorMode, 1);
            this.printJob.k(CanonPrintJob.Configuration.Borderless, 2);
            // Duplex is written only for these names; for other devices the job keeps whatever
            // Duplex value it already had.
            if (pName.contains("G500") || pName.contains("G600")) {
                this.printJob.k(CanonPrintJob.Configuration.Duplex, 1);
            }
            this.printJob.k(CanonPrintJob.Configuration.Copies, copies);
        }
    }

    /**
     * Submits a print only after every check passes: a device is selected, fileUri is non-null and
     * not Uri.EMPTY, o() accepts the job, and the fifth field holds a whole number from 1 to 10.
     * Each failed check shows a toast and returns before anything is sent. Example: "12" parses
     * but is above 10, so the print-number toast shows and the job settings are left untouched.
     */
    public void startPrint() {
        if (this.device == null) {
            ToastUtils.showLong(getString(R.string.u_print_please_sel_print));
        } else if (this.fileUri != null && Uri.EMPTY != this.fileUri) {
            if (!this.device.o(this.printJob)) {
                ToastUtils.showLong(getString(R.string.u_print_config_err));
                return;
            }
            String pNum = getBinding().fifthEdit.getText().toString().trim();
            if (TextUtils.isEmpty(pNum)) {
                ToastUtils.showLong(getString(R.string.u_print_please_num));
                return;
            }
            int pNum2;
            try {
                pNum2 = Integer.parseInt(pNum);
            } catch (NumberFormatException e) {
                ToastUtils.showLong(getString(R.string.u_print_print_num));
                return;
            }
            // Inclusive range, so "0" and "11" are both rejected with the same toast used for
            // unparseable text.
            if (pNum2 < 1 || pNum2 > 10) {
                ToastUtils.showLong(getString(R.string.u_print_print_num));
                return;
            }
            // Settings are applied only after the count passes, so a rejected count leaves the
            // previous configuration in place.
            applyJobSettings(pNum2);
            this.printJob.l(this.fileUri, 3, 1, this);
            // Flags are cleared before r() so callbacks from this submission start from a known
            // state. The print button stays disabled until a job callback reports i() true.
            this.printStarted = false;
            this.printFinished = false;
            getBinding().printButton.setEnabled(false);
            getBinding().cancelButton.setEnabled(true);
            LoadingDialogManager.getInstance().show(this, getString(R.string.g_msg_wait));
            LogUtils.v("-----------1");
            // Device status changes are posted to the UI thread and handled by handleStatus; job
            // changes are handled in onJobStatusChanged.
            this.device.r(this.printJob, new PrintJobListener() {
                @Override
                public void onDeviceStatusChanged(final CanonPrintJob job, final PrinterStatus status) {
                    CanonPrintActivity.this.runOnUiThread(() -> handleStatus(status));
                }

                // Tracks the device through a print. Printing sets printStarted. Idle after
                // printStarted sets printFinished and dismisses the dialog, while Idle before it
                // only clears printFinished. Busy changes nothing. Any other status dismisses the
                // dialog and, if printing had started, clears printFinished. Example: Busy,
                // Printing, Idle ends with both flags true and the dialog gone.
                private void handleStatus(PrinterStatus status) {
                    CanonPrintActivity.this.deviceStatus = status.a();
                    // zh_CN gets text from StatusFormatter and every other locale gets the enum
                    // name. locale must already be set by initData, since equals is called on it.
                    if (!CanonPrintActivity.this.locale.equals("zh_CN")) {
                        ToastUtils.showLong(CanonPrintActivity.this.deviceStatus.toString());
                    } else {
                        ToastUtils.showLong(StatusFormatter.formatDeviceStatus(CanonPrintActivity.this.deviceStatus));
                    }
                    if (CanonPrintDevice.DeviceStatus.Printing == CanonPrintActivity.this.deviceStatus) {
                        CanonPrintActivity.this.printStarted = true;
                    } else if (CanonPrintDevice.DeviceStatus.Idle == CanonPrintActivity.this.deviceStatus) {
                        if (CanonPrintActivity.this.printStarted) {
                            CanonPrintActivity.this.printFinished = true;
                            LoadingDialogManager.getInstance().dismiss();
                        } else {
                            CanonPrintActivity.this.printFinished = false;
                        }
                    } else if (CanonPrintDevice.DeviceStatus.Busy != CanonPrintActivity.this.deviceStatus) {
                        if (CanonPrintActivity.this.printStarted) {
                            CanonPrintActivity.this.printFinished = false;
                        }
                        LoadingDialogManager.getInstance().dismiss();
                    }
                    String s = status.a() + " (" + status.b() + ")";
                    LogUtils.v("-----------1print:" + s);
                }

                @Override
                public void onJobStatusChanged(CanonPrintJob job) {
                    String s;
                    if (!CanonPrintActivity.this.locale.equals("zh_CN")) {
                        String sPages = "[Printed: " + job.h() + " / " + job.g() + " pages]";
                        s = job.f().toString() + " " + sPages;
                    } else {
                        String sPages2 = "[打印: " + job.h() + " / " + job.g() + " 页]";
                        s = StatusFormatter.formatJobStatus(job.f()) + " " + sPages2;
                    }
                    ToastUtils.showLong(s);
                    CanonPrintActivity.this.jobStatus = job.f();
                    boolean isFinished = job.i();
                    LogUtils.v("-----------1job:" + s);
                    if (isFinished) {
                        if (!CanonPrintActivity.this.locale.equals("zh_CN")) {
                            ToastUtils.showLong(CanonPrintActivity.this.jobStatus.toString());
                        } else {
                            ToastUtils.showLong(StatusFormatter.formatJobStatus(CanonPrintActivity.this.jobStatus));
                        }
                        LoadingDialogManager.getInstance().dismiss();
                        // Closing the screens needs both an earlier Printing status and a
                        // Succeeded job status. A Succeeded job without printStarted only
                        // re-enables printing.
                        if (CanonPrintActivity.this.printStarted && CanonPrintJob.PrintJobStatus.Succeeded == CanonPrintActivity.this.jobStatus) {
                            ToastUtils.showLong(CanonPrintActivity.this.getString(R.string.u_print_print_complete));
                            CanonPrintActivity.this.closeAll();
                        }
                        CanonPrintActivity.this.getBinding().printButton.setEnabled(true);
                        CanonPrintActivity canonPrintActivity = CanonPrintActivity.this;
                        canonPrintActivity.printJob = canonPrintActivity.createPrintJob();
                    }
                }
            });
        } else {
            ToastUtils.showLong(getString(R.string.u_print_not_select_file));
        }
    }

    /**
     * Shows the loading dialog, then on a worker thread posts cancelPrintJob to the UI thread and
     * calls q(). The result of q() picks which UI-thread handler runs, and both handlers dismiss
     * the dialog.
     */
    public void prepareDevice() {
        if (this.device == null) {
            ToastUtils.showLong(getString(R.string.u_print_please_sel_print));
        } else {
            LoadingDialogManager.getInstance().show(this, getString(R.string.g_msg_wait));
            new Thread(new Runnable() {
                // Even on success, the icon and text color follow p() as in setDevice:
                // finishDrawable with selTextColor when it is true, waitDrawable with textColor
                // when it is false.
                private void onPrepareSucceeded() {
                    if (CanonPrintActivity.this.device.p()) {
                        CanonPrintActivity.this.getBinding().actionButton.setTextColor(CanonPrintActivity.this.selTextColor);
                        CanonPrintActivity.this.getBinding().secondImage.setImageDrawable(CanonPrintActivity.this.finishDrawable);
                    } else {
                        CanonPrintActivity.this.getBinding().actionButton.setTextColor(CanonPrintActivity.this.textColor);
                        CanonPrintActivity.this.getBinding().secondImage.setImageDrawable(CanonPrintActivity.this.waitDrawable);
                    }
                    LoadingDialogManager.getInstance().dismiss();
                    ToastUtils.showLong(CanonPrintActivity.this.getString(R.string.u_print_prepare_suc));
                }

                // Failure always shows failedDrawable with the normal text color.
                private void onPrepareFailed() {
                    CanonPrintActivity.this.getBinding().secondImage.setImageDrawable(CanonPrintActivity.this.failedDrawable);
                    CanonPrintActivity.this.getBinding().actionButton.setTextColor(CanonPrintActivity.this.textColor);
                    LoadingDialogManager.getInstance().dismiss();
                    ToastUtils.showLong(CanonPrintActivity.this.getString(R.string.u_print_prepare_failed));
                }

                @Override
                public void run() {
                    CanonPrintActivity.this.cancelPrintOnUi();
                    if (CanonPrintActivity.this.device.q()) {
                        CanonPrintActivity.this.runOnUiThread(() -> onPrepareSucceeded());
                    } else {
                        CanonPrintActivity.this.runOnUiThread(() -> onPrepareFailed());
                    }
                }
            }).start();
        }
    }

    /**
     * Returns a new job after releasing the current one: c() is called on the old printJob and the
     * field is set to null, so the caller must assign the result back. The new job is bound with
     * j() only when a device is selected. Every caller here assigns the result to printJob, which
     * keeps the field non-null for setDevice.
     */
    public final CanonPrintJob createPrintJob() {
        CanonPrintJob canonPrintJob = this.printJob;
        if (canonPrintJob != null) {
            canonPrintJob.c();
            this.printJob = null;
        }
        CanonPrintJob job = new CanonPrintJob();
        CanonPrintDeviceBase canonPrintDeviceBase = this.device;
        if (canonPrintDeviceBase != null) {
            job.j(getBaseContext(), canonPrintDeviceBase);
        }
        return job;
    }

    /**
     * Runs only when no device is selected. It reads the serial number saved by setDevice and
     * selects the first DeviceManager entry whose m() equals it. An empty saved value or no match
     * leaves the selection unchanged.
     */
    public final void restoreLastDevice() {
        if (this.device == null) {
            String sn = SettingsStore.getInstance().getString("CanonPintSerialNumber", "");
            if (!TextUtils.isEmpty(sn)) {
                Iterator<DeviceEntry> it = DeviceManager.getInstance().entries.iterator();
                while (it.hasNext()) {
                    DeviceEntry entry = it.next();
                    if (entry.device.m().equals(sn)) {
                        setDevice(entry.device);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Every click first calls MApp.refreshFloat and then dispatches by view id. Ids without a case
     * fall to default and do nothing.
     */
    @Override
    public void onClick(View view) {
        MApp.getInstance().refreshFloat();
        switch (view.getId()) {
            case R.id.but_search:
                searchPrinters();
                return;
            case R.id.btn_extend:
                toggleExtend();
                return;
            case R.id.cancel_button:
                resetPrintState();
                return;
            case R.id.prepare_button:
                prepareDevice();
                return;
            case R.id.print_button:
                startPrint();
                return;
            case R.id.printer_button:
                showPrinterDialog();
                return;
            // Manual connect passes true, so an invalid address shows the IP error toast instead
            // of starting a connect.
            case R.id.unicast_button:
                connectByIp(true);
                return;
            default:
                return;
        }
    }

    /**
     * 8 and 0 are View.GONE and View.VISIBLE. A hidden container is shown with u_lower, and a
     * visible one is hidden with u_upper. updateExtendImage runs after the drawable is set, so a
     * theme image, when present, replaces it.
     */
    public final void toggleExtend() {
        if (8 == getBinding().buttonContainer.getVisibility()) {
            getBinding().buttonContainer.setVisibility(0);
            getBinding().backButton.setImageDrawable(getResources().getDrawable(R.drawable.u_lower));
            updateExtendImage(true);
            return;
        }
        getBinding().buttonContainer.setVisibility(8);
        getBinding().backButton.setImageDrawable(getResources().getDrawable(R.drawable.u_upper));
        updateExtendImage(false);
    }

    /**
     * Reads the intent extras: filePath is the document to print, origFilePath the preview image,
     * and canonType the paper choice, 0 when absent. A null device list only triggers a toast
     * here.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindClickListeners();
        if (DeviceManager.getInstance().entries == null) {
            ToastUtils.showLong(getString(R.string.u_print_device_err));
        }
        this.filePath = getIntent().getStringExtra("filePath");
        this.origFilePath = getIntent().getStringExtra("origFilePath");
        this.canonType = getIntent().getIntExtra("canonType", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_canon_print;
    }

    /**
     * loadPrintStyles runs first because setDevice, reached through restoreLastDevice, uses its
     * drawables and colors. locale is read before any print callback compares it. A missing or
     * nonexistent filePath shows a toast and finishes the activity.
     */
    @Override
    public void initData() {
        loadPrintStyles();
        this.locale = LanguageUtils.getLanguage();
        if (TextUtils.isEmpty(this.filePath) || !FileUtils.isFileExists(this.filePath)) {
            ToastUtils.showLong(getString(R.string.u_print_image_error));
            finish();
            return;
        } else {
            File f = new File(this.filePath);
            this.fileUri = Uri.fromFile(f);
        }
        if (TextUtils.isEmpty(this.origFilePath) || !FileUtils.isFileExists(this.origFilePath)) {
            ToastUtils.showLong(getString(R.string.u_print_image_error));
            finish();
        } else {
            this.bitmap = BitmapFactory.decodeFile(this.origFilePath);
            getBinding().firstImage.setImageBitmap(this.bitmap);
        }
        // closeButton stays disabled until setDevice enables it.
        setPrintEnabled(false);
        restoreLastDevice();
        // The IP saved by setDevice is written into the four fields first, because connectByIp
        // reads its address from them. If restoring by serial found no device, a connect is tried
        // after one second with showWarning false, so no IP error toast appears.
        final String svePint = SettingsStore.getInstance().getString("CanonPintIp", "");
        if (!TextUtils.isEmpty(svePint)) {
            fillIpFields(svePint);
            if (this.device == null) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        CanonPrintActivity.this.connectByIp(false);
                    }
                }, 1000L);
            }
        }
    }

    /**
     * Recycles the preview bitmap, calls c() on the current job and dismisses the shared loading
     * dialog, which may still be showing with this activity as its context.
     */
    @Override
    public void onDestroy() {
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            bitmap.recycle();
            this.bitmap = null;
        }
        CanonPrintJob canonPrintJob = this.printJob;
        if (canonPrintJob != null) {
            canonPrintJob.c();
        }
        LoadingDialogManager.getInstance().dismiss();
        super.onDestroy();
    }

    /**
     * Sets built-in drawables and colors, then lets MApp.appTheme replace each one whose value is
     * non-empty. Theme images are read from AppPaths.rootPath plus "img/". A theme color string
     * must be in a form Color.parseColor accepts, or that call throws IllegalArgumentException.
     */
    public final void loadPrintStyles() {
        this.finishDrawable = getResources().getDrawable(R.drawable.u_prepare_finish);
        this.waitDrawable = getResources().getDrawable(R.drawable.u_prepare_wait);
        this.failedDrawable = getResources().getDrawable(R.drawable.u_prepare_failed);
        this.textColor = -16777216;
        this.selTextColor = -16711936;
        if (MApp.appTheme != null) {
            String path = AppPaths.rootPath + "img/";
            String finishImg = MApp.appTheme.getPrintFinishImg();
            if (!TextUtils.isEmpty(finishImg)) {
                this.finishDrawable = ImageUtils.bitmap2Drawable(ImageUtils.getBitmap(path + finishImg));
            }
            String waitImg = MApp.appTheme.getPrintWaitImg();
            if (!TextUtils.isEmpty(waitImg)) {
                this.waitDrawable = ImageUtils.bitmap2Drawable(ImageUtils.getBitmap(path + waitImg));
            }
            String failedImg = MApp.appTheme.getPrintFailedImg();
            if (!TextUtils.isEmpty(failedImg)) {
                this.failedDrawable = ImageUtils.bitmap2Drawable(ImageUtils.getBitmap(path + failedImg));
            }
            String buttonTwoTextColor = MApp.appTheme.getButtonTwoTextColor();
            if (!TextUtils.isEmpty(buttonTwoTextColor)) {
                this.textColor = Color.parseColor(buttonTwoTextColor);
            }
            String buttonTwoSelTextColor = MApp.appTheme.getButtonTwoSelTextColor();
            if (!TextUtils.isEmpty(buttonTwoSelTextColor)) {
                this.selTextColor = Color.parseColor(buttonTwoSelTextColor);
            }
        }
    }

    /**
     * Registers this activity as the listener on seven binding views. onClick routes by view id,
     * so a view whose id matches no case gets no action.
     */
    public void bindClickListeners() {
        getBinding().backButton.setOnClickListener(this);
        getBinding().confirmButton.setOnClickListener(this);
        getBinding().actionButton.setOnClickListener(this);
        getBinding().closeButton.setOnClickListener(this);
        getBinding().cancelButton.setOnClickListener(this);
        getBinding().printButton.setOnClickListener(this);
        getBinding().resetButton.setOnClickListener(this);
    }

    public final void fillIpFields(String ipAddress) {
        char[] ips = ipAddress.toCharArray();
        StringBuilder sb = new StringBuilder();
        List<String> ipList = new ArrayList<>();
        for (int i = 0; i < ips.length; i++) {
            if (ips[i] == '.') {
                ipList.add(sb.toString());
                sb.delete(0, sb.length());
            } else {
                sb.append("" + ips[i]);
            }
        }
        // Adds the segment after the last dot, or the whole string when it has no dot.
        ipList.add(sb.toString());
        if (4 == ipList.size()) {
            getBinding().firstEdit.setText(ipList.get(0));
            getBinding().secondEdit.setText(ipList.get(1));
            getBinding().thirdEdit.setText(ipList.get(2));
            getBinding().fourthEdit.setText(ipList.get(3));
        }
    }

    /**
     * Lists the DeviceManager entries by toString() and maps the tapped index back into the same
     * list, so that list must keep its order and size while the dialog is open.
     */
    public final void showPrinterDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.u_select_print));
        List<String> singlePrinterSequence = new ArrayList<>();
        for (DeviceEntry entry : DeviceManager.getInstance().entries) {
            singlePrinterSequence.add(entry.toString());
        }
        builder.setItems(singlePrinterSequence.toArray(new String[singlePrinterSequence.size()]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DeviceEntry entry = DeviceManager.getInstance().entries.get(which);
                CanonPrintActivity.this.setDevice(entry.device);
            }
        });
        DialogHelper.applyTheme(builder.show());
    }

    /**
     * Shows the loading dialog, then starts a DeviceManager search and calls refresh(); nothing in
     * this method dismisses the dialog.
     */
    public void searchPrinters() {
        LoadingDialogManager.getInstance().show(this, getString(R.string.g_msg_wait));
        DeviceManager.getInstance().startSearch();
        DeviceManager.getInstance().refresh();
    }

    /**
     * Only closeButton's enabled state follows this flag.
     */
    public final void setPrintEnabled(boolean on) {
        getBinding().closeButton.setEnabled(on);
    }

    /**
     * Makes the given device current and brings the UI and stored settings in line. For a device,
     * the label and icon follow p(), the existing printJob is bound with j(), the IP fields are
     * filled from k()'s host address, and the serial from m() and the IP are saved for
     * restoreLastDevice and the auto-connect in initData. For null, the label resets, the status
     * icon clears and printJob is recreated without a device.
     */
    public final void setDevice(CanonPrintDeviceBase device) {
        this.device = device;
        if (this.device != null) {
            String ip = "" + this.device.k().getHostAddress();
            String deviceList = this.device.toString();
            getBinding().actionButton.setText(deviceList);
            if (this.device.p()) {
                getBinding().secondImage.setImageDrawable(this.finishDrawable);
                getBinding().actionButton.setTextColor(this.selTextColor);
            } else {
                getBinding().secondImage.setImageDrawable(this.waitDrawable);
                getBinding().actionButton.setTextColor(this.textColor);
            }
            this.printJob.j(getBaseContext(), this.device);
            setPrintEnabled(true);
            fillIpFields(ip);
            // One second later the copy field is set to "1" and applyJobSettings(1) runs, so each
            // new selection starts from one copy.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    CanonPrintActivity.this.getBinding().fifthEdit.setText("1");
                    CanonPrintActivity.this.applyJobSettings(1);
                }
            }, 1000L);
            SettingsStore.getInstance().putString("CanonPintSerialNumber", this.device.m());
            SettingsStore.getInstance().putString("CanonPintIp", ip);
            // Posts cancelPrintJob, which calls n() on the newly selected device and update() on
            // every DeviceEntry.
            cancelPrintOnUi();
            return;
        }
        getBinding().actionButton.setText(getString(R.string.u_select_print));
        getBinding().secondImage.setImageBitmap(null);
        getBinding().actionButton.setTextColor(this.textColor);
        this.printJob = createPrintJob();
        setPrintEnabled(false);
    }

    /**
     * Only acts when a theme is loaded, swapping in the theme's up or down image.
     */
    public final void updateExtendImage(boolean extend) {
        if (MApp.appTheme != null) {
            if (extend) {
                BindingAdapters.loadImage(getBinding().backButton, MApp.appTheme.getPrintExtendUpImg());
            } else {
                BindingAdapters.loadImage(getBinding().backButton, MApp.appTheme.getPrintExtendDownImg());
            }
        }
    }

    /**
     * Synchronized on the activity. With showWarning true, a null address only shows the IP error
     * toast. With showWarning false the worker thread starts even for null, and connectToAddress
     * passes that null to g(). The loading dialog shown here is dismissed in onDeviceConnected.
     */
    public final synchronized void connectByIp(boolean showWarning) {
        final InetAddress address = parseIpAddress();
        if (address != null || !showWarning) {
            LoadingDialogManager.getInstance().show(this, getString(R.string.g_msg_wait));
            new Thread(() -> connectToAddress(address)).start();
            return;
        }
        ToastUtils.showLong(getString(R.string.u_print_err_ip));
    }

    /**
     * Reads an integer from the field, treating unparseable text as 0, and clamps it into 0..255,
     * writing the clamped value back when it was out of range. Example: "300" returns 255 and the
     * field shows "255"; "-4" returns 0 and shows "0"; "abc" returns 0 and leaves the field as it
     * is.
     */
    public final int clampColorValue(EditText et) {
        int val = 0;
        try {
            val = Integer.parseInt(et.getText().toString());
        } catch (NumberFormatException e) {
        }
        if (val < 0) {
            et.setText("0");
            val = 0;
        }
        if (val > 255) {
            et.setText("255");
            return 255;
        }
        return val;
    }

    /**
     * Returns an address only when all four fields are non-empty and each parses to 0..255. The
     * dotted string is rebuilt from the parsed values, so "010" becomes "10", then checked with
     * RegexUtils.isIP before InetAddress.getByName, which for a literal address does no name
     * lookup. Any failed check gives null.
     */
    public final InetAddress parseIpAddress() {
        String first = getBinding().firstEdit.getText().toString();
        String second = getBinding().secondEdit.getText().toString();
        String third = getBinding().thirdEdit.getText().toString();
        String fourth = getBinding().fourthEdit.getText().toString();
        if (!TextUtils.isEmpty(first) && !TextUtils.isEmpty(second) && !TextUtils.isEmpty(third) && !TextUtils.isEmpty(fourth)) {
            int firstInt = Integer.parseInt(first);
            int secondInt = Integer.parseInt(second);
            int thirdInt = Integer.parseInt(third);
            int fourthInt = Integer.parseInt(fourth);
            if (firstInt >= 0 && firstInt <= 255 && secondInt >= 0 && secondInt <= 255 && thirdInt >= 0 && thirdInt <= 255 && fourthInt >= 0 && fourthInt <= 255) {
                String first2 = clampColorValue(getBinding().firstEdit) + "." + clampColorValue(getBinding().secondEdit) + "." + clampColorValue(getBinding().thirdEdit) + "." + clampColorValue(getBinding().fourthEdit);
                if (!RegexUtils.isIP(first2)) {
                    return null;
                }
                try {
                    return InetAddress.getByName(first2);
                } catch (UnknownHostException e) {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Finishes this activity and, when the static EditImageActivity.instance is set, that activity
     * too.
     */
    public final void closeAll() {
        finish();
        Activity activity = EditImageActivity.instance;
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Posts cancelPrintJob to the UI thread. It is called from prepareDevice's worker thread and
     * from setDevice.
     */
    public final void cancelPrintOnUi() {
        runOnUiThread(() -> cancelPrintJob());
    }
}
