/*
 * Checks the Canon print screen end to end against a CanonPrinterStandIn listening on the loopback
 * address, with the printer.lan system property pointing the search there. The test blanks the
 * saved serial number and IP, opens the screen with a small blue JPEG, and then presses search,
 * connect and print in turn. It checks the found entry, the serial number saved on connect, and
 * that the printer received the exact bytes of the file. Teardown stops the printer, clears the
 * property and empties DeviceManager's shared entry list, which would otherwise carry over to
 * later tests.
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

import app.util.SettingsStore;
import cn.obdavo.blecutter.test.R;
import printer.DeviceManager;
import standin.canon.CanonPrinterStandIn;

@RunWith(RobolectricTestRunner.class)
public class CanonPrintActivityTest {
    /**
     * JUnit creates a new test instance for each test method, so each test gets its own printer.
     */
    private final CanonPrinterStandIn printer = new CanonPrinterStandIn();

    @After
    public void tearDown() {
        printer.stop();
        System.clearProperty("printer.lan");
        // The entry list is shared static state, so it is emptied for the next search to start
        // with none.
        DeviceManager.getInstance().entries.clear();
    }

    /** P2: Search finds the printer (CPNP); the typed address connects to it; Print sends the page and the screen closes once it has printed. */
    @Test
    public void searchConnectAndPrint() throws Exception {
        printer.start();
        System.setProperty("printer.lan", "127.0.0.1");
        SettingsStore.getInstance().putString("CanonPintSerialNumber", "");
        // With both saved values blank, the serial number checked later can only have been written
        // by this connect.
        SettingsStore.getInstance().putString("CanonPintIp", "");
        File page = PrintTests.jpeg("canon_page.jpeg", 130, 180, Color.BLUE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CanonPrintActivity.class);
        intent.putExtra("filePath", page.getPath());
        intent.putExtra("origFilePath", page.getPath());
        intent.putExtra("canonType", 0);
        CanonPrintActivity activity = Robolectric.buildActivity(CanonPrintActivity.class, intent).setup().get();
        // The condition is never true, so this only lets about 300 ms pass for the screen to
        // settle.
        PrintTests.await(300, () -> false);

        activity.findViewById(R.id.but_search).performClick();
        assertTrue("found", PrintTests.await(10000, () -> !DeviceManager.getInstance().entries.isEmpty()));
        assertEquals("SELPHY CP1300 (127.0.0.1)", DeviceManager.getInstance().entries.get(0).device.toString());

        activity.getBinding().firstEdit.setText("127");
        activity.getBinding().secondEdit.setText("0");
        activity.getBinding().thirdEdit.setText("0");
        activity.getBinding().fourthEdit.setText("1");
        activity.findViewById(R.id.unicast_button).performClick();
        // The activity's device field is set once the unicast connect succeeds.
        assertTrue("connected", PrintTests.await(5000, () -> activity.device != null));
        assertEquals("CP13000001", SettingsStore.getInstance().getString("CanonPintSerialNumber", ""));
        PrintTests.await(1200, () -> false);

        activity.findViewById(R.id.print_button).performClick();
        assertTrue("printed", PrintTests.await(15000, () -> activity.isFinishing()));
        assertEquals(1, printer.printed.size());
        // The printed job must match the page file byte for byte.
        assertArrayEquals(PrintTests.bytes(page), printer.printed.get(0));
    }
}
