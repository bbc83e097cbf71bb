/*
 * Base dialog fragment that inflates a data-binding layout, keeps it through a weak reference and
 * reuses it whenever onCreateView runs again while the binding is still reachable. initView is
 * called on every view creation, so subclasses set up the reused view there. Showing and
 * dismissing use the fragment calls that tolerate state loss, and show first clears two private
 * DialogFragment flags by reflection before adding itself. sendBytes picks the transport the same
 * way as the activity, but when not connected it sends nothing and shows no dialog.
 */
package cn.obdavo.blecutter.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.test.R;

import com.blankj.utilcode.util.LogUtils;

import app.util.DialogHelper;

import bluetooth.BluetoothController;

import app.bluetooth.BluetoothChatService;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public abstract class BaseDataBindingDialogFragment<T extends ViewDataBinding> extends DialogFragment {

    public abstract int getLayoutId();

    public abstract void initView();

    public void sendBytes(byte[] data) {
        if (MApp.maxRetryCount == 2) {
            if (BluetoothController.getInstance().isConnected()) {
                BluetoothController.getInstance().sendBytes(data, 200L);
            }
        } else {
            BluetoothChatService sessionHelper = MApp.sessionHelper;
            if (sessionHelper.connected) {
                sessionHelper.writeAndAwaitResponse(data, 200);
            }
        }
    }

    /**
     * Weak, so the cached binding can be collected; getBinding returns null once it is and must
     * not be called before the first onCreateView.
     */
    public WeakReference<T> bindingRef;

    public T getBinding() {
        return bindingRef.get();
    }

    /**
     * When not attached to a fragment manager it only logs; otherwise dismissAllowingStateLoss
     * avoids an exception when dismissing after the activity has saved its state.
     */
    @Override
    public void dismiss() {
        if (getFragmentManager() == null) {
            LogUtils.d("dismiss: " + this + " not associated with a fragment manager.");
            return;
        }
        super.dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, themed by CustomDialog; this must happen before onCreateDialog, which
        // reads the theme through getTheme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialog);

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        //创建Dialog对象
        //根据创建对象时传入的主题风格加载
        Dialog dialog = new Dialog(requireContext(), getTheme()) {
            @Override
            public boolean dispatchTouchEvent(@NonNull MotionEvent event) {
                return super.dispatchTouchEvent(event);
            }
        };

        // Makes the dialog a panel window placed above its application window.
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //缓存页面，防止页面重复创建
        T binding = bindingRef == null ? null : bindingRef.get();
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            bindingRef = new WeakReference<>(binding);
        } else {
            // A view can have only one parent, and adding it again would throw, so the cached root
            // is detached from its old container before it is returned.
            ViewGroup parent = (ViewGroup) (binding.getRoot().getParent());
            if (parent != null) {
                parent.removeView(binding.getRoot());
            }
        }

        initView();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // DialogHelper configures the dialog only while the host activity is alive and not
        // finishing.
        if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
            DialogHelper.configureDialog(getDialog());
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Sets mDismissed and mShownByMe to false by reflection; if that fails the error is
        // printed and showing continues.
        try {
            Class dfCls = Class.forName("androidx.fragment.app.DialogFragment");

            Field mDismissedField = dfCls.getDeclaredField("mDismissed");
            mDismissedField.setAccessible(true);
            mDismissedField.set(this, false);

            Field mShownByMeField = dfCls.getDeclaredField("mShownByMe");
            mShownByMeField.setAccessible(true);
            mShownByMeField.set(this, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // commitAllowingStateLoss does not throw after onSaveInstanceState as a plain commit
        // would; the add is applied asynchronously.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

}
