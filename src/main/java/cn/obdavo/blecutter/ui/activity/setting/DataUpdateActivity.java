/*
 * Settings screen that checks for data updates, downloads an offline text descriptor and wipes the
 * local theme folder. `initData` creates the LiveData observer before wiring the buttons, so
 * `updateLiveData` exists by the time `requestDataUpdate` hands it to
 * `FileDownloader.fetchDataUpdate`. Each long task shows the shared loading dialog first, and the
 * matching result path dismisses it: the observer, `dismissLoading`, or the Rx consumer. Dialogs
 * are cached through weak references and reused: a live instance is dismissed, given new data and
 * shown again. Background work runs on a plain `Thread` for the text download and on the RxJava io
 * scheduler for deletion, whose subscription is kept in `disposable` so it can be cancelled.
 */
package cn.obdavo.blecutter.ui.activity.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.data.bean.DataUpdateBean;
import cn.obdavo.blecutter.data.bean.OffDataTxtBean;
import cn.obdavo.blecutter.data.net.FileDownloader;
import cn.obdavo.blecutter.databinding.LayoutActivityDataUpdateBinding;
import cn.obdavo.blecutter.test.R;
import cn.obdavo.blecutter.ui.dialog.CustomDialog;
import cn.obdavo.blecutter.ui.dialog.DataTxtDownloadProgressDialog;
import cn.obdavo.blecutter.ui.dialog.DataUpdateProgressDialog;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import app.util.LoadingDialogManager;
import app.util.SafeClickListener;
import app.util.SettingsStore;

import config.AppPaths;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 数据升级页面
 */
public class DataUpdateActivity extends BaseDataBindingActivity<LayoutActivityDataUpdateBinding> {
    /**
     * Sliding window of the four most recent divider-click uptimes, oldest at index 0;
     * `recordClick` shifts it left on each click.
     */
    public long[] clickTimes = new long[4];
    /**
     * Subscription of the latest clear job; it is disposed before a new job starts and again in
     * `onDestroy`.
     */
    public Disposable disposable;
    /**
     * Once the dialog has been collected, `get()` returns null and a fresh dialog is built and
     * stored.
     */
    public WeakReference<CustomDialog> customDialog;
    /**
     * Created in `observeDataUpdate`; `requestDataUpdate` passes this same instance to the
     * downloader, which posts the result into it.
     */
    public MutableLiveData<DataUpdateBean> updateLiveData;
    public WeakReference<DataUpdateProgressDialog> progressDialog;
    public WeakReference<DataTxtDownloadProgressDialog> txtDownloadDialog;

    public static void start4(Context context) {
        Intent intent = new Intent(context, DataUpdateActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_data_update;
    }

    @Override
    public void initData() {
        observeDataUpdate();
        bindClickListeners();
    }

    /**
     * Reuses the cached dialog when still reachable: it is dismissed, fed the new bean and shown
     * again under the same tag.
     */
    private void showTxtDownloadDialog(OffDataTxtBean offDataTxtBean) {
        DataTxtDownloadProgressDialog dialog = txtDownloadDialog != null ? txtDownloadDialog.get() : null;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            dialog = new DataTxtDownloadProgressDialog();
            txtDownloadDialog = new WeakReference<>(dialog);
        }
        dialog.setData(offDataTxtBean);
        dialog.show(getSupportFragmentManager(), "dataTxtDownload");
    }

    /**
     * Runs on the worker thread started by `downloadDataTxt`. Appending the current time as a
     * query makes every request URL distinct. The file lands at `baseDir` + "dataTxt.txt" and is
     * read only after `downloadFile` returns.
     */
    private void fetchOffDataTxt() {
        FileDownloader.downloadFile("https://downloads.example/dl/cutter/offLine/txt/allTxt.txt?" + System.currentTimeMillis(),
                AppPaths.baseDir,"dataTxt.txt");

        // The loading dialog is dismissed before parsing, so every later return leaves no spinner
        // behind.
        runOnUiThread(DataUpdateActivity::dismissLoading);

        String data = FileIOUtils.readFile2String(AppPaths.baseDir + "dataTxt.txt");
        // An empty or unreadable file ends here without any dialog or message.
        if (!TextUtils.isEmpty(data)) {
            Type listType =
                    new TypeToken<OffDataTxtBean>() {
                    }.getType();
            OffDataTxtBean offSetting;
            try {
                offSetting = GsonUtils.fromJson(data, listType);
            } catch (RuntimeException e) {
                return;
            }
            if (offSetting != null) {
                // The dialog is a fragment, so it has to be shown from the main thread.
                runOnUiThread(() -> showTxtDownloadDialog(offSetting));
            }
        }
    }

    private void onLogoClick(View view) {
        recordClick();
    }

