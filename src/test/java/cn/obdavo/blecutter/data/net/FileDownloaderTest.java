/*
 * Runs the app's server calls under Robolectric against a StandInServer that is started fresh for
 * each test, and checks what comes back in LiveData, settings, the database or the server's own
 * records. Setup points ApiConfig.baseUrl at that server, resets RetrofitManager, clears the
 * cached language and the DbManager singleton, and stores device number D42. Each test then calls
 * a FileDownloader or ClassifyDataViewModel method, which answers asynchronously. observe collects
 * every value a LiveData delivers, and waitFor polls a condition while draining the main looper,
 * where those deliveries are queued.
 */
package cn.obdavo.blecutter.data.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.db.DbManager;
import app.util.SettingsStore;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.data.bean.DeviceInfoBean;
import cn.obdavo.blecutter.data.bean.NoticesBean;
import cn.obdavo.blecutter.data.bean.dbBean.AppendBean;
import cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean;
import cn.obdavo.blecutter.data.viewmodel.ClassifyDataViewModel;

import db.AppendDao;
import db.ConfigCleaner;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import standin.server.StandInServer;

/** The app's server calls (S6, S7, S14, T2) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class FileDownloaderTest {
    /**
     * Replaced in every setup and stopped after every test, so no server state carries over
     * between tests.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer().start(0);
        // The address is read from the running server, so it can only be set after start returns.
        ApiConfig.baseUrl = server.url();
        // The reset comes after the baseUrl change, so whatever the manager builds next uses the
        // new address.
        RetrofitManager.getInstance().reset();
        // Static state in the same JVM survives between Robolectric tests, so cached values from
        // an earlier test are cleared here.
        MApp.storedLanguage = null;
        DbManager.instance = null;
        SettingsStore.getInstance().putString("DEVNO", "D42");
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    /**
     * observeForever is not tied to a lifecycle, so every delivered value is appended as it
     * arrives. A MutableLiveData created without a value delivers nothing on registration, so the
     * list starts empty and its size counts the answers.
     */
    private static <T> List<T> observe(LiveData<T> liveData) {
        List<T> seen = new ArrayList<>();
        liveData.observeForever(seen::add);
        return seen;
    }

    /**
     * Waits up to 10 seconds and fails with "timed out" after that. Each round idles the main
     * looper so queued LiveData deliveries run, then sleeps 20 ms to give the network threads
     * time.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** S6: a request with an expired session gets 401, the app logs in and the request is repeated (also before the first sign-in gave a device number). */
    @Test
    public void expiredSessionLogsInAndRepeatsTheRequest() throws Exception {
        // Without a device number and with a stale session id, the first request is answered 401
        // and the login path is taken.
        SettingsStore.getInstance().remove("DEVNO");
        SettingsStore.getInstance().putString("sessionId", "expired");
        MutableLiveData<List<NoticesBean>> notices = new MutableLiveData<>();
        List<List<NoticesBean>> seen = observe(notices);

        FileDownloader.fetchNotices(notices);
        waitFor(() -> !seen.isEmpty());

        assertEquals("Welcome", seen.get(0).get(0).getNameEn());
        // Exactly one login shows the request was repeated rather than the whole login retried.
        assertEquals(1, server.loginCount());
        assertNotEquals("expired", SettingsStore.getInstance().getString("sessionId", ""));
        // The default passed is true, so a missing key would fail this check instead of passing.
        assertFalse(SettingsStore.getInstance().getBoolean("ID_abnormal", true));
    }

    /** T2: a code the server doesn't have is refused; once set it adds its cuts, and only once. */
    @Test
    public void rechargeCodeRefusedUntilSetThenCountedOnce() throws Exception {
        MutableLiveData<DeviceInfoBean> info = new MutableLiveData<>();
        List<DeviceInfoBean> seen = observe(info);

        // The code is not yet known to the server, so the answer delivered is null.
        FileDownloader.recharge("test", "CODE-1", info);
        waitFor(() -> seen.size() == 1);
        assertNull(seen.get(0));

        server.addRechargeCode("CODE-1", 50);
        FileDownloader.recharge("test", "CODE-1", info);
        waitFor(() -> seen.size() == 2);
        // The second answer carries the state and the 50 cuts the code was registered with.
        assertEquals(-4, seen.get(1).getState());
        assertEquals(50, seen.get(1).getCutTotalCount());

        // Reusing the same code gives null again, showing it is counted only once.
        FileDownloader.recharge("test", "CODE-1", info);
        waitFor(() -> seen.size() == 3);
        assertNull(seen.get(2));
    }

    /** S7: the home list's sync inserts new server categories, updates changed ones, deletes gone ones. */
    @Test
    public void categorySyncInsertsUpdatesAndDeletes() throws Exception {
        // 1101 is seeded with an old name for the server to update, and "gone" is seeded for the
        // sync to delete.
        ConfigCleaner.insertType(category("1101", "Old name", "2000-01-01 00:00:00"));
        ConfigCleaner.insertType(category("gone", "Gone", "2000-01-01 00:00:00"));
        ClassifyDataViewModel viewModel = new ClassifyDataViewModel();
        // The observer only keeps the returned LiveData active; its values are not checked.
        viewModel.loadClassifyData("", 1).observeForever(list -> {
        });

        viewModel.postClassifyDbAll(); // as MainActivity: the database first, then the server
        // The database post is delivered before the server fetch starts, keeping the same order as
        // the app.
        shadowOf(Looper.getMainLooper()).idle();
        viewModel.fetchClassifyList("test");

        waitFor(() -> ConfigCleaner.findById("gone") == null && ConfigCleaner.findById("1103") != null
                && "Phone".equals(ConfigCleaner.findById("1101").getNameEn()));
        assertEquals(5, ConfigCleaner.queryAllTypes().size()); // the server's five level-1 categories
    }

    /**
     * Builds a category row with an empty parent id and a zero minimum width; only the id, English
     * name and modification time vary.
     */
    private static TypeItemBean category(String id, String nameEn, String gmtModified) {
        TypeItemBean bean = new TypeItemBean();
        bean.setId(id);
        bean.setParentId("");
        bean.setNameEn(nameEn);
        bean.setMinWidth("0");
        bean.setGmtModified(gmtModified);
        return bean;
    }

    /** S14: a queued offline cut record is uploaded as MainActivity's timer does, then removed. */
    @Test
    public void queuedOfflineCutIsUploadedAndRemoved() throws Exception {
        AppendBean bean = new AppendBean();
        bean.setJson(new JSONObject().put("partno", "P1001").put("remark", "offline").put("uuid", "u-1").toString());
        AppendDao.insert(bean);

        // The row is read back from the database and passed as the last argument, which is the
        // record the upload is expected to remove.
        AppendBean queued = AppendDao.loadAll().get(0);
        JSONObject cut = new JSONObject(queued.getJson());
        FileDownloader.uploadCut("off", "", cut.getString("partno"), cut.getString("remark"), cut.getString("uuid"),
                "", "", null, queued);

        waitFor(() -> AppendDao.queryAll().isEmpty());
        // The record is filed under D42, the device number stored in setup.
        assertEquals(1, server.cutRecords("D42").size());
        assertEquals("P1001", server.cutRecords("D42").get(0).get("partno"));
    }
}
