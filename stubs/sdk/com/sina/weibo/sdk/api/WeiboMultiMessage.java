package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Weibo SDK: a post made of text, an optional picture and an optional web page.
 */
public class WeiboMultiMessage {
	public TextObject textObject;
	public ImageObject imageObject;
	public WebpageObject mediaObject;
}
