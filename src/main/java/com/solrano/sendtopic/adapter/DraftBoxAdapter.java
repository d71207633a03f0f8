/*
 * Backs a list of outgoing and draft articles. getView binds each Article's title, send status and
 * progress rate into a recycled row, and attaches resend, click and long-click listeners that call
 * back into this adapter. openDraft and refreshArticle both take an article out of
 * SendingActivity's outbox and draft lists and then redraw. openDraft goes on to launch an editor,
 * while refreshArticle deletes the article through ArticleManager and broadcasts the new outbox
 * size. validateTopic enforces length limits before a draft is sent.
 */
package com.solrano.sendtopic.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solrano.common.util.ToastUtils;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;
import com.solrano.sendtopic.SendingActivity;
import com.solrano.sendtopic.WriteTopicActivity;
import com.solrano.sendtopic.bean.Article;
import com.solrano.sendtopic.article.ArticleManager;
import com.solrano.sendtopic.send.SendHelper;

import java.util.List;

public class DraftBoxAdapter extends BaseAdapter {
	/**
	 * getCount and getArticle treat a null list as empty.
	 */
	public List<Article> articles;
	public Activity activity;
	LayoutInflater inflater;
	public String keyword = "";
	/**
	 * Null until setHandler is called; DraftResendClickListener checks for null before posting to
	 * it.
	 */
	Handler handler;

	public DraftBoxAdapter(Activity activity, List<Article> articles) {
		this.articles = articles;
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
	}

	@Override
	public int getCount() {
		return articles == null ? 0 : articles.size();
	}

