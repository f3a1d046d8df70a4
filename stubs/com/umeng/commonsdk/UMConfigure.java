// Stand-in for the Umeng analytics and share service, which no registry here serves and which is
// not rebuilt: each call logs what it was given under the tag "Umeng".
package com.umeng.commonsdk;

import android.util.Log;

public class UMConfigure {
    public static void setLogEnabled(boolean enabled) {
        Log.d("Umeng", "UMConfigure.setLogEnabled " + enabled);
    }
}
