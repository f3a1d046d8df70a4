package com.hn.framework;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class HNCommonUtils {

    /**
     * The application's manifest meta-data value for name. A name that is not there, or no
     * meta-data at all, gives the literal "" (never null), which callers compare by reference.
     */
    public static String getMetaDataString(Context context, String name) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData != null && metaData.get(name) != null) {
                return String.valueOf(metaData.get(name));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}
