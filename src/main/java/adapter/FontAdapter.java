package adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import cn.obdavo.blecutter.test.R;

/** Spinner adapter for the text editor's font names (R.array.fonts); position i is font i. */
public class FontAdapter extends ArrayAdapter<String> {
    public FontAdapter(Context context, String[] fonts) {
        super(context, R.layout.spinner_item_black, fonts);
        setDropDownViewResource(R.layout.spinner_dropdown_item);
    }
}
