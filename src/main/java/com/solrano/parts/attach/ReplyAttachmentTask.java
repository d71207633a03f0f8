/*
 * Posts a reply carrying up to two attachments: callers set the context, topic, forum, content,
 * reply type, attachments and callback through setters, then run the task. runTask reads those
 * fields, joins the two attachments' values field by field with commas, calls ReplyApi.writeReply
 * and keeps the returned page bean in the result field. onResult then passes that stored bean to
 * the callback, so the setters must be called before the task runs.
 */
package com.solrano.parts.attach;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.solrano.common.task.BaseTask;
import com.solrano.sjgslib.api.ReplyApi;
import com.solrano.sjgslib.bean.TopicAttachmentBean;
import com.solrano.sjgslib.pagebean.WriteRlyPageBean;

public class ReplyAttachmentTask extends BaseTask{
	/**
	 * Either attachment may be left unset; each one that is set adds one entry to each of the five
	 * strings passed to writeReply.
	 */
	TopicAttachmentBean attachment,extraAttachment;
	private int topicId, forumId;
	private String content;
	private ResultCallback callback;
	private Context context;
	private WriteRlyPageBean result;
	private int replyType;
	public ReplyAttachmentTask setContext(Context context){
		this.context  = context;
		return this;
	}
	public ReplyAttachmentTask setCallback(ResultCallback callback){
		this.callback = callback;
		return this;
	}
	public ReplyAttachmentTask setExtraAttachment(TopicAttachmentBean extraAttachment){
		this.extraAttachment = extraAttachment;
		return this;
	}
	public ReplyAttachmentTask(Activity act) {
		super(act);
	}
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		 
	}
	@Override
	protected String runTask(String... params) {
        ReplyApi api = new ReplyApi(context);
        // If neither attachment is set, these five fields reach writeReply with the initial values
        // given here.
        String exrid ="";
        String httpprevurl ="";
        String httpurl ="";
        String exfiletype="";
        String exfilesize = "";
        if (null!=attachment){
    		exrid =  attachment.exrid+"";
    		httpprevurl = attachment.httpprevurl;
    		httpurl = attachment.httpurl;
    		exfiletype = attachment.exfiletype;
    		// The numeric id and size are turned into strings by concatenation, so both can be
    		// joined with the extra attachment's values below.
    		exfilesize = attachment.filesize+"";
        }
        // a second attachment is appended as a comma-separated entry
        if (null!=extraAttachment){
    		// Example: attachment exrid 12 and extra exrid 34 give "12,34", and the other four
    		// fields gain their second entry at the same position.
    		exrid += ","+ extraAttachment.exrid;
    		httpprevurl += ","+ extraAttachment.httpprevurl;
    		httpurl += ","+ extraAttachment.httpurl;
    		exfiletype += ","+ extraAttachment.exfiletype; 
    		exfilesize += ","+ extraAttachment.filesize;
        }
		// The reply outcome is kept in a field rather than returned, and the returned message is
		// always null; onResult reads this field.
		result = api.writeReply(topicId, forumId, content,exrid,httpprevurl, httpurl,exfiletype, exfilesize,replyType);
		return null;
	}
	public void setReplyType(int replyType){
		this.replyType = replyType;
	}
	 
	@Override
	protected void onResult(String message) {
		super.onResult(message);
		if (null!=callback){
			Log.v("QWZTASK","onPostExecute"+result);
			callback.onResult(result);
		}
	}
	
	
	public ReplyAttachmentTask setTopicId(int topicId){
		 
		this.topicId = topicId;
		return this;
	}
	public ReplyAttachmentTask setContent(String content){
		this.content = content;
		return this;
	}
	/**
	 * Unlike most setters here, this one returns nothing and cannot be chained; setReplyType above
	 * is the same.
	 */
	public void setAttachment(TopicAttachmentBean attachment){
		this.attachment = attachment;
	}
	public ReplyAttachmentTask setForumId(int forumid){
		this.forumId = forumid;
		return this;
	}
	
}
