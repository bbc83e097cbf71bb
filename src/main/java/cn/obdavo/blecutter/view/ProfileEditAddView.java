/*
 * Draws a set of outlines given as lists of "x,y" strings, scaled and mirrored to fit the view,
 * and lets the user add, select, drag, rotate-scale and delete StickerView2 shapes on top of them.
 * loadPaths must come first: it scales the input into basePaths and calls rebuildPaths.
 * rebuildPaths turns basePaths into Path objects plus a parallel highlight list, and onDraw reads
 * both. Stickers live in shapes under rising integer keys. onTouchEvent moves touchMode between
 * idle, drag, delete and rotate states, and getmConverterPaths merges the stickers' path data
 * ahead of basePaths.
 */
package cn.obdavo.blecutter.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.test.R;
import cn.obdavo.blecutter.ui.activity.ProfileCustomActivity;
import cn.obdavo.blecutter.ui.activity.ProfileCustomCutActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;

import app.util.ThemeUtils;

import app.sticker.StickerView2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import geometry.GeometryUtils;

public class ProfileEditAddView extends View {
    /**
     * 16 dp converted to pixels once, in the static initializer.
     */
    public static final int DEFAULT_PADDING = SizeUtils.dp2px(16.0f);
    public int adjMode;
    public ArrayList<ArrayList<String>> addPaths;
    /**
     * A scratch list that each getmConverterPaths call clears, refills and returns itself, so a
     * result held by a caller changes on the next call.
     */
    public ArrayList<ArrayList<String>> allPaths;
    /**
     * Scaled but not yet mirrored coordinates, one list of "x,y" strings per outline. loadPaths
     * appends to it and this class never clears it.
     */
    public ArrayList<ArrayList<String>> basePaths;
    public float baseWidth;
    public AppCompatActivity activity;
    public Paint guidePaint;
    public float lastX;
    public float lastY;
    /**
     * Parallel to paths: entry k is "1" when path k is highlighted and "0" otherwise.
     */
    public ArrayList<String> pathStates;
    public float scale;
    public float baseHeight;
    /**
     * Highlighted path indices stored as decimal strings such as "2", because rebuildPaths looks
     * them up with "" + i.
     */
    public ArrayList<String> selectIndexList;
    public StickerView2 selectedShape;
    public Paint highlightPaint;
    /**
     * 0 means idle, 1 dragging selectedShape, 2 a delete-handle hit waiting to be applied, and 3
     * rotating or scaling selectedShape. It returns to 0 on finger up or cancel.
     */
    public int touchMode;
    /**
     * Together with contentWidth, the width and height of the box around every drawn point, in
     * view pixels, set by rebuildPaths.
     */
    public float contentHeight;
    public float contentWidth;
    public ArrayList<ArrayList<String>> inputPaths;
    public ArrayList<Path> paths;
    public Paint normalPaint;
    public Bitmap dragBitmap;
    public Bitmap zoomBitmap;
    /**
     * Marker points as "x,y" strings in view pixels, which onDraw draws as dots of radius 4 with
     * pointPaint. rebuildPaths empties this list.
     */
    public ArrayList<String> pointList;
    public Paint pointPaint;
    /**
     * The last key handed out. It is incremented before each put, so keys start at 1, and the
     * delete branch relies on that when it tests pickKey > 0.
     */
    public int shapeCounter;
    public final LinkedHashMap<Integer, StickerView2> shapes;
    /**
     * Reused by every hitTest call to hold the rotated touch point.
     */
    public final Point tmpPoint;

    /**
     * All three constructors build the same empty collections and then call initPaints, so a
     * change to one of them must be repeated in the other two.
     */
    public ProfileEditAddView(Context context) {
        super(context);
        this.adjMode = 0;
        this.basePaths = new ArrayList<>();
        this.addPaths = new ArrayList<>();
        this.allPaths = new ArrayList<>();
        this.shapes = new LinkedHashMap<>();
        this.tmpPoint = new Point(0, 0);
        this.selectIndexList = new ArrayList<>();
        this.paths = new ArrayList<>();
        this.pathStates = new ArrayList<>();
        this.pointList = new ArrayList<>();
        initPaints(context);
    }


