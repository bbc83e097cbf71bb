/*
 * Fills the chart's marker layout with text for the entry under the touch.
 */
package cn.obdavo.blecutter.util.chart;

import android.content.Context;
import android.widget.TextView;

import cn.obdavo.blecutter.test.R;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Marker over a tapped slice of the per-product pie chart: the product name and its count.
 */
public class PieChartMarkerView extends MarkerView {
    private final TextView tvContent;

    public PieChartMarkerView(Context context) {
        super(context, R.layout.layout_markerview);
        tvContent = findViewById(R.id.tv_content);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The value is truncated, not rounded: 12.7 shows as 12.
        String count = String.valueOf((int) e.getY());
        tvContent.setText(e instanceof PieEntry ? ((PieEntry) e).getLabel() + ": " + count : count);
        // super.refreshContent comes after setText, so the marker is measured with the new text.
        // Entries that are not a PieEntry show the count alone.
        super.refreshContent(e, highlight);
    }
}
