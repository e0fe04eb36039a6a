/*
 * Holds the constants shared by the SDK layer: server endpoints, the request ids and a/b values
 * that getUrl puts in each query string, and the status codes handed to listener callbacks, where
 * 0 means success and negative values mean failure.
 */
package com.ixletro.sdkcommon.util;

/***
 * sdk所需的常量存放
 */
public class CommonConstants {
    /**
     * getUrl sends these as the query parameters a and b on every request.
     */
    public static final int A = 2;
    public static final int B = 1;

    public static class Url{
        public final static String url = "http://sdk.example:9090/game-sdk/sdkInterface";
        public final static String payurl="http://sdk.example:9090/game-pay/sdkInterface";
        public final static String base_url = "http://sdk.example:9090/";
    }
    public static class RequestID{
        public static final int GAME_INIT = 1;
        public static final int LOGIN_SUCCESS = 100;
        public static final int SEND_DATA = 101;
        public static final int LOGOUT = 102;

    }
    public static class InitStatus{
        public static final int INIT_SUCCESS = 0;
        public static final int INIT_ERROR = -1;
    }

    public static class LoginStatus{
        public static final int LOGIN_SUCCESS = 0;
        public static final int LOGIN_CANCLE = -1;
        public static final int LOGIN_ERROR = -2;
        public static final int LOGIN_UNKNOW = -3;
    }

    public static class PayStatus{
        public static final int PAY_SUCCESS = 0;
        public static final int PAY_CANCLE = -1;
        public static final int PAY_ERROR = -2;
        public static final int PAY_UNKNOW = -3;
        public static final int PAY_ERROR_PARAM = -4;
    }
    /**
     * These fields are not final, because gameInit overwrites each one when the server's BaseData
     * carries a non-empty value.
     */
    public static class Customer_Constants{
        public static String CUSTOMER_QQ = "000000000";
        public static String CUSTOMER_PHONE = "000-00000000";
    }
}