    /**
     * Must run after layout, because the scale comes from getWidth() and getHeight(), which are 0
     * before it and give a scale of 0. A scale of 1 or more is cut to a whole number: a 1000 px wide view
     * with oWidth 300 and sc 1 gives 3.33, stored as 3. sc only picks the scale; coordinates are
     * multiplied by scale alone. Paths are appended to basePaths, so a second call adds to the
     * first set.
     */
    public void loadPaths(ArrayList<ArrayList<String>> oPaths, float oWidth, float oHeight, float sc) {
        this.inputPaths = oPaths;
        this.baseWidth = oWidth;
        this.baseHeight = oHeight;
        float fit = Math.min(getWidth() / (oWidth * sc), getHeight() / (oHeight * sc));
        this.scale = fit >= 1 ? (int) fit : fit;

// 先缩放坐标
        for (int i = 0; i < this.inputPaths.size(); i++) {
            ArrayList<String> converterPath = this.inputPaths.get(i);
            ArrayList<String> tmpPP = new ArrayList<>();
            for (int j = 0; j < converterPath.size(); j++) {
                String tmpPS = scaleCoordinate(converterPath.get(j), this.scale);
                tmpPP.add(tmpPS);
            }
            this.basePaths.add(tmpPP);
        }
        rebuildPaths();
        // The extra 8 px matches the 4 px margin that rebuildPaths adds on each side. With
        // baseWidth 300 and scale 3 the view is 908 wide, and mirrored x values run from 4 to 904.
        ViewGroup.LayoutParams params = getLayoutParams();
        float f7 = this.scale;
        params.width = ((int) (this.baseWidth * f7)) + 8;
        params.height = ((int) (this.baseHeight * f7)) + 8;
        setLayoutParams(params);
    }


    /**
     * The new sticker becomes the only selected shape and is stored under the next key. Insertion
     * order is both draw order and hit-test order, so the newest sticker is drawn on top and wins
     * a shared touch.
     */
    public void addShape(ArrayList<ArrayList<String>> paths, float offsetX, float offsetY) {
        StickerView2 sticker = new StickerView2(getContext());
        sticker.init(paths, offsetX, offsetY, this.baseWidth, this);
        StickerView2 stickerView2 = this.selectedShape;
        if (stickerView2 != null) {
            stickerView2.selected = false;
        }
        sticker.selected = true;
        this.selectedShape = sticker;
        this.shapeCounter++;
        this.shapes.put(Integer.valueOf(this.shapeCounter), sticker);
        invalidate();
    }

    /**
     * Passes the drag and zoom bitmaps decoded in initPaints to ThemeUtils.recycleBitmap.
     */
    public void recycleBitmaps() {
        ThemeUtils.recycleBitmap(this.dragBitmap);
        ThemeUtils.recycleBitmap(this.zoomBitmap);
    }

    /**
     * Multiplies both parts of an "x,y" string by scale, so "10,20" at scale 3 becomes
     * "30.0,60.0". A string with an empty first part, such as ",20", becomes "". A string that
     * does not split into exactly two parts is returned unchanged; this includes "10,", because
     * split drops a trailing empty part.
     */
    public final String scaleCoordinate(String inputCoordinate, float scale) {
        String[] arrS = inputCoordinate.split(",");
        if (2 == arrS.length) {
            String sX = arrS[0];
            String sY = arrS[1];
            if (sY.isEmpty() || sX.isEmpty()) {
                return "";
            }
            return "" + (Float.parseFloat(sX) * scale) + "," + (Float.parseFloat(sY) * scale);
        }
        return inputCoordinate;
    }

