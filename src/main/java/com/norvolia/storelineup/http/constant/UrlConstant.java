/*
 * Builds every endpoint URL by appending a path to the shared base address NEWE_URL. The paths are
 * grouped by service: store login, dish, package and taste data, payment modes, cashiers, order
 * upload, payment, and member card operations.
 */
package com.norvolia.storelineup.http.constant;

public class UrlConstant {
    //HTTP请求地址

    public static String NEWE_URL = "http://gateway.example/";


    /**
     * 登陆
     */
    public static String URL_LOGIN = NEWE_URL + "newstoreapi/v1/basic/storeInfo/login";

    /**
     * 菜品
     */
    public static String URL_FOOD = NEWE_URL + "store-api/dish/dataDishInfo.do";

    /**
     * 菜品货类
     */
    public static String URL_DATADISHTYPE = NEWE_URL + "store-api/dish/dataDishType.do";

    /**
     * 收银方式
     */
    public static String URL_PAY_MODEL = NEWE_URL + "store-api/v1/paymode/config.do";

    /**
     * 菜品套餐组
     */
    public static String URL_FOOD_PACKAGE = NEWE_URL + "store-api/dish/dataTc.do";

    /**
     * 菜品套餐内容
     */
    public static String URL_FOOD_PACKAGE_COUNTENT = NEWE_URL + "store-api/dish/dataTcDetail.do";

    /**
     * 菜品制法
     */
    public static String URL_DISHSPECIALMAKE = NEWE_URL + "dish/dishSpecialMake.do";

    /**
     * 菜品口味
     */
    public static String URL_DATA_DISH_TASTE = NEWE_URL + "store-api/dish/dataDishTaste.do";

    /**
     * 上传订单
     */
    public static String ORDER_UP_LOAD = NEWE_URL + "omsapi/v1/order/push";

    /**
     * 获取收银员
     */
    public static String URL_DATA_CASHIER = NEWE_URL + "store-api/person/dataCashier.do";

    /**
     * 获取支付二维码
     */
    public static String PAYMENTCODE = NEWE_URL + "payapi/v1/wechat/native";
    /**
     * 支付查询订单是否成功
     */
    public static String ORDER_PAY_STATUS = NEWE_URL + "payapi/v1/order/pay/find";
    /**
     * 刷卡支付
     */
    public static String PAY_MICROPAY = NEWE_URL + "payapi/v1/wechat/micropay";
    /**
     * 绑定会员卡
     */
    public static String MEMEBER_CARD_SAVE = NEWE_URL + "crmapi/v1/card/save";
    /**
     * 查询会员卡
     */
    public static String MEMEBER_CARD_FIND = NEWE_URL + "crmapi/v1/card/find";
    /**
     * 会员卡消费
     */
    public static String MEMEBER_CARD_CONSUME = NEWE_URL + "crmapi/v1/card/consume";
    /**
     * 会员卡充值
     */
    public static String MEMEBER_CARD_RECHARGE = NEWE_URL + "crmapi/v1/card/recharge";
}
