// Stand-in for the Umeng analytics and share service, which no registry here serves and which is
// not rebuilt: each call logs what it was given under the tag "Umeng".
package com.umeng.common;

import android.content.Context;
import android.util.Log;

public class UMCocosConfigure {
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.d("Umeng", "UMCocosConfigure.init " + context + " " + appKey + " " + channel + " " + deviceType + " " + pushSecret);
    }
}
