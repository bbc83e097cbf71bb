package cn.obdavo.blecutter.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import app.util.SettingsStore;
import app.util.ThemeUtils;
import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.data.bean.event.ProfileCustomEvent;
import cn.obdavo.blecutter.test.R;
import cn.obdavo.blecutter.ui.activity.ProfileCustomActivity;

/**
 * The design-node editor of the profile custom screen (slot v_profileEdit). It draws the design's
 * paths mirrored in x, as the cut previews are, highlights the selected ones (path indices as
 * strings, from the screen's list) and moves or scales them. Points are "x,y" in mm times the
 * view's whole-number scale, the units CutCommandEncodeTask divides by getmScale(). Dragging the
 * selection moves it by the dragged distance along the main axis (a tenth of it in fine mode 0); a
 * tap inside the selection asks for an exact move towards that side (ProfileCustomEvent mode 0).
 */
public class ProfileEditView extends View {
    public static final int DIRECTION_UP = 1;
    public static final int DIRECTION_DOWN = 2;
    public static final int DIRECTION_LEFT = 3;
    public static final int DIRECTION_RIGHT = 4;
    /** Margin round the drawn design, px. */
    public static final int PAD = 4;

    /** The paths as loaded, in mm; reset() goes back to them. */
    public ArrayList<ArrayList<String>> originalPaths = new ArrayList<>();
    /** The edited paths, in mm * scale. */
    public ArrayList<ArrayList<String>> converterPaths = new ArrayList<>();
    public ArrayList<String> selectIndexList = new ArrayList<>();
    public float designWidth;
    public float designHeight;
    public float scale = 1;
    /** 0 fine, 1 normal. */
    public int adjMode = 1;
    public Paint normalPaint;
    public Paint highlightPaint;
    public Paint guidePaint;
    public Bitmap dragBitmap;
    public float downX, downY, dragX, dragY;
    public boolean dragging;
    public final int touchSlop;

    public ProfileEditView(Context context) {
        this(context, null);
    }

    public ProfileEditView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        normalPaint = strokePaint(Color.BLACK);
        int themeColor = getResources().getColor(R.color.theme);
        if (MApp.appTheme != null && !TextUtils.isEmpty(MApp.appTheme.getThemeColor())) {
            try {
                themeColor = Color.parseColor(MApp.appTheme.getThemeColor());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        highlightPaint = strokePaint(themeColor);
        guidePaint = strokePaint(getResources().getColor(R.color.gray));
        guidePaint.setStrokeWidth(1);
        guidePaint.setPathEffect(new DashPathEffect(new float[]{10, 5}, 0));
        dragBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.u_profile_custom_drag);
    }

