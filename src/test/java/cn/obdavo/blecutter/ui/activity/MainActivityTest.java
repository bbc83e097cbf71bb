/*
 * Exercises the home screen, MainActivity, under Robolectric against a local HTTP server that each
 * test primes with data for device D42 before opening the screen. startServer repoints
 * ApiConfig.baseUrl, resets RetrofitManager and clears the DbManager and language statics, so
 * network calls and the database start fresh in each test. Every test opens the screen with
 * openHome; most then poll with waitFor until a bound view or a saved setting shows the expected
 * value. Polling works by advancing the main looper while the server answers on its own threads.
 * stopServer tears the activity down through its lifecycle and clears the system properties that
 * some tests set.
 */
package cn.obdavo.blecutter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.db.DbManager;
import app.util.SafeClickListener;
import app.util.SettingsStore;

import cn.bertsir.zbar.QRActivity;
import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.data.bean.NoticesBean;
import cn.obdavo.blecutter.data.bean.dbBean.AppendBean;
import cn.obdavo.blecutter.data.bean.dbBean.PartListBean;
import cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean;
import cn.obdavo.blecutter.data.bean.event.MessageEvent;
import cn.obdavo.blecutter.data.net.ApiConfig;
import cn.obdavo.blecutter.data.net.RetrofitManager;
import cn.obdavo.blecutter.databinding.LayoutDialogInputBinding;
import cn.obdavo.blecutter.test.R;
import cn.obdavo.blecutter.ui.StartActivity;
import cn.obdavo.blecutter.ui.dialog.ForcedUpdateDialog;
import cn.obdavo.blecutter.ui.dialog.InputDialog;
import cn.obdavo.blecutter.ui.dialog.NoticeDialog;
import cn.obdavo.blecutter.ui.dialog.UpdateTipDialog;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.youth.banner.adapter.BannerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import config.AppPaths;
import db.AppendDao;
import db.DbHelper;
import speech.SpeechHelper;
import standin.server.StandInServer;

