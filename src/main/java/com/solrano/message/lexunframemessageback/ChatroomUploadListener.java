/*
 * Handles progress and completion callbacks from the socket upload library for chatroom
 * attachments. Each callback finds the ChatroomMsgDao record by the upload key and stores its
 * progress; on success it also sends the message through ChatroomApi. Every callback then
 * broadcasts the bean as JSON with code 8, unless the owning UploadManager is paused. context and
 * paused are read straight from that manager.
 */
package com.solrano.message.lexunframemessageback;

import android.text.TextUtils;
import android.util.Log;

import com.solrano.common.util.JsonUtils;
import com.solrano.message.lexunframeservice.control.MsgCallbackManager;
import com.solrano.message.lexunframeservice.control.MsgServiceControl;
import com.solrano.message.lexunframemessageback.bean.ChatroomMsgBeanAttach;
import com.solrano.message.lexunframemessageback.bean.MessageUser;
import com.solrano.message.lexunframemessageback.dao.ChatroomMsgDao;
import com.solrano.socketuploadfile.UploadListener;
import com.solrano.socketuploadfile.bean.UploadResult;

class ChatroomUploadListener implements UploadListener {

	final UploadManager manager;
	
	ChatroomUploadListener(UploadManager manager){
		this.manager = manager;
	}
	
	@Override
	public void onResult(UploadResult result) {
		
			if(result==null){
				return;
			}
			ChatroomMsgDao dao=new ChatroomMsgDao(manager.context);
			long loadsize=result.filesize;//总大小
			long upLoadsize=result.uploadsize;//已上传的大小
			long downloadspeed=result.speed;
			int downState=result.uploadstate;
			int downTime=result.time;
			int isZhengChang=result.isok;//1正常
			String ids=result.key;
			String url=result.actpath;
			String mxUrl=result.prevpath;
			
			Log.d("upload", "downstate: "+downState);
			try {
				// The key is the record id as a decimal string; it is parsed as an int and widened
				// to Long. A non-numeric key, or any other exception in this block, is caught
				// below, and the callback is dropped without a trace.
				ChatroomMsgBeanAttach absMessageBean=dao.getOne(Long.valueOf(Integer.parseInt(ids))); 
				if(absMessageBean==null)
					return;
							
				// Sizes are narrowed from long to int, so values past Integer.MAX_VALUE wrap
				// around.
				absMessageBean.uploadsize=(int)upLoadsize;
				absMessageBean.uploadstate=downState;
				absMessageBean.filesize=(int)loadsize;
				/**保存数据库*/
				dao.updateUploadInfo(absMessageBean);				
				// isok 1 marks a finished upload. For msgtype 5 and 10 the URL is appended to the
				// existing content after "|||", so "abc" becomes "abc|||" plus the URL. For other
				// types the content becomes just the URL. State 2 and the full size are set after
				// updateUploadInfo has run, so in this method they reach sendAttachMessage and the
				// broadcast but not the stored row.
				if(isZhengChang==1){//上传成功
					if(absMessageBean.msgtype==5 || absMessageBean.msgtype==10){
						absMessageBean.content=absMessageBean.content + "|||"+ url;
					}else{
						absMessageBean.content=url;
					}
					absMessageBean.uploadstate=2;
					absMessageBean.uploadsize=(int)loadsize;
					int sendUserId=absMessageBean.userid;
					MessageUser messageUser= MsgServiceControl.getInstance(manager.context).getUser();
					int mainUserId= 0;
					if(messageUser!= null){
						mainUserId= messageUser.userid;
					}
					
					String senderLxtString="";
					if(messageUser != null)
					{
						senderLxtString=messageUser.lxt;
					}
					ChatroomApi.getInstance(manager.context).sendAttachMessage(absMessageBean);
				}
				String beanString= JsonUtils.toJson(absMessageBean);
				/**通知前台界面*/
				if(!TextUtils.isEmpty(beanString)){
					// While paused only the UI broadcast is skipped; the progress row above is
					// still written.
					if(!manager.paused){
						MsgCallbackManager.getInstance().broadcast(8,beanString);
					}
				}
			} catch (Exception e) {
			}
		
	}
}