    /**
     * Rebuilds paths, pathStates and the content size from basePaths at the current scale, then
     * redraws. Every basePaths entry gets one Path, even one with no usable point, so index k
     * stays aligned across basePaths, paths, pathStates and selectIndexList. Points that are not
     * two non-empty parts are skipped.
     */
    public synchronized void rebuildPaths() {
        getWidth();
        getHeight();
        this.paths.clear();
        this.pathStates.clear();
        this.pointList.clear();
        float maxX = 0.0f;
        float minX = 0.0f;
        float maxY = 0.0f;
        float minY = 0.0f;
        for (int i = 0; i < this.basePaths.size(); i++) {
            ArrayList<String> converterPath = this.basePaths.get(i);
            boolean isSelect = this.selectIndexList.contains("" + i);
            Path path = new Path();
            for (int j = 0; j < converterPath.size(); j++) {
                String[] coordinate = converterPath.get(j).split(",");
                if (2 == coordinate.length) {
                    String sX = coordinate[0];
                    String sY = coordinate[1];
                    if (!sY.isEmpty() && !sX.isEmpty()) {
                        // 水平镜像，并留出 4 像素边距
                        float x = (Float.parseFloat(sX) * -1) + this.baseWidth * scale + 4;
                        float y = (Float.parseFloat(sY)) + 4;
                        if (j == 0) {
                            path.moveTo(x, y);
                        } else {
                            path.lineTo(x, y);
                        }

                        // The first point of the first outline seeds all four bounds, and every
                        // later point can only widen them.
                        if (j == 0 && i == 0) {
                            maxY = y;
                            minY = maxY;
                            maxX = x;
                            minX = maxX;
                        } else {
                            if (minX > x) {
                                minX = x;
                            } else if (maxX < x) {
                                maxX = x;
                            }
                            if (minY > y) {
                                minY = y;
                            } else if (maxY < y) {
                                maxY = y;
                            }
                        }
                    }
                }
            }
            this.paths.add(path);
            this.pathStates.add(isSelect ? "1" : "0");
        }

        // This is the span of the drawn points, which is smaller than baseWidth * scale when the
        // outline does not reach the edges of its box.
        this.contentWidth = maxX - minX;
        this.contentHeight = maxY - minY;
        LogUtils.v("&&&&====&&&&&" + contentWidth + "-----" + contentHeight);
        LogUtils.v("&&&&=========" + baseWidth * scale + "-----" + baseHeight * scale);
        invalidate();
    }

    public float getmScale() {
        return scale;
    }

    /**
     * Returns the live list rather than a copy, so any change a caller makes is drawn after the
     * next rebuildPaths.
     */
    public ArrayList<ArrayList<String>> getBaseConverterPaths() {
        return this.basePaths;
    }

    /**
     * Keeps the caller's list object, so later edits to that list show only after another
     * rebuildPaths.
     */
    public void setSelectIndexList(ArrayList<String> selectIndexList) {
        this.selectIndexList = selectIndexList;
        rebuildPaths();
    }

    public ArrayList<ArrayList<String>> getAddConverterPaths() {
        return this.addPaths;
    }

    /**
     * Each sticker's path data comes first, in key order, followed by basePaths, all gathered in
     * the shared allPaths list.
     */
    public ArrayList<ArrayList<String>> getmConverterPaths() {
        this.allPaths.clear();
        Iterator it = this.shapes.keySet().iterator();
        while (it.hasNext()) {
            int key = ((Integer) it.next()).intValue();
            StickerView2 sticker = this.shapes.get(Integer.valueOf(key));
            this.allPaths.addAll(sticker.getPathData());
        }
        this.allPaths.addAll(this.basePaths);
        return this.allPaths;
    }

    public void setAdjMode(int mode) {
        this.adjMode = mode;
        invalidate();
    }

    /**
     * Rotates the touch point by the sticker's negative rotation around the centre of its box.
     * This undoes the rotation, so a plain axis-aligned contains test on boundsRect matches the
     * rotated shape. Touch coordinates are cut to whole pixels first.
     */
    public final boolean hitTest(StickerView2 sticker, float x, float y) {
        this.tmpPoint.set((int) x, (int) y);
        GeometryUtils.rotatePoint(this.tmpPoint, sticker.boundsRect.centerX(), sticker.boundsRect.centerY(), -sticker.rotation);
        return sticker.boundsRect.contains(this.tmpPoint.x, this.tmpPoint.y);
    }

