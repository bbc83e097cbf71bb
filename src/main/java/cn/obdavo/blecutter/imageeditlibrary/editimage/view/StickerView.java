package cn.obdavo.blecutter.imageeditlibrary.editimage.view;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import cn.obdavo.blecutter.imageeditlibrary.editimage.EditImageActivity;
import cn.obdavo.blecutter.test.R;
import sticker.StickerItem;
import sticker.TextItem;

/**
 * The editor's sticker layer: image and text stickers over the photo, kept in insertion order in
 * the bank (later ones are drawn on top). A touch on a sticker selects it and drags it, the
 * selected sticker's corner handles delete it or turn and scale it, and a touch elsewhere drops
 * the selection and goes on to the views below. Each change of selection is reported to
 * EditImageActivity.onStickerChanged. Text set through setText goes to the selected text sticker,
 * or to a new one when none is selected.
 */
public class StickerView extends View {
    public final LinkedHashMap<Integer, StickerItem> bank = new LinkedHashMap<>();
    public StickerItem current;
    public int nextId;
    public int textColor = Color.WHITE;
    public Typeface typeface = Typeface.DEFAULT;

    public Paint framePaint;
    public Bitmap deleteIcon;
    public Bitmap rotateIcon;
    /** 0 idle, 1 dragging the selected sticker, 2 dragging its rotate handle. */
    public int touchMode;
    public float lastX;
    public float lastY;

    public StickerView(Context context) {
        super(context);
        init();
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3f);
        framePaint.setColor(Color.WHITE);
        deleteIcon = BitmapFactory.decodeResource(getResources(), R.drawable.sticker_delete);
        rotateIcon = BitmapFactory.decodeResource(getResources(), R.drawable.sticker_rotate);
    }

    public LinkedHashMap<Integer, StickerItem> getBank() {
        return bank;
    }

    /** Adds an image sticker in the middle of the view and selects it. A null bitmap adds nothing. */
    public void addSticker(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        StickerItem item = new StickerItem(bitmap);
        item.init(getWidth(), getHeight());
        add(item);
    }

    /**
     * Sets the text of the selected text sticker, or adds a new text sticker with the current
     * colour and typeface. Empty text removes the selected text sticker.
     */
    public void setText(String text) {
        TextItem item = current instanceof TextItem ? (TextItem) current : null;
        if (TextUtils.isEmpty(text)) {
            if (item != null) {
                remove(item);
            }
        } else if (item == null) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(textColor);
            paint.setTypeface(typeface);
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, getResources().getDisplayMetrics()));
            item = new TextItem(text, paint);
            item.init(getWidth(), getHeight());
            add(item);
        } else {
            item.text = text;
            item.update();
        }
        invalidate();
    }

    /** The colour of new text stickers, also applied to the selected text sticker. */
    public void setTextColor(int color) {
        textColor = color;
        if (current instanceof TextItem) {
            ((TextItem) current).paint.setColor(color);
            ((TextItem) current).update();
            invalidate();
        }
    }

    /** The typeface of new text stickers, also applied to the selected text sticker. */
    public void setTypeface(Typeface tf) {
        typeface = tf;
        if (current instanceof TextItem) {
            ((TextItem) current).paint.setTypeface(tf);
            ((TextItem) current).update();
            invalidate();
        }
    }

    public void add(StickerItem item) {
        bank.put(nextId++, item);
        select(item);
        invalidate();
    }

    public void remove(StickerItem item) {
        bank.values().remove(item);
        if (current == item) {
            current = null;
        }
        invalidate();
    }

    public void select(StickerItem item) {
        if (current != null) {
            current.selected = false;
        }
        current = item;
        if (item != null) {
            item.selected = true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (StickerItem item : bank.values()) {
            item.draw(canvas, framePaint, deleteIcon, rotateIcon);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                lastX = x;
                lastY = y;
                if (current != null && current.hitDelete(x, y)) {
                    remove(current);
                    notifyChanged(null);
                    return true;
                }
                if (current != null && current.hitRotate(x, y)) {
                    touchMode = 2;
                    return true;
                }
                List<StickerItem> items = new ArrayList<>(bank.values());
                for (int i = items.size() - 1; i >= 0; i--) {
                    if (items.get(i).contains(x, y)) {
                        select(items.get(i));
                        touchMode = 1;
                        invalidate();
                        notifyChanged(current);
                        return true;
                    }
                }
                if (current != null) {
                    select(null);
                    invalidate();
                    notifyChanged(null);
                }
                return false;
            }
            case MotionEvent.ACTION_MOVE:
                if (touchMode == 1 && current != null) {
                    current.translate(x - lastX, y - lastY);
                } else if (touchMode == 2 && current != null) {
                    current.dragRotate(lastX, lastY, x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return touchMode != 0;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchMode = 0;
                return true;
        }
        return touchMode != 0;
    }

    private void notifyChanged(StickerItem item) {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof EditImageActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof EditImageActivity) {
            ((EditImageActivity) context).onStickerChanged(item);
        }
    }
}
