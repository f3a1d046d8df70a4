// Stand-in for the Umeng analytics and share service, which no registry here serves and which is
// not rebuilt: each call logs what it was given under the tag "Umeng".
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class UMGameAnalytics {
    public static void init(Context context) {
        Log.d("Umeng", "UMGameAnalytics.init " + context);
    }
}
