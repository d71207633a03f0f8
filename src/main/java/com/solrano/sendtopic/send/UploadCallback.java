/*
 * Records per-file upload results from the socket uploader on the attachment beans in beanMap,
 * keyed by upload key, and posts each queued article once none of its attachments is still
 * uploading. One shared instance comes from getInstance. setService and setHandler must be called
 * before results arrive, because saving, broadcasting and notifying all use those fields. Progress
 * is written to the article last passed to addArticle. A finished file leaves beanMap and starts a
 * scan of articleQueue, and a failure state drops every queued article.
 */
package com.solrano.sendtopic.send;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.solrano.sendtopic.SendingActivity;
import com.solrano.sendtopic.article.ArticleManager;
import com.solrano.sendtopic.bean.Article;
import com.solrano.sendtopic.face.PostLog;
import com.solrano.sjgslib.bean.TopicAttachmentBean;
import com.solrano.socketuploadfile.UploadListener;
import com.solrano.socketuploadfile.bean.UploadResult;

import java.util.Iterator;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 附件上传回调：记下每个附件的上传结果，一篇文章的附件全部上传完成后发表该文章
 */
public class UploadCallback implements UploadListener {
	/**
	 * Created on first use inside the synchronized getInstance, so concurrent first callers get
	 * the same object.
	 */
	private static UploadCallback instance;

	/** 等待附件上传完成的文章 */
	public static Queue<Article> articleQueue = new ConcurrentLinkedQueue<Article>();
	/** 上传的文件路径（上传 key）对应的附件 */
	public static Map<String, TopicAttachmentBean> beanMap = new ConcurrentHashMap<String, TopicAttachmentBean>();

	private Context service;
	private Handler handler;
	/** 最近加入上传的文章，进度记在它上面 */
	private Article article;

	private UploadCallback() {
	}

	public static synchronized UploadCallback getInstance() {
		if (instance == null) {
			instance = new UploadCallback();
		}
		return instance;
	}

	public void setService(Context service) {
		this.service = service;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public void addArticle(Article article) {
		this.article = article;
	}

	/**
	 * State 1 records progress, 2 stores the server's paths on the attachment and posts every
	 * article whose attachments are all uploaded, 3/4/5 fail the waiting articles.
	 */
	@Override
	public void onResult(UploadResult result) {
		if (result == null) {
			return;
		}
		// A missing key, or a key already removed on completion, gives a null bean. State 2 still
		// scans the queue and states 3 to 5 still fail it.
		TopicAttachmentBean bean = result.key == null ? null : beanMap.get(result.key);
		switch (result.uploadstate) {
		case 1:
			if (bean != null) {
				bean.uploadsize = result.uploadsize;
				// updateRate sums uploadsize over the article's attachments, so this bean's size
				// must be stored before the call.
				updateRate(article);
				SendHelper.notifyHandler(handler, 15, result.msg);
			}
			break;
		case 2:
			if (bean != null) {
				bean.httpurl = result.actpath;
				bean.httpprevurl = result.prevpath;
				bean.exrid = result.exrid;
				// Forces the file to count as fully sent in the progress sum, whatever the last
				// progress report said.
				bean.uploadsize = bean.filesize;
				bean.status = 2;
				// A late duplicate result for this key now finds no bean and changes nothing on
				// it.
				beanMap.remove(result.key);
				new ArticleManager(service).saveAttachment(bean);
				PostLog.writeLog("UploadCallback 附件上传完成：" + result.key + " -> " + result.actpath);
			}
			postFinishedArticles();
			break;
		case 3:
		case 4:
		case 5:
			Log.e("UploadCallback", "上传失败：" + result.key + " " + result.msg);
			if (bean != null) {
				bean.status = 0;
			}
			failWaitingArticles(result.msg);
			break;
		default:
			break;
		}
	}

	/**
	 * Posts, off the upload threads, each waiting article with no attachment still uploading
	 * (status 1); files SendService found missing were never queued and are left out.
	 */
	private void postFinishedArticles() {
		for (Iterator<Article> it = articleQueue.iterator(); it.hasNext();) {
			final Article a = it.next();
			// remove returns true for only the caller that took the article out, so two concurrent
			// scans submit it once.
			if (isUploaded(a) && articleQueue.remove(a)) {
				a.rate = 99;
				// Copied into finals for the anonymous Runnable, which sees the values as they
				// were at submit time.
				final Context context = service;
				final Handler h = handler;
				SendingActivity.executor.submit(new Runnable() {
					@Override
					public void run() {
						SendHelper.sendArticle(context, a, 1, h);
					}
				});
			}
		}
	}

	/**
	 * An article with no attachments, or whose attachments failed (status 0), counts as uploaded.
	 */
	private static boolean isUploaded(Article a) {
		for (TopicAttachmentBean t : a.adjunctMap.values()) {
			if (t.status == 1) {
				return false;
			}
		}
		return true;
	}

	void failWaitingArticles(String msg) {
		for (Iterator<Article> it = articleQueue.iterator(); it.hasNext();) {
			Article a = it.next();
			it.remove();
			a.setArticleState(Article.STATE_SEND_FAIL_NETWORK);
			new ArticleManager(service).removeDraft(a);
			SendHelper.sendResultBroadcast(service, 12, a.topicBean.id, msg, 0);
			SendHelper.notifyHandler(handler, 12, msg);
		}
		// Sent once per failure, even when the queue was already empty.
		SendHelper.sendErrorBroadcast(service, 8);
	}

	/**
	 * Example: files of 1000 and 3000 bytes with 1000 and 1500 sent give 2500 * 99 / 4000 = 61. A
	 * total of 0 leaves rate unchanged, and long keeps done * 99 from overflowing.
	 */
	private static void updateRate(Article a) {
		if (a == null) {
			return;
		}
		long done = 0, total = 0;
		for (TopicAttachmentBean t : a.adjunctMap.values()) {
			done += t.uploadsize;
			total += t.filesize;
		}
		if (total > 0) {
			a.rate = (int) (done * 99 / total);
		}
	}
}
