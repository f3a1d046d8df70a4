/*
 * Hosts the Cocos2d-x game on Android and connects game code to platform services: WeChat login,
 * payment and sharing, Umeng analytics, microphone recording, file deletion, opening web pages,
 * and reading a JSON channel comment from the APK's zip comment. Game code calls the public and
 * static methods, which move SDK work onto the UI thread, while WeChat results go back to native
 * code on the GL thread through JniCaller. onCreate must run first, because it sets the static
 * context and instance that the static helpers use, registers the battery receiver and registers
 * with WeChat. Payment requests reach uiMessageHandler from GameChannel and leave it as result
 * intents.
 */
package com.belrovel.shyl.MixProject;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.hn.framework.HNCommonUtils;
import com.hn.market.export.GameChannel;
import com.hn.pay.base.ProductInfo;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.UMGameAnalytics;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.common.UMCocosConfigure;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.share.CCUMSocialController;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.zip.ZipFile;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONObject;

public class AppActivity extends Cocos2dxActivity {
	/**
	 * Replaced in onCreate by the "belrovel_wxappid" manifest meta-data value, and read again for
	 * every payment request.
	 */
	public static String WECHAT_APPID = "YOUR_WECHAT_APPID";
	public static String UMENG_APPKEY_ANDROID = "YOUR_UMENG_APPKEY";
	public static String UMENG_APPKEY_TEST = "YOUR_UMENG_TEST_APPKEY";
	/**
	 * Passed unchanged to the native pay and message callbacks.
	 */
	public static int wechatUerType = 0;

	/**
	 * Static battery state returned by get_battery_charge and get_curr_battery; the level reads
	 * 100 until something assigns it.
	 */
	public static boolean _bool_charge_light = false;
	public static int _int_curr_battery = 100;

	public static Context getContext() {
		return context;
	}
	/**
	 * Set in onCreate, so getContext returns null if called before the activity is created.
	 */
	private static Context context = null;

    public static AppActivity getInstance(){
        return mMain;
    }
    /**
     * Set in onCreate; the static recording, file, URL and Umeng helpers use it, so they need the
     * activity to exist first.
     */
    private static AppActivity mMain=null;
    JniCaller mJniCaller;

	private BatteryReceiver batteryReceiver;
	private IWXAPI api;		
	/**
	 * Must run after WECHAT_APPID has its final value, because the API object and its registration
	 * take the id at this point; every wechat* request goes through this api.
	 */
	private void regToWechat() {
		this.api = WXAPIFactory.createWXAPI(this, WECHAT_APPID, true);
		this.api.registerApp(WECHAT_APPID);
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		context = getApplicationContext();
		// The static instance is published before GameChannel starts and before any receiver is
		// registered, so static helpers can reach the activity from then on.
		mMain = this;
		mJniCaller = new JniCaller(this);

		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // 屏幕常亮

		GameChannel.getInstance().start(this, uiMessageHandler);
		// The meta-data id overrides WECHAT_APPID before regToWechat, at the end of onCreate,
		// registers with it.
		String appid = HNCommonUtils.getMetaDataString(getApplicationContext(), "belrovel_wxappid");
		if(appid != "") {
			WECHAT_APPID = appid;
		}
    	// The comment is stored under "comment" only when it parses as JSON with "belrovel" equal
    	// to "1". Parse errors are logged and ignored.
    	String comment = readApk_comment();
    	if(comment != null && !comment.equals("")) {
	    	try {
	    		JSONObject commentJson = new JSONObject(comment);
	    		if(commentJson.getString("belrovel").equals("1")) {
	    			// getString throws JSONException when "channel" is missing, so a comment
	    			// without that key is not stored either.
	    			commentJson.getString("channel");
	    			Cocos2dxHelper.setStringForKey("comment", comment);
	    		}
	    	}catch(Exception e) {
	    		e.printStackTrace();
	    	}
    	}	

		// ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current battery
		// state as soon as it is registered.
		IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		batteryReceiver = new BatteryReceiver();
		registerReceiver(batteryReceiver, intentFilter);

        this.regToWechat();
	}

	@Override
	protected void onResume() {
		super.onResume();
		GameChannel.getInstance().onResume(this);
		UMGameAgent.onResume(this);
	}
    
	@Override
    protected void onPause() {
		GameChannel.getInstance().onPause(this);
		UMGameAgent.onPause(this);
        super.onPause();
    }
	
