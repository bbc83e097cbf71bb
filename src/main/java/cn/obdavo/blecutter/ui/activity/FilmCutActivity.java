/*
 * Drives the screen that prepares one part's cut data and sends it to the device. initData reads
 * the settings, loads the part record by the part number from the intent, builds the views and
 * listeners, then reads the local design file into fileData and sends its size command through
 * sendFsize. Device replies arrive as SerialPortDataEvent: FSIZE= sets width, length and angle,
 * PAGE= drives the fixed-size list, and RCMD replies carry a cut from cut() through the status
 * query and handshake to sendCutCommand. After the data is sent, history, cut count and balance go
 * to SettingsStore, and the MessageEvent cut_finish closes the screen, optionally after a
 * satisfaction dialog that uploads the cut record.
 */
package cn.obdavo.blecutter.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.data.bean.PartHistoryBean;
import cn.obdavo.blecutter.data.bean.SharedDataBean;
import cn.obdavo.blecutter.data.bean.dbBean.AppendBean;
import cn.obdavo.blecutter.data.bean.dbBean.PartListBean;
import cn.obdavo.blecutter.data.bean.event.MessageEvent;
import cn.obdavo.blecutter.data.bean.event.SerialPortDataEvent;
import cn.obdavo.blecutter.data.net.FileDownloader;
import cn.obdavo.blecutter.data.viewmodel.SharedDataLiveData;
import cn.obdavo.blecutter.databinding.LayoutActivityFilmCutBinding;
import cn.obdavo.blecutter.imageeditlibrary.editimage.EditImageActivity;
import cn.obdavo.blecutter.test.R;
import cn.obdavo.blecutter.ui.dialog.CustomDialog;
import cn.obdavo.blecutter.ui.dialog.QRCodeDialog;
import cn.obdavo.blecutter.ui.dialog.SetCutAngleDialog;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cut.cutjni.JniUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import util.DataCleaner;
import app.util.DialogHelper;
import app.util.LanguageUtils;
import app.util.SafeClickListener;
import app.util.SettingsStore;
import app.util.SettingsUtils;
import app.util.TextFormatter;
import app.util.ThemeUtils;

import app.bluetooth.CommandBytes;

import db.AppendDao;
import db.DbHelper;

import org.greenrobot.eventbus.Subscribe;

import config.AppPaths;

import app.task.CutCommandTask;
import app.task.CutPreviewTask;

import imageloader.ImageLoader;

import java.io.File;
import java.io.FileInputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 切割界面
 */
public class FilmCutActivity extends BaseDataBindingActivity<LayoutActivityFilmCutBinding>{

    /**
     * Language code from LanguageUtils; initViews uses it for the title, and openImageEdit picks
     * the Chinese name only when it equals zh_CN.
     */
    public String language;
    //标识号
    public static String partNo;
    /**
     * Part record looked up by partNo in initFields. When it is null, initData shows an error
     * toast, sets result 404 and finishes, and most other methods assume it is set.
     */
    public PartListBean partList;
    //切割类型
    public int cutType;
    //余额
    public long balance;
    /**
     * Used count paired with balance; consumeBalance increments it and a recharge_finish event
     * reloads both from the shared data.
     */
    public long useQty;
    //是否限制切割次数
    public boolean cutNumberLimited;
    //推荐切割次数
    public int standardCount;
    //实际切割次数
    public int cutCount;
    //是否启用定料模式
    public boolean materialMode = false;
    //是否启用镜像功能
    public boolean mirroring = false;
    //是否翻转
    public boolean flipped = false;
    //UV镭射膜模式
    public boolean uvFilm = false;
    //监听器启用状态
    public boolean listenerEnabled = true;
    //角度功能启用
    public boolean angleEnabled = false;
    //当前设置的角度值
    public int angle = 0;
    //预览图缩放比例
    public float scale = 1F;
    //START_ET_LOCK 开关
    public boolean etLock = false;
    //最大刀切宽度
    public float maxWidth = 0F;
    //当前选中的尺寸索引
    public int selectedSizeIndex = -1;
    /**
     * Set from partList's id in initData; buildAppendBean sends it instead of partNo whenever it
     * is not empty.
     */
    public String productId;
    //数据编号
    public String pltCode;
    //数据版本号
    public String pltVersion;
    //切割文件
    public String fileData = "";
    //自定义切割文件
    public String customData = "";
    //尺寸指令
    public String fsizeCommand = "";
    //自定义文件路径
    public String customFilePath = "";

    /**
     * Unmodified contents of the design file read by reloadFile; showClearCustomDialog copies it
     * back into fileData to drop a custom cut.
     */
    public String fileContent = "";
    /**
     * Built once in initFields from the current time, the app version and the stored SVER value,
     * and sent with each cut record.
     */
    public String remark;
    //本地json编号
    public String uuid;
    /**
     * Text after PAGE= in the last device reply, with semicolons removed, in the form a,b;
     * updateSizeBoxes turns it into b*a to match MApp.stringList entries.
     */
    public String pageCode = "";
    //刀切宽
    public float widthMm = 0F;
    //刀切长
    public float lengthMm = 0F;
    /**
     * Fixed-size checkboxes in the same order as MApp.stringList, so index i names the same size
     * in both; updateSizeBoxes, findCheckedIndex and sendCutCommand rely on that.
     */
    public ArrayList<CheckBox> sizeCheckBoxes = new ArrayList<>();
    /**
     * Favorites parsed from the CutFavorite setting; it stays null while the setting is empty,
     * until updateFavorite creates it.
     */
    public List<PartHistoryBean> favoriteList;
    //默认最大收藏编号
    public int maxSort = 1;
    /**
     * Confirmation setting: 0 sends cut data at once, any other value shows the confirmation
     * dialog first, and 1 also asks about the result after cut_finish.
     */
    public String cutBeforeCheck = "";
    /**
     * Stored HVER value; a value starting with VF raises the minimum width margin in
     * updateSizeBoxes from 2 to 4 mm.
     */
    public String hardwareVersion;

    /**
     * Print flag of the part; together with the Print_Sel_Type setting it decides whether the
     * image edit button shows.
     */
    public String printType;
    /**
     * Taken from the SJM= token of the design file, or a fixed default when the file has none;
     * four-value FSIZE replies read hexadecimal offset pairs from it.
     */
    public String cutcode;
    /**
     * Bitmap from the last CutPreviewTask result. UV mode reuses it while customData is set, and
     * clearing or saving a custom profile sets it to null.
     */
    public Bitmap previewBitmap;

    /**
     * Starts the screen with the part number plus the data code and version, which initViews
     * appends to the title only when both are non-empty.
     */
    public static void start(Context context, String partno, String pltCode, String pltVersion) {
        Intent intent = new Intent(context, FilmCutActivity.class);
        intent.putExtra("partno", partno);
        intent.putExtra("pltCode", pltCode);
        intent.putExtra("pltVersion", pltVersion);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_film_cut;
    }

    @Override
    public void initData() {
        // Fields must be read first, because initViews and bindListeners use partList, the mode
        // flags and the settings loaded here.
        initFields();

        initViews();

        bindListeners();

        // The file is read before sendFsize so that fileData is ready to send; if reloadFile
        // starts a download instead, the download calls sendFsize again when it finishes.
        if (partList != null) {
            reloadFile();
            productId = partList.getId();
            sendFsize();
        } else {
            ToastUtils.showLong(getString(R.string.log_data_err));
            setResult(404);
            finish();
        }
    }

