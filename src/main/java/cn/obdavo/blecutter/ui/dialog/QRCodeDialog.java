/*
 * Shows a QR code for a string set through setContent in a fixed 480 by 480 window. Showing it
 * hides the app's floating view and stores true under is_show_qr_code_dialog in SettingsStore.
 * When the dialog is dismissed, the floating view is shown again if MApp reports it as visible,
 * and the flag is stored as false.
 */
package cn.obdavo.blecutter.ui.dialog;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.util.DialogHelper;
import app.util.SettingsStore;

import qrcode.QRCodeEncoder;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.base.BaseDataBindingDialogFragment;
import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.databinding.LayoutDialogQrcodeBinding;
import cn.obdavo.blecutter.test.R;

import com.blankj.utilcode.util.LogUtils;

public class QRCodeDialog extends BaseDataBindingDialogFragment<LayoutDialogQrcodeBinding> {

    public String content;

    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_qrcode;
    }

    @Override
    public void initView() {
        int color = getResources().getColor(R.color.theme);
        AppThemeBean bean = MApp.appTheme;
        if (bean != null) {
            String colorStr = bean.getThemeColor();
            if (!TextUtils.isEmpty(colorStr) ) {
                color = Color.parseColor(colorStr);
            }
        }
        // The code is encoded at 480 by 480 pixels, the same size the window gets in onStart;
        // content must be set before the view is built.
        Bitmap bitmap = QRCodeEncoder.getInstance().encode(content, 480, 480);
        getBinding().qrCodeImage.setImageBitmap(bitmap);
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The size is applied in onStart, after the dialog and its window have been created.
        DialogHelper.setWindowSize(getDialog(),480,480,0.0F);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        super.show(manager, tag);
        MApp.getInstance().hideFloat();
        // The flag is written as soon as the dialog is shown and is written back only in
        // onDismiss.
        SettingsStore.getInstance().put("is_show_qr_code_dialog", Boolean.TRUE);
        LogUtils.d("---------- 展示二维码对话框！----------");

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The floating view is restored only when MApp reports it as visible.
        if (MApp.getInstance().isFloatVisible()) {
            MApp.getInstance().showFloat();
        }
        // onDismiss runs whenever the dialog closes, whether through dismiss() or through a
        // cancel, so the flag is reset in every case.
        SettingsStore.getInstance().put("is_show_qr_code_dialog", Boolean.FALSE);
        LogUtils.d("---------- 关闭二维码对话框！----------");
    }
}
