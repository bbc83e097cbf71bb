/*
 * Lets the user keep a name, mobile number and email on the server. initData wires two buttons and
 * then calls loadUserInfo. loadUserInfo fills the fields from the locally stored USER_INFO JSON
 * and creates the live data that carries server replies. saveUserInfo and deleteUserInfo both pass
 * that live data to FileDownloader.submitUserInfo, so it must exist before either runs. The
 * observer then reads the isDel and respons flags to reset the form or to switch the first button
 * between save and update.
 */
package cn.obdavo.blecutter.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.util.SettingsStore;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.data.net.FileDownloader;
import cn.obdavo.blecutter.databinding.LayoutActivityUserInfoBinding;
import cn.obdavo.blecutter.test.R;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class UserInfoActivity extends BaseDataBindingActivity<LayoutActivityUserInfoBinding> {
    /**
     * Created in loadUserInfo; after each submit it receives a map holding the Boolean flags isDel
     * and respons.
     */
    public MutableLiveData<Map<String, Boolean>> userInfoLiveData;

    /**
     * 启动入口：显式启动当前Activity
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        context.startActivity(intent);
    }

    /**
     * 删除已保存的用户信息：发送空的用户信息
     */
    public final void deleteUserInfo() {
        // Sends an empty name, mobile and email with the delete flag set; on success the observer
        // in loadUserInfo clears the form.
        FileDownloader.submitUserInfo("", "", "", true, userInfoLiveData);
    }

    /**
     * 加载保存的用户信息：从本地存储中获取用户信息（name, mobile, email），设置文本，控制按钮显示（存或更）
     */
    public final void loadUserInfo() {
        String userName = "";
        String mobile = "";
        String email = "";
        // The record is stored as a JSON object; the empty default skips parsing, so all three
        // values stay empty.
        String userInfoJson = SettingsStore.getInstance().getString("USER_INFO", "");
        LogUtils.d("mt:", userInfoJson);
        if (!TextUtils.isEmpty(userInfoJson)) {
            HashMap<String, String> userInfo = GsonUtils.fromJson(userInfoJson, HashMap.class);
            userName = userInfo.get("userName");
            mobile = userInfo.get("userMobile");
            email = userInfo.get("userEmail");
        }
        // Only the email decides whether a record exists: without one the fields stay blank and
        // the button offers save, otherwise they are filled and it offers update.
        if (TextUtils.isEmpty(email)) {
            getBinding().buttonFirst.setText(R.string.g_save);
        } else {
            getBinding().buttonFirst.setText(R.string.g_update);
            getBinding().inputFirst.setText(userName);
            getBinding().inputSecond.setText(mobile);
            getBinding().inputThird.setText(email);
        }
        userInfoLiveData = new MutableLiveData<>();
        userInfoLiveData.observe(this, new Observer<Map<String, Boolean>>() {
            @Override
            public void onChanged(Map<String, Boolean> flagMap) {
                boolean isDel = flagMap.get("isDel");
                boolean respons = flagMap.get("respons");
                // A successful delete returns the form to the empty save state and a successful
                // save switches the button to update; a failed reply of either kind only shows a
                // toast.
                if (isDel) {
                    if (respons) {
                        getBinding().inputFirst.setText("");
                        getBinding().inputSecond.setText("");
                        getBinding().inputThird.setText("");
                        getBinding().buttonFirst.setText(R.string.g_save);
                        ToastUtils.showLong(getString(R.string.g_operate_suc));
                    } else {
                        ToastUtils.showLong(getString(R.string.g_operate_failed));
                    }
                } else {
                    if (respons) {
                        getBinding().buttonFirst.setText(R.string.g_update);
                        ToastUtils.showLong(getString(R.string.g_operate_suc));
                    } else {
                        ToastUtils.showLong(getString(R.string.g_operate_failed));
                    }
                }
            }
        });
    }

    /**
     * 保存用户信息：至服务器
     *
     * @param userName 用户名
     * @param mobile   手机号
     * @param email    电子邮箱
     */
    public final void saveUserInfo(String userName, String mobile, String email) {
        // The false flag marks a save rather than a delete; the button text changes only when the
        // reply arrives.
        FileDownloader.submitUserInfo(userName, mobile, email, false, userInfoLiveData);
        // 隐藏软键盘
        KeyboardUtils.hideSoftInput(UserInfoActivity.this);
    }

    /**
     * 输入的长度限制
     */
    public InputFilter lengthFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Once the field holds 30 or more characters, every insertion is replaced by nothing;
            // otherwise the inserted text is kept, trimmed of surrounding whitespace. Only the
            // current length is checked, so with 29 characters a pasted 5-character string is
            // still accepted, giving 34.
            String sourceAll = source.toString().trim();
            if (dest.toString().length() >= 30) {
                return "";
            } else {
                int res = dest.toString().length();
                return sourceAll;
            }
        }
    };

    // ------------------------------------
    // 基类的实现
    // ------------------------------------

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_user_info;
    }

    @Override
    public void initData() {
        // 点击事件监听
        getBinding().buttonFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MApp.getInstance().performClickFeedback();

                // 获取UI上输入的的用户信息
                String name = getBinding().inputFirst.getText().toString();
                String mobile = getBinding().inputSecond.getText().toString();
                String email = getBinding().inputThird.getText().toString();
                // Only the email is checked: it is required, must pass RegexUtils.isEmail and must
                // be shorter than 30 characters, so a 30-character address is rejected; name and
                // mobile are sent as typed.
                if (!TextUtils.isEmpty(email)) {
                    if (RegexUtils.isEmail(email) && email.length() < 30) {
                        saveUserInfo(name, mobile, email);
                    } else {
                        // 邮箱地址验证失败
                        ToastUtils.showShort(getResources().getString(R.string.u_user_info_verify));
                    }
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.u_user_info_null));
                }
            }
        });
        // 用户删除按钮点击事件监听
        getBinding().buttonSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MApp.getInstance().performClickFeedback();
                deleteUserInfo();
            }
        });
        // Runs last in the same setup pass as the listeners, so userInfoLiveData exists before any
        // click can be handled.
        loadUserInfo();
    }


}
