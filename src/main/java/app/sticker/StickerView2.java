/*
 * Holds one sticker's outline as lists of "x,y" strings and draws it as Android Paths, adding a
 * rounded selection border plus delete and rotate icons when selected. init sizes the sticker and
 * centers it in a ProfileEditAddView, then builds its points through setPathData. translateBy and
 * scaleAndRotate move the rectangles and the matrix by each step and hand that same step to
 * updatePathData or rotatePathData. Those two rewrite transformedPaths in place, so the list holds
 * the cumulative result while each call passes only the latest delta.
 */
package app.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import cn.obdavo.blecutter.test.R;
import cn.obdavo.blecutter.view.ProfileEditAddView;

import java.util.ArrayList;

import geometry.GeometryUtils;

/**
 * 贴纸：绘制轮廓点集、选中边框以及删除和旋转图标
 */

public class StickerView2 {



    /**
     * Decoded from resources by the first constructor call and shared by every instance afterward.
     */
    public  static  Bitmap deleteIcon;
    public  static  Bitmap rotateIcon;
    /**
     * Extent of the drawn points from the last path rebuild; 0 when no point was read.
     */
    public float width,height;
    public Rect iconSrcRect;

    /**
     * Product of the edit view's scale and the scale passed to init; drawn x is mirrored about it
     * as baseX minus the stored x.
     */
    public float baseX;
    /**
     * Points are "x,y" strings; every reader here skips entries that do not split into two
     * non-empty parts.
     */
    public ArrayList<ArrayList<String>> originalPaths;                 //原始点集
    public ArrayList<ArrayList<String>> transformedPaths;              //平移、缩放、旋转后的点集
    public boolean selected = false;



    /**
     * One Path per sub-outline, cleared and rebuilt by each of the three path methods.
     */
    public ArrayList<Path> paths = new ArrayList<>();
    /**
     * Sum in degrees of the rotation steps taken in scaleAndRotate; draw turns the border by it.
     */
    public float rotation = 0;    // 旋转角度

    public final Paint sPaint,selPaint;
    public final Paint mBorderPaint = new Paint();
    public float scale; //编辑视图的缩放比例

    /**
     * Collects the same translate, scale and rotate steps that are applied to contentRect.
     */
    public Matrix matrix;

    // 内容矩形区域、辅助矩形区域(内容矩形区域向外扩展)、旋转和删除图标区域及其触摸区域
    public RectF contentRect,boundsRect,rotateRect,deleteRect,rotateHitRect,deleteHitRect;

    // 基准矩形区域的宽度（用来做缩放）
    public float baseWidth;
    public float offsetX,offsetY;//点集坐标相对编辑区域的偏移量

