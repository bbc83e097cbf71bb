package geometry;

import android.graphics.Point;
import android.graphics.RectF;

/**
 * Rectangle and point helpers for the sticker views (StickerView2, ProfileEditAddView). Angles are
 * in degrees, positive turning the same way as Matrix.postRotate.
 */
public class GeometryUtils {

    /** Scales the rectangle by scale about its own centre. */
    public static void scaleRect(RectF rect, float scale) {
        float dx = (rect.width() * scale - rect.width()) / 2;
        float dy = (rect.height() * scale - rect.height()) / 2;
        rect.set(rect.left - dx, rect.top - dy, rect.right + dx, rect.bottom + dy);
    }

    /** Moves the rectangle so that its centre turns by degrees about (cx, cy); its size is kept. */
    public static void rotateRect(RectF rect, float cx, float cy, float degrees) {
        float[] p = rotate(rect.centerX(), rect.centerY(), cx, cy, degrees);
        rect.offset(p[0] - rect.centerX(), p[1] - rect.centerY());
    }

    /** Turns the point by degrees about (cx, cy), in place (rounded down to whole pixels). */
    public static void rotatePoint(Point point, float cx, float cy, float degrees) {
        float[] p = rotate(point.x, point.y, cx, cy, degrees);
        point.set((int) p[0], (int) p[1]);
    }

    private static float[] rotate(float x, float y, float cx, float cy, float degrees) {
        double a = Math.toRadians(degrees);
        float cos = (float) Math.cos(a);
        float sin = (float) Math.sin(a);
        float dx = x - cx;
        float dy = y - cy;
        return new float[]{cx + dx * cos - dy * sin, cy + dx * sin + dy * cos};
    }
}
