package task;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.AsyncTask;

import app.util.LoadingDialogManager;
import cn.obdavo.blecutter.imageeditlibrary.editimage.EditImageActivity;
import cn.obdavo.blecutter.test.R;

/**
 * Renders the editor's picture: a copy of the displayed background bitmap with the overlays drawn
 * on it by drawOverlay. The overlays are in view pixels, so drawOverlay gets the inverse of the
 * background view's display matrix, which maps view pixels onto the bitmap. The wait popup shows
 * from the start; onRendered gets the picture on the main thread (and takes the popup down when
 * done). A null background or a cancel only takes the popup down.
 */
public abstract class RenderTask extends AsyncTask<Bitmap, Void, Bitmap> {
    public final EditImageActivity activity;
    public final Matrix viewToBitmap = new Matrix();

    public RenderTask(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        LoadingDialogManager.getInstance().show(activity, activity.getString(R.string.g_msg_wait));
        activity.touchImageView.getImageViewMatrix().invert(viewToBitmap);
    }

    @Override
    protected Bitmap doInBackground(Bitmap... params) {
        if (params.length == 0 || params[0] == null) {
            return null;
        }
        Bitmap result = params[0].copy(Bitmap.Config.ARGB_8888, true);
        drawOverlay(new Canvas(result), viewToBitmap);
        return result;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        super.onPostExecute(result);
        if (result == null) {
            LoadingDialogManager.getInstance().dismiss();
            return;
        }
        onRendered(result);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        LoadingDialogManager.getInstance().dismiss();
    }

    /** Draws the overlays onto the copy; matrix maps view pixels to its pixels. Runs off the main thread. */
    public abstract void drawOverlay(Canvas canvas, Matrix matrix);

    public abstract void onRendered(Bitmap result);
}
