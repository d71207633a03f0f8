/*
 * Android service that drains the static pendingArticles queue, one article per task.
 * onStartCommand submits an ArticleSendTask to SendingActivity's executor unless sending is
 * already true; the task polls the queue and calls sendArticle. Articles without attachments go
 * straight to SendHelper.sendArticle. Articles with attachments have their images compressed and
 * their files queued on the upload manager, with UploadCallback registered as the callback. In
 * this class, sending is cleared only in onCreate and when an article with attachments ends up
 * needing no upload.
 */
package com.solrano.sendtopic.send;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.solrano.common.config.AppConfig;
import com.solrano.sendtopic.SendingActivity;
import com.solrano.sendtopic.bean.Article;
import com.solrano.sendtopic.file.FileNameUtil;
import com.solrano.sendtopic.face.PostLog;
import com.solrano.sjgslib.bean.TopicAttachmentBean;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

/**
 * 发表帖子的服务，从待发表队列中逐篇取出发表
 */
public class SendService extends Service {

	/**
	 * 待发表文章
	 */
	public static Queue<Article> pendingArticles = new LinkedList<Article>();

	/** 文章集合 */
	public static Map<Integer, Article> articleMap = new HashMap<Integer, Article>();

	/** 是否正在发表 */
	boolean sending = false;
	Handler sendHandler;
	SendServiceBroadcastReciver receiver;

	public SendService() {
		super();
		// Result messages 11 and 12 from SendHelper reach this handler, which shows toasts and
		// rebroadcasts the state.
		sendHandler = new SendServiceHandler(this);
	}

	/**
	 * 启动文章发送
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null) {
			intent.getBooleanExtra("reSend", false);
			// Makes the check and set of sending one step across start commands. The outbox size
			// is broadcast on every start, whether or not a task was submitted.
			synchronized (lock) {
				if (pendingArticles.size() > 0 && !sending) {
					ArticleSendTask task = new ArticleSendTask(this);
					SendingActivity.executor.submit(task);
					sending = true;
				}
				SendHelper.sendSizeBroadcast(this, SendingActivity.outboxList.size(), -1);
				Log.e("SendService", "SendingActivity.articleList.size:  " + SendingActivity.outboxList.size());
			}
		}
		return super.onStartCommand(intent, flags, startId);
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		PostLog.writeLog("SendServiceSendService-->onCreate  ");
		receiver = new SendServiceBroadcastReciver(this);
		IntentFilter filter=new IntentFilter();
		filter.addAction("com.solrano.action.broadcast");
		// Listens for SendHelper's update broadcasts while the service lives; onDestroy
		// unregisters it.
		registerReceiver(receiver, filter);
		sending = false;
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {

		return null;
	}

	/**
	 * 发表文章
	 */
	final void sendArticle(Article article) {
		article.setArticleState(Article.STATE_SENDING);
		if (article.adjunctMap.size() == 0) {
			// 无附件上传的情况
			SendHelper.sendArticle(this, article, 0, sendHandler);
		} else {
			// 有附件的情况
			SendHelper.compressImages(this, article);
			UploadCallback callBack = UploadCallback.getInstance();
			callBack.setService(this);
			callBack.addArticle(article);
			// The article is handed to the callback both through addArticle and through the static
			// articleQueue.
			UploadCallback.articleQueue.add(article);
			callBack.setHandler(sendHandler);
			uploader = com.solrano.socketuploadfile.UploadManager.getInstance(this, callBack,
					SendingActivity.executor);
			// 先把附件上传一次
			boolean hasAdjunct = false;
			try {
				for (Iterator iterator = article.adjunctMap.values().iterator(); iterator
						.hasNext();) {
					TopicAttachmentBean t = (TopicAttachmentBean) iterator
							.next();
					String url = t.localurl;
					// 状态2为已上传
					if (!TextUtils.isEmpty(url)
							&& t.status != 2) {
						// 图片上传压缩后的文件
						if (FileNameUtil.isImagePath(t.localurl)) {
							// Images upload the compressed copy made by compressImages, not the
							// original file.
							url = t.httpprevurl;
						}
						File f = new File(url);
						// A missing file is skipped rather than failed. If every file is skipped,
						// hasAdjunct stays false and the topic is sent without any upload.
						if (!f.exists()) {
							Log.e("send", url + " 不存在 或 已上传完成");
							PostLog.writeLog("SendService"+"此附件已上传或不存在：" + url
									+ "   id:" + article.topicBean.id + "-title:"
									+ article.topicBean.title);
							continue;
						}
						uploader.uploadFile(f, t.title, uploadType,
								AppConfig.userId, url);
						Log.e("send.....", url + " MyAplication.uid:"
								+ AppConfig.userId);
						// 状态1为上传中
						t.status = 1;
						// Keyed by the path actually uploaded, which for images is the compressed
						// copy.
						UploadCallback.beanMap.put(url, t);
						hasAdjunct = true;
						Log.e("SendService", "um.AddUploadFile" + " title-"
								+ t.title + "      " + url);
						PostLog.writeLog("SendService"+"添加一附件：" + "title-"
								+ t.title + "      " + url
								+ "   exfiletype:" + t.exfiletype
								+ "   filesize:" + t.filesize
								+ "   localurl:" + t.localurl);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				PostLog.logException(e);
				// The article fails rather than going out without its attachments.
				callBack.failWaitingArticles("");
				return;
			}
			if (!hasAdjunct) {
				// 本地无附件时, 直接调用发送
				SendHelper.sendArticle(this, article, 1, sendHandler);
				uploader = null;
				com.solrano.socketuploadfile.UploadManager.release();
				sending = false;
				PostLog.writeLog("SendService"+"无附件发送：" + "id-"
						+ article.topicBean.id + "-title:"
						+ article.topicBean.title);

			} else {
				sending = true;
			}
		}
	}

	final int uploadType = 106;
	com.solrano.socketuploadfile.UploadManager uploader;

	/**
	 * 同步锁
	 */
	Object lock = new Object();

}
