package cn.obdavo.blecutter.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import app.bluetooth.CommandBytes;
import app.util.SettingsStore;

import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.data.bean.OffDataTxtBean;
import cn.obdavo.blecutter.data.net.ApiConfig;
import cn.obdavo.blecutter.data.net.FileDownloader;
import cn.obdavo.blecutter.databinding.LayoutActivityFactoryTestBinding;
import cn.obdavo.blecutter.test.R;
import cn.obdavo.blecutter.ui.dialog.DataTxtDownloadProgressDialog;
import cn.obdavo.blecutter.ui.dialog.QRCodeDialog;
import cn.obdavo.blecutter.ui.dialog.ThemeDownloadDialog;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;

import config.AppPaths;

import db.ConfigCleaner;
import db.DbHelper;

/**
 * Hidden factory test screen (settings "test" row). Written from its layout's controls: cutter
 * commands (the unused CommandBytes builders: direction buttons BD:100,0..4, tests 1-5
 * BD:100,102..106, test 6 BD:100,8, test 7 the cut test, test 8 the info query, test 9 the error
 * query), LED colours (RGB), a raw command, the test screen, the theme download, a web page, the
 * offline data from a typed address, the machine number as a QR code, clearing the catalogue
 * tables or the app's files, and the developer settings (ADB).
 */
public class FactoryTestActivity extends BaseDataBindingActivity<LayoutActivityFactoryTestBinding> {
    /** The next LED colour the RGB button sends: 0 red, 1 green, 2 blue, 3 off. */
    public int rgbIndex = 0;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, FactoryTestActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_factory_test;
    }

    @Override
    public void initData() {
        LayoutActivityFactoryTestBinding b = getBinding();
        b.beforeImageButton.setOnClickListener(v -> sendBytes(CommandBytes.buildCommand0()));
        b.leftImageButton.setOnClickListener(v -> sendBytes(CommandBytes.buildCommand1()));
        b.rightImageButton.setOnClickListener(v -> sendBytes(CommandBytes.buildCommand2()));
        b.afterImageButton.setOnClickListener(v -> sendBytes(CommandBytes.buildCommand3()));
        b.squareImageButton.setOnClickListener(v -> sendBytes(CommandBytes.buildCommand4()));
        b.test1Button.setOnClickListener(v -> sendBytes(CommandBytes.buildCommand102()));
        b.test2Button.setOnClickListener(v -> sendBytes(CommandBytes.buildCommand103()));
        b.test3Button.setOnClickListener(v -> sendBytes(CommandBytes.buildCommand104()));
        b.test4Button.setOnClickListener(v -> sendBytes(CommandBytes.buildCommand105()));
        b.test5Button.setOnClickListener(v -> sendBytes(CommandBytes.buildCommand106()));
        b.test6Button.setOnClickListener(v -> sendBytes(CommandBytes.buildCommand8()));
        b.test7Button.setOnClickListener(v -> sendBytes(CommandBytes.buildTestCommand()));
        b.test8Button.setOnClickListener(v -> sendBytes(CommandBytes.buildInfoQuery()));
        b.test9Button.setOnClickListener(v -> sendBytes(CommandBytes.buildCommand10Two()));
        b.rgbButton.setOnClickListener(v -> sendNextRgb());
        b.sendButton.setOnClickListener(v -> sendRawCommand());
        b.testScreenButton.setOnClickListener(v -> TestScreenActivity.start(this));
        b.themeButton.setOnClickListener(v -> new ThemeDownloadDialog().show(getSupportFragmentManager(), "theme"));
        b.openWebButton.setOnClickListener(v -> openWeb());
        b.downloadDataButton.setOnClickListener(v -> downloadOffData());
        b.machineQrButton.setOnClickListener(v -> showMachineQr());
        b.databaseDeleteButton.setOnClickListener(v -> deleteDatabase());
        b.fileDeleteButton.setOnClickListener(v -> deleteFiles());
        b.adbButton.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS)));
        b.urlSwitch.setOnCheckedChangeListener((v, checked) -> showUrls(checked));
    }

    /** Red, green, blue, off, in turn, as ";LEDr,g,b;". */
    public final void sendNextRgb() {
        String[] colours = {"255,0,0", "0,255,0", "0,0,255", "0,0,0"};
        sendBytes(CommandBytes.toBytes(";LED" + colours[rgbIndex] + ";"));
        rgbIndex = (rgbIndex + 1) % colours.length;
    }

    /** The typed text goes to the cutter as it is, ended by ';' like the recharge box's service codes. */
    public final void sendRawCommand() {
        String cmd = getBinding().cmdEditText.getText().toString().trim();
        if (TextUtils.isEmpty(cmd)) return;
        sendBytes(CommandBytes.toBytes(cmd.endsWith(";") ? cmd : cmd + ";"));
    }

    public final void openWeb() {
        String url = getBinding().webUrlEditText.getText().toString().trim();
        if (TextUtils.isEmpty(url)) return;
        WebActivity.launch(this, url.contains("://") ? url : "http://" + url);
    }

    /** Shows the server address and the address the cutter reported (URL=) while the switch is on. */
    public final void showUrls(boolean checked) {
        getBinding().urlTextView.setText(checked
                ? ApiConfig.baseUrl + "\n" + SettingsStore.getInstance().getString("URL", "") : "");
    }

    /**
     * The offline data set (allTxt.txt) from the typed host, or from the data host when empty, into
     * the database through the same dialog as the data update screen.
     */
    public final void downloadOffData() {
        String host = getBinding().downloadIpEditText.getText().toString().trim();
        String base = TextUtils.isEmpty(host) ? "http://downloads.example/"
                : (host.contains("://") ? host : "http://" + host) + (host.endsWith("/") ? "" : "/");
        String url = base + "dl/cutter/offLine/txt/allTxt.txt?" + System.currentTimeMillis();
        new Thread(() -> {
            FileDownloader.downloadFile(url, AppPaths.baseDir, "dataTxt.txt");
            String data = FileIOUtils.readFile2String(AppPaths.baseDir + "dataTxt.txt");
            OffDataTxtBean parsed;
            try {
                parsed = TextUtils.isEmpty(data) ? null : GsonUtils.fromJson(data, OffDataTxtBean.class);
            } catch (RuntimeException e) {
                parsed = null;
            }
            OffDataTxtBean bean = parsed;
            runOnUiThread(() -> {
                if (bean == null) {
                    ToastUtils.showShort(R.string.log_data_err);
                    return;
                }
                DataTxtDownloadProgressDialog dialog = new DataTxtDownloadProgressDialog();
                dialog.setData(bean);
                dialog.show(getSupportFragmentManager(), "dataTxtDownload");
            });
        }).start();
    }

    public final void showMachineQr() {
        QRCodeDialog dialog = new QRCodeDialog();
        dialog.setContent(SettingsStore.getInstance().getString("DEVNO", ""));
        dialog.show(getSupportFragmentManager(), "qrcode");
    }

    /** Empties the catalogue tables; data_time is cleared so the full data set is loaded again. */
    public final void deleteDatabase() {
        ConfigCleaner.clearOld();
        DbHelper.clearParts();
        SettingsStore.getInstance().putString("data_time", "");
        ToastUtils.showShort(R.string.g_operate_suc);
    }

    /** Deletes the downloaded files (cut files, icons, theme, offline data) under the storage root. */
    public final void deleteFiles() {
        FileUtils.deleteAllInDir(AppPaths.rootDir);
        SettingsStore.getInstance().putString("theme_version", "");
        ToastUtils.showShort(R.string.g_operate_suc);
    }
}
