/*
 * Process-wide singleton that forwards file uploads to the socket upload library's UploadManager.
 * All uploads share one fixed pool of three threads, and each gets the message or the chatroom
 * listener, both of which read context and paused from here. uploadFile also marks the message row
 * as uploading.
 */
package com.solrano.message.lexunframemessageback;

import android.content.Context;
import android.text.TextUtils;

import com.solrano.message.lexunframemessageback.bean.MessageBean;
import com.solrano.message.lexunframemessageback.dao.MessageDao;
import com.solrano.socketuploadfile.UploadListener;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UploadManager{
	private static UploadManager instance = null;
	private ExecutorService executor = null;	
	public final int maxThreads= 3;
	/**
	 * Every upload is sent with type 101.
	 */
	public final int uploadType= 101;
	public final String loginIdKey= "login_id";
	Context context = null;
	/**
	 * While true, the listeners skip UI broadcasts but still write progress to the database.
	 */
	boolean paused= false;
	private UploadListener messageListener;
	private UploadListener chatroomListener;
	private UploadManager(Context context) {
		messageListener = new MessageUploadListener(this);
		chatroomListener = new ChatroomUploadListener(this);
		this.context = context;
		executor = Executors.newFixedThreadPool(maxThreads);			
	}

	public static UploadManager getInstance(Context context) {
		// Not synchronized, and only the first call's context is kept; later contexts are ignored.
		if (instance == null) {
			instance = new UploadManager(context);
		}
		return instance;
	}
	 
	/**
	 * 
	 * @param path 文件路径
	 * @param lxt 用户标识
	 * @param msgType Messagebean中定义的消息类型
	 * @param id 消息记录id
	 */
	public void uploadFile(String path, String lxt, int msgType, String id){
		if(path==null||TextUtils.isEmpty(path)){
			return;
		}
		// The upload is queued before the row is marked. id must be a numeric rid; a
		// NumberFormatException is only printed, and the upload already started goes on.
		com.solrano.socketuploadfile.UploadManager.getInstance(context,messageListener,executor).uploadFile(new File(path), lxt, uploadType, msgType, id);
		try{
			MessageDao dao=new MessageDao(context);
			MessageBean messageBean=dao.getMessageByRid(Integer.parseInt(id));
			// keep3 "1" marks the row as in progress; the listener later overwrites it with the
			// reported state, then "2" on success.
			messageBean.keep3="1";
			dao.updateFileInfo(messageBean);
		}catch(NumberFormatException ex){
			ex.printStackTrace();
		}				
	}

	public void setPaused(boolean paused) {
		this.paused = paused;
	}
	
	/**
	 * 
	 * @param path 文件路径
	 * @param lxt 用户标识
	 * @param msgType Messagebean中定义的消息类型
	 * @param id 消息记录id
	 */
	public void uploadChatroomFile( String path, String lxt, int msgType, String id) {
		if(path==null||TextUtils.isEmpty(path)){
			return;
		}
		// Unlike uploadFile, no stored record is touched here; only the chatroom listener updates
		// it.
		com.solrano.socketuploadfile.UploadManager.getInstance(context,chatroomListener,executor).uploadFile(new File(path), lxt, uploadType, msgType, id);
	}
	
}
