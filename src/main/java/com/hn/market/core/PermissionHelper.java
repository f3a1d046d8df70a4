/*
 * Static helpers that test one runtime permission and, when it is not granted, ask the system for
 * it under a fixed request code that the result handler later matches against.
 */
package com.hn.market.core;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionHelper {
    /**
     * Used both to send the request and to match its result, so results carrying any other code
     * are ignored.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;

    public static boolean checkPermission(Activity activity, String permission) {
        // Below API 23 permissions are granted at install, so this always returns true there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }

    public static void requestPermission(Activity activity, String permission) {
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            // The request runs asynchronously; the user's answer arrives later through the
            // activity's permission-result callback, not as a return value here.
            ActivityCompat.requestPermissions(activity, new String[]{permission}, PERMISSION_REQUEST_CODE);
        }
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        }
    }
}
