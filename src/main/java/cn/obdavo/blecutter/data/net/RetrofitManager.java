/*
 * Lazily builds and hands out two Retrofit instances that share the base address, Gson conversion
 * and RxJava2 call adapters. One has an OkHttp client that adds SessionInterceptor, for calls that
 * need the session header, and the other has no interceptor. getService and getAuthService each
 * build their instance on first use, and reset drops both so the next call rebuilds them from the
 * current ApiConfig.baseUrl.
 */
package cn.obdavo.blecutter.data.net;

import com.blankj.utilcode.util.LogUtils;

import okhttp3.OkHttpClient;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import app.net.gson.GsonConverterFactory;

/**
 * 描述 单例Retrofit
 */
public class RetrofitManager {
    public static RetrofitManager instance;
    public Retrofit retrofit;
    public Retrofit authRetrofit;

    /**
     * Double-checked lock, so that concurrent first callers create only one manager; later calls
     * skip the lock.
     */
    public static RetrofitManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null)
                    instance = new RetrofitManager();
            }
        }
        return instance;
    }

    /**
     * 获取ApiService
     */
    public <T> T getAuthService(Class<T> cl) {
        if (authRetrofit == null)
            init(true);
        // Each call returns a new proxy for the interface, backed by the cached Retrofit.
        return authRetrofit.create(cl);

    }

    /**
     * 获取ApiService
     */
    public <T> T getService(Class<T> cl) {
        if (retrofit == null)
            init(false);
        return retrofit.create(cl);
    }

    /**
     * 构建OkHttpClient
     *
     * @param isLogin 是否登录认证
     */
    public final OkHttpClient buildClient(boolean isLogin) {
        // Both variants skip any system proxy, allow 30 seconds each for connect, write and read,
        // and never retry a failed connection on their own; only the login variant adds
        // SessionInterceptor.
        OkHttpClient client = null;
        if (isLogin) {
            client = new OkHttpClient.Builder()
                    .addInterceptor(new SessionInterceptor())//添加自定义拦截器
                    .proxy(Proxy.NO_PROXY)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(false)
                    .build();
        } else {
            client = new OkHttpClient.Builder()
                    .proxy(Proxy.NO_PROXY)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(false)
                    .build();
        }
        return client;
    }

    /**
     * 重置Retrofit
     */
    public void reset() {
        // Only clears the references; service proxies created earlier keep using the old
        // instances.
        authRetrofit = null;
        retrofit = null;
    }

    /**
     * 初始化Retrofit
     */
    public void init(boolean isAuth) {
        // baseUrl is read here, at build time, so a later change to it takes effect only after
        // reset.
        LogUtils.d("qaz", "url==" + ApiConfig.baseUrl);
        if (isAuth)
            authRetrofit = new Retrofit.Builder()
                    .baseUrl(ApiConfig.baseUrl)
                    .client(buildClient(isAuth))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        else
            retrofit = new Retrofit.Builder()
                    .baseUrl(ApiConfig.baseUrl)
                    .client(buildClient(isAuth))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();

    }
}
