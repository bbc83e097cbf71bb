package imaging;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saving and turning of the editor's export pictures. Files are JPEG at quality 100; saving
 * creates the folder and gives false when the file cannot be written.
 */
public class ImageUtils2 {
    /** The resolution the print pages are laid out for (e.g. 1417x2244 px = 120x190 mm). */
    public static final int PRINT_DPI = 300;

    public static boolean saveBitmap(Bitmap bitmap, String path) {
        return write(bitmap, path, 0);
    }

    /** Saves a print page, with PRINT_DPI written as the JPEG's pixel density. */
    public static boolean savePrint(Bitmap bitmap, String path) {
        return write(bitmap, path, PRINT_DPI);
    }

    /**
     * A copy of the bitmap turned by degrees (about its centre, 180 turns it upside down) and
     * scaled by scale.
     */
    public static Bitmap scaleBitmap(int degrees, float scale, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private static boolean write(Bitmap bitmap, String path, int dpi) {
        if (bitmap == null || path == null) {
            return false;
        }
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes)) {
            return false;
        }
        byte[] data = bytes.toByteArray();
        // JFIF header: APP0 at 2, "JFIF\0" at 6, density unit at 13 (1 = dots per inch), x/y density at 14 and 16.
        if (dpi > 0 && data.length > 18 && data[6] == 'J' && data[7] == 'F' && data[8] == 'I' && data[9] == 'F') {
            data[13] = 1;
            data[14] = data[16] = (byte) (dpi >> 8);
            data[15] = data[17] = (byte) dpi;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
