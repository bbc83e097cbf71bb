package cn.obdavo.blecutter.ui.activity;

import cn.obdavo.blecutter.FreshBus;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.bluetooth.BluetoothController;
import app.db.DbManager;
import app.util.SafeClickListener;
import app.util.SettingsStore;
import app.util.TextFormatter;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.base.BindingViewHolder;
import cn.obdavo.blecutter.data.bean.DeviceInfoBean;
import cn.obdavo.blecutter.data.bean.SharedDataBean;
import cn.obdavo.blecutter.data.bean.dbBean.PartListBean;
import cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean;
import cn.obdavo.blecutter.data.net.ApiConfig;
import cn.obdavo.blecutter.data.net.FileDownloader;
import cn.obdavo.blecutter.data.net.RetrofitManager;
import cn.obdavo.blecutter.data.viewmodel.SharedDataLiveData;
import cn.obdavo.blecutter.databinding.ItemClassifyFilmBinding;
import cn.obdavo.blecutter.test.R;
import cn.obdavo.blecutter.ui.adapter.ClassifyBrandAdapter;
import cn.obdavo.blecutter.ui.dialog.InputDialog;
import cn.obdavo.blecutter.ui.dialog.SetCutAngleDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import db.DbHelper;
import standin.cutter.Cutter;
import standin.cutter.CutterBluetooth;
import standin.server.StandInServer;

