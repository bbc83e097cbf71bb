/*
 * Shows the cutter machine's settings screen. It keeps each switch, the spinner and the number
 * field in step with SettingsStore, and turns button presses into commands for the device. Setup
 * runs through initData in a fixed order: views and listeners, then drawables, then saved values.
 * Speed and force levels are not changed locally: they come from the device's serial replies,
 * which onSerialPortEvent parses and which also drive the mode switch, the handshake reply and the
 * raw graphics send. Every user action first calls MApp.refreshFloat.
 */
package cn.obdavo.blecutter.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.data.bean.event.MessageEvent;
import cn.obdavo.blecutter.data.bean.event.SerialPortDataEvent;
import cn.obdavo.blecutter.databinding.LayoutActivityMachineConfigBinding;
import cn.obdavo.blecutter.test.R;
import cn.obdavo.blecutter.ui.dialog.CustomDialog;
import cn.obdavo.blecutter.ui.dialog.SetBlDialog;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cut.cutjni.JniUtils;

import app.util.SettingsStore;

import app.bluetooth.CommandBytes;

import config.AppPaths;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Listens for clicks on the layout's buttons; switch and spinner changes are handled by lambdas
 * and anonymous listeners set in initSwitches.
 */
public class MachineConfigActivity extends BaseDataBindingActivity<LayoutActivityMachineConfigBinding> implements View.OnClickListener {
    /**
     * Both levels start at 0 and are only set from an RCMD=101 reply, so the indicators stay blank
     * until the device has reported.
     */
    public int speedLevel;
    public int forceLevel;
    /**
     * Backgrounds for the level indicators, filled by loadImages and read by every highlight call,
     * so loadImages must run before any indicator update.
     */
    public Drawable selectedDrawable;
    public Drawable unselectedDrawable;
    /**
     * Stays -1 unless loadConfig reads a stored value. While it is -1, increaseBrightness moves it
     * to 0 and decreaseBrightness does nothing.
     */
    public int brightness = -1;

    /**
     * Held weakly; once the dialog has been collected, the next bt_set_bl click builds a new one.
     */
    public WeakReference<SetBlDialog> setBlDialogRef;

