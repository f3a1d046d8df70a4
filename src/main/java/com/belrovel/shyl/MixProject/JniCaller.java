/*
 * Connects native game code to the Java side: its instance methods pass login, payment and share
 * requests to the AppActivity singleton, and its native methods carry results back to native code.
 * shared() returns null until a JniCaller has been constructed.
 */
package com.belrovel.shyl.MixProject;

import org.cocos2dx.lib.Cocos2dxActivity;

public class JniCaller {
	private Cocos2dxActivity mActivity = null;
	private static JniCaller sMain = null;
	public static final String SER_KEY = "com.belrovel.shyl.MixProject.message";
	
	public static JniCaller shared() {
		return sMain;
	}
	
	public JniCaller(Cocos2dxActivity activity) {
		// Each construction replaces the stored instance, so shared() returns the most recently
		// built caller.
		sMain = this;
		mActivity = activity;
	}
	
	//  微信 登陆 请求认证
	public void jniCcWechatLogin() {
		AppActivity.getInstance().wechatAuth();
	}
	
	// native 函数定义
	public native void jniCcWechatAuthCallback(int nErrCode, String szAccessToken, String szOpenId, String szUnionId);
	// 微信支付完成回调
	public native void jniCcWechatPayCallback(int nErrCode, String szMsg, int nPayType);
	// 分享完成回调
	public native void jniCcWechatMsgCallback(int nErrCode, String szMsg, int nMsgType);
	
	// 定义微信支付
	public void jniCjWechatPayRequest(String szPartnerId, String szPrepayId, String szNonceStr, String szTimeStamp, String szSign) {
		// All five payment fields are passed through unchanged, in the same order, and the
		// timestamp stays a string.
		AppActivity.getInstance().wechatPayRequest(szPartnerId, szPrepayId, szNonceStr, szTimeStamp, szSign);
	}
	
	// 定义微信文本分享
	public void jniCjWechatSendMessage(String szMsg, boolean bShareFriends) {
		AppActivity.getInstance().wechatSendMessage(szMsg, bShareFriends);
	}

	// 定义微信超链接分享
	public void jniCjWechatSendWebMessage(String szTitle, String szMsg, String szThumbImagePath, String szPageUrl, boolean bShareFriends) {
		// The title, text, thumbnail path, page URL and share flag are forwarded unchanged.
		AppActivity.getInstance().wechatSendWebMessage(szTitle, szMsg, szThumbImagePath, szPageUrl, bShareFriends);
	}

	// 定义微信图片分享
	public void jniCjWechatSendIMGMessage(String szImgPath, boolean bShareFriends) {
		AppActivity.getInstance().wechatSendImgMessage(szImgPath, bShareFriends);
	}
}
