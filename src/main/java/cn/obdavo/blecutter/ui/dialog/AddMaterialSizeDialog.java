/*
 * Collects a width and a height in whole units from two text fields and passes them to a listener
 * once both are filled and lie between 90 and 999. The labels show the ranges from the first and
 * second min/max fields, truncated to int. Confirm hides the keyboard, dismisses, reports the pair
 * and clears both fields. Cancel only hides the keyboard and dismisses.
 */
package cn.obdavo.blecutter.ui.dialog;

import android.text.TextUtils;
import android.view.View;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.base.BaseDataBindingDialogFragment;
import cn.obdavo.blecutter.databinding.LayoutDialogMaterialSizeAddBinding;
import cn.obdavo.blecutter.test.R;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;

public class AddMaterialSizeDialog extends BaseDataBindingDialogFragment<LayoutDialogMaterialSizeAddBinding> {
    public OnSizeAddListener listener;
    /**
     * initView reads these for the label text; for example, 90 and 999 render as (90~999).
     */
    public float firstMin = 90;
    public float firstMax = 999;
    public float secondMin = 90;
    public float secondMax = 999;

    @Override
    public void initView() {
        getBinding().setTheme(MApp.appTheme);

        getBinding().tvLabelFour.setText(getString(R.string.dlg_edit_range_size) + "(" + (int) firstMin + "~" + (int) firstMax + ")");
        getBinding().tvLabelTwo.setText(getString(R.string.dlg_edit_range_size) + "(" + (int) secondMin + "~" + (int) secondMax + ")");
        getBinding().tvCancel.setOnClickListener(v -> onCancelClick(v));
        getBinding().tvConfirm.setOnClickListener(v -> onConfirmClick(v));
    }

    private void onCancelClick(View view) {
        KeyboardUtils.hideSoftInput(getBinding().etPrimary);
        dismiss();
    }

    private void onConfirmClick(View view) {
        // Despite the variable names, etPrimary supplies the width and etSecondary the height.
        String sSecond = getBinding().etPrimary.getText().toString().trim();
        String sFirst = getBinding().etSecondary.getText().toString().trim();
        // An empty field ends the click silently and leaves the dialog open.
        if (TextUtils.isEmpty(sSecond) || TextUtils.isEmpty(sFirst)) {
            return;
        }
        int tempFirst = Integer.parseInt(sSecond);
        int tempSecond = Integer.parseInt(sFirst);
        // Each side accepts 90 through 999 inclusive. For example, 90 and 999 pass, while 89 or
        // 1000 show the range toast and keep the dialog open.
        if (tempFirst < 90 || tempFirst >= 1000 || tempSecond < 90 || tempSecond >= 1000) {
            ToastUtils.showLong(getString(R.string.log_edit_msg_range_size));
            return;
        }
        KeyboardUtils.hideSoftInput(getBinding().etSecondary);
        dismiss();
        // The fields are cleared only when a listener received the values; without one, the typed
        // text is kept.
        if (listener != null) {
            listener.onSizeAdded(tempFirst, tempSecond);
            getBinding().etPrimary.setText("");
            getBinding().etSecondary.setText("");
        }
    }

    public void setListener(OnSizeAddListener listener) {
        this.listener = listener;
    }

    public interface OnSizeAddListener {
        void onSizeAdded(int width, int height);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_material_size_add;
    }
}