    /**
     * Sent unchanged as raw bytes when the device answers exactly "RCMD=12,0;".
     */
    public String graphicsCommand = ";IN SJM=750828921153148 FSIZE1055,3055;FSIZE1058,3055;U5,5 D5,5 D5,05 U2076,012 D2076,009 D2073,009 D2079,009 D2079,009 D2070,009 D2070,009 D2072,093 D2067,069 D2035,044 D2016,072 D2081,044 D2170,069 D2148,093 D2166,012 D2148,057 D2170,175 D2081,166 D2016,162 D2035,166 D2067,175 D2072,057 D2076,012 D2047,037 U8447,025 D8443,011 D8443,011 D8443,011 D8443,011 D8443,011 D8446,011 D8446,005 D8448,097 D8462,063 D8435,078 D8409,951 D8424,982 D8457,984 D8647,925 D8637,984 D8695,982 D8611,951 D8684,078 D8653,063 D8376,097 D8378,005 D8347,025 D8378,055 D8376,148 D8653,130 D8684,107 D8611,116 D8695,124 D8637,122 D8647,125 D8457,122 D8424,124 D8409,116 D8435,107 D8462,130 D8448,148 D8446,055 D8447,025 D8449,091 U8119,092 D8111,039 D8111,061 D8128,985 D8152,900 D8264,960 D8204,974 D8280,386 D8866,324 D8816,312 D8573,324 D8597,386 D8529,974 D779,960 D768,900 D792,985 D708,061 D716,012 D708,172 D792,199 D768,128 D779,278 D8529,236 D8597,204 D8573,213 D8816,212 D8866,213 D8280,204 D8204,236 D8264,278 D8152,128 D8128,199 D8111,172 D8116,012 D8119,092 D8118,048 U2976,1227 D2979,1202 D2970,1202 D2970,1202 D2970,1202 D2970,1202 D2970,1202 D2972,1292 D2967,1268 D2935,1240 D2916,1247 D2981,1240 D2070,1268 D2048,1292 D2066,1227 D2048,1259 D2070,1843 D2981,1861 D2916,1837 D2935,1861 D2967,1843 D2972,1259 D2976,1227 D2947,1239 U8747,1283 D8743,1227 D8743,1227 D8743,1227 D8743,1227 D8743,1227 D8746,1227 D8746,1213 D8748,1299 D8762,1262 D8735,1246 D8709,1277 D8724,1154 D8757,1180 D8447,1183 D8437,1180 D8495,1154 D8411,1277 D8484,1246 D8453,1262 D8676,1299 D8678,1213 D8647,1283 D8678,1873 D8676,1866 D8453,1835 D8484,1809 D8411,1811 D8495,1820 D8437,1884 D8447,1883 D8757,1884 D8724,1820 D8709,1811 D8735,1809 D8762,1835 D8748,1866 D8746,1873 D8747,1283 D8749,1207 U8019,1207 D8011,1232 D8011,1237 D8028,1153 D8052,1105 D8164,1165 D8104,1170 D8180,1081 D8266,1020 D8216,1027 D8873,1020 D8897,1081 D8829,1170 D8579,1165 D8568,1105 D8592,1153 D8508,1237 D8516,1227 D8508,1844 D8592,1898 D8568,1886 D8579,1546 D8829,1531 D8897,1500 D8873,1511 D8216,1527 D8266,1511 D8180,1500 D8104,1531 D8164,1546 D8052,1886 D8028,1898 D8011,1844 D8016,1227 D8019,1207 D8018,1266 U2952,9436 D2955,9445 D2077,9445 D2077,9445 D2077,9445 D2077,9445 D2077,9445 D2076,9475 D2049,9757 D2033,9722 D2002,9726 D2087,9722 D2055,9757 D2146,9475 D2142,9436 D2146,9401 D2055,9420 D2087,9488 D2002,9456 D2033,9488 D2049,9420 D2076,9401 D2952,9436 D2070,9751 U8479,9490 D8472,9436 D8472,9460 D8446,9471 D8466,9785 D8439,9729 D8495,9716 D8411,9703 D8489,9792 D8679,9790 D8660,9792 D8693,9703 D8617,9716 D8620,9729 D8682,9785 D8652,9471 D8376,9460 D8379,9490 D8376,9410 D8652,9489 D8682,9674 D8620,9640 D8617,9668 D8693,9632 D8660,9693 D8679,9690 D8489,9693 D8411,9632 D8495,9668 D8439,9640 D8466,9674 D8446,9489 D8472,9410 D8479,9490 D8447,9446 U8105,9446 D8116,9755 D8116,9755 D8116,9755 D8116,9755 D8116,9755 D8114,9755 D8114,9756 D8123,9700 D8154,9764 D8240,3554 D8290,3512 D8225,3598 D8842,3531 D8802,3536 D8852,3531 D8530,3598 D8518,3512 D8558,3554 D763,9764 D794,9700 D703,9756 D702,9436 D703,9423 D794,9647 D763,9699 D8558,9629 D8518,9658 D8530,9342 D8852,9368 D8802,9336 D8842,9368 D8225,9342 D8290,9658 D8240,9629 D8154,9699 D8123,9647 D8114,9423 D8102,9436 D8105,9446 D8113,9789 U5,1255 D-8,1281 D5,1281 D5,1281 D5,1281 D5,1281 D5,1281 D5,3272 D1,3180 D81,3110 D27,3192 D95,3134 D69,3148 D850,3178 D819,3174 D865,3055 D1215,3055 D1230,3174 D1273,3178 D1120,3148 D1195,3134 D1165,3192 D1143,3110 D1173,3180 D1055,3272 D1055,854 D1173,43 D1143,33 D1165,04 D1195,12 D1120,84 D1273,4 D1230,2 D1215,5 D865,5 D819,2 D850,4 D69,84 D95,12 D27,04 D81,33 D1,43 D5,854 D5,1255 D5,1227 U5,5 @ ";

    /**
     * Starts this screen from any Context with a plain explicit intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MachineConfigActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_machine_config;
    }

    /**
     * The order matters: loadConfig may call updateBrightnessIndicator, which needs the drawables
     * that loadImages sets.
     */
    @Override
    public void initData() {
        initViews();
        loadImages();
        loadConfig();
    }

