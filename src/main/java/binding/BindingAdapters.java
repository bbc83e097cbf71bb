/*
 * Each public method is a static setter that takes a view and theme strings. It checks that a
 * value is present and converts it (Color.parseColor, dp through the screen density, or a decoded
 * bitmap) before it changes the view. The alias names each forward to one base method per concern.
 * Rounded and button backgrounds are GradientDrawables built by roundRect, and images come from
 * loadDrawable. A spinner background is a LayerDrawable whose frame and arrow layers carry two
 * ids, so a later call replaces one layer and keeps the other. List setters pass items to a
 * BaseDataBindingAdapter already set on the RecyclerView.
 */
package binding;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.List;

import cn.obdavo.blecutter.base.BaseDataBindingAdapter;
import config.AppPaths;

/**
 * Applies the app theme (AppThemeBean) to views. Theme values are strings: colours in
 * Color.parseColor form ("#RRGGBB"), radii in dp, images as file names under the theme's
 * AppPaths.rootPath + "img/" (or full paths). An empty or null value leaves the view as it is.
 * The bindings call these directly; several names do the same job.
 */
public class BindingAdapters {
    /**
     * Layer ids that setSpinnerLayer writes and reads back to find the frame and arrow from an
     * earlier call. They only need to differ from each other.
     */
    private static final int SPINNER_FRAME_LAYER = 1;
    private static final int SPINNER_ARROW_LAYER = 2;

    /**
     * Only static methods; no instances are made.
     */
    private BindingAdapters() {
    }

    // ---- text colour ----

    public static void setTextColor(TextView view, String color) {
        // Only emptiness is checked here. Text that Color.parseColor cannot read makes it throw
        // IllegalArgumentException, and the same holds for every colour setter below.
        if (!TextUtils.isEmpty(color)) {
            view.setTextColor(Color.parseColor(color));
        }
    }

    /**
     * This and the following same-signature methods forward their arguments unchanged to the base
     * method of their group.
     */
    public static void bindTextColor(TextView view, String color) {
        setTextColor(view, color);
    }

    public static void setTextViewColor(TextView view, String color) {
        setTextColor(view, color);
    }

    public static void setCheckBoxTextColor(CompoundButton view, String color) {
        setTextColor(view, color);
    }

    // ---- background colour ----

    public static void setBackgroundColor(View view, String color) {
        if (!TextUtils.isEmpty(color)) {
            view.setBackgroundColor(Color.parseColor(color));
        }
    }

    public static void setBgColor(View view, String color) {
        setBackgroundColor(view, color);
    }

    public static void bindBackgroundColor(View view, String color) {
        setBackgroundColor(view, color);
    }

    public static void setViewBackgroundColor(View view, String color) {
        setBackgroundColor(view, color);
    }

    public static void setViewBgColor(View view, String color) {
        setBackgroundColor(view, color);
    }

    // ---- rounded background: colour and corner radius ----

    public static void setRoundBackground(View view, String color, String radius) {
        // A radius without a colour changes nothing, because the colour gates the whole
        // background.
        if (!TextUtils.isEmpty(color)) {
            // A fresh drawable is built on each call, so no two views share one.
            view.setBackground(roundRect(view, color, radius));
        }
    }

    public static void setRoundedBackground(View view, String color, String radius) {
        setRoundBackground(view, color, radius);
    }

    public static void setRoundBg(View view, String color, String radius) {
        setRoundBackground(view, color, radius);
    }

    public static void setBackgroundColorAndRadius(View view, String color, String radius) {
        setRoundBackground(view, color, radius);
    }

    public static void setBackgroundColorRadius(View view, String color, String radius) {
        setRoundBackground(view, color, radius);
    }

    public static void setBackgroundWithRadius(View view, String color, String radius) {
        setRoundBackground(view, color, radius);
    }

    public static void changeShapeDrawable(View view, String color, String radius) {
        setRoundBackground(view, color, radius);
    }

    public static void setTextBackground(View view, String color, String radius) {
        setRoundBackground(view, color, radius);
    }

    public static void bindTextBackground(View view, String color, String radius) {
        setRoundBackground(view, color, radius);
    }

    // ---- button background: normal colour, pressed colour, corner radius ----

