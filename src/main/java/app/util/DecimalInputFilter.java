package app.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets a field take only digits and one decimal point: an edit that would leave any other text is
 * dropped.
 */
public class DecimalInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
        return result.matches("\\d*\\.?\\d*") ? null : "";
    }
}
