/*
 * Holds one notification's RemoteViews, built from the solrano_pmsg_notify_item layout, together
 * with the Notification, its id, the bean shown and a type. None of these other fields are set in
 * this class. The owning NotificationHelper supplies bitmap downloads.
 */
package com.solrano.message.lexunframemessageback;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.solrano.message.lexunframemessageback.bean.MessageBean;
import com.solrano.message.lexunframemessageback.bean.MsgAppBean;
import com.solrano.message.lexunframemessageback.bean.TopicPushBean;
import com.solrano.message.lexunframemessageback.bean.TopicReplyMsgBean;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

public class NotificationItem{
	final RemoteViews remoteViews;
	Notification notification;
	int notifyId;
	MessageBean messageBean;
	TopicReplyMsgBean replyBean;
	TopicPushBean pushBean;
	MsgAppBean appBean;
	int type;

	final NotificationHelper owner;
	public NotificationItem(NotificationHelper _owner,Context context) {		
		owner=_owner;
		remoteViews=  new RemoteViews(context.getPackageName(), LayoutRes.solrano_pmsg_notify_item );
	}
	
	public void setAppLogo(String logo,Bitmap defaultLogo,int defaultId){
		// An empty logo leaves the image view untouched. Otherwise the image is fetched at
		// 300x300. If that gives null, defaultLogo is used, and if that is null too, the defaultId
		// resource.
		if(!TextUtils.isEmpty(logo)){					
			// Exceptions and OutOfMemoryError are both caught and printed, so a bad image leaves
			// the view as it was.
			try{
				Bitmap photoBmp=owner.downloadBitmap(logo,300,300);
				if(null!=photoBmp){
					 remoteViews.setImageViewBitmap(ViewIds.solrano_pmsg_app_logo, photoBmp);
				}else{
					if(defaultLogo!=null){
						 remoteViews.setImageViewBitmap(ViewIds.solrano_pmsg_app_logo, defaultLogo);
					} else{
						remoteViews.setImageViewResource(ViewIds.solrano_pmsg_app_logo, defaultId);
					}
				}				
			} catch (Exception e) {
				e.printStackTrace();					
			}catch (OutOfMemoryError e) {
				e.printStackTrace();
			}			
		} 
	}
}
