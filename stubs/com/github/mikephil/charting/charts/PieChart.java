// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack only, no registry serves it):
// a pie chart, drawn plainly: one slice per entry in the data set's colours, entry labels and
// values (as percent when asked) at the slice middles; a highlighted slice moves out.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

public class PieChart extends Chart<PieData> {
    private boolean usePercentValues = false;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context) {
        this(context, null);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    private float total() {
        float sum = 0;
        for (PieEntry e : mData.getDataSet().getValues()) sum += Math.abs(e.getValue());
        return sum;
    }

    private RectF circle() {
        float radius = Math.min(getWidth() - extraLeft - extraRight, getHeight() - extraBottom) / 2f - dp(20);
        float cx = extraLeft + (getWidth() - extraLeft - extraRight) / 2f, cy = (getHeight() - extraBottom) / 2f;
        return new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
    }

    private boolean isHighlighted(int index) {
        if (highlighted == null) return false;
        for (Highlight h : highlighted) if ((int) h.getX() == index) return true;
        return false;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        // No centre hole or centre text is drawn, while the library draws a hole by default.
        PieDataSet set = mData.getDataSet();
        float total = total();
        if (total <= 0) return;
        RectF r = circle();
        float angle = 270f;
        ValueFormatter formatter = set.getValueFormatter();
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getValue()) / total * 360f;
            double middle = Math.toRadians(angle + sweep / 2);
            RectF slice = new RectF(r);
            if (isHighlighted(i)) {
                // The slice is moved out by half the selection shift; the library instead draws
                // the highlighted slice with its radius grown by the full shift.
                float shift = dp(set.getSelectionShift()) / 2;
                slice.offset((float) Math.cos(middle) * shift, (float) Math.sin(middle) * shift);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor(i));
            canvas.drawArc(slice, angle, sweep, true, paint);
            // No value lines are drawn for OUTSIDE_SLICE; the text is only placed at 1.15 of the
            // radius, where the library draws connecting lines.
            float radius = r.width() / 2 * (set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE ? 1.15f : 0.6f);
            float tx = slice.centerX() + (float) Math.cos(middle) * radius;
            float ty = slice.centerY() + (float) Math.sin(middle) * radius;
            paint.setTextAlign(Paint.Align.CENTER);
            if (e.getLabel() != null) {
                paint.setColor(entryLabelColor);
                paint.setTextSize(dp(entryLabelTextSize));
                canvas.drawText(e.getLabel(), tx, ty, paint);
            }
            if (set.isDrawValuesEnabled()) {
                float value = usePercentValues ? Math.abs(e.getValue()) / total * 100f : e.getValue();
                paint.setColor(set.getValueTextColor());
                paint.setTextSize(dp(set.getValueTextSize()));
                String text = formatter != null ? formatter.getPieLabel(value, e) : String.valueOf(value);
                canvas.drawText(text, tx, ty + dp(entryLabelTextSize) + dp(2), paint);
            }
            angle += sweep;
        }
    }

    /** The slice under the touch (x of the highlight = slice index). */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        RectF r = circle();
        float dx = x - r.centerX(), dy = y - r.centerY();
        if (dx * dx + dy * dy > r.width() * r.width() / 4) return null;
        float touch = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360 - 270) % 360);
        float total = total(), start = 0;
        PieDataSet set = mData.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f;
            if (touch >= start && touch < start + sweep) return new Highlight(i, set.getEntryForIndex(i).getValue(), 0);
            start += sweep;
        }
        return null;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight h) {
        PieDataSet set = mData.getDataSet();
        int index = (int) h.getX();
        return index >= 0 && index < set.getEntryCount() ? set.getEntryForIndex(index) : null;
    }

    @Override
    protected float[] getMarkerPosition(Highlight h) {
        RectF r = circle();
        float total = total(), start = 270f;
        PieDataSet set = mData.getDataSet();
        for (int i = 0; i < (int) h.getX() && i < set.getEntryCount(); i++) start += Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f;
        float sweep = Math.abs(h.getY()) / total * 360f;
        double middle = Math.toRadians(start + sweep / 2);
        return new float[]{r.centerX() + (float) Math.cos(middle) * r.width() / 4, r.centerY() + (float) Math.sin(middle) * r.width() / 4};
    }
}
