/*
 * Lets the user type a width (nameEditText) and length (queryEditText), pick a corner radius and
 * optionally add an edge notch, redrawing a scaled outline preview after each valid change.
 * Confirming runs checkCutNumber, then validateAndCut, which stores width, height and radius in
 * fields and sends an init command. Device replies reach onSerialPortEvent, which answers with a
 * native handshake and, on success, calls sendCutData to build the command text with getData.
 * startCutting sends it at once or after a confirmation dialog, then updates and persists the cut
 * count, balance and used count, and records the cut online or offline.
 */
package cn.obdavo.blecutter.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import app.dialog.CustomCutDialog;

import org.greenrobot.eventbus.Subscribe;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.data.bean.SharedDataBean;
import cn.obdavo.blecutter.data.bean.dbBean.AppendBean;
import cn.obdavo.blecutter.data.bean.event.MessageEvent;
import cn.obdavo.blecutter.data.bean.event.SerialPortDataEvent;
import cn.obdavo.blecutter.data.net.FileDownloader;
import cn.obdavo.blecutter.data.viewmodel.SharedDataLiveData;
import cn.obdavo.blecutter.databinding.LayoutActivityCustomCutBinding;
import cn.obdavo.blecutter.test.R;
import cn.obdavo.blecutter.ui.dialog.CustomDialog;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cut.cutjni.JniUtils;

import util.DataCleaner;
import app.util.DecimalInputFilter;
import app.util.SafeClickListener;
import app.util.SettingsStore;
import app.util.SettingsUtils;
import app.util.TextFormatter;
import app.util.ThemeUtils;

import app.bluetooth.CommandBytes;

import db.AppendDao;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义切割页
 */
public class CustomCutActivity extends BaseDataBindingActivity<LayoutActivityCustomCutBinding> {

    // =================== 业务相关成员 ===================
    public boolean isMaterial = false;             // 是否启用耗材
    /**
     * Read from the "MaxWidth" integer setting in initData2. drawModel, both text watchers,
     * validateAndCut and showSizeDialog refuse any width above maxWidth - 4. With the default 0
     * that limit is -4, so every positive width is refused.
     */
    public float maxWidth = 0;                 // 最大切割宽度（mm）
    /**
     * When true, initViews shows clearButton, whose long press starts the cut, and hides
     * confirmButton; when false it does the reverse.
     */
    public boolean etLock = false;                 // 是否锁定输入
    /**
     * Holds the corner-radius choices as strings such as "0.0" or "5.5". The text watchers rebuild
     * it, and drawModel, validateAndCut and showSizeDialog parse the selected item with
     * Float.parseFloat.
     */
    public ArrayAdapter<String> adapter;

    /**
     * Threshold from the "N_standard" setting, default 100. Once cutNumber reaches it,
     * checkCutNumber shows the blade reminder before every cut until the count is reset.
     */
    public int standardCutNumber;                  // 需要更换刀头的切割次数
    /**
     * Reloaded from the "N_cutNumber2" key on each checkCutNumber call. incrementAndPersist raises
     * it after each send, and the reminder's confirm button resets it to 0.
     */
    public int cutNumber;
    /**
     * From "SW_cutNumber"; when false, checkCutNumber goes straight to validateAndCut.
     */
    public boolean cutNumberEnabled;               // 提示更换刀头开关

    /**
     * Index into both checkBoxes and MApp.stringList, which share one order. It is -1 when no box
     * is checked, and sendCutData adds the material prefix only when it is not -1.
     */
    public int selectedIndex = -1;
    /**
     * Values committed by validateAndCut. sendCutData reads them later, after the device
     * handshake, so they hold what was typed when validation ran.
     */
    public float width, height;
    /**
     * Set from the spinner in validateAndCut. If the selected item is empty, the value from the
     * previous validation is kept.
     */
    public float radius = 0;
    /**
     * Consumed once by showSizeDialog: when true, the dialog's inputs are reset and the flag is
     * cleared before the dialog is shown.
     */
    public boolean reSetAdapter = false;           // 标识是否重置适配器
    /**
     * Shared by both notch builders. It is the radius of the small relief arcs at the notch mouth
     * and how far they sit from it, in the same units as the typed sizes, and is multiplied by the
     * builder's scale.
     */
    public static float Diff = 1.5f;

    // ------ 切割形状尺寸 ------
    public float topWidth = 0, topHeight = 0, radius_ = 0;
    /**
     * -1 means no notch; 0 to 3 pick the edge. buildCornerPoints and buildOffsetPoints each map
     * these numbers to edges in their own way.
     */
    public int shapeType = -1;
    /**
     * From SettingsUtils. "0" sends the cut with no confirmation; any other value shows
     * showConfirmDialog first. "1" also enables the satisfaction dialog after "cut_finish" and the
     * offline record on home or back.
     */
    public String cutBeforeCheck = "";

    // ------ 其他变量 ------
    public int cutType;                             // 工作模式
    /**
     * Remaining cuts, loaded from the shared data in initData2, onResume and on "recharge_finish";
     * consumeOne lowers it by one per cut.
     */
    public long balance;
    /**
     * Completed cuts, loaded alongside balance; consumeOne raises it by one per cut.
     */
    public long usedCount;
    /**
     * Built once in initData2 from the current time and version strings, and sent with every cut
     * record.
     */
    public String remark = "";
    /**
     * A random UUID with its dashes removed, leaving 32 hex characters. It is generated once per
     * activity instance, so every record from one visit carries the same value.
     */
    public String uuid = "";

    /**
     * Built once by initCheckBoxes with one box per MApp.stringList entry in the same order.
     * refreshSizeCheckBoxes indexes both lists with the same i.
     */
    public ArrayList<CheckBox> checkBoxes = new ArrayList<>();
    /**
     * Created on first use by showSizeDialog and reused afterwards, so its listener is attached
     * only once.
     */
    public CustomCutDialog customCutDialog;
    /**
     * One dialog instance shared by the blade reminder, the cut confirmation and the satisfaction
     * question. Each use reuses it while it is still reachable and installs its own listener
     * before showing it.
     */
    public WeakReference<CustomDialog> customDialog;

    /**
     * Preview bitmap. drawModel replaces it on every redraw and recycles the old one first;
     * onDestroy recycles the last one.
     */
    public Bitmap bitmap;
    public Canvas canvas;

    /**
     * Digit-to-digit table filled by initData3. getData passes every digit of the sizes and
     * coordinates through it.
     */
    public HashMap<String, String> charMap = new HashMap<>();

    /** =================== 与按钮点击绑定的方法 =================== */

    private void onLeftCheckChanged(CompoundButton v, boolean isChecked) {
        // Both column handlers forward to onCheckBoxChanged; the two names only tell the left
        // column from the right.
        onCheckBoxChanged((CheckBox) v, isChecked);
    }

    private void onRightCheckChanged(CompoundButton v, boolean isChecked) {
        onCheckBoxChanged((CheckBox) v, isChecked);
    }

    /**
     * Long press on clearButton, which is visible only when etLock is true. It starts the same
     * check chain as confirmButton, and returning true consumes the press.
     */
    private boolean onCutLongClick(View view) {
        MApp.getInstance().refreshFloat();
        checkCutNumber();
        return true;
    }