    /**
     * Sets up three paints: a 4 px black border, and 2 px round-jointed outline strokes, black for
     * normal and red for selected.
     */
    public StickerView2(Context context) {
        mBorderPaint.setColor(0xFF000000);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setStrokeWidth(4);

        sPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        sPaint.setAntiAlias(true);
        sPaint.setDither(true);

        sPaint.setColor(Color.BLACK);
        sPaint.setStyle(Paint.Style.STROKE);
        sPaint.setStrokeJoin(Paint.Join.ROUND);
        sPaint.setStrokeCap(Paint.Cap.ROUND);
        sPaint.setStrokeWidth(2f);

        selPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selPaint.setAntiAlias(true);
        selPaint.setDither(true);

        selPaint.setColor(Color.RED);
        selPaint.setStyle(Paint.Style.STROKE);
        selPaint.setStrokeJoin(Paint.Join.ROUND);
        selPaint.setStrokeCap(Paint.Cap.ROUND);
        selPaint.setStrokeWidth(2f);







        // Only the first construction decodes the icons; the context is needed only for its
        // resources.
        if (deleteIcon == null) {
            deleteIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.sticker_delete);
        }
        if (rotateIcon == null) {
            rotateIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.sticker_rotate);
        }

    }

    //设置点集同时，更新宽和长
    public synchronized void setPathData(ArrayList<ArrayList<String>> points) {
        // transformedPaths must already exist, since init creates it; both lists are rebuilt from
        // scratch, with one entry per input outline even if all of its points are skipped.
        paths.clear();
        transformedPaths.clear();
        float maxX = 0;
        float minX = 0;
        float maxY = 0;
        float minY = 0;
        for (int i = 0; i < points.size(); i++) {
            ArrayList<String> line = points.get(i);
            Path p = new Path();
            ArrayList<String> temp = new ArrayList<>();
            transformedPaths.add(temp);
            for (int j = 0; j < line.size(); j++) {
                String[] pos = line.get(j).split(",");
                if (2 != pos.length) {
                    continue;
                }
                String sx = pos[0];
                String sy = pos[1];
                if (sy.isEmpty() || sx.isEmpty()) {
                    continue;
                }
                // Example: baseX 2, offsetX -100, offsetY 50 and point "10,20" draw at (-104, 74)
                // and store "110.0,70.0"; updatePathData with zero shift redraws that stored point
                // at the same (-104, 74).
                float x = baseX + Float.parseFloat(sx) * -1 + offsetX + 4;
                float y = Float.parseFloat(sy) + offsetY + 4;
                if (0 == j) {
                    //每个子轮廓点集都是顺时针排列，需要moveTo
                    p.moveTo(x, y);
                } else {
                    p.lineTo(x, y);
                }
                temp.add(Float.parseFloat(sx) - offsetX + "," + (Float.parseFloat(sy) + offsetY));
                // Bounds are seeded from the first point of the first outline, then widened by
                // each later point.
                if(0 == j && 0 == i)
                {
                    minX = x;
                    maxX = x;
                    minY = y;
                    maxY = y;
                }else {
                    if (minX > x) {
                        minX = x;
                    }
                    if (maxX < x) {
                        maxX = x;
                    }
                    if (minY > y) {
                        minY = y;
                    }
                    if (maxY < y) {
                        maxY = y;
                    }
                }
            }

            paths.add(p);
        }
        width = maxX -minX;
        height = maxY -minY;
    }

    /**
     * Needs init to have run first, since contentRect and boundsRect are read even when nothing is
     * selected.
     */
    public void draw(Canvas canvas) {

        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.get(i), selected ? selPaint : sPaint);
        }

        if (selected)
        {   canvas.save();
            // Only the border and icons are rotated on the canvas; the paths already carry the
            // rotation in their coordinates.
            canvas.rotate(rotation,boundsRect.centerX(),boundsRect.centerY());
            canvas.drawRoundRect(boundsRect,10,10,mBorderPaint);
            canvas.drawBitmap(deleteIcon,iconSrcRect,deleteRect,null);
            canvas.drawBitmap(rotateIcon,iconSrcRect,rotateRect,null);
            canvas.restore();
        }
        // The centers of contentRect and boundsRect are marked on every draw, selected or not.
        canvas.drawPoint (contentRect.centerX(), contentRect.centerY(), mBorderPaint);
        canvas.drawPoint (boundsRect.centerX(), boundsRect.centerY(), selPaint);
        canvas.save();
        canvas.restore();
    }

    public ArrayList<ArrayList<String>> getPathData()
    {
        return transformedPaths;
    }


    /**
     * Sets up a fresh, selected sticker with no rotation, centered in the edit view, then builds
     * its points; srcWidth must be at least 1 after truncation to int, or the aspect division
     * throws ArithmeticException.
     */
    public void init(ArrayList<ArrayList<String>> pathData,float srcWidth,float srcHeight,float scale,ProfileEditAddView editAddView) {
        // A null list leaves every field as it was.
        if (pathData == null) {
            return;
        }
        rotation = 0;
        selected = true;//添加后能够看见选中边框

        originalPaths = pathData;
        transformedPaths = new ArrayList<>();
        //初始宽度不超过编辑区域宽度的一半
        int cw = Math.min((int)srcWidth,editAddView.getWidth() >> 1);
        // Example: a 400x300 source in a 600x800 view gives cw = min(400, 300) = 300, ch =
        // 300*300/400 = 225, left 150 and top 400-112 = 288, so contentRect is (150, 288, 450,
        // 513).
        int ch = cw * (int)srcHeight / (int)srcWidth;//因为图片有宽高，所以要根据图片宽高比确定绘图的宽高比；否则图片会在宽高不为1：1的区域显示为椭圆
        int l = (editAddView.getWidth() >> 1) - (cw  >> 1);
        int t = (editAddView.getHeight() >> 1) - (ch >> 1);//保证图片初始位置在编辑区域正中心
        contentRect = new RectF(l,t,l+cw,t+ch);

        // Translates to the top-left corner, then scales about that corner so that the source size
        // maps onto cw by ch.
        matrix = new Matrix();
        matrix.postTranslate(contentRect.left,contentRect.top);
        matrix.postScale((float) cw / (int) srcWidth,(float) ch / (int) srcHeight,contentRect.left,contentRect.top);

        // Width at creation; scaleAndRotate measures its lower size limit against it.
        baseWidth = contentRect.width();//以图片宽度为基准 计算缩放比例

        boundsRect = new RectF(contentRect);
        // With the example contentRect, boundsRect becomes (125, 263, 475, 538).
        inflateBounds();
        // The source region is deleteIcon's full size and is used for both icons.
        iconSrcRect = new Rect(0,0,deleteIcon.getWidth(),deleteIcon.getHeight());

        // Each icon is a 60 px square centered on a boundsRect corner, delete at top-left and
        // rotate at bottom-right; in the example delete is (95, 233, 155, 293).
        deleteRect = new RectF(boundsRect.left-30,boundsRect.top-30
                , boundsRect.left+30,boundsRect.top+30);
        rotateRect = new RectF(boundsRect.right -30,boundsRect.bottom-30
                , boundsRect.right+30,boundsRect.bottom+30);
        // Separate copies, so the touch areas can be rotated in scaleAndRotate while the drawn
        // icon rects stay unrotated and are turned by the canvas in draw.
        rotateHitRect = new RectF(rotateRect);
        deleteHitRect = new RectF(deleteRect);

        this.scale = editAddView.getmScale();
        // The scale parameter shadows the field: the field keeps the view's scale, and baseX
        // multiplies it by the argument.
        baseX = this.scale * scale;
        // Example: a bounds center of (300, 400.5) with a 400x300 source gives offsetX -100 and
        // offsetY 250.5.
        offsetX = -boundsRect.centerX() + srcWidth/2;
        offsetY = boundsRect.centerY() - srcHeight/2;

        setPathData(pathData);
    }

    /**
     * 根据提供的点集和平移量更新坐标 同时计算宽和长
     */
    public void updatePathData(ArrayList<ArrayList<String>> pathData,float transX,float transY)
    {
        // Rewrites pathData in place with the shifted values, so later calls pass only the new
        // delta; skipped entries stay as they were.
        paths.clear();
        float maxX = 0;
        float minX = 0;
        float maxY = 0;
        float minY = 0;
        for (int i = 0; i < pathData.size();i++)
        {
            ArrayList<String> line = pathData.get(i);
            Path p = new Path();
            for (int j = 0; j < line.size();j++)
            {

                String[] pos = line.get(j).split(",");
                if(2 != pos.length){
                    continue;
                }
                String sx = pos[0];
                String sy = pos[1];

                if (sy.isEmpty() || sx.isEmpty()) {
                    continue;
                }




                // The stored x is reduced by transX, so the mirrored drawn x grows by it, and both y
                // values are increased by transY.
                float x = baseX + Float.parseFloat(sx) * -1 + transX + 4;
                float y = Float.parseFloat(sy) + transY + 4;

                if (0 == j) {
                    //每个子轮廓点集都是顺时针排列，需要moveTo
                    p.moveTo(x, y);
                } else {
                    p.lineTo(x, y);
                }

                // Example: stored "110,70" with baseX 2, transX 5 and transY -3 draws at (-99, 71)
                // and becomes "105.0,67.0", which a zero-shift redraw also puts at (-99, 71).
                line.set(j,Float.parseFloat(sx) - transX + "," + (Float.parseFloat(sy) + transY));
                if(0 == j && 0 == i)
                {
                    minX = x;
                    maxX = x;
                    minY = y;
                    maxY = y;
                }else {
                    if (minX > x) {
                        minX = x;
                    }
                    if (maxX < x) {
                        maxX = x;
                    }
                    if (minY > y) {
                        minY = y;
                    }
                    if (maxY < y) {
                        maxY = y;
                    }
                }
            }
            paths.add(p);
        }
        width = maxX -minX;
        height = maxY -minY;
    }

    /**
     * 根据提供的点集缩放并旋转
     * @param pathData 点集
     * @param angle    旋转角度
     * @param scale    缩放比例
     * @param centerX  中心点横坐标
     * @param centerY  中心点纵坐标
     */
    public void rotatePathData(ArrayList<ArrayList<String>> pathData,float angle, float scale,float centerX,float centerY)
    {
        // As in updatePathData, the rebuilt outlines replace paths, and width and height become
        // the extent of the result.
        paths.clear();
        float maxX = 0;
        float minX = 0;
        float maxY = 0;
        float minY = 0;
        for (int i = 0; i < pathData.size();i++)
        {
            ArrayList<String> line = pathData.get(i);
            Path p = new Path();
            for (int j = 0; j < line.size();j++)
            {
                String[] pos = line.get(j).split(",");
                if(2 != pos.length){
                    continue;
                }
                String sx = pos[0];
                String sy = pos[1];

                if (sy.isEmpty() || sx.isEmpty()) {
                    continue;
                }




                // Starts from the drawn position, with the same mirroring and +4 as the other path
                // methods but no shift.
                float x = baseX + Float.parseFloat(sx) * -1 + 4;
                float y = Float.parseFloat(sy) + 4;

                // 角度转为弧度，与边框的旋转方向一致
                double radian = angle * 0.017453292519943295;

                // 先以中心点缩放，再绕中心点旋转
                double temprotationXs = ((x - centerX) * scale + centerX - centerX) * Math.cos(radian) + centerX;
                double temprotationYs = (y - centerY) * scale + centerY - centerY;
                // Example: center (0, 0), scale 2, angle 90 and drawn point (1, 0) end at about
                // (0, 2); with y pointing down, positive angles turn clockwise on screen.
                float rotationX = (float) (temprotationXs - Math.sin(radian) * temprotationYs);
                float rotationY = (float) ((x - centerX) * scale * Math.sin(radian) + centerY + temprotationYs * Math.cos(radian));



                if (0 == j) {
                    //每个子轮廓点集都是顺时针排列，需要moveTo
                    p.moveTo(rotationX, rotationY);
                } else {
                    p.lineTo(rotationX, rotationY);
                }


                // Stored points undo the drawing's mirroring about baseX and its +4, so a later
                // redraw from them lands on the drawn outline. The list is rewritten in place, so
                // each call compounds on the previous scale and rotation; callers pass only the step.
                line.set(j,(baseX - rotationX + 4) + "," + (rotationY - 4));




                if(0 == j && 0 == i)
                {
                    minX = rotationX;
                    maxX = rotationX;
                    minY = rotationY;
                    maxY = rotationY;
                }else {
                    if (minX > rotationX) {
                        minX = rotationX;
                    }
                    if (maxX < rotationX) {
                        maxX = rotationX;
                    }
                    if (minY > rotationY) {
                        minY = rotationY;
                    }
                    if (maxY < rotationY) {
                        maxY = rotationY;
                    }
                }
            }

            paths.add(p);
        }
        width = maxX -minX;
        height = maxY -minY;
    }




    /**
     * Grows boundsRect by 25 on each side, so callers reset it from contentRect first or the
     * margin would pile up.
     */
    public final void inflateBounds() {
        boundsRect.left -= 25;
        boundsRect.right += 25;
        boundsRect.top -= 25;
        boundsRect.bottom += 25;

    }

    /**
     * Moves the matrix, every rectangle and the points by the same delta; updatePathData subtracts
     * x from the stored x because drawn x is mirrored, so the drawing still moves by +x.
     */
    public void translateBy(float x, float y) {
        matrix.postTranslate(x, y);
        contentRect.offset(x, y);
        boundsRect.offset(x,y);
        deleteRect.offset(x,y);
        rotateRect.offset(x,y);
        rotateHitRect.offset(x,y);
        deleteHitRect.offset(x,y);

        updatePathData(transformedPaths,x,y);
    }



    /**
     * 缩放与旋转
     */
    public void scaleAndRotate(float x, float y) {

        // Treats (x, y) as a shift of the rotate handle: d is the vector from the content center
        // to the handle's hit center, and p is d plus that shift.
        float cX = contentRect.centerX();
        float cY = contentRect.centerY();

        float oX = rotateHitRect.centerX();
        float oY = rotateHitRect.centerY();

        float dx = oX-cX;
        float dy = oY-cY;

        float px = x + oX-cX;
        float py = y + oY-cY;

        float od = (float)Math.sqrt(dx*dx + dy*dy);
        float pd = (float)Math.sqrt(px*px + py*py);

        // Scale is the ratio of the two lengths; for example d (30, 40) and p (40, 30) both have
        // length 50, giving scale 1 and a pure turn.
        float scale = pd / od;

        //当缩放后宽度小于基准宽度的0.15倍时直接返回
        if (contentRect.width() * scale / baseWidth < 0.15f)
        {
            // Example: baseWidth 300, width 60 and scale 0.7 give 42/300 = 0.14, so the step is
            // dropped, with neither scaling nor turning.
            return;
        }

        matrix.postScale(scale, scale, contentRect.centerX(),contentRect.centerY());
        GeometryUtils.scaleRect(contentRect, scale);

        // boundsRect and the icons are rebuilt from the scaled contentRect, and offsetTo keeps
        // each icon's 60 px size while recentering it on its corner.
        boundsRect.set(contentRect);
        inflateBounds();
        rotateRect.offsetTo(boundsRect.right - 30, boundsRect.bottom - 30);
        deleteRect.offsetTo(boundsRect.left - 30, boundsRect.top - 30);

        // Hit rects are reset to the unrotated corners here, so the angle later passed to
        // GeometryUtils.rotateRect is the total rotation, not the step.
        rotateHitRect.offsetTo(boundsRect.right - 30, boundsRect.bottom - 30);
        deleteHitRect.offsetTo(boundsRect.left - 30, boundsRect.top - 30);

        //计算旋转角度
        double cosV = (dx * px + dy * py) / (od * pd);
        // Rounding can push cosV just past ±1, where acos is NaN; the step then ends with the
        // rectangles already scaled.
        if (cosV > 1 || cosV <-1)
        {
            return;
        }
        // The sign of the cross product picks the direction; for d (30, 40) and p (40, 30) it is
        // -700, so acos(0.96), about 16.3 degrees, becomes -16.3.
        float dirFlag = (dx * py - dy * px) >0 ?1:-1;
        float rotator = dirFlag * (float) Math.toDegrees(Math.acos(cosV));
        rotation += rotator;
        matrix.postRotate(rotator, contentRect.centerX(),contentRect.centerY());
        GeometryUtils.rotateRect(rotateHitRect, contentRect.centerX(),contentRect.centerY(), rotation);
        GeometryUtils.rotateRect(deleteHitRect, contentRect.centerX(),contentRect.centerY(), rotation);

        // The points get only this step's scale and turn, since rotatePathData compounds on the
        // stored values.
        rotatePathData(transformedPaths,rotator,scale,contentRect.centerX(),contentRect.centerY());
    }

}