    public static void setButtonBackground(View view, String color, String pressedColor, String radius) {
        // With no normal colour the background stays, even when a pressed colour is given.
        if (TextUtils.isEmpty(color)) {
            return;
        }
        StateListDrawable states = new StateListDrawable();
        // A StateListDrawable uses the first entry whose states match. The pressed entry must
        // therefore come before the empty set, which matches every state. An empty pressedColor
        // reuses the normal colour: ("#FF0000", "", "8") gives red with 8 dp corners whether
        // pressed or not.
        states.addState(new int[]{android.R.attr.state_pressed},
                roundRect(view, TextUtils.isEmpty(pressedColor) ? color : pressedColor, radius));
        states.addState(new int[]{}, roundRect(view, color, radius));
        view.setBackground(states);
    }

    public static void bindButtonBackground(View view, String color, String pressedColor, String radius) {
        setButtonBackground(view, color, pressedColor, radius);
    }

    public static void setButtonBg(View view, String color, String pressedColor, String radius) {
        setButtonBackground(view, color, pressedColor, radius);
    }

    public static void setButtonStyle(View view, String color, String pressedColor, String radius) {
        setButtonBackground(view, color, pressedColor, radius);
    }

    public static void setCloseButtonStyle(View view, String color, String pressedColor, String radius) {
        setButtonBackground(view, color, pressedColor, radius);
    }

    public static void setButtonDrawableColor(View view, String color, String pressedColor, String radius) {
        setButtonBackground(view, color, pressedColor, radius);
    }

    public static void setImageButtonBackground(View view, String color, String pressedColor, String radius) {
        setButtonBackground(view, color, pressedColor, radius);
    }

    public static void bindImageButtonBackground(View view, String color, String pressedColor, String radius) {
        setButtonBackground(view, color, pressedColor, radius);
    }

    public static void setImageButtonDrawableColor(View view, String color, String pressedColor, String radius) {
        setButtonBackground(view, color, pressedColor, radius);
    }

    // ---- background image ----

    public static void setBackgroundImage(View view, String image) {
        // loadDrawable returns null for an empty name, a missing file or an undecodable image, and
        // the old background then stays.
        Drawable drawable = loadDrawable(view, image);
        if (drawable != null) {
            view.setBackground(drawable);
        }
    }

    public static void bindBackgroundImage(View view, String image) {
        setBackgroundImage(view, image);
    }

    public static void setBgImage(View view, String image) {
        setBackgroundImage(view, image);
    }

    public static void setButtonBgImg(View view, String image) {
        setBackgroundImage(view, image);
    }

    public static void setButtonBackgroundImage(View view, String image) {
        setBackgroundImage(view, image);
    }

    // ---- image content ----

    public static void loadImage(ImageView view, String image) {
        Drawable drawable = loadDrawable(view, image);
        if (drawable != null) {
            view.setImageDrawable(drawable);
        }
    }

    public static void setImage(ImageView view, String image) {
        loadImage(view, image);
    }

    public static void bindImage(ImageView view, String image) {
        loadImage(view, image);
    }

    public static void setImageSrc(ImageView view, String image) {
        loadImage(view, image);
    }

    public static void setImageSource(ImageView view, String image) {
        loadImage(view, image);
    }

    public static void setImageViewFileName(ImageView view, String image) {
        loadImage(view, image);
    }

    public static void setButtonImage(ImageView view, String image) {
        loadImage(view, image);
    }

    public static void setLockImage(ImageView view, String image) {
        loadImage(view, image);
    }

    public static void setTopImage(ImageView view, String image) {
        loadImage(view, image);
    }

    /**
     * The tint colours the view's image, not its background. An empty colour keeps whatever tint
     * is already set.
     */
    public static void setTint(ImageView view, String color) {
        if (!TextUtils.isEmpty(color)) {
            view.setImageTintList(ColorStateList.valueOf(Color.parseColor(color)));
        }
    }

    public static void setTintColor(ImageView view, String color) {
        setTint(view, color);
    }

