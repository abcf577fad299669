/*
 * Builds Retrofit service proxies against AppConfig's current base address, caching one Retrofit
 * and replacing it only when the address differs; both methods are synchronized so the shared
 * fields are not built twice at once.
 */
package com.melretia.yida.http;

import com.melretia.yida.constants.AppConfig;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 入口：接口地址取自 AppConfig，地址改变时重新创建。
 */
public class HttpClient {
    private static HttpClient sIns;
    private static Retrofit sRetrofit;

    public static synchronized HttpClient getIns() {
        if (sIns == null) {
            sIns = new HttpClient();
        }
        return sIns;
    }

    public static synchronized <S> S createService(Class<S> service) {
        String baseUrl = AppConfig.getBaseUrl();
        // A changed address builds a fresh Retrofit, while services created earlier keep the old
        // address.
        if (sRetrofit == null || !sRetrofit.baseUrl().toString().equals(baseUrl)) {
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return sRetrofit.create(service);
    }
}
