package com.hn.market.export;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.hn.pay.base.ProductInfo;

/**
 * The store channel between the native game and the host activity. Payment and channel events go
 * to the activity's handler as what codes 1000 (a serialized product to buy) and 10000 (a
 * channel's answer); the activity hands pay results (1001) and channel answers back here, and
 * they go on to the native game. This build has no store channel SDK.
 */
public class GameChannel {
    private static final String TAG = "GameChannel";
    private static GameChannel sInstance = null;

    private Activity mActivity = null;
    private Handler mHandler = null;

    public static GameChannel getInstance() {
        if (sInstance == null) {
            sInstance = new GameChannel();
        }
        return sInstance;
    }

    public void start(Activity activity, Handler handler) {
        mActivity = activity;
        mHandler = handler;
    }

    public void onResume(Activity activity) {
        Log.d(TAG, "onResume " + activity);
        mActivity = activity;
    }

    public void onPause(Activity activity) {
        Log.d(TAG, "onPause " + activity);
    }

    public void onDestroy() {
        Log.d(TAG, "onDestroy " + mActivity);
        mActivity = null;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode + " " + data);
    }

    /** Called by the native game to buy a product: sent to the activity's handler as 1000. */
    public void payProduct(long number, double price, String identifier, int payType, String orderid, String notifyUrl) {
        ProductInfo product = new ProductInfo(number, price, identifier, payType, orderid, notifyUrl);
        mHandler.obtainMessage(1000, product.serialize()).sendToTarget();
    }

    /** Called by a store channel SDK's listener with its answer: sent to the activity's handler as 10000. */
    public void responseChannel(Object response) {
        mHandler.obtainMessage(10000, response).sendToTarget();
    }

    public void notifyPayCB(Intent intent) {
        nativePayCallback(intent.getIntExtra("status", -1), intent.getStringExtra("identifier"));
    }

    public void notifyResponseChannel(Object response) {
        nativeResponseChannel(response);
    }

    // native 函数定义
    public native void nativePayCallback(int status, String identifier);

    public native void nativeResponseChannel(Object response);
}
