// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack only, no registry serves it):
// the view shown over a tapped value: inflates the given layout; the chart calls refreshContent
// with the entry and draws the view above the point.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public class MarkerView extends RelativeLayout {
    private Chart<?> chart;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public void setChartView(Chart<?> chart) {
        this.chart = chart;
    }

    public Chart<?> getChartView() {
        return chart;
    }

    /** Called with the tapped entry before drawing; subclasses set their texts here. */
    public void refreshContent(Entry e, Highlight highlight) {
    }

    /** Lays the view out and draws it centred above (posX, posY). */
    public void draw(Canvas canvas, float posX, float posY) {
        measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        int save = canvas.save();
        canvas.translate(posX - getWidth() / 2f, Math.max(0, posY - getHeight()));
        draw(canvas);
        canvas.restoreToCount(save);
    }
}
