/*
 * Applies a data update to the local database on a background task while the dialog shows
 * progress. The caller sets the update bean before showing the dialog, and initView starts the
 * task. The task walks four lists in a fixed order: first-level types, second-level types,
 * third-level types, then products. For each entry it either deletes the stored record, or
 * resolves its file URLs, downloads files that changed, removes files they replace, and updates or
 * inserts the record. After each entry it bumps processedCount and posts message 1, which makes
 * the handler redraw the bar. When all lists are done it shows a toast, stores the version time
 * under "data_time" and dismisses; dismissing cancels the task and drops queued messages.
 */
package cn.obdavo.blecutter.ui.dialog;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.base.BaseDataBindingDialogFragment;
import cn.obdavo.blecutter.data.bean.DataUpdateBean;
import cn.obdavo.blecutter.data.bean.dbBean.PartListBean;
import cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean;
import cn.obdavo.blecutter.data.net.FileDownloader;
import cn.obdavo.blecutter.databinding.LayoutDialogDataUpdateProgressBinding;
import cn.obdavo.blecutter.test.R;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.util.IconPathResolver;
import app.util.SettingsStore;

import config.AppPaths;

import db.ConfigCleaner;
import db.DbHelper;

import java.text.NumberFormat;
import java.util.List;

/**
 * 自动同步数据进度条dialog
 *
 */
public class DataUpdateProgressDialog extends BaseDataBindingDialogFragment<LayoutDialogDataUpdateProgressBinding> {
    /**
     * Sum of the four list sizes, set by the task before any entry is processed; read by
     * refreshProgress as the bar maximum.
     */
    public int totalCount;
    /**
     * Reset to 0 at the start of each run and raised once per entry, whether the entry was
     * inserted, updated or deleted, so it equals totalCount once every loop finishes.
     */
    public int processedCount = 0;
    /**
     * Must be set through setDataUpdateBean before initView runs. When it is null the task returns
     * at once, with no toast, no stored time and no dismiss.
     */
    public DataUpdateBean dataUpdateBean;
    public UpdateTask updateTask;

