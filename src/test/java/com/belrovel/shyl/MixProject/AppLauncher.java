/*
 * Launches AppActivity through Game.start, with the native callbacks shadowed, and lets the main
 * looper run queued work. It then prints the component, WeChat app id, stored comment and battery
 * state. It asserts nothing, so it only reports.
 */
package com.belrovel.shyl.MixProject;

import android.content.Context;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android does, from the manifest's launcher intent, and prints what onCreate
 * set up. Run with: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Game.ShadowJniCaller.class, Game.ShadowGameChannel.class})
public class AppLauncher {
    @Test
    public void launch() {
        AppActivity activity = Game.start();
        // Idling runs messages and broadcasts queued during onCreate before any value is printed.
        shadowOf(getMainLooper()).idle();
        System.out.println("Started " + activity.getComponentName().flattenToShortString());
        System.out.println("WeChat app id: " + AppActivity.WECHAT_APPID);
        // Reads the "comment" key from the Cocos2dx preferences; the default text shows when start
        // stored none.
        System.out.println("Stored comment: " + activity.getSharedPreferences(Cocos2dxHelper.PREFS_NAME,
                Context.MODE_PRIVATE).getString("comment", "(none: the package has no such comment)"));
        System.out.println("Battery: charging " + AppActivity.get_battery_charge() + ", level "
                + AppActivity.get_curr_battery() + "%");
    }
}
