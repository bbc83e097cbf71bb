/*
 * Runs the launch screen: it goes edge to edge, loads a theme from a JSON file into MApp.appTheme,
 * resets RetrofitManager, then asks for runtime permissions and moves on to InitActivity. initData
 * drives the chain through proceedAfterTheme and requestPermissionsIfNeeded to requestPermissions,
 * whose results come back to onPermissionResult. Only a granted RECORD_AUDIO result, or a device
 * below API 23, opens InitActivity and finishes this screen.
 */
package cn.obdavo.blecutter.ui;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.bean.ThemeBean;
import cn.obdavo.blecutter.data.net.RetrofitManager;
import cn.obdavo.blecutter.databinding.LayoutActivityStartBinding;
import cn.obdavo.blecutter.test.R;
import cn.obdavo.blecutter.ui.activity.InitActivity;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import app.util.SettingsStore;

import config.AppPaths;

import permission.PermissionRequest;
import permission.PermissionResult;

public class StartActivity extends BaseDataBindingActivity<LayoutActivityStartBinding> {
    //主题
    public MutableLiveData<ThemeBean> themeLiveData = new MutableLiveData<>();
    /**
     * Read once when the activity object is created, and empty when no theme_version value has
     * been stored.
     */
    public String themeVersion = SettingsStore.getInstance().getString("theme_version", "");

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Window flags are set before super.onCreate so the screen is laid out full screen from
        // its first frame; the navigation bar is hidden as well.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
        // The cutout attribute exists only from API 28, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;//全屏显示，允许绘制到耳朵区或刘海区
            getWindow().setAttributes(lp);
        }
        BarUtils.setNavBarVisibility(this, false);
        super.onCreate(savedInstanceState);
    }

    private void onPermissionResult(PermissionResult p) {
        if (p.granted) {
            // Navigation depends on RECORD_AUDIO alone: other permissions, granted or not, are
            // only logged, and a denied RECORD_AUDIO leaves the user on this screen.
            if (p.name.equals("android.permission.RECORD_AUDIO")) {
                InitActivity.launch(this);
                finish();
            }
            LogUtils.d(p.name + " is granted.");
        } else if (p.shouldShowRationale) {
            LogUtils.d(p.name + " is denied. More info should be provided.");
        } else {
            LogUtils.d(p.name + " is denied.");
        }
    }

    private void requestPermissionsAgain() {
        requestPermissions();
    }

    public final void requestPermissionsIfNeeded() {
        // Runtime permissions start at API 23; older systems grant them at install, so the app
        // goes straight on.
        if (Build.VERSION.SDK_INT >= 23) {
            runOnUiThread(() -> requestPermissionsAgain());
        } else {
            InitActivity.launch(this);
            finish();
        }
    }

    public final void proceedAfterTheme() {
        TextUtils.isEmpty(themeVersion);
        requestPermissionsIfNeeded();
    }

    @Override
    public void initData() {
        // A missing or empty file leaves MApp.appTheme as it was; otherwise the parsed JSON
        // replaces it.
        String json = FileIOUtils.readFile2String(AppPaths.rootPath + "img/theme.txt");
        if (!TextUtils.isEmpty(json)) {
            Type type = new TypeToken<AppThemeBean>() {
            }.getType();
            AppThemeBean data = new Gson().fromJson(json, type);
            MApp.appTheme = data;
        }
        // The network client is reset before the permission step can start the next screen.
        RetrofitManager.getInstance().reset();
        proceedAfterTheme();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_start;
    }

    public void requestPermissions() {
        // All eight permissions are asked for in one request; each result the subscriber gets
        // carries a permission name, which onPermissionResult checks.
        new PermissionRequest(this)
                .permissions("android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.RECORD_AUDIO",
                        "android.permission.BLUETOOTH_CONNECT",
                        "android.permission.BLUETOOTH_SCAN",
                        "android.permission.BLUETOOTH_ADVERTISE")
                .subscribe(p -> onPermissionResult(p));
    }
}
