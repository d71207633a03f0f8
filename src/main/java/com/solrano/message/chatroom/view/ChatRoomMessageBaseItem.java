/*
 * Base row view for chat room messages. Subclasses fill themselves in bindItem and override the
 * empty hooks here as they need them. updateSendStatus turns a message's send and upload states
 * into the status label a subclass passes in. handleAttach resends a text message, or re-uploads
 * or resends an attachment. The constructor's Context is kept for resources, toasts and the
 * singleton services.
 */
package com.solrano.message.chatroom.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solrano.message.lexunframemessageback.ChatroomApi;
import com.solrano.message.lexunframemessageback.UploadManager;
import com.solrano.message.lexunframemessageback.bean.ChatroomMsgBeanAttach;
import com.solrano.message.util.NetworkUtil;
import com.solrano.parts.ColorRes;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.StringResources;

public class ChatRoomMessageBaseItem extends LinearLayout implements View.OnClickListener {
	/**
	 * Five minutes, or 300000 ms; updateSendStatus hides a success label older than this.
	 */
	public final long sendStatusTimeout = 5 * 60 * 1000;
	public Context context;

	public ChatRoomMessageBaseItem(Context context) {
		super(context);
		this.context = context;
	}

	public ChatRoomMessageBaseItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public void bindItem(ChatroomMsgBeanAttach item, ChatroomMsgBeanAttach lastItem) {
	}

	/**
	 * 重新发送文字消息，或重新上传/发送附件消息
	 */
	public void handleAttach(ChatroomMsgBeanAttach msgBean, View resendBtn) {
		if (msgBean == null) {
			return;
		}
		if(msgBean.msgtype == 1){
			resendBtn.setVisibility(View.GONE);
			ChatroomApi chat = ChatroomApi.getInstance(context);
			chat.retrySend(msgBean);
			return;
		}
		
		int uploadstate = 0;
		try {
			uploadstate = msgBean.uploadstate;
		} catch (Exception ex) {}
		
		int msgtype = msgBean.msgtype;
		// Upload state 4 only shows a failure toast and hides the button. The duration 0 is
		// Toast.LENGTH_SHORT.
		if (uploadstate == 4) {
			Toast.makeText(context, context.getText(StringResources.message_resend_failure_label), 0).show(); 
			resendBtn.setVisibility(View.GONE);
		}
		else {
			String fileuri = msgBean.content;
			// Upload states 3 and 5, or empty content, restart the file upload from localpath with
			// a label chosen by type, so type 3 gets "[图片]" and an unlisted type gets "". With
			// content present and any other state, only the message is sent again.
			if (uploadstate == 3 || uploadstate == 5 || (fileuri == null || TextUtils.isEmpty(fileuri))) { //开始上传 重新上传
				String type = "";
				if (msgtype == 2) { 
					type = "[语音]"; 
				}
				else if (msgtype == 3) {
					type = "[图片]";
				}
				else if (msgtype == 4) { 
					type = "[视频]";
				}
				else if (msgtype == 10) { 
					type = "[文件]";
				}
				
				UploadManager ulmg = UploadManager.getInstance(context);
				// The button is hidden only when an upload actually starts. With itemno 0, or a
				// type of 1 or below, it stays visible.
				if (ulmg != null && msgBean.itemno > 0 && msgtype > 1) { // 只有附件类消息(msgtype > 1)才重新上传
					ulmg.uploadChatroomFile(msgBean.localpath, type, msgBean.userid, "" + msgBean.itemno);
					resendBtn.setVisibility(View.GONE);
				}
			}
			else {
				ChatroomApi chat = ChatroomApi.getInstance(context);
				chat.sendAttachMessage(msgBean);
			}
		}
	}

	public ImageView getPhotoView() {
		return null;
	}

	@Override
	public void onClick(View v) {

	}

	public void setmActivity(Activity activity) {
	}

	public void setmUserId(int mUserId) {
	}

	public void setMlxt(String mlxt) {
	}

	
	public void updateSendStatus(ChatroomMsgBeanAttach msgBean, TextView statusView, View bodyView, int userId){
		// Other users' messages get INVISIBLE rather than GONE, so the row keeps the label's
		// space.
		if(msgBean.userid != userId){
			statusView.setVisibility(View.INVISIBLE);
			return;
		}
		int uploadstate = msgBean.uploadstate;
		
		// Branches are tested in order and the first match wins. Sendstate 0 shows "sending",
		// unless an attachment's upload state is 3 or 5. Those upload states, or sendstate -1,
		// show a resend button when the network is up and a failure icon when it is not.
		if(msgBean.sendstate == 0 && msgBean.msgtype == 1){ //开始发送文字消息
			statusView.setVisibility(View.VISIBLE);
			statusView.setText(StringResources.message_sending_label);
		}else if(msgBean.sendstate == 0
				&& msgBean.msgtype > 1
				&& uploadstate !=3 && uploadstate !=5){
			statusView.setVisibility(View.VISIBLE);
			statusView.setText(StringResources.message_sending_label);
		}else if(msgBean.sendstate == -1 || uploadstate == 3 || uploadstate == 5){
			if(NetworkUtil.isNetworkAvailable(context)){
				statusView.setVisibility(View.VISIBLE);
				statusView.setTextColor(context.getResources().getColorStateList(ColorRes.tips_btn_click_color));
				statusView.setBackgroundDrawable(context.getResources().getDrawable(DrawableResources.leuxun_pmsg_message_resend_drawable));
				statusView.setText(StringResources.message_resend_label);
				statusView.setOnClickListener(new BaseItemClickListener(this, msgBean));
			}else{
				statusView.setVisibility(View.VISIBLE);
				statusView.setBackgroundDrawable(context.getResources().getDrawable(DrawableResources.messager_fasongfall));
				statusView.setText("");
			}
		}else if(msgBean.sendstate == 1){
			statusView.setVisibility(View.VISIBLE);
			statusView.setText(StringResources.message_send_status_label_2);
		}else if(msgBean.sendstate == 2){
			statusView.setVisibility(View.VISIBLE);
			statusView.setText(StringResources.message_send_status_label_1);
		}else if(msgBean.sendstate == 3){
			long curTime = System.currentTimeMillis();
			// A message written 6 minutes ago gives 360000 > 300000, so its success label is
			// hidden.
			if((curTime - msgBean.writetime) > sendStatusTimeout){
				statusView.setVisibility(View.INVISIBLE);
			}else{
				statusView.setVisibility(View.VISIBLE);
				statusView.setText(StringResources.message_send_success_label);
			}
		}else if(msgBean.sendstate == -2){
			statusView.setVisibility(View.VISIBLE);
			statusView.setText(StringResources.chat_room_send_failure_label);
		}
		// Checked last so that an upload in progress hides the label whatever the branches above
		// chose.
		if(uploadstate == 1){ // 是否上传中
			statusView.setVisibility(View.INVISIBLE);
		}
	}
}
