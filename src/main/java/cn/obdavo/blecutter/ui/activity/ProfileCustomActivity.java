/*
 * Loads a profile's paths with LoadProfileTask into a ProfileEditView, shows one selectable
 * thumbnail per path in a horizontal list, and lets the user nudge, scale and type exact offsets
 * before saving. Edits come in as ProfileCustomEvent modes, which printOver runs on the UI thread;
 * each geometry change re-renders the thumbnails through a DotsToBitmapTask. A MessageEvent named
 * "Custom" checks the editor and, if it passes, startSave runs a DotsToBitmapTask with its last
 * flag set. saveBitmapResult writes a PNG and starts a CutCommandEncodeTask, and saveToFile writes
 * a string beside it and returns its path as the activity result. The loading dialog opened in
 * startSave is closed by whichever of these steps ends the chain.
 */
package cn.obdavo.blecutter.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.data.bean.ProfileCustomBean;
import cn.obdavo.blecutter.data.bean.event.MessageEvent;
import cn.obdavo.blecutter.data.bean.event.ProfileCustomEvent;
import cn.obdavo.blecutter.databinding.LayoutActivityProfileCustomBinding;
import cn.obdavo.blecutter.test.R;
import cn.obdavo.blecutter.ui.adapter.ProfileCustomAdapter;
import cn.obdavo.blecutter.ui.dialog.ProfileCustomDialog;
import cn.obdavo.blecutter.view.ProfileEditView;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.util.LoadingDialogManager;
import app.util.ThemeUtils;

import config.AppPaths;

import image.ImageUtils2;

import app.task.CutCommandEncodeTask;
import app.task.DotsToBitmapTask;
import app.task.LoadProfileTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

public class ProfileCustomActivity extends BaseDataBindingActivity<LayoutActivityProfileCustomBinding> implements View.OnClickListener {

    /**
     * One bean per editable path; a bean's list index is the id sent to the edit view as a
     * selection, so order must match the edit view's paths.
     */
    public List<ProfileCustomBean> beans = new ArrayList<>();
    public ProfileCustomAdapter adapter;
    /**
     * Weakly held so the activity does not keep a dismissed dialog alive; showInputDialog reuses
     * it while it is still reachable.
     */
    public WeakReference<ProfileCustomDialog> dialogRef;

    public LoadProfileTask loadTask;

    /**
     * Taken from the intent; passed to LoadProfileTask and used as the base name of both saved
     * files.
     */
    public String currentFileName;

    public String productId;
    /**
     * When non-empty it must be a decimal number, because saveBitmapResult parses it with
     * Long.parseLong.
     */
    public String oneId;


    /**
     * True only when the theme supplies all four colour strings below; they are then passed
     * straight to Color.parseColor.
     */
    public boolean customColorsSet = false;
    public String unselTextColor;
    public String unselBgColor;
    public String selTextColor;
    public String selBgColor;

