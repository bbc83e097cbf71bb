package cn.obdavo.blecutter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: the host's part of starting the app as Android would. Robolectric
 * creates MApp from the manifest; this launches the launcher activity, grants what the manifest asks
 * for, follows each activity that is started, taps the views named in -Dtaps (comma-separated; an id
 * name, the text a view shows or a binding field name; "back" presses back; "name*4" taps four times at once; "long:name" presses long; "float:id" touches a view of the float window; "touch:name@20x40" touches a view at that point; "name#n" is that view's n-th child; "name=text" types the text into that field instead, or picks that item of a spinner; "+" stands for a space), and for each
 * screen saves a PNG of the window under target/screens/ and prints the texts shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h900dp") // a phone-sized window, so lists show their rows
public class StartRun {
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    private Activity current;
    private int shot;
    private int framesShown, cutsShown;
    private boolean locationShown;
    private String printersShown = "PC/UV print server 0 requests, HPRT 0 jobs, Canon 0 jobs, licence server 0 requests";
    private android.widget.Toast lastToast;

    @Test
    public void run() throws Exception {
        HostStandIns.start();
        System.setSecurityManager(new SecurityManager() { // the app's own System.exit (relaunch, exit): its thread stops there, as with its process
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                boolean app = false;
                for (StackTraceElement frame : new Throwable().getStackTrace()) app |= frame.getClassName().equals("com.blankj.utilcode.util.AppUtils");
                if (!app) return;
                System.out.println("== the app exits");
                if (Looper.getMainLooper().isCurrentThread()) throw new SecurityException("the app exits");
                for (;;) java.util.concurrent.locks.LockSupport.park();
            }
        });
        PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(info.requestedPermissions);
        android.location.Location fix = new android.location.Location("gps"); // the device's GPS has a fix
        fix.setLatitude(22.54);
        fix.setLongitude(114.06);
        fix.setTime(System.currentTimeMillis());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.location.LocationManager.class)).simulateLocation(fix);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        open(launch);
        String taps = System.getProperty("taps", "");
        for (String tap : taps.split(",")) {
            if (tap.trim().isEmpty()) continue;
            tap = tap.replace('+', ' '); // "+" stands for a space: the shell splits -Dtaps at spaces
            String[] typed = tap.trim().split("=", 2);
            if (typed[0].equals("back")) {
                System.out.println("== back");
                Dialog dialog = topDialog();
                if (dialog != null) dialog.onBackPressed(); else current.onBackPressed();
                settle();
                continue;
            }
            if (typed[0].startsWith("float:")) { // "float:id" touches that view of a window added over the activity
                System.out.println("== touch " + tap.trim());
                touchInWindow(typed[0].substring(6));
                settle();
                continue;
            }
            if (typed[0].startsWith("touch:")) { // "touch:name@20x40" touches the view at x 20, y 40 (its own pixels)
                System.out.println("== touch " + tap.trim());
                String name = typed[0].substring(6, typed[0].lastIndexOf('@'));
                String[] xy = typed[0].substring(typed[0].lastIndexOf('@') + 1).split("x");
                View view = find(name);
                if (view == null) throw new AssertionError("no view '" + name + "' on " + current.getClass().getSimpleName());
                touch(view, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
                settle();
                continue;
            }
            boolean longPress = typed[0].startsWith("long:"); // "long:name" presses the view long
            String[] repeat = typed[0].substring(longPress ? 5 : 0).split("\\*", 2); // "name*4": four quick taps, then the screen settles
            View view = find(repeat[0]);
            if (view == null) throw new AssertionError("no view '" + repeat[0] + "' on " + current.getClass().getSimpleName());
            System.out.println("== " + (typed.length == 2 ? "type " : "tap ") + tap.trim());
            if (typed.length == 2 && view instanceof android.widget.AdapterView) { // a spinner: pick the item showing the text
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view;
                int at = -1;
                for (int i = 0; i < list.getCount(); i++) if (String.valueOf(list.getItemAtPosition(i)).equals(typed[1])) at = i;
                if (at < 0) throw new AssertionError("no item '" + typed[1] + "' in " + repeat[0] + " (" + list.getCount() + " items)");
                list.setSelection(at);
                settle();
            } else if (typed.length == 2) {
                view.requestFocus(); // as the user's tap into the field would
                ((TextView) view).setText(typed[1]);
            } else {
                if (longPress) view.performLongClick();
                else for (int i = repeat.length == 2 ? Integer.parseInt(repeat[1]) : 1; i > 0; i--) {
                    View target = clickable(view);
                    if (target instanceof android.widget.AdapterView && target != view) { // a row of a ListView
                        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) target;
                        int position = list.getPositionForView(view);
                        list.performItemClick(view, position, list.getItemIdAtPosition(position));
                    } else {
                        target.performClick();
                    }
                }
                settle();
            }
        }
        System.setSecurityManager(null);
        HostStandIns.stop();
    }

    private void open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // as Android does: the screen below is paused, then stopped once the new one shows; finished ones go
        while (started.size() > 1 && started.get(started.size() - 1).get().isFinishing()) started.remove(started.size() - 1).pause().stop().destroy();
        ActivityController<? extends Activity> below = started.isEmpty() ? null : started.get(started.size() - 1);
        if (below != null) below.pause();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        if (below != null) below.stop();
        started.add(controller);
        current = controller.get();
        settle();
    }

    /** Runs the main looper while background work lands, follows started activities, then shows the screen. */
    private void settle() throws Exception {
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            if (current.isFinishing() && started.size() > 1) {
                // the finished screen goes, its result is handed back, and the one below comes back
                ActivityController<? extends Activity> done = started.remove(started.size() - 1).pause().stop().destroy();
                while (started.size() > 1 && started.get(started.size() - 1).get().isFinishing()) started.remove(started.size() - 1).destroy();
                ActivityController<? extends Activity> back = started.get(started.size() - 1);
                current = back.get();
                if (!current.isFinishing()) {
                    back.restart();
                    try {
                        shadowOf(current).receiveResult(done.getIntent(), shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
                    } catch (RuntimeException notForResult) {
                        // it was started without asking for a result
                    }
                    back.resume();
                }
            }
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null && current != null) next = shadowOf(current).getNextStartedActivity();
            if (next != null && next.getComponent() == null) System.out.println("   asks Android: " + next.getAction() + " " + next.getData()); // no screen of the app's
            if (next != null && next.getComponent() != null) {
                show();
                open(next);
                return;
            }
        }
        show();
    }

    /** The latest dialog that still shows over the current screen (not over a screen below it). */
    private Dialog topDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            if (!dialog.isShowing() || dialog.getWindow() == null) continue;
            android.content.Context owner = dialog.getContext();
            while (!(owner instanceof Activity) && owner instanceof android.content.ContextWrapper) owner = ((android.content.ContextWrapper) owner).getBaseContext();
            if (!(owner instanceof Activity) || owner == current) return dialog;
        }
        return null;
    }

    private View top() {
        Dialog dialog = topDialog();
        return dialog != null ? dialog.getWindow().getDecorView() : current.getWindow().getDecorView();
    }

    private void show() throws Exception {
        View root = top();
        String name = String.format("%02d-%s", ++shot, current.getClass().getSimpleName());
        System.out.println("== screen " + name + (root != current.getWindow().getDecorView() ? " (dialog)" : ""));
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        for (String text : texts) System.out.println("   " + text);
        for (View window : android.view.WindowManagerGlobal.getInstance().getWindowViews()) {
            List<String> windowTexts = new ArrayList<>();
            // windows added by the app itself (the float ball), not activity or dialog windows
            if (window.isShown() && !window.getClass().getSimpleName().equals("DecorView")) collectTexts(window, windowTexts);
            if (!windowTexts.isEmpty()) System.out.println("   over the screen: " + windowTexts);
        }
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            lastToast = toast;
            List<String> toastTexts = new ArrayList<>();
            if (toast.getView() != null) collectTexts(toast.getView(), toastTexts);
            System.out.println("   toast: " + (toastTexts.isEmpty() ? org.robolectric.shadows.ShadowToast.getTextOfLatestToast() : toastTexts));
        }
        String printers = "PC/UV print server " + HostStandIns.printServer.received.size() + " requests, HPRT " + HostStandIns.hprt.printed.size()
                + " jobs, Canon " + HostStandIns.canon.printed.size() + " jobs, licence server " + HostStandIns.licence.requests.size() + " requests";
        if (!printers.equals(printersShown)) System.out.println("   printers got: " + printers);
        printersShown = printers;
        java.util.Map<String, String> at = HostStandIns.server.location(app.util.SettingsStore.getInstance().getString("DEVNO", ""));
        if (at != null && !locationShown) System.out.println("   server got location: " + at.get("latitude") + ", " + at.get("longitude"));
        locationShown |= at != null;
        synchronized (HostStandIns.cutter) {
            List<String> frames = HostStandIns.cutter.frames;
            if (frames.size() > framesShown) System.out.println("   cutter got: " + frames.subList(framesShown, frames.size()));
            framesShown = frames.size();
            if (HostStandIns.cutter.cuts.size() > cutsShown) System.out.println("   cutter cut: " + HostStandIns.cutter.cuts.subList(cutsShown, HostStandIns.cutter.cuts.size()));
            cutsShown = HostStandIns.cutter.cuts.size();
        }
        int width = Math.max(1, root.getWidth()), height = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screens", "target/screens")).getAbsoluteFile();
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   [" + file + ", " + width + "x" + height + "]");
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    private View find(String name) {
        if (name.contains("#")) { // "name#2": the third child of that view (a list's row)
            View list = find(name.substring(0, name.lastIndexOf('#')));
            int index = Integer.parseInt(name.substring(name.lastIndexOf('#') + 1));
            return list instanceof ViewGroup && index < ((ViewGroup) list).getChildCount() ? ((ViewGroup) list).getChildAt(index) : null;
        }
        View root = top();
        int id = current.getResources().getIdentifier(name, "id", current.getPackageName());
        if (id != 0 && root.findViewById(id) != null) return root.findViewById(id);
        View shown = findText(root, name);
        return shown != null ? shown : bindingField(name);
    }

    /** A touch (down, up) on the named view of a window added through the WindowManager, such as the float ball. */
    private void touchInWindow(String name) {
        int id = current.getResources().getIdentifier(name, "id", current.getPackageName());
        for (View window : android.view.WindowManagerGlobal.getInstance().getWindowViews()) {
            View view = window.findViewById(id);
            if (window.getParent() == null || view == null || window == current.getWindow().getDecorView()) continue;
            float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
            for (View v = view; v != window; v = (View) v.getParent()) {
                x += v.getLeft();
                y += v.getTop();
            }
            touch(window, x, y);
            return;
        }
        throw new AssertionError("no window holds '" + name + "'");
    }

    private static void touch(View view, float x, float y) {
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A view held by the binding of the top dialog fragment or of the activity, by its field name (views without id or text). */
    private View bindingField(String name) {
        List<Object> owners = new ArrayList<>();
        if (current instanceof FragmentActivity) owners.addAll(((FragmentActivity) current).getSupportFragmentManager().getFragments());
        java.util.Collections.reverse(owners);
        owners.add(current);
        for (Object owner : owners) {
            try {
                Object view = owner.getClass().getMethod("getBinding").invoke(owner);
                for (String field : name.split("\\.")) view = view.getClass().getField(field).get(view); // "bar.titleView": through an included layout's binding
                if (view instanceof View) return (View) view;
            } catch (ReflectiveOperationException | RuntimeException ignored) {
                // not a binding owner, or no such field
            }
        }
        return null;
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View clickable(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable() || v.hasOnClickListeners()) return v;
        }
        return view;
    }
}
