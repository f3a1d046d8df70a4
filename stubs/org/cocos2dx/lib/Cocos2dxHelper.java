// Stand-in for the cocos2d-x engine's helper. The engine is not in this repo and is not rebuilt:
// this keeps only what the project calls, storing values where the game reads them back.
package org.cocos2dx.lib;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxHelper {
    /** The SharedPreferences file that the game's stored keys live in. */
    public static final String PREFS_NAME = "Cocos2dxPrefs";

    private static Context sContext = null;

    static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void setStringForKey(String key, String value) {
        SharedPreferences.Editor editor = sContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }

    /** Queues the work on the engine's thread, which is the main looper here. */
    public static void runOnGLThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
