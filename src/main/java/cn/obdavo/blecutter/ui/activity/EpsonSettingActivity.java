/*
 * Loads a model's stored margin string, or its default, shows it in three number fields and a
 * spinner, and writes it back on save. Each plus or minus button changes one field by 1, and every
 * value read from a field is clamped to MIN..MAX, so a stored value outside that range is
 * corrected only when it is read. readMargins() and show() convert between EpsonMargins and the
 * fields, and defaultMargins() supplies the fallback string for both the first load and restore.
 */
package cn.obdavo.blecutter.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.Arrays;

import app.util.SettingsStore;
import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.databinding.LayoutActivityEpsonSettingBinding;
import cn.obdavo.blecutter.test.R;
import config.AppPaths;
import epson.EpsonMargins;

/**
 * Edits one Epson model's margins (extra printName): left, right and position (top) in steps of
 * 1 from -10 to 10, and the placement on the page (spinner: 0 top, 1 centred, 2 bottom). Save
 * stores them under the model name, where EpsonPrintActivity reads them; restore shows the
 * model's defaults again. The extra filePath is shown as the preview, the extra title as the title.
 */
public class EpsonSettingActivity extends BaseDataBindingActivity<LayoutActivityEpsonSettingBinding> implements View.OnClickListener {
    /**
     * These bounds apply to both stepped and typed values; value() clamps to them and returns 0
     * for unparsable text.
     */
    public static final float MIN = -10f;
    public static final float MAX = 10f;

    public String filePath;
    public String printName;
    public Bitmap previewBitmap;

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_epson_setting;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filePath = getIntent().getStringExtra("filePath");
        printName = getIntent().getStringExtra("printName");
        getBinding().setTitle(getIntent().getStringExtra("title"));
        // All eight buttons share this activity as their listener; onClick tells them apart by
        // identity.
        for (View view : Arrays.asList(getBinding().imageButtonOne, getBinding().imageButtonTwo, getBinding().imageButtonThree,
                getBinding().imageButtonFour, getBinding().imageButtonFive, getBinding().imageButtonSix,
                getBinding().buttonOne, getBinding().buttonTwo)) {
            view.setOnClickListener(this);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                new String[]{getString(R.string.u_epson_left), getString(R.string.u_epson_centre), getString(R.string.u_epson_right)});
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        getBinding().spinner.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // A missing or empty path leaves the preview empty.
        if (!TextUtils.isEmpty(filePath) && FileUtils.isFileExists(filePath)) {
            previewBitmap = BitmapFactory.decodeFile(filePath);
            getBinding().imageView.setImageBitmap(previewBitmap);
        }
        // Margins are stored as one string keyed by the model name; a missing or empty entry falls
        // back to the model's defaults.
        String margins = SettingsStore.getInstance().getString(printName, "");
        show(new EpsonMargins(TextUtils.isEmpty(margins) ? defaultMargins() : margins));
    }

    @Override
    public void onDestroy() {
        // The decoded preview is released and the field cleared before the screen goes.
        if (previewBitmap != null) {
            previewBitmap.recycle();
            previewBitmap = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        MApp.getInstance().refreshFloat();
        if (view == getBinding().imageButtonOne) {
            step(getBinding().firstEdit, 1);
        } else if (view == getBinding().imageButtonTwo) {
            step(getBinding().firstEdit, -1);
        } else if (view == getBinding().imageButtonThree) {
            step(getBinding().secondEdit, 1);
        } else if (view == getBinding().imageButtonFour) {
            step(getBinding().secondEdit, -1);
        } else if (view == getBinding().imageButtonFive) {
            step(getBinding().thirdEdit, 1);
        } else if (view == getBinding().imageButtonSix) {
            step(getBinding().thirdEdit, -1);
        } else if (view == getBinding().buttonOne) {
            save();
        } else if (view == getBinding().buttonTwo) {
            // Restore only refills the fields; nothing is stored until save.
            show(new EpsonMargins(defaultMargins()));
        }
    }

    /** The margins shown now. */
    public EpsonMargins readMargins() {
        // The third edit (top, per show) is passed second and the second edit (right) third; the
        // spinner position is passed as it is.
        return new EpsonMargins(value(getBinding().firstEdit), value(getBinding().thirdEdit), value(getBinding().secondEdit),
                getBinding().spinner.getSelectedItemPosition());
    }

    public void save() {
        // Without a model name there is no key, so nothing is stored and the screen stays open.
        if (TextUtils.isEmpty(printName)) {
            ToastUtils.showLong(getString(R.string.u_print_please_sel_print));
            return;
        }
        // The margins are stored as EpsonMargins.toString(), the string that initData later hands
        // back to the EpsonMargins constructor.
        SettingsStore.getInstance().putString(printName, readMargins().toString());
        ToastUtils.showLong(getString(R.string.log_print_msg_saved_suc));
        finish();
    }

    public final String defaultMargins() {
        // A null name skips the lookup; a model missing from defaultMargins, or mapped to an empty
        // string, gets "0,0,0,0".
        String margins = printName == null ? null : AppPaths.defaultMargins.get(printName);
        return TextUtils.isEmpty(margins) ? "0,0,0,0" : margins;
    }

    public final void show(EpsonMargins margins) {
        getBinding().firstEdit.setText(format(margins.left));
        getBinding().secondEdit.setText(format(margins.right));
        getBinding().thirdEdit.setText(format(margins.top));
        // A stored alignment outside 0..2 selects the nearest entry: 5 gives 2, and -1 gives 0.
        getBinding().spinner.setSelection(Math.max(0, Math.min(2, margins.alignMode)));
    }

    private void step(EditText edit, int delta) {
        // The result is clamped as well: 10 plus 1 stays 10, and unparsable text counts as 0, so
        // plus gives 1.
        edit.setText(format(Math.max(MIN, Math.min(MAX, value(edit) + delta))));
    }

    private static float value(EditText edit) {
        try {
            // The text is trimmed, parsed and clamped, so " -12.5" gives -10; an empty field
            // throws and gives 0.
            return Math.max(MIN, Math.min(MAX, Float.parseFloat(edit.getText().toString().trim())));
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    private static String format(float v) {
        // Whole values drop the ".0": 3.0 shows as "3" and 2.5 as "2.5".
        return v == (int) v ? String.valueOf((int) v) : String.valueOf(v);
    }
}