    /**
     * Sends the mode command built from the switch's state after the click. It is wired as a click
     * listener, so setChecked calls from onSerialPortEvent change only the display and send
     * nothing.
     */
    private void onSwitchClick(View v) {
        MApp.getInstance().refreshFloat();
        sendBytes(CommandBytes.buildModeCommand(getBinding().optionSwitch2.isChecked()));
    }

    /**
     * Each static handler follows the same pattern: refresh the float, then store the new checked
     * state under its own key; the stored value is read back in initSwitches.
     */
    public static void onEtLockChanged(CompoundButton buttonView, boolean isCheckedn) {
        MApp.getInstance().refreshFloat();
        SettingsStore.getInstance().putBoolean("START_ET_LOCK", isCheckedn);
    }

    public static void onMaterialChanged(CompoundButton buttonView, boolean isCheckedn) {
        MApp.getInstance().refreshFloat();
        SettingsStore.getInstance().putBoolean("IS_material", isCheckedn);
    }

    public static void onMirroringChanged(CompoundButton buttonView, boolean isCheckedn) {
        MApp.getInstance().refreshFloat();
        SettingsStore.getInstance().putBoolean("IS_Mirroring", isCheckedn);
    }

    public static void onCutNumberChanged(CompoundButton buttonView, boolean isCheckedn) {
        MApp.getInstance().refreshFloat();
        SettingsStore.getInstance().putBoolean("SW_cutNumber", isCheckedn);
    }

    public static void onAngleChanged(CompoundButton buttonView, boolean isCheckedn) {
        MApp.getInstance().refreshFloat();
        SettingsStore.getInstance().putBoolean("IS_angle", isCheckedn);
    }

    /**
     * Besides storing the state, posts a SPEECH_RECOGNIZE MessageEvent carrying the new value, so
     * subscribers elsewhere can react.
     */
    public static void onSpeechChanged(CompoundButton buttonView, boolean isCheckedn) {
        MApp.getInstance().refreshFloat();
        SettingsStore.getInstance().putBoolean("IS_speech", isCheckedn);
        EventBus.getDefault().post(new MessageEvent<>("SPEECH_RECOGNIZE", isCheckedn));
    }

    public static void onUvFilmChanged(CompoundButton buttonView, boolean isCheckedn) {
        MApp.getInstance().refreshFloat();
        SettingsStore.getInstance().putBoolean("IS_UVFlim", isCheckedn);
    }

    /**
     * Reads stored values into the views; the LED command is always sent, 200 ms delayed, whatever
     * brightness ends up as.
     */
    public final void loadConfig() {
        SettingsStore sp = SettingsStore.getInstance();

        // The brightness header only appears when the stored MaxWidth is over 200. Otherwise
        // brightness stays -1 and no indicator is highlighted; with no stored Brightness the
        // default 3 highlights presetButton9.
        if (sp.getInt("MaxWidth", 0) > 200) {
            getBinding().headerLayout.setVisibility(View.VISIBLE);
            brightness = SettingsStore.getInstance().getInt("Brightness", 3);
            updateBrightnessIndicator(brightness);
        }

        sendBytesWithDelay(CommandBytes.buildLedCommand(brightness), 200);

        // The text watcher is already attached here, so this setText also runs afterTextChanged;
        // the default 100 is in range and is stored again.
        getBinding().nameEditText.setText(sp.getInt("N_standard", 100) + "");

        int cutNumber = sp.getInt("N_cutNumber2", 0);
        // For a stored count of 37 the title reads the localized label followed by " 37 N".
        getBinding().titleText.setText(getString(R.string.u_set_config_cut_number) + " " + cutNumber + " N");

        // The row is shown only when IS_NET_SPEECH is exactly 1; any other value hides it.
        if(sp.getInt("IS_NET_SPEECH",0)==1){
            getBinding().rowLayout3.setVisibility(View.VISIBLE);
        }else {
            getBinding().rowLayout3.setVisibility(View.GONE);
        }
    }

