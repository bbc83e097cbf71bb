/*
 * Lets each row of a RecyclerView be dragged left to uncover its last child, with only one row
 * kept open at a time. onInterceptTouchEvent records the down point and the row under it, and
 * shuts a different open row. It takes over the gesture once a horizontal move passes the touch
 * slop and outweighs the vertical one. onTouchEvent then scrolls that row and, on lift or cancel,
 * snaps it open or shut. The two handlers share touchedRow, openRow, downX/downY and sliding
 * across one gesture.
 */
package cn.obdavo.blecutter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list whose rows slide left under the finger to uncover their last child (the row's menu, e.g.
 * a delete text). A row is left open past half the menu's width, else closed; closeMenu closes
 * the open row.
 */
public class SlideRecyclerView extends RecyclerView {
    private final int touchSlop;
    private View touchedRow;
    private View openRow;
    private float downX;
    private float downY;
    private boolean sliding;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Width of the row's last child, or 0 when the row is not a ViewGroup or has fewer than two
     * children, so a row holding only its content cannot slide.
     */
    private static int menuWidth(View row) {
        if (row instanceof ViewGroup && ((ViewGroup) row).getChildCount() > 1) {
            ViewGroup group = (ViewGroup) row;
            return group.getChildAt(group.getChildCount() - 1).getWidth();
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
            sliding = false;
            touchedRow = findChildViewUnder(e.getX(), e.getY());
            // Touching any other row, or empty space where touchedRow is null, shuts the open row
            // first.
            if (openRow != null && openRow != touchedRow) {
                closeMenu();
            }
        } else if (e.getAction() == MotionEvent.ACTION_MOVE && touchedRow != null) {
            float dx = e.getX() - downX;
            // Example: with a slop of 8 px, a move of dx = -20, dy = 5 starts sliding, while dx =
            // -20, dy = 30 is left to the list's own vertical scrolling.
            if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(e.getY() - downY)) {
                sliding = true;
                return true;
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!sliding || touchedRow == null) {
            return super.onTouchEvent(e);
        }
        int max = menuWidth(touchedRow);
        // An open row starts from its full offset, so a drag continues from where it rests, and
        // the result is clamped to 0..max. Example: with max 200, an open row dragged 50 px to the
        // right gives 200 + (-50) = 150.
        int start = touchedRow == openRow ? max : 0;
        int x = Math.max(0, Math.min(max, start + (int) (downX - e.getX())));
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                touchedRow.scrollTo(x, 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snap rule: with max 200, an offset of 101 settles open at 200, while 100 closes
                // to 0. A row with no menu (max 0) always closes.
                boolean open = max > 0 && x > max / 2;
                touchedRow.scrollTo(open ? max : 0, 0);
                openRow = open ? touchedRow : null;
                sliding = false;
                break;
        }
        return true;
    }

    public void closeMenu() {
        if (openRow != null) {
            openRow.scrollTo(0, 0);
            openRow = null;
        }
    }
}
