package cn.obdavo.blecutter.imageeditlibrary.editimage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The user's own photo over the print background, placed by overlayMatrix (photo pixels to view
 * pixels). One finger moves it; two fingers scale it (mode 1, zoom) or turn it (mode 2, rotate)
 * about the point between them; mode 0 only moves. setBitmap fits a new photo into the view,
 * clear() puts it back to that fit, reset() removes it, and reload() keeps its place when the
 * view changes size with the paper.
 */
public class UserSelView extends View {
    public int mode;
    public Bitmap overlayBitmap;
    public Matrix overlayMatrix = new Matrix();
    public Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    /** The view width the matrix was last fitted or reloaded for. */
    public int placedWidth;

    public float lastX;
    public float lastY;
    public double lastDistance;
    public double lastAngle;

    public UserSelView(Context context) {
        super(context);
    }

    public UserSelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserSelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBitmap(Bitmap bitmap) {
        overlayBitmap = bitmap;
        fit();
        invalidate();
    }

    /** Puts the photo back to its first place: centred and fitted into the view. */
    public void clear() {
        fit();
        invalidate();
    }

    /** Removes the photo. */
    public void reset() {
        overlayBitmap = null;
        overlayMatrix.reset();
        invalidate();
    }

    /** After a change of the view's width, scales the photo's place by the same ratio. */
    public void reload() {
        if (overlayBitmap != null && placedWidth > 0 && getWidth() > 0 && getWidth() != placedWidth) {
            float ratio = getWidth() / (float) placedWidth;
            overlayMatrix.postScale(ratio, ratio, 0, 0);
        }
        placedWidth = getWidth();
    }

    public void translate(float dx, float dy) {
        overlayMatrix.postTranslate(dx, dy);
        invalidate();
    }

    /** Turns the photo by degrees about its centre. */
    public void rotate(float degrees) {
        if (overlayBitmap == null) {
            return;
        }
        float[] c = {overlayBitmap.getWidth() / 2f, overlayBitmap.getHeight() / 2f};
        overlayMatrix.mapPoints(c);
        overlayMatrix.postRotate(degrees, c[0], c[1]);
        invalidate();
    }

    private void fit() {
        overlayMatrix.reset();
        placedWidth = getWidth();
        if (overlayBitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.min(getWidth() / (float) overlayBitmap.getWidth(), getHeight() / (float) overlayBitmap.getHeight());
        overlayMatrix.postScale(scale, scale);
        overlayMatrix.postTranslate((getWidth() - overlayBitmap.getWidth() * scale) / 2f, (getHeight() - overlayBitmap.getHeight() * scale) / 2f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A photo set before the first layout has no place yet.
        if (overlayBitmap != null && placedWidth == 0) {
            fit();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (overlayBitmap != null) {
            canvas.drawBitmap(overlayBitmap, overlayMatrix, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (overlayBitmap == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    lastDistance = distance(event);
                    lastAngle = angle(event);
                }
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // The remaining finger goes on moving from where it is.
                int rest = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(rest);
                lastY = event.getY(rest);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    float mx = (event.getX(0) + event.getX(1)) / 2f;
                    float my = (event.getY(0) + event.getY(1)) / 2f;
                    double d = distance(event);
                    double a = angle(event);
                    if (mode == 1 && lastDistance > 1) {
                        float s = (float) (d / lastDistance);
                        overlayMatrix.postScale(s, s, mx, my);
                    } else if (mode == 2) {
                        overlayMatrix.postRotate((float) Math.toDegrees(a - lastAngle), mx, my);
                    }
                    lastDistance = d;
                    lastAngle = a;
                } else {
                    overlayMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                invalidate();
                return true;
        }
        return true;
    }

    private static double distance(MotionEvent e) {
        return Math.hypot(e.getX(1) - e.getX(0), e.getY(1) - e.getY(0));
    }

    private static double angle(MotionEvent e) {
        return Math.atan2(e.getY(1) - e.getY(0), e.getX(1) - e.getX(0));
    }
}
