/*
 * Collects feedback text, checks it, and sends it along with the title passed in the intent.
 * `submitFeedback` shows a spinner and calls `FileDownloader.sendFeedback`, which reports back
 * through the `submitResult` LiveData. The observer clears the spinner, shows a toast, and on
 * success closes the screen after 500 ms.
 */
package cn.obdavo.blecutter.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.data.net.FileDownloader;
import cn.obdavo.blecutter.databinding.LayoutActivityFeedbackBinding;
import cn.obdavo.blecutter.test.R;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.util.LoadingDialogManager;
import app.util.SafeClickListener;

/**
 * 帮助与反馈页面
 */
public class FeedbackActivity extends BaseDataBindingActivity<LayoutActivityFeedbackBinding> {
    /**
     * `sendFeedback` posts true or false here; the observer set up in `initData` reacts to each
     * value.
     */
    public MutableLiveData<Boolean> submitResult;
    public String title;

    /**
     * The caller's title is stored under the extra "title", read in `initData` and sent with the
     * feedback.
     */
    public static void start(Context context, String title) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_feedback;
    }

    @Override
    public void initData() {
        title = getIntent().getStringExtra("title");
        getBinding().feedbackButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                submitFeedback();
            }
        });
        submitResult = new MutableLiveData<>();
        submitResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean result) {
                LoadingDialogManager.getInstance().dismiss();
                if (result) {
                    ToastUtils.showLong(getString(R.string.g_success));
                    // The observer runs on the main thread, so this Handler posts the delayed
                    // `finish` there, 500 ms after the success toast.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 500);
                } else {
                    ToastUtils.showLong(getString(R.string.g_failure));
                }
            }
        });
    }

    public final void submitFeedback() {
        // Checks run on the trimmed text: spaces only count as empty, and 19 visible characters
        // trigger the 20-character tip.
        String msg = getBinding().feedbackEditText.getText().toString().trim();
        if (TextUtils.isEmpty(msg)) {
            ToastUtils.showLong(getString(R.string.u_set_feedback_tip));
            return;
        }
        if (msg.length() < 20) {
            ToastUtils.showLong(getString(R.string.u_set_feedback20_tip));
            return;
        }
        try {
            // With no connection, no spinner appears and nothing is sent.
            if (NetworkUtils.isConnected()) {
                LoadingDialogManager.getInstance().showWaitingMessage(FeedbackActivity.this, true);
                FileDownloader.sendFeedback(msg, title, submitResult);
            } else {
                ToastUtils.showLong(getString(R.string.g_network_not));
            }
        } catch (Exception e) {
            // Any exception from the connectivity check or the send call is only logged.
            e.printStackTrace();
        }
    }
}
