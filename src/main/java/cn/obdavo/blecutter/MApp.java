/*
 * Sets up process-wide services when the app starts, applies a stored or device-derived display
 * language, and builds a floating panel of up to three buttons whose layout and tap handling
 * depend on the settings "rechargeOrScan" and "appSetting". initFloatView measures the screen and
 * the panel, stores the vertical limit under "y_enable_value" and registers position and tap
 * callbacks. Those callbacks read that limit back and move floatState between -1, 0 and 1. A tap
 * on the panel is turned into an event name by resolveClickAction and posted on EventBus.
 * initFloatView must run before hideFloat, showFloat, updateFloatView or refreshButtonTexts,
 * because all of them use the views it inflates.
 */
package cn.obdavo.blecutter;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.nsd.NsdServiceInfo;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import org.greenrobot.eventbus.EventBus;

import cn.bertsir.zbar.QRActivity;
import cn.obdavo.blecutter.bluetooth.BluetoothStateBroadcastReceive;
import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.bean.TypeThreeBean;
import cn.obdavo.blecutter.data.bean.event.MessageEvent;
import cn.obdavo.blecutter.test.R;
import cn.obdavo.blecutter.ui.StartActivity;
import cn.obdavo.blecutter.ui.activity.InitActivity;
import cn.obdavo.blecutter.ui.activity.setting.DataUpdateActivity;
import cn.obdavo.blecutter.ui.activity.setting.EditMaterialSizeActivity;
import cn.obdavo.blecutter.ui.activity.setting.FactoryTestActivity;
import cn.obdavo.blecutter.ui.activity.setting.FeedbackActivity;
import cn.obdavo.blecutter.ui.activity.setting.MachineConfigActivity;
import cn.obdavo.blecutter.ui.activity.setting.RechargeActivity;
import cn.obdavo.blecutter.ui.activity.setting.RestartShutdownActivity;
import cn.obdavo.blecutter.ui.activity.setting.SettingActivity;
import cn.obdavo.blecutter.ui.activity.setting.StatisticsActivity;
import cn.obdavo.blecutter.ui.activity.setting.SystemInfoActivity;
import cn.obdavo.blecutter.ui.activity.setting.UserInfoActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.epson.isv.eprinterdriver.Ctrl.EPrintManager;
import com.hprt.cp4lib.CP4Helper;
import com.hprt.cp4lib.CP4Printer;
import com.iflytek.cloud.SpeechUtility;
import com.tencent.bugly.Bugly;

import util.AppStateMonitor;
import util.LocaleUtils;
import app.util.SettingsStore;
import app.util.ThemeUtils;
import app.util.SettingsUtils;

import app.bluetooth.BluetoothChatService;

