/*
 * Reserves a strip after each item in getItemOffsets and paints it in onDraw, so the divider sits
 * in space the items do not cover. Until setDivider is called, the strip is 1 px in the paint's
 * default colour.
 */
package cn.obdavo.blecutter.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider of one colour and size (px) after each item of a linear list; orientation is
 * LinearLayoutManager.VERTICAL (1, lines below items) or HORIZONTAL (0, lines right of items).
 */
public class LinearDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Thickness in px of both the reserved gap and the painted rectangle.
     */
    private int size = 1;

    public LinearDividerItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        paint.setStyle(Paint.Style.FILL);
    }

    public void setDivider(int color, int size) {
        paint.setColor(color);
        this.size = size;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Any orientation other than VERTICAL is treated as horizontal. Every item, the last
        // included, gets the gap.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Fills exactly the gap reserved below the child: with size 2, a child spanning y
                // 0 to 100 gets a bar from 100 to 102.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
            } else {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            }
        }
    }
}
