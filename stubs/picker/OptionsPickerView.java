// Replaces Android-PickerView's OptionsPickerView (com.contrarywind:Android-PickerView, not served
// by any registry; the code names it picker.OptionsPickerView): a bottom dialog with a cancel and a
// confirm text over a single-choice list of the options (in place of the library's wheel).
package picker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

public class OptionsPickerView {

    /** Called on confirm with the chosen positions (one list: the others are 0) and the confirm view. */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final Dialog dialog;
    private final ListView list;
    private final int selected;

    /** Takes the builder's settings: texts, sizes (sp) and colours. */
    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String submitText, String cancelText,
                             String titleText, int submitSize, int submitColor, int cancelColor,
                             int titleBgColor, int bgColor, int titleSize, int selected, boolean cancelable) {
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

        list = new ListView(context);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(bgColor);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onOptionsSelect(Math.max(0, list.getCheckedItemPosition()), 0, 0, v);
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

    /** The options, shown by their toString; the builder's selected position is checked. */
    public <T> void setPicker(List<T> options) {
        list.setAdapter(new ArrayAdapter<>(list.getContext(), android.R.layout.simple_list_item_single_choice, options));
        if (selected >= 0 && selected < options.size()) {
            list.setItemChecked(selected, true);
            list.setSelection(selected);
        }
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
        return (ViewGroup) list.getParent();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
