/*
 * Startup screen that runs full-screen, shows the app version and prepares storage before
 * Bluetooth work starts. onCreate sets the window flags, binds the app theme, creates the database
 * manager and creates the base folders. initData then checks location services and asks the
 * app-level Bluetooth controller to enable Bluetooth. Once Bluetooth is on, either at once or
 * after the system prompt returns OK, checkNextStep tries the saved device and opens the Bluetooth
 * dialog if that fails.
 */
package cn.obdavo.blecutter.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.databinding.LayoutActivityInitBinding;
import cn.obdavo.blecutter.test.R;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FileUtils;

import app.util.PermissionUtil;
import app.util.SettingsStore;

import bluetooth.BluetoothController;
import app.bluetooth.DeviceCommunicator;

import app.db.DbManager;

import config.AppPaths;

public class InitActivity extends BaseDataBindingActivity<LayoutActivityInitBinding> implements View.OnClickListener {
    /**
     * Time in milliseconds of the back press that armed the exit. It starts at 0, so the first
     * press always arms.
     */
    public long lastBackPressTime;

    public InitActivity() {
        this.lastBackPressTime = 0L;
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, InitActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_init;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        BarUtils.setNavBarVisibility(this, false);
        super.onCreate(savedInstanceState);
        getBinding().setTheme(MApp.appTheme);
        initSession();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DeviceCommunicator.getInstance().release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == 0) {
            // Action 0 is ACTION_DOWN, so each press is counted once. For example, presses at
            // 10,000 ms and 11,500 ms differ by 1,500, so the second one exits; a press at 12,500
            // ms would only re-arm.
            long now = System.currentTimeMillis();
            // The first back press only arms the exit; a second one within two seconds exits the app
            if (now - this.lastBackPressTime > 2000L) {
                this.lastBackPressTime = now;
                return true;
            }
            MApp.sessionHelper.stop();
            BluetoothController.getInstance().disconnect();
            AppUtils.exitApp();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initData() {
        this.showVersion();
        this.requestPermissions();
    }

    public final void initSession() {
        DbManager.getInstance();
        // The value stored under sessionId is what becomes MApp.storedLanguage.
        String str = SettingsStore.getInstance().getString("sessionId", "");
        MApp.storedLanguage = str;
        FileUtils.createOrExistsDir(AppPaths.basePath);
        FileUtils.createOrExistsDir(AppPaths.resourcePath);
    }

    public final void requestPermissions() {

        // If fine location is granted but location services are off, the user is sent to turn them
        // on, and this screen closes without going further.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (!PermissionUtil.isLocationEnabled(this)) {
                PermissionUtil.requestLocationEnable(this);
                this.finish();
                return;
            }
        }

        // This is the app.bluetooth controller, not the imported bluetooth one used on exit. A
        // true return goes on to checkNextStep at once. Otherwise the callback decides: RESULT_OK
        // continues, and any other result closes the screen.
        boolean result = app.bluetooth.BluetoothController.getInstance().enableBluetooth(this, new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK) continueInit(InitActivity.this);
                else finish();
            }
        });
        if (result) {
            this.checkNextStep();
        }
    }

    public final void showVersion() {
        getBinding().tv2.setText(AppUtils.getAppVersionName());
    }

    public static void continueInit(InitActivity activity) {
        activity.checkNextStep();
    }

    public final void checkNextStep() {
        if (!app.bluetooth.BluetoothController.getInstance().connectSavedDevice()) {
            showBluetoothDialog();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }
}