	@Override
	protected void onDestroy() {
		GameChannel.getInstance().onDestroy();
		// Pairs with the registerReceiver call in onCreate.
		unregisterReceiver(batteryReceiver);
		super.onDestroy();
	}
	/**
	 * status and product are shared by uiMessageHandler and updatePayResult: the handler sets both
	 * before calling updatePayResult, which reads them.
	 */
	private int status = 0;// 支付结果状态码
	private ProductInfo product = new ProductInfo();// 支付对象
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		GameChannel.getInstance().onActivityResult(requestCode, resultCode, data);
		CCUMSocialController.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Message codes: 1000 carries a serialized product string, and payTypes 0, 2 and 3 show a
	 * toast, set status 0 and call updatePayResult, which posts 1001 back to this same handler.
	 * 1001 hands the result intent to GameChannel, and 10000 forwards any object to GameChannel.
	 * The handler is created without a Looper argument, so it is bound to the thread that
	 * constructs the activity.
	 */
	private Handler uiMessageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1000: {
					String data = (String) msg.obj;
					product.deserialize(data);
					// payType 为 1 时不做处理
					if (product.payType == 0) {
						Toast.makeText(AppActivity.this, "程序猿玩命开发中", Toast.LENGTH_SHORT).show();
						status = 0;
						updatePayResult();
					} else if (2 == product.payType) {
						Toast.makeText(AppActivity.this, "程序猿玩命开发中", Toast.LENGTH_SHORT).show();
						status = 0;
						updatePayResult();
					} else if (3 == product.payType) {
						Toast.makeText(AppActivity.this, "程序猿玩命开发中", Toast.LENGTH_SHORT).show();
						status = 0;
						updatePayResult();
					}
				}
				break;
				case 1001: {
					Intent intent = (Intent) msg.obj;
					// Posted to the GL thread so GameChannel is notified on the engine's thread,
					// not the UI thread.
					Cocos2dxHelper.runOnGLThread(new Runnable() {
						@Override
						public void run() {
							GameChannel.getInstance().notifyPayCB(intent);
						}
					});
				}
				break;
				case 10000: {

						final Object obj = msg.obj;
						Cocos2dxHelper.runOnGLThread(new Runnable() {
							@Override
							public void run() {
								GameChannel.getInstance().notifyResponseChannel(obj);
							}
						});
					}
					break;
				default:
					break;
			}
		}
	};

	public void wechatAuth() {
		// Calls from the game thread are moved to the UI thread before the SDK request is sent.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {		
				SendAuth.Req req = new SendAuth.Req();
				req.scope = "snsapi_userinfo";
				// A fixed state value, which comes back as the state argument of
				// wechatAuthCallback.
				req.state = "123";  
				api.sendReq(req);
			}
		});
	}

	public void wechatPayRequest(final String partnerId, final String prepayId, final String nonceStr, final String timeStamp, final String sign) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {				
				PayReq request = new PayReq();
				request.appId = WECHAT_APPID;
				request.partnerId = partnerId;
				request.prepayId = prepayId;
				// Every request sends this constant package value; the other fields are passed
				// through from the caller unchanged.
				request.packageValue = "Sign=WXPay";    
				request.nonceStr = nonceStr;              
				request.timeStamp = timeStamp;
				request.sign = sign;   
				api.sendReq(request);			
			}
		});
	}

	public void wechatSendMessage(final String text, final boolean isTimeline){
		runOnUiThread(new Runnable() {
			@Override
			public void run() {				
				WXTextObject textObj = new WXTextObject();
				textObj.text = text;

				WXMediaMessage msg = new WXMediaMessage();
				msg.mediaObject = textObj;
				msg.description = text;
				
				SendMessageToWX.Req req = new SendMessageToWX.Req();
				req.message = msg;
				// Timeline posts to the user's moments; otherwise the message goes to a chat
				// session.
				req.scene = isTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
				api.sendReq(req);								
			}
		});		
	}

	/**
	 * PNG is lossless, so the quality value of 100 has no effect. The recycle happens after
	 * compress, so the bytes are already in output.
	 */
	private static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();  
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);  
        if (needRecycle) {  
            bmp.recycle();  
        }  
          
        byte[] result = output.toByteArray();  
        try {  
            output.close();  
        } catch (Exception e) {  
            e.printStackTrace();  
        }  
          
        return result;
    }
	
	private String buildTransaction(final String type) {  
		// Gives "img" or "webpage" followed by the current milliseconds, or only the milliseconds
		// for a null type; two calls with the same type in the same millisecond get the same id.
		return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();  
	}  
	
	/**
	 * Returns false for a missing path or when File throws, such as a NullPointerException for a
	 * null path, which the catch turns into false. Directories also count as existing.
	 */
	public boolean fileIsExists(String strFile)
	{
		try
		{
			File f=new File(strFile);
			if(!f.exists())
			{
				return false;
			}
			
		}
		catch (Exception e)
		{
			return false;
		}
		
		return true;
	}
	
	public void wechatSendImgMessage(final String thumbImagePath, final boolean isTimeline){
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
			    // A missing file or an image that cannot be decoded sends nothing and triggers no
			    // callback.
			    if(fileIsExists(thumbImagePath))
			    {
			    	Bitmap bitmap=BitmapFactory.decodeFile(thumbImagePath);
					if(bitmap==null)
					{
						return;
					}
					
					WXImageObject imageObj = new WXImageObject(bitmap);
					
					WXMediaMessage msg = new WXMediaMessage();
					msg.mediaObject = imageObj;

					// The thumbnail is always 128×72, whatever the source aspect ratio. The full
					// bitmap is recycled once the image object and thumbnail are built, and
					// bmpToByteArray recycles the thumbnail.
					Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 128, 72, true);
					bitmap.recycle();
					msg.thumbData = bmpToByteArray(thumb, true);

					SendMessageToWX.Req req = new SendMessageToWX.Req();
					req.transaction = buildTransaction("img");
					req.message = msg;
					req.scene = isTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
					api.sendReq(req);	

			    }
				
			}
		});		
	}

	public void wechatSendWebMessage(final String title, final String desc, final String thumbImagePath, final String pageUrl, final boolean isTimeline){
		runOnUiThread(new Runnable() {
			@Override
			public void run() {		
				
				WXWebpageObject webpage = new WXWebpageObject();  
                webpage.webpageUrl = pageUrl;  
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = title;  
                msg.description = desc;
				
				AssetManager am = AppActivity.this.getAssets();  
				Bitmap thumb = null;
				try {
					// Unlike wechatSendImgMessage, this path is resolved inside the APK assets,
					// not on the file system.
					InputStream stream = am.open(thumbImagePath);
					thumb = BitmapFactory.decodeStream(stream);
					stream.close();
				} catch (IOException e) {																		
					e.printStackTrace();	
					// On a read failure the user sees a toast and nothing is sent.
					Toast.makeText(mMain, "分享找不到图片:"+thumbImagePath, Toast.LENGTH_LONG).show();
					return;
				}  
				msg.thumbData = bmpToByteArray(thumb, true);  
				
				SendMessageToWX.Req req = new SendMessageToWX.Req();
				req.transaction = buildTransaction("webpage");
				req.message = msg;
				req.scene = isTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
				api.sendReq(req);								
			}
		});		
	}

	/**
	 * Forwards the result to native code on the GL thread. errStr and code are passed as they are,
	 * while the pay and message callbacks replace a null errStr with "".
	 */
	public void wechatAuthCallback(final int errCode, final String errStr, final String code, final String state) {
		runOnGLThread(new Runnable() {
			@Override
			public void run() {	
				JniCaller.shared().jniCcWechatAuthCallback(errCode, errStr, code, state);										
			}
		});		
	}

	public void wechatPayCallback(final int errCode, final String errStr) {
		runOnGLThread(new Runnable() {
			@Override
			public void run() {	
				JniCaller.shared().jniCcWechatPayCallback(errCode, (errStr == null)? "" : errStr,wechatUerType);										
			}
		});		
	}
	
	public void wechatMsgCallback(final int errCode, final String errStr) {
		runOnGLThread(new Runnable() {
			@Override
			public void run() {	
				JniCaller.shared().jniCcWechatMsgCallback(errCode, (errStr == null)? "" : errStr,wechatUerType);										
			}
		});
	}

	/**
	 * Builds the result intent from the current status and product.identifier, so it must follow
	 * product.deserialize. It then posts code 1001, which the handler forwards to
	 * GameChannel.notifyPayCB on the GL thread.
	 */
	public void updatePayResult(){
		Intent intent = new Intent();
		intent.putExtra("status", status);
		intent.putExtra("identifier", product.identifier);
		
		Message msg = new Message();
		msg.what = 1001;
		msg.obj = intent;
		uiMessageHandler.sendMessage(msg);
	}

    // 电量

	public static boolean get_battery_charge(){
		return _bool_charge_light;
	}
	public static int get_curr_battery(){
		return _int_curr_battery;
	}

    // 录音
	private static Thread audio_record_Thread=null;
	private static AudioRecord audio_record = null;
	/**
	 * volatile so the recorder thread's loop sees a change made by start_audio_record or
	 * finish_audio_record on another thread.
	 */
	public static volatile boolean is_audio_recording = false;
    /**
     * Returns 0 at once, and the recording runs on a background thread that writes sound.raw and
     * then copies it to sound.wav in the files directory. Old files are deleted first so
     * finish_audio_record cannot return an earlier take.
     */
    public static int start_audio_record(){
        try
        {
            File raw_file=new File(AppActivity.getInstance().getFilesDir().getAbsolutePath()+"/sound.raw");
			File wav_file=new File(AppActivity.getInstance().getFilesDir().getAbsolutePath()+"/sound.wav");
			if(raw_file.exists())
			{
				raw_file.delete();
			}
			if(wav_file.exists())
			{
				wav_file.delete();
			}
			
        }
		catch (Exception e)
        {
           ;
        }
		
		is_audio_recording=true;
		
		// An earlier take is stopped by clearing the flag and joining its thread, and the flag is
		// then set again before the new thread is created.
		if(audio_record_Thread != null)
		{
			try
			{
				is_audio_recording=false;
				audio_record_Thread.join();
				is_audio_recording=true;
			}
			catch (Exception e)
			{
				;
			}
			audio_record_Thread=null;
		}
		
		audio_record_Thread=new Thread(new Runnable() {
			@Override
			public void run() {
				try {
				// If finish_audio_record clears the flag during this 200 ms pause, the loop never
				// runs and an empty sound.wav is still produced, so finish returns its path.
				Thread.sleep(200);
				
				// Releases a recorder left over from an earlier thread before a new one is
				// created.
				if (audio_record != null) {
					audio_record.stop();
					audio_record.release();
					audio_record = null;
				}
		
				// At 8000 Hz, stereo, 16-bit, recording writes 8000 × 2 × 2 = 32000 bytes per
				// second to sound.raw.
				int bufferSizeInBytes = AudioRecord.getMinBufferSize(8000,
					AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT);
				
				audio_record = new AudioRecord(MediaRecorder.AudioSource.MIC, 8000, AudioFormat.CHANNEL_IN_STEREO, 
					AudioFormat.ENCODING_PCM_16BIT, bufferSizeInBytes);
				
				if(audio_record != null)
				{
					audio_record.startRecording();
					
					// One buffer is reused for every read, and only readsize bytes are written
					// each time.
					byte[] audiodata = new byte[bufferSizeInBytes];
					FileOutputStream fos=new FileOutputStream(AppActivity.getInstance().getFilesDir().getAbsolutePath()+"/sound.raw");
					while(is_audio_recording)
					{
						int readsize = audio_record.read(audiodata, 0, bufferSizeInBytes);
						// Failed or empty reads are skipped and the loop keeps polling.
						if(readsize > 0)
						{
							if(fos != null)
							{
								fos.write(audiodata, 0, readsize);
							}
						}
					}
					
					fos.close();
					
					// The recorder is released before the copy so the microphone is free while
					// sound.wav is written.
					if (audio_record != null) {
						audio_record.stop();
						audio_record.release();
						audio_record = null;
					}
					
					// 直接把原始PCM数据复制为wav文件，不写文件头
					byte[] data=new byte[bufferSizeInBytes];
					FileInputStream in=new FileInputStream(AppActivity.getInstance().getFilesDir().getAbsolutePath()+"/sound.raw");
					FileOutputStream out=new FileOutputStream(AppActivity.getInstance().getFilesDir().getAbsolutePath()+"/sound.wav");
					
					int count;
					while((count = in.read(data)) != -1){
						out.write(data, 0, count);
					}
					
					in.close();
					out.close();
					
				}
				}catch(Throwable e) {
					// Any failure, including a microphone that cannot be opened, is logged and
					// sound.wav is removed, so finish_audio_record returns "".
					Log.e("belrovel", "audio record failed", e);
					new File(AppActivity.getInstance().getFilesDir().getAbsolutePath()+"/sound.wav").delete();
				}
		
			}
		});
		
		audio_record_Thread.start();
		
		return 0;
    }
	
    /**
     * Blocks the caller, polling every 100 ms, until the recorder thread has finished copying. It
     * then returns the sound.wav path, or "" when no recording was started or no wav file exists.
     */
    public static String finish_audio_record(int int_channel){
		is_audio_recording=false;
		if(audio_record_Thread == null)
        {
		    return "";
        }

		while(audio_record_Thread.isAlive())
		{
			try
			{
				Thread.sleep(100);
			}
			catch (InterruptedException e) 
			{
				e.printStackTrace();
			}
		}
		audio_record_Thread=null;
		
		String str_pcm_filename=AppActivity.getInstance().getFilesDir().getAbsolutePath()+"/sound.wav";
			
		File wav_file=new File(str_pcm_filename);
		if(!wav_file.exists())
		{
			str_pcm_filename="";
		}
		
        return str_pcm_filename;
    }
	
    // 删除文件

	public static void delete_file_by_handle(File file){
		// Deletes files directly and directories depth first, removing the directory itself last.
		// A path that is neither a file nor a directory, such as one that does not exist, is left
		// alone, and delete results are ignored.
		if (file.isFile()) {
			file.delete();
			return ;
		}
		if(file.isDirectory()){
			File[] childFiles = file.listFiles();
			// listFiles returns null on an I/O error; in that case only the directory itself is
			// deleted.
			if (childFiles == null || childFiles.length == 0) {
				file.delete();
				return ;
			}			
			for (int i = 0; i < childFiles.length; i++) {
				delete_file_by_handle(childFiles[i]);
			}
			file.delete();
		}
	}
    public static void delete_file(String str_filename){
        File handle_file=new File(str_filename);
		delete_file_by_handle(handle_file);
    }

    // 打开URL
    public static boolean updateURL_by_pro(String str_url, boolean bool_Horizontal, int int_backcolor){
        // URLs ending in ".apk" are skipped. Any other URL opens GameMainActivity with the url,
        // orientation flag and background colour as extras. The method returns true in both cases.
        if(!str_url.endsWith(".apk"))
        {
            Log.d("updateURL_by_pro","int_backcolor="+int_backcolor);
			Intent intent=new Intent(AppActivity.getInstance(),GameMainActivity.class);
			intent.putExtra("url",str_url);
			intent.putExtra("bool_horizontal",bool_Horizontal);
			intent.putExtra("int_backcolor",int_backcolor);
			
			AppActivity.getInstance().startActivity(intent);
        }
        return true;
    }
	
	
	/**
	 * Little-endian: 300 (0x012C) becomes {0x2C, 0x01}.
	 */
	private static byte[] short2Stream(short data){
        ByteBuffer buffer = ByteBuffer.allocate(2);
        buffer.order(ByteOrder.LITTLE_ENDIAN);  // 设置字节顺序
        buffer.putShort(data);
        buffer.flip();
        return buffer.array();
    }
     
    /**
     * Reads two bytes at offset as little-endian: {0x2C, 0x01} gives 300. Values above 32767 come
     * out negative because the result is a short.
     */
    private static short bytes2Short(byte[] bytes, int offset) {
        ByteBuffer buffer = ByteBuffer.allocate(2);
        buffer.order(ByteOrder.LITTLE_ENDIAN);  // 设置字节顺序
        buffer.put(bytes[offset]);
        buffer.put(bytes[offset + 1]);
        return buffer.getShort(0);
    }
     
    /**
     * Reads the trailer format written by writeAPK: the last two bytes give the content length n,
     * and the n bytes before them are the UTF-8 content. For n = 5 in a file of length L, the
     * length is read at L−2 and the content from L−7. Returns null on an I/O error.
     */
    public String readApk(String path) {
        try(RandomAccessFile accessFile = new RandomAccessFile(new File(path), "r")){
            long index = accessFile.length();
            byte[] bytes = new byte[2];  // 长度占两个字节
            index = index - bytes.length;
            accessFile.seek(index);  // 移动指针到“字节串长度”处
            accessFile.readFully(bytes);  // 从“字节串长度”处读取两个字节
            int contentLength = bytes2Short(bytes, 0);  // 将字节转换为short类型
            bytes = new byte[contentLength];  // 重新定义byte长度
            index = index - bytes.length;
            accessFile.seek(index);  // 移动指针到想要的“真实数据”处
            accessFile.readFully(bytes);  // 读取内容
            String content = new String(bytes, "utf-8");  // 按utf-8解码
            return content;
        }catch (FileNotFoundException e) {
            e.printStackTrace();
        }catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
	
	/**
	 * Returns "" for a null path, for API levels below KitKat (ZipFile.getComment exists only from
	 * API 19), for a missing file, when there is no comment, or on any exception; it never returns
	 * null.
	 */
	public static String readApk_zip(String path) {
        ZipFile zipFile = null;
		String comment="";

		if(path == null)
		{
			return "";
		}
		
		if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT)
		{
			Log.d("belrovel", "readApk_zip ERROR Build.VERSION.SDK_INT ="+android.os.Build.VERSION.SDK_INT);
			return "";
		}
          
        Log.d("belrovel", "ZIP：0"+path);
        try{
            File file = new File(path);
			
			if(!file.exists())
			{
				return "";
			}
			
			zipFile = new ZipFile(path);
			Log.d("belrovel", "ZIP name："+zipFile.getName());
			Log.d("belrovel", "ZIP条目数："+zipFile.size());
			
			comment = zipFile.getComment();
			if(comment == null) {
				comment = "";
			}
			
			Log.d("belrovel", "ZIPgetComment："+comment);

        }
        catch (Exception e){
        	Log.e("belrovel", "error");
        }
		finally {
            try {
                if (zipFile != null)
                    zipFile.close();
            } catch (Exception e) {
               ;
            } 
        }

		 return comment;
           
    }
	
	public String readApk_comment()
	{
		// getPackageCodePath is the path of the installed APK file, so the comment read is this
		// app's own zip comment.
		return readApk_zip(getPackageCodePath());
	}
     
    /** 
     * 把字节序列写进APK尾部 
     * @param file Apk文件
     * @param comment 需要写入的内容
     */
    private static void writeAPK(File file, String comment) {
        // Writes only when getComment returns null. It builds a length field of n+2, the n content
        // bytes, and n as a short, then seeks to the file's last two bytes, which in a zip without
        // a comment are the end-of-central-directory comment-length field. It overwrites them, so
        // the zip comment becomes the content plus its trailer: for n = 5, the comment length
        // becomes 7 and the file grows by 7 bytes.
        ZipFile zipFile = null;
        ByteArrayOutputStream bos = null;
        RandomAccessFile apkFile = null;
          
        try {
            zipFile = new ZipFile(file);           
			String existingComment = zipFile.getComment();
			if(existingComment != null)
            {
            	return;
            }
			
			// Android's default charset is UTF-8, which matches the decoding in readApk.
			byte[] bytes=comment.getBytes();
			
            bos = new ByteArrayOutputStream();           
            bos.write(short2Stream((short)(bytes.length + 2)));  // 注释长度：内容加两个长度字节
            bos.write(bytes);  // 内容
            bos.write(short2Stream((short)bytes.length));  // 字节长度
            byte[] content = bos.toByteArray();  // 需要添加到最后的字节串
            apkFile = new RandomAccessFile(file, "rw");
            apkFile.seek(file.length() - 2);  // 移动到文件末尾两个字节（表示注释的长度）
            apkFile.write(content);  // 直接添加到文件末尾

            apkFile.close();
            System.out.println("插入完成！");      
        }catch (Exception e){
            ;
        }finally {
            try {
                if (zipFile != null)
                    zipFile.close();
                if (bos != null)
                    bos.close();
                if(apkFile != null)
                    apkFile.close();                  
            } catch (Exception e) {
                ;
            }
        }

         
    }

	/**
	 * Uses mMain, so the activity must already be created. Always returns true.
	 */
	public static boolean init_umeng(String str_appid, String str_channel) {

		String channel=str_channel;
		String appkey=UMENG_APPKEY_ANDROID;

		// The "debug-test" channel selects the test key and turns on SDK logging; any other
		// channel uses the release key with logging off.
		if(str_channel.equals("debug-test"))
		{
			channel="debug-test";
			appkey=UMENG_APPKEY_TEST;
		}

		if(channel.equals("debug-test"))
		{
			UMConfigure.setLogEnabled(true);
		}
		else
		{
			UMConfigure.setLogEnabled(false);
		}

		UMGameAnalytics.init(mMain);
		UMCocosConfigure.init(mMain, str_appid, channel, 1, "");
		CCUMSocialController.initSocialSDK(mMain);

		Log.d("belrovel", "init_umeng appid"+str_appid+"channel="+channel);

		return true;
	}
}
