package cn.obdavo.blecutter.ui.activity;

import cn.obdavo.blecutter.FreshBus;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.cut.androidfreetype.PathExtractor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import app.db.DbManager;
import app.task.LoadProfileTask;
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
import cn.obdavo.blecutter.data.viewmodel.ClassifyDataViewModel;
import cn.obdavo.blecutter.data.viewmodel.SharedDataLiveData;
import cn.obdavo.blecutter.databinding.LayoutActivityCustomCutBindingImpl;
import cn.obdavo.blecutter.databinding.ItemClassifyFilmBinding;
import cn.obdavo.blecutter.databinding.LayoutActivityProfileCustomBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityProfileCustomCutBindingImpl;
import cn.obdavo.blecutter.ui.dialog.CustomCutInputDialog;
import cn.obdavo.blecutter.ui.dialog.FrontSelectAndDownloadDialog;
import cn.obdavo.blecutter.ui.dialog.ProfileCustomAddDialog;
import cn.obdavo.blecutter.ui.dialog.ProfileCustomDialog;
import cn.obdavo.blecutter.view.ProfileEditAddView;
import cn.obdavo.blecutter.view.ProfileEditView;
import config.AppPaths;
import db.ConfigCleaner;
import db.DbHelper;
import standin.cutter.Cutter;
import standin.cutter.CutterBluetooth;
import standin.server.StandInServer;
import util.ClickGuard;

