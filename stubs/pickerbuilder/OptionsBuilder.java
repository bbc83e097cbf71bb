// Replaces Android-PickerView's OptionsPickerBuilder (com.contrarywind:Android-PickerView, not
// served by any registry; the code names it pickerbuilder.OptionsBuilder): collects the settings
// the code sets and builds a picker.OptionsPickerView from them. Settings the replacement has no
// use for (wheel text size, outer colour and cycling, labels, restore, touch, divider) are taken and ignored.
package pickerbuilder;

import android.content.Context;
import android.graphics.Color;

import picker.OptionsPickerView;

public class OptionsBuilder {
    private final Context context;
    private final OptionsPickerView.OnOptionsSelectListener listener;
    private String submitText = "OK";
    private String cancelText = "Cancel";
    private String titleText = "";
    private int submitSize = 17;
    private int submitColor = Color.BLUE;
    private int cancelColor = Color.BLUE;
    private int titleBgColor = Color.WHITE;
    private int bgColor = Color.WHITE;
    private int titleSize = 18;
    private int selected;
    private boolean cancelable = true;

    public OptionsBuilder(Context context, OptionsPickerView.OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsBuilder setSubmitText(String text) {
        submitText = text;
        return this;
    }

    public OptionsBuilder setCancelText(String text) {
        cancelText = text;
        return this;
    }

    public OptionsBuilder setTitleText(String text) {
        titleText = text;
        return this;
    }

    public OptionsBuilder setSubmitTextSize(int sp) {
        submitSize = sp;
        return this;
    }

    public OptionsBuilder setContentTextSize(int sp) {
        return this;
    }

    public OptionsBuilder setTextColorOut(int color) {
        return this;
    }

    public OptionsBuilder setSubmitColor(int color) {
        submitColor = color;
        return this;
    }

    public OptionsBuilder setCancelColor(int color) {
        cancelColor = color;
        return this;
    }

    public OptionsBuilder setTitleBgColor(int color) {
        titleBgColor = color;
        return this;
    }

    public OptionsBuilder setBgColor(int color) {
        bgColor = color;
        return this;
    }

    public OptionsBuilder setTitleSize(int sp) {
        titleSize = sp;
        return this;
    }

    public OptionsBuilder setLabels(String label1, String label2, String label3) {
        return this;
    }

    public OptionsBuilder setRestoreItem(boolean restore) {
        return this;
    }

    public OptionsBuilder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        return this;
    }

    public OptionsBuilder setSelectOptions(int option1) {
        selected = option1;
        return this;
    }

    public OptionsBuilder setTouchable(boolean touchable) {
        return this;
    }

    public OptionsBuilder setDividerVisible(boolean visible) {
        return this;
    }

    /**
     * The colour is ignored, so the title text is always black in this stub, unlike the library,
     * which colours the title with it.
     */
    public OptionsBuilder setTitleColor(int color) {
        return this;
    }

    /**
     * Ignored along with the labels, whereas the library uses it to show a label only beside the
     * centre item.
     */
    public OptionsBuilder isCenterLabel(boolean center) {
        return this;
    }

    /** The picker always shows as a dialog here. */
    public OptionsBuilder isDialog(boolean dialog) {
        return this;
    }

    public OptionsBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public OptionsPickerView build() {
        return new OptionsPickerView(context, listener, submitText, cancelText, titleText, submitSize,
                submitColor, cancelColor, titleBgColor, bgColor, titleSize, selected, cancelable);
    }
}
