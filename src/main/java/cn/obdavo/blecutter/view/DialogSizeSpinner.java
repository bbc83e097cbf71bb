/*
 * A Spinner that, after each click, reaches through private fields to the dialog behind its popup
 * and hands that dialog to DialogHelper.applyDialogSize. performClick runs the normal spinner
 * click first and only then calls setSpinnerDialog, which walks two levels of fields named mPopup
 * to find the dialog.
 */
package cn.obdavo.blecutter.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;

import com.blankj.utilcode.util.LogUtils;

import app.util.DialogHelper;

import java.lang.reflect.Field;

public class DialogSizeSpinner extends androidx.appcompat.widget.AppCompatSpinner {


    public DialogSizeSpinner(@NonNull Context context) {
        super(context);
    }

    public DialogSizeSpinner(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DialogSizeSpinner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置 Spinner 下拉弹窗
     */
    private void setSpinnerDialog(AppCompatSpinner spinner1) {
        // getSuperclass() of this class is AppCompatSpinner, and its declared field mPopup holds
        // the popup object. That object's own declared field, also named mPopup, is read as an
        // AlertDialog, resized and logged. The method stops at the first match, and an
        // inaccessible field is only printed as a stack trace.
        Field[] fields = spinner1.getClass().getSuperclass().getDeclaredFields();
        try {
            for (Field field : fields) {
                field.setAccessible(true);
                if ("mPopup".equals(field.getName())) {
                    Object value = field.get(spinner1);

                    Field[] popupFields = value.getClass().getDeclaredFields();
                    for (Field popupField : popupFields) {
                        popupField.setAccessible(true);
                        String names = popupField.getName();

                        if ("mPopup".equals(names)) {
                            AlertDialog value2 = (AlertDialog) popupField.get(value);
                            DialogHelper.applyDialogSize(value2);
                            LogUtils.e("属性名称：" + names + ",值：" + value2);
                            return;
                        }
                    }

                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }


    @Override
    public boolean performClick() {
        // The click result is kept and returned unchanged; the dialog lookup runs only after the
        // base click has handled showing the popup.
        boolean performClickResult = super.performClick();
        setSpinnerDialog(this);
        return performClickResult;
    }


}
