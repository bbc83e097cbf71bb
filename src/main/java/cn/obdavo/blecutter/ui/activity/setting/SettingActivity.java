/*
 * Builds and runs the settings screen as a list of SetBean rows, each with an icon, a label and a
 * numeric type. loadItems fills the list, swapping default icons for theme images on disk and
 * adding some rows only when stored flags allow. initViews fills the shared usage data, adjusting
 * the stored counts by the number of saved append records, and starts an update check that can
 * mark the system row as new. Choosing a language stores a code, applies the matching Locale and
 * restarts MainActivity in a fresh task. Four quick taps on the version views add two extra rows,
 * and a "SPEECH_RECOGNIZE" event rebuilds the list.
 */
package cn.obdavo.blecutter.ui.activity.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import dialog.UserInfoDialog;

import org.greenrobot.eventbus.Subscribe;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.data.bean.AppUpdateBean;
import cn.obdavo.blecutter.data.bean.SetBean;
import cn.obdavo.blecutter.data.bean.SharedDataBean;
import cn.obdavo.blecutter.data.bean.dbBean.AppendBean;
import cn.obdavo.blecutter.data.bean.event.MessageEvent;
import cn.obdavo.blecutter.data.net.FileDownloader;
import cn.obdavo.blecutter.databinding.LayoutActivitySettingBinding;
import cn.obdavo.blecutter.test.R;
import cn.obdavo.blecutter.ui.activity.MainActivity;
import cn.obdavo.blecutter.ui.adapter.SetItemAdapter;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import util.LocaleHelper;
import app.util.SettingsStore;
import app.util.TextFormatter;

import config.AppPaths;

import db.AppendDao;

