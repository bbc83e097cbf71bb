/*
 * Static helpers that load an image URL into an ImageView with Glide, all sharing one placeholder
 * and error drawable. The plain variants load a Drawable. The SVG variants ask for a
 * PictureDrawable and attach SvgSoftwareLayerListener. The last two catch and print any exception
 * thrown while the request is built.
 */
package imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.obdavo.blecutter.test.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import svg.SvgSoftwareLayerListener;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoader {

    /**
     * Public and mutable, so changing either one affects every later request made through these
     * helpers.
     */
    public static int placeholderRes = R.drawable.ic_default_image;
    public static int errorRes = R.drawable.ic_default_image;

    // 高优先级加载图片
    public static void loadHighPriority(Context context, String url, ImageView imageView) {
        // centerCrop fills the view, then circleCrop clips the result to a circle. HIGH priority
        // puts the request ahead of normal ones in Glide's queue.
        RequestOptions options = new RequestOptions().centerCrop().circleCrop()
                .placeholder(placeholderRes)
                .error(errorRes)
                .priority(Priority.HIGH);
        // Glide.with ties the request to the context's lifecycle; a destroyed Activity makes it
        // throw IllegalArgumentException.
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    //常规图片加载
    public static void loadImage(Context context, String url, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderRes)
                .error(errorRes);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    // 带请求监听的版本
    public static void loadWithListener(Context context, String url, ImageView imageView, @Nullable RequestListener<Drawable> listener) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderRes)
                .error(errorRes);
        // The caller's listener gets load success or failure alongside any other listeners.
        Glide.with(context).load(url).addListener(listener).apply(options)
                .into(imageView);
    }


    public static void loadSvg(Context context, String url, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderRes)
                .error(errorRes);
        // Asking for PictureDrawable means only a decode chain that produces that type can
        // complete the request.
        Glide.with(context)//设置要展示的资源
                .as(PictureDrawable.class)//设置对应资源类型的RequestBuilder
                .load(url)
                .apply(options)
                .listener(new SvgSoftwareLayerListener())
                .into(imageView);
    }

    /**
     * Sets no placeholder, only the error drawable, and cross-fades the image in when it arrives.
     */
    public static void loadSvgSafe(Context context, String url, ImageView imageView) {
        try {
            Glide.with(context)
                    .as(PictureDrawable.class)
                    .listener(new SvgSoftwareLayerListener())
                    .load(url)
                    .error(errorRes)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(new RequestOptions().centerCrop())
                    .into(imageView);
        } catch (Exception e) {
            // Only exceptions thrown while building or starting the request land here. Load
            // failures come later and show errorRes.
            e.printStackTrace();
        }
    }

    public static void loadSvgWithListener(Context context, String url, ImageView imageView, @Nullable RequestListener<PictureDrawable> listener) {
        try {
            Glide.with(context)
                    .as(PictureDrawable.class)
                    .listener(new SvgSoftwareLayerListener())
                    .load(url)
                    .addListener(listener)
                    .error(errorRes)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(new RequestOptions().centerCrop())
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
