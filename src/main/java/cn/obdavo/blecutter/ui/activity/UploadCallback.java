/*
 * Handles the server's reply to one print-file upload. It reads the JSON body and, on the UI
 * thread, either counts down the remaining copies or reports failure. While copies remain it asks
 * the activity to upload the same file again, so the copies go out one after another. When the
 * count reaches zero it closes the screens.
 */
package cn.obdavo.blecutter.ui.activity;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import cn.obdavo.blecutter.test.R;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.util.LoadingDialogManager;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class UploadCallback implements Callback {
    /**
     * The activity owns the copy counter and the loading dialog; this callback only reads and
     * changes them through the activity's methods.
     */
    private final UvPrintActivity activity;
    /**
     * Kept so the same file and print type can be sent again for the next copy.
     */
    private final String filePath;
    private final int printType;

    public UploadCallback(UvPrintActivity activity, String filePath, int printType) {
        this.activity = activity;
        this.filePath = filePath;
        this.printType = printType;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // string() reads the whole body on the OkHttp worker thread and can only be called once,
        // so the text is captured here before posting to the UI thread.
        final String body = response.body().string();
        LogUtils.v("---+++++5:" + body);
        LogUtils.v("===body" + body);
        try {
            JSONObject jsonObject = new JSONObject(body);
            jsonObject.optString("content");
            final String type = jsonObject.optString("type");

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Example: with copies 3, the first two successes each trigger another upload
                    // (count goes 2, then 1). The third success brings it to 0, closes the screens
                    // and shows the success toast.
                    if (type.equals("success")) {
                        activity.decrementCopies();
                        int value = activity.getCopies();
                        if (value <= 0) {
                            activity.finishAllScreens();
                            LoadingDialogManager.getInstance().dismiss();
                            ToastUtils.showLong(activity.getString(R.string.g_operate_suc));
                        } else {
                            activity.retryUpload(filePath, printType);
                        }
                    } else {
                        // Any type other than "success" stops the job, and no further copies are
                        // sent.
                        ToastUtils.showLong(activity.getString(R.string.log_print_print_failed));
                        LoadingDialogManager.getInstance().dismiss();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            // A body that is not valid JSON goes down the failure path, so the loading dialog is
            // still dismissed and the user sees the failure toast.
            onFailure(call, new IOException(e));
        }

    }

    @Override
    public void onFailure(Call call, IOException e) {
        // OkHttp calls this on a worker thread, so the toast and dialog work is posted to the UI
        // thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showLong(activity.getString(R.string.log_print_print_failed));

                LoadingDialogManager.getInstance().dismiss();
            }
        });
    }
}