    /**
     * Starts from the bundled blue and black album icons, then replaces each one with a bitmap
     * file when the theme names one.
     */
    public final void loadImages() {
        selectedDrawable = this.getResources().getDrawable(R.drawable.ic_album_blue);
        unselectedDrawable = this.getResources().getDrawable(R.drawable.ic_album_black);
        // Image names are relative to AppPaths.baseDir + "img/"; an empty or null name keeps the
        // bundled drawable.
        if (MApp.appTheme != null) {
            String gearImgDir = AppPaths.baseDir + "img/";
            String unselected = MApp.appTheme.getConfigGearUselImg();
            if (!TextUtils.isEmpty(unselected))
                unselectedDrawable = ImageUtils.bitmap2Drawable(ImageUtils.getBitmap(gearImgDir + unselected));
            String selected = MApp.appTheme.getConfigGearSelImg();
            if (!TextUtils.isEmpty(selected))
                selectedDrawable = ImageUtils.bitmap2Drawable(ImageUtils.getBitmap(gearImgDir + selected));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * All listed buttons share this activity as listener; onClick tells them apart by view id.
     */
    public final void initViews() {
        initSwitches();

        getBinding().moveUpButton.setOnClickListener(this);
        getBinding().moveDownButton.setOnClickListener(this);

        getBinding().addButton.setOnClickListener(this);
        getBinding().deleteButton.setOnClickListener(this);

        getBinding().backButton.setOnClickListener(this);
        getBinding().helpButton.setOnClickListener(this);

        getBinding().resetButton.setOnClickListener(this);
        getBinding().confirmButton.setOnClickListener(this);

        getBinding().cancelButton.setOnClickListener(this);
        getBinding().saveButton.setOnClickListener(this);

        // Only afterTextChanged does work; the other two callbacks are left empty.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                MApp.getInstance().refreshFloat();
                String number = s.toString();
                // Empty text is skipped silently, so clearing the field keeps the last stored
                // value.
                if (number != null && number.length() > 0) {
                    int num;
                    try {
                        num = Integer.parseInt(number);
                    } catch (NumberFormatException e) {
                        ToastUtils.showLong(getString(R.string.log_set_config_msg_number_t));
                        return;
                    }
                    // Only 10 to 500 inclusive is stored. For example, "120" stores 120, while "5"
                    // or "abc" shows the number toast and leaves N_standard unchanged.
                    if (num >= 10 && num <= 500) {
                        SettingsStore.getInstance().putInt("N_standard", num);
                    } else
                        ToastUtils.showLong(getString(R.string.log_set_config_msg_number_t));
                }

            }
        };
        getBinding().nameEditText.addTextChangedListener(watcher);
    }

    /**
     * Each switch gets its listener before its stored state is applied. When the saved value
     * differs from the layout default, the listener fires and writes the same value back.
     */
    public final void initSwitches() {
        // optionSwitch2 gets no stored state here; its checked state comes from the device's
        // RCMD=34 reply.
        getBinding().optionSwitch2.setOnClickListener(v -> onSwitchClick(v));

        getBinding().optionSwitch4.setOnCheckedChangeListener((buttonView, isCheckedn) -> onEtLockChanged(buttonView,isCheckedn));
        getBinding().optionSwitch4.setChecked(SettingsStore.getInstance().getBoolean("START_ET_LOCK", false));

        getBinding().optionSwitch5.setOnCheckedChangeListener((buttonView, isCheckedn) -> onMaterialChanged(buttonView,isCheckedn));
        getBinding().optionSwitch5.setChecked(SettingsStore.getInstance().getBoolean("IS_material", false));

        getBinding().optionSwitch6.setOnCheckedChangeListener((buttonView, isCheckedn) -> onMirroringChanged(buttonView,isCheckedn));
        getBinding().optionSwitch6.setChecked(SettingsStore.getInstance().getBoolean("IS_Mirroring", false));

        // Spinner positions 0/1/2 map to print types 2/1/0
        getBinding().modeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A position outside 0 to 2 keeps type 0, the same as position 2.
                int type = 0;
                switch (position) {
                    case 0:
                        type = 2;
                        break;

                    case 1:
                        type = 1;
                        break;

                    case 2:
                        type = 0;
                        break;
                }

                SettingsStore.getInstance().putInt("Print_Sel_Type", type);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // setSelection triggers onItemSelected, which stores the same type again. A stored value
        // other than 0, 1 or 2 leaves the spinner at its current selection.
        int type = SettingsStore.getInstance().getInt("Print_Sel_Type", 2);
        switch (type) {
            case 2:
                getBinding().modeSpinner.setSelection(0);
                break;

            case 1:
                getBinding().modeSpinner.setSelection(1);
                break;

            case 0:
                getBinding().modeSpinner.setSelection(2);
                break;
        }

        getBinding().optionSwitch3.setOnCheckedChangeListener((bb,checked) -> onCutNumberChanged(bb,checked));
        getBinding().optionSwitch3.setChecked(SettingsStore.getInstance().getBoolean("SW_cutNumber", false));

        getBinding().optionSwitch1.setOnCheckedChangeListener((buttonView, isCheckedn) -> onAngleChanged(buttonView,isCheckedn));
        getBinding().optionSwitch1.setChecked(SettingsStore.getInstance().getBoolean("IS_angle", false));

        getBinding().optionSwitch8.setOnCheckedChangeListener((buttonView, isCheckedn) -> onSpeechChanged(buttonView,isCheckedn));
        getBinding().optionSwitch8.setChecked(SettingsStore.getInstance().getBoolean("IS_speech", false));

        getBinding().optionSwitch9.setOnCheckedChangeListener((buttonView, isCheckedn) -> onUvFilmChanged(buttonView,isCheckedn));
        getBinding().optionSwitch9.setChecked(SettingsStore.getInstance().getBoolean("IS_UVFlim", false));
    }

