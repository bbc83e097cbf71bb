/*
 * Adds fling reporting to the matrix-placed image view: a GestureDetector sees each touch event
 * first, passes flings to the listener, and only events it does not report as handled reach the
 * base view's touch handling.
 */
package cn.obdavo.blecutter.imageeditlibrary.editimage.view.imagezoom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * ImageViewTouchBase that reports flings to a FlingListener (the editor hides the text keyboard
 * on one).
 */
public class ImageViewTouch extends ImageViewTouchBase {
    public interface FlingListener {
        void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
    }

    public FlingListener flingListener;
    public GestureDetector gestureDetector;

    public ImageViewTouch(Context context) {
        super(context);
        init(context);
    }

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ImageViewTouch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true for each down makes the detector report it as handled, so this
                // view keeps receiving the gesture's later events and the detector can see a fling
                // at its end.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // With no listener set, a fling is still consumed.
                if (flingListener != null) {
                    flingListener.onFling(e1, e2, velocityX, velocityY);
                }
                return true;
            }
        });
    }

    public void setFlingListener(FlingListener listener) {
        flingListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Short-circuit: a down or a fling that the detector handles never reaches
        // super.onTouchEvent.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
