package app.task;

import android.content.Context;
import android.os.AsyncTask;

import cn.obdavo.blecutter.ui.activity.ProfileCustomActivity;
import cn.obdavo.blecutter.ui.activity.ProfileCustomCutActivity;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.LogUtils;
import com.cut.cutjni.JniUtils;

import java.util.ArrayList;

/**
 * Reads a design ("IN [SJM=<key> ]FSIZE<w>,<h>;U<x>,<y> D<x>,<y> ... @", digits of a SJM= file
 * decoded with the key's code table) into strokes of plain "x,y" points in mm (file units / 40),
 * the units CutCommandEncodeTask writes back, with the design's width and height in mm. When done
 * it hands them to the editor that started it.
 */
public class LoadProfileTask extends AsyncTask<String, Integer, String> {
    public Context context;
    public float width;
    public float height;
    public ArrayList<ArrayList<String>> dots = new ArrayList<>();

    public LoadProfileTask(Context context) {
        this.context = context;
    }

    public ArrayList<ArrayList<String>> getPaths() {
        return dots;
    }

    public ArrayList<ArrayList<String>> getDots() {
        return dots;
    }

    /** Fills dots, width and height from the design text; a text it can't read leaves them empty. */
    public final void parse(String text) {
        try {
            String[] parts = text.trim().split(";");
            String[] head = parts[0].trim().replace("IN ", "").trim().split(" ");
            ArrayList<String> codes = head[0].startsWith("SJM=") ? JniUtils.cmd_GetPassWordCut(head[0].substring(4)) : null;
            CutFileLoadTask reader = new CutFileLoadTask(context);
            String[] size = head[head.length - 1].replace("FSIZE", "").split(",");
            width = Integer.parseInt(decode(reader, codes, size[0])) / 40f;
            height = Integer.parseInt(decode(reader, codes, size[1])) / 40f;
            StringBuilder body = new StringBuilder();
            for (String point : parts[1].replace("@", "").trim().split(" ")) {
                String[] xy = point.split(",");
                if (xy.length == 2) body.append(decode(reader, codes, xy[0])).append(',').append(decode(reader, codes, xy[1])).append(' ');
            }
            reader.parseStrokes(body.toString());
            for (ArrayList<String> stroke : reader.strokes) {
                ArrayList<String> mm = new ArrayList<>();
                for (String point : stroke) {
                    String[] xy = point.replaceAll("[UD]", "").split(",");
                    mm.add(Integer.parseInt(xy[0]) / 40f + "," + Integer.parseInt(xy[1]) / 40f);
                }
                dots.add(mm);
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /** Plain digits stay as they are; coded ones become their index in the code table. */
    private static String decode(CutFileLoadTask reader, ArrayList<String> codes, String value) {
        return codes == null || codes.isEmpty() ? value : reader.decodeWithPasswordList(codes, value);
    }

    @Override
    public String doInBackground(String... params) {
        parse(FileIOUtils.readFile2String(params[0]) + "");
        return "";
    }

    @Override
    public void onPostExecute(String result) {
        super.onPostExecute(result);
        if (isCancelled()) {
            return;
        }
        if (context instanceof ProfileCustomActivity) {
            ((ProfileCustomActivity) context).loadEditorData();
        } else if (context instanceof ProfileCustomCutActivity) {
            ((ProfileCustomCutActivity) context).reopenProfileAdd();
        }
    }
}
