/*
 * Lets the user enter two measured lengths, turns each into a correction ratio against fixed
 * reference values (160 for the first field, 85 for the second) and sends each valid ratio to the
 * device as its own set command. The other two buttons send fixed reset commands. initView wires
 * the input filters and buttons, and every click handler builds its bytes with CommandBytes and
 * passes them to the inherited sendBytes.
 */
package cn.obdavo.blecutter.ui.dialog;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import app.bluetooth.CommandBytes;
import app.util.DecimalInputFilter;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.base.BaseDataBindingDialogFragment;
import cn.obdavo.blecutter.databinding.LayoutDialogSetBlBinding;
import cn.obdavo.blecutter.test.R;

import com.blankj.utilcode.util.ToastUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class SetBlDialog extends BaseDataBindingDialogFragment<LayoutDialogSetBlBinding> {

    @Override
    public void initView() {
        getBinding().contentEditText.setFilters(new InputFilter[]{new DecimalInputFilter()});
        getBinding().inputEditText.setFilters(new InputFilter[]{new DecimalInputFilter()});
        getBinding().setTheme(MApp.appTheme);
        getBinding().firstButton.setOnClickListener(this::onResetBothClick);
        getBinding().thirdButton.setOnClickListener(this::onConfirmRatioClick);

        getBinding().secondButton.setOnClickListener(this::onResetClick);
    }
    // 点击确定时，发送不同校准指令设置对应的比例值
    private void onConfirmRatioClick(View view) {
        String widthStr = getBinding().contentEditText.getText().toString();
        if(!TextUtils.isEmpty(widthStr)) {
            double width = 0;
            try {
                // A parse failure leaves width at 0, which fails the range check below; an input
                // of 0 gives Infinity and is rejected the same way.
                width = 160f / Float.valueOf(widthStr);
            }catch (Exception e){
                e.printStackTrace();
            }
            // Accepts a ratio from 0.9 to 1.1, meaning inputs from about 145.5 to 177.8; for
            // example 160 gives exactly 1.0.
            if (width >= 0.9 && width <= 1.1) {
                // Rounds to four decimals with a US-locale dot so that Float.valueOf can parse the
                // text back; 1.0 formats as "1.0000" and is sent as 10000.
                DecimalFormat decimalFormat = new DecimalFormat( "#.0000", DecimalFormatSymbols.getInstance(Locale.US) );
                float r = Float.valueOf(decimalFormat.format(width));
                int width1 = (int)(r * 10000);
                byte[] bytes = CommandBytes.buildSetCommand13(width1);
                sendBytes(bytes);
            }else {
                ToastUtils.showLong(getString(R.string.log_set_dev_ratio_range));
            }
        }else {
            ToastUtils.showLong(getString(R.string.log_custom_msg_wh));
        }

        String heightStr = getBinding().inputEditText.getText().toString();
        if(!TextUtils.isEmpty(heightStr)) {
            double height = 0;
            try {
                height = 85f / Float.valueOf(heightStr);
            }catch (Exception e){
                e.printStackTrace();
            }
            // Same rule for the second field: inputs from about 77.3 to 94.4 pass, and 85 gives
            // 10000.
            if (height >= 0.9 && height <= 1.1) {
                DecimalFormat decimalFormat = new DecimalFormat( "#.0000", DecimalFormatSymbols.getInstance(Locale.US) );
                float r = Float.valueOf(decimalFormat.format(height));
                int height1 = (int)(r * 10000);
                byte[] bytes = CommandBytes.buildSetCommand14(height1);
                sendBytes(bytes);
            }else {
                ToastUtils.showLong(getString(R.string.log_set_dev_ratio_range));
            }
        }else {
            ToastUtils.showLong(getString(R.string.log_custom_msg_wh));
        }
    }
    // 恢复发送校准参数
    private void onResetBothClick(View view) {
        // Sends the combined 13/14 reset bytes first and then the buildCommand10 bytes, which the
        // second button also sends on its own.
        byte[] bytes = CommandBytes.buildCommand13And14();
        sendBytes(bytes);

        byte[] bytes2 = CommandBytes.buildCommand10();
        sendBytes(bytes2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_set_bl;
    }

    private void onResetClick(View view) {
        byte[] bytes2 = CommandBytes.buildCommand10();
        sendBytes(bytes2);
    }
}
