/*
 * Hosts the photo editor that lays a picked image and stickers over a print-size template, then
 * exports the composed picture to one of several print screens. onCreate reads the launch extras
 * and the stored print type, loadPrintTypes fills the parallel code and label lists, and initViews
 * wires the printer spinner, the size and mode check boxes and the bottom pager. The chosen
 * printer code and size box drive applySizeLayout, which resizes the edit area to the template's
 * aspect ratio and swaps in the matching background and preview bitmaps. Move, rotate and colour
 * changes arrive as EventBus messages that act on selected stickers or on the user panel. Export
 * renders the current bitmap with its overlays through ExportTask, whose onRendered pads and saves
 * the files and hands them to the screen matching the selected code.
 */
package cn.obdavo.blecutter.imageeditlibrary.editimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import adapter.SpinAdapter;

import org.greenrobot.eventbus.Subscribe;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.data.bean.event.MessageEvent;
import cn.obdavo.blecutter.databinding.LayoutActivityImageEditBinding;
import cn.obdavo.blecutter.imageeditlibrary.editimage.fragment.AddTextFragment;
import cn.obdavo.blecutter.imageeditlibrary.editimage.fragment.MainMenuFragment;
import cn.obdavo.blecutter.imageeditlibrary.editimage.fragment.StickerFragment;
import cn.obdavo.blecutter.imageeditlibrary.editimage.view.CustomViewPager;
import cn.obdavo.blecutter.imageeditlibrary.editimage.view.StickerView;
import cn.obdavo.blecutter.imageeditlibrary.editimage.view.UserSelView;
import cn.obdavo.blecutter.imageeditlibrary.editimage.view.imagezoom.ImageViewTouch;
import cn.obdavo.blecutter.imageeditlibrary.editimage.view.imagezoom.ImageViewTouchBase;
import cn.obdavo.blecutter.test.R;
import cn.obdavo.blecutter.ui.activity.CanonPrintActivity;
import cn.obdavo.blecutter.ui.activity.EpsonPrintActivity;
import cn.obdavo.blecutter.ui.activity.HPRTPrintActivity;
import cn.obdavo.blecutter.ui.activity.JPrintActivity;
import cn.obdavo.blecutter.ui.activity.PcPrintActivity;
import cn.obdavo.blecutter.ui.activity.UvPrintActivity;
import cn.obdavo.blecutter.ui.dialog.CustomDialog;
import cn.obdavo.blecutter.ui.dialog.QRCodeDialog;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.MediaUtils;

import config.AppPaths;

import imaging.ImageUtils2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import manager.SettingPanelManager;

import util.GlideEngine;

import org.greenrobot.eventbus.ThreadMode;

import sticker.StickerItem;
import sticker.TextItem;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.task.CutFileLoadTask;
import task.RenderTask;

import app.util.LoadingDialogManager;
import util.PictureStyles;
import app.util.SettingsStore;
import app.util.ThemeUtils;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

public class EditImageActivity extends BaseDataBindingActivity<LayoutActivityImageEditBinding> {
    /**
     * Tint applied to the preview background by applyTintToImage. It is set from an
     * "image_set_color" event, and applySizeLayout skips re-tinting while it is 0, the field
     * default.
     */
    @ColorInt
    public int tintColor;
    /**
     * Size of the edit area, measured on the first applySizeLayout run. -1 marks it as not yet
     * measured. Once set it is kept, so later size changes fit against this first size rather than
     * against the box that setLayoutParams has already shrunk.
     */
    public int viewWidth = -1;
    public int viewHeight = -1;
    /**
     * Filled in onCreate from the extra keys that start writes.
     */
    public String filePath;
    public String tempId;
    public String printType;
    /**
     * Bottom pager page that the back key checks: 1 closes the sticker page, 5 closes the text
     * editor, and any other value asks before leaving. Within this class it is only reset, to 0,
     * in onStickerChanged.
     */
    public int currentPage = 0;
    /**
     * Static handle to the live editor. It is assigned in onCreate and set back to null in
     * onDestroy.
     */
    public static Activity instance;
    /**
     * Packs the four strings under the extra keys that onCreate reads back. A null argument simply
     * arrives there as a null extra.
     */
    public static void start(Context context, String filePath, String tempId, String title, String printType) {

        Intent intent = new Intent(context, EditImageActivity.class);
        intent.putExtra("file_path", filePath);
        intent.putExtra("iTempId", tempId);
        intent.putExtra("title", title);
        intent.putExtra("type", printType);

        context.startActivity(intent);
    }

    /**
     * Created in startLoadTask. updatePreview later asks this same instance for the rendered
     * template previews, so it must exist before updatePreview runs.
     */
    public CutFileLoadTask loadTask;//加载图片任务
    /**
     * Only the newest export is kept: startExportTask cancels the previous task before it creates
     * a new one, and onDestroy cancels it as well.
     */
    public ExportTask exportTask;
    /**
     * Bumped by markChanged, which also clears dirty. setDisplayBitmap calls markChanged only when
     * asked to, and every call in this class passes false.
     */
    public int changeCount = 0;
    public boolean dirty = false;
    /**
     * Template bitmap shown in the zoom view and passed to ExportTask as its input. It is replaced
     * through setDisplayBitmap each time the size layout changes.
     */
    public Bitmap currentBitmap;//显示的图片

    /**
     * Preview bitmaps filled by updatePreview from the load task. bitmapSingle, bitmapChecked and
     * bitmapUv serve printer types other than 2, and bitmap175 and bitmap185 serve type 2.
     * applySizeLayout shows whichever one matches the chosen size, and all of them are recycled in
     * onDestroy.
     */
    public Bitmap bitmapSingle;
    public Bitmap bitmapChecked;
    public Bitmap bitmapUv;
    public Bitmap bitmap175;
    public Bitmap bitmap185;




    /**
     * Held in fields so that the pager adapter returns the same instances for pages 0, 1 and 5,
     * and so that the back, sticker and text callbacks can reach the page on screen.
     */
    public MainMenuFragment mainMenuFragment;
    public StickerFragment stickerFragment;
    public AddTextFragment addTextFragment;
    public EditPagerAdapter pagerAdapter;



    /**
     * userPanel holds the user's picked image and its overlay matrix, and stickerPanel holds the
     * sticker bank. ExportTask.drawOverlay draws both into the export.
     */
    public UserSelView userPanel;
    public StickerView stickerPanel;

    public ImageViewTouch touchImageView;
    public ImageView  bgImageView;
    public ImageView  contentBkView;

    public CustomViewPager bottomGallery;


    /**
     * zoomCheckBox and rotateCheckBox choose userPanel.mode and exclude each other. check180Box
     * and check190Box choose the template size and also exclude each other.
     */
    public CheckBox zoomCheckBox;
    public CheckBox rotateCheckBox;
    public CheckBox check180Box;
    public CheckBox check190Box;
    public View imageLayout;

    public View sizeCheckLayout;


    public ImageButton setButton;
    public ImageButton rotateButton;


