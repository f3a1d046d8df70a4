// Stand-in for the Umeng analytics and share service, which no registry here serves and which is
// not rebuilt: each call logs what it was given under the tag "Umeng".
package com.umeng.share;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class CCUMSocialController {
    public static void initSocialSDK(Activity activity) {
        Log.d("Umeng", "CCUMSocialController.initSocialSDK " + activity);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("Umeng", "CCUMSocialController.onActivityResult " + requestCode + " " + resultCode + " " + data);
    }
}