    private static Paint strokePaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(2);
        return paint;
    }

    /**
     * Loads the design (paths in mm, its width and height in mm) at the largest whole scale that
     * fits the view at sc times the design size.
     */
    public void setData(ArrayList<ArrayList<String>> paths, float width, float height, float sc) {
        designWidth = width;
        designHeight = height;
        int vw = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        int vh = getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
        // whole, so mm * scale / scale gives the loaded mm back exactly
        scale = width > 0 && height > 0
                ? Math.max(1, (int) Math.min((vw - 2 * PAD) / (width * sc), (vh - 2 * PAD) / (height * sc))) : 1;
        originalPaths = transform(paths, 1, 0, 0, 0, 0);
        reset();
    }

    /** Back to the paths as loaded. */
    public void reset() {
        converterPaths = transform(originalPaths, scale, 0, 0, 0, 0);
        invalidate();
    }

    public ArrayList<ArrayList<String>> getmConverterPaths() {
        return converterPaths;
    }

    public float getmScale() {
        return scale;
    }

    public void setSelectIndexList(ArrayList<String> selectIndexList) {
        this.selectIndexList = selectIndexList;
        invalidate();
    }

    public void setAdjMode(int adjMode) {
        this.adjMode = adjMode;
        invalidate();
    }

    /** Moves the selected paths by mm towards direction, as seen on the screen. */
    public void move(int direction, float mm) {
        float d = mm * scale;
        // x is drawn mirrored: left on the screen is a larger x
        float dx = direction == DIRECTION_LEFT ? d : direction == DIRECTION_RIGHT ? -d : 0;
        float dy = direction == DIRECTION_UP ? -d : direction == DIRECTION_DOWN ? d : 0;
        transformSelected(1, dx, dy);
        if (getContext() instanceof ProfileCustomActivity) {
            ((ProfileCustomActivity) getContext()).showAdjustHint(adjMode, direction, mm);
        }
    }

    /** Scales the selected paths by factor about the selection's centre. */
    public void scale(float factor) {
        transformSelected(factor, 0, 0);
    }

    /**
     * 0 when the edited design can be cut; 5 when it is wider than the cutter's MaxWidth (mm), 6
     * when it is longer than 1000 mm (the custom cut's length limit).
     */
    public int check() {
        RectF box = bounds(null);
        if (box == null) return 0;
        int maxWidth = SettingsStore.getInstance().getInt("MaxWidth", 0);
        if (maxWidth > 0 && box.width() / scale > maxWidth) return 5;
        if (box.height() / scale > 1000) return 6;
        return 0;
    }

    public void release() {
        ThemeUtils.recycleBitmap(dragBitmap);
        dragBitmap = null;
    }

    public final void transformSelected(float factor, float dx, float dy) {
        RectF box = bounds(selectIndexList);
        if (box == null) return;
        for (String index : selectIndexList) {
            int i = Integer.parseInt(index);
            converterPaths.set(i, transform(converterPaths.subList(i, i + 1), factor, box.centerX(), box.centerY(), dx, dy).get(0));
        }
        invalidate();
        int state = check();
        if (state != 0) {
            EventBus.getDefault().post(new ProfileCustomEvent(state, 0, 0));
        }
    }

    /** Each point p becomes c + (p - c) * factor + d; malformed points are dropped. */
    private static ArrayList<ArrayList<String>> transform(java.util.List<ArrayList<String>> paths, float factor,
                                                          float cx, float cy, float dx, float dy) {
        ArrayList<ArrayList<String>> out = new ArrayList<>();
        for (ArrayList<String> path : paths) {
            ArrayList<String> points = new ArrayList<>();
            for (String point : path) {
                float[] p = parse(point);
                if (p != null) points.add((cx + (p[0] - cx) * factor + dx) + "," + (cy + (p[1] - cy) * factor + dy));
            }
            out.add(points);
        }
        return out;
    }

    private static float[] parse(String point) {
        String[] xy = point.split(",");
        if (xy.length != 2 || xy[0].isEmpty() || xy[1].isEmpty()) return null;
        return new float[]{Float.parseFloat(xy[0]), Float.parseFloat(xy[1])};
    }

    /** Bounds (in path units) of the listed paths, or of all when indices is null; null if empty. */
    private RectF bounds(ArrayList<String> indices) {
        RectF box = null;
        for (int i = 0; i < converterPaths.size(); i++) {
            if (indices != null && !indices.contains("" + i)) continue;
            for (String point : converterPaths.get(i)) {
                float[] p = parse(point);
                if (p == null) continue;
                if (box == null) box = new RectF(p[0], p[1], p[0], p[1]);
                else box.union(p[0], p[1]);
            }
        }
        return box;
    }

    /** The selection's bounds as drawn, widened by the touch slop; null without a selection. */
    private RectF drawnSelection() {
        RectF box = bounds(selectIndexList);
        if (box == null) return null;
        float base = designWidth * scale + PAD;
        RectF drawn = new RectF(base - box.right, box.top + PAD, base - box.left, box.bottom + PAD);
        drawn.inset(-touchSlop, -touchSlop);
        return drawn;
    }

    private static int direction(float dx, float dy) {
        if (Math.abs(dx) >= Math.abs(dy)) return dx < 0 ? DIRECTION_LEFT : DIRECTION_RIGHT;
        return dy < 0 ? DIRECTION_UP : DIRECTION_DOWN;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float base = designWidth * scale + PAD;
        canvas.drawRect(PAD, PAD, base, designHeight * scale + PAD, guidePaint);
        for (int i = 0; i < converterPaths.size(); i++) {
            boolean selected = selectIndexList.contains("" + i);
            float ox = selected ? dragX : 0;
            float oy = selected ? dragY : 0;
            Path path = new Path();
            boolean first = true;
            for (String point : converterPaths.get(i)) {
                float[] p = parse(point);
                if (p == null) continue;
                if (first) path.moveTo(base - p[0] + ox, p[1] + PAD + oy);
                else path.lineTo(base - p[0] + ox, p[1] + PAD + oy);
                first = false;
            }
            canvas.drawPath(path, selected ? highlightPaint : normalPaint);
        }
        RectF selection = drawnSelection();
        if (selection != null && dragBitmap != null && !dragBitmap.isRecycled()) {
            canvas.drawBitmap(dragBitmap, selection.centerX() + dragX - dragBitmap.getWidth() / 2f,
                    selection.centerY() + dragY - dragBitmap.getHeight() / 2f, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!selectIndexList.isEmpty() && (dragging || Math.hypot(x - downX, y - downY) > touchSlop)) {
                    dragging = true;
                    // only the main axis moves, as the move made on release
                    boolean horizontal = Math.abs(x - downX) >= Math.abs(y - downY);
                    dragX = horizontal ? x - downX : 0;
                    dragY = horizontal ? 0 : y - downY;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    int direction = direction(dragX, dragY);
                    float mm = Math.abs(dragX + dragY) / scale / (adjMode == 0 ? 10 : 1);
                    mm = Math.round(mm * 10) / 10f;
                    dragging = false;
                    dragX = dragY = 0;
                    invalidate();
                    if (mm > 0) {
                        EventBus.getDefault().post(new ProfileCustomEvent(1, direction, mm));
                    }
                } else {
                    RectF selection = drawnSelection();
                    if (selection != null && selection.contains(x, y)) {
                        EventBus.getDefault().post(new ProfileCustomEvent(0,
                                direction(x - selection.centerX(), y - selection.centerY()), 0));
                    }
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                dragX = dragY = 0;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
