package com.hn.market.core;

import android.app.Activity;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionHelper {
    private static final int PERMISSION_REQUEST_CODE = 1;

    public static boolean checkPermission(Activity activity, String permission) {
        // Below API 23 permissions are granted at install, so this always returns true there; 0
        // means granted.
        if (Build.VERSION.SDK_INT >= 23) {
            return ContextCompat.checkSelfPermission(activity, permission) == 0;
        }
        return true;
    }

    public static void requestPermission(Activity activity, String permission) {
        if (ContextCompat.checkSelfPermission(activity, permission) != 0) {
            // Request code 1 must match the code onRequestPermissionsResult compares against.
            ActivityCompat.requestPermissions(activity, new String[]{permission}, 1);
        }
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == 0) {
        }
    }
}