import i0.e_2;
import i0.f_2;
import i0.g_2;
import i0.l_2;
import i0.q_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MApp extends Application {

    public static String storedRegion;
    public static String storedLanguage;
    /**
     * Margin in pixels used by computeRightReady: the right-side collapse triggers once the
     * panel's x is within 5 px of its rightmost position. The left-side check in the position
     * callback uses the same literal 5.
     */
    public final int touchSlop = 5;

    /**
     * floatState is -1 after hideToLeft, 1 after hideToRight, and 0 after a tap opens the panel or
     * a move leaves it away from both edges. handleTouch branches on these three values.
     */
    public final int noneState = -1;
    public final int scanState = 1;
    public final int rechargeState = 0;
    public int floatState = noneState;

    /**
     * Debounce window for taps on the panel. A tap less than 600 ms after the last accepted one is
     * ignored.
     */
    public final int hideDelayMillis = 600;

    /**
     * Holds the same key that initFloatView and updateFloatView write and the position callback
     * reads. Those sites spell the literal out rather than using this field.
     */
    public final String enableValueKey = "y_enable_value";

    /**
     * Root of the inflated floating panel. It stays null until initFloatView runs, so the hide,
     * show and update methods depend on that call having happened.
     */
    public LinearLayout floatView;

    /**
     * By the assignments in initFloatView, screenWidth holds the app screen height and
     * screenWidthPx holds the width. Vertical limits are computed from screenWidth.
     */
    public int screenWidth, screenWidthPx;
    /**
     * Stays true until initFloatView compares the measured width and height.
     */
    public boolean portraitFlag = true;

    /**
     * Measured width of the image_hide_left icon. It stays -1 until initFloatView measures it, so
     * computeLeftHide is only meaningful after that.
     */
    public int leftHideBase = -1;
    /**
     * Value that hideToLeft passes to the controller, computed as leftHideBase minus the panel
     * width.
     */
    public int leftHideValue;

    /**
     * Measured width of the image_hide_right icon, or -1 before initFloatView runs.
     */
    public int rightHideBase = -1;
    /**
     * Value that hideToRight passes to the controller: the screen width minus rightHideBase.
     */
    public int rightHideValue;

    /**
     * Time of the last accepted tap. It starts at 0, so the first tap always passes the 600 ms
     * check.
     */
    public long lastClickTime;
    /**
     * Set at the start of onCreate. getInstance returns null to anything that asks before then.
     */
    public static MApp instance;


    // ============================================================
    // 气泡悬浮窗口
    // ============================================================
    public TextView scanRechargeText, rechargeText, settings;
    /**
     * Row holding the settings button. updateButtonVisibility shows or hides this whole row rather
     * than the settings text alone.
     */
    public RelativeLayout tvSettings;
    /**
     * Divider views. updateLineVisibility shows one fewer divider than the number of visible
     * buttons.
     */
    public View tvLineOne;
    public View tvLineTwo;

    // ============================================================
    // Constructor & Lifecycle
    // ============================================================

    public MApp() {
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the stored language after every configuration change, so the locale chosen by
        // applyLocale is set again on the new configuration.
        applyLocale(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else so code run later in onCreate, or by other classes, can
        // reach the application through getInstance.
        instance = this;
        // What utilcodex's manifest provider does on a merged build: lets ActivityUtils know the screens.
        com.blankj.utilcode.util.Utils.init(this);
        // The panel is built and then hidden at once. hideFloat dereferences floatView, so it must
        // come after initFloatView.
        initFloatView();
        hideFloat();

        CP4Helper.init(this);
        registerBluetoothReceiver();

        // The shared Bluetooth service is created once per process. The null check keeps an
        // existing instance.
        if (sessionHelper == null) sessionHelper = new BluetoothChatService();

        Bugly.init(this, "YOUR_BUGLY_APP_ID", false);
        applyLocale(this);

        // Logging is switched off here, so the LogUtils.d calls in the float-panel code print
        // nothing unless this switch is turned back on.
        LogUtils.getConfig().setLogSwitch(false);
        ToastUtils.getDefaultMaker().setMode("dark");

        // Pattern gives a 14-digit timestamp with no separators. Locale.ROOT keeps the output
        // independent of the language applyLocale sets.
        dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT);
        EPrintManager.instance().initEscprLib(getApplicationContext());

        // Builds the speech library's parameter string as comma-separated key=value pairs: appid
        // first, then engine_mode.
        StringBuffer buffer = new StringBuffer();
        buffer.append("appid=").append("YOUR_IFLYTEK_APP_ID");
        buffer.append(",");
        buffer.append("engine_mode=").append("msc");
        SpeechUtility.createUtility(MApp.this,buffer.toString());

        // Forwards foreground and background transitions to the shared AppStateController, which
        // resumes or pauses accordingly.
        new AppStateMonitor().register(this, new AppStateMonitor.StateListener() {
            @Override
            public void onForeground() {
                control.AppStateController.getInstance().resume();
            }
            @Override
            public void onBackground() {
                control.AppStateController.getInstance().pause();
            }
        });


    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate, so that classes in secondary dex files
        // can be loaded by anything onCreate touches.
        MultiDex.install(base);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Releases the print library initialised in onCreate with the same application context.
        EPrintManager.instance().releaseEscprLib(getApplicationContext());
    }

    /**
     * The top bar's back/home/custom buttons call this after posting their event. Each screen
     * closes itself in its own event handler (BaseDataBindingActivity.onEvent), and no other list
     * of screens is kept, so there is nothing more to close here.
     */
    public void finishActivities() {
    }

    /**
     * The click sound, played on a button tap.
     */
    public void performClickFeedback() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // getSystemService can return null, so the sound is simply skipped in that case.
        if (audioManager != null) audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK);
    }

    /**
     * 应用单例获取
     */
    public static MApp getInstance() {
        return instance;
    }

    // ============================================================
    // Application state / locale
    // ============================================================

    public static AppThemeBean appTheme = null;
    public static String screenHeight;
    public static boolean readyFlag = false;

    public static List<TypeThreeBean> typeThreeList;
    public static boolean debugFlag = false;
    public static List<String> stringList = new ArrayList<>();
    public static SimpleDateFormat dateFormat;
    /**
     * Created in onCreate only if still null, then shared by every user of MApp.sessionHelper.
     */
    public static BluetoothChatService sessionHelper;
    public static ArrayList<CP4Printer> printerList = new ArrayList<>();

    public static List<NsdServiceInfo> nsdServiceList = new ArrayList<>();
    public static int maxRetryCount = 3;

    /**
     * Chooses a Locale from the stored "LANGUAGE" code and passes it to LocaleUtils.updateLocale.
     * When nothing is stored, it derives a code from the device language, persists it, and uses
     * that, so later calls hit a direct switch case. For example, a device language of "fr" with
     * nothing stored gives Locale fr_FR and stores "fr_FR".
     */
    public static void applyLocale(Context context) {

        Locale locale;
        String preLanguage = SettingsStore.getInstance().getString("LANGUAGE", "");
        String language = "";
        String displayName = "";

        // The device language is read only when no code is stored. For a stored but unrecognised
        // code, language stays empty and the default branch falls through to English.
        if (TextUtils.isEmpty(preLanguage)) {
            language = Locale.getDefault().getLanguage();
            displayName = Locale.getDefault().getDisplayName();
        }

        // Each stored code listed here maps straight to its Locale without writing anything back.
        switch (preLanguage) {
            case "zh_CN":
                locale = Locale.SIMPLIFIED_CHINESE;
                break;

            case "zh_TW":
                locale = Locale.TRADITIONAL_CHINESE;
                break;

            case "ar_EG":
                locale = new Locale("ar", "EG");
                break;

            case "da_DK":
                locale = new Locale("da", "DK");
                break;

            case "de_DE":
                locale = Locale.GERMANY;
                break;

            case "es_ES":
                locale = new Locale("es", "ES");
                break;

            case "fr_FR":
                locale = new Locale("fr", "FR");
                break;

            case "it_IT":
                locale = new Locale("it", "IT");
                break;
            case "iw_IL":
                locale = new Locale("iw", "IL");
                break;

            case "pl_PL":
                locale = new Locale("pl", "PL");
                break;

            case "pt_PT":
                locale = new Locale("pt", "PT");
                break;

            case "ru_RU":
                locale = new Locale("ru", "RU");
                break;

            case "ja_JP":
                locale = new Locale("ja", "JP");
                break;

            case "th_TH":
                locale = new Locale("th", "TH");
                break;

            // Reached for an empty code or any code not listed above, such as "en_US". English is
            // the starting choice, and a matching device language overrides it.
            default:
                locale = Locale.ENGLISH;
                // A Chinese device language is split on whether its display name contains the
                // character 繁: if it does, "zh_TW" is stored; otherwise "zh_CN" is stored.
                if (language.equals("zh")) {
                    if (displayName.contains("繁")) {
                        locale = Locale.TRADITIONAL_CHINESE;
                        SettingsStore.getInstance().putString("LANGUAGE", "zh_TW");

                    } else {
                        locale = Locale.SIMPLIFIED_CHINESE;
                        SettingsStore.getInstance().putString("LANGUAGE", "zh_CN");
                    }
                } else if (language.equals("ar")) {
                    locale = new Locale("ar", "EG");
                    SettingsStore.getInstance().putString("LANGUAGE", "ar_EG");

                } else if (language.equals("da")) {
                    locale = new Locale("da", "DK");
                    SettingsStore.getInstance().putString("LANGUAGE", "da_DK");

                } else if (language.equals("de")) {
                    locale = Locale.GERMANY;
                    SettingsStore.getInstance().putString("LANGUAGE", "de_DE");

                } else if (language.equals("es")) {
                    locale = new Locale("es", "ES");
                    SettingsStore.getInstance().putString("LANGUAGE", "es_ES");

                } else if (language.equals("fr")) {
                    locale = new Locale("fr", "FR");
                    SettingsStore.getInstance().putString("LANGUAGE", "fr_FR");

                } else if (language.equals("it")) {
                    locale = new Locale("it", "IT");
                    SettingsStore.getInstance().putString("LANGUAGE", "it_IT");

                } else if (language.equals("iw")) {
                    locale = new Locale("iw", "IL");
                    SettingsStore.getInstance().putString("LANGUAGE", "iw_IL");

                } else if (language.equals("pl")) {
                    locale = new Locale("pl", "PL");
                    SettingsStore.getInstance().putString("LANGUAGE", "pl_PL");

                } else if (language.equals("pt")) {
                    locale = new Locale("pt", "PT");
                    SettingsStore.getInstance().putString("LANGUAGE", "pt_PT");

                } else if (language.equals("ru")) {
                    locale = new Locale("ru", "RU");
                    SettingsStore.getInstance().putString("LANGUAGE", "ru_RU");
                } else if (language.equals("ja")) {
                    locale = new Locale("ja", "JP");
                    SettingsStore.getInstance().putString("LANGUAGE", "ja_JP");
                } else if (language.equals("th")) {
                    locale = new Locale("th", "TH");
                    SettingsStore.getInstance().putString("LANGUAGE", "th_TH");
                } else {
                    // Any other device language, or any unrecognised stored code, stores "en_US"
                    // and keeps Locale.ENGLISH.
                    SettingsStore.getInstance().putString("LANGUAGE", "en_US");
                }
        }
        // Every branch above assigns locale, so exactly one Locale reaches updateLocale on each
        // call.
        LocaleUtils.updateLocale(context, locale);
    }


    // ============================================================
    // 悬浮窗口
    // ============================================================

    public void updateFloatView() {
        // Button and divider visibility are updated before measuring because the panel's height
        // depends on which rows are shown.
        updateButtonVisibility();
        updateLineVisibility();
        int viewHeight = ThemeUtils.measureHeight(floatView);
        LogUtils.d("当前悬浮控件高度：" + viewHeight);
        // 竖直方向
        boolean isPortrait = portraitFlag;
        // Example: with screenWidth 1920 (the screen height) and a measured panel height of 400,
        // 1520 is stored. The position callback uses this value as the largest allowed y.
        int maxMoveDistance = screenWidth - viewHeight;
        if (isPortrait) {
            SettingsStore.getInstance().putInt("y_enable_value", maxMoveDistance);
        } else {
            SettingsStore.getInstance().putInt("y_enable_value", maxMoveDistance);
        }
    }

    /**
     * Calls a() on the controller when getFloatController returns one, then sets floatView to
     * GONE. It throws if initFloatView has not run.
     */
    public void hideFloat() {
        g_2 floatCtrl = getFloatController();
        if (floatCtrl != null) floatCtrl.a();
        floatView.setVisibility(View.GONE);
    }

    public void showFloat() {
        g_2 floatCtrl = getFloatController();
        if (floatCtrl != null) floatCtrl.b();
        floatView.setVisibility(View.VISIBLE);
    }

    /**
     * When neither setting asks for the panel, it is hidden. Otherwise, an open panel (floatState
     * 0) is sent to the left edge. A panel already at either edge is left as it is, and showFloat
     * is not called here.
     */
    public void refreshFloat() {
        if (!isFloatVisible()) {
            hideFloat();
        } else {
            if (floatState == rechargeState) {
                hideToLeft();
            }
        }
    }

    /**
     * 悬浮球控制器
     */
    public g_2 getFloatController() {
        // Returns e_2.c(). hideToLeft, hideToRight, handleTouch and the position callback call
        // e_2.c() directly rather than going through this method.
        return e_2.c();
    }

    /**
     * 悬浮窗收缩到左边
     */
    public final void hideToLeft() {
        // Passes leftHideValue to the controller's c(int) and records state -1, which makes the
        // next tap take handleTouch's first branch.
        int width = leftHideValue;
        floatState = noneState;
        e_2.c().c(width);
    }

    /**
     * 悬浮窗收缩到右边
     */
    public final void hideToRight() {
        // Passes rightHideValue to the controller's c(int) and records state 1, which makes the
        // next tap take handleTouch's second branch.
        int width = rightHideValue;
        floatState = scanState;
        e_2.c().c(width);
    }

    /**
     * 初始化悬浮窗
     */
    public final void initFloatView() {
        // ScreenUtils must already be initialised, which onCreate does via Utils.init before
        // calling this method.
        screenWidth = ScreenUtils.getAppScreenHeight();
        screenWidthPx = ScreenUtils.getAppScreenWidth();
        // The flag is true when the width is smaller than the height. Example: 1080 by 1920 is
        // portrait.
        portraitFlag = isPortrait(screenWidthPx, screenWidth);
        LogUtils.d(portraitFlag ? "当前是竖屏" : "当前是横屏");
        LogUtils.d("当前屏幕的高度：" + screenWidth + "、当前屏幕的宽度：" + screenWidthPx);

        // Inflated with no parent, so the measurements below are taken on the detached view.
        floatView = (LinearLayout) LayoutInflater.from(MApp.this).inflate(R.layout.layout_float_view, null);

        ImageView rightIcon = floatView.findViewById(R.id.image_hide_left);
        ImageView leftIcon = floatView.findViewById(R.id.image_hide_right);
        scanRechargeText = floatView.findViewById(R.id.tv_scan_re);
        rechargeText = floatView.findViewById(R.id.tv_recharge);
        tvSettings = floatView.findViewById(R.id.tv_settings);
        settings = floatView.findViewById(R.id.settings);
        tvLineOne = floatView.findViewById(R.id.tv_line_one);
        tvLineTwo = floatView.findViewById(R.id.tv_line_two);


        // Width and height are measured once here. The hide values and thresholds derived from
        // them are not recomputed when the buttons shown later change.
        int viewWidth = ThemeUtils.measureWidth(floatView);
        int viewHeight = ThemeUtils.measureHeight(floatView);

        // 竖直方向
        int maxMoveDistance = (screenWidth - viewHeight);
        // 初始位置垂直居中
        int pageLeftInsetValue = (screenWidth - viewHeight) / 2;
        // The same maximum is stored in either orientation. Only the key written here and in
        // updateFloatView is read by the position callback.
        boolean isPortrait = portraitFlag;
        if (isPortrait) {
            SettingsStore.getInstance().putInt("y_enable_value", maxMoveDistance);
        } else {
            SettingsStore.getInstance().putInt("y_enable_value", maxMoveDistance);
        }

        // The icon with id image_hide_left sets leftHideBase, and the icon with id
        // image_hide_right sets rightHideBase, regardless of the local variable names.
        leftHideBase = ThemeUtils.measureWidth(rightIcon);
        rightHideBase = ThemeUtils.measureWidth(leftIcon);

        // Example: a 40 px icon and a 200 px panel give -160, which becomes leftHideValue and is
        // also passed to j().
        int leftInsetValue = computeLeftHide(viewWidth);

        // 竖直方向
        int enable_value = maxMoveDistance;

        LogUtils.d("悬浮控件高度：" + viewHeight + "、悬浮控件宽度：" + viewWidth + "、竖直方向活动最大距离：" + enable_value);

        //初始隐形的大小
        leftHideValue = leftInsetValue;
        // Example: 1080 px width and a 200 px panel give 875. A reported x at or beyond this sends
        // the panel to the right edge.
        int rightReadyHideValueX = computeRightReady(screenWidthPx, viewWidth);
        rightHideValue = computeRightHide(screenWidthPx);

        // Example: (1080 - 200) / 16 gives 55, the value handleTouch passes to c(int) when opening
        // from the left.
        int touchMoveDistance = computeHideThreshold(screenWidthPx, viewWidth);
        int rightCenterX = computeRightEdge(screenWidthPx, viewWidth);

        LogUtils.d("leftHideValueX：" + leftHideValue + "、rightReadyHideValueX：" + rightReadyHideValueX + "、rightHideValueX：" + rightHideValue);

        // The chain receives the panel view, the left value, half the vertical range (760 in the
        // example above), a list of screen classes, and three listener objects, and ends with a().
        // The listeners close over rightReadyHideValueX, touchMoveDistance and rightCenterX, so
        // those values are fixed at setup.
        e_2.e(getApplicationContext())
                .h(floatView)
                .j(leftInsetValue)
                .k(pageLeftInsetValue)
                .c(false, QRActivity.class, InitActivity.class, StartActivity.class, RechargeActivity.class, SettingActivity.class, MachineConfigActivity.class, SystemInfoActivity.class, RestartShutdownActivity.class, DataUpdateActivity.class, StatisticsActivity.class, FeedbackActivity.class, UserInfoActivity.class, FactoryTestActivity.class, EditMaterialSizeActivity.class)
                .e(2)
                .i(new q_2() {
                    @Override
                    public void a() {
                    }

                    @Override
                    public void b() {
                    }

                    @Override
                    public void c() {
                    }

                    @Override
                    public void d() {
                    }

                    @Override
                    public void e() {
                    }

                    @Override
                    public void f(int x, int y) {
                        // The limit is read from settings on every call, so a later
                        // updateFloatView changes it without rebuilding the listener. A missing
                        // value reads as 0.
                        int enable_value = SettingsStore.getInstance().getInt("y_enable_value", 0);

                        // A y outside 0 to enable_value is clamped and passed to d(), and the x
                        // position is then ignored. Example: with limit 1520, y = -10 gives d(0),
                        // and y = 1600 gives d(1520).
                        if (y <= 0) {
                            e_2.c().d(0);
                        } else if (y >= enable_value) {
                            e_2.c().d(enable_value);
                        } else {
                            // Y轴的移动范围包含在enable_value之间，根据X轴移动的位置更改悬浮球位置
                            if (x <= 5) {
                                // Reached only for y strictly inside the limit and x at most 5.
                                // Larger x values are checked against rightReadyHideValueX, and
                                // anything in between marks the panel open (state 0).
                                hideToLeft();
                            } else if (x >= rightReadyHideValueX) { // 右边
                                hideToRight();
                            } else {
                                floatState = rechargeState;
                            }
                        }
                    }
                })
                .g(new l_2() {
                    @Override
                    public void a() {
                    }

                    @Override
                    public void b() {
                    }
                })
                .d(new f_2() {
                    @Override
                    public void a(float y) {
                        LogUtils.d("y————————>" + y);
                        // 忽略 0.6s 内的重复点击
                        long currentClickTime = System.currentTimeMillis();
                        // Example: taps at 1000 ms and 1400 ms leave the second ignored (400 <
                        // 600). A tap at 1600 ms is accepted, because equality passes.
                        if (currentClickTime - lastClickTime >= hideDelayMillis) {
                            lastClickTime = currentClickTime;
                            handleTouch(y, touchMoveDistance, rightCenterX);
                        }
                    }
                })
                .b(false)
                .a();
    }

    /**
     * The first tap on a collapsed panel only opens it: state -1 passes touchMoveDistance, and
     * state 1 passes rightCenterX, to the controller's c(int). Only a tap while the panel is open
     * (state 0) becomes an EventBus message.
     */
    public final void handleTouch(float y, int touchMoveDistance, int rightCenterX) {
        if (-1 == floatState) {
            // 从左边收缩状态展开
            floatState = rechargeState;
            e_2.c().c(touchMoveDistance);
        } else if (scanState == floatState) {
            // 从右边收缩状态展开
            floatState = rechargeState;
            e_2.c().c(rightCenterX);
        } else {
            // The event name may be empty when neither setting enables a button. An empty name is
            // still posted.
            String event = resolveClickAction(y);
            MessageEvent msg = new MessageEvent(event);
            EventBus.getDefault().post(msg);
        }
    }

    public final String resolveClickAction(float y) {
        // Starts empty, so a pair of settings matching no branch below returns "".
        String clickType = "";
        // 获取当前控件的高度
        int heightPx = ThemeUtils.measureHeight(floatView);
        String recharge = SettingsUtils.getSetting("rechargeOrScan");
        String appSetting = SettingsUtils.getSetting("appSetting");
        LogUtils.d("充值：" + recharge + "、app快速设置入口：" + appSetting);

        // The value is true only for rechargeOrScan "1", "2" or "3". Any other value, including a
        // missing one, counts as no payment button.
        boolean isShow = "1".equals(recharge) || "2".equals(recharge) || "3".equals(recharge);

        // The panel height is split evenly among the visible buttons, with the top region first,
        // using integer division of the measured height. Each settings pair always yields the same
        // split, however many branches match it.
        if (("1".equals(recharge)) && "1".equals(appSetting)) {
            if (y <= (heightPx/2)) {
                // 快速点数充值
                clickType = "Recharge";
                LogUtils.d("点击【快速点数充值】");
            } else if (y > (heightPx/2)) {
                // app快速设置
                clickType = "Setting";
                LogUtils.d("点击【app快速设置】");
            }
        }

        // With only one button shown, the whole panel height maps to that single action.
        if (("1".equals(recharge)) && !"1".equals(appSetting)) {
            clickType = "Recharge";
            LogUtils.d("点击【快速点数充值】");
        }

        if (("1".equals(recharge)) && "1".equals(appSetting)) {
            if (y <= (heightPx/2)) {
                // 快速点数充值
                clickType = "Recharge";
                LogUtils.d("点击【快速点数充值】");
            } else {
                // app快速设置
                clickType = "Setting";
                LogUtils.d("点击【app快速设置】");
            }
        }

        if (("1".equals(recharge)) && !"1".equals(appSetting)) {
            clickType = "Recharge";
            LogUtils.d("点击【快速点数充值】");
        }

        if (("2".equals(recharge)) && "1".equals(appSetting)) {
            if (y <= (heightPx/2)) {
                // 快速扫码充值
                clickType = "Scan";
                LogUtils.d("点击【快速扫码充值】");
            } else if (y > (heightPx/2)) {
                // app快速设置
                clickType = "Setting";
                LogUtils.d("点击【app快速设置】");
            }
        }

        if (("2".equals(recharge)) && !"1".equals(appSetting)) {
            clickType = "Scan";
            LogUtils.d("点击【快速扫码充值】");
        }

        if (("2".equals(recharge)) && "1".equals(appSetting)) {
            if (y <= (heightPx/2)) {
                // 快速扫码充值
                LogUtils.d("点击【快速扫码充值】");
                clickType = "Scan";
            } else if (y > (heightPx/2)) {
                // app快速设置
                clickType = "Setting";
                LogUtils.d("点击【app快速设置】");
            }
        }

        if (("2".equals(recharge)) && !"1".equals(appSetting)) {
            clickType = "Scan";
            LogUtils.d("点击【快速扫码充值】");
        }

        // Example: a measured height of 300 gives thirds at 100 and 200, so y = 150 falls in the
        // middle and gives "Recharge".
        if (("3".equals(recharge)) && "1".equals(appSetting)) {
            if (y <= (heightPx/3) ) {
                // 快速扫码充值
                clickType = "Scan";
                LogUtils.d("点击【快速扫码充值】");
            } else if ((y > (heightPx/3)) && (y <= ((heightPx*2)/3))) {
                // 快速点数充值
                clickType = "Recharge";
                LogUtils.d("点击【快速点数充值】");
            } else if (y > ((heightPx*2)/3)) {
                // app快速设置
                clickType = "Setting";
                LogUtils.d("点击【app快速设置】");
            }
        }

        // Example: a height of 300 gives a boundary of 150. y = 150 is "Scan" because the top
        // region includes its bound; y = 151 is "Recharge".
        if (("3".equals(recharge)) && !"1".equals(appSetting)) {
            if (y <= (heightPx/2)) {
                // 快速扫码充值
                clickType = "Scan";
                LogUtils.d("点击【快速扫码充值】");
            } else if (y > (heightPx/2)) {
                // 快速点数充值
                clickType = "Recharge";
                LogUtils.d("点击【快速点数充值】");
            }
        }

        if (("3".equals(recharge)) && "1".equals(appSetting)) {
            if (y <= (heightPx/3) ) {
                // 快速扫码充值
                clickType = "Scan";
                LogUtils.d("点击【快速扫码充值】");
            } else if ((y > (heightPx/3)) && (y <= ((heightPx*2)/3))) {
                // 快速点数充值
                clickType = "Recharge";
                LogUtils.d("点击【快速点数充值】");
            } else if (y > ((heightPx*2)/3)) {
                // app快速设置
                clickType = "Setting";
                LogUtils.d("点击【app快速设置】");
            }
        }

        if (("3".equals(recharge)) && !"1".equals(appSetting)) {
            if (y <= (heightPx/2)) {
                // 快速扫码充值
                clickType = "Scan";
                LogUtils.d("点击【快速扫码充值】");
            } else if (y > (heightPx/2)) {
                // 快速点数充值
                clickType = "Recharge";
                LogUtils.d("点击【快速点数充值】");
            }
        }

        // With no payment button but the settings entry enabled, every tap gives "Setting".
        if (!isShow && "1".equals(appSetting)) {
            clickType = "Setting";
            LogUtils.d("点击【app快速设置】");
        }

        if (!isShow && "1".equals(appSetting)) {
            clickType = "Setting";
            LogUtils.d("点击【app快速设置】");
        }
        LogUtils.d("event:" + clickType);
        // The returned name becomes the MessageEvent text posted by handleTouch.
        return clickType;
    }

    /**
     * Divider count follows the button count from updateButtonVisibility minus one. Three buttons
     * show both dividers, two show line one only, and one or none shows neither.
     */
    public final void updateLineVisibility() {
        String recharge = SettingsUtils.getSetting("rechargeOrScan");
        String appSetting = SettingsUtils.getSetting("appSetting");

        boolean isShow = "1".equals(recharge) || "2".equals(recharge) || "3".equals(recharge);

        if (("1".equals(recharge)) && "1".equals(appSetting)) {
           tvLineOne.setVisibility(View.VISIBLE);
            tvLineTwo.setVisibility(View.GONE);
        }

        if (("1".equals(recharge)) && !"1".equals(appSetting)) {
            tvLineOne.setVisibility(View.GONE);
            tvLineTwo.setVisibility(View.GONE);
        }

        if (("2".equals(recharge)) && "1".equals(appSetting)) {
            tvLineOne.setVisibility(View.VISIBLE);
            tvLineTwo.setVisibility(View.GONE);
        }

        if (("2".equals(recharge)) && !"1".equals(appSetting)) {
            tvLineOne.setVisibility(View.GONE);
            tvLineTwo.setVisibility(View.GONE);
        }

        if (("3".equals(recharge)) && "1".equals(appSetting)) {
            tvLineOne.setVisibility(View.VISIBLE);
            tvLineTwo.setVisibility(View.VISIBLE);
        }

        if (("3".equals(recharge)) && !"1".equals(appSetting)) {
           tvLineOne.setVisibility(View.VISIBLE);
           tvLineTwo.setVisibility(View.GONE);
        }

        if (!isShow && "1".equals(appSetting)) {
            tvLineOne.setVisibility(View.GONE);
            tvLineTwo.setVisibility(View.GONE);
        }

        if (!isShow && !"1".equals(appSetting)) {
            tvLineOne.setVisibility(View.GONE);
            tvLineTwo.setVisibility(View.GONE);
        }

        if (!isShow && "1".equals(appSetting)) {
            tvLineOne.setVisibility(View.GONE);
            tvLineTwo.setVisibility(View.GONE);
        }

        if (!isShow && !"1".equals(appSetting)) {
            tvLineOne.setVisibility(View.GONE);
            tvLineTwo.setVisibility(View.GONE);
        }
    }

    /**
     * Example: leftHideBase 40 and viewWidth 200 give -160. Before initFloatView measures the
     * icon, the -1 base would give -201.
     */
    public final int computeLeftHide(int viewWidth) {
        return leftHideBase - viewWidth;
    }

    /**
     * Example: (1080 - 5) - 200 = 875.
     */
    public final int computeRightReady(int screenWidthPx, int viewWidth) {
        return screenWidthPx - touchSlop - viewWidth;
    }

    /**
     * Example: a 1080 px screen and a 40 px icon give 1040.
     */
    public final int computeRightHide(int screenWidthPx) {
        return screenWidthPx - rightHideBase;
    }

    /**
     * Integer division truncates toward zero. Example: (1000 - 190) / 16 = 50.
     */
    public final int computeHideThreshold(int screenWidth, int viewWidth) {
        return (screenWidth - viewWidth) / 16;
    }

    /**
     * Multiplying before dividing keeps precision. Example: (1000 - 190) * 15 / 16 = 759, whereas
     * dividing first would give 750.
     */
    public final int computeRightEdge(int screenWidth, int viewWidth) {
        return (screenWidth - viewWidth) * 15 / 16;
    }

    /**
     * Equal width and height count as landscape, because the test is strict.
     */
    public final boolean isPortrait(int width, int height) {
        return width < height;
    }

    /**
     * Returns true if rechargeOrScan is "1", "2" or "3", or if appSetting is "1". In other words,
     * the panel is wanted whenever at least one button would be shown.
     */
    public boolean isFloatVisible() {
        String isShow = SettingsUtils.getSetting("rechargeOrScan");
        String appSetting = SettingsUtils.getSetting("appSetting");
        boolean showRecharge = "1".equals(isShow) || "2".equals(isShow) || "3".equals(isShow);
        boolean showSetting = "1".equals(appSetting);
        if (showRecharge) {
            return true;
        }

        return showSetting;
    }

    /**
     * 更新悬浮球控制按钮显示状态
     */
    public final void updateButtonVisibility() {
        // Each settings pair ends with a fixed set of visible views. For "1", only the recharge
        // button is visible; for "2", only scan-recharge; for "3", both. The settings row is added
        // whenever appSetting is "1". Any other rechargeOrScan value hides both payment buttons.
        String recharge = SettingsUtils.getSetting("rechargeOrScan");
        String appSetting = SettingsUtils.getSetting("appSetting");

        LogUtils.d("充值：" + recharge + "、app快速设置入口：" + appSetting);
        boolean isShow = "1".equals(recharge) || "2".equals(recharge) || "3".equals(recharge);

        if (("1".equals(recharge)) && "1".equals(appSetting)) {
            scanRechargeText.setVisibility(View.GONE);
            rechargeText.setVisibility(View.VISIBLE);
            tvSettings.setVisibility(View.VISIBLE);
        }

        if (("1".equals(recharge)) && !"1".equals(appSetting)) {
            scanRechargeText.setVisibility(View.GONE);
            rechargeText.setVisibility(View.VISIBLE);
            tvSettings.setVisibility(View.GONE);
        }

        if (("1".equals(recharge)) && "1".equals(appSetting)) {
            scanRechargeText.setVisibility(View.GONE);
            rechargeText.setVisibility(View.VISIBLE);
            tvSettings.setVisibility(View.VISIBLE);
        }

        if (("1".equals(recharge)) && !"1".equals(appSetting)) {
            scanRechargeText.setVisibility(View.GONE);
            rechargeText.setVisibility(View.VISIBLE);
            tvSettings.setVisibility(View.GONE);
        }

        if (("2".equals(recharge)) && "1".equals(appSetting)) {
            scanRechargeText.setVisibility(View.VISIBLE);
            rechargeText.setVisibility(View.GONE);
            tvSettings.setVisibility(View.VISIBLE);
        }

        if (("2".equals(recharge)) && !"1".equals(appSetting)) {
            scanRechargeText.setVisibility(View.VISIBLE);
            rechargeText.setVisibility(View.GONE);
            tvSettings.setVisibility(View.GONE);
        }

        if (("2".equals(recharge)) && "1".equals(appSetting)) {
            scanRechargeText.setVisibility(View.VISIBLE);
            rechargeText.setVisibility(View.GONE);
            tvSettings.setVisibility(View.VISIBLE);
        }

        if (("2".equals(recharge)) && !"1".equals(appSetting)) {
            scanRechargeText.setVisibility(View.VISIBLE);
            rechargeText.setVisibility(View.GONE);
            tvSettings.setVisibility(View.GONE);
        }

        if (("3".equals(recharge)) && "1".equals(appSetting)) {
            scanRechargeText.setVisibility(View.VISIBLE);
            rechargeText.setVisibility(View.VISIBLE);
            tvSettings.setVisibility(View.VISIBLE);
        }

        if (("3".equals(recharge)) && !"1".equals(appSetting)) {
            scanRechargeText.setVisibility(View.VISIBLE);
            rechargeText.setVisibility(View.VISIBLE);
            tvSettings.setVisibility(View.GONE);
        }

        if (("3".equals(recharge)) && "1".equals(appSetting)) {
            scanRechargeText.setVisibility(View.VISIBLE);
            rechargeText.setVisibility(View.VISIBLE);
            tvSettings.setVisibility(View.VISIBLE);
        }

        if (("3".equals(recharge)) && !"1".equals(appSetting)) {
            scanRechargeText.setVisibility(View.VISIBLE);
            rechargeText.setVisibility(View.VISIBLE);
            tvSettings.setVisibility(View.GONE);
        }

        // Setting-only configuration: the settings row is the single visible button, matching
        // resolveClickAction's "Setting" result.
        if (!isShow && "1".equals(appSetting)) {
            scanRechargeText.setVisibility(View.GONE);
            rechargeText.setVisibility(View.GONE);
            tvSettings.setVisibility(View.VISIBLE);
        }

        if (!isShow && !"1".equals(appSetting)) {
            scanRechargeText.setVisibility(View.GONE);
            rechargeText.setVisibility(View.GONE);
            tvSettings.setVisibility(View.GONE);
        }

        if (!isShow && "1".equals(appSetting)) {
            scanRechargeText.setVisibility(View.GONE);
            rechargeText.setVisibility(View.GONE);
            tvSettings.setVisibility(View.VISIBLE);
        }

        if (!isShow && !"1".equals(appSetting)) {
            scanRechargeText.setVisibility(View.GONE);
            rechargeText.setVisibility(View.GONE);
            tvSettings.setVisibility(View.GONE);
        }
    }

    public void refreshButtonTexts() {
        /*
        刷新悬浮球语言
         */
        try {
            // Reloads the three labels from resources so they follow the current locale. Any
            // exception, such as the views still being null before initFloatView, is caught and
            // only printed.
            scanRechargeText.setText(getResources().getString(R.string.g_scan_recharge));
            rechargeText.setText(getResources().getString(R.string.g_recharge));
            settings.setText(getResources().getString(R.string.g_settings));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Registered on the application for adapter state, bond, connection, ACL connect/disconnect,
     * discovery start/finish and device-found broadcasts. The receiver therefore gets these
     * broadcasts for the life of the process.
     */
    public final void registerBluetoothReceiver() {
        BluetoothStateBroadcastReceive receiver = new BluetoothStateBroadcastReceive();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        registerReceiver(receiver, filter);
    }
}
