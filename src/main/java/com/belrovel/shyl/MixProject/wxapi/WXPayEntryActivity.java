package com.belrovel.shyl.MixProject.wxapi;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.belrovel.shyl.MixProject.AppActivity;

/**
 * Receives WeChat's pay results; a pay answer goes to AppActivity, then this activity closes.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        // Type 5 is a pay answer; any other type leaves the activity open.
        if (resp.getType() == 5) {
            AppActivity.getInstance().wechatPayCallback(resp.errCode, resp.errStr);
            finish();
        }
    }
}
