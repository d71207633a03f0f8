/*
 * Downloads a received message's attachment to local storage, resumes from a saved byte offset and
 * reports progress. run waits three seconds, then calls prepareFile. prepareFile picks the local
 * path through assignLocalPath, reads the size from the server and pre-sizes the file. download
 * then streams the body into the file with HTTP Range requests. All state lives on the shared
 * MessageBean: keep1 is the local path, keep2 the number of bytes written and keep3 the status.
 * Every change is saved through MessageDao and sent out by notifyProgress, and the task removes
 * itself from TaskExecutor when it finishes, fails or pauses.
 */
package com.solrano.message.lexunframemessageback;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.solrano.common.util.JsonUtils;
import com.solrano.message.lexunframemessageback.bean.MessageBean;
import com.solrano.message.lexunframemessageback.dao.MessageDao;
import com.solrano.message.lexunframeservice.control.MsgCallbackManager;
import com.solrano.message.message.MessageReceiver;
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
 * 下载任务类
 */

public class DownloadTask implements Runnable {

	private Context context = null;
	public MessageBean message = null;
	//设置文件缓存保存目录
	public String cacheDir = "";
	/**
	 * Time of the last status-1 notification, used to send in-progress updates at most once per
	 * second.
	 */
	private long lastNotifyTime = 0;
	/**
	 * Each read takes at most 50 KB (51200 bytes) into the reused buffer, and the same value sizes
	 * the BufferedInputStream.
	 */
	private final int bufferSize = 50 * 1024;
	private byte buffer[] = new byte[bufferSize];
	/**
	 * Set from outside while the task runs, checked only between chunks, and acted on only for
	 * msgtype 10 or 4.
	 */
	public boolean paused = false;
	/**
	 * 接收消息
	 */
	public MessageReceiver listener;
	/**
	 * 消息回调方式（1：回调方式，0：广播方式)
	 */
	public int callbackMode = 0;

	/**
	 * Resolves cacheDir at once, so assignLocalPath has a base directory before prepareFile runs.
	 */
	public DownloadTask(Context context,MessageBean message) {
		this.context = context;
		this.message = message;
		resolveCacheDir(context);
	}

	/**
	 * callbackType 1 with a non-null listener sends updates to the listener, and any other
	 * combination uses the broadcast in notifyProgress.
	 */
	public DownloadTask(Context context,MessageBean message,MessageReceiver listener,int callbackType) {
		this(context,message);
		this.listener = listener;
		this.callbackMode = callbackType;
	}

