package com.ixletro.sdkcommon.listener;

import com.ixletro.sdkcommon.util.LoginInfo;

/***
 * SDK返回数据的接口
 *
 */
public interface CommSDKListenter {
    /** 初始化回调
     * @param status 0 成功，-1失败*/
    public void onInit(int status);

    /** 登录回调
     * @param info 登陆信息
     * @param status 0 成功，-1失败 */
    public void onLogin(LoginInfo info,int status);

    /** 注销回调
     * @param status 0 成功 */
    public void onLogout(int status);

    /** 支付回调
     * @param status 0 成功，-1失败 */
    public void onPay(Object info,int status);

    /**退出回调
     * @param status 0 成功，-1失败 */
    public void onExit(int status);


}
