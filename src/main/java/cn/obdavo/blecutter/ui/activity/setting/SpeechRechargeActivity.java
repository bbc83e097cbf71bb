/*
 * Shows the device's voice balance and use count, lets the user scan or type a recharge code, and
 * lists past recharges. A submitted code goes to FileDownloader.rechargeVoice, which reports back
 * through deviceInfoLiveData. Its observer shows and caches the new counts. On state -4 it also
 * reloads the history, which arrives through recordsLiveData and is handed to the binding. On
 * start the screen loads the history and shows cached counts until fresh data arrives.
 */
package cn.obdavo.blecutter.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bertsir.zbar.Qr.ScanResult;
import cn.bertsir.zbar.QrManager;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.data.bean.DeviceInfoBean;
import cn.obdavo.blecutter.data.bean.RechargesRecordBean;
import cn.obdavo.blecutter.data.net.FileDownloader;
import cn.obdavo.blecutter.databinding.LayoutActivitySpeechRechargeBinding;
import cn.obdavo.blecutter.test.R;
import cn.obdavo.blecutter.ui.adapter.RechargeCordAdapter;

import app.util.QrConfigFactory;
import app.util.SafeClickListener;
import app.util.SettingsStore;
import app.util.TextFormatter;

import java.util.List;

public class SpeechRechargeActivity extends BaseDataBindingActivity<LayoutActivitySpeechRechargeBinding> {
    /**
     * Created in initObservers and passed to the recharge request, so every recharge result lands
     * in its observer; it is null until initObservers has run.
     */
    public MutableLiveData<DeviceInfoBean> deviceInfoLiveData;

    /**
     * Receives recharge history from FileDownloader.loadRechargeRecords, both at start and after a
     * recharge with state -4.
     */
    public MutableLiveData<List<RechargesRecordBean>> recordsLiveData;

    public static void start(Context context) {
        Intent intent = new Intent(context, SpeechRechargeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_speech_recharge;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData() {
        //init recycler
        initRecycler();
        //init observer
        initObservers();
        //click listener
        initClickListeners();
    }

    public final void initRecycler() {
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(SpeechRechargeActivity.this, RecyclerView.VERTICAL, false));
        final RechargeCordAdapter adapter = new RechargeCordAdapter();
        getBinding().recyclerView.setAdapter(adapter);
    }

    public final void initClickListeners() {
        //扫码事件
        getBinding().imageView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // The scan only fills showTimeEdit; nothing is submitted until the user presses
                // showTimeBut.
                QrManager.getInstance()
                        .init(new QrConfigFactory().createQrConfig(SpeechRechargeActivity.this))
                        .startScan(SpeechRechargeActivity.this, result -> showScanContent(result));
            }

            private void showScanContent(ScanResult obj) {
                String content = obj.getContent();
                getBinding().showTimeEdit.setText(content);
            }
        });
        getBinding().showTimeBut.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // Trimmed, so input made only of spaces counts as empty and no request is sent.
                String s = getBinding().showTimeEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(s)) {
                    requestRecharge(s);
                }
            }
        });
    }

    private void requestRecharge(String s) {
        // The result comes back asynchronously through deviceInfoLiveData rather than as a return
        // value.
        FileDownloader.rechargeVoice(className, s, deviceInfoLiveData);
    }

    public final void initObservers() {
        deviceInfoLiveData = new MutableLiveData<>();
        deviceInfoLiveData.observe(this, new Observer<DeviceInfoBean>() {
            @Override
            public void onChanged(DeviceInfoBean deviceInfoBean) {
                if (deviceInfoBean == null) {
                    return;
                }
                // Remaining balance is total minus used; for example, a total of 100 and 30 used
                // gives 70, which is shown in textView and cached encoded under VBALAQTY.
                long balance = deviceInfoBean.voiceTotalCount - deviceInfoBean.voiceUseCount;
                SettingsStore.getInstance().putString("VUSEQTY", TextFormatter.encode(deviceInfoBean.voiceUseCount + ""));
                SettingsStore.getInstance().putString("VBALAQTY", TextFormatter.encode(balance + ""));
                long countUse = deviceInfoBean.voiceUseCount;
                getBinding().textView.setText(balance + "");
                getBinding().secondTextView.setText(countUse + "");
                // State -4 clears the entered code and refreshes the history list, so the new
                // recharge can appear in it.
                if(deviceInfoBean.getState()==-4){
                    getBinding().showTimeEdit.setText("");
                    FileDownloader.loadRechargeRecords(recordsLiveData);
                }
            }
        });

        recordsLiveData = new MutableLiveData<>();
        recordsLiveData.observe(this, new Observer<List<RechargesRecordBean>>() {
            @Override
            public void onChanged(List<RechargesRecordBean> rechargesRecordBeans) {
              getBinding().setRecords(rechargesRecordBeans);
            }
        });
        // Requested right after the observer is attached, so the first delivery reaches the
        // binding.
        FileDownloader.loadRechargeRecords(recordsLiveData);
        //get from local cache
        String SpeechBalance = SettingsStore.getInstance().getString("VBALAQTY", "");
        String SpeechUseCount = SettingsStore.getInstance().getString("VUSEQTY", "");
        // The cached strings are stored encoded and may be empty or unreadable, so a decode
        // failure is caught and the labels keep their layout text.
        try {
            getBinding().textView.setText(TextFormatter.decode(SpeechBalance));
            getBinding().secondTextView.setText(TextFormatter.decode(SpeechUseCount));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
