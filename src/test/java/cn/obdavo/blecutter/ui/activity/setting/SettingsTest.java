package cn.obdavo.blecutter.ui.activity.setting;

import cn.obdavo.blecutter.FreshBus;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.bluetooth.BluetoothChatService;
import app.db.DbManager;
import app.util.SafeClickListener;
import app.util.SettingsStore;
import app.util.TextFormatter;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.data.bean.DeviceInfoBean;
import cn.obdavo.blecutter.data.net.ApiConfig;
import cn.obdavo.blecutter.data.net.RetrofitManager;
import cn.obdavo.blecutter.test.R;
import cn.obdavo.blecutter.ui.dialog.SetBlDialog;
import cn.obdavo.blecutter.ui.dialog.UpdateDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import standin.cutter.Cutter;
import standin.server.StandInServer;

/** T2, T4, T5: recharge codes, the firmware code, machine config and sheet sizes on the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private StandInServer server;
    private ActivityController<?> screen;

    @Before
    public void startServer() throws Exception {
        FreshBus.install();
        server = new StandInServer().start(0);
        ApiConfig.baseUrl = server.url();
        RetrofitManager.getInstance().reset();
        DbManager.instance = null;
        MApp.storedLanguage = null;
        SettingsStore.getInstance().putString("DEVNO", "D42");
    }

    @After
    public void stopServer() throws Exception {
        // a paused screen leaves the event bus, so it doesn't answer the next test's events
        if (screen != null) screen.pause();
        MApp.sessionHelper.stop();
        server.stop();
    }

    private <T extends Activity> T open(Class<T> type) {
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        screen = controller;
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    private static void tap(View view) {
        SafeClickListener.lastClickTime = 0;
        view.performClick();
    }

    /**
     * The cutter stand-in on the classic link (an RFCOMM socket of Robolectric's Bluetooth). What
     * the app writes is flushed at once: an unflushed pipe wakes its reader only once a second,
     * later than the app waits for a reply.
     */
    private static Cutter linkCutter() throws Exception {
        Cutter cutter = new Cutter();
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        BluetoothSocket socket = device.createRfcommSocketToServiceRecord(BluetoothChatService.SPP_UUID);
        PipedInputStream fromApp = new PipedInputStream(8192);
        shadowOf(socket).setOutputStream(new PipedOutputStream(fromApp) {
            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                super.write(b, off, len);
                flush();
            }
        });
        cutter.serve(fromApp, shadowOf(socket).getInputStreamFeeder(), null);
        MApp.sessionHelper.onConnected(socket, device);
        MApp.sessionHelper.connected = true;
        return cutter;
    }

    /** T2: an unknown code is refused and counts nothing; once the server knows it, it is counted. */
    @Test
    public void rechargeCodeRefusedThenCounted() throws Exception {
        RechargeActivity recharge = open(RechargeActivity.class);
        List<DeviceInfoBean> answers = new ArrayList<>();
        recharge.deviceInfoLiveData.observeForever(answers::add);

        recharge.getBinding().etAmount.setText("CODE-0001");
        tap(recharge.getBinding().btnAction);
        waitFor(() -> answers.size() == 1);
        assertNull(answers.get(0));
        assertEquals("CODE-0001", recharge.getBinding().etAmount.getText().toString());
        assertEquals("", SettingsStore.getInstance().getString("BALAQTY", ""));

        server.addRechargeCode("CODE-0001", 50);
        tap(recharge.getBinding().btnAction);
        waitFor(() -> answers.size() == 2);
        assertEquals(-4, answers.get(1).getState());
        assertEquals("", recharge.getBinding().etAmount.getText().toString());
        assertEquals("50", TextFormatter.decode(SettingsStore.getInstance().getString("BALAQTY", "")));
        assertEquals(50L, recharge.getBinding().getViewModel().getSharedData().getValue().getBalaqty());
        RecyclerView records = recharge.getBinding().rvRecords;
        waitFor(() -> records.getAdapter().getItemCount() == 1);
    }

    /** T2/T7: "DU:<name>" downloads that firmware and sends its header, then its data, to the cutter. */
    @Test
    public void firmwareCodeSendsHeaderAndDataToTheCutter() throws Exception {
        Cutter cutter = linkCutter();
        RechargeActivity recharge = open(RechargeActivity.class);
        recharge.getBinding().etAmount.setText("DU:standin");
        tap(recharge.getBinding().btnAction);
        shadowOf(Looper.getMainLooper()).idle();
        UpdateDialog dialog = (UpdateDialog) recharge.getSupportFragmentManager().findFragmentByTag("update");
        assertNotNull(dialog);
        assertEquals("https://firmware.example/Userfile/V2/bins/standin.bin", dialog.firmwareUrl);

        tap(dialog.getBinding().actionButton);
        waitFor(() -> cutter.receivedText().contains("STANDIN-FIRMWARE-DATA"));
        String received = cutter.receivedText();
        assertTrue(cutter.frames.contains("PGHEAD=STANDIN,BSVER=2.0,LEN=24"));
        assertTrue(received.indexOf("PGHEAD=STANDIN,BSVER=2.0,LEN=24;") < received.indexOf("STANDIN-FIRMWARE-DATA"));
        // the cutter's PGOK after the whole data closes the dialog
        waitFor(() -> !dialog.isAdded());
    }

    /** T4: a blade-force step sends its BD:100 command, the cutter's RCMD=101 levels are shown, the test cut is plotted. */
    @Test
    public void machineConfigSendsForceAndShowsReportedLevels() throws Exception {
        Cutter cutter = linkCutter();
        MachineConfigActivity config = open(MachineConfigActivity.class);
        // opening asks for the levels (BD:101,9): the stand-in reports speed 2, force 3
        waitFor(() -> config.speedLevel == 2 && config.forceLevel == 3);
        assertSame(config.selectedDrawable, config.getBinding().presetButton11.getBackground());
        assertSame(config.selectedDrawable, config.getBinding().presetButton3.getBackground());

        tap(config.findViewById(R.id.bt_force_increase));
        waitFor(() -> config.forceLevel == 4);
        assertTrue(cutter.frames.contains("BD:100,10,4"));
        assertEquals(4, cutter.force);
        assertSame(config.selectedDrawable, config.getBinding().presetButton4.getBackground());
        assertSame(config.unselectedDrawable, config.getBinding().presetButton3.getBackground());

        // the test cut: BD:100,100, the challenge answered, then the fixed plot
        tap(config.findViewById(R.id.bt_cut_test));
        waitFor(() -> cutter.cuts.size() == 1);
        // "Select printer" position 1 keeps print type 1 (Canon, Epson, UV, PC)
        config.getBinding().modeSpinner.setSelection(1);
        waitFor(() -> SettingsStore.getInstance().getInt("Print_Sel_Type", 2) == 1);
    }

    /** T4: in German the scale calibration (160 / 85 mm measured as asked) sends the ratios as in English. */
    @Test
    public void calibrationInGermanSendsTheRatios() throws Exception {
        Locale systemLocale = Locale.getDefault();
        try {
            SettingsStore.getInstance().putString("LANGUAGE", "de_DE");
            Cutter cutter = linkCutter();
            MachineConfigActivity config = open(MachineConfigActivity.class);
            tap(config.findViewById(R.id.bt_set_bl));
            shadowOf(Looper.getMainLooper()).idle();
            SetBlDialog dialog = (SetBlDialog) config.getSupportFragmentManager().findFragmentByTag("setBlDialog");
            dialog.getBinding().contentEditText.setText("160");
            dialog.getBinding().inputEditText.setText("85");
            tap(dialog.getBinding().thirdButton);
            waitFor(() -> cutter.frames.contains("BD:100,14,10000"));
            assertTrue(cutter.frames.contains("BD:100,13,10000"));
        } finally {
            Locale.setDefault(systemLocale);
        }
    }

    /** T5: with one sheet size left, deleting it is refused; with two, deleting asks to confirm. */
    @Test
    public void deletingTheLastSheetSizeIsRefused() throws Exception {
        MApp.stringList.clear();
        MApp.stringList.add("120*190");
        EditMaterialSizeActivity sizes = open(EditMaterialSizeActivity.class);
        sizes.getBinding().executePendingBindings();
        RecyclerView list = sizes.getBinding().sizeRecycler;
        assertEquals(1, list.getAdapter().getItemCount());
        tap(row(list, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(sizes.getSupportFragmentManager().findFragmentByTag("custom"));
        assertEquals(1, MApp.stringList.size());

        MApp.stringList.add("200*300");
        sizes.getBinding().setSizeList(MApp.stringList);
        sizes.getBinding().executePendingBindings();
        tap(row(list, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(sizes.getSupportFragmentManager().findFragmentByTag("custom"));
    }

    /** The row at position, laid out. */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
