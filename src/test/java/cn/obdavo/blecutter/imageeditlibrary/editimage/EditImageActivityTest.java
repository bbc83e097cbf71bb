/*
 * Drives EditImageActivity under Robolectric with native graphics, so exported bitmaps hold real
 * pixels. Each test opens the editor with print settings and intent extras, then adds a 600x900
 * blue photo by calling onActivityResult the way the gallery would. One test exports through the
 * menu's print button twice, once before and once after adding text, and compares the saved JPEGs
 * pixel by pixel. The other opens the settings popup and compares sticker and photo matrices
 * before and after the move buttons are pressed. Background work runs inline, while the main
 * looper is advanced only by idle.
 */
package cn.obdavo.blecutter.imageeditlibrary.editimage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Looper;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import app.util.SettingsStore;
import cn.obdavo.blecutter.test.R;
import cn.obdavo.blecutter.ui.activity.PcPrintActivity;
import manager.SettingPanelManager;
import sticker.StickerItem;

/**
 * NATIVE graphics mode makes drawing actually change bitmap pixels, so the getPixel comparisons
 * mean something.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditImageActivityTest {

    @Before
    public void setUp() {
        // Background tasks (cut-file load, export render) run in place; their results still go
        // through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        // Restores the default executor, so running tasks in place does not carry into other test
        // classes.
        ShadowPausedAsyncTask.reset();
    }

    /** P1: a photo and a text exported for the PC printer give a JPEG of the PC page (eidt_bg, 1400x2100) with the text on it, handed to PcPrintActivity. */
    @Test
    public void pcExportDrawsPhotoAndTextAndOpensPcPrint() throws Exception {
        EditImageActivity activity = openEditor();
        addPhoto(activity);

        Intent first = export(activity);
        // The export made before any text is the baseline that the second export is compared
        // against.
        Bitmap withoutText = decode(first.getStringExtra("filePath"));

        // Black text on the blue photo changes the blue channel by about 230, well above the 120
        // threshold counted below.
        activity.stickerPanel.setTextColor(Color.BLACK);
        activity.stickerPanel.setText("PRINT");
        Intent second = export(activity);

        assertEquals(PcPrintActivity.class.getName(), second.getComponent().getClassName());
        assertEquals("7", second.getStringExtra("iTempId"));
        String path = second.getStringExtra("filePath");
        assertTrue(path.endsWith(".jpeg") && path.contains("editImage/"));
        Bitmap page = decode(path);
        assertNotNull(page);
        assertEquals(1400, page.getWidth());
        assertEquals(2100, page.getHeight());
        // Both exports have the same size, so the same coordinates compare the same spot on the
        // page.
        assertEquals(page.getWidth(), withoutText.getWidth());

        // The photo (blue) covers the middle of the print area; the text is drawn over it there.
        int middle = withoutText.getPixel(750, 1050);
        // The photo was filled with rgb(20, 40, 230); JPEG shifts the values a little, so the
        // check uses bounds rather than exact numbers.
        assertTrue(Color.blue(middle) > 180 && Color.red(middle) < 80);
        int changed = 0;
        // Samples every second pixel of a 900x700 region, which is 450 x 350 = 157,500 points.
        // More than 200 of them must change strongly for the text to count as drawn.
        for (int y = 700; y < 1400; y += 2) {
            for (int x = 300; x < 1200; x += 2) {
                int a = withoutText.getPixel(x, y);
                int b = page.getPixel(x, y);
                if (Math.abs(Color.blue(a) - Color.blue(b)) > 120) {
                    changed++;
                }
            }
        }
        assertTrue("text pixels: " + changed, changed > 200);
    }

    /** P1: the settings panel's move buttons move the selected sticker, not the photo; with no sticker selected they move the photo. */
    @Test
    public void panelMoveMovesSelectedStickerNotPhoto() throws Exception {
        EditImageActivity activity = openEditor();
        addPhoto(activity);
        // A newly added sticker becomes current and selected, which is the case where the panel's
        // buttons should move it.
        activity.stickerPanel.addSticker(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
        StickerItem sticker = activity.stickerPanel.current;
        assertTrue(sticker.selected);
        float[] stickerBefore = values(sticker.matrix);
        // values copies the matrix, so later moves cannot change these snapshots.
        float[] photoBefore = values(activity.userPanel.overlayMatrix);

        activity.setButton.performClick();
        // The popup belongs to the SettingPanelManager singleton, so its buttons are found through
        // its content view rather than through the activity.
        android.view.View panel = SettingPanelManager.getInstance().popup.getContentView();
        panel.findViewById(R.id.tv_lr_a).performClick();
        panel.findViewById(R.id.tv_ud_d).performClick();
        idle(0);

        float[] stickerAfter = values(sticker.matrix);
        // tv_lr_a and tv_ud_d each shift the sticker by exactly STEP, one along x and one along y.
        assertEquals(stickerBefore[Matrix.MTRANS_X] + SettingPanelManager.STEP, stickerAfter[Matrix.MTRANS_X], 0.001f);
        assertEquals(stickerBefore[Matrix.MTRANS_Y] + SettingPanelManager.STEP, stickerAfter[Matrix.MTRANS_Y], 0.001f);
        // A delta of 0 requires the photo matrix to be unchanged bit for bit.
        assertArrayEquals(photoBefore, values(activity.userPanel.overlayMatrix), 0f);

        // With no sticker selected, the same button must move the photo and leave the sticker
        // where it was.
        activity.stickerPanel.select(null);
        panel.findViewById(R.id.tv_lr_a).performClick();
        idle(0);
        assertArrayEquals(stickerAfter, values(sticker.matrix), 0f);
        assertNotEquals(photoBefore[Matrix.MTRANS_X], values(activity.userPanel.overlayMatrix)[Matrix.MTRANS_X], 0.001f);
    }

    private static EditImageActivity openEditor() {
        // Print type 0 with code "4" is the setting the editor's selected print code is checked
        // against below.
        SettingsStore.getInstance().putInt("Print_Sel_Type", 0);
        SettingsStore.getInstance().putString("PintType1", "4");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditImageActivity.class);
        intent.putExtra("file_path", new File(RuntimeEnvironment.getApplication().getFilesDir(), "none.plt").getPath());
        intent.putExtra("iTempId", "7");
        intent.putExtra("title", "Front film");
        intent.putExtra("type", "1");
        // setup() takes the activity through create, start and resume before the looper is
        // advanced.
        EditImageActivity activity = Robolectric.buildActivity(EditImageActivity.class, intent).setup().get();
        // layout, the paper size posts, the 200 ms clean-up of editImage/ and the 100 ms reload
        idle(600);
        assertEquals("4", activity.printCodes.get(activity.selectedIndex));
        return activity;
    }

    /** The gallery's answer for a 600x900 blue photo, as PictureSelector returns it (request 188). */
    private static void addPhoto(EditImageActivity activity) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.jpg");
        Bitmap photo = Bitmap.createBitmap(600, 900, Bitmap.Config.ARGB_8888);
        // A single solid colour makes the photo easy to tell apart from the white page and from
        // black text.
        photo.eraseColor(Color.rgb(20, 40, 230));
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setMimeType("image/jpeg");
        media.setWidth(600);
        media.setHeight(900);
        // The media size is set explicitly; the test does not read it back.
        media.setSize(64 * 1024);
        Intent data = PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media)));
        activity.onActivityResult(188, Activity.RESULT_OK, data);
        // The overlay bitmap is set only once the gallery result has been handled.
        assertNotNull(activity.userPanel.overlayBitmap);
    }

    /** Presses the menu's print button and returns the print screen it opens. */
    private static Intent export(EditImageActivity activity) {
        activity.mainMenuFragment.getBinding().exportButton.performClick();
        idle(0);
        // getNextStartedActivity removes the intent it returns, so each export call sees only the
        // activity it opened.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    /**
     * idleFor moves the clock forward and runs tasks that fall due in that time; the following
     * idle runs anything those tasks posted.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Reads a saved JPEG (through a stream: BitmapFactory.decodeFile needs java.io opened to Robolectric on Java 17). */
    private static Bitmap decode(String path) throws Exception {
        try (FileInputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /**
     * Returns the nine matrix values, indexed by constants such as Matrix.MTRANS_X.
     */
    private static float[] values(Matrix matrix) {
        float[] v = new float[9];
        matrix.getValues(v);
        return v;
    }
}
