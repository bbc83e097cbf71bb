// Stand-in for the vendor's native com.cut.androidfreetype.PathExtractor (a FreeType JNI .so that
// no registry serves). It hands on to the JDK's font outlines (java.awt.Font glyph outlines, which
// work on a headless JDK), with only the members ProfileCustomCutActivity calls.
package com.cut.androidfreetype;

import android.graphics.Path;
import android.graphics.RectF;

import java.awt.Font;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;
import java.awt.geom.PathIterator;
import java.io.File;
import java.util.ArrayList;

/**
 * Text outlines of a TrueType font file. Units are FreeType's 26.6 fixed point of a face set to
 * textSize pixels per em (64 units per pixel), with y growing downward from the baseline (Android's
 * direction), so ascenders have negative y. Curves are flattened to straight segments.
 */
public class PathExtractor {
    static {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
    }

    /** Line metrics of the face at the set size, in the same units as the outlines. */
    public static class Metrics {
        public float ascender;
        public float descender;
        public float height;
    }

    private static final FontRenderContext FRC = new FontRenderContext(null, false, false);
    /** Largest distance of a flattened segment from its curve, in outline units. */
    private static final double FLATNESS = 0.5;

    private Font face;
    private float textSize = 1;

    public PathExtractor(String ttfPath) {
        try {
            face = Font.createFont(Font.TRUETYPE_FONT, new File(ttfPath));
        } catch (Exception e) {
            face = null;
        }
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    private Font sized() {
        return face.deriveFont(textSize * 64f);
    }

    public void getMetrics(Metrics metrics) {
        if (face == null || metrics == null) return;
        LineMetrics lm = sized().getLineMetrics("Hg", FRC);
        metrics.ascender = lm.getAscent();
        metrics.descender = -lm.getDescent();
        metrics.height = lm.getHeight();
    }

    /**
     * The outline of text: into path (drawn as Android draws), its bounds, and one "x,y" point list
     * per contour appended to pathGroups. False when the font couldn't be read or text has no
     * outline.
     */
    public boolean extractPath(String text, Path path, RectF bounds, ArrayList<ArrayList<String>> pathGroups) {
        if (face == null || text == null || text.isEmpty()) return false;
        Shape outline = sized().createGlyphVector(FRC, text).getOutline();
        PathIterator it = outline.getPathIterator(null, FLATNESS);
        float[] c = new float[6];
        ArrayList<String> contour = null;
        path.reset();
        while (!it.isDone()) {
            int type = it.currentSegment(c);
            if (type == PathIterator.SEG_MOVETO) {
                contour = new ArrayList<>();
                pathGroups.add(contour);
                path.moveTo(c[0], c[1]);
                contour.add(c[0] + "," + c[1]);
            } else if (type == PathIterator.SEG_LINETO && contour != null) {
                path.lineTo(c[0], c[1]);
                contour.add(c[0] + "," + c[1]);
            } else if (type == PathIterator.SEG_CLOSE && contour != null && !contour.isEmpty()) {
                // a closed contour ends where it began, as the cut has to
                path.close();
                if (!contour.get(contour.size() - 1).equals(contour.get(0))) contour.add(contour.get(0));
            }
            it.next();
        }
        path.computeBounds(bounds, true);
        return !pathGroups.isEmpty();
    }
}
