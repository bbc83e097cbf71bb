/*
 * Puts the stored session id on every request as a sessionId header. When the server's JSON reply
 * carries code 401, it logs in again, saves the new session id and device flags, and resends the
 * request once with the new id. This session handling starts only after a DEVNO value is stored;
 * before that, replies pass through untouched. Reading the body consumes it, so the interceptor
 * rebuilds the response from the text it read, letting Retrofit still convert it.
 */
package cn.obdavo.blecutter.data.net;

import android.text.TextUtils;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.data.bean.DeviceInfoBean;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;

import app.util.SettingsStore;

import java.io.IOException;

/**
 * 描述 自定义头
 */

public class SessionInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // An empty cached value means the in-memory session id was never loaded, so it is read
        // from SettingsStore, falling back to an empty header.
        if (TextUtils.isEmpty(MApp.storedLanguage)) {
            MApp.storedLanguage = SettingsStore.getInstance().getString("sessionId", "");
        }
        Request newRequest = request.newBuilder()
                .header("sessionId", MApp.storedLanguage)
                .build();

        Response response = null;
        MediaType mediaType = null;
        String content = null;

        response = chain.proceed(newRequest);
        if (TextUtils.isEmpty(SettingsStore.getInstance().getString("DEVNO", ""))) {
            return response;
        }
        try {
            // Only HTTP 200 replies are inspected; replies with any other status are returned as
            // the server sent them.
            if (response.code() == 200) {
                mediaType = response.body().contentType();
                content = response.body().string();

                Gson gson = new Gson();
                // Parsed with the raw class because only the code is needed to spot 401.
                DataResponse dataResponse = gson.fromJson(content, DataResponse.class);
                LogUtils.e(response.request().url().toString().replace("http://", ""));
                LogUtils.e(content);
                // 会话失效时重新登录并重发请求
                if (dataResponse.getCode() == 401) {

                    Response loginResponse = FileDownloader.login();

                    LogUtils.e(loginResponse.code());

                    if (loginResponse.code() == 200) {
                        LoginDataResponse bean = gson.fromJson(loginResponse.body().string(), LoginDataResponse.class);

                        // All four checks must pass before the session is replaced; otherwise the
                        // first reply, with its 401 code, is handed back.
                        if (bean != null && bean.getCode() == 200 &&
                                bean.getData() != null &&
                                bean.getData().getBussData() != null &&
                                bean.getData().getResultCode() == 200) {

                            if (bean.getData().getBussData().getEnable().equals("0")) {//有效设备
                                SettingsStore.getInstance().putBoolean("ID_REGISTERED", true);
                                SettingsStore.getInstance().putBoolean("ID_abnormal", false);
                            } else {//无效设备
                                SettingsStore.getInstance().putBoolean("ID_abnormal", true);
                            }

                            MApp.storedLanguage = bean.getData().getBussData().getSessionId();
                            SettingsStore.getInstance().putString("sessionId", MApp.storedLanguage);

                            // Built from the original request with the header replaced, so the
                            // resent request carries the new session id.
                            request = request.newBuilder()
                                    .header("sessionId", MApp.storedLanguage)
                                    .build();
                            response = chain.proceed(request);
                            mediaType = response.body().contentType();
                            content = response.body().string();
                        }
                    } else {
                        loginResponse.close();
                        LogUtils.d("未登录成功");
                    }
                }
                // The new body holds the text already read: from the retried reply when a retry
                // happened, otherwise from the first reply.
                ResponseBody responseBody = okhttp3.ResponseBody.create(mediaType, content);
                response = response.newBuilder().body(responseBody).build();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If the body text was read before the failure, it is wrapped back in so the caller
            // still gets a readable body.
            if (content != null) {
                response = response.newBuilder().body(ResponseBody.create(mediaType, content)).build();
            }
        }
        return response;
    }
}
