/*
 * Holds the result of one request: the status code as a string plus either a text body or a
 * Bitmap, depending on the constructor; the other field stays null.
 */
package com.solrano.wallpaper.information.framework.http;

import android.graphics.Bitmap;

import org.apache.http.HttpStatus;

public class HttpResult {
	private String statusCode;
	private String body;
	private Bitmap  bitmap;
	public HttpResult(String statusCode, Bitmap bitmap) {
		this.statusCode = statusCode;
		this.bitmap = bitmap;
	}
	public HttpResult(String statusCode, String body) {
		this.statusCode = statusCode;
		this.body = body;
	}
	public Bitmap getBitmap()
	{
		return bitmap;
	}
	public String getStatusCode() {
		return statusCode;
	}

	public String getBody() {
		return body;
	}

	/**
	 * True only for the status "200"; a null status gives false.
	 */
	public boolean isSuccess() {
		return String.valueOf(HttpStatus.SC_OK).equals(statusCode);
	}

}
