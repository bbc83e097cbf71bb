/*
 * A RecyclerView that checks the direction of each gesture while deciding whether to intercept
 * touches. It stores the down point in downX/downY and compares every move against that point. On
 * a mostly horizontal move it asks its ancestors not to intercept and does not intercept itself,
 * which leaves the move to the touched child. On any other move, ancestors may intercept again and
 * RecyclerView's own logic decides.
 */
package cn.obdavo.blecutter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;

public class EventRecyclerView extends RecyclerView {
    public int downX;
    public int downY;

    public EventRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int x = (int) ev.getX();
                int y = (int) ev.getY();
                int deltaX = x - downX;
                int deltaY = y - downY;
                LogUtils.e("deltaX:" + deltaX + "\n deltaY:" + deltaY);
                // A tie counts as vertical. For example, a down at (100,200) followed by a move to
                // (130,210) gives deltaX 30 and deltaY 10, so the move is treated as horizontal.
                if (Math.abs(deltaX) > Math.abs(deltaY)) {
                    // 横向滑动时不让父布局拦截事件
                    requestDisallowInterceptTouchEvent(true);
                    return false;
                } else {
                    requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
