package cn.obdavo.blecutter.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * The app's text field in layouts; callers use only EditText members on it (text, tag, filters,
 * TextWatchers).
 */
public class TextChangedEditText extends AppCompatEditText {

    public TextChangedEditText(@NonNull Context context) {
        super(context);
    }

    public TextChangedEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TextChangedEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