    /**
     * The toggle methods flip a switch through setChecked, so any checked-change listener on that
     * switch runs as if the user had tapped it.
     */
    public void toggleAngle() {
        getBinding().optionSwitch1.setChecked(!getBinding().optionSwitch1.isChecked());
    }

    public void toggleSwitchF() {
        getBinding().optionSwitch2.setChecked(!getBinding().optionSwitch2.isChecked());
    }

    /**
     * Capped at 3. One step sends the LED color command, moves the highlight and stores the level;
     * for example 2 becomes 3 and presetButton9 is highlighted.
     */
    public void increaseBrightness() {
        if (brightness < 3) {
            brightness++;
            sendBytes(CommandBytes.buildLedColor(brightness));
            updateBrightnessIndicator(brightness);
            SettingsStore.getInstance().putInt("Brightness", brightness);
        }
    }

    /**
     * Floored at 0, so 0 is a no-op. From 1 it sends the color command for 0 and highlights
     * presetButton6.
     */
    public void decreaseBrightness() {
        if (brightness > 0) {
            brightness--;
            sendBytes(CommandBytes.buildLedColor(brightness));
            updateBrightnessIndicator(brightness);
            SettingsStore.getInstance().putInt("Brightness", brightness);
        }
    }

    /**
     * Clears all four brightness indicators first, so exactly one is highlighted for levels 0 to 3
     * and none otherwise.
     */
    public final void updateBrightnessIndicator(int brightness) {
        getBinding().presetButton6.setBackground(unselectedDrawable);
        getBinding().presetButton7.setBackground(unselectedDrawable);
        getBinding().presetButton8.setBackground(unselectedDrawable);
        getBinding().presetButton9.setBackground(unselectedDrawable);

        switch (brightness) {
            case 0:
                highlightView(getBinding().presetButton6);
                break;
            case 1:
                highlightView(getBinding().presetButton7);
                break;
            case 2:
                highlightView(getBinding().presetButton8);
                break;
            case 3:
                highlightView(getBinding().presetButton9);
                break;
        }
    }

    public final void highlightView(View view) {
        view.setBackground(selectedDrawable);
    }

    /**
     * 开启ET 电子锁
     */
    public void toggleEtLock() {
        getBinding().optionSwitch4.setChecked(!getBinding().optionSwitch4.isChecked());
    }

    /**
     * Increase force level
     */
    public void increaseForce() {
        // Asks the device for one level above the current one, up to 5, without changing
        // forceLevel. The field changes only when an RCMD=101 reply arrives, so repeated taps
        // before a reply send the same value.
        if (forceLevel < 5) {
            int currentForce = forceLevel;
            sendBytes(CommandBytes.buildCompressCommand(currentForce + 1));
        }
    }

