/*
 * Downloads the attachment of a chat room message to local storage as a Runnable task, resuming
 * partial downloads with HTTP Range requests. run waits three seconds, then prepareLocalFile picks
 * a local path, reads the server's content length and preallocates the file, and uploadFile
 * streams the body in 50 KB chunks over up to three attempts. Every state change on the shared
 * attach bean is written through ChatroomMsgDao and broadcast as JSON with event code 8, and the
 * task removes itself from TaskExecutor when it ends. The states used are 1 downloading, 2 done, 3
 * paused and -1 failed.
 */
package com.solrano.message.lexunframemessageback;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.solrano.common.util.JsonUtils;
import com.solrano.message.lexunframemessageback.bean.ChatroomMsgBeanAttach;
import com.solrano.message.lexunframemessageback.dao.ChatroomMsgDao;
import com.solrano.message.lexunframeservice.control.MsgCallbackManager;
import com.solrano.message.resource.StoragePaths;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;

/**
 * 下载聊天室消息的附件并保存到本地
 * 
 */
public class AttachUploader implements Runnable {
	private Context context = null;
	public ChatroomMsgBeanAttach attach = null;
	/**
	 * 50 * 1024 = 51200 bytes, used both for the read buffer and for the BufferedInputStream.
	 */
	private final int chunkSize = 50 * 1024;// =50k 
	private byte[] buffer = new byte[chunkSize]; //用于分块表示在内存中的大小
	/**
	 * Read after each written chunk, and honoured only for video (4) and file (10) messages.
	 */
	public boolean uploadInterrupted = false;//暂停上传该消息
	public String baseDir = "";//存储消息中的语音或者图片  
	/**
	 * Lets notifyUploadState send an in-progress broadcast at most about once per second.
	 */
	private long lastNotifyTime = 0;//上一次聊天室的广播时间
	public AttachUploader(Context context, ChatroomMsgBeanAttach attach) {
		this.context = context;
		this.attach = attach;  
		this.initBaseDir(context);
	}
	 
	private String extractExtension(String origin){
		String result = "";
		try {
			if(origin.contains(".")){
				result = origin.substring(origin.lastIndexOf("."));
			}
		} catch (Exception e) {
		}
		
		decodeUrl(origin);
		return result;
	}
	
	/**
	 * Returns 0 only when the server reports a positive length and the file was sized and saved. A
	 * non-positive length (getContentLength gives -1 when unknown) or any exception gives -1.
	 */
	private int prepareLocalFile(){
		int ret = -1;
		
		HttpURLConnection conn = null;
		RandomAccessFile randomAccessFile = null;		
		try {  
			prepareLocalPath();	 
			String downloadUrl = attach.content;
			// Location content holds the URL as the suffix that ParsedInfo yields when the text is
			// split on the literal "|||"; the pipes are escaped because the separator is a regex.
			if(attach.msgtype == 5){//位置
				downloadUrl = new ParsedInfo().parse(attach.content,"\\|\\|\\|").suffix;
			}
			if (attach.msgtype == 10)//文件
			{
				// For file messages the second part is the URL; prepareLocalPath uses the first
				// part as the file name.
				KeyValuePair kve = new KeyValuePair().parse(downloadUrl, "\\|\\|\\|");
				downloadUrl = kve.second;
			}
			URL url = new URL(downloadUrl);
			conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(5000);
			conn.setRequestMethod("GET");
			conn.setRequestProperty("Charset", "UTF-8");
			conn.setRequestProperty("connection", "Keep-Alive");
			long length = conn.getContentLength();
			if (length > 0) {
				attach.filesize = (int) length;

				File file = new File(attach.localpath);
				if (!file.exists()) {
					file.createNewFile();
				}
				randomAccessFile = new RandomAccessFile(file, "rwd");
				// Preallocating to the full size lets uploadFile seek to a resume offset inside
				// the file.
				randomAccessFile.setLength(attach.filesize); 
				saveAttach();
				ret = 0;
			}else{
				randomAccessFile = null;
			}
		} catch (Exception e) {
			ret = -1;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
			if (randomAccessFile != null) {
				try {
					randomAccessFile.close();
				} catch (IOException e) { 
					e.printStackTrace();
				}
			} 		 
		}		
		return ret;
	}
	
	/**
	 * Prefers external storage when it is mounted, otherwise the app's files directory; if neither
	 * applies (not mounted and null context) baseDir keeps its previous value.
	 */
	public String initBaseDir(Context context){
		/**
		 * 优先使用SD卡存储，否则使用应用内部目录
		 */

		if ("mounted".equals(Environment.getExternalStorageState())){
			baseDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + StoragePaths.receiveDir;
		}else if (context != null){
			baseDir = context.getFilesDir().getAbsolutePath() + File.separator + StoragePaths.receiveDir;
		}
		return baseDir;

	}
	
