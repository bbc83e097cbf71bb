/*
 * Checks that the J print screen will not print when the licence server refuses its SDK. The test
 * points the SDK at a local licence server through the avocado.license system property. It also
 * puts one discovered printer into MApp.nsdServiceList, whose port belongs to a real loopback
 * ServerSocket, then opens the screen and reads the JSON the SDK sent. After Print is pressed, it
 * shows that no job id exists and that nothing connected to the socket. tearDown clears the
 * property and the shared service list so later tests see neither.
 */
package cn.obdavo.blecutter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.net.nsd.NsdServiceInfo;

import com.gallanor.avocado.lib.AvocadoManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.test.R;
import standin.license.LicenseServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class JPrintActivityTest {
    /**
     * Keeps each licence request body as a string in requests, which the test parses as JSON.
     */
    private final LicenseServerStandIn licence = new LicenseServerStandIn();

    @After
    public void tearDown() {
        licence.stop();
        System.clearProperty("avocado.license");
        // nsdServiceList is static on MApp, so a printer added here would otherwise stay visible
        // to every later test in the same process.
        MApp.nsdServiceList.clear();
    }

    /** P5: the licence server refuses; the SDK stays disabled, Print asks for a printer, and no job reaches the printer. */
    @Test
    public void licenceRefusalIsReportedAndNoJobIsMade() throws Exception {
        licence.start(0);
        System.setProperty("avocado.license", licence.url());
        // Bound to loopback with a backlog of 1, and only accepted from at the end, so any
        // connection the screen made would wait in the queue for accept to find.
        try (ServerSocket printer = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // With a 200 ms timeout, accept throws SocketTimeoutException when nobody connected,
            // which is the passing path below.
            printer.setSoTimeout(200);
            // A hand-built NsdServiceInfo acts as a printer found by network discovery; its host
            // and port point at the socket above.
            NsdServiceInfo service = new NsdServiceInfo();
            service.setServiceName("J printer");
            service.setServiceType("_hniot._tcp");
            service.setHost(InetAddress.getLoopbackAddress());
            service.setPort(printer.getLocalPort());
            service.setAttribute("mac", "00:11:22:33:44:55");
            service.setAttribute("pid", "B003");
            MApp.nsdServiceList.add(service);
            File page = PrintTests.jpeg("j_page.jpeg", 120, 210, Color.RED);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), JPrintActivity.class);
            intent.putExtra("filePath", page.getPath());
            intent.putExtra("origFilePath", page.getPath());
            JPrintActivity activity = Robolectric.buildActivity(JPrintActivity.class, intent).setup().get();

            // Waits only until the first request arrives.
            assertTrue("licence asked", PrintTests.await(10000, () -> !licence.requests.isEmpty()));
            // An await whose condition is never true is a fixed 500 ms of looper time, so the SDK
            // can finish handling the refusal before isSDKEnable is read.
            PrintTests.await(500, () -> false);
            JSONObject asked = new JSONObject(licence.requests.get(0));
            assertEquals("YOUR_AVOCADO_APP_KEY", asked.getString("app_key"));
            assertEquals("obdavo", asked.getString("vendor"));
            assertFalse(AvocadoManager.getInstance().isSDKEnable());

            activity.findViewById(R.id.print_button).performClick();
            // The same fixed wait, 300 ms here, lets the click's toast be posted before
            // latestToast reads it.
            PrintTests.await(300, () -> false);
            assertEquals(activity.getString(R.string.u_print_please_sel_print), PrintTests.latestToast());
            assertEquals(0, AvocadoManager.getJobId(AvocadoManager.getInstance()));
            try {
                // accept returns only if a client connected; getting past it to the throw means
                // the screen reached the printer despite the refusal.
                printer.accept().close();
                throw new AssertionError("the printer was contacted");
            } catch (java.net.SocketTimeoutException expected) {
                // nothing reached the printer
            }
        }
    }
}
