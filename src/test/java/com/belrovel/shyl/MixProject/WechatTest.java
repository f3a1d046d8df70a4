/*
 * Checks the WeChat round trips in both directions. JniCaller requests for login, pay, and text,
 * image and web shares must become intents to the WeChat package, whose extras are read back.
 * Answers are delivered to the entry activities as intents carrying type, errCode, errStr, code
 * and state, and must reach the game through the Game shadow. Each test restarts the app, so
 * Game.received starts empty.
 */
package com.belrovel.shyl.MixProject;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.belrovel.shyl.MixProject.wxapi.WXEntryActivity;
import com.belrovel.shyl.MixProject.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Game.ShadowJniCaller.class, Game.ShadowGameChannel.class})
public class WechatTest {

    /** What the app handed to WeChat, or null when it sent nothing. */
    private static Bundle sentToWechat(AppActivity activity) {
        // Takes the next intent the activity started; null means nothing was sent to WeChat.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        // Every request must target the WeChat package.
        assertEquals("com.tencent.mm", intent.getPackage());
        return intent.getExtras();
    }

    private static Activity answer(Class<? extends Activity> entry, int type, int errCode, String errStr) {
        // Builds the extras an entry activity reads as WeChat's answer, with a fixed code and
        // state. setup runs onCreate, so the answer is handled at once.
        Intent intent = new Intent().putExtra("type", type).putExtra("errCode", errCode).putExtra("errStr", errStr)
                .putExtra("code", "auth-code").putExtra("state", "123");
        return Robolectric.buildActivity(entry, intent).setup().get();
    }

    @Test
    public void loginSendsAuthRequest() {
        AppActivity activity = Game.start();
        JniCaller.shared().jniCcWechatLogin();

        Bundle req = sentToWechat(activity);
        // Type 1 is the auth request, and its state "123" is the same state the login answers
        // carry.
        assertEquals(1, req.getInt("type"));
        assertEquals("snsapi_userinfo", req.getString("scope"));
        assertEquals("123", req.getString("state"));
        assertEquals("wx_placeholder_appid", req.getString("appId"));
    }

    @Test
    public void payRequestSendsPayReq() {
        AppActivity activity = Game.start();
        JniCaller.shared().jniCjWechatPayRequest("partner", "prepay", "nonce", "1700000000", "signed");

        Bundle req = sentToWechat(activity);
        // Type 5 is the pay request; packageValue holds the fixed "Sign=WXPay" and not a value
        // passed by the caller.
        assertEquals(5, req.getInt("type"));
        assertEquals(Arrays.asList("wx_placeholder_appid", "partner", "prepay", "Sign=WXPay", "nonce", "1700000000", "signed"),
                Arrays.asList(req.getString("appId"), req.getString("partnerId"), req.getString("prepayId"),
                        req.getString("packageValue"), req.getString("nonceStr"), req.getString("timeStamp"),
                        req.getString("sign")));
    }

    @Test
    public void textShareGoesToTheTimeline() {
        AppActivity activity = Game.start();
        JniCaller.shared().jniCjWechatSendMessage("come and play", true);

        Bundle req = sentToWechat(activity);
        assertEquals(2, req.getInt("type"));
        assertEquals("come and play", req.getString("text"));
        // Passing true gives scene 1; the image test passes false and gets scene 0.
        assertEquals(1, req.getInt("scene"));
    }

