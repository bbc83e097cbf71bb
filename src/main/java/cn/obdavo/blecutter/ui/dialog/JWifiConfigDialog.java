/*
 * Collects a Wi-Fi network name and password and passes them to a listener. onCreate inflates the
 * themed layout and fills the name field in advance with the SSID that NetworkUtils reports. The
 * confirm button checks the name, calls the listener and closes the dialog.
 */
package cn.obdavo.blecutter.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;

import app.util.DialogHelper;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.databinding.DialogJConfigWifiBinding;
import cn.obdavo.blecutter.test.R;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;

public class JWifiConfigDialog extends AppCompatDialog {

    public Context                  context;
    public OnWifiConfirmListener    listener;
    public DialogJConfigWifiBinding binding;

    public JWifiConfigDialog(Context context) {
        super(context, R.style.Theme_Light_Dialog);
        this.context = context;
    }

    public void setListener(OnWifiConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with the context stored by the constructor, and the MApp theme
        // object is bound before DialogHelper configures the window.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_j_config_wifi, null, false);
        setContentView(binding.getRoot());
        binding.setTheme(MApp.appTheme);
        DialogHelper.configureDialog(this);
        // Taps outside the dialog are ignored, so the confirm button is the way to report a
        // result.
        setCanceledOnTouchOutside(false);

        binding.etSsid.setText(NetworkUtils.getSSID());
        binding.btnConfirm.setOnClickListener(this::onConfirmClick);
    }

    private void onConfirmClick(View view) {
        String SSID = binding.etSsid.getText().toString();
        String pwd  = binding.etPassword.getText().toString();

        // An empty network name shows an error toast and keeps the dialog open; the password is
        // passed exactly as typed and may be empty.
        if (TextUtils.isEmpty(SSID)) {
            ToastUtils.showLong(R.string.dlg_epson_error);
            return;
        }

        if (listener != null) {
            listener.onWifiConfigured(SSID, pwd);
        }
        dismiss();
    }

    public interface OnWifiConfirmListener {
        void onWifiConfigured(String ssid, String password);
    }
}
