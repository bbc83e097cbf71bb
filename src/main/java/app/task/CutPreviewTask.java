package app.task;

import android.content.Context;
import android.graphics.Bitmap;

import cn.obdavo.blecutter.ui.activity.FilmCutActivity;

import java.util.ArrayList;

/**
 * Draws cut text (as CutCommandTask makes it for UV film) into a preview bitmap: the text is read
 * into mm strokes by LoadProfileTask, then drawn by DotsToBitmapTask at the given scale. When done
 * it hands itself to FilmCutActivity.onPreviewResult.
 */
public class CutPreviewTask extends DotsToBitmapTask {
    public String cutText;

    public CutPreviewTask(Context context, String cutText, float scale, boolean scaleUp) {
        super(context, new ArrayList<>(), scale, scaleUp);
        this.cutText = cutText;
    }

    @Override
    public String doInBackground(String... params) {
        LoadProfileTask reader = new LoadProfileTask(context);
        reader.parse(cutText);
        strokes = reader.getDots();
        return buildPaths();
    }

    /** The preview, with stroke pickIndex marked when not drawn in the theme colour. */
    public Bitmap getBitmap(int pickIndex) {
        return toBitmap(pickIndex);
    }

    @Override
    public void onPostExecute(String result) {
        if (!isCancelled() && context instanceof FilmCutActivity) {
            ((FilmCutActivity) context).onPreviewResult(this);
        }
    }
}
