/*
 * Converts captured strokes, each a list of "x,y" strings, into one command string in the
 * background and hands it to the activity that launched the task. encode scales each point to
 * integer units, tags the first kept point of each stroke "U" and the others "D", and tracks one
 * bounding box over all strokes. It then shifts every point so the box's minimum corner becomes
 * 0,0, and passes every digit through mapDigit's fixed substitution. The output is a header with
 * the mapped box width and height, then the space-separated points, closed by " @ ". onPostExecute
 * gives the string to whichever of two activity types the context is.
 */
package app.task;

import android.content.Context;
import android.os.AsyncTask;

import cn.obdavo.blecutter.ui.activity.ProfileCustomActivity;
import cn.obdavo.blecutter.ui.activity.ProfileCustomCutActivity;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class CutCommandEncodeTask extends AsyncTask<String, Integer, String>
{
    public Context context;
    /**
     * Outer list is strokes and inner list is points as "x,y" text in input units; a point that
     * does not split into exactly two non-empty parts is dropped.
     */
    public ArrayList<ArrayList<String>> strokes;
    public float scale;//缩放比例

    public CutCommandEncodeTask(Context context, ArrayList<ArrayList<String>> strokes, float scale)
    {
        this.context = context;
        this.strokes = strokes;
        this.scale = scale;
    }

    /**
     * Subtracts x,y from a "U"- or "D"-prefixed point and keeps the prefix, e.g. "D120,80" with
     * 100,50 gives "D20,30". Text without that prefix, or without exactly two parts, comes back
     * unchanged, and an empty coordinate gives "".
     */
    public final String offsetPoint(String point, int x, int y)
    {
        String prefix = point.substring(0, 1);
        if (prefix.equals("U") || prefix.equals("D"))
        {
            String temp = point;
            // Both letters are stripped wherever they occur, not only at the front, before
            // splitting.
            temp = temp.replaceAll("U", "");
            temp = temp.replaceAll("D", "");
            String[] xys = temp.split(",");
            if (2 == xys.length)
            {
                String sx = xys[0];
                String sy = xys[1];
                if (sy.isEmpty() || sx.isEmpty())
                {
                    return "";
                }
                int offSetX = Integer.parseInt(sx) - x;
                int offSetY = Integer.parseInt(sy) - y;
                return prefix + offSetX + "," + offSetY;
            }
        }
        return point;
    }

    /**
     * Looks up a single-digit string in a fixed ten-entry table that sends each digit to another
     * digit, e.g. "4" gives "5" and "0" gives "1". The table is rebuilt on every call, and any key
     * outside "0" to "9" returns null.
     */
    public final String mapDigit(String digit)
    {
        HashMap<String, String> passWord = new HashMap<String, String>();
        passWord.put("0", "1");
        passWord.put("1", "0");
        passWord.put("2", "7");
        passWord.put("3", "3");
        passWord.put("4", "5");
        passWord.put("5", "6");
        passWord.put("6", "4");
        passWord.put("7", "8");
        passWord.put("8", "2");
        passWord.put("9", "9");
        return passWord.get(digit);
    }

    /**
     * 编码
     * @return
     */
    public final String encode()
    {
        ArrayList<String> tempStrokes;
        tempStrokes = new ArrayList<String>();
        int maxX = 0;
        int minX = 0;
        int maxY = 0;
        int minY = 0;
        boolean first = true;
        for (int i = 0; i < strokes.size(); i++) {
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
                    // Value divided by scale, times 40, truncated toward zero; e.g. 12.5 with
                    // scale 2 gives 250.
                    int x = (int) (Float.parseFloat(sx) / scale * 40);
                    int y = (int) (Float.parseFloat(sy) / scale * 40);
                    // The first point kept in a stroke gets "U", so the reader starts a new
                    // stroke there even when earlier points were skipped.
                    if (temp.isEmpty())
                    {
                        temp.add("U" + x + "," + y);
                        LogUtils.v("=============7:" + "U" + x + "," + y);
                    }
                    else
                    {
                        temp.add("D" + x + "," + y);
                        LogUtils.v("=============7:" + "D" + x + "," + y);
                    }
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
            // Strokes are flattened into one list; stroke boundaries survive only through the "U"
            // prefixes.
            tempStrokes.addAll(temp);
        }
        ArrayList<String> newTempStrokes = new ArrayList<String>();
        for (int i = 0; i < tempStrokes.size(); i++)
        {
            // Shifting by the box minimum puts each coordinate between 0 and the box size; e.g.
            // with minX 100, "U150,70" becomes "U50,...".
            String temp = offsetPoint(tempStrokes.get(i), minX, minY);
            newTempStrokes.add(temp);
        }

        // Box size in units; e.g. maxX 520 and minX 100 give "420", which mapDigit turns digit by
        // digit into "571".
        String sxWidth = (maxX - minX) + "";
        String SyWidth = (maxY - minY) + "";
        StringBuilder sxTemp = new StringBuilder();
        StringBuilder syTemp = new StringBuilder();
        char[] chars = sxWidth.toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            sxTemp.append(mapDigit(chars[i] + ""));
        }
        chars = SyWidth.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            syTemp.append(mapDigit(chars[i] + ""));
        }
        mapDigit("0");

        String sxWidthEnd = sxTemp.toString();
        String syWidthEnd = syTemp.toString();
        StringBuilder sb = new StringBuilder();
        // The header ends with ";", which the loader splits on to separate it from the point list.
        sb.append("IN SJM=515167676782828 FSIZE" + sxWidthEnd + "," + syWidthEnd + ";");
        sb.append(" ");

        for (int i = 0; i < newTempStrokes.size(); i++)
        {
            String points = newTempStrokes.get(i);
            // The prefix is read before U and D are stripped so it can be written back in front of
            // the mapped digits.
            String prefix = points.substring(0, 1);
            points = points.replaceAll("U", "");
            points = points.replaceAll("D", "");
            String[] xys = points.split(",");
            if (2 == xys.length)
            {
                String sx = xys[0];
                String sy = xys[1];
                if (sy.isEmpty() || sx.isEmpty())
                {
                    continue;
                }

                StringBuilder sxTempS = new StringBuilder();
                StringBuilder syTempS = new StringBuilder();

                char[] cha = sx.toCharArray();
                for (int j = 0; j < cha.length; j++)
                {
                    sxTempS.append(mapDigit(cha[j] + ""));
                }

                cha = sy.toCharArray();
                for (int j = 0; j < cha.length; j++)
                {
                    syTempS.append(mapDigit(cha[j] + ""));
                }


                // Each point becomes its prefix plus mapped x and y; e.g. "D20,30" is written as
                // "D71,31".
                sb.append(prefix + sxTempS + "," + syTempS);

                sb.append(" ");
            }
        }
        // " @ " closes the point list.
        sb.append(" @ ");
        LogUtils.v("********:" + sb.toString());
        return sb.toString();
    }

    // 可变长的输入参数，与AsyncTask.exucute()对应
    @Override
    public String doInBackground(String... params)
    {
        // Parameters are ignored; all input comes from the constructor fields.
        return encode();
    }

    // 后台任务开始前调用
    @Override
    public void onPreExecute()
    {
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
        // A cancelled task delivers nothing.
        if (isCancelled())
        {
            return;
        }
        // Only these two activity types receive the string; any other context gets nothing.
        if(context instanceof ProfileCustomActivity)
        {
            ((ProfileCustomActivity) context).saveToFile(result);
        }
        else if(context instanceof ProfileCustomCutActivity)
        {
            ((ProfileCustomCutActivity) context).finishWithSavePath(result);
        }
    }
}