	/**
	 * 获取文件名但不包括扩展名
	 * @param name
	 * @return
	 */
	public String getFileNameWithoutExtension(String name){
		String result = "";
		if(name != null && name.length() > 0){
			int dot = name.lastIndexOf('.'); 
			if ((dot >-1) && (dot < (name.length()))) {   
				result = name.substring(0, dot); 
			} 
		}		
		return result;		
	}
	
	
	/**
	 * 保存附件的下载信息
	 */
	public void saveAttach()
	{
		ChatroomMsgDao msgDao = new ChatroomMsgDao(context);
		msgDao.updateUploadInfo(attach);
	}

	/**
	 * Persists and broadcasts the new state; does nothing when attach is null.
	 */
	public void setUploadState(int state) {
		if (attach != null) {
			attach.uploadstate = state;
			saveAttach();
			notifyUploadState();
		}
	}
	
	/**
	 * 获取文件扩展名
	 * @param name
	 * @return
	 */
	public String getExtensionName(String name){ 
		String result = "";
		if(name != null && name.length() > 0){ 
			int dot = name.lastIndexOf('.'); 
			if ((dot >-1) && (dot < (name.length() - 1))) {   
				result = name.substring(dot + 1);    
			}   
		}		
		return result;		
	} 
	
	
	/**
	 * Each of the three attempts restarts from the persisted uploadsize, so an attempt that fails
	 * mid-stream resumes after the last chunk it saved instead of starting over.
	 */
	public void uploadFile()
	{ 
		for(int i = 0;i < 3;i++) {
			InputStream inStream = null;
			RandomAccessFile randomAccessFile = null;
			HttpURLConnection conn = null;
			int currentPosition;
			try {
				currentPosition = attach.uploadsize;
				attach.uploadstate = 1;//下载中
				saveAttach();
			} catch (Exception e) {
				currentPosition = 0;
			}
			try {  
				randomAccessFile = new RandomAccessFile(new File(attach.localpath), "rwd");
				int len = -1;
				
				String downloadUrl = attach.content;
				if(attach.msgtype == 5){//位置
					downloadUrl = new ParsedInfo().parse(attach.content,"\\|\\|\\|").suffix;
				}
				if (attach.msgtype == 10)//文件
				{
					KeyValuePair kve = new KeyValuePair().parse(downloadUrl, "\\|\\|\\|");
					downloadUrl = kve.second;
				}
				// For example, uploadsize 51200 and filesize 51200 finish the task without opening
				// a connection.
				if (currentPosition > 0 && currentPosition >= attach.filesize && attach.filesize > 0) {
					//已经下完啦 
					attach.uploadstate = 2;//下载完成
					saveAttach();
					notifyUploadState();
					TaskExecutor.getInstance(context).removeSendTask(this);
					return ;//退出
				}
				
				URL url = new URL(downloadUrl);
				conn = (HttpURLConnection) url.openConnection();
				conn.setConnectTimeout(5000);
				conn.setRequestMethod("GET");
				conn.setRequestProperty("Charset", "UTF-8");
				conn.setRequestProperty("connection", "Keep-Alive");

				// Asks only for the remaining bytes, e.g. "bytes=102400-" after two full chunks.
				conn.setRequestProperty("Range", "bytes=" + currentPosition + "-");
				inStream = new BufferedInputStream(conn.getInputStream(),
						chunkSize);//按照chunkSize大小缓冲读取
				
				//从当前位置写  
				if (currentPosition > 0 && currentPosition < attach.filesize) {
					randomAccessFile.seek(currentPosition);//指定文件的偏移位置。
				}
				
				// Progress is saved to the database after every chunk, while notifyUploadState
				// throttles the in-progress broadcasts.
				while ((len = inStream.read(buffer, 0, chunkSize)) != -1) {//分块读取并写入文件
					randomAccessFile.write(buffer, 0, len);	
					currentPosition += len;
					
					if (uploadInterrupted && (attach.msgtype == 10 || attach.msgtype == 4)) {//文件和视频可以暂停下载
						attach.uploadsize = currentPosition;
						// A pause landing exactly on the last byte is recorded as finished, not
						// paused.
						if (currentPosition == attach.filesize) {
							attach.uploadstate = 2;//已经下完
						} else {
							attach.uploadstate = 3;//暂停下载
						}
						saveAttach();
						notifyUploadState();
						TaskExecutor.getInstance(context).removeSendTask(this);
						return ;
					} else {
						attach.uploadsize = currentPosition;
						attach.uploadstate = 1;//  下载中
						saveAttach();
						
						notifyUploadState();
					}
				}	
				//读完才退出来的
				attach.uploadstate = 2;//下载完成
				saveAttach();
				notifyUploadState();
				TaskExecutor.getInstance(context).removeSendTask(this);
				return ;//退出
			}catch(Exception ex){
				//下载失败，重试
				attach.uploadstate = -1;
				saveAttach();
				notifyUploadState();
			} finally {
				try {
					if (inStream != null) {
						inStream.close();
					}
		
					if (randomAccessFile != null) {
						randomAccessFile.close();
					}
		
					if (conn != null) {
						conn.disconnect();
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}
		// Reached only after all three attempts have ended in exceptions.
		TaskExecutor.getInstance(context).removeSendTask(this);
	}
	
	public String decodeUrl(String url){
		if(TextUtils.isEmpty(url)){
			return "";
		} 
		// The single-argument decode uses the platform default charset.
		return URLDecoder.decode(url);
	}
	
	
	/**
	 * Chooses a subdirectory by message type and creates it if needed. A localpath is assigned
	 * only when none is stored, so a resumed download reuses its earlier file.
	 */
	public void prepareLocalPath()
	{ 
		int msgtype = attach.msgtype;		
		
		StringBuffer sb = new StringBuffer();		
		switch (msgtype) {
		case 2://语音
			sb.append(baseDir).append(File.separator).append("record");			
			break;
		case 3://图片
			sb.append(baseDir).append(File.separator).append("photo");	
			break;
		case 4://视频
			sb.append(baseDir).append(File.separator).append("video");	
			break;
		case 5://位置
			sb.append(baseDir).append(File.separator).append("location");
			break;
		case 10://文件
			sb.append(baseDir).append(File.separator).append("file");
			break;
		default:
			break;
		}	
		File baseDirFile = new File(sb.toString());
		if (baseDirFile != null && !baseDirFile.exists()) 
		{
			baseDirFile.mkdirs();
		}
		
		if(attach.localpath == null || TextUtils.isEmpty(attach.localpath)){
			String extension = "";	
			// Photos get no extension; other types take it from their content string.
			if(msgtype != 3){
				extension = extractExtension(attach.content);
			} 
			
			if(attach.msgtype == 10){   
				KeyValuePair kve = new KeyValuePair().parse(attach.content, "\\|\\|\\|"); 
				String fileName = localFileName(kve.first);
				
				attach.localpath = sb.toString() + File.separator + fileName;
				
				File checkExist = new File(attach.localpath);
				int index = 1;
				// Appends a counter until the name is free: if "doc.pdf" exists, it tries
				// "doc(1).pdf", then "doc(2).pdf".
				while (checkExist != null && checkExist.exists()) {
					attach.localpath = sb.toString() + File.separator + getFileNameWithoutExtension(fileName) + "(" + index + ")." + getExtensionName(fileName);
					checkExist = new File(attach.localpath);
					index++;
				}
			}else{
				attach.localpath = sb.toString() + File.separator + System.currentTimeMillis() + extension;
			}
			attach.uploadstate = 1;
			saveAttach();
			notifyUploadState();
		}else{ 
			attach.uploadstate = 1;//下载中 
			saveAttach();
			notifyUploadState();
		}
	}  

	
	/**
	 * Keeps only the last path segment of the sender's name, so "a/../b.txt" becomes "b.txt". An
	 * empty result, "." or ".." is replaced by the current time in milliseconds.
	 */
	private String localFileName(String name) {
		String result = new File(String.valueOf(name)).getName();
		if (result.length() == 0 || ".".equals(result) || "..".equals(result)) {
			result = String.valueOf(System.currentTimeMillis());
		}
		return result;
	}

	/**
	 * In-progress updates (state 1, or a null attach) are dropped if fewer than 1000 ms have
	 * passed since the last one. Every other state is always sent, so final states such as done or
	 * failed reach listeners.
	 */
	public void notifyUploadState(){
		long time = System.currentTimeMillis();		
		if(attach == null || attach.uploadstate == 1){
			if(time - lastNotifyTime > 1000){//下载中最多1秒回调一次
				String jsonStr = JsonUtils.toJson(attach);
				if (!TextUtils.isEmpty(jsonStr)) {
					MsgCallbackManager.getInstance().broadcast(
							8, jsonStr);
				}  
				lastNotifyTime = time;
			}
		}else{			
			String jsonStr = JsonUtils.toJson(attach);
			if (!TextUtils.isEmpty(jsonStr)) {
				MsgCallbackManager.getInstance().broadcast(
						8, jsonStr);
			} 
		}		
	}

	@Override
	public void run() {
		if (attach != null && attach.content != null && !TextUtils.isEmpty(attach.content)) {  
			try {
				// Waits three seconds, so that a task just queued starts a little later.
				Thread.sleep(3000);
			} catch (Exception ex) {
			} 
			
			// Must run before uploadFile, which relies on the localpath and filesize that this
			// step sets.
			int ret = this.prepareLocalFile();
			if(ret == -1){
				attach.uploadstate = -1;
				saveAttach();
				notifyUploadState();
				TaskExecutor.getInstance(context).removeSendTask(this);
			}else {
				uploadFile();  
				TaskExecutor.getInstance(context).removeSendTask(this);
			}
		}  
	}	
}
