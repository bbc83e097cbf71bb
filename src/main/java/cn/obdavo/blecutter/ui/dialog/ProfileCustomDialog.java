/*
 * Asks for a new name for the item at a given position and shows the current name as a label. The
 * caller sets the name, position and listener before the view is created. Cancel hides the
 * keyboard, clears the input and closes. Confirm hands the trimmed text and the position to the
 * listener.
 */
package cn.obdavo.blecutter.ui.dialog;

import android.text.TextUtils;
import android.view.View;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.base.BaseDataBindingDialogFragment;
import cn.obdavo.blecutter.databinding.LayoutDialogProfileCustomBinding;
import cn.obdavo.blecutter.test.R;

import com.blankj.utilcode.util.KeyboardUtils;

public class ProfileCustomDialog extends BaseDataBindingDialogFragment<LayoutDialogProfileCustomBinding> {

    public OnNameConfirmListener listener;
    public int                   position;
    public String                name;

    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_profile_custom;
    }

    @Override
    public void initView() {
        getBinding().setTheme(MApp.appTheme);
        // Taps outside the dialog do not close it.
        getDialog().setCanceledOnTouchOutside(false);
        getBinding().labelTextView.setText(name);
        // hintTextView acts as the cancel control and themeTextView as the confirm control.
        getBinding().hintTextView.setOnClickListener(this::onCancelClick);
        getBinding().themeTextView.setOnClickListener(this::onConfirmClick);
    }

    private void onCancelClick(View view) {
        KeyboardUtils.hideSoftInput(getBinding().customEditText);
        getBinding().customEditText.setText("");
        dismiss();
    }

    /**
     * Blank or whitespace-only input does nothing. Valid input is sent and the field is cleared,
     * but this method does not dismiss the dialog, so it stays open unless the listener closes it.
     */
    private void onConfirmClick(View view) {
        // 去除输入文字前后空格
        String etContent = getBinding().customEditText.getText().toString().trim();
        // 如果输入的文字不是空字符串
        if (!TextUtils.isEmpty(etContent)) {
            KeyboardUtils.hideSoftInput(getBinding().customEditText);
            if (listener != null) {
                listener.onNameConfirmed(etContent, position);
            }
            getBinding().customEditText.setText("");
        }
    }


    public void setListener(OnNameConfirmListener listener) {
        this.listener = listener;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setName(String name) {
        this.name = name;
    }

    public interface OnNameConfirmListener {
        void onNameConfirmed(String name, int position);
    }
}
