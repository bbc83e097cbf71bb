/*
 * Base fragment that inflates its data-binding layout once and returns the same root view on later
 * onCreateView calls while the weakly held binding survives. Before reuse, the root is detached
 * from any previous parent, because a view can belong to only one parent.
 */
package cn.obdavo.blecutter.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

public abstract class BaseDataBindingFragment<T extends ViewDataBinding> extends Fragment {

    public abstract int getLayoutId();

    public WeakReference<T> bindingRef;

    /**
     * Valid only after onCreateView has run; returns null once the weak reference has been
     * cleared.
     */
    public T getBinding() {
        return bindingRef.get();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        T binding = bindingRef == null ? null : bindingRef.get();
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            bindingRef = new WeakReference<>(binding);
        } else {
            ViewGroup parent = (ViewGroup) (binding.getRoot().getParent());
            if (parent != null) {
                parent.removeView(binding.getRoot());
            }
        }
        return binding.getRoot();
    }

}
