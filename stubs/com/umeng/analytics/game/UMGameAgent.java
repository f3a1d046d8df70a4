// Stand-in for the Umeng analytics and share service, which no registry here serves and which is
// not rebuilt: each call logs what it was given under the tag "Umeng".
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

public class UMGameAgent {
    public static void onResume(Context context) {
        Log.d("Umeng", "UMGameAgent.onResume " + context);
    }

    public static void onPause(Context context) {
        Log.d("Umeng", "UMGameAgent.onPause " + context);
    }
}
