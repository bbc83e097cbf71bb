package image;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Turning and saving of the custom-design previews (prCustom/ and tempCustom/ PNGs). Files are
 * PNG, so the transparent background of the drawn outline is kept.
 */
public class ImageUtils2 {

    /** A copy of bitmap turned by degrees about its centre and scaled by scale. */
    public static Bitmap rotateAndScale(int degrees, float scale, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap rotate(int degrees, float scale, Bitmap bitmap) {
        return rotateAndScale(degrees, scale, bitmap);
    }

    /** Writes the bitmap as PNG to path, creating its folder; false when it can't be written. */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) {
            return false;
        }
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean save(Bitmap bitmap, String path) {
        return saveBitmap(bitmap, path);
    }
}
