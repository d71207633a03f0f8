/*
 * Sends an accept or refuse decision for a group notice off the UI thread. onPreExecute disables
 * the accept button and shows a sending message. doInBackground calls GroupApi.dealNotice with the
 * notice's groupid and rid. onPostExecute re-enables the button, closes the loading dialog and
 * shows the server's message.
 */
package com.solrano.message.group.member;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.solrano.message.dialog.LoadingDialog;
import com.solrano.message.friend.util.FriendUiUtils;
import com.solrano.message.lexunframemessageback.GroupApi;
import com.solrano.message.lexunframemessageback.bean.BaseJsonBean;
import com.solrano.message.lexunframemessageback.bean.GroupNotice;
import com.solrano.message.util.MessageUtils;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.StringResources;

public class NoticeHandleTask extends AsyncTask {
	final GroupNoticeAdapter host;
	public NoticeHandleTask(final GroupNoticeAdapter host,NoticeHolder holder,GroupNotice notice,int action){
		super(); this.host=host;
		this.holder=holder;
		this.notice=notice;
		this.action=action;
	}
	
	private NoticeHolder holder=null;
	private GroupNotice notice=null;
	private int action=1;//1 agree;2 refuse
	protected BaseJsonBean doRequest(Integer... params){
		return GroupApi.dealNotice(notice.groupid, notice.rid, action);
	}
	
	protected void handleResult(BaseJsonBean bean){
        super.onPostExecute(bean);
        
        holder.acceptButton.setEnabled(true);
        LoadingDialog.dismissLoading();
		// A null result shows nothing and skips the listener.
		if (bean == null)
			return;
		if (bean.msg != null && !TextUtils.isEmpty(bean.msg)) {
			FriendUiUtils.showTimedNotice(holder.acceptButton.getContext(), 0.7f, 2000L,  DrawableResources.messager_ico120_tip,
					bean.msg + "");

            // The listener runs only when a message came back and result is 1.
            if(bean.result==1 && host.listener!=null){
            	host.listener.onHandled();
            }
		}
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		// The cast works because callers pass a real Integer[]; doRequest does not use the values.
		return doRequest((Integer[]) params);
	}
	
	@Override
	protected void onCancelled() {
        super.onCancelled();
    }
	
	 @Override
	 protected void onPostExecute(Object result) {
	        handleResult((BaseJsonBean) result);
	    }
	 
	 @Override
	 protected void onPreExecute() {
	        super.onPreExecute();
	        holder.acceptButton.setEnabled(false);
	        MessageUtils.showToastRes(holder.acceptButton.getContext(), StringResources.message_send_request, true);
	    }

}
