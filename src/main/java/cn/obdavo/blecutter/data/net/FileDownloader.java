package cn.obdavo.blecutter.data.net;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.data.bean.AdBean;
import cn.obdavo.blecutter.data.bean.AppUpdateBean;
import cn.obdavo.blecutter.data.bean.DataUpdateBean;
import cn.obdavo.blecutter.data.bean.DeviceInfoBean;
import cn.obdavo.blecutter.data.bean.FrontsBean;
import cn.obdavo.blecutter.data.bean.LineDataBean;
import cn.obdavo.blecutter.data.bean.NoticesBean;
import cn.obdavo.blecutter.data.bean.PartCustomBean;
import cn.obdavo.blecutter.data.bean.PieDataBean;
import cn.obdavo.blecutter.data.bean.RechargesRecordBean;
import cn.obdavo.blecutter.data.bean.ThemeBean;
import cn.obdavo.blecutter.data.bean.dbBean.AppendBean;
import cn.obdavo.blecutter.data.bean.dbBean.PartListBean;
import cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.util.SettingsStore;
import app.util.SettingsUtils;
import app.util.TextFormatter;

import db.AppendDao;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.FormBody;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * The app's network repository over {@link ApiService}: each member sends its request on the io
 * scheduler and posts the answer's business data into the LiveData it is given (null, or the
 * value the observer can take, when the request fails). It keeps the settings that come from the
 * server: session, device number, counts, cut mode and the server's show flags.
 */
public class FileDownloader {
    private static final Gson gson = new Gson();
    /** Running downloads by tag, for cancel. */
    private static final Map<String, Call<ResponseBody>> downloads = new ConcurrentHashMap<>();

    private static ApiService api() {
        return RetrofitManager.getInstance().getAuthService(ApiService.class);
    }

    private static ApiService plainApi() {
        return RetrofitManager.getInstance().getService(ApiService.class);
    }

