/*
 * Share helpers built on the share tables and ApiRequester. A share code is looked up in
 * ShareCodeTable; if absent, it is read from a Share tag in an asset XML and cached there.
 * fetchShareRecord sends that code with an MD5 check to the sharerecord endpoint. getShareUrl
 * serves the address cached per user and type in ShareTable; otherwise it fetches the address from
 * the share endpoint and caches it on success.
 */
package com.solrano.common.share;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Xml;

import com.solrano.common.app.AppInfo;
import com.solrano.common.config.AppConfig;
import com.solrano.common.json.bean.BaseJsonBean;
import com.solrano.common.soft.SoftInfo;
import com.solrano.common.util.ConsoleLog;
import com.solrano.common.util.Md5Utils;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

public class ShareUtils {

	/**
	 * 根据缓存或者xml中的推荐码 从接口中获取数据，分享记录表
	 */

	public static BaseJsonBean fetchShareRecord(Context context) {
		// A null context returns null with no lookup and no request.
		if (context == null)
			return null;

		String shareCode = null;

		ShareCodeTable st = new ShareCodeTable(context);
		if (st != null)
			shareCode = st.queryCodeValue("solranoShareCode");

		// On a cache miss the asset file is read, and a non-empty code found there is stored so
		// later calls skip the file.
		if (shareCode == null) {
			try {
				shareCode = readChannelShareCode(context);
				if (shareCode != null && !TextUtils.isEmpty(shareCode)) {
					st.saveCode("solranoShareCode", shareCode);
				}

			} catch (Exception e) {
				ConsoleLog.printStackTrace(e);
			}
		}

		// If neither source has a code, null is returned and no request is made.
		if (shareCode != null) {
			String url = ApiRequester.errorUrl + "sharerecord.aspx";
			// check is the MD5 of the code followed by AppInfo.getCheckKey(), e.g. code C and key
			// K hash "CK"; lxt carries AppConfig.appType.
			String param = "scode=" + shareCode
					+ "&lxt="
					+ AppConfig.appType
					+ "&check="
					+ Md5Utils.md5(shareCode
							+ AppInfo.getCheckKey());

			BaseJsonBean bean = new BaseJsonBean();
			ApiRequester httpApi = new ApiRequester();
			// The parsed bean is returned as is, and the caller reads its result, msg and
			// errortype.
			BaseJsonBean jsonbean = httpApi.fetch(
					url, param, bean);

			return jsonbean;
		}
		return null;
	}

	/**
	 * 根据机型实际获取数据，分享地址
	 */
	public static String getShareUrl(Context context, int shareType) {
		if (context == null)
			return null;

		String address = null;
		ShareTable st = new ShareTable(context);
		if (st != null)
			address = st.queryShareAddress(shareType);

		// A stored address is returned without a request; only a miss calls the server.
		if (address == null) {

			String url = ApiRequester.errorUrl + "share.aspx";
			String param = "sid=" + SoftInfo.getSoftId()
					+ "&lxt=" + AppConfig.appType
					+ "&type=" + shareType;

			ShareResultBean bean = new ShareResultBean();
			ApiRequester httpApi = new ApiRequester();
			bean = httpApi.fetch(url, param, bean);

			// Only a reply with errortype 0 and a non-empty shareUrl is cached and returned;
			// otherwise null is returned and the next call asks the server again.
			if (bean != null && bean.errortype == 0
					&& !TextUtils.isEmpty(bean.shareUrl)) {
				ShareTable table = new ShareTable(context);
				table.saveShare(bean.shareUrl, shareType);
				address = bean.shareUrl;
			}
		}
		return address;
	}

	/** 获取缓存的分享码 */
	public static String getCachedShareCode(Context context) {
		if (context == null)
			return null;

		// Uses the same lookup and caching as fetchShareRecord but returns the code itself, and
		// exceptions are dropped without logging.
		String shareCode = null;

		ShareCodeTable table = new ShareCodeTable(context);
		if (table != null)
			shareCode = table.queryCodeValue("solranoShareCode");

		if (shareCode == null) {
			try {
				shareCode = readChannelShareCode(context);
				if (shareCode != null && !TextUtils.isEmpty(shareCode)) {
					table.saveCode("solranoShareCode", shareCode);
				}

			} catch (Exception e) {

			}
		}

		return shareCode;
	}

	/**
	 * 获取xml中的推荐码
	 * */
	private static String readChannelShareCode(Context context) {
		if (context == null)
			return null;

		XmlPullParser parser;
		int type;
		Resources res = context.getResources();

		try {
			AssetManager am = res.getAssets();
			InputStream in = am.open("channell/channel.xml");
			parser = Xml.newPullParser();
			parser.setInput(in, "UTF-8");
			type = parser.getEventType();

			// Walks parser events until the end of the document, skipping every event except start
			// tags.
			while (type != XmlPullParser.END_DOCUMENT) {
				switch (type) {
				case XmlPullParser.START_TAG:
					String localName = parser.getName();
					// The first Share start tag with exactly two attributes ends the walk, and the
					// value of its second attribute is returned.
					if (localName.equals("Share")
							&& (parser.getAttributeCount() == 2)) {
						String str0 = parser.getAttributeName(0);
						String str1 = parser.getAttributeName(1);
						if ((str0 != null) && ("key".equals(str0))
								&& (str1 != null) && ("value".equals(str1))) {

						}

						String value = parser.getAttributeValue(1);
						return value;
					}
				}
				type = parser.next();
			}
		} catch (Exception e) {
			// A missing asset or a parse error is logged and yields null.
			ConsoleLog.printStackTrace(e);
		}
		return null;
	}
}
