/*
 * Lets the user type sticker text and choose its colour and font, pushing each change to the
 * activity's StickerView. onActivityCreated caches the activity's stickerPanel and wires the text
 * field, colour button, back button and font spinner. Typing reaches the sticker only through
 * afterTextChanged while inputFocused is true, and the focus listener keeps that flag matched to
 * the field's focus. Fonts are loaded by FontLoaderTask, started in onCreate, and the spinner
 * position indexes fontList once it is filled. onPause and closeTextEditor empty the field without
 * touching the sticker's text.
 */
package cn.obdavo.blecutter.imageeditlibrary.editimage.fragment;

import adapter.FontAdapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.base.BaseDataBindingFragment;
import cn.obdavo.blecutter.databinding.FragmentEditAddTextBinding;
import cn.obdavo.blecutter.imageeditlibrary.editimage.EditImageActivity;
import cn.obdavo.blecutter.imageeditlibrary.editimage.view.StickerView;
import cn.obdavo.blecutter.test.R;

import java.util.ArrayList;

import colorpicker.ColorPickerDialog;

/**
 * 文本添加Fragment.
 */

public class AddTextFragment extends BaseDataBindingFragment<FragmentEditAddTextBinding> implements TextWatcher {
    public static final String TAG = AddTextFragment.class.getName();

    public InputMethodManager inputMethodManager;
    public EditImageActivity editImageActivity;
    /**
     * Programmatic setText calls must run while this is false; otherwise the watcher would copy
     * that text onto the sticker.
     */
    public boolean inputFocused = false;
    public StickerView stickerView;

    public View rootView;
    public EditText textInput;
    public ImageView colorButton;
    public View backButton;
    public Spinner fontSpinner;
    public ColorPickerDialog colorPicker;
    public ArrayList<Typeface> fontList;
    /**
     * Starts as white, so the colour picker is first seeded with red, green and blue of 255, 255,
     * 255.
     */
    public int textColor = Color.WHITE;

