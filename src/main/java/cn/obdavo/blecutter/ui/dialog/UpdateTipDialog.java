/*
 * Shows the details of an available update from updateBean and lets the user confirm or ignore it.
 * Confirm closes the dialog and calls the listener. In region "1", both confirm and ignore mark
 * the update as seen through UpdateMarkUtils. Call setUpdateBean before the view is built, because
 * initView reads the bean.
 */
package cn.obdavo.blecutter.ui.dialog;

import android.view.View;
import android.view.WindowManager;

import app.util.DialogHelper;
import app.util.SafeClickListener;
import app.util.UpdateMarkUtils;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.base.BaseDataBindingDialogFragment;
import cn.obdavo.blecutter.data.bean.AppUpdateBean;
import cn.obdavo.blecutter.databinding.LayoutDialogUpdateTipBinding;
import cn.obdavo.blecutter.test.R;

public class UpdateTipDialog extends BaseDataBindingDialogFragment<LayoutDialogUpdateTipBinding> {
    public AppUpdateBean updateBean;
    public OnUpdateTipListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_update_tip;
    }

    @Override
    public void initView() {
        getBinding().setTheme(MApp.appTheme);
        getDialog().setCanceledOnTouchOutside(false);
        getBinding().subContentText.setText(getText(R.string.dlg_update_latest) + " " + updateBean.getAppVersionName());
        getBinding().contentText.setText(updateBean.getAppContent());
        // In region "3" the ignore control is hidden, so the update cannot be ignored from this
        // dialog.
        if ("3".equals(MApp.storedRegion)){
            getBinding().titleText.setVisibility(View.GONE);
        }else {
            getBinding().titleText.setVisibility(View.VISIBLE);
        }
        getBinding().titleText.setOnClickListener(this::onIgnoreClick);
        getBinding().confirmButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // Without a listener the confirm click does nothing, and the dialog is not
                // dismissed either.
                if (listener != null) {
                    dismiss();
                    listener.onConfirm();
                    if ("1".equals(MApp.storedRegion)){
                        // The key is getAppVersion() + getBinVersion(), the same value the ignore
                        // action marks.
                        UpdateMarkUtils.markUpdated(updateBean.getAppVersion() + updateBean.getBinVersion());
                    }

                }
            }
        });
    }

    public void setUpdateBean(AppUpdateBean updateBean) {
        this.updateBean = updateBean;
    }

    private void onIgnoreClick(View v) {
        if ("1".equals(MApp.storedRegion)){
            UpdateMarkUtils.markUpdated(updateBean.getAppVersion() + updateBean.getBinVersion());
        }
        dismiss();
    }

    public void setListener(OnUpdateTipListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sets a fixed width of 450 and a content-wrapping height, applied in onStart once the
        // dialog window exists.
        DialogHelper.setWindowSize(getDialog(), 450, WindowManager.LayoutParams.WRAP_CONTENT, 0.0F);
    }

    public interface OnUpdateTipListener {
        void onConfirm();
    }
}