/** C9-C11: editing a design's nodes, adding text to it, and cutting a custom rectangle, on the stand-ins. */
@SuppressWarnings("unchecked")
@RunWith(RobolectricTestRunner.class)
public class CustomCutTest {
    /**
     * Started for each test on port 0, so any free port is used; its url becomes ApiConfig.baseUrl
     * before any request is made.
     */
    private StandInServer server;
    /**
     * Controllers in opening order, with the top screen last; open pauses the current top,
     * returnResult removes it, and stopServer pauses whatever is last, so every screen below the
     * top is already paused.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        FreshBus.install();
        // The server must be listening before its url is read on the next line.
        server = new StandInServer().start(0);
        ApiConfig.baseUrl = server.url();
        // The Retrofit manager is reset after the base URL changes, so this test's requests reach
        // this test's server and not an earlier test's.
        RetrofitManager.getInstance().reset();
        // Clearing the static handle makes the next database use open a new one rather than reuse
        // the previous test's.
        DbManager.instance = null;
        // D42 is the same device number that the server balance, the shared account data and the
        // cut records use in the tests.
        SettingsStore.getInstance().putString("DEVNO", "D42");
        // the offline data set counts as loaded, so the home screen shows no download dialog
        SettingsStore.getInstance().putString("data_time", "2024-06-01 00:00:00");
    }

    @After
    public void stopServer() throws Exception {
        // Only the top screen is still resumed, because screens below it were paused when they
        // were covered.
        if (!screens.isEmpty()) screens.get(screens.size() - 1).pause();
        // The session is static on MApp, so a link made by linkCutter would otherwise carry into
        // the next test.
        MApp.sessionHelper.stop();
        server.stop();
        // the designs made here stay out of the next test's cut screens (AppPaths keeps its root between tests)
        FileUtils.delete(AppPaths.ROOT + "prCustom/");
        // Cleared for the same reason as prCustom/ above.
        FileUtils.delete(AppPaths.ROOT + "tempCustom/");
    }

    /**
     * Polls condition on the test thread; between checks it runs main-looper tasks due within the
     * next 20 ms and sleeps 20 ms of real time so background threads can progress; it fails after
     * 20 seconds.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            // Without advancing the looper, callbacks posted to the main thread never run and the
            // condition could never become true.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** Opens a screen; the one below goes to the background, as on a device. */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Robolectric's setup() carries the new activity through create, start and resume, so it
        // ends up as the resumed screen above the paused one.
        if (!screens.isEmpty()) screens.get(screens.size() - 1).pause();
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** The top screen has finished: its result goes to the screen below, which comes back. */
    private void returnResult(Activity below, ShadowActivity.IntentForResult request, Activity finished) {
        // Order matters: the finished screen is paused first, the result is then delivered to the
        // screen below with the original request intent, and only then is that screen resumed; the
        // finished activity must already have set its result code and intent.
        screens.remove(screens.size() - 1).pause();
        shadowOf(below).receiveResult(request.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        screens.get(screens.size() - 1).resume();
    }

    /**
     * Measures and lays out at exactly 1080 x 1920 so the RecyclerView binds its rows; without a
     * layout pass findViewHolderForAdapterPosition finds no holder, and a position outside the
     * laid-out rows returns null, which fails on itemView.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(View view) throws Exception {
        // Both click throttles are reset to 0 so that taps made in quick succession are not
        // ignored; ClickGuard's field is private and static, so it is set by reflection with a
        // null target.
        SafeClickListener.lastClickTime = 0;
        Field last = ClickGuard.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        view.performClick();
    }

    private static Cutter linkCutter() throws Exception {
        Cutter cutter = new Cutter();
        BluetoothDevice device = CutterBluetooth.installClassic(cutter);
        MApp.sessionHelper.connect(device);
        waitFor(() -> MApp.sessionHelper.connected && MApp.sessionHelper.state == 3);
        return cutter;
    }

    /** The server's account into the settings, and its balance shown as the home screen does. */
    private void syncAccount() throws Exception {
        // Account data arrives asynchronously; the test waits for the first value posted to the
        // LiveData.
        MutableLiveData<DeviceInfoBean> info = new MutableLiveData<>();
        List<DeviceInfoBean> seen = new ArrayList<>();
        info.observeForever(seen::add);
        FileDownloader.fetchDeviceInfo(info);
        waitFor(() -> !seen.isEmpty());
        // USEQTY and BALAQTY are stored encoded and decoded back to numbers here; if the fetch
        // stored nothing, parseLong fails on the empty default.
        long used = Long.parseLong(TextFormatter.decode(SettingsStore.getInstance().getString("USEQTY", "")));
        long left = Long.parseLong(TextFormatter.decode(SettingsStore.getInstance().getString("BALAQTY", "")));
        SharedDataLiveData.getInstance().postSharedData(new SharedDataBean("D42", used, left, 1));
    }

    /** Part P1001 from the server into the database (isBack as given), and its cut screen with the design read and sized. */
    private FilmCutActivity openCutScreen(int isBack) throws Exception {
        // Fetches the part list for category 1301, stores its first entry with the given isBack
        // value and opens the cut screen for P1001 at version 1.
        MutableLiveData<List<PartListBean>> parts = new MutableLiveData<>();
        List<List<PartListBean>> seen = new ArrayList<>();
        parts.observeForever(seen::add);
        FileDownloader.requestFilmList("test", "", "1301", parts);
        waitFor(() -> !seen.isEmpty());
        PartListBean part = seen.get(0).get(0);
        part.setIsBack(isBack);
        DbHelper.insertPart(part);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilmCutActivity.class);
        intent.putExtra("partno", "P1001").putExtra("pltCode", "P1001").putExtra("pltVersion", "1");
        FilmCutActivity activity = open(FilmCutActivity.class, intent);
        // The size label is filled only after the design is read and measured, so waiting for it
        // means the screen is ready.
        waitFor(() -> activity.getBinding().timeText.getText().toString().equals("W:18 L:37 mm"));
        return activity;
    }

    /** The design text's strokes, in mm, as the app reads them. */
    private static ArrayList<ArrayList<String>> strokes(String design) {
        // Each inner list returned is one stroke, and each point is an "x,y" string in mm.
        LoadProfileTask reader = new LoadProfileTask(RuntimeEnvironment.getApplication());
        reader.parse(design);
        return reader.getDots();
    }

    private static float[] xy(String point) {
        // Only the first two comma-separated fields are read, as x and y.
        String[] p = point.split(",");
        return new float[]{Float.parseFloat(p[0]), Float.parseFloat(p[1])};
    }

