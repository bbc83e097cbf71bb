/*
 * Lists the device's system details, mostly read from SettingsStore keys. It asks the device for
 * data over the serial link and updates labels when SerialPortDataEvent replies arrive. A button
 * opens a code dialog. A valid code leads to the update dialog, which needs update info from a
 * cached value or from FileDownloader.checkUpdate via updateLiveData. Both dialogs are held
 * through weak references so one instance is reused while it lives, and the update dialog is
 * dismissed when the activity is destroyed.
 */
package cn.obdavo.blecutter.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import org.greenrobot.eventbus.Subscribe;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.data.bean.AppUpdateBean;
import cn.obdavo.blecutter.data.bean.event.SerialPortDataEvent;
import cn.obdavo.blecutter.data.net.FileDownloader;
import cn.obdavo.blecutter.databinding.LayoutActivitySystemInfoBinding;
import cn.obdavo.blecutter.test.R;
import cn.obdavo.blecutter.ui.dialog.InputDialog;
import cn.obdavo.blecutter.ui.dialog.UpdateDialog;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.util.SettingsStore;

import app.bluetooth.CommandBytes;
import app.bluetooth.SerialCommandHandler;

import db.AppendDao;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class SystemInfoActivity extends BaseDataBindingActivity<LayoutActivitySystemInfoBinding> {

    /**
     * Update info from the last check; once set, later valid codes reuse it without another
     * network call.
     */
    public AppUpdateBean updateInfo;

    public WeakReference<UpdateDialog> updateDialogRef;

    public MutableLiveData<AppUpdateBean> updateLiveData;

    public WeakReference<InputDialog> inputDialogRef;

    /**
     * The accepted code, handed to the update dialog together with updateInfo.
     */
    public String inputPass;

    public static void start(Context context) {
        Intent starter = new Intent(context, SystemInfoActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_system_info;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both checks are needed, because the weak reference may already have been cleared.
        if (updateDialogRef != null && updateDialogRef.get() != null) {
           updateDialogRef.get().dismiss();
        }
    }

    @Override
    public void initData() {
        init();
    }

    public final void init() {
        // Asks the device for data 50 ms later; the reply comes back as a SerialPortDataEvent.
        sendBytesWithDelay(CommandBytes.buildCommand10Two(), 50);
        initObservers();
        getBinding().buttonFirst.setOnClickListener(v->onInputClick(v));
        SettingsStore settingsStore = SettingsStore.getInstance();
        //fill data
        //厂商 头
        String pgHead = settingsStore.getString("PGHEAD", "");
        getBinding().rightLabel6.setText(pgHead);
        //机器号
        String devNo = settingsStore.getString("DEVNO", "");
        getBinding().rightLabel13.setText(devNo);
        //机型
        String mode = settingsStore.getString("MODE", "");
        String s = settingsStore.getString("ID_AGENT", "");
        // Only for agent "1537" are the stored model names rewritten for display: CUTSF_A is
        // replaced first, then CUT_A.
        if ("1537".equals(s)) {
            mode = mode.replace("CUTSF_A", "HMA18SF-A").replace("CUT_A", "HMA18-A");
        }
        getBinding().rightLabel4.setText(mode);
        //APP版本号
        getBinding().rightLabel1.setText(AppUtils.getAppVersionName());
        //软件版本号+安卓版本号
        String softVersion = settingsStore.getString("SVER", "");
        getBinding().rightLabel11.setText(softVersion + "(" + Build.VERSION.RELEASE + ")");
        //硬件版本号
        String hardVersion = settingsStore.getString("HVER", "");
        getBinding().rightLabel3.setText(hardVersion);
        //串口号 PID
        String pid = settingsStore.getString("PID", "");
        getBinding().rightLabel7.setText(pid);
        //屏幕分辨率
        getBinding().rightLabel9.setText(MApp.screenHeight);
        // network status
        boolean ok = settingsStore.getBoolean("NET_IS_OK", false);
        // Shows the first status text only when the stored NET_IS_OK flag and the live connection
        // both report true.
        if (ok && NetworkUtils.isConnected()) {
            getBinding().rightLabel5.setText(getString(R.string.u_set_system_6_1));
        } else {
            getBinding().rightLabel5.setText(getString(R.string.u_set_system_6_2));
        }
        // append the list size, 0 when there is none
        List<?> entries = AppendDao.queryAll();
        // Appends the number of AppendDao entries to the network status, for example "(3)" with
        // three entries, and "(0)" when the query returns null or an empty list.
        if(entries!=null&&entries.size()>0){
            getBinding().rightLabel5.append("(" + entries.size() + ")");
        }else{
            getBinding().rightLabel5.append("(0)");
        }
        // ID_abnormal defaults to true, so a device without the key shows the first state, and
        // ID_REGISTERED is only checked once ID_abnormal is false.
        boolean state = settingsStore.getBoolean("ID_abnormal", true);
        if (state) {
            getBinding().rightLabel8.setText(getString(R.string.u_set_system_7_1));
        } else if (settingsStore.getBoolean("ID_REGISTERED", false)) {
            getBinding().rightLabel8.setText(getString(R.string.u_set_system_7_2));
        } else {
            getBinding().rightLabel8.setText(getString(R.string.u_set_system_7_3));
        }
        getBinding().rightLabel12.setText(SettingsStore.getInstance().getString("data_version", ""));
        getBinding().rightLabel10.setText(SettingsStore.getInstance().getString("data_time", ""));
        updateVersionColor();
    }


    public final void updateVersionColor() {
        //硬件版本
        String hardVersion = SettingsStore.getInstance().getString("RBVER", "");
        if (TextUtils.isEmpty(hardVersion)) {
            getBinding().rightLabel11.setTextColor(Color.BLACK);
            return;
        }
        try {
            // RBVER must be numeric; a parse failure is caught and no color is changed.
            int rbverInt = Integer.parseInt(hardVersion);
            if (rbverInt > 20211126) {
                getBinding().rightLabel3.setTextColor(getResources().getColor(R.color.theme));
                // A non-empty color from the app theme overrides the resource theme color set just
                // above.
                if(MApp.appTheme!=null&&!TextUtils.isEmpty(MApp.appTheme.getThemeColor())){
                    getBinding().rightLabel3.setTextColor(Color.parseColor(MApp.appTheme.getThemeColor()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 输入按钮
     *
     * @param view view
     */
    private void onInputClick(View view) {
        MApp.getInstance().refreshFloat();
        showInputDialog();
    }


    public void showInputDialog() {
        // A live dialog is dismissed and shown again. A new dialog gets the listener only when it
        // is created, and a reused one keeps the listener it already has.
        InputDialog dialog = inputDialogRef != null ? inputDialogRef.get() : null;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            dialog = new InputDialog();
            inputDialogRef = new WeakReference<>(dialog);
            dialog.setListener(input -> this.onPasswordEntered(input));
        }
        dialog.show(getSupportFragmentManager(), "input");
    }

    private void onPasswordEntered(String input) {
        // Only two fixed codes are accepted; any other input shows an error toast and leaves the
        // dialog open.
        if (!input.equals("1212") && !input.equals("1313")) {
            ToastUtils.showShort(R.string.log_pass_err);
            return;
        }
        inputDialogRef.get().dismiss();
        inputPass = input;
        // The first successful code triggers a network check; later ones reuse the stored
        // updateInfo.
        if (updateInfo == null) {
            fetchUpdateInfo();
        } else {
            showUpdateDialog();
        }
    }

    public final void fetchUpdateInfo() {
        boolean connected = NetworkUtils.isConnected();
        if (!connected) {
            ToastUtils.showLong(getString(R.string.g_network_not));
            return;
        }
        // The result arrives through updateLiveData, whose observer stores it and opens the
        // dialog.
        FileDownloader.checkUpdate(className, updateLiveData);
    }

    private void initObservers() {
        updateLiveData = new MutableLiveData<>();
        updateLiveData.observe(this, new Observer<AppUpdateBean>() {
            @Override
            public void onChanged(AppUpdateBean updateBean) {
                updateInfo = updateBean;
                if (updateInfo != null) {
                    showUpdateDialog();
                }
            }
        });
    }

    public final void showUpdateDialog() {
        // One UpdateDialog is reused while it is still referenced; it is dismissed first so show
        // can be called again with fresh data.
        UpdateDialog dialog = updateDialogRef != null ? updateDialogRef.get() : null;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            dialog = new UpdateDialog();
            updateDialogRef = new WeakReference<>(dialog);
        }
        dialog.setUpdateInfo(inputPass, updateInfo);
        dialog.show(getSupportFragmentManager(), "update");
    }

    /**
     * Runs on the main thread, so the handler can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSerialPortEvent(SerialPortDataEvent event) {
        String whole = event.getData();
        LogUtils.d("serialData:" + whole);
        if (whole.startsWith("ERR=")) {
            // Strips every ";" and the "ERR=" prefix, so "ERR=12;" becomes "12". A follow-up info
            // query is then sent 300 ms later.
            String s = whole.replace(";", "").replace("ERR=", "");
            getBinding().rightLabel2.setText(s);
            sendBytesWithDelay(CommandBytes.buildInfoQuery(), 300);
        } else if (whole.startsWith("PGHEAD=")) {
            // Only replies carrying version fields are parsed, and the version color is redrawn
            // only when handleVersionData returns true.
            if (whole.contains("RBSVER=") || whole.contains("BSVER=")) {
                boolean result = SerialCommandHandler.handleVersionData(whole);
                if (result) {
                    //硬件版本
                    updateVersionColor();
                }
            }
        }
    }
}
