package dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.databinding.DialogUserInfoBinding;
import cn.obdavo.blecutter.test.R;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;

/**
 * Asks for the user's name, phone and email (layout dialog_user_info). Submit hands the three
 * texts to onSubmit once the email passes the same check as UserInfoActivity's (an address under
 * 30 characters); the caller uploads them and dismisses the dialog on success.
 */
public class UserInfoDialog extends Dialog {
    public final DialogUserInfoBinding binding;

    public UserInfoDialog(Context context) {
        super(context, R.style.CustomDialog);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_user_info, null, false);
        binding.setAppTheme(MApp.appTheme);
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        binding.btnCancel.setOnClickListener(v -> dismiss());
        binding.btnSubmit.setOnClickListener(v -> {
            String email = binding.etInfoEmail.getText().toString().trim();
            if (TextUtils.isEmpty(email)) {
                ToastUtils.showShort(context.getString(R.string.u_user_info_null));
            } else if (!RegexUtils.isEmail(email) || email.length() >= 30) {
                ToastUtils.showShort(context.getString(R.string.u_user_info_verify));
            } else {
                onSubmit(binding.etInfoName.getText().toString().trim(), binding.etInfoPhone.getText().toString().trim(), email);
            }
        });
    }

    public void onSubmit(String userName, String userMobile, String userEmail) {
    }
}
