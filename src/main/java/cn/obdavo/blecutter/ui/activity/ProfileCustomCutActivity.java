/*
 * Hosts an editor where cut paths are built up and then exported as a base image plus cut data. On
 * start it loads the design file named in the launch intent through LoadProfileTask and fetches
 * the font list into a LiveData. Shapes are added to the edit view in two ways: from text rendered
 * with a chosen TTF, or from another vector file picked via onActivityResult. A "Custom" event
 * starts the export, which runs in order: DotsToBitmapTask, then onCutBitmapReady saving a PNG,
 * then CutCommandEncodeTask, then finishWithSavePath returning the result. Dialogs are kept in
 * WeakReferences, reused while still alive, and dismissed in onDestroy.
 */
package cn.obdavo.blecutter.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import org.greenrobot.eventbus.Subscribe;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.data.bean.FrontsBean;
import cn.obdavo.blecutter.data.bean.event.MessageEvent;
import cn.obdavo.blecutter.data.net.FileDownloader;
import cn.obdavo.blecutter.databinding.LayoutActivityProfileCustomCutBinding;
import cn.obdavo.blecutter.test.R;
import cn.obdavo.blecutter.ui.dialog.CustomCutInputDialog;
import cn.obdavo.blecutter.ui.dialog.CustomDialog;
import cn.obdavo.blecutter.ui.dialog.FrontSelectAndDownloadDialog;
import cn.obdavo.blecutter.ui.dialog.ProfileCustomAddDialog;
import cn.obdavo.blecutter.ui.dialog.ProfileCustomDialog;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cut.androidfreetype.PathExtractor;

import util.ClickGuard;
import app.util.LoadingDialogManager;
import app.util.SafeClickListener;
import app.util.ThemeUtils;

import config.AppPaths;

import image.ImageUtils2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.task.CutCommandEncodeTask;
import app.task.DotsToBitmapTask;
import app.task.LoadProfileTask;

/**
 * ProfileCustomCutActivity
 * <p>
 * 编辑切割路径：可通过文本 + 字体生成路径，或从矢量文件中添加路径，最后生成底图与切割数据。
 */
