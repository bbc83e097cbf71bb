package sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * One sticker of the editor's StickerView: a bitmap placed by matrix (bitmap pixels to view
 * pixels). type is 0 for an image and 1 for a text (TextItem). A selected sticker is drawn with
 * its frame, a delete handle on its top-left corner and a rotate/scale handle on its bottom-right
 * corner.
 */
public class StickerItem {
    /** Half the size of a handle, in view pixels. */
    public static final int HANDLE_HALF = 30;
    /** A sticker is not scaled below this width, in view pixels. */
    public static final float MIN_WIDTH = 20f;

    public Bitmap bitmap;
    public Matrix matrix = new Matrix();
    public boolean selected;
    public int type;

    public StickerItem(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Centres the sticker in a view of the given size, scaled down to at most half its width. */
    public void init(int viewWidth, int viewHeight) {
        float scale = 1f;
        if (viewWidth > 0 && bitmap.getWidth() > viewWidth / 2f) {
            scale = viewWidth / 2f / bitmap.getWidth();
        }
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate((viewWidth - bitmap.getWidth() * scale) / 2f, (viewHeight - bitmap.getHeight() * scale) / 2f);
    }

    public void translate(float dx, float dy) {
        matrix.postTranslate(dx, dy);
    }

    /** Turns the sticker by degrees about its centre. */
    public void rotate(float degrees) {
        float[] c = center();
        matrix.postRotate(degrees, c[0], c[1]);
    }

    /** The bitmap's corners in view pixels: left-top, right-top, right-bottom, left-bottom (x, y pairs). */
    public float[] corners() {
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        float[] p = {0, 0, w, 0, w, h, 0, h};
        matrix.mapPoints(p);
        return p;
    }

    public float[] center() {
        float[] p = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
        matrix.mapPoints(p);
        return p;
    }

    /** Whether the view point lies on the sticker's bitmap. */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= bitmap.getWidth() && p[1] <= bitmap.getHeight();
    }

    public boolean hitDelete(float x, float y) {
        float[] p = corners();
        return Math.abs(x - p[0]) <= HANDLE_HALF && Math.abs(y - p[1]) <= HANDLE_HALF;
    }

    public boolean hitRotate(float x, float y) {
        float[] p = corners();
        return Math.abs(x - p[4]) <= HANDLE_HALF && Math.abs(y - p[5]) <= HANDLE_HALF;
    }

    /**
     * Scales and turns the sticker about its centre so that the rotate handle, dragged from
     * (x0, y0) to (x1, y1), follows the finger.
     */
    public void dragRotate(float x0, float y0, float x1, float y1) {
        float[] c = center();
        double d0 = Math.hypot(x0 - c[0], y0 - c[1]);
        double d1 = Math.hypot(x1 - c[0], y1 - c[1]);
        if (d0 < 1 || d1 < 1) {
            return;
        }
        float scale = (float) (d1 / d0);
        float[] p = corners();
        if (Math.hypot(p[2] - p[0], p[3] - p[1]) * scale < MIN_WIDTH) {
            scale = 1f;
        }
        float degrees = (float) Math.toDegrees(Math.atan2(y1 - c[1], x1 - c[0]) - Math.atan2(y0 - c[1], x0 - c[0]));
        matrix.postScale(scale, scale, c[0], c[1]);
        matrix.postRotate(degrees, c[0], c[1]);
    }

    public void draw(Canvas canvas, Paint framePaint, Bitmap deleteIcon, Bitmap rotateIcon) {
        canvas.drawBitmap(bitmap, matrix, null);
        if (!selected) {
            return;
        }
        float[] p = corners();
        Path frame = new Path();
        frame.moveTo(p[0], p[1]);
        frame.lineTo(p[2], p[3]);
        frame.lineTo(p[4], p[5]);
        frame.lineTo(p[6], p[7]);
        frame.close();
        canvas.drawPath(frame, framePaint);
        drawHandle(canvas, deleteIcon, p[0], p[1]);
        drawHandle(canvas, rotateIcon, p[4], p[5]);
    }

    private static void drawHandle(Canvas canvas, Bitmap icon, float x, float y) {
        if (icon != null) {
            RectF dst = new RectF(x - HANDLE_HALF, y - HANDLE_HALF, x + HANDLE_HALF, y + HANDLE_HALF);
            canvas.drawBitmap(icon, null, dst, null);
        }
    }
}
