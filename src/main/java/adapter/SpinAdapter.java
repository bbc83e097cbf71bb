package adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

import cn.obdavo.blecutter.test.R;

/** Spinner adapter for a list of labels (the image editor's printer choice), black text. */
public class SpinAdapter extends ArrayAdapter<String> {
    public SpinAdapter(Context context, List<String> labels) {
        super(context, R.layout.spinner_item_black, labels);
        setDropDownViewResource(R.layout.spinner_dropdown_item);
    }
}