/** S7-S12, S15-S17: the home screen against the server stand-in. */
@SuppressWarnings("unchecked")
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Started in startServer with a port argument of 0; its url() becomes ApiConfig.baseUrl.
     */
    private StandInServer server;
    /**
     * Set by openHome and read in stopServer; it stays null when a test fails before opening the
     * screen, which the null check there allows for.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer().start(0);
        // The base URL is changed before RetrofitManager is reset, so anything the reset builds
        // reads the new address.
        ApiConfig.baseUrl = server.url();
        RetrofitManager.getInstance().reset();
        // Nulling the static instance keeps the next DbManager access from reusing the instance
        // left by an earlier test.
        DbManager.instance = null;
        MApp.storedLanguage = null;
        // D42 is the device number that the server setters and the location lookup below are keyed
        // by.
        SettingsStore.getInstance().putString("DEVNO", "D42");
        // the offline data set counts as loaded, so no download dialog comes up
        SettingsStore.getInstance().putString("data_time", "2024-06-01 00:00:00");
    }

    @After
    public void stopServer() throws Exception {
        // a paused screen leaves the event bus, so it doesn't answer the next test's events
        if (controller != null) controller.pause().stop().destroy();
        server.stop();
        // Set only by the update and theme tests; cleared so a later test does not inherit them.
        System.clearProperty("standin.region");
        System.clearProperty("standin.theme");
    }

    /**
     * Advances 20 ms of looper time and sleeps 20 ms of wall time per round, and fails after 15 s.
     * Both are needed because the paused main looper runs posted work only when idled, while
     * server replies arrive on other threads. An exception from condition propagates at once.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /**
     * setup() takes the activity through create, start and resume and makes it visible; the extra
     * idle then runs what those callbacks posted to the main looper.
     */
    private MainActivity openHome() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * Maps categories to their English names for comparison with List.of; a null list gives an
     * empty list, so waitFor keeps polling instead of throwing.
     */
    private static List<String> names(List<TypeItemBean> items) {
        List<String> names = new ArrayList<>();
        if (items != null) for (TypeItemBean item : items) names.add(item.getNameEn());
        return names;
    }

    /** The row at position, laid out. */
    private static View row(RecyclerView list, int position) {
        // The list is measured and laid out at a fixed 1080x1920 because a RecyclerView that was
        // never laid out has no view holders, and findViewHolderForAdapterPosition would return
        // null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(View view) {
        // Resets the static lastClickTime before each click, so an earlier tap's time has no
        // effect on this one.
        SafeClickListener.lastClickTime = 0;
        view.performClick();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /** S7: the server's level-1 categories fitting the cutter's width; a locked one asks its password. */
    @Test
    public void listShowsServerCategoriesThatFitAndLockedOneAsksPassword() throws Exception {
        server.setMaxWidth("D42", 250);
        // With a maximum width of 250 the server's five categories shrink to the four in the
        // expected list.
        MainActivity home = openHome();
        // Tablet needs a 300 wide sheet, more than the cutter's 250
        waitFor(() -> names(home.getBinding().getTypeItems()).equals(List.of("Phone", "Watch", "Custom", "UV film")));

        RecyclerView list = home.getBinding().partRecycler;
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, list.getAdapter().getItemCount());
        // Position 1 is Watch, which is locked, so the tap must raise the password dialog rather
        // than start another screen.
        tap(row(list, 1));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment input = home.getSupportFragmentManager().findFragmentByTag("input");
        assertTrue(input instanceof InputDialog);
        LayoutDialogInputBinding dialog = ((InputDialog) input).getBinding();
        assertEquals(home.getString(R.string.dlg_classify_auth), text(dialog.tvTitle));

        // 1234 is refused: no activity starts and the dialog stays added.
        dialog.etMessage.setText("1234");
        tap(dialog.tvConfirm);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        assertTrue(input.isAdded());

        // 8888 is accepted: the brand screen starts with Watch's id 1103 and its title.
        dialog.etMessage.setText("8888");
        tap(dialog.tvConfirm);
        shadowOf(Looper.getMainLooper()).idle();
        Intent brands = shadowOf(home).getNextStartedActivity();
        assertEquals(ClassifyBrandActivity.class.getName(), brands.getComponent().getClassName());
        assertEquals("1103", brands.getStringExtra("oneId"));
        assertEquals("Watch", brands.getStringExtra("title"));
    }

    /** S7: a device shown only its private categories gets just those. */
    @Test
    public void privateCategoriesOnly() throws Exception {
        // With only 1102 private for D42, the list holds just Tablet, so 1102 is Tablet's id on
        // the server.
        server.setPrivateCategories("D42", "1102");
        MainActivity home = openHome();
        waitFor(() -> names(home.getBinding().getTypeItems()).equals(List.of("Tablet")));
        assertEquals("1", SettingsStore.getInstance().getString("categoryShow", ""));
    }

    /** S8: in count mode the used and remaining cuts (queued offline cuts included) and the low-balance tip. */
    @Test
    public void countModeShowsUsedRemainingAndTip() throws Exception {
        server.setBalance("D42", 6);
        // The queued AppendBean holds an offline cut for part P1001 that the screen counts against
        // the balance.
        AppendDao.insert(new AppendBean(null, "{\"partno\":\"P1001\",\"remark\":\"\",\"uuid\":\"u-1\"}", false));
        MainActivity home = openHome();
        // 6 from the server less the one queued cut gives 5 remaining; tvTitle shows the 1 cut
        // used, and at this balance tvCutEndTime shows the recharge tip.
        waitFor(() -> "5".equals(text(home.getBinding().tvBalaqty)));
        assertEquals("1", text(home.getBinding().tvTitle));
        assertEquals(View.VISIBLE, home.getBinding().tvCutEndTime.getVisibility());
        assertEquals(home.getString(R.string.u_main_recharge_tip), text(home.getBinding().tvCutEndTime));
    }

    /** S8: in time mode the end date shows and there is no balance tip. */
    @Test
    public void timeModeShowsEndDate() throws Exception {
        // 30 days ahead, 30 x 86,400,000 ms; the long literals keep the product out of int, where
        // 2,592,000,000 would overflow.
        long end = System.currentTimeMillis() + 30L * 86_400_000L;
        server.setExpiry("D42", end);
        MainActivity home = openHome();
        // Only the date is compared, so the time of day of end makes no difference.
        String date = TimeUtils.millis2String(end, "yyyy-MM-dd");
        waitFor(() -> date.equals(text(home.getBinding().tvBottomTitle)));
        // cutType 0 marks time mode; the default 1 in the read would show through if the screen
        // never saved it.
        assertEquals(0, SettingsStore.getInstance().getInt("cutType", 1));
        assertEquals(View.GONE, home.getBinding().tvCutEndTime.getVisibility());
    }

    /** S9: a history whose entries repeat sort values still opens its panel. */
    @Test
    public void historyWithRepeatedSortsOpens() throws Exception {
        StringBuilder json = new StringBuilder("[");
        // Builds 32 entries, P0 to P31, whose sort alternates 0 and 1 (i % 2), so each sort value
        // appears 16 times; the panel must still open with these ties.
        for (int i = 0; i < 32; i++) json.append(i == 0 ? "" : ",").append("{\"partno\":\"P").append(i).append("\",\"sort\":").append(i % 2).append("}");
        SettingsStore.getInstance().putString("CutHistory", json.append("]").toString());
        MainActivity home = openHome();
        tap(home.getBinding().tvHistoryButton);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.getBinding().llHistory.getVisibility());
    }

    /** S9: the history panel lists the last cut parts; tapping one opens the cut screen. */
    @Test
    public void historyEntryOpensCutScreen() throws Exception {
        // A minimal part row whose id, partno and pltCode are all P1002, stored so the history
        // entry can be matched to a part in the local database.
        PartListBean part = new Gson().fromJson("{\"id\":\"P1002\",\"partno\":\"P1002\",\"nameEn\":\"iPhone 15 back\","
                + "\"nameCn\":\"iPhone 15 后膜\",\"pltCode\":\"P1002\",\"pltVersion\":\"1\",\"gmtModified\":\"x\"}", PartListBean.class);
        DbHelper.insertPart(part);
        SettingsStore.getInstance().putString("CutHistory", "[{\"partno\":\"P1002\",\"sort\":5}]");
        // Forced on so that tapping the entry opens the cut screen, and switched off again in
        // finally so later tests start disconnected.
        MApp.sessionHelper.connected = true;
        try {
            MainActivity home = openHome();
            tap(home.getBinding().tvHistoryButton);
            shadowOf(Looper.getMainLooper()).idle();
            // The history panel's entries are read from typeRecycler.
            RecyclerView history = home.getBinding().typeRecycler;
            assertEquals(View.VISIBLE, home.getBinding().llHistory.getVisibility());
            assertEquals(1, history.getAdapter().getItemCount());
            View entry = row(history, 0);
            assertEquals("iPhone 15 back", text(entry.findViewById(R.id.tv_partna)));

            tap(entry);
            Intent cut = shadowOf(home).getNextStartedActivity();
            assertEquals(FilmCutActivity.class.getName(), cut.getComponent().getClassName());
            assertEquals("P1002", cut.getStringExtra("partno"));
            // pltVersion 1 comes from the stored part row.
            assertEquals("1", cut.getStringExtra("pltVersion"));
        } finally {
            MApp.sessionHelper.connected = false;
        }
    }

    /** S10: the server's popup ad comes up; its notice scrolls in the banner and a tap opens it. */
    @Test
    public void adPopupAndNoticeDialog() throws Exception {
        MainActivity home = openHome();
        // Waits for both the ad dialog, tagged ad, and the notices banner's adapter, since either
        // may be ready first.
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("ad") != null
                && home.getBinding().bannerNotices.getAdapter() != null);
        assertEquals(View.VISIBLE, home.getBinding().llTips.getVisibility());
        assertEquals(View.VISIBLE, home.getBinding().clAd.getVisibility());

        BannerAdapter<NoticesBean, RecyclerView.ViewHolder> notices = (BannerAdapter<NoticesBean, RecyclerView.ViewHolder>) home.getBinding().bannerNotices.getAdapter();
        // A holder is built by hand with the banner's ViewPager2 as parent, because the banner is
        // never laid out here; position 0 is the first notice.
        RecyclerView.ViewHolder holder = notices.createViewHolder(home.getBinding().bannerNotices.getViewPager2(), 0);
        notices.bindViewHolder(holder, 0);
        assertEquals("Welcome", text(holder.itemView.findViewById(R.id.message)));
        holder.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NoticeDialog dialog = (NoticeDialog) home.getSupportFragmentManager().findFragmentByTag("notice");
        assertEquals("Welcome to the film cutter.", text(dialog.getBinding().tvContent));
    }

    /** S17: the float ball's Scan reads a recharge code from a picture and sends it to the server. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void floatScanSendsCodeToServer() throws Exception {
        // Registers QR-777 as worth 30, so redeeming it moves the balance from 0 to 30. NATIVE
        // graphics mode on this test makes the Bitmap pixels and PNG encoding real, which qrPng
        // and the scanner's decoding need.
        server.addRechargeCode("QR-777", 30);
        MainActivity home = openHome();
        // Scanning starts only after the balance reads 0 and a session id has been saved.
        waitFor(() -> "0".equals(text(home.getBinding().tvBalaqty)) && !SettingsStore.getInstance().getString("sessionId", "").isEmpty());

        // Posts the event the float ball's Scan sends; the screen answers by starting QRActivity.
        EventBus.getDefault().post(new MessageEvent<>("Scan"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent scan = shadowOf(home).getNextStartedActivity();
        assertEquals(QRActivity.class.getName(), scan.getComponent().getClassName());
        // The scanner is built from the intent the home screen started and, during setup, asks for
        // a picture with ACTION_GET_CONTENT.
        QRActivity scanner = Robolectric.buildActivity(QRActivity.class, scan).setup().get();
        Intent pick = shadowOf(scanner).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        Uri picture = Uri.parse("content://pictures/code.png");
        // The content resolver serves qrPng's bytes for this URI, which the scanner reads once
        // receiveResult hands the URI back.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(picture, new ByteArrayInputStream(qrPng("QR-777")));
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        assertTrue(scanner.isFinishing());

        waitFor(() -> "30".equals(text(home.getBinding().tvBalaqty)));
        assertTrue(MApp.debugFlag);
    }

    /** S11: in an update region the newer release is offered; confirmed, the firmware goes to the cutter, then the package is installed. */
    @Test
    public void updatePromptSendsFirmwareThenInstallsPackage() throws Exception {
        System.setProperty("standin.region", "2");
        MainActivity home = openHome();
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("updateTip") != null);
        tap(((UpdateTipDialog) home.getSupportFragmentManager().findFragmentByTag("updateTip")).getBinding().confirmButton);
        shadowOf(Looper.getMainLooper()).idle();
        ForcedUpdateDialog update = (ForcedUpdateDialog) home.getSupportFragmentManager().findFragmentByTag("forcedUpdate");
        waitFor(() -> update.firmwareBytes != null); // downloaded and its md5 checked
        EventBus.getDefault().post(new MessageEvent<>("firmware_update_one")); // the cutter's PGREADY
        EventBus.getDefault().post(new MessageEvent<>("firmware_update_two")); // the cutter's PGOK
        // A one-element array lets the lambda keep the intent it found, since a lambda can only
        // capture effectively final locals.
        Intent[] install = new Intent[1];
        // The install intent is started from the application, not the activity, so it is read from
        // the application's shadow.
        waitFor(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // The package is offered as a content URI under the test build's file provider authority.
        assertEquals("cn.obdavo.blecutter.test.utilcode.fileprovider", install[0].getData().getAuthority());
    }

    /** S12: the account's theme is downloaded and unpacked, then the app relaunches (its exit is stopped here); theme id 0 clears it. */
    @Test
    public void remoteThemeUnpackedRelaunchesAndClears() throws Exception {
        System.setProperty("standin.theme", "1");
        boolean[] exited = new boolean[1];
        // This SecurityManager allows everything except System.exit, which throws instead and sets
        // the flag, so the app's relaunch can be observed without ending the test JVM. The finally
        // removes it so it never outlives this test.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                exited[0] = true;
                throw new SecurityException("exit");
            }
        });
        MainActivity home;
        try {
            home = openHome();
            waitFor(() -> exited[0]);
        } finally {
            System.setSecurityManager(null);
        }
        assertEquals("1/1", SettingsStore.getInstance().getString("theme_version", ""));
        assertTrue(new File(AppPaths.themeDir, "img/theme.txt").isFile());
        assertEquals(StartActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // With theme 0, a refetch must delete theme.txt and leave theme_version empty. The read
        // default x makes a missing key fail the check, so the key must be saved as an empty
        // string.
        System.setProperty("standin.theme", "0");
        home.fetchData(); // as a pull to refresh
        waitFor(() -> !new File(AppPaths.themeDir, "img/theme.txt").exists() && SettingsStore.getInstance().getString("theme_version", "x").isEmpty());
    }

    /** S15: the one location fix goes to the server. */
    @Test
    public void locationFixReported() throws Exception {
        // The fine location permission is granted first so the screen is allowed to ask for
        // location at all.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.5);
        fix.setLongitude(114.25);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The fix is set before openHome, so it is already there when the screen starts asking.
        shadowOf(locations).simulateLocation(fix);
        openHome();
        waitFor(() -> server.location("D42") != null);
        // The server keeps the coordinates as strings, so 22.5 and 114.25 are compared as text.
        assertEquals("22.5", server.location("D42").get("latitude"));
        assertEquals("114.25", server.location("D42").get("longitude"));
    }

    /** S16: with both speech settings on, the assistant starts once drawing over apps is allowed; the settings' event stops it. */
    @Test
    public void voiceAssistantStartsAndStops() throws Exception {
        // Both settings on means the boolean IS_speech is true and the int IS_NET_SPEECH is 1.
        SettingsStore.getInstance().putBoolean("IS_speech", true);
        SettingsStore.getInstance().putInt("IS_NET_SPEECH", 1);
        MainActivity home = openHome();
        // With both on, the first activity started for a result is the overlay permission request.
        Intent ask = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.getAction());
        assertFalse(speaking());
        // Returning RESULT_OK from that request is what starts the assistant.
        shadowOf(home).receiveResult(ask, Activity.RESULT_OK, null);
        assertTrue(speaking());

        // The event's second value, false, turns recognition off.
        EventBus.getDefault().post(new MessageEvent<>("SPEECH_RECOGNIZE", false));
        assertFalse(speaking());
    }

    private static boolean speaking() throws Exception {
        // running is private in SpeechHelper, so it is read by reflection on the singleton;
        // renaming the field breaks this helper only when the test runs, not at compile time.
        java.lang.reflect.Field running = SpeechHelper.class.getDeclaredField("running");
        running.setAccessible(true);
        return running.getBoolean(SpeechHelper.getInstance());
    }

    private static byte[] qrPng(String text) throws Exception {
        // Encodes a 240x240 ZXing matrix and paints each module as an opaque black or white pixel,
        // with full alpha in the ARGB value. PNG is lossless, so the scanner decodes exactly these
        // pixels.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 240; y++)
            for (int x = 0; x < 240; x++)
                bitmap.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        assertNotNull(png.toByteArray());
        assertFalse(png.size() == 0);
        return png.toByteArray();
    }
}
