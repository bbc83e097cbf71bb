/*
 * Base activity that inflates a data-binding layout, binds a view model and the app theme into it,
 * and sends bytes over one of two Bluetooth transports chosen by MApp.maxRetryCount, showing the
 * Bluetooth dialog when that transport is not connected. It is registered on EventBus only between
 * onResume and onPause, so onEvent reacts to connection, navigation and menu events only for the
 * foreground activity. Subclass setup runs in initData once the main message queue first goes idle
 * after onCreate. A QR scan feeds its text to fetchDeviceInfo, whose LiveData result updates the
 * shared cut counts and may open a message dialog. Dialogs opened here are dismissed in onDestroy.
 */
package cn.obdavo.blecutter.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import cn.bertsir.zbar.Qr.ScanResult;
import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.bluetooth.BluetoothDialog;
import cn.obdavo.blecutter.data.bean.DeviceInfoBean;
import cn.obdavo.blecutter.data.bean.SharedDataBean;
import cn.obdavo.blecutter.data.bean.dbBean.AppendBean;
import cn.obdavo.blecutter.data.bean.event.MessageEvent;
import cn.obdavo.blecutter.data.net.FileDownloader;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;
import cn.obdavo.blecutter.test.R;
import cn.obdavo.blecutter.ui.activity.CanonPrintActivity;
import cn.obdavo.blecutter.ui.activity.EpsonPrintActivity;
import cn.obdavo.blecutter.ui.activity.EpsonSettingActivity;
import cn.obdavo.blecutter.ui.activity.InitActivity;
import cn.obdavo.blecutter.ui.activity.MainActivity;
import cn.obdavo.blecutter.ui.activity.PcPrintActivity;
import cn.obdavo.blecutter.ui.activity.UvPrintActivity;
import cn.obdavo.blecutter.ui.activity.setting.RechargeActivity;
import cn.obdavo.blecutter.ui.activity.setting.SettingActivity;
import cn.obdavo.blecutter.ui.dialog.CustomDialog;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.util.TextFormatter;
import app.util.SettingsStore;
import app.util.QrConfigFactory;
import app.util.LoadingDialogManager;
import app.util.SettingsUtils;

import app.bluetooth.DeviceCommunicator;
import app.bluetooth.BluetoothChatService;

import bluetooth.BluetoothController;

import db.AppendDao;

import java.lang.ref.WeakReference;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;

