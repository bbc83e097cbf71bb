/*
 * Runs the home screen: the category list, the history and favorite panel, the ad and notice
 * banners, and startup work such as remote fetches, theme switching, speech, location reporting
 * and a background upload timer. initData sets everything up in a fixed order, with
 * observeLiveData creating the LiveData holders that fetchData later fills. The ad, device info
 * and update observers share load flags, and showPendingDialogs waits until ads and device info
 * have both arrived before it chooses between an update check and the ad dialog. Dialogs are held
 * through weak references and reused by dismissing and showing them again, and onDestroy releases
 * devices, dialogs, the timer and the location client.
 */
package cn.obdavo.blecutter.ui.activity;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.data.bean.AdBean;
import cn.obdavo.blecutter.data.bean.AppUpdateBean;
import cn.obdavo.blecutter.data.bean.DeviceInfoBean;
import cn.obdavo.blecutter.data.bean.NoticesBean;
import cn.obdavo.blecutter.data.bean.OffDataTxtBean;
import cn.obdavo.blecutter.data.bean.PartHistoryBean;
import cn.obdavo.blecutter.data.bean.SharedDataBean;
import cn.obdavo.blecutter.data.bean.dbBean.AppendBean;
import cn.obdavo.blecutter.data.bean.dbBean.PartListBean;
import cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean;
import cn.obdavo.blecutter.data.bean.event.MessageEvent;
import cn.obdavo.blecutter.data.net.FileDownloader;
import cn.obdavo.blecutter.data.viewmodel.ClassifyDataViewModel;
import cn.obdavo.blecutter.databinding.LayoutActivityMainBinding;
import cn.obdavo.blecutter.test.R;
import cn.obdavo.blecutter.ui.activity.setting.SettingActivity;
import cn.obdavo.blecutter.ui.adapter.CutHistoryAdapter;
import cn.obdavo.blecutter.ui.adapter.MainTypeAdapter;
import cn.obdavo.blecutter.ui.adapter.MainTypeGridAdapter;
import cn.obdavo.blecutter.ui.adapter.NoticesBannerAdapter;
import cn.obdavo.blecutter.ui.dialog.AdDialog;
import cn.obdavo.blecutter.ui.dialog.DataTxtDownloadProgressDialog;
import cn.obdavo.blecutter.ui.dialog.ForcedUpdateDialog;
import cn.obdavo.blecutter.ui.dialog.NoticeDialog;
import cn.obdavo.blecutter.ui.dialog.QRCodeDialog;
import cn.obdavo.blecutter.ui.dialog.UpdateTipDialog;
import cn.obdavo.blecutter.util.LinearDividerItemDecoration;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import util.AdClickHandler;
import app.util.LanguageUtils;
import app.util.SafeClickListener;
import app.util.SettingsStore;
import app.util.SettingsUtils;
import app.util.TextFormatter;
import app.util.ThrottleUtils;
import app.util.UpdateMarkUtils;
import app.util.ZipExtractor;

import config.AppPaths;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import db.AppendDao;
import db.DbHelper;

import device.DeviceManager;

import session.SessionTracker;

import speech.SpeechHelper;

import bluetooth.BluetoothController;

/**
 * The activity is also the touch listener of the category list, so any touch on the list closes
 * the bottom panel; onTouch returns false, which lets the list still handle its own scrolling and
 * taps.
 */
public class MainActivity extends BaseDataBindingActivity<LayoutActivityMainBinding> implements View.OnTouchListener {

    /**
     * No new-task flag is added, so callers are expected to pass an activity context.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MainActivity.class);
        context.startActivity(starter);
    }

    /**
     * Each dialog is held weakly so that a discarded dialog can be collected; the show methods
     * reuse a still-referenced instance by dismissing it and showing it again with fresh data, and
     * otherwise create and remember a new one.
     */
    private WeakReference<NoticeDialog> noticeDialogRef;
    private WeakReference<AdDialog> adDialogRef;
    private WeakReference<UpdateTipDialog> updateTipDialogRef;
    private WeakReference<ForcedUpdateDialog> forcedUpdateDialogRef;
    private WeakReference<QRCodeDialog> qrCodeDialogRef = null;
    private WeakReference<DataTxtDownloadProgressDialog> dataTxtDialogRef;

    /**
     * First ad of type T found by handleAds; it is only assigned while null, so later fetches keep
     * the first popup ad, and showAdDialog does nothing while it stays null.
     */
    private AdBean adBean = null;
    /**
     * Latest non-null update info from appUpdateLiveData, read by showUpdateTip and by the confirm
     * callback of the update tip dialog.
     */
    private AppUpdateBean appUpdateBean = null;

    /**
     * Created in observeLiveData and handed to FileDownloader by fetchData and showPendingDialogs,
     * which post results back into them; they are null until observeLiveData has run.
     */
    private MutableLiveData<List<AdBean>> adsLiveData;
    private MutableLiveData<List<NoticesBean>> noticesLiveData;
    private MutableLiveData<DeviceInfoBean> deviceInfoLiveData;
    private MutableLiveData<AppUpdateBean> appUpdateLiveData;

    private ClassifyDataViewModel classifyViewModel;

    /**
     * Chooses which list the bottom panel shows and which toggle button the slide animations hide
     * and restore; true means recent history and false means favorites.
     */
    private boolean historyMode = true;
    /**
     * Whether the bottom panel is slid in; each toggle button flips it, and a touch on the
     * category list or a pause closes it.
     */
    private boolean panelOpen = false;

    /**
     * Load flags shared by the observers: adsLoaded and deviceInfoLoaded must both be true before
     * showPendingDialogs acts, appUpdateLoaded stops it from starting another update check, and
     * adShown limits the ad dialog to one showing.
     */
    private boolean appUpdateLoaded = false;
    private boolean speechDone = false;
    private boolean adShown = false;
    private boolean adsLoaded = false;
    private boolean deviceInfoLoaded = false;

    /**
     * Subscription of the one-minute timer from startTimerTask, disposed in onDestroy.
     */
    private Disposable timerDisposable;
    /**
     * Billing mode, set by refreshCutInfo and read by the timer; 0 shows an end date and makes the
     * timer add elapsed time, and 1 enables the low-balance line.
     */
    private int cutType;