public class ProfileCustomCutActivity extends BaseDataBindingActivity<LayoutActivityProfileCustomCutBinding>
        implements View.OnClickListener {

    /**
     * FileDownloader.requestFronts posts the font list here, and the observer in initData copies
     * each update into fronts.
     */
    public MutableLiveData<List<FrontsBean>> frontsLiveData = new MutableLiveData<>();//字体库liveData


    /**
     * Only read in onDestroy, where it is dismissed if still referenced.
     */
    public WeakReference<ProfileCustomDialog> profileDialog;

    /**
     * These four values are filled from the launch intent extras by initData4.
     */
    public String productId;
    public String currentFileName;
    public String imagePath;
    public String oneId;

    /**
     * Weak references let a dismissed dialog be collected; each show method reuses the referenced
     * dialog only while get() still returns it.
     */
    public WeakReference<CustomDialog> customDialog;
    public WeakReference<CustomCutInputDialog> cutInputDialog;
    public WeakReference<FrontSelectAndDownloadDialog> frontSelectDialog;
    public List<FrontsBean> fronts;//字体库数据

    /**
     * Scratch state for extractPaths; pathGroups is cleared after every extraction so groups from
     * earlier text do not pile up.
     */
    public PathExtractor pathExtractor;
    public ArrayList<ArrayList<String>> pathGroups = new ArrayList<>();
    public Path path = new Path();
    public RectF bounds = new RectF();
    public PathExtractor.Metrics metrics = new PathExtractor.Metrics();
    public WeakReference<ProfileCustomAddDialog> profileAddDialog;

    /**
     * currentFileTask loads the file this screen opened with; pickedFileTask loads a file returned
     * to onActivityResult, and its width and height size the shapes picked from it.
     */
    public LoadProfileTask currentFileTask;
    public LoadProfileTask pickedFileTask;

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_profile_custom_cut;
    }

    /**
     * @param activity    启动模块的Activity
     * @param productId   产品ID
     * @param imagePath   原图路径
     * @param currentFileName  当前文件名
     * @param oneId       oneId
     */
    public static void start(Activity activity, String productId, String imagePath, String currentFileName, String oneId) {
        // The caller receives the result under request code 1, with the "savePath" extra set by
        // finishWithSavePath.
        Intent intent = new Intent(activity, ProfileCustomCutActivity.class);
        intent.putExtra("productId", productId);
        intent.putExtra("imagePath", imagePath);
        intent.putExtra("currentFileName", currentFileName);
        intent.putExtra("oneId", oneId);
        activity.startActivityForResult(intent, 1);
    }


    @Override
    public void initData() {
        // Must run first, because the load task below reads currentFileName, which initData4 sets
        // from the intent.
        initData4();
        currentFileTask = new LoadProfileTask(this);
        currentFileTask.execute(currentFileName);

        // observeForever delivers updates whatever the activity's lifecycle state is, so fronts is
        // set even if the list arrives while the screen is in the background.
        frontsLiveData.observeForever(new Observer<List<FrontsBean>>() {
            @Override
            public void onChanged(List<FrontsBean> frontsBeans) {
                fronts = frontsBeans;
            }
        });
        FileDownloader.requestFronts(frontsLiveData);
    }

    public void initData4() {
        productId = getIntent().getStringExtra("productId");
        currentFileName = getIntent().getStringExtra("currentFileName");
        imagePath = getIntent().getStringExtra("imagePath");
        oneId = getIntent().getStringExtra("oneId");
        // 打开自定义膜页面
        getBinding().leftImage.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                MApp.getInstance().performClickFeedback();
                CustomFilmActivity.start(ProfileCustomCutActivity.this);
            }
        });
        // 文本输入切割
        getBinding().rightImage.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                MApp.getInstance().performClickFeedback();
                showCutInputDialog();
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(MessageEvent event) {
        // "Custom" starts the export and still passes the event on to super.onEvent; "back" shows
        // the leave confirmation and returns without passing the event on.
        if (event.getEvent() == "Custom") {
            startCustomCut();
        } else if (event.getEvent() == "back") {
            onBackPressed();
            return;
        }
        super.onEvent(event);
    }

    /**
     * 根据编辑视图中的路径生成底图 PNG。
     */
    public final void startCustomCut() {
        // This loading dialog stays up through both tasks; it is dismissed on failure in
        // onCutBitmapReady or at the end of finishWithSavePath.
        LoadingDialogManager.getInstance().show(this, getString(R.string.g_msg_wait));
        // The PNG is saved under this folder in onCutBitmapReady, so the folder must exist before
        // the task finishes.
        FileUtils.createOrExistsDir(AppPaths.imagePathTemp + "tempCustom/");
        // Same task as previewDots, but with 2.0f and true instead of 0.2f and false, applied to
        // all paths in the edit view.
        new DotsToBitmapTask(this, getBinding().editAddView.getmConverterPaths(), 2.0f, true)
                .execute(new String[]{""});
    }

    /**
     * 底图生成后保存为 PNG，再用 CutCommandEncodeTask 处理编辑视图中的路径。
     */
    public void onCutBitmapReady(DotsToBitmapTask cutFileTask) {
        // The output is named after the source image; for example, imagePath ".../shoe.svg" gives
        // tempCustom/shoe.png. An existing file is deleted so an earlier run's image does not stay
        // under this name.
        String name = FileUtils.getFileNameNoExtension(imagePath) + ".png";
        name = AppPaths.imagePathTemp + "tempCustom/" + name;
        if (FileUtils.isFileExists(name)) {
            FileUtils.delete(name);
        }
        // A null bitmap ends the export here, with a failure toast and no encoding.
        Bitmap bitmap = cutFileTask.toBitmap(0);
        if (bitmap == null) {
            LoadingDialogManager.getInstance().dismiss();
            ToastUtils.showLong(getString(R.string.g_failure));
            return;
        }

        boolean ok;
        // 特定 oneId：旋转 -90 度并缩放 0.5 后保存
        if (!TextUtils.isEmpty(oneId) && (3067762L == Long.parseLong(oneId) || 2194020L == Long.parseLong(oneId))) {
            // The rotated copy is saved and recycled here; the original bitmap is recycled below
            // in both branches.
            Bitmap bitmaps = ImageUtils2.rotateAndScale(-90, (float) 0.5, bitmap);
            ok = ImageUtils2.saveBitmap(bitmaps, name);
            ThemeUtils.recycleBitmap(bitmaps);
        } else {
            ok = ImageUtils2.saveBitmap(bitmap, name);
        }
        ThemeUtils.recycleBitmap(bitmap);

        // Encoding only starts after a successful save; it uses the same paths plus the view's
        // current scale and ends in finishWithSavePath.
        if (ok) {
            new CutCommandEncodeTask(this,
                    getBinding().editAddView.getmConverterPaths(),
                    getBinding().editAddView.getmScale()).execute(new String[]{""});
        } else {
            LoadingDialogManager.getInstance().dismiss();
            ToastUtils.showLong(getString(R.string.g_failure));
        }
    }


    /**
     * A non-empty path is returned with result code 0 under "savePath" and the activity finishes.
     * An empty path only shows a toast and the screen stays open. The loading dialog is dismissed
     * in both cases.
     */
    public void finishWithSavePath(String dotsSavePath) {
        LogUtils.v("----" + dotsSavePath);
        if (!TextUtils.isEmpty(dotsSavePath)) {
            Intent i = new Intent();
            i.putExtra("savePath", dotsSavePath);
            setResult(0, i);
            finish();
        } else {
            ToastUtils.showLong(getString(R.string.g_failure));
        }
        LoadingDialogManager.getInstance().dismiss();
    }

    public final void showCutInputDialog() {
        //判断是否重复创建
        CustomCutInputDialog dialog = cutInputDialog != null ? cutInputDialog.get() : null;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            dialog = new CustomCutInputDialog();
            cutInputDialog = new WeakReference<>(dialog);
            dialog.setListener(new CustomCutInputDialog.OnInputListener() {
                @Override
                public void onTextInput(String ttfPath, String text) {
                    // 用TTF + 文本生成路径，并填充到编辑视图
                    extractPaths(ttfPath, text);
                }

                @Override
                public void onRequestFronts() {
                    // 请求打开字体下载界面
                    showFrontSelectDialog();
                }
            });
        }
        dialog.show(getSupportFragmentManager(), "cutInputDialog");
    }

    public final void extractPaths(String ttfPath, String text) {
        // A new extractor is made for each call with text size 1. The metrics it fills are not
        // read in this method.
        pathExtractor = new PathExtractor(ttfPath);
        pathExtractor.setTextSize(1);
        pathExtractor.getMetrics(metrics);

        // On success, pathGroups holds one list of "x,y" strings per outline group.
        boolean succ = pathExtractor.extractPath(text, path, bounds, pathGroups);

        if (succ) {
            // The bounds start at 0, so they always include the origin. For example, x values 3..8
            // give minX 0, maxX 8 and w 8.
            float maxX = 0f, minX = 0f;
            float maxY = 0f, minY = 0f;
            for (int i = 0; i < pathGroups.size(); i++) {

                ArrayList<String> dotGroup = pathGroups.get(i);
                for (int j = 0; j < dotGroup.size(); j++) {
                    String s = dotGroup.get(j);

                    String[] split = s.split(",");
                    float x = Float.parseFloat(split[0]);
                    float y = Float.parseFloat(split[1]);

                    minX = Math.min(x, minX);
                    maxX = Math.max(x, maxX);

                    minY = Math.min(y, minY);
                    maxY = Math.max(y, maxY);

                }
            }

            float w = maxX - minX;
            float h = maxY - minY;

            // 水平翻转 x，并把 y 平移到从 0 开始
            ArrayList<ArrayList<String>> currentDots = new ArrayList<>();
            for (int i = 0; i < pathGroups.size(); i++) {
                ArrayList<String> currentDot = new ArrayList<>();
                currentDots.add(currentDot);

                ArrayList<String> dotGroup = pathGroups.get(i);
                for (int j = 0; j < dotGroup.size(); j++) {
                    String s = dotGroup.get(j);

                    String[] split = s.split(",");
                    float x = Float.parseFloat(split[0]);
                    float y = Float.parseFloat(split[1]);

                    // x is mirrored across w and y is shifted by minY. With w 8: x 3 becomes 5,
                    // and x 8 becomes 0. With minY -5: y -2 becomes 3.
                    currentDot.add((w - x) + "," + (y - minY));

                }

            }

            // The mirrored groups go in as one shape sized w by h.
            getBinding().editAddView.addShape(currentDots, w, h);
        }
        // The groups are cleared whether or not extraction succeeded.
        pathGroups.clear();
        LogUtils.e("result:" + succ);

    }

    /**
     * 显示字体下载选择对话框
     */
    public final void showFrontSelectDialog() {
        // Without a font list the request is sent again and no dialog opens; a later call after
        // the LiveData update shows it.
        if(fronts == null) {
            FileDownloader.requestFronts(frontsLiveData);
            return;
        }
        //判断是否重复创建
        FrontSelectAndDownloadDialog dialog = frontSelectDialog != null ? frontSelectDialog.get() : null;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            dialog = new FrontSelectAndDownloadDialog();
            frontSelectDialog = new WeakReference<>(dialog);
            dialog.setListener(new FrontSelectAndDownloadDialog.FrontSelectListener() {
                @Override
                public void onFrontSelected(FrontsBean front) {
                    // The chosen font goes back to the text input dialog through its weak
                    // reference.
                    cutInputDialog.get().setFront(front);
                }
            });
        }
        // The font list is passed on every show, so a reused dialog also gets the latest fronts.
        dialog.markDownloaded(fronts);
        dialog.show(getSupportFragmentManager(), "frontSelectAndDownloadDialog");
    }


    @Override
    public void onClick(View view) {
        // ClickGuard throttles repeated clicks; no view ids are handled yet, so every click falls
        // to default.
        if (!ClickGuard.isClickAllowed()) return;
        switch (view.getId()) {
            default:
                break;
        }
    }

    //从矢量资源中选取
    public final void showProfileAddDialog(ArrayList<ArrayList<String>> dotsArray) {
        //判断是否重复创建
        ProfileCustomAddDialog dialog = profileAddDialog != null ? profileAddDialog.get() : null;
        // Reuse works as in showCutInputDialog: a live dialog is dismissed and shown again,
        // otherwise a new one gets the listener.
        if (dialog != null) {
            dialog.dismiss();
        } else {
            dialog = new ProfileCustomAddDialog();
            profileAddDialog = new WeakReference<>(dialog);
            dialog.setListener(new ProfileCustomAddDialog.OnProfilesSelectedListener() {
                @Override
                public void onSelected(ArrayList<ArrayList<String>> dotsArray) {
                    // Shapes from the picker are sized by the picked file's dimensions, not the
                    // current file's. Its points are in mm, so they take the view's scale, as
                    // the loaded design's do (loadPaths).
                    float scale = getBinding().editAddView.getmScale();
                    ArrayList<ArrayList<String>> scaled = new ArrayList<>();
                    for (ArrayList<String> dots : dotsArray) {
                        ArrayList<String> points = new ArrayList<>();
                        for (String dot : dots) points.add(getBinding().editAddView.scaleCoordinate(dot, scale));
                        scaled.add(points);
                    }
                    // The size passed in comes from pickedFileTask, so this listener assumes a
                    // picked file has already loaded.
                    getBinding().editAddView.addShape(scaled, pickedFileTask.width * scale, pickedFileTask.height * scale);
                }
            });
        }

        dialog.show(getSupportFragmentManager(), "profileCustomAddDialog");
        // The preview runs after show. setData gives the dialog the raw dots, and a 0.2f
        // DotsToBitmapTask renders thumbnails that onProfileDotsReady hands to updateBitmaps.
        previewDots(dotsArray);
    }

    public void reopenProfileAdd() {
        // If a picked file exists, its dots open in the add dialog. Otherwise the current file's
        // dots are reloaded into the edit view at factor 1.2f, relying on initData having created
        // currentFileTask.
        if (pickedFileTask != null) {
            showProfileAddDialog(pickedFileTask.getDots());
        } else {
            ArrayList<ArrayList<String>> paths = currentFileTask.getDots();
            getBinding().editAddView.loadPaths(paths, currentFileTask.width, currentFileTask.height, 1.2f);
        }
    }

    public void onProfileDotsReady(DotsToBitmapTask dotsToBitmapTask) {
        LogUtils.v("DotsToBitmapTask:" + 10);
        // The preview task may finish after the dialog is gone, so the weak reference is checked
        // before updating.
        if (profileAddDialog != null && profileAddDialog.get() != null) {
            profileAddDialog.get().updateBitmaps(dotsToBitmapTask);
        }
    }

    public final void previewDots(ArrayList<ArrayList<String>> dotsArray) {
        if (profileAddDialog != null && profileAddDialog.get() != null)
            profileAddDialog.get().setData(dotsArray);
        LogUtils.v("DotsToBitmapTask:" + 0);
        DotsToBitmapTask cutFileTask = new DotsToBitmapTask(this, dotsArray, 0.2f, false);
        cutFileTask.execute(new String[]{""});
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked file comes back under request code 100 with a RESULT_CANCELED code and a
        // "filePath" extra. Each pick replaces pickedFileTask, so only the latest file's size is
        // used for added shapes.
        if (requestCode == 100 && resultCode == RESULT_CANCELED) {
            if (data != null) {
                String filePath = data.getStringExtra("filePath");
                LogUtils.e("filePath:" + filePath);
                pickedFileTask = new LoadProfileTask(this);
                pickedFileTask.execute(filePath);
            }
        }
    }


    @Override
    public void onBackPressed() {
        // The back key never finishes directly: the listener is reset on each press, confirm
        // finishes the activity and cancel leaves it open.
        CustomDialog dialog = customDialog != null ? customDialog.get() : null;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            dialog = new CustomDialog();
            customDialog = new WeakReference<>(dialog);
        }
        dialog.setListener(new CustomDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                finish();
            }


            @Override
            public void onCancel() {
            }
        });

        dialog.setContent(getString(R.string.dlg_edit_data_without_save));
        dialog.show(getSupportFragmentManager(), "customBackDialog");
    }


    @Override
    public void onDestroy() {
        // The edit view's bitmaps are recycled before the dialogs that are still referenced are
        // dismissed and pending toasts are cancelled.
        getBinding().editAddView.recycleBitmaps();
        // 关闭所有对话框
        if (profileDialog != null && profileDialog.get() != null) {
            profileDialog.get().dismiss();
        }
        if (customDialog != null && customDialog.get() != null) {
            customDialog.get().dismiss();
        }
        if (cutInputDialog != null && cutInputDialog.get() != null) {
            cutInputDialog.get().dismiss();
        }
        if (frontSelectDialog != null && frontSelectDialog.get() != null) {
            frontSelectDialog.get().dismiss();
        }
        ToastUtils.cancel();
        super.onDestroy();
    }
}