/** C1-C7: the catalogue path and cutting a part on the cutter stand-in, with the server stand-in. */
@SuppressWarnings("unchecked")
@RunWith(RobolectricTestRunner.class)
public class CatalogueCutTest {
    private StandInServer server;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        FreshBus.install();
        server = new StandInServer().start(0);
        ApiConfig.baseUrl = server.url();
        RetrofitManager.getInstance().reset();
        DbManager.instance = null;
        SettingsStore.getInstance().putString("DEVNO", "D42");
    }

    @After
    public void stopServer() throws Exception {
        // a paused screen leaves the event bus, so it doesn't answer the next test's events
        if (!screens.isEmpty()) screens.get(screens.size() - 1).pause();
        MApp.sessionHelper.stop();
        MApp.stringList.clear();
        server.stop();
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // the screen below goes to the background, as on a device
        if (!screens.isEmpty()) screens.get(screens.size() - 1).pause();
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row at position, laid out. */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(View view) {
        SafeClickListener.lastClickTime = 0;
        view.performClick();
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.tv_name)).getText().toString();
    }

    /** The cutter stand-in, linked by the app's classic (SPP) reconnect of the saved device. */
    private static Cutter linkCutter() throws Exception {
        Cutter cutter = new Cutter();
        CutterBluetooth.installClassic(cutter);
        // the app's connect records the device type its senders route on (an earlier test's LE link left 2)
        SettingsStore.getInstance().putString("DeviceAddress", CutterBluetooth.CLASSIC_ADDRESS);
        assertTrue(BluetoothController.getInstance().connectSavedDevice());
        waitFor(() -> MApp.sessionHelper.connected && MApp.sessionHelper.state == 3);
        return cutter;
    }

    /** The server's account into the settings, and its balance shown as the home screen does. */
    private void syncAccount() throws Exception {
        MutableLiveData<DeviceInfoBean> info = new MutableLiveData<>();
        List<DeviceInfoBean> seen = new ArrayList<>();
        info.observeForever(seen::add);
        FileDownloader.fetchDeviceInfo(info);
        waitFor(() -> !seen.isEmpty());
        long used = Long.parseLong(TextFormatter.decode(SettingsStore.getInstance().getString("USEQTY", "")));
        long left = Long.parseLong(TextFormatter.decode(SettingsStore.getInstance().getString("BALAQTY", "")));
        SharedDataLiveData.getInstance().postSharedData(new SharedDataBean("D42", used, left, 1));
    }

    private FilmCutActivity openCutScreen() throws Exception {
        return openCutScreen("1301", "W:18 L:37 mm");
    }

    /** The first part of a model from the server into the database, and its cut screen with the design read and sized. */
    private FilmCutActivity openCutScreen(String model, String size) throws Exception {
        MutableLiveData<List<PartListBean>> parts = new MutableLiveData<>();
        List<List<PartListBean>> seen = new ArrayList<>();
        parts.observeForever(seen::add);
        FileDownloader.requestFilmList("test", "", model, parts);
        waitFor(() -> !seen.isEmpty());
        PartListBean part = seen.get(0).get(0);
        DbHelper.insertPart(part);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilmCutActivity.class);
        intent.putExtra("partno", part.getPartno()).putExtra("pltCode", part.getPartno()).putExtra("pltVersion", "1");
        FilmCutActivity activity = open(FilmCutActivity.class, intent);
        waitFor(() -> activity.getBinding().timeText.getText().toString().equals(size));
        return activity;
    }

    /** C1-C3: brands of a category, a brand's models, a model's parts; a part opens the cut screen only while linked. */
    @Test
    public void brandModelPartPath() throws Exception {
        // as the home screen opens a category
        Intent toBrands = new Intent(RuntimeEnvironment.getApplication(), ClassifyBrandActivity.class)
                .putExtra("title", "Phone").putExtra("oneId", "1101");
        ClassifyBrandActivity brands = open(ClassifyBrandActivity.class, toBrands);
        waitFor(() -> count(brands.getBinding().typeList) == 2);
        View apple = row(brands.getBinding().typeList, 0);
        assertEquals("Apple", name(apple));
        tap(apple);

        Intent toModels = shadowOf(brands).getNextStartedActivity();
        assertEquals(ClassifyModelActivity.class.getName(), toModels.getComponent().getClassName());
        ClassifyModelActivity models = open(ClassifyModelActivity.class, toModels);
        waitFor(() -> count(models.getBinding().sideBarList) == 2);
        View iphone15 = row(models.getBinding().sideBarList, 0);
        assertEquals("iPhone 15", name(iphone15));
        tap(iphone15);

        Intent toParts = shadowOf(models).getNextStartedActivity();
        assertEquals(ClassifyFilmActivity.class.getName(), toParts.getComponent().getClassName());
        assertEquals("1301", toParts.getStringExtra("threeId"));
        ClassifyFilmActivity parts = open(ClassifyFilmActivity.class, toParts);
        waitFor(() -> count(parts.getBinding().recyclerView) == 2);
        View front = row(parts.getBinding().recyclerView, 0);
        assertEquals("iPhone 15 front", name(front));
        View frontItem = ((BindingViewHolder<ItemClassifyFilmBinding>) parts.getBinding().recyclerView
                .findViewHolderForAdapterPosition(0)).getBinding().layoutItem;

        // not linked: the cutter picker instead of the cut screen
        tap(frontItem);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(parts).getNextStartedActivity());
        assertNotNull(parts.bluetoothDialog);

        linkCutter();
        tap(frontItem);
        Intent toCut = shadowOf(parts).getNextStartedActivity();
        assertEquals(FilmCutActivity.class.getName(), toCut.getComponent().getClassName());
        assertEquals("P1001", toCut.getStringExtra("partno"));
    }

    /** C1: a locked brand checks its own password, also after another locked brand's dialog was closed. */
    @Test
    public void lockedBrandChecksItsOwnPassword() throws Exception {
        Intent toBrands = new Intent(RuntimeEnvironment.getApplication(), ClassifyBrandActivity.class)
                .putExtra("title", "Phone").putExtra("oneId", "1101");
        ClassifyBrandActivity brands = open(ClassifyBrandActivity.class, toBrands);
        waitFor(() -> count(brands.getBinding().typeList) == 2);
        List<TypeItemBean> items = ((ClassifyBrandAdapter) brands.getBinding().typeList.getAdapter()).data;
        items.get(0).setIsLock(1);
        items.get(0).setPassword("1111");
        items.get(1).setIsLock(1);
        items.get(1).setPassword("2222");
        tap(row(brands.getBinding().typeList, 0));
        shadowOf(Looper.getMainLooper()).idle();
        InputDialog input = (InputDialog) brands.getSupportFragmentManager().findFragmentByTag("input");
        input.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        tap(row(brands.getBinding().typeList, 1));
        shadowOf(Looper.getMainLooper()).idle();
        input.getBinding().etMessage.setText("2222");
        tap(input.getBinding().tvConfirm);
        Intent toModels = shadowOf(brands).getNextStartedActivity();
        assertNotNull(toModels);
        assertEquals("Samsung", toModels.getStringExtra("title"));
        assertEquals("1202", toModels.getStringExtra("twoId"));
    }

    /** C4: with credits the cut asks the cutter's status, answers its challenge, sends the design and spends one cut. */
    @Test
    public void cutSendsDesignAfterHandshakeAndSpendsOneCut() throws Exception {
        server.setBalance("D42", 5);
        syncAccount();
        Cutter cutter = linkCutter();
        FilmCutActivity activity = openCutScreen();

        tap(activity.getBinding().actionButton);
        waitFor(() -> cutter.cuts.size() == 1 && activity.isFinishing());

        synchronized (cutter) {
            assertTrue(cutter.frames.contains("BD:10"));
            assertTrue(cutter.frames.stream().anyMatch(f -> f.startsWith("BD:12,")));
            assertTrue(cutter.cuts.get(0).startsWith("IN FSIZE700,1460;U60,0 D640,0 "));
            assertTrue(cutter.cuts.get(0).endsWith("@"));
        }
        assertEquals(4, SharedDataLiveData.getInstance().getValue().getBalaqty());
        assertEquals("4", TextFormatter.decode(SettingsStore.getInstance().getString("BALAQTY", "")));
        waitFor(() -> server.cutRecords("D42").size() == 1);
    }

    /** C4: the billing stand-in's default (no cuts paid) refuses the cut with the app's message, before any command. */
    @Test
    public void cutWithZeroBalanceIsRefused() throws Exception {
        syncAccount();
        Cutter cutter = linkCutter();
        FilmCutActivity activity = openCutScreen();

        tap(activity.getBinding().actionButton);
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(500);

        assertEquals(activity.getString(R.string.log_cut_balance), activity.getBinding().hintText.getText().toString());
        assertFalse(cutter.frames.contains("BD:10"));
        assertTrue(cutter.cuts.isEmpty());
        assertFalse(activity.isFinishing());
    }

    /** C5: an angle set in the dialog goes to the cutter in tenths of a degree, its sign flipped while mirrored. */
    @Test
    public void angleDialogSendsMirroredAngle() throws Exception {
        SettingsStore.getInstance().putBoolean("IS_angle", true);
        SettingsStore.getInstance().putBoolean("IS_Mirroring", true);
        Cutter cutter = linkCutter();
        FilmCutActivity activity = openCutScreen();

        activity.getBinding().secondCheckBox.setChecked(true);
        tap(activity.getBinding().submitButton);
        shadowOf(Looper.getMainLooper()).idle();
        SetCutAngleDialog dialog = activity.angleDialog.get();
        dialog.getBinding().editText.setText("12.5");
        dialog.getBinding().tvConfirm.performClick();

        waitFor(() -> cutter.frames.contains("BD:8,-125"));
        // the angle shown is the one the cutter reports in its size reply
        waitFor(() -> activity.getBinding().submitButton.getText().toString().contains("(12.5°)"));
        // the chosen angle is kept: unmirrored it goes again with its own sign
        activity.getBinding().secondCheckBox.setChecked(false);
        waitFor(() -> cutter.frames.contains("BD:8,125"));
    }

    /** C7: a UV-film part in UV mode is cut as its design re-encoded on the UV page after the template, on the UV sheet. */
    @Test
    public void uvFilmCutsDesignOnTemplatePage() throws Exception {
        SettingsStore.getInstance().putBoolean("IS_UVFlim", true);
        server.setBalance("D42", 5);
        syncAccount();
        Cutter cutter = linkCutter();
        FilmCutActivity activity = openCutScreen("1305", "W:40 L:70 mm");
        assertEquals(View.VISIBLE, activity.getBinding().fourthCheckBox.getVisibility());

        activity.getBinding().fourthCheckBox.setChecked(true);
        waitFor(() -> activity.previewBitmap != null);
        tap(activity.getBinding().actionButton);
        waitFor(() -> cutter.cuts.size() == 1 && activity.isFinishing());

        // page 2414 x 7209 and the template's first points in the app's digit table
        assertTrue(cutter.receivedText().contains("BD:8;BD:33,190,120;IN SJM=515167676782828 FSIZE7505,8719;U1,1 D1,1 D51,1 "));
    }

    /** C6: with sheet sizes on, the size of the sheet the cutter reports loaded goes before the design, after BD:8; while mirrored. */
    @Test
    public void sheetSizeGoesBeforeDesign() throws Exception {
        SettingsStore.getInstance().putBoolean("IS_material", true);
        SettingsStore.getInstance().putBoolean("IS_Mirroring", true);
        SettingsStore.getInstance().putInt("MaxWidth", 300);
        server.setBalance("D42", 5);
        syncAccount();
        Cutter cutter = linkCutter();
        cutter.page = "190,120";
        // the sizes the link handshake reads from the cutter (RCMD=33)
        MApp.stringList.clear();
        MApp.stringList.addAll(cutter.sheetSizes);
        FilmCutActivity activity = openCutScreen();
        assertTrue(activity.getBinding().actionButton.isEnabled());
        assertTrue(activity.sizeCheckBoxes.get(0).isChecked());

        activity.getBinding().secondCheckBox.setChecked(true);
        tap(activity.getBinding().actionButton);
        waitFor(() -> cutter.cuts.size() == 1 && activity.isFinishing());

        assertTrue(cutter.receivedText().contains("BD:8;BD:33,190,120;IN FSIZE700,1460;U60,0 D640,0 "));
        assertEquals("190,120", cutter.sheet);
    }
}