    /**
     * Built in initLocationClient and cleared by destroyLocationClient; the client stays null if
     * setup threw.
     */
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Time in milliseconds of the back press that opened the current two-second exit window.
     */
    private long lastBackPressTime = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // setTheme has to run before super.onCreate so that views created during creation use this
        // theme.
        setTheme(R.style.Theme_NewCutting);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_main;
    }

    /**
     * Order matters: observeLiveData creates the LiveData holders before fetchData passes them to
     * FileDownloader, the downloader client and config are set up before that fetch, and
     * refreshCutInfo sets cutType before startTimerTask begins reading it.
     */
    @Override
    public void initData() {
        // Reset the print flag to print selection type 1
        if (SettingsStore.getInstance().getBoolean("IS_Print", false)) {
            SettingsStore.getInstance().putInt("Print_Sel_Type", 1);
            // Removing the flag means this reset happens only once each time the flag is set.
            SettingsStore.getInstance().remove("IS_Print");
        }
        // NewInstanceFactory builds the view model with its no-argument constructor; onDestroy
        // calls onCleared on it directly.
        classifyViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ClassifyDataViewModel.class);
        bindClickListeners();
        setupTypeList();
        observeLiveData();
        refreshCutInfo();
        FileDownloader.initClient();
        FileDownloader.initConfig();
        fetchData();
        AppPaths.init();
        SessionTracker.getInstance().track();
        DeviceManager.getInstance().start();
        setupRefresh();
        startTimerTask();
        startSpeechIfNeeded();
        initLocationFlow();
        MApp.getInstance().refreshButtonTexts();
    }

    /**
     * 绑定主页按钮点击事件。<br/>
     * 蓝牙按钮 → 打开蓝牙对话框；<br/>
     * 设置按钮 → 打开设置页面；<br/>
     * 历史记录 / 收藏切换按钮；<br/>
     * 触摸分类列表关闭底部面板。
     */
    public final void bindClickListeners() {
        // Bluetooth button
        getBinding().ibScan.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                showBluetoothDialog();
            }
        });

        // Settings button
        getBinding().ibShare.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                SettingActivity.start(MainActivity.this);
            }
        });

        // History button
        getBinding().tvHistoryButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                switchToHistory();
            }
        });

        // Favorite button
        getBinding().tvHistory.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                switchToFavorite();
            }
        });

        // Touching the type list closes the panel
        getBinding().partRecycler.setOnTouchListener(this);
    }

    /**
     * 观察所有 LiveData 数据源。<br/>
     * 分类数据、设备信息、APP升级、广告、公告。
     */
    public final void observeLiveData() {
        // Category data arrives here on the first load and after each repost; this observer also
        // stops the pull-to-refresh spinner that setupRefresh leaves running.
        classifyViewModel.loadClassifyData("", 1).observe(this, new Observer<List<TypeItemBean>>() {
            @Override
            public void onChanged(List<TypeItemBean> typeItemBeans) {
                getBinding().refreshAll.setRefreshing(false);
                List<TypeItemBean> filtered = typeItemBeans;
                // When categoryShow is "1", only private types remain; the width filter then runs
                // on what is left, so an item must pass both filters.
                String categoryShow = SettingsStore.getInstance().getString("categoryShow", "");
                if ("1".equals(categoryShow)) {
                    filtered = filterPrivateTypes(typeItemBeans);
                }
                List<TypeItemBean> maxWidthFiltered = filterByMinWidth(filtered);
                getBinding().setTypeItems(maxWidthFiltered);
            }
        });

        // A null device info still marks the load as done, so the pending dialogs are not held
        // back, and the category list is reposted from the database in both cases.
        deviceInfoLiveData = new MutableLiveData<>();
        deviceInfoLiveData.observe(this, new Observer<DeviceInfoBean>() {
            @Override
            public void onChanged(DeviceInfoBean deviceInfoBean) {
                if (deviceInfoBean != null) {
                    refreshCutInfo();
                    applyThemeIfChanged(deviceInfoBean);
                    MApp.getInstance().updateFloatView();
                    if (MApp.getInstance().isFloatVisible()) {
                        MApp.getInstance().showFloat();
                    } else {
                        MApp.getInstance().hideFloat();
                    }
                }
                deviceInfoLoaded = true;
                showPendingDialogs();
                classifyViewModel.postClassifyDbAll();
            }
        });

        // A non-null update stores the info and shows the update tip; a null result goes straight
        // to the ad dialog, and showPendingDialogs relies on this path after it starts the update
        // check.
        appUpdateLiveData = new MutableLiveData<>();
        appUpdateLiveData.observe(this, new Observer<AppUpdateBean>() {
            @Override
            public void onChanged(AppUpdateBean bean) {
                if (bean != null) {
                    appUpdateLoaded = true;
                    appUpdateBean = bean;
                    showUpdateTip();
                } else {
                    showAdDialog();
                }
            }
        });

        // Null ads or notices are skipped, but adsLoaded is set either way so that
        // showPendingDialogs can still proceed.
        adsLiveData = new MutableLiveData<>();
        adsLiveData.observe(this, new Observer<List<AdBean>>() {
            @Override
            public void onChanged(List<AdBean> adBeans) {
                if (adBeans != null) {
                    handleAds(adBeans);
                }
                adsLoaded = true;
                showPendingDialogs();
            }
        });

        noticesLiveData = new MutableLiveData<>();
        noticesLiveData.observe(this, new Observer<List<NoticesBean>>() {
            @Override
            public void onChanged(List<NoticesBean> pushBeans) {
                if (pushBeans != null) {
                    showNotices(pushBeans);
                }
            }
        });
    }

    /**
     * 配置分类列表 RecyclerView。<br/>
     * 支持线性布局和两列网格布局；<br/>
     * 历史记录列表（横向）。
     */
    public final void setupTypeList() {
        // A missing theme or any rvType other than 1 gives the vertical list with a divider;
        // rvType 1 gives a two-column grid with its own adapter and no divider.
        if (MApp.appTheme == null || MApp.appTheme.getRvType() != 1) {
            getBinding().partRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            LinearDividerItemDecoration divider = new LinearDividerItemDecoration(this, LinearLayoutManager.VERTICAL);
            divider.setDivider(0, 3);
            getBinding().partRecycler.addItemDecoration(divider);
            getBinding().partRecycler.setAdapter(new MainTypeAdapter(this));
        } else {
            getBinding().partRecycler.setLayoutManager(new GridLayoutManager(this, 2));
            getBinding().partRecycler.setAdapter(new MainTypeGridAdapter(this));
        }
        // 增加缓存并启用绘制缓存
        getBinding().partRecycler.setItemViewCacheSize(20);
        getBinding().partRecycler.setDrawingCacheEnabled(true);
        getBinding().partRecycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // History / Favorite list
        getBinding().typeRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        getBinding().typeRecycler.setAdapter(new CutHistoryAdapter());
    }

    /**
     * 配置下拉刷新。<br/>
     * 节流 30s。
     */
    public final void setupRefresh() {
        getBinding().refreshAll.setColorSchemeResources(R.color.theme, R.color.red,R.color.greed);
        getBinding().refreshAll.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // ThrottleUtils decides whether the 30 interval has passed; if it has, the spinner
                // keeps turning until the category observer clears it, and otherwise it stops at
                // once.
                if (ThrottleUtils.isIntervalElapsed(30L)) {
                    fetchData();
                } else {
                    getBinding().refreshAll.setRefreshing(false);
                }
            }
        });
    }

    /**
     * 点击分类项目，进入品牌选择页面。<br/>
     * 根据当前语言构建参数。
     */
    public void onTypeClicked(int position) {
        // The position is offset by one, so position 1 maps to item 0; position 0, a missing list
        // and positions past the end do nothing. Example: with 5 items, positions 1 to 5 open
        // brands and 6 is ignored.
        int index = position - 1;
        List<TypeItemBean> items = getBinding().getTypeItems();
        if (index < 0 || items == null || index >= items.size()) {
            return;
        }
        String lang = LanguageUtils.getLanguage();
        TypeItemBean typeBean = items.get(index);
        // The name for the current language goes to ClassifyBrandActivity together with the type
        // id.
        String url = LanguageUtils.getTypeItemName(lang, typeBean);
        ClassifyBrandActivity.start(MainActivity.this, url, typeBean.getId());
    }

    /**
     * 初始化高德地图定位服务。<br/>
     * 配置 + 启动定位。
     */
    public final void initLocationFlow() {
        // startLocation depends on initLocationClient having built the client; if that failed, the
        // start call throws inside startLocation's try and no location is requested.
        initLocationClient();
        startLocation();
    }

    /**
     * 根据设置启动语音助手。
     */
    public final void startSpeechIfNeeded() {
        // Speech starts only when IS_speech is true and IS_NET_SPEECH is non-zero.
        boolean isSpeech = SettingsStore.getInstance().getBoolean("IS_speech", false);
        int netType = SettingsStore.getInstance().getInt("IS_NET_SPEECH", 0);
        if (isSpeech && netType != 0) {
            // On Android O and later, a missing overlay permission opens the system settings
            // screen with request code 5004 and returns; onActivityResult then starts the helper
            // for that code.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (!Settings.canDrawOverlays(context)) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, 5004);
                    return;
                }
            }
            // Any exception from starting the helper is printed and ignored, so startup carries
            // on.
            try {
                SpeechHelper.getInstance().start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("requestCode:" + requestCode);
        LogUtils.e("resultCode:" + resultCode);
        // Only request code 5004 is acted on, and the helper is started whatever resultCode comes
        // back; both codes are logged at error level.
        if (requestCode == 5004) {
            try {
                SpeechHelper.getInstance().start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 蓝牙 EventBus 事件处理。<br/>
     * 设备连接/断开/开关状态 → 刷新连接图标；<br/>
     * 语音识别开关。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBluetoothEvent(MessageEvent event) {
        // Event names decide the scan button icon: a bonded or ACL-connected device shows the
        // connected icon, while a disconnection or either adapter state change shows the disabled
        // icon.
        switch (event.getEvent()) {
            case "BOND_BONDED":
            case "ACTION_ACL_CONNECTED":
                BluetoothDevice connectedDevice = (BluetoothDevice) event.getData();
                getBinding().ibScan.setImageResource(R.drawable.ic_bluetooth_connected_24);
                break;
            case "SPEECH_RECOGNIZE":
                // SPEECH_RECOGNIZE carries a boolean; true goes through startSpeechIfNeeded, so
                // the stored settings and the overlay permission still decide whether speech
                // starts.
                boolean speechResult = (boolean) event.getData();
                if (speechResult) {
                    startSpeechIfNeeded();
                } else {
                    SpeechHelper.getInstance().stop();
                }
                break;
            case "ACTION_ACL_DISCONNECTED":
            case "STATE_OFF":
            case "STATE_ON":
                getBinding().ibScan.setImageResource(R.drawable.ic_bluetooth_disabled_24);
                break;
            default:
                break;
        }
    }

    /**
     * 从数据库重新加载分类列表。<br/>
     * 当分类数据库更新时触发刷新。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        // Other string events are ignored; classifyDBData asks the view model to reload the list
        // for this activity's className.
        if (event.equals("classifyDBData")) {
            classifyViewModel.fetchClassifyList(className);
        }
    }

    /**
     * 返回键双击退出应用。
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The first press ever, or any press more than 2000 ms after the recorded one, only
            // records the new time and is consumed; a second press within 2000 ms stops the
            // session helper, disconnects Bluetooth and exits. Example: presses at 10000 and 11500
            // are 1500 apart, so the app exits; presses at 10000 and 12500 just start a new
            // window.
            long now = System.currentTimeMillis();
            if (now - lastBackPressTime > 2000) {
                lastBackPressTime = now;
                return true;
            }
            MApp.sessionHelper.stop();
            BluetoothController.getInstance().disconnect();
            AppUtils.exitApp();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 触摸分类列表时关闭底部面板。
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (panelOpen) {
            panelOpen = false;
            slideOutBanner();
        }
        return false;
    }

    @Override
    public void onResume() {
        // debugFlag and readyFlag are one-shot requests from MApp: each is cleared before its
        // refresh runs, so it acts on the next resume only, and readyFlag is still cleared when
        // the view model does not exist yet.
        if (MApp.debugFlag) {
            MApp.debugFlag = false;
            refreshCutInfo();
        }
        if (MApp.readyFlag) {
            MApp.readyFlag = false;
            if (classifyViewModel != null) {
                classifyViewModel.postClassifyDbAll();
            }
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        // Closing the panel here means it is always shut when the screen is left.
        if (panelOpen) {
            panelOpen = false;
            slideOutBanner();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Device manager and speech are released first; then each still-referenced dialog is
        // dismissed, the timer is disposed, and the location client is stopped before it is
        // destroyed, with stopLocation catching the error if the client was never built.
        DeviceManager.getInstance().release();
        SpeechHelper.getInstance().stop();
        if (classifyViewModel != null) {
            classifyViewModel.onCleared();
        }
        if (qrCodeDialogRef != null && qrCodeDialogRef.get() != null) {
            qrCodeDialogRef.get().dismiss();
        }
        if (updateTipDialogRef != null && updateTipDialogRef.get() != null) {
            updateTipDialogRef.get().dismiss();
        }
        if (forcedUpdateDialogRef != null && forcedUpdateDialogRef.get() != null) {
            forcedUpdateDialogRef.get().dismiss();
        }
        hideAdDialog();
        if (noticeDialogRef != null && noticeDialogRef.get() != null) {
            noticeDialogRef.get().dismiss();
        }
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        stopLocation();
        destroyLocationClient();
        super.onDestroy();
    }

    /**
     * 刷新剩余切割次数/到期日期。<br/>
     * 读取设备余额和离线订单数量。
     */
    public void refreshCutInfo() {
        // cutType defaults to 1; for 0 the bottom title shows cutEndTime as a yyyy-MM-dd date, so
        // an unset end time of 0 shows the epoch day in the device time zone.
        cutType = SettingsStore.getInstance().getInt("cutType", 1);
        if (cutType == 0) {
            long endTime = SettingsStore.getInstance().getLong("cutEndTime", 0L);
            getBinding().tvBottomTitle.setText(TimeUtils.millis2String(endTime, "yyyy-MM-dd"));
        }
        // sharedDataViewModel and sharedDataBean are inherited fields; when no shared value exists
        // yet, a blank one with zero counts is posted and bound so the layout has data to show.
        sharedDataBean = sharedDataViewModel.getSharedData().getSharedValue();
        if (sharedDataBean == null) {
            LogUtils.e("sharedDataBean is null:" + cutType);
            sharedDataBean = new SharedDataBean("", 0L, 0L, cutType);
            sharedDataViewModel.getSharedData().postSharedData(sharedDataBean);
            getBinding().setSharedDataViewModel(sharedDataViewModel);
        }
        String devNo = SettingsStore.getInstance().getString("DEVNO", "");
        sharedDataBean.setDevNo(devNo);
        sharedDataBean.setCutType(cutType);
        // Only monthlyShow equal to "1" turns the tip on, and only cutCountShow equal to "0" turns
        // the ad flag off, so unset values leave the tip hidden and the ad flag shown.
        String showNotices = SettingsStore.getInstance().getString("monthlyShow", "");
        if ("1".equals(showNotices)) {
            getBinding().setTipVisible(true);
        } else {
            getBinding().setTipVisible(false);
        }
        String cutCountShow = SettingsStore.getInstance().getString("cutCountShow", "");
        if ("0".equals(cutCountShow)) {
            getBinding().setAdVisible(false);
        } else {
            getBinding().setAdVisible(true);
        }
        try {
            String useQtyStr = SettingsStore.getInstance().getString("USEQTY", "");
            String balaQtyStr = SettingsStore.getInstance().getString("BALAQTY", "");
            // If either count is unset, the method returns before the counts and the low-balance
            // line are touched, and both keep their previous state.
            if (TextUtils.isEmpty(useQtyStr) || TextUtils.isEmpty(balaQtyStr)) {
                return;
            }
            // The stored counts go through TextFormatter.decode; if decoding throws, the raw
            // strings are parsed instead, and a parse failure is caught by the outer try.
            try {
                useQtyStr = TextFormatter.decode(useQtyStr);
                balaQtyStr = TextFormatter.decode(balaQtyStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
            long useQty = Long.valueOf(useQtyStr);
            long balaQty = Long.valueOf(balaQtyStr);
            // Each record in AppendDao counts as one more used and one less remaining: used 5 and
            // balance 12 with 3 records give used 8 and balance 9.
            List<AppendBean> orders = AppendDao.loadAll();
            if (orders != null && orders.size() > 0) {
                useQty += orders.size();
                balaQty -= orders.size();
            }
            sharedDataBean.setUseqty(useQty);
            sharedDataBean.setBalaqty(balaQty);
            // In count mode a balance under 10 shows the low-balance line: 0 or below shows
            // u_main_recharge_tip2, and 1 to 9 shows u_main_recharge_tip unless cutBeforeCheck is
            // "1". Example: balance 9 with cutBeforeCheck unset shows the warning, and balance 10
            // hides the line.
            if (cutType == 1) {
                if (balaQty < 10) {
                    getBinding().tvCutEndTime.setVisibility(View.VISIBLE);
                    if (balaQty <= 0) {
                        getBinding().tvCutEndTime.setText(R.string.u_main_recharge_tip2);
                    } else {
                        getBinding().tvCutEndTime.setText(R.string.u_main_recharge_tip);
                        int visibility = "1".equals(SettingsUtils.getSetting("cutBeforeCheck")) ? View.GONE : View.VISIBLE;
                        getBinding().tvCutEndTime.setVisibility(visibility);
                    }
                } else {
                    getBinding().tvCutEndTime.setVisibility(View.GONE);
                }
            } else {
                getBinding().tvCutEndTime.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理广告列表：T 类型为弹窗广告，L 类型为轮播广告。
     */
    public final void handleAds(List<AdBean> ads) {
        AdBean listAd = null;
        // One pass picks the first T ad and the first L ad; adBean keeps a T ad from an earlier
        // call, and because the checks are if/else, an ad is only tested as L when it was not
        // taken as T.
        for (int i = 0; i < ads.size(); i++) {
            AdBean ad = ads.get(i);
            if (adBean == null && ad.getType().equals("T")) {
                adBean = ad;
            } else if (listAd == null && ad.getType().equals("L")) {
                listAd = ad;
            }
        }
        // The L ad's image list drives the banner with a three-second loop; without an L ad, the
        // whole ad area is hidden.
        if (listAd != null) {
            getBinding().clAd.setVisibility(View.VISIBLE);
            getBinding().bannerAd.addBannerLifecycleObserver(this);
            getBinding().bannerAd.setLoopTime(3000);
            getBinding().bannerAd.setIndicator(new CircleIndicator(this));
            getBinding().bannerAd.setAdapter(new AdBannerAdapter(this, listAd.getImages(), listAd));
        } else {
            getBinding().clAd.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the panel list from the CutFavorite JSON: the stored part numbers are looked up in
     * the database, each found part takes the sort value of its matching entry, and the parts are
     * ordered by that value, highest first. The list stays hidden when nothing is stored or the
     * query returns null.
     */
    public final void loadFavoriteList() {
        getBinding().typeRecycler.setVisibility(View.GONE);
        String favoriteJson = SettingsStore.getInstance().getString("CutFavorite", "");
        List<String> partNos = new ArrayList<>();
        if (!TextUtils.isEmpty(favoriteJson)) {
            Gson gson = new Gson();
            List<PartHistoryBean> histories = gson.fromJson(favoriteJson, new TypeToken<List<PartHistoryBean>>() {
            }.getType());
            for (int i = 0; i < histories.size(); i++) {
                partNos.add(histories.get(i).getPartno());
            }
            List<PartListBean> parts = DbHelper.queryByPartNos(partNos);
            if (parts == null) {
                return;
            }
            for (int i = 0; i < parts.size(); i++) {
                PartListBean part = parts.get(i);
                for (int j = 0; j < histories.size(); j++) {
                    PartHistoryBean history = histories.get(j);
                    if (part.getPartno().equals(history.getPartno())) {
                        part.setSort(history.getSort());
                    }
                }
            }
            // Descending order: sort values 3, 7 and 5 come out as 7, 5, 3.
            Collections.sort(parts, new Comparator<PartListBean>() {
                @Override
                public int compare(PartListBean o1, PartListBean o2) {
                    return Integer.compare(o2.getSort(), o1.getSort());
                }
            });
            getBinding().setPartList(parts);
            getBinding().typeRecycler.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same flow as loadFavoriteList but over CutHistory, except that the entries are sorted by
     * sort value and cut to the top 20 before the lookup, so only the 20 highest sort values can
     * appear.
     */
    public final void loadHistoryList() {
        getBinding().typeRecycler.setVisibility(View.GONE);
        String historyJson = SettingsStore.getInstance().getString("CutHistory", "");
        List<String> partNos = new ArrayList<>();
        if (!TextUtils.isEmpty(historyJson)) {
            Gson gson = new Gson();
            List<PartHistoryBean> histories = gson.fromJson(historyJson, new TypeToken<List<PartHistoryBean>>() {
            }.getType());
            Collections.sort(histories, new Comparator<PartHistoryBean>() {
                @Override
                public int compare(PartHistoryBean o1, PartHistoryBean o2) {
                    return Integer.compare(o2.getSort(), o1.getSort());
                }
            });
            // subList keeps the first 20 after sorting; for example, 25 entries lose their five
            // lowest.
            if (histories.size() > 20) {
                histories = histories.subList(0, 20);
            }
            for (int i = 0; i < histories.size(); i++) {
                partNos.add(histories.get(i).getPartno());
            }
            List<PartListBean> parts = DbHelper.queryByPartNos(partNos);
            if (parts == null) {
                return;
            }
            for (int i = 0; i < parts.size(); i++) {
                PartListBean part = parts.get(i);
                for (int j = 0; j < histories.size(); j++) {
                    PartHistoryBean history = histories.get(j);
                    if (part.getPartno().equals(history.getPartno())) {
                        part.setSort(history.getSort());
                    }
                }
            }
            Collections.sort(parts, new Comparator<PartListBean>() {
                @Override
                public int compare(PartListBean o1, PartListBean o2) {
                    return Integer.compare(o2.getSort(), o1.getSort());
                }
            });
            getBinding().setPartList(parts);
            getBinding().typeRecycler.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 查看收藏列表（带滑动动画）。
     */
    public void switchToFavorite() {
        // historyMode is set before the slide so the animations hide and restore the right button;
        // every tap flips panelOpen, so tapping either button while the panel is open closes it.
        historyMode = false;
        panelOpen = !panelOpen;
        if (panelOpen) {
            slideInBanner();
        } else {
            slideOutBanner();
        }
        // The other toggle button is hidden at once and the header text changes before the list
        // reloads; when the panel slides out, the end callback of slideOutBanner shows both
        // buttons again.
        getBinding().tvHistoryButton.setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_history_show)).setText(R.string.u_main_favorite);
        loadFavoriteList();
    }

    /**
     * 查看最近历史列表（带滑动动画）。
     */
    public void switchToHistory() {
        historyMode = true;
        panelOpen = !panelOpen;
        if (panelOpen) {
            slideInBanner();
        } else {
            slideOutBanner();
        }
        getBinding().tvHistory.setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_history_show)).setText(R.string.u_main_history);
        loadHistoryList();
    }

    /**
     * 底部面板显示动画（上滑）。
     */
    public final void slideInBanner() {
        // The panel is made visible first so the animation has something to draw; it then moves up
        // from one full height of its own below its place into its place over one second.
        getBinding().llHistory.setVisibility(View.VISIBLE);
        if (historyMode) {
            getBinding().tvHistoryButton.setVisibility(View.GONE);
        } else {
            getBinding().tvHistory.setVisibility(View.GONE);
        }
        TranslateAnimation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        anim.setDuration(1000);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Only the current mode's toggle button reappears, and only once the panel has
                // arrived.
                if (historyMode) {
                    getBinding().tvHistoryButton.setVisibility(View.VISIBLE);
                } else {
                    getBinding().tvHistory.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // setAnimation schedules the animation for the panel's next draw instead of starting it
        // directly.
        getBinding().llHistory.setAnimation(anim);
    }

    /**
     * 底部面板隐藏动画（下滑）。
     */
    public final void slideOutBanner() {
        // Reverse of slideInBanner: the panel slides down by its own height, and only when the
        // animation ends are both buttons shown and the panel set to GONE.
        if (historyMode) {
            getBinding().tvHistoryButton.setVisibility(View.GONE);
        } else {
            getBinding().tvHistory.setVisibility(View.GONE);
        }
        TranslateAnimation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        anim.setDuration(1000);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                getBinding().tvHistoryButton.setVisibility(View.VISIBLE);
                getBinding().tvHistory.setVisibility(View.VISIBLE);
                getBinding().llHistory.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        getBinding().llHistory.setAnimation(anim);
    }

    public void fetchData() {
        // Online, device info, ads and notices are requested into their LiveData and the offline
        // data file is fetched if needed; the device info observer then reposts categories from
        // the database. Offline, the categories are reposted from the database directly.
        if (NetworkUtils.isConnected()) {
            FileDownloader.fetchDeviceInfo(deviceInfoLiveData);
            FileDownloader.fetchAds(adsLiveData);
            FileDownloader.fetchNotices(noticesLiveData);
            downloadDataTxtIfNeeded();
        } else {
            // 无网：直接使用本地数据库
            classifyViewModel.postClassifyDbAll();
        }
    }

    /**
     * 初始化高德定位客户端。
     */
    public final void initLocationClient() {
        // The privacy flags are set before the client is constructed; any exception leaves
        // locationClient null, and startLocation and stopLocation then catch the resulting error.
        try {
            AMapLocationClient.updatePrivacyShow(this, true, true);
            AMapLocationClient.updatePrivacyAgree(this, true);
            locationClient = new AMapLocationClient(getApplicationContext());
            locationOption = createLocationOption();
            locationClient.setLocationOption(locationOption);
            locationClient.setLocationListener(locationListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a multi-line report for the debug log only; reportLocation runs for every non-null
     * result, including failed ones, while a null result is only logged.
     */
    private final AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {
                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功，其他的为定位失败
                if (location.getErrorCode() == 0) {
                    sb.append("定位成功" + "\n");
                    sb.append("定位类型: " + location.getLocationType() + "\n");
                    sb.append("经    度    : " + location.getLongitude() + "\n");
                    sb.append("纬    度    : " + location.getLatitude() + "\n");
                    sb.append("精    度    : " + location.getAccuracy() + "米" + "\n");
                    sb.append("提供者    : " + location.getProvider() + "\n");
                    sb.append("速    度    : " + location.getSpeed() + "米/秒" + "\n");
                    sb.append("角    度    : " + location.getBearing() + "\n");
                    // 获取当前提供定位服务的卫星个数
                    sb.append("星    数    : " + location.getSatellites() + "\n");
                    sb.append("国    家    : " + location.getCountry() + "\n");
                    sb.append("省            : " + location.getProvince() + "\n");
                    sb.append("市            : " + location.getCity() + "\n");
                    sb.append("城市编码 : " + location.getCityCode() + "\n");
                    sb.append("区            : " + location.getDistrict() + "\n");
                    sb.append("区域 码   : " + location.getAdCode() + "\n");
                    sb.append("地    址    : " + location.getAddress() + "\n");
                    sb.append("兴趣点    : " + location.getPoiName() + "\n");
                    //定位完成的时间
                    sb.append("定位时间: " + location.getTime() + "\n");
                } else {
                    //定位失败
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + location.getErrorCode() + "\n");
                    sb.append("错误信息:" + location.getErrorInfo() + "\n");
                    sb.append("错误描述:" + location.getLocationDetail() + "\n");
                }

                LogUtils.d("定位信息如下：" + "\n" +
                        sb.append("***定位质量报告***").append("\n")
                                .append("* WIFI开关：")
                                .append(location.getLocationQualityReport().isWifiAble() ? "开启" : "关闭").append("\n")
                                .append("* GPS状态：")
                                .append(location.getLocationQualityReport().getGPSStatus()).append("\n")
                                .append("* GPS星数：")
                                .append(location.getLocationQualityReport().getGPSSatellites()).append("\n")
                                .append("* 网络类型：" + location.getLocationQualityReport().getNetworkType()).append("\n")
                                .append("* 网络耗时：" + location.getLocationQualityReport().getNetUseTime()).append("\n")
                                .append("****************").append("\n")
                                .append("回调时间: " + System.currentTimeMillis() + "\n")
                                .toString());


                reportLocation(location);
            } else {
                LogUtils.e("定位失败，loc is null");
            }
        }
    };

    /**
     * Reapplies the options before starting; with a null client the call throws and the exception
     * is only printed.
     */
    public final void startLocation() {
        try {
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void stopLocation() {
        try {
            locationClient.stopLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both fields are set to null after the client is destroyed, so a second call does nothing.
     */
    public final void destroyLocationClient() {
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    public final void downloadDataTxtIfNeeded() {
        // A non-empty data_time setting means the offline data is treated as present and nothing
        // is downloaded; otherwise the download runs on a new plain thread, away from the main
        // thread.
        boolean downloaded = !TextUtils.isEmpty(SettingsStore.getInstance().getString("data_time", ""));
        if (downloaded) return;
        new Thread(() -> downloadDataTxt()).start();
    }

    private void downloadDataTxt() {
        // The current time in milliseconds is appended as a query string so each request uses a
        // distinct URL.
        String offlineDataUrl = "http://files.example/dl/cutter/offLine/txt/allTxt.txt" + "?" + System.currentTimeMillis();
        String dataCachePath = AppPaths.rootDir;
        FileDownloader.download(offlineDataUrl, dataCachePath, "dataTxt.txt");
        String content = FileIOUtils.readFile2String(dataCachePath + "dataTxt.txt");

        // An empty or missing file and JSON that fails to parse both end quietly; only a parsed
        // result reaches the UI thread, where the progress dialog is shown.
        if (TextUtils.isEmpty(content)) return;

        OffDataTxtBean beans;
        try {
            beans = GsonUtils.fromJson(content, new TypeToken<OffDataTxtBean>() {
            }.getType());
        } catch (RuntimeException e) {
            return;
        }

        if (null != beans) {
            runOnUiThread(() -> showDataTxtProgress(beans));
        }
    }

    private void showDataTxtProgress(OffDataTxtBean beans) {
        //显示下载进度弹窗  同时只能有一个
        DataTxtDownloadProgressDialog dialog = dataTxtDialogRef != null ? dataTxtDialogRef.get() : null;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            dialog = new DataTxtDownloadProgressDialog();
            dataTxtDialogRef = new WeakReference<>(dialog);
        }
        // The same instance is refilled with the new data and shown under the dataTxtDownload tag.
        dialog.setData(beans);
        dialog.show(getSupportFragmentManager(), "dataTxtDownload");
    }

    public final void applyThemeIfChanged(DeviceInfoBean deviceInfoBean) {
        // A themeId of "0" clears any custom theme; otherwise a theme URL triggers an install only
        // when themeId/themeVersion differs from the stored theme_version. Example: stored "7/2"
        // and new "7/3" download, while stored "7/3" does nothing. Both jobs run on AsyncTask's
        // default serial executor, off the main thread.
        if ("0".equals(deviceInfoBean.themeId)) {
            AsyncTask.execute(() -> clearThemeCache());
        } else if (!TextUtils.isEmpty(deviceInfoBean.getThemeUrl())) {
            String currentThemeVersion = SettingsStore.getInstance().getString("theme_version", "");
            String newThemeVersion = deviceInfoBean.themeId + "/" + deviceInfoBean.themeVersion;
            if (!currentThemeVersion.equals(newThemeVersion)) {
                AsyncTask.execute(() -> applyTheme(deviceInfoBean, newThemeVersion));
            }
        }
    }

    private void applyTheme(DeviceInfoBean deviceInfoBean, String newThemeVersion) {
        // Downloads theme.zip into the theme directory, checks every entry path, and only then
        // extracts into the same directory; a failed download or an entry outside the directory
        // shows the failure toast and nothing is extracted.
        String cacheDir = AppPaths.themeDir;
        FileUtils.createOrExistsDir(cacheDir);
        boolean downloaded = FileDownloader.download(deviceInfoBean.getThemeUrl(), cacheDir, "theme.zip");
        if (downloaded && entriesStayInside(cacheDir + "theme.zip", cacheDir)) {
            ZipExtractor.unzip(cacheDir, cacheDir + "theme.zip", new ZipExtractor.ExtractListener() {
                @Override
                public void onTotal(int total) {
                    LogUtils.v("开始解压 " + total);
                }

                @Override
                public void onEntry(String path, int finished, int total) {
                    LogUtils.i("解压文件 " + path);
                }

                @Override
                public void onError() {
                    LogUtils.v("解压错误 " + TimeUtils.getNowString());
                    ToastUtils.showLong(getResources().getString(R.string.log_theme_set_fail));
                }

                @Override
                public void complete() {
                    LogUtils.v("解压完成 " + TimeUtils.getNowString());
                    ToastUtils.showLong(getResources().getString(R.string.log_theme_set_succ));
                    // theme_version is stored only after extraction completes, so an install that
                    // did not finish is tried again on the next device info; the app is then
                    // relaunched.
                    SettingsStore.getInstance().putString("theme_version", newThemeVersion);
                    AppUtils.relaunchApp(true);
                }
            });
        } else {
            ToastUtils.showLong(getResources().getString(R.string.log_theme_set_fail));
        }
    }

    /**
     * Resolves each entry name against baseDir and compares canonical paths, so ".." segments and
     * symbolic links are resolved before the check. A separator is appended to both sides: an
     * entry resolving to the base itself passes, while with base /t/theme an entry resolving to
     * /t/theme2/a fails because /t/theme2/a/ does not start with /t/theme/. Any IOException,
     * including an unreadable zip, returns false.
     */
    private static boolean entriesStayInside(String zipPath, String baseDir) {
        try (ZipFile zip = new ZipFile(zipPath)) {
            String base = new File(baseDir).getCanonicalPath() + File.separator;
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                String target = new File(baseDir, entries.nextElement().getName()).getCanonicalPath();
                if (!(target + File.separator).startsWith(base)) {
                    return false;
                }
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 清除所有主题缓存，恢复默认主题
     */
    public static void clearThemeCache() {
        // With theme_version cleared, any later non-zero theme differs from the stored value and
        // is downloaded again.
        FileUtils.delete(AppPaths.themeDir);
        SettingsStore.getInstance().putString("theme_version", "");
    }

    /**
     * Called by both the ads and device info observers, and acts only once both have reported. For
     * stored regions "1", "2" and "3" it first requests update info into appUpdateLiveData unless
     * some has arrived, and that observer shows the update tip or, on null, the ad dialog; every
     * other region goes straight to the ad dialog.
     */
    public final void showPendingDialogs() {
        if (adsLoaded && deviceInfoLoaded) {
            String region = MApp.storedRegion;
            boolean isRestrictedRegion = "1".equals(region) || "2".equals(region) || "3".equals(region);
            if (isRestrictedRegion) {
                if (!appUpdateLoaded) {
                    FileDownloader.startForcedUpdate(className, appUpdateLiveData);
                } else {
                    showAdDialog();
                }
            } else {
                showAdDialog();
            }
        }
    }

    public final void showAdDialog() {
        // Nothing happens without a T ad or after the ad has been shown, and the call also returns
        // while the update tip dialog is visible, so the update tip comes first.
        if (adBean == null || adShown) return;

        boolean updateDialogVisible = updateTipDialogRef != null && updateTipDialogRef.get() != null && updateTipDialogRef.get().isVisible();
        if (updateDialogVisible) return;

        AdDialog adDialog = adDialogRef != null ? adDialogRef.get() : null;
        if (adDialog != null) {
            adDialog.dismiss();
        } else {
            adDialog = new AdDialog();
            adDialogRef = new WeakReference<>(adDialog);
            // The click listener is attached only when the dialog is created, and a reused dialog
            // keeps it; a click with an empty or zero routerType leaves the dialog open and does
            // nothing.
            adDialog.setListener(new AdDialog.OnAdClickListener() {
                @Override
                public void onAdClick(AdBean bean) {
                    if (!TextUtils.isEmpty(bean.getRouterType()) && Integer.parseInt(bean.getRouterType()) != 0) {
                        hideAdDialog();
                        AdClickHandler.getInstance().handle(MainActivity.this, bean);
                    }
                }
            });
        }
        adDialog.setAd(adBean);
        adDialog.show(getSupportFragmentManager(), "ad");
        // adShown is set after the dialog is shown, so later calls from the observers never show
        // the ad again in this activity.
        adShown = true;
    }

    public final void showUpdateTip() {
        // In region "1", an update already marked for this app and bin version skips the tip and
        // goes to the ad dialog instead.
        String region = MApp.storedRegion;
        boolean shouldForceUpdate = "1".equals(region)
                && UpdateMarkUtils.isUpdateMarked(appUpdateBean.getAppVersion() + appUpdateBean.getBinVersion());

        if (shouldForceUpdate) {
            showAdDialog();
            return;
        }

        // The tip appears only when the installed version code is lower than the server's
        // appVersion, such as 41 against 42; an equal or higher code returns with neither dialog.
        boolean needUpdate = AppUtils.getAppVersionCode() < appUpdateBean.getAppVersion();
        if (!needUpdate) return;

        UpdateTipDialog updateTipDialog = updateTipDialogRef != null ? updateTipDialogRef.get() : null;
        if (updateTipDialog != null) {
            updateTipDialog.dismiss();
        } else {
            updateTipDialog = new UpdateTipDialog();
            updateTipDialogRef = new WeakReference<>(updateTipDialog);
            // Confirming opens the forced update dialog with the same update info, reusing a live
            // instance if one is still referenced.
            updateTipDialog.setListener(new UpdateTipDialog.OnUpdateTipListener() {
                @Override
                public void onConfirm() {
                    ForcedUpdateDialog forcedUpdateDialog = forcedUpdateDialogRef != null ? forcedUpdateDialogRef.get() : null;
                    if (forcedUpdateDialog != null) {
                        forcedUpdateDialog.dismiss();
                    } else {
                        forcedUpdateDialog = new ForcedUpdateDialog();
                        forcedUpdateDialogRef = new WeakReference<>(forcedUpdateDialog);
                    }
                    forcedUpdateDialog.setAppUpdateBean(appUpdateBean);
                    forcedUpdateDialog.show(getSupportFragmentManager(), "forcedUpdate");
                }
            });
        }
        updateTipDialog.setUpdateBean(appUpdateBean);
        updateTipDialog.show(getSupportFragmentManager(), "updateTip");
    }

    public final void startTimerTask() {
        // Observable.interval first fires after 60 seconds and then every 60 seconds, on RxJava's
        // computation scheduler rather than the main thread.
        timerDisposable = Observable.interval(60L, 60L, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws JSONException {
                // In time mode each tick adds 60000 ms to cutCurrentTime, even when the device is
                // offline.
                if (cutType == 0) {
                    long cutTime = SettingsStore.getInstance().getLong("cutCurrentTime", 0L);
                    cutTime += 60 * 1000;
                    SettingsStore.getInstance().putLong("cutCurrentTime", cutTime);
                }
                // Online, only the first record from AppendDao is uploaded on each tick, so a
                // backlog of n records takes at least n minutes to send. Its JSON needs remark and
                // uuid, plus either partno or productId; a missing required key throws
                // JSONException, which is printed, and that record is not sent on this tick.
                if (!NetworkUtils.isConnected()) return;
                List<AppendBean> appendBeans = AppendDao.loadAll();
                if (appendBeans != null && appendBeans.size() > 0) {
                    AppendBean appendBean = appendBeans.get(0);
                    String cut = appendBean.getJson();
                    try {
                        JSONObject jsCut = new JSONObject(cut);
                        String partNo = "";
                        String productId = "";
                        if (jsCut.has("partno")) {
                            partNo = jsCut.getString("partno");
                        } else {
                            productId = jsCut.getString("productId");
                        }
                        String remark = jsCut.getString("remark");
                        String uuid1 = jsCut.getString("uuid");
                        // packageType and feedBack are optional and default to empty strings.
                        String packageType = jsCut.has("packageType") ? jsCut.optString("packageType") : "";
                        String feedBack = jsCut.has("feedBack") ? jsCut.optString("feedBack") : "";
                        FileDownloader.uploadCut("off", productId, partNo, remark, uuid1, packageType, feedBack, null, appendBean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public final void hideAdDialog() {
        // Errors from dismissing are caught and printed, so onDestroy and the ad click can call
        // this without failing.
        try {
            if (adDialogRef != null && adDialogRef.get() != null) {
                adDialogRef.get().dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showNotices(List<NoticesBean> pushBeans) {
        // An empty list hides the notice strip; otherwise a vertical banner rotating every three
        // seconds shows the notices with swiping turned off, and a tap opens the tapped notice in
        // a dialog.
        if (pushBeans.size() == 0) {
            getBinding().llTips.setVisibility(View.GONE);
            return;
        }
        getBinding().llTips.setVisibility(View.VISIBLE);
        getBinding().bannerNotices.addBannerLifecycleObserver(this);
        getBinding().bannerNotices.setLoopTime(3000);
        NoticesBannerAdapter adapter = new NoticesBannerAdapter(pushBeans);
        getBinding().bannerNotices
                .setAdapter(adapter)
                .setOrientation(Banner.VERTICAL)
                .setUserInputEnabled(false)
                .setOnBannerListener((data, position) -> showNoticeDialog(data, position));
    }

    private void showNoticeDialog(Object data, int position) {
        LogUtils.d("position：" + position);
        // The banner passes the notice as a plain object, so it is cast back to NoticesBean; one
        // dialog instance is reused across taps.
        NoticesBean bean = (NoticesBean) data;
        NoticeDialog noticeDialog = noticeDialogRef != null ? noticeDialogRef.get() : null;
        if (noticeDialog != null) {
            noticeDialog.dismiss();
        } else {
            noticeDialog = new NoticeDialog();
            noticeDialogRef = new WeakReference<>(noticeDialog);
        }
        noticeDialog.setNotice(bean);
        noticeDialog.show(getSupportFragmentManager(), "notice");
    }

    /**
     * Keeps only items whose minWidth parses to a value strictly below the stored MaxWidth, and an
     * empty minWidth drops the item. Example: MaxWidth 40 keeps "35" and drops "40" and ""; with
     * MaxWidth unset at 0, only negative widths pass. A non-numeric minWidth throws
     * NumberFormatException.
     */
    public final List<TypeItemBean> filterByMinWidth(List<TypeItemBean> typeItems) {
        List<TypeItemBean> filteredList = new ArrayList<>();
        int width = SettingsStore.getInstance().getInt("MaxWidth", 0);
        for (int i = 0; i < typeItems.size(); i++) {
            String minWidth = typeItems.get(i).getMinWidth();
            if (!TextUtils.isEmpty(minWidth)) {
                if (Integer.parseInt(minWidth) < width) {
                    filteredList.add(typeItems.get(i));
                }
            }
        }
        return filteredList;
    }

    /**
     * Returns a new list with only the items flagged private, in their original order; the input
     * list is left unchanged.
     */
    public final List<TypeItemBean> filterPrivateTypes(List<TypeItemBean> typeItems) {
        List<TypeItemBean> filteredList = new ArrayList<>();
        for (int i = 0; i < typeItems.size(); i++) {
            if (typeItems.get(i).isPrivate()) {
                filteredList.add(typeItems.get(i));
            }
        }
        return filteredList;
    }

    public final AMapLocationClientOption createLocationOption() {
        // Asks for a single, most recent location result in high-accuracy mode without preferring
        // GPS, with address lookup, a 30-second HTTP timeout, Wi-Fi scanning, no sensors, no
        // cached location and English geocoding. The protocol setter is static, so HTTP applies to
        // every client in the process.
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setGpsFirst(false);
        option.setHttpTimeOut(30000);
        option.setInterval(2000);
        option.setNeedAddress(true);
        option.setOnceLocation(true);
        option.setOnceLocationLatest(true);
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        option.setSensorEnable(false);
        option.setWifiScan(true);
        option.setLocationCacheEnable(false);
        option.setGeoLanguage(AMapLocationClientOption.GeoLanguage.EN);
        return option;
    }

    public final void reportLocation(AMapLocation aMapLocation) {
        // Sends the stored sessionId, the address parts and the coordinates as strings to
        // FileDownloader.uploadLocation; it also runs for failed results, whose fields are
        // whatever the location object holds.
        String sessionId = SettingsStore.getInstance().getString("sessionId", MApp.storedLanguage);
        String address = aMapLocation.getAddress();
        String city = aMapLocation.getCity();
        String cityCode = aMapLocation.getCityCode();
        String country = aMapLocation.getCountry();
        String province = aMapLocation.getProvince();
        String district = aMapLocation.getDistrict();
        String adCode = aMapLocation.getAdCode();
        String latitude = String.valueOf(aMapLocation.getLatitude());
        String longitude = String.valueOf(aMapLocation.getLongitude());
        LogUtils.d("上报的用户当前地理位置信息如下：");
        LogUtils.d("地址：" + address
                + "\n城市：" + city
                + "\n城市编码：" + cityCode
                + "\n国家：" + country
                + "\n省份：" + province
                + "\n区县镇：" + district
                + "\n区县镇编号：" + adCode
                + "\n纬度：" + latitude
                + "\n经度：" + longitude);
        FileDownloader.uploadLocation(sessionId, address, city, cityCode, country, province, district, adCode, latitude, longitude);
    }
}
