/*
 * Shares a web page to WeChat. The constructor reads the app id from the metadata key
 * WeixinAppKey, creates the IWXAPI and registers the id. shareWebpage then wraps a ShareContent in
 * a request and sends it through that api. The id sits in a static field, so later instances reuse
 * it instead of reading it again.
 */
package com.solrano.share.weixin;

import android.content.Context;
import android.text.TextUtils;

import com.solrano.share.config.ShareUtil;
import com.solrano.share.model.ShareContent;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WeixinShare {
	private Context context;
	public IWXAPI api;
	
	private static String appId;
	public WeixinShare(Context context){
		this.context = context;
		// The id is read again only while the cached value is null or empty, for example after an
		// earlier lookup gave no value.
		if(appId == null || TextUtils.isEmpty(appId)){
			appId = readAppKey(context);
		}
		api = WXAPIFactory.createWXAPI(this.context, appId);    
    	api.registerApp(appId);
	}
	
	/**
	 * 读取微信分享的appkey
	 */
	public static String readAppKey(Context context){
		return ShareUtil.getMetaString(context, "WeixinAppKey");
	}
	
	/**
	 * 分享网页内容
	 * 
	 * @param shareContent
	 * @param isCircle  true 表示分享到朋友圈，否则分享到微信好友
	 */
	public void shareWebpage(ShareContent shareContent, Boolean isCircle) {
		
		if (shareContent == null) {
			return;
		}
		
		try {
		
			WXWebpageObject webpage = new WXWebpageObject();
			webpage.webpageUrl = shareContent.targetUrl;
			WXMediaMessage msg = new WXMediaMessage(webpage);
			msg.title = shareContent.title;						// 标题
			
			msg.description = shareContent.summary;				// 描述
			
			byte[] thumb = shareContent.thumbnail;				// 缩略图
			if(thumb != null){
				msg.thumbData = thumb;
			}
			
    		SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.transaction = ShareUtil.buildUniqueId("webpage");
			req.message = msg;
			// isCircle is a boxed Boolean, so a null value throws on unboxing here; the catch
			// prints the error and no request is sent.
			req.scene = isCircle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
			
			api.sendReq(req);	
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
