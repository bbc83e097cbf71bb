/*
 * Exposes the image and message text views of a QR-code dialog; there are no bound variables, so
 * the caller fills both views directly.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutDialogQrcodeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView qrCodeImage;
    @NonNull
    public final TextView messageText;

    /**
     * Both views arrive already located by the subclass.
     */
    public LayoutDialogQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.qrCodeImage = imageView;
        this.messageText = textView;
    }
}