    /** C11: the home screen's "Custom" entry; a 50 x 30 mm rectangle with 5 mm corners is cut after the handshake. */
    @Test
    public void customRectangleSendsSjmDataAfterHandshake() throws Exception {
        // A balance of 5 lets the single cut go ahead and is expected to drop to 4 afterwards.
        server.setBalance("D42", 5);
        syncAccount();
        Cutter cutter = linkCutter();

        // a "Custom" category in the database. The home screen shows the stored list, then syncs it
        // with the server, which serves it too: the entry is tapped as it shows.
        MainActivity home = open(MainActivity.class, null);
        // Waiting for a category served by the server means the home screen has finished syncing
        // before Custom is added, so the sync cannot replace the inserted row.
        waitFor(() -> home.getBinding().getTypeItems() != null && home.getBinding().getTypeItems().stream().anyMatch(t -> "Phone".equals(t.getNameEn())));
        TypeItemBean custom = new TypeItemBean();
        custom.setId("1100");
        custom.setParentId("");
        custom.setNameCn("自定义");
        custom.setNameEn("Custom");
        custom.setMinWidth("0");
        custom.setGmtModified("2024-01-01 00:00:00");
        ConfigCleaner.insertType(custom);
        ClassifyDataViewModel categories = new ViewModelProvider(home, new ViewModelProvider.NewInstanceFactory()).get(ClassifyDataViewModel.class);
        List<Intent> started = new ArrayList<>();
        // Taps the Custom row at most once, when the republished list shows it, because the
        // started list stays non-empty after the first tap; the tap's checked exception is
        // rethrown unchecked since an Observer cannot throw one.
        Observer<List<TypeItemBean>> tapCustom = shown -> {
            List<TypeItemBean> items = home.getBinding().getTypeItems();
            for (int i = 0; started.isEmpty() && i < items.size(); i++) {
                if (!"Custom".equals(items.get(i).getNameEn())) continue;
                home.getBinding().executePendingBindings();
                try {
                    tap(row(home.getBinding().partRecycler, i));
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                started.add(shadowOf(home).getNextStartedActivity());
            }
        };
        categories.classifyMediator.observeForever(tapCustom);
        // Republishes the stored categories, Custom included, which triggers the observer above.
        categories.postClassifyDbAll();
        waitFor(() -> !started.isEmpty());
        // Removed so that later list updates do not tap again.
        categories.classifyMediator.removeObserver(tapCustom);
        Intent toCustom = started.get(0);
        assertEquals(CustomCutActivity.class.getName(), toCustom.getComponent().getClassName());

        CustomCutActivity screen = open(CustomCutActivity.class, toCustom);
        waitFor(() -> screen.adapter != null);
        screen.getBinding().nameEditText.setText("50");
        screen.getBinding().queryEditText.setText("30");
        // Item 5 of the corner spinner is expected to read "5.0", which is the 5 mm corner radius.
        screen.getBinding().typeSpinner.setSelection(5);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5.0", screen.getBinding().typeSpinner.getSelectedItem());
        tap(screen.getBinding().confirmButton);
        waitFor(() -> cutter.cuts.size() == 1);

        // The app's digit table: a character's index in this list is the digit it stands for, and
        // the loop below uses it to turn coordinates back into numbers.
        List<String> table = com.cut.cutjni.JniUtils.cmd_GetPassWordCut(com.cut.cutjni.JniUtils.APP_KEY);
        String cut;
        // The cutter's lists are filled by the link asynchronously, so they are read while holding
        // the cutter's monitor.
        synchronized (cutter) {
            assertTrue(cutter.frames.contains("BD:10"));
            assertTrue(cutter.frames.stream().anyMatch(f -> f.startsWith("BD:12,")));
            cut = cutter.cuts.get(0);
        }
        // sizes and points in the app's digit table: FSIZE length (30 mm = 1200), width (2000)
        assertTrue(cut, cut.startsWith("IN SJM=515167676782828 FSIZE0711,7111;U1,1 D1,1 U"));
        assertTrue(cut, cut.trim().endsWith("U1,1 @"));
        List<int[]> points = new ArrayList<>();
        // Only tokens starting with D are decoded, from the part after the first ';'; each
        // character of a coordinate is replaced by its index in the table, and the digits are
        // joined and parsed.
        for (String token : cut.substring(cut.indexOf(';') + 1).trim().split(" ")) {
            if (!token.startsWith("D")) continue;
            String[] p = token.substring(1).split(",");
            int[] v = new int[2];
            for (int k = 0; k < 2; k++) {
                StringBuilder digits = new StringBuilder();
                for (char c : p[k].toCharArray()) digits.append(table.indexOf(String.valueOf(c)));
                v[k] = Integer.parseInt(digits.toString());
            }
            points.add(v);
        }
        // the straight edges' ends of 1200 x 2000 with radius 200, as (length, width)
        for (int[] end : new int[][]{{1200, 1800}, {1000, 2000}, {200, 2000}, {0, 1800}, {0, 200}, {200, 0}, {1000, 0}, {1200, 200}}) {
            assertTrue(end[0] + "," + end[1], points.stream().anyMatch(v -> v[0] == end[0] && v[1] == end[1]));
        }
        // corner points lie on the 5 mm arcs (0,0 is the start at the origin)
        for (int[] v : points) {
            // Points inside the 200 x 200 square at the origin corner, except the origin itself,
            // must lie 200 units from the arc centre (200,200), within 2; for example (59,59)
            // gives hypot(141,141) = 199.4, which passes.
            if (v[0] < 200 && v[1] < 200 && v[0] + v[1] > 0) assertEquals(200, Math.hypot(200 - v[0], 200 - v[1]), 2);
        }

        // One cut brings the balance from 5 down to 4, both in the shared data and on the screen's
        // label.
        assertEquals(4, SharedDataLiveData.getInstance().getValue().getBalaqty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("4", ((LayoutActivityCustomCutBindingImpl) screen.getBinding()).mboundView3.getText().toString());
        waitFor(() -> server.cutRecords("D42").size() == 1);
        Map<String, String> record = server.cutRecords("D42").get(0);
        // The record on the server marks the cut as a custom cut, with product id -10 and a remark
        // starting with "custom:".
        assertEquals("-10", record.get("productId"));
        assertTrue(record.get("remark").startsWith("custom:"));
    }

    /** C9: a design path moved 2 mm left in the node editor is saved to prCustom/; the cut screen reloads it and asks its size. */
    @Test
    public void savedNodeEditChangesDesignTheCutScreenReloads() throws Exception {
        // The balance is synced before the cut screen opens, and the linked cutter receives the
        // size request after the reload.
        syncAccount();
        Cutter cutter = linkCutter();
        FilmCutActivity cutScreen = openCutScreen(0);

        // undoButton opens the node editor for a result, whose request is kept so that it can be
        // answered later.
        tap(cutScreen.getBinding().undoButton);
        ShadowActivity.IntentForResult toEdit = shadowOf(cutScreen).getNextStartedActivityForResult();
        assertEquals(ProfileCustomActivity.class.getName(), toEdit.intent.getComponent().getClassName());
        ProfileCustomActivity editor = open(ProfileCustomActivity.class, toEdit.intent);
        // Waits until the editor has loaded the design's single outline.
        waitFor(() -> editor.beans.size() == 1);

        // the outline selected from the list, then a tap on its left side asks how far to move it
        tap(row(editor.getBinding().customList, 0));
        ProfileEditView view = editor.getBinding().editView;
        // Tapping row 0 selects the outline, recorded as index "0".
        assertEquals(List.of("0"), view.selectIndexList);
        // 2 px in from the padded left edge, at half the design's scaled height: a point on the
        // outline's left side.
        float x = ProfileEditView.PAD + 2, y = ProfileEditView.PAD + view.designHeight * view.scale / 2;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make a tap, which opens the move-amount
        // dialog.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        waitFor(() -> editor.getSupportFragmentManager().findFragmentByTag("input") != null);
        ProfileCustomDialog dialog = (ProfileCustomDialog) editor.getSupportFragmentManager().findFragmentByTag("input");
        assertEquals(editor.getString(cn.obdavo.blecutter.test.R.string.u_profile_custom_left_tip),
                dialog.getBinding().labelTextView.getText().toString());
        dialog.getBinding().customEditText.setText("2");
        // Tapping the theme text confirms the 2 mm move.
        tap(dialog.getBinding().themeTextView);

        // the bar's "Custom" button saves
        tap(((LayoutActivityProfileCustomBindingImpl) editor.getBinding()).mboundView5.titleView);
        // Saving finishes the editor with result code 1, and the saved path points to the design
        // file, with a PNG written beside it.
        waitFor(editor::isFinishing);
        assertEquals(1, shadowOf(editor).getResultCode());
        String saved = shadowOf(editor).getResultIntent().getStringExtra("savePath");
        assertEquals(AppPaths.ROOT + "prCustom/P1001.plt", saved);
        assertTrue(new File(AppPaths.ROOT + "prCustom/P1001.png").isFile());

        // The label is blanked so that the wait below can pass only after the reload fills it in
        // again.
        cutScreen.getBinding().timeText.setText("");
        returnResult(cutScreen, toEdit, editor);
        // the cut screen uses the edited design and asks the cutter its size again
        waitFor(() -> cutter.frames.contains("SJM=515167676782828 FSIZE811,0541"));
        waitFor(() -> cutScreen.getBinding().timeText.getText().toString().equals("W:18 L:37 mm"));
        String design = FileIOUtils.readFile2String(saved);
        assertEquals(design, cutScreen.fileData);
        // same 17.5 x 36.5 mm size; the camera hole (first point 7.75, 1.5 mm) is now 2 mm further left in the file
        ArrayList<ArrayList<String>> strokes = strokes(design);
        // The outline keeps its start at (1.5, 0), while the second stroke's first point moves
        // from 7.75 to 5.75 mm in x.
        assertEquals(2, strokes.size());
        float[] outlineStart = xy(strokes.get(0).get(0));
        assertEquals(1.5f, outlineStart[0], 0.001f);
        assertEquals(0f, outlineStart[1], 0.001f);
        float[] hole = xy(strokes.get(1).get(0));
        assertEquals(5.75f, hole[0], 0.001f);
        assertEquals(1.5f, hole[1], 0.001f);
    }

    /** C10: text in a downloaded font added to the design comes back as cut text holding the text's outline. */
    @Test
    public void textInDownloadedFontComesBackAsCutText() throws Exception {
        syncAccount();
        SettingsStore.getInstance().putString("second_agent_id", "2555");
        linkCutter();
        // isBack 1 is the case in which the cut screen shows the text button, which is checked
        // next.
        FilmCutActivity cutScreen = openCutScreen(1);
        assertEquals(View.VISIBLE, cutScreen.getBinding().redoButton.getVisibility());

        tap(cutScreen.getBinding().redoButton);
        ShadowActivity.IntentForResult toText = shadowOf(cutScreen).getNextStartedActivityForResult();
        assertEquals(ProfileCustomCutActivity.class.getName(), toText.intent.getComponent().getClassName());
        ProfileCustomCutActivity editor = open(ProfileCustomCutActivity.class, toText.intent);
        // The editor is ready once its base outline and the font list are both loaded.
        waitFor(() -> !editor.getBinding().editAddView.basePaths.isEmpty() && editor.fronts != null);

        // the text dialog; its title picks the font: download it, then choose it
        tap(editor.getBinding().rightImage);
        shadowOf(Looper.getMainLooper()).idle();
        CustomCutInputDialog input = (CustomCutInputDialog) editor.getSupportFragmentManager().findFragmentByTag("cutInputDialog");
        tap(input.getBinding().titleText);
        shadowOf(Looper.getMainLooper()).idle();
        FrontSelectAndDownloadDialog fonts = (FrontSelectAndDownloadDialog) editor.getSupportFragmentManager()
                .findFragmentByTag("frontSelectAndDownloadDialog");
        File font = new File(RuntimeEnvironment.getApplication().getFilesDir(), "DejaVuSans.ttf");
        // The first tap on row 0 downloads the font, which must exceed 10 000 bytes, and the
        // second tap selects it.
        tap(row(fonts.getBinding().frontList, 0));
        waitFor(() -> fonts.fronts.get(0).isDownload());
        assertTrue(font.length() > 10_000);
        tap(row(fonts.getBinding().frontList, 0));
        tap(fonts.getBinding().confirmButton);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("DejaVu Sans", input.getBinding().titleText.getText().toString());
        input.getBinding().inputEdit.setText("AB");
        tap(input.getBinding().confirmButton);
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the text adds it to the editor as its first shape.
        assertEquals(1, editor.getBinding().editAddView.shapes.size());

        // a shape from another custom part: the outline of P1002
        tap(editor.getBinding().leftImage);
        ShadowActivity.IntentForResult toParts = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(CustomFilmActivity.class.getName(), toParts.intent.getComponent().getClassName());
        CustomFilmActivity parts = open(CustomFilmActivity.class, toParts.intent);
        // The parts screen must list 6 custom parts before row 1, P1002, is chosen.
        waitFor(() -> parts.adapter != null && parts.adapter.getItemCount() == 6);
        // Lays out the list so that row 1 has a view holder to tap.
        row(parts.getBinding().recyclerView, 1);
        assertEquals("P1002", parts.parts.get(1).getPartno());
        tap(((BindingViewHolder<ItemClassifyFilmBinding>) parts.getBinding().recyclerView
                .findViewHolderForAdapterPosition(1)).getBinding().layoutItem);
        waitFor(parts::isFinishing);
        returnResult(editor, toParts, parts);
        // The returned part appears in the shape dialog with one outline, which is selected and
        // confirmed as the second shape.
        waitFor(() -> editor.profileAddDialog != null && editor.profileAddDialog.get().beans.size() == 1);
        ProfileCustomAddDialog shapes = editor.profileAddDialog.get();
        tap(row(shapes.getBinding().rvCustom, 0));
        tap(shapes.getBinding().tvConfirm);
        assertEquals(2, editor.getBinding().editAddView.shapes.size());

        // Saving from the top bar finishes with result code 0, and the savePath extra here carries
        // the cut text itself rather than a file path.
        tap(((LayoutActivityProfileCustomCutBindingImpl) editor.getBinding()).layoutBarTop.titleView);
        waitFor(editor::isFinishing);
        assertEquals(0, shadowOf(editor).getResultCode());
        String cutText = shadowOf(editor).getResultIntent().getStringExtra("savePath");
        assertTrue(cutText, cutText.startsWith("IN SJM=515167676782828 FSIZE"));

        // the text's contours come first, point for point: mirrored in x, in mm at the editor's scale
        ArrayList<ArrayList<String>> outline = new ArrayList<>();
        // The reference outline of "AB" is taken at text size 1 from the downloaded font file.
        PathExtractor extractor = new PathExtractor(font.getPath());
        extractor.setTextSize(1);
        assertTrue(extractor.extractPath("AB", new Path(), new RectF(), outline));
        ArrayList<ArrayList<String>> strokes = strokes(cutText);
        // One stroke for each text contour, one for the added shape, and two more, the count the
        // base design has in the node-edit test.
        assertEquals(outline.size() + 1 + 2, strokes.size());
        float scale = editor.getBinding().editAddView.getmScale();
        // Compared relative to each contour's first point: x is negated and y kept, both divided
        // by the editor's scale, within 0.06 mm.
        for (int i = 0; i < outline.size(); i++) {
            assertEquals(outline.get(i).size(), strokes.get(i).size());
            float[] g0 = xy(outline.get(i).get(0)), c0 = xy(strokes.get(i).get(0));
            for (int j = 1; j < outline.get(i).size(); j++) {
                float[] g = xy(outline.get(i).get(j)), c = xy(strokes.get(i).get(j));
                assertEquals(-(g[0] - g0[0]) / scale, c[0] - c0[0], 0.06f);
                assertEquals((g[1] - g0[1]) / scale, c[1] - c0[1], 0.06f);
            }
        }
        // then the shape, at its own size: 17.75 x 36.75 mm
        RectF shape = null;
        // The stroke just after the text contours is the added shape, and its bounding box gives
        // its size in mm.
        for (String point : strokes.get(outline.size())) {
            float[] p = xy(point);
            if (shape == null) shape = new RectF(p[0], p[1], p[0], p[1]);
            else shape.union(p[0], p[1]);
        }
        assertEquals(17.75f, shape.width(), 0.05f);
        assertEquals(36.75f, shape.height(), 0.05f);

        // Handing the result back makes the cut screen use this cut text as its design data.
        returnResult(cutScreen, toText, editor);
        assertEquals(cutText, cutScreen.fileData);
    }

    /** C10: a shape turned 30 degrees clockwise with its handle, then tapped, is cut as it is drawn. */
    @Test
    public void rotatedShapeIsCutAsDrawn() throws Exception {
        linkCutter();
        FilmCutActivity cutScreen = openCutScreen(1);
        tap(cutScreen.getBinding().redoButton);
        ProfileCustomCutActivity editor = open(ProfileCustomCutActivity.class, shadowOf(cutScreen).getNextStartedActivityForResult().intent);
        waitFor(() -> !editor.getBinding().editAddView.basePaths.isEmpty());
        ProfileEditAddView view = editor.getBinding().editAddView;
        // a 74 x 74 shape in the 148 px wide editor (scale 8, base 17.5 mm): a diagonal drawn from
        // (41,144) to (107,210) through the centre (74,177), with the rotate handle at (136,239)
        view.addShape(new ArrayList<>(List.of(new ArrayList<>(List.of("66,0", "0,66")))), 74, 74);

        long now = SystemClock.uptimeMillis();
        // Dragging the handle from (136,239) to (96.694,261.694) about the centre (74,177) turns
        // the vector (62,62) into (22.694,84.694), of the same length 87.68, from 45 to 75
        // degrees: a 30 degree clockwise turn on screen.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 136, 239, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 96.694f, 261.694f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 96.694f, 261.694f, 0));
        // The tap at the centre follows the drag, and the cut data is read only after it.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_DOWN, 74, 177, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 250, MotionEvent.ACTION_UP, 74, 177, 0));

        // the cut data holds the ends turned about the centre, (61.92,131.92) and (86.08,222.08) on
        // screen, mirrored about 140 + 4 and 4 px up; the editor draws the shape from it
        ArrayList<String> cut = view.getmConverterPaths().get(0);
        float[] a = xy(cut.get(0)), b = xy(cut.get(1));
        assertEquals(cut.toString(), 82.08f, a[0], 0.05f);
        assertEquals(cut.toString(), 127.92f, a[1], 0.05f);
        assertEquals(cut.toString(), 57.92f, b[0], 0.05f);
        assertEquals(cut.toString(), 218.08f, b[1], 0.05f);
        RectF drawn = new RectF();
        // The bounds are computed exactly from the drawn path, and they must match the rotated
        // ends on screen.
        view.selectedShape.paths.get(0).computeBounds(drawn, true);
        assertEquals(drawn.toString(), 61.92f, drawn.left, 0.05f);
        assertEquals(drawn.toString(), 131.92f, drawn.top, 0.05f);
        assertEquals(drawn.toString(), 86.08f, drawn.right, 0.05f);
        assertEquals(drawn.toString(), 222.08f, drawn.bottom, 0.05f);
    }
}
