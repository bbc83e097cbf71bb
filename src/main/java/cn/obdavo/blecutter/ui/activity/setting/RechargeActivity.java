/*
 * Lets the user type or scan a code and routes it by its form: a `DCMD:` setting command, a `DU:`
 * firmware download, raw bytes sent to the device, or, for anything else, a recharge submission.
 * The recharge reply arrives in `deviceInfoLiveData`. Its observer stores the used and remaining
 * counts, adjusts them by the locally queued `AppendBean` rows and pushes them into the shared
 * data bean. The records list is fetched at start and again after a reply with state -4, and is
 * bound to the layout through `recordsLiveData`. `initData` runs `observeLiveData` before
 * `setupButtons`, so both LiveData objects exist before any click can use them.
 */
package cn.obdavo.blecutter.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.QrConfigFactory;
import app.util.SafeClickListener;
import app.util.SettingsStore;
import app.util.TextFormatter;

import cn.bertsir.zbar.QrManager;
import cn.bertsir.zbar.Qr.ScanResult;
import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.data.bean.DeviceInfoBean;
import cn.obdavo.blecutter.data.bean.RechargesRecordBean;
import cn.obdavo.blecutter.data.bean.SharedDataBean;
import cn.obdavo.blecutter.data.bean.dbBean.AppendBean;
import cn.obdavo.blecutter.data.net.FileDownloader;
import cn.obdavo.blecutter.databinding.LayoutActivityRechargeBinding;
import cn.obdavo.blecutter.test.R;
import cn.obdavo.blecutter.ui.adapter.RechargeCordAdapter;
import cn.obdavo.blecutter.ui.dialog.UpdateDialog;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;

import db.AppendDao;

import java.lang.ref.WeakReference;
import java.util.List;

public class RechargeActivity extends BaseDataBindingActivity<LayoutActivityRechargeBinding> {

