/*
 * Drives a resumable, multi-part file upload over one socket. uploadFile registers an item under a
 * persistent source id and queues an allmessage request. Server replies passed to processBackMsg
 * either hand back byte ranges, for which UploadThread tasks are submitted to the executor, report
 * a stalled part to restart, or report a stored file. Finished files are reported to the
 * UploadListener once per registered key, and when no items remain state 7 destroys the manager.
 * Timestamps, flags and queues are fields shared with the four worker threads, which poll them and
 * are woken through the wake methods.
 */
package com.solrano.socketuploadfile;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.solrano.common.app.AppInfo;
import com.solrano.common.util.ConsoleLog;
import com.solrano.socketuploadfile.a.UploadRecordStore;
import com.solrano.socketuploadfile.b.FileMd5;
import com.solrano.socketuploadfile.b.LogUtil;
import com.solrano.socketuploadfile.bean.AllMsgPack;
import com.solrano.socketuploadfile.bean.CMessage;
import com.solrano.socketuploadfile.bean.CPart;
import com.solrano.socketuploadfile.bean.SocketMessage;
import com.solrano.socketuploadfile.bean.UploadItem;
import com.solrano.socketuploadfile.bean.UploadResult;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;

/**
 * Process-wide singleton that owns the socket, the four daemon worker threads and all per-file and
 * per-part bookkeeping. The maps are plain HashMaps; uploadFile and processBackMsg, which fill and
 * read them, hold the manager's lock.
 */
public class UploadManager {

	private final int initialRetryCount = 5;  // 初始化重试次数
	/**
	 * CheckThread reads and zeroes this; 0 means no acknowledgement time is pending and keeps that
	 * thread waiting.
	 */
	Long lastAckTime = (long) 0;  // 最后接收收到应答的时间

	private final int maxFailTimes = 20;  // 上传失败最大重试次数
	private final int reconnectInterval = 10;

	/**
	 * The constructor resets every one of these static timestamps except lastPongTime. At its
	 * initial 0, PlusThread's first pass sees a gap over 40 seconds, clears connected and restarts
	 * that clock.
	 */
	static Long lastPongTime = (long) 0;  // 最后一次接收到pong的时间
	static Long lastHeartbeatTime = (long) 0;  // 最后一次发送心跳包的时间
	private static Long lastOnlineCheckTime = (long) 0;  // 最后一次检查是否在线的时间
	static Long lastResponseTime = (long) 0;  // 最后一次接收到任何数据的时间
	static Long lastResetTime = (long) 0;  // 最后一次服务重置的时间
	static Long createTime=(long)0;  // UploadManager的创建时间

	/**
	 * onDestroy sets this back to null, so the next getInstance builds a new manager with new
	 * threads.
	 */
	private static UploadManager instance = null;  // 单例实例

	private long totalFileSize;  // 上传文件总大小
	long totalUploadSize;  // 上传文件总的已完成字节数
	private long prevTotalUploadSize;  // 上一秒的总已完成字节数（用来计算速度）
	private long totalSpeed;  // 总速度
	private long lastSpeedTime;  // 上一秒的时间
	private long currentTime;	// 当前时间

	/**
	 * uploadItems and itemsByPath hold the same UploadItem, under source id and under absolute
	 * path. An empty uploadItems is what triggers the all-finished report and the allfinish
	 * message.
	 */
	HashMap<String, UploadItem> uploadItems = null;  // 记录要上传的item，以文件源id为键值
	public HashMap<String, UploadItem> itemsByPath = null;  // 记录要上传的文件，以file绝对路径为键值
	/**
	 * The part maps are keyed by partid alone, not by source id, and are filled and read in
	 * handleAllMessage and handleCheckPart.
	 */
	private HashMap<Integer, CPart> partMap = null;  // 记录该文件的所有线程状态
	/**
	 * handleCheckPart restarts a part only while its partid is absent here; both dispatch paths
	 * put 1 when they submit an UploadThread.
	 */
	HashMap<Integer, Integer> partRunning = null;  // 记录正在运行的子线程。以partID为键值
	/**
	 * Counts restarts per part in handleCheckPart; the entry is removed whenever allmessage or a
	 * finished checkpart reports that part.
	 */
	private HashMap<Integer, Integer> partFailCount = null; // 记录每个子线程失败次数，以partID为键值，
	/**
	 * Length given to a part when it was dispatched, endpos - pos + 1; handleCheckPart adds it
	 * back to uploadsize on a restart.
	 */
	HashMap<Integer, Long> partLength = null;  // 记录每个子线程要上传的字节数
	/**
	 * Every callback key registered for a source id; notifyState sends one result per key.
	 */
	private HashMap<String, ArrayList<String>> sourceKeys = null;  // 记录一次上传一份文件，文件采用多个key，key是资源id

