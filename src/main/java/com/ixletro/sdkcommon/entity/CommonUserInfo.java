package com.ixletro.sdkcommon.entity;

/**
 * 所有SDK用户信息封装对象
 */
public class CommonUserInfo {

}
