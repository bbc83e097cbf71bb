package cn.obdavo.blecutter.bluetooth;

import cn.obdavo.blecutter.FreshBus;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.util.SettingsStore;
import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.data.bean.event.MessageEvent;
import cn.obdavo.blecutter.ui.activity.InitActivity;
import cn.obdavo.blecutter.ui.activity.MainActivity;
import standin.cutter.Cutter;
import standin.cutter.CutterBluetooth;

/** S3-S5: the cutter picked or reconnected, the init handshake, the link's sends. */
@RunWith(RobolectricTestRunner.class)
public class CutterLinkTest {
    private final Cutter cutter = new Cutter();
    /**
     * A CopyOnWriteArrayList, because events can be posted from the link's threads while the test
     * thread reads the list.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private ActivityController<InitActivity> init;

    @Before
    public void listen() throws ReflectiveOperationException {
        FreshBus.install();
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event.getEvent());
    }

    @After
    public void close() {
        EventBus.getDefault().unregister(this);
        if (init != null) init.pause().stop().destroy();
        // The session helper is static on MApp, so it is stopped here, or its connection would
        // carry into the next test.
        MApp.sessionHelper.stop();
    }

    @Test
    public void pickedClassicCutterHandshakesThenMainOpens() {
        CutterBluetooth.installClassic(cutter);
        init = Robolectric.buildActivity(InitActivity.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BluetoothDialog);
        BluetoothDialog picker = (BluetoothDialog) ShadowDialog.getLatestDialog();
        waitFor(() -> picker.binding.rvItem.getChildCount() == 1);
        picker.binding.rvItem.getChildAt(0).performClick();

        Intent next = waitForStart();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(CutterBluetooth.CLASSIC_ADDRESS, SettingsStore.getInstance().getString("DeviceAddress", ""));
        // The first six frames must be the handshake queries in this order; frames after them are
        // not checked.
        assertEquals(Arrays.asList("RPID", "RSVER", "RHVER", "RMODE", "RPGHEAD", "RCBM"), cutter.frames.subList(0, 6));
        assertEquals(cutter.softwareVersion, SettingsStore.getInstance().getString("SVER", ""));
        assertEquals(cutter.compNo, SettingsStore.getInstance().getString("COMPNO", ""));
        assertEquals(cutter.sheetSizes, MApp.stringList);
    }

    @Test
    public void silentCutterTimesOutWithInitError() {
        // With answering off, the cutter still records the frames it gets but replies to none, so
        // the handshake can only end by timing out.
        cutter.answering = false;
        CutterBluetooth.installClassic(cutter);
        SettingsStore.getInstance().putString("DeviceAddress", CutterBluetooth.CLASSIC_ADDRESS);
        init = Robolectric.buildActivity(InitActivity.class).setup();
        waitFor(() -> cutter.frames.contains("RPID"));
        // Checked before any looper time passes, which shows that the error comes from the timeout
        // and not from the first send.
        assertFalse(events.contains("CONNECT_INIT_ERR"));

        // Ten seconds of looper time, not real time, is advanced so that the handshake timeout
        // fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(events.contains("CONNECT_INIT_ERR"));
        assertFalse(events.contains("CONNECT_INIT_SUC"));
    }

    @Test
    public void leCutterGetsBytesInMtuSizedChunks() {
        CutterBluetooth.installLe(cutter, 185);
        SettingsStore.getInstance().putString("DeviceAddress", CutterBluetooth.LE_ADDRESS);
        init = Robolectric.buildActivity(InitActivity.class).setup();
        assertEquals(MainActivity.class.getName(), waitForStart().getComponent().getClassName());
        assertEquals(2, MApp.maxRetryCount);

        StringBuilder design = new StringBuilder("IN FSIZE7600,4800;");
        for (int i = 0; i < 100; i++) design.append("D").append(i).append(",").append(i * 7).append(" ");
        byte[] data = design.append("@ ").toString().getBytes();
        int before = cutter.packetSizes.size();
        bluetooth.BluetoothController.getInstance().sendLargeBytes(data);
        waitFor(() -> cutter.receivedText().endsWith("@ "));

        List<Integer> chunks = new ArrayList<>(cutter.packetSizes.subList(before, cutter.packetSizes.size()));
        // An MTU of 185 leaves 182 bytes per write after the 3-byte ATT header. For example, a
        // 700-byte design goes out as three 182-byte packets and one of 154.
        int full = data.length / 182;
        for (int i = 0; i < full; i++) assertEquals(182, (int) chunks.get(i));
        assertEquals(Arrays.asList(data.length % 182), chunks.subList(full, chunks.size()));
    }

    @Test
    public void cutFinishIsPostedAfterAnUnawaitedReply() throws Exception {
        CutterBluetooth.installClassic(cutter);
        SettingsStore.getInstance().putString("DeviceAddress", CutterBluetooth.CLASSIC_ADDRESS);
        init = Robolectric.buildActivity(InitActivity.class).setup();
        waitForStart();
        // Marks a cut as pending, so that the later RCMD=10,0 report is handled as the end of that
        // cut.
        MApp.sessionHelper.setCutPendingFlag(true);
        // the reply to a raw write (CBM=1;) is left in the link's buffer, nothing awaits it
        MApp.sessionHelper.writeBytes(";RCBM;".getBytes());
        waitFor(() -> MApp.sessionHelper.receiveBuffer.endsWith("CBM=1;"));

        // the cutter reports the cut finished
        shadowOf(MApp.sessionHelper.connectedThread.socket).getInputStreamFeeder().write("RCMD=10,0;".getBytes());
        waitFor(() -> events.contains("cut_finish"));
    }

    private Intent waitForStart() {
        Intent[] started = new Intent[1];
        // The array cell keeps the intent that the lambda polled, because getNextStartedActivity
        // takes it off the queue.
        waitFor(() -> (started[0] = shadowOf(init.get()).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Runs the main looper while the link's threads work, for at most 20 s. */
    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            // The deadline is checked only after the condition, so a condition met on the last
            // poll still passes.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                // The sleep gives the link's threads real time to post to the looper between
                // idles.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
