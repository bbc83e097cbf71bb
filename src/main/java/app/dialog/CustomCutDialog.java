/*
 * Collects two cut dimensions, a radius (the column value) and a cut side, and hands them to
 * CustomCutListener.onConfirm once they pass range checks. The caller sets compensate and the
 * panel size first, and onCreate then builds the binding, the cut-side spinner, the range limits,
 * the radius adapter and the listeners, in that order. The limit fields and range texts are shared
 * state: updateRangeHints() writes them, and both text watchers and onConfirmClick read them. Each
 * text change rebuilds the radius options from the smaller of the two inputs, and each cut-side
 * change recomputes the limits and clears the inputs.
 */
package app.dialog;

import adapter.SpinAdapter;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.databinding.LayoutDialogCustomCutBinding;
import cn.obdavo.blecutter.test.R;
import cn.obdavo.blecutter.ui.activity.CustomCutActivity;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.util.DialogHelper;
import app.util.DecimalInputFilter;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Dialog that takes the two cut dimensions, a radius chosen from derived options, and a cut side.
 * Its limits depend on compensate mode and the panel size.
 */
public class CustomCutDialog extends Dialog {

    /**
     * Null until onCreate inflates the layout, which is why setPanelSize() and resetInputs() test
     * it before use.
     */
    public LayoutDialogCustomCutBinding binding;
    /**
     * May stay null, in which case confirming only dismisses the dialog.
     */
    public CustomCutListener listener;

    /**
     * These defaults are overwritten by updateRangeHints() on every refresh.
     */
    public float minWidth = 100.0f; // 最小宽度
    public float maxWidth = 1000.f; // 最大宽度
    /**
     * Null until the first updateRangeHints() call and empty outside compensate mode; it is
     * appended to the range toasts and hint labels.
     */
    public String widthRangeText; // 宽度范围
    public float minLength = 100.0f; // 最小长度
    public float maxLength = 1000.f; // 最大长度
    public String lengthRangeText; // 长度范围
    /**
     * Holds the otherSpinner position: 0 left, 1 right, 2 top, 3 bottom. Only those four values
     * select compensate limits in updateRangeHints().
     */
    public int cutSide = 0;  // 切割位置
    /**
     * Subtracted twice from the panel side that bounds the width in compensate mode.
     */
    public float thickness; // 板材厚度
    public boolean compensate = false; // true--补偿切割矩形，补尺切割

    /**
     * Built by initUnitAdapters(), so resetInputs() and both watchers can only run after that
     * call; every entry is a float rendered as text.
     */
    public ArrayAdapter<String> unitAdapter; // 单位（半径）
    /**
     * Read only when compensate is true, to bound the dimensions by the panel's sides.
     */
    public float panelWidth, panelHeight; // 板材的宽、高，针对补尺切割
    public CustomCutActivity activity; // 所属界面

