/*
 * Gives the MD5 of a text as 32 lowercase hex digits by handing it to SdkUtil.encode.
 */
package com.ixletro.sdkcommon.util;

import com.zenravex.sdkall.frame.util.SdkUtil;

import java.security.NoSuchAlgorithmException;

/***
 * MD5 签名
 */
public class MD5Code {

    /** 32位小写十六进制，同 SdkUtil.encode */
    public static String getHash(String text) throws NoSuchAlgorithmException {
        return SdkUtil.encode(text);
    }
}
