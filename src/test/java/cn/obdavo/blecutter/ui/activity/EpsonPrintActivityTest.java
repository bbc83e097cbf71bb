/*
 * Checks the Epson print screen under Robolectric's native graphics, so that JPEG pages are really
 * decoded and their pixels can be read. One test lets the screen find the saved printer, presses
 * Print and inspects the single page handed to EPrintManager, and the other enters a copy count
 * that does not fit an int. Each test first clears the shared printer list and the printed-page
 * list, because those singletons persist between tests, and it waits with PrintTests.await.
 */
package cn.obdavo.blecutter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.epson.isv.eprinterdriver.Ctrl.EPrintManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import app.util.SettingsStore;
import cn.obdavo.blecutter.test.R;
import epson.EpsonPrinters;

/**
 * Native graphics mode is needed so that getPixel returns the drawn colours.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EpsonPrintActivityTest {

    /**
     * P3: the saved printer is found by the search; Print lays the 1200x1800 image on a 1270x2030
     * (127:203) white canvas with the model's saved margins (left 2, top 3, right 1, centred) and
     * the driver prints that page; the screen closes on success.
     */
    @Test
    public void printLaysImageOnCanvasWithSavedMargins() throws Exception {
        // The saved serial number is what the search matches to choose the printer, and the
        // "PM-520" entry holds that model's margins.
        SettingsStore.getInstance().putString("EpsonPintSerialNumber", "X3SA000001");
        SettingsStore.getInstance().putString("PM-520", "2,3,1,1");
        EpsonPrinters.getInstance().printers.clear();
        EPrintManager.instance().printed.clear();
        // A solid red page, so that any non-white pixel on the canvas must come from the image.
        File page = PrintTests.jpeg("epson_page.jpeg", 1200, 1800, Color.RED);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EpsonPrintActivity.class);
        intent.putExtra("filePath", page.getPath());
        intent.putExtra("iTempId", "7");
        EpsonPrintActivity activity = Robolectric.buildActivity(EpsonPrintActivity.class, intent).setup().get();

        assertTrue("printer found", PrintTests.await(5000, () -> activity.selectedPrinter != null));
        assertEquals("PM-520", activity.selectedPrinter.getModelName());
        activity.findViewById(R.id.print_button).performClick();

        assertTrue("printed", PrintTests.await(5000, () -> activity.isFinishing()));
        assertEquals(1, EPrintManager.instance().printed.size());
        byte[] printed = EPrintManager.instance().printed.get(0);
        Bitmap canvas = BitmapFactory.decodeByteArray(printed, 0, printed.length);
        assertNotNull(canvas);
        assertEquals(1270, canvas.getWidth());
        assertEquals(2030, canvas.getHeight());
        // image 1270 x 1905 at x = 0 + 2 * 10 = 20, y = (2030 - 1905) / 2 + 3 * 10 = 92
        assertWhite(canvas.getPixel(10, 1000));
        assertRed(canvas.getPixel(30, 1000));
        assertWhite(canvas.getPixel(600, 85));
        assertRed(canvas.getPixel(600, 100));
        assertRed(canvas.getPixel(600, 1990));
        assertWhite(canvas.getPixel(600, 2005));
    }

    /** A copy count too large for an int is refused with the copies message; nothing is printed. */
    @Test
    public void copyCountBeyondIntIsRefused() throws Exception {
        SettingsStore.getInstance().putString("EpsonPintSerialNumber", "X3SA000001");
        EpsonPrinters.getInstance().printers.clear();
        EPrintManager.instance().printed.clear();
        File page = PrintTests.jpeg("epson_page.jpeg", 1200, 1800, Color.RED);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EpsonPrintActivity.class);
        intent.putExtra("filePath", page.getPath());
        EpsonPrintActivity activity = Robolectric.buildActivity(EpsonPrintActivity.class, intent).setup().get();

        assertTrue("printer found", PrintTests.await(5000, () -> activity.selectedPrinter != null));
        // 99999999999 is above Integer.MAX_VALUE (2147483647), so it cannot be parsed as an int.
        activity.getBinding().editText.setText("99999999999");
        activity.findViewById(R.id.print_button).performClick();

        String refused = activity.getString(R.string.u_print_print_num);
        assertTrue("copies toast", PrintTests.await(2000, () -> refused.equals(PrintTests.latestToast())));
        assertTrue(EPrintManager.instance().printed.isEmpty());
        // A refused print leaves the screen open and sends no page to the driver.
        assertFalse(activity.isFinishing());
    }

    /**
     * The thresholds leave room for JPEG colour error on white and red.
     */
    private static void assertWhite(int pixel) {
        assertTrue(Integer.toHexString(pixel), Color.red(pixel) > 220 && Color.green(pixel) > 220 && Color.blue(pixel) > 220);
    }

    private static void assertRed(int pixel) {
        assertTrue(Integer.toHexString(pixel), Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60);
    }
}
