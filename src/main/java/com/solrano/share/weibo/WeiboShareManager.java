/*
 * Sends a ShareContent to Weibo as one multi-message. The text is the title and summary cut to 80
 * characters, the image comes from the thumbnail bytes, and a web page object is added when a
 * target URL is present. The app key is read from "WeiboAppKey" meta-data and cached in a static
 * field, so later instances reuse a non-empty key.
 */
package com.solrano.share.weibo;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.solrano.parts.DrawableResources;
import com.solrano.share.config.ShareUtil;
import com.solrano.share.model.ShareContent;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.utils.Utility;

public class WeiboShareManager {
	public IWeiboShareAPI api;
	private Context context;
	/**
	 * Static cache, so it is read from meta-data only while it is still null or empty.
	 */
	private static String appKey;
	public WeiboShareManager(Context context) {
		this.context = context;
		
		if(appKey==null||TextUtils.isEmpty(appKey)) {
			appKey=readAppKey(this.context);
		}
		api = WeiboShareSDK.createWeiboAPI(this.context, appKey);

	}

	private TextObject buildTextObject(String str) {
		// Returns null for null or empty text, so the message then carries no text object.
		if (str == null || str.length() == 0) {
			return null;
		}
		TextObject textObject = new TextObject();
		textObject.text = str;
		return textObject;
	}
	public static String readAppKey(Context context){
		return ShareUtil.getMetaString(context,"WeiboAppKey");
	}
	/**
	 * Builds the link card from the title, summary and target URL, with a new GUID as its identify
	 * value.
	 */
	private WebpageObject buildWebpageObject(final ShareContent content) {
		WebpageObject mediaObject = new WebpageObject();
		mediaObject.identify = Utility.generateGUID();
		mediaObject.title = content.title;		

		mediaObject.description = content.summary;
		mediaObject.defaultText = content.summary;
		mediaObject.actionUrl = content.targetUrl;	
		// Fills a missing thumbnail with the compressed logo resource and writes it back into
		// content, so a later share of the same content also gets an image object.
		if(content.thumbnail==null){
			content.thumbnail = ShareUtil.compressBitmap(BitmapFactory.decodeResource(context.getResources(),
					DrawableResources.solrano_logo), true);		
		}
		mediaObject.setThumbImage(ShareUtil.bytesToBitmap(content.thumbnail));	
		return mediaObject;
	}
	
	private ImageObject buildImageObject(ShareContent content) {
		ImageObject imageObject = new ImageObject();
		// An empty thumbnail array yields a null bitmap through bytesToBitmap.
		imageObject.setImageObject(ShareUtil.bytesToBitmap(content.thumbnail));
		return imageObject;
	}
		
	public void share(ShareContent content) {
		if(content!=null) {
			// Registers the app with Weibo before every send.
			api.registerApp();
			// 1. 初始化微博的分享消息
			String stitle="\ufffd\ufffd"+content.title+"\ufffd\ufffd\n";
			// The text is the title wrapped in fixed markers of two characters each, then a
			// newline, then the summary. For example, a 10-character title with a 100-character
			// summary gives 2+10+2+1+100=115 characters.
			String sstr = stitle+content.summary;
			if(sstr.length()>80){
				// Keeps only the first 80 characters, so the 115-character example loses its last
				// 35.
				sstr=sstr.substring(0, 80);
			}
			WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

			weiboMessage.textObject = buildTextObject(sstr);
			// Checked before the web page object is built, so a thumbnail filled in by
			// buildWebpageObject does not add an image to this message.
			if (content.thumbnail!=null) {
				weiboMessage.imageObject = buildImageObject(content);
			}
			// A null or empty target URL gives a message without a link card.
			if (content.targetUrl!=null&&content.targetUrl.length()!=0) {
				weiboMessage.mediaObject = buildWebpageObject(content);
			}

			// 2. 初始化从第三方到微博的消息请求
			SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
			// The current milliseconds serve as the transaction id, so two sends in the same
			// millisecond share an id.
			request.transaction = String.valueOf(System.currentTimeMillis());
			request.multiMessage = weiboMessage;

			// 3. 发送请求消息到微博
			api.sendRequest(request);
		}

	}

	
}
