package app.zoom;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Whether QrScanner may zoom in on a small code: only with the screen in portrait, the layout its
 * crop sizes (screen width against preview height) are worked out for.
 */
public class ZoomPolicy {
    private static final ZoomPolicy instance = new ZoomPolicy();

    public static ZoomPolicy getInstance() {
        return instance;
    }

    public boolean canAutoZoom(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
