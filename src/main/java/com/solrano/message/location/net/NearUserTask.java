/*
 * Fetches the nearby-user list for the set coordinates and sex through LocationApi. It posts the
 * result to the Handler as a Message whose obj is the UserBaseLocationBean. Callers fill the
 * setters before running it; the token is only checked for being non-empty and is not sent.
 */
package com.solrano.message.location.net;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.solrano.message.location.bean.UserBaseLocationBean;
import com.solrano.message.util.StringUtils;

/**
 * 读取附近用户列表，结果通过Handler发送
 */
public class NearUserTask implements Runnable {
	private Context context = null;
	private String token = null;
	private String sex = null;
	private Handler handler = null;
	private String longitude = null;
	private String latitude = null;

	public NearUserTask(Context context) {
		this.context = context;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	@Override
	public void run() {
		if (context == null) {
			return;
		}
		// An empty token ends the run silently, so no message reaches the handler at all.
		if (StringUtils.isEmpty(token)) {
			// token is empty. skip!
			return;
		}
		UserBaseLocationBean user = new LocationApi(context).fetchNearbyUsers(
				longitude, latitude, sex);
		if (handler != null) {
			Message msg = new Message();
			// obj may be null when the context was missing or parsing failed, so the receiver must
			// check it; what stays 0.
			msg.obj = user;
			handler.sendMessage(msg);
		}
	}
}
