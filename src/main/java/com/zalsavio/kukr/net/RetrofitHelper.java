package com.zalsavio.kukr.net;

import android.os.Build;
import android.text.TextUtils;

import b.ab;
import b.t;
import b.w;
import b.z;

import com.b.a.a.a.g;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalsavio.common.utils.AppUtils;
import com.zalsavio.common.utils.Constant;
import com.zalsavio.common.utils.DeviceUtils;
import com.zalsavio.common.utils.LogUtil;
import com.zalsavio.common.utils.PreferencesUtils;
import com.zalsavio.common.utils.Utils;

import d.l;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * @Description 网络管理
 */
public class RetrofitHelper {
    /**
     * Volatile so the unlocked read in getInstance never sees a partly constructed object.
     */
    private static volatile RetrofitHelper instance;
    ApiService apiService;

    public RetrofitHelper() {
        Gson gson = new GsonBuilder().create();
        b.b.a_2 logging = new b.b.a_2(new b.b.a_2.b_2() {
            @Override
            public void a(String str) {
                // Empty strings are dropped instead of being logged as a bare "收到响应: " entry.
                if (TextUtils.isEmpty(str)) {
                    return;
                }
                LogUtil.e("收到响应: " + str);
            }
        });
        logging.a(b.b.a_2.a_3.BODY);
        // 为每个请求添加登录令牌与设备信息请求头
        w client = new w.a_2().a(logging).a(
                new t() {
                    @Override
                    public ab a(t.a_2 chain) throws IOException {
                        // Headers are built again on every request, so a token saved after this
                        // client was created is still sent.
                        z request = chain.a().e()
                                .b("Content-Type", "application/json")
                                .b("Token", PreferencesUtils.getString(Constant.LOGIN_token,""))
                                .b("deviceImei", DeviceUtils.getDeviceId(Utils.getApp()))
                                .b("platform","android")
                                .b("version", AppUtils.getAppInfo().getVersionName())
                                .b("deviceOs", android.os.Build.VERSION.RELEASE)
                                .b("deviceModel", android.os.Build.MODEL)
                                .a();
                        return chain.a(request);
                    }
                }
        ).a(true).a(10, TimeUnit.SECONDS).a();
        // The base URL is one setting (system property kukr.baseUrl); runs and tests point it at the backend stand-in.
        apiService = new l.a_2().a(System.getProperty("kukr.baseUrl", "https://api.service.example/api/")).a(client)
                .a(g.a()).a(d.a.a.a_2.a(gson)).a()
                .a(ApiService.class);
    }

    private static RetrofitHelper getInstance() {
        if (instance == null) {
            synchronized (RetrofitHelper.class) {
                // This second null check, inside the lock, stops two threads that both passed the
                // first check from each building an instance.
                if (instance == null) {
                    instance = new RetrofitHelper();
                }
            }
        }
        return instance;
    }

    public static ApiService getApiService() {
        // Every caller gets the same ApiService, built once on the first call.
        return getInstance().apiService;
    }

}