	String host = "files.example";  // 上传主服务器的地址
	private int port = 6377;  // 上传主服务器的端口
	int backupPort = 6388;  // 上传备份服务器端口
	final Context context;  // Context
	private ExecutorService executor;  // 线程池
	private ReceiveThread recvThread = null;  // 接收数据的线程
	private SendThread sendThread = null;  // 发送数据的线程
	private PlusThread plusThread = null;  // 辅助检查的PlusThread
	private CheckThread checkThread = null;  // 检查是否收到应答的线程

	MessageQueue sendQueue;  // 发送队列
	MessageQueue ackQueue;  // 需要应答的队列
	private List<Thread> threads;  // 所有子线程队列。该队列在析构函数中会回收所有子线程
	Socket socket = null;  // socket连接

	/**
	 * setNetworkState wakes the worker threads only for MOBILE or WIFI and fails all uploads for
	 * NONE. ERROR, the start value, does neither, and connectSocket opens a socket only for MOBILE
	 * or WIFI. CheckThread tests the literal -1, which equals NET_NONE.
	 */
	private final int NET_NONE = -1;  // 无网络
	private final int NET_ERROR = 0;  // 网络故障
	private final int NET_MOBILE = 2;  // 手机网络
	private final int NET_WIFI = 3;  // WiFi网络
	int networkState = NET_ERROR;  // 网络状态出错

	private String deviceId;  // 设备id
	boolean recvStopped=false;  // 接收线程是否已销毁
	boolean sendStopped=false;  // 发送线程是否已销毁
	boolean stopped=false;  // 辅助线程是否已销毁
	boolean destroyed;  // UploadManager是否已销毁
	boolean connected = false;  // 是否已连接上socket
	/**
	 * Held true through connectSocket so an overlapping call returns at once instead of opening a
	 * second socket.
	 */
	private boolean connecting=false;  // 是否正在连接socket过程中
	private int connectFailCount = 0;  //  连接失败次数

	private UploadListener callback;  // 发给外部的回调

	// 释放资源：销毁当前实例
	public static void release() {
		if (instance != null) {
			instance.onDestroy();
		}
	}

	public static boolean isInitialized() {
		return instance != null;
	}

