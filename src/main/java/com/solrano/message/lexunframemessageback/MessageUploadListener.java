/*
 * Handles upload callbacks for private-message attachments stored in MessageDao under their rid.
 * Progress is kept as strings: keep2 holds the bytes uploaded and keep3 the upload state. A
 * finished upload is handed to MessageManager.dispatchMessage with the current user's lxt. The
 * bean is then broadcast as JSON with code 1, unless UploadManager is paused.
 */
package com.solrano.message.lexunframemessageback;

import android.text.TextUtils;
import android.util.Log;

import com.solrano.common.util.JsonUtils;
import com.solrano.message.lexunframeservice.control.MsgCallbackManager;
import com.solrano.message.lexunframeservice.control.MsgServiceControl;
import com.solrano.message.lexunframemessageback.bean.MessageBean;
import com.solrano.message.lexunframemessageback.bean.MessageUser;
import com.solrano.message.lexunframemessageback.dao.MessageDao;
import com.solrano.socketuploadfile.UploadListener;
import com.solrano.socketuploadfile.bean.UploadResult;

class MessageUploadListener implements UploadListener {

	final UploadManager manager;
	
	MessageUploadListener(UploadManager manager){
		this.manager = manager;
	}
	
	@Override
	public void onResult(UploadResult result) {
		
			if(result==null){
				return;
			}
			MessageDao dao=new MessageDao(manager.context);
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
				// The key must be a numeric rid. A parse failure, or any other exception below, is
				// swallowed by the catch.
				MessageBean absMessageBean=dao.getMessageByRid(Integer.parseInt(ids)); 
				if(absMessageBean==null)
					return;
							
				// The numbers are stored as text; an uploadsize of 2048 becomes keep2 "2048".
				absMessageBean.keep2=upLoadsize+"";
				absMessageBean.keep3=downState+"";
				absMessageBean.filesize=(int)loadsize;
				// A negative uploaded size is only logged; it is still saved.
				if(upLoadsize<0){
					Log.d("upload", "upLoadsize = "+upLoadsize);
				}
				/**保存数据库*/
				Log.d("upload", "bean.keep3 = "+downState);
				dao.updateFileInfo(absMessageBean);				
				// On isok 1 the content gets the same URL rule as chatroom uploads, keep3 becomes
				// "2" and keep2 the full size. These values go to dispatchMessage and the
				// broadcast; the stored row was written before they were set.
				if(isZhengChang==1){//上传成功
					if(absMessageBean.msgtype==5 || absMessageBean.msgtype==10){
						absMessageBean.content=absMessageBean.content + "|||"+ url;
					}else{
						absMessageBean.content=url;
					}
					absMessageBean.keep3="2";
					absMessageBean.keep2=loadsize+"";
					int sendUserId=absMessageBean.senderid;
					MessageUser messageUser= MsgServiceControl.getInstance(manager.context).getUser();
					int mainUserId= 0;
					if(messageUser!= null){
						mainUserId= messageUser.userid;
					}
					
					// senderLxtString stays "" when MsgServiceControl has no current user, and
					// that empty value is what dispatchMessage receives.
					String senderLxtString="";
					if(messageUser != null)
					{
						senderLxtString=messageUser.lxt;
					}
					MessageManager messageManager= MessageManager.getInstance(manager.context);
					messageManager.dispatchMessage(absMessageBean, senderLxtString);
					
				}
				String beanString= JsonUtils.toJson(absMessageBean);
				/**通知前台界面*/
				if(!TextUtils.isEmpty(beanString)){
					if(!manager.paused){
						MsgCallbackManager.getInstance().broadcast(1,beanString);
					}
				}
			} catch (Exception e) {
			}
		
	}
}
