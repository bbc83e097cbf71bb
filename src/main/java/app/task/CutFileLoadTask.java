/*
 * Reads a cut file in the background, restores its size and strokes into the task's fields, and
 * tells the editing activity to refresh while a loading dialog shows. The file is text split on
 * ";" into a header with FSIZE width,height, optionally preceded by SJM=, and a body of
 * space-separated points. When SJM= is present, its value is passed to the native
 * JniUtils.cmd_GetPassWordCut to get a list, and every character is replaced by its index in that
 * list before parsing. parseStrokes groups the points into strokes at each "U" and appends them to
 * strokes. The renderLayout methods draw those strokes mirrored onto a grid of 40-pixel cells and
 * return a quarter-size bitmap. The background step itself yields a null bitmap, so callers read
 * the fields and call a render method.
 */
package app.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.AsyncTask;
import android.text.TextUtils;

import cn.obdavo.blecutter.imageeditlibrary.editimage.EditImageActivity;
import cn.obdavo.blecutter.test.R;

import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.cut.cutjni.JniUtils;

import app.util.LoadingDialogManager;
import app.util.ThemeUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

public class CutFileLoadTask extends AsyncTask<String, Integer, Bitmap>
{
    public final String tag = "AnalysisTask";
    public final Context context;
    /**
     * Each parse appends to this list; nothing in this class clears it.
     */
    public ArrayList<ArrayList<String>> strokes = new ArrayList<ArrayList<String>>();
    /**
     * width and height hold the header's FSIZE values in file units and are used to centre and
     * mirror the drawing.
     */
    public int width;
    public int height;

    public CutFileLoadTask(Context context)
    {
        super();
        this.context = context;
    };

    // 可变长的输入参数，与AsyncTask.exucute()对应
    @Override
    public Bitmap doInBackground(String... params)
    {
        // Only the first parameter is used, as the file path.
        String fn = params[0];
        return loadCutFile(fn);
    }

    // 处理onPostExecute方法中
    @Override
    public void onPostExecute(Bitmap result)
    {
        super.onPostExecute(result);
        // Dismissed before the cancel check so the dialog from onPreExecute closes on every path
        // through this method.
        LoadingDialogManager.getInstance().dismiss();
        if (isCancelled())
        {
            return;
        }
        // 执行完毕后，则更新UI
        ((EditImageActivity) context).updatePreview();
    }

    // 后台任务开始前调用
    @Override
    public void onPreExecute()
    {
        super.onPreExecute();
        LoadingDialogManager.getInstance().show(context, context.getString(R.string.g_loading) + "...");
    }

    // 更新进度
    @Override
    public void onProgressUpdate(Integer... values)
    {
        super.onProgressUpdate(values);
    }

    /**
     * 解析笔画数据
     * @param data
     */
    public final Bitmap parseStrokes(String data)
    {
        ArrayList<String> stroke;
        String temp;
        temp = data.trim();
        if (temp == null || temp.length() <= 0)
        {
            return null;
        }
        // 获取每一笔
        String[] points = temp.split(" ");
        stroke = new ArrayList<String>();
        for (int i = 0; i < points.length; i++)
        {
            // 起笔点开始
            if (points[i].contains("U"))
            {
                if(stroke.size() > 0)
                {
                    strokes.add(stroke);
                    stroke = new ArrayList<String>();
                    stroke.add(points[i]);
                }
                else
                {
                    stroke.add(points[i]);
                }
            }
            else if (points[i].contains("D"))
            {
                stroke.add(points[i]);
            }
        }
        // 最后一笔
        strokes.add(stroke);

        return null;
    }

    /**
     * Rebuilds a number by replacing each character with its index in pwdList, keeping a leading U
     * or D and any "-"; e.g. if "5" sits at index 4 of the list, "D5" becomes "D4". Characters
     * absent from the list are logged and dropped, and null or empty input gives "".
     */
    public final String decodeWithPasswordList(ArrayList<String> pwdList, String data)
    {
        StringBuilder sb = new StringBuilder();
        if (data == null || data.isEmpty())
        {
            return sb.toString();
        }
        String prefix = data.substring(0, 1);
        if (prefix.equals("D") || prefix.equals("U"))
        {
            // replaceAll removes every occurrence of the prefix letter, not only the first.
            data = data.replaceAll(prefix, "");
            sb.append(prefix);
        }
        char[] datas=data.toCharArray();
        for(int i=0;i<datas.length;i++)
        {
            char ss= datas[i];
            if("-".equals((""+ss)))
            {
                sb.append(""+ss);
            }
            else if(pwdList.indexOf(""+ss) >= 0)
            {
                sb.append(""+pwdList.indexOf(""+ss));
            }
            else
            {
                LogUtils.v(ss+"&&&&&&");
            }
        }
        return sb.toString();
    }

