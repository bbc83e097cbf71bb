/*
 * Gates the SDK's device operations behind a license check and routes them to BLE scanning, Wi-Fi
 * provisioning over BLE, mDNS discovery and the Wi-Fi request layer. initSDK sends device details
 * to the license service, and LicenseCheckCallback later sets sdkEnabled. Until then, every
 * operation that checks isSDKEnable returns silently without calling its callback. Asynchronous
 * results come back through small package-private callback classes, which read and change this
 * instance's private state (license bean, retry counters, job id, discovery flag) through the
 * static accessors at the bottom. initWlanDiscover must run before startWlanDiscover or
 * stopWlanDiscover, because nsdManager stays null until then.
 */
package com.gallanor.avocado.lib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.gallanor.avocado.lib.crypto.DeviceUtils;
import com.gallanor.avocado.lib.net.LicenseCheckBean;
import com.gallanor.avocado.lib.net.LicenseManager;
import com.gallanor.avocado.lib.wlan.ApPwdBean;
import com.gallanor.avocado.lib.wlan.SleepTimeBean;
import com.gallanor.avocado.lib.wlan.WlanClient;
import com.gallanor.avocado.lib.wlan.WlanRequests;

import log.Logger;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class AvocadoManager {

    /**
     * Last license response, stored by LicenseCheckCallback. Its expires_in, polling_time,
     * retry_count and retry_time values drive enabling and the re-check timers. It is null until
     * the first successful response; onFailure reads it only while the SDK is enabled, which
     * requires an earlier success to have stored it.
     */
    private LicenseCheckBean licenseBean;

    //是否开启可以使用 SDK
    private boolean sdkEnabled = false;

    // 是否正在发现
    private boolean discovering = false;

    //重试次数
    private int retryAttempts;

    /**
     * Product id strings compared against the "pid" attribute of resolved mDNS services;
     * WlanResolveListener passes on only services whose pid equals FENNEL_SKY_PRODUCT_ID_STRING.
     */
    public static final String AVOCADO_PRODUCT_ID_STRING = "3003";

    public static final String FENNEL_PRODUCT_ID_STRING = "3002";

    public static final String FENNEL_SKY_PRODUCT_ID_STRING = "B003";

    public static final String FENNEL_ST_PRODUCT_ID_STRING = "B001";

    public static final String FENNEL_RQZY_PRODUCT_ID_STRING = "3006";

    public static final String FENNEL_CIAAT_PRODUCT_ID_STRING = "F001";

    /**
     * Two-byte codes compared with matchBytes against the vendor and model codes parsed from BLE
     * scan records; BleScanCallbackAdapter reads avocadoPrefix, fennelAltPrefix and
     * fennelLegacyPrefix through the getters below.
     */
    private static final byte[] avocadoPrefix = new byte[]{(byte) 0x46, (byte) 0x06};

    private static final byte[] fennelPrefix = new byte[]{(byte) 0x03, (byte) 0x30};

    private static final byte[] fennelSkyPrefix = new byte[]{(byte) 0x02, (byte) 0x30};

    private static final byte[] fennelStPrefix = new byte[]{(byte) 0x01, (byte) 0xf0};

    private static final byte[] fennelRqzyPrefix = new byte[]{(byte) 0x06, (byte) 0x30};

    private static final byte[] fennelCiaatPrefix = new byte[]{(byte) 0x01, (byte) 0xb0};

    private static final byte[] fennelLegacyPrefix = new byte[]{(byte) 0x03, (byte) 0xb0};

    private static final byte[] fennelAltPrefix = new byte[]{(byte) 0x00, (byte) 0xfc};

    /**
     * Created when the class loads, so getInstance never returns null and all callers share one
     * set of state.
     */
    private static AvocadoManager instance = new AvocadoManager();

    /**
     * Set by initWlanDiscover; startWlanDiscover, stopWlanDiscover and resolveService all
     * dereference it.
     */
    private NsdManager nsdManager;
    /**
     * Replaced on each startWlanDiscover, so stopWlanDiscover stops the most recently created
     * listener.
     */
    private NsdManager.DiscoveryListener discoveryListener;

    /**
     * Main-looper handler used to post the job-progress query 50 ms after a job is created, so
     * that query starts on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Counts re-resolves after FAILURE_ALREADY_ACTIVE; WlanResolveListener retries while it is
     * below 3 and sets it back to 0 when it gives up.
     */
    private int resolveRetryCount = 0;

    /**
     * Job id from the latest successful create response; the posted progress query reads it when
     * it runs, not when it is posted.
     */
    private int jobId = 0;

    public static AvocadoManager getInstance() {
        return instance;
    }

    public int getVersionCode() {
        return 1;
    }

    /**
     * Returns the shared array itself, so writing into the result changes the prefix used for
     * every later match.
     */
    public static byte[] getAvocadoPrefix() {
        return avocadoPrefix;
    }

    public static byte[] getFennelAltPrefix() {
        return fennelAltPrefix;
    }

    public static byte[] getFennelLegacyPrefix() {
        return fennelLegacyPrefix;
    }

    public boolean isSDKEnable() {
        return this.sdkEnabled;
    }

    /**
     * True only when both arrays are non-null, of equal length and equal byte by byte; for example
     * {1,2} against {1,2} is true, while {1,2} against {1,2,3} or against null is false.
     */
    private boolean matchBytes(byte[] arr1, byte[] arr2) {
        if (arr1 == null || arr2 == null) {
            return false;
        }
        if (arr1.length != arr2.length) {
            return false;
        }
        for (int index = 0; index < arr1.length; index++) {
            if (arr1[index] != arr2[index]) {
                return false;
            }
        }
        return true;
    }

    /**
     * 初始化 SDK
     */
    public void initSDK(Context context, String appKey) {
        // Enabling is asynchronous: sdkEnabled turns true only when the license response arrives,
        // so gated calls made straight after initSDK are ignored.
        uploadDeviceInfo(context, appKey);
    }

    /**
     * 上传设备信息
     */
    private void uploadDeviceInfo(Context context, String appKey) {
        // Builds a JSON body holding the screen size and model, then asks LicenseManager to verify
        // appKey for this device UUID and package. The result goes to LicenseCheckCallback, whose
        // poll and retry timer tasks call back into this method.
        JSONObject jsonObject = new JSONObject();
        try {
            // Zeros are written first so both keys exist even if reading the display metrics
            // throws; the catch only logs, and the request is still sent with size 0.
            jsonObject.put("screen_height", 0);
            jsonObject.put("screen_width", 0);
            jsonObject.put("device_name", android.os.Build.MODEL);

            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            jsonObject.put("screen_height", dm.heightPixels);    // 屏幕高度
            jsonObject.put("screen_width", dm.widthPixels);        // 屏幕宽度
        } catch (Exception e) {
            Logger.debug("e = " + e.getMessage());
            e.printStackTrace();
        }
        Logger.verbose("CommonUtils.getDeviceUUID(context) = " + DeviceUtils.getDeviceUUID(context) + " context.getPackageName() = " + context.getPackageName() + " jsonObject = " + jsonObject);
        // Each call creates a new LicenseCheckCallback holding context and appKey, so its timer
        // tasks can repeat exactly this request.
        LicenseManager.getInstance(context).verifyLicense(appKey, "obdavo", DeviceUtils.getDeviceUUID(context),
                context.getPackageName(), jsonObject,
                new LicenseCheckCallback(this, context, appKey));
    }

    /**
     * 初始化 BLE
     */
    public void initBluetooth(Application application) {
        // Sets up the shared BleManager: one reconnect attempt after 5000 ms, a 20000 ms connect
        // timeout and a 5000 ms operation timeout.
        BleManager.getInstance().init(application);
        BleManager.getInstance()
                .enableLog(true)
                .setReConnectCount(1, 5000L)
                .setConnectOverTime(20000L)
                .setOperateTimeout(5000);
    }

    /**
     * 注销所有BLE实例并释放资源。
     */
    public void destroyBluetooth() {
        BleManager.getInstance().destroy();
    }

    /**
     * 设置ble搜索规则
     */
    private void configureBleScan() {
        // Passes null for the service UUID, name and MAC filters, with a 10 s scan timeout;
        // filtering by product is done afterwards in BleScanCallbackAdapter.
        BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder()
                .setServiceUuids(null)
                .setDeviceName(true, (String[]) null)
                .setDeviceMac(null)
                .setAutoConnect(false)
                .setScanTimeOut(10000L)
                .build();
        BleManager.getInstance().initScanRule(scanRule);
    }

    /**
     * 开始搜索蓝牙设备
     */
    public void startScanBluetooth(AvocadoBluetoothScanCallback callback) {
        if (!isSDKEnable()) {
            return;
        }
        // The rule is applied again on every scan start, before the scan begins.
        configureBleScan();
        startBleScan(callback);
    }

    /**
     * 停止搜索
     */
    public void stopScanBluetooth() {
        // Not gated by isSDKEnable, so it can always stop a running scan.
        BleManager.getInstance().cancelScan();
    }

    /**
     * 启动指定设备的网络配置自动连接过程。
     */
    public void configureNetwork(BleDevice bleDevice, String ssid, String psw, AvocadoConfigureCallback callback) {
        if (!isSDKEnable()) {
            return;
        }
        // The SSID must be non-empty and at most 32 bytes in the platform default charset. The
        // password must be non-null and either empty or 8 to 63 bytes. For example, "abc" fails,
        // while "" and "abcdefgh" pass. Only this check reports through onStartFailed; the
        // disabled-SDK return above is silent.
        if (TextUtils.isEmpty(ssid)
                || psw == null
                || ssid.getBytes().length > 32
                || (!psw.isEmpty() && (psw.getBytes().length < 8 || psw.getBytes().length >= 64))) {
            callback.onStartFailed("Wifi名称长度不能超过32位字节，密码长度不得小于8位字节，不得超过63位字节");
            return;
        }
        // On a successful connection, BleConfigureConnectCallback sends the SSID and password to
        // the device.
        BleManager.getInstance().connect(bleDevice, new BleConfigureConnectCallback(this, callback, ssid, psw));
    }

    /**
     * 终止并释放现有配置
     */
    public void stopConfigure() {
        // Disconnects every BLE device the library holds, not only the one being configured.
        BleManager.getInstance().disconnectAllDevice();
    }

    /**
     * 创建打印任务
     */
    public void createJob(String deviceId, int jobType, int copies, int subset, String content, String paper, String quality, SendFileListener callback) {
        if (!isSDKEnable()) {
            return;
        }
        // The full-option path sends isUpdate false and handles the response with
        // UpdateFwResponseListener. The short overload and updateFw go through createUpdateJob and
        // CreateJobResponseListener. Both listeners behave the same way.
        createJobInternal(false, deviceId, jobType, copies, subset, content, paper, quality, callback);
    }

    /**
     * 创建打印任务
     */
    public void createJob(String deviceId, int copies, SendFileListener callback) {
        if (!isSDKEnable()) {
            return;
        }
        // copies is passed as the third argument of WlanRequests.createJob, the slot that
        // createUpdateJob names jobType.
        createUpdateJob(false, deviceId, copies, callback);
    }

    /**
     * 设置固件升级任务
     */
    public void updateFw(String deviceId, SendFileListener callback) {
        if (!isSDKEnable()) {
            return;
        }
        // A firmware update uses the same create path with isUpdate true and 1 as the third
        // argument.
        createUpdateJob(true, deviceId, 1, callback);
    }

    /**
     * 设置密码
     */
    public void setApPwd(String pwd, RequestListener callback) {
        if (!isSDKEnable()) {
            return;
        }

        ApPwdBean apPwdBean = new ApPwdBean();
        apPwdBean.setAp_pwd(pwd);
        // Sent as property "ap_pwd"; setSleepTime below uses "off_interval" in the same way.
        WlanRequests.setProperty("ap_pwd", apPwdBean, callback);
    }

    /**
     * 获取密码
     */
    public void getApPwd(RequestListener callback) {
        if (!isSDKEnable()) {
            return;
        }
        WlanRequests.getApPwd(callback);
    }

    /**
     * 配置休眠时间
     */
    public void setSleepTime(int intervalTime, RequestListener callback) {
        if (!isSDKEnable()) {
            return;
        }
        SleepTimeBean sleepTimeBean = new SleepTimeBean();
        sleepTimeBean.setOff_interval(intervalTime);
        WlanRequests.setProperty("off_interval", sleepTimeBean, callback);
    }

    /**
     * 获取设备休眠时间
     */
    public void getSleepTime(RequestListener callback) {
        if (!isSDKEnable()) {
            return;
        }
        WlanRequests.getSleepTime(callback);
    }

    /**
     * 查询状态
     */
    public void getDeviceStatus(RequestListener callback) {
        if (!isSDKEnable()) {
            return;
        }
        WlanRequests.getDeviceStatus(callback);
    }

    /**
     * 设置打印锁
     */
    public void setPrintLock(boolean lock, RequestListener callback) {
        // Unlike most calls here, this one and getPrintLockStatus send without checking
        // isSDKEnable.
        WlanRequests.setPrintLock(lock, callback);
    }

    /**
     * 获取打印锁定状态
     */
    public void getPrintLockStatus(RequestListener callback) {
        WlanRequests.getPrintLockStatus(callback);
    }

    /**
     * 获取混合状态信息
     */
    public void getMixedStatus(RequestListener callback) {
        if (!isSDKEnable()) {
            return;
        }
        WlanRequests.getMixedStatus(callback);
    }

    public void getDeviceInfo(RequestListener callback) {
        if (!isSDKEnable()) {
            return;
        }
        WlanRequests.getDeviceInfo(callback);
    }

    /**
     * 取消打印
     */
    public void cancelJob(int cancel_type, RequestListener callback) {
        if (!isSDKEnable()) {
            return;
        }
        WlanRequests.cancelJob(cancel_type, callback);
    }

    /**
     * 继续打印
     */
    public void resume(RequestListener callback) {
        if (!isSDKEnable()) {
            return;
        }
        WlanRequests.resume(callback);
    }

    public void getJobInfo(int jobId, RequestListener callback) {
        if (!isSDKEnable()) {
            return;
        }
        WlanRequests.getJobInfo(jobId, callback);
    }

    public void getJobInfos(ArrayList<Integer> jobIds, RequestListener callback) {
        if (!isSDKEnable()) {
            return;
        }
        WlanRequests.getJobInfos(jobIds, callback);
    }

    public void cleanEng(RequestListener callback) {
        if (!isSDKEnable()) {
            return;
        }
        WlanRequests.cleanEng(callback);
    }

    /**
     * 建立你提供的 ip 地址和端口号的连接
     */
    public void connectWlanDevice(InetAddress ip, int port, String mac, ConnectWlanDeviceCallback callback) {
        if (!isSDKEnable()) {
            return;
        }
        // The mac given by the caller is stored in WlanSession.deviceMac only after onConnect
        // reports success.
        WlanClient.getInstance().connect(ip.getHostName(), port, new ConnectWlanByAddressCallback(this, callback, mac));
    }

    /**
     * 建立指定设备的连接
     */
    public void connectWlanDevice(NsdServiceInfo serviceInfo, ConnectWlanDeviceCallback callback) {
        if (!isSDKEnable()) {
            return;
        }
        // Expects a resolved service: host and port are filled in only after resolution, and the
        // "mac" attribute must be present. Its bytes are decoded with the platform default
        // charset.
        int port = serviceInfo.getPort();
        InetAddress ip = serviceInfo.getHost();
        Map<String, byte[]> attr = serviceInfo.getAttributes();
        byte[] macBytes = attr.get("mac");
        String mac = new String(macBytes);
        WlanClient.getInstance().connect(ip.getHostName(), port, new ConnectWlanByServiceCallback(this, callback, mac));
    }

    /**
     * 停止与设备的连接
     */
    public void disconnectWlanDevice() {
        WlanClient.getInstance().disconnect();
    }

    public void initWlanDiscover(Activity activity) {
        // Stores the system NsdManager that all later discovery and resolve calls use.
        this.nsdManager = (NsdManager) activity.getSystemService(Context.NSD_SERVICE);
    }

    public void startWlanDiscover(WlanDiscoverCallback callback) {
        if (!isSDKEnable()) {
            return;
        }
        setDiscoveryListener(callback);
        // Browses DNS-SD services of type "_hniot._tcp"; WlanDiscoveryListener resolves each one
        // it finds automatically.
        this.nsdManager.discoverServices("_hniot._tcp", NsdManager.PROTOCOL_DNS_SD, this.discoveryListener);
    }

    public void stopWlanDiscover() {
        this.nsdManager.stopServiceDiscovery(this.discoveryListener);
    }

    /**
     * 调用设备的指定方法
     */
    public <T> void callMethod(String method, T params, RequestListener callback) {
        // Passes any method name and parameters straight through, without the isSDKEnable check.
        WlanRequests.callMethod(method, params, callback);
    }

    private void startBleScan(AvocadoBluetoothScanCallback callback) {
        BleManager.getInstance().scan(new BleScanCallbackAdapter(this, callback));
    }

    private void createJobInternal(boolean isUpdate, String deviceId, int jobType, int copies, int subset, String content, String paper, String quality, SendFileListener callback) {
        WlanRequests.createJobWithOptions(deviceId, jobType, copies, subset, content, paper, quality, isUpdate,
                new UpdateFwResponseListener(this, callback, deviceId));
    }

    /**
     * Shared by the short createJob overload and updateFw; isUpdate is the only thing that tells
     * the two requests apart.
     */
    private void createUpdateJob(boolean isUpdate, String deviceId, int jobType, SendFileListener callback) {
        WlanRequests.createJob(deviceId, jobType, isUpdate, new CreateJobResponseListener(this, callback, deviceId));
    }

    private void queryJobInfo(String deviceId, int jobId, SendFileListener sendFileListener) {
        // Progress percentages and the final result reach the caller's SendFileListener through
        // SendFileProgressForwarder.
        WlanRequests.queryJobProgress(deviceId, jobId, new SendFileProgressForwarder(this, sendFileListener));
    }

    private void setDiscoveryListener(WlanDiscoverCallback callback) {
        this.discoveryListener = new WlanDiscoveryListener(this, callback);
    }

    private void resolveService(NsdServiceInfo serviceInfo, WlanDiscoverCallback callback) {
        // A fresh listener is made for each attempt, and each carries the same caller callback, so
        // retries from WlanResolveListener report to the original caller.
        NsdManager.ResolveListener resolveListener = new WlanResolveListener(this, callback);
        this.nsdManager.resolveService(serviceInfo, resolveListener);
    }

    // 供同包回调类访问内部状态
    public static int setResolveRetryCount(AvocadoManager manager, int count) {
        manager.resolveRetryCount = count;
        return count;
    }

    public static LicenseCheckBean getLicenseBean(AvocadoManager manager) {
        return manager.licenseBean;
    }

    public static LicenseCheckBean setLicenseBean(AvocadoManager manager, LicenseCheckBean licenseBean) {
        manager.licenseBean = licenseBean;
        return licenseBean;
    }

    public static void uploadDeviceInfoFor(AvocadoManager manager, Context context, String appKey) {
        manager.uploadDeviceInfo(context, appKey);
    }

    public static void resolveServiceFor(AvocadoManager manager, NsdServiceInfo serviceInfo, WlanDiscoverCallback callback) {
        manager.resolveService(serviceInfo, callback);
    }

    public static void queryJobProgressFor(AvocadoManager manager, String deviceId, int jobId, SendFileListener listener) {
        manager.queryJobInfo(deviceId, jobId, listener);
    }

    public static boolean setSdkEnabled(AvocadoManager manager, boolean enabled) {
        manager.sdkEnabled = enabled;
        return enabled;
    }

    public static boolean matchPrefix(AvocadoManager manager, byte[] arr1, byte[] arr2) {
        return manager.matchBytes(arr1, arr2);
    }

    public static int setJobId(AvocadoManager manager, int jobId) {
        manager.jobId = jobId;
        return jobId;
    }

    public static boolean isSdkEnabled(AvocadoManager manager) {
        return manager.sdkEnabled;
    }

    public static boolean setDiscovering(AvocadoManager manager, boolean discovering) {
        manager.discovering = discovering;
        return discovering;
    }

    public static int setRetryAttempts(AvocadoManager manager, int attempts) {
        manager.retryAttempts = attempts;
        return attempts;
    }

    public static NsdManager getNsdManager(AvocadoManager manager) {
        return manager.nsdManager;
    }

    public static int getResolveRetryCount(AvocadoManager manager) {
        return manager.resolveRetryCount;
    }

    /**
     * Post-increment, so this returns the value before the increment; current callers ignore the
     * result. incrementRetryAttempts below works the same way.
     */
    public static int incrementResolveRetryCount(AvocadoManager manager) {
        return manager.resolveRetryCount++;
    }

    public static int getJobId(AvocadoManager manager) {
        return manager.jobId;
    }

    public static Handler getHandler(AvocadoManager manager) {
        return manager.handler;
    }

    public static int getRetryAttempts(AvocadoManager manager) {
        return manager.retryAttempts;
    }

    public static int incrementRetryAttempts(AvocadoManager manager) {
        return manager.retryAttempts++;
    }
}
