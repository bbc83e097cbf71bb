package manager;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import org.greenrobot.eventbus.EventBus;

import cn.obdavo.blecutter.data.bean.event.MessageEvent;
import cn.obdavo.blecutter.test.R;
import colorpicker.ColorPickerDialog;

/**
 * The image editor's settings panel (pop_img_set), a popup over the editor. Each step button posts
 * an EventBus MessageEvent that EditImageActivity.onEvenBus applies to the selected stickers, or to
 * the photo when none is selected: left/right posts "image_set_v_move" (x pixels), up/down
 * "image_set_h_move" (y pixels, up negative), the rotation buttons "image_set_rotate" (degrees,
 * clockwise positive), and the colour button "image_set_color" (an Integer colour, tinting the
 * cut preview). The field between two buttons shows the total so far; a value typed there posts
 * the difference. The zoom row has no event in the editor and stays inactive.
 */
public class SettingPanelManager {
    /** One button press: pixels for a move, degrees for a turn. */
    public static final float STEP = 1f;

    public static SettingPanelManager instance;
    public PopupWindow popup;
    public ColorPickerDialog colorPicker;
    public int color = Color.BLACK;

    public static synchronized SettingPanelManager getInstance() {
        if (instance == null) {
            instance = new SettingPanelManager();
        }
        return instance;
    }

    public void show(Activity activity) {
        release();
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_img_set, null);
        bindRow(view, R.id.tv_lr_d, R.id.et_lr, R.id.tv_lr_a, "image_set_v_move", 1f);
        bindRow(view, R.id.tv_ud_d, R.id.et_ud, R.id.tv_ud_u, "image_set_h_move", -1f);
        bindRow(view, R.id.tv_r_l, R.id.et_r, R.id.tv_r_r, "image_set_rotate", 1f);
        view.findViewById(R.id.bt_select_color).setOnClickListener(v -> pickColor(activity));
        view.findViewById(R.id.ib_close).setOnClickListener(v -> release());
        popup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /** Closes the panel and its colour picker. */
    public void release() {
        if (colorPicker != null && colorPicker.isShowing()) {
            colorPicker.dismiss();
        }
        colorPicker = null;
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        popup = null;
    }

    /**
     * minus and plus change the shown total by STEP and post the change times sign (the sign turns
     * the shown direction into the editor's).
     */
    private void bindRow(View root, int minusId, int fieldId, int plusId, String event, float sign) {
        EditText field = root.findViewById(fieldId);
        float[] total = {0f};
        root.findViewById(minusId).setOnClickListener(v -> change(field, total, total[0] - STEP, event, sign));
        root.findViewById(plusId).setOnClickListener(v -> change(field, total, total[0] + STEP, event, sign));
        field.setOnEditorActionListener((v, actionId, e) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
                try {
                    change(field, total, Float.parseFloat(v.getText().toString()), event, sign);
                } catch (NumberFormatException ex) {
                    field.setText(format(total[0]));
                }
            }
            return false;
        });
    }

    private void change(EditText field, float[] total, float value, String event, float sign) {
        float delta = value - total[0];
        total[0] = value;
        field.setText(format(value));
        if (delta != 0) {
            EventBus.getDefault().post(new MessageEvent<>(event, delta * sign));
        }
    }

    private void pickColor(Activity activity) {
        colorPicker = new ColorPickerDialog(activity, Color.red(color), Color.green(color), Color.blue(color));
        colorPicker.show();
        colorPicker.findViewById(R.id.okColorButton).setOnClickListener(v -> {
            color = colorPicker.getColor();
            colorPicker.dismiss();
            EventBus.getDefault().post(new MessageEvent<>("image_set_color", Integer.valueOf(color)));
        });
    }

    private static String format(float value) {
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }
}
