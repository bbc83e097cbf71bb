/*
 * Lazily builds one Retrofit on ApiConfig.baseUrl with Gson conversion and RxJava2 adapters, on a
 * plain OkHttp client with no session header, and hands out services from it. It has no reset, so
 * the base address read at first use stays for the life of the instance.
 */
package cn.obdavo.blecutter.data.net;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import app.net.gson.GsonConverterFactory;

/**
 * 描述 单例Retrofit
 */
public class SimpleRetrofitManager {
    public static SimpleRetrofitManager instance;
    public Retrofit retrofit;

    public static SimpleRetrofitManager getInstance() {
        if (instance == null) {
            synchronized (SimpleRetrofitManager.class) {
                if (instance == null)
                    instance = new SimpleRetrofitManager();
            }
        }
        return instance;
    }

    /**
     * 获取ApiService
     */
    public <T> T getService(Class<T> cl) {
        if (retrofit == null)
            init();
        return retrofit.create(cl);
    }

    /**
     * 构建OkHttpClient
     */
    public final OkHttpClient buildClient() {
        // Unlike RetrofitManager's clients, this one keeps OkHttp's default proxy handling and
        // lets OkHttp retry a failed connection; the 30-second timeouts are the same.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();

        return client;
    }


    /**
     * 初始化Retrofit
     */
    public void init() {

        retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.baseUrl)
                .client(buildClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