    /**
     * Decrease force level
     */
    public void decreaseForce() {
        // Sends one level below, never going under 1. From the initial 0 nothing is sent, while
        // increaseForce would send 1.
        if (forceLevel > 1) {
            int currentForce = forceLevel;
            sendBytes(CommandBytes.buildCompressCommand(currentForce - 1));
        }
    }

    /**
     * Resets the four speed and five force indicators, then highlights one per group. Speed is
     * valid in 1 to 4 and force in 1 to 5, the same bounds the increase and decrease methods use.
     */
    public final void updateCutLevels(int speedLevel, int forceLevel) {
        getBinding().presetButton10.setBackground(unselectedDrawable);
        getBinding().presetButton11.setBackground(unselectedDrawable);
        getBinding().presetButton12.setBackground(unselectedDrawable);
        getBinding().presetButton13.setBackground(unselectedDrawable);

        getBinding().presetButton1.setBackground(unselectedDrawable);
        getBinding().presetButton2.setBackground(unselectedDrawable);
        getBinding().presetButton3.setBackground(unselectedDrawable);
        getBinding().presetButton4.setBackground(unselectedDrawable);
        getBinding().presetButton5.setBackground(unselectedDrawable);

        switch (speedLevel) {
            case 1:
                highlightView(getBinding().presetButton10);
                break;
            case 2:
                highlightView(getBinding().presetButton11);
                break;
            case 3:
                highlightView(getBinding().presetButton12);
                break;
            case 4:
                highlightView(getBinding().presetButton13);
                break;

        }

        switch (forceLevel) {
            case 1:
                highlightView(getBinding().presetButton1);
                break;
            case 2:
                highlightView(getBinding().presetButton2);
                break;
            case 3:
                highlightView(getBinding().presetButton3);
                break;
            case 4:
                highlightView(getBinding().presetButton4);
                break;
            case 5:
                highlightView(getBinding().presetButton5);
                break;

        }
    }

    public void toggleMaterial() {
        getBinding().optionSwitch5.setChecked(!getBinding().optionSwitch5.isChecked());
    }

    /**
     * 开启镜像功能
     */
    public void toggleMirroring() {
        getBinding().optionSwitch6.setChecked(!getBinding().optionSwitch6.isChecked());
    }

    /**
     * Position 0 maps to print type 2, which is also the default when nothing is stored.
     */
    public void resetPrintType() {
        getBinding().modeSpinner.setSelection(0);
    }

    /**
     * 提高切割速度
     */
    public void increaseSpeed() {
        // Like the force methods, this sends currentSpeed + 1 up to 4 and leaves speedLevel for
        // the next RCMD=101 reply to update.
        if (speedLevel < 4) {
            int currentSpeed = speedLevel;
            sendBytes(CommandBytes.buildCommand11(currentSpeed + 1));
        }
    }


    /**
     * Sends one speed level lower; nothing is sent when speedLevel is 1 or still 0.
     */
    public void decreaseSpeed() {
        if (speedLevel > 1) {
            int currentSpeed = speedLevel;
            sendBytes(CommandBytes.buildCommand11(currentSpeed - 1));
        }
    }

