package com.belrovel.shyl.MixProject;

import android.app.Application;
import android.content.Intent;

import com.hn.market.export.GameChannel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the native half of the game, which is not in this repo: starts the app as Android does,
 * and records what the game receives through its native callbacks (the shadows below, given to
 * a test by @Config(shadows = ...)).
 */
public final class Game {
    /** Each callback the game received, as "name args". */
    public static final List<String> received = new ArrayList<>();
    /** The last channel answer the game received. */
    public static Object channelAnswer;

    /** Starts the app from the manifest's launcher intent. */
    public static AppActivity start() {
        received.clear();
        channelAnswer = null;
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(AppActivity.class, launch).setup().get();
    }

    @Implements(JniCaller.class)
    public static class ShadowJniCaller {
        @Implementation
        public void jniCcWechatAuthCallback(int errCode, String errStr, String code, String state) {
            received.add("auth " + errCode + "," + errStr + "," + code + "," + state);
        }

        @Implementation
        public void jniCcWechatPayCallback(int errCode, String msg, int payType) {
            received.add("wechatPay " + errCode + "," + msg + "," + payType);
        }

        @Implementation
        public void jniCcWechatMsgCallback(int errCode, String msg, int msgType) {
            received.add("msg " + errCode + "," + msg + "," + msgType);
        }
    }

    @Implements(GameChannel.class)
    public static class ShadowGameChannel {
        @Implementation
        public void nativePayCallback(int status, String identifier) {
            received.add("pay " + status + "," + identifier);
        }

        @Implementation
        public void nativeResponseChannel(Object response) {
            channelAnswer = response;
            received.add("channel " + response);
        }
    }
}
