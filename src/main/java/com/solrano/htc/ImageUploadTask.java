/*
 * Does two network steps in order. The file is uploaded for the screen's forum, and only a reply
 * that parses with errortype 0 leads to registering its logopath as the logo. Every path ends in
 * one message shown on the UI thread, so the waiting dialog is closed whatever happened.
 */
package com.solrano.htc;

import com.google.gson.Gson;
import com.solrano.common.http.HttpClient;
import com.solrano.common.util.StreamUtils;
import com.solrano.lexunlottery.view.ToastHelper;
import com.solrano.sjgslib.api.ForumApi;
import com.solrano.sjgslib.pagebean.BasePageBean;

import java.io.File;

/**
 * Uploads the picked logo to the forum server, sets it as the forum's logo, then closes the
 * waiting dialog and tells the result on the UI thread.
 */
class ImageUploadTask implements Runnable {
	static final String UPLOAD_URL = "http://client.forum.example/bbs/man/uploadlogo.aspx";
	final BWAddLogoAct activity;
	private final File file;

	/** The upload page's reply: where the picture now is. */
	static class UploadReply extends BasePageBean {
		private static final long serialVersionUID = 1L;
		String logopath;
	}

	ImageUploadTask(BWAddLogoAct activity, File file) {
		this.activity = activity;
		this.file = file;
	}

	@Override
	public void run() {
		String msg;
		HttpClient client = HttpClient.upload(activity, UPLOAD_URL, "forumid=" + activity.forumId,
				new String[] { file.getAbsolutePath() }, null);
		UploadReply reply = null;
		try {
			// A client error and a reply Gson cannot parse (it throws a RuntimeException) both
			// leave reply null.
			reply = client.error ? null : new Gson().fromJson(StreamUtils.readText(client.stream), UploadReply.class);
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
		// A null reply gives the fixed failure text; a server error gives the server's own msg.
		if (reply == null || reply.errortype != 0) {
			msg = reply == null ? "上传失败" : reply.msg;
		} else {
			BasePageBean result = new ForumApi(activity).setForumLogo(activity.forumId, reply.logopath);
			msg = result.errortype == 0 ? "LOGO设置成功" : result.msg;
		}
		// Copied into a final local because the anonymous Runnable can only capture final locals.
		final String text = msg;
		activity.runOnUiThread(new Runnable() {
			public void run() {
				// Dialog and toast calls go through runOnUiThread, since this run may be on
				// another thread.
				ToastHelper.dismissDialog();
				ToastHelper.showToast(activity, text);
			}
		});
	}
}
