/*
 * Supplies the host and port for the message socket. It starts from built-in defaults and replaces
 * them with values from an HTTP lookup made once, when the shared instance is created. The lookup
 * sends the app's version name, decodes the body, and looks for a "domain:...;port:..." pair. Any
 * failure along the way keeps the defaults, and reset drops the instance so the next getInstance
 * repeats the lookup.
 */
package com.solrano.message.frame.service;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.solrano.common.http.HttpClient;
import com.solrano.common.util.StreamUtils;
import com.solrano.common.util.StringUtils;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SocketAddressProvider {

	private static SocketAddressProvider instance = null;

	private Context context;

	private String host = "msgservice.example";
	private int port = 16666;

	private SocketAddressProvider(Context context) {
		this.context = context;
		resolveServer();
		Log.d("socket","ip:"+ host+"  port:"+this.port);
	}

	// 获取实例
	public static SocketAddressProvider getInstance(Context context) {
		// The first caller's context is kept. Because the lookup runs in the constructor, this
		// call blocks on the network.
		if (instance == null) {
			synchronized (SocketAddressProvider.class) {
				if (instance == null) {
					instance = new SocketAddressProvider(context);
				}
			}
		}
		return instance;
	}

	public static void reset() {
		instance = null;
	}

	private void resolveServer() {
		String param = "version=" + HttpClient.urlEncode(getVersionName());

		HttpClient client = HttpClient.get(context, "http://comservice.example/get.aspx",
				param);
		String text = null;
		try {
			text = StreamUtils.readText(client.stream);
			client.stream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// A null body, or a decode that throws or yields an empty string, returns with the
		// defaults.
		if (text == null) {
			return;
		}
		String source = "";
		try {
			source = StringUtils.decode(text);
		} catch (Exception e) {
		}
		if (source.length() == 0) {
			return;
		}
		
		Log.d("comservice", "http get source : " + source);
		System.out.println("http get source : " + source);

		// For a decoded body containing "domain:host-a;port:8080", host becomes "host-a" and port
		// 8080. Matching ignores case and uses only the first occurrence.
		Pattern p = Pattern.compile(
				"domain:([a-zA-Z0-9\\.-_]+);port:(\\d+)",
				Pattern.CASE_INSENSITIVE);
		Matcher m = p.matcher(source);
		if (!m.find()) {
			return;
		}
		host = m.group(1);
		try {
			// If the digits overflow an int, the port keeps its default while host has already
			// been replaced.
			port = Integer.parseInt(m.group(2));
		} catch (Exception ex) {
		}
	}

	/**
	 * Returns "" when the package lookup fails, and that empty string is then URL-encoded into the
	 * request.
	 */
	private String getVersionName() {
		PackageManager packageManager = context.getPackageManager();
		PackageInfo packInfo;
		String version = "";
		try {
			packInfo = packageManager.getPackageInfo(context.getPackageName(),
					0);
			version = packInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}

	public String getHost() {
		return host;
	}

	public int getPort() {
		return port;
	}
}