	// 获取设备唯一标识
	private String getDeviceId(Context context) {
		// Newer systems refuse the IMEI to ordinary apps; the device id stands in for it then.
		try {
			return ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE))
					.getDeviceId();
		} catch (RuntimeException e) {
			return AppInfo.getDeviceId();
		}
	}

	// 计算上传速度
	private long calcSpeed(long t1, long t2, long d) {
		// Bytes per second. For example, 3000 bytes between t1 = 1000 ms and t2 = 2500 ms gives
		// 1000 * 3000 / 1500 = 2000. Equal times would throw ArithmeticException, but both callers
		// call this only after a gap over 1000 ms.
		return (long) ((1000 * d) / (t2 - t1));
	}

	/**
	 * The arguments only matter on the first call; while an instance exists, a new listener or
	 * executor is ignored.
	 */
	public static UploadManager getInstance(Context context,UploadListener uploadListener,ExecutorService executor){
		if(instance==null){
			instance=new UploadManager(context,uploadListener, executor);
		}
		return instance;
	}

	/**
	 * Every map, queue and list is built before the threads start, since all four threads read
	 * these fields as soon as they run. The timestamps are set last.
	 */
	private UploadManager(Context context,UploadListener uploadListener,ExecutorService executor){
		callback=uploadListener;
		this.context = context;
		destroyed = false;
		dbHelper = new UploadRecordStore(this.context);
		this.executor = executor;
		partRunning = new HashMap<Integer, Integer>();
		partFailCount = new HashMap<Integer, Integer>();
		uploadItems = new HashMap<String, UploadItem>();
		itemsByPath = new HashMap<String, UploadItem>();
		partMap = new HashMap<Integer, CPart>();
		partLength = new HashMap<Integer, Long>();
		sourceKeys = new HashMap<String, ArrayList<String>>();
		sendQueue = new MessageQueue();
		ackQueue = new MessageQueue();
		deviceId = this.getDeviceId(this.context);
		threads = new ArrayList<Thread>();

		// Runs before any worker thread exists, so the wake calls in setNetworkState find null
		// fields and do nothing.
		initNetWorkState(this.context);

		plusThread = new PlusThread(this);  // 定时的任务线程
		plusThread.setDaemon(true);
		plusThread.start();

		sendThread = new SendThread(this);  // 发送数据线程
		sendThread.setDaemon(true);
		sendThread.start();

		recvThread = new ReceiveThread(this);  // 接收数据的线程
		recvThread.setDaemon(true);
		recvThread.start();

		checkThread=new CheckThread(this);  // 检查是否收到应答的线程
		checkThread.setDaemon(true);
		checkThread.start();

		lastHeartbeatTime = System.currentTimeMillis();
		lastOnlineCheckTime = System.currentTimeMillis();
		lastResponseTime = System.currentTimeMillis();
		lastResetTime = System.currentTimeMillis();
		createTime=System.currentTimeMillis();
	}

	// 获取当前手机的网络
	void initNetWorkState(Context mContext) {
		// With an active network, mobile wins whenever its NetworkInfo is available, even if WiFi
		// is also up. If neither is available, the state is left unchanged. No active network
		// gives NET_NONE, and any exception gives NET_ERROR.
		try {
			ConnectivityManager connectivity = (ConnectivityManager) mContext.getSystemService(mContext.CONNECTIVITY_SERVICE);
			if (null != connectivity) {
				NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
				if (networkInfo != null) {
					networkInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
					if (null != networkInfo && networkInfo.isAvailable()) {
						//手机网络
						setNetworkState(NET_MOBILE);
					} else {
						networkInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
						if (null != networkInfo && networkInfo.isAvailable()) {
							//WIFI网络
							setNetworkState(NET_WIFI);
						}
					}
				} else {
					setNetworkState(NET_NONE);
				}
			}
		} catch (Exception ex) {
			setNetworkState(NET_ERROR);
			LogUtil.log("CSolranoCommService.initNetWrokState error:"+ ex.toString());
		}
	}

	/* 发送消息加入到发送队列
	 * message 要发送的消息
	 */
	void enqueueMessage(SocketMessage message) {
		// Push before notify so SendThread finds the message when it wakes.
		sendQueue.push(message);
		wakeSendThread();
	}

	private void updateSpeed(UploadItem item) {
		// 更新item的速度
		item.nTime = System.currentTimeMillis();
		currentTime = System.currentTimeMillis();
		if (item.nTime != 0
				&& (item.nTime - item.uTime) > 1000) {
			long speed = calcSpeed(item.uTime, item.nTime,
					(item.uploadsize - item.uUpLoadsize));
			item.uTime = item.nTime;
			item.uUpLoadsize = item.uploadsize;
			item.speed = speed;
			item.endtime = item.nTime;
		}

		// 计算总速度
		if ((currentTime - lastSpeedTime) > 1000) {
			totalSpeed = calcSpeed(lastSpeedTime, currentTime, (totalUploadSize - prevTotalUploadSize));
			lastSpeedTime = currentTime;
			prevTotalUploadSize = totalUploadSize;
		}
	}

	// 发回给外部上传result
	final void notifyState(UploadItem item, int state) {
		// Does nothing without a listener. States 1 to 4 describe one file, while 5 and 7 arrive
		// with a null item. failAllUploads passes state 5 with an item, which matches no case and
		// so carries no message text.
		if (callback != null) {
			UploadResult result = new UploadResult();
			result.uploadstate = state;
			if (item != null) {  // 如果是一份文件的结果
				switch (state) {
					case 1:  // 上传进度
						updateSpeed(item);
						result.msg = "正在努力上传中";
						break;
					case 2:  // 上传成功
						updateSpeed(item);
						result.prevpath = item.prevpath;
						result.actpath = item.actpath;
						result.exrid = item.exrid;
						result.uploadsize = (int) item.filesize;
						result.isok = 1;
						result.msg = "文件上传成功";
						break;
					case 3:  // 上传失败
						result.msg = "文件上传失败";
						break;
					case 4:  // 文件不存在
						result.msg = "文件不存在";
						break;
				}
				result.totalfilesize = totalFileSize;
				result.totalspeed = totalSpeed;
				result.totaluplaodsize = totalUploadSize;
				result.localpath = item.localpath;
				result.filesize = item.filesize;
				result.uploadsize = item.uploadsize;
				result.speed = item.speed;
				result.time = Integer.valueOf(Long.toString((System.currentTimeMillis() - item.starttime) / 1000));

				// 多个key回调时
				ArrayList<String> keyList=sourceKeys.get(item.sourceid);
				for(String key:keyList){
					LogUtil.log("keyList________"+key);
					if(key.equals(item.key))continue;
					result.key=key;
					callback.onResult(result);
				}
				result.key=item.key;
				callback.onResult(result);
			}
			else {  // 如果是批量上传的结果
				switch (state){
					case 5:  // 上传发生错误
						result.msg = "上传发生错误";
						break;
					case 7:  // 全部上传完成
						// Reports the whole size as uploaded, then onDestroy stops the threads and
						// clears the singleton. The callback field survives, so the result is
						// still delivered below.
						totalUploadSize=totalFileSize;
						result.msg="全部上传完成";
						onDestroy();
						break;
				}
				if(callback!=null)
					callback.onResult(result);
			}
		}
	}

	// 处理返回的消息
	synchronized void processBackMsg(String msg) {
		ConsoleLog.println("----processBackMsg----content-"+msg);
		// A reply of "b" is a pong and only refreshes lastPongTime. Any other reply is parsed and
		// removed from ackQueue by pkid whatever its command, then dispatched. Unknown commands,
		// and replies that parse to null, are dropped.
		if ("b".equals(msg)) {
			lastPongTime = System.currentTimeMillis();  // 更新pong返回时间
		} else {
			SocketMessage message = MessageCodec.parseSocketMessage(msg);
			if (message != null) {
				ackQueue.remove(message.pkid);		// 从应答队列中删除
				// 处理allmessage
				if ("allmessage".equals(message.cmd)) {
					handleAllMessage(message.jsonmessage);
				}
				// 处理分片返回
				else if ("checkpart".equals(message.cmd)) {
					handleCheckPart(message.jsonmessage);
				}
				// 处理单个文件上传结束
				else if ("onefilefinish".equals(message.cmd)) {
					handleOneFileFinish(message.jsonmessage);
				}
				// 处理所有文件结束
				else if ("allfinish".equals(message.cmd)) {
					// The server's allfinish is answered with stop only when no uploads remain.
					if (uploadItems.size() == 0) {
						enqueueMessage(new SocketMessage("stop", ""));
					}
				}
			}
		}
	}

	/*  处理Allmessage返回
	 * content 返回的json消息
	 */
	private void handleAllMessage(String content) {
		// 上传前的状态初始化消息
		CMessage cMessage = MessageCodec.parseCMessage(content);
		String sourceid = cMessage.sourceid;
		UploadItem upItem = uploadItems.get(sourceid);
		if (upItem != null) {
			// Takes the server's count of bytes already stored, so a resumed file starts its
			// progress from there.
			upItem.uploadsize = Long.valueOf(cMessage.uploadsize);
			LogUtil.log("upItem.uploadsize_"+ sourceid + " " + upItem.uploadsize);

			// 需要进行分片
			if (cMessage.part != null) {
				for (int i = 0; i < cMessage.part.size(); i++) {
					CPart part = cMessage.part.get(i);
					// Drops the old state for this part so the server's ranges replace what was
					// recorded before.
					partMap.remove(part.partid);
					if (partFailCount.containsKey(part.partid))
						partFailCount.remove(part.partid);

					// 单个文件已成功上传到文件服务器
					if (part.isallok == 1) {
						SocketMessage msg = new SocketMessage("onefilefinish", part.sourceid, part.sourceid);
						enqueueMessage(msg);
						return;
					}

					// 如果pos不等于endPos+1，则对应字节没有上传成功，需要重新上传
					else if (part.endpos + 1 != part.pos) {
						String logStr = "子线程" + part.partid + ":";
						partMap.put(part.partid, part);
						partLength.put(part.partid, part.endpos - part.pos + 1);  // 记录该线程要上传的字节数
						if (!partRunning.containsKey(part.partid))  // 将id添加到正在上传的队列
							partRunning.put(part.partid, 1);

						// 提交上传线程
						UploadThread uploadThread=new UploadThread(this, sourceid, part, logStr);
						uploadThread.setDaemon(true);
						executor.submit(uploadThread);
						// Kept in threadList and in threads so onDestroy can interrupt it.
						upItem.threadList.add(uploadThread);
						threads.add(uploadThread);
						LogUtil.log("解析切片信息--------part_"+ part.partid);
					}
				}
			}

			// allok，单个文件已全部上传完成
			else if (cMessage.isallok == 1) {
				dbHelper.deleteLog(sourceid);
				dbHelper.removeKeys(upItem.sourceid);
				Log.d("CSolranoUpLoad", "从数据库中删除成功:");
				itemsByPath.remove(upItem.localpath);  // 从待上传队列删除
				upItem.prevpath = cMessage.prevpath;
				upItem.actpath = cMessage.actpath;
				upItem.exrid = cMessage.exrid;
				notifyState(upItem, 2);  // 上传成功通知
				uploadItems.remove(sourceid);

				// 如果uploadItems的长度为0，则文件全部上传成功
				if(uploadItems.size()==0){
					Log.d("CSolranoUpLoad", "allfinish");
					notifyGlobalState(7);  // 全部上传完成
					SocketMessage msg=new SocketMessage("allfinish", "");
					enqueueMessage(msg);
				}
			}
		} else {
			LogUtil.log("未找到上传对应文件------->>>>>>" + content);
		}
	}

	/*  处理分片返回
	 * content 返回的json消息
	 */
	private void handleCheckPart(String content) {
		ConsoleLog.println("-------------response:"+content);
		CPart fromPart = MessageCodec.parseCPart(content);
		if (fromPart != null) {
			// Remaining bytes of the part; endpos 999 and pos 600 leave 400.
			long leftLen = fromPart.endpos - fromPart.pos + 1;  // 未上传字节个数
			String sourceid = fromPart.sourceid;
			UploadItem upItem = uploadItems.get(sourceid);
			if (upItem != null) {
				LogUtil.log(fromPart.sourceid+"______part_"+ fromPart.partid+"剩余的长度"+leftLen);

				// 线程还没完成，如果长度大于0，则表示没传完
				if (leftLen > 0) {
					// Only parts not marked running are restarted, so repeated checkpart replies
					// for a live part change nothing.
					if (!partRunning.containsKey(fromPart.partid)) {
						// 如果失败次数大于5，则直接通知上传失败
						if (partFailCount.containsKey(fromPart.partid)) {
							Integer failCount = partFailCount.get(fromPart.partid);
							// The first restart stores 1 and each later one adds 1, so six
							// restarts are allowed. The next report finds 6 > 5, sends failure
							// state 3 and does not restart the part.
							if (failCount > 5) {
								// 上传失败通知
								notifyState(upItem, 3);
								return;
							}
							partFailCount.put(fromPart.partid, failCount + 1);
						} else {
							partFailCount.put(fromPart.partid, 1);
						}

						Long filepos = (long) 0;
						if (partLength.containsKey(fromPart.partid))
							filepos = partLength.get(fromPart.partid);  // 线程要上传的字节数
						String logStr = "重启子线程part_" + fromPart.partid;
						LogUtil.log("upItem.uploadsize" + upItem.uploadsize
								+ " leftlen" + leftLen + " oldPart.pos"
								+ filepos);
						// Swaps the remaining length for the part's original length: uploadsize
						// 5000, partLength 1000 and leftLen 400 give 5000 - 400 + 1000 = 5600.
						// Without a partLength entry, only leftLen is subtracted.
						upItem.uploadsize -= leftLen;
						upItem.uploadsize += filepos;
						LogUtil.log("upItem.uploadsize -= leftlen_" + sourceid
								+ " " + upItem.uploadsize);
						if (partMap.containsKey(fromPart.partid) == false) {
							partMap.put(fromPart.partid, fromPart);
						}

						// 提交新线程
						UploadThread uploadThread=new UploadThread(this, fromPart.sourceid, fromPart, logStr);
						uploadThread.setDaemon(true);
						executor.submit(uploadThread);
						upItem.threadList.add(uploadThread);
						threads.add(uploadThread);
						partRunning.put(fromPart.partid, 1);
					}
				}
				// 如果leftLen等于0， 则表示该part在服务器端已经上传成功了（不考虑意外情况，比如说服务器端写文件出错）
				else {
					// Nothing is left. Only when the server marks the part ok is its state
					// cleared, and isallok on that part queues onefilefinish for the file.
					if (fromPart.isok == 1) {
						partMap.remove(fromPart.partid);
						partFailCount.remove(fromPart.partid);

						// 如果文件上传成功
						if (fromPart.isallok == 1) {
							SocketMessage msg = new SocketMessage("onefilefinish",
									fromPart.sourceid, fromPart.sourceid);
							enqueueMessage(msg);
						}
					}
				}
			}
		}
	}

	/* 文件全部上传成功
	 * content json格式的文件信息
	 */
	private void handleOneFileFinish(String content) {
		// When the item is still known, its paths and id are copied in and success is reported.
		// Whenever isallok is 1, the source id is removed from uploadItems and its log record
		// deleted.
		CMessage cM = MessageCodec.parseCMessage(content);
		if (cM != null) {
			if (cM.isallok == 1) {
				String sourceid = cM.sourceid;
				UploadItem upItem = uploadItems.get(sourceid);
				if (upItem != null) {
					itemsByPath.remove(upItem.localpath);  // 删除待上传队列
					upItem.prevpath = cM.prevpath;
					upItem.actpath = cM.actpath;
					upItem.exrid = cM.exrid;

					// 上传成功通知
					notifyState(upItem, 2);
				}
				uploadItems.remove(sourceid);

				// 如果已经没有item要上传
				if(uploadItems.size()==0){
					Log.d("CSolranoUpLoad", "allfinish");
					notifyGlobalState(7);
					SocketMessage msg=new SocketMessage("allfinish", "");
					enqueueMessage(msg);
				}
				uploadItems.remove(sourceid);
				// 删除数据库记录
				dbHelper.deleteLog(sourceid);
				Log.d("CSolranoUpLoad", "从数据库中删除成功:");
			}
		}
	}

	/*===============================socket连接=====================================*/
	final void connectSocket() {
		// The connecting flag turns overlapping calls into no-ops; every path below sets it back
		// to false.
		if(!connecting){
			connecting=true;
			if (connected) {
				connecting=false;
				return;  // 如果socket已连接，则直接返回
			}
			initNetWorkState(context);  // 初始化网络状态
			// An old socket is closed first. If close throws, socket stays non-null and the socket
			// == null test below skips connecting on this pass.
			if (socket != null) {  // 如果存在socket，则先关闭该socket
				try {
					socket.close();
					socket = null;
				} catch (Exception ex) {
					ConsoleLog.printStackTrace(ex);
					LogUtil.log("CSolranoCommService.connectSocket error2:"+ ex.toString());
				}
			}
			if (networkState == NET_NONE) {  // 无网络时，直接返回
				Log.d("CSolranoUpLoad", "network is unavailable");
				connecting=false;
			}
			else {
				if (socket == null && ((networkState == NET_MOBILE)  // 有网络时，则选择相应的socket连接
						|| (networkState == NET_WIFI))) {
					try {
						// The Socket constructor resolves the host and connects synchronously, so
						// the caller, such as PlusThread, blocks until it connects or throws.
						socket = new Socket(InetAddress.getByName(host), port);
						if (socket != null) {
							socket.setKeepAlive(true);
							socket.setTcpNoDelay(true);
							connected=true;
							connectFailCount=0;
							// On success a heartbeat is queued, and the receive and send threads
							// are woken to use the new socket.
							sendHeartbeat();
							wakeRecvThread();
							wakeSendThread();
							Log.d("CSolranoUpLoad", "connect success!! 连接上服务器 = " + connected);
						}
						connecting=false;
					} catch (Exception ex) {  // 连接出错
						// Counts consecutive failures, since success resets it to 0. The 31st
						// failure in a row fails every upload and destroys the manager.
						connectFailCount++;
						if(connectFailCount > 30)
							failAllUploads();  // 上传失败
						connected=false;
						ConsoleLog.printStackTrace(ex);
						Log.d("CSolranoUpLoad", "connect failed!! isSocketConnected = " + connected);
						LogUtil.log("CSolranoCommService.connectSocket error1:" + ex.toString());
						connecting=false;
					}
				}
				connecting=false;
			}
		}
	}

	// 发送心跳包
	final void sendHeartbeat() {
		// 当有待上传的文件时发送心跳包
		if (uploadItems.size() > 0) {
			// Heartbeats are queued only while uploads are pending; processBackMsg treats a "b"
			// reply as a pong.
			SocketMessage heartBeatMsg = new SocketMessage("heartbeat", "a");
			enqueueMessage(heartBeatMsg);
		}
	}

	// 停止当前所有正在上传的任务
	final void failAllUploads() {
		// Each pending item gets state 5, then one global state 5 follows; onDestroy runs even
		// when nothing is pending.
		if (uploadItems != null && uploadItems.size() > 0) {
			for (Map.Entry<String, UploadItem> entry : uploadItems.entrySet()) {
				UploadItem item = entry.getValue();
				notifyState(item, 5);
			}
			notifyGlobalState(5);
		}
		onDestroy();
	}

	// 设置网络状态
	public synchronized void setNetworkState(int state) {
		// PlusThread refreshes the network state every second, so NET_NONE there leads straight to
		// failAllUploads and destruction of the manager.
		networkState = state;
		if (networkState == NET_MOBILE || networkState == NET_WIFI) {
			wakePlusThread();
			wakeCheckThread();
			wakeRecvThread();
		}
		if(networkState == NET_NONE){
			failAllUploads();
		}
	}

	public void uploadFile(File file, String exrid, int exmod, int isone) {
		uploadFile(file,exrid,exmod,isone,file.getAbsolutePath());
	}

	// 提交上传文件
	public synchronized void uploadFile(File file, String exrid, int exmod, int isone, String key){
		// Ignored when isone <= 0 or the file is missing. A path already queued only gets the new
		// key attached. Otherwise the source id is looked up by file, so an earlier upload resumes
		// under its stored id; when none is found, a new UUID is stored.
		if (isone <= 0){
			return;
		}
		if (file.exists() == false){
			return;
		}
		String filePath = file.getAbsolutePath();
		if (itemsByPath.containsKey(filePath)) { // 如果已存在的任务再附加key到回调
			String sourceid=dbHelper.getSourceId(file);
			if(sourceid!=null){
				dbHelper.saveKey(sourceid, key);
				sourceKeys.get(sourceid).add(key);
			}
		} else {
			if (file.exists()) {
				// 产生识别码
				String sourceid = dbHelper.getSourceId(file);
				if(sourceid==null){
					sourceid=UUID.randomUUID().toString();
					dbHelper.insertLog(sourceid, file);
				}
				Log.d("CSolranoUpLoad",sourceid);
				dbHelper.saveKey(sourceid, key);
				// Reads back every key stored for the source, including ones saved earlier, so all
				// of them get callbacks.
				ArrayList<String> keys=dbHelper.getKeys(sourceid);  // 未上传完成的key列表
				sourceKeys.put(sourceid, keys);
				long fileLen = file.length();  // 文件大小
				UploadItem item = new UploadItem(file, exrid, key, filePath, sourceid, exmod, isone, fileLen);
				// An item added after onDestroy starts marked stopped.
				item.isstop = destroyed;  // 当前停止状态
				itemsByPath.put(filePath, item);
				uploadItems.put(sourceid, item);
				totalFileSize = totalFileSize + fileLen;

				// 计算文件md5
				String md5 = FileMd5.md5(file);

				// 发送起始数据
				AllMsgPack pack = new AllMsgPack(exmod, fileLen, deviceId, file.getName(), exrid, sourceid, isone, md5);
				String jsonMsg = MessageCodec.packToJson(pack);
				SocketMessage msg = new SocketMessage("allmessage", jsonMsg);
				enqueueMessage(msg);
			}
		}
	}

	// 释放资源，停止所有线程并关闭socket
	public void onDestroy() {
		// Tears down in order: flags and totals, both queues, the four worker threads, the socket,
		// the submitted UploadThread objects and finally the singleton. The static timestamps are
		// left as they are.
		destroyed = true;
		Log.d("CSolranoUpLoad", "onDestroy");
		totalFileSize = totalUploadSize = prevTotalUploadSize = totalSpeed = 0;
		sendQueue.clear();
		ackQueue.clear();
		try {
			Log.d("CSolranoUpLoad", "关闭rthread");
			if (recvThread != null) {
				try {
					recvStopped = true;
					recvThread.interrupt();
				} catch (Exception ex) {
				}
			}

			Log.d("CSolranoUpLoad", "关闭pThread");
			if (plusThread != null) {
				try {
					stopped=true;
					plusThread.interrupt();
				} catch (Exception ex) {
				}
			}

			Log.d("CSolranoUpLoad", "关闭sThread");
			if (sendThread != null) {
				try {
					sendStopped=true;
					sendThread.interrupt();
				} catch (Exception ex) {
				}
			}

			Log.d("CSolranoUpLoad", "关闭cThread");
			if (checkThread != null) {
				try {
					stopped=true;
					checkThread.interrupt();
				} catch (Exception ex) {
				}
			}

			if (socket != null) {
				try {
					socket.close();
					socket = null;
				} catch (Exception ex) {
				}
				Log.d("CSolranoUpLoad", "关闭socket");
			}

			// 回收子线程
			if (threads != null) {
				for (int i = 0; i < threads.size(); i++) {
					try {
						UploadThread t = (UploadThread) threads.get(i);
						if (t != null) {
							try {
								t.interrupt();
							} catch (Exception ex) {
							}
						}
					} catch (Exception ex) {
					}
				}
				threads.clear();
			}

			// From here getInstance creates a fresh manager; this object's maps are not cleared.
			instance = null;

		} catch (Exception ex) {
			ConsoleLog.printStackTrace(ex);
			LogUtil.log("CSolranoCommService.onDestroy error2:" + ex.toString());
		}
	}

	/**
	 * 唤醒接收线程
	 */
	protected void wakeRecvThread() {
		// Notifies on the thread object's own monitor, the one the thread waits on, as
		// CheckThread's synchronized (this) wait shows; notify wakes a single waiter.
		if (recvThread != null) {
			synchronized (recvThread) {
				recvThread.notify();
			}
		}
	}

	/**
	 * 唤醒发送线程
	 */
	protected void wakeSendThread() {
		if (sendThread != null) {
			synchronized (sendThread) {
				sendThread.notify();
			}
		}
	}

	/**
	 * 唤醒辅助线程
	 */
	protected void wakePlusThread() {
		if (plusThread != null) {
			synchronized (plusThread) {
				plusThread.notify();
			}
		}
	}

	/**
	 * 唤醒检查线程
	 */
	protected void wakeCheckThread() {
		if (checkThread != null) {
			synchronized (checkThread) {
				checkThread.notify();
			}
		}
	}

	// 检查socket是否在线
	public void checkOnline() {
		// Probes at most every 10 seconds with one urgent byte, 0xFF. An IOException clears
		// connected and leaves lastOnlineCheckTime unchanged, so the next PlusThread pass probes
		// again. With no socket, only the time is updated.
		if ((System.currentTimeMillis() - lastOnlineCheckTime) > 1000 * 10) {
			try {
				if (socket != null) {
					socket.sendUrgentData(0xFF);
				}
				Log.d("CSolranoUpLoad", "检查是否在线！10");
				lastOnlineCheckTime = System.currentTimeMillis();
			} catch (IOException e) {
				Log.d("CSolranoUpLoad", e.toString() + ":下线了！");
				connected = false;
			}
		}
	}

	private void notifyGlobalState(int state) {
		notifyState(null, state);
	}

	// 数据库操作类
	private final UploadRecordStore dbHelper;
}