    @Test
    public void imageShareSendsFileWithThumbnailAndMissingFileSendsNothing() throws Exception {
        AppActivity activity = Game.start();
        File image = new File(activity.getFilesDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        JniCaller.shared().jniCjWechatSendIMGMessage(image.getPath(), false);

        Bundle req = sentToWechat(activity);
        assertEquals(0, req.getInt("scene"));
        // Transaction ids start with the kind of message: "img" here and "webpage" for the web
        // share.
        assertTrue(req.getString("transaction").startsWith("img"));
        assertNotNull(req.getByteArray("imageData"));
        byte[] thumb = req.getByteArray("thumbData");
        Bitmap thumbnail = BitmapFactory.decodeByteArray(thumb, 0, thumb.length);
        // A 320 by 240 image gives a 128 by 72 thumbnail, not the 96 that keeping the aspect ratio
        // would give.
        assertEquals(128, thumbnail.getWidth());
        assertEquals(72, thumbnail.getHeight());

        // A missing image file sends no request at all.
        JniCaller.shared().jniCjWechatSendIMGMessage(new File(activity.getFilesDir(), "none.png").getPath(), false);
        assertNull(sentToWechat(activity));
    }

    @Test
    public void webShareSendsPageWithAssetThumbnailAndMissingAssetShowsToast() {
        AppActivity activity = Game.start();
        // The thumbnail name is looked up among the app's assets.
        JniCaller.shared().jniCjWechatSendWebMessage("Title", "Desc", "share_thumb.png", "https://example.com/game", true);

        Bundle req = sentToWechat(activity);
        assertEquals("https://example.com/game", req.getString("webpageUrl"));
        assertEquals("Title", req.getString("title"));
        assertEquals("Desc", req.getString("description"));
        assertTrue(req.getString("transaction").startsWith("webpage"));
        assertNotNull(req.getByteArray("thumbData"));

        JniCaller.shared().jniCjWechatSendWebMessage("Title", "Desc", "missing.png", "https://example.com/game", true);
        assertNull(sentToWechat(activity));
        // A missing asset sends nothing and shows a toast naming the file.
        assertEquals("分享找不到图片:missing.png", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginAnswerToEitherEntryReachesGame() {
        // Both entry activities must pass a login answer to the game, and each pass restarts the
        // app to clear Game.received.
        for (Class<? extends Activity> entry : Arrays.<Class<? extends Activity>>asList(WXEntryActivity.class,
                com.belrovel.shyl.MixProject.xinggan.wxapi.WXEntryActivity.class)) {
            Game.start();
            Activity activity = answer(entry, 1, 0, null);
            assertTrue(activity.isFinishing());
            shadowOf(getMainLooper()).idle();
            // The null errStr reaches the game as empty, which gives "auth 0,,auth-code,123".
            assertEquals(Collections.singletonList("auth 0,,auth-code,123"), Game.received);
        }
    }

    @Test
    public void shareAnswerMessageComesFromErrCodeWhenBlank() {
        Game.start();
        // wechatUerType is appended to share callbacks as the message type. It is reset afterwards
        // so later tests see 0.
        AppActivity.wechatUerType = 3;
        assertTrue(answer(WXEntryActivity.class, 2, -2, " ").isFinishing());
        answer(WXEntryActivity.class, 2, 7, null);
        answer(WXEntryActivity.class, 2, 0, "sent");
        shadowOf(getMainLooper()).idle();
        AppActivity.wechatUerType = 0;
        // A blank or null errStr is replaced by a text chosen from errCode: -2 gives a cancel
        // message, and another code gives a failure message carrying "code:7". A non-blank errStr
        // passes through unchanged.
        assertEquals(Arrays.asList("msg -2,用户取消分享,3", "msg 7,分享失败,code:7,3", "msg 0,sent,3"), Game.received);
    }

    @Test
    public void otherAnswerTypeLeavesEntryOpen() {
        Game.start();
        // WXEntryActivity does not handle type 5, so it stays open and the game receives nothing.
        assertFalse(answer(WXEntryActivity.class, 5, 0, null).isFinishing());
        shadowOf(getMainLooper()).idle();
        assertTrue(Game.received.isEmpty());
    }

    @Test
    public void payAnswerReachesGameThroughPayEntry() {
        Game.start();
        Activity activity = answer(WXPayEntryActivity.class, 5, -1, null);
        assertTrue(activity.isFinishing());
        shadowOf(getMainLooper()).idle();
        // The pay answer reaches the game with an empty message and pay type 0.
        assertEquals(Collections.singletonList("wechatPay -1,,0"), Game.received);
    }
}
