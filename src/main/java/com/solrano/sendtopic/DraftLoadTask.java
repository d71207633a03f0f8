/*
 * Loads the current user's saved topics from the local database on a background thread, sorts them
 * into drafts and pending outbox items, then merges them into SendingActivity's shared lists on
 * the main thread. doInBackground reads each topic and its attachments, derives an upload progress
 * rate and fills two lists; onPostExecute adds only those whose id is not yet mapped, then
 * refreshes whichever adapters exist. The two lists are fields so both phases can share them.
 */
package com.solrano.sendtopic;

import android.os.AsyncTask;
import android.util.Log;

import com.solrano.common.config.AppConfig;
import com.solrano.sendtopic.bean.Article;
import com.solrano.sjgslib.bean.TopicAttachmentBean;
import com.solrano.sjgslib.bean.TopicDraftBean;
import com.solrano.sjgslib.cache.AttachmentDao;
import com.solrano.sjgslib.cache.TopicDraftDao;

import java.util.ArrayList;
import java.util.List;

class DraftLoadTask extends AsyncTask<Void, Void, String[]>{
		final  SendingActivity activity;
		DraftLoadTask(SendingActivity activity){
			this.activity=activity;
		}

		/**
		 * Filled only in doInBackground and read only in onPostExecute, which AsyncTask runs in
		 * that order.
		 */
		List<Article> pendingArticles = new ArrayList<Article>();
		List<Article> draftArticles = new ArrayList<Article>();
		
		@Override
		protected void onPostExecute(String[] result) {
			if (pendingArticles != null && pendingArticles.size() > 0) {
				for (Article item : pendingArticles) {
					// The id is checked again on the main thread, so an entry added since the
					// background check is not added twice.
					if (SendingActivity.outboxMap.get(item.topicBean.id) == null) {
						SendingActivity.addToOutbox(item);
					}
				}
			}
			
			if (draftArticles != null && draftArticles.size() > 0) {
				for (Article item : draftArticles) {
					if (SendingActivity.draftMap.get(item.topicBean.id) == null) {
						SendingActivity.addToDrafts(item);
					}
				}
			}
			// The adapters are static and may not exist yet, hence the null checks.
			if(SendingActivity.outboxAdapter!=null)
			SendingActivity.outboxAdapter.notifyDataSetChanged();
			if(SendingActivity.draftAdapter!=null)
			SendingActivity.draftAdapter.notifyDataSetChanged();
			super.onPostExecute(result);
		}

		@Override
		protected String[] doInBackground(Void... params) {
			try {
				System.out.println("初始化草稿箱列表.................");
				System.out.println("初始化草稿箱列表...............start..");
				TopicDraftDao draftDao = new TopicDraftDao(activity.context);
				AttachmentDao attachmentDao = new AttachmentDao(activity.context);
				List<TopicDraftBean> list = draftDao
						.getDraftList(
								AppConfig.userId,
								0);
				float num;
				int b_size, b_nowsize;
				TopicDraftBean b;
				Log.e(activity.className, AppConfig.userId +"----draft size: "+ list.size());
				for (TopicDraftBean item : list) {
					b_nowsize = 0;
					b_size = 0;
					b = item;
					Article article = new Article();
					article.topicBean = b;
					// Status STATE_SEND_WAIT routes a topic to the drafts; every other status goes
					// to the outbox list.
					if (article.topicBean.status == Article.STATE_SEND_WAIT) {
						// A topic already in draftMap is skipped before its attachments are even
						// loaded.
						if (SendingActivity.draftMap.get(article.topicBean.id) == null) {
							List<TopicAttachmentBean> blist = attachmentDao
									.loadAttachments(item.id);
							for (TopicAttachmentBean b2 : blist) {
								article.add(b2);
								b_nowsize += b2.uploadsize;
								b_size += b2.filesize;
								Log.v(activity.className, "b.uploadsize:"+b2.uploadsize+"----"+b2.filesize);
							}
							// 计算进度
							num = (float) b_nowsize / b_size;
							// The rate scales progress to 0 to 99: 300 of 1000 bytes gives 0.3 and
							// (int)(0.3f * 99) is 29. A topic with no attachments gives 0/0, which
							// is NaN in float, and the cast turns NaN into 0.
							int rate = (int) (num * 99);
							Log.v(activity.className,article.topicBean.title +"==b.uploadsize:"+rate + " | "+ b_nowsize+" | "+b_size);
							article.rate = rate;
							draftArticles.add(article); // 添加到草稿箱
						}

					} else { // 先放入待发送列表
						// A topic already in outboxMap is skipped before its attachments are even
						// loaded.
						if (SendingActivity.outboxMap.get(article.topicBean.id) == null) {
							List<TopicAttachmentBean> blist = attachmentDao
									.loadAttachments(item.id);
							for (TopicAttachmentBean b2 : blist) {
								article.add(b2);
								b_nowsize += b2.uploadsize;
								b_size += b2.filesize;
								Log.v(activity.className, "b.uploadsize:"+b2.uploadsize+"----"+b2.filesize);
							}
							// 计算进度
							num = (float) b_nowsize / b_size;
							int rate = (int) (num * 99);
							Log.v(activity.className,article.topicBean.title +"==b.uploadsize:"+rate + " | "+ b_nowsize+" | "+b_size);
							article.rate = rate;
							pendingArticles.add(article); // 添加到待发送列表
						}
					}
					
				}
				// The loading flag is set only after the loop ends without an exception.
				SendingActivity.loading = true;
				return null;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}
		
	}
