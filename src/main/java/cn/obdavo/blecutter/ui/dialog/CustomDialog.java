/*
 * Shows a confirm dialog with an optional title, content and button labels, which are set through
 * chained setters before it is shown because initView reads them once. The positive button calls
 * onConfirm and the negative button calls onCancel on the listener, if there is one, and both
 * buttons then dismiss. A missing title hides the title view, and missing button labels keep the
 * layout's own text.
 */
package cn.obdavo.blecutter.ui.dialog;

import android.text.TextUtils;
import android.view.View;

import cn.obdavo.blecutter.base.BaseDataBindingDialogFragment;
import cn.obdavo.blecutter.databinding.LayoutDialogCustomBinding;
import cn.obdavo.blecutter.test.R;

public class CustomDialog extends BaseDataBindingDialogFragment<LayoutDialogCustomBinding> {
    public OnConfirmListener listener;

    public String title;
    public String content;
    public String negativeText;
    public String positiveText;

    @Override
    public void initView() {
        // An empty or null title hides the view with GONE, so it takes no space.
        if (!TextUtils.isEmpty(title)) {
            getBinding().tvTitle.setText(title);
            getBinding().tvTitle.setVisibility(View.VISIBLE);
        } else {
            getBinding().tvTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(negativeText)) {
            getBinding().tvNegative.setText(negativeText);
        }
        if (!TextUtils.isEmpty(positiveText)) {
            getBinding().tvPositive.setText(positiveText);
        }
        // Content is set even when it is null, so if setContent is never called the content view
        // shows empty text.
        getBinding().tvContent.setText(content);

        getBinding().tvNegative.setOnClickListener(v -> onDismissClick(v));
        getBinding().tvPositive.setOnClickListener(v -> onConfirmClick(v));
        getBinding().tvNegative.setOnClickListener(v -> onCancelClick(v));
    }

    private void onDismissClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        if (listener != null)
            listener.onConfirm();
        dismiss();
    }

    private void onCancelClick(View view) {
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
    }

    /**
     * Each setter returns this so calls can be chained, e.g. new
     * CustomDialog().setTitle(t).setContent(c).setListener(l).
     */
    public CustomDialog setListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public CustomDialog setNegativeText(String s) {
        negativeText = s;
        return this;
    }

    public CustomDialog setPositiveText(String s) {
        positiveText = s;
        return this;
    }

    public CustomDialog setContent(String s) {
        content = s;
        return this;
    }

    public CustomDialog setTitle(String s) {
        this.title = s;
        return this;
    }

    public interface OnConfirmListener {
        void onConfirm();
        void onCancel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_custom;
    }
}
