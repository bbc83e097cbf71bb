/*
 * Checks that the factory test's machine QR button shows the stored DEVNO as a readable QR code,
 * and that is_show_qr_code_dialog is true while the dialog is shown and false after dismiss.
 */
package cn.obdavo.blecutter.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.util.SettingsStore;
import cn.obdavo.blecutter.ui.activity.setting.FactoryTestActivity;

/**
 * Native graphics mode gives the bitmap real drawn pixels, which decoding it below depends on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRCodeDialogTest {

    /** P8: the factory test's machine QR button shows the device number as a QR code, flagged as open until dismissed. */
    @Test
    public void machineQrShowsDeviceNumber() throws Exception {
        SettingsStore.getInstance().putString("DEVNO", "DSY2023000000001");
        FactoryTestActivity activity = Robolectric.buildActivity(FactoryTestActivity.class).setup().get();
        activity.getBinding().machineQrButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        QRCodeDialog dialog = (QRCodeDialog) activity.getSupportFragmentManager().findFragmentByTag("qrcode");
        // The pixels are copied row by row, with the stride equal to the width, then binarized and
        // decoded by ZXing's QRCodeReader; the text must equal the stored DEVNO.
        Bitmap qr = ((BitmapDrawable) dialog.getBinding().qrCodeImage.getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap read = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals("DSY2023000000001", new QRCodeReader().decode(read).getText());
        assertTrue(SettingsStore.getInstance().getBoolean("is_show_qr_code_dialog", false));

        dialog.dismiss();
        // The read uses true as its default, so this assertion would fail if the key were missing;
        // dismiss must write false.
        assertFalse(SettingsStore.getInstance().getBoolean("is_show_qr_code_dialog", true));
    }
}
