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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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
 * name or the text a view shows), and for each screen saves a PNG of the window under target/screens/
 * and prints the texts shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    private Activity current;
    private int shot;

    @Test
    public void run() throws Exception {
        HostStandIns.start();
        PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(info.requestedPermissions);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        open(launch);
        String taps = System.getProperty("taps", "");
        for (String tap : taps.split(",")) {
            if (tap.trim().isEmpty()) continue;
            View view = find(tap.trim());
            if (view == null) throw new AssertionError("no view '" + tap + "' on " + current.getClass().getSimpleName());
            System.out.println("== tap " + tap.trim());
            clickable(view).performClick();
            settle();
        }
        HostStandIns.stop();
    }

    private void open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        current = controller.get();
        settle();
    }

    /** Runs the main looper while background work lands, follows started activities, then shows the screen. */
    private void settle() throws Exception {
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null && current != null) next = shadowOf(current).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                show();
                open(next);
                return;
            }
        }
        show();
    }

    private View top() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) return dialog.getWindow().getDecorView();
        return current.getWindow().getDecorView();
    }

    private void show() throws Exception {
        View root = top();
        String name = String.format("%02d-%s", ++shot, current.getClass().getSimpleName());
        System.out.println("== screen " + name + (root != current.getWindow().getDecorView() ? " (dialog)" : ""));
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        for (String text : texts) System.out.println("   " + text);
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
        View root = top();
        int id = current.getResources().getIdentifier(name, "id", current.getPackageName());
        if (id != 0 && root.findViewById(id) != null) return root.findViewById(id);
        return findText(root, name);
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
