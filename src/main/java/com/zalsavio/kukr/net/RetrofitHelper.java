/*
 * Builds one shared Retrofit ApiService whose OkHttp client logs every exchange and adds session
 * and device headers to each request. getApiService creates the helper lazily on first use through
 * getInstance's double-checked lock, then keeps returning the same service. Header values are read
 * again for each request, so a token saved to preferences after startup is sent from the next call
 * on.
 */
package com.zalsavio.kukr.net;

import android.os.Build;
import android.text.TextUtils;

import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalsavio.common.utils.AppUtils;
import com.zalsavio.common.utils.Constant;
import com.zalsavio.common.utils.DeviceUtils;
import com.zalsavio.common.utils.LogUtil;
import com.zalsavio.common.utils.PreferencesUtils;
import com.zalsavio.common.utils.Utils;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * @Description 网络管理
 */
public class RetrofitHelper {
    /**
     * volatile makes the fully built helper visible to other threads once the reference is
     * written, which the unlocked first check in getInstance relies on.
     */
    private static volatile RetrofitHelper instance;
    ApiService apiService;

    /**
     * Retrofit requires the base URL to end with a slash, so a kukr.baseUrl value without one
     * makes build() throw. The client retries on connection failure and allows 10 seconds to
     * connect; other timeouts keep OkHttp's defaults.
     */
    public RetrofitHelper() {
        Gson gson = new GsonBuilder().create();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String str) {
                // Empty log lines are dropped rather than printed as a bare prefix.
                if (TextUtils.isEmpty(str)) {
                    return;
                }
                LogUtil.e("收到响应: " + str);
            }
        });
        // BODY level logs request and response lines, headers and bodies. Because this interceptor
        // is added first, it sees each request before the next interceptor adds the headers below.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        // 为每个请求添加登录令牌与设备信息请求头
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).addInterceptor(
                new Interceptor() {
                    @Override
                    public Response intercept(Interceptor.Chain chain) throws IOException {
                        // addHeader appends, so a header already on the request is kept alongside
                        // the new one. When no token is saved, the Token header is sent as an
                        // empty string.
                        Request request = chain.request().newBuilder()
                                .addHeader("Content-Type", "application/json")
                                .addHeader("Token", PreferencesUtils.getString(Constant.LOGIN_token,""))
                                .addHeader("deviceImei", DeviceUtils.getDeviceId(Utils.getApp()))
                                .addHeader("platform","android")
                                .addHeader("version", AppUtils.getAppInfo().getVersionName())
                                .addHeader("deviceOs", android.os.Build.VERSION.RELEASE)
                                .addHeader("deviceModel", android.os.Build.MODEL)
                                .build();
                        return chain.proceed(request);
                    }
                }
        ).retryOnConnectionFailure(true).connectTimeout(10, TimeUnit.SECONDS).build();
        // The base URL is one setting (system property kukr.baseUrl); runs and tests point it at the backend stand-in.
        apiService = new Retrofit.Builder().baseUrl(System.getProperty("kukr.baseUrl", "https://api.service.example/api/")).client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create(gson)).build()
                .create(ApiService.class);
    }

    /**
     * Only the first caller to find the field null, once inside the lock, creates the helper;
     * later callers skip the lock entirely.
     */
    private static RetrofitHelper getInstance() {
        if (instance == null) {
            synchronized (RetrofitHelper.class) {
                if (instance == null) {
                    instance = new RetrofitHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Every call after the first returns the same ApiService object.
     */
    public static ApiService getApiService() {
        return getInstance().apiService;
    }

}