import pickerbuilder.OptionsBuilder;
import picker.OptionsPickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseDataBindingActivity<LayoutActivitySettingBinding> {
    /**
     * Rows shown in the list. loadItems clears and refills this same instance, and
     * countSecretClicks appends to it, so the binding always receives this one list.
     */
    public final List<SetBean> items = new ArrayList<>();
    public SetItemAdapter adapter;
    /**
     * Sliding window holding the uptime, in milliseconds, of the last four taps on the version
     * views. The oldest tap is at index 0, and 0 means no tap has been recorded in that slot yet.
     */
    public long[] clickTimes = new long[4];
    /**
     * Read in onCreate from the "COMPNO" setting and only logged here.
     */
    public String compNo;
    /**
     * Kept so the update observer in initViews can flag this row with "NEW" after the list has
     * been built.
     */
    public SetBean systemItem;
    public UserInfoDialog userInfoDialog;
    /**
     * Created in initViews and handed to FileDownloader.fetchAppUpdate, which delivers the
     * server's update information through it.
     */
    public MutableLiveData<AppUpdateBean> appUpdate;
    /**
     * Created in loadUserInfo. The user-info dialog's submit and the stored-info upload both
     * report into it with a map keyed "isDel" and "respons".
     */
    public MutableLiveData<Map<String, Boolean>> operateResult;

    /**
     * Built lazily on the first showLanguagePicker call and reused after that.
     */
    public OptionsPickerView languagePicker;
    /**
     * Display names whose positions must match the indexes used by getLanguageIndex and the switch
     * in onLanguageSelected.
     */
    public List<String> languageNames = new ArrayList<>();

    /**
     * The language row; its isNew slot carries the current language name rather than a "NEW"
     * marker.
     */
    public SetBean languageItem;

    public static void start(Context context) {
        Intent starter = new Intent(context, SettingActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_setting;
    }

    @Override
    public void initData() {
        initViews();

        LogUtils.d("进入【设置】页面");

        if (isUserInfoEnabled()) {
            loadUserInfo();
        }
    }

    /**
     * loadItems runs here, after super.onCreate, because it calls getBinding() and needs the
     * layout binding to be available by this point.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        compNo = SettingsStore.getInstance().getString("COMPNO", "");
        LogUtils.d("compNo：" + compNo);

        loadItems();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (userInfoDialog != null) {
            userInfoDialog.dismiss();
            userInfoDialog = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Rebuilds every row from scratch, so it is safe to call again, as onBluetoothEvent does. Rows
     * added by countSecretClicks are lost on a rebuild. The method also installs a new adapter
     * each time it runs.
     */
    public final void loadItems() {
        items.clear();

        Drawable firstDrawable = getResources().getDrawable(R.drawable.set_item_ic_recharge);
        Drawable secondDrawable = getResources().getDrawable(R.drawable.set_item_ic_speech_recharge);
        Drawable thirdDrawable = getResources().getDrawable(R.drawable.set_item_ic_config);
        Drawable fourthDrawable = getResources().getDrawable(R.drawable.ic_bluetooth_searching_24);
        Drawable fifthDrawable = getResources().getDrawable(R.drawable.set_item_ic_system);
        Drawable sixthDrawable = getResources().getDrawable(R.drawable.set_item_ic_language);
        Drawable seventhDrawable = getResources().getDrawable(R.drawable.set_item_ic_boot);
        Drawable eighthDrawable = getResources().getDrawable(R.drawable.set_item_ic_statistics);
        Drawable ninthDrawable = getResources().getDrawable(R.drawable.set_item_ic_feedback);
        Drawable tenthDrawable = getResources().getDrawable(R.drawable.set_item_ic_user_info);

        // A theme image path is AppPaths.basePath + "img/" + the file name. If any load throws,
        // the catch leaves the icons already replaced as they are, and every later icon keeps its
        // default.
        try {
            if (MApp.appTheme != null) {
                String img_path = AppPaths.basePath + "img/";

                if (!TextUtils.isEmpty(MApp.appTheme.getSettRechargeImg())) {
                    firstDrawable = ImageUtils.bitmap2Drawable(ImageUtils.getBitmap(img_path + MApp.appTheme.getSettRechargeImg()));
                }
                if (!TextUtils.isEmpty(MApp.appTheme.getSettSpeechRechargeImg())) {
                    secondDrawable = ImageUtils.bitmap2Drawable(ImageUtils.getBitmap(img_path + MApp.appTheme.getSettSpeechRechargeImg()));
                }
                if (!TextUtils.isEmpty(MApp.appTheme.getSettConfigImg())) {
                    thirdDrawable = ImageUtils.bitmap2Drawable(ImageUtils.getBitmap(img_path + MApp.appTheme.getSettConfigImg()));
                }

                if (!TextUtils.isEmpty(MApp.appTheme.getSettWifiImg())) {
                    fourthDrawable = ImageUtils.bitmap2Drawable(ImageUtils.getBitmap(img_path + MApp.appTheme.getSettWifiImg()));
                }
                if (!TextUtils.isEmpty(MApp.appTheme.getSettDeviceImg())) {
                    fifthDrawable = ImageUtils.bitmap2Drawable(ImageUtils.getBitmap(img_path + MApp.appTheme.getSettDeviceImg()));
                }
                if (!TextUtils.isEmpty(MApp.appTheme.getSettLangImg())) {
                    sixthDrawable = ImageUtils.bitmap2Drawable(ImageUtils.getBitmap(img_path + MApp.appTheme.getSettLangImg()));
                }

                if (!TextUtils.isEmpty(MApp.appTheme.getSettBootImg())) {
                    seventhDrawable = ImageUtils.bitmap2Drawable(ImageUtils.getBitmap(img_path + MApp.appTheme.getSettBootImg()));
                }

                if (!TextUtils.isEmpty(MApp.appTheme.getSettStatisticsImg())) {
                    eighthDrawable = ImageUtils.bitmap2Drawable(ImageUtils.getBitmap(img_path + MApp.appTheme.getSettStatisticsImg()));
                }

                if (!TextUtils.isEmpty(MApp.appTheme.getSettFeedbackImg())) {
                    ninthDrawable = ImageUtils.bitmap2Drawable(ImageUtils.getBitmap(img_path + MApp.appTheme.getSettFeedbackImg()));
                }

                if (!TextUtils.isEmpty(MApp.appTheme.getSettUserImg())) {
                    tenthDrawable = ImageUtils.bitmap2Drawable(ImageUtils.getBitmap(img_path + MApp.appTheme.getSettUserImg()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Row types used in this class: 0 recharge, 11 speech recharge, 1 config, 2 Bluetooth, 3
        // system, 4 language, 5 boot, 7 statistics, 8 feedback and 9 user info. countSecretClicks
        // adds types 6 and 10.
        items.add(new SetBean(firstDrawable, getString(R.string.u_set_item_recharge), 0));

        // The speech recharge row needs both flags. For example, IS_speech true with IS_NET_SPEECH
        // 0 leaves the row out.
        boolean isSpeech = SettingsStore.getInstance().getBoolean("IS_speech", Boolean.FALSE);
        int netSpeech = SettingsStore.getInstance().getInt("IS_NET_SPEECH", 0);
        if (isSpeech && netSpeech == 1) {
            items.add(new SetBean(secondDrawable, getString(R.string.u_set_item_speech_recharge), 11));
        }

        items.add(new SetBean(thirdDrawable, getString(R.string.u_set_config), 1));
        items.add(new SetBean(fourthDrawable, getString(R.string.u_set_wifi), 2));
        items.add(systemItem = new SetBean(fifthDrawable, getString(R.string.u_set_system_title), 3));

        items.add(languageItem = new SetBean(sixthDrawable, getString(R.string.u_set_language), 4));
        languageItem.setIsNew(getLanguageName());

        items.add(new SetBean(seventhDrawable, getString(R.string.u_set_boot), 5));
        items.add(new SetBean(eighthDrawable, getString(R.string.u_set_statistics), 7));

        if (isFeedbackEnabled()) {
            items.add(new SetBean(ninthDrawable, getString(R.string.u_set_feedback), 8));
        }

        if (isUserInfoEnabled()) {
            items.add(new SetBean(tenthDrawable, getString(R.string.u_set_user_info), 9));
        }

        // The row layout, with up to 20 cached item views, is a single vertical column.
        getBinding().contentList.setItemViewCacheSize(20);
        getBinding().contentList.setDrawingCacheEnabled(true);
        getBinding().contentList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        getBinding().contentList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter subclass adds behavior for types 2 and 4 on top of the base handling. Type 2
        // opens the Bluetooth dialog and type 4 opens the language picker.
        adapter = new SetItemAdapter() {

            @Override
            public void onType2Clicked() {
                super.onType2Clicked();

                showBluetoothDialog();
            }

            @Override
            public void onType4Clicked() {
                super.onType4Clicked();

                showLanguagePicker();
            }
        };
        getBinding().contentList.setAdapter(adapter);
        getBinding().setContent(items);
    }

    public final void initViews() {
        // cutType defaults to 1 when it has never been stored.
        int cutType = SettingsStore.getInstance().getInt("cutType", 1);
        // If no shared data exists yet, a blank bean is created and posted, and the view model is
        // bound only in this branch. Either way, sharedDataBean ends up pointing at the object
        // that the following setters change.
        if ((sharedDataBean = sharedDataViewModel.getSharedData().getValue()) == null) {
            sharedDataViewModel.getSharedData().postSharedData(sharedDataBean = new SharedDataBean("", 0L, 0L, cutType));
            getBinding().setViewModel(sharedDataViewModel);
        }
        String devNo = SettingsStore.getInstance().getString("DEVNO", "");
        sharedDataBean.setDevNo(devNo);
        sharedDataBean.setCutType(cutType);

        try {
            // The usage and balance counts are stored encoded, and both must be present for either
            // to be shown. If decoding throws, the raw strings go on to Long.valueOf. If that
            // parse fails, the outer catch leaves the counts unset.
            String useqty = SettingsStore.getInstance().getString("USEQTY", "");
            String balaqty = SettingsStore.getInstance().getString("BALAQTY", "");

            if (!TextUtils.isEmpty(useqty) && !TextUtils.isEmpty(balaqty)) {
                try {
                    useqty = TextFormatter.decode(useqty);
                    balaqty = TextFormatter.decode(balaqty);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                long useQty = Long.valueOf(useqty);
                long balaQty = Long.valueOf(balaqty);

                // Each saved append record counts as one more use and one less balance. For
                // example, use 10 and balance 90 with 3 records become 13 and 87.
                List<AppendBean> appendBeans = AppendDao.queryAll();
                if (appendBeans != null && appendBeans.size() > 0) {
                    useQty += appendBeans.size();

                    balaQty -= appendBeans.size();
                }

                sharedDataBean.setUseqty(useQty);
                sharedDataBean.setBalaqty(balaQty);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both version views feed the same tap counter, so taps on either one count toward the
        // four.
        getBinding().verInfo.setOnClickListener(v -> onFirstButtonClick(v));
        getBinding().verName.setOnClickListener(v -> onSecondButtonClick(v));

        appUpdate = new MutableLiveData<>();
        appUpdate.observe(this, new Observer<AppUpdateBean>() {
            @Override
            public void onChanged(AppUpdateBean appUpdateBean) {
                // The row is flagged whenever the server's version code differs from the installed
                // one, not only when it is higher.
                if (appUpdateBean != null && AppUtils.getAppVersionCode() != appUpdateBean.getAppVersion()) {
                    systemItem.setIsNew("NEW");
                }
            }
        });

        FileDownloader.fetchAppUpdate(className, appUpdate);
    }

    /**
     * Call this before anything that submits user info, because showUserInfoDialog's submit
     * reports into operateResult, which is created here.
     */
    public final void loadUserInfo() {
        operateResult = new MutableLiveData<>();
        operateResult.observe(this, new Observer<Map<String, Boolean>>() {
            @Override
            public void onChanged(Map<String, Boolean> map) {
                Boolean isDelete = map.get("isDel");
                Boolean respons = map.get("respons");

                // A successful response closes the dialog if it is open, and a failed one shows a
                // toast. The "isDel" entry is read but plays no part in the outcome.
                if (respons) {
                    if (userInfoDialog != null) {
                        userInfoDialog.dismiss();
                    }
                } else {
                    ToastUtils.showLong(getString(R.string.g_operate_failed));
                }
            }
        });

        // USER_INFO is JSON parsed into a plain map. With no email stored, the dialog asks the
        // user for their details. With an email stored and "isUp" equal to "0", the stored name,
        // mobile and email are sent again.
        String userInfoString = SettingsStore.getInstance().getString("USER_INFO", "");
        LogUtils.d("mt:", userInfoString);

        if (!TextUtils.isEmpty(userInfoString)) {
            Map map = GsonUtils.fromJson(userInfoString, HashMap.class);
            if (map != null) {
                String email = (String) map.get("userEmail");
                String name = (String) map.get("userName");
                String mobile = (String) map.get("userMobile");
                String isUp = (String) map.get("isUp");
                if (TextUtils.isEmpty(email)) {
                    showUserInfoDialog();
                } else {
                    if (isUp.equals("0")) {
                        //说明还未本机数据上传用户信息
                        FileDownloader.queryUserInfo(name, mobile, email, Boolean.FALSE, operateResult);
                    }
                }
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void countSecretClicks() {
        // refreshFloat runs on every tap, whether or not the tap sequence completes.
        MApp.getInstance().refreshFloat();

        // The window is shifted left by one slot and the current time goes into the last slot, so
        // index 0 holds the fourth-most-recent tap.
        System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
        clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();

        // The trigger fires when the four taps fall within 500 ms. For example, taps at 1000,
        // 1100, 1250 and 1400 give clickTimes[0] = 1000 ≥ 1400 − 500 = 900, so it fires. Resetting
        // the array means the next trigger needs four fresh taps.
        if (clickTimes[0] >= SystemClock.uptimeMillis() - 500L) {
            clickTimes = new long[4];

            ToastUtils.showLong(getString(R.string.u_set_test));
            Drawable ninthDrawable = getResources().getDrawable(R.drawable.set_item_ic_data_update);
            // The data-update icon can be replaced from the same theme folder as in loadItems.
            // Unlike loadItems, this load has no try/catch around it.
            if (MApp.appTheme != null) {
                String img_path = AppPaths.basePath + "img/";
                if (!TextUtils.isEmpty(MApp.appTheme.getSettUpdateImg())) {
                    ninthDrawable = ImageUtils.bitmap2Drawable(ImageUtils.getBitmap(img_path + MApp.appTheme.getSettUpdateImg()));
                }
            }
            items.add(new SetBean(ninthDrawable, getString(R.string.u_set_data_update), 6));
            Drawable tenthDrawable = getResources().getDrawable(R.drawable.set_item_ic_test);
            items.add(new SetBean(tenthDrawable, getString(R.string.u_set_test), 10));
            // The same list is handed back to the binding so the two new rows appear.
            getBinding().setContent(items);

            // 展示出来后 弄成不可点状态
            getBinding().verInfo.setEnabled(false);
            getBinding().verName.setEnabled(false);
        }
    }

    /**
     * Position n holds the name from Locale_n, 14 entries in all, and the picker reports the
     * chosen position back as options1.
     */
    public final void initLanguages() {
        languageNames.clear();
        languageNames.add(getString(R.string.Locale_0));
        languageNames.add(getString(R.string.Locale_1));
        languageNames.add(getString(R.string.Locale_2));
        languageNames.add(getString(R.string.Locale_3));
        languageNames.add(getString(R.string.Locale_4));
        languageNames.add(getString(R.string.Locale_5));
        languageNames.add(getString(R.string.Locale_6));
        languageNames.add(getString(R.string.Locale_7));
        languageNames.add(getString(R.string.Locale_8));
        languageNames.add(getString(R.string.Locale_9));
        languageNames.add(getString(R.string.Locale_10));
        languageNames.add(getString(R.string.Locale_11));
        languageNames.add(getString(R.string.Locale_12));
        languageNames.add(getString(R.string.Locale_13));
    }

    public final boolean isFeedbackEnabled() {
        if ("1".equals(SettingsStore.getInstance().getString("feedbackShow", ""))) {
            return true;
        }

        return false;
    }

    public final String getLanguageName() {
        // An empty or unrecognized stored code falls through to the Locale_0 name.
        String lg = "";

        lg = getString(R.string.Locale_0);
        String language = SettingsStore.getInstance().getString("LANGUAGE", "");
        if (language.equals("en_US")) {
            lg = getString(R.string.Locale_0);
        } else if (language.equals("zh_CN")) {
            lg = getString(R.string.Locale_1);
        } else if (language.equals("zh_TW")) {
            lg = getString(R.string.Locale_2);
        } else if (language.equals("fr_FR")) {
            lg = getString(R.string.Locale_3);
        } else if (language.equals("de_DE")) {
            lg = getString(R.string.Locale_4);
        } else if (language.equals("th_TH")) {
            lg = getString(R.string.Locale_5);
        } else if (language.equals("es_ES")) {
            lg = getString(R.string.Locale_6);
        } else if (language.equals("pt_PT")) {
            lg = getString(R.string.Locale_7);
        } else if (language.equals("ru_RU")) {
            lg = getString(R.string.Locale_8);
        } else if (language.equals("it_IT")) {
            lg = getString(R.string.Locale_9);
        } else if (language.equals("da_DK")) {
            lg = getString(R.string.Locale_10);
        } else if (language.equals("ar_EG")) {
            lg = getString(R.string.Locale_11);
        } else if (language.equals("pl_PL")) {
            lg = getString(R.string.Locale_12);
        } else if (language.equals("iw_IL")) {
            lg = getString(R.string.Locale_13);
        }

        return lg;
    }

    public final int getLanguageIndex() {
        int lg = 0;

        // The stored code is mapped to its picker position, and any code not listed gives 0.
        String language = SettingsStore.getInstance().getString("LANGUAGE", "");
        if (language.equals("en_US")) {
            lg = 0;
        } else if (language.equals("zh_CN")) {
            lg = 1;
        } else if (language.equals("zh_TW")) {
            lg = 2;
        } else if (language.equals("fr_FR")) {
            lg = 3;
        } else if (language.equals("de_DE")) {
            lg = 4;
        } else if (language.equals("th_TH")) {
            lg = 5;
        } else if (language.equals("es_ES")) {
            lg = 6;
        } else if (language.equals("pt_PT")) {
            lg = 7;
        } else if (language.equals("ru_RU")) {
            lg = 8;
        } else if (language.equals("it_IT")) {
            lg = 9;
        } else if (language.equals("da_DK")) {
            lg = 10;
        } else if (language.equals("ar_EG")) {
            lg = 11;
        } else if (language.equals("pl_PL")) {
            lg = 12;
        } else if (language.equals("iw_IL")) {
            lg = 13;
        }

        return lg;
    }

    public void showLanguagePicker() {
        // The current index is applied through setSelectOptions only when the picker is first
        // built. Later calls show the existing picker with whatever selection it kept.
        int i = getLanguageIndex();
        if (languagePicker == null) {
            initLanguages();
            languagePicker = new OptionsBuilder(this, (options1, option2, options3, v) -> {
                onLanguageSelected(options1, option2, options3, v);
            })
                    .setSubmitText(getString(R.string.g_confirm))
                    .setCancelText(getString(R.string.g_cancel))
                    .setTitleText("")
                    .setSubmitTextSize(18)//确定按钮文字大小
                    .setContentTextSize(20)//滚轮文字大小
                    .setTextColorOut(Color.BLACK)
                    .setSubmitColor(getResources().getColor(R.color.theme))//确定按钮文字颜色
                    .setCancelColor(getResources().getColor(R.color.theme))//取消按钮文字颜色
                    .setTitleBgColor(Color.WHITE)//标题背景颜色
                    .setBgColor(Color.WHITE)//滚轮背景颜色
                    .setTitleSize(18)//标题文字大小
                    .setLabels("", "", "")//设置选择的三级单位
                    .setRestoreItem(true)
                    .setCyclic(false, false, false)//循环与否
                    .setSelectOptions(i)  //设置默认选中项
                    .setTouchable(true)
                    .setDividerVisible(false)
                    .setCancelable(true)
                    .build();
            languagePicker.setPicker(languageNames);
        }
        languagePicker.show();
    }

    private void onLanguageSelected(int options1, int options2, int options3, View v) {
        // Downloads are cancelled first because this activity and the task it belongs to are about
        // to be replaced.
        FileDownloader.cancelDownloads();

        Locale locale = Locale.ENGLISH;
        // Each index stores its code under "LANGUAGE" and picks the matching Locale. An index
        // outside 0–13 stores nothing but still applies English.
        switch (options1) {
            case 0:
                SettingsStore.getInstance().putString("LANGUAGE", "en_US");
                locale = Locale.ENGLISH;
                break;
            case 1:
                SettingsStore.getInstance().putString("LANGUAGE", "zh_CN");
                locale = Locale.SIMPLIFIED_CHINESE;
                break;
            case 2:
                SettingsStore.getInstance().putString("LANGUAGE", "zh_TW");
                locale = Locale.TRADITIONAL_CHINESE;
                break;
            case 3:
                SettingsStore.getInstance().putString("LANGUAGE", "fr_FR");
                locale = Locale.FRANCE;
                break;
            case 4:
                SettingsStore.getInstance().putString("LANGUAGE", "de_DE");
                locale = Locale.GERMANY;
                break;
            case 5:
                SettingsStore.getInstance().putString("LANGUAGE", "th_TH");
                locale = new Locale("th", "TH");
                break;
            case 6:
                SettingsStore.getInstance().putString("LANGUAGE", "es_ES");
                locale = new Locale("es", "ES");
                break;
            case 7:
                SettingsStore.getInstance().putString("LANGUAGE", "pt_PT");
                locale = new Locale("pt", "PT");
                break;
            case 8:
                SettingsStore.getInstance().putString("LANGUAGE", "ru_RU");
                locale = new Locale("ru", "RU");
                break;
            case 9:
                SettingsStore.getInstance().putString("LANGUAGE", "it_IT");
                locale = new Locale("it", "IT");
                break;
            case 10:
                SettingsStore.getInstance().putString("LANGUAGE", "da_DK");
                locale = new Locale("da", "DK");
                break;
            case 11:
                SettingsStore.getInstance().putString("LANGUAGE", "ar_EG");
                locale = new Locale("ar", "EG");
                break;
            case 12:
                SettingsStore.getInstance().putString("LANGUAGE", "pl_PL");
                locale = new Locale("pl", "PL");
                break;
            case 13:
                SettingsStore.getInstance().putString("LANGUAGE", "iw_IL");
                locale = new Locale("iw", "IL");
                break;
            default:
                locale = Locale.ENGLISH;
                break;
        }

        // The locale is applied both app-wide and to this activity before the restart.
        LocaleHelper.setLocale(MApp.getInstance(), locale);
        LocaleHelper.setLocale(this, locale);

        // The new task starts MainActivity with the language code as an extra, for example "fr"
        // after choosing index 3. The current activity is then finished.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("language", locale.getLanguage());
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

        finish();
    }

    /**
     * Returns true only when "userInfoShow" is exactly "1", and false when the setting is missing
     * or has any other value.
     */
    public boolean isUserInfoEnabled() {
        if ("1".equals(SettingsStore.getInstance().getString("userInfoShow", ""))) {
            return true;
        }

        return false;
    }

    /**
     * The dialog is created once and reused. Its submit sends the entered values and reports into
     * operateResult, whose observer closes the dialog on success.
     */
    public final void showUserInfoDialog() {
        if (userInfoDialog == null) {
            userInfoDialog = new UserInfoDialog(this) {

                @Override
                public void onSubmit(String userName, String userMobile, String userEmail) {
                    super.onSubmit(userName, userMobile, userEmail);
                    FileDownloader.queryUserInfo(userName, userMobile, userEmail, Boolean.FALSE, operateResult);
                }
            };
        }
        userInfoDialog.show();
    }

    private void onFirstButtonClick(View v) {
        countSecretClicks();
    }

    private void onSecondButtonClick(View v) {
        countSecretClicks();
    }

    /**
     * The handler runs on the main thread because it rebuilds the list. Only "SPEECH_RECOGNIZE" is
     * handled, and the rebuild re-reads the speech flags so that the speech recharge row appears
     * or disappears.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBluetoothEvent(MessageEvent event) {
        String eventName = event.getEvent();
        switch (eventName) {
            case "SPEECH_RECOGNIZE": {
                boolean data = (boolean) event.getData();

                loadItems();
            }
            break;
        }
    }
}
