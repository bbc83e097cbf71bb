/*
 * Three-button screen. `btnShutdown` opens a password dialog that leads to the system privacy
 * settings. `btnRestart` and `btnCancel` each send a fixed byte command to the device and log out.
 * Every click first calls `MApp.refreshFloat`. The password dialog is refused while any
 * `AppendBean` rows are queued.
 */
package cn.obdavo.blecutter.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.data.bean.dbBean.AppendBean;
import cn.obdavo.blecutter.data.net.FileDownloader;
import cn.obdavo.blecutter.databinding.LayoutActivityRestartShutdownBinding;
import cn.obdavo.blecutter.test.R;
import cn.obdavo.blecutter.ui.dialog.InputDialog;

import com.blankj.utilcode.util.ToastUtils;

import db.AppendDao;

import java.lang.ref.WeakReference;
import java.util.List;

public class RestartShutdownActivity
    extends BaseDataBindingActivity<LayoutActivityRestartShutdownBinding> {

    /**
     * Weak reference to the password dialog. The listener is attached only when a new instance is
     * created.
     */
    public WeakReference<InputDialog> inputDialogRef;

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_restart_shutdown;
    }

    @Override
    public void initData() {
        bindClickListeners();
    }

    /** 绑定按钮点击事件 */
    public final void bindClickListeners() {
        // Wiring goes by the code, not the names: `btnShutdown` starts the password flow, and
        // `btnCancel` sends `BD:31,1;`.
        this.getBinding().btnShutdown.setOnClickListener(v -> onResetClick(v));
        this.getBinding().btnRestart.setOnClickListener(v -> onRebootClick(v));
        this.getBinding().btnCancel.setOnClickListener(v -> onShutdownClick(v));
    }

    /** 恢复出厂按钮点击回调 */
    private void onResetClick(View v) {
        MApp.getInstance()
            .refreshFloat();
        showPasswordDialog();
    }

    /** 重启按钮点击回调 */
    private void onRebootClick(View v) {
        MApp.getInstance()
            .refreshFloat();
        sendBytesNoDelay("BD:31,0;".getBytes());
        FileDownloader.logout();
    }

    /** 关机按钮点击回调 */
    private void onShutdownClick(View v) {
        MApp.getInstance()
            .refreshFloat();
        sendBytesNoDelay("BD:31,1;".getBytes());
        FileDownloader.logout();
    }

    /** 显示输入授权码对话框 */
    public final void showPasswordDialog() {
        // 检查是否有未提交的补件
        List<AppendBean> appendBeans = AppendDao.queryAll();
        // While queued rows exist, only a toast appears and the dialog is not opened.
        if (appendBeans != null && appendBeans.size() > 0) {
            ToastUtils.showLong(getString(R.string.log_set_restore_factory_tip));
            return;
        }

        // A live dialog is dismissed and shown again. A new instance is built only after the old
        // one has been collected, and it gets its listener at that point.
        InputDialog dialog = inputDialogRef != null ? inputDialogRef.get() : null;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            dialog = new InputDialog();
            inputDialogRef = new WeakReference<>(dialog);
            dialog.setListener((password) -> onPasswordEntered(password));
        }
        dialog.setText(this.getString(R.string.u_set_restore_factory));
        dialog.show(getSupportFragmentManager(), "input");
    }

    /** 密码输入回调 */
    private void onPasswordEntered(String password) {
        // Compares the input against a fixed literal. On a match, dismisses the dialog and opens
        // the system privacy settings as a subsetting with `FLAG_ACTIVITY_CLEAR_TASK`. A wrong
        // entry shows an error toast and leaves the dialog open.
        if (password.equals("1212")) {
            inputDialogRef.get()
                .dismiss();
            Intent intent = new Intent(Settings.ACTION_PRIVACY_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra(":settings:show_fragment_as_subsetting", true);
            startActivity(intent);
        } else {
            ToastUtils.showShort(R.string.log_pass_err);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a still-reachable dialog when the activity is destroyed.
        if (inputDialogRef != null && inputDialogRef.get() != null) {
            inputDialogRef.get()
                .dismiss();
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, RestartShutdownActivity.class);
        context.startActivity(intent);
    }
}