	@Override
	public Object getItem(int position) {
		return getArticle(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {

		View view = null;
		DraftViewHolder holder = null;
		// A recycled row brings its DraftViewHolder in the tag; a new row is inflated and its
		// child views are looked up once and cached in a new holder.
		if (convertView != null) {
			view = convertView;
			holder = (DraftViewHolder) view.getTag();
		} else {
			view = inflater.inflate(LayoutRes.ace_post_out_box_item,
					null);
			holder = new DraftViewHolder(DraftBoxAdapter.this);
			holder.titleView = (TextView) view
					.findViewById(ViewIds.ace_outbox_send_file_name_id);
			holder.statusView = (TextView) view
					.findViewById(ViewIds.outbox_textView);
			holder.resendButton = (Button) view
					.findViewById(ViewIds.ace_outbox_btn_repost_id);
			holder.failureView = (TextView) view
					.findViewById(ViewIds.outbox_textView_failure_id);
			holder.progressBar = (ProgressBar) view
					.findViewById(ViewIds.ace_outbox_send_progress_bar_id);
			// Progress is set straight from article.rate, so a maximum of 100 makes the bar read
			// rate as a percentage.
			holder.progressBar.setMax(100);
			holder.layout = (LinearLayout) view.findViewById(ViewIds.id_ly_cc);
			view.setTag(holder);
		}

		// getArticle returns null at or past the list end; such a row is returned without being
		// rebound.
		Article article = getArticle(i);

		if (article != null) {

			if (TextUtils.isEmpty(article.topicBean.title)) {
				holder.titleView.setText(StringResources.tips_no_title);
			} else {
				holder.titleView.setText(article.topicBean.title);
			}

			// Sending rows show the speed label and a stop button. Stopped and waiting rows show
			// the uploaded label with a resend or send label. Any other status hides the status
			// line and shows the failure line with the rate.
			if (article.topicBean.status == Article.STATE_SENDING) {

				holder.statusView.setVisibility(View.VISIBLE);
				holder.statusView
						.setText(""
								+ activity
										.getString(StringResources.post_speed_text)
								+ article.rate + "%");
				holder.progressBar.setProgress(article.rate);
				holder.failureView.setVisibility(View.GONE);
				holder.resendButton.setText(StringResources.btn_send_stop);
			} else if (article.topicBean.status == Article.STATE_SEND_FAIL_STOP) {

				holder.statusView.setVisibility(View.VISIBLE);
				holder.statusView
						.setText(""
								+ activity
										.getString(StringResources.post_speed_uploaded)
								+ article.rate + "%");
				holder.progressBar.setProgress(article.rate);
				holder.failureView.setVisibility(View.GONE);
				holder.resendButton.setText(StringResources.btn_send_resend);
			} else if (article.topicBean.status == Article.STATE_SEND_WAIT) {

				holder.statusView.setVisibility(View.VISIBLE);
				holder.statusView
						.setText(""
								+ activity
										.getString(StringResources.post_speed_uploaded)
								+ article.rate + "%");
				holder.progressBar.setProgress(article.rate);
				holder.failureView.setVisibility(View.GONE);
				holder.resendButton.setText("发送");
			} else {

				holder.statusView.setVisibility(View.GONE);
				holder.progressBar.setProgress(article.rate);
				holder.failureView.setVisibility(View.VISIBLE);
				holder.failureView.setText(""
						+ activity
								.getString(StringResources.post_send_fail_tx)
						+ article.rate + "%");
				// Only this branch sets the button's visibility; the other branches leave it as it
				// was.
				holder.resendButton.setVisibility(View.VISIBLE);
				holder.resendButton
						.setText(StringResources.btn_send_resend);

				Log.e("DraftBoxAdpter", "R.drawable.post_ico_cant_send ----   state"+article.topicBean.status);
			}

			// New listeners are made on every bind so each captures the article that the recycled
			// row now shows.
			holder.resendButton.setOnClickListener(new DraftResendClickListener(this, article));
			holder.layout.setOnClickListener(new DraftItemClickListener(this, article));
			holder.layout.setOnLongClickListener(new DraftLongClickListener(this, article));
		}

		return view;
	}

	public void setHandler(Handler handler){
		this.handler = handler;
	}
	
	
	/**
	 * Removes the article from both SendingActivity lists while holding the articles lock,
	 * redraws, then opens an editor. With topicid 0 the target is WriteTopicActivity with extra
	 * intent=6; with topicid 42 it is the implicit action intent. Both carry the article's id and
	 * forumid.
	 */
	final void openDraft(Article article) {
   	    
    	synchronized (articles) {
			
			SendingActivity.removeFromOutbox(article);
			SendingActivity.removeFromDrafts(article);
			notifyDataSetChanged();
		}
        
        
        // With a null topicBean the article is still removed, but no editor opens.
        if(article.topicBean != null){
        	
        	Intent intent = null;
        	if(article.topicBean.topicid <= 0){
        		intent = new Intent(activity,
						WriteTopicActivity.class);
        		intent.putExtra("intent", 6);
			}else{
				
				intent = new Intent(
						"com.solrano.sjgs.modifytopicact");
			}
        	
        	intent.putExtra("id", article.topicBean.id);
        	intent.putExtra("forumid", article.topicBean.forumid);
        	activity.startActivity(intent);
        }
    }

	public Article getArticle(int position) {
		// Returns null when the list is null or the position is at or past its size, e.g. position
		// 3 in a list of 3.
		return articles != null && position < articles.size() ? articles
				.get(position) : null;
	}

	/**
	 * Deletes an article. A sending article first gets the stop broadcast. ArticleManager then
	 * deletes it, it is removed from one SendingActivity list, and the outbox size is broadcast
	 * with -1. An exception is printed and the view still redraws.
	 */
	public void refreshArticle(Article article){
		
    	try {
			if(article.topicBean.status == Article.STATE_SENDING){
				
				notifySendService();
			}
			
			new ArticleManager(activity).deleteArticle(article);
			
			// STATE_SEND_WAIT articles are removed from the drafts list; every other status is
			// removed from the outbox.
			if(article.topicBean.status == Article.STATE_SEND_WAIT){
				
				SendingActivity.removeFromDrafts(article);
			}else{
				
				SendingActivity.removeFromOutbox(article);
			}
			notifyDataSetChanged();
			
		    SendHelper.sendSizeBroadcast(activity,SendingActivity.outboxList.size(),-1);
			
			
		} catch (Exception e) {
			
			e.printStackTrace();
		}
    	
    	// Runs even when the try block threw, so the list reflects whatever removals did happen.
    	notifyDataSetChanged();
    	
    }
    
    
    
    /**
     * Broadcasts action "com.solrano.action.broadcast" with send=9; listeners in the send path read
     * it as a stop request.
     */
    public void notifySendService(){
    	
    	Intent intent = new Intent();
    	intent.setAction("com.solrano.action.broadcast");
    	intent.putExtra("send", 9);
    	activity.sendBroadcast(intent);
    }
	

	/**
	 * Checks, in this order, title length 3 to 30 and content length 9 to 4000. It toasts only the
	 * first limit broken and returns false. For example, a 31-character title with empty content
	 * toasts only the title limit. A null title or content throws.
	 */
	public  boolean validateTopic(String title, String content) {
		
		boolean validate = false;
		
		if(title.length() < 3) {
			ToastUtils.showToast(activity, StringResources.len_title_3);
		
		} else if(title.length() > 30) {
			ToastUtils.showToast(activity, StringResources.len_title_30);
		
		} else if(content.length() < 9) {
			ToastUtils.showToast(activity, StringResources.len_content_9);
		
		} else if(content.length() > 4000) {
			ToastUtils.showToast(activity, StringResources.len_content_4k);
		} else {
			validate = true;
		}

		return validate;
	}
}
