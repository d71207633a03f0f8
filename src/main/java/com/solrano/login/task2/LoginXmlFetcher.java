package com.solrano.login.task2;

import android.util.Xml;

import com.solrano.common.util.ConsoleLog;
import com.solrano.common.json.bean.BaseUserBean;
import com.solrano.common.json.bean.LoginJsonBean;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class LoginXmlFetcher {
	/**
	 * Reads one user from the login XML into userlist.get(0). Field tags that come before a solrano
	 * start tag find userlist unset and fail.
	 */
	private static LoginJsonBean parseLoginXml(InputStream inStream)
			throws IOException, XmlPullParserException {
		ConsoleLog.println("  pull方法解析xml   ");
		LoginJsonBean loginjsonBean = new LoginJsonBean();
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(inStream, "UTF-8");
		int currentEvent = parser.getEventType();

		while (currentEvent != XmlPullParser.END_DOCUMENT) {
			switch (currentEvent) {
			case XmlPullParser.START_DOCUMENT:
				break;

			case XmlPullParser.START_TAG:
				// Every solrano tag replaces the list with a fresh single user, so only the last
				// solrano block is kept.
				if ("solrano".equals(parser.getName())) {
					loginjsonBean.userlist = new ArrayList<BaseUserBean>();
					loginjsonBean.userlist.add(new BaseUserBean());
					ConsoleLog.println("solrano:");
				}
				if ("userid".equals(parser.getName())) {
					// A userid that is empty or not a number throws NumberFormatException out of
					// the parser.
					loginjsonBean.userlist.get(0).userid = Integer
							.parseInt(parser.nextText());
					ConsoleLog.println("userid:" + loginjsonBean.userlist.get(0).userid);
				}
				if ("pwd".equals(parser.getName())) {
					loginjsonBean.userlist.get(0).password = parser.nextText();
				}
				if ("nick".equals(parser.getName())) {
					loginjsonBean.userlist.get(0).nick = parser.nextText();
					ConsoleLog.println("nick:" + loginjsonBean.userlist.get(0).nick);
				}
				if ("lxt".equals(parser.getName())) {
					loginjsonBean.userlist.get(0).lxt = parser.nextText();
					// the login token is not written to the log
					ConsoleLog.println("lxt:***");
				}
				if ("vipimgurl".equals(parser.getName())) {
					loginjsonBean.userlist.get(0).facebig = parser.nextText();
					ConsoleLog.println("vipimgurl:" + loginjsonBean.userlist.get(0).facebig);
				}
				break;
			case XmlPullParser.END_TAG:
				if ("solrano".equals(parser.getName())) {
					ConsoleLog.println("solrano:》");
				}
				break;
			default:
				break;
			}
			// nextText has already moved the parser to the field's end tag, so this next() steps
			// past that tag.
			currentEvent = parser.next();
		}
		return loginjsonBean;
	}

	/**
	 * 以GET请求获取并解析登录用户的xml
	 * @param path
	 * @return
	 * @throws IOException
	 * @throws XmlPullParserException
	 */
	public static LoginJsonBean fetchLogin(String path) throws IOException,
			XmlPullParserException {
		ConsoleLog.println("  getUser   ");
		URL url = new URL(path);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		// Connect timeout of 15 * 1000 = 15000 ms. No read timeout is set.
		conn.setConnectTimeout(15 * 1000);

		conn.setRequestMethod("GET");

		// Any status other than 200 returns null rather than throwing.
		if (conn.getResponseCode() == 200) {
			InputStream inStream = conn.getInputStream();
			return parseLoginXml(inStream);
		}
		return null;
	}

}
