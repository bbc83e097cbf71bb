/*
 * Shows an image passed in by file path, lets the user enter a print server's IP and port plus a
 * copy count, and sends the image to that server over HTTP. The IP and port live in SettingsStore
 * under "print_ip" and "print_port"; they are loaded into the inputs at start and written back by
 * saving, probing or printing. Auto-detection goes through a lazily built PrintChecker whose
 * listener reports back on the UI thread. Printing checks the inputs, shows a loading dialog, and
 * uploads the file from a worker thread. The OkHttp callbacks dismiss that dialog, and on success
 * they close this screen and the open EditImageActivity.
 */
package cn.obdavo.blecutter.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.databinding.LayoutActivityPcPrintBinding;
import cn.obdavo.blecutter.imageeditlibrary.editimage.EditImageActivity;
import cn.obdavo.blecutter.test.R;
import cn.obdavo.blecutter.ui.dialog.CustomDialog;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import binding.BindingAdapters;

import app.util.LoadingDialogManager;
import app.util.SettingsStore;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import printer.PrintChecker;

import org.json.JSONException;
import org.json.JSONObject;

public class PcPrintActivity extends BaseDataBindingActivity<LayoutActivityPcPrintBinding> implements View.OnClickListener {
    /**
     * Read from the "filePath" extra in onCreate; initData decodes it for the preview, and
     * uploadFile deletes the file once a response body has been read.
     */
    public String filePath;
    /**
     * Read from the "iTempId" extra and sent as productId; if the extra is absent, tempId + ""
     * sends the text "null".
     */
    public String tempId;
    public InputMethodManager inputMethodManager;
    /**
     * Decoded once in initData and recycled in onDestroy; it stays null when the path is empty or
     * the file is missing.
     */
    public Bitmap bitmap;
    /**
     * Created on the first autoDetectIp call; later calls reuse it with the same listener.
     */
    public PrintChecker checker;
    /**
     * printImage sets this to 0 first and to the parsed count only after it passes the 1 to 10
     * check.
     */
    public int copies = 1;