    @Override // android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override // android.view.View
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Besides building the four paints, it resets touchMode and decodes the drag and zoom bitmaps.
     * It also records the host only when the context is one of the two profile activities;
     * otherwise activity stays null.
     */
    public final void initPaints(Context context) {
        this.touchMode = 0;

        if (context instanceof ProfileCustomActivity) {
            ProfileCustomActivity activity1 = (ProfileCustomActivity) context;
            this.activity = activity1;
        }
        if (context instanceof ProfileCustomCutActivity) {
            ProfileCustomCutActivity activity1 = (ProfileCustomCutActivity) context;
            this.activity = activity1;
        }
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, and the dash pattern draws 10 px on, then 5 px off.
        this.guidePaint = new Paint(1);
        this.guidePaint.setColor(getResources().getColor(R.color.gray));
        this.guidePaint.setStrokeWidth(1.0f);
        this.guidePaint.setStyle(Paint.Style.STROKE);
        this.guidePaint.setStrokeJoin(Paint.Join.ROUND);
        this.guidePaint.setStrokeCap(Paint.Cap.ROUND);
        this.guidePaint.setPathEffect(new DashPathEffect(new float[]{10.0f, 5.0f}, 0.0f));

        this.highlightPaint = new Paint(1);
        this.highlightPaint.setAntiAlias(true);
        this.highlightPaint.setDither(true);

        // The theme colour resource is the default. A non-empty colour string from MApp.appTheme
        // replaces it, but a string that Color.parseColor rejects leaves the default in place.
        int themeColor = getResources().getColor(R.color.theme);
        if (MApp.appTheme != null && !TextUtils.isEmpty(MApp.appTheme.getThemeColor())) {
            try {
                themeColor = Color.parseColor(MApp.appTheme.getThemeColor());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.highlightPaint.setColor(themeColor);
        this.highlightPaint.setStyle(Paint.Style.STROKE);
        this.highlightPaint.setStrokeJoin(Paint.Join.ROUND);
        this.highlightPaint.setStrokeCap(Paint.Cap.ROUND);
        this.highlightPaint.setStrokeWidth(2.0f);
        this.normalPaint = new Paint(1);
        this.normalPaint.setAntiAlias(true);
        this.normalPaint.setDither(true);
        this.normalPaint.setColor(-16777216);
        this.normalPaint.setStyle(Paint.Style.STROKE);
        this.normalPaint.setStrokeJoin(Paint.Join.ROUND);
        this.normalPaint.setStrokeCap(Paint.Cap.ROUND);
        this.normalPaint.setStrokeWidth(2.0f);
        this.pointPaint = new Paint(1);
        this.pointPaint.setAntiAlias(true);
        this.pointPaint.setDither(true);
        this.pointPaint.setColor(-65536);
        this.pointPaint.setStyle(Paint.Style.FILL);
        this.pointPaint.setStrokeJoin(Paint.Join.ROUND);
        this.pointPaint.setStrokeCap(Paint.Cap.ROUND);
        this.pointPaint.setStrokeWidth(2.0f);
        this.dragBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.u_profile_custom_drag);
        this.zoomBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.u_profile_custom_zoom);
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.basePaths != null && this.basePaths.size() > 0) {

            for (int k = 0; k < this.paths.size(); k++) {
                Path path = this.paths.get(k);
                boolean isSelect = this.pathStates.get(k).equals("1");
                Paint usePaint = isSelect ? this.highlightPaint : this.normalPaint;
                canvas.drawPath(path, usePaint);
            }

            for (int j = 0; j < this.pointList.size(); j++) {
                String[] coordinate = this.pointList.get(j).split(",");
                if (2 == coordinate.length) {
                    String sX = coordinate[0];
                    String sY = coordinate[1];
                    float x = Float.parseFloat(sX);
                    float y = Float.parseFloat(sY);
                    canvas.drawCircle(x, y, 4, this.pointPaint);
                }
            }
            canvas.save();
            canvas.restore();
        }


