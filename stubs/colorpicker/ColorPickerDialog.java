/*
 * Replaces the colour picker dialog library the app used under the name
 * colorpicker.ColorPickerDialog (an RGB picker: new (Activity, r, g, b), show(), getColor(), with
 * its OK button okColorButton), which no registry serves. Layout: res/layout/dlg_color_picker.
 */
package colorpicker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

import cn.obdavo.blecutter.test.R;

/**
 * Picks a colour with one 0..255 slider per channel, or a typed six-digit hex code. The caller
 * attaches its own listener to the okColorButton after show() and reads getColor().
 */
public class ColorPickerDialog extends Dialog implements SeekBar.OnSeekBarChangeListener {
    public int red;
    public int green;
    public int blue;

    public View colorView;
    public SeekBar redSeekBar;
    public SeekBar greenSeekBar;
    public SeekBar blueSeekBar;
    public TextView redToolTip;
    public TextView greenToolTip;
    public TextView blueToolTip;
    public EditText codHex;

    public ColorPickerDialog(Activity activity, int red, int green, int blue) {
        super(activity);
        this.red = clamp(red);
        this.green = clamp(green);
        this.blue = clamp(blue);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dlg_color_picker);
        colorView = findViewById(R.id.colorView);
        redSeekBar = findViewById(R.id.redSeekBar);
        greenSeekBar = findViewById(R.id.greenSeekBar);
        blueSeekBar = findViewById(R.id.blueSeekBar);
        redToolTip = findViewById(R.id.redToolTip);
        greenToolTip = findViewById(R.id.greenToolTip);
        blueToolTip = findViewById(R.id.blueToolTip);
        codHex = findViewById(R.id.codHex);
        redSeekBar.setOnSeekBarChangeListener(this);
        greenSeekBar.setOnSeekBarChangeListener(this);
        blueSeekBar.setOnSeekBarChangeListener(this);
        codHex.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
                applyHex(v.getText().toString());
            }
            return false;
        });
        showColor(true);
    }

    public int getColor() {
        return Color.rgb(red, green, blue);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar == redSeekBar) {
            red = progress;
        } else if (seekBar == greenSeekBar) {
            green = progress;
        } else {
            blue = progress;
        }
        showColor(false);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /** Takes a six-digit hex code such as "FF8000"; anything else is ignored. */
    public void applyHex(String hex) {
        if (TextUtils.isEmpty(hex) || !hex.matches("[0-9a-fA-F]{6}")) {
            return;
        }
        int rgb = Integer.parseInt(hex, 16);
        red = (rgb >> 16) & 0xFF;
        green = (rgb >> 8) & 0xFF;
        blue = rgb & 0xFF;
        showColor(true);
    }

    private void showColor(boolean moveSliders) {
        if (moveSliders) {
            redSeekBar.setProgress(red);
            greenSeekBar.setProgress(green);
            blueSeekBar.setProgress(blue);
        }
        colorView.setBackgroundColor(getColor());
        redToolTip.setText(String.valueOf(red));
        greenToolTip.setText(String.valueOf(green));
        blueToolTip.setText(String.valueOf(blue));
        String hex = String.format(Locale.ROOT, "%06X", getColor() & 0xFFFFFF);
        if (!hex.equalsIgnoreCase(codHex.getText().toString())) {
            codHex.setText(hex);
        }
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }
}
