/*
 * Sends an image to a print device reachable over plain HTTP at a user-entered IP and port. On
 * start it shows the image named by the "filePath" intent extra and fills the address fields from
 * saved settings. It then sends GET /rest/connect, and a success reply reveals buttonFirst. A
 * print takes a copy count of 1 to 10, saves the address, and posts the file as multipart to
 * /rest/createOrderByFile. UploadCallback then calls back into decrementCopies, retryUpload and
 * finishAllScreens, so each copy is a separate upload sent after the previous one succeeds. Test
 * and wash actions ask for confirmation in a dialog, then call /rest/printTool/2 or
 * /rest/printTool/1.
 */
package cn.obdavo.blecutter.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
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
import cn.obdavo.blecutter.databinding.LayoutActivityUvPrintBinding;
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
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import printer.PrintChecker;

import org.json.JSONException;
import org.json.JSONObject;

public class UvPrintActivity extends BaseDataBindingActivity<LayoutActivityUvPrintBinding> implements View.OnClickListener {

    /**
     * Remaining uploads for the current job. printCopies sets it from the copy field (1 to 10) and
     * UploadCallback lowers it by one on each successful reply.
     */
    public int copies = 1;
    /**
     * Set from the connect reply: true only when its content is "vip"; set to false when the
     * connect request fails.
     */
    public boolean vip = false;
    public String filePath;
    /**
     * Decoded from filePath for the preview and recycled in onDestroy.
     */
    public Bitmap previewBitmap;
    public InputMethodManager inputMethodManager;
    /**
     * Created lazily by autoDetectIp and then reused, so its listener is attached only once.
     */
    public PrintChecker printChecker;
    /**
     * Filled by printCopies with the Base64 text of the selected file.
     */
    public String base64Image;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Recycling frees the decoded pixels, and nulling the field keeps later code from touching
        // a recycled bitmap.
        if (previewBitmap != null) {
            previewBitmap.recycle();
            previewBitmap = null;
        }
        super.onDestroy();
    }

    @Override
    public void initData() {
        // Listeners are bound before initPrintData, which may already start a connect request and
        // show the loading dialog.
        bindClickListeners();
        initPrintData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_uv_print;
    }

    /**
     * Order matters here. The saved IP and port must be written into the fields before
     * connectDevice reads them; otherwise the automatic connect finds empty fields and does
     * nothing.
     */
    public void initPrintData() {
        filePath = getIntent().getStringExtra("filePath");
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // A missing or empty path only shows a toast. The address is still restored and a connect
        // is still attempted, but a later print stops at the file check in uploadPrintFile.
        if (!TextUtils.isEmpty(filePath) && FileUtils.isFileExists(filePath)) {
            previewBitmap = BitmapFactory.decodeFile(filePath);
            getBinding().imageView.setImageBitmap(previewBitmap);
        } else {
            ToastUtils.showLong(getString(R.string.u_print_image_error));
        }
        restoreSavedAddress();
        connectDevice();
        hideKeyboard();
    }

    /**
     * Reads the keys "uvprint_ip" and "uvprint_port" written by printCopies and saveAddress. An
     * empty saved value leaves that field as it is.
     */
    public void restoreSavedAddress() {
        String lastIp = SettingsStore.getInstance().getString("uvprint_ip", "");
        if (lastIp != null && lastIp.length() > 0) {
            getBinding().inputSecond.setText(lastIp);
        }
        String lastPort = SettingsStore.getInstance().getString("uvprint_port", "");
        if (lastPort != null && lastPort.length() > 0) {
            getBinding().inputThird.setText(lastPort);
        }
    }

    public void bindClickListeners() {
        getBinding().buttonFirst.setOnClickListener(this);
        getBinding().buttonSecond.setOnClickListener(this);
        getBinding().imageButtonSecond.setOnClickListener(this);
        getBinding().buttonFourth.setOnClickListener(this);
        getBinding().buttonThird.setOnClickListener(this);
        getBinding().buttonFifth.setOnClickListener(this);
        getBinding().buttonSixth.setOnClickListener(this);
        getBinding().imageButtonFirst.setOnClickListener(this);
    }

    /**
     * Reports whether the input method is active, which hideKeyboard uses to decide whether to
     * hide the keyboard.
     */
    public boolean isKeyboardActive() {
        return inputMethodManager.isActive();
    }

    /**
     * 隐藏手机软键盘
     */
    public void hideKeyboard() {
        // The window token comes from the focused view, so hiding needs one. The three input
        // fields lose focus in every case.
        if (getCurrentFocus() != null) {
            if (isKeyboardActive()) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        getBinding().inputSecond.setSelected(false);
        getBinding().inputSecond.clearFocus();
        getBinding().inputThird.setSelected(false);
        getBinding().inputThird.clearFocus();
        getBinding().inputFirst.setSelected(false);
        getBinding().inputFirst.clearFocus();
    }

    /**
     * 连接设备
     */
    public final void connectDevice() {
        String ip = getBinding().inputSecond.getText().toString().trim();
        String capturePort = getBinding().inputThird.getText().toString().trim();
        // If either field is empty this returns silently with no toast; reconnect is the path that
        // tells the user which field is missing.
        if (ip != null && !ip.isEmpty() && capturePort != null && !capturePort.isEmpty()) {
            LoadingDialogManager.getInstance().show(UvPrintActivity.this, getString(R.string.g_msg_wait));
            // A new client is built for every call with a 120-second connect timeout; read and
            // write timeouts keep OkHttp's defaults.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(120L, TimeUnit.SECONDS)
                    .build();

            String uri = "http://" + ip + ":" + capturePort + "/rest/connect";
            Request request = new Request.Builder()
                    .url(uri)
                    .get()
                    .build();
            // enqueue runs these callbacks on an OkHttp worker thread, so view and dialog work is
            // posted with runOnUiThread.
            client.newCall(request).enqueue(new Callback() {

                private void dismissLoading() {
                    LoadingDialogManager.getInstance().dismiss();
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThread(() -> {
                        dismissLoading();
                    });
                    // vip is cleared here on the worker thread; only the dialog dismissal is
                    // posted to the UI thread.
                    setVip(false);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read off the UI thread because string() performs the network
                    // read.
                    String body = response.body().string();
                    runOnUiThread(() -> {
                        handleResponse(body);
                    });
                }

                private void handleResponse(String body) {
                    // The loading dialog is dismissed before parsing, so every reply hides it
                    // whatever its content.
                    LoadingDialogManager.getInstance().dismiss();
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        String content = jsonObject.optString("content");
                        String type = jsonObject.optString("type");
                        // Any other type leaves buttonFirst hidden and shows no message.
                        if (type.equals("success")) {

                            setVip(content.equals("vip"));

                            getBinding().buttonFirst.setVisibility(View.VISIBLE);
                            ToastUtils.showLong(getString(R.string.g_connect_suc));
                        }
                    } catch (JSONException e) {
                        dismissLoading();
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Checks the IP first and then the port, showing one toast for the first empty field. Only
     * when both are filled does it call connectDevice, which reads the fields again.
     */
    public void reconnect() {
        String ip = getBinding().inputSecond.getText().toString().trim();
        String capturePort = getBinding().inputThird.getText().toString().trim();
        if (TextUtils.isEmpty(ip)) {
            ToastUtils.showLong(getString(R.string.log_print_msg_ip_error));
            return;
        }
        if (TextUtils.isEmpty(capturePort)) {
            ToastUtils.showLong(getString(R.string.log_print_msg_port_error));
            return;
        }

        connectDevice();
    }

    /**
     * type is 0 for the UV button and 1 for the HD button; uploadPrintFile maps it to the form
     * value.
     */
    public void printCopies(int type) {
        // Resetting to 0 first means a rejected entry leaves no count from an earlier job.
        copies = 0;

        String copy = getBinding().inputFirst.getText().toString().trim();
        if (TextUtils.isEmpty(copy)) {
            ToastUtils.showLong(getString(R.string.u_print_please_num));
            return;
        }
        int value;
        try {
            value = Integer.parseInt(copy);
        } catch (NumberFormatException e) {
            ToastUtils.showLong(getString(R.string.u_print_print_num));
            return;
        }
        // The accepted range is 1 to 10 inclusive. Inputs such as "0", "11" or "abc" all produce
        // the same print-number toast.
        if (value < 1 || value > 10) {
            ToastUtils.showLong(getString(R.string.u_print_print_num));
            return;
        }
        copies = value;

        String ip = getBinding().inputSecond.getText().toString().trim();
        String capturePort = getBinding().inputThird.getText().toString().trim();
        if (TextUtils.isEmpty(ip)) {
            ToastUtils.showLong(getString(R.string.log_print_msg_ip_error));
            return;
        }
        if (TextUtils.isEmpty(capturePort)) {
            ToastUtils.showLong(getString(R.string.log_print_msg_port_error));
            return;
        }

        // The address is stored only after the copy count, IP and port have all passed their
        // checks.
        SettingsStore.getInstance().putString("uvprint_port", capturePort);
        SettingsStore.getInstance().putString("uvprint_ip", ip);

        // This loading dialog is later dismissed either by an early return in uploadPrintFile or
        // by UploadCallback.
        LoadingDialogManager.getInstance().show(UvPrintActivity.this, getString(R.string.g_msg_wait));
        base64Image = encodeFileToBase64(filePath);

        // Sends only the first copy; each further copy is sent from UploadCallback through
        // retryUpload.
        uploadPrintFile(filePath, type);
    }


    /**
     * Loads the whole file into one array sized by available(), which for a local file stream is
     * its remaining length. Base64.DEFAULT output contains line breaks. Returns null for an empty
     * path or when any exception is thrown, and the stream is closed in finally in both cases.
     */
    public static String encodeFileToBase64(String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            return null;
        }

        String base64String = null;
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(imagePath);
            byte[] buffer = new byte[fileInputStream.available()];
            fileInputStream.read(buffer);
            base64String = Base64.encodeToString(buffer, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return base64String;
    }


    public void autoDetectIp() {
        if (printChecker == null) {
            printChecker = new PrintChecker(this);

            // Both outcomes arrive through this listener and are posted to the UI thread, because
            // the thread that calls them is not controlled here.
            printChecker.setListener(new PrintChecker.Listener() {
                @Override
                public void onSuccess() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialogManager.getInstance().dismiss();
                            // On success the fields are refilled from the saved settings.
                            restoreSavedAddress();
                            ToastUtils.showLong(getString(R.string.log_print_msg_check_suc));
                        }
                    });
                }

                @Override
                public void onFailure() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialogManager.getInstance().dismiss();
                            ToastUtils.showLong(getString(R.string.log_print_msg_check_failed));
                        }
                    });
                }
            });
        }

        // A non-empty checker result starts a check behind the loading dialog. An empty result
        // instead shows a prompt offering to open the Wi-Fi picker.
        String result = printChecker.getResult();
        if (!TextUtils.isEmpty(result)) {
            // Dismissing first clears any loading dialog still showing before a new one is shown.
            LoadingDialogManager.getInstance().dismiss();

            LoadingDialogManager.getInstance().show(UvPrintActivity.this, getString(R.string.g_msg_wait));
            printChecker.check(true);
        } else {
            // A dialog still reachable through the weak reference is dismissed and reconfigured.
            // Otherwise a new one is created and held only weakly, so this activity does not keep
            // it alive.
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
                    Intent intentnet = new Intent();
                    // ACTION_PICK_WIFI_NETWORK opens the system screen for choosing a Wi-Fi
                    // network.
                    intentnet.setAction(WifiManager.ACTION_PICK_WIFI_NETWORK);
                    intentnet.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intentnet.putExtra(":settings:show_fragment_as_subsetting", true);
                    startActivity(intentnet);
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
        }
    }

    /**
     * Each field is checked and saved on its own. If only one is valid, that one is stored and the
     * other shows its error toast. The "saved" toast appears only when both are stored.
     */
    public void saveAddress() {
        String ip = getBinding().inputSecond.getText().toString().trim();
        String capturePort = getBinding().inputThird.getText().toString().trim();
        boolean ipValid = false;
        boolean portValid = false;

        if (TextUtils.isEmpty(ip)) {
            ToastUtils.showLong(getString(R.string.log_print_msg_ip_error));
        } else {
            ipValid = true;
            SettingsStore.getInstance().putString("uvprint_ip", ip);
        }

        if (TextUtils.isEmpty(capturePort)) {
            ToastUtils.showLong(getString(R.string.log_print_msg_port_error));
        } else {
            portValid = true;
            SettingsStore.getInstance().putString("uvprint_port", capturePort);
        }

        if (ipValid && portValid) {
            ToastUtils.showLong(getString(R.string.log_print_msg_saved_suc));
        }
    }


    /**
     * The visibility of layoutSecond decides the direction: GONE shows both layouts and VISIBLE or
     * INVISIBLE hides them.
     */
    public final void toggleExtendPanel() {
        if (View.GONE == getBinding().layoutSecond.getVisibility()) {
            getBinding().layoutSecond.setVisibility(View.VISIBLE);
            getBinding().layoutThird.setVisibility(View.VISIBLE);

            // The bundled drawable is set first. updateExtendIcon then replaces it with the theme
            // image when a theme is loaded.
            getBinding().imageButtonFirst.setImageDrawable(getResources().getDrawable(R.drawable.u_lower));
            updateExtendIcon(true);
        } else {
            getBinding().layoutSecond.setVisibility(View.GONE);
            getBinding().layoutThird.setVisibility(View.GONE);

            getBinding().imageButtonFirst.setImageDrawable(getResources().getDrawable(R.drawable.u_upper));
            updateExtendIcon(false);
        }
    }

    /**
     * When MApp.appTheme is null nothing is changed, so the drawable set by toggleExtendPanel
     * stays. expanded true selects the theme's "up" image and false the "down" image.
     */
    public final void updateExtendIcon(boolean expanded) {
        if (MApp.appTheme != null) {
            if (expanded) {
                BindingAdapters.bindImage(getBinding().imageButtonFirst, MApp.appTheme.getPrintExtendUpImg());
            } else {
                BindingAdapters.bindImage(getBinding().imageButtonFirst, MApp.appTheme.getPrintExtendDownImg());
            }
        }
    }

    /**
     * Sends GET /rest/printTool/2 with no loading dialog. Whatever the reply's type, its content
     * is shown as a toast. Network failures and bad JSON are only logged, so the user sees nothing
     * in those cases.
     */
    public void sendTestPrint() {
        String ip = getBinding().inputSecond.getText().toString().trim();
        String capturePort = getBinding().inputThird.getText().toString().trim();
        if (TextUtils.isEmpty(ip) || TextUtils.isEmpty(capturePort)) {
            ToastUtils.showLong(getString(R.string.log_print_print_set));
            return;
        }

        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(120L, TimeUnit.SECONDS).build();

        String uri = "http://" + ip + ":" + capturePort + "/rest/printTool/2";
        Request request = new Request.Builder()
                .url(uri)
                .get()
                .build();
        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.v("=====uploadFile:" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                LogUtils.v("===body" + body);
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    final String content = jsonObject.optString("content");
                    jsonObject.optString("type");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showLong(content);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same flow as sendTestPrint, but the request goes to /rest/printTool/1. It is reached only
     * after the user confirms the wash dialog in onClick.
     */
    public void sendWashCommand() {
        String ip = getBinding().inputSecond.getText().toString().trim();
        String capturePort = getBinding().inputThird.getText().toString().trim();
        if (TextUtils.isEmpty(ip) || TextUtils.isEmpty(capturePort)) {
            ToastUtils.showLong(getString(R.string.log_print_print_set));
            return;
        }

        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(120L, TimeUnit.SECONDS).build();

        String uri = "http://" + ip + ":" + capturePort + "/rest/printTool/1";
        Request request = new Request.Builder()
                .url(uri)
                .get()
                .build();
        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.v("=====uploadFile:" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                LogUtils.v("===body" + body);
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    final String content = jsonObject.optString("content");
                    jsonObject.optString("type");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showLong(content);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reads the IP and port from the fields on every call, including each retryUpload for a later
     * copy, so edits made during a job apply to the remaining copies.
     */
    public final void uploadPrintFile(String filePath, int type) {
        String ip = getBinding().inputSecond.getText().toString().trim();
        String capturePort = getBinding().inputThird.getText().toString().trim();
        // With an empty address it only dismisses the loading dialog and returns, without a toast.
        if (ip == null || ip.isEmpty() || capturePort == null || capturePort.isEmpty()) {
            LoadingDialogManager.getInstance().dismiss();
            return;
        }
        if (TextUtils.isEmpty(filePath) || !FileUtils.isFileExists(filePath)) {
            LoadingDialogManager.getInstance().dismiss();
            ToastUtils.showLong(getString(R.string.u_print_not_select_file));
            return;
        }
        File file = new File(filePath);

        // HD print (type 1) is sent as "2", UV print as "1"
        String printType = "1";
        if (1 == type) {
            printType = "2";
        }

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(120L, TimeUnit.SECONDS)
                .build();

        MediaType mediaType = MediaType.parse("application/octet-stream");
        // The file is streamed from disk as an octet-stream part named "fileUpload" with its own
        // file name, next to the "type" form field.
        RequestBody requestBody = RequestBody.create(mediaType, file);

        MultipartBody requestBodyWithForm = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("type", printType)
                .addFormDataPart("fileUpload", file.getName(), requestBody)
                .build();

        String url = "http://" + ip + ":" + capturePort + "/rest/createOrderByFile";
        LogUtils.v("---+++++3:" + url);
        Request request = new Request.Builder()
                .url(url)
                .post(requestBodyWithForm)
                .build();

        // The original type (0 or 1) is passed on rather than the form value, because retryUpload
        // feeds it back into this method, which maps it again.
        client.newCall(request).enqueue(new UploadCallback(this, filePath, type));
    }

    /**
     * Package-private so UploadCallback can read the remaining count.
     */
    int getCopies() {
        return copies;
    }

    /**
     * Pre-decrement returns the new value, for example 2 becomes 1.
     */
    int decrementCopies() {
        return --copies;
    }

    /**
     * Also closes the image editor screen when its static instance is set.
     */
    public final void finishAllScreens() {
        finish();
        if (EditImageActivity.instance != null) {
            EditImageActivity.instance.finish();
        }
    }

    /**
     * Called by UploadCallback to send the next copy with the same path and type.
     */
    void retryUpload(String filePath, int type) {
        uploadPrintFile(filePath, type);
    }

    /**
     * Returns the value it was given; both callers ignore the result.
     */
    private boolean setVip(boolean vip) {
        this.vip = vip;
        return vip;
    }

    @Override
    public void onClick(View v) {
        // Runs on every click before the action is chosen.
        MApp.getInstance().refreshFloat();

        switch (v.getId()) {
            case R.id.tvAutoIP:
                autoDetectIp();
                break;
            case R.id.tvSaveUserIP:
                saveAddress();
                break;
            case R.id.btn_extend:
                toggleExtendPanel();
                break;
            case R.id.btn_update:
                reconnect();
                break;
            case R.id.tvWash:
            {
                // Same reuse pattern as autoDetectIp. Only the content and listener are set here,
                // so a reused dialog keeps any title and button texts set on it earlier.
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
                        // The wash request is sent only after the user confirms.
                        sendWashCommand();
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                        .setContent(getString(R.string.u_print_wash)).show(getSupportFragmentManager(), "customdialog");

            }

            break;
            case R.id.tvTest:
            {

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
                        // The test print is sent only after the user confirms.
                        sendTestPrint();
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                        .setContent(getString(R.string.u_print_test)).show(getSupportFragmentManager(), "customdialog");
            }
            break;
            case R.id.btn_uvprint:
                // Type 0 is sent to the server as form value "1".
                printCopies(0);

                break;
            case R.id.btn_hdprint:
                // Type 1 is sent to the server as form value "2".
                printCopies(1);
                break;
            default:
                break;
        }
    }
}