    @Override
    public void onClick(View v) {
        // Runs for every click before the id is dispatched; ids with no case do nothing further.
        MApp.getInstance().refreshFloat();
        int id = v.getId();
        switch (id) {
            case R.id.btn_extend:
                toggleExtend();
                break;
            case R.id.btn_print:
                printImage();
                break;
            case R.id.btn_update:
                verifyAndConnect();
                break;
            case R.id.tvAutoIP:
                autoDetectIp();
                break;
            case R.id.tvSaveUserIP:
                saveAddress();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bindClickListeners();

        // Either extra may be null; initData and uploadFile handle that case.
        filePath = getIntent().getStringExtra("filePath");
        tempId = getIntent().getStringExtra("iTempId");
    }

    @Override
    public void onDestroy() {
        // The bitmap is recycled and cleared before super.onDestroy so its pixel memory is freed
        // with the screen.
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        super.onDestroy();
    }

    @Override
    public void initData() {
        // Must be set before clearInputFocus runs, because isKeyboardActive calls it without a
        // null check.
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // A missing or empty path leaves the preview blank and only shows a toast; the rest of the
        // setup still runs.
        if (!TextUtils.isEmpty(filePath) && FileUtils.isFileExists(filePath)) {
            bitmap = BitmapFactory.decodeFile(filePath);
            getBinding().ivPrint.setImageBitmap(bitmap);
        } else {
            ToastUtils.showLong(getString(R.string.u_print_image_error));
        }

        // The saved address fills the IP and port fields before focus is cleared.
        loadSavedAddress();
        clearInputFocus();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_pc_print;
    }

    public void autoDetectIp() {
        // The listener is attached only when the checker is built, so its callbacks are the same
        // on every later check.
        if (checker == null) {
            checker = new PrintChecker(this);
            checker.setListener(new PrintChecker.Listener() {
                @Override
                public void onSuccess() {

                    // The listener's callbacks are posted to the UI thread, so the dialog and view
                    // updates run on the main thread whichever thread calls them.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialogManager.getInstance().dismiss();

                            // Re-reads "print_ip" and "print_port" from SettingsStore into the
                            // fields; values that are empty there leave the fields as they are.
                            loadSavedAddress();

                            ToastUtils.showLong(getString(R.string.log_print_check_suc));
                        }
                    });
                }

                @Override
                public void onFailure() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialogManager.getInstance().dismiss();

                            ToastUtils.showLong(getString(R.string.log_print_check_failed));
                        }
                    });
                }
            });
        }

        // An empty or null checker result shows the network prompt dialog; any other result starts
        // a check behind the loading dialog, which the listener dismisses.
        if (TextUtils.isEmpty(checker.getResult())) {
            // The dialog is held weakly; a live instance is dismissed before it is shown again,
            // and a cleared reference leads to a new dialog.
            CustomDialog dialog = customDialogRef != null ? customDialogRef.get() : null;
            if (dialog != null) {
                dialog.dismiss();
            } else {
                dialog = new CustomDialog();
                customDialogRef = new WeakReference<>(dialog);
            }
            dialog.setListener(new CustomDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    // Confirm opens the system Wi-Fi picker as a sub-setting; cancel does nothing.
                    Intent intent = new Intent();
                    intent.setAction("android.net.wifi.PICK_WIFI_NETWORK");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra(":settings:show_fragment_as_subsetting", true);
                    startActivity(intent);
                }

                @Override
                public void onCancel() {
                }
            });

            dialog.setTitle(getString(R.string.g_tips));
            dialog.setContent(getString(R.string.dlg_device_no_mate));
            dialog.setNegativeText(getString(R.string.log_print_no_mate));
            dialog.setPositiveText(getString(R.string.g_connect));
            dialog.show(getSupportFragmentManager(), "customdialog");
        } else {

            LoadingDialogManager.getInstance().show(this, getString(R.string.g_msg_wait));
            checker.check(true);
        }
    }

    public final void toggleExtend() {
        // Visibility of tableButton picks the direction; updateExtendImage can then replace the
        // icon just set when a theme is loaded.
        if (View.GONE == getBinding().tableButton.getVisibility()) {
            getBinding().tableButton.setVisibility(View.VISIBLE);
            getBinding().backButton.setImageDrawable(getResources().getDrawable(R.drawable.u_lower));
            updateExtendImage(true);
        } else {
            getBinding().tableButton.setVisibility(View.GONE);
            getBinding().backButton.setImageDrawable(getResources().getDrawable(R.drawable.u_upper));
            updateExtendImage(false);
        }
    }

    /**
     * Closes this screen and, if its static instance is set, the EditImageActivity that came
     * before it.
     */
    public final void finishAll() {
        finish();
        if (EditImageActivity.instance != null) {
            EditImageActivity.instance.finish();
        }
    }

    public void clearInputFocus() {
        // The keyboard is hidden only when a view has focus and the input method reports active;
        // focus and selection are cleared on all three inputs either way.
        if (getCurrentFocus() != null && isKeyboardActive()) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        getBinding().nameInput.setSelected(false);
        getBinding().nameInput.clearFocus();
        getBinding().phoneInput.setSelected(false);
        getBinding().phoneInput.clearFocus();
        getBinding().edtSearchInput.setSelected(false);
        getBinding().edtSearchInput.clearFocus();
    }

    public void loadSavedAddress() {
        String savedIp = SettingsStore.getInstance().getString("print_ip", "");
        // An empty stored value leaves the field's current text untouched.
        if (savedIp != null && savedIp.length() > 0) {
            getBinding().nameInput.setText(savedIp);
        }
        String savedPort = SettingsStore.getInstance().getString("print_port", "");
        if (savedPort != null && savedPort.length() > 0) {
            getBinding().phoneInput.setText(savedPort);
        }
    }

    public void bindClickListeners() {
        getBinding().submitButton.setOnClickListener(this);
        getBinding().clearButton.setOnClickListener(this);
        getBinding().reviseButton.setOnClickListener(this);
        getBinding().resetButton.setOnClickListener(this);
        getBinding().backButton.setOnClickListener(this);
    }

    public boolean isKeyboardActive() {
        return inputMethodManager.isActive();
    }

    /**
     * Example: "3" gives copies 3 and goes on to check the address; "0", "11" or "abc" gives the
     * count toast; an empty field gives the please-enter toast.
     */
    public void printImage() {
        copies = 0;
        String playMode = getBinding().edtSearchInput.getText().toString().trim();
        if (!TextUtils.isEmpty(playMode)) {
            int num;
            try {
                num = Integer.parseInt(playMode);
            } catch (NumberFormatException e) {
                ToastUtils.showLong(getString(R.string.u_print_print_num));
                return;
            }
            if (num < 1 || num > 10) {
                ToastUtils.showLong(getString(R.string.u_print_print_num));
                return;
            }
            copies = num;

            // The IP and port are checked only after the count passes, so only one toast shows per
            // tap.
            String ip = getBinding().nameInput.getText().toString().trim();
            String number = getBinding().phoneInput.getText().toString().trim();
            if (TextUtils.isEmpty(ip)) {
                ToastUtils.showLong(getString(R.string.log_print_msg_ip_error));
                return;
            }
            if (TextUtils.isEmpty(number)) {
                ToastUtils.showLong(getString(R.string.log_print_msg_port_error));
                return;
            }

            // The address is saved before the upload starts, whatever the result of the upload.
            SettingsStore.getInstance().putString("print_ip", ip);
            SettingsStore.getInstance().putString("print_port", number);

            LoadingDialogManager.getInstance().show(this, getString(R.string.g_msg_wait));
            // The upload runs on a worker thread, and its result comes back through OkHttp
            // callbacks. The loading dialog shown above is dismissed in those callbacks, or here
            // if the upload cannot be started.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Any exception thrown while starting the upload dismisses the loading
                        // dialog here and shows the failure toast.
                        final File copiesFile = new File(filePath);
                        uploadFile(copiesFile);
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(() -> {
                            LoadingDialogManager.getInstance().dismiss();
                            ToastUtils.showLong(getString(R.string.log_print_print_failed));
                        });
                    }
                }
            }).start();
        } else {
            ToastUtils.showLong(getString(R.string.u_print_please_num));
        }
    }

    /**
     * Each field is checked and stored on its own, so a valid IP is saved even when the port is
     * empty; the success toast needs both.
     */
    public void saveAddress() {
        boolean nameOk = false;
        boolean phoneOk = false;

        String ip = getBinding().nameInput.getText().toString().trim();
        String number = getBinding().phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(ip)) {
            ToastUtils.showLong(getString(R.string.log_print_msg_ip_error));
        } else {
            SettingsStore.getInstance().putString("print_ip", ip);
            nameOk = true;
        }
        if (TextUtils.isEmpty(number)) {
            ToastUtils.showLong(getString(R.string.log_print_msg_port_error));
        } else {
            SettingsStore.getInstance().putString("print_port", number);
            phoneOk = true;
        }

        if (nameOk && phoneOk) {
            ToastUtils.showLong(getString(R.string.log_print_msg_saved_suc));
        }
    }

    /**
     * true picks the "up" image and false the "down" one; with no theme loaded, the drawable set
     * by toggleExtend stays.
     */
    public final void updateExtendImage(boolean data) {
        if (MApp.appTheme != null) {
            if (data) {
                BindingAdapters.setImage(getBinding().backButton, MApp.appTheme.getPrintExtendUpImg());
            } else {
                BindingAdapters.setImage(getBinding().backButton, MApp.appTheme.getPrintExtendDownImg());
            }
        }
    }

    // Probes the print server; the address is stored once it answers.
    public final void checkConnection() {
        final String ip = getBinding().nameInput.getText().toString().trim();
        final String number = getBinding().phoneInput.getText().toString().trim();

        if (TextUtils.isEmpty(ip)) {
            ToastUtils.showLong(getString(R.string.log_print_msg_ip_error));
            return;
        }
        if (TextUtils.isEmpty(number)) {
            ToastUtils.showLong(getString(R.string.log_print_msg_port_error));
            return;
        }

        // A new client with a 120-second connect timeout is built on each call.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(120, TimeUnit.SECONDS).build();
        RequestBody formBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("serialNo", "SY202008150X494O")
                .addFormDataPart("productId", "6615")
                .build();
        String path = ("http://" + ip + ":" + number) + "/print/cloud/appDelImage";
        LogUtils.v("=====3:" + path);

        Request request = new Request.Builder().url(path).post(formBody).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // OkHttp calls this on its own thread for network or IO errors, so the toast and
                // dismiss are posted to the UI thread.
                runOnUiThread(() -> showConnectFailed(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Any HTTP response counts as connected, whatever its status code; the response is
                // closed to free the connection.
                runOnUiThread(() -> showConnectSuccess());

                SettingsStore.getInstance().putString("print_ip", ip);
                SettingsStore.getInstance().putString("print_port", number);
                response.close();
            }

            private void showConnectFailed(final IOException e) {
                LogUtils.v("=====deleteUserUploadImage:" + e.getMessage());
                ToastUtils.showLong((getString(R.string.log_print_connect_failed)));
                LoadingDialogManager.getInstance().dismiss();
            }

            private void showConnectSuccess() {
                LoadingDialogManager.getInstance().dismiss();
                ToastUtils.showLong((getString(R.string.log_print_connect_suc)));
            }
        });
    }

    /**
     * Shows the loading dialog only after both fields pass; checkConnection checks them again, and
     * its callbacks dismiss the dialog.
     */
    public void verifyAndConnect() {
        String ip = getBinding().nameInput.getText().toString().trim();
        String number = getBinding().phoneInput.getText().toString().trim();

        if (TextUtils.isEmpty(ip)) {
            ToastUtils.showLong(getString(R.string.log_print_msg_ip_error));
            return;
        }
        if (TextUtils.isEmpty(number)) {
            ToastUtils.showLong(getString(R.string.log_print_msg_port_error));
            return;
        }

        LoadingDialogManager.getInstance().show(this, getString(R.string.g_msg_wait));
        checkConnection();
    }

    /**
     * Does nothing when either field is empty; otherwise the result arrives through the enqueued
     * callbacks, off the calling thread.
     */
    public final void uploadFile(final File file) {
        String ip = getBinding().nameInput.getText().toString().trim();
        String number = getBinding().phoneInput.getText().toString().trim();
        if (ip != null && !ip.isEmpty() && number != null && !number.isEmpty()) {
            OkHttpClient client = new OkHttpClient.Builder().connectTimeout(120, TimeUnit.SECONDS).build();
            // The file goes as an octet-stream part named "file" under its own name, next to
            // serialNo from the "COMPNO" setting and productId from tempId.
            RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            RequestBody formBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("serialNo", SettingsStore.getInstance().getString("COMPNO", ""))
                    .addFormDataPart("productId", tempId + "")
                    .addFormDataPart("file", file.getName(), fileBody)
                    .build();
            String path = ("http://" + ip + ":" + number) + "/print/pcPrint/uploadFile";
            LogUtils.v("---+++++3:" + path);

            Request request = new Request.Builder().url(path).post(formBody).build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LogUtils.v("---+++++6:");
                            ToastUtils.showLong(getString(R.string.log_print_print_failed));
                            LoadingDialogManager.getInstance().dismiss();
                        }
                    });
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    String body = null;
                    try {
                        body = response.body().string();
                        // The file is deleted as soon as the body is read, before the JSON is
                        // checked, so it is gone whether the server reports success or failure.
                        file.delete();
                        LogUtils.v("---+++++5:" + body);
                        LogUtils.v("===body" + body);
                        JSONObject jsonObject = new JSONObject(body);
                        String msg = jsonObject.optString("msg");
                        boolean success = jsonObject.optBoolean("success");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadingDialogManager.getInstance().dismiss();
                                if (success) {
                                    ToastUtils.showLong((getString(R.string.log_print_send_suc)));
                                    finishAll();
                                } else {
                                    ToastUtils.showLong((getString(R.string.log_print_print_failed)));
                                }
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A body that is not valid JSON is passed to onFailure wrapped in an
                        // IOException, which dismisses the dialog and shows the failure toast.
                        onFailure(call, new IOException(e));
                    }
                }
            });
        }
    }
}