    @Override
    public void onClick(View v) {
        // Runs before the id switch, so every click refreshes the float, including clicks on ids
        // that match no case.
        MApp.getInstance().refreshFloat();
        switch (v.getId()) {


            case R.id.bt_brightness_increase:
                increaseBrightness();
                break;
            case R.id.bt_brightness_reduction:
                decreaseBrightness();
                break;

            case R.id.bt_force_increase:
                increaseForce();
                break;
            case R.id.bt_force_reduction:
                decreaseForce();
                break;

            case R.id.bt_speed_increase:
                increaseSpeed();
                break;
            case R.id.bt_speed_reduction:
                decreaseSpeed();
                break;

            case R.id.bt_set_bl:
                // A dialog still held by the weak reference is dismissed and shown again instead
                // of being duplicated.
                SetBlDialog setBlDialog = setBlDialogRef != null ? setBlDialogRef.get() : null;
                if (setBlDialog != null) {
                    setBlDialog.dismiss();
                } else {
                    setBlDialog = new SetBlDialog();
                    setBlDialogRef = new WeakReference<>(setBlDialog);
                }
                setBlDialog.show(getSupportFragmentManager(), "setBlDialog");
                break;

            case R.id.bt_reset:
                // customDialogRef follows the same weak reuse pattern. The confirm listener is
                // attached only when the dialog is created, and a reused dialog keeps it.
                CustomDialog customDialog = customDialogRef != null ? customDialogRef.get() : null;
                if (customDialog != null) {
                    customDialog.dismiss();
                } else {
                    customDialog = new CustomDialog();
                    customDialogRef = new WeakReference<>(customDialog);
                    customDialog.setListener(new CustomDialog.OnConfirmListener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm() {
                            // Clears the stored cut count and rewrites the title directly, since
                            // loadConfig does not run again.
                            SettingsStore.getInstance().putInt("N_cutNumber2", 0);
                            getBinding().titleText.setText(getString(R.string.u_set_config_cut_number) + " 0 N");
                        }
                    });
                }
                customDialog.setContent(getString(R.string.dlg_set_switch_clear_number));
                customDialog.show(getSupportFragmentManager(), "customdialog");
                break;

            case R.id.bt_edit:
                EditMaterialSizeActivity.start(this);
                break;

            case R.id.bt_cut_test:
                sendBytes(CommandBytes.buildTestCommand());
                break;
        }
    }

    /**
     * Delivered on the main thread, so the views can be updated directly. Replies are told apart
     * by their "RCMD=<n>," prefix.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSerialPortEvent(SerialPortDataEvent event) {
        String serialData = event.getData();
        LogUtils.d("serialData:" + serialData);

        // Only the exact text "RCMD=34,1;" checks the switch; any other RCMD=34 payload unchecks
        // it.
        if (serialData.startsWith("RCMD=34,")) {
            if (serialData.equals("RCMD=34,1;"))
                getBinding().optionSwitch2.setChecked(true);
            else
                getBinding().optionSwitch2.setChecked(false);

        } else if (serialData.startsWith("RCMD=101,")) {
            // Queued 50 ms ahead, before the reply below is parsed.
            sendBytesWithDelay(CommandBytes.buildCommand34(), 50);

            // Reply carries the current speed and force levels
            String data = serialData.replace("RCMD=101,", "").split(";")[0];
            String[] dataArr = data.split(",");

            // For "RCMD=101,3,2;" the payload becomes "3,2", so speedLevel is 3 and forceLevel is
            // 2, which highlights presetButton12 and presetButton2.
            speedLevel = Integer.parseInt(dataArr[0]);
            forceLevel = Integer.parseInt(dataArr[1]);

            updateCutLevels(speedLevel, forceLevel);

        }else if(serialData.startsWith("RCMD=10,")){
            // A reply containing "RCMD=10,1;" sets the session's cut-pending flag and shows the
            // busy toast.
            if (serialData.contains("RCMD=10,1;")) {
                MApp.sessionHelper.setCutPendingFlag(true);
                ToastUtils.showShort(getString(R.string.log_dev_working));
            } else if (serialData.contains("RCMD=10,0;")) {
                // Answer the device's handshake challenge
                String[] cmdData = serialData.split(";");
                // The message must split into exactly two parts on ';'. "RCMD=10,0;" alone gives
                // one part, because split drops trailing empty strings, and fails here.
                if(cmdData.length!=2){
                    ToastUtils.showShort(getString(R.string.log_dev_status)+" "+ getString(R.string.log_data_err));
                    return;
                }
                // The second part must contain a comma and a non-empty value after it. For
                // "RCMD=10,0;A,12345" this leaves ["A", "12345"].
                cmdData = cmdData[1].split(",");
                if(cmdData.length<2 || TextUtils.isEmpty(cmdData[1])){
                    ToastUtils.showShort(getString(R.string.log_dev_status)+getString(R.string.log_data_err));
                    return;
                }
                // The second field is parsed as a long, 12345 in that example, and the bytes
                // JniUtils returns for it are sent back.
                sendBytes(JniUtils.getHandshake(Long.parseLong(cmdData[1])));
            }
        }else if(serialData.startsWith("RCMD=12,")){
            // Only the exact text "RCMD=12,0;" triggers the send; other RCMD=12 replies are
            // ignored.
            if(serialData.equals("RCMD=12,0;")){
                sendBytesRaw(CommandBytes.toBytes(graphicsCommand));
            }
        }
    }

}
