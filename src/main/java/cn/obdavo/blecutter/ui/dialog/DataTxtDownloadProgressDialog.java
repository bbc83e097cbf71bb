/*
 * Downloads a set of offline data files on a background thread, rebuilds the stored category and
 * part records from them, and shows progress in a dialog. performDownload first fetches a version
 * file that names the remote roots for icons and part files, then four JSON lists: three category
 * levels and the product list. Each step increments progress and posts message 1 to the handler,
 * which calls updateProgressView. After the downloads, the counters restart with total equal to
 * the item count, the records are rewritten item by item, the update time is saved and the dialog
 * dismisses itself.
 */
package cn.obdavo.blecutter.ui.dialog;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.base.BaseDataBindingDialogFragment;
import cn.obdavo.blecutter.data.bean.OffDataRootPathBean;
import cn.obdavo.blecutter.data.bean.OffDataTxtBean;
import cn.obdavo.blecutter.data.bean.dbBean.PartListBean;
import cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean;
import cn.obdavo.blecutter.data.net.FileDownloader;
import cn.obdavo.blecutter.databinding.LayoutDialogDataTxtProgressBinding;
import cn.obdavo.blecutter.test.R;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.util.IconPathResolver;
import app.util.SettingsStore;

import config.AppPaths;

import db.DbHelper;
import db.ConfigCleaner;

import java.text.NumberFormat;
import java.util.List;

public class DataTxtDownloadProgressDialog extends BaseDataBindingDialogFragment<LayoutDialogDataTxtProgressBinding> {
    /**
     * The download thread writes total and progress, and updateProgressView reads them. total is 5
     * during the download phase and the item count during the write phase.
     */
    public int total;
    public int progress = 0;
    public Thread downloadThread;
    public OffDataTxtBean dataBean;