    /**
     * Loads the mode flags and limits from SettingsStore, the balances from the shared live data,
     * and then the intent extras. Missing booleans default to false and N_standard to 100.
     * MaxWidth defaults to 0, which skips the width check in cut() and leaves every size disabled
     * in updateSizeBoxes.
     */
    public final void initFields() {
        this.language = LanguageUtils.getLanguage();
        this.cutType = SettingsStore.getInstance().getInt("cutType", 1);
        this.balance = SharedDataLiveData.getInstance().getSharedValue().getBalaqty();
        this.useQty = SharedDataLiveData.getInstance().getSharedValue().getUseqty();
        this.cutNumberLimited = SettingsStore.getInstance().getBoolean("SW_cutNumber", Boolean.FALSE);
        this.standardCount = SettingsStore.getInstance().getInt("N_standard", 100);
        this.materialMode = SettingsStore.getInstance().getBoolean("IS_material", Boolean.FALSE);
        this.mirroring = SettingsStore.getInstance().getBoolean("IS_Mirroring", Boolean.FALSE);
        this.angleEnabled = SettingsStore.getInstance().getBoolean("IS_angle", Boolean.FALSE);
        this.etLock = SettingsStore.getInstance().getBoolean("START_ET_LOCK", Boolean.FALSE);
        this.uvFilm = SettingsStore.getInstance().getBoolean("IS_UVFlim", Boolean.FALSE);
        this.cutBeforeCheck = SettingsUtils.getSetting("cutBeforeCheck");
        this.maxWidth = SettingsStore.getInstance().getInt("MaxWidth", 0);
        this.hardwareVersion = SettingsStore.getInstance().getString("HVER", "");
        // The binding's editable flag is false only when cutCountShow is exactly 0; a missing
        // setting leaves it true.
        if ("0".equals(SettingsStore.getInstance().getString("cutCountShow", ""))){
            getBinding().setEditable(false);
        }else {
            getBinding().setEditable(true);
        }
        partNo = getIntent().getStringExtra("partno");
        // partNo is static, so this assignment is seen through every instance of the class.
        partList = DbHelper.findByPartno(partNo);
        pltCode = getIntent().getStringExtra("pltCode");
        pltVersion = getIntent().getStringExtra("pltVersion");
        remark = TimeUtils.getNowString(MApp.dateFormat) + "AppVersion:" + AppUtils.getAppVersionName() + "BinVersion:" + SettingsStore.getInstance().getString("SVER", "");
        // A random UUID with its dashes removed, 32 hexadecimal characters, that identifies this
        // screen's cut records, whether uploaded or stored offline.
        uuid = UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Applies the mode flags to the views. Every branch needs partList, so a null record repeats
     * the error handling of initData.
     */
    public final void initViews() {
        if (partList != null) {
            LogUtils.d("数据编号-数据版本号：" + pltCode + "-" + pltVersion);
            String filename = LanguageUtils.getPartName(language, partList);
            if (!TextUtils.isEmpty(pltCode) && !TextUtils.isEmpty(pltVersion)) {
                filename += "\n" + pltCode + "-" + pltVersion;
            }
            getBinding().setTitle(filename);

            loadPreview();

            // In fixed-size mode both cut buttons start disabled; updateSizeBoxes enables them
            // once a PAGE= reply has set pageCode and a size list exists.
            if (materialMode) {

                buildSizeList();
                getBinding().actionButton.setEnabled(false);
                getBinding().closeButton.setEnabled(false);
            }

            if (mirroring) {
                getBinding().secondCheckBox.setVisibility(View.VISIBLE);
                ThemeUtils.applyCheckBoxTheme(this, getBinding().secondCheckBox);

            }
            if (angleEnabled) {
                getBinding().submitButton.setVisibility(View.VISIBLE);
            }
            // Only one cut trigger is visible: the long-press close button when START_ET_LOCK is
            // on, otherwise the action button that responds to a click.
            if (etLock) {
                getBinding().closeButton.setVisibility(View.VISIBLE);
                getBinding().actionButton.setVisibility(View.GONE);
            } else {
                getBinding().closeButton.setVisibility(View.GONE);
                getBinding().actionButton.setVisibility(View.VISIBLE);
            }
            String agentId = SettingsStore.getInstance().getString("second_agent_id", "");
            // The redo button shows only for parts whose isBack is 1, and only when the stored
            // second_agent_id equals the literal here.
            if (partList.getIsBack() == 1 && "2555".equals(agentId)) {
                getBinding().redoButton.setVisibility(View.VISIBLE);
            }

            int PrintSelType = SettingsStore.getInstance().getInt("Print_Sel_Type", 2);
            printType = partList.getPrint();
            // Example: with the default Print_Sel_Type of 2, print 1 shows the edit button and
            // print 2 does not. Type 1 shows it for both, and type 0 hides it for both.
            if (("1".equals(printType) && PrintSelType != 0) || ("2".equals(printType) && PrintSelType == 1)) {
                getBinding().confirmButton.setVisibility(View.VISIBLE);
            }
            loadFavorite();
        } else {
            ToastUtils.showLong(getString(R.string.log_data_err));
            setResult(404);
            finish();
        }
    }

    /**
     * Parses CutFavorite and raises maxSort to the largest stored sort, so a new favorite goes
     * after the others; a matching part number ticks the favorite box.
     */
    public final void loadFavorite() {


        String history = SettingsStore.getInstance().getString("CutFavorite", "");
        if (!TextUtils.isEmpty(history)) {
            Gson _gson = new Gson();
            favoriteList = _gson.fromJson(history, new TypeToken<List<PartHistoryBean>>() {
            }.getType());
            if (favoriteList == null) {
                return;
            }
            for (int i = 0; i < favoriteList.size(); i++) {
                PartHistoryBean item = favoriteList.get(i);
                maxSort = maxSort < item.getSort() ? item.getSort() : maxSort;
                if (item.getPartno().equals(partNo)) {
                    // The listener is muted while the box is ticked, so restoring the state does
                    // not call updateFavorite and add the part a second time.
                    listenerEnabled = false;
                    getBinding().firstCheckBox.setChecked(true); //此处更新收藏标志
                    listenerEnabled = true;
                }
            }
        }
    }

    /**
     * 设置自定义切割数据
     */
    public void setCustomData(String data) {
        // An empty value keeps the previous customData and only shows the error toast.
        if (!TextUtils.isEmpty(data)) {
            customData = data;
        } else {
            ToastUtils.showLong(getString(R.string.log_data_err));
        }
    }

    /**
     * 预览图生成完成
     */
    public void onPreviewResult(CutPreviewTask task) {
        // Only bitmap 0 is used. It is stored even when the preview view is null, so it can still
        // be reused later.
        if ((previewBitmap = task.getBitmap(0)) != null && getBinding().previewImage != null) {
            getBinding().previewImage.setImageBitmap(previewBitmap);
        }
    }

    public final CheckBox createSizeCheckBox(String text) {
        // Zero width with weight 1 makes the two boxes in a row share its width equally.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(5, 5, 5, 5);
        params.weight = 1.0F;
        CheckBox checkbox = new CheckBox(this);
        checkbox.setLayoutParams(params);
        checkbox.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        checkbox.setTextColor(getResources().getColor(R.color.label_text));
        checkbox.setButtonDrawable(R.drawable.checkbox_button);
        ThemeUtils.applyCheckBoxTheme(this, checkbox);
        checkbox.setText(text);
        checkbox.setTextSize(12.0F);
        return checkbox;
    }

    public final LinearLayout createSizeRow() {
        LinearLayout row = new LinearLayout(this);
        row.setBackgroundColor(Color.TRANSPARENT);
        row.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are in pixels; the top margin separates consecutive rows.
        params.setMargins(0, 12, 0, 0);
        row.setLayoutParams(params);
        return row;
    }

    /**
     * 固定尺寸列表，每行两个
     */
    public final void buildSizeList() {
        // The boxes are built only on the first call; later calls only refresh their state through
        // updateSizeBoxes.
        if (sizeCheckBoxes.size() == 0) {
            // Entries are taken two at a time. For example, five sizes give rows of 2, 2 and 1,
            // and the last row gets a Space so its single box keeps half the width.
            for (int i = 0; i < MApp.stringList.size(); i += 2) {
                LinearLayout row = createSizeRow();
                CheckBox first = createSizeCheckBox(formatSizeLabel(MApp.stringList.get(i)));
                row.addView(first);
                first.setOnCheckedChangeListener((button, isChecked) -> onSizeChecked(button, isChecked));
                sizeCheckBoxes.add(first);
                int next = i + 1;
                if (next < MApp.stringList.size()) {
                    CheckBox second = createSizeCheckBox(formatSizeLabel(MApp.stringList.get(next)));
                    row.addView(second);
                    sizeCheckBoxes.add(second);
                    // Both listeners act the same way, so ticking any box unticks every other box.
                    second.setOnCheckedChangeListener((button, isChecked) -> onSizeChecked2(button, isChecked));
                } else {
                    row.addView(createSpace());
                }
                getBinding().toolbarLayout.addView(row);
            }
        }
        updateSizeBoxes();
    }

    public final Space createSpace() {
        // Same weight and margins as a size checkbox, so it fills the empty half of a row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(5, 5, 5, 5);
        params.weight = 1.0F;
        Space space = new Space(this);
        space.setLayoutParams(params);
        return space;
    }

    /**
     * 尺寸"长*宽"转换为显示文字
     */
    public final String formatSizeLabel(String size) {
        // Example: 120*190 splits into length 120 and width 190 and becomes " W:190 L:120 mm",
        // with a leading space. An entry without exactly one * gives an empty label, and
        // non-integer parts throw NumberFormatException.
        String[] row = size.split("\\*");
        String label;
        if (2 == row.length) {
            int length = Integer.parseInt(row[0]);
            label = " W:" + Integer.parseInt(row[1]) + " L:" + length + " mm";
        } else {
            label = "";
        }
        return label;
    }

    /**
     * Returns the index of the first ticked box, which is also its MApp.stringList index, or -1
     * when no box is ticked.
     */
    public final int findCheckedIndex() {
        for (int i = 0; i < sizeCheckBoxes.size(); i++) {
            CheckBox checkbox = sizeCheckBoxes.get(i);
            if (null != checkbox && checkbox instanceof CheckBox && checkbox.isChecked()) {
                return i;
            }
        }
        return -1;
    }

    public final void updateSizeBoxes() {
        // With no page code or no size list, every box is disabled and unticked and the method
        // stops, leaving the cut buttons as they were.
        if (TextUtils.isEmpty(pageCode) || MApp.stringList == null || MApp.stringList.size() <= 0) {
            for (int i = 0; i < sizeCheckBoxes.size(); i++) {
                CheckBox checkbox = sizeCheckBoxes.get(i);
                if (null != checkbox && checkbox instanceof CheckBox) {

                    checkbox.setEnabled(false);
                    checkbox.setChecked(false);
                }
            }

            return;
        }else {
            // A page code and a list are present, so both cut buttons are enabled even if a check
            // below ends the method early.
            getBinding().actionButton.setEnabled(true);
            getBinding().closeButton.setEnabled(true);
        }
        String selectCode = "";
        String[] split = pageCode.split(",");
        if (2 != split.length) {
            return;
        }
        // Example: pageCode 110,160 gives selectCode 160*110, in the same order as the list
        // entries; w comes from the second value and h from the first.
        selectCode = split[1] + "*" + split[0];
        float w = Float.parseFloat(split[1]);
        float h = Float.parseFloat(split[0]);
        //所放产品为空时,禁用
        if (0 == w && 0 == h) {
            for (int i = 0; i < sizeCheckBoxes.size(); i++) {
                CheckBox checkbox = sizeCheckBoxes.get(i);
                if (null != checkbox && checkbox instanceof CheckBox) {

                    checkbox.setTextColor(getResources().getColor(R.color.gray));
                    checkbox.setEnabled(false);
                    checkbox.setChecked(false);
                }
            }
            return;
        }

        // Example: with widthMm 150, lengthMm 80 and maxWidth 200, the entry 110*160 has w 160,
        // which is at least 152 and at most 200, and h 110, which is at least 101, so it is
        // enabled. 90*160 fails on h and is grayed out.
        for (int i = 0; i < MApp.stringList.size(); i++) {
            String _size = MApp.stringList.get(i);
            CheckBox checkbox = sizeCheckBoxes.get(i);
            String[] row = _size.split("\\*");
            if (2 != row.length) continue;
            w = Float.parseFloat(row[1]);
            h = Float.parseFloat(row[0]);
            if (null != checkbox && checkbox instanceof CheckBox) {
                float widthFotter = widthMm + 2;
                if (!TextUtils.isEmpty(hardwareVersion) && hardwareVersion.startsWith("VF")) {
                    widthFotter = widthMm + 4;
                }
                //框定尺寸范围 w>=刀切宽+2(VF机型+4)&&w<=最大刀切宽度&&h>=刀切长+21
                if (!(w >= widthFotter && w <= maxWidth && h >= lengthMm + 21)) {
                    checkbox.setTextColor(getResources().getColor(R.color.gray));
                    checkbox.setEnabled(false);
                    checkbox.setChecked(false);
                } else {
                    checkbox.setTextColor(getResources().getColor(R.color.label_text));
                    checkbox.setEnabled(true);
                    // Only the box matching the device's page size stays ticked; every other
                    // enabled box is unticked.
                    checkbox.setChecked(_size.equals(selectCode));
                }
            }
        }
        // A size saved per category by sendCutCommand is ticked again if it still fits. Ticking it
        // unticks the others through the checkbox listeners, so it wins over the page size.
        String lastMaterialSize = SettingsStore.getInstance().getString("lastMaterialSize" + partList.getCategoryOneId(), "");
        if (!TextUtils.isEmpty(lastMaterialSize)) {
            for (int i = 0; i < MApp.stringList.size(); i++) {
                String _size = MApp.stringList.get(i);
                CheckBox checkbox = sizeCheckBoxes.get(i);
                String[] row = _size.split("\\*");
                if (2 != row.length) continue;
                w = Float.parseFloat(row[1]);
                h = Float.parseFloat(row[0]);
                if (null != checkbox && checkbox instanceof CheckBox) {
                    float widthFotter = widthMm + 2;
                    if (!TextUtils.isEmpty(hardwareVersion) && hardwareVersion.startsWith("VF")) {
                        widthFotter = widthMm + 4;
                    }
                    //框定尺寸范围 w>=刀切宽+2(VF机型+4)&&w<=最大刀切宽度&&h>=刀切长+21
                    if (!(w >= widthFotter && w <= maxWidth && h >= lengthMm + 21)) {
                        continue;
                    } else {
                        checkbox.setTextColor(getResources().getColor(R.color.label_text));
                        checkbox.setEnabled(true);
                        if (lastMaterialSize.equals(_size)) {
                            checkbox.setChecked(true);
                        }
                    }
                }
            }
        }
    }

    public final void bindListeners() {


        // A long press on the preview clears the stored file for this part and downloads it again;
        // returning false leaves the long press unconsumed.
        getBinding().previewImage.setOnLongClickListener(v -> {
            MApp.getInstance().refreshFloat();
            DbHelper.clearFile(partNo);
            redownloadFile(partList.getFile(), "file");
            return false;
        });
        // The long-press close button and the click action button both lead to checkCutNumber.
        getBinding().closeButton.setOnLongClickListener(v -> onCutLongClick(v));
        getBinding().cutButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
            }
        });

        getBinding().actionButton.setOnClickListener(new SafeClickListener() { //蓝牙切割命令
            @Override
            public void onSafeClick(View v) {
                checkCutNumber();
            }
        });
        getBinding().firstCheckBox.setOnCheckedChangeListener(new CompoundButton
                .OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MApp.getInstance().refreshFloat();
                // listenerEnabled is false only while loadFavorite restores the box, which keeps
                // that restore from writing the favorites again.
                if (listenerEnabled) updateFavorite(isChecked); //此处更新收藏标志
            }
        });
        getBinding().secondCheckBox.setOnCheckedChangeListener(new CompoundButton
                .OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flip state goes to the device at once through sendAngle, which negates the
                // angle, and the preview is mirrored with a negative X scale.
                flipped = isChecked;
                MApp.getInstance().refreshFloat();
                sendAngle(angle);
                updateAngleView();
                if (flipped) {
                    getBinding().previewImage.setScaleX(scale * -1.0F);
                } else {
                    getBinding().previewImage.setScaleX(scale * 1.0F);
                }
            }
        });
        getBinding().fourthCheckBox.setOnCheckedChangeListener(new CompoundButton
                .OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MApp.getInstance().refreshFloat();

                // Ticking UV mode hides the angle button and hides and clears the flip box. In
                // fixed-size mode it also leaves only the W:190 L:120 mm size enabled and ticked.
                // Unticking restores these views and the normal preview.
                if (isChecked) {
                    if (angleEnabled) {
                        getBinding().submitButton.setVisibility(View.GONE);
                    }
                    if (mirroring) {
                        getBinding().secondCheckBox.setVisibility(View.GONE);
                        getBinding().secondCheckBox.setChecked(false);
                    }
                    if (materialMode) {
                        for (int i = 0; i < sizeCheckBoxes.size(); i++) {
                            CheckBox checkbox = sizeCheckBoxes.get(i);
                            if (null != checkbox && checkbox instanceof CheckBox) {
                                String text = checkbox.getText().toString().trim();
                                checkbox.setEnabled(false);
                                if (text.equals("W:190 L:120 mm")) {
                                    checkbox.setTextColor(ThemeUtils.getThemeColor(FilmCutActivity.this));
                                    checkbox.setEnabled(true);
                                    checkbox.setChecked(true);
                                } else {
                                    checkbox.setTextColor(getResources().getColor(R.color.gray));
                                    checkbox.setEnabled(false);
                                    checkbox.setChecked(false);
                                }
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(customData) && null != previewBitmap) { //已有自定义切割数据
                        getBinding().previewImage.setImageBitmap(previewBitmap); //使用已生成的预览图
                    } else {
                        startSizeCalc(); //生成新的刀切预览
                    }
                } else {
                    if (angleEnabled) {
                        getBinding().submitButton.setVisibility(View.VISIBLE);
                    }
                    if (materialMode) {
                        // updateSizeBoxes restores the page-based size state that UV mode
                        // replaced.
                        updateSizeBoxes();
                    }
                    if (mirroring) {
                        getBinding().secondCheckBox.setVisibility(View.VISIBLE);
                    }
                    loadPreview();
                }
            }
        });

        getBinding().submitButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                openAngleDialog();
            }
        });

        getBinding().confirmButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                openImageEdit();
            }
        });
        getBinding().undoButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                onCustomFileClick();
            }
        });
        getBinding().redoButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // With a custom cut active, the redo button offers to clear it; otherwise it opens
                // the custom cut screen, but only when the design file is on disk.
                if (!TextUtils.isEmpty(customFilePath)) {
                    showClearCustomDialog();
                } else {
                    if (FileUtils.isFileExists(partList.getFilePath())) {
                        openCustomCut();
                    } else {
                        ToastUtils.showLong(getString(R.string.g_not_file));
                    }
                }
            }
        });

    }

    /**
     * 打开图片编辑
     */

    public void openImageEdit() {
        // Returns when the edit button is hidden, so calls from elsewhere cannot open the editor
        // for a part whose print settings hide it.
        if (getBinding().confirmButton.getVisibility() != View.VISIBLE)
            return;
        // Falls back to the part number when the record has no id.
        String _id = TextUtils.isEmpty(partList.getId()) ? partList.getPartno() : partList.getId();
        String nameStr = partList.getNameEn();
        if (language.equals("zh_CN")) {
            nameStr = partList.getNameCn();
        }
        String filePath = partList.getFilePath();
        if (!TextUtils.isEmpty(filePath)) {
            EditImageActivity.start(this, filePath, _id, nameStr, printType);
        } else {
            ToastUtils.showShort(R.string.g_not_file);
        }
    }

    /**
     * 重新下载设计稿
     */

    public final void redownloadFile(String downloadPath, String fileType) {
        if (TextUtils.isEmpty(downloadPath)) {
            ToastUtils.showShort(R.string.g_not_file);
            return;
        }
        // Example: an address ending in /B.PLT?x=1 gives B.PLT, then the folder plt/ under
        // AppPaths.ROOT, which is created before the download starts.
        String filename = FileUtils.getFileName(downloadPath);
        filename = filename.split("\\?")[0];
        filename = filename.substring(filename.lastIndexOf('.')).substring(1).toLowerCase() + "/";
        FileUtils.createOrExistsDir(AppPaths.ROOT + filename);
        LogUtils.d("reDownload:" + downloadPath);
        // The download runs off the main thread. The database update and reloadFile also run on
        // the worker thread, while view updates go back through runOnUiThread.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                String result;
                String path = downloadFile(downloadPath);

                // An empty path means the download failed, and the hint text then shows the update
                // error.
                if (!TextUtils.isEmpty(path)) {
                    DbHelper.updateFilePath(partList.getId(), path);
                    reloadFile();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // sendFsize is posted to the UI thread because it can also change the
                            // hint text.
                            sendFsize();
                        }
                    });
                    result = getString(R.string.log_data_update_end);
                } else {
                    result = getString(R.string.log_data_update_err);
                }
                final String finalResult = result;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getBinding().hintText.setText(finalResult);
                    }
                });
            }
        });
    }

    /**
     * 读取设计稿数据
     */

    public final void reloadFile() {
        // Downloads the file again instead of reading it when no local path is stored, when the
        // stored name is not in the download address, when the file is missing, or when it is
        // empty.
        try {
            LogUtils.e("filePath:", partList.getFilePath());
            if (TextUtils.isEmpty(partList.getFilePath())) {
                redownloadFile(partList.getFile(), "file");
                return;
            } else {
                // The last path segment is the local file name. If the download address does not
                // contain it, the local copy is treated as out of date and fetched again.
                String[] split = partList.getFilePath().split("/");
                if (!TextUtils.isEmpty(partList.getFile())) {
                    if (!partList.getFile().contains(split[split.length - 1])) {
                        redownloadFile(partList.getFile(), "file");
                        return;
                    }
                }
            }


            String filePath = partList.getFilePath();
            String fileName = FileUtils.getFileName(filePath);
            // A file of the same name under prCustom/ replaces the base file, but only when the
            // base file exists.
            String customFilePath = AppPaths.ROOT + "prCustom/" + fileName;
            LogUtils.e("filePath:", customFilePath);
            // A stored path without a slash is a bare file name, resolved under ROOT in a folder
            // named after its extension.
            if (filePath.indexOf('/') == -1) {
                fileName = FileUtils.getFileExtension(filePath) + "/";
                filePath = AppPaths.ROOT + fileName + FileUtils.getFileName(filePath);
            }
            if (FileUtils.isFileExists(filePath)) {
                if (FileUtils.isFileExists(customFilePath)) {
                    filePath = customFilePath;
                }
                LogUtils.e("filePath:", filePath);
                FileInputStream fin = new FileInputStream(new File(filePath));
                try {
                    // available() is taken as the file size, and the whole file is read into one
                    // string using the platform default charset; fileContent keeps this copy for
                    // later restores.
                    int length = fin.available();
                    if (length > 0) {
                        byte[] buffer = new byte[length];
                        fin.read(buffer);
                        fileContent = new String(buffer);
                        fileData = fileContent;
                    } else {
                        redownloadFile(partList.getFile(), "file");
                    }
                } finally {
                    fin.close();
                }
            } else {
                redownloadFile(partList.getFile(), "file");
            }
        } catch (Exception e) {
            // Any failure leaves fileData empty, and sendFsize then sends nothing.
            e.printStackTrace();
            fileData = "";
        }
    }

    /**
     * 读取设计稿预览图
     */

    public final void loadPreview() {
        // Shows the custom profile image when prCustom/<name>.png exists and marks the undo button
        // as active. Otherwise it shows the part's SVG icon with a gray undo button.
        if (partList != null) {
            String filePath = partList.getFilePath();
            String fileName = FileUtils.getFileNameNoExtension(filePath);
            String customPngPath = AppPaths.ROOT + "prCustom/" + fileName + ".png";
            LogUtils.d("customPath:" + customPngPath);
            if (FileUtils.isFileExists(customPngPath)) {
                LogUtils.d("customPath:" + customPngPath);
                Bitmap bitmap = BitmapFactory.decodeFile(customPngPath);
                getBinding().previewImage.setImageBitmap(bitmap);
                Drawable drawable = getResources().getDrawable(R.drawable.bg_bt);
                ThemeUtils.applyImageButtonTheme(getBinding().undoButton, drawable);
            } else {
                ImageLoader.loadSvg(MApp.getInstance(), partList.getDetailIcon(),
                        getBinding().previewImage);
                getBinding().undoButton.setBackgroundResource(R.drawable.bg_bt_gray);
            }
            // The angle view is updated 300 ms later, so the image view has been laid out and its
            // width and height give a real rotation pivot.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateAngleView();
                }
            }, 300);

        }
    }

    /*
     * 发送角度
     */

    public final void sendAngle(int angle) {
        // No angle is sent while a cut is pending. The angle is in tenths of a degree, as
        // updateAngleView shows, so 25 with flip on is sent at once as BD:8,-25;.
        if (MApp.sessionHelper.getCutPending()) {
            return;
        }
        if (flipped) {
            angle *= -1;
        }
        String code = "BD:8," + angle + ";";
        sendBytesNoDelay(code.getBytes());
    }

    /**
     * 切割弹窗，切割前确认
     */
    public void checkCutNumber() {
        // The counter is reread from N_cutNumber2 on every call. Without the limit, or while the
        // count is below N_standard, the cut starts at once.
        cutCount = SettingsStore.getInstance().getInt("N_cutNumber2", 0);
        if (!cutNumberLimited || cutCount < standardCount) {
            cut();
        } else {
            // An existing dialog is dismissed and shown again. Its listener is set on every show,
            // so a dialog kept from the cut confirmation no longer resends that cut's data.
            CustomDialog dialog = customDialog != null ? customDialog.get() : null;
            if (dialog != null) {
                dialog.dismiss();
            } else {
                dialog = new CustomDialog();
                customDialog = new WeakReference<>(dialog);
            }
                dialog.setListener(new CustomDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Confirming resets the counter to 0 before cutting. Cancelling cuts
                        // without a reset, so the reminder appears again next time.
                        cutCount = 0;
                        SettingsStore.getInstance().putInt("N_cutNumber2", 0);
                        cut();
                    }

                    @Override
                    public void onCancel() {
                        cut();
                    }
                });
            dialog.setNegativeText(getString(R.string.dlg_alert_remind));
            dialog.setContent(cutCount + " " + getString(R.string.dlg_replace_blade));
            dialog.show(getSupportFragmentManager(), "customdialog");
        }
    }

    /**
     * 切割前检查网络、离线次数、设备状态、尺寸和余额，通过后查询设备状态
     */
    public final void cut() {
        // The RCMD=10 reply to the status query sent at the end of this method continues the cut
        // in onSerialPortEvent.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.g_network_not));
            return;
        }
        int offCutMax = SettingsStore.getInstance().getInt("offCutMax", 0);
        // An offCutMax of 0 turns the offline limit off. With a limit of 3, for example, cutting
        // is blocked once 3 records wait in AppendDao.
        if (offCutMax > 0) {
            List<AppendBean> appendBeans = AppendDao.queryAll();
            if (appendBeans != null && appendBeans.size() >= offCutMax) {
                ToastUtils.showLong(getString(R.string.log_cut_connect_net));
                getBinding().hintText.setText(getString(R.string.log_cut_connect_net));
                return;
            }
        }
        if (SettingsStore.getInstance().getBoolean("ID_abnormal", Boolean.FALSE)) {
            ToastUtils.showLong(getString(R.string.log_cut_device_error));
            getBinding().hintText.setText(getString(R.string.log_cut_device_error));
            return;
        }
        // This check needs both values to be positive, so an unset MaxWidth or an unknown size
        // lets the cut through.
        if (widthMm > 0 && maxWidth > 0 && widthMm > maxWidth) {
            ToastUtils.showLong(getString(R.string.log_exceeds_max_width));
            return;
        }
        if (materialMode && (selectedSizeIndex = findCheckedIndex()) < 0) {
            ToastUtils.showLong(getString(R.string.log_cut_msg_size));
        }
        // cutType 1 counts cuts against the balance and needs at least 1. Any other type is
        // checked against the stored end time instead.
        if (cutType == 1) {
            if (balance < 1L) {
                ToastUtils.showLong(getString(R.string.log_cut_balance));
                getBinding().hintText.setText(getString(R.string.log_cut_balance));
                return;
            }
        } else {
            long netTime = SettingsStore.getInstance().getLong("netCurrentTime", 0L);
            long cutTime = SettingsStore.getInstance().getLong("cutCurrentTime", 0L);
            long endTime = SettingsStore.getInstance().getLong("cutEndTime", 0L);
            //超过一天未联网
            if (cutTime - netTime > 86400000L) {
                ToastUtils.showLong(getString(R.string.log_cut_connect_net));
                getBinding().hintText.setText(getString(R.string.log_cut_connect_net));
            }
            // The one-day gap above only warns; an end time earlier than the last cut time stops
            // the cut.
            if (endTime < cutTime) {
                ToastUtils.showLong(getString(R.string.log_cut_expire));
                getBinding().hintText.setText(getString(R.string.log_cut_expire));
                return;
            }
        }
        getBinding().hintText.setText(getString(R.string.log_dev_status));
        // The pending flag is cleared before the query, so sendAngle stops skipping until the
        // device reports it is busy or cut data is sent.
        MApp.sessionHelper.setCutPendingFlag(false);
        sendBytes(CommandBytes.buildCommand10());
    }

    /**
     * Downloads into ROOT/<lowercase extension>/ and returns the full local path. It returns an
     * empty string when the download fails or the name has no extension, because that exception is
     * caught.
     */
    public final String downloadFile(String downloadPath) {
        String filename = "";
        try {
            filename = FileUtils.getFileName(downloadPath);
            filename = filename.split("\\?")[0];
            String suffix = filename.substring(filename.lastIndexOf('.')).substring(1).toLowerCase() + "/";
            LogUtils.d("下载 fileName：" + filename);
            String path = AppPaths.ROOT + suffix;
            FileUtils.createOrExistsDir(path);
            if (FileDownloader.download(downloadPath, path, filename)) {
                return path + filename;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public final void startSizeCalc() {
        if (!getBinding().fourthCheckBox.isChecked())
            return;
        // The cast applies to widthMm before the multiply, so 150.6 mm becomes 150 * 40 = 6000, in
        // the same 1/40 mm units as FSIZE replies.
        int w = (int) widthMm * 40;
        int h = (int) lengthMm * 40;
        String str = fileData;

        // A calibration value that cannot be parsed is logged and treated as 0.
        String uvHeightCalibration = partList.getUvHeightCalibration();
        int uv_fix_w = 0;
        if (!TextUtils.isEmpty(uvHeightCalibration)) {
            try {
                uv_fix_w = Integer.parseInt(uvHeightCalibration);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // CutCommandTask receives the sizes in device units and this activity, and takes fileData
        // as its parameter.
        CutCommandTask task = new CutCommandTask(this, w, h, uv_fix_w);
        task.execute(str);
    }

    /**
     * 自定义裁切
     */

    public final void openCustomCut() {
        // Opens the custom cut screen with the prCustom/ copy when one exists; nothing happens if
        // the base file is missing.
        if (partList == null)
            return;
        String _id = partList.getId();
        String _iconPath = partList.getIconPath();
        String _filePath = partList.getFilePath();
        String _categoryId = partList.getCategoryOneId();

        String filename = FileUtils.getFileName(_filePath);
        boolean exists = FileUtils.isFileExists(_filePath);
        if (exists) {
            String _customFilePath = AppPaths.ROOT + "prCustom/" + filename;
            if (FileUtils.isFileExists(_customFilePath)) {
                _filePath = _customFilePath;
            }
            ProfileCustomCutActivity.start(this, _id, _iconPath, _filePath, _categoryId);
        }
    }

    /**
     * 自定义编辑
     */

    public final void openCustomEdit() {
        if (partList == null)
            return;
        String _id = partList.getId();
        String _filePath = partList.getFilePath();

        // The base file is looked up at ROOT/<extension>/<name>, not at the stored path; if it is
        // missing, nothing opens.
        String filename = FileUtils.getFileName(_filePath);
        String suffix = FileUtils.getFileExtension(_filePath) + "/";

        String path = AppPaths.ROOT + suffix + filename;
        if (!FileUtils.isFileExists(path)) {
            return;
        }
        String _customFilePath = AppPaths.ROOT + "prCustom/" + filename;
        if (FileUtils.isFileExists(_customFilePath)) {
            _filePath = _customFilePath;
        } else {
            _filePath = path;
        }
        ProfileCustomActivity.start(this, _id, _filePath, partList.getCategoryOneId());
    }

    /**
     * 收藏-操作
     */
    public final void updateFavorite(boolean favorited) {

        // Adding gives the part sort maxSort + 1, sorts the list ascending and renumbers it from
        // 0. For example, sorts 2 and 5 plus a new 6 become 0, 1 and 2.
        if (favorited) {
            if (favoriteList == null) {
                favoriteList = new ArrayList<>();
            }
            favoriteList.add(new PartHistoryBean(partList.getPartno(), 1, maxSort + 1));
            Collections.sort(favoriteList, new Comparator<PartHistoryBean>() {
                @Override
                public int compare(PartHistoryBean o1, PartHistoryBean o2) {
                    return Integer.compare(o1.getSort(), o2.getSort());
                }
            });
            for (int i = 0; i < favoriteList.size(); i++) {
                PartHistoryBean item = favoriteList.get(i);
                item.setSort(i);
            }
        } else if (favoriteList != null) {
            // Removing renumbers the list in its current order and then drops the last entry with
            // this part number; the gap it leaves stays until the next renumbering.
            PartHistoryBean current = null;
            for (int i = 0; i < favoriteList.size(); i++) {
                PartHistoryBean item = favoriteList.get(i);
                item.setSort(i);
                if (item.getPartno().equals(partNo)) {
                    current = item;
                }
            }
            if (current != null) {
                favoriteList.remove(current);
            }

        }
        // The whole list is written back to CutFavorite as JSON on every change.
        SettingsStore.getInstance().putString("CutFavorite", GsonUtils.toJson(favoriteList));
    }

    /**
     * 固定尺寸：勾选
     *
     * @param checkbox
     * @param isChecked
     */
    private void onSizeChecked(CompoundButton checkbox, boolean isChecked) {
        CheckBox checkBox = (CheckBox) checkbox;
        uncheckOthers(checkBox, isChecked);
    }

    /**
     * 固定尺寸：勾选
     *
     * @param checkbox
     * @param isChecked
     */
    private void onSizeChecked2(CompoundButton checkbox, boolean isChecked) {
        CheckBox checkBox = (CheckBox) checkbox;
        uncheckOthers(checkBox, isChecked);
    }

    public final void uncheckOthers(CheckBox checkbox, boolean isChecked) {
        // Acts only on a tick. Unticking the others fires their listeners with false, and those
        // return at once, so the calls do not recurse.
        if (null != checkbox && checkbox instanceof CheckBox && isChecked) {
            for (int i = 0; i < sizeCheckBoxes.size(); i++) {
                CheckBox item = sizeCheckBoxes.get(i);
                if (null != item && item instanceof CheckBox && item != checkbox) {
                    item.setChecked(false);
                }
            }
        }
    }

    /**
     * 长页裁切识别 设置选中状态
     *
     * @param size
     */
    public void checkSizeByText(String size) {
        if (null != sizeCheckBoxes) {
            for (int i = 0; i < sizeCheckBoxes.size(); i++) {
                CheckBox checkbox = sizeCheckBoxes.get(i);
                // Example: the label " W:190 L:120 mm" reduces to "190 120". The first box whose
                // two numbers both occur in size as substrings is ticked, and its listener unticks
                // the rest.
                String[] s = checkbox.getText().toString().replace(" W:", "").replace(" mm", "")
                        .replace("L:", "").split(" ");
                if (2 == s.length) {
                    if (size.contains(s[0]) && size.contains(s[1])) {
                        checkbox.setChecked(true);
                        break;
                    }
                }
            }
        }
    }

    /**
     * 画面：发送前的确认弹窗
     *
     * @param message
     */
    public final void showCustomDialog(String message) {
        // Reuses the shared customDialog while it is still alive, dismissing it before showing it
        // again with this message's listener.
        CustomDialog dialog = customDialog != null ? customDialog.get() : null;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            dialog = new CustomDialog();
            customDialog = new WeakReference<>(dialog);
        }
        dialog.setListener(new CustomDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                getBinding().hintText.setText(getString(R.string.start_cutting));
                // Marks the cut as pending and stores part_no, which onEvent compares with partNo
                // to tie cut_finish and an early exit to this part.
                MApp.sessionHelper.setCutPendingFlag(true);
                byte[] data = CommandBytes.toBytes(message);
                sendBytesRaw(data);
                SettingsStore.getInstance().putString("part_no", partNo);
                //切割历史
                saveHistory();
                // History, cut counter and balance are updated when the data is sent, before the
                // device reports cut_finish.
                increaseCutNumber();
                consumeBalance();
            }

            @Override
            public void onCancel() {
                // Cancelling clears the hint and the pending flag so that a new cut can start.
                getBinding().hintText.setText("");
                MApp.sessionHelper.setCutPendingFlag(false);
            }
        });
        // The dialog cannot be dismissed by back or an outside touch, so the user has to answer
        // with one of its buttons.
        dialog.setCancelable(false);
        dialog.setPositiveText(getResources().getString(R.string.g_confirm));
        dialog.setContent(getResources().getString(R.string.dlg_file_is_correct));
        dialog.show(getSupportFragmentManager(), "customdialog");
    }


    /**
     * Sorts the history ascending, renumbers it from 0, and moves this part to the end by setting
     * its sort to the list size. In a list of 3, for example, the matched part gets sort 3 and its
     * count goes up. A new part is appended with that same sort.
     */
    public final void saveHistory() {
        String history = SettingsStore.getInstance().getString("CutHistory", "");
        List<PartHistoryBean> historyList;
        if (!TextUtils.isEmpty(history)) {
            Gson _gson = new Gson();
            historyList = _gson.fromJson(history, new TypeToken<List<PartHistoryBean>>() {
            }.getType());
            Collections.sort(historyList, new Comparator<PartHistoryBean>() {
                @Override
                public int compare(PartHistoryBean o1, PartHistoryBean o2) {
                    return Integer.compare(o1.getSort(), o2.getSort());
                }
            });
            boolean updated = false;
            for (int i = 0; i < historyList.size(); i++) {
                PartHistoryBean bean = historyList.get(i);
                bean.setSort(i);
                if (bean.getPartno().equals(partList.getPartno())) {
                    bean.setCount();
                    bean.setSort(historyList.size());
                    updated = true;
                }
            }
            if (!updated) {
                historyList.add(new PartHistoryBean(partList.getPartno(), 1, historyList.size()));
            }
        } else {
            historyList = new ArrayList<>();
            historyList.add(new PartHistoryBean(partList.getPartno(), 1, 0));
        }
        MApp.debugFlag = true;
        SettingsStore.getInstance().putString("CutHistory", GsonUtils.toJson(historyList));
    }

    /**
     * Increments the counter that checkCutNumber reads and stores it in N_cutNumber2.
     */
    public final void increaseCutNumber() {
        cutCount += 1;
        SettingsStore.getInstance().putInt("N_cutNumber2", cutCount);
    }

    /**
     * When a prCustom/ copy exists, the user chooses between editing and clearing it; otherwise
     * the folder is created and the editor opens on the base file.
     */
    public void onCustomFileClick() {
        String filePath = partList.getFilePath();
        boolean exists = FileUtils.isFileExists(filePath);
        if (exists) {
            String fileName = FileUtils.getFileName(filePath);
            String customFilePath = AppPaths.ROOT + "prCustom/" + fileName;
            LogUtils.d("customPath:" + customFilePath);
            if (FileUtils.isFileExists(customFilePath)) {
                showCustomProfileMenu();
            } else {
                FileUtils.createOrExistsDir(AppPaths.ROOT + "prCustom/");
                openCustomEdit();
            }
        } else {
            ToastUtils.showLong(getString(R.string.g_not_file));
        }
    }

    public final void showCustomProfileMenu() {
        final String[] items = new String[]{getString(R.string.u_profile_custom_title), getString(
                R.string.u_profile_custom_clear)};
        final AlertDialog customProfileMenuDialog =
                new AlertDialog.Builder(this).setCancelable(false)
                        .setItems(items, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int index) {
                                dialog.cancel();
                                // Item 0 edits the custom profile, and item 1 asks for
                                // confirmation before clearing it.
                                if (0 == index) {
                                    openCustomEdit();
                                } else if (1 == index) {
                                    showClearConfirm();
                                }
                            }
                        }).setNegativeButton(R.string.g_cancel, new DialogInterface
                                .OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        }).create();
        // The theme is applied after show because an AlertDialog creates its views when it is
        // shown.
        customProfileMenuDialog.show();
        //自定义亮暗模式
        DialogHelper.applyTheme(customProfileMenuDialog);
    }

    /**
     * Weak references let dismissed dialogs be garbage-collected. customDialog is shared by the
     * blade reminder, the cut confirmation and the result dialog, so each use sets its own
     * listener.
     */
    public WeakReference<CustomDialog> customBackDialog;
    public WeakReference<CustomDialog> customDialog;

    /**
     * Confirming drops the custom cut: the path is cleared, fileData goes back to the file
     * contents from reloadFile, the preview is reloaded and the redo button is grayed.
     */
    public final void showClearCustomDialog() {
        CustomDialog dialog = customBackDialog != null ? customBackDialog.get() : null;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            dialog = new CustomDialog();
            customBackDialog = new WeakReference<>(dialog);
        }
        dialog.setListener(new CustomDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                customFilePath = "";
                fileData = fileContent;
                loadPreview();
                Drawable drawable = getResources().getDrawable(R.drawable.bg_bt_gray);
                ThemeUtils.applyImageButtonTheme(getBinding().redoButton, drawable);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.setContent(getString(R.string.dlg_profile_custom_cut_clear));
        dialog.show(getSupportFragmentManager(), "customBackDialog");
    }

    public final void showClearConfirm() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.u_profile_custom_clear).setCancelable(false)
                .setPositiveButton(R.string.g_confirm, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Deletes the custom file and its preview PNG, leaves UV mode and drops
                        // its cached data, then reloads the preview and the file and sends the
                        // size again.
                        dialog.cancel();
                        String filePath = partList.getFilePath();
                        String fileName1 = FileUtils.getFileName(filePath);
                        String customFilePath = AppPaths.ROOT + "prCustom/" + fileName1;
                        if (FileUtils.isFileExists(customFilePath)) {
                            FileUtils.delete(customFilePath);
                        }
                        String customPngPath = AppPaths.ROOT + "prCustom/" + FileUtils.getFileNameNoExtension(filePath) + ".png";
                        if (FileUtils.isFileExists(customPngPath)) {
                            FileUtils.delete(customPngPath);
                        }
                        // UV mode data was built from the old file, so it is cleared; unticking
                        // fires the box listener, which restores the normal views.
                        if (getBinding().fourthCheckBox.isChecked()) {
                            getBinding().fourthCheckBox.setChecked(false);
                            previewBitmap = null;
                            customData = "";
                        }
                        loadPreview();
                        reloadFile();
                        sendFsize();
                    }
                }).setNegativeButton(R.string.g_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog clearDialog = builder.create();
        clearDialog.show();
        DialogHelper.applyTheme(clearDialog);
    }

    /**
     * Example: angle 125 shows 12.5°. The preview shrinks by 0.032 for each whole 5 degrees, here
     * 2 steps to 0.936, and rotates by -12.5 degrees around its center.
     */
    public final void updateAngleView() {
        float localAngle = (float) (angle / 10.0);
        // Locale.ROOT keeps a dot as the decimal separator in every language.
        String test = String.format(Locale.ROOT, "%.1f", localAngle);
        getBinding().submitButton.setText(getString(R.string.u_cut_angle) + "(" + test + "°)");
        // A zero angle uses the theme color, replaced by the app theme's color when one is set;
        // any other angle turns the button red.
        if (angle == 0) {
            getBinding().submitButton.setBackgroundResource(R.color.theme);
            if (MApp.appTheme != null && !TextUtils.isEmpty(MApp.appTheme.getThemeColor())) { //加载主题设置
                getBinding().submitButton.setBackgroundColor(Color.parseColor(MApp.appTheme.getThemeColor()));
            }
        } else {
            getBinding().submitButton.setBackgroundResource(R.color.red);
        }
        float abs = Math.abs(localAngle);
        scale = 1F;
        int number = (int) (abs / 5.0F);
        scale -= number * 0.032;
        if (flipped) {
            getBinding().previewImage.setScaleX(scale * -1.0F);
        } else {
            getBinding().previewImage.setScaleX(scale * 1.0F);
        }
        getBinding().previewImage.setScaleY(scale);
        getBinding().previewImage.setPivotX(getBinding().previewImage.getWidth() / 2);
        getBinding().previewImage.setPivotY(getBinding().previewImage.getHeight() / 2);
        getBinding().previewImage.setRotation(localAngle * -1.0F);
    }


    /**
     * Builds the final data from the custom data in UV mode, or from fileData otherwise. It then
     * puts a BD:33 size prefix in front and, when flip or UV mode is on, a BD:8; prefix ahead of
     * that.
     */
    public final void sendCutCommand() {
        String cutStr = fileData;
        boolean fourthChecked = getBinding().fourthCheckBox.isChecked();
        if (fourthChecked) {
            cutStr = customData;
        }
        // Without a fixed size and a PAGE= reply, only UV mode adds a size prefix, the fixed 190
        // by 120. With a fixed size, the chosen entry is saved per category and sent as width then
        // length, so 120*190 gives BD:33,190,120;.
        if (!materialMode || selectedSizeIndex <= -1 || TextUtils.isEmpty(fsizeCommand) || !fsizeCommand.contains("PAGE=")) {
            if (fourthChecked) {
                fsizeCommand = "BD:33,190,120;";
                cutStr = fsizeCommand + cutStr;
            }
        } else {
            if (materialMode && 0 <= selectedSizeIndex) {
                String selectedSize = MApp.stringList.get(selectedSizeIndex);
                SettingsStore.getInstance().putString("lastMaterialSize" + partList.getCategoryOneId
                        (), selectedSize);
                String[] row = selectedSize.split("\\*");
                // A malformed entry ends the method without sending anything.
                if (2 != row.length) return;
                // fsizeCommand is overwritten here, so it no longer holds the FSIZE reply, and
                // later calls take the first branch until a new reply arrives.
                fsizeCommand =
                        "BD:33," + Integer.parseInt(row[1]) + "," + Integer.parseInt(row[0]) + ";";
            } else if (fourthChecked) {
                fsizeCommand = "BD:33,190,120;";
            }
            cutStr = fsizeCommand + cutStr;
        }
        if (flipped || fourthChecked) { //角度指令
            cutStr = "BD:8;" + cutStr;
        }
        LogUtils.v("切割：" + cutStr);
        if (!TextUtils.isEmpty(cutStr)) {
            // With a maximum width below 160, the data goes through sendSizeCommand, which always
            // asks for confirmation; otherwise startCutting decides according to cutBeforeCheck.
            if (0 < maxWidth && maxWidth < 160.0F) {
                sendSizeCommand(cutStr);
            } else {
                startCutting(cutStr);
            }
        }

    }

    public void startCutting(String cutStr) {
        // With cutBeforeCheck 0, the data is sent and recorded at once and the record is uploaded
        // as done. Any other value waits for the confirmation dialog, and with 1 the upload
        // follows the answer to the result dialog.
        if ("0".equals(cutBeforeCheck)) {
            getBinding().hintText.setText(getString(R.string.start_cutting));
            MApp.sessionHelper.setCutPendingFlag(true);
            sendBytesRaw(CommandBytes.toBytes(cutStr));
            saveHistory();
            increaseCutNumber();
            consumeBalance();
            //切割历史上传
            uploadCutRecord("Y");

        } else {
            showCustomDialog(cutStr);
        }
    }

    /**
     * Decrements balance and increments useQty in the view model, then stores them encoded with
     * the offline record count added back. For example, balance 10 and useQty 5 with 2 offline
     * records show as 9 and 6 but are stored as 11 and 4 in BALAQTY and USEQTY.
     */
    public final void consumeBalance() {
        SharedDataBean viewModel = getBinding().getViewModel().getSharedData().getValue();
        viewModel.setBalaqty(--balance);
        viewModel.setUseqty(++useQty);
        long balaqty = balance;
        long useqty = useQty;
        List<AppendBean> appendBeans = AppendDao.queryAll();
        if (appendBeans != null && appendBeans.size() > 0) {
            balaqty = balance + appendBeans.size();
            useqty = useQty - appendBeans.size();
        }
        SettingsStore.getInstance().putString("USEQTY", TextFormatter.encode(String.valueOf(useqty)));
        SettingsStore.getInstance().putString("BALAQTY", TextFormatter.encode(String.valueOf(balaqty)));
    }

    /**
     * Flips the favorite box, whose listener then updates the stored favorites.
     */
    public void toggleCheckBox() {
        getBinding().firstCheckBox.setChecked(!getBinding().firstCheckBox.isChecked());
    }

    /**
     * Flips the mirror box only while it is visible, which needs mirroring on and UV mode off.
     */
    public void toggleFlip() {
        if (getBinding().secondCheckBox.getVisibility() == View.VISIBLE) {
            getBinding().secondCheckBox.setChecked(!getBinding().secondCheckBox.isChecked());
        }
    }

    /**
     * Does nothing while the angle button is hidden. The listener is attached only when the dialog
     * is created, while the current angle is preset on every show.
     */
    public void openAngleDialog() {
        if (getBinding().submitButton.getVisibility() != View.VISIBLE) {
            return;
        }
        SetCutAngleDialog dialog = angleDialog != null ? angleDialog.get() : null;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            dialog = new SetCutAngleDialog();
            angleDialog = new WeakReference<>(dialog);
            dialog.setListener(index -> onAngleSelected(index));
        }
        dialog.setAngle(angle);
        dialog.show(getSupportFragmentManager(), "angleDialog");
    }

    /**
     * The request code is ignored. Result 1 with a save path means a custom profile was saved and
     * everything is reloaded from the file. Result 0 with a path sets customFilePath and fileData
     * to that path.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            String savePath = data.getStringExtra("savePath");
            if (resultCode == 1 && !TextUtils.isEmpty(savePath)) {
                if (getBinding().fourthCheckBox.isChecked()) {
                    getBinding().fourthCheckBox.setChecked(false);
                    previewBitmap = null;
                    customData = "";
                }
                loadPreview();
                reloadFile();
                sendFsize();
            } else if (resultCode == 0 && !TextUtils.isEmpty(savePath)) {
                customFilePath = savePath;
                fileData = savePath;
                Drawable drawable = getResources().getDrawable(R.drawable.bg_bt);
                ThemeUtils.applyImageButtonTheme(getBinding().redoButton, drawable);
                PartListBean part = partList;
                if (part != null) {
                    String iconPath = part.getIconPath();
                    String fileName = FileUtils.getFileNameNoExtension(iconPath);
                    // The custom cut preview is read from tempCustom/ using the icon's name, not
                    // the file's name.
                    String customPngPath = AppPaths.ROOT + "tempCustom/" + fileName + ".png";
                    Bitmap bitmap = BitmapFactory.decodeFile(customPngPath);
                    getBinding().previewImage.setImageBitmap(bitmap);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Dismisses any live dialogs and pending toasts, then asks the device to reset the angle
        // to 0, which sendAngle skips while a cut is pending.
        if (qrCodeDialog != null && qrCodeDialog.get() != null) {
            qrCodeDialog.get().dismiss();
        }
        if (customDialog != null && customDialog.get() != null) {
            customDialog.get().dismiss();
        }
        ToastUtils.cancel();
        //角度复位
        sendAngle(0);
        super.onDestroy();
    }

    public WeakReference<QRCodeDialog> qrCodeDialog = null;
    public WeakReference<SetCutAngleDialog> angleDialog = null;

    /**
     * Stores productId when it is set and then clears the static partNo; otherwise it stores the
     * part number with an empty productId. The record is marked as not yet updated.
     */
    public final AppendBean buildAppendBean(String status) {
        JSONObject object = new JSONObject();
        try {
            if (!TextUtils.isEmpty(productId)) {
                object.put("productId", productId);
                partNo = "";
            } else {
                productId = "";
                object.put("partno", partNo);
            }
            object.put("remark", remark);
            object.put("uuid", uuid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppendBean bean = new AppendBean();
        bean.setIsUpdate(false);
        bean.setJson(object.toString());
        return bean;
    }

    /**
     * 切割历史上传
     *
     * @param status Y-执行完毕; N-取消执行
     */
    public final void uploadCutRecord(String status) {
        MutableLiveData<Boolean> uploadResult = new MutableLiveData<>();
        String _cutType = String.valueOf(cutType);
        // buildAppendBean runs first, so partNo is already cleared when productId is set and both
        // ids are passed in that state.
        AppendBean bean = buildAppendBean(status);
        FileDownloader.sendCutHistory("on", productId, partNo, remark, uuid, _cutType, status, uploadResult, bean);
    }

    /**
     * Uploads with the chosen status, then closes the result dialog and the screen.
     */
    public final void finishWithResult(String status) {
        uploadCutRecord(status);
        customDialog.get().dismiss();
        finish();
    }

    @Override
    public void onEvent(MessageEvent event) {
        // Leaving by home or back while this part's cut is pending and cutBeforeCheck is 1 stores
        // an offline cut record and then calls DataCleaner.clean.
        if (event.getEvent().equals("home") ||
                event.getEvent().equals("back")) {
            String parNo = SettingsStore.getInstance().getString("part_no", "");
            if (MApp.sessionHelper.getCutPending() && !TextUtils.isEmpty(parNo) && partNo.equals(parNo)){
                if ("1".equals(cutBeforeCheck)) {
                    LogUtils.d("当前需要确认放膜才能切割，在切割过程中因为异常推出了切割页面，因此生成离线切割数据并保存");

                    // The stored BALAQTY value is decoded only for the log line.
                    long acceptanceSaved = Long.valueOf(TextFormatter.decode(SettingsStore.getInstance().getString("BALAQTY", "")));
                    LogUtils.d("当前的剩余切割数：" + balance + "、存储的剩余切割数：" + acceptanceSaved);
                    AppendBean appendBean = buildAppendBean("Y/N");
                    AppendDao.insert(appendBean);

                    List<AppendBean> appendBeans = AppendDao.queryAll();
                    if (appendBeans == null) {
                        LogUtils.d("当前无离线数据");
                    } else {
                        for (int i = 0; i < appendBeans.size(); i++) {
                            LogUtils.d(System.currentTimeMillis() + "----->第" + (i + 1) + "条离线切割数据：" + appendBeans.get(i).getJson());
                        }
                    }
                    DataCleaner.clean();
                }
            }
        }

        super.onEvent(event);

        if (event.getEvent().equals("cut_finish")) {
            getBinding().hintText.setText(getString(R.string.u_cut_done));
            ToastUtils.showLong(getString(R.string.u_cut_done));

            String parNo = SettingsStore.getInstance().getString("part_no", "");
            LogUtils.d("正在切割的标识号：" + parNo + "、产品列表传进来的标识号：" + partNo);
            // A finish for this part clears part_no; a finish for another part, or with no stored
            // part, only closes the screen.
            if (!TextUtils.isEmpty(parNo) && partNo.equals(parNo)) {
                SettingsStore.getInstance().remove("part_no");
                // With 1, the user is asked about the result, and Y or N is uploaded before
                // closing. With 0, the record was uploaded in startCutting, so the screen only
                // closes. Other values keep the screen open.
                if ("1".equals(cutBeforeCheck)) {
                    CustomDialog dialog = customDialog != null ? customDialog.get() : null;
                    if (dialog != null) {
                        dialog.dismiss();
                    } else {
                        dialog = new CustomDialog();
                        customDialog = new WeakReference<>(dialog);
                    }
                    dialog.setCancelable(false);
                    dialog.setListener(new CustomDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            finishWithResult("Y");
                        }

                        @Override
                        public void onCancel() {
                            finishWithResult("N");
                        }
                    });
                    dialog.setContent(getResources().getString(R.string.dlg_satisfy_film_cut));
                    dialog.setPositiveText(getResources().getString(R.string.dlg_yes));
                    dialog.setNegativeText(getResources().getString(R.string.dlg_no));
                    dialog.show(getSupportFragmentManager(), "customdialog");
                } else if ("0".equals(cutBeforeCheck)) {
                    finish();
                }
            } else {
                finish();
            }
        }
        if (event.getEvent().equals("recharge_finish")) {
            // After a recharge, the balances are reread so the balance check in cut() uses the new
            // values.
            balance = SharedDataLiveData.getInstance().getSharedValue().getBalaqty();
            useQty = SharedDataLiveData.getInstance().getSharedValue().getUseqty();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 串口数据
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSerialPortEvent(SerialPortDataEvent event) {
        // Handles three reply kinds: FSIZE= with size and page data, RCMD=10, with the device
        // status, and RCMD=12, which can trigger sending the cut data.
        String serialData = event.getData();
        LogUtils.d("serialData:" + serialData);
        if (serialData.startsWith("FSIZE=")) {
            // The raw reply is kept; sendCutCommand checks it for PAGE= to decide whether a fixed
            // size applies.
            fsizeCommand = serialData;
            if (serialData.contains("FSIZE=")) {
                // The reply needs non-empty text after its first semicolon; otherwise the whole
                // reply is ignored, PAGE= included.
                String[] data = serialData.split(";");
                if (data.length < 2)
                    return;
                String[] values = data[0].replace("FSIZE=", "").split(",");
                if (values.length == 2) {
                    // Values are in 1/40 mm and shown rounded up. For example, 6010,3200 gives
                    // 150.25 and 80.0 mm, shown as W:151 L:80 mm.
                    widthMm = Integer.parseInt(values[0]) / 40.0F;
                    lengthMm = Integer.parseInt(values[1]) / 40.0F;
                    int x = (int) widthMm;
                    int y = (int) lengthMm;

                    if (x < widthMm) {
                        x = x + 1;
                    }
                    if (y < lengthMm) {
                        y = y + 1;
                    }
                    getBinding().timeText.setText("W:" + x + " L:" + y + " mm");
                    updateLabel();
                } else if (values.length == 4 && !TextUtils.isEmpty(cutcode)) {
                    // A four-value reply needs cutcode. Its last value is the angle, negated when
                    // flip is on, and this is the only place the angle field is set.
                    angle = Integer.parseInt(values[3]);
                    if (flipped) {
                        angle *= -1;
                    }
                    // Example: a third value of 13 gives index 2, so the hex pairs at cutcode
                    // positions 2–3 and 4–5 are added; pairs 0A and 14 add 10 and 20 units to
                    // width and length. The index runs from 0 to 10, so cutcode needs up to 14
                    // characters.
                    int crcIndex = (Integer.parseInt(values[2]) % 11);
                    String crcw = cutcode.substring(crcIndex, crcIndex + 2);
                    String crcl = cutcode.substring(2 + crcIndex, 4 + crcIndex);

                    int crc_w = Integer.parseInt(crcw, 16);
                    int crc_l = Integer.parseInt(crcl, 16);
                    widthMm = (Integer.parseInt(values[0]) + crc_w) / 40.0F;
                    lengthMm = (Integer.parseInt(values[1]) + crc_l) / 40.0F;
                    int x = (int) widthMm;
                    int y = (int) lengthMm;

                    if (x < widthMm) {
                        x = x + 1;
                    }
                    if (y < lengthMm) {
                        y = y + 1;
                    }
                    getBinding().timeText.setText("W:" + x + " L:" + y + " mm");
                    updateLabel();
                    updateAngleView();

                }
            }
            if (serialData.contains("PAGE=")) {
                // Example: a reply ending in PAGE=110,160; sets pageCode to 110,160.
                String[] data = serialData.split("PAGE=");
                if (data.length < 2)
                    return;
                pageCode = data[1];
                if (pageCode.contains(";")) {
                    pageCode = pageCode.replace(";", "");
                }
                if (materialMode) {
                    updateSizeBoxes();
                }
            }
        } else if (serialData.startsWith("RCMD=10,")) {
            // RCMD=10,1; reports the device as busy and marks the cut as pending.
            if (serialData.contains("RCMD=10,1;")) {
                MApp.sessionHelper.setCutPendingFlag(true);
                getBinding().hintText.setText(getString(R.string.log_dev_working));
            } else if (serialData.contains("RCMD=10,0;")) {
                // A ready reply must split on semicolons into exactly two parts, for example
                // RCMD=10,0;3,12345. The second value of the second part is passed as a long to
                // JniUtils.getHandshake, and the result is sent back.
                String[] data = serialData.split(";");
                if (data.length != 2) {
                    getBinding().hintText.setText(getString(R.string.log_dev_status) + " " + getString(R.string.log_data_err));
                    return;
                }
                String[] values = data[1].split(",");
                if (values.length >= 2 && !TextUtils.isEmpty(values[1])) {
                    byte[] buff = JniUtils.getHandshake(Long.parseLong(values[1]));
                    sendBytes(buff);
                    return;
                } else {
                    getBinding().hintText.setText(getString(R.string.log_dev_status) + getString(R.string.log_data_err));
                }
            }
        } else if (serialData.startsWith("RCMD=12,")) {
            // Only this exact reply sends the cut data; any other RCMD=12 reply is ignored.
            if (serialData.equals("RCMD=12,0;")) {
                //停机完成
                sendCutCommand();
            }
        }

    }

    public final void updateLabel() {
        String categoryOneId = partList.getCategoryOneId();
        String print = partList.getPrint();
        // The UV mode box shows only when UV film is on, the part's print flag is not 1, the
        // category id equals the number here, and the size is under 163.79 by 79.5 mm; otherwise
        // it is hidden.
        if (!uvFilm || !((TextUtils.isEmpty(print) || !"1".equals(print))) || TextUtils.isEmpty(categoryOneId) || 6991998 != Long.parseLong(categoryOneId) || !(163.79F > widthMm && 79.5F > lengthMm)) {
            getBinding().fourthCheckBox.setVisibility(View.GONE);
        } else {
            getBinding().fourthCheckBox.setVisibility(View.VISIBLE);
            ThemeUtils.applyCheckBoxTheme(this, getBinding().fourthCheckBox);
        }
    }

    /**
     * 尺寸
     */

    public final void sendFsize() {
        // A pending cut only triggers a warning; the size command is still sent.
        if (MApp.sessionHelper.getCutPending()) {
            ToastUtils.showShort(R.string.log_dev_working);
            getBinding().hintText.setText(getString(R.string.log_dev_working));
        }
        try {
            if (TextUtils.isEmpty(fileData)) {
                return;
            }
            // Only the first semicolon-separated segment of the file is used.
            String[] split = fileData.split(";");
            if (split.length == 0) {
                return;
            }
            String str1 = split[0];
            if (TextUtils.isEmpty(str1)) {
                return;
            }
            if (str1.contains("SJM=")) {
                String[] split1 = str1.split("SJM=");
                if (split1.length == 0) {
                    return;
                }
                // Example: SJM=ABC FSIZE6000,3200 sets cutcode to ABC. With a maximum width below
                // 160, the two sizes are swapped and ;SJM=ABC FSIZE3200,6000; is sent.
                str1 = split1[1];
                split = str1.split(" ");
                if (2 == split.length) {
                    cutcode = split[0];
                }
                if (0 < maxWidth && maxWidth < 160.0F) {
                    split = str1.split("FSIZE");
                    if (split.length == 2) {
                        String[] split2 = split[1].split(",");
                        if (split2.length == 2) {
                            String cut = split[0] + "FSIZE" + split2[1] + "," + split2[0];
                            str1 = ";SJM=" + cut + ";";
                        }
                    }
                } else {
                    str1 = ";SJM=" + str1 + ";";
                }
            } else {
                // Without SJM=, a fixed cutcode is used, and IN is removed from the segment before
                // it is wrapped in semicolons.
                cutcode = "012345678901238";
                str1 = str1.replace("IN", "");
                str1 = ";" + str1.trim() + ";";
            }
            LogUtils.v("获取切割最小尺寸 " + str1);
            // Sent through sendBytesWithDelay with 400; any parsing exception above is only
            // logged.
            sendBytesWithDelay(str1.getBytes(), 400);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 角度选择
     *
     * @param which
     */
    private void onAngleSelected(int which) {
        // The chosen angle is sent but not stored here, because the field is set only from
        // four-value FSIZE replies in onSerialPortEvent.
        sendAngle(which);
        sendFsize();
    }

    /**
     * 长按开始切割
     */
    private boolean onCutLongClick(View view) {
        // Returning true consumes the long press.
        MApp.getInstance().refreshFloat();
        checkCutNumber();
        return true;
    }

    public final void sendSizeCommand(String cutStr) {
        String[] cutStrL = cutStr.split(";");
        //宽长互换的结果未被使用，确认弹窗发送的仍是原始数据
        String swapped = "";
        for (int i = 0; i < cutStrL.length; i++) {
            String s = cutStrL[i];
            if (i != cutStrL.length - 1) {
                if (s.contains("FSIZE")) {
                    String[] split = s.split("FSIZE");
                    String[] split1 = split[1].split(",");
                    swapped = split[0] + "FSIZE" + split1[1] + "," + split1[0];
                }
            } else {
                s = s.replace(" @", "");
                String[] xy = s.split(" ");
                for (int j = 0; j < xy.length; j++) {
                    String s2 = xy[j];
                    if (TextUtils.isEmpty(s2)) {
                        continue;
                    }
                    String firtSt = s2.substring(0, 1);
                    if (firtSt.equals("U") || firtSt.equals("D")) {
                        String[] split = s2.split(",");
                        if (split == null || 2 != split.length) {
                            swapped += s2 + " ";
                            continue;
                        }
                        s2 = split[0];
                        String s1 = split[1];
                        s2 = s2.replaceAll("U", "").replaceAll("D", "");
                        s1 = s1.replaceAll("U", "").replaceAll("D", "");
                        swapped += s1 + "," + s2 + " ";
                    } else {
                        swapped += s2 + " ";
                    }
                }
            }
        }
        // This path always shows the confirmation dialog, whatever cutBeforeCheck holds.
        showCustomDialog(cutStr);
    }

}
