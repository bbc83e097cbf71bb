/*
 * Edits a cut angle in degrees with one decimal place. setAngle pre-fills the field from a value
 * held in tenths, and a valid confirmation closes the dialog and passes the angle, again in
 * tenths, to the registered listener. Cancel only hides the keyboard and closes the dialog.
 */
package cn.obdavo.blecutter.ui.dialog;

import android.text.TextUtils;
import android.view.View;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.base.BaseDataBindingDialogFragment;
import cn.obdavo.blecutter.databinding.LayoutDialogCutAngleBinding;
import cn.obdavo.blecutter.test.R;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.Locale;

public class SetCutAngleDialog extends BaseDataBindingDialogFragment<LayoutDialogCutAngleBinding> {
    public OnAngleSetListener listener;
    public String angleText;

    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_cut_angle;
    }

    @Override
    public void initView() {
        getBinding().setBean(MApp.appTheme);
        getBinding().editText.setText(angleText);
        getBinding().tvCancel.setOnClickListener(this::onCancelClick);
        getBinding().tvConfirm.setOnClickListener(this::onConfirmClick);
    }

    private void onCancelClick(View view) {
        KeyboardUtils.hideSoftInput(getBinding().editText);
        dismiss();
    }

    private void onConfirmClick(View view) {
        String angleStr = getBinding().editText.getText().toString().trim();
        // Accepts decimal forms such as "0", "-3.25" or "0.5"; the next pattern covers plain
        // integers such as "-12".
        boolean isDecimal = RegexUtils.isMatch("^-?([1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*|0?\\.0+|0)$", angleStr);
        boolean isInt = RegexUtils.isMatch("^(-?[1-9]\\d*)|0$", angleStr);
        if (TextUtils.isEmpty(angleStr) || !(isInt || isDecimal)) {
            ToastUtils.showLong(getString(R.string.log_cut_set_range_angle_msg));
        } else {
            float aF = Float.parseFloat(angleStr);
            // Scales to tenths and truncates toward zero: "12.34" gives 123 and "-7.05" gives -70.
            int angle = (int) (aF * 10);
            // The allowed range is -45.0 to 45.0 degrees; "46" gives 460 and is rejected.
            if (angle < -450 || angle > 450) {
                ToastUtils.showLong(getString(R.string.log_cut_set_range_angle_msg));
            } else {
                KeyboardUtils.hideSoftInput(getBinding().editText);
                dismiss();
                // The listener is optional, and it is told only after the dialog has been
                // dismissed.
                if (listener != null) {
                    listener.onAngleSet(angle);
                }
            }
        }
    }

    public void setAngle(int angle) {
        // Zero leaves angleText unchanged, so a new dialog shows an empty field; 123 becomes
        // "12.3", formatted with Locale.ROOT so the decimal mark is a dot the regexes accept. Call
        // this before initView runs, or it has no effect on the field.
        if (angle != 0) {
            this.angleText = String.format(Locale.ROOT, "%.1f", (float) (angle / 10.0));
        }
    }

    public void setListener(OnAngleSetListener listener) {
        this.listener = listener;
    }

    public interface OnAngleSetListener {
        void onAngleSet(int angle);
    }
}
