/*
 * Runs the HPRT print screen under Robolectric against a local CP4 printer listener, covering a
 * full print job and the search dialog surviving rotation. Each test starts the printer and builds
 * the activity with the image path in both the filePath and origFilePath extras. The first test
 * then polls the main looper with PrintTests.await until the screen reaches the awaited state.
 * tearDown undoes the shared connection and the listener after every test.
 */
package cn.obdavo.blecutter.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;

import com.hprt.cp4lib.CP4Helper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import app.util.SettingsStore;
import cn.obdavo.blecutter.test.R;
import cn.obdavo.blecutter.ui.dialog.HprtSearchDialog;
import standin.hprt.Cp4PrinterStandIn;

@RunWith(RobolectricTestRunner.class)
public class HPRTPrintActivityTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own printer
     * object and nothing it records carries across tests.
     */
    private final Cp4PrinterStandIn printer = new Cp4PrinterStandIn();

    @After
    public void tearDown() {
        // CP4Helper.INSTANCE is a singleton that outlives the test, so a connection left open here
        // would still be open when the next test starts.
        CP4Helper.INSTANCE.disconnect();
        printer.stop();
    }

    /** P4: the saved printer is connected on open; Print sends the file's bytes, status is polled through 2..6 to 7 and the screen closes. */
    @Test
    public void printSendsFileAndClosesOnFinish() throws Exception {
        // The returned port goes into the saved address below, so the screen connects to this
        // printer on its own when it opens.
        int port = printer.start(0);
        SettingsStore.getInstance().put("h_print_ip", "127.0.0.1:" + port);
        SettingsStore.getInstance().put("h_print_name", printer.name);
        File page = PrintTests.jpeg("hprt_page.jpeg", 123, 220, Color.MAGENTA);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HPRTPrintActivity.class);
        intent.putExtra("filePath", page.getPath());
        intent.putExtra("origFilePath", page.getPath());
        HPRTPrintActivity activity = Robolectric.buildActivity(HPRTPrintActivity.class, intent).setup().get();

        // Waits for the connection and the enabled back button together, because Print is clicked
        // straight after and the test needs the screen in its connected state first.
        assertTrue("connected", PrintTests.await(10000, () -> CP4Helper.INSTANCE.isConnect() && activity.getBinding().backButton.isEnabled()));
        activity.findViewById(R.id.print_button).performClick();

        assertTrue("finished", PrintTests.await(20000, () -> activity.isFinishing()));
        assertEquals(1, printer.printed.size());
        // The printer's single record must match the file on disk byte for byte, so the JPEG has
        // to reach the printer unchanged.
        assertArrayEquals(PrintTests.bytes(page), printer.printed.get(0));
    }

    /** P4: the printer search stays open over the screen when the device is turned. */
    @Test
    public void searchDialogStaysOpenWhenTurned() throws Exception {
        // The returned port is not saved in settings here, so no printer is preselected when the
        // screen opens.
        printer.start(0);
        File page = PrintTests.jpeg("hprt_page.jpeg", 123, 220, Color.MAGENTA);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HPRTPrintActivity.class);
        intent.putExtra("filePath", page.getPath());
        intent.putExtra("origFilePath", page.getPath());
        ActivityController<HPRTPrintActivity> screen = Robolectric.buildActivity(HPRTPrintActivity.class, intent).setup();
        screen.get().findViewById(R.id.but_search).performClick();
        // Idling lets the click's fragment transaction commit before recreation; without it the
        // dialog would not yet be in the fragment manager to be restored.
        shadowOf(Looper.getMainLooper()).idle();

        // recreate() destroys and rebuilds the activity as a configuration change does, and
        // screen.get() then returns the new instance whose fragment manager is searched by tag.
        screen.recreate();
        assertTrue(screen.get().getSupportFragmentManager().findFragmentByTag("mHprtSearchDialog") instanceof HprtSearchDialog);
    }
}
