/*
 * Handles WeChat SDK callbacks for the xinggan package and forwards their results to AppActivity.
 * The IWXAPI created in onCreate from AppActivity.WECHAT_APPID decodes each arriving intent and
 * invokes onReq or onResp on this object. Auth responses reach wechatAuthCallback and share
 * responses reach wechatMsgCallback, and the activity closes after either; other response types
 * leave it open.
 */
package com.belrovel.shyl.MixProject.xinggan.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.belrovel.shyl.MixProject.AppActivity;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    // IWXAPI 是第三方app和微信通信的openapi接口
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d("BELROVEL", "WXEntryActivity onCreate");
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, AppActivity.WECHAT_APPID, false);

        //微信请求后，本Activity将被拉起，使用handleIntent处理响应
        api.handleIntent(getIntent(), this);
    }

    // 微信发送请求到第三方应用时，会回调到该方法
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see this intent rather than the original launch
        // intent.
        setIntent(intent);

        //微信请求后，本Activity将被拉起，使用handleIntent处理响应
        api.handleIntent(intent, this);

    }

    // onReq事件响应
    @Override
    public void onReq(BaseReq baseReq) {
        Log.d("BELROVEL", "WXEntryActivity onReq");
        // No request type is acted on; onReq only logs.
        switch (baseReq.getType()) {

            default:
                break;
        }
    }

    // onResp事件响应
    @Override
    public void onResp(BaseResp resp) {
        Log.d("BELROVEL", "WXEntryActivity onResp");
        switch (resp.getType()) {
            case 1:
                // code
                SendAuth.Resp sa = (SendAuth.Resp) resp;
                // Each nullable string field is replaced by "" before the callback, so it receives
                // non-null text even when the SendAuth.Resp carries no code.
                AppActivity.getInstance().wechatAuthCallback(sa.errCode, sa.errStr != null ? sa.errStr : "",
                        sa.code != null ? sa.code : "", sa.state != null ? sa.state : "");
                // Finishing removes this activity once the result is handed off.
                finish();
                break;
            case 2:
                // share
                String result = resp.errStr;
                // A non-blank errStr from WeChat wins; otherwise errCode picks the message, e.g.
                // ERR_USER_CANCEL yields "用户取消分享".
                if(result == null || result.trim().length() == 0){
                    switch(resp.errCode){
                        case BaseResp.ErrCode.ERR_AUTH_DENIED:
                            result = "用户鉴权失败";
                            break;
                        case BaseResp.ErrCode.ERR_SENT_FAILED:
                            result = "发送失败";
                            break;
                        case BaseResp.ErrCode.ERR_USER_CANCEL:
                            result = "用户取消分享";
                            break;
                        case BaseResp.ErrCode.ERR_OK:
                            result = "分享成功了";
                            break;
                        default:
                            result = "分享失败,code:" + resp.errCode;
                    }
                }
                Log.d("BELROVEL", result);
                // The callback gets the raw errCode plus the resolved, non-null message.
                AppActivity.getInstance().wechatMsgCallback(resp.errCode, result);
                finish();
                break;
            default:
                break;
        }
    }
}