    public WeakReference<QRCodeDialog> qrDialog = null;
    /**
     * Parallel lists built by loadPrintTypes: printCodes.get(i) is the code behind spinner row
     * printLabels.get(i), and selectedIndex points into both. They must be filled before initViews
     * runs and must not be empty whenever the selected code is read.
     */
    public ArrayList<String> printCodes = new ArrayList<>();
    public ArrayList<String> printLabels = new ArrayList<>();
    public int selectedIndex;
    /**
     * Read from the "Print_Sel_Type" setting, default 2. The value 2 switches loadPrintTypes, the
     * size boxes and export to the two-code set with the 175 and 185 templates; any other value
     * uses codes 1 to 4.
     */
    public int printSelType;//2 U打印


    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_image_edit;
    }

    public void onPreviewChanged(boolean showOrigin) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The extras and the print setting are read before super.onCreate, so these fields already
        // hold values while it runs. loadPrintTypes has to come before initViews, because
        // initViews looks up the stored code in printCodes and builds the spinner from
        // printLabels.
        filePath = getIntent().getStringExtra("file_path");
        tempId = getIntent().getStringExtra("iTempId");
        printType = getIntent().getStringExtra("type");
        instance = this;
        printSelType = SettingsStore.getInstance().getInt("Print_Sel_Type", 2);
        super.onCreate(savedInstanceState);
        instance = this;
        loadPrintTypes();
        initViews();

        getBinding().tvTitle.setText(getIntent().getStringExtra("title"));
    }

    /**
     * Checking zoom unchecks rotate. The rotate listener then sees zoom checked and also sets mode
     * 1, so the pair ends at mode 1. On uncheck, the mode falls back to 2 if rotate is still
     * checked, or to 0 if neither box is.
     */
    private void onCheckZoomChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            rotateCheckBox.setChecked(false);
            this.userPanel.mode = 1;
        } else if (this.rotateCheckBox.isChecked()) {
            this.userPanel.mode = 2;
        } else {
            this.userPanel.mode = 0;
        }
    }

    /**
     * Mirror of onCheckZoomChanged: checking rotate clears zoom and sets mode 2. Unchecking leaves
     * mode 1 if zoom is checked and 0 otherwise.
     */
    private void onCheckRotateChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            zoomCheckBox.setChecked(false);
            userPanel.mode = 2;
        } else if (zoomCheckBox.isChecked()) {
            userPanel.mode = 1;
        } else {
            userPanel.mode = 0;
        }
    }

    /**
     * Sets the 180 box to the opposite state. Its listener then sets this box to the value it
     * already has, which fires no further callback, so the pair settles. Both listeners post a
     * layout, so checking 190 under a printer type other than 2 posts applySizeLayout(190) twice.
     */
    private void onCheck190Changed(CompoundButton compoundButton, boolean b) {
        check180Box.setChecked(!b);
        applySizeLayout(b ? 190 : 180);
    }

    /**
     * Under printer type 2 the box state is ignored and the layout follows the selected code: code
     * "2" gets the 175 layout and any other code gets the 185 one. Under other types, checked maps
     * to 180 and unchecked maps to 190.
     */
    private void onCheck180Changed(CompoundButton compoundButton, boolean b) {
        check190Box.setChecked(!b);
        if (printSelType == 2) {
            String str = this.printCodes.get(selectedIndex);
            if(str.equals("2") ==true){
                applySizeLayout(175);
            }else{
                applySizeLayout(185);
            }

        } else {
            applySizeLayout(b ? 180 : 190);
        }
    }


    /**
     * Starts an export of the current bitmap. The target print screen is chosen later, in
     * ExportTask.onRendered, from the spinner selection.
     */
    public void onExportRequested(int printType) {
        startExportTask();
    }


    /**
     * Builds the two files for type-2 codes other than "2". First, the rendered image is drawn
     * unscaled at the top-left of a white canvas the size of the 100x185 background and saved as
     * the original. Then that canvas goes through ImageUtils2.scaleBitmap and is stretched into a
     * fixed rectangle on a 1232x2202 white page, which is saved as the print file. The drawing
     * runs on the io scheduler and the result is handled on the main thread.
     */
    public final void exportHprt(Bitmap resultBitmap) {

        // Both names carry the current time in the same format. The original gets the "_2" suffix,
        // so the two files stay apart even when the clock strings match.
        String path1 = AppPaths.rootPath + "editImage/" + TimeUtils.getNowString(MApp.dateFormat) + "_2.jpeg";
        // createEditImagePath also creates the editImage directory. It runs here on the main
        // thread, before the background saves, so path1 in the same directory can be written too.
        final String path2 = createEditImagePath();
        LogUtils.v("---------------------1" + path2);

        // The background is decoded only for its pixel size, which sets the canvas size.
        // decodeBitmapFromResource turns off density scaling, so this size is the resource file's
        // own and does not vary with the screen.
        final Bitmap bitmapBk = decodeBitmapFromResource(getResources(), R.drawable.edit_bg_100x185);


        final Bitmap resultB = Bitmap.createBitmap(bitmapBk.getWidth(), bitmapBk.getHeight(), Bitmap.Config.ARGB_8888);
        resultB.eraseColor(Color.WHITE);

        // Drops any earlier render chain that is still in flight, so only the latest export
        // delivers a result and opens a print screen.
        disposeRender();

        renderDisposable = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> metEmitter) {
                Canvas cv = new Canvas(resultB);
                RectF dst = new RectF(0, 0, resultBitmap.getWidth(), resultBitmap.getHeight());
                final Rect desRect = new Rect(0, 0, resultBitmap.getWidth(), resultBitmap.getHeight());
                // The source and destination rectangles are the same size, so the rendered image
                // is copied 1:1 at the origin. Any part larger than the background canvas falls
                // outside it.
                cv.drawBitmap(resultBitmap, desRect, dst, null);
                cv.save();
                ImageUtils2.saveBitmap(resultB, path1);

                int w2 = 180;
                Bitmap scaled = ImageUtils2.scaleBitmap(w2, 1.0f, resultB);

                final Rect desRect2 = new Rect(0, 0, scaled.getWidth(), scaled.getHeight());
                // Maps to margins on the 1232x2202 page of about 29.5 px on the left and right,
                // 20.1 px at the top and 39.0 px at the bottom (2202 - 2163.02).
                final RectF dst2 = new RectF(29.5275f, 20.078701f, 1202.4725f, 2163.0237f);
                Bitmap resultC = Bitmap.createBitmap(1232, 2202, Bitmap.Config.ARGB_8888);
                resultC.eraseColor(Color.WHITE);
                Canvas cv2 = new Canvas(resultC);
                cv2.save();
                cv2.drawBitmap(scaled, desRect2, dst2, null);
                cv2.restore();

                // The boolean from savePrint is the one value emitted. The main-thread consumer
                // always dismisses the loading dialog, but it opens the print screen only when the
                // save returned true.
                metEmitter.onNext(ImageUtils2.savePrint(resultC, path2));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean aBoolean) {
                        LoadingDialogManager.getInstance().dismiss();
                        if (aBoolean) {
                            Intent intent = new Intent(EditImageActivity.this, HPRTPrintActivity.class);
                            intent.putExtra("filePath", path2);
                            intent.putExtra("origFilePath", path1);
                            startActivity(intent);
                        }
                    }
                });
    }


    /**
     * Same two-file flow, used for type-2 code "2". The rendered image is copied 1:1 onto a white
     * canvas the size of the 100x175 background and saved as the original. That canvas, without
     * any prior scaling, is then stretched into a fixed rectangle on a 1200x2100 white page and
     * saved as the print file.
     */
    public final void exportJPrint(Bitmap resultBitmap) {

        final String origImageFilePath = AppPaths.rootPath + "editImage/" + TimeUtils.getNowString(MApp.dateFormat) + "_2.jpeg";

        final String pFilePath = createEditImagePath();
        LogUtils.v("---------------------1" + pFilePath);

        final Bitmap bgBitmap = decodeBitmapFromResource(getResources(), R.drawable.edit_bg_100x175);

        final Bitmap newBitmap = Bitmap.createBitmap(bgBitmap.getWidth(), bgBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        newBitmap.eraseColor(Color.WHITE);

        disposeRender();

        renderDisposable = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> metEmitter) {
                Canvas cv = new Canvas(newBitmap);
                RectF dst = new RectF(0, 0, resultBitmap.getWidth(), resultBitmap.getHeight());
                final Rect desRect = new Rect(0, 0, resultBitmap.getWidth(), resultBitmap.getHeight());
                cv.drawBitmap(resultBitmap, desRect, dst, null);
                cv.save();
                ImageUtils2.saveBitmap(newBitmap, origImageFilePath);

                final Rect desRect2 = new Rect(0, 0, newBitmap.getWidth(), newBitmap.getHeight());
                // Gives margins on the 1200x2100 page of about 3.5 px on the left, 9.4 px on the
                // right (1200 - 1190.55) and 17.7 px at the top and bottom.
                final RectF dst2 = new RectF(3.5433002f, 17.7165f, 1190.5511f, 2082.2834f);
                Bitmap resultC = Bitmap.createBitmap(1200, 2100, Bitmap.Config.ARGB_8888);
                resultC.eraseColor(Color.WHITE);
                Canvas cv2 = new Canvas(resultC);
                cv2.save();
                cv2.drawBitmap(newBitmap, desRect2, dst2, null);
                cv2.restore();

                metEmitter.onNext(ImageUtils2.savePrint(resultC, pFilePath));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean aBoolean) {
                        LoadingDialogManager.getInstance().dismiss();
                        if (aBoolean) {
                            Intent intent = new Intent(EditImageActivity.this, JPrintActivity.class);
                            intent.putExtra("filePath", pFilePath);
                            intent.putExtra("origFilePath", origImageFilePath);
                            startActivity(intent);
                        }
                    }
                });
    }





    /**
     * A running export is cancelled before a new one starts. The new task gets currentBitmap as
     * its input, and that field stays null until setDisplayBitmap has been given a bitmap.
     */
    public final void startExportTask() {

        if (null != exportTask) {
            exportTask.cancel(true);
        }

        exportTask = new ExportTask(this);
        exportTask.execute(getCurrentBitmap());
    }



    /**
     * Clears the user panel only when it holds an overlay bitmap. clearUserPanel, by contrast,
     * calls reset with no such check.
     */
    public final void resetUserPanel() {
        if (userPanel != null && userPanel.overlayBitmap != null) {
            userPanel.clear();
        }
    }



    /**
     * Expects printCodes and printLabels to be filled already. The stored "PintType1" code chooses
     * the spinner row, and a code missing from the list (indexOf returns -1) falls back to row 0.
     */
    public void initViews()
    {

        String st = SettingsStore.getInstance().getString("PintType1", "");

        int selIndex = printCodes.indexOf(st);

        selectedIndex = selIndex < 0 ? 0 : selIndex;


        SpinAdapter adapter1 = new SpinAdapter(this, printLabels);
        getBinding().spinnerPrinter.setAdapter(adapter1);
        getBinding().spinnerPrinter.setSelection(selectedIndex);
        // Each selection stores the row's code under "PintType1", so the next editor opens on the
        // same printer. It then reruns updateSizeView to switch the boxes and the template.
        getBinding().spinnerPrinter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                EditImageActivity.this.selectedIndex = i;
                String selectstr = EditImageActivity.this.printCodes.get(i);
                SettingsStore.getInstance().putString("PintType1", selectstr);

                updateSizeView();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        contentBkView = (ImageView) findViewById(R.id.ivContentBk);
        imageLayout = findViewById(R.id.iamge_layout_bk);
        touchImageView = findViewById(R.id.main_image);
        bgImageView = findViewById(R.id.image_bg);

        sizeCheckLayout = findViewById(R.id.tv_checkSize);

        check180Box = (CheckBox) findViewById(R.id.check_180);
        ThemeUtils.applyCheckBoxTheme(this, check180Box);
        check190Box = (CheckBox) findViewById(R.id.check_190);
        ThemeUtils.applyCheckBoxTheme(this, check190Box);


        setButton = (ImageButton) findViewById(R.id.tv_set);
        setButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingPanelManager.getInstance().show(EditImageActivity.this);
            }
        });

        // This button only clears the user panel through resetUserPanel.
        rotateButton = (ImageButton) findViewById(R.id.tv_rotate);
        rotateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetUserPanel();
            }
        });
        getBinding().btnBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        userPanel = findViewById(R.id.user_panel);
        stickerPanel = findViewById(R.id.sticker_panel);
        bottomGallery = findViewById(R.id.bottom_gallery);
        zoomCheckBox = (CheckBox) findViewById(R.id.check_zoom);
        rotateCheckBox = (CheckBox) findViewById(R.id.check_rotat);
        ThemeUtils.applyCheckBoxTheme(this, zoomCheckBox);

        ThemeUtils.applyCheckBoxTheme(this, rotateCheckBox);

        // The listeners are attached before the initial setChecked calls below, so those calls
        // apply the size layout and the mode whenever they change a box.
        zoomCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckZoomChanged(buttonView, isChecked));
        rotateCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckRotateChanged(buttonView, isChecked));

        check180Box.setOnCheckedChangeListener((buttonView, isChecked) -> onCheck180Changed(buttonView, isChecked));
        check190Box.setOnCheckedChangeListener((buttonView, isChecked) -> onCheck190Changed(buttonView, isChecked));


        // Starting state is the 180 size with zoom mode. If check180Box changes to checked,
        // onCheck180Changed unchecks 190 and posts a size layout; checking zoomCheckBox sets
        // userPanel.mode to 1.
        check180Box.setChecked(true);
        zoomCheckBox.setChecked(true);



        //底部fragment
        mainMenuFragment = new MainMenuFragment();
        stickerFragment = new StickerFragment();
        addTextFragment = new AddTextFragment();
        // The adapter reads the three fragment fields, so the fragments are created before the
        // adapter is set on the pager.
        pagerAdapter = new EditPagerAdapter(getSupportFragmentManager());
        bottomGallery.setAdapter(pagerAdapter);

    }


    @Override
    public void initData() {
        // Loading uses touchImageView and the size boxes, so it relies on initViews having run.
        startLoadTask();
    }

    /**
     * Back first closes the sticker page (page 1) or the text editor (page 5). On any other page
     * it asks before leaving without saving. A dialog still held by the weak reference is
     * dismissed and reused with a fresh listener; otherwise a new dialog is created and
     * remembered.
     */
    @Override
    public void onBackPressed() {
        if (currentPage == 1) {
            stickerFragment.close();
        } else if (currentPage == 5) {
            addTextFragment.closeTextEditor();
        } else {
            CustomDialog customDialog = customDialogRef != null ? customDialogRef.get() : null;
            if (customDialog != null) {
                customDialog.dismiss();
            } else {
                customDialog = new CustomDialog();
                customDialogRef = new WeakReference<>(customDialog);
            }
            // Confirming finishes the editor, and cancelling leaves it open.
            customDialog.setListener(new CustomDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    EditImageActivity.this.finish();
                }

                @Override
                public void onCancel() {

                }
            });

            customDialog.setContent(getString(R.string.dlg_without_save));
            customDialog.show(getSupportFragmentManager(), "customdialog");
        }
    }

    /**
     * Runs on the main thread, so it can touch views directly. The move and rotate events carry a
     * number as text, and a value that does not parse throws NumberFormatException.
     * "image_set_color" needs an Integer payload for the cast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvenBus(MessageEvent messageEvent) {
        String event = messageEvent.getEvent();
        switch (event) {
            case "image_set_color": {
                tintColor = (int) messageEvent.getData();
                applyTintToImage();
                break;
            }

            case "image_set_h_move": {

                float f3 = Float.parseFloat(messageEvent.getData().toString());

                boolean deal = false;
                // Every selected sticker takes the move, not just the first one. The user panel
                // moves only when no sticker is selected. The bank values are copied to an array
                // before the loop runs over them.
                if (stickerPanel != null) {

                    StickerItem[] items = stickerPanel.getBank().values().toArray(new StickerItem[0]);
                    for (int i = 0; i < items.length; i++) {
                        if (items[i].selected) {
                            // This event passes its value as the second translate argument, with 0
                            // as the first. "image_set_v_move" does the reverse.
                            items[i].translate(0.0f, f3);
                            stickerPanel.invalidate();
                            deal = true;
                        }
                    }
                }

                if (userPanel != null && !deal) {
                    userPanel.translate(0.0f, f3);
                }

                break;
            }
            case "image_set_rotate": {
                float f4 = Float.parseFloat(messageEvent.getData().toString());

                // Same routing as the move events: selected stickers rotate by the value, and the
                // user panel rotates only when none is selected.
                boolean deal = false;

                if (stickerPanel != null) {

                    StickerItem[] items = stickerPanel.getBank().values().toArray(new StickerItem[0]);
                    for (int i = 0; i < items.length; i++) {
                        if (items[i].selected) {
                            items[i].rotate(f4);
                            stickerPanel.invalidate();
                            deal = true;
                        }
                    }
                }

                if (userPanel != null && !deal) {
                    userPanel.rotate(f4);
                }

                break;
            }
            case "image_set_v_move": {

                float f2 = Float.parseFloat(messageEvent.getData().toString());

                boolean deal = false;

                if (stickerPanel != null) {

                    StickerItem[] items = stickerPanel.getBank().values().toArray(new StickerItem[0]);
                    for (int i = 0; i < items.length; i++) {
                        if (items[i].selected) {
                            items[i].translate(f2, 0.0f);
                            stickerPanel.invalidate();

                            deal = true;
                        }
                    }
                }

                if (userPanel != null && !deal) {
                    userPanel.translate(f2, 0.0f);
                }

                break;
            }
        }
    }






    public final void startLoadTask() {
        // Empties the share and export directories 200 ms later, on the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String rootPath = AppPaths.rootPath;
                FileUtils.deleteFilesInDir(rootPath + "UnboundedSharing/");
                FileUtils.deleteFilesInDir(rootPath + "editImage/");
            }
        }, 200);

        // The task is given this activity and the file path. updatePreview later reads the
        // rendered layouts from this same instance.
        loadTask = new CutFileLoadTask(this);
        loadTask.execute(filePath);

        // A fling whose fourth argument exceeds 1.0 hides the text editor keyboard, and only while
        // the text page is added.
        touchImageView.setFlingListener(new ImageViewTouch.FlingListener() {
            @Override
            public void onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f2, float f3) {
                if (f3 > 1.0f) {
                    EditImageActivity.this.dismissAddTextIfAdded();
                }
            }
        });

        // Needs printCodes to be non-empty and selectedIndex to be in range, because it reads the
        // selected code at once.
        updateSizeView();
    }


    /**
     * Under printer type 2 the 190 box is hidden and the code alone chooses the template: "2"
     * gives 175, any other code gives 185, and the 180 box is relabelled to match. Under other
     * types, code "3" hides the size row and forces 190, and every other code shows the row and
     * resets it to 180.
     */
    public final void updateSizeView() {

        String selectstr = this.printCodes.get(selectedIndex);
        if (printSelType == 2) {
            check190Box.setVisibility(View.INVISIBLE);

            if(selectstr.equals("2") == true){
                check180Box.setText("100x195mm");
                applySizeLayout(175);
            }else{
                check180Box.setText("100x185mm");
                applySizeLayout(185);
            }
            // These calls fire the box listeners only when a box actually changes state. Any
            // layout those listeners post runs after the one already posted above.
            check190Box.setChecked(false);
            check180Box.setChecked(true);
        } else {
            if (selectstr.equals("3") == true) {
                sizeCheckLayout.setVisibility(View.GONE);
                check190Box.setChecked(true);
                check180Box.setChecked(false);
                applySizeLayout(190);

            } else {
                sizeCheckLayout.setVisibility(View.VISIBLE);
                check190Box.setChecked(false);
                check180Box.setChecked(true);
                applySizeLayout(180);
            }
        }
    }


    /**
     * The argument chooses the template: 175 and 185 under printer type 2, 190 for the checked or
     * code "3" layout, and any other value (180 in practice) for the single layout. The edit box
     * is resized to the largest rectangle of that aspect ratio inside the first measured area.
     * Then the background drawable, the preview bitmap and the zoom-view template are swapped, and
     * the user panel is reloaded.
     */
    public final void applySizeLayout(int i) {
        // Deferred through post, so the area's size is read after layout has given it one.
        imageLayout.post(new Runnable() {
            @Override
            public void run() {

                if (EditImageActivity.this.viewWidth == -1 || EditImageActivity.this.viewHeight == -1) {
                    EditImageActivity.this.viewWidth = EditImageActivity.this.imageLayout.getWidth();
                    EditImageActivity.this.viewHeight = EditImageActivity.this.imageLayout.getHeight();
                }
                // Resets the gap views to the default. The 175 branch replaces it with the narrow
                // and wide gaps, and the 185 branch hides it.
                getBinding().gapDefault.setVisibility(View.VISIBLE);
                getBinding().gapNarrow.setVisibility(View.GONE);
                getBinding().gapWide.setVisibility(View.GONE);
                LogUtils.v("qaz", "width:" + EditImageActivity.this.viewWidth);
                LogUtils.v("qaz", "height:" + EditImageActivity.this.viewHeight);

                Resources resources = EditImageActivity.this.getResources();
                if (175 == i) {
                    LinearLayout.LayoutParams iLayoutParams = (LinearLayout.LayoutParams) imageLayout.getLayoutParams();
                    // Fits a 100:195 box. With a 1000x1800 area, 1800*100/195 = 923 is not wider
                    // than 1000, so the box is 923x1800. With an 800-wide area, 923 exceeds 800,
                    // so the box becomes 800x1560.
                    if (((EditImageActivity.this.viewHeight * 100) / 195) > EditImageActivity.this.viewWidth) {
                        iLayoutParams.width = EditImageActivity.this.viewWidth;
                        iLayoutParams.height = (EditImageActivity.this.viewWidth * 195) / 100;
                    } else {
                        iLayoutParams.width = (EditImageActivity.this.viewHeight * 100) / 195;
                        iLayoutParams.height = EditImageActivity.this.viewHeight;
                    }

                    LogUtils.v("qaz", "layoutParams.width:" + iLayoutParams.width);
                    LogUtils.v("qaz", "layoutParams.height:" + iLayoutParams.height);
                    imageLayout.setLayoutParams(iLayoutParams);

                    getBinding().gapDefault.setVisibility(View.GONE);
                    // The gaps are sized in units of box height / 195. A 1800-high box gives a
                    // unit of 9, so the narrow gap is 45 px and the wide gap 135 px, both as wide
                    // as the box.
                    int i2 = iLayoutParams.height / 195;
                    LinearLayout.LayoutParams l0Params = (LinearLayout.LayoutParams) getBinding().gapNarrow.getLayoutParams();
                    l0Params.width = iLayoutParams.width;
                    l0Params.height = i2 * 5;
                    getBinding().gapNarrow.setVisibility(View.VISIBLE);
                    getBinding().gapNarrow.setLayoutParams(l0Params);


                    LinearLayout.LayoutParams rlParams = (LinearLayout.LayoutParams) getBinding().gapWide.getLayoutParams();
                    rlParams.width = iLayoutParams.width;
                    rlParams.height = (iLayoutParams.height / 195) * 15;
                    getBinding().gapWide.setVisibility(View.VISIBLE);
                    getBinding().gapWide.setLayoutParams(rlParams);


                    Drawable bd = getResources().getDrawable(R.drawable.edit_bg_100x175);
                    bgImageView.setImageDrawable(bd);

                    // Shows the cached 175 preview, which stays null until updatePreview has run.
                    EditImageActivity.this.contentBkView.setImageBitmap(EditImageActivity.this.bitmap175);


                    // The template is decoded without density scaling and set without marking a
                    // change. setDisplayBitmap would skip it only if it were the same instance,
                    // and a fresh decode never is.
                    Bitmap bitmap = EditImageActivity.this.decodeBitmapFromResource(resources, R.drawable.edit_bg_100x175);
                    EditImageActivity.this.setDisplayBitmap(bitmap, false);
                    // The user panel is reloaded and redrawn 100 ms later rather than inside this
                    // runnable. Every branch does the same.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EditImageActivity.this.userPanel.reload();
                            EditImageActivity.this.userPanel.invalidate();
                        }
                    }, 100);
                } else if (185 == i) {

                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageLayout.getLayoutParams();
                    // Same fit for 100:185. A 1000x1800 area gives 1800*100/185 = 972, which is
                    // not wider than 1000, so the box is 972x1800.
                    if (((EditImageActivity.this.viewHeight * 100) / i) > EditImageActivity.this.viewWidth) {
                        layoutParams.width = EditImageActivity.this.viewWidth;
                        layoutParams.height = (EditImageActivity.this.viewWidth * i) / 100;
                    } else {
                        layoutParams.width = (EditImageActivity.this.viewHeight * 100) / i;
                        layoutParams.height = EditImageActivity.this.viewHeight;
                    }

                    LogUtils.v("qaz", "layoutParams.width:" + layoutParams.width);
                    LogUtils.v("qaz", "layoutParams.height:" + layoutParams.height);
                    imageLayout.setLayoutParams(layoutParams);
                    getBinding().gapDefault.setVisibility(View.GONE);


                    Drawable bd = getResources().getDrawable(R.drawable.edit_bg_100x185);
                    bgImageView.setImageDrawable(bd);

                    EditImageActivity.this.contentBkView.setImageBitmap(EditImageActivity.this.bitmap185);


                    Bitmap bitmap = EditImageActivity.this.decodeBitmapFromResource(resources, R.drawable.edit_bg_100x185);
                    EditImageActivity.this.setDisplayBitmap(bitmap, false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EditImageActivity.this.userPanel.reload();
                            EditImageActivity.this.userPanel.invalidate();
                        }
                    }, 100);
                } else if (190 == i) {
                    LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) imageLayout.getLayoutParams();
                    // Fits a 12:19 box. For a 1000x1800 area, 1800*12/19 = 1136 exceeds 1000, so
                    // the box is 1000 wide and 1000*19/12 = 1583 high.
                    if (((EditImageActivity.this.viewHeight * 12) / 19) > EditImageActivity.this.viewWidth) {
                        layoutParams2.width = EditImageActivity.this.viewWidth;
                        layoutParams2.height = (EditImageActivity.this.viewWidth * 19) / 12;
                    } else {
                        layoutParams2.width = (EditImageActivity.this.viewHeight * 12) / 19;
                        layoutParams2.height = EditImageActivity.this.viewHeight;
                    }

                    LogUtils.v("qaz", "layoutParams.width:" + layoutParams2.width);
                    LogUtils.v("qaz", "layoutParams.height:" + layoutParams2.height);
                    imageLayout.setLayoutParams(layoutParams2);
                    // Code "3" shows the offset preview and any other code shows the plain 190
                    // preview. The zoom-view template here is decoded with density scaling, unlike
                    // in the 175 and 185 branches.
                    boolean uv = EditImageActivity.this.printCodes.get(EditImageActivity.this.selectedIndex).equals("3");
                    Drawable bd = getResources().getDrawable(R.drawable.eidt_bgsj_min);
                    bgImageView.setImageDrawable(bd);
                    if (uv) {
                        EditImageActivity.this.contentBkView.setImageBitmap(EditImageActivity.this.bitmapUv);
                    } else {
                        EditImageActivity.this.contentBkView.setImageBitmap(EditImageActivity.this.bitmapChecked);
                    }

                    EditImageActivity.this.setDisplayBitmap(BitmapFactory.decodeResource(resources, R.drawable.edit_draw_bgsj), false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EditImageActivity.this.userPanel.reload();
                            EditImageActivity.this.userPanel.invalidate();
                        }
                    }, 100);
                } else {
                    LinearLayout.LayoutParams iLayoutParams = (LinearLayout.LayoutParams) imageLayout.getLayoutParams();

                    // Fallback fit for a 2:3 box. A 1000x1800 area gives 1800*2/3 = 1200, which
                    // exceeds 1000, so the box is 1000x1500.
                    if (((EditImageActivity.this.viewHeight * 2) / 3) > EditImageActivity.this.viewWidth) {
                        iLayoutParams.width = EditImageActivity.this.viewWidth;
                        iLayoutParams.height = (EditImageActivity.this.viewWidth * 3) / 2;
                    } else {
                        iLayoutParams.width = (EditImageActivity.this.viewHeight * 2) / 3;
                        iLayoutParams.height = EditImageActivity.this.viewHeight;
                    }

                    LogUtils.v("qaz", "layoutParams.width:" + iLayoutParams.width);
                    LogUtils.v("qaz", "layoutParams.height:" + iLayoutParams.height);
                    imageLayout.setLayoutParams(iLayoutParams);
                    Drawable bd = getResources().getDrawable(R.drawable.eidt_bg_min);
                    bgImageView.setImageDrawable(bd);

                    EditImageActivity.this.contentBkView.setImageBitmap(EditImageActivity.this.bitmapSingle);

                    EditImageActivity.this.setDisplayBitmap(BitmapFactory.decodeResource(resources, R.drawable.edit_draw_bg), false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EditImageActivity.this.userPanel.reload();
                            EditImageActivity.this.userPanel.invalidate();
                        }
                    }, 100);
                }
                // A new bitmap was just set on contentBkView, so the chosen tint is applied again.
                // 0 means no tint was chosen.
                if (EditImageActivity.this.tintColor != 0) {
                    EditImageActivity.this.applyTintToImage();
                }
            }
        });
    }


    /**
     * Tints whatever drawable contentBkView holds, so a drawable has to be set before this is
     * called.
     */
    public final void applyTintToImage() {

        contentBkView.getDrawable().setTint(tintColor);
    }


    /**
     * Null is ignored, and passing the bitmap already shown does nothing, not even counting a
     * change. A new bitmap replaces currentBitmap, goes into the zoom view and is refit to the
     * screen. markChanged runs first, and only when asked.
     */
    public void setDisplayBitmap(Bitmap bitmap, boolean markChanged) {
        if (bitmap == null){
            return;
        }
        if(currentBitmap == null || currentBitmap != bitmap){
            if(markChanged){
                markChanged();
            }
            currentBitmap = bitmap;

            touchImageView.setImageBitmap(bitmap);
            touchImageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        }
    }

    public void clearUserPanel(){
        userPanel.reset();
    }

    public void resetUserPanelAction(){
        resetUserPanel();
    }




    /**
     * Acts only while the text fragment is added to the activity.
     */
    public final void dismissAddTextIfAdded() {
        if (addTextFragment.isAdded()) {
           addTextFragment.hideKeyboard();

        }
    }



    /**
     * Returns a time-stamped .jpeg path under editImage and makes sure the directory exists first,
     * so callers can save straight to it. Two calls that get the same clock string return the same
     * path.
     */
    public final String createEditImagePath() {
        String rootPath = AppPaths.rootPath;
        String editImagePath = rootPath + "editImage/";
        String pFilePath = rootPath + "editImage/" + TimeUtils.getNowString(MApp.dateFormat) + ".jpeg";
        FileUtils.createOrExistsDir(editImagePath);

        return pFilePath;
    }

    public Disposable renderDisposable;

    /**
     * Disposing an active chain stops its result from reaching the consumer, so no print screen
     * opens for it. The field is cleared only when something was actually disposed.
     */
    public final void disposeRender() {
        if (renderDisposable != null && !renderDisposable.isDisposed()) {
            renderDisposable.dispose();
            renderDisposable = null;
        }
    }

    /**
     * Types 1 and 5 map to the sticker page and the text page; other values are ignored. For the
     * text page, a selected sticker of type 1 is treated as a TextItem, and its text, colour and
     * typeface are loaded into the editor.
     */
    public void showPageForType(int j) {
        if (1 == j) {
            bottomGallery.setCurrentItem(1);
            stickerFragment.refresh();
        } else if (5 == j) {
            bottomGallery.setCurrentItem(5);
            addTextFragment.clearInputFocus();
            StickerItem selected = stickerPanel.current;
            if (selected != null && 1 == selected.type) {
                TextItem tmp = (TextItem) selected;
                bottomGallery.setCurrentItem(5);
                addTextFragment.restoreTextState(tmp.text, tmp.paint.getColor(), tmp.paint.getTypeface());
            }
        }
    }


    //加载打印机类型
    public final void loadPrintTypes() {
        // Type 2 always gets codes "2" then "1". Other types read the stored list, default
        // "1,2,3,4", and add each code whose digit appears anywhere in the string, in order 1 to
        // 4. For example, "4,2" yields codes 2 then 4. If none of the digits 1 to 4 appears, the
        // lists stay empty.
        if (printSelType == 2) {
            printCodes.add("2");
            printLabels.add(getString(R.string.u_print_x));
            printCodes.add("1");
            printLabels.add(getString(R.string.u_print_hprt));

        } else {
            String string = SettingsStore.getInstance().getString("Print_Type", "");

            if (TextUtils.isEmpty(string)) {
                string = "1,2,3,4";
            }

            if (string.contains("1")) {
                printCodes.add("1");
                printLabels.add(getString(R.string.u_edit_canon_print));
            }
            if (string.contains("2")) {
                printCodes.add("2");
                printLabels.add(getString(R.string.u_edit_epson_print));
            }
            if (string.contains("3")) {
                printCodes.add("3");
                printLabels.add(getString(R.string.u_edit_uv_print));
            }
            if (string.contains("4")) {
                printCodes.add("4");
                printLabels.add(getString(R.string.u_edit_pc_print));
            }
        }
    }



    /**
     * Selects the first row whose label contains the given text; no match leaves the selection as
     * it is. When the row changes, the spinner listener set up in initViews runs.
     */
    public void selectPrintLabel(String label){
        for (int i = 0; i < this.printLabels.size(); i++) {
            if ((this.printLabels.get(i)).contains(label)) {
                getBinding().spinnerPrinter.setSelection(i);
                return;
            }
        }
    }

    /**
     * Does nothing while the size row is hidden. true checks 180 and false checks 190, and the box
     * listeners uncheck the other one.
     */
    public void checkSizeBox(boolean b){
        if(sizeCheckLayout.getVisibility() == View.VISIBLE){
            if(b){
                check180Box.setChecked(true);
            }else{
                check190Box.setChecked(true);
            }
        }
    }

    /**
     * true checks zoom and false checks rotate. The listeners clear the other box and set
     * userPanel.mode.
     */
    public void checkRotateBox(boolean b){
        if(b){
            zoomCheckBox.setChecked(true);
        }else{
            rotateCheckBox.setChecked(true);
        }
    }

    /**
     * Opens a single-image gallery picker with no camera and no crop. The result comes back to
     * onActivityResult under request code 188. The picked image is compressed to PNG in the folder
     * from getPictureSavePath. The style is a static field, so it also holds for later pickers.
     */
    public void openPictureSelector(){
        PictureSelectionConfig.style = PictureStyles.create();
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).imageEngine(GlideEngine.createGlideEngine())
                .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofDefaultWindowAnimationStyle()).isWeChatStyle(true)
                .maxSelectNum(1).minSelectNum(1)
                .imageSpanCount(4)
                .isCamera(false)
                .isEnableCrop(false)
                .selectionMode(PictureConfig.SINGLE)
                .isPreviewImage(true)
                .isSingleDirectReturn(true)
                .isCompress(true)
                .isGif(false)
                .imageFormat(".png")
                .isZoomAnim(false)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .compressSavePath(getPictureSavePath())
                .forResult(188);
    }


    /**
     * Asks the load task for the preview renders of the current printer type and shows the one
     * that matches the code and the 190 box. The type-2 branch sets its bitmap even when it is
     * null. The other branch keeps the old image when the wanted render is null.
     */
    public void updatePreview(){

        String selectstr = this.printCodes.get(selectedIndex);

        if(printSelType == 2){
            bitmap175 = loadTask.renderLayout100x175();
            bitmap185 = loadTask.renderLayout100x185();

           if(selectstr.equals("2") == true){
               contentBkView.setImageBitmap(bitmap175);
           }else{
               contentBkView.setImageBitmap(bitmap185);
           }
        }else{
            bitmapChecked = loadTask.renderLayout120x190();
            bitmapSingle = loadTask.renderLayout120x180();
            bitmapUv = loadTask.renderLayout120x190Offset();

            boolean isUv = selectstr.equals("3");
            boolean isChecked = check190Box.isChecked();

            if(isUv){
                if(bitmapUv != null){
                    contentBkView.setImageBitmap(bitmapUv);
                }
            }else{

                if(isChecked){
                    if(bitmapChecked != null){
                        contentBkView.setImageBitmap(bitmapChecked);
                    }
                }else{
                    if(bitmapSingle != null){
                        contentBkView.setImageBitmap(bitmapSingle);
                    }
                }
            }
        }
    }



    /**
     * A type 1 item is cast to TextItem and its state is loaded into the text page. Type 0 opens
     * the sticker page. Null returns to the main menu and resets currentPage. Other types change
     * nothing.
     */
    public void onStickerChanged(StickerItem item) {
        if (item != null) {
            int i = item.type;
            if (1 == i) {
                TextItem tmp = (TextItem) item;
                bottomGallery.setCurrentItem(5);
                addTextFragment.restoreTextState(tmp.text, tmp.paint.getColor(), tmp.paint.getTypeface());
                stickerFragment.refresh();
            } else if (i == 0) {
                bottomGallery.setCurrentItem(1);
                stickerFragment.refresh();
            }
        } else {
            currentPage = 0;
            bottomGallery.setCurrentItem(0);
        }
    }



    /*** 截图任务*/
    public class ExportTask extends RenderTask {
        /**
         * Export task tied to this activity. drawOverlay paints the user panel and the stickers,
         * and onRendered turns the rendered bitmap into print files and opens the matching print
         * screen.
         */
        public ExportTask(EditImageActivity activity) {
            super(activity);


        }


        /**
         * The overlay is drawn first and the stickers after it, in the bank's insertion order, so
         * later stickers end up on top. Each item's own matrix is applied before the given one,
         * because postConcat appends the given matrix after it.
         */
        @Override
        public void drawOverlay(Canvas canvas, Matrix matrix) {
            if (userPanel.overlayBitmap != null) {
                final Matrix m = new Matrix(userPanel.overlayMatrix);
                m.postConcat(matrix);
                canvas.drawBitmap(userPanel.overlayBitmap, m, null);
            }

            LinkedHashMap<Integer, StickerItem> bank = stickerPanel.getBank();
            for (Integer index : bank.keySet()) {
                StickerItem item = bank.get(index);

                Matrix m = new Matrix(item.matrix);
                m.postConcat(matrix);
                canvas.drawBitmap(item.bitmap, m, null);
            }
        }



        @Override
        public void onRendered(Bitmap result) {

            // Under type 2, code "2" goes to exportJPrint and any other code goes to the 100x185
            // export; both save and launch asynchronously. Other types compose and save the files
            // right here.
            String selectstr = EditImageActivity.this.printCodes.get(selectedIndex);
            if (2 == printSelType) {
                if (selectstr.equals("2") == true) {
                    exportJPrint(result);
                } else {
                    exportHprt(result);
                }
            }else{
                boolean uv = selectstr.equals("3");
                boolean pc = selectstr.equals("4");
                boolean epson = selectstr.equals("2");
                boolean canon = selectstr.equals("1");
                LogUtils.v("------"+selectstr);
                boolean isChecked = EditImageActivity.this.check190Box.isChecked();

                // Code 3 and a checked 190 box use the same background; otherwise the single
                // background is used. Its size sets the size of the composite canvas.
                Bitmap bookBg = null;
                Resources resources = EditImageActivity.this.getResources();
                if (uv) {
                    bookBg = BitmapFactory.decodeResource(resources, R.drawable.eidt_bgsj);
                } else if (isChecked) {
                    bookBg = BitmapFactory.decodeResource(resources, R.drawable.eidt_bgsj);
                } else {
                    bookBg = BitmapFactory.decodeResource(resources, R.drawable.eidt_bg);
                }

                Bitmap bitmap = Bitmap.createBitmap(bookBg.getWidth(), bookBg.getHeight(), Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                Canvas canvas = new Canvas(bitmap);
                // The result is pinned to the top-right. With a 1300-wide background and a
                // 1200-wide result, it lands at x 100 to 1300 and keeps its own height.
                RectF dst = new RectF(bookBg.getWidth() - result.getWidth(), 0, bookBg.getWidth(), result.getHeight() + 0);
                canvas.save();
                Rect rect = new Rect(0, 0, bookBg.getWidth(), bookBg.getHeight());
                canvas.drawBitmap(bookBg, rect, rect, null);
                final Rect desRect = new Rect(0, 0, result.getWidth(), result.getHeight());
                canvas.drawBitmap(result, desRect, dst, null);
                canvas.restore();


            // path1 receives an original copy only on the code 1 path. path2 is the file each
            // print screen gets.
            String path1 = AppPaths.rootPath + "editImage/" + TimeUtils.getNowString(MApp.dateFormat) + "_2.jpeg";

            boolean iSNice = false;

            final String path2 = createEditImagePath();
            LogUtils.v("---------------------1" + path2);

            // Code 3 stretches the composite into a fixed rectangle on a 1417x2244 white page,
            // leaving about 6.4 px on the left and 23 px on the right, top and bottom.
            if (uv) {
                int w3, h3;
                w3 = bitmap.getWidth();
                h3 = bitmap.getHeight();
                Rect desRect2 = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                RectF dst2 = new RectF(6.4210205f, 23f, 1394f, 2221f);

                Bitmap resultB = Bitmap.createBitmap(1417, 2244, Bitmap.Config.ARGB_8888);
                resultB.eraseColor(Color.WHITE);
                Canvas cv2 = new Canvas(resultB);
                cv2.save();
                cv2.drawBitmap(bitmap, desRect2, dst2, null);
                cv2.restore();
                iSNice = ImageUtils2.savePrint(resultB, path2);
            } else if (pc) {
                // Codes 4 and 2 save the composite as it is.
                iSNice = ImageUtils2.saveBitmap(bitmap, path2);
            } else if (epson) {
                iSNice = ImageUtils2.saveBitmap(bitmap, path2);
            } else if (canon) {
                LogUtils.v("---------------------2" + path2);
                Bitmap resultB;
                // For the 190 layout, the page is 25/19 of the composite height and 18/25 of that
                // wide. The composite is centred across the page, shrunk to 95% and nudged in. A
                // 1200x1900 composite gives an 1800x2500 page, an offset of 300 and a destination
                // from (330, 28) to (1470, 1833).
                if (isChecked) {
                    int h4 = (bitmap.getHeight() * 25) / 19;
                    int w4 = (h4 * 18) / 25;
                    int dx2 = (w4 - bitmap.getWidth()) / 2;
                    int dy2 = (h4 - bitmap.getHeight()) / 2;
                    resultB = Bitmap.createBitmap(w4, h4, Bitmap.Config.ARGB_8888);
                    resultB.eraseColor(Color.WHITE);
                    Rect desRect2 = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    int left = (int) (dx2 + (bitmap.getWidth() * 0.05) / 2);
                    int top = (int) ((bitmap.getHeight() * 0.03) / 2);
                    int right = (int) (left + bitmap.getWidth() * 0.95);
                    int bottom = (int) (top + bitmap.getHeight() * 0.95);
                    Rect dst2 = new Rect(left, top, right, bottom);
                    Canvas cv2 = new Canvas(resultB);
                    cv2.save();
                    cv2.drawBitmap(bitmap, desRect2, dst2, null);
                    cv2.restore();


                   if(ImageUtils2.saveBitmap(resultB, path2)){
                       iSNice = true;
                   }
                } else {
                    // Otherwise the page is 13/12 of the composite width and as high as the
                    // background, and the composite is shrunk to 97.35%. A 1200-wide, 1800-high
                    // composite gives a 1300-wide page, an offset of 50 and a destination from
                    // (67, 23) to (1235, 1775).
                    int w2 = (bitmap.getWidth() * 13) / 12;
                    int h2 = bookBg.getHeight();
                    int sx = (w2 - bitmap.getWidth()) / 2;
                    resultB = Bitmap.createBitmap(w2, h2, Bitmap.Config.ARGB_8888);
                    resultB.eraseColor(Color.WHITE);
                    Rect desRect2 = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    int left = (int) (sx + (bitmap.getWidth() * 0.0265 * 0.5) + (bitmap.getWidth() * 0.001));
                    int top = (int) ((bitmap.getHeight() * 0.0265 * 0.5));
                    int right = (int) (left + bitmap.getWidth() * 0.9735);
                    int bottom = (int) (top + bitmap.getHeight() * 0.9735);
                    Rect dst2 = new Rect(left, top, right, bottom);
                    Canvas cv2 = new Canvas(resultB);
                    cv2.save();
                    cv2.drawBitmap(bitmap, desRect2, dst2, null);
                    cv2.restore();
                    if(ImageUtils2.saveBitmap(resultB, path2)){
                        iSNice = true;
                    }
                }
                // Code 1 also saves the unpadded composite to path1, and it counts as done only
                // when both saves succeed.
                iSNice = ImageUtils2.saveBitmap(bitmap, path1) && iSNice;
                LogUtils.v("---------------------3" + path1);
            }

            // A failed save opens nothing. Code 3 sends only the print file, and the other codes
            // add the extras shown for each. Code 1 adds a type extra of 1 for the 190 layout and
            // 0 otherwise.
            if (iSNice) {

                    try {
                        LogUtils.v("---------------------4" + path2);
                            if (uv) {
                                Intent intent = new Intent(EditImageActivity.this, UvPrintActivity.class);
                                intent.putExtra("filePath", path2);
                                startActivity(intent);
                            }else if(pc){
                                Intent intent = new Intent(EditImageActivity.this, PcPrintActivity.class);
                                intent.putExtra("filePath", path2);
                                intent.putExtra("origFilePath", path1);
                                intent.putExtra("iTempId", EditImageActivity.this.tempId);
                                startActivity(intent);

                            }else if(epson){
                                Intent intent = new Intent(EditImageActivity.this, EpsonPrintActivity.class);
                                intent.putExtra("filePath", path2);
                                intent.putExtra("iTempId", EditImageActivity.this.tempId);
                                startActivity(intent);
                            }else if(canon){
                                LogUtils.v("-----" + path2);
                                Intent intent = new Intent(EditImageActivity.this, CanonPrintActivity.class);
                                intent.putExtra("filePath", path2);
                                intent.putExtra("origFilePath", path1);
                                if (isChecked) {
                                    intent.putExtra("canonType", 1);
                                } else {
                                    intent.putExtra("canonType", 0);
                                }
                                startActivity(intent);
                            }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Builds the image folder for the picker under external storage and creates it. The mkdirs
     * result is not checked, so a folder that already exists works too.
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    public String getPictureSavePath() {
        String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/PictureSelector/image/";
        File file = new File(savePath);
        file.mkdirs();
        return savePath;
    }


    /**
     * Returns null when the file is missing, cannot be read or does not fit in memory.
     * Try-with-resources closes the stream in each case.
     */
    public final Bitmap decodeFileBitmap(String str) {
        Bitmap bitmap = null;
        try (FileInputStream fis = new FileInputStream(str)) {
            bitmap = BitmapFactory.decodeStream(fis);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError unused) {
        }

        return bitmap;
    }

    /**
     * Decodes at the resource file's own pixel size: inScaled false turns off density scaling, so
     * the same drawable has the same dimensions on every screen. The export canvases use those
     * dimensions.
     */
    public final Bitmap decodeBitmapFromResource(Resources resources, int i) {
        TypedValue typedValue = new TypedValue();
        resources.getValue(i, typedValue, true);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inTargetDensity = typedValue.density;
        options.inScaled = false;
        return BitmapFactory.decodeResource(resources, i, options);
    }

    /**
     * Only successful results are handled. Code 188 is the image picked through
     * openPictureSelector and becomes the user panel bitmap. Code 10000 is decoded and added as a
     * sticker.
     */
    @CallSuper
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.get(0) != null) {
                        LocalMedia iMedia = selectList.get(0);
                        // When the picker reports a zero width or height for an image, the size is
                        // read from the file.
                        if ((iMedia.getWidth() == 0 || iMedia.getHeight() == 0) && PictureMimeType.isHasImage(iMedia.getMimeType())) {
                            MediaExtraInfo imageSize = MediaUtils.getImageSize(iMedia.getPath());
                            iMedia.setWidth(imageSize.getWidth());
                            iMedia.setHeight(imageSize.getHeight());
                        }
                        if (PictureMimeType.isHasImage(iMedia.getMimeType())) {
                            int width = iMedia.getWidth();
                            int height = iMedia.getHeight();
                            long 取长度 = iMedia.getSize();
                            String data2 = iMedia.getRealPath();
                            // Files of 30720 bytes (30 KiB) or less show a toast, and the image is
                            // still decoded and set.
                            if (30720 >= 取长度) {
                                ToastUtils.showLong("选择的图片文件过小");
                            }
                            Bitmap bitmap = decodeFileBitmap(data2);
                            userPanel.setBitmap(bitmap);
                        }
                    }
                    break;
                case 10000:
                    List<LocalMedia> selectList0 = PictureSelector.obtainMultipleResult(data);
                    if (selectList0.get(0) != null) {
                        LocalMedia iMedia0 = selectList0.get(0);
                        String data20 = iMedia0.getRealPath();
                        Bitmap bitmap0 = decodeFileBitmap(data20);
                        stickerPanel.addSticker(bitmap0);
                    }
                    break;
            }
        }

    }


    /**
     * Reports eight pages, but only positions 0, 1 and 5 return the held fragments. Every other
     * position gets a new MainMenuFragment each time getItem is called.
     */
    public final class EditPagerAdapter extends FragmentPagerAdapter {
        public EditPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 8;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return mainMenuFragment;
                case 1:
                    return stickerFragment;
                case 5:
                    return addTextFragment;
            }
            // default fragment
            return new MainMenuFragment();
        }
    }

    public void markChanged() {
        changeCount++;
        dirty = false;
    }
    public Bitmap getCurrentBitmap()
    {
        return this.currentBitmap;
    }



    /**
     * Both tasks are cancelled and the render chain disposed before the cached bitmaps are
     * recycled. The static instance is cleared so it does not outlive this instance.
     */
    @Override
    public void onDestroy() {
        instance = null;
        if(exportTask!=null){
            LoadingDialogManager.getInstance().dismiss();
            exportTask.cancel(true);
        }


        SettingPanelManager.getInstance().release();

        if (loadTask != null) {
            LoadingDialogManager.getInstance().dismiss();
            loadTask.cancel(true);
        }
        disposeRender();
        // Cached bitmaps that were never rendered reach recycleBitmap as null.
        ThemeUtils.recycleBitmap(currentBitmap);
        ThemeUtils.recycleBitmap(bitmapSingle);
        ThemeUtils.recycleBitmap(bitmapChecked);
        ThemeUtils.recycleBitmap(bitmapUv);
        ThemeUtils.recycleBitmap(bitmap175);
        ThemeUtils.recycleBitmap(bitmap185);

        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Handles only request code 1. A denial of the first permission shows a tip dialog whose
        // confirm closes the editor. The dialog is reused through the weak reference in the same
        // way as the back prompt.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // 请求被中断时 grantResults 为空
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    CustomDialog customDialog = customDialogRef != null ? customDialogRef.get() : null;
                    if (customDialog != null) {
                        customDialog.dismiss();
                    } else {
                        customDialog = new CustomDialog();
                        customDialogRef = new WeakReference<>(customDialog);
                    }
                    customDialog.setListener(new CustomDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            EditImageActivity.this.finish();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    customDialog.setTitle(getString(R.string.dlg_edit_print_tip));
                    customDialog.setContent(getString(R.string.dlg_webserver_permission));
                    customDialog.show(getSupportFragmentManager(), "customdialog");
                }
                break;
            default:
                break;
        }
    }
}
