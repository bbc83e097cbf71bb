package sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A text sticker: the text drawn with paint (colour, typeface, size) into the item's bitmap, so it
 * is shown and exported like an image sticker.
 */
public class TextItem extends StickerItem {
    public String text;
    public Paint paint;

    public TextItem(String text, Paint paint) {
        super(render(text, paint));
        this.text = text;
        this.paint = paint;
        this.type = 1;
    }

    /** Redraws the bitmap after a change of text or paint; the sticker keeps its centre. */
    public void update() {
        Bitmap old = bitmap;
        bitmap = render(text, paint);
        matrix.preTranslate((old.getWidth() - bitmap.getWidth()) / 2f, (old.getHeight() - bitmap.getHeight()) / 2f);
    }

    public static Bitmap render(String text, Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        int width = Math.max(1, (int) Math.ceil(paint.measureText(text)));
        int height = Math.max(1, (int) Math.ceil(fm.descent - fm.ascent));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawText(text, 0, -fm.ascent, paint);
        return bitmap;
    }
}
