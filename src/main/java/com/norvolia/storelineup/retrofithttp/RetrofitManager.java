/*
 * Hands out one ApiService built for the current base address. getRequestService builds it lazily
 * and rebuilds it whenever UrlConstant.NEWE_URL no longer equals the address it was made with, so
 * a changed address takes effect on the next call. Bodies are converted with fastjson, and calls
 * come back as RxJava 2 types.
 */
package com.norvolia.storelineup.retrofithttp;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.norvolia.storelineup.http.constant.UrlConstant;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Builds the ApiService on {@link UrlConstant#NEWE_URL}, again whenever that address changes.
 */
public class RetrofitManager {

    private static final RetrofitManager INSTANCE = new RetrofitManager();
    private String baseUrl;
    private ApiService apiService;

    public static RetrofitManager getInstance() {
        return INSTANCE;
    }

    public synchronized ApiService getRequestService() {
        // NEWE_URL is dereferenced here, so it must not be null; Retrofit's builder also requires
        // the address to end with "/".
        if (apiService == null || !UrlConstant.NEWE_URL.equals(baseUrl)) {
            baseUrl = UrlConstant.NEWE_URL;
            apiService = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(new Retrofit2ConverterFactory())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }
}
