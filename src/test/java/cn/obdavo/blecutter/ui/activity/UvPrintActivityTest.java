/*
 * Checks the UV print screen against a local print server with its vip flag on. The saved
 * uvprint_ip and uvprint_port point the screen at that server, which it calls once through
 * /rest/connect on open; the screen's own vip then turns true and the HD print button shows.
 * Entering 3 copies and pressing UV print must produce three createOrderByFile requests, each with
 * type 1 and the unchanged image bytes, before the screen closes.
 */
package cn.obdavo.blecutter.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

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
public class UvPrintActivityTest {
    private final PrintServerStandIn server = new PrintServerStandIn();

    @After
    public void tearDown() {
        server.stop();
    }

    /** P7: with the saved server address the screen connects; 3 copies on UV print give three uploads, one after the other, then the screen closes. */
    @Test
    public void uvPrintUploadsOncePerCopy() throws Exception {
        int port = server.start(0);
        // Set before the screen opens, so the connect made on open already sees it.
        server.vip = true;
        SettingsStore.getInstance().putString("uvprint_ip", "127.0.0.1");
        // The port is saved as a string, like the address.
        SettingsStore.getInstance().putString("uvprint_port", String.valueOf(port));
        File file = PrintTests.jpeg("uv_print.jpeg", 142, 224, Color.GREEN);
        byte[] sent = PrintTests.bytes(file);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UvPrintActivity.class);
        intent.putExtra("filePath", file.getPath());
        UvPrintActivity activity = Robolectric.buildActivity(UvPrintActivity.class, intent).setup().get();

        // activity.vip turning true shows the connect has been answered; the button and
        // request-count checks rely on it.
        assertTrue("connect", PrintTests.await(10000, () -> activity.vip));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_hdprint).getVisibility());
        assertEquals(1, server.requests("/rest/connect").size());

        activity.getBinding().inputFirst.setText("3");
        activity.findViewById(R.id.btn_uvprint).performClick();

        assertTrue("uploads", PrintTests.await(15000, () -> activity.isFinishing()));
        List<PrintServerStandIn.Received> orders = server.requests("/rest/createOrderByFile");
        // One order per copy: 3 copies give 3 requests, each carrying the whole file under
        // fileUpload.
        assertEquals(3, orders.size());
        for (PrintServerStandIn.Received order : orders) {
            assertEquals("1", order.fields.get("type"));
            assertArrayEquals(sent, order.files.get("fileUpload"));
        }
    }
}