    @Override
    public void dismiss() {
        super.dismiss();
        if (updateTask != null) {
            updateTask.cancel(true);
        }
        progressHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Only message code 1 triggers a redraw. The default dispatch still runs first for any
     * callback or other message.
     */
    public Handler progressHandler = new Handler() {
        @Override
        public void dispatchMessage(@NonNull Message msg) {
            super.dispatchMessage(msg);
            if (msg.what == 1) {
                refreshProgress();
            }
        }
    };

    @Override
    public void initView() {
        // Stops a stray touch outside the dialog from closing it while records are half written.
        getDialog().setCanceledOnTouchOutside(false);
        // A fresh task is built each time because an AsyncTask instance can be executed only once.
        updateTask = new UpdateTask();
        updateTask.execute();
    }

    public class UpdateTask extends AsyncTask {

        @Override
        public Object doInBackground(Object[] params) {
            if (dataUpdateBean != null) {
                List<TypeItemBean> oneList = dataUpdateBean.getOneList();
                List<TypeItemBean> twoList = dataUpdateBean.getTwoList();
                List<TypeItemBean> threeList = dataUpdateBean.getThreeList();
                List<PartListBean> productList = dataUpdateBean.getProductList();
                // Every list must be non-null here. For example, 3 + 5 + 10 + 40 gives 58 steps,
                // and the bar shows 58 as its maximum.
                totalCount = oneList.size() + twoList.size() + threeList.size() + productList.size();
                processedCount = 0;
                if (oneList.size() > 0) {
                    for (int i = 0; i < oneList.size(); i++) {
                        if (updateTask.isCancelled()) {
                            return null;
                        }
                        // Set for each first-level entry; the other three loops do not touch this
                        // flag.
                        MApp.readyFlag = true;
                        TypeItemBean typeOneBean = oneList.get(i);

                        // Only "n" keeps the entry; any other value removes the stored record by
                        // id.
                        if (typeOneBean.isDeleted.equals("n")) {
                            // Both icon URLs are resolved against the OSS and SVG base paths
                            // before they are compared with the stored record, so the comparisons
                            // below use the resolved forms.
                            typeOneBean.setIconCn(IconPathResolver.resolve(typeOneBean.getIconCn(), dataUpdateBean.getOssPath(), dataUpdateBean.getSvgPath()));
                            typeOneBean.setIconH(IconPathResolver.resolve(typeOneBean.getIconH(), dataUpdateBean.getOssPath(), dataUpdateBean.getSvgPath()));

                            // A stored record with the same id means update; no record means
                            // insert.
                            TypeItemBean realmTypeOneBean = ConfigCleaner.findById(typeOneBean.getId());
                            if (realmTypeOneBean != null) {
                                // 更新
                                if (!typeOneBean.getIconCn().equals(realmTypeOneBean.getIconCn())) {
                                    // A download happens only when the URL differs from the stored
                                    // one. If it fails, downloadFile returns "", so the old file
                                    // stays and the path and flag keep whatever the incoming bean
                                    // carried.
                                    String iconCnPath = downloadFile(typeOneBean.getIconCn());
                                    if (!TextUtils.isEmpty(iconCnPath)) {
                                        typeOneBean.setIconCnPath(iconCnPath);
                                        typeOneBean.setIsIconCn(1);
                                        // 删除老的图片
                                        if (!iconCnPath.equals(realmTypeOneBean.getIconCnPath())) {
                                            // The old file is deleted only when its path differs
                                            // from the new one. downloadFile builds the path from
                                            // the file name, so an unchanged name yields the same
                                            // path, which now holds the freshly downloaded file.
                                            FileUtils.delete(realmTypeOneBean.getIconCnPath());
                                        }
                                    }
                                } else {
                                    // For an unchanged URL, the local path and the downloaded flag
                                    // are copied from the stored record so the update does not
                                    // blank them.
                                    typeOneBean.setIconCnPath(realmTypeOneBean.getIconCnPath());
                                    typeOneBean.setIsIconCn(realmTypeOneBean.getIsIconCn());
                                }
                                if (!typeOneBean.getIconH().equals(realmTypeOneBean.getIconH())) {
                                    String iconHPath = downloadFile(typeOneBean.getIconH());
                                    if (!TextUtils.isEmpty(iconHPath)) {
                                        typeOneBean.setIconHPath(iconHPath);
                                        typeOneBean.setIsIconH(1);
                                        // 删除老的图片
                                        if (!iconHPath.equals(realmTypeOneBean.getIconHPath())) {
                                            FileUtils.delete(realmTypeOneBean.getIconHPath());
                                        }
                                    }
                                } else {
                                    typeOneBean.setIconHPath(realmTypeOneBean.getIconHPath());
                                    typeOneBean.setIsIconH(realmTypeOneBean.getIsIconH());
                                }

                                // Both the incoming and the stored bean are passed, the stored one
                                // being the record to overwrite.
                                ConfigCleaner.update(typeOneBean, realmTypeOneBean);
                            } else {
                                // 添加
                                String iconCnPath = downloadFile(typeOneBean.getIconCn());
                                // A new record downloads both icons unconditionally; a failed
                                // download leaves that icon's path and flag unset before the
                                // insert.
                                if (!TextUtils.isEmpty(iconCnPath)) {
                                    typeOneBean.setIconCnPath(iconCnPath);
                                    typeOneBean.setIsIconCn(1);
                                }
                                String iconHPath = downloadFile(typeOneBean.getIconH());
                                if (!TextUtils.isEmpty(iconHPath)) {
                                    typeOneBean.setIconHPath(iconHPath);
                                    typeOneBean.setIsIconH(1);
                                }
                                ConfigCleaner.insert(typeOneBean);
                            }
                        } else {
                            // Removal uses the id from the incoming entry whether or not a
                            // matching record exists.
                            ConfigCleaner.deleteById(typeOneBean.getId());
                        }
                        processedCount += 1;
                        // Each processed entry queues one redraw, so a fast loop can queue many
                        // messages before the handler runs.
                        progressHandler.sendEmptyMessage(1);
                    }
                }
                if (twoList.size() > 0) {
                    for (int i = 0; i < twoList.size(); i++) {
                        if (updateTask.isCancelled()) {
                            return null;
                        }
                        TypeItemBean typeTwoBean = twoList.get(i);

                        if (typeTwoBean.isDeleted.equals("n")) {
                            // Second-level entries carry only the one icon, so only that URL is
                            // resolved and compared.
                            typeTwoBean.setIconCn(IconPathResolver.resolve(typeTwoBean.getIconCn(),
                                    dataUpdateBean.getOssPath(), dataUpdateBean.getSvgPath()));
                            TypeItemBean realmTypeTwoBean = ConfigCleaner.findById(typeTwoBean.getId());
                            if (realmTypeTwoBean != null) {
                                // 更新
                                if (!typeTwoBean.getIconCn().equals(realmTypeTwoBean.getIconCn())) {
                                    String iconCnPath = downloadFile(typeTwoBean.getIconCn());
                                    if (!TextUtils.isEmpty(iconCnPath)) {
                                        typeTwoBean.setIconCnPath(iconCnPath);
                                        typeTwoBean.setIsIconCn(1);
                                        // 删除老的图片
                                        if (!iconCnPath.equals(realmTypeTwoBean.getIconCnPath())) {
                                            FileUtils.delete(realmTypeTwoBean.getIconCnPath());
                                        }
                                    }
                                } else {
                                    typeTwoBean.setIconCnPath(realmTypeTwoBean.getIconCnPath());
                                    typeTwoBean.setIsIconCn(realmTypeTwoBean.getIsIconCn());
                                }

                                // The parent link is rebuilt as a string from categoryOneId in
                                // both the update and insert branches, tying the entry to its
                                // first-level record.
                                typeTwoBean.setParentId(typeTwoBean.getCategoryOneId() + "");
                                ConfigCleaner.update(typeTwoBean, realmTypeTwoBean);
                            } else {
                                // 添加
                                String iconCnPath = downloadFile(typeTwoBean.getIconCn());
                                if (!TextUtils.isEmpty(iconCnPath)) {
                                    typeTwoBean.setIconCnPath(iconCnPath);
                                    typeTwoBean.setIsIconCn(1);
                                }
                                typeTwoBean.setParentId(typeTwoBean.getCategoryOneId() + "");
                                ConfigCleaner.insert(typeTwoBean);
                            }
                        } else {
                            ConfigCleaner.deleteById(typeTwoBean.getId());
                        }
                        processedCount += 1;
                        progressHandler.sendEmptyMessage(1);
                    }
                }
                if (threeList.size() > 0) {
                    for (int i = 0; i < threeList.size(); i++) {
                        if (updateTask.isCancelled()) {
                            return null;
                        }
                        TypeItemBean typeThreeBean = threeList.get(i);

                        if (typeThreeBean.isDeleted.equals("n")) {
                            // Third-level entries download nothing. They get their parent id and
                            // the parent's English name, then one save call covers both new and
                            // existing records.
                            typeThreeBean.setParentId(typeThreeBean.getCategoryTwoId() + "");
                            // The lookup uses categoryTwoId, so the record found is the
                            // second-level parent. If it is absent, the category name stays as
                            // received.
                            TypeItemBean realmTypeThreeBean = ConfigCleaner.findById(typeThreeBean.getCategoryTwoId());
                            if (realmTypeThreeBean != null) {
                                typeThreeBean.setCategoryTwoName(realmTypeThreeBean.getNameEn());
                            }
                            ConfigCleaner.save(typeThreeBean);
                        } else {
                            ConfigCleaner.deleteById(typeThreeBean.getId());
                        }
                        processedCount += 1;
                        progressHandler.sendEmptyMessage(1);
                    }
                }
                if (productList.size() > 0) {
                    for (int i = 0; i < productList.size(); i++) {
                        if (updateTask.isCancelled()) {
                            return null;
                        }
                        PartListBean partListBean = productList.get(i);
                        if (partListBean.isDeleted.equals("n")) {
                            // The detail icon is resolved against the SVG base path, while the
                            // file below uses the PLT base path.
                            partListBean.setDetailIcon(IconPathResolver.resolve(partListBean.getDetailIcon(), dataUpdateBean.getOssPath(), dataUpdateBean.getSvgPath()));
                            partListBean.setFile(IconPathResolver.resolve(partListBean.getFile(), dataUpdateBean.getOssPath(), dataUpdateBean.getPltPath()));

                            // Products are matched by part number, but the delete branch removes
                            // them by id.
                            PartListBean realmPartListBean = DbHelper.findByPartno(partListBean.getPartno());
                            if (realmPartListBean != null) {
                                // 更新
                                if (!partListBean.getDetailIcon().equals(realmPartListBean.getDetailIcon())) {
                                    String detailIconPath = downloadFile(partListBean.getDetailIcon());
                                    if (!TextUtils.isEmpty(detailIconPath)) {
                                        partListBean.setIconPath(detailIconPath);
                                        partListBean.setIsIcon(1);
                                        // 删除老的图片
                                        if (!detailIconPath.equals(realmPartListBean.getIconPath())) {
                                            FileUtils.delete(realmPartListBean.getIconPath());
                                        }
                                    }
                                } else {
                                    partListBean.setIconPath(realmPartListBean.getIconPath());
                                    partListBean.setIsIcon(realmPartListBean.getIsIcon());
                                }
                                // The product file follows the same rules as the icon: download on
                                // change, keep the old file on failure, delete the old one only
                                // when the new path differs.
                                if (!partListBean.getFile().equals(realmPartListBean.getFile())) {
                                    String filePath = downloadFile(partListBean.getFile());
                                    if (!TextUtils.isEmpty(filePath)) {
                                        partListBean.setFilePath(filePath);
                                        partListBean.setIsFile(1);
                                        // 删除老文件
                                        if (!filePath.equals(realmPartListBean.getFilePath())) {
                                            FileUtils.delete(realmPartListBean.getFilePath());
                                        }
                                    }
                                } else {
                                    partListBean.setFilePath(realmPartListBean.getFilePath());
                                    partListBean.setIsFile(realmPartListBean.getIsFile());
                                }

                                DbHelper.update(partListBean);
                            } else {
                                // 添加
                                String iconPath = downloadFile(partListBean.getDetailIcon());
                                if (!TextUtils.isEmpty(iconPath)) {
                                    partListBean.setIconPath(iconPath);
                                    partListBean.setIsIcon(1);
                                }
                                String filePath = downloadFile(partListBean.getFile());
                                if (!TextUtils.isEmpty(filePath)) {
                                    partListBean.setFilePath(filePath);
                                    partListBean.setIsFile(1);
                                }
                                DbHelper.insert(partListBean);
                            }
                        } else {
                            DbHelper.deleteById(partListBean.getId());
                        }
                        processedCount += 1;
                        progressHandler.sendEmptyMessage(1);
                    }
                }
                // Reached only if no cancellation check returned early, so the toast and stored
                // time mean every list was walked.
                ToastUtils.showShort(R.string.log_data_update_end);
                SettingsStore e = SettingsStore.getInstance();
                // Records the version time of the data just applied under the "data_time" key.
                e.put("data_time", dataUpdateBean.getVersionDateTime());
                dismiss();
            }
            return null;
        }
    }

    public final String downloadFile(String fileUrl) {
        // Builds the target path as BASE_PATH + extension + "/" + name. For example, a URL ending
        // in "x/abc.svg" is saved as BASE_PATH + "svg/abc.svg". The download is synchronous and
        // blocks the worker thread. The method returns "" on failure, which callers test with
        // TextUtils.isEmpty.
        String fileName = FileUtils.getFileName(fileUrl);
        String fileType = FileUtils.getFileExtension(fileUrl) + "/";
        String downloadPath = AppPaths.BASE_PATH;
        boolean b = FileDownloader.downloadSync(fileUrl, downloadPath + fileType, fileName);
        if (b) {
            LogUtils.d("download suc");
            return downloadPath + fileType + fileName;
        } else {
            LogUtils.d("download err:" + fileUrl);
            return "";
        }
    }

    public final void refreshProgress() {
        // The binding can be gone after the view is destroyed, so redraws are skipped then.
        if (getBinding() != null) {
            getBinding().progressBar.setMax(totalCount);
            getBinding().progressBar.setProgress(processedCount);
            getBinding().text1.setText(processedCount + "/" + totalCount);
            // A percent formatter multiplies by 100 and here keeps two decimals. For example, 29
            // of 58 shows "29/58" and "50.00%". The handler only redraws after an entry is
            // counted, so totalCount is at least one here.
            NumberFormat nt = NumberFormat.getPercentInstance();
            nt.setMinimumFractionDigits(2);
            double d = processedCount;
            double total = totalCount;
            double f = d / total;
            getBinding().text2.setText(nt.format(f));
        }
    }

    /**
     * Must be called before the dialog is shown, because initView starts the task that reads this
     * bean.
     */
    public void setDataUpdateBean(DataUpdateBean dataUpdateBean) {
        this.dataUpdateBean = dataUpdateBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_data_update_progress;
    }
}
