// Replaces androidx.databinding.adapters.ImageViewBindingAdapter from
// androidx.databinding:databinding-adapters, which no registry serves. Only setImageDrawable.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewBindingAdapter {
    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