    public final Bitmap readCutFile(String filename)
    {
        FileInputStream fis = null;
        try
        {
            String fileName = filename;
            File file = new File(fileName);
            fis = new FileInputStream(file);
            // The whole file is read into one buffer sized by available(); a reported length of 0
            // returns null.
            int len = fis.available();
            if (len > 0)
            {
                byte[] buf = new byte[len];
                fis.read(buf);
                fis.close();
                // Bytes are decoded with the platform default charset.
                String cutString = new String(buf);
                if (TextUtils.isEmpty(cutString))
                {
                    return null;
                }
                // The header is the text before the first ";" and the body is index 1; a file
                // without ";" makes that index throw, which the catch turns into null.
                String[] result = cutString.split(";");
                if (result.length == 0)
                {
                    return null;
                }
                String head = result[0];
                if (TextUtils.isEmpty(head))
                {
                    return null;
                }
                head = head.trim();
                head = head.replaceAll("IN ", "");
                // A header without SJM= holds plain numbers: e.g. "FSIZE420,300" gives width 420
                // and height 300, and the body is parsed as it stands.
                if (!head.contains("SJM="))
                {
                    head = head.replace("FSIZE", "");
                    String[] size = head.split(",");
                    String sx = size[0];
                    String sy = size[1];
                    int sizex = Integer.parseInt(sx);
                    int sizey = Integer.parseInt(sy);
                    width = sizex;
                    height = sizey;
                    String body = result[1].trim();
                    // The " @" end mark is removed so it does not become a token.
                    body = body.replace(" @", "");
                    return parseStrokes(body.toString());
                }
                // 密码拿出来
                String[] hSJM = head.split(" ");
                String pwdStr = hSJM[0].replace("SJM=", "");
                head = hSJM[1].replace("FSIZE", "");
                String[] size = head.split(",");
                String sx = size[0];
                String sy = size[1];
                // The list returned here is the decode table: a character's position in it is the
                // digit it stands for. A null or empty list aborts with null.
                ArrayList<String> pwdList = JniUtils.cmd_GetPassWordCut(pwdStr);
                boolean valid = pwdList != null && pwdList.size() > 0;
                if (valid)
                {
                    sx = decodeWithPasswordList(pwdList, sx);
                    sy = decodeWithPasswordList(pwdList, sy);
                }
                else
                {
                    return null;
                }
                int sizex = Integer.parseInt(sx);
                int sizey = Integer.parseInt(sy);
                width = sizex;
                height = sizey;
                // 解析笔画
                String body = result[1].trim();
                body = body.replace(" @", "");
                StringBuilder sbResult = new StringBuilder();
                // Each body token is decoded coordinate by coordinate, keeping its U or D prefix,
                // and rejoined with spaces so parseStrokes receives plain points. Tokens that do
                // not split into two parts are dropped.
                String[] xyArray = body.split(" ");
                for (int i = 0; i < xyArray.length; i++)
                {
                    String[] xys = xyArray[i].split(",");
                    if (xys != null && 2 == xys.length)
                    {
                        sx = xys[0];
                        sy = xys[1];
                        sx = decodeWithPasswordList(pwdList, sx);
                        sy = decodeWithPasswordList(pwdList, sy);
                        sbResult.append(sx).append(",").append(sy).append(" ");
                    }
                }
                return parseStrokes(sbResult.toString());
            }
            else
            {
                // 文件长度非法
                return null;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            CloseUtils.closeIOQuietly(fis);
        }
        return null;
    }


    /**
     * Returns null without reading when the path does not name an existing file.
     */
    public final Bitmap loadCutFile(String filename)
    {
        if (!FileUtils.isFileExists(filename))
        {
            return null;
        }
        else
        {
            return readCutFile(filename);
        }
    }

    /**
     * 绘制笔画
     * @param canvas
     */
    public final void drawStroke(Canvas canvas, Paint paint, ArrayList<String> stroke, float pX, float pY)
    {
        Path path = new Path();
        for (int i = 0; i < stroke.size(); i++)
        {
            String xy = stroke.get(i);
            xy = xy.replaceAll("U", "");
            xy = xy.replaceAll("D", "");
            String[] xys = xy.split(",");
            if (2 == xys.length)
            {
                String sx = xys[0];
                String sy = xys[1];
                if (sy.isEmpty() || sx.isEmpty())
                {
                    continue;
                }
                int x;
                int y;
                // x is mirrored: a plain value x lands at width - x + pX, so with width 420 and pX
                // 100, x 20 lands at 500. A value written with "-" is added instead, so "-20"
                // lands at 540.
                if (sx.contains("-"))
                {
                    x = (int) (Integer.parseInt(sx.replaceAll("-", "")) * -1 * -1 + pX + width);
                }
                else
                {
                    x = (int) (Integer.parseInt(sx) * -1 + pX + width);
                }
                // y is not mirrored: it is y plus pY, with "-" values made negative, e.g. "-30"
                // with pY 60 gives 30.
                if (sy.contains("-"))
                {
                    y = (int) (Integer.parseInt(sy.replaceAll("-", "")) * -1 + pY);
                }
                else
                {
                    y = (int) (Integer.parseInt(sy) + pY);
                }
                // The first point opens the path with moveTo, and later points join it with
                // straight lines.
                if (i == 0)
                {
                    path.moveTo(x, y);
                }
                else
                {
                    path.lineTo(x, y);
                }
            }
        }
        canvas.drawPath(path, paint);
    }

    /**
     * Centres the drawing on a 100x175-cell grid: pX = (3920 - width) / 2 + 40, so width 420 gives
     * 1790. pY is then moved up by 100.
     */
    public Bitmap renderLayout100x175()
    {
        float pX = (3920 - width) / 2.0f + 40;
        float pY = (6920 - height) / 2.0f + 40;
        pY -= 100;
        return renderBitmap(strokes, 100, 175, pX, pY);
    }

    public Bitmap renderLayout100x185()
    {
        float pX = (3920 - width) / 2.0f + 40;
        float pY = (7320 - height) / 2.0f + 40;
        return renderBitmap(strokes, 100, 185, pX, pY);
    }

    /**
     * The 120-cell layouts use a left offset of 800 where the 100-cell ones use 40.
     */
    public Bitmap renderLayout120x180()
    {
        float pX = (3960 - width) / 2.0f + 800;
        float pY = (7120 - height) / 2.0f + 40;
        return renderBitmap(strokes, 120, 180, pX, pY);
    }

    public Bitmap renderLayout120x190()
    {
        float pX = (3960 - width) / 2.0f + 800;
        float pY = (7520 - height) / 2.0f + 40;
        return renderBitmap(strokes, 120, 190, pX, pY);
    }

    /**
     * Same placement as renderLayout120x190, then moved 120 right and 160 up.
     */
    public Bitmap renderLayout120x190Offset()
    {
        float pX = (3960 - width) / 2.0f + 800;
        float pY = (7520 - height) / 2.0f + 40;
        pX += 120;
        pY -= 160;
        return renderBitmap(strokes, 120, 190, pX, pY);
    }


    /**
     * 绘制轮廓
     * @param strokes
     * @param cellX 网格数目
     * @param cellY
     * @param pX 起笔点x 像素
     * @param pY
     * @return
     */
    public final Bitmap renderBitmap(ArrayList<ArrayList<String>> strokes, int cellX, int cellY, float pX, float pY)
    {
        // Each cell is 40 pixels, so a 100x175 grid gives a 4000x7000 bitmap before scaling.
        float cellSize = 40;//转换为像素
        float cellLenth = cellX * cellSize;
        float cellWidth = cellY * cellSize;
        Bitmap raw = Bitmap.createBitmap((int) cellLenth, (int) cellWidth, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(raw);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setPathEffect(new CornerPathEffect(3));
        // A 20-pixel stroke at full size comes out about 5 pixels wide after the quarter scale
        // below.
        paint.setStrokeWidth(20);
        for (int i = 0; i < strokes.size(); i++)
        {
            drawStroke(canvas, paint, strokes.get(i), pX, pY);
        }

        canvas.save();
        canvas.restore();
        // 缩放
        float scale = 0.25f;
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        Bitmap bmpResize = Bitmap.createBitmap(raw, 0, 0, raw.getWidth(), raw.getHeight(), matrix, false);
        ThemeUtils.recycleBitmap(raw);
        return bmpResize;
    }

}