    /** Height in dp; 0 or less keeps the layout's height. */
    public static void setImageHeight(ImageView view, int heightDp) {
        // Example: heightDp 40 at density 2.75 gives Math.round(110.0) = 110 px. A view with no
        // layout params is left alone.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (heightDp > 0 && params != null) {
            params.height = dp(view, heightDp);
            view.setLayoutParams(params);
        }
    }

    // ---- check boxes and switches ----

    public static void setCheckBoxColors(CompoundButton view, String checkedColor, String uncheckedColor, String disabledColor) {
        // Both the checked and the unchecked colour are required. The disabled colour falls back
        // to the unchecked one.
        if (TextUtils.isEmpty(checkedColor) || TextUtils.isEmpty(uncheckedColor)) {
            return;
        }
        int disabled = TextUtils.isEmpty(disabledColor) ? Color.parseColor(uncheckedColor) : Color.parseColor(disabledColor);
        // The first matching state set wins, so the not-enabled entry comes first and also covers
        // a checked box that is disabled. The empty set comes last and catches an enabled,
        // unchecked box.
        view.setButtonTintList(new ColorStateList(
                new int[][]{{-android.R.attr.state_enabled}, {android.R.attr.state_checked}, {}},
                new int[]{disabled, Color.parseColor(checkedColor), Color.parseColor(uncheckedColor)}));
    }

    public static void bindCheckBoxColors(CompoundButton view, String checkedColor, String uncheckedColor, String disabledColor) {
        setCheckBoxColors(view, checkedColor, uncheckedColor, disabledColor);
    }

    /**
     * Thumb and track are set independently. If either colour of a pair is empty, checkedColors
     * gives null and that part is left alone. SwitchCompat and the platform Switch are separate
     * classes with their own tint setters, hence two branches. Any other CompoundButton is
     * ignored.
     */
    public static void setSwitchColors(CompoundButton view, String thumbOn, String thumbOff, String trackOn, String trackOff) {
        ColorStateList thumb = checkedColors(thumbOn, thumbOff);
        ColorStateList track = checkedColors(trackOn, trackOff);
        if (view instanceof SwitchCompat) {
            if (thumb != null) {
                ((SwitchCompat) view).setThumbTintList(thumb);
            }
            if (track != null) {
                ((SwitchCompat) view).setTrackTintList(track);
            }
        } else if (view instanceof Switch) {
            if (thumb != null) {
                ((Switch) view).setThumbTintList(thumb);
            }
            if (track != null) {
                ((Switch) view).setTrackTintList(track);
            }
        }
    }

    // ---- tabs ----

    public static void setTabIndicatorColor(TabLayout view, String color) {
        if (!TextUtils.isEmpty(color)) {
            view.setSelectedTabIndicatorColor(Color.parseColor(color));
        }
    }

    public static void setTabTextColors(TabLayout view, String selectedColor, String normalColor) {
        // The method returns only when both colours are empty. A missing normal colour falls back
        // to the layout's current default colour, or black if there is none. A missing selected
        // colour falls back to the normal one. Example: selected "#FFFFFF" with no normal colour
        // and a grey default gives grey tabs and white for the chosen tab.
        if (TextUtils.isEmpty(selectedColor) && TextUtils.isEmpty(normalColor)) {
            return;
        }
        ColorStateList current = view.getTabTextColors();
        int normal = !TextUtils.isEmpty(normalColor) ? Color.parseColor(normalColor)
                : current != null ? current.getDefaultColor() : Color.BLACK;
        int selected = !TextUtils.isEmpty(selectedColor) ? Color.parseColor(selectedColor) : normal;
        view.setTabTextColors(normal, selected);
    }

    // ---- spinners: a frame around, the drop-down arrow at the end ----

    public static void setSpinnerFrameColor(View view, String color) {
        if (!TextUtils.isEmpty(color)) {
            // The frame is a 1 dp stroke with no fill, drawn around the whole view. Only the frame
            // layer is replaced.
            GradientDrawable frame = new GradientDrawable();
            frame.setStroke(dp(view, 1), Color.parseColor(color));
            setSpinnerLayer(view, SPINNER_FRAME_LAYER, frame);
        }
    }

    public static void bindSpinnerFrameColor(View view, String color) {
        setSpinnerFrameColor(view, color);
    }

    public static void setFrameColor(View view, String color) {
        setSpinnerFrameColor(view, color);
    }

    public static void setSpinnerDropImage(View view, String image) {
        // The arrow keeps its bitmap's own size and is placed by setSpinnerLayer.
        Drawable arrow = loadDrawable(view, image);
        if (arrow != null) {
            setSpinnerLayer(view, SPINNER_ARROW_LAYER, arrow);
        }
    }

    public static void bindSpinnerDropImage(View view, String image) {
        setSpinnerDropImage(view, image);
    }

    public static void setDropImage(View view, String image) {
        setSpinnerDropImage(view, image);
    }

    // ---- lists: hand the items to the RecyclerView's BaseDataBindingAdapter ----

    public static void setItems(RecyclerView view, List<?> items) {
        setRecyclerItems(view, items);
    }

    public static void setListData(RecyclerView view, List<?> items) {
        setRecyclerItems(view, items);
    }

    public static void setRechargesRecords(RecyclerView view, List<?> items) {
        setRecyclerItems(view, items);
    }

    public static void setRechargeRecords(RecyclerView view, List<?> items) {
        setRecyclerItems(view, items);
    }

    public static void bindFrontList(RecyclerView view, List<?> items) {
        setRecyclerItems(view, items);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void setRecyclerItems(RecyclerView view, List<?> items) {
        // Null items are skipped, and so is a view with no adapter or with another adapter type.
        // The adapter must therefore be set before the binding runs. A raw cast is used because
        // the adapter's item type is unknown here.
        if (items != null && view.getAdapter() instanceof BaseDataBindingAdapter) {
            ((BaseDataBindingAdapter) view.getAdapter()).setData(items);
        }
    }

    // ---- helpers ----

    private static GradientDrawable roundRect(View view, String color, String radius) {
        // Callers check the colour first, so only a non-empty colour reaches here. The radius is
        // read as dp.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(color));
        drawable.setCornerRadius(dp(view, parseRadius(radius)));
        return drawable;
    }

    private static float parseRadius(String radius) {
        // An empty or unreadable radius gives 0, which means square corners. trim lets " 8 " parse
        // as 8, and "6.5" gives 6.5 dp.
        if (TextUtils.isEmpty(radius)) {
            return 0f;
        }
        try {
            return Float.parseFloat(radius.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    private static int dp(View view, float value) {
        // Rounds to the nearest pixel: 8 dp at density 3.0 gives 24 px, and 1 dp at 1.5 gives 2.
        return Math.round(value * view.getResources().getDisplayMetrics().density);
    }

    private static ColorStateList checkedColors(String on, String off) {
        // Both colours are required; null tells the caller to leave that part unchanged. The
        // checked entry comes before the empty set so that it can win.
        if (TextUtils.isEmpty(on) || TextUtils.isEmpty(off)) {
            return null;
        }
        return new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{Color.parseColor(on), Color.parseColor(off)});
    }

    /** A theme image: a full path, else a name under the theme folder AppPaths.rootPath + "img/". */
    private static Drawable loadDrawable(View view, String image) {
        if (TextUtils.isEmpty(image)) {
            return null;
        }
        // An absolute path to an existing file is used as given. Any other value, including an
        // absolute path with no file behind it, is looked up again under the theme's img folder:
        // "bg.png" becomes rootPath + "img/bg.png".
        File file = new File(image);
        if (!file.isAbsolute() || !file.isFile()) {
            file = new File(AppPaths.rootPath + "img/" + image);
        }
        if (!file.isFile()) {
            return null;
        }
        // The file is decoded at full size on the calling thread. If it cannot be decoded the
        // bitmap is null, so null is returned and the view stays as it was.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        return bitmap == null ? null : new BitmapDrawable(view.getResources(), bitmap);
    }

    /** Keeps the other layer (frame or arrow) of a spinner background set here before. */
    private static void setSpinnerLayer(View view, int layerId, Drawable part) {
        // Earlier layers are recovered only from a LayerDrawable background. Any other background,
        // such as a plain colour, is dropped when the layers are rebuilt.
        Drawable frame = null;
        Drawable arrow = null;
        if (view.getBackground() instanceof LayerDrawable) {
            LayerDrawable old = (LayerDrawable) view.getBackground();
            frame = old.findDrawableByLayerId(SPINNER_FRAME_LAYER);
            arrow = old.findDrawableByLayerId(SPINNER_ARROW_LAYER);
        }
        if (layerId == SPINNER_FRAME_LAYER) {
            frame = part;
        } else {
            arrow = part;
        }
        // The frame comes first so the arrow draws on top of it. Callers pass only non-null parts,
        // so the single-layer case never holds a null.
        Drawable[] layers = frame != null && arrow != null ? new Drawable[]{frame, arrow}
                : new Drawable[]{frame != null ? frame : arrow};
        LayerDrawable background = new LayerDrawable(layers);
        // The ids are set again on every rebuild, because a new LayerDrawable starts without them.
        // A layer is recognised as the frame by reference.
        for (int i = 0; i < layers.length; i++) {
            boolean isFrame = layers[i] == frame;
            background.setId(i, isFrame ? SPINNER_FRAME_LAYER : SPINNER_ARROW_LAYER);
            if (!isFrame) {
                // The arrow sits at the end and is centred vertically at its own size. The frame
                // has no gravity, so it fills the whole view.
                background.setLayerGravity(i, Gravity.END | Gravity.CENTER_VERTICAL);
            }
        }
        view.setBackground(background);
    }
}