    /**
     * 回调：尺寸弹窗切换形状后被调用，保存形状尺寸并刷新预览
     */
    private void onShapeSelected(float w, float h, float r, int type) {
        // These values stay in place until clearShapeInfo, which runs whenever a size or the
        // radius changes.
        topWidth = w;
        topHeight = h;
        radius_ = r;
        shapeType = type;

        // 更新预览
        drawModel();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, CustomCutActivity.class));
    }


    /** =================== protected voids =================== */

    @Override
    public int getLayoutId() {
        // Layout inflated by the data-binding base class; getBinding() gives access to its views.
        return R.layout.layout_activity_custom_cut;
    }

    @Override
    public void initData() {
        // initData2 must run first: initViews reads isMaterial and etLock, and getData needs the
        // charMap that initData2 fills through initData3.
        initData2();
        initViews();
        initListeners();
    }

    public final LinearLayout getLinearLayout() {
        // Row container for two material checkboxes. setMargins takes pixels, so rows sit 12 px
        // apart.
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setBackgroundColor(Color.TRANSPARENT);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params1.setMargins(0, 12, 0, 0);
        linearLayout.setLayoutParams(params1);
        return linearLayout;
    }

    public final int getCheckedIndex() {
        // Returns the first checked box's index, or -1 if none is checked or the list is empty.
        // onCheckBoxChanged keeps at most one box checked, so the first is the only one.
        for (int i = 0; i < checkBoxes.size(); i++) {
            View v = checkBoxes.get(i);
            if (null != v && v instanceof CheckBox) {
                CheckBox cb = (CheckBox) v;
                if (cb.isChecked()) {
                    return i;
                }
            }
        }
        return -1;
    }

    public final CheckBox getCheckBox(String text) {
        // Width 0 with weight 1 makes two boxes in a row share its width equally; getSpace uses
        // the same params so a lone box still takes half.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(5, 5, 5, 5);
        lp.weight = 1;
        CheckBox cb = new CheckBox(this);
        cb.setLayoutParams(lp);
        cb.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        cb.setTextColor(getResources().getColor(R.color.label_text));
        cb.setButtonDrawable(R.drawable.checkbox_button);
        ThemeUtils.applyCheckBoxTheme(this, cb);
        cb.setText(text);
        cb.setTextSize(12);
        return cb;
    }

    public final void drawModel() {
        // Reads the raw text rather than the committed width and height fields, so the preview
        // follows the typing before any validation.
        String nameEditText = getBinding().nameEditText.getText().toString().trim();
        String queryEditText = getBinding().queryEditText.getText().toString().trim();

        // If either field is empty nothing is drawn and the previous preview stays on screen.
        if (!TextUtils.isEmpty(nameEditText) && !TextUtils.isEmpty(queryEditText)) {
            float enWidth = Float.parseFloat(nameEditText);
            float enHeight = Float.parseFloat(queryEditText);

            // The radius may be at most half the shorter side. For 30 x 20 the limit is 10, so a
            // selected radius of 10.0 passes and 10.5 shows the toast.
            float compent = Math.min(enWidth, enHeight);
            compent = compent / 2;
            int position = getBinding().typeSpinner.getSelectedItemPosition();
            String sppFeatId = adapter.getItem(position);
            // This local shadows the notch field radius_. buildCornerPoints still reads the field,
            // not this corner radius.
            float radius_ = 0;
            if (!TextUtils.isEmpty(sppFeatId)) {
                radius_ = Float.parseFloat(sppFeatId);
            }
            if (compent < radius_) {
                ToastUtils.showShort(getString(R.string.log_custom_msg_radius_half));
                return;
            }
            if (enWidth < 4 || enHeight < 4) {
                ToastUtils.showShort(getString(R.string.log_custom_msg_then4));
                return;
            }
            // Same width limit as validateAndCut, so the preview is not drawn for a width the cut
            // would refuse.
            if (enWidth > maxWidth-4) {
                ToastUtils.showShort(getString(R.string.log_exceeds_max_width));
                return;
            }
            // Scale of 4 pixels per unit, dropping to 1 when either side exceeds 400 to bound the
            // bitmap size. For 100 x 50 the outline is 400 x 200 px; for 500 x 50 it is 500 x 50
            // px.
            float d = 4;
            if (enWidth > 400||enHeight>400){
                d=1;
            }
            enWidth = enWidth * d;
            enHeight = enHeight * d;
            radius_ = radius_ * d;

            List<String> list = new ArrayList<>();
            // The outline starts at (0, r), runs down the left edge, along the bottom, up the
            // right edge and back along the top. Each notch is inserted at the point of that walk
            // where its edge is traversed.
            list.add("0," + (int) (0 + radius_));

            if (shapeType == 0 && topWidth > 0 && topHeight > 0) {
                list.addAll(buildCornerPoints(d));
            }

            list.add("0," + (int) (enHeight - radius_));

            if (radius_ > 0) {
                // Rounds the bottom-left corner, from the left edge to the bottom.
                // buildRadiusPoints leaves out the arc end points, which are the straight points
                // added before and after.
                list.addAll(buildRadiusPoints(radius_, radius_, enHeight - radius_, 270));
            }
            list.add((int) (radius_ + 0) + "," + (int) (enHeight + 0));

            if (3 == shapeType && topWidth > 0 && topHeight > 0) {
                list.addAll(buildCornerPoints(d));
            }

            list.add((int) (enWidth - radius_ + 0) + "," + (int) (enHeight + 0));

            if (radius_ > 0) {
                list.addAll(buildRadiusPoints(radius_, enWidth - radius_, enHeight - radius_, 360));
            }

            list.add((int) (enWidth + 0) + "," + (int) (enHeight - radius_ + 0));

            if (1 == shapeType && topWidth > 0 && topHeight > 0) {
                list.addAll(buildCornerPoints(d));
            }

            list.add((int) (enWidth + 0) + "," + (int) (0 + radius_));

            if (radius_ > 0) {
                list.addAll(buildRadiusPoints(radius_, enWidth - radius_, radius_, 90));
            }

            list.add((int) (enWidth - radius_ + 0) + "," + (int) (0 + 0));

            if (2 == shapeType && topWidth > 0 && topHeight > 0) {
                list.addAll(buildCornerPoints(d));
            }

            list.add((int) (0 + radius_ + 0) + "," + (int) (0 + 0));

            if (radius_ > 0) {
                list.addAll(buildRadiusPoints(radius_, radius_, radius_, 180));
            }

            // 20 px more than the scaled outline, giving the 10 px margin on every side that
            // matches the +10 shift below. A 400 x 200 outline gets a 420 x 220 bitmap.
            int width = (int) (enWidth + 0 + 20);
            int height = (int) (enHeight + 0 + 20);
            if (bitmap != null) {
                // The old bitmap is recycled before a new one is made, so repeated redraws do not
                // keep old bitmaps alive.
                bitmap.recycle(); // 释放旧 bitmap
                bitmap = null;
            }

            if (canvas != null) {
                canvas = null;
            }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            Paint paint = new Paint();

            paint.setAntiAlias(true); // 消除锯齿
            paint.setDither(true);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);       // 画笔模式，STROKE：画线  FILL：填充
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            // The outline is many short segments, and this effect rounds each joint by 3 px.
            paint.setPathEffect(new CornerPathEffect(3));
            paint.setStrokeWidth(3);

            String str = list.toString();
            Path path = new Path();
            for (int i = 0; i < list.size(); i++) {
                str = list.get(i);
                str = str.replaceAll("U", "");
                str = str.replaceAll("D", "");
                // Each entry must split into exactly two parts. A minus sign is handled by
                // removing every '-' and negating, so "-12" still yields -12.
                String[] str1 = str.split(",");
                if (2 == str1.length) {
                    String x = str1[0];
                    String y = str1[1];
                    if (!y.isEmpty() && !x.isEmpty()) {
                        if (x.contains("-")) {
                            String tt = x.replaceAll("-", "");
                            double tempXvalue = Double.parseDouble(tt);
                            double tempXvalue2 = -1 * tempXvalue;
                            x = (int) tempXvalue2 + "";
                        }

                        if (y.contains("-")) {
                            String tt = y.replaceAll("-", "");
                            double tempXvalue = Double.parseDouble(tt);
                            double tempXvalue2 = -1 * tempXvalue;
                            y = (int) tempXvalue2 + "";
                        }

                        double tempXvalue = Double.parseDouble(x);
                        double tempYvalue = Double.parseDouble(y);
                        int vvvx = (int) tempXvalue;
                        int vvvy = (int) tempYvalue;
                        // The first point moves the pen without drawing; every later point adds a
                        // line. All points shift 10 px into the margin.
                        if (i == 0) {
                            path.moveTo((float) (vvvx + 10), (float) (vvvy + 10));
                        } else {
                            path.lineTo((float) (vvvx + 10), (float) (vvvy + 10));
                        }

                    }
                }

            }
            canvas.drawPath(path, paint);
            canvas.save();
            canvas.restore();

            // Shows the new bitmap in place of the old one.
            getBinding().modelImage.setImageBitmap(bitmap);
        }
    }

    public final void initListeners() {
        getBinding().nameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs for every edit of the width field, including one that makes it empty.
                MApp.getInstance().refreshFloat();
                String nameEditText = s.toString().trim();
                String queryEditText = getBinding().queryEditText.getText().toString().trim();
                if (!TextUtils.isEmpty(nameEditText) && !TextUtils.isEmpty(queryEditText)) {

                    // A value still being typed, such as "12.", is skipped until the next digit
                    // arrives, so the radius list is not rebuilt mid-entry.
                    if (nameEditText.endsWith(".") || queryEditText.endsWith(".")) {
                        return;
                    }
                    float enWidth = Float.parseFloat(nameEditText);
                    float enHeight = Float.parseFloat(queryEditText);
                    float min = Math.min(enWidth, enHeight);

                    // Over 1000 on either side only shows a toast: the radius list, notch and
                    // preview stay as they were.
                    if (enWidth > 1000 || enHeight > 1000) {
                        ToastUtils.showLong(getString(R.string.log_exceeds_max_width));
                        return;
                    }

                    // A width past maxWidth - 4 collapses the radius list to "0.0" and shows the
                    // width toast.
                    if (enWidth > maxWidth-4) {
                        adapter.clear();
                        adapter.add("0.0");
                        getBinding().typeSpinner.setSelection(0);
                        ToastUtils.showLong(getString(R.string.log_exceeds_max_width));

                        adapter.notifyDataSetChanged();
                    } else if (min >= 4) {
                        adapter.clear();
                        // The list runs from 0 up to half the shorter side in whole steps, with
                        // the exact half added when it is fractional. For 25 x 11, min / 2 = 5.5,
                        // giving 0.0 to 5.0 and then 5.5.
                        min = min / 2;
                        for (float i = 0; i <= min; i++) {
                            adapter.add(i + "");
                        }
                        int mm = (int) min;
                        if (min > mm) {
                            adapter.add(min + "");
                        }
                        // The selection goes back to the first item, 0.0, and any notch is dropped
                        // because its size was chosen for the old panel.
                        getBinding().typeSpinner.setSelection(0);
                        adapter.notifyDataSetChanged();
                        clearShapeInfo();
                        drawModel();
                    } else {
                        adapter.clear();
                        adapter.add("0.0");
                        getBinding().typeSpinner.setSelection(0);
                        adapter.notifyDataSetChanged();
                    }

                    // Material boxes are re-evaluated after each edit, except when one of the two
                    // early returns above is taken.
                    if (isMaterial) {
                        refreshSizeCheckBoxes();
                    }
                }
            }
        });

        // Mirrors the width watcher. Here s is the length, and the width is still read from
        // nameEditText, so both watchers pass the same width and length.
        getBinding().queryEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                MApp.getInstance().refreshFloat();
                String queryEditText = s.toString().trim();
                String nameEditText = getBinding().nameEditText.getText().toString().trim();

                if (!TextUtils.isEmpty(queryEditText) && !TextUtils.isEmpty(nameEditText)) {
                    if (queryEditText.endsWith(".") || nameEditText.endsWith(".")) {
                        return;
                    }
                    float enWidth = Float.parseFloat(nameEditText);
                    float enHeight = Float.parseFloat(queryEditText);
                    float min = Math.min(enWidth, enHeight);

                    if (enWidth > 1000 || enHeight > 1000) {
                        ToastUtils.showLong(getString(R.string.log_exceeds_max_width));
                        return;
                    }

                    if (enWidth > maxWidth-4) {
                        adapter.clear();
                        adapter.add("0.0");
                        getBinding().typeSpinner.setSelection(0);
                        ToastUtils.showLong(getString(R.string.log_exceeds_max_width));

                        adapter.notifyDataSetChanged();
                    } else if (min >= 4) {
                        adapter.clear();
                        min = min / 2;
                        for (float i = 0; i <= min; i++) {
                            adapter.add(i + "");
                        }
                        int mm = (int) min;
                        if (min > mm) {
                            adapter.add(min + "");
                        }
                        getBinding().typeSpinner.setSelection(0);
                        adapter.notifyDataSetChanged();
                        clearShapeInfo();
                        drawModel();
                    } else {
                        adapter.clear();
                        adapter.add("0.0");
                        getBinding().typeSpinner.setSelection(0);
                        adapter.notifyDataSetChanged();
                    }

                    if (isMaterial) {
                        refreshSizeCheckBoxes();
                    }
                }
            }
        });

        getBinding().typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                MApp.getInstance().refreshFloat();
                // view can be null, so the styling of the selected item is skipped in that case.
                if (null != view) {
                    TextView textView = (TextView) view;
                    textView.setBackgroundColor(Color.TRANSPARENT);
                    textView.setTextColor(getResources().getColor(R.color.black));
                    textView.setTextSize(14);
                    textView.setGravity(Gravity.CENTER_HORIZONTAL);
                }
                // Both fields lose focus, so picking a radius ends any typing in progress.
                getBinding().nameEditText.clearFocus();
                getBinding().queryEditText.clearFocus();
                // Every radius change drops the notch and redraws with the new corners.
                clearShapeInfo();
                drawModel();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        getBinding().clearButton.setOnLongClickListener(v -> onCutLongClick(v));

        getBinding().confirmButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Runs the same chain as the long press: blade reminder, then validateAndCut.
                checkCutNumber();
            }
        });

        getBinding().addTypeButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Opens the notch dialog for the current size and radius.
                showSizeDialog();
            }
        });
    }

    public final void initViews() {
        // The material checkbox header is shown only when isMaterial is true.
        if (isMaterial){
            getBinding().headerLayout.setVisibility(View.VISIBLE);
        }else{
            getBinding().headerLayout.setVisibility(View.GONE);
        }
        // Exactly one of the two cut buttons is visible, as chosen by etLock.
        if (etLock){
            getBinding().clearButton.setVisibility(View.VISIBLE);
            getBinding().confirmButton.setVisibility(View.GONE);
        }else{
            getBinding().clearButton.setVisibility(View.GONE);
            getBinding().confirmButton.setVisibility(View.VISIBLE);
        }

        List<String> spinnerValues = new ArrayList<>();
        // Initial radius choices 0.0 to 45.0, 46 entries, until the first size edit rebuilds the
        // list from the real size.
        for (float i = 0; i <= 45; i++) {
            spinnerValues.add(i + "");
        }
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, spinnerValues);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        getBinding().typeSpinner.setAdapter(adapter);
        if (isMaterial) {
            initCheckBoxes();
        }
        // Both fields take the same filter. The watchers and validateAndCut still check for a
        // trailing '.', because such a value can reach them.
        getBinding().nameEditText.setFilters(new InputFilter[]{new DecimalInputFilter()});
        getBinding().queryEditText.setFilters(new InputFilter[]{new DecimalInputFilter()});
    }

    public final void initCheckBoxes() {

        // Boxes are built only on the first call; later calls only refresh their states below.
        if (checkBoxes.size() == 0) {
            // Steps by two: even indexes fill the left column and odd ones the right. An odd count
            // leaves the last row with one box and a Space. For example, 5 sizes give 3 rows.
            for (int i = 0; i < MApp.stringList.size(); i = i + 2) {
                LinearLayout LL = getLinearLayout();
                CheckBox cb = getCheckBox(getSize(MApp.stringList.get(i)));
                LL.addView(cb);
                cb.setOnCheckedChangeListener((buttonView, isChecked)->{
                    onLeftCheckChanged(buttonView, isChecked);
                });
                // The left box is added before the right box is created, so checkBoxes keeps the
                // same order as MApp.stringList.
                checkBoxes.add(cb);
                int b = i + 1;
                if (b < MApp.stringList.size()) {
                    CheckBox cb2 = getCheckBox(getSize(MApp.stringList.get(b)));
                    LL.addView(cb2);
                    checkBoxes.add(cb2);
                    cb2.setOnCheckedChangeListener((buttonView, isChecked)->{
                        onRightCheckChanged(buttonView, isChecked);
                    });
                }else{
                    Space tempSpace = getSpace();
                    LL.addView(tempSpace);
                }
                getBinding().headerLayout.addView(LL);
            }
        }

        refreshSizeCheckBoxes();
    }

    public final void checkCutNumber() {
        // Reloaded from storage on each attempt, so the reminder uses the persisted count, not
        // just this instance's.
        cutNumber = SettingsStore.getInstance().getInt("N_cutNumber2",0);
        if (cutNumberEnabled) {
            // With the default threshold of 100, the reminder appears before the 100th recorded
            // cut's successor and before every cut after it until the count is reset.
            if (cutNumber >= standardCutNumber) {
                // The shared dialog is dismissed first if it is still reachable, so it is not
                // shown twice; otherwise a new one is made and tracked weakly.
                CustomDialog dialog = customDialog != null ? customDialog.get() : null;
                if (dialog != null) {
                    dialog.dismiss();
                } else {
                    dialog = new CustomDialog();
                    customDialog = new WeakReference<>(dialog);
                }
                // Set on every show: the dialog is shared with the cut confirmation, whose
                // listener would otherwise send its cut data again.
                dialog.setListener(new CustomDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Confirm resets the count to 0 in memory and in storage. Both buttons go
                        // on to validateAndCut, so the reminder never blocks the cut.
                        cutNumber = 0;
                        SettingsStore.getInstance().putInt("N_cutNumber2",0);
                        validateAndCut();
                    }
                    @Override
                    public void onCancel() {
                        validateAndCut();
                    }
                });
                dialog.setNegativeText(getString(R.string.dlg_alert_remind));
                // Shows the current count in front of the reminder text.
                dialog.setContent(cutNumber + " " + getString(R.string.dlg_replace_blade));
                dialog.show(getSupportFragmentManager(), "customdialog");
            } else {
                validateAndCut();
            }
        } else {
            validateAndCut();
        }
    }

    /**
     * 检查有效性 、网络、余额
     */
    @SuppressLint("SetTextI18n")
    public void validateAndCut() {
        // Every cut needs a network connection, whatever the mode.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.g_network_not));
            return;
        }
        int offCutMax = SettingsStore.getInstance().getInt("offCutMax",0);
        // A positive offCutMax caps the stored offline records. Once that many exist, cutting
        // stops until they are gone.
        if (offCutMax>0){        //离线切割的时候才开启离线切割数量
            List<AppendBean> list = AppendDao.queryAll();
            if (null!=list&&list.size()>=offCutMax){
                ToastUtils.showLong(getString(R.string.log_cut_connect_net));
                getBinding().subtitleView.setText(getString(R.string.log_cut_connect_net));
                return;
            }
        }

        // A stored abnormal-device flag blocks cutting until it is cleared.
        boolean ID_abnormal = SettingsStore.getInstance().getBoolean("ID_abnormal",Boolean.FALSE);              //IC读卡异常状态 false正常 true为异常
        if (ID_abnormal) { //设备异常的情况是无法切割的
            ToastUtils.showLong(getString(R.string.log_cut_device_error));
            getBinding().subtitleView.setText(getString(R.string.log_cut_device_error));
            return;
        }
        if (cutType == 1) { //哪种工作模式
            if (balance < 1) {//余额
                ToastUtils.showLong(getString(R.string.log_cut_balance));
                getBinding().subtitleView.setText(getString(R.string.log_cut_balance));
                return;
            }
        } else {
            long netCurrentTime = SettingsStore.getInstance().getLong("netCurrentTime",0L);       //网络时间
            long cutCurrentTime = SettingsStore.getInstance().getLong("cutCurrentTime",0L);       //读取机器时间
            long cutEndTime = SettingsStore.getInstance().getLong("cutEndTime",0L);               //失效时间
            // 86400000 ms is 24 hours. When the device time is more than a day past the last
            // network time, the toast is only a warning and the cut goes on.
            if (cutCurrentTime - netCurrentTime > 86400000) {
                ToastUtils.showLong(getString(R.string.log_cut_connect_net));
                getBinding().subtitleView.setText(getString(R.string.log_cut_connect_net));
            }
            // An expiry time before the device time stops the cut. With all three values at their
            // default 0, this check passes.
            if (cutEndTime < cutCurrentTime) {
                ToastUtils.showLong(getString(R.string.log_cut_expire));
                getBinding().subtitleView.setText(getString(R.string.log_cut_expire));
                return;
            }
        }

        String nameEditText = getBinding().nameEditText.getText().toString().trim();
        String queryEditText = getBinding().queryEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(nameEditText) && !TextUtils.isEmpty(queryEditText)) {
            // A trailing '.' is refused here too, since the button can be pressed while a field
            // ends with it.
            String nameEditText_ = nameEditText.substring(nameEditText.length() - 1);
            String queryEditText_ = queryEditText.substring(queryEditText.length() - 1);
            if (nameEditText_.equals(".") || queryEditText_.equals(".")) {
                ToastUtils.showShort(getString(R.string.log_custom_msg_wh));
                return;
            }
            width = Float.parseFloat(nameEditText);
            height = Float.parseFloat(queryEditText);
            float compent = Math.min(width, height);
            compent = compent / 2;
            int pos = getBinding().typeSpinner.getSelectedItemPosition();
            String sppFeatId = adapter.getItem(pos);
            // An empty item keeps the radius from the previous validation instead of resetting it
            // to 0.
            if (!TextUtils.isEmpty(sppFeatId)) {
                radius = Float.parseFloat(sppFeatId);
            }
            if (compent < radius) {
                ToastUtils.showShort(getString(R.string.log_custom_msg_radius_half));
                return;
            }
            if (width < 4 || height < 4) {
                ToastUtils.showShort(getString(R.string.log_custom_msg_then4));
                return;
            }
            if (width > maxWidth-4) {
                ToastUtils.showShort(getString(R.string.log_exceeds_max_width));
                return;
            }
            // Height over 1000 is refused here, matching the text watchers' upper bound.
            if (height > 1000) {
                ToastUtils.showShort(getString(R.string.log_exceeds_max_width));
                return;
            }
            if (isMaterial) {
                // The checked box's index is stored now because sendCutData runs only after the
                // device reply.
                selectedIndex = getCheckedIndex();
                if (selectedIndex < 0) {
                    ToastUtils.showLong(getString(R.string.log_cut_msg_size));
                }
            }
            // Clears the pending flag before the init command; an "RCMD=10,1;" reply sets it
            // again.
            MApp.sessionHelper.setCutPendingFlag(false);
            getBinding().subtitleView.setText(getString(R.string.log_dev_status));

            // The rest of the flow is driven by the device's replies, handled in
            // onSerialPortEvent.
            byte[] cmd10 = CommandBytes.buildCommand10();

            sendBytes(cmd10);
        } else {
            ToastUtils.showShort(getString(R.string.log_custom_msg_wh));
        }
    }

    public final void sendCutData() {
        try {
            // Uses the width, height and radius fields committed by validateAndCut, not the
            // current text.
            String data = getData(width, height, radius);
            String result = "";
            if (isMaterial) {
                if (selectedIndex > -1) {
                    String sp = MApp.stringList.get(selectedIndex);
                    // Remembers the chosen entry so refreshSizeCheckBoxes can check it again on a
                    // later visit.
                    SettingsStore.getInstance().putString("lastMaterialSize",sp);

                    // An entry "A*B" becomes the prefix "BD:33,B,A;" with both values truncated to
                    // integers. For example, "120*60" gives "BD:33,60,120;".
                    String tempString[] = sp.split("\\*");
                    // A malformed entry returns without sending anything, so no cut happens.
                    if (2 != tempString.length) return;
                    String str1 = tempString[1]; //第2个参数长度
                    int LLL = (int) Float.parseFloat(str1);
                    String str2 = tempString[0];
                    int WWW = (int) Float.parseFloat(str2);
                    result = "BD:33," + LLL + "," + WWW + ";";
                }

            }
            result = result + data;
            LogUtils.v("切割：" + result);
            startCutting(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /** =================== business voids =================== */


    public final void startCutting(String result) {
        // "0" sends at once and uploads a "Y" record straight away. Any other value asks first,
        // and that path does not upload here.
        if ("0".equals(cutBeforeCheck)) {
            getBinding().subtitleView.setText(getString(R.string.start_cutting));
            MApp.debugFlag = true;
            MApp.sessionHelper.setCutPendingFlag(true);
            byte[] send = CommandBytes.toBytes(result);
            sendBytesRaw(send);
            // After the send, the blade counter is stored first, then balance and used count are
            // updated, then the record is uploaded.
            incrementAndPersist();
            consumeOne();
            uploadCutRecord("Y");
        }else{
            showConfirmDialog(result);
        }
    }

    public final void uploadCutRecord(String isSuccess) {
        // The mode number is sent as the package type.
        String packageType = String.valueOf(cutType);                             //工作模式
        MutableLiveData data2 = new MutableLiveData<>();   //回调来返回是否成功提交
        AppendBean appendBean = buildAppendBean(isSuccess);
        // The request carries fixed values "on" and "-10", plus an AppendBean built from the same
        // fields.
        FileDownloader.uploadCutRecord("on", "-10", "", remark, uuid, packageType, isSuccess, data2, appendBean);
    }

    public final AppendBean buildAppendBean(String isSuccess) {
        // Builds the JSON that is both uploaded and, in onEvent, stored as an offline record.
        // productId is fixed at "-10", and feedBack is "Y", "N" or "Y/N".
        String packageType = String.valueOf(cutType);                                   //工作模式
        JSONObject jsonObject3 = new JSONObject();
        try {
            jsonObject3.put("productId", "-10");
            jsonObject3.put("remark", remark);
            jsonObject3.put("uuid", uuid);
            jsonObject3.put("packageType", packageType);
            jsonObject3.put("feedBack", isSuccess);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppendBean bean = new AppendBean();
        // Marked as not yet updated.
        bean.setIsUpdate(false);
        bean.setJson(jsonObject3.toString());
        return bean;
    }

    //余额减一
    public final void consumeOne() {
        // The view model's shared bean is changed in place, so anything bound to it sees the new
        // balance and count.
        SharedDataBean bean = getBinding().getViewModel().getSharedData().getValue();

        balance -= 1;           //余额减一
        usedCount += 1;         //计数加一

        bean.setBalaqty(balance);
        bean.setUseqty(usedCount);

        // 若存在离线切割数据，存储的余额和计数不计入这些尚未上传的离线切割
        long balance_ = balance;
        long usedCount_ = usedCount;
        // Stored values leave out cuts that are still offline records. With balance 10 and used 5
        // after this cut and 2 offline records, BALAQTY stores 12 and USEQTY stores 3.
        List<AppendBean> appendBeanList = AppendDao.queryAll();
        if (null != appendBeanList && appendBeanList.size() > 0) {
            balance_ = balance + appendBeanList.size();
            usedCount_ = usedCount - appendBeanList.size();
        }
        // Both counters are stored encoded with TextFormatter; onEvent decodes BALAQTY with the
        // matching call.
        SettingsStore.getInstance().putString("USEQTY", TextFormatter.encode(String.valueOf(usedCount_)));
        SettingsStore.getInstance().putString("BALAQTY", TextFormatter.encode(String.valueOf(balance_)));
    }

    // 切割次数加一并保存
    public final void incrementAndPersist() {
        // Saved right away so the next checkCutNumber, which reloads from storage, sees the new
        // count.
        cutNumber++;
        SettingsStore.getInstance().putInt("N_cutNumber2", cutNumber);
    }

    /**
     * 显示尺寸设置弹窗
     */
    public final void showSizeDialog() {
        // 如果之前已经创建，先隐藏
        if (customCutDialog == null) {
            // Created on the first call with a listener that feeds onShapeSelected. Later calls
            // dismiss the open dialog before setting it up again.
            customCutDialog = new CustomCutDialog(this);
            customCutDialog.setListener((w,h,r,t)->{
                onShapeSelected(w, h, r, t);
            });
        }else{
            customCutDialog.dismiss();
        }

        String widthText = getBinding().nameEditText.getText().toString().trim();
        String lengthText = getBinding().queryEditText.getText().toString().trim();

        // With either field empty, the dialog is not shown and no toast appears.
        if (TextUtils.isEmpty(widthText) || TextUtils.isEmpty(lengthText)) {
            return;
        }

        float width = Float.parseFloat(widthText);
        float length = Float.parseFloat(lengthText);
        float listWidth = Math.min(width, length) / 2.0f;

        int position = getBinding().typeSpinner.getSelectedItemPosition();
        String sppFeatId = adapter.getItem(position);
        float adapterWidth = 0.0f;
        if (!TextUtils.isEmpty(sppFeatId)) {
            adapterWidth = Float.parseFloat(sppFeatId);
        }

        if (listWidth < adapterWidth) {
            ToastUtils.showShort(getString(R.string.log_custom_msg_radius_half));
            return;
        }

        // A notch needs both sides strictly above 10. The message reuses the "4" text with every
        // '4' changed to "10". So 10 x 50 is refused and 10.5 x 50 is allowed.
        if (width <= 10 || length <= 10) {
            ToastUtils.showShort(getString(R.string.log_custom_msg_then4).replaceAll("4", "10"));
            return;
        }
        if (width > maxWidth-4) {
            ToastUtils.showShort(getString(R.string.log_exceeds_max_width));
            return;
        }
        // The reset happens only once per true value, because the flag is cleared first.
        if (reSetAdapter) {
            reSetAdapter = false;
            customCutDialog.resetInputs();
        }

        customCutDialog.setCompensate(true);
        // Passes the current width, length and selected corner radius, so the dialog can size the
        // notch to the panel.
        customCutDialog.setPanelSize(width, length, adapterWidth);
        customCutDialog.show();
    }

    /** =================== utilities =================== */

    public final Space getSpace() {
        // Fills the right half of a row that has only one checkbox, using the same weight and
        // margins as getCheckBox.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(5, 5, 5, 5);
        lp.weight = 1;
        Space tempSpace = new Space(this);
        tempSpace.setLayoutParams(lp);
        return tempSpace;
    }

    public final void showConfirmDialog(String result) {
        // Same reuse rule as the blade reminder: dismiss the reachable instance, or create and
        // track a new one.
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
                // Confirm sends the cut and updates the counters but uploads nothing here; with
                // cutBeforeCheck "1", the record is uploaded after "cut_finish".
                getBinding().subtitleView.setText(getString(R.string.start_cutting));
                MApp.debugFlag = true;
                MApp.sessionHelper.setCutPendingFlag(true);
                byte[] bytes = CommandBytes.toBytes(result);
                sendBytesRaw(bytes);
                incrementAndPersist();
                consumeOne();
            }
            @Override
            public void onCancel() {
                // Cancel clears the status line and both flags, so a later home or back event does
                // not write an offline record.
                getBinding().subtitleView.setText("");
                MApp.debugFlag = false;
                MApp.sessionHelper.setCutPendingFlag(false);
            }
        });
        dialog.setCancelable(false);//点击弹窗外部时不继续显示弹窗信息
        dialog.setPositiveText(getResources().getString(R.string.g_confirm));
        dialog.setContent(getResources().getString(R.string.dlg_file_is_correct));
        dialog.show(getSupportFragmentManager(), "customdialog");
    }

    public final void onCheckBoxChanged(CheckBox nowcb, boolean isChecked) {
        // Makes the boxes act like radio buttons. Unchecking the others calls back in with
        // isChecked false, which returns at once, so there is no recursion.
        if (null != nowcb && nowcb instanceof CheckBox && isChecked) {
            for (int i = 0; i < checkBoxes.size(); i++) {
                CheckBox cb = checkBoxes.get(i);
                if (null != cb && cb instanceof CheckBox && cb != nowcb) {
                    cb.setChecked(false);
                }
            }
        }
    }


    public final String getSize(String size) {
        String str = "";
        // An entry "A*B" becomes " W:B L:A mm"; for example "120*60" gives " W:60 L:120 mm".
        // Anything that does not split into exactly two parts gives "".
        String tempString[] = size.split("\\*");
        if (2 == tempString.length) {
            int LLL = Integer.parseInt(tempString[0]); //第1个参数长度
            str = " W:" + Integer.parseInt(tempString[1]) + " L:" + LLL + " mm";
        }

        return str;
    }

    public final void initData2() {
        // Fills charMap first so the table is ready before any cut data is built.
        initData3();

        // Default mode 1 means a missing setting selects balance checking.
        cutType = SettingsStore.getInstance().getInt("cutType",1);
        balance = SharedDataLiveData.getInstance().getSharedValue().getBalaqty();                    //读取余额
        usedCount = SharedDataLiveData.getInstance().getSharedValue().getUseqty();                  //已打印的历史数量

        cutNumberEnabled = SettingsStore.getInstance().getBoolean("SW_cutNumber",Boolean.FALSE);        //更换刀头提醒
        standardCutNumber = SettingsStore.getInstance().getInt("N_standard",100);              //标准更换刀头切割数量
        cutBeforeCheck = SettingsUtils.getSetting("cutBeforeCheck");           //放模后确认
        isMaterial = SettingsStore.getInstance().getBoolean("IS_material",Boolean.FALSE);               //是否切割标准型号
        // The integer setting is widened to float for the comparisons against the typed width.
        maxWidth = SettingsStore.getInstance().getInt("MaxWidth",0);                            //最大切割宽度（mm）
        etLock = SettingsStore.getInstance().getBoolean("START_ET_LOCK",Boolean.FALSE);                 //锁定自定义切割界面

        String isShow = SettingsStore.getInstance().getString("cutCountShow","");
        // Only the value "0" turns off the binding's enabled flag; any other stored value turns it
        // on.
        if ("0".equals(isShow)){
            getBinding().setEnabled(false);
        }else{
            getBinding().setEnabled(true);
        }
        // Built once per visit, so every record from this page carries the same time.
        remark = "custom:" + TimeUtils.getNowString(MApp.dateFormat) + "AppVersion:" + AppUtils.getAppVersionName() + "BinVersion:" + SettingsStore.getInstance().getString("SVER","");

        // Dashes are removed, leaving the 32 hex characters shared by every record of this visit.
        uuid = UUID.randomUUID().toString().replace("-", "");
    }

    public final void initData3() {
        // Each digit 0 to 9 maps to exactly one digit and each digit appears once as a value, so
        // an encoded number keeps its length.
        charMap.put("0", "1");
        charMap.put("1", "0");
        charMap.put("2", "7");
        charMap.put("3", "3");
        charMap.put("4", "5");
        charMap.put("5", "6");
        charMap.put("6", "4");
        charMap.put("7", "8");
        charMap.put("8", "2");
        charMap.put("9", "9");
    }

    public final void refreshSizeCheckBoxes() {
        String nameEditText = getBinding().nameEditText.getText().toString().trim();
        String queryEditText = getBinding().queryEditText.getText().toString().trim();

        // Finds the first material entry that fits the typed size, or "" if none fits or the list
        // is empty.
        String size_temp = findMatchingSize(nameEditText, queryEditText);
        float d1 = (float) 0.0;
        // d1 is the typed length and d2 the typed width; an empty field counts as 0.
        if (!TextUtils.isEmpty(queryEditText)) {
            d1 = Float.parseFloat(queryEditText);
        }
        float d2 = (float) 0.0;
        if (!TextUtils.isEmpty(nameEditText)) {
            d2 = Float.parseFloat(nameEditText);
        }

        // With a fitting entry the confirm button is enabled and boxes are checked against the
        // size. Otherwise every box is greyed out.
        if (!TextUtils.isEmpty(size_temp) && null != MApp.stringList && MApp.stringList.size() > 0) {
            getBinding().confirmButton.setEnabled(true);
            String tempString[] = size_temp.split("\\*");
            if (2 == tempString.length) {
                float d3 = Float.parseFloat(tempString[1]); //第2个参数长度
                float d4 = Float.parseFloat(tempString[0]);
                // An entry of 0 x 0 disables and unchecks every box.
                if (0 == d3 && 0 == d4) {
                    for (int i = 0; i < checkBoxes.size(); i++) {
                        CheckBox cb = checkBoxes.get(i);
                        if (null != cb && cb instanceof CheckBox) {
                            cb.setTextColor(getResources().getColor(R.color.gray));
                            cb.setEnabled(false);
                            cb.setChecked(false);
                        }
                    }

                    return;
                }

                for (int i = 0; i < MApp.stringList.size(); i++) {
                    String one = MApp.stringList.get(i);
                    CheckBox cb = checkBoxes.get(i);
                    String tempString2[] = one.split("\\*");
                    if (2 == tempString2.length) {
                        float ddd1 = Float.parseFloat(tempString2[0]); //第1个参数长度
                        float ddd2 = Float.parseFloat(tempString2[1]);
                        if (null != cb && cb instanceof CheckBox) {
                            // A box is enabled when its B value is at most maxWidth and at least
                            // width + 4, and its A value is at least length + 21. For width 50,
                            // length 80 and maxWidth 300, "120*60" passes because 60 ≤ 300, 60 ≥
                            // 54 and 120 ≥ 101.
                            if (ddd2 <= maxWidth && ddd2 >= d2+4 && ddd1 >= d1+21) {
                                cb.setEnabled(true);
                                cb.setTextColor(getResources().getColor(R.color.label_text));
                                ThemeUtils.applyCheckBoxTheme(this, cb);
                                if (one.equals(size_temp)) {
                                    cb.setChecked(true);
                                } else {
                                    cb.setChecked(false);
                                }
                            } else {
                                cb.setTextColor(getResources().getColor(R.color.gray));
                                cb.setEnabled(false);
                                cb.setChecked(false);
                            }
                        }
                    }
                }

                // If the last used size is still allowed by the same rule, it is checked too. The
                // checkbox listener then unchecks the first fit, so the last used size wins.
                size_temp = SettingsStore.getInstance().getString("lastMaterialSize","");
                //获取最后一次的值
                if (!TextUtils.isEmpty(size_temp)){
                    for (int i = 0; i < MApp.stringList.size(); i++) {
                        String one = MApp.stringList.get(i);
                        CheckBox cb = checkBoxes.get(i);
                        String tempString2[] = one.split("\\*");
                        if (2 == tempString2.length) {
                            float ddd1 = Float.parseFloat(tempString2[0]); //第1个参数长度
                            float ddd2 = Float.parseFloat(tempString2[1]);
                            if (null != cb && cb instanceof CheckBox) {
                                if (ddd2 <= maxWidth && ddd2 >= d2+4 && ddd1 >= d1+21) {
                                    cb.setTextColor(getResources().getColor(R.color.label_text));
                                    cb.setEnabled(true);
                                    if (size_temp.equals(one)) {
                                        cb.setChecked(true);
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }else{
            // Reached when no entry fits or there is no list: every box is greyed out and
            // unchecked.
            for (int i = 0; i < checkBoxes.size(); i++) {
                CheckBox cb = checkBoxes.get(i);
                if (null != cb && cb instanceof CheckBox) {
                    cb.setTextColor(getResources().getColor(R.color.gray));
                    cb.setEnabled(false);
                    cb.setChecked(false);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Releases the preview bitmap's pixels and dismisses the shared dialog if it is still
        // reachable.
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        if (canvas != null) {
            canvas = null;
        }
        if (customDialog != null && customDialog.get() != null) {
            customDialog.get().dismiss();
        }
        super.onDestroy();
    }

    // =================== EventBus 事件处理 ===================
    @Override
    public void onEvent(MessageEvent event) {
        if (event.getEvent().equals("home") || event.getEvent().equals("back")) {
            // Leaving the page while a cut is pending and confirmation is on stores an offline
            // record with feedback "Y/N", since no answer was given.
            if (MApp.sessionHelper.getCutPending()&&
                    "1".equals(cutBeforeCheck)) { // 放模后确认选择是的情况下 切割过程中出现了 home 事件并且处于切割中，则生成离线切割数据，记录这次的切割结果Y/N
                LogUtils.d("当前需要确认放膜才能切割，在切割过程中因为异常推出了切割页面，因此生成离线切割数据并保存");

                // The decoded stored balance is only logged next to the in-memory one.
                long balance_ = Long.valueOf(TextFormatter.decode(SettingsStore.getInstance().getString("BALAQTY", "")));
                LogUtils.d("当前的剩余切割数：" + balance + "、存储的剩余切割数：" + balance_);

                AppendBean appendBean = buildAppendBean("Y/N");
                AppendDao.insert(appendBean);
                List<AppendBean> appendBeanList = AppendDao.queryAll();
                if (null != appendBeanList) {
                    for (int i = 0; i < appendBeanList.size(); i++) {
                        LogUtils.d(System.currentTimeMillis() + "----->第" + (i + 1) + "条离线切割数据：" + appendBeanList.get(i).getJson());
                    }
                }else {
                    LogUtils.d("当前无离线数据");
                }
                DataCleaner.clean();
            }
        }

        // The base class sees every event after the offline record has been written.
        super.onEvent(event);
        if (event.getEvent().equals("cut_finish")) {
            getBinding().subtitleView.setText(getString(R.string.u_cut_done));
            ToastUtils.showLong(getString(R.string.u_cut_done));
            // The satisfaction question appears only when confirmation is on and no "part_no" is
            // stored. Its answer uploads a "Y" or "N" record.
            if ("1".equals(cutBeforeCheck) && SettingsStore.getInstance().getString("part_no","").isEmpty()){
                CustomDialog dialog = customDialog != null ? customDialog.get() : null;
                if (dialog != null) {
                    dialog.dismiss();
                } else {
                    dialog = new CustomDialog();
                    customDialog = new WeakReference<>(dialog);
                }
                dialog.setCancelable(false);//点击弹窗外部时不继续显示弹窗信息
                dialog.setListener(new CustomDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        getBinding().subtitleView.setText("");
                        uploadCutRecord("Y");
                        customDialog.get().dismiss();
                    }
                    @Override
                    public void onCancel() {
                        getBinding().subtitleView.setText("");
                        uploadCutRecord("N");
                        customDialog.get().dismiss();
                    }
                });
                dialog.setContent(getResources().getString(R.string.dlg_satisfy_film_cut));
                dialog.setPositiveText(getResources().getString(R.string.dlg_yes));
                dialog.setNegativeText(getResources().getString(R.string.dlg_no));
                dialog.show(getSupportFragmentManager(), "customdialog");
            }
        }

        if (event.getEvent().equals("recharge_finish")) {
            // Reloads both counters after a recharge.
            balance = SharedDataLiveData.getInstance().getSharedValue().getBalaqty();        //余额
            usedCount = SharedDataLiveData.getInstance().getSharedValue().getUseqty();   //已成功切割的次数
        }
    }

    /**
     * 生命周期方法，在活动恢复时自动调用
     */
    @Override
    public void onResume() {
        super.onResume();
        // Counters are reloaded every time the page returns to the foreground.
        balance = SharedDataLiveData.getInstance().getSharedValue().getBalaqty();        //余额
        usedCount = SharedDataLiveData.getInstance().getSharedValue().getUseqty();   //已成功切割的次数
        LogUtils.d("充值切割数已成功，当前的切割数：" + balance);
    }

    // =================== 串口数据事件处理 ===================
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSerialPortEvent(SerialPortDataEvent event) {
        String serialData = event.getData();
        LogUtils.d("serialData:" + serialData);

        // Init reply. ",1;" marks the cut as pending and shows the working status. ",0;" must
        // carry a second ';' segment whose second comma field is a number, for example
        // "RCMD=10,0;A,12345" gives 12345, and that number seeds the native handshake.
        if (serialData.startsWith("RCMD=10,")) { // init device result
            if (serialData.contains("RCMD=10,1;")) {
                MApp.sessionHelper.setCutPendingFlag(true);
                getBinding().subtitleView.setText(getString(R.string.log_dev_working));
            } else if (serialData.contains("RCMD=10,0;")) {
                String[] datas = serialData.split(";");
                // Exactly two segments are required; a trailing ';' is fine because split drops
                // trailing empty strings.
                if (datas.length != 2) {
                    getBinding().subtitleView.setText(getString(R.string.log_dev_status)+getString(R.string.log_data_err));
                    return;
                }
                String[] vals = datas[1].split(",");
                if (vals.length<2||TextUtils.isEmpty(vals[1])){
                    getBinding().subtitleView.setText(getString(R.string.log_dev_status)+getString(R.string.log_data_err));
                    return;
                }
                byte[] handshake = JniUtils.getHandshake(Long.parseLong(vals[1]));
                sendBytes(handshake);
            }
        } else if (serialData.startsWith("RCMD=12,")) { // handShake reply
            // Only the exact reply "RCMD=12,0;" starts the cut; any other handshake reply is
            // ignored with no status change.
            if (serialData.equals("RCMD=12,0;")) {
                sendCutData();
            }
        }
    }

    /** =================== 切割数据构造 =================== */
    public final String getData(float enWidth, float enHeight, float radius) {
        // Scales by 40 per unit, truncated to int. With width 30, length 20 and radius 2, that
        // gives 1200, 800 and 80.
        int enWidth_Y = (int) (enWidth * 40);// x轴
        int enHeight_X = (int) (enHeight * 40);// y轴
        int radius_ = (int) (radius * 40);

        List<String> list = new ArrayList<>();

        int nn = enWidth_Y - radius_;
        int nnn = enHeight_X;
        // For that example the walk starts at a lead-in point (1080, 840) and then (1120, 800). It
        // goes round the bottom-right corner to (1200, 720), up to (1200, 80), across the top,
        // down the left edge and back along the bottom.
        list.add((nn - 40) + "," + (nnn + 40));
        list.add(nn + "," + nnn);
        // Arcs are added even when the radius is 0; each call then returns 44 points that all sit
        // on the corner point.
        list.addAll(buildRadiusPoints(radius_, nn, enHeight_X - radius_, 360));

        nn = enWidth_Y;
        nnn = enHeight_X - radius_;
        list.add(nn + "," + nnn);

        if (shapeType == 0 && topWidth > 0 && topHeight > 0) {
            // Notch points go in where their edge is walked. buildOffsetPoints gets scale 40 and
            // zero offsets.
            list.addAll(buildOffsetPoints(40, 0, 0));
        }

        nn = enWidth_Y;
        nnn = radius_;
        list.add(nn + "," + nnn);
        list.addAll(buildRadiusPoints(radius_, enWidth_Y - radius_, radius_, 90));

        nn = enWidth_Y - radius_;
        nnn = 0;
        list.add(nn + "," + nnn);

        if (3 == shapeType && topWidth > 0 && topHeight > 0) {
            list.addAll(buildOffsetPoints(40, 0, 0));
        }

        nn = radius_;
        nnn = 0;
        list.add(nn + "," + nnn);
        list.addAll(buildRadiusPoints(radius_, radius_, radius_, 180));

        nn = 0;
        nnn = radius_;
        list.add(nn + "," + nnn);

        if (1 == shapeType && topWidth > 0 && topHeight > 0) {
            list.addAll(buildOffsetPoints(40, 0, 0));
        }

        nn = 0;
        nnn = enHeight_X - radius_;
        list.add(nn + "," + nnn);
        list.addAll(buildRadiusPoints(radius_, radius_, enHeight_X - radius_, 270));

        nn = radius_;
        nnn = enHeight_X;
        list.add(nn + "," + nnn);

        if (2 == shapeType && topWidth > 0 && topHeight > 0) {
            list.addAll(buildOffsetPoints(40, 0, 0));
        }

        nn = enWidth_Y - radius_;
        nnn = enHeight_X;
        list.add(nn + "," + nnn);

        nn = enWidth_Y;
        nnn = enHeight_X;
        list.add(nn + "," + nnn);

        // The walk ends at the square corner (W, H) and then 80 past it along the same line,
        // instead of following the arc again.
        nn = enWidth_Y + 80;
        nnn = enHeight_X;
        list.add(nn + "," + nnn);

        // 数字按 charMap 逐位替换
        String str_width = enWidth_Y + "";
        String str_height = enHeight_X + "";
        String w = "";
        String h = "";
        for (char c : str_width.toCharArray()) {
            w = w + charMap.get(c + "");
        }
        for (char c : str_height.toCharArray()) {
            h = h + charMap.get(c + "");
        }

        // Both the start and end points use the encoded form of "0".
        String start_ = charMap.get("0");
        String end_ = charMap.get("0");

        StringBuilder result = new StringBuilder();
        result.append("IN SJM=515167676782828 FSIZE" + h + "," + w + ";");
        result.append("U" + start_ + "," + start_).append(" ");
        result.append("D" + start_ + "," + start_).append(" ");

        for (int i = 0; i < list.size(); i++) {
            String str = list.get(i);
            str = str.replaceAll("U", "");
            str = str.replaceAll("D", "");

            String[] str1 = str.split(",");
            if (2 == str1.length) {
                String x = str1[0];
                String y = str1[1];
                if (!y.isEmpty() && !x.isEmpty()) {
                    String xx = "";
                    String yy = "";
                    for (char c : x.toCharArray()) {
                        xx = xx + charMap.get(c + "");
                    }
                    for (char c : y.toCharArray()) {
                        yy = yy + charMap.get(c + "");
                    }
                    if (i == 0) {
                        // Only the first point is written twice, first with U and then with D;
                        // every other point is written once with D. Each point is written y first,
                        // then x, with every digit encoded.
                        result.append("U" + yy + "," + xx).append(" ");
                    }
                    result.append("D" + yy + "," + xx).append(" ");
                }
            }

        }

        result.append("U" + end_ + "," + end_).append(" ");
        // The command text ends with "@ ".
        result.append("@").append(" ");

        LogUtils.v("********:" + result.toString());
        return result.toString();
    }

    /**
     * 按圆角类型（90/180/270/360）生成圆角上的坐标点
     */
    public final List<String> buildRadiusPoints(float radius_, float v1, float v2, int flag) {
        // Uses angles of i / 2 degrees for i = 4, 8, ..., 176, so 44 points from 2° to 88°; the
        // corner's end points are left to the caller. Flag 90 runs from the right edge to the top,
        // 180 from the top to the left, 270 from the left to the bottom and 360 from the bottom to
        // the right, in y-down coordinates. For r = 80 and center (1120, 720) with flag 360, the
        // first point is (1122, 799).
        LogUtils.v("----radius type:" + flag);
        LogUtils.v("----radius:" + radius_);
        LogUtils.v("----cx:" + v1);
        LogUtils.v("----cy:" + v2);
        List<String> list = new ArrayList<>();
        for (int i = 4; i < 180; i = i + 4) {
            double pi = Math.PI;
            double dx = radius_ * Math.cos(0.5 * i * pi / 180);
            double dy = radius_ * Math.sin(0.5 * i * pi / 180);
            if (90 == flag) {
                int x = (int) (v1 + dx);
                int y = (int) (v2 - dy);
                list.add(x + "," + y);
                LogUtils.v("90----cx:" + v1 + "-----cy:" + v2);
                LogUtils.v("90----dx:" + dx + "-----dy:" + dy);
                LogUtils.v("90----x:" + x + "-----y:" + y);
            } else if (180 == flag) {
                int x = (int) (v1 - dy);
                int y = (int) (v2 - dx);
                LogUtils.v("180----cx:" + v1 + "-----cy:" + v2);
                LogUtils.v("180----dx:" + dx + "-----dy:" + dy);
                LogUtils.v("180----x:" + x + "-----y:" + y);
                list.add(x + "," + y);
            } else if (270 == flag) {
                int x = (int) (v1 - dx);
                int y = (int) (v2 + dy);
                LogUtils.v("270----cx:" + v1 + "-----cy:" + v2);
                LogUtils.v("270----dx:" + dx + "-----dy:" + dy);
                LogUtils.v("270----x:" + x + "-----y:" + y);
                list.add(x + "," + y);
            } else if (360 == flag) {
                int x = (int) (v1 + dy);
                int y = (int) (v2 + dx);
                list.add(x + "," + y);
                LogUtils.v("360----cx:" + v1 + "-----cy:" + v2);
                LogUtils.v("360----dx:" + dx + "-----dy:" + dy);
                LogUtils.v("360----x:" + x + "-----y:" + y);

            }
        }
        return list;
    }


    public final String findMatchingSize(String enWidth, String enHeight) {
        // Returns "" for an empty field or an empty or missing list.
        if (TextUtils.isEmpty(enWidth) || TextUtils.isEmpty(enHeight)) {
            return "";
        }
        List<String> stringList = MApp.stringList;
        if (stringList == null || stringList.size() <= 0) {
            return "";
        }

        float kkk = Float.parseFloat(enHeight);
        float kkk2 = Float.parseFloat(enWidth);
        for (int i = 0; i < MApp.stringList.size(); i++) {
            String one = MApp.stringList.get(i);
            String tempString[] = one.split("\\*");
            if (2 != tempString.length) {
                continue;
            }
            float ddd1 = Float.parseFloat(tempString[0]); //第1个参数长度
            float ddd2 = Float.parseFloat(tempString[1]);
            // Returns the first entry in list order whose A is at least length + 21 and whose B is
            // at least width + 4; maxWidth plays no part here. For width 50 and length 80,
            // "100*80" fails because 80 > 79, and "120*60" is returned.
            if (kkk <= ddd1-21 && kkk2 <= ddd2-4)
            {
                return one;
            }
        }
        return "";
    }

    //=====================下面定制型号并处理的方法===============================================

    /**
     * 生成切割数据中形状缺口的坐标点，x、y 为偏移量
     */
    public final List<String> buildOffsetPoints(float screenDiff, int x, int y) {
        List<String> tempResult = new ArrayList<>();
        // Reads the current text, not the width and height fields, and adds the x, y offsets
        // scaled back down.
        String nameEditText = getBinding().nameEditText.getText().toString().trim();
        String queryEditText = getBinding().queryEditText.getText().toString().trim();

        float width = Float.parseFloat(nameEditText) + x / screenDiff;   //长
        float height = Float.parseFloat(queryEditText) + y / screenDiff;

        float diffRadius = Diff * screenDiff;
        float cornerRadius = radius_ * screenDiff;

        // Type 1 cuts into the x = 0 edge, 0 into the x = width edge, 3 into the y = 0 edge and 2
        // into the y = height edge. Each notch is centered on its edge, opens with Diff-sized
        // relief arcs, runs topHeight deep and has inner corners of radius radius_.
        if (shapeType >= 0 && shapeType < 4) {
            if (topWidth > 0 && topHeight > 0) {
                if (1 == shapeType) {
                    // For length 20, topWidth 8, topHeight 5, radius_ 1 and scale 40, the notch
                    // starts at y = 180 (4.5 × 40) with its mouth at y = 240. Its inner side runs
                    // from x = 160 to 200 and it closes at y = 560, ending at y = 620.
                    int y1 = (int) (((height - topWidth) / 2.0F - Diff) * screenDiff) + y;
                    int x1 = x;
                    int x2 = (int) (Diff * screenDiff) + x;
                    tempResult.add(x1 + "," + y1);
                    tempResult.addAll(buildArcPoints(diffRadius, x2, y1, 4, 1));
                    tempResult.add(x2 + "," + ((int) ((height - topWidth) / 2.0F * screenDiff) + y));
                    int y2 = (int) ((height - topWidth) / 2.0F * screenDiff) + y;
                    int x3 = (int) ((topHeight - radius_) * screenDiff) + x;
                    float arcY = y2 + cornerRadius;
                    int y3 = (int) arcY + y;
                    int x4 = (int) (topHeight * screenDiff) + x;
                    tempResult.add(x3 + "," + y2);
                    LogUtils.e(x3 + "," + y2);
                    LogUtils.e(x4 + "," + y3);
                    LogUtils.e("" + cornerRadius);
                    tempResult.addAll(buildArcPoints(cornerRadius, x3, arcY, 4, 0));
                    tempResult.add(x4 + "," + y3);
                    int y4 = (int) (((height - topWidth) / 2.0F + topWidth - radius_) * screenDiff) + y;
                    int x5 = (int) ((topHeight - radius_) * screenDiff) + x;
                    tempResult.add((int) (topHeight * screenDiff) + x + "," + y4);
                    tempResult.addAll(buildArcPoints(cornerRadius, x5, y4, 1, 0));
                    tempResult.add(x5 + "," + ((int) (((height - topWidth) / 2.0F + topWidth) * screenDiff) + y));
                    int x6 = (int) (Diff * screenDiff) + x;
                    int y5 = (int) (((height - topWidth) / 2.0F + topWidth + Diff) * screenDiff) + y;
                    tempResult.add(x6 + "," + ((int) (((height - topWidth) / 2.0F + topWidth) * screenDiff) + y));
                    tempResult.addAll(buildArcPoints(diffRadius, x6, y5, 3, 1));
                    tempResult.add(x1 + "," + y5);
                } else if (shapeType == 0) {
                    // Mirror of type 1 on the x = width edge, walked in the opposite y direction,
                    // from the far mouth back toward the near one.
                    int y1 = (int) (((height - topWidth) / 2.0F + topWidth + Diff) * screenDiff) + y;
                    int x1 = (int) (width * screenDiff) + x;
                    int x2 = (int) ((width - Diff) * screenDiff) + x;
                    tempResult.add(x1 + "," + y1);
                    tempResult.addAll(buildArcPoints(diffRadius, x2, y1, 2, 1));
                    tempResult.add(x2 + "," + ((int) (((height - topWidth) / 2.0F + topWidth) * screenDiff) + y));
                    int x3 = (int) ((width - (topHeight - radius_)) * screenDiff) + x;
                    int y2 = (int) (((height - topWidth) / 2.0F + topWidth - radius_) * screenDiff) + y;
                    tempResult.add(x3 + "," + ((int) (((height - topWidth) / 2.0F + topWidth) * screenDiff) + y));
                    tempResult.addAll(buildArcPoints(cornerRadius, x3, y2, 2, 0));
                    tempResult.add((int) ((width - topHeight) * screenDiff) + x + "," + y2);
                    int y3 = (int) (((height - topWidth) / 2.0F + radius_) * screenDiff) + y;
                    int x4 = (int) ((width - (topHeight - radius_)) * screenDiff) + x;
                    tempResult.add((int) ((width - topHeight) * screenDiff) + x + "," + y3);
                    tempResult.addAll(buildArcPoints(cornerRadius, x4, y3, 3, 0));
                    tempResult.add(x4 + "," + ((int) ((height - topWidth) / 2.0F * screenDiff) + y));
                    int x5 = (int) ((width - Diff) * screenDiff) + x;
                    int y4 = (int) (((height - topWidth) / 2.0F - Diff) * screenDiff) + y;
                    tempResult.add(x5 + "," + ((int) ((height - topWidth) / 2.0F * screenDiff) + y));
                    tempResult.addAll(buildArcPoints(diffRadius, x5, y4, 1, 1));
                    tempResult.add(x1 + "," + y4);
                } else if (3 == shapeType) {
                    int y1 = y;
                    // Same notch on the y = 0 edge, with x and y swapped and walked from larger x
                    // toward smaller x.
                    int x1 = (int) (((width - topWidth) / 2.0F + topWidth + Diff) * screenDiff) + x;
                    int y2 = (int) (Diff * screenDiff) + y;
                    tempResult.add(x1 + "," + y1);
                    tempResult.addAll(buildArcPoints(diffRadius, x1, y2, 3, 1));
                    tempResult.add((int) (((width - topWidth) / 2.0F + topWidth) * screenDiff) + x + "," + y2);
                    int y3 = (int) ((topHeight - radius_) * screenDiff) + y;
                    int x2 = (int) (((width - topWidth) / 2.0F + topWidth - radius_) * screenDiff) + x;
                    tempResult.add((int) (((width - topWidth) / 2.0F + topWidth) * screenDiff) + x + "," + y3);
                    tempResult.addAll(buildArcPoints(cornerRadius, x2, y3, 1, 0));
                    tempResult.add(x2 + "," + ((int) (topHeight * screenDiff) + y));
                    int x3 = (int) (((width - topWidth) / 2.0F + radius_) * screenDiff) + x;
                    int y4 = (int) ((topHeight - radius_) * screenDiff) + y;
                    tempResult.add(x3 + "," + ((int) (topHeight * screenDiff) + y));
                    tempResult.addAll(buildArcPoints(cornerRadius, x3, y4, 2, 0));
                    tempResult.add((int) ((width - topWidth) / 2.0F * screenDiff) + x + "," + y4);
                    int y5 = (int) (Diff * screenDiff) + y;
                    int x4 = x + (int) (((width - topWidth) / 2.0F - Diff) * screenDiff);
                    tempResult.add((int) ((width - topWidth) / 2.0F * screenDiff) + x + "," + y5);
                    tempResult.addAll(buildArcPoints(diffRadius, x4, y5, 2, 1));
                    tempResult.add(x4 + "," + y1);
                } else if (2 == shapeType) {
                    // Same notch on the y = height edge, walked from smaller x toward larger x.
                    int y1 = (int) (height * screenDiff) + y;
                    int x1 = (int) (((width - topWidth) / 2.0F - Diff) * screenDiff) + x;
                    int y2 = (int) ((height - Diff) * screenDiff) + y;
                    tempResult.add(x1 + "," + y1);
                    tempResult.addAll(buildArcPoints(diffRadius, x1, y2, 1, 1));
                    tempResult.add((int) ((width - topWidth) / 2.0F * screenDiff) + x + "," + y2);
                    int y3 = (int) ((height - (topHeight - radius_)) * screenDiff) + y;
                    int x2 = (int) (((width - topWidth) / 2.0F + radius_) * screenDiff) + x;
                    tempResult.add((int) ((width - topWidth) / 2.0F * screenDiff) + x + "," + y3);
                    tempResult.addAll(buildArcPoints(cornerRadius, x2, y3, 3, 0));
                    tempResult.add(x2 + "," + ((int) ((height - topHeight) * screenDiff) + y));
                    int x3 = (int) (((width - topWidth) / 2.0F + topWidth - radius_) * screenDiff) + x;
                    int y4 = (int) ((height - (topHeight - radius_)) * screenDiff) + y;
                    tempResult.add(x3 + "," + ((int) ((height - topHeight) * screenDiff) + y));
                    tempResult.addAll(buildArcPoints(cornerRadius, x3, y4, 4, 0));
                    tempResult.add((int) (((width - topWidth) / 2.0F + topWidth) * screenDiff) + x + "," + y4);
                    int y5 = (int) ((height - Diff) * screenDiff) + y;
                    int x4 = x + (int) (((width - topWidth) / 2.0F + topWidth + Diff) * screenDiff);
                    tempResult.add((int) (((width - topWidth) / 2.0F + topWidth) * screenDiff) + x + "," + y5);
                    tempResult.addAll(buildArcPoints(diffRadius, x4, y5, 4, 1));
                    tempResult.add(x4 + "," + y1);
                }
            }
        }
        return tempResult;
    }

    /**
     * 生成预览图中形状缺口的坐标点
     */
    public final List<String> buildCornerPoints(float enPi) {
        // Preview version of the notch at scale enPi, which is 4 or 1 from drawModel, with no
        // offsets. Here type 0 is the x = 0 edge, 1 the x = width edge, 2 the y = 0 edge and 3 the
        // y = height edge. Each notch is walked in the direction drawModel travels that edge.
        List<String> tempResult = new ArrayList<>();
        String nameEditText = getBinding().nameEditText.getText().toString().trim();
        String queryEditText = getBinding().queryEditText.getText().toString().trim();

        float width = Float.parseFloat(nameEditText);
        float height = Float.parseFloat(queryEditText);

        float diffRadius = Diff * enPi;
        float cornerRadius = radius_ * enPi;
        if (shapeType >= 0 && shapeType < 4) {
            if (topWidth > 0 && topHeight > 0) {
                if (shapeType == 0) {
                    // For length 20, topWidth 8 and scale 4, the notch starts at y = 18 (4.5 × 4)
                    // with its mouth at y = 24, and its inner side sits at x = topHeight × 4.
                    int y1 = (int) (((height - topWidth) / 2.0F - Diff) * enPi);
                    int x1 = (int) (Diff * enPi);
                    tempResult.add("0," + y1);
                    tempResult.addAll(buildArcPoints(diffRadius, x1, y1, 4, 1));
                    tempResult.add(x1 + "," + (int) ((height - topWidth) / 2.0F * enPi));
                    int y2 = (int) ((height - topWidth) / 2.0F * enPi);
                    int x2 = (int) ((topHeight - radius_) * enPi);
                    int y3 = (int) (y2 + cornerRadius);
                    tempResult.add(x2 + "," + y2);
                    tempResult.addAll(buildArcPoints(cornerRadius, x2, y3, 4, 0));
                    tempResult.add((int) (topHeight * enPi) + "," + y3);
                    int y4 = (int) (((height - topWidth) / 2.0F + topWidth - radius_) * enPi);
                    int x3 = (int) ((topHeight - radius_) * enPi);
                    tempResult.add((int) (topHeight * enPi) + "," + y4);
                    tempResult.addAll(buildArcPoints(cornerRadius, x3, y4, 1, 0));
                    tempResult.add(x3 + "," + (int) (((height - topWidth) / 2.0F + topWidth) * enPi));
                    int x4 = (int) (Diff * enPi);
                    int y5 = (int) (((height - topWidth) / 2.0F + topWidth + Diff) * enPi);
                    tempResult.add(x4 + "," + (int) (((height - topWidth) / 2.0F + topWidth) * enPi));
                    tempResult.addAll(buildArcPoints(diffRadius, x4, y5, 3, 1));
                    tempResult.add("0," + y5);
                } else if (1 == shapeType) {
                    // The same notch on the x = width edge, walked upward as drawModel travels the
                    // right edge.
                    int y1 = (int) (((height - topWidth) / 2.0F + topWidth + Diff) * enPi);
                    int x1 = (int) (width * enPi);
                    int x2 = (int) ((width - Diff) * enPi);
                    tempResult.add(x1 + "," + y1);
                    tempResult.addAll(buildArcPoints(diffRadius, x2, y1, 2, 1));
                    tempResult.add(x2 + "," + (int) (((height - topWidth) / 2.0F + topWidth) * enPi));
                    int x3 = (int) ((width - (topHeight - radius_)) * enPi);
                    int y2 = (int) (((height - topWidth) / 2.0F + topWidth - radius_) * enPi);
                    tempResult.add(x3 + "," + (int) (((height - topWidth) / 2.0F + topWidth) * enPi));
                    tempResult.addAll(buildArcPoints(cornerRadius, x3, y2, 2, 0));
                    tempResult.add((int) ((width - topHeight) * enPi) + "," + y2);
                    int y3 = (int) (((height - topWidth) / 2.0F + radius_) * enPi);
                    int x4 = (int) ((width - (topHeight - radius_)) * enPi);
                    tempResult.add((int) ((width - topHeight) * enPi) + "," + y3);
                    tempResult.addAll(buildArcPoints(cornerRadius, x4, y3, 3, 0));
                    tempResult.add(x4 + "," + (int) ((height - topWidth) / 2.0F * enPi));
                    int x5 = (int) ((width - Diff) * enPi);
                    int y4 = (int) (((height - topWidth) / 2.0F - Diff) * enPi);
                    tempResult.add(x5 + "," + (int) ((height - topWidth) / 2.0F * enPi));
                    tempResult.addAll(buildArcPoints(diffRadius, x5, y4, 1, 1));
                    tempResult.add(x1 + "," + y4);
                } else if (2 == shapeType) {
                    // On the y = 0 edge, walked from larger x to smaller x, matching drawModel's
                    // leftward walk along the top.
                    int x1 = (int) (((width - topWidth) / 2.0F + topWidth + Diff) * enPi);
                    int y1 = (int) (Diff * enPi);
                    tempResult.add(x1 + ",0");
                    tempResult.addAll(buildArcPoints(diffRadius, x1, y1, 3, 1));
                    tempResult.add((int) (((width - topWidth) / 2.0F + topWidth) * enPi) + "," + y1);
                    int y2 = (int) ((topHeight - radius_) * enPi);
                    int x2 = (int) (((width - topWidth) / 2.0F + topWidth - radius_) * enPi);
                    tempResult.add((int) (((width - topWidth) / 2.0F + topWidth) * enPi) + "," + y2);
                    tempResult.addAll(buildArcPoints(cornerRadius, x2, y2, 1, 0));
                    tempResult.add(x2 + "," + (int) (topHeight * enPi));
                    int x3 = (int) (((width - topWidth) / 2.0F + radius_) * enPi);
                    int y3 = (int) ((topHeight - radius_) * enPi);
                    tempResult.add(x3 + "," + (int) (topHeight * enPi));
                    tempResult.addAll(buildArcPoints(cornerRadius, x3, y3, 2, 0));
                    tempResult.add((int) ((width - topWidth) / 2.0F * enPi) + "," + y3);
                    int y4 = (int) (Diff * enPi);
                    int x4 = (int) (((width - topWidth) / 2.0F - Diff) * enPi);
                    tempResult.add((int) ((width - topWidth) / 2.0F * enPi) + "," + y4);
                    tempResult.addAll(buildArcPoints(diffRadius, x4, y4, 2, 1));
                    tempResult.add(x4 + ",0");
                } else if (3 == shapeType) {
                    // On the y = height edge, walked from smaller x to larger x, matching
                    // drawModel's walk along the bottom.
                    int y1 = (int) (height * enPi);
                    int x1 = (int) (((width - topWidth) / 2.0F - Diff) * enPi);
                    int y2 = (int) ((height - Diff) * enPi);
                    tempResult.add(x1 + "," + y1);
                    tempResult.addAll(buildArcPoints(diffRadius, x1, y2, 1, 1));
                    tempResult.add((int) ((width - topWidth) / 2.0F * enPi) + "," + y2);
                    int y3 = (int) ((height - (topHeight - radius_)) * enPi);
                    int x2 = (int) (((width - topWidth) / 2.0F + radius_) * enPi);
                    tempResult.add((int) ((width - topWidth) / 2.0F * enPi) + "," + y3);
                    tempResult.addAll(buildArcPoints(cornerRadius, x2, y3, 3, 0));
                    tempResult.add(x2 + "," + (int) ((height - topHeight) * enPi));
                    int x3 = (int) (((width - topWidth) / 2.0F + topWidth - radius_) * enPi);
                    int y4 = (int) ((height - (topHeight - radius_)) * enPi);
                    tempResult.add(x3 + "," + (int) ((height - topHeight) * enPi));
                    tempResult.addAll(buildArcPoints(cornerRadius, x3, y4, 4, 0));
                    tempResult.add((int) (((width - topWidth) / 2.0F + topWidth) * enPi) + "," + y4);
                    int y5 = (int) ((height - Diff) * enPi);
                    int x4 = (int) (((width - topWidth) / 2.0F + topWidth + Diff) * enPi);
                    tempResult.add((int) (((width - topWidth) / 2.0F + topWidth) * enPi) + "," + y5);
                    tempResult.addAll(buildArcPoints(diffRadius, x4, y5, 4, 1));
                    tempResult.add(x4 + "," + y1);
                }
            }
        }
        return tempResult;
    }

    /**
     * 将四分之一圆弧转换为坐标点
     */
    public final List<String> buildArcPoints(float r, float x, float y, int changeXY, int mode) {
        List<String> list = new ArrayList<>();
        // Uses i = 1, 5, ..., 177, so 45 points at i / 2 degrees, from 0.5° to 88.5°. dx and dy
        // are truncated before they are added. With r = 6 and i = 1, that gives offsets of 5 and
        // 0, not 6 and 0.
        for (int i = 1; i < 180; i = i + 4) {
            double dx = r * Math.cos(0.5 * i * Math.PI / 180);//根据i找到X轴
            int x2 = (int) dx;

            double dy = r * Math.sin(0.5 * i * Math.PI / 180);//根据i找到Y轴
            int y2 = (int) dy;
            // Mode 1 is used for the Diff relief arcs and mode 0 for the inner notch corners.
            // changeXY picks which way the quarter arc turns around (x, y).
            if (1 == mode) {
                if (1 == changeXY) {//第1象限
                    list.add((int) (y2 + x) + "," + (int) (x2 + y));
                } else if (2 == changeXY) {//第2象限
                    list.add((int) (x + x2) + "," + (int) (y - y2));
                } else if (3 == changeXY) {//第3象限
                    list.add((int) (x - y2) + "," + (int) (y - x2));
                } else if (4 == changeXY) {//第4象限
                    list.add((int) (x - x2) + "," + (int) (y + y2));
                }
            } else {
                if (1 == changeXY) {//第1象限
                    list.add((int) (x + x2) + "," + (int) (y + y2));
                } else if (2 == changeXY) {//第2象限
                    list.add((int) (x - y2) + "," + (int) (y + x2));
                } else if (3 == changeXY) {//第3象限
                    list.add((int) (x - x2) + "," + (int) (y - y2));
                } else if (4 == changeXY) {//第4象限
                    list.add((int) (x + y2) + "," + (int) (y - x2));
                }
            }

        }
        return list;
    }


    /**
     * 清除切割尺寸信息
     */
    public final void clearShapeInfo() {
        // Called after any size edit with both sides at least 4 and after every radius selection,
        // so a notch never outlives the size it was chosen for.
        topWidth = 0;
        topHeight = 0;
        radius_ = 0;
        shapeType = -1;
    }
}
