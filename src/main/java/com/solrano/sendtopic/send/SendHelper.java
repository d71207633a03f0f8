/*
 * Builds a topic request, submits it to the server and reports the outcome. sendArticle picks one
 * TopicService call from the topic's cid. It feeds that call comma-terminated attachment lists
 * from buildAttachmentFields or UBB text from buildUbbContent. An errortype 0 reply clears the
 * article from the outbox and store, an error reply marks it failed, and no reply retries. Each
 * outcome goes out as a package-scoped broadcast and, when a Handler is given, as a message with
 * what 11 (success) or 12 (failure). compressImages is meant to run before attachment upload, so
 * the upload reads the compressed copy.
 */
package com.solrano.sendtopic.send;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import com.solrano.sendtopic.SendingActivity;
import com.solrano.sendtopic.article.ArticleManager;
import com.solrano.sendtopic.bean.Article;
import com.solrano.sendtopic.face.AndroidUtil;
import com.solrano.sendtopic.file.FileNameUtil;
import com.solrano.sendtopic.face.FileUtils;
import com.solrano.sendtopic.face.PostLog;
import com.solrano.sendtopic.util.image.ImageCompressor;
import com.solrano.sendtopic.file.FileCategoryHelper;
import com.solrano.sjgslib.api.TopicService;
import com.solrano.sjgslib.bean.TopicAttachmentBean;
import com.solrano.sjgslib.pagebean.BasePageBean;

import java.io.File;
import java.util.Iterator;

public class SendHelper {

	/**
	 * Passes the -1 sentinel so the broadcast carries no "send" extra.
	 */
	public static void sendUpdateBroadcast(Context context) {
		sendErrorBroadcast(context ,-1);
	}

	/**
	 * With code -1 the intent goes out bare; any other code is attached as the "send" extra and
	 * logged as a network error.
	 */
	public static void sendErrorBroadcast(Context context , int code) {
		Log.w("SendHelper", "发送广播=====");
		Intent intentBroadcast = new Intent();
		intentBroadcast.setAction("com.solrano.action.broadcast");
		intentBroadcast.setPackage(context.getPackageName());
		if (code != -1) {
			intentBroadcast.putExtra("send", code);
			Log.e("SendHelper", "sendBroadcast 网络错误......");
			PostLog.writeLog("SendHelper" + "sendBroadcast 网络错误.... ");
		}

		context.sendBroadcast(intentBroadcast);
	}
    /**
     * Guards sendSizeBroadcast so one size intent is built and sent at a time.
     */
    static Object lock  = new Object();
	/**
	 * size is the outbox count, or -1 when only the state matters. isSendSucess is -1 for none, or
	 * 2 for success and 3 for failure as SendServiceHandler passes them. SendSizeBroadcastReciver
	 * reads both extras.
	 */
	public static void sendSizeBroadcast(Context context, int size,int isSendSucess) {
		Log.w("SendHelper", "发送广播............"+size);
		synchronized (lock) {
		
			Intent intentBroadcast = new Intent();
			intentBroadcast.setAction("com.solrano.action.broad.sendsize.sjgs");
			intentBroadcast.setPackage(context.getPackageName());
				intentBroadcast.putExtra("size", size);
				intentBroadcast.putExtra("isSendSucess", isSendSucess);
			context.sendBroadcast(intentBroadcast);
		}
	}
	
	/**
	 * 发送广播到主界面
	 * what 11: 表示成功
	 * what 12: 表示失败
	 */
	public static void sendResultBroadcast(Context context, int what, int id,
			String msg, int topicId) {
		Log.w("SendHelper", "发送广播............");	
		PostLog.writeLog("SendHelper"+"发送广播2main：" + "com.solrano.action.broad.result "
				+ "  msg:" + msg + "   what:" + what);	
		Intent intentBroadcast = new Intent();	
		intentBroadcast.setAction("com.solrano.action.broad.result");	
		intentBroadcast.setPackage(context.getPackageName());
		intentBroadcast.putExtra("what", what);	
		intentBroadcast.putExtra("id", id);	
		intentBroadcast.putExtra("topic_id", topicId);	
		intentBroadcast.putExtra("msg", msg);	
		context.sendBroadcast(intentBroadcast);			
	}
	
