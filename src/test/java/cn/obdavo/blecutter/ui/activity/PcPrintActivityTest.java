/*
 * Checks that the PC print screen uploads the chosen image to a local print server. The test saves
 * a company serial under COMPNO and opens the screen with the file path and an iTempId extra. It
 * types host, port and copy count into the bound inputs and clicks Print. It then takes the
 * multipart upload recorded under /print/pcPrint/uploadFile and compares its form fields, file
 * bytes and file name with what was sent.
 */
package cn.obdavo.blecutter.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import app.util.SettingsStore;
import cn.obdavo.blecutter.test.R;
import standin.print.PrintServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class PcPrintActivityTest {
    /**
     * Records each request by path, with its form fields, file parts and file names.
     */
    private final PrintServerStandIn server = new PrintServerStandIn();

    @After
    public void tearDown() {
        server.stop();
    }

    /** P6: 2 copies typed, Print: the file reaches the PC print server with the serial and product id; the screen closes. */
    @Test
    public void uploadReachesServer() throws Exception {
        int port = server.start(0);
        // COMPNO is expected back as the upload's serialNo field.
        SettingsStore.getInstance().putString("COMPNO", "SY2024COMP01");
        File file = PrintTests.jpeg("pc_print.jpeg", 140, 210, Color.BLUE);
        // Read before the screen opens, so the comparison is against the bytes exactly as written.
        byte[] sent = PrintTests.bytes(file);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PcPrintActivity.class);
        intent.putExtra("filePath", file.getPath());
        intent.putExtra("iTempId", "6615");
        PcPrintActivity activity = Robolectric.buildActivity(PcPrintActivity.class, intent).setup().get();
        // A fixed 300 ms of looper time lets the screen finish setting up before its inputs are
        // filled.
        PrintTests.await(300, () -> false);

        // Here nameInput takes the host and phoneInput the port, whatever their names suggest.
        activity.getBinding().nameInput.setText("127.0.0.1");
        activity.getBinding().phoneInput.setText(String.valueOf(port));
        activity.getBinding().edtSearchInput.setText("2");
        activity.findViewById(R.id.btn_print).performClick();

        assertTrue("upload", PrintTests.await(10000, () -> activity.isFinishing()));
        List<PrintServerStandIn.Received> uploads = server.requests("/print/pcPrint/uploadFile");
        // One upload despite 2 copies, so the copy count does not repeat the request.
        assertEquals(1, uploads.size());
        PrintServerStandIn.Received upload = uploads.get(0);
        assertEquals("SY2024COMP01", upload.fields.get("serialNo"));
        assertEquals("6615", upload.fields.get("productId"));
        assertArrayEquals(sent, upload.files.get("file"));
        assertEquals("pc_print.jpeg", upload.fileNames.get("file"));
    }
}
