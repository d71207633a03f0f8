package com.tencent.mm.sdk.modelmsg;

/**
 * Stand-in for the WeChat SDK: the message shown in WeChat, wrapping one media object.
 */
public class WXMediaMessage {
	public interface IMediaObject {
	}

	public String title;
	public String description;
	public byte[] thumbData;
	public IMediaObject mediaObject;

	public WXMediaMessage(IMediaObject mediaObject) {
		this.mediaObject = mediaObject;
	}
}