    @Override
    public void dismiss() {
        // Interrupting the worker and dropping queued messages keeps further progress posts from
        // reaching updateProgressView after the dialog is gone. performDownload also calls dismiss
        // from the worker thread when it ends.
        super.dismiss();
        if (downloadThread != null)
            downloadThread.interrupt();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void initView() {
        getDialog().setCanceledOnTouchOutside(false);
        // The downloads and database writes run off the UI thread, and a new thread is started
        // each time initView runs.
        downloadThread = new Thread(() -> runDownloadTask());
        downloadThread.start();
    }

    private void runDownloadTask() {
        performDownload();
    }

    public final void performDownload() {
        // If no data was set through setData, nothing runs and the dialog stays open.
        if (dataBean == null) return;

        // The five downloads (version, one, two, three, product) form the first progress range, so
        // the bar reads 1/5 once the version file is parsed.
        total = 5;
        // Appending the current time in milliseconds as a query makes each request URL unique, so
        // a response cached under an earlier URL is not reused.
        String versionUrl = dataBean.getVersion() + "?" + System.currentTimeMillis();
        String versionPath = AppPaths.destDir;
        String versionName = "version.txt";
        FileDownloader.download(versionUrl, versionPath, versionName);
        String versionFilePath = versionPath + versionName;
        String zipVersion = FileIOUtils.readFile2String(versionFilePath);

        // If the version text is null or empty, the task only dismisses and the stored data is
        // untouched.
        if (!TextUtils.isEmpty(zipVersion)) {
            OffDataRootPathBean over = GsonUtils.fromJson(zipVersion, new TypeToken<OffDataRootPathBean>() {
            }.getType());
            if (over == null) {
                dismiss();
                return;
            }
            // These roots go to IconPathResolver: ossPath with svgPath for icon fields, and
            // ossPath with pltPath for part files.
            String ossPath = over.getOssPath();
            String svgPath = over.getSvgPath();
            String pltPath = over.getPltPath();

            progress++;
            handler.sendEmptyMessage(1);

            List<TypeItemBean> oneList = null;
            List<TypeItemBean> twoList = null;
            List<TypeItemBean> threeList = null;
            List<PartListBean> productList = null;

            Gson gson = new Gson();
            String urlOne = dataBean.getOne() + "?" + System.currentTimeMillis();
            String pathOne = AppPaths.destDir;
            String nameOne = "one.txt";
            FileDownloader.download(urlOne, pathOne, nameOne);
            String txtOne = FileIOUtils.readFile2String(pathOne + nameOne);
            // A parse failure is printed and leaves oneList null. The same holds for the next two
            // lists, and a null category list is skipped when writing.
            try {
                oneList = gson.fromJson(txtOne, new TypeToken<List<TypeItemBean>>() {
                }.getType());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            progress++;
            handler.sendEmptyMessage(1);

            String urlTwo = dataBean.getTwo() + "?" + System.currentTimeMillis();
            String pathTwo = AppPaths.destDir;
            String nameTwo = "two.txt";
            FileDownloader.download(urlTwo, pathTwo, nameTwo);
            String txtTwo = FileIOUtils.readFile2String(pathTwo + nameTwo);
            try {
                twoList = gson.fromJson(txtTwo, new TypeToken<List<TypeItemBean>>() {
                }.getType());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            progress++;
            handler.sendEmptyMessage(1);

            String urlThree = dataBean.getThree() + "?" + System.currentTimeMillis();
            String pathThree = AppPaths.destDir;
            String nameThree = "three.txt";
            FileDownloader.download(urlThree, pathThree, nameThree);
            String txtThree = FileIOUtils.readFile2String(pathThree + nameThree);
            try {
                threeList = gson.fromJson(txtThree, new TypeToken<List<TypeItemBean>>() {
                }.getType());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            progress++;
            handler.sendEmptyMessage(1);

            String urlProduct = dataBean.getProduct() + "?" + System.currentTimeMillis();
            String pathProduct = AppPaths.destDir;
            String nameProduct = "product.txt";
            FileDownloader.download(urlProduct, pathProduct, nameProduct);
            String txtProduct = FileIOUtils.readFile2String(pathProduct + nameProduct);
            try {
                productList = gson.fromJson(txtProduct, new TypeToken<List<PartListBean>>() {
                }.getType());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Only the product list is required. If it is null, the task dismisses before clearOld
            // runs, so stored data stays as it was.
            if (productList == null) {
                dismiss();
                return;
            }
            progress++;
            handler.sendEmptyMessage(1);

            // The bar restarts for the write phase. For example, lists of 4, 10, 20 and 100 items
            // give a total of 134, and each processed item adds one.
            total = 0;
            progress = 0;
            if (oneList != null) total += oneList.size();
            if (twoList != null) total += twoList.size();
            if (threeList != null) total += threeList.size();
            if (productList != null) total += productList.size();
            ConfigCleaner.clearOld();

            if (oneList != null && oneList.size() > 0) {
                for (int i = 0; i < oneList.size(); i++) {
                    // readyFlag is set to true for each first-level item, so it is set only when
                    // that list has items.
                    MApp.readyFlag = true;
                    TypeItemBean bean = oneList.get(i);
                    if (!TextUtils.isEmpty(bean.getIconCn())) {
                        String iconPath = bean.getIconCn();
                        // Non-empty icon fields are replaced in place with the resolved path
                        // before saving, and empty ones are left unchanged.
                        String replaceName = IconPathResolver.resolve(iconPath, ossPath, svgPath);
                        bean.setIconCn(replaceName);
                    }
                    if (!TextUtils.isEmpty(bean.getIconH())) {
                        String iconPath = bean.getIconH();
                        String replaceName = IconPathResolver.resolve(iconPath, ossPath, svgPath);
                        bean.setIconH(replaceName);
                    }
                    progress++;
                    handler.sendEmptyMessage(1);
                }
                // Each list is saved in one call after all of its items are updated.
                ConfigCleaner.saveTypes(oneList);
            }
            if (twoList != null && twoList.size() > 0) {
                for (int i = 0; i < twoList.size(); i++) {
                    TypeItemBean bean = twoList.get(i);
                    // Second-level items take parentId from categoryOneId as a string, so 12
                    // becomes "12". Third-level items use categoryTwoId the same way.
                    bean.setParentId(bean.getCategoryOneId() + "");
                    if (!TextUtils.isEmpty(bean.getIconCn())) {
                        String iconPath = bean.getIconCn();
                        String replaceName = IconPathResolver.resolve(iconPath, ossPath, svgPath);
                        bean.setIconCn(replaceName);
                    }
                    progress++;
                    handler.sendEmptyMessage(1);
                }
                ConfigCleaner.saveTypes(twoList);
            }
            if (threeList != null && threeList.size() > 0) {
                for (int i = 0; i < threeList.size(); i++) {
                    TypeItemBean bean = threeList.get(i);
                    bean.setParentId(bean.getCategoryTwoId() + "");
                    progress++;
                    handler.sendEmptyMessage(1);
                }
                ConfigCleaner.saveTypes(threeList);
            }

            // Parts are cleared even when the product list is empty, which leaves no parts
            // stored.
            DbHelper.clearParts();
            // A non-empty detailIcon is resolved against svgPath and a non-empty file against
            // pltPath, then all parts are inserted in one call.
            if (productList != null && productList.size() > 0) {
                for (int i = 0; i < productList.size(); i++) {
                    PartListBean bean = productList.get(i);
                    if (!TextUtils.isEmpty(bean.getDetailIcon())) {
                        String iconPath = bean.getDetailIcon();
                        String replaceName = IconPathResolver.resolve(iconPath, ossPath, svgPath);
                        bean.setDetailIcon(replaceName);
                    }
                    if (!TextUtils.isEmpty(bean.getFile())) {
                        String iconPath = bean.getFile();
                        String replaceName = IconPathResolver.resolve(iconPath, ossPath, pltPath);
                        bean.setFile(replaceName);
                    }
                    progress++;
                    handler.sendEmptyMessage(1);
                }
                DbHelper.insertParts(productList);
            }

            // data_time records the version date time from dataBean and is saved only after all
            // the writes.
            SettingsStore.getInstance().put("data_time", dataBean.getVersionDateTime());
            ToastUtils.showShort(R.string.log_data_update_end);
            dismiss();
        } else {
            dismiss();
        }
    }

    /**
     * Shows progress as a count and as a percentage with at least two decimals. For example, 3 of
     * 5 gives 3/5 and 60.00% in an English locale.
     */
    public final void updateProgressView() {
        if (getBinding() != null) {
            getBinding().progressBar.setMax(total);
            getBinding().progressBar.setProgress(progress);
            getBinding().text1.setText(progress + "/" + total);
            NumberFormat nf = NumberFormat.getPercentInstance();
            nf.setMinimumFractionDigits(2);// 保留到小数点后几位
            double result = progress / (double) total;
            getBinding().text2.setText(nf.format(result));
        }
    }

    public void setData(OffDataTxtBean data) {
        this.dataBean = data;
    }

    /**
     * A Handler built without arguments binds to the Looper of the thread that creates the dialog,
     * so posts from the download thread are handled there. Only what == 1 triggers
     * updateProgressView.
     */
    public Handler handler = new Handler() {
        @Override
        public void dispatchMessage(@NonNull Message msg) {
            super.dispatchMessage(msg);
            if (msg.what == 1) {
                updateProgressView();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_data_txt_progress;
    }
}