import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseDataBindingActivity<T extends ViewDataBinding> extends AppCompatActivity {
    /**
     * Set in onCreate by DataBindingUtil.setContentView; it stays null before that and when
     * onCreate returns early for a duplicate launcher start.
     */
    public T binding;
    /**
     * Simple class name, compared against InitActivity's name to choose the navigation and
     * Bluetooth dialog behaviour.
     */
    public String className;
    public Context context;
    public BluetoothDialog bluetoothDialog;
    /**
     * Held weakly so a dismissed CustomDialog can be collected; returnToMain and showMessageDialog
     * reuse the instance while it is still reachable.
     */
    public WeakReference<CustomDialog> customDialogRef;
    /**
     * True only between onResume and onPause; most onEvent branches act only when it is set.
     */
    public boolean isResumed;

    /**
     * Scanner callback: content is trimmed, and only non-empty text goes on to the device-info
     * query.
     */
    private void handleScanResult(ScanResult result) {
        String str = result.getContent().trim();
        LogUtils.d("扫码返回结果——————————>" + str);
        if (!TextUtils.isEmpty(str)) {
            fetchDeviceInfo(str);
        }
    }

    public abstract void initData();

    public SharedDataViewModel sharedDataViewModel;
    /**
     * Read from the view model in onCreate; if the view model has no value yet, a default bean is
     * created and posted.
     */
    public SharedDataBean sharedDataBean;

    /**
     * Runs initData from the idle handler and catches any exception, so a failing subclass setup
     * is only printed; the false return is not used by the caller.
     */
    private boolean runIdleInit() {
        try {
            initData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public abstract int getLayoutId();


    /**
     * Every touch, including moves, hides the soft keyboard from the focused view's window before
     * normal dispatch; failures are printed and the event is still delivered.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && imm.isActive()) {
                if (getCurrentFocus() != null) {
                    if (getCurrentFocus().getWindowToken() != null) {
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return super.dispatchTouchEvent(event);
    }

    /**
     * Each call re-applies the AutoSize density on the UI thread (runOnUiThread runs it inline
     * when already there, otherwise posts it) and then returns the framework resources.
     */
    @Override
    public Resources getResources() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                applyAutoSize();
            }
        });
        return super.getResources();
    }

    /**
     * Sends with a delay argument of 200 on the transport MApp.maxRetryCount selects: the value 2
     * uses BluetoothController, any other value the shared BluetoothChatService. If that transport
     * is not connected the bytes are not sent and the Bluetooth dialog is shown.
     */
    public void sendBytes(byte[] data) {
        if (MApp.maxRetryCount == 2) {
            if (BluetoothController.getInstance().isConnected()) {
                BluetoothController.getInstance().sendBytes(data, 200L);
            } else {
                showBluetoothDialog();
            }
        } else {
            BluetoothChatService sessionHelper = MApp.sessionHelper;
            if (sessionHelper.connected) {
                sessionHelper.writeAndAwaitResponse(data, 200);
            } else {
                showBluetoothDialog();
            }
        }
    }

    /**
     * Same routing and fallback as sendBytes, but the caller's delay goes to whichever transport
     * is chosen.
     */
    public void sendBytesWithDelay(byte[] data, int delayAfterBytesSent) {
        if (MApp.maxRetryCount == 2) {
            if (BluetoothController.getInstance().isConnected()) {
                BluetoothController.getInstance().sendBytes(data, delayAfterBytesSent);
            } else {
                showBluetoothDialog();
            }
        } else {
            BluetoothChatService sessionHelper = MApp.sessionHelper;
            if (sessionHelper.connected) {
                sessionHelper.writeAndAwaitResponse(data, delayAfterBytesSent);
            } else {
                showBluetoothDialog();
            }
        }
    }

    /**
     * Zero delay on BluetoothController; on the session path it calls writeBytes rather than
     * writeAndAwaitResponse.
     */
    public void sendBytesNoDelay(byte[] data) {
        if (MApp.maxRetryCount == 2) {
            if (BluetoothController.getInstance().isConnected()) {
                BluetoothController.getInstance().sendBytes(data, 0L);
            } else {
                showBluetoothDialog();
            }
        } else {
            BluetoothChatService sessionHelper = MApp.sessionHelper;
            if (sessionHelper.connected) {
                sessionHelper.writeBytes(data);
            } else {
                showBluetoothDialog();
            }
        }
    }

    /**
     * For large payloads: BluetoothController.sendLargeBytes or the session's writeChunked, with
     * the same dialog fallback when not connected.
     */
    public void sendBytesRaw(byte[] data) {
        if (MApp.maxRetryCount == 2) {
            if (BluetoothController.getInstance().isConnected()) {
                BluetoothController.getInstance().sendLargeBytes(data);
            } else {
                showBluetoothDialog();
            }
        } else {
            BluetoothChatService sessionHelper = MApp.sessionHelper;
            if (sessionHelper.connected) {
                sessionHelper.writeChunked(data);
            } else {
                showBluetoothDialog();
            }
        }
    }

    /**
     * Must use super.getResources(); calling the overridden getResources here would run
     * applyAutoSize again inline on the UI thread and recurse without end. 360 is the design size
     * in dp, with width as the base.
     */
    public void applyAutoSize() {
        AutoSizeCompat.autoConvertDensity(super.getResources(), 360f, true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        className = getClass().getSimpleName();
        context = this;

        // Locale and window flags are applied before the layout is inflated.
        MApp.applyLocale(this);
        initWindow();

        // A launcher start (MAIN action, LAUNCHER category) into a task that already has a root
        // just closes this copy; the return skips all view-model and binding setup.
        if (!this.isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }

        // The factory creates the view model in this activity's ViewModelStore, so each activity
        // gets its own SharedDataViewModel instance.
        sharedDataViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(SharedDataViewModel.class);
        sharedDataBean = sharedDataViewModel.getSharedData().getSharedValue();
        if (sharedDataBean == null) {
            LogUtils.d("sharedDataBean is null");
            sharedDataBean = new SharedDataBean("", 0L, 0L, 1);
            sharedDataViewModel.getSharedData().postSharedData(sharedDataBean);
        }
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // Binds the view model and MApp.appTheme by numeric variable id; for a layout that lacks a
        // matching variable, setVariable returns false and the value is ignored.
        binding.setVariable(155, sharedDataViewModel);
        binding.setVariable(173, MApp.appTheme);

        // The status bar follows the theme only when a theme colour string is present;
        // Color.parseColor throws on a string it cannot parse.
        if (MApp.appTheme != null && !TextUtils.isEmpty(MApp.appTheme.getThemeColor()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(MApp.appTheme.getThemeColor()));
        }

        //关闭按钮更换为RTL
        if (TextUtils.getLayoutDirectionFromLocale(getResources().getConfiguration().locale) == View.LAYOUT_DIRECTION_RTL) {
            //RTL
            View viewBack = binding.getRoot().findViewById(R.id.ib_back);
            // Mirrors the back button in RTL locales; layouts without ib_back are left alone.
            if (viewBack != null) {
                viewBack.setScaleX(-1);
            }
        }

        // Runs initData once the main queue is idle; returning false removes the handler, so it
        // runs only once per onCreate.
        Looper.myQueue().addIdleHandler(() -> {
            runIdleInit();
            return false;
        });


    }

    public T getBinding() {
        return binding;
    }

    @Override
    public void onDestroy() {
        // Clears the shared loading dialog and this activity's dialogs before the window goes
        // away.
        LoadingDialogManager.getInstance().dismiss();
        if (customDialogRef != null && customDialogRef.get() != null) {
            customDialogRef.get().dismiss();
        }
        if (bluetoothDialog != null) {
            bluetoothDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Runs on the main thread. Connection events drive the loading dialog, toasts and the
     * Bluetooth dialog; "back" and "home" navigate, and "Scan", "Recharge" and "Setting" open
     * features. Unmatched event strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        LogUtils.e("SimpleName：" + getClass().getSimpleName() + "、BluetoothEvent:" + event.getEvent());
        switch (event.getEvent()) {
            case "CONNECT_SUC": {
                if (isResumed) {
                    DeviceCommunicator.getInstance().communicationInit();
                }
                break;
            }
            // Stops both transports, whichever one was in use.
            case "CONNECT_ERR": {
                if (isResumed) {
                    LoadingDialogManager.getInstance().dismiss();
                    ToastUtils.showLong(getString(R.string.g_connect_failed));
                    showBluetoothDialog();
                    //断开连接方式1：
                    MApp.sessionHelper.stop();
                    //断开连接方式2：
                    BluetoothController.getInstance().disconnect();
                }
                break;
            }
            case "BLE_DIALOG_SHOW": {
                if (isResumed)
                    showBluetoothDialog();
                break;
            }
            case "BLE_START_CONNECT": {
                if (isResumed)
                    LoadingDialogManager.getInstance().show(context, getString(R.string.g_connect));
                break;
            }
            // InitActivity hands over to MainActivity and finishes; other screens only close their
            // Bluetooth dialog. The MainActivity toast and refresh below run even when it is not
            // resumed.
            case "CONNECT_INIT_SUC": {
                if (isResumed) {
                    LoadingDialogManager.getInstance().dismiss();
                    if (className.equals(InitActivity.class.getSimpleName())) {
                        MainActivity.start(context);
                        finish();
                    } else {
                        if (bluetoothDialog != null) {
                            bluetoothDialog.dismiss();
                        }
                    }
                }
                if (this instanceof MainActivity) {
                    ToastUtils.showLong(getString(R.string.g_connect_suc));
                    ((MainActivity) this).refreshCutInfo();
                    ((MainActivity) this).fetchData();
                }
                break;
            }
            // A failed communication setup opens both the Bluetooth dialog and SettingActivity.
            case "CONNECT_INIT_ERR": {
                if (isResumed) {
                    LoadingDialogManager.getInstance().dismiss();
                    ToastUtils.showLong(getString(R.string.log_communica_failed));
                    showBluetoothDialog();
                    SettingActivity.start(context);
                }
                break;
            }
            case "BOND_NONE": {
                if (isResumed)
                    LoadingDialogManager.getInstance().dismiss();
                break;
            }
            case "back": {
                LogUtils.d("isResume：" + isResumed);
                if (isResumed)
                    finish();
                break;
            }
            case "home": {
                if (isResumed)
                    returnToMain();
                break;
            }
            // Scan, Recharge and Setting do not check isResumed.
            case "Scan": {
                scanQrCode();
                break;
            }
            case "Recharge": {
                RechargeActivity.start(this);
                break;
            }
            case "Setting": {
                SettingActivity.start(this);
                break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
        // A paused activity therefore receives no events. EventBus throws if an object registers
        // twice, so this call and the register call in onResume must stay paired.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        EventBus.getDefault().register(this);
        // When the floating control is flagged not visible, it is hidden again on every resume.
        if (!MApp.getInstance().isFloatVisible()) {
            LogUtils.d("不显示悬浮控件！");
            MApp.getInstance().hideFloat();
        }
    }

    /**
     * Scanner settings come from QrConfigFactory; the result goes through handleScanResult to
     * fetchDeviceInfo.
     */
    public final void scanQrCode() {
        cn.bertsir.zbar.QrManager.getInstance().init(new QrConfigFactory().createQrConfig(this)).startScan(
                this, result -> handleScanResult(result)
        );
    }

    /**
     * 从其他界面返回主界面
     */
    public void returnToMain() {
        // The Epson, Canon, PC and UV print screens and Epson settings first ask for confirmation
        // with dlg_without_save; every other screen goes straight to MainActivity with the same
        // three flags.
        if (!(this instanceof EpsonPrintActivity) && !(this instanceof EpsonSettingActivity) && !(this instanceof CanonPrintActivity)
                && !(this instanceof PcPrintActivity) && !(this instanceof UvPrintActivity)) {
            Intent intent = new Intent();
            intent.setClass(context, MainActivity.class);
            //增加两个flag，启动时已存在的MainActivity都会finish掉
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            // A still-reachable dialog is dismissed and reused; otherwise a new one is created and
            // only weakly held.
            CustomDialog customDialog = customDialogRef != null ? customDialogRef.get() : null;
            if (customDialog != null) {
                customDialog.dismiss();
            } else {
                customDialog = new CustomDialog();
                customDialogRef = new WeakReference<>(customDialog);
            }
            customDialog.setListener(new CustomDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent();
                    intent.setClass(BaseDataBindingActivity.this, MainActivity.class);
                    //增加两个flag，启动时已存在的MainActivity都会finish掉
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }

                @Override
                public void onCancel() {

                }
            });
            customDialog.setContent(getString(R.string.dlg_without_save));
            customDialog.show(getSupportFragmentManager(), "customdialog");
        }
    }

    public final void initWindow() {
        Window window = getWindow();
        if (window != null) {
            // Clearing these flags lets the window take focus and use the soft keyboard. It then
            // pans for the keyboard and starts with the keyboard hidden.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            //SOFT_INPUT_ADJUST_PAN与SOFT_INPUT_STATE_HIDDEN同时生效
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
    }

    public final void fetchDeviceInfo(String content) {
        //判断切割次数
        MutableLiveData<DeviceInfoBean> liveData = new MutableLiveData<>();
        // A fresh LiveData is observed with this activity as lifecycle owner, so the observer
        // fires only while the activity is started and is removed when it is destroyed;
        // queryDeviceInfo receives the LiveData to deliver its result.
        liveData.observe(this, new Observer<DeviceInfoBean>() {
            @Override
            public void onChanged(DeviceInfoBean deviceInfoBean) {
                if (deviceInfoBean != null) {
                    SharedDataBean sharedData = sharedDataViewModel.getSharedData().getValue();
                    //剩余切数
                    long compare = deviceInfoBean.getCutTotalCount() - deviceInfoBean.getCutUseCount();
                    // Stored values use the device counts before queued rows: total 100 and used
                    // 30 store USEQTY 30 and BALAQTY 70, both passed through TextFormatter.encode.
                    SettingsStore.getInstance().putString("USEQTY", TextFormatter.encode(String.valueOf(deviceInfoBean.getCutUseCount())));
                    SettingsStore.getInstance().putString("BALAQTY", TextFormatter.encode(String.valueOf(compare)));
                    long deviceUseCount = deviceInfoBean.getCutUseCount();
                    List<AppendBean> appendBeans = AppendDao.queryAll();
                    // Each queued AppendBean row counts as one more used cut: with 5 rows, the
                    // example above puts used 35 and balance 65 into the shared bean.
                    if (appendBeans != null && appendBeans.size() > 0) {
                        deviceUseCount = deviceUseCount + appendBeans.size();
                        compare = compare - appendBeans.size();
                    }
                    //设备已用切数+队列切数
                    sharedData.setBalaqty(compare);
                    sharedData.setUseqty(deviceUseCount);

                    //是否需要切前确认
                    if ("1".equals(SettingsUtils.getSetting("cutBeforeCheck"))) {
                        String pgMsg = deviceInfoBean.getPgMsg();
                        if (!TextUtils.isEmpty(pgMsg)) {
                            showMessage(BaseDataBindingActivity.this, pgMsg);
                            MApp.getInstance().hideFloat();
                        }
                    }

                    // Posted after every non-null result, whether or not a message was shown.
                    MessageEvent<String> messageEvent = new MessageEvent<>("recharge_finish");
                    EventBus.getDefault().post(messageEvent);

                    // A state of -4 sets MApp.debugFlag; nothing here clears it.
                    if (deviceInfoBean.getState() == -4) {
                        MApp.debugFlag = true;
                    }
                }
            }
        });
        FileDownloader.queryDeviceInfo(className, content, liveData);
    }

    public void showBluetoothDialog() {
        // Created once per activity and reused; the flag passed is true only for InitActivity.
        if (bluetoothDialog == null) {
            bluetoothDialog = new BluetoothDialog(this, className.equals(InitActivity.class.getSimpleName()));
        }
        bluetoothDialog.show();
    }

    public final void showMessageDialog(String message) {
        // Cancelable dialog with a confirm label and empty callbacks. It reuses the same weakly
        // held dialog and tag as returnToMain, so a new message replaces an open one.
        CustomDialog customDialog = customDialogRef != null ? customDialogRef.get() : null;
        if (customDialog != null) {
            customDialog.dismiss();
        } else {
            customDialog = new CustomDialog();
            customDialogRef = new WeakReference<>(customDialog);
        }
        customDialog.setListener(new CustomDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {

            }
        });
        customDialog.setCancelable(true);
        customDialog.setContent(message);
        customDialog.setPositiveText(getResources().getString(R.string.g_confirm));
        customDialog.show(getSupportFragmentManager(), "customdialog");
    }

    /**
     * Static wrapper used from the fetchDeviceInfo observer.
     */
    public static void showMessage(BaseDataBindingActivity baseDataBindingActivity, String pgMsg) {
        baseDataBindingActivity.showMessageDialog(pgMsg);
    }


}
