package cn.obdavo.blecutter.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the print screen tests share: an image file, waiting while the main looper runs, toasts. */
final class PrintTests {
    private PrintTests() {}

    /** A width x height JPEG of one colour in the app's files dir. */
    static File jpeg(String name, int width, int height, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    static byte[] bytes(File file) throws Exception {
        return Files.readAllBytes(file.toPath());
    }

    /** Runs the main looper until condition holds (false after timeoutMs). */
    static boolean await(long timeoutMs, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return true;
            Thread.sleep(30);
        }
        return condition.getAsBoolean();
    }

    /** The text of the latest toast ("" when none). */
    static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return "";
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) return text;
        return toast.getView() == null ? "" : text(toast.getView());
    }

    private static String text(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String t = text(((ViewGroup) view).getChildAt(i));
                if (!t.isEmpty()) return t;
            }
        }
        return "";
    }
}
