/*
 * Holds the numeric codes used to read server replies. SUCCESS (200) is the value LoginActivity
 * compares against the login reply code. The 100xx values name statuses for data results, order
 * submission and cashier payment states.
 */
package com.norvolia.storelineup.http.constant;

/**
 * 网络访问使用的Code
 */
public class CodeConstant {

    /**
     * 请求成功
     */
    public static final int SUCCESS = 200;

    /**
     * 请求成功
     */
    public static final int STATUS_SUCCESS = 10001;

    /*
    * 请求成功，但是没数据
    * */
    public static final int STATUS_NO_DATA = 10000;

    /**
     * 抽零提交是否需要扫码确认
     * 不需要
     */
    public static final int STATUS_ORDER_SUBMIT_SUCCESS = 10014;

    /**
     * 抽零提交是否需要扫码确认
     * 需要
     */
    public static final int STATUS_ORDER_SUBMIT_SCAN = 10004;
    /**
     * 抽零收银台支付状态-未支付
     */
    public static final int STATUS_ORDER_PAY_STATUS_UNPAID = 10005;

    /**
     * 抽零收银台支付状态-已支付
     */
    public static final int STATUS_ORDER_PAY_STATUS_PAID = 10006;

    /**
     * 抽零收银台支付状态-不同步
     */
    public static final int STATUS_ORDER_PAY_SYNC = 10007;

    /**
     * 抽零收银台支付状态-库存不足
     */
    public static final int STATUS_ORDER_KUCUN = 10008;

    /*
    * 抽零结账是否需要支付
    * 不需要
    * */
    public static final int STATUS_ORDER_PAY_SUCCESS = 10016;


    /**
     * These two are not final and both start at 0, so their values can only be told apart if they
     * are set at runtime.
     */
    public static int ORDER_PAY_TYPE_WX = 0;
    public static int ORDER_PAY_TYPE_ALIPAY = 0;
    public static final int TYPE_BEFORE = 1;
    public static final int TYPE_AFTER = 2;
}
