/*
 * Callback that receives either the fetched data string or an error message.
 */
package com.norvolia.storelineup.login.model;

public interface OnGetLisenter {

    /**获取成功**/
    void getFoodSuccess(String data);
    /**获取失败,网络错误，数据解析错误等**/
    void getFoodErro(String erroMsg);
}