        Iterator it = this.shapes.keySet().iterator();
        while (it.hasNext()) {
            int key = ((Integer) it.next()).intValue();
            StickerView2 sticker = this.shapes.get(Integer.valueOf(key));
            sticker.draw(canvas);
        }
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent event) {
        // handled starts as the base View's answer. It is forced to true when a sticker body or
        // rotate handle is hit and on every move, so the view keeps receiving the gesture.
        boolean handled = super.onTouchEvent(event);
        int action = event.getAction();
        float x = event.getX();
        float y = event.getY();
        switch (action & MotionEvent.ACTION_MASK) {
            // On finger down, every sticker is tested in insertion order without stopping: first
            // the delete handle, then the rotate handle, then the body. A later sticker therefore
            // overrides an earlier match in selectedShape and touchMode.
            case 0:
                int pickKey = -1;
                Iterator it = this.shapes.keySet().iterator();
                while (it.hasNext()) {
                    int key = ((Integer) it.next()).intValue();
                    StickerView2 sticker = this.shapes.get(Integer.valueOf(key));
                    if (sticker.deleteHitRect.contains(x, y)) {
                        pickKey = key;
                        this.touchMode = 2;
                    } else if (sticker.rotateHitRect.contains(x, y)) {
                        StickerView2 stickerView2 = this.selectedShape;
                        if (stickerView2 != null) {
                            stickerView2.selected = false;
                        }
                        sticker.selected = true;
                        this.selectedShape = sticker;
                        handled = true;
                        this.touchMode = 3;
                        this.lastX = x;
                        this.lastY = y;
                    } else if (hitTest(sticker, x, y)) {
                        StickerView2 stickerView22 = this.selectedShape;
                        if (stickerView22 != null) {
                            stickerView22.selected = false;
                        }
                        sticker.selected = true;
                        this.selectedShape = sticker;
                        handled = true;
                        this.touchMode = 1;
                        this.lastX = x;
                        this.lastY = y;
                    }
                }
                // A down that hits nothing, and that the base View did not consume, clears the
                // selection.
                if (!handled && this.selectedShape != null && this.touchMode == 0) {
                    this.selectedShape.selected = false;
                    this.selectedShape = null;
                    invalidate();
                }
                // Removal happens only if touchMode is still 2 after the loop, meaning no later
                // sticker's rotate handle or body was hit. The sticker is deselected before
                // removal, so selectedShape does not point at a removed shape.
                if (pickKey > 0 && this.touchMode == 2) {
                    StickerView2 sticker2 = this.shapes.get(Integer.valueOf(pickKey));
                    if (sticker2 == this.selectedShape) {
                        this.selectedShape.selected = false;
                        this.selectedShape = null;
                    }
                    this.shapes.remove(Integer.valueOf(pickKey));
                    this.touchMode = 0;
                    invalidate();
                    break;
                }
                break;
            // On finger up or cancel, the active mode gets one last call with zero deltas, and
            // then touchMode goes back to idle.
            case 1:
            case 3:
                if (this.touchMode == 1) {
                    if (this.selectedShape != null) {
                        this.selectedShape.translateBy(0.0f, 0.0f);
                        invalidate();
                    }
                } else if (this.touchMode == 3 && this.selectedShape != null) {
                    this.selectedShape.scaleAndRotate(0.0f, 0.0f);
                    invalidate();
                }
                this.touchMode = 0;
                handled = false;
                break;
            case 2:
                // Deltas come from the previous event rather than the down point, and lastX/lastY
                // are updated afterwards, so each move applies only its own step. For example,
                // lastX 100 and x 112 give mx 12.
                float mx = x - this.lastX;
                float my = y - this.lastY;
                if (this.touchMode == 1) {
                    if (this.selectedShape != null) {
                        this.selectedShape.translateBy(mx, my);
                        invalidate();
                    }
                } else if (this.touchMode == 3 && this.selectedShape != null) {
                    this.selectedShape.scaleAndRotate(mx, my);
                    invalidate();
                }
                this.lastX = x;
                this.lastY = y;
                handled = true;
                break;
        }
        return handled;
    }


    public ProfileEditAddView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.adjMode = 0;
        this.basePaths = new ArrayList<>();
        this.addPaths = new ArrayList<>();
        this.allPaths = new ArrayList<>();
        this.shapes = new LinkedHashMap<>();
        this.tmpPoint = new Point(0, 0);
        this.selectIndexList = new ArrayList<>();
        this.paths = new ArrayList<>();
        this.pathStates = new ArrayList<>();
        this.pointList = new ArrayList<>();
        initPaints(context);
    }

    public ProfileEditAddView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.adjMode = 0;
        this.basePaths = new ArrayList<>();
        this.addPaths = new ArrayList<>();
        this.allPaths = new ArrayList<>();
        this.shapes = new LinkedHashMap<>();
        this.tmpPoint = new Point(0, 0);
        this.selectIndexList = new ArrayList<>();
        this.paths = new ArrayList<>();
        this.pathStates = new ArrayList<>();
        this.pointList = new ArrayList<>();
        initPaints(context);
    }
}