	/**
	 * Writes a compressed .jpg copy of each not-yet-uploaded image into the cache directory under
	 * a generated name. It stores that path in httpprevurl and refreshes filesize from it, so the
	 * upload and the size sent with the topic match the compressed file. Non-image attachments are
	 * left untouched. An exception ends the loop for all remaining attachments and is only logged.
	 */
	public static void compressImages(Context context, Article article){
		Log.d("SendHelper", "开始压缩图片" + "  pic:" + "   ");
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();  
		int height = wm.getDefaultDisplay().getHeight();  
		// Target height handed to ImageCompressor; the screen width and height above are only
		// logged.
		int pic_height = 300;
		try {
			for (Iterator iterator = article.adjunctMap.values().iterator(); iterator
					.hasNext();) {

				TopicAttachmentBean t = (TopicAttachmentBean) iterator
						.next();

				Log.d("SendHelper", "pic:" + "   " + t.localurl);

				// 状态2为已上传
				if (t.status == 2) {

					Log.d("SendHelper", t.localurl + " 此pic已上传" + "  ");
					continue;
				}
				if (FileNameUtil.isImagePath(t.localurl)) {
					String cachePath = AndroidUtil.getCachePath(context);
					String temp = cachePath + "/"	+ FileUtils.generateFileName() + ".jpg";
					ImageCompressor.compressImage(t.localurl, temp,pic_height);
					t.httpprevurl = temp;
					// 保存新的文件大小,要不没有发生改变
					File file  = new File(t.httpprevurl);
					if(file!=null){
						t.filesize = file.length();
					}
					Log.d("SendHelper", t.httpprevurl + " ======temp========="
							+ "  "+t.filesize+"--w:"+width+" ,h:"+height);

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			PostLog.logException(e);
		}
    	
    }
    
    /**
     * Shared across all articles and threads; reset once an article gets a reply or runs out of
     * retries.
     */
    static int retryCount = 0;
	/**
	 * 发表文章，返回为空时最多重试5次
	 */
	public static void sendArticle( Context context,final Article article,final int apinum,final Handler handler){
		// The non-UBB branches send uploadContent as the body; the UBB branches build their own
		// text from topicBean.content.
		article.uploadContent = article.topicBean.content;
		TopicService api = new TopicService(context);		
		BasePageBean basePageBean = null;
		// 上传的附件列表
		String title = "";
		String http = "";
		String ishide = "";
		// Already-uploaded network attachments become comma-terminated lists, e.g. titles a and b
		// give "a,b,"; the cid 1 branch appends adjunctList to the same lists.
		for (TopicAttachmentBean t : article.neturlList) {
			title += t.title + ",";
			http += t.httpurl + ",";
			ishide += t.isshow + ",";
		}

		// 附件列表，id,图片截图，图片原图，附件类型编号，附件大小，附件名称，是否显示分隔
		String[] adjs = buildAttachmentFields(article);		
		// Each branch maps cid values to one TopicService call. Any cid not listed leaves
		// basePageBean null, which falls into the retry path below.
		if (article.topicBean.cid == 555) {
			String[] adjsForBB = buildAttachmentFields(article);	
			basePageBean = api.saveTopicFiles(article.topicBean.id, article.uploadContent, adjsForBB[0], adjsForBB[1],
							adjsForBB[2], adjsForBB[3], adjsForBB[4],
							adjsForBB[5], adjsForBB[6]);
			Log.v("SendHelper","==========article.topicBean.cid == 555==================");
		} else if (article.topicBean.cid == 1) {
			// 附件类型编号
			int tstypeid = 1;
			for (TopicAttachmentBean t : article.adjunctList) {
				title += t.title + ",";
				http += t.httpurl + ",";
				ishide += t.isshow + ",";
				// An attachment URL ending in .amr switches the type number from 1 to 40 for the
				// whole topic.
				if (t.httpurl != null && t.httpurl.endsWith(".amr"))
					tstypeid = 40;
			}
			basePageBean = api.addTopicWithAttachments(
					article.topicBean.forumid, 0, tstypeid, article.topicBean.title,
					article.uploadContent, adjs[0], adjs[1], adjs[2], adjs[3],
					adjs[4], adjs[5], adjs[6], http, title, ishide, adjs[7]);
		}else if (article.topicBean.cid == 7) {
			// This and the cid 81/83, 5 and 4 branches send attachments inline in the UBB text.
			// Only adjs[7] and the http, title and ishide lists go along with them.
			String content = buildUbbContent(article);
			basePageBean = api.addScoreTopic(
					article.topicBean.forumid, 0, article.topicBean.cid, article.topicBean.score,
					article.topicBean.title, content, http, title, ishide,
					adjs[7]);
		} else if (article.topicBean.cid == 81
				|| article.topicBean.cid == 83) {
			String content = buildUbbContent(article);
			basePageBean = api.addRewardTopic(article.topicBean.forumid, 0,
					article.topicBean.cid, article.topicBean.score,
					article.topicBean.rlyscore, 0, article.topicBean.title,
					content, http, title, ishide, adjs[7],
					article.topicBean.lxstone, article.topicBean.actscore);
		} else if (article.topicBean.cid == 101
				|| article.topicBean.cid == 102
				|| article.topicBean.cid == 106
				|| article.topicBean.cid == 107
				|| article.topicBean.cid == 109) {
			basePageBean = api.addClassTopic(article.topicBean.forumid, 0, article.topicBean.cid,
					article.topicBean.classid, article.topicBean.title, article.uploadContent,
					adjs[0], adjs[1], adjs[2], adjs[3], adjs[4], adjs[5],
					adjs[6], http, title, ishide, adjs[7]);
		} else if (article.topicBean.cid == 5) {
			String content = buildUbbContent(article);	
			basePageBean = api.addHideTopic(
					article.topicBean.forumid, 0, article.topicBean.title,
					content, article.topicBean.hideContent, http, title, ishide, adjs[7]
					);
		} else if (article.topicBean.cid == 4) {
			String content = buildUbbContent(article);
			
			basePageBean = api.addVoteTopic(
					article.topicBean.forumid, 0, article.topicBean.cid, 0, 0,
					article.topicBean.title, content, article.topicBean.voteContent, 0, 0, "",
					http, title, ishide, adjs[7]);
		} else {
			basePageBean = null;
		}
		
		ArticleManager articleManager = new ArticleManager(context);		
		// errortype 0 means success; a reply with any other errortype is treated as a rejection
		// and is not retried.
		if (basePageBean != null
				&& basePageBean.errortype == 0) {
			// 发表成功

			retryCount = 0;
			SendingActivity.removeFromOutbox(article);
			SendHelper.sendResultBroadcast(context, 11,
					article.topicBean.id, "", 0);

			SendHelper.notifyHandler(handler, 11,
					basePageBean.msg);

			articleManager.deleteArticle(article);
			
			article.setArticleState(Article.STATE_SEND_OVER);
			try {
				Log.v("SendHelper","  发送消息lottery...............");
			} catch (Exception e) {
				e.printStackTrace();
				Log.v("SendHelper", "  传帖子内容成功...............");
			}						
			Log.v("SendHelper", "  传帖子内容成功...............");
			PostLog.writeLog("SendHelper" + "发送无附件帖子成功."
					+ article.topicBean.title);
		} else if (basePageBean != null) {
			// 返回错误,将状态修改为失败
			retryCount = 0;
			// Removes only the draft and leaves the article in STATE_SEND_FAIL; unlike the success
			// path, the outbox entry is not removed here.
			article.setArticleState(Article.STATE_SEND_FAIL);		
			articleManager.removeDraft(article);				
			// 通知UI
			SendHelper.sendResultBroadcast(context, 12,
					article.topicBean.id, basePageBean.msg, 0);

			SendHelper.notifyHandler(handler, 12,
					basePageBean.msg);

			Log.v("SendHelper", "  传帖子内容失败..............." + basePageBean.errortype + "- "
					+ basePageBean.msg);
			PostLog.writeLog("SendHelper" + "发送无附件帖子失败："
					+ "   id:" + article.topicBean.id + "-title:"
					+ article.topicBean.title + "--" + basePageBean.msg);			
		}else {
			// No reply leads to six attempts in all: the first plus five recursive retries 5
			// seconds apart. For example, a fifth null retry finds retryCount at 5, resets it and
			// fails the article.
			if (retryCount < 5 ) {
				retryCount++;
				Log.e("正在重传", "5000毫秒后重发，次数:"+retryCount);
				try {
					Thread.sleep(5000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// When the recursive call returns, control falls through to the update broadcast
				// below, so every nesting level sends its own update broadcast.
				SendHelper.sendArticle(context, article, apinum, handler);
			}else {
				// After the fifth retry the counter resets and the article is marked as failed.
				retryCount = 0;
				article.setArticleState(Article.STATE_SEND_FAIL);
				articleManager.removeDraft(article);
				SendHelper.sendResultBroadcast(context, 12,
						article.topicBean.id, "", 0);
				SendHelper.notifyHandler(handler, 12, "");
			}
		}
		SendHelper.sendUpdateBroadcast(context);	
	}
	
	/**
	 * A null handler skips delivery; msg travels as obj.
	 */
	public static void notifyHandler(Handler handler, int what, String msg) {
		if (null != handler) {
			Message message = new Message();
			message.what = what;
			message.obj = msg;
			handler.sendMessage(message);
			System.out.println("handler接收到广播......      what:" + message.what);
		}
	}
	
	

	/**
	 * Builds eight parallel comma-terminated lists from adjunctList, skipping entries with no
	 * httpurl so that each list has one slot per uploaded file. The slots are [0] exrid, [1]
	 * httpprevurl, [2] httpurl, [3] extension, [4] filesize, [5] title, [6] title (empty for cid
	 * 107) and [7] isshow. A missing exfiletype is filled from the local path and written back
	 * onto the attachment.
	 */
	public static String[] buildAttachmentFields(Article article){
		// 附件列表，id,图片截图，图片原图，附件类型编号，附件大小，附件名称，是否显示分隔
		StringBuffer exrids = new StringBuffer();
		StringBuffer imageurl = new StringBuffer();
		StringBuffer actpath = new StringBuffer();
		StringBuffer actfileext = new StringBuffer();
		StringBuffer actfilesizes = new StringBuffer();
		StringBuffer actfilename = new StringBuffer();
		StringBuffer actfiletitles = new StringBuffer();
		StringBuffer isshows = new StringBuffer();
		for (TopicAttachmentBean t : article.adjunctList) {
			if (TextUtils.isEmpty(t.httpurl))
				continue;
			exrids.append(t.exrid).append(",");
			imageurl.append(t.httpprevurl).append(",");
			actpath.append(t.httpurl).append(",");
			actfilesizes.append(t.filesize).append(",");
			actfilename.append(t.title).append(",");
			// 扩展名为空时根据本地路径重新取
			if (TextUtils.isEmpty(t.exfiletype)) {
				t.exfiletype = FileUtils.getFileExtension(t.localurl) ;
			}
			actfileext.append(t.exfiletype).append(",");
			// cid为107时不传文件名，只留分隔符
			if (article.topicBean.cid == 107) {								
				// Keeps an empty slot so that positions still line up with the other lists.
				actfiletitles.append(",");
			}else {
				actfiletitles.append(t.title).append(",");
			}
			isshows.append(t.isshow).append(",");
		}
		PostLog.writeLog("SendHelper" + " "
				+ " callback--> 开始传帖子内容： " + article.topicBean.title + "   fileext: "
				+ actfileext + "  actpath: " + actpath);					
		return new String[]{exrids.toString(), imageurl.toString(),
				actpath.toString(), actfileext.toString(),
				actfilesizes.toString(), actfilename.toString(),
				actfiletitles.toString(), isshows.toString()};
		
	}
	
	/**
	 * 帖子内容转换成Ubb格式
	 */
	public static String buildUbbContent( Article article){
		// Newlines become the "///" line separator, e.g. "a\nb" becomes "a///b".
		StringBuffer conten = new StringBuffer();
		conten.append(article.topicBean.content.replace("\n", "///"));
		// The separator is added whenever the list is non-empty, even if every item is later
		// skipped for lacking an httpurl.
		if (article.adjunctList.size() > 0) {
			// 自动换行
			conten.append("///");
		}
		for (TopicAttachmentBean t : article.adjunctList) {
			if (TextUtils.isEmpty(t.httpurl))
				continue;
			FileCategoryHelper.FileCategory type = FileCategoryHelper
					.getCategory(t.localurl);
			// Pictures embed as (img/)url(/img); other files become (url=...)name(/url) links
			// labelled with the local file name.
			if (type == FileCategoryHelper.FileCategory.Picture) {
				conten.append("(img/)").append(t.httpurl).append("(/img)///");			
			}else {
				conten.append("(url=").append(t.httpurl).append(")")
						.append(FileNameUtil.getFileName(t.localurl)).append("(/url)///");
			}
		}
		PostLog.writeLog("SendHelper" + " "
				+ " callback--> 开始传帖子内容： " + article.topicBean.title + "  ubb-content: " + conten.toString());					
		return conten.toString();
	}
}
