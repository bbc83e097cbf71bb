// Replaces Android-PickerView's OptionsPickerView (com.contrarywind:Android-PickerView, not served
// by any registry; the code names it picker.OptionsPickerView): a bottom dialog with a cancel and a
// confirm text over one wheel (android.widget.NumberPicker) of the options.
package picker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

public class OptionsPickerView {

    /** Called on confirm with the chosen positions (one wheel: the others are 0) and the confirm view. */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final Dialog dialog;
    private final NumberPicker wheel;
    private final int selected;

    /** Takes the builder's settings: texts, sizes (sp) and colours. */
    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String submitText, String cancelText,
                             String titleText, int submitSize, int submitColor, int cancelColor,
                             int titleBgColor, int bgColor, int titleSize, boolean cyclic, int selected, boolean cancelable) {
        this.selected = selected;
        dialog = new Dialog(context);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(titleBgColor);
        TextView cancel = text(context, cancelText, submitSize, cancelColor);
        TextView title = text(context, titleText, titleSize, 0xFF000000);
        TextView submit = text(context, submitText, submitSize, submitColor);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);

        wheel = new NumberPicker(context);
        wheel.setWrapSelectorWheel(cyclic);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(bgColor);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onOptionsSelect(wheel.getValue(), 0, 0, v);
            }
        });
    }

    private static TextView text(Context context, String s, int sizeSp, int color) {
        TextView view = new TextView(context);
        view.setText(s);
        view.setTextSize(sizeSp);
        view.setTextColor(color);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    /** The options of the wheel, shown by their toString; the builder's selected position is preset. */
    public <T> void setPicker(List<T> options) {
        String[] names = new String[options.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(options.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, names.length - 1));
        wheel.setDisplayedValues(names.length > 0 ? names : null);
        wheel.setValue(Math.max(0, Math.min(selected, names.length - 1)));
    }

    public void show() {
        dialog.show();
    }

    /** The dialog the picker shows in. */
    public Dialog getDialog() {
        return dialog;
    }

    /** The picker's root view inside the dialog. */
    public ViewGroup getDialogContainerLayout() {
        return (ViewGroup) wheel.getParent();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
