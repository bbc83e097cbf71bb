/*
 * A SwipeRefreshLayout that does not intercept mostly sideways drags, so horizontal gestures reach
 * its children. Vertical drags still go through the normal pull-to-refresh interception.
 */
package cn.obdavo.blecutter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class EventSwipeRefreshLayout extends SwipeRefreshLayout {

    public EventSwipeRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public int downX, downY;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaX = x - downX;
                int deltaY = y - downY;
                // Deltas are measured from the stored down point. A down at (50,50) followed by a
                // move to (90,60) gives 40 against 10, so false is returned and the base class
                // never sees that move.
                if (Math.abs(deltaX) > Math.abs(deltaY)) {
                    return false;
                }
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

}
