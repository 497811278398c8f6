package com.dorromex.wms.retrofit.http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Hands out the ApiService. The base URL is the System property "wms.api.url" when it is set
 * (it must end in "/"), else Url.getUrl(); the service is rebuilt whenever that URL changes.
 */
public class Api {

    private static ApiService apiService;
    private static String baseUrl;

    public static synchronized ApiService getDefault() {
        String url = System.getProperty("wms.api.url");
        if (url == null || url.isEmpty()) {
            url = Url.getUrl();
        }
        if (apiService == null || !url.equals(baseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .build();
            apiService = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            baseUrl = url;
        }
        return apiService;
    }
}
