/*
 * Asks the user to confirm or cancel a print step and offers a help page. onCreate inflates the
 * themed layout and wires three taps. The help text opens a page in WebActivity, and the cancel
 * and confirm buttons each notify the listener first and then dismiss.
 */
package cn.obdavo.blecutter.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;

import app.util.DialogHelper;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.databinding.DialogPrintHelpBinding;
import cn.obdavo.blecutter.test.R;
import cn.obdavo.blecutter.ui.activity.setting.WebActivity;

public class PrintHelpDialog extends AppCompatDialog {

    public Context                context;
    public DialogPrintHelpBinding binding;
    public OnHelpActionListener   listener;

    public PrintHelpDialog(Context context) {
        super(context, R.style.Theme_Light_Dialog);
        this.context = context;
    }

    public void setListener(OnHelpActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_print_help, null, false);
        setContentView(binding.getRoot());
        binding.setTheme(MApp.appTheme);
        DialogHelper.configureDialog(this);
        // Taps outside the dialog are ignored, which leaves the two buttons as the way to report a
        // choice to the listener.
        setCanceledOnTouchOutside(false);

        binding.tvHelp.setOnClickListener(this::onHelpClick);
        binding.btnCancel.setOnClickListener(this::onCancelClick);
        binding.btnConfirm.setOnClickListener(this::onConfirmClick);
    }

    private void onHelpClick(View view) {
        // The help page opens without dismissing this dialog, so the dialog is still showing when
        // the user comes back.
        WebActivity.launch(getContext(), "http://docs.example/dl/help/jprt.html");
    }

    private void onCancelClick(View view) {
        if (listener != null) {
            // With no listener set, both buttons simply close the dialog.
            listener.onCancel();
        }

        dismiss();
    }

    private void onConfirmClick(View view) {
        if (listener != null) {
            listener.onConfirm();
        }

        dismiss();
    }

    public interface OnHelpActionListener {
        void onCancel();

        void onConfirm();
    }
}