    /** A form body of name, value pairs; null values are sent empty. */
    private static RequestBody form(String... pairs) {
        FormBody.Builder builder = new FormBody.Builder();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            builder.add(pairs[i], pairs[i + 1] == null ? "" : pairs[i + 1]);
        }
        return builder.build();
    }

    /** The business data of an accepted answer, else null (the server's message is shown). */
    private static <T> T data(DataResponse<T> response) {
        if (response == null || response.getData() == null) {
            return null;
        }
        DataResultResponse<T> result = response.getData();
        SettingsStore.getInstance().putBoolean("NET_IS_OK", true);
        if (result.getSysDt() > 0) {
            SettingsStore.getInstance().putLong("netCurrentTime", result.getSysDt());
        }
        if (response.getCode() == 200 && result.getResultCode() == 200) {
            return result.getBussData();
        }
        if (!TextUtils.isEmpty(result.getErrMsg())) {
            ToastUtils.showShort(result.getErrMsg());
        }
        return null;
    }

    /** Runs the request on the io scheduler and hands its business data (null on failure) to done. */
    private static <T> void request(Callable<DataResponse<T>> call, Consumer<T> done) {
        Schedulers.io().scheduleDirect(() -> {
            T value = null;
            try {
                signInWithoutDevNo();
                value = data(call.call());
            } catch (Exception e) {
                LogUtils.e(e);
                SettingsStore.getInstance().putBoolean("NET_IS_OK", false);
            }
            try {
                done.accept(value);
            } catch (Exception e) {
                LogUtils.e(e);
            }
        });
    }

    // ------------------------------------------------------------ session ---------------------

    public static void initClient() {
        RetrofitManager.getInstance().init(true);
        RetrofitManager.getInstance().init(false);
    }

    /** Loads the part tags into the "tags" setting. */
    public static void initConfig() {
        request(() -> api().findTags().blockingFirst(), tags -> {
            if (tags != null) {
                SettingsStore.getInstance().putString("tags", gson.toJson(tags));
            }
        });
    }

    /**
     * Signs the device in (blocking, without the session interceptor) with its device number, or
     * the cutter's serial and PID when it has none yet. Keeps the device number of the answer and
     * returns the answer for the caller to read.
     */
    public static Response login() throws IOException {
        SettingsStore store = SettingsStore.getInstance();
        retrofit2.Response<ResponseBody> response = plainApi().login(form("devNo", store.getString("DEVNO", ""),
                "compNo", store.getString("COMPNO", ""), "pid", store.getString("PID", ""))).execute();
        ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
        String content = body == null ? "" : body.string();
        try {
            LoginDataResponse bean = gson.fromJson(content, LoginDataResponse.class);
            if (bean != null && bean.getCode() == 200 && bean.getData() != null && bean.getData().getBussData() != null
                    && !TextUtils.isEmpty(bean.getData().getBussData().getDevNo())) {
                store.putString("DEVNO", bean.getData().getBussData().getDevNo());
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return response.raw().newBuilder().body(ResponseBody.create(body == null ? null : body.contentType(), content)).build();
    }

    /**
     * SessionInterceptor signs in again after a 401 only once DEVNO is stored, so until then each
     * request signs in first (one at a time: the first stores DEVNO for the others).
     */
    private static synchronized void signInWithoutDevNo() throws IOException {
        if (TextUtils.isEmpty(SettingsStore.getInstance().getString("DEVNO", ""))) {
            signIn();
        }
    }

    /** login() with the session and device flags kept, as SessionInterceptor does after a 401. */
    private static void signIn() throws IOException {
        Response response = login();
        LoginDataResponse bean = gson.fromJson(response.body().string(), LoginDataResponse.class);
        if (bean != null && bean.getCode() == 200 && bean.getData() != null && bean.getData().getBussData() != null
                && bean.getData().getResultCode() == 200) {
            DeviceInfoBean info = bean.getData().getBussData();
            boolean valid = "0".equals(info.getEnable());
            SettingsStore.getInstance().putBoolean("ID_abnormal", !valid);
            if (valid) {
                SettingsStore.getInstance().putBoolean("ID_REGISTERED", true);
            }
            MApp.storedLanguage = info.getSessionId();
            SettingsStore.getInstance().putString("sessionId", info.getSessionId());
        }
    }

    public static void logout() {
        request(() -> api().logout().blockingFirst(), value -> {
        });
    }

    // ------------------------------------------------------------ account ---------------------

    /** Device account (signing in first when there is no session yet) into the settings and ld. */
    public static void fetchDeviceInfo(MutableLiveData<DeviceInfoBean> ld) {
        request(() -> {
            SettingsStore store = SettingsStore.getInstance();
            if (TextUtils.isEmpty(store.getString("sessionId", "")) || TextUtils.isEmpty(store.getString("DEVNO", ""))) {
                signIn();
            }
            return api().findUserDetail(form()).blockingFirst();
        }, info -> {
            if (info != null) {
                saveDeviceInfo(info);
            }
            ld.postValue(info);
        });
    }

    private static void saveDeviceInfo(DeviceInfoBean info) {
        SettingsStore store = SettingsStore.getInstance();
        if (!TextUtils.isEmpty(info.getDevNo())) {
            store.putString("DEVNO", info.getDevNo());
        }
        store.putString("USEQTY", TextFormatter.encode(String.valueOf(info.getCutUseCount())));
        store.putString("BALAQTY", TextFormatter.encode(String.valueOf(info.getCutTotalCount() - info.getCutUseCount())));
        store.putInt("cutType", info.getCutType());
        store.putLong("cutEndTime", info.getCutEndTime());
        store.putLong("cutCurrentTime", store.getLong("netCurrentTime", System.currentTimeMillis()));
        store.putInt("MaxWidth", info.getMaxWidth());
        store.putInt("IS_NET_SPEECH", info.getIsNetSpeech());
        store.putInt("offCutMax", info.getOffCutMax());
        store.putString("second_agent_id", info.getSecondAgentId());
        store.putString("data_version", info.getDataVersion());
        MApp.storedRegion = info.getRegion();
        String json = gson.toJson(info);
        JsonObject flags = gson.fromJson(json, JsonObject.class);
        for (String key : new String[]{"categoryShow", "cutCountShow", "monthlyShow", "feedbackShow", "userInfoShow"}) {
            JsonElement value = flags.get(key);
            if (value != null) {
                store.putString(key, value.getAsString());
            }
        }
        SettingsUtils.saveSettingsFromJson(json);
        // The server's user info, unless a local change still waits for upload.
        if (!store.getString("USER_INFO", "").contains("\"isUp\":\"0\"")) {
            saveUserInfo(info.getUserName(), info.getUserMobile(), info.getUserEmail(), "1");
        }
    }

    private static void saveUserInfo(String name, String mobile, String email, String isUp) {
        Map<String, String> map = new HashMap<>();
        map.put("userName", name == null ? "" : name);
        map.put("userMobile", mobile == null ? "" : mobile);
        map.put("userEmail", email == null ? "" : email);
        map.put("isUp", isUp);
        SettingsStore.getInstance().putString("USER_INFO", gson.toJson(map));
    }

    /** Saves (isDel false) or deletes the user info; ld gets {isDel, respons}. */
    public static void submitUserInfo(String name, String mobile, String email, boolean isDel, MutableLiveData<Map<String, Boolean>> ld) {
        request(() -> api().saveUserInfo(form("userName", name, "userMobile", mobile, "userEmail", email,
                "isDel", isDel ? "1" : "0")).blockingFirst(), value -> {
            boolean ok = value != null;
            if (isDel) {
                if (ok) {
                    SettingsStore.getInstance().remove("USER_INFO");
                }
            } else {
                saveUserInfo(name, mobile, email, ok ? "1" : "0");
            }
            Map<String, Boolean> result = new HashMap<>();
            result.put("isDel", isDel);
            result.put("respons", ok);
            ld.postValue(result);
        });
    }

    public static void queryUserInfo(String name, String mobile, String email, Boolean isDel, MutableLiveData<Map<String, Boolean>> ld) {
        submitUserInfo(name, mobile, email, isDel, ld);
    }

    /** Cut-credit recharge code; ld gets the new counts (state -4 = accepted). */
    public static void recharge(String tag, String code, MutableLiveData<DeviceInfoBean> ld) {
        request(() -> api().rechargeCode(form("code", code)).execute().body(),
                json -> ld.postValue(json == null ? null : gson.fromJson(json, DeviceInfoBean.class)));
    }

    public static void queryDeviceInfo(String tag, String code, MutableLiveData<DeviceInfoBean> ld) {
        recharge(tag, code, ld);
    }

    /** Voice-credit recharge code; ld gets the new voice counts (state -4 = accepted). */
    public static void rechargeVoice(String tag, String code, MutableLiveData<DeviceInfoBean> ld) {
        request(() -> api().getVoiceCode(form("code", code)).execute().body(),
                json -> ld.postValue(json == null ? null : gson.fromJson(json, DeviceInfoBean.class)));
    }

    /** Used cut-credit codes. */
    public static void queryRechargeRecords(MutableLiveData<List<RechargesRecordBean>> ld) {
        request(() -> api().getRecharges().blockingFirst(), ld::postValue);
    }

    /** Used voice-credit codes. */
    public static void loadRechargeRecords(MutableLiveData<List<RechargesRecordBean>> ld) {
        request(() -> api().getVoiceCodes().blockingFirst(), ld::postValue);
    }

    /**
     * Reports a cut. An "on" record that can't be reported is queued in AppendDao; a queued ("off")
     * record is removed once the server took it. result (may be null) gets whether it was taken.
     */
    public static void uploadCut(String type, String productId, String partNo, String remark, String uuid, String packageType,
                                 String feedBack, MutableLiveData<Boolean> result, AppendBean bean) {
        request(() -> api().cutProduct(form("type", type, "productId", productId, "partno", partNo, "remark", remark,
                "uuid", uuid, "packageType", packageType, "feedBack", feedBack)).blockingFirst(), value -> {
            boolean ok = value != null;
            if (ok && "off".equals(type) && bean != null) {
                AppendDao.delete(bean);
            } else if (!ok && "on".equals(type) && bean != null) {
                AppendDao.insert(bean);
            }
            if (result != null) {
                result.postValue(ok);
            }
        });
    }

    public static void sendCutHistory(String type, String productId, String partNo, String remark, String uuid, String packageType,
                                      String feedBack, MutableLiveData<Boolean> result, AppendBean bean) {
        uploadCut(type, productId, partNo, remark, uuid, packageType, feedBack, result, bean);
    }

    public static void uploadCutRecord(String type, String productId, String partNo, String remark, String uuid, String packageType,
                                       String feedBack, MutableLiveData<Boolean> result, AppendBean bean) {
        uploadCut(type, productId, partNo, remark, uuid, packageType, feedBack, result, bean);
    }

    public static void uploadLocation(String sessionId, String addr, String city, String cityCode, String country, String province,
                                      String district, String adCode, String latitude, String longitude) {
        request(() -> api().uploadLocationInfo(sessionId, addr, city, cityCode, country, province, district, adCode,
                latitude, longitude).execute().body(), value -> {
        });
    }

    // ------------------------------------------------------------ home, settings --------------

    public static void fetchAds(MutableLiveData<List<AdBean>> ld) {
        request(() -> api().getUserAd().blockingFirst(), ld::postValue);
    }

    public static void fetchNotices(MutableLiveData<List<NoticesBean>> ld) {
        request(() -> api().getNotices().blockingFirst(), ld::postValue);
    }

    /** The latest app and firmware, null when there is none. */
    public static void fetchAppUpdate(String tag, MutableLiveData<AppUpdateBean> ld) {
        request(() -> api().checkAppUpgrade(form("appVersion", String.valueOf(AppUtils.getAppVersionCode()),
                "binVersion", SettingsStore.getInstance().getString("SVER", ""))).execute().body(),
                list -> ld.postValue(list == null || list.isEmpty() ? null : list.get(0)));
    }

    public static void checkUpdate(String tag, MutableLiveData<AppUpdateBean> ld) {
        fetchAppUpdate(tag, ld);
    }

    public static void startForcedUpdate(String tag, MutableLiveData<AppUpdateBean> ld) {
        fetchAppUpdate(tag, ld);
    }

    /** The device's theme, null when it has none. */
    public static void loadThemes(MutableLiveData<ThemeBean> ld) {
        request(() -> api().getUserThemes(form()).blockingFirst(),
                list -> ld.postValue(list == null || list.isEmpty() ? null : list.get(0)));
    }

    public static void requestFronts(MutableLiveData<List<FrontsBean>> ld) {
        request(() -> api().getFronts().blockingFirst(), ld::postValue);
    }

    /** Cuts per product; type "1", "3" or "4" picks the period. */
    public static void loadPieData(String type, MutableLiveData<List<PieDataBean>> ld) {
        request(() -> api().getReportProducts(form("type", type)).blockingFirst(), ld::postValue);
    }

    /** Cuts per day; an empty list when the request fails. */
    public static void fetchLineData(String tag, MutableLiveData<List<LineDataBean>> ld) {
        request(() -> api().getReportDays().execute().body(),
                list -> ld.postValue(list == null ? new ArrayList<>() : list));
    }

    public static void sendFeedback(String content, String title, MutableLiveData<Boolean> ld) {
        request(() -> api().saveSuggest(form("content", content, "title", title)).blockingFirst(),
                value -> ld.postValue(Boolean.TRUE.equals(value)));
    }

    /** Catalogue changes since the data_time setting. */
    public static void fetchDataUpdate(MutableLiveData<DataUpdateBean> ld) {
        request(() -> api().findIncrementData(form("versionDateTime", SettingsStore.getInstance().getString("data_time", "")))
                .blockingFirst(), json -> ld.postValue(TextUtils.isEmpty(json) ? null : gson.fromJson(json, DataUpdateBean.class)));
    }

    // ------------------------------------------------------------ catalogue -------------------

    /** Level-1 categories. */
    public static void requestClassifyList(String tag, MutableLiveData<List<TypeItemBean>> ld) {
        request(() -> api().findOne().execute().body(), ld::postValue);
    }

    /** Brands (level 2) of category parentId matching keyword. */
    public static void requestClassifyDetail(String tag, String keyword, String parentId, MutableLiveData<List<TypeItemBean>> ld) {
        request(() -> api().findTwo(form("categoryOneId", parentId, "keyword", keyword)).execute().body(), ld::postValue);
    }

    /** Models (level 3) of brand parentId matching keyword. */
    public static void requestClassifyFiltered(String tag, String keyword, String parentId, MutableLiveData<List<TypeItemBean>> ld) {
        request(() -> api().findThree(form("categoryTwoId", parentId, "keyword", keyword)).execute().body(), ld::postValue);
    }

    /** Parts of model parentId matching keyword. */
    public static void requestFilmList(String tag, String keyword, String parentId, MutableLiveData<List<PartListBean>> ld) {
        request(() -> api().findProduct(form("categoryThreeId", parentId, "keyword", keyword)).execute().body(), ld::postValue);
    }

    /** One page (from 1) of the device's custom parts. */
    public static void requestPartPage(int page, MutableLiveData<PartCustomBean> ld) {
        request(() -> api().findProductSkystar(form("page", String.valueOf(page))).blockingFirst(), ld::postValue);
    }

    // ------------------------------------------------------------ files -----------------------

    /** Downloads url into dir/name and waits; true when the whole file is there. */
    public static boolean download(String url, String dir, String name) {
        try {
            return save(url, dir, name, null, null);
        } catch (Exception e) {
            LogUtils.e(e);
            return false;
        }
    }

    public static boolean downloadFile(String url, String dir, String name) {
        return download(url, dir, name);
    }

    public static boolean downloadSync(String url, String dir, String name) {
        return download(url, dir, name);
    }

    /** Downloads on a worker thread; the listener gets tag as its url argument. cancel(tag) stops it. */
    public static void download(String url, String name, String dir, String tag, DownloadListener listener) {
        Schedulers.io().scheduleDirect(() -> {
            try {
                if (save(url, dir, name, tag, listener)) {
                    listener.onSuccess(new File(dir, name), tag);
                } else {
                    listener.onFailure("download failed", tag);
                }
            } catch (Exception e) {
                listener.onFailure(String.valueOf(e.getMessage()), tag);
            }
        });
    }

    public static void downloadAsync(String url, String name, String dir, String tag, DownloadListener listener) {
        download(url, name, dir, tag, listener);
    }

    /**
     * Writes into name + ".part" and renames it when complete. A part left by an interrupted
     * download is continued with a Range request.
     */
    private static boolean save(String url, String dir, String name, String tag, DownloadListener listener) throws IOException {
        FileUtils.createOrExistsDir(dir);
        File file = new File(dir, name);
        File part = new File(dir, name + ".part");
        long have = part.length();
        Call<ResponseBody> call = plainApi().downloadFile(have > 0 ? "bytes=" + have + "-" : null, ApiConfig.resolve(url), tag);
        if (tag != null) {
            downloads.put(tag, call);
        }
        try {
            retrofit2.Response<ResponseBody> response = call.execute();
            if (!response.isSuccessful() || response.body() == null) {
                part.delete();
                return false;
            }
            boolean append = response.code() == 206;
            long done = append ? have : 0;
            long length = response.body().contentLength();
            long total = length < 0 ? -1 : length + done;
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part, append)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (listener != null && total > 0) {
                        listener.onProgress((int) (done * 100 / total));
                    }
                }
            }
            return (!file.exists() || file.delete()) && part.renameTo(file);
        } finally {
            if (tag != null) {
                downloads.remove(tag);
            }
        }
    }

    public static void cancel(String tag) {
        Call<ResponseBody> call = tag == null ? null : downloads.remove(tag);
        if (call != null) {
            call.cancel();
        }
    }

    public static void cancelDownloads() {
        for (Call<ResponseBody> call : downloads.values()) {
            call.cancel();
        }
        downloads.clear();
    }
}