    /**
     * Flips the tapped bean, then rebuilds the full selection from scratch, so beans 0 and 2
     * selected gives ["0","2"]. An out-of-range position skips the flip but still resends the
     * current list.
     */
    private void toggleItemSelection(BaseQuickAdapter adapter, View view, int position) {
        if (position >= 0 && position < beans.size()) {
            ProfileCustomBean b = beans.get(position);
            b.setbSel(!b.getbSel());
            this.adapter.notifyDataSetChanged();
        }
        ArrayList<String> ids = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            if (beans.get(i).getbSel()) ids.add("" + i);
        }
        getBinding().editView.setSelectIndexList(ids);
    }

    private void showDialogForMode(int state) {
        showInputDialog(state);
    }

    /**
     * Moves the selection by fValue in the direction given by mode, then re-renders the thumbnails
     * so they match the editor.
     */
    private void applyAdjustment(int mode, float fValue) {
        getBinding().editView.move(mode, fValue);
        refreshPreview();
    }

    private void resetEditor() {
        getBinding().editView.reset();
    }

    private void invalidateEditor() {
        getBinding().editView.invalidate();
    }

    private void refreshPreviewOnly() {
        refreshPreview();
    }

    private void showWidthWarning() {
        ToastUtils.showLong(getString(R.string.u_profile_custom_warning_width));
    }

    private void showHeightWarning() {
        ToastUtils.showLong(getString(R.string.u_profile_custom_warning_height));
    }

    /**
     * Handles a value typed in the input dialog for one direction; the dialog stays open when the
     * value is rejected.
     */
    private void applyInputValue(String value, int position) {
        boolean isFloat = RegexUtils.isMatch("^-?([1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*|0?\\.0+|0)$", value);
        boolean isInt = RegexUtils.isMatch("^(-?[1-9]\\d*)|0$", value);
        // A value passes when either pattern matches and it is not empty; for example "12.5"
        // matches the decimal pattern and moves the selection 12.5.
        if (TextUtils.isEmpty(value) || (!isInt && !isFloat)) {
            ToastUtils.showLong(getString(R.string.u_profile_custom_error_tip));
            return;
        }
        float fValue = Float.parseFloat(value);
        // Only the upper end is limited: "999" is accepted and "1000" is rejected. Negative values
        // are not limited here.
        if (fValue > 999) {
            ToastUtils.showLong(getString(R.string.u_profile_custom_error_tip));
            return;
        }
        dialogRef.get().dismiss();
        getBinding().editView.move(position, fValue);
        // Same render as refreshPreview: the current editor scale with the last flag false, so the
        // thumbnails are refreshed.
        new DotsToBitmapTask(ProfileCustomActivity.this, getBinding().editView.getmConverterPaths(), getBinding().editView.getmScale(), false).execute("");
    }

    /**
     * Uses request code 1; on success saveToFile sets result code 1 with the written path under
     * "savePath".
     */
    public static void start(Activity context, String productId, String currentFileName, String oneId) {
        Intent starter = new Intent(context, ProfileCustomActivity.class);
        starter.putExtra("productId", productId);
        starter.putExtra("currentFileName", currentFileName);
        starter.putExtra("oneId", oneId);

        context.startActivityForResult(starter, 1);
    }


    /**
     * 保存到文件
     */
    public void saveToFile(String data) {
        LogUtils.v("----" + data);
        if (!TextUtils.isEmpty(data)) {
            // Keeps the extension of currentFileName, so "shape.dat" is written to
            // prCustom/shape.dat, while the PNG from saveBitmapResult becomes prCustom/shape.png.
            String fileName = FileUtils.getFileName(currentFileName);
            String filePath = AppPaths.basePath + "prCustom/" + fileName;
            // The old file is deleted first, so a successful write always replaces it.
            if (FileUtils.isFileExists(filePath)) {
                FileUtils.delete(filePath);
            }
            if (FileIOUtils.writeFileFromString(filePath, data)) {
                ToastUtils.showLong(getString(R.string.g_success));
                Intent intent = new Intent();
                intent.putExtra("savePath", filePath);
                setResult(1, intent);
                finish();
            } else {
                ToastUtils.showLong(getString(R.string.g_failure));
            }
        } else {
            ToastUtils.showLong(getString(R.string.g_failure));
        }
        // Runs on every branch, closing the loading dialog that startSave opened.
        LoadingDialogManager.getInstance().dismiss();
    }


    /**
     * Puts one rendered bitmap on each bean by matching index and then redraws the list.
     */
    public void onDotsBitmapsReady(DotsToBitmapTask task) {
        LogUtils.v("DotsToBitmapTask:10");
        for (int i = 0; i < beans.size(); i++) {
            Bitmap bitmap = task.toBitmap(i);
            ProfileCustomBean bean = beans.get(i);
            bean.setBitmap(bitmap);

        }
        adapter.notifyDataSetChanged();
    }

    public final void initRecyclerView() {
        // 创建并设置布局管理器
        getBinding().customList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter works on the same beans list, so adding to or changing beans followed by
        // notifyDataSetChanged is enough to update the view.
        adapter = new ProfileCustomAdapter(R.layout.item_profile_custom_list, beans);
        getBinding().customList.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view1, position) -> toggleItemSelection(adapter1, view1, position));
    }

    @Override
    public void initData() {
        // initData3 must run first because the load task reads currentFileName. The recycler view
        // must exist before loadEditorData calls adapter.notifyDataSetChanged.
        initData3();
        initRecyclerView();
        loadTask = new LoadProfileTask(ProfileCustomActivity.this);
        loadTask.execute(currentFileName);
    }


    public void initData3() {
        productId = getIntent().getStringExtra("productId");
        currentFileName = getIntent().getStringExtra("currentFileName");
        oneId = getIntent().getStringExtra("oneId");

        getBinding().itemTitle.setOnClickListener(this);
        getBinding().labelText.setOnClickListener(this);
        getBinding().buttonLeft.setOnClickListener(this);
        getBinding().buttonRight.setOnClickListener(this);


        if (MApp.appTheme != null) {
            unselTextColor = MApp.appTheme.getProfileCustomButUselTextColor();
            unselBgColor = MApp.appTheme.getProfileCustomButUselBgColor();
            selTextColor = MApp.appTheme.getProfileCustomButSelTextColor();
            selBgColor = MApp.appTheme.getProfileCustomButSelBgColor();

            // If any of the four colours is missing, the mode buttons fall back to the theme and
            // cecece resources.
            if (!TextUtils.isEmpty(unselTextColor)
                    && !TextUtils.isEmpty(unselBgColor)
                    && !TextUtils.isEmpty(selTextColor)
                    && !TextUtils.isEmpty(selBgColor)) {
                customColorsSet = true;
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_profile_custom;
    }

    public void startSave() {
        LoadingDialogManager.getInstance().show(this, getString(R.string.g_msg_wait));
        // Creates the output folder before any task writes the PNG or the data file into it.
        FileUtils.createOrExistsDir(AppPaths.basePath + "prCustom/");
        // Renders at a fixed scale of 2 rather than the editor's current scale, with the last flag
        // set to true.
        new DotsToBitmapTask(this, getBinding().editView.getmConverterPaths(), 2, true).execute("");
    }

    public void saveBitmapResult(DotsToBitmapTask dotsToBitmapTask) {

        // Uses the name without its extension plus ".png", so it never collides with the data file
        // from saveToFile unless that file is itself a ".png".
        String fileName = FileUtils.getFileNameNoExtension(currentFileName);
        String filePath = AppPaths.basePath + "prCustom/" + fileName + ".png";
        if (FileUtils.isFileExists(filePath)) {
            FileUtils.delete(filePath);
        }
        Bitmap bitmap = dotsToBitmapTask.toBitmap(0);

        if (null != bitmap) {
            boolean bRet = false;
            // For these two oneId values the image is rotated by -90 with ImageUtils2.rotate
            // before it is saved. The rotated copy is recycled right after.
            if (!TextUtils.isEmpty(oneId) &&
                    (3067762 == Long.parseLong(oneId)
                            || 2194020 == Long.parseLong(oneId))) {
                Bitmap bb = ImageUtils2.rotate(-90, 0.5f, bitmap);
                bRet = ImageUtils2.save(bb, filePath);
                ThemeUtils.recycleBitmap(bb);
            } else {
                bRet = ImageUtils2.save(bitmap, filePath);
            }
            // The source bitmap is recycled on both branches once the save has been tried.
            ThemeUtils.recycleBitmap(bitmap);
            if (bRet) {
                // Starts the encode task only when the PNG was written. The loading dialog is left
                // open here, while both failure paths close it.
                new CutCommandEncodeTask(this, getBinding().editView.getmConverterPaths(), getBinding().editView.getmScale()).execute("");
            } else {
                LoadingDialogManager.getInstance().dismiss();
                ToastUtils.showLong(getString(R.string.g_failure));
            }
        } else {
            LoadingDialogManager.getInstance().dismiss();
            ToastUtils.showLong(getString(R.string.g_failure));
        }
    }


    /**
     * Sets adjustment mode 1 and highlights itemTitle over labelText; the tv_normal branch of
     * onClick does the same.
     */
    public void applyNormalMode() {
        if (customColorsSet) {
            getBinding().editView.setAdjMode(1);
            getBinding().itemTitle.setBackgroundColor(Color.parseColor(selBgColor));
            getBinding().itemTitle.setTextColor(Color.parseColor(selTextColor));

            getBinding().labelText.setBackgroundColor(Color.parseColor(unselBgColor));
            getBinding().labelText.setTextColor(Color.parseColor(unselTextColor));
        } else {
            getBinding().editView.setAdjMode(1);
            getBinding().itemTitle.setBackgroundColor(getResources().getColor(R.color.theme));
            getBinding().itemTitle.setTextColor(Color.WHITE);

            getBinding().labelText.setBackgroundColor(getResources().getColor(R.color.cecece));
            getBinding().labelText.setTextColor(Color.BLACK);
        }
    }


    /**
     * Sets adjustment mode 0 and highlights labelText over itemTitle; the tv_tiny branch of
     * onClick does the same.
     */
    public void applyTinyMode() {
        if (customColorsSet) {
            getBinding().editView.setAdjMode(0);
            getBinding().labelText.setBackgroundColor(Color.parseColor(selBgColor));
            getBinding().labelText.setTextColor(Color.parseColor(selTextColor));

            getBinding().itemTitle.setBackgroundColor(Color.parseColor(unselBgColor));
            getBinding().itemTitle.setTextColor(Color.parseColor(unselTextColor));
        } else {
            getBinding().editView.setAdjMode(0);
            getBinding().labelText.setBackgroundColor(getResources().getColor(R.color.theme));
            getBinding().labelText.setTextColor(Color.WHITE);

            getBinding().itemTitle.setBackgroundColor(getResources().getColor(R.color.cecece));
            getBinding().itemTitle.setTextColor(Color.BLACK);
        }
    }

    public final void showInputDialog(final int position) {
        // A dialog that is still reachable is dismissed and shown again with new text, so only one
        // input dialog is on screen.
        ProfileCustomDialog dialog = dialogRef != null ? dialogRef.get() : null;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            dialog = new ProfileCustomDialog();
            dialogRef = new WeakReference<>(dialog);
        }
        // The listener is set on every call, so a reused dialog still reports to this activity.
        dialog.setListener((value, position1) -> applyInputValue(value, position1));
        // A position that matches none of the four directions leaves the name empty.
        String typeName = "";
        if (position == ProfileEditView.DIRECTION_UP) {
            typeName = getString(R.string.u_profile_custom_up_tip);
        } else if (position == ProfileEditView.DIRECTION_DOWN) {
            typeName = getString(R.string.u_profile_custom_down_tip);
        } else if (position == ProfileEditView.DIRECTION_LEFT) {
            typeName = getString(R.string.u_profile_custom_left_tip);
        } else if (position == ProfileEditView.DIRECTION_RIGHT) {
            typeName = getString(R.string.u_profile_custom_right_tip);
        }
        dialog.setName(typeName);
        dialog.setPosition(position);
        dialog.show(getSupportFragmentManager(), "input");
    }

    /**
     * In modes 0 and 1 it shows the direction and fValue in mm. In mode 7 fValue is a scale
     * factor: 1.01 becomes 0.01 and shows "add" with "0.01" times, while 0.99 becomes -0.01 and
     * shows "less" with "0.01". Any other mode builds no text and shows no toast.
     */
    public final void showAdjustHint(int adjmode, int nodeType, float fValue) {
        String text = "";
        if (adjmode == 0
                || 1 == adjmode) {
            if (ProfileEditView.DIRECTION_LEFT == nodeType) {
                text = getString(R.string.u_profile_custom_left) + fValue + "mm";
            } else if (ProfileEditView.DIRECTION_RIGHT == nodeType) {
                text = getString(R.string.u_profile_custom_right) + fValue + "mm";
            } else if (ProfileEditView.DIRECTION_UP == nodeType) {
                text = getString(R.string.u_profile_custom_up) + fValue + "mm";
            } else if (ProfileEditView.DIRECTION_DOWN == nodeType) {
                text = getString(R.string.u_profile_custom_lower) + fValue + "mm";
            }
        } else if (7 == adjmode) {
            fValue = fValue - 1;
            if (fValue > 0) {
                text = getString(R.string.u_profile_custom_add);
            } else {
                text = getString(R.string.u_profile_custom_less);
            }
            text += String.format(Locale.ROOT, "%.2f",
                    Math.abs(fValue)) + getString(R.string.u_profile_custom_times);
        }
        if (!TextUtils.isEmpty(text)) {
            ToastUtils.showShort(text);
        }
    }

    public void loadEditorData() {
        // Gives the edit view the loaded paths and size at a starting scale of 1.5.
        ArrayList<ArrayList<String>> paths = loadTask.getPaths();
        getBinding().editView.setData(paths, loadTask.width, loadTask.height, 1.5f);

        // Makes one bean fewer than there are paths, so 4 paths give beans 0 to 2 and the last
        // path gets no thumbnail. With no paths the loop does not run.
        for (int i = 0; i < paths.size() - 1; i++) {
            ProfileCustomBean bean = new ProfileCustomBean();

            bean.setIndex(i);
            List<String> selectIndexList = new ArrayList<>();
            selectIndexList.add("" + i);
            beans.add(bean);
        }
        adapter.notifyDataSetChanged();
        // Mode 4 reaches printOver, which runs refreshPreviewOnly on the UI thread to fill the new
        // beans with bitmaps.
        EventBus.getDefault().post(new ProfileCustomEvent(4,
                0, 0));

    }


    public final void refreshPreview() {
        LogUtils.v("DotsToBitmapTask:0");
        DotsToBitmapTask task = new DotsToBitmapTask(this,
                getBinding().editView.getmConverterPaths(), getBinding().editView.getmScale(), false);
        task.execute("");
    }


    /**
     * Scales by 1.01 only when at least one bean is selected; with nothing selected a click does
     * nothing.
     */
    public void enlargeSelected() {
        boolean bExit = false;
        for (int i = 0; i < beans.size(); i++) {
            ProfileCustomBean b = beans.get(i);
            if (b.getbSel()) {
                bExit = true;
                break;
            }
        }
        if (bExit) {
            getBinding().editView.scale(1.01f);
            refreshPreview();
            showAdjustHint(
                    7,
                    0, 1.01f);
        }
    }

    /**
     * Same as enlargeSelected but with a factor of 0.99, which the hint shows as "less" "0.01".
     */
    public void shrinkSelected() {
        boolean bExit = false;
        for (int i = 0; i < beans.size(); i++) {
            ProfileCustomBean b = beans.get(i);
            if (b.getbSel()) {
                bExit = true;
                break;
            }
        }
        if (bExit) {
            getBinding().editView.scale(0.99f);
            refreshPreview();
            showAdjustHint(
                    7,
                    0, 0.99f);
        }
    }


    @Override
    public void onClick(View v) {
        // Gives click feedback first, before any branch runs.
        MApp.getInstance().performClickFeedback();
        int i = v.getId();
        if (i == R.id.ib_less) {
            shrinkSelected();
        } else if (i == R.id.ib_add) {
            enlargeSelected();
        } else {
            // Repeats applyTinyMode and applyNormalMode for the tv_tiny and tv_normal ids. Any
            // other id only gets the click feedback.
            if (customColorsSet) {
                if (i == R.id.tv_tiny) {
                    getBinding().editView.setAdjMode(0);
                    getBinding().labelText.setBackgroundColor(Color.parseColor(selBgColor));
                    getBinding().labelText.setTextColor(Color.parseColor(selTextColor));

                    getBinding().itemTitle.setBackgroundColor(Color.parseColor(unselBgColor));
                    getBinding().itemTitle.setTextColor(Color.parseColor(unselTextColor));
                } else if (i == R.id.tv_normal) {
                    getBinding().editView.setAdjMode(1);
                    getBinding().itemTitle.setBackgroundColor(Color.parseColor(selBgColor));
                    getBinding().itemTitle.setTextColor(Color.parseColor(selTextColor));

                    getBinding().labelText.setBackgroundColor(Color.parseColor(unselBgColor));
                    getBinding().labelText.setTextColor(Color.parseColor(unselTextColor));
                }
            } else {
                if (i == R.id.tv_tiny) {
                    getBinding().editView.setAdjMode(0);
                    getBinding().labelText.setBackgroundColor(getResources().getColor(R.color.theme));
                    getBinding().labelText.setTextColor(Color.WHITE);

                    getBinding().itemTitle.setBackgroundColor(getResources().getColor(R.color.cecece));
                    getBinding().itemTitle.setTextColor(Color.BLACK);
                } else if (i == R.id.tv_normal) {
                    getBinding().editView.setAdjMode(1);
                    getBinding().itemTitle.setBackgroundColor(getResources().getColor(R.color.theme));
                    getBinding().itemTitle.setTextColor(Color.WHITE);

                    getBinding().labelText.setBackgroundColor(getResources().getColor(R.color.cecece));
                    getBinding().labelText.setTextColor(Color.BLACK);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Releases the edit view and closes any open input dialog before the base class tears
        // down.
        getBinding().editView.release();
        if (dialogRef != null && dialogRef.get() != null) {
            dialogRef.get().dismiss();
        }
        super.onDestroy();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        if (event.getEvent() == "Custom") {
            // The result of check() decides the action: 0 starts the save, 5 and 6 show the width
            // and height warnings, and any other value does nothing.
            int state = getBinding().editView.check();
            if (state == 0) {
                startSave();
            } else if (5 == state) {
                ToastUtils.showLong(getString(R.string.u_profile_custom_warning_width));
            } else if (6 == state) {
                ToastUtils.showLong(getString(R.string.u_profile_custom_warning_height));
            }
        }
    }

    /**
     * Runs on a background thread, so each branch moves its work to the UI thread because it
     * touches views. In mode 0 state is the direction for the input dialog; in mode 1 state is the
     * direction and fValue the distance.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void printOver(ProfileCustomEvent event) {
        int mode = event.getMode();
        int state = event.getSate();
        float fValue = event.getfValue();
        if (mode == 0) {
            runOnUiThread(() -> showDialogForMode(state));
        } else if (1 == mode) {
            runOnUiThread(() -> applyAdjustment(state, fValue));
        } else if (2 == mode) {
            runOnUiThread(() -> resetEditor());
        } else if (3 == mode) {
            runOnUiThread(() -> invalidateEditor());
        } else if (4 == mode) {
            runOnUiThread(() -> refreshPreviewOnly());
        } else if (5 == mode) {
            runOnUiThread(() -> showWidthWarning());
        } else if (6 == mode) {
            runOnUiThread(() -> showHeightWarning());
        }
    }
}
