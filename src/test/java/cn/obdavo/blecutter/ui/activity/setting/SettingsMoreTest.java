/*
 * Drives settings screens through Robolectric against a StandInServer that starts on a free port
 * before each test. Before each test the API base URL, the Retrofit client, the database singleton
 * and the stored language are reset, so state from an earlier test does not carry over. Each test
 * opens an activity with open, then acts on its views or LiveData and polls with waitFor, which
 * advances the main looper in 20 ms steps until a condition holds or 15 seconds pass. settle is
 * for checks that nothing arrived: it gives a request that should not have been sent about half a
 * second to come back.
 */
package cn.obdavo.blecutter.ui.activity.setting;

import cn.obdavo.blecutter.FreshBus;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import app.db.DbManager;
import app.util.SafeClickListener;
import app.util.SettingsStore;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.data.bean.DataUpdateBean;
import cn.obdavo.blecutter.data.bean.dbBean.PartListBean;
import cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean;
import cn.obdavo.blecutter.data.net.ApiConfig;
import cn.obdavo.blecutter.data.net.FileDownloader;
import cn.obdavo.blecutter.data.net.RetrofitManager;
import cn.obdavo.blecutter.ui.activity.setting.fragment.LineChartFragment;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;

import db.ConfigCleaner;
import db.DbHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import standin.server.StandInServer;

/** T3, T10-T15 on the stand-in server: voice recharge, data update, daily chart, feedback, user info, factory test, web page. */
@RunWith(RobolectricTestRunner.class)
public class SettingsMoreTest {
    /**
     * Replaced in every startServer; its url() is both the API base and the host the web page test
     * expects.
     */
    private StandInServer server;
    /**
     * Holds only the last screen opened through open, so stopServer pauses that one alone;
     * activities built directly with Robolectric are not tracked.
     */
    private ActivityController<?> screen;

    @Before
    public void startServer() throws Exception {
        FreshBus.install();
        // Port 0 lets the server pick a free port; url() then gives the address that requests are
        // pointed at.
        server = new StandInServer().start(0);
        ApiConfig.baseUrl = server.url();
        // Order matters here: baseUrl is set first, then the Retrofit client is reset.
        RetrofitManager.getInstance().reset();
        // Cleared so a database object kept in the static field from an earlier test is not
        // reused.
        DbManager.instance = null;
        MApp.storedLanguage = null;
        SettingsStore.getInstance().putString("DEVNO", "D42");
    }

    @After
    public void stopServer() throws Exception {
        // Null when the test opened nothing through open.
        if (screen != null) screen.pause();
        server.stop();
    }