    /**
     * Casts the host once and caches it. onActivityCreated calls this before reading
     * editImageActivity directly.
     */
    public EditImageActivity getEditImageActivity() {
        if (editImageActivity == null) {
            editImageActivity = ((EditImageActivity) getActivity());
        }
        return editImageActivity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_add_text;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The list exists before the task starts, so onPostExecute always has a target. Until that
        // runs it is empty, and spinner choices fall back to the default typeface.
        fontList = new ArrayList<>();
        new FontLoaderTask().execute("");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);


        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);//初始化

        getBinding().setAppTheme(MApp.appTheme);

        // Mirror the icon for right-to-left layouts
        if (TextUtils.getLayoutDirectionFromLocale(getResources().getConfiguration().locale) == View.LAYOUT_DIRECTION_RTL) {
            View view = getBinding().directionalIcon;
            if (view != null) {
                view.setScaleX(-1);
            }
        }

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getEditImageActivity();
        // Every later sticker update goes to this panel. It is read only after
        // getEditImageActivity has filled the cache.
        stickerView = editImageActivity.stickerPanel;
        backButton = rootView.findViewById(R.id.back_to_main);
        textInput = (EditText) rootView.findViewById(R.id.text_input);
        colorButton = (ImageView) rootView.findViewById(R.id.text_color);

        backButton.setOnClickListener(new BackClickListener());
        colorPicker = new ColorPickerDialog(getActivity(), Color.red(textColor), Color.green(textColor), Color.blue(textColor));

        colorButton.setOnClickListener(new ColorClickListener());
        textInput.addTextChangedListener(this);
        // Because this keeps inputFocused equal to focus, any clearFocus elsewhere also stops text
        // forwarding.
        textInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                inputFocused = hasFocus;
            }
        });

        // The button and the sticker are set to textColor here, so they agree before the user
        // picks a colour.
        colorButton.setBackgroundColor(textColor);
        stickerView.setTextColor(textColor);

        fontSpinner = (Spinner) rootView.findViewById(R.id.select_fonts);
        // Labels come from R.array.fonts but typefaces come from fontList; the two are matched
        // only by position.
        fontSpinner.setAdapter(new FontAdapter(getContext(), getResources().getStringArray(R.array.fonts)));
        fontSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                // Clearing focus here also sets inputFocused to false through the focus listener.
                hideKeyboard();
                textInput.clearFocus();
                Typeface tf;
                // Example: choosing position 1 before loading finishes sees size 0 and uses the
                // default. After loading, size is 2, so position 1 gives the asset font and
                // position 2 or higher falls back to the default.
                if(fontList != null && fontList.size() > pos){
                    tf = fontList.get(pos);
                }else{
                    tf = Typeface.defaultFromStyle(Typeface.NORMAL);
                }

                // Positions 0 to 4 each apply tf to both the field and the sticker. A position
                // above 4 changes neither.
                if (pos == 0) {
                    textInput.setTypeface(tf);
                   stickerView.setTypeface(tf);
                } else if (1 == pos) {
                    textInput.setTypeface(tf);
                    stickerView.setTypeface(tf);
                } else if (2 == pos) {
                    textInput.setTypeface(tf);
                    stickerView.setTypeface(tf);
                } else if (3 == pos) {
                    textInput.setTypeface(tf);
                    stickerView.setTypeface(tf);
                } else if (4 == pos) {
                    textInput.setTypeface(tf);
                    stickerView.setTypeface(tf);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        fontSpinner.setSelection(0, true);
    }

    public void clearInputFocus() {
        textInput.clearFocus();
    }

    /**
     * Loads an existing sticker's text, colour and font back into the editor. A null typeface
     * leaves both the font and the spinner as they are.
     */
    public void restoreTextState(String inputText, int colorValue, Typeface typeface) {
        // Set flag false to not trigger watcher event on text update
        inputFocused = false;
        textInput.setText(inputText);
        applyColor(colorValue);
        // Restore font ...
        if (typeface != null) {
            textInput.setTypeface(typeface);
            // indexOf matches by equals, so only a typeface found in fontList selects its own
            // entry; anything else selects entry 0.
            int typefaceIndex = fontList.indexOf(typeface);
            if (typefaceIndex >= 0) {
                fontSpinner.setSelection(typefaceIndex, true);
            } else {
                fontSpinner.setSelection(0, true);
            }
        }
    }

    /**
     * The only path that changes textColor. The picker's OK button calls it too, which keeps the
     * button, the sticker and the field in agreement.
     */
    public final void applyColor(int colorValue) {
        textColor = colorValue;
        colorButton.setBackgroundColor(textColor);
        stickerView.setTextColor(textColor);
    }

    /**
     * Closes any open picker, then drops the view references. colorPicker and fontList themselves
     * are kept.
     */
    @Override
    public void onDestroyView() {
        if (colorPicker != null) {
            colorPicker.dismiss();
        }
        rootView = null;
        backButton = null;
        textInput = null;
        colorButton = null;
        stickerView = null;
        fontSpinner = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        hideKeyboard();
    }

    /**
     * inputFocused is false before setText(""), so the watcher ignores the clear and the sticker
     * keeps its text.
     */
    @Override
    public void onPause() {
        super.onPause();
        textInput.clearFocus();
        hideKeyboard();
        inputFocused = false;
        textInput.setText("");
    }

    /**
     * Performs the same reset as onPause, then returns the activity to page 0 and shows its image
     * and sticker views again.
     */
    public void closeTextEditor() {
        textInput.clearFocus();
        hideKeyboard();
        inputFocused = false;
        textInput.setText("");
        editImageActivity.currentPage = 0;
        editImageActivity.bottomGallery.setCurrentItem(0);
        editImageActivity.touchImageView.setVisibility(View.VISIBLE);
        editImageActivity.stickerPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Programmatic text changes are ignored. Typing re-applies textColor along with the
        // field's typeface.
        if (inputFocused) {
            // The text is trimmed, so "  Hi " shows on the sticker as "Hi".
            String text = s.toString().trim();
            stickerView.setText(text);
            stickerView.setTextColor(textColor);
            // Copying the field's typeface carries the spinner's last choice over to the sticker
            // with each keystroke.
            stickerView.setTypeface(textInput.getTypeface());
        }
    }

    public void hideKeyboard() {
        // With no activity or no focused view there is no window token to pass, so nothing is
        // hidden.
        if (getActivity() != null && getActivity().getCurrentFocus() != null) {
            if (isKeyboardActive()) {
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public boolean isKeyboardActive() {
        // The no-argument isActive reports whether the input method is active for any view, not
        // just the text field.
        return inputMethodManager.isActive();
    }

    public final class BackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            closeTextEditor();
        }
    }

    public final class ColorClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Clearing focus first turns off forwarding and hides the keyboard before the dialog
            // covers the screen.
            textInput.clearFocus();
            hideKeyboard();
            colorPicker.show();
            // The OK button is looked up after show(), and its listener is replaced on every
            // click; confirming applies the picked colour and closes the dialog.
            Button okColor = (Button) colorPicker.findViewById(R.id.okColorButton);
            okColor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    applyColor(colorPicker.getColor());
                    colorPicker.dismiss();
                }
            });
        }
    }


    /**
     * Loads fonts off the main thread and adds them to fontList on the main thread. The order in
     * which fonts are added defines their spinner positions.
     */
    public class FontLoaderTask extends AsyncTask<String, String, String> {
        /**
         * Fonts collect here on the background thread, and fontList is only touched in
         * onPostExecute.
         */
        private final ArrayList<Typeface> loadedFonts = new ArrayList<>();
        @Override
        public void onPreExecute() {

        }

        @Override
        public String doInBackground(String... strings) {
            // Add Default font
            loadedFonts.add(Typeface.defaultFromStyle(Typeface.NORMAL));
            // Becomes index 1 in fontList, so it pairs with the spinner's second entry.
            loadedFonts.add(Typeface.createFromAsset(getContext().getAssets(), "fonts/STHeiti-Medium.ttc"));

            return "";
        }

        @Override
        public void onProgressUpdate(String... values) {
            String text = values[0];
        }

        @Override
        public void onPostExecute(String result) {
            // fontList is recreated in each onCreate, so one run leaves it with exactly two
            // entries.
            fontList.addAll(loadedFonts);
        }
    }
}
