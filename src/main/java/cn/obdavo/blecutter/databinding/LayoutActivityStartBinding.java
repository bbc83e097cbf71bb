/*
 * Base for the start screen's binding; it only forwards the binding component, root and
 * observed-object count to ViewDataBinding.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutActivityStartBinding extends ViewDataBinding {
    public LayoutActivityStartBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root,_localFieldCount);
    }

}
