/*
 * Drives the store-channel path: GameChannel.payProduct and responseChannel post to AppActivity's
 * handler, idling the main looper delivers those messages, and the Game shadows record what
 * reaches the native side. The tests also check ProductInfo's JSON round trip. They check that
 * AppActivity's lifecycle and result calls reach GameChannel's log in order and appear under the
 * Umeng tag.
 */
package com.belrovel.shyl.MixProject;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.hn.market.export.GameChannel;
import com.hn.pay.base.ProductInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric swaps the JniCaller and GameChannel natives for Game's recording shadows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Game.ShadowJniCaller.class, Game.ShadowGameChannel.class})
public class ChannelPayTest {

    // Collects the text of each line logged under tag, in logging order, from Robolectric's log
    // capture.
    private static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void buyingWithPayType023ShowsToastAndGameGetsResult() {
        // Each pass restarts the app, which clears Game.received, so the single-element check
        // holds for each pay type.
        for (int payType : new int[]{0, 2, 3}) {
            Game.start();
            ShadowToast.reset();
            GameChannel.getInstance().payProduct(1, 6.0, "gold" + payType, payType, "order", "https://example.com/notify");
            shadowOf(getMainLooper()).idle();
            // For pay types 0, 2 and 3 the test expects this toast and a pay callback with status
            // 0 and the product's identifier.
            assertEquals("程序猿玩命开发中", ShadowToast.getTextOfLatestToast());
            assertEquals(Collections.singletonList("pay 0,gold" + payType), Game.received);
        }
    }

    @Test
    public void buyingWithPayType1DoesNothing() {
        Game.start();
        ShadowToast.reset();
        GameChannel.getInstance().payProduct(1, 6.0, "gold", 1, "order", "https://example.com/notify");
        shadowOf(getMainLooper()).idle();
        // Pay type 1 is expected to give neither a toast nor any callback to the game.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(Game.received.isEmpty());
    }

    @Test
    public void productSerializesAndJsonLackingKeyLeavesNoStaleValues() {
        ProductInfo product = new ProductInfo();
        product.deserialize(new ProductInfo(3, 9.5, "gem", 2, "o-1", "https://example.com/n").serialize());
        assertEquals(Arrays.asList(3L, 9.5, "gem", 2, "o-1", "https://example.com/n"), Arrays.asList(
                product.number, product.price, product.identifier, product.payType, product.orderid, product.notifyUrl));

        // This JSON lacks identifier and orderid; these must come out null rather than keep the
        // first product's values.
        product.deserialize("{\"number\":4,\"price\":1.5,\"payType\":0}");
        assertEquals(Arrays.asList(4L, 1.5, null, -1, null), Arrays.asList(
                product.number, product.price, product.identifier, product.payType, product.orderid));
    }

    @Test
    public void channelAnswerReachesGameUnchanged() {
        Game.start();
        Object answer = new Object();
        GameChannel.getInstance().responseChannel(answer);
        shadowOf(getMainLooper()).idle();
        // assertSame shows that the same object passes through the handler to the game, not a copy
        // or wrapper.
        assertSame(answer, Game.channelAnswer);
    }

    @Test
    public void lifecycleReachesGameChannelAndUmeng() {
        Game.received.clear();
        // setup runs create, start and resume, which produces GameChannel's onResume line.
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        Activity activity = controller.get();
        Intent request = new Intent(Intent.ACTION_PICK);
        activity.startActivityForResult(request, 7);
        // Feeds a result back for request code 7; RESULT_OK is -1, so the expected log reads "7
        // -1".
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent("picked"));
        controller.pause().stop().destroy();

        // GameChannel's log must hold exactly these four lines in this order, while the Umeng
        // check only needs its lines to be present.
        assertEquals(Arrays.asList("onResume " + activity, "onActivityResult 7 -1 Intent { act=picked }",
                "onPause " + activity, "onDestroy " + activity), logged("GameChannel"));
        assertTrue(logged("Umeng").containsAll(Arrays.asList("UMGameAgent.onResume " + activity,
                "UMGameAgent.onPause " + activity, "CCUMSocialController.onActivityResult 7 -1 Intent { act=picked }")));
    }
}
