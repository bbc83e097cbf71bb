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
 * name, the text a view shows or a binding field name; "back" presses back; "name*4" taps four times at once; "name=text" types the text into that field instead; "+" stands for a space), and for each
 * screen saves a PNG of the window under target/screens/ and prints the texts shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h900dp") // a phone-sized window, so lists show their rows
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
            tap = tap.replace('+', ' '); // "+" stands for a space: the shell splits -Dtaps at spaces
            String[] typed = tap.trim().split("=", 2);
            if (typed[0].equals("back")) {
                System.out.println("== back");
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) dialog.onBackPressed(); else current.onBackPressed();
                settle();
                continue;
            }
            String[] repeat = typed[0].split("\\*", 2); // "name*4": four quick taps, then the screen settles
            View view = find(repeat[0]);
            if (view == null) throw new AssertionError("no view '" + repeat[0] + "' on " + current.getClass().getSimpleName());
            System.out.println("== " + (typed.length == 2 ? "type " : "tap ") + tap.trim());
            if (typed.length == 2) {
                ((TextView) view).setText(typed[1]);
            } else {
                for (int i = repeat.length == 2 ? Integer.parseInt(repeat[1]) : 1; i > 0; i--) clickable(view).performClick();
                settle();
            }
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
            while (current.isFinishing() && started.size() > 1) {
                started.remove(started.size() - 1);
                current = started.get(started.size() - 1).get();
            }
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
        View shown = findText(root, name);
        return shown != null ? shown : bindingField(name);
    }

    /** A view held by the binding of the top dialog fragment or of the activity, by its field name (views without id or text). */
    private View bindingField(String name) {
        List<Object> owners = new ArrayList<>();
        if (current instanceof FragmentActivity) owners.addAll(((FragmentActivity) current).getSupportFragmentManager().getFragments());
        java.util.Collections.reverse(owners);
        owners.add(current);
        for (Object owner : owners) {
            try {
                Object binding = owner.getClass().getMethod("getBinding").invoke(owner);
                Object view = binding.getClass().getField(name).get(binding);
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
