/*
 * Requests product info for the configured store code, always with the argument "005", through the
 * shared Retrofit service. The reply is re-parsed into a BaseApiResponse<String>, and either its
 * data or its message is handed to the listener.
 */
package com.norvolia.storelineup.login.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.norvolia.storelineup.Constants;
import com.norvolia.storelineup.http.model.BaseApiResponse;
import com.norvolia.storelineup.retrofithttp.RetrofitManager;
import com.norvolia.storelineup.retrofithttp.RxSchedulers;

import io.reactivex.observers.DisposableObserver;

public class LoadModel implements ILoadData {


    @Override
    public void checkProductInfo(final OnGetLisenter onGetLisenter) {
        RetrofitManager.getInstance().getRequestService().checkProductInfo(Constants.STORE_CODE, "005")
                .compose(RxSchedulers.io_main())
                .subscribeWith(new DisposableObserver<Object>() {
            @Override
            public void onNext(Object object) {
                // The untyped reply is serialised back to JSON and parsed with a TypeReference so
                // the generic String data type survives parsing.
                BaseApiResponse<String> baseApiResponse = (BaseApiResponse<String>) JSON.parseObject(JSON.toJSONString(object), new TypeReference<BaseApiResponse<String>>() {
                });
                // Only code 200 counts as success; any other code forwards the server's message as
                // an error.
                if (baseApiResponse.getCode() == 200) {
                    onGetLisenter.getFoodSuccess(baseApiResponse.getData());
                } else {
                    onGetLisenter.getFoodErro(baseApiResponse.getMessage());
                }

            }


            @Override
            public void onError(Throwable e) {
                // Transport failures reach the listener as a fixed message, and the exception
                // itself is dropped.
                onGetLisenter.getFoodErro("网络请求异常~");

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
