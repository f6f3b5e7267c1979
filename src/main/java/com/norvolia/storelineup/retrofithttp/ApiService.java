/*
 * Declares two Retrofit POST endpoints, and each returns an RxJava Observable of an untyped
 * Object. One sends a store code and a product number as URL query parameters. The other sends
 * login credentials as a form-encoded body.
 */
package com.norvolia.storelineup.retrofithttp;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {
    /**
     * 检验码验证
     *
     * @param storeCode
     * @param productNo
     * @return
     */
    @POST("portalapi/v1/companyProduct/checkProductInfo")
    Observable<Object> checkProductInfo(@Query("storeCode") String storeCode,
                                        @Query("productNo") String productNo);


    /**
     * 登录
     *
     * @param userName
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("newstoreapi/v1/basic/storeInfo/login")
    Observable<Object> fetchClientLoginNew(@Field("linkMobile") String userName,
                                           @Field("password") String password);

}