    /**
     * The activity is kept so onCreate can inflate the layout with its LayoutInflater.
     */
    public CustomCutDialog(@NonNull CustomCutActivity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * 确认
     */
    private void onConfirmClick(View v) {
        String heightText = binding.heightEdit.getText().toString().trim();
        String widthText = binding.widthEdit.getText().toString().trim();
        // Cut-side index 0-3, in the order left, right, top, bottom set by initCutSideSpinner().
        int x = binding.otherSpinner.getSelectedItemPosition();
        // The radius position is resolved against unitAdapter, which the watchers rebuild, so it
        // refers to the current list.
        int radiusPos = binding.radiusSpinner.getSelectedItemPosition();
        // Spinner entries are always built from float strings, so parseFloat accepts them.
        String unitText = unitAdapter.getItem(radiusPos);
        // Stays 0 when the selected entry is empty.
        float radius = 0;
        if (!TextUtils.isEmpty(unitText)) {
            radius = Float.parseFloat(unitText);
        }

        // The width check reads heightEdit and the length check reads widthEdit; either the
        // decimal or the integer pattern is enough.
        boolean widthFormat = RegexUtils.isMatch("^-?([1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*|0?\\.0+|0)$", heightText);
        // RegexUtils.isMatch requires the whole text to match: "12" passes only this integer
        // pattern, "12.5" or "12." only the decimal one, and an empty field neither.
        boolean widthInt = RegexUtils.isMatch("^(-?[1-9]\\d*)|0$", heightText);

        boolean lengthFormat = RegexUtils.isMatch("^-?([1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*|0?\\.0+|0)$", widthText);
        boolean lengthInt = RegexUtils.isMatch("^(-?[1-9]\\d*)|0$", widthText);

        // An empty or malformed field takes the else branch below and shows the generic data
        // error.
        if ((widthFormat || widthInt) && (lengthFormat || lengthInt)) {

            // The value from heightEdit is passed as width and the one from widthEdit as length,
            // in that order, to onConfirm.
            float width = Float.parseFloat(heightText);
            // Negative values pass both patterns and are then turned away by the range check.
            float length = Float.parseFloat(widthText);

            // The threshold here is below 10, while updateRangeHints() needs more than 10. A side
            // of exactly 10 is therefore accepted here but gets the default 100–1000 limits.
            if (compensate) {
                // This refuses when either panel side is under 10.
                if (panelWidth < 10 || panelHeight < 10) {
                    // Every "4" in the resource text is replaced with "10" before the toast is
                    // shown.
                    ToastUtils.showShort(getContext().getString(R.string.log_custom_msg_then4).replaceAll("4", "10"));
                    return;
                }
            }

            // Both bounds are inclusive.
            if (width >= minWidth && width <= maxWidth) {
                if (length >= minLength && length <= maxLength) {
                    // The keyboard is hidden while the dialog's views still exist, before
                    // dismiss().
                    KeyboardUtils.hideSoftInput(binding.widthEdit);
                    // The dialog is dismissed before the listener runs.
                    dismiss();

                    if (listener != null) {
                        listener.onConfirm(width, length, radius, x);
                    }
                } else {
                    // Outside compensate mode lengthRangeText is empty, so this toast shows only
                    // the message.
                    ToastUtils.showLong(getContext().getString(R.string.log_exceeds_custom_max_length) + lengthRangeText);
                }
            } else {
                ToastUtils.showLong(getContext().getString(R.string.log_exceeds_custom_max_width) + widthRangeText);
            }

        } else {
            ToastUtils.showLong(getContext().getString(R.string.log_data_err));
        }

    }

    /**
     * 取消
     */
    private void onCancelClick(View v) {
        // Cancelling never calls the listener.
        KeyboardUtils.hideSoftInput(binding.heightEdit);
        dismiss();
    }

    /**
     * 重置输入框
     */
    public void resetInputs() {
        // Before onCreate, binding is null and this does nothing. Afterwards the radius list
        // shrinks back to the single "0.0" entry.
        if (binding != null) {
            // Setting empty text fires both watchers, which return at once because a field is
            // empty, so the radius list is reset explicitly below.
            binding.heightEdit.setText("");
            binding.widthEdit.setText("");

            unitAdapter.clear();
            unitAdapter.add("0.0");
            unitAdapter.notifyDataSetChanged();

            // Position 0 is now the only entry, the radius 0.0.
            binding.radiusSpinner.setSelection(0);
        }
    }

    /**
     * 初始化切割位置spinner
     */
    public void initCutSideSpinner() {
        // The insertion order defines the cutSide values 0 to 3.
        ArrayList<String> list = new ArrayList<>();
        // Must stay in this order, because onConfirm receives the position as cutPos and
        // updateRangeHints() treats 0/1 and 2/3 as pairs.
        list.add(getContext().getString(R.string.u_custom_cut_left));
        list.add(getContext().getString(R.string.u_custom_cut_right));
        list.add(getContext().getString(R.string.u_custom_cut_top));
        list.add(getContext().getString(R.string.u_custom_cut_bottom));
        SpinAdapter centerAdapter = new SpinAdapter(getContext(), list);
        // A fresh adapter is set on every call.
        binding.otherSpinner.setAdapter(centerAdapter);
        // This runs before bindListeners() attaches the selection listener in onCreate.
        binding.otherSpinner.setSelection(0);
    }

    /**
     * 初始化立柱选择器和输入过滤器
     */
    public final void initUnitAdapters() {

        // 初始化立柱选择
        ArrayList<String> uarr = new ArrayList<>();
        // Seeds the list so the spinner always has a selectable entry before any size is typed.
        uarr.add("0.0"); // 默认半径为0.0
        unitAdapter = new SpinAdapter(getContext(), uarr);
        // The same adapter object is later cleared and refilled by the watchers and resetInputs().
        binding.radiusSpinner.setAdapter(unitAdapter);

        // 设置仅能输数字和一个小数点的过滤器
        binding.heightEdit.setFilters(new InputFilter[]{new DecimalInputFilter()});
        binding.widthEdit.setFilters(new InputFilter[]{new DecimalInputFilter()});

    }

    /**
     * 刷新范围
     */
    public final void updateRangeHints() {

        // Outside compensate mode, the range text stays empty and the limits stay 100-1000.
        widthRangeText = "";
        // The limits are reset on every call, so values from an earlier cut side or panel never
        // leak into the next calculation.
        lengthRangeText = "";
        minWidth = 100.0f; // 最小宽度
        maxWidth = 1000.f; // 最大宽度
        minLength = 100.0f; // 最小长度
        maxLength = 1000.f; // 最大长度

        // 如果是补尺切割且宽、高有效
        if (compensate && panelWidth > 10 && panelHeight > 10) {

            // 最小值是3.0mm
            if (cutSide == 0 || 1 == cutSide) {
                // Left/right cuts limit width by panelHeight. For example, panel 500x300 with
                // thickness 5 gives maxWidth 300-10-3 = 287 and maxLength 497.
                minWidth = 3;
                maxWidth = panelHeight - thickness * 2 - 3; // 最大值-厚度*2-3.0mm
                minLength = 3;
                maxLength = panelWidth - 3; // 最大值-3.0mm
            } else if (2 == cutSide || 3 == cutSide) {
                // Top/bottom cuts limit width by panelWidth instead. The same panel gives maxWidth
                // 487 and maxLength 297.
                minWidth = 3;
                maxWidth = panelWidth - thickness * 2 - 3; // 最大值-厚度*2-3.0mm
                minLength = 3;
                maxLength = panelHeight - 3; // 最大值-3.0mm
            }

            // 保留一位小数
            minWidth = new BigDecimal(minWidth).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
            maxWidth = new BigDecimal(maxWidth).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
            minLength = new BigDecimal(minLength).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
            maxLength = new BigDecimal(maxLength).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();

            // 范围文本
            widthRangeText = "(" + minWidth + "~" + maxWidth + ")";
            lengthRangeText = "(" + minLength + "~" + maxLength + ")";

            // 显示范围文本
            if (minWidth < maxWidth) {
                binding.extraText.setText(getContext().getString(R.string.dlg_edit_range_size) + widthRangeText);
                binding.extraText.setTextColor(getContext().getResources().getColor(R.color.label_text));
                binding.confirmButton.setEnabled(true);
            } else {
                binding.extraText.setText(getContext().getString(R.string.log_data_err) + widthRangeText);
                binding.extraText.setTextColor(getContext().getResources().getColor(R.color.label_text3));
                binding.confirmButton.setEnabled(false);
            }

            if (minLength < maxLength) {
                binding.messageText.setText(getContext().getString(R.string.dlg_edit_range_size) + lengthRangeText);
                binding.messageText.setTextColor(getContext().getResources().getColor(R.color.label_text));
                // The width result is re-applied here so a valid length cannot re-enable confirm
                // after an invalid width.
                binding.confirmButton.setEnabled(minWidth < maxWidth);
            } else {
                binding.messageText.setText(getContext().getString(R.string.log_data_err) + lengthRangeText);
                binding.messageText.setTextColor(getContext().getResources().getColor(R.color.label_text3));
                binding.confirmButton.setEnabled(false);
            }

        } else {
            // Here both range texts are empty, so the labels show only the prefix, and confirm is
            // always enabled.
            binding.extraText.setText(getContext().getString(R.string.dlg_edit_range_size) + widthRangeText);
            binding.messageText.setText(getContext().getString(R.string.dlg_edit_range_size) + lengthRangeText);
            binding.extraText.setTextColor(getContext().getResources().getColor(R.color.label_text));
            binding.messageText.setTextColor(getContext().getResources().getColor(R.color.label_text));
            binding.confirmButton.setEnabled(true);
        }

    }

    /**
     * 绑定事件
     */
    public final void bindListeners() {

        // 输入框监听
        binding.heightEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // heightEdit holds the value that is checked against the width limits.
                String text = s.toString().trim();
                String other = binding.widthEdit.getText().toString().trim();

                // 两个框都有数，才根据宽高来计算立柱
                if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(other)) {
                    // 结尾为小数点时不解析
                    if (!text.endsWith(".") && !other.endsWith(".")) {
                        float heightFloat = Float.parseFloat(text);
                        float widthFloat = Float.parseFloat(other);
                        // The smaller side bounds the radius options, because a radius can be at
                        // most half of it.
                        float min = Math.min(heightFloat, widthFloat);

                        // 两个框最大1000
                        if (heightFloat > 1000.0f || widthFloat > 1000.f) {
                            // In this branch the radius list is left as it was.
                            ToastUtils.showLong(getContext().getString(R.string.log_exceeds_max_width));
                        } else if (heightFloat > maxWidth) {
                            // 超出最大宽度
                            unitAdapter.clear();
                            unitAdapter.add("0.0");
                            ToastUtils.showLong(getContext().getString(R.string.log_exceeds_custom_max_width) + widthRangeText);
                            unitAdapter.notifyDataSetChanged();
                            binding.radiusSpinner.setSelection(0);
                        } else if (min >= 4.0f) {
                            // 刷新立柱值
                            unitAdapter.clear();
                            // Radius options run in 1.0 steps up to half the smaller side. For min
                            // 9, mid is 4.5, giving 0.0…4.0 and then 4.5; for min 8, the list is
                            // 0.0…4.0 only.
                            float mid = min / 2.0f;
                            // Whole-number steps stay exact in float, so the entries read "0.0",
                            // "1.0", "2.0" and so on.
                            for (float j = 0.0f; j <= mid; j += 1.0f) {
                                unitAdapter.add(j + "");
                            }
                            // 如果立柱值不是整数
                            if (mid > (int) mid) {
                                unitAdapter.add(mid + "");
                            }
                            unitAdapter.notifyDataSetChanged();
                            // Each rebuild selects 0.0 again, so a radius chosen earlier has to be
                            // picked again after any edit.
                            binding.radiusSpinner.setSelection(0);
                        } else {
                            // 重置立柱值
                            unitAdapter.clear();
                            unitAdapter.add("0.0");
                            unitAdapter.notifyDataSetChanged();
                            binding.radiusSpinner.setSelection(0);
                        }
                    }
                }
            }
        });

        // 两个框都有数时，才根据宽高来计算立柱
        binding.widthEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirror of the heightEdit watcher; here widthEdit holds the length and is checked
                // against maxLength.
                String text = s.toString().trim();
                String other = binding.heightEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(other)) {
                    if (!text.endsWith(".") && !other.endsWith(".")) {
                        // The order is swapped compared with the first watcher, because here the
                        // other field is heightEdit.
                        float heightFloat = Float.parseFloat(other);
                        float widthFloat = Float.parseFloat(text);
                        float min = Math.min(heightFloat, widthFloat);

                        if (heightFloat > 1000.0f || widthFloat > 1000.f) {
                            ToastUtils.showLong(getContext().getString(R.string.log_exceeds_max_width));
                        } else {
                            // The list is cleared before branching, so every branch below refills
                            // it and shares the single notify and selection reset.
                            unitAdapter.clear();
                            // Only the length typed here is compared with maxLength; the width is
                            // left to the heightEdit watcher and to the confirm check.
                            if (widthFloat > maxLength) {
                                // 超出最大长度
                                unitAdapter.add("0.0");
                                ToastUtils.showLong(getContext().getString(R.string.log_exceeds_custom_max_length) + lengthRangeText);
                            } else if (min >= 4.0f) {
                                // 刷新立柱值
                                unitAdapter.clear();
                                float mid = min / 2.0f;
                                for (float j = 0.0f; j <= mid; j += 1.0f) {
                                    unitAdapter.add(j + "");
                                }
                                // 如果立柱值不是整数
                                if (mid > (int) mid) {
                                    unitAdapter.add(mid + "");
                                }
                            } else {
                                // 重置立柱值
                                unitAdapter.clear();
                                unitAdapter.add("0.0");
                            }
                            // One notify covers all three branches.
                            unitAdapter.notifyDataSetChanged();
                            binding.radiusSpinner.setSelection(0);
                        }
                    }
                }
            }
        });

        // 立柱值选择
        binding.radiusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The view can be null, for example when no item view has been laid out yet.
                if (view != null) {
                    // The cast relies on the spinner item layout's root being a TextView.
                    TextView tv = (TextView) view;
                    // Background 0 is transparent.
                    tv.setBackgroundColor(0);
                    tv.setTextColor(getContext().getResources().getColor(R.color.black));
                    tv.setTextSize(14.0f);
                    tv.setGravity(Gravity.CENTER_HORIZONTAL);
                }

                // Choosing a radius drops focus from both fields and hides the keyboard, so a
                // half-typed value stops being edited.
                binding.heightEdit.clearFocus();
                binding.widthEdit.clearFocus();
                KeyboardUtils.hideSoftInput(binding.heightEdit);
                KeyboardUtils.hideSoftInput(binding.widthEdit);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                KeyboardUtils.hideSoftInput(binding.heightEdit);
                KeyboardUtils.hideSoftInput(binding.widthEdit);
            }
        });

        // 补板位置选择
        binding.otherSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (view != null) {
                    TextView tv = (TextView) view;
                    tv.setBackgroundColor(0);
                    tv.setTextColor(getContext().getResources().getColor(R.color.black));
                    tv.setTextSize(14.0f);
                    tv.setGravity(Gravity.CENTER_HORIZONTAL);
                }

                binding.heightEdit.clearFocus();
                binding.widthEdit.clearFocus();
                KeyboardUtils.hideSoftInput(binding.heightEdit);
                KeyboardUtils.hideSoftInput(binding.widthEdit);

                // 刷新切割位置
                cutSide = position;

                // cutSide范围会变化，提示信息也要跟着变化
                updateRangeHints();

                // 切换左、右、上、下的时候，清空输入框
                resetInputs();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                KeyboardUtils.hideSoftInput(binding.heightEdit);
                KeyboardUtils.hideSoftInput(binding.widthEdit);
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is assigned here, and every helper below depends on it.
        setContentView((binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.layout_dialog_custom_cut, null, false)).getRoot());
        // A default ColorDrawable is transparent, replacing the window's own dialog background.
        getWindow().setBackgroundDrawable(new ColorDrawable());
        getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);

        // The app-wide theme is pushed into the binding before the views are configured.
        binding.setTheme(MApp.appTheme);

        // 取消按钮，设置事件
        binding.cancelButton.setOnClickListener(this::onCancelClick);

        // 是否是补尺切割
        if (compensate) {
            // compensate is read here only once, so setCompensate() must come before the first
            // show for these views to match.
            binding.unitText.setVisibility(View.VISIBLE);
            binding.positionLayout.setVisibility(View.VISIBLE);
        } else {
            binding.unitText.setVisibility(View.GONE);
            binding.positionLayout.setVisibility(View.GONE);
        }

        // 位置下拉框
        initCutSideSpinner();

        // 更新范围：初始化或者切换切割位置的时候需要刷新切割范围提示
        updateRangeHints();

        // 初始化立柱选择
        initUnitAdapters();

        // 各种监听事件
        bindListeners();

        // 确认按钮，设置事件
        binding.confirmButton.setOnClickListener(this::onConfirmClick);
    }

    /**
     * 监听
     */
    public void setListener(CustomCutListener listener) {
        // Replaces any earlier listener; only one receives onConfirm.
        this.listener = listener;
    }

    /**
     * 是否补偿切割
     */
    public void setCompensate(boolean compensate) {
        // Does not refresh the ranges itself; the new value takes effect at the next
        // updateRangeHints() call.
        this.compensate = compensate;
    }

    /**
     * 刷新板材宽高厚
     */
    public void setPanelSize(float w, float h, float thickness) {
        // Before onCreate the sizes are only stored, and onCreate's own updateRangeHints() call
        // picks them up.
        this.panelWidth = w;
        this.panelHeight = h;
        this.thickness = thickness;
        // After onCreate the limits and hint labels are recomputed at once.
        if (this.binding != null) {
            updateRangeHints(); // 刷新切割范围提示
        }
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show(), once the dialog's window is showing.
        DialogHelper.configureDialog(this);
    }

    /**
     * 自定义切割监听
     */
    public interface CustomCutListener {

        /**
         * 确认监听
         *
         * @param width     宽
         * @param length    长
         * @param column    立柱
         * @param cutPos    切割位置
         */
        void onConfirm(float width, float length, float column, int cutPos);
    }

}
