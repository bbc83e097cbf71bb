package cn.obdavo.blecutter.data.net;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import cn.obdavo.blecutter.data.bean.AdBean;
import cn.obdavo.blecutter.data.bean.AppUpdateBean;
import cn.obdavo.blecutter.data.bean.DeviceInfoBean;
import cn.obdavo.blecutter.data.bean.FrontsBean;
import cn.obdavo.blecutter.data.bean.LineDataBean;
import cn.obdavo.blecutter.data.bean.NoticesBean;
import cn.obdavo.blecutter.data.bean.PartCustomBean;
import cn.obdavo.blecutter.data.bean.PieDataBean;
import cn.obdavo.blecutter.data.bean.RechargesRecordBean;
import cn.obdavo.blecutter.data.bean.ThemeBean;
import cn.obdavo.blecutter.data.bean.dbBean.PartListBean;
import cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Tag;
import retrofit2.http.Url;

import io.reactivex.Observable;

import java.util.List;

/**
 * 描述 ApiService
 */

public interface ApiService {

    /**
     * 检测增量更新
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("api/ver01/find_increment_data")
    Observable<DataResponse<String>> findIncrementData(@Body RequestBody requestBody);

    /**
     * 上传地理位置
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("api/ver2307/userLocationInfo")
    Call<DataResponse<Object>> uploadLocationInfo(@Header("sessionId") String sessionId,
                                                  @Query("addr") String addr,
                                                  @Query("areaCity") String areaCity,
                                                  @Query("areaCityCode") String areaCityCode,
                                                  @Query("areaCountry") String areaCountry,
                                                  @Query("areaProvince") String areaProvince,
                                                  @Query("areaTown") String areaTown,
                                                  @Query("areaTownCode") String areaTownCode,
                                                  @Query("latitude") String latitude,
                                                  @Query("longitude") String longitude);

    /**
     * 登录：按机器号取会话，并启用设备
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("api/ver01/login")
    Call<ResponseBody> login(@Body RequestBody requestBody);

    /**
     * 登出
     */
    @Headers("Content-Type: application/json")
    @POST("api/ver01/outLogin")
    Observable<DataResponse<String>> logout();

    /**
     * 获取配置色系
     *
     * @return 返回配置色系
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("api/ver2307/fronts")
    Observable<DataResponse<List<FrontsBean>>> getFronts();

    /**
     * 引导图
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("api/ver01/user_themes")
    Observable<DataResponse<List<ThemeBean>>> getUserThemes(@Body RequestBody requestBody);

    /**
     * 首页广告图
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("api/ver01/user_ad")
    Observable<DataResponse<List<AdBean>>> getUserAd();



    /**
     * 通知中心
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("api/ver01/user_notices")
    Observable<DataResponse<List<NoticesBean>>> getNotices();

    /**
     * 充值记录
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("api/ver01/user_recharges")
    Observable<DataResponse<List<RechargesRecordBean>>> getRecharges();

    /**
     * 语音密语记录
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("api/ver02/user_voiceCodes")
    Observable<DataResponse<List<RechargesRecordBean>>> getVoiceCodes();

    /**
     * 查询二级目录
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("api/ver01/find_two")
    Call<DataResponse<List<TypeItemBean>>> findTwo(@Body RequestBody requestBody);

    /**
     * 查询三级目录
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("api/ver01/find_three")
    Call<DataResponse<List<TypeItemBean>>> findThree(@Body RequestBody requestBody);

    /**
     * 查询产品
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("api/ver01/find_product")
    Call<DataResponse<List<PartListBean>>> findProduct(@Body RequestBody requestBody);

    /**
     * 查询语音密语关键字
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("api/ver01/find_three_keys")
    Observable<DataResponse<String>> findThreeKeys();

    /**
     * 查询一级目录
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("api/ver01/find_one")
    Call<DataResponse<List<TypeItemBean>>> findOne();

    /**
     * 查询标签
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("api/ver01/find_tags")
    Observable<DataResponse<List<JsonObject>>> findTags();




    /**
     * 文件下载
     */
    @GET
    @Streaming
    Call<ResponseBody> downloadFile(@Header("Range") String range, @Url String url, @Tag String request);

    /**
     * 检查应用更新
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("api/ver01/app_upgrade")
    Call<DataResponse<List<AppUpdateBean>>> checkAppUpgrade(@Body RequestBody requestBody);


    /**
     * 反馈建议
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("api/ver01/save_suggest")
    Observable<DataResponse<Boolean>> saveSuggest(@Body RequestBody requestBody);


    /**
     * 用户报表产品数量
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("api/ver01/user_report_products")
    Observable<DataResponse<List<PieDataBean>>> getReportProducts(@Body RequestBody requestBody);

    /**
     * 用户报表天数
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("api/ver01/user_report_days")
    Call<DataResponse<List<LineDataBean>>> getReportDays();

    /**
     * 用户信息保存
     *
     * @return 用户信息
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("api/ver01/save_user_info")
    Observable<DataResponse<DeviceInfoBean>> saveUserInfo(@Body RequestBody requestBody);


    /**
     * 查询用户信息
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("api/ver01/find_user_detail")
    Observable<DataResponse<DeviceInfoBean>> findUserDetail(@Body RequestBody requestBody);

    /**
     * 剪切产品
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("api/ver01/cut_product")
    Observable<DataResponse<JsonObject>> cutProduct(@Body RequestBody requestBody);


    /**
     * 查询产品定制信息
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("api/ver01/find_product_skystar")
    Observable<DataResponse<PartCustomBean>> findProductSkystar(@Body RequestBody body);

    /**
     * 获取语音密语参数
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("api/ver02/voice_code")
    Call<DataResponse<JsonObject>> getVoiceCode(@Body RequestBody requestBody);

    /**
     * 上传语音密语
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("api/ver02/voice_product")
    Observable<DataResponse<JsonObject>> getVoiceProduct(@Body RequestBody requestBody);

    /**
     * 充值码
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("api/ver01/recharge_code")
    Call<DataResponse<JsonObject>> rechargeCode(@Body RequestBody requestBody);



}
