/*
 * Abstract binding that holds one ImageView and passes the binding component, root and
 * observed-field count up to ViewDataBinding.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutActivityTestScreenBinding extends ViewDataBinding {
    @NonNull
    public final ImageView colorImage;

    public LayoutActivityTestScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView colorImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colorImage = colorImage;
    }
}