    private <T extends Activity> T open(Class<T> type) {
        // setup() takes the activity through create, start and resume; the looper is then idled so
        // work posted during those steps runs before the test looks at the screen.
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        screen = controller;
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline is wall-clock time, because network replies arrive on other threads and
        // looper time alone would not let them come in.
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            // Each round advances the looper clock by 20 ms, running posted main-thread work such
            // as LiveData updates, and sleeps 20 ms so background threads get real time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** Lets a request that should not have been sent come back, if it was. */
    private static void settle() throws Exception {
        // 25 rounds of 20 ms, about half a second of looper time and of real time; unlike waitFor
        // it checks nothing, so the caller asserts afterwards that no answer came.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** T10: the server's changes since data_time (plus one deleted part) are inserted, updated, deleted. */
    @Test
    public void incrementalUpdateInsertsUpdatesAndDeletes() throws Exception {
        // Seeds type 1103 with an old English name and icon URLs, plus part P1001, so the update
        // has an existing type to change and an existing part to delete.
        TypeItemBean watch = new TypeItemBean();
        watch.setId("1103");
        watch.setParentId("");
        watch.setNameEn("Old watch");
        watch.setIconCn("http://old.example/1103.png");
        watch.setIconH("http://old.example/c3_h.png");
        ConfigCleaner.insertType(watch);
        PartListBean old = new PartListBean();
        old.setId("P1001");
        old.setPartno("P1001");
        DbHelper.insert(old);
        // data_time is the point the update counts from; the last wait checks that it has moved
        // on.
        SettingsStore.getInstance().putString("data_time", "2024-06-01 00:00:00");
        DataUpdateActivity update = open(DataUpdateActivity.class);

        // fetchDataUpdate delivers the server's reply into this LiveData, and the test polls for a
        // non-null value.
        MutableLiveData<DataUpdateBean> changes = new MutableLiveData<>();
        FileDownloader.fetchDataUpdate(changes);
        waitFor(() -> changes.getValue() != null);
        DataUpdateBean bean = changes.getValue();
        // A deletion of P1001, marked by isDeleted "y", is appended to the server's product list
        // before the bean reaches the screen through updateLiveData.
        PartListBean gone = new PartListBean();
        gone.setId("P1001");
        gone.setPartno("P1001");
        gone.isDeleted = "y";
        bean.getProductList().add(gone);
        update.updateLiveData.setValue(bean);

        // One wait covers all three effects, since they land asynchronously: P1001 removed, P1003
        // inserted and type 1103 renamed to Watch.
        waitFor(() -> DbHelper.findByPartno("P1001") == null && DbHelper.findByPartno("P1003") != null
                && "Watch".equals(ConfigCleaner.findById("1103").getNameEn()));
        PartListBean inserted = DbHelper.findByPartno("P1003");
        // For the inserted part, getIsFile must be 1 and the file at getFilePath must be
        // non-empty; for the type, getIsIconCn must be 1.
        assertEquals(1, inserted.getIsFile());
        assertTrue(new java.io.File(inserted.getFilePath()).length() > 0);
        assertEquals(1, ConfigCleaner.findById("1103").getIsIconCn());
        waitFor(() -> !"2024-06-01 00:00:00".equals(SettingsStore.getInstance().getString("data_time", "")));
    }

    /** T11: the daily line chart shows the server's count of today's cuts. */
    @Test
    public void lineChartShowsTheServersDailyCounts() throws Exception {
        // Two cuts are uploaded before the statistics screen opens, so the server already counts
        // two for today.
        List<Boolean> taken = new ArrayList<>();
        MutableLiveData<Boolean> result = new MutableLiveData<>();
        result.observeForever(taken::add);
        FileDownloader.uploadCut("on", "", "P1001", "", "u-1", "", "", result, null);
        waitFor(() -> taken.size() == 1); // one at a time: postValue keeps only the latest value
        FileDownloader.uploadCut("on", "", "P1002", "", "u-2", "", "", result, null);
        waitFor(() -> taken.size() == 2);

        StatisticsActivity statistics = open(StatisticsActivity.class);
        // fragments index 0 is taken as the daily chart; the cast fails if it is not a
        // LineChartFragment.
        LineChartFragment daily = (LineChartFragment) statistics.fragments.get(0);
        waitFor(() -> daily.chart != null && daily.chart.getData() != null);

        // Today in the default time zone as yyyy-MM-dd, which the x-axis label of the entry must
        // equal.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        LineData data = daily.chart.getData();
        // Exactly one entry with y value 2: both uploads fall on the same day, and dataList holds
        // that single day.
        assertEquals(1, data.getDataSetByIndex(0).getEntryCount());
        Entry entry = data.getDataSetByIndex(0).getEntryForIndex(0);
        assertEquals(2f, entry.getY(), 0f);
        assertEquals(today, daily.chart.getXAxis().getFormattedLabel(entry.getX()));
        assertEquals(1, daily.dataList.size());
    }

    /** T12: 19 characters are refused (nothing sent); 20 are sent and the server takes them. */
    @Test
    public void feedbackUnderTwentyCharactersIsRefused() throws Exception {
        FeedbackActivity feedback = open(FeedbackActivity.class);
        List<Boolean> answers = new ArrayList<>();
        feedback.submitResult.observeForever(answers::add);

        // 19 characters, one short of 20; lastClickTime is set to 0 before each click.
        feedback.getBinding().feedbackEditText.setText("1234567890123456789");
        SafeClickListener.lastClickTime = 0;
        feedback.getBinding().feedbackButton.performClick();
        settle();
        // After settle the list must still be empty: no answer at all came back, not even false.
        assertTrue(answers.isEmpty());

        feedback.getBinding().feedbackEditText.setText("12345678901234567890");
        SafeClickListener.lastClickTime = 0;
        feedback.getBinding().feedbackButton.performClick();
        waitFor(() -> answers.size() == 1);
        assertEquals(Boolean.TRUE, answers.get(0));
    }

    /** T13: an address that isn't an email is refused (nothing sent or stored); a good one is saved. */
    @Test
    public void userInfoWithBadEmailIsRefused() throws Exception {
        UserInfoActivity info = open(UserInfoActivity.class);
        assertNotNull(info.userInfoLiveData);
        List<Map<String, Boolean>> answers = new ArrayList<>();
        info.userInfoLiveData.observeForever(answers::add);

        // A name, a phone number and an address without @; the click must neither post to
        // userInfoLiveData nor write USER_INFO.
        info.getBinding().inputFirst.setText("Ann");
        info.getBinding().inputSecond.setText("5550100");
        info.getBinding().inputThird.setText("ann-at-example.com");
        info.getBinding().buttonFirst.performClick();
        settle();
        assertTrue(answers.isEmpty());
        assertEquals("", SettingsStore.getInstance().getString("USER_INFO", ""));

        // Only the email field changes; the name and phone keep their earlier values.
        info.getBinding().inputThird.setText("ann@example.com");
        info.getBinding().buttonFirst.performClick();
        waitFor(() -> answers.size() == 1);
        // Success is read from the map's "respons" entry, and the saved USER_INFO string must
        // contain the new address.
        assertEquals(Boolean.TRUE, answers.get(0).get("respons"));
        assertTrue(SettingsStore.getInstance().getString("USER_INFO", "").contains("ann@example.com"));
    }

    /** T3: the speech flags add the voice recharge row; a code the server knows is counted and listed. */
    @Test
    public void voiceRechargeCountsAnAcceptedCode() throws Exception {
        // Both flags are written before SettingActivity is opened; its items must then include one
        // with type 11.
        SettingsStore.getInstance().putBoolean("IS_speech", true);
        SettingsStore.getInstance().putInt("IS_NET_SPEECH", 1);
        assertTrue(open(SettingActivity.class).items.stream().anyMatch(item -> item.getType() == 11));

        // The server is told before the screen sends it that VOICE-0001 is worth 30.
        server.addVoiceCode("VOICE-0001", 30);
        SpeechRechargeActivity voice = open(SpeechRechargeActivity.class);
        voice.getBinding().showTimeEdit.setText("VOICE-0001");
        SafeClickListener.lastClickTime = 0;
        voice.getBinding().showTimeBut.performClick();
        // Success shows as 30 in textView, an emptied input field and one record in the recycler.
        waitFor(() -> "30".equals(voice.getBinding().textView.getText().toString()));
        assertEquals("", voice.getBinding().showTimeEdit.getText().toString());
        waitFor(() -> voice.getBinding().recyclerView.getAdapter().getItemCount() == 1);
    }

    /** T14: quick taps on the footer add the factory test row; its test screen closes on the fifth tap. */
    @Test
    public void factoryTestScreenClosesOnTheFifthTap() {
        SettingActivity settings = open(SettingActivity.class);
        // Four clicks on verName; the last entry of items must then have type 10.
        for (int i = 0; i < 4; i++) settings.getBinding().verName.performClick();
        assertEquals(10, settings.items.get(settings.items.size() - 1).getType());

        FactoryTestActivity factory = open(FactoryTestActivity.class);
        factory.getBinding().testScreenButton.performClick();
        // TestScreenActivity is built from the intent the button started, so it receives whatever
        // extras the app put there.
        TestScreenActivity test = Robolectric.buildActivity(TestScreenActivity.class, shadowOf(factory).getNextStartedActivity()).setup().get();
        // Four taps leave the screen open; the fifth finishes it.
        for (int i = 0; i < 4; i++) test.getBinding().colorImage.performClick();
        assertFalse(test.isFinishing());
        test.getBinding().colorImage.performClick();
        assertTrue(test.isFinishing());
    }

    /** T15: a typed help address opens the web page, its placeholder host sent to the stand-in server. */
    @Test
    public void webPageLoadsTheHelpLinkFromTheServer() {
        FactoryTestActivity factory = open(FactoryTestActivity.class);
        // The typed address uses the docs.example host; the URL actually loaded must be
        // server.url() followed by the same path dl/help/jprt.html.
        factory.getBinding().webUrlEditText.setText("docs.example/dl/help/jprt.html");
        factory.getBinding().openWebButton.performClick();
        Intent started = shadowOf(factory).getNextStartedActivity();
        WebActivity web = Robolectric.buildActivity(WebActivity.class, started).setup().get();
        // ShadowWebView records the last URL loaded into the WebView that agentWeb created.
        ShadowWebView page = shadowOf(web.agentWeb.getWebCreator().getWebView());
        assertEquals(server.url() + "dl/help/jprt.html", page.getLastLoadedUrl());
    }
}