	/**
	 * Returns 0 only when the server reports a positive Content-Length and the file was pre-sized.
	 * A missing length (-1), a length of zero or any exception returns -1, and exceptions are
	 * swallowed here.
	 */
	private int prepareFile() {
		HttpURLConnection conn = null;
		RandomAccessFile raf = null;
		try {
			// 创建下载文件
			assignLocalPath();
			String uriString = message.content;
			//地理位置分享，需要解析出地址
			if(message.msgtype == 5)
			{
				// For msgtype 5 and 10 the content is split on the literal '|||', and the URL to
				// fetch is taken from pi.suffix or kv.second of that split.
				ParsedInfo pi = new ParsedInfo().parse(uriString,
						"\\|\\|\\|");
				uriString = pi.suffix;
			}
			if(message.msgtype == 10)
			{
				KeyValuePair kv = new KeyValuePair().parse(uriString,"\\|\\|\\|");
				uriString = kv.second;
			}
			URL uri = new URL(uriString);
			conn = (HttpURLConnection)uri.openConnection();
			conn.setConnectTimeout(5000);
			conn.setRequestMethod("GET");
			conn.setRequestProperty("Charset", "UTF-8");
			conn.setRequestProperty("connection", "Keep-Alive");

			// This GET is used only for its headers, and its body is never read here.
			int contentLength = conn.getContentLength();
			if (contentLength > 0) {
				message.filesize = contentLength;
				File dest = new File(message.keep1);
				if (!dest.exists()) {
					dest.createNewFile();
				}
				// 创建RandomAccessFile
				raf = new RandomAccessFile(dest, "rwd");
				// 设置文件大小
				raf.setLength(contentLength);
				saveMessage();
				return 0;
			}
		} catch (Exception e) {
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
			if (raf != null) {
				try {
					raf.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	/**
	 * 
	 * @Description 获取缓存目录
	 * @param context
	 * @return String
	 * 
	 */
	public String resolveCacheDir(Context context) {
		//是否有SD卡
		boolean hasSdCard = Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState());
		// Mounted external storage is used first, otherwise the app's internal files directory.
		// With no card and a null context, cacheDir keeps its previous value.
		if (hasSdCard) {
			cacheDir = Environment.getExternalStorageDirectory()
					.getAbsolutePath()
					+ File.separator
					+ StoragePaths.receiveDir;
		} else {
			if (context != null) {
				cacheDir = context.getFilesDir().getAbsolutePath()
						+ File.separator
						+ StoragePaths.receiveDir;
			}
		}
		return cacheDir;
	}

	/**
	 * 
	 * @Description 去除扩展名
	 * @param fileName
	 * @return String
	 * 
	 */
	public String stripExtension(String fileName) {
		// Cuts at the last dot, so 'report.v2.pdf' gives 'report.v2'. A name with no dot, a null
		// name or an empty name gives ''.
		if (fileName != null && fileName.length() > 0) {
			int index = fileName.lastIndexOf('.');
			if (index > -1 && index < fileName.length()) {
				return fileName.substring(0, index);
			}
		}
		return "";
	}

	/**
	 * 
	 * @Description 保存数据
	 * @return void
	 * 
	 */
	public void saveMessage() {
		new MessageDao(context).updateFileInfo(message);
	}
	
	/**
	 * 操作文件状态
	 * @param status
	 * @return void
	 */
	public void updateStatus(int status) {
		// Saves and announces a status code, and any code other than 1 skips the one-second
		// throttle in notifyProgress.
		if(message != null) {
			message.keep3 = status+"";
			saveMessage();
			notifyProgress();
		}
	}

	private String getFileSuffix(String url) {
		String suffix = "";
		try {
			int nSuffixStart = url.lastIndexOf(".");
			if (nSuffixStart > url.lastIndexOf('/')) {
				suffix = url.substring(nSuffixStart);
			}
		} catch (Exception e) {
		}
		decodeUrl(url);
		return suffix;
	}

	/**
	 * 
	 * @Description 获取文件扩展名，不包含.
	 * @param fileName
	 * @return String
	 * 
	 */
	public String getFileExtension(String fileName) {
		if (fileName != null && fileName.length() > 0) {
			int index = fileName.lastIndexOf('.');
			// 'a.tar.gz' gives 'gz', and 'name.' gives '' because the dot is the last character.
			if (index > -1 && index < fileName.length() - 1) {
				return fileName.substring(index + 1);
			}
		}
		return "";
	}

	public void download() {
		// Makes up to three attempts. An attempt that throws marks status -1 and loops, and each
		// retry resumes from the last saved keep2.
		int delayRetry = 3;// 错误重试次数
		HttpURLConnection conn = null;
		RandomAccessFile raf = null;
		InputStream is = null;
		int start = 0;
		while (delayRetry > 0) {
			delayRetry--;
			// 进度条显示
			try {
				// When keep2 is not a number, parseInt throws before the status write, so start
				// falls back to 0 and keep3 is not set to 1 for this attempt.
				start = Integer.parseInt(message.keep2);
				// 1：下载中，0：未下载，-1：下载失败，2：下载成功
				message.keep3 = "1";
				saveMessage();
			} catch (Exception e) {
				start = 0;
			}
			try {
				// 从断点开始下载
				raf = new RandomAccessFile(new File(message.keep1), "rwd");
				String uriString =message.content;
				//地理位置分享，需要解析出地址
				if(message.msgtype == 5)
				{
					ParsedInfo pi = new ParsedInfo().parse(uriString,
							"\\|\\|\\|");
					uriString = pi.suffix;
				}
				if(message.msgtype == 10)
				{
					KeyValuePair kv = new KeyValuePair().parse(uriString,"\\|\\|\\|");
					uriString = kv.second;
				}
				// 判断是否已经下载完成
				if (start > 0 && start >= message.filesize && message.filesize > 0) {
					// 已经下载完成，直接退出
					message.keep3 = "2";
					saveMessage();
					notifyProgress();
					TaskExecutor.getInstance(context).removeReceiveTask(this);
					return;
				}
				URL url = new URL(uriString);
				conn = (HttpURLConnection)url.openConnection();
				conn.setConnectTimeout(5000);
				conn.setRequestMethod("GET");
				conn.setRequestProperty("Charset", "UTF-8");
				conn.setRequestProperty("connection", "Keep-Alive");
				// Requests only the bytes from start onward, so a resumed download continues
				// instead of fetching the whole file again.
				conn.setRequestProperty("Range", "bytes=" + start + "-");
				is = new BufferedInputStream(conn.getInputStream(), bufferSize);
				// 移动指针
				if (start > 0 && start < message.filesize) {
					raf.seek(start);
				}
				int len = 0;
				// 每次获取50k
				while ((len = is.read(buffer, 0, bufferSize)) != -1) {
					raf.write(buffer, 0, len);
					start = start + len;
					//获取暂停过程中，立即抛出任务
					if(paused 
							&&( message.msgtype == 10 || message.msgtype == 4)){
						//更新已下载文件指针
						message.keep2 = start + "";
						//判断是否下载完成
						if(start == message.filesize) {
							//下载完成
							message.keep3 = "2";
						}else{
							//暂停
							message.keep3 = "3";
						}
						saveMessage();
						notifyProgress();
						TaskExecutor.getInstance(context).removeReceiveTask(this);
						return;
					}
					// 更新已下载文件指针
					message.keep2 = start + "";
					// 正在下载
					message.keep3 = "1";
					saveMessage();
					notifyProgress();
				}
				// 下载完成
				message.keep3 = "2";
				saveMessage();
				notifyProgress();
				TaskExecutor.getInstance(context).removeReceiveTask(this);
				return;
			} catch (Exception e) {
				// 下载失败
				message.keep3 = "-1";
				saveMessage();
				notifyProgress();
			} finally {
				// 释放资源
				try {
					if (is != null) {
						is.close();
					}
					if (raf != null) {
						raf.close();
					}
					if (conn != null) {
						conn.disconnect();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// Reached only after all three attempts have thrown.
		TaskExecutor.getInstance(context).removeReceiveTask(this);
	}

	public String decodeUrl(String urlString) {
		return TextUtils.isEmpty(urlString) ? "" : URLDecoder.decode(urlString);
	}
	
	/**
	 * 
	 * @Description 分配本地文件地址
	 * @return void
	 * 
	 */
	public void assignLocalPath() {
		// Picks a subfolder by msgtype: 5 location, 2 record, 3 photo, 10 file, 4 video. Any other
		// type leaves localPath empty.
		int type = message.msgtype;
		StringBuffer localPath = new StringBuffer();
		switch (type) {
		case 5:
			localPath.append(cacheDir + File.separator + "location");
			break;
		case 2:
			localPath.append(cacheDir + File.separator + "record");
			break;
		case 3:
			localPath.append(cacheDir + File.separator + "photo");
			break;
		case 10:
			localPath.append(cacheDir + File.separator + "file");
			break;
		case 4:
			localPath.append(cacheDir + File.separator + "video");
			break;
		default:
			break;
		}

		File des = new File(localPath.toString());
		if (des != null && !des.exists()) {
			des.mkdirs();
		}
		//图片要写.nomedia,否则相册看到乱七八糟的头像
		if(type == 3)
		{
			File nomedia = new File(des.getPath() + File.separator
					+ ".nomedia");
			if(nomedia != null && !nomedia.exists()){
				try {
					nomedia.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// A non-empty keep1 means an earlier run already chose the path, so the same file is
		// reused for the resume.
		if (message.keep1 != null && !TextUtils.isEmpty(message.keep1)) {
			message.keep3 = "1";
			saveMessage();
			notifyProgress();
		}else{
			String suffix = getFileSuffix(message.content);
			// Type 10 keeps the sender's file name, taken from the first part of content and
			// trimmed by localFileName. On a name clash a counter is added, so with a.pdf and
			// a(1).pdf present the new file becomes a(2).pdf.
			if(message.msgtype == 10){
				KeyValuePair kvPair = new KeyValuePair().parse(message.content,"\\|\\|\\|");
				String fileName = localFileName(kvPair.first);
				message.keep1 =localPath.toString()
						+ File.separator
						+ fileName;
				File file = new File(message.keep1);
				int index = 1;
				while(file != null && file.exists())
				{
					message.keep1 = localPath.toString()
							+ File.separator
							+ stripExtension(fileName)
							+ "(" + index + ")."
							+ getFileExtension(fileName);
					file = new File(message.keep1);
					index++;
				}
			}else{
				// 文件名为系统时间毫秒+扩展名
				message.keep1 =localPath.toString()
						+ File.separator
						+ System.currentTimeMillis() + suffix;
			}
			message.keep3 = "1";//正在下载
			saveMessage();
			notifyProgress();
		}
	}
	
	private String localFileName(String name) {
		// Keeps only the text after the last '/' or '\', so 'x/../y\doc.txt' becomes 'doc.txt' and
		// no directory part reaches the path. An empty name, '.' or '..' is replaced with the
		// current time in milliseconds.
		String fileName = name == null ? "" : name.substring(
				Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
		if (fileName.length() == 0 || ".".equals(fileName) || "..".equals(fileName)) {
			return String.valueOf(System.currentTimeMillis());
		}
		return fileName;
	}
	
	/**
	 * 通知进度
	 * @return void
	 */
	public void notifyProgress() {
		// Statuses other than 1 (done, failed, paused) are always sent, while status 1 is sent at
		// most once per second. Nothing goes out while TaskExecutor reports paused or when
		// serialization gives an empty string.
		long currentTime = System.currentTimeMillis();
		if(message!=null && !"1".equals(message.keep3)) {            
        	String jsonStr = JsonUtils.toJson(message);           
        	if(!TextUtils.isEmpty(jsonStr) && !TaskExecutor.getInstance(context).isPaused())
			{
				if(callbackMode == 1 && listener != null)
				{
					listener.onMessage(jsonStr);
				}
				else {
					MsgCallbackManager.getInstance().broadcast(
							1, jsonStr);
				}
			}
		}else
		//下载中的进度通知限制频率
		if(message!=null && currentTime - lastNotifyTime > 1000) {       
			String jsonStr = JsonUtils.toJson(message);
			if(!TextUtils.isEmpty(jsonStr) && !TaskExecutor.getInstance(context).isPaused())
			{
				if(callbackMode == 1 && listener != null)
				{
					listener.onMessage(jsonStr);
				}
				else {
					MsgCallbackManager.getInstance().broadcast(
							1, jsonStr);
				}
			}
        	lastNotifyTime = currentTime;
        }
	}
	
	@Override
	public void run() {
		if(message == null ||message.content == null || TextUtils.isEmpty(message.content)){
			return;
		}
		//使得加入任务队列的命令延长执行
		try{
			// Delays every queued task by three seconds before any network work.
			Thread.sleep(3000);
		}catch(Exception e){
			
		}
		// Both branches end by removing the task from TaskExecutor.
		if (prepareFile() == -1) {
			// 创建文件失败
			message.keep3 = "-1";
			saveMessage();
			notifyProgress();
			TaskExecutor.getInstance(context).removeReceiveTask(this);
		} else {
			download();
			TaskExecutor.getInstance(context).removeReceiveTask(this);
		}
	}
}
