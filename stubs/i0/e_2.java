// Stand-in for the floating-window library (a fork of com.github.yhaolpz:FloatWindow, obfuscated as
// i0.*; not served by any registry). e_2 = FloatWindow: e(context) = with(context) gives the
// builder, c() = get() gives the window last built.
package i0;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import java.util.Arrays;
import java.util.List;

/**
 * The float view is added to the resumed activity's window through that activity's WindowManager
 * (a sub-window of the app, so no overlay permission is needed), and removed when the activity
 * pauses. Activities in the filter list (filter flag false) or, with the flag true, activities
 * outside it, don't get the view. Dragging moves it and reports the position to the
 * ViewStateListener; a touch that doesn't move reports its y to the tap listener.
 */
public class e_2 {
    private static g_2 window;

    public static Builder e(Context context) {
        return new Builder(context);
    }

    public static g_2 c() {
        return window;
    }

    public static class Builder {
        final Context context;
        View view;
        int x, y;
        boolean filterShow;
        List<Class<?>> filter = Arrays.asList();
        int moveType;
        q_2 viewStateListener;
        l_2 permissionListener;
        f_2 tapListener;
        boolean desktopShow;

        Builder(Context context) {
            this.context = context;
        }

        /** setView */
        public Builder h(View view) {
            this.view = view;
            return this;
        }

        /** setX */
        public Builder j(int x) {
            this.x = x;
            return this;
        }

        /** setY */
        public Builder k(int y) {
            this.y = y;
            return this;
        }

        /** setFilter: show only on (true) or hide on (false) these activities. */
        public Builder c(boolean show, Class<?>... activities) {
            this.filterShow = show;
            this.filter = Arrays.asList(activities);
            return this;
        }

        /** setMoveType; kept only, the view is always draggable here. */
        public Builder e(int moveType) {
            this.moveType = moveType;
            return this;
        }

        /** setViewStateListener */
        public Builder i(q_2 listener) {
            this.viewStateListener = listener;
            return this;
        }

        /** setPermissionListener; no permission is needed, so onSuccess is called on build. */
        public Builder g(l_2 listener) {
            this.permissionListener = listener;
            return this;
        }

        /** The tap listener. */
        public Builder d(f_2 listener) {
            this.tapListener = listener;
            return this;
        }

        /** setDesktopShow; kept only, the view lives in the app's own windows. */
        public Builder b(boolean desktopShow) {
            this.desktopShow = desktopShow;
            return this;
        }

        /** build */
        public void a() {
            window = new FloatWindowImpl(this);
            if (permissionListener != null) permissionListener.a();
        }
    }

    static class FloatWindowImpl extends g_2 {
        final Builder b;
        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Activity current;
        WindowManager attachedTo;
        boolean shown = true;

        FloatWindowImpl(Builder b) {
            this.b = b;
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.START | Gravity.TOP;
            lp.format = PixelFormat.RGBA_8888;
            lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
            lp.x = b.x;
            lp.y = b.y;
            b.view.setOnTouchListener(new DragListener());
            ((Application) b.context.getApplicationContext()).registerActivityLifecycleCallbacks(new Callbacks());
        }

        boolean allowed(Activity activity) {
            return b.filter.contains(activity.getClass()) == b.filterShow;
        }

        void attach() {
            if (attachedTo != null || current == null || !shown || !allowed(current)) return;
            if (b.view.getParent() != null) return;
            attachedTo = current.getWindowManager();
            attachedTo.addView(b.view, lp);
        }

        void detach() {
            if (attachedTo == null) return;
            try {
                attachedTo.removeViewImmediate(b.view);
            } catch (RuntimeException ignored) {
                // the activity's window is already gone
            }
            attachedTo = null;
        }

        void update() {
            if (attachedTo != null) attachedTo.updateViewLayout(b.view, lp);
        }

        @Override
        public void a() {
            shown = false;
            detach();
        }

        @Override
        public void b() {
            shown = true;
            attach();
        }

        @Override
        public void c(int x) {
            lp.x = x;
            update();
        }

        @Override
        public void d(int y) {
            lp.y = y;
            update();
        }

        class DragListener implements View.OnTouchListener {
            float downX, downY;
            int startX, startY;
            boolean dragging;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getRawX();
                        downY = event.getRawY();
                        startX = lp.x;
                        startY = lp.y;
                        dragging = false;
                        return true;
                    case MotionEvent.ACTION_MOVE: {
                        float dx = event.getRawX() - downX;
                        float dy = event.getRawY() - downY;
                        int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                        if (!dragging && Math.abs(dx) < slop && Math.abs(dy) < slop) return true;
                        dragging = true;
                        lp.x = startX + (int) dx;
                        lp.y = startY + (int) dy;
                        update();
                        if (b.viewStateListener != null) b.viewStateListener.f(lp.x, lp.y);
                        return true;
                    }
                    case MotionEvent.ACTION_UP:
                        if (!dragging && b.tapListener != null) b.tapListener.a(event.getY());
                        return true;
                    default:
                        return true;
                }
            }
        }

        class Callbacks implements Application.ActivityLifecycleCallbacks {
            @Override
            public void onActivityResumed(Activity activity) {
                current = activity;
                attach();
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (current == activity) {
                    detach();
                    current = null;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        }
    }
}
