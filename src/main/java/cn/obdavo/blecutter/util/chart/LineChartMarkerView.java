package cn.obdavo.blecutter.util.chart;

import android.content.Context;
import android.widget.TextView;

import cn.obdavo.blecutter.test.R;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Marker over a tapped point of the daily line chart: the date (the entry's extra data) and the
 * count.
 */
public class LineChartMarkerView extends MarkerView {
    private final TextView tvContent;

    public LineChartMarkerView(Context context) {
        super(context, R.layout.layout_markerview);
        tvContent = findViewById(R.id.tv_content);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        String count = String.valueOf((int) e.getY());
        tvContent.setText(e.getData() == null ? count : e.getData() + ": " + count);
        super.refreshContent(e, highlight);
    }
}
