/*
 * Keeps two catalogs, classification entries and film parts, in step between a local database and
 * remote responses, and shows each through a MediatorLiveData. For each catalog, database
 * emissions are shown and copied into an in-memory cache keyed by id or part number. Network
 * emissions are shown only when the database held nothing, and are then reconciled against that
 * cache on a worker thread. Reconciliation inserts new entries, updates those whose modification
 * stamp differs and deletes cached entries the remote side no longer lists. It then re-queries the
 * database and posts the result, which runs the database source again. The loader methods attach
 * the sources, so they must run before the fetch methods for responses to reach the mediator;
 * onCleared detaches them.
 */
package cn.obdavo.blecutter.data.viewmodel;

import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import org.greenrobot.eventbus.EventBus;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.data.bean.PartCustomBean;
import cn.obdavo.blecutter.data.bean.dbBean.PartListBean;
import cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean;
import cn.obdavo.blecutter.data.net.FileDownloader;
import cn.obdavo.blecutter.test.R;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.util.LoadingDialogManager;

import config.AppPaths;

import db.DbHelper;
import db.ConfigCleaner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ClassifyDataViewModel extends ViewModel {

    /**
     * Result LiveData returned by loadClassifyData; it is fed by both classifyDbData and
     * classifyDataList.
     */
    public MediatorLiveData<List<TypeItemBean>> classifyMediator = new MediatorLiveData<>();
    /**
     * 获取本地数据库数据
     */
    public MutableLiveData<List<TypeItemBean>> classifyDbData = new MutableLiveData<>();
    /**
     * 获取远程网络分类数据
     */
    public MutableLiveData<List<TypeItemBean>> classifyDataList = new MutableLiveData<>();
    /**
     * 本地分类缓存
     */
    public ConcurrentHashMap<String, TypeItemBean> classifyCache = new ConcurrentHashMap<>();
    /**
     * Result LiveData for film parts, fed by filmDbData and either filmDataList or the partCustom
     * observer, depending on which loader was used.
     */
    public MediatorLiveData<List<PartListBean>> filmMediator = new MediatorLiveData<>();

    /**
     * 获取本地数据库数据
     */
    public MutableLiveData<List<PartListBean>> filmDbData = new MutableLiveData<>();
    /**
     * 获取远程网络贴膜数据
     */
    public MutableLiveData<List<PartListBean>> filmDataList = new MutableLiveData<>();
    /**
     * 获取远程网络贴膜数据
     */
    public MutableLiveData<PartCustomBean> partCustom = new MutableLiveData<>();
    /**
     * 本地贴膜缓存
     */
    public ConcurrentHashMap<String, PartListBean> filmCache = new ConcurrentHashMap<>();

    /**
     * Page count taken from the last PartCustomBean received; requestPartPage returns this value.
     */
    public int page = 1;

    /**
     * Holds only the most recently started worker, so onCleared can interrupt only that one.
     */
    public Thread workThread;


    public MediatorLiveData<List<TypeItemBean>> loadClassifyData(String parentId, int type) {
        classifyMediator.addSource(classifyDbData, inputData -> {
            // A null database value with no connection is the one case that shows the no-network
            // toast; the network source stays silent offline.
            if (inputData == null && !NetworkUtils.isConnected()) {
                ToastUtils.showLong(MApp.getInstance().getString(R.string.g_network_not));
            }
            LogUtils.d("classifyDBDataList");
            // A non-empty list is shown and fills classifyCache, which syncClassify later compares
            // against; an empty or null list instead shows a wait dialog until remote data
            // arrives.
            if (inputData != null && inputData.size() > 0) {
                classifyMediator.setValue(inputData);
                for (int i = 0; i < inputData.size(); i++) {
                    TypeItemBean typeItemBean = inputData.get(i);
                    classifyCache.put(typeItemBean.getId(), typeItemBean);
                }
            } else {
                LoadingDialogManager.getInstance().show(ActivityUtils.getTopActivity(), MApp.getInstance().getString(R.string.g_msg_wait));
            }
            // Posted for every database emission, including the empty case, so subscribers learn
            // the local read finished.
            EventBus.getDefault().post("classifyDBData");
        });
        classifyMediator.addSource(classifyDataList, classifyList -> {
            LogUtils.d("classifyDataList:" + classifyDbData.getValue());
            if (classifyList != null && classifyList.size() > 0) {
                // The remote list replaces the display only when the database gave nothing;
                // otherwise local data stays visible until the sync re-posts fresh database rows.
                if (classifyDbData.getValue() == null || classifyDbData.getValue().size() == 0) {
                    classifyMediator.setValue(classifyList);
                }
                // The reconciliation writes to the database off the main thread; because
                // syncClassify is synchronized, overlapping responses reconcile one after another.
                workThread = new Thread(() -> syncClassify(classifyList, parentId, type));
                workThread.start();
            } else {
                // An empty remote list shows the no-data toast only while connected.
                if (NetworkUtils.isConnected()) {
                    ToastUtils.showLong(MApp.getInstance().getString(R.string.log_data_not));
                }
            }
        });
        return classifyMediator;
    }

    /**
     * isFrist stays true only if nothing was inserted, updated or deleted. Example: cache {a, b}
     * and remote [a with the same stamp, c] inserts c, deletes b, leaves a, and then posts a
     * refresh.
     */
    public final synchronized void syncClassify(List<TypeItemBean> inputData, String parentId, int type) {
        boolean isFrist = true;
        // A snapshot copy, so removing matched ids from it does not touch classifyCache while the
        // loop writes to the cache.
        Map<String, TypeItemBean> remaining = new HashMap<>(classifyCache);
        LogUtils.d("localeClassifyData = " + inputData.size());
        for (int i = 0; i < inputData.size(); i++) {
            TypeItemBean typeItemBean = inputData.get(i);
            TypeItemBean localClassifyBean = classifyCache.get(typeItemBean.getId());
            if (localClassifyBean != null) {
                LogUtils.d("localeClassifyData = " + localClassifyBean.getIconCnPath());
                // The remote stamp is the receiver of equals, so a null remote gmtModified throws
                // NullPointerException and ends the sync.
                if (!typeItemBean.getGmtModified().equals(localClassifyBean.getGmtModified())) {
                    // The parentId is stored on the row so that postClassifyDbList(parentId) finds
                    // it on the refresh query.
                    typeItemBean.setParentId(parentId);
                    ConfigCleaner.updateType(typeItemBean);
                    classifyCache.put(typeItemBean.getId(), typeItemBean);
                    LogUtils.d("localeClassifyData更新 id = " + typeItemBean.getId() + ", name = " + typeItemBean.getNameCn());
                    isFrist = false;
                }
            } else {
                //新增
                typeItemBean.setParentId(parentId);
                ConfigCleaner.insertType(typeItemBean);
                classifyCache.put(typeItemBean.getId(), typeItemBean);
                LogUtils.d("新增 id = " + typeItemBean.getId() + ", name = " + typeItemBean.getNameCn());
                isFrist = false;
            }
            // Removing each matched id leaves in remaining only the local entries the remote list
            // no longer has.
            remaining.remove(typeItemBean.getId());
        }
        for (Map.Entry<String, TypeItemBean> map : remaining.entrySet()) {
            //找寻未发现的数据删除
            LogUtils.d("删除 key = " + map.getKey() + ", value = " + map.getValue());
            ConfigCleaner.deleteType(map.getValue());
            classifyCache.remove(map.getKey());
            isFrist = false;
        }
        // Type 1 reloads every type, and types 2 and 3 reload the children of parentId; any other
        // type writes the database but posts no refresh.
        if (!isFrist) {
            //通知刷新
            if (type == 1) {
                postClassifyDbAll();
            } else if (type == 2) {
                postClassifyDbList(parentId);
            } else if (type == 3) {
                postClassifyDbList(parentId);
            }
        }
    }

    /**
     * This fetch and the next two write their result into classifyDataList, so it reaches the
     * mediator only once loadClassifyData has attached that source.
     */
    public void fetchClassifyList(String user) {
        FileDownloader.requestClassifyList(user, classifyDataList);
    }

    public void fetchClassifyFiltered(String user, String type, String name) {
        FileDownloader.requestClassifyFiltered(user, type, name, classifyDataList);
    }

    public void fetchClassifyDetail(String user, String id, String lang) {
        FileDownloader.requestClassifyDetail(user, id, lang, classifyDataList);
    }

    public void postClassifyDbList(String id) {
        // postValue is used because this runs from the worker thread started for syncClassify.
        classifyDbData.postValue(ConfigCleaner.queryTypesByParent(id));
    }

    public void postClassifyDbAll() {
        classifyDbData.postValue(ConfigCleaner.queryAllTypes());
    }

    // -------------------------------------------------------------- 胶纸贴膜 -------------------------------
    public MediatorLiveData<List<PartListBean>> loadFilmData(String parentId) {
        // Used by the paged loader: every database emission, empty lists included, replaces the
        // shown value and refills filmCache. Unlike the merged loader, it shows no toast and no
        // wait dialog.
        filmMediator.addSource(filmDbData, inputData -> {
            EventBus.getDefault().post("filmDBData");
            if (inputData != null) {
                filmMediator.setValue(inputData);
                for (int i = 0; i < inputData.size(); i++) {
                    PartListBean partListBean = inputData.get(i);
                    filmCache.put(partListBean.getPartno(), partListBean);
                }
            }
        });

        // Remote pages arrive through partCustom, observed directly rather than added as a
        // mediator source.
        partCustom.observeForever(new Observer<PartCustomBean>() {
            @Override
            public void onChanged(PartCustomBean partCustomBean) {
                if (partCustomBean != null) {
                    page = partCustomBean.getPageCount();
                    LogUtils.e("page:" + page);
                    List<String> ids = partCustomBean.getIds();
                    List<PartListBean> inputData = partCustomBean.getContent();
                    if (inputData != null) {
                        // A page is shown directly only if there is neither a database value nor
                        // any cached part.
                        if (filmDbData.getValue() == null && filmCache.size() == 0) {
                            filmMediator.setValue(inputData);
                        }
                        // The full id list goes with the page, so cached parts that lie outside
                        // this page but are still listed remotely survive the deletion pass.
                        workThread = new Thread(() -> syncFilmWithIds(parentId, inputData, ids));
                        workThread.start();
                    }
                }
            }

            private void syncFilmWithIds(String parentId, List<PartListBean> inputData, List<String> ids) {
                syncLocaleFilmExcluding(parentId, inputData, ids);
            }
        });
        return filmMediator;
    }

    /**
     * The request completes asynchronously through partCustom, so the returned count comes from an
     * earlier response, not the page just requested.
     */
    public int requestPartPage(int page) {
        FileDownloader.requestPartPage(page, partCustom);
        return this.page;
    }

    /**
     * Same flow as loadClassifyData but for film parts. Here an empty database list is still shown
     * and filled into the cache, and only null triggers the wait dialog.
     */
    public MediatorLiveData<List<PartListBean>> loadMergedFilmData(String parentId) {
        filmMediator.addSource(filmDbData, inputData -> {
            if (inputData == null && !NetworkUtils.isConnected()) {
                ToastUtils.showLong(MApp.getInstance().getString(R.string.g_network_not));
            }
            if (inputData != null) {
                filmMediator.setValue(inputData);
                for (int i = 0; i < inputData.size(); i++) {
                    PartListBean partListBean = inputData.get(i);
                    filmCache.put(partListBean.getPartno(), partListBean);
                }
            } else {
                LoadingDialogManager.getInstance().show(ActivityUtils.getTopActivity(), MApp.getInstance().getString(R.string.g_msg_wait));
            }
            EventBus.getDefault().post("filmDBData");
        });

        filmMediator.addSource(filmDataList, classifyList -> {
            if (classifyList != null && classifyList.size() > 0) {
                if (filmDbData.getValue() == null || filmDbData.getValue().size() == 0) {
                    filmMediator.setValue(classifyList);
                }
                // Runs syncLocaleFilm off the main thread, because it writes to the database and
                // may download files.
                workThread = new Thread(() -> syncFilm(parentId, classifyList));
                workThread.start();
            } else {
                if (NetworkUtils.isConnected()) {
                    ToastUtils.showLong(MApp.getInstance().getString(R.string.log_data_not));
                }
            }
        });
        return filmMediator;
    }

    private void syncFilm(String parentId, List<PartListBean> inputData) {
        syncLocaleFilm(parentId, inputData);
    }

    /**
     * Reconciles the full remote part list against filmCache; deletion uses a snapshot copy, as
     * syncClassify does, and any change posts the parts under parentId.
     */
    public final void syncLocaleFilm(String parentId, List<PartListBean> inputData) {
        boolean isFrist = true;
        Map<String, PartListBean> remaining = new HashMap<>(filmCache);
        LogUtils.d("localeFilmData = " + inputData.size());
        for (int i = 0; i < inputData.size(); i++) {
            PartListBean partListBean = inputData.get(i);
            PartListBean localPartBean = filmCache.get(partListBean.getPartno());
            if (localPartBean != null) {
                LogUtils.d("localeFilmData = " + localPartBean.getFilePath());
                // Besides a changed stamp, a local row that lacks its PLT code or version is also
                // refreshed from the remote bean.
                if (!partListBean.getGmtModified().equals(localPartBean.getGmtModified()) || localPartBean.getPltCode() == null || localPartBean.getPltVersion() == null) {
                    updateLocalFilm(partListBean, localPartBean);
                    filmCache.put(partListBean.getPartno(), partListBean);
                    isFrist = false;
                } else {
                    // Unchanged parts still pass through keepLocalFile, which retries a file
                    // download that never completed.
                    keepLocalFile(partListBean, localPartBean);
                }
            } else {
                addNewFilm(partListBean);
                filmCache.put(partListBean.getPartno(), partListBean);
                isFrist = false;
            }
            remaining.remove(partListBean.getPartno());
        }
        for (Map.Entry<String, PartListBean> map : remaining.entrySet()) {
            //找剩余未发现的数据删除
            LogUtils.d("删除 key = " + map.getKey() + ", value = " + map.getValue());
            DbHelper.deletePart(map.getValue());
            filmCache.remove(map.getKey());
            isFrist = false;
        }
        if (!isFrist) {
            //通知刷新
            postFilmDbList(parentId);
        }
    }

    /**
     * Used for paged data: matched parts are removed from filmCache itself, so after the loop the
     * cache holds only parts not on this page. Those absent from ids are deleted from the
     * database. Example: cache {p1, p2, p3}, page [p1] and ids [p1, p2] keeps p2 and deletes p3.
     * New or updated parts are not put back into the cache here; it is refilled when the posted
     * database list arrives.
     */
    public final void syncLocaleFilmExcluding(String parentId, List<PartListBean> inputData, List<String> ids) {
        boolean isFrist = true;
        LogUtils.d("localeFilmData = " + inputData.size());
        for (int i = 0; i < inputData.size(); i++) {
            PartListBean partListBean = inputData.get(i);
            PartListBean localPartBean = filmCache.get(partListBean.getPartno());
            if (localPartBean != null) {
                LogUtils.d("localeFilmData = " + localPartBean.getFilePath());
                if (!partListBean.getGmtModified().equals(localPartBean.getGmtModified()) || localPartBean.getPltCode() == null || localPartBean.getPltVersion() == null) {
                    updateLocalFilm(partListBean, localPartBean);
                    isFrist = false;
                } else {
                    keepLocalFile(partListBean, localPartBean);
                }
            } else {
                addNewFilm(partListBean);
                isFrist = false;
            }
            filmCache.remove(partListBean.getPartno());
        }
        for (Map.Entry<String, PartListBean> map : filmCache.entrySet()) {
            //找剩余未发现的数据删除
            if (!ids.contains(map.getKey())) {
                LogUtils.d("删除 key = " + map.getKey() + ", value = " + map.getValue());
                DbHelper.deletePart(map.getValue());
                isFrist = false;
            }
        }
        if (!isFrist) {
            //通知刷新
            postFilmDbList(parentId);
        }
    }

    /**
     * Downloads the file again only when the local row is flagged as having no file and the remote
     * URL is non-empty. It stores the new path under the remote bean's id.
     */
    public final void keepLocalFile(PartListBean partListBean, PartListBean localPartBean) {
        String fileUrl = partListBean.getFile();
        if (localPartBean.getIsFile() == 0 && !TextUtils.isEmpty(fileUrl)) {
            LogUtils.d("localeFile重新下载file");
            String filePath = downloadToLocal(fileUrl);
            if (!TextUtils.isEmpty(filePath)) {
                DbHelper.updateFilePath(partListBean.getId(), filePath);
            }
        }
    }

    /**
     * Downloads again when there is a URL and either the local row has no file or the URL changed;
     * otherwise it carries over the local path and flag. If the download fails, the bean keeps the
     * remote values. The row is updated in every case.
     */
    public final void updateLocalFilm(PartListBean partListBean, PartListBean localPartBean) {
        String icon = partListBean.getDetailIcon();
        String fileUrl = partListBean.getFile();
        LogUtils.d("icon:" + icon);
        LogUtils.d("fileUrl:" + fileUrl);
        if (!TextUtils.isEmpty(fileUrl) && (localPartBean.getIsFile() == 0 || !fileUrl.equals(localPartBean.getFile()))) {
            String filePath = downloadToLocal(fileUrl);
            if (!TextUtils.isEmpty(filePath)) {
                partListBean.setFilePath(filePath);
                partListBean.setIsFile(1);
            }
        } else {
            partListBean.setFilePath(localPartBean.getFilePath());
            partListBean.setIsFile(localPartBean.getIsFile());
        }
        DbHelper.updatePart(partListBean);
    }

    /**
     * The row is inserted first so the later update has a row to change. The file is fetched on
     * AsyncTask's serial executor, so the sync's refresh can be posted before the file path is
     * filled in.
     */
    public final void addNewFilm(PartListBean partListBean) {
        String icon = partListBean.getDetailIcon();
        String fileUrl = partListBean.getFile();
        LogUtils.d("icon:" + icon);
        LogUtils.d("fileUrl:" + fileUrl);
        DbHelper.insertPart(partListBean);
        AsyncTask.execute(() -> saveFileBean(fileUrl, partListBean));
    }

    /**
     * With an empty URL nothing is written; a failed download still rewrites the row with the
     * bean's unchanged values.
     */
    private void saveFileBean(String fileUrl, PartListBean partListBean) {
        String filePath;
        if (!TextUtils.isEmpty(fileUrl)) {
            filePath = downloadToLocal(fileUrl);
            if (!TextUtils.isEmpty(filePath)) {
                partListBean.setFilePath(filePath);
                partListBean.setIsFile(1);
            }
            DbHelper.updatePart(partListBean);
        }
    }

    public void fetchFilmList(String type, String plt, String s) {
        FileDownloader.requestFilmList(type, plt, s, filmDataList);
    }

    public void postFilmDbList(String parentId) {
        filmDbData.postValue(DbHelper.queryPartsByParent(parentId));
    }

    /**
     * The query string is stripped and the lowercased extension picks the folder: "name.PLT?v=2"
     * becomes ROOT_DIR + "plt/name.PLT". A name with no dot makes substring(-1) throw, which is
     * caught here. Any failure returns "", which callers test with TextUtils.isEmpty.
     */
    public final String downloadToLocal(String fileUrl) {
        try {
            String fileName = FileUtils.getFileName(fileUrl).split("\\?")[0];
            String folder = fileName.substring(fileName.lastIndexOf('.')).substring(1).toLowerCase() + "/";
            LogUtils.d("下载 fileName：" + fileName);
            String all = AppPaths.ROOT_DIR + folder;
            FileUtils.createOrExistsDir(all);
            if (FileDownloader.download(fileUrl, all, fileName)) {
                return all + fileName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Interrupts the last worker and detaches all four sources, so the mediators stop reacting to
     * later database or network values.
     */
    @Override
    public void onCleared() {
        if (workThread != null) {
            workThread.interrupt();
            workThread = null;
        }
        classifyMediator.removeSource(classifyDbData);
        classifyMediator.removeSource(classifyDataList);
        filmMediator.removeSource(filmDbData);
        filmMediator.removeSource(filmDataList);
        super.onCleared();
    }
}