    /**
     * Null until `observeLiveData` creates it. It is handed to `FileDownloader.recharge`, so
     * recharge replies land in the observer registered on it.
     */
    public MutableLiveData<DeviceInfoBean> deviceInfoLiveData;
    public MutableLiveData<List<RechargesRecordBean>> recordsLiveData;
    /**
     * Weak reference, so the activity does not keep the dialog alive. `showUpdateDialog` reuses
     * the dialog while it can still be reached.
     */
    public WeakReference<UpdateDialog> updateDialogRef;

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_recharge;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that is still reachable, so it is not left over the destroyed
        // activity.
        if (updateDialogRef != null && updateDialogRef.get() != null) {
            updateDialogRef.get()
                .dismiss();
        }
    }

    @Override
    public void initData() {
        setupRecyclerView();
        observeLiveData();
        setupButtons();
    }

    /** 设置充值记录列表 */
    public final void setupRecyclerView() {
        this.getBinding()
            .rvRecords
            .setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        this.getBinding().rvRecords.setAdapter(new RechargeCordAdapter());
    }

    /** 注册设备信息和充值记录的观察者 */
    public final void observeLiveData() {
        // 设备信息观察者
        deviceInfoLiveData = new MutableLiveData<>();
        deviceInfoLiveData.observe(this, new Observer<DeviceInfoBean>() {
            @Override
            public void onChanged(DeviceInfoBean deviceInfoBean) {
                if (deviceInfoBean != null) {
                    // Assumes the view model's shared data already holds a value.
                    SharedDataBean sd = getBinding().getViewModel().getSharedData().getValue();

                    long totalCount = deviceInfoBean.getCutTotalCount();
                    long usedCount = deviceInfoBean.getCutUseCount();

                    // Example: total 100 and used 30 give remaining 70.
                    long remainingCount = totalCount - usedCount;

                    // Save to local storage
                    SettingsStore.getInstance()
                        .putString("USEQTY", TextFormatter.encode(String.valueOf(usedCount)));
                    // These stored values are the device's own counts, encoded with
                    // `TextFormatter`, taken before the local adjustment below.
                    SettingsStore.getInstance()
                        .putString("BALAQTY", TextFormatter.encode(String.valueOf(remainingCount)));

                    // Update UI
                    usedCount = deviceInfoBean.getCutUseCount();

                    // Each queued `AppendBean` counts as one more use and one fewer remaining.
                    // With 2 rows queued, the example above shows used 32 and remaining 68.
                    List<AppendBean> appendBeans = AppendDao.queryAll();

                    if (appendBeans != null && appendBeans.size() > 0) {
                        usedCount += appendBeans.size();
                        remainingCount -= appendBeans.size();
                    }

                    sd.setBalaqty(remainingCount);
                    sd.setUseqty(usedCount);

                    // For state -4, sets `MApp.debugFlag`, clears the input field and fetches the
                    // records again.
                    if (deviceInfoBean.getState() == -4) {
                        MApp.debugFlag = true;
                        getBinding().etAmount.setText("");
                        FileDownloader.queryRechargeRecords(recordsLiveData);
                    }
                }
            }
        });

        recordsLiveData = new MutableLiveData<>();
        recordsLiveData.observe(this, new Observer<List<RechargesRecordBean>>() {
            @Override
            public void onChanged(List<RechargesRecordBean> list) {
                getBinding().setRechargesRecords(list);
            }
        });

        // First fetch of the records list when the screen opens.
        FileDownloader.queryRechargeRecords(recordsLiveData);
    }

    /** 设置各按钮和二维码的点击事件 */
    public final void setupButtons() {

        // Counts are hidden only when the stored `cutCountShow` is exactly "0". A missing key
        // reads as "", so the counts stay visible.
        if ("0".equals(SettingsStore.getInstance().getString("cutCountShow", ""))) {
            getBinding().setVisibleFlag(false);
        } else {
            getBinding().setVisibleFlag(true);
        }

        this.getBinding().ivRechargeQrCode.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // The scan only fills the input field. The user still has to press the action
                // button.
                QrManager.getInstance().init(new QrConfigFactory().createQrConfig(RechargeActivity.this))
                    .startScan(RechargeActivity.this, result -> fillContent(result));
            }

            private void fillContent(ScanResult result) {
                String code = result.getContent();
                getBinding().etAmount.setText(code);
            }
        });

        this.getBinding().btnAction.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Checks run in order: `DCMD:` prefix, `DU:` prefix, raw-byte forms, then
                // recharge. Empty or all-whitespace input does nothing.
                String inputStr = getBinding().etAmount.getText()
                    .toString()
                    .trim();
                if (!TextUtils.isEmpty(inputStr)) {

                    if (inputStr.startsWith("DCMD:")) {
                        String[] strs = inputStr.replaceFirst("DCMD:", "")
                            .split(",");
                        // Only `DCMD:12,x` is acted on. An x of "1" stores true and any other
                        // value stores false; other `DCMD` forms are ignored without a message.
                        if (2 == strs.length && strs[0].equals("12")) {
                            boolean isReverse = strs[1].equals("1");
                            SettingsStore.getInstance()
                                .putBoolean("IS_Switch_angle", isReverse);
                            ToastUtils.showShort(R.string.g_operate_suc);
                        }
                    } else if (inputStr.startsWith("DU:")) {
                        String userUrl;
                        // Input containing "http" is used as a full URL once `DU:` is removed.
                        // Otherwise the remainder becomes a file name under a fixed base URL, so
                        // `DU:abc` becomes the base plus `abc.bin`.
                        if (inputStr.contains("http")) {
                            userUrl = inputStr.replaceFirst("DU:", "");
                        } else {
                            userUrl = "https://firmware.example/Userfile/V2/bins/" + inputStr.replaceFirst("DU:", "") + ".bin";
                        }
                        showUpdateDialog(userUrl);
                    } else if (
                        inputStr.contains("BD:")
                            || inputStr.contains("STR=")
                            || inputStr.startsWith(";")
                            || inputStr.length() < 8
                    ) {
                        // Input with `BD:` or `STR=`, input starting with ";", or input shorter
                        // than 8 characters goes to the device with ";" appended, e.g. "AB12"
                        // becomes "AB12;". Short codes therefore never reach `submitCode`.
                        inputStr = inputStr + ";";
                        RechargeActivity.this.sendBytesNoDelay(inputStr.getBytes());
                        ToastUtils.showShort(R.string.g_operate_suc);

                        // `STR=` input also logs out, clears `sessionId`, sends one more fixed
                        // command and relaunches the app.
                        if (inputStr.contains("STR=")) {
                            FileDownloader.logout();
                            SettingsStore.getInstance()
                                .putString("sessionId", "");
                            RechargeActivity.this.sendBytesNoDelay(";BD:31,0;".getBytes());
                            AppUtils.relaunchApp(true);
                        }
                    } else {
                        submitCode(inputStr);
                    }
                }
            }
        });
    }

    /** 提交充值码 */
    private void submitCode(String code) {
        // The reply is posted into `deviceInfoLiveData`, which runs the count update in its
        // observer.
        FileDownloader.recharge(className, code, deviceInfoLiveData);
    }

    /** 显示固件更新对话框 */
    public final void showUpdateDialog(String url) {
        // A live dialog is dismissed and shown again with the new URL, so at most one instance is
        // tracked.
        UpdateDialog dialog = updateDialogRef != null ? updateDialogRef.get() : null;
        if (dialog != null) {
            dialog
                .dismiss();
        } else {
            dialog = new UpdateDialog();
            updateDialogRef = new WeakReference<>(dialog);
        }
        dialog
            .setTypeAndUrl("1414", url);
        dialog
            .show(getSupportFragmentManager(), "update");
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, RechargeActivity.class);
        context.startActivity(intent);
    }
}
