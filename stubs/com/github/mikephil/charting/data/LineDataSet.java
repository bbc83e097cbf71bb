// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack only, no registry serves it):
// a line's entries and how it is drawn (line width, circles, fill, mode).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    /**
     * Stored as given in this stub. MPAndroidChart clamps the width to 0..10 dp and converts it to
     * pixels.
     */
    private float lineWidth = 2.5f;
    private boolean drawCircles = true;
    private int circleColor = Color.rgb(140, 234, 255);
    private int circleHoleColor = Color.WHITE;
    private Mode mode = Mode.LINEAR;
    private boolean drawFilled = false;
    private int fillColor = Color.rgb(140, 234, 255);
    private float highlightLineWidth = 0.5f;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public void setCircleHoleColor(int color) {
        circleHoleColor = color;
    }

    public int getCircleHoleColor() {
        return circleHoleColor;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public Mode getMode() {
        return mode;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public int getFillColor() {
        return fillColor;
    }

    /**
     * Also kept raw here, where MPAndroidChart converts the dp value to pixels.
     */
    public void setHighlightLineWidth(float width) {
        highlightLineWidth = width;
    }

    public float getHighlightLineWidth() {
        return highlightLineWidth;
    }
}
