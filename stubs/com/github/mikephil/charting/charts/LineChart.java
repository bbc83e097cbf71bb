// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack only, no registry serves it):
// a line chart, drawn plainly: the y axis from its minimum to maximum with grid lines, x labels
// from the x axis formatter, each data set's points joined by straight lines (every mode), its
// circles, fill and values.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

public class LineChart extends Chart<LineData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    /**
     * Only stored: this stub reads neither this nor highlightPerDrag, so no pinch zoom or drag
     * highlighting happens, whereas the library acts on both.
     */
    private boolean scaleEnabled = true;
    private boolean highlightPerDrag = true;
    private boolean drawBorders = false;
    private float scaleMinX = 1f, scaleMinY = 1f;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context) {
        this(context, null);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDrag = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    /** The least zoom per axis; the stand-in draws every value at once, so it only keeps them. */
    public void setScaleMinima(float scaleX, float scaleY) {
        scaleMinX = scaleX;
        scaleMinY = scaleY;
    }

    private float yMin() {
        return axisLeft.getAxisMinimum(mData.getYMin());
    }

    private float yMax() {
        float max = axisLeft.getAxisMaximum(mData.getYMax());
        // No extra space is added above the top or below the bottom value, whereas the library's y
        // axis adds 10% each way by default.
        return max > yMin() ? max : yMin() + 1f;
    }

    private RectF content() {
        float label = dp(axisLeft.getTextSize()) * 3;
        // Room is kept for an enabled right axis, yet no right-axis labels, grid or line are
        // drawn; the library draws them by default.
        return new RectF(getPaddingLeft() + extraLeft + (axisLeft.isEnabled() ? label : 0), dp(10),
                getWidth() - getPaddingRight() - extraRight - (axisRight.isEnabled() ? label : 0),
                getHeight() - getPaddingBottom() - extraBottom - dp(xAxis.getTextSize()) * 2);
    }

    private float px(RectF r, float x) {
        float min = mData.getXMin(), max = mData.getXMax();
        return max > min ? r.left + (x - min) / (max - min) * r.width() : r.centerX();
    }

    private float py(RectF r, float y) {
        return r.bottom - (y - yMin()) / (yMax() - yMin()) * r.height();
    }

    @Override
    protected void drawChart(Canvas canvas) {
        RectF r = content();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(0.5f));
        if (axisLeft.isEnabled()) {
            // Labels are spread evenly from minimum to maximum as if forced; the library picks
            // rounded steps unless the count was forced.
            int lines = Math.max(2, axisLeft.getLabelCount());
            paint.setTextSize(dp(axisLeft.getTextSize()));
            paint.setTextAlign(Paint.Align.RIGHT);
            for (int i = 0; i < lines; i++) {
                float value = yMin() + (yMax() - yMin()) * i / (lines - 1);
                float y = py(r, value);
                if (axisLeft.isDrawGridLinesEnabled()) {
                    paint.setColor(axisLeft.getGridColor());
                    canvas.drawLine(r.left, y, r.right, y, paint);
                }
                paint.setColor(axisLeft.getTextColor());
                paint.setStyle(Paint.Style.FILL);
                canvas.drawText(axisLeft.getFormattedLabel(value), r.left - dp(4), y, paint);
                paint.setStyle(Paint.Style.STROKE);
            }
            if (axisLeft.isDrawAxisLineEnabled()) {
                paint.setColor(axisLeft.getAxisLineColor());
                canvas.drawLine(r.left, r.top, r.left, r.bottom, paint);
            }
        }
        if (xAxis.isEnabled()) {
            // Any position but TOP lands at the bottom here, TOP_INSIDE and BOTH_SIDED included,
            // unlike the library.
            boolean bottom = xAxis.getPosition() != XAxis.XAxisPosition.TOP;
            float axisY = bottom ? r.bottom : r.top;
            if (xAxis.isDrawAxisLineEnabled()) {
                paint.setColor(xAxis.getAxisLineColor());
                canvas.drawLine(r.left, axisY, r.right, axisY, paint);
            }
            paint.setTextSize(dp(xAxis.getTextSize()));
            paint.setTextAlign(Paint.Align.CENTER);
            float step = Math.max(xAxis.getGranularity(), 1e-3f);
            for (float x = mData.getXMin(); x <= mData.getXMax() + 1e-3f; x += step) {
                if (xAxis.isDrawGridLinesEnabled()) {
                    paint.setColor(xAxis.getGridColor());
                    paint.setStyle(Paint.Style.STROKE);
                    canvas.drawLine(px(r, x), r.top, px(r, x), r.bottom, paint);
                }
                paint.setColor(xAxis.getTextColor());
                paint.setStyle(Paint.Style.FILL);
                canvas.drawText(xAxis.getFormattedLabel(x), px(r, x), bottom ? r.bottom + dp(xAxis.getTextSize()) * 1.5f : r.top - dp(2), paint);
            }
        }
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(axisLeft.getAxisLineColor());
            canvas.drawRect(r, paint);
        }
        for (LineDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() == 0) continue;
            Path line = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) line.moveTo(px(r, e.getX()), py(r, e.getY()));
                else line.lineTo(px(r, e.getX()), py(r, e.getY()));
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                fill.lineTo(px(r, set.getEntryForIndex(set.getEntryCount() - 1).getX()), r.bottom);
                fill.lineTo(px(r, set.getEntryForIndex(0).getX()), r.bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                // A fixed alpha; the library takes the set's fill alpha.
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
                paint.setAlpha(255);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(set.getColor());
            canvas.drawPath(line, paint);
            ValueFormatter formatter = set.getValueFormatter();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = px(r, e.getX()), y = py(r, e.getY());
                if (set.isDrawCirclesEnabled()) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getCircleColor());
                    // Fixed radii; the library takes the set's circle and hole radius.
                    canvas.drawCircle(x, y, dp(4), paint);
                    paint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(x, y, dp(2), paint);
                }
                if (set.isDrawValuesEnabled()) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getValueTextColor());
                    // Half the set's value text size; the library uses the size as set.
                    paint.setTextSize(dp(set.getValueTextSize()) / 2);
                    paint.setTextAlign(Paint.Align.CENTER);
                    String text = formatter != null ? formatter.getFormattedValue(e.getY()) : String.valueOf(e.getY());
                    canvas.drawText(text, x, y - dp(6), paint);
                }
            }
        }
        if (highlighted != null) {
            for (Highlight h : highlighted) {
                LineDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp(set.getHighlightLineWidth()));
                paint.setColor(set.getHighLightColor());
                canvas.drawLine(px(r, h.getX()), r.top, px(r, h.getX()), r.bottom, paint);
            }
        }
    }

    /** The entry nearest the touch along x. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        RectF r = content();
        Highlight best = null;
        float distance = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            LineDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float d = Math.abs(px(r, e.getX()) - x);
                if (d < distance) {
                    distance = d;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight h) {
        if (h.getDataSetIndex() >= mData.getDataSetCount()) return null;
        LineDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
        for (Entry e : set.getValues()) if (e.getX() == h.getX()) return e;
        return null;
    }

    @Override
    protected float[] getMarkerPosition(Highlight h) {
        RectF r = content();
        return new float[]{px(r, h.getX()), py(r, h.getY())};
    }
}
