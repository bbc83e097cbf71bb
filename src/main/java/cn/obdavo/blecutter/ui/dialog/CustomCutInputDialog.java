/*
 * Asks for a name to go with the chosen front and reports it together with a local path built from
 * that front's dl value. Tapping the title asks the listener for fronts through onRequestFronts,
 * and the host answers through setFront, which updates the title. Confirm does nothing without a
 * front or with a blank name. Otherwise it hides the keyboard, reports the name and path, clears
 * the input and dismisses.
 */
package cn.obdavo.blecutter.ui.dialog;

import android.text.TextUtils;
import android.view.View;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.base.BaseDataBindingDialogFragment;
import cn.obdavo.blecutter.data.bean.FrontsBean;
import cn.obdavo.blecutter.databinding.LayoutDialogCustomCutInputBinding;
import cn.obdavo.blecutter.test.R;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;

public class CustomCutInputDialog extends BaseDataBindingDialogFragment<LayoutDialogCustomCutInputBinding> {
    public String defaultName;
    public OnInputListener listener;
    public FrontsBean front;

    @Override
    public void initView() {
        getDialog().setCanceledOnTouchOutside(false);
        getBinding().setTheme(MApp.appTheme);

        // If defaultName is set, it fills messageText, not the input field.
        if (!TextUtils.isEmpty(defaultName))
            getBinding().messageText.setText(defaultName);
        if (front != null)
            getBinding().titleText.setText(front.getName());
        getBinding().titleText.setOnClickListener(v -> onCancelClick(v));
        getBinding().confirmButton.setOnClickListener(v -> onConfirmClick(v));
    }

    private void onCancelClick(View view) {
        if (listener != null)
            listener.onRequestFronts();
    }

    private void onConfirmClick(View view) {
        String name = getBinding().inputEdit.getText().toString().trim();
        if (front == null) return;
        // The path joins the app's files directory with the file-name part of dl. For example, a
        // dl ending in /x/abc.dat gives filesDir + "/abc.dat".
        String fileName = FileUtils.getFileName(front.getDl());
        String filePath = MApp.getInstance().getFilesDir().getPath() + "/" + fileName;
        // A blank or whitespace-only name leaves the dialog open and reports nothing.
        if (!TextUtils.isEmpty(name)) {
            KeyboardUtils.hideSoftInput(getBinding().inputEdit);
            if (listener != null)
                listener.onTextInput(filePath, name);
            getBinding().inputEdit.setText("");
            dismiss();
        }
    }

    public void setListener(OnInputListener listener) {
        this.listener = listener;
    }

    public interface OnInputListener {
        void onTextInput(String fileName, String name);

        void onRequestFronts();
    }

    public void setFront(FrontsBean front) {
        this.front = front;
        // The title is set here once the view exists; otherwise initView sets it.
        if (front == null || bindingRef == null || getBinding() == null) return;
        getBinding().titleText.setText(front.getName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_custom_cut_input;
    }
}
