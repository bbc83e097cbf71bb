/*
 * Collects a Wi-Fi network name, password and security type in a dialog, checks them, and hands
 * them to a ConfirmListener. onCreate inflates the layout, fills securityTypes in a fixed order
 * and pre-fills the SSID field from the current network. Tapping the security-type label opens an
 * options picker, which is built once and anchored to the bottom of the screen. Its selection
 * callback updates selectedIndex and hides or shows the password field. The confirm button reads
 * the fields and selectedIndex, validates them, calls the listener and dismisses. onCreate must
 * run before showPicker, because the picker is loaded from securityTypes only when it is first
 * built.
 */
package cn.obdavo.blecutter.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.data.bean.SecurityTypeBean;
import cn.obdavo.blecutter.databinding.DialogHprtConfigWifiBinding;
import cn.obdavo.blecutter.test.R;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.util.DialogHelper;

import java.util.ArrayList;
import java.util.List;

import picker.OptionsPickerView;

public class HprtWifiConfigDialog extends AppCompatDialog {
    public Context context;
    public OptionsPickerView picker;
    public ConfirmListener listener;
    /**
     * Filled only in onCreate, and the picker is given this same list. A type's position in it is
     * what selectedIndex refers to, so reordering the adds changes the default and the meaning of
     * stored indexes.
     */
    public List<SecurityTypeBean> securityTypes = new ArrayList<>();
    /**
     * Position in securityTypes. The starting value 0 selects the first entry added in onCreate,
     * "wpa2psk_aes". After that only the picker's selection callback changes it.
     */
    public int selectedIndex = 0;

    public DialogHprtConfigWifiBinding binding;

    public interface ConfirmListener {
        void onWifiConfirmed(String ssid, String password, SecurityTypeBean securityTypeBean);
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public HprtWifiConfigDialog(Context context) {
        super(context, R.style.Theme_Light_Dialog);
        this.context = context;
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows the same error toast
     * and leaves the dialog open. An empty SSID is rejected first. Then, for any type other than
     * "none", the password must have at least 6 characters, so "abc12" (5) fails and "abc123"
     * passes. With "none", any password text passes, including empty. The strings are passed
     * untrimmed.
     */
    private void onConfirmClick(View view) {
        String ssid = binding.etSsid.getText().toString();
        String password = binding.etPassword.getText().toString();
        // This lookup runs before the SSID check, so selectedIndex must be a valid position in the
        // list filled by onCreate.
        SecurityTypeBean securityTypeBean = securityTypes.get(selectedIndex);
        if (TextUtils.isEmpty(ssid)) {
            ToastUtils.showLong(R.string.dlg_epson_error);
            return;
        }
        if (securityTypeBean == null) return;
        if (!securityTypeBean.getName().equals("none")) {
            if (TextUtils.isEmpty(password) || password.length() < 6) {
                ToastUtils.showLong(R.string.dlg_epson_error);
                return;
            }
        }
        if (listener != null) listener.onWifiConfirmed(ssid, password, securityTypeBean);
        dismiss();
    }

    private void onSecurityTypeClick(View view) {
        showPicker();
    }

    /**
     * Only the first-column index i is used, because the picker holds a single list. Hiding the
     * password field does not clear its text, so text typed earlier still reaches the listener
     * after "none" is chosen.
     */
    private void onSecurityTypeSelected(int i, int i1, int i2, View view) {
        selectedIndex = i;
        String name = securityTypes.get(i).getName();
        if (name.equals("none")) {
            binding.etPassword.setVisibility(View.GONE);
        }else{
            binding.etPassword.setVisibility(View.VISIBLE);
        }
        binding.tvSecurityType.setText(name);
    }

    /**
     * Builds the picker on the first call and reuses it afterwards. setSelectOptions reads
     * selectedIndex only at build time, so later values do not feed back into this builder.
     */
    public final void showPicker() {
        if (picker == null) {
            pickerbuilder.OptionsBuilder build = new pickerbuilder.OptionsBuilder(context, this::onSecurityTypeSelected)
                    .setSubmitText(context.getString(R.string.g_confirm))
                    .setCancelText(context.getString(R.string.g_cancel))
                    .setTitleText("")
                    .setSubmitTextSize(18)
                    .setTitleSize(20)
                    .setTitleColor(0xFF000000)
                    .setSubmitColor(context.getResources().getColor(R.color.theme))
                    .setCancelColor(context.getResources().getColor(R.color.theme))
                    .setTitleBgColor(0xFFFFFFFF)
                    .setBgColor(0xFFFFFFFF)
                    .setContentTextSize(18)
                    .setLabels("", "", "")
                    .isCenterLabel(true)
                    .setCyclic(false, false, false)
                    .setSelectOptions(selectedIndex)
                    .setRestoreItem(true)
                    .isDialog(true)
                    .setCancelable(true);
            picker = build.build();

            Dialog dialog = picker.getDialog();
            if (dialog != null) {
                // Show the picker as a full-width sheet at the bottom of the screen
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);
                params.leftMargin = 0;
                params.rightMargin = 0;
                picker.getDialogContainerLayout().setLayoutParams(params);

                Window dialogWindow = dialog.getWindow();
                if (dialogWindow != null) {
                    // Reads the screen metrics so the picker window can be set to the full screen
                    // width. The width goes through setLayout and again through the window
                    // attributes. Gravity BOTTOM together with the slide animation makes it appear
                    // from the bottom edge.
                    DisplayMetrics display = new DisplayMetrics();
                    dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(display);
                    dialogWindow.setLayout(display.widthPixels, dialogWindow.getAttributes().height);
                    android.view.WindowManager.LayoutParams attr = dialogWindow.getAttributes();
                    attr.width = display.widthPixels;
                    dialogWindow.setAttributes(attr);
                    dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                    dialogWindow.setGravity(Gravity.BOTTOM);
                }
            }
            // The picker is given the list only once, inside the build branch, so entries added
            // later are not shown in an existing picker.
            picker.setPicker(securityTypes);
        }
        picker.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and then set as the content, so the layout's root becomes the
        // dialog's content view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_hprt_config_wifi, null, false);
        setContentView(binding.getRoot());
        binding.setAppTheme(MApp.appTheme);
        DialogHelper.configureDialog(this);
        // Called after DialogHelper.configureDialog, so this value is the one in effect if that
        // helper also sets outside-touch cancelling.
        setCanceledOnTouchOutside(false);

        // Clearing first keeps the list at seven entries if onCreate runs again, instead of
        // appending duplicates.
        securityTypes.clear();
        securityTypes.add(new SecurityTypeBean(0x00000040, "wpa2psk_aes"));
        securityTypes.add(new SecurityTypeBean(0x00000001, "none"));
        securityTypes.add(new SecurityTypeBean(0x00000002, "wep64"));
        securityTypes.add(new SecurityTypeBean(0x00000004, "wep128"));
        securityTypes.add(new SecurityTypeBean(0x00000008, "wpapsk_tkip"));
        securityTypes.add(new SecurityTypeBean(0x00000010, "wpapsk_aes"));
        securityTypes.add(new SecurityTypeBean(0x00000020, "wpa2psk_tkip"));

        // Pre-fills the field with the name of the network the phone is currently on. The user can
        // still edit it before confirming.
        binding.etSsid.setText(NetworkUtils.getSSID());
        binding.tvSecurityType.setText(securityTypes.get(selectedIndex).getName());

        binding.btnConfirm.setOnClickListener(this::onConfirmClick);
        binding.tvSecurityType.setOnClickListener(this::onSecurityTypeClick);
    }
}
