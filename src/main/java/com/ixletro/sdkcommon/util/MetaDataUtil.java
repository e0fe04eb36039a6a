/*
 * Reads a meta-data value declared on the calling activity itself, not on the application, and
 * returns it as text.
 */
package com.ixletro.sdkcommon.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

/***
 * 读取 activity 的 meta-data
 */
public class MetaDataUtil {

    public static String getMetaDataStringFromActivity(Activity activity, String key, String defaultValue) {
        try {
            ActivityInfo info = activity.getPackageManager().getActivityInfo(activity.getComponentName(),
                    PackageManager.GET_META_DATA);
            // A missing meta-data bundle or key gives defaultValue. A value of any type is turned
            // into text, so an integer 3 becomes "3".
            if (info.metaData != null && info.metaData.containsKey(key)) {
                return String.valueOf(info.metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return defaultValue;
    }
}
