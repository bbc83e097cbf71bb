/*
 * Shows a dialog fragment that asks for one line of text under an optional title and passes
 * trimmed, non-empty input to an InputListener. Cancel hides the keyboard, clears the field and
 * dismisses. Confirm delivers the text and clears the field but leaves the dialog open, so the
 * caller decides when to close it.
 */
package cn.obdavo.blecutter.ui.dialog;

import android.text.TextUtils;
import android.view.View;

import cn.obdavo.blecutter.base.BaseDataBindingDialogFragment;
import cn.obdavo.blecutter.databinding.LayoutDialogInputBinding;
import cn.obdavo.blecutter.test.R;

import com.blankj.utilcode.util.KeyboardUtils;

public class InputDialog extends BaseDataBindingDialogFragment<LayoutDialogInputBinding> {
    public String text;
    public InputListener listener;

    public void setListener(InputListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the title text. It must be called before initView runs, and null or empty text leaves
     * the layout's own title in place.
     */
    public void setText(String text) {
        this.text = text;
    }

    @Override
    public void initView() {
        getDialog().setCanceledOnTouchOutside(false);
        if (!TextUtils.isEmpty(text)) {
            getBinding().tvTitle.setText(text);
        }
        getBinding().tvCancel.setOnClickListener(this::onCancelClick);
        getBinding().tvConfirm.setOnClickListener(this::onOkClick);
    }

    private void onCancelClick(View view) {
        KeyboardUtils.hideSoftInput(getBinding().etMessage);
        getBinding().etMessage.setText("");
        dismiss();
    }

    /**
     * Trims before checking, so whitespace-only input does nothing. For example, "  abc " is
     * delivered as "abc". The field is cleared after delivery, but the fragment is not dismissed
     * here.
     */
    private void onOkClick(View view) {
        String message = getBinding().etMessage.getText().toString().trim();
        if (!TextUtils.isEmpty(message)) {
            KeyboardUtils.hideSoftInput(getBinding().etMessage);
            if (listener != null) {
                listener.onInput(message);
            }
            getBinding().etMessage.setText("");
        }
    }

    public interface InputListener {
        void onInput(String input);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_input;
    }
}
