/*
 * Receives service events for a MessageBaseActivity and turns them into UI work. JSON payloads are
 * parsed into beans. State changes, offline notices, alerts and sync events go to Runnables posted
 * with runOnUiThread. Chat messages go to an open detail activity, or else to the activity's
 * callback. Typing, read, delete and error events are ignored, and exceptions during parsing or
 * handling are caught and logged or printed rather than thrown back to the service.
 */
package com.solrano.message.message;

import com.solrano.message.session.SessionManager;
import android.text.TextUtils;

import com.solrano.common.util.JsonUtils;
import com.solrano.message.frame.service.bean.MessageOffline;
import com.solrano.message.frame.service.bean.MessageRelate;
import com.solrano.message.frame.service.bean.MessageTips;
import com.solrano.message.lexunframemessageback.bean.MessageBean;
import com.solrano.message.lexunframeservice.control.MessageEventListener;
import com.solrano.message.util.LogUtils;
import com.solrano.message.util.MessageUtils;

class MessageServiceCallback implements MessageEventListener {
	final MessageBaseActivity activity;
	MessageServiceCallback(MessageBaseActivity activity) {
		this.activity = activity;
	}

	// 状态改变
	@Override
	public void onStateChanged(int state, int get, String str) {
		// 提示故障信息
		activity.runOnUiThread(new MessageTipRunnable(this, str));
	}

	// 接收到聊天记录
	@Override
	public void onMessage(String receive_data) {
		try {
			// 转换数据
			MessageBean msgBean = JsonUtils.fromJson(receive_data, MessageBean.class);
			
			//如果前台打开了详情界面，直接在详情中处理
			if (MessageBaseActivity.detailActivity != null) {
				// The detail screen receives the raw string rather than the parsed bean, and the
				// activity's callback is skipped.
				MessageBaseActivity.detailActivity.messageReceiver.onMessage(receive_data);
				return;
			}
			
			// 对于其他情况下会员界面消息的处理
			if (activity.callback != null) {
				activity.callback.onMessage(msgBean);
			}
		} catch (Exception e) {
			LogUtils.log("receive message***********" + e.toString());
		}
	}

	@Override
	public void onError(String receive_data) {
		
	}

	@Override
	public void onNotice(String receive_data) {
		try {
			// Empty or null payloads are skipped before parsing, and a null bean from the parser
			// shows no tip; onAlert and onSync follow the same pattern.
			if (!TextUtils.isEmpty(receive_data)) {
				MessageOffline msgBean = JsonUtils.fromJson(receive_data, MessageOffline.class);
				if (msgBean != null) {
					// The user's data is cleared before the tip is shown, so it holds even if
					// the activity is finishing.
					SessionManager.getInstance(activity.getApplicationContext()).clearUserData();
					
					activity.runOnUiThread(new OfflineTipRunnable(this, msgBean));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAlert(String receive_data) {
		try {
			if (!TextUtils.isEmpty(receive_data)) {
				MessageTips msgBean = JsonUtils.fromJson(receive_data, MessageTips.class);
				if (msgBean != null) {
					activity.runOnUiThread(new BaseActivityTipsRunnable(this, msgBean));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onTyping(String receive_data) {
		//不处理
	}

	@Override
	public void onRead(String receive_data) {
		//不处理
	}

	@Override
	public void onSync(String receive_data) {
		try {
			if (!TextUtils.isEmpty(receive_data)) {
				MessageRelate msgBean = JsonUtils.fromJson(receive_data, MessageRelate.class);
				if (msgBean != null) {
					activity.runOnUiThread(new BaseActivityRelateRunnable(this, msgBean));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDelete (String receive_data) {
		//不处理
	}
}
