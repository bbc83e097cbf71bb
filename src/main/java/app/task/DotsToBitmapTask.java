/*
 * Turns point strokes into Android Path objects in the background and draws them into bitmaps on
 * request. buildPaths scales every "x,y" point (multiplies by scale when scaleUp, divides
 * otherwise) and records the bounding box size in width and height. It then shifts the points by
 * the box minimum plus 2, mirrors x, adds an 8-pixel margin, and stores one Path per stroke in
 * paths. After onPostExecute tells one of two activity types that the task is done, that activity
 * calls toBitmap, which draws the paths onto a canvas 16 pixels larger than the box. scaleUp also
 * chooses the callback, the stroke colours and width, and whether the background is filled white.
 */
package app.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.AsyncTask;
import android.text.TextUtils;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.test.R;
import cn.obdavo.blecutter.ui.activity.ProfileCustomActivity;
import cn.obdavo.blecutter.ui.activity.ProfileCustomCutActivity;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;

public class DotsToBitmapTask extends AsyncTask<String, Integer, String>
{
    public Context context;
    public ArrayList<ArrayList<String>> strokes;
    public float scale;//缩放比例
    public boolean scaleUp;//放大还是缩小
    /**
     * One Path per input stroke, in input order, so pickIndex in toBitmap refers to the same index
     * as strokes. buildPaths appends here, so running it twice duplicates the paths.
     */
    public ArrayList<Path> paths = new ArrayList<Path>();
    /**
     * Size of the scaled points' bounding box; toBitmap resets a NaN size to 0.
     */
    public float width;
    public float height;
    public int pageX = 0;
    public int pageY = 0;
    public Paint themePaint;
    public Paint redPaint;
    // 白色
    public Paint whitePaint;
    public DotsToBitmapTask(Context context, ArrayList<ArrayList<String>> dots, float scale, boolean scaleUp)
    {
        super();
        LogUtils.v("DotsToBitmapTask:1");
        this.context = context;
        strokes = dots;
        this.scale = scale;
        this.scaleUp = scaleUp;
        themePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        themePaint.setAntiAlias(true);
        themePaint.setDither(true);
        // The resource theme colour is the default; a non-empty colour string on MApp.appTheme
        // overrides it when Color.parseColor accepts it, and otherwise the exception is printed
        // and the default stays.
        int color = context.getResources().getColor(R.color.theme);
        AppThemeBean appThemeBean = MApp.appTheme;
        if(appThemeBean != null && !TextUtils.isEmpty(appThemeBean.getThemeColor()))
        {
            try
            {
                color = Color.parseColor(MApp.appTheme.getThemeColor());
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        themePaint.setColor(color);
        themePaint.setStyle(Paint.Style.STROKE);
        themePaint.setStrokeJoin(Paint.Join.ROUND);
        themePaint.setStrokeCap(Paint.Cap.ROUND);
        themePaint.setStrokeWidth(2);
        // The red and white paints share the theme paint's style and 2-pixel width; drawPaths uses
        // them to mark one picked stroke.
        redPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        redPaint.setAntiAlias(true);
        redPaint.setDither(true);
        redPaint.setColor(Color.RED);
        redPaint.setStyle(Paint.Style.STROKE);
        redPaint.setStrokeJoin(Paint.Join.ROUND);
        redPaint.setStrokeCap(Paint.Cap.ROUND);
        redPaint.setStrokeWidth(2);

        whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        whitePaint.setAntiAlias(true);
        whitePaint.setDither(true);
        whitePaint.setColor(Color.WHITE);
        whitePaint.setStyle(Paint.Style.STROKE);
        whitePaint.setStrokeJoin(Paint.Join.ROUND);
        whitePaint.setStrokeCap(Paint.Cap.ROUND);
        whitePaint.setStrokeWidth(2);
    }

    /**
     * Subtracts x,y from a plain "x,y" point and returns float text, e.g. "10.0,6.0" minus 2,2
     * gives "8.0,4.0". Text without exactly two parts comes back unchanged, and an empty
     * coordinate gives "".
     */
    public final String offsetPoint(String point, float x, float y)
    {
        String[] xys = point.split(",");
        if (2 == xys.length)
        {
            String sx = xys[0];
            String sy = xys[1];
            if (sy.isEmpty() || sx.isEmpty())
            {
                return "";
            }
            float offSetX = Float.parseFloat(sx) - x;
            float offSetY = Float.parseFloat(sy) - y;

            return offSetX + "," + offSetY;
        }

        return point;
    }
    /**
     * 构建笔画
     * @return
     */
    public final String buildPaths()
    {
        LogUtils.v("DotsToBitmapTask:2");
        ArrayList<ArrayList<String>> tempStrokes = new ArrayList<ArrayList<String>>();
        float maxX = 0;
        float minX = 0;
        float maxY = 0;
        float minY = 0;
        boolean first = true;

        for (int i = 0; i < strokes.size(); i++)
        {
            ArrayList<String> points = strokes.get(i);
            ArrayList<String> temp = new ArrayList<String>();
            for (int j = 0; j < points.size(); j++)
            {
                String xy = points.get(j);
                String[] xys = xy.split(",");
                if (2 == xys.length)
                {
                    String sx = xys[0];
                    String sy = xys[1];
                    if (sy.isEmpty() || sx.isEmpty())
                    {
                        continue;
                    }
                    float x;
                    float y;
                    // E.g. the point "30,40" with scale 2 becomes 60,80 when scaling up and 15,20
                    // otherwise.
                    if (scaleUp)
                    {
                        x = Float.parseFloat(sx) * scale;
                        y = Float.parseFloat(sy) * scale;
                    }
                    else
                    {
                        x = Float.parseFloat(sx) / scale;
                        y = Float.parseFloat(sy) / scale;
                    }
                    temp.add(x + "," + y);
                    //最大最小值
                    if (first || minX > x)
                    {
                        minX = x;
                    }
                    if (first || maxX < x)
                    {
                        maxX = x;
                    }
                    if (first || minY > y)
                    {
                        minY = y;
                    }
                    if (first || maxY < y)
                    {
                        maxY = y;
                    }
                    first = false;
                }
            }
            tempStrokes.add(temp);
        }

        // Box size is taken before the +2 shift, so the shift moves the drawing without changing
        // width or height.
        width = maxX - minX;
        height = maxY - minY;

        minX = minX + 2;
        minY = minY + 2;
        for (int i = 0; i < tempStrokes.size(); i++)
        {
            ArrayList<String> stroke = tempStrokes.get(i);
            Path path = new Path();
            for (int j = 0; j < stroke.size(); j++)
            {
                String xy = stroke.get(j);
                xy = offsetPoint(xy, minX, minY);
                String[] xys = xy.split(",");
                if (2 == xys.length)
                {
                    String sx = xys[0];
                    String sy = xys[1];
                    if (sy.isEmpty() || sx.isEmpty())
                    {
                        continue;
                    }
                    // x 方向镜像，并留出边距
                    float x = Float.parseFloat(sx) * -1.0F - 8.0F + width + 16.0F;
                    float y = Float.parseFloat(sy) + 8.0F;
                    if (j == 0)
                    {
                        path.moveTo(x, y);
                    }
                    else
                    {
                        path.lineTo(x, y);
                    }
                }
            }
            paths.add(path);
        }
        // The empty string only completes the task; results stay in paths, width and height.
        return "";
    }

    /**
     * 绘制笔画
     * @param paths
     * @param pickIndex
     * @param width
     * @param height
     * @param isMain
     * @return
     */
    public final Bitmap drawPaths(ArrayList<Path> paths, int pickIndex, float width, float height, boolean isMain)
    {
        Bitmap raw = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(raw);
        // Only scaled-down drawings get a white background; scaled-up ones keep the new bitmap's
        // transparent pixels.
        if(!scaleUp)
        {
            canvas.drawColor(Color.WHITE);
        }

        for (int i = 0; i < paths.size(); i++)
        {
            Path path = paths.get(i);
            // The main drawing uses the theme paint for every path; otherwise the path at
            // pickIndex is red and the rest white, and a pickIndex outside the list leaves every
            // path white.
            if (isMain)
            {
                canvas.drawPath(path, themePaint);
            }
            else
            {
                canvas.drawPath(path, pickIndex == i ? redPaint : whitePaint);
            }
        }
        canvas.save();
        canvas.restore();
        return raw;
    }

    // 可变长的输入参数，与AsyncTask.exucute()对应
    @Override
    public String doInBackground(String... params)
    {
        return buildPaths();
    }

    // 后台任务开始前调用
    @Override
    public void onPreExecute()
    {
    }

    /**
     * Call only after buildPaths has finished. scaleUp is passed as isMain, so a scaled-up task
     * draws every path in the theme colour, widened to 8 pixels for this and later calls. A NaN
     * size is reset to 0, which gives a 16x16 bitmap.
     */
    public Bitmap toBitmap(int pickIndex)
    {
        if (scaleUp)
        {
            themePaint.setStrokeWidth(8);
        }
        if (Float.isNaN(width))
        {
            width = 0;
        }
        if (Float.isNaN(height))
        {
            height = 0;
        }
        return drawPaths(paths, pickIndex, width + 16, height + 16, scaleUp);

    }

    // 更新进度
    @Override
    public void onProgressUpdate(Integer... values)
    {
    }

    // 处理onPostExecute方法中
    @Override
    public void onPostExecute(String result)
    {
        super.onPostExecute(result);
        if (isCancelled())
        {
            return;
        }
        // scaleUp picks the callback: the saving one for scaled-up tasks and the dots-ready one
        // otherwise. A context of any other type gets no callback.
        if(context instanceof ProfileCustomActivity)
        {
            if(scaleUp)
            {
                ((ProfileCustomActivity)context).saveBitmapResult(this);
            }
            else
            {
                ((ProfileCustomActivity)context).onDotsBitmapsReady(this);
            }
        }
        else if(context instanceof ProfileCustomCutActivity)
        {
            if(scaleUp)
            {
                ((ProfileCustomCutActivity)context).onCutBitmapReady(this);
            }
            else
            {
                ((ProfileCustomCutActivity)context).onProfileDotsReady(this);
            }
        }
    }
}
