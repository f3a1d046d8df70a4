/*
 * Checks what a launcher start sets up in AppActivity: the instance returned by getInstance, the
 * keep-screen-on flag, the WeChat app id, the shared JniCaller, and a BatteryReceiver registered
 * for battery changes. It also checks that a missing meta-data name gives the empty literal
 * itself, and that the cocos2dx AppActivity starts and resolves.
 */
package com.belrovel.shyl.MixProject;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.view.WindowManager;

import com.hn.framework.HNCommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Game.ShadowJniCaller.class, Game.ShadowGameChannel.class})
public class StartTest {

    @Test
    public void launcherStartsAppActivityAndOnCreateSetsUp() {
        AppActivity activity = Game.start();

        assertSame(activity, AppActivity.getInstance());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals("wx_placeholder_appid", AppActivity.WECHAT_APPID);
        assertSame(activity.mJniCaller, JniCaller.shared());
        boolean batteryReceiver = false;
        // Scans each receiver registered on the application for a BatteryReceiver whose filter has
        // ACTION_BATTERY_CHANGED.
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            BroadcastReceiver receiver = wrapper.getBroadcastReceiver();
            batteryReceiver |= receiver instanceof BatteryReceiver
                    && wrapper.getIntentFilter().hasAction(Intent.ACTION_BATTERY_CHANGED);
        }
        assertTrue(batteryReceiver);
    }

    @Test
    public void metaDataNameThatIsNotThereGivesTheEmptyLiteral() {
        // assertSame checks identity, because callers compare this result by reference.
        assertSame("", HNCommonUtils.getMetaDataString(RuntimeEnvironment.getApplication(), "no_such_name"));
    }

    @Test
    public void cocos2dxAppActivityStarts() {
        Activity activity = Robolectric.buildActivity(org.cocos2dx.MixProject.AppActivity.class).setup().get();
        // Resolving its own component shows the activity is declared in the manifest.
        assertNotEquals(null, activity.getPackageManager().resolveActivity(
                new Intent().setComponent(activity.getComponentName()), 0));
    }
}