    // Keeps the last four click times; four clicks within 500 ms reset the record.
    @SuppressLint("UseCompatLoadingForDrawables")
    public final void recordClick() {
        MApp.getInstance().refreshFloat();
        // Trace: clicks at 100, 200, 300 and 400 ms give [100,200,300,400]. Since 100 >= 400-500,
        // the window resets. Clicks 300 ms apart (0, 300, 600, 900) fail, because 0 < 400.
        System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
        clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
        // `uptimeMillis` is read again here, a little later than the value just stored.
        if (clickTimes[0] >= SystemClock.uptimeMillis() - 500) {
            // After a reset, index 0 holds 0, so four fresh clicks are needed before the test can
            // pass again.
            clickTimes = new long[4];
        }
    }

    public final void downloadDataTxt() {
        // This spinner is closed by `dismissLoading`, posted from `fetchOffDataTxt`.
        LoadingDialogManager.getInstance().showWaitingMessage(this, true);
        new Thread(() -> {
            fetchOffDataTxt();
        }).start();
    }

    public final void requestDataUpdate() {
        // The observer in `observeDataUpdate` dismisses this spinner for any posted value,
        // including null.
        LoadingDialogManager.getInstance().showWaitingMessage(this, true);
        FileDownloader.fetchDataUpdate(updateLiveData);
    }

    public final void observeDataUpdate() {
        updateLiveData = new MutableLiveData<>();
        // The observer is bound to this activity's lifecycle, so results arrive only while it is
        // started and stop after destroy.
        updateLiveData.observe(this, new Observer<DataUpdateBean>() {
            @Override
            public void onChanged(DataUpdateBean dataUpdateBean) {
                LoadingDialogManager.getInstance().dismiss();
                // The update dialog opens only when the bean is non-null and at least one of its
                // four lists has entries; otherwise a "no update" toast is shown.
                if (dataUpdateBean != null &&
                        (dataUpdateBean.getProductList().size() > 0 ||
                                dataUpdateBean.getThreeList().size() > 0 ||
                                dataUpdateBean.getTwoList().size() > 0 ||
                                dataUpdateBean.getOneList().size() > 0)) {
                    DataUpdateProgressDialog dialog = progressDialog != null ? progressDialog.get() : null;
                    if (dialog != null) {
                        dialog.dismiss();
                    } else {
                        dialog = new DataUpdateProgressDialog();
                        progressDialog = new WeakReference<>(dialog);
                    }
                    dialog.setDataUpdateBean(dataUpdateBean);
                    // Prevents showing a fragment that is already attached to the manager a second
                    // time.
                    if (!dialog.isAdded()) {
                        dialog.show(getSupportFragmentManager(), "updateProgress");
                    }
                } else {
                    ToastUtils.showShort(R.string.log_data_update_not);
                }
            }
        });
    }

    public final void bindClickListeners() {
        // Divider taps feed the click window in `recordClick`.
        getBinding().divider.setOnClickListener(this::onLogoClick);
        getBinding().buttonThree.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {

            }
        });
        getBinding().buttonTwo.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                downloadDataTxt();
            }
        });
        // `buttonFour` and `buttonFive` share one cached `CustomDialog`; each click replaces its
        // listener and text, so the last button pressed decides what Confirm does.
        getBinding().buttonFour.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                CustomDialog dialog = customDialog != null ? customDialog.get() : null;
                if (dialog != null){
                    dialog.dismiss();
                }else {
                    dialog = new CustomDialog();
                    customDialog = new WeakReference<>(dialog);
                }
                dialog.setListener(new CustomDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        requestDataUpdate();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                dialog.setContent(getString(R.string.dlg_data_unpack_tip));
                dialog.show(getSupportFragmentManager(), "customdialog");
            }
        });
        getBinding().buttonFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog dialog = customDialog != null ? customDialog.get() : null;
                if (dialog != null){
                    dialog.dismiss();
                }else {
                    dialog = new CustomDialog();
                    customDialog = new WeakReference<>(dialog);
                }
                dialog.setListener(new CustomDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        clearLocalData();
                    }
                    @Override
                    public void onCancel() {

                    }
                });
                dialog.setContent(getString(R.string.u_set_theme_clean));
                dialog.show(getSupportFragmentManager(), "customdialog");
            }
        });
    }

    public final void clearLocalData() {
        LoadingDialogManager.getInstance().showWaitingMessage(this, true);

        // Cancels a clear job that is still running, so only one deletion result reaches the UI.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                // Runs on an io thread: the theme folder is deleted and the stored theme version
                // is blanked in the same step.
                FileUtils.delete(AppPaths.themeDir);
                SettingsStore.getInstance().putString("theme_version", "");
                // The emitter sends a single `onNext` and never completes, so the consumer fires
                // exactly once.
                emitter.onNext(true);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean success) {
                LoadingDialogManager.getInstance().dismiss();
                ToastUtils.showShort(R.string.g_operate_suc);
            }
        });
    }

    /**
     * Static, so `fetchOffDataTxt` can pass it to `runOnUiThread` as a method reference.
     */
    public static void dismissLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void onDestroy() {
        // Closes the spinner and cached dialogs and stops the clear job before the activity goes
        // away.
        LoadingDialogManager.getInstance().dismiss();
        if (customDialog != null && customDialog.get() != null) {
            customDialog.get().dismiss();
        }
        if (progressDialog != null && progressDialog.get() != null) {
            progressDialog.get().dismiss();
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
