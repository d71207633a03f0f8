/*
 * Handles the row's action button according to the article's status. A sending article is marked
 * stopped, removed through ArticleManager, and the stop broadcast is sent. A waiting draft is
 * validated, moved from drafts to the outbox, marked sending and queued. A finished article is
 * ignored. Any other status is queued again if a network is available. Queuing offers the article
 * to SendService.pendingArticles and starts SendService.
 */
package com.solrano.sendtopic.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.solrano.common.util.ToastUtils;
import com.solrano.parts.StringResources;
import com.solrano.sendtopic.SendingActivity;
import com.solrano.sendtopic.bean.Article;
import com.solrano.sendtopic.article.ArticleManager;
import com.solrano.sendtopic.face.AndroidUtil;
import com.solrano.sendtopic.face.PostLog;
import com.solrano.sendtopic.send.SendService;

class DraftResendClickListener implements View.OnClickListener {
    final DraftBoxAdapter adapter;
    private final Article article;
    
    DraftResendClickListener(DraftBoxAdapter adapter, Article article) {
        this.adapter = adapter;
        this.article = article;
    }
    
    @Override
    public void onClick(View v) {
        System.out.println("重发........................" + article.topicBean.status);
        
        if(article.topicBean.status == Article.STATE_SENDING) {//停止上传
            // The state is set before the redraw below, so the row switches to the resend label.
            article.setArticleState(Article.STATE_SEND_FAIL_STOP);
            new ArticleManager(adapter.activity).removeDraft(article);
            
            Log.w("DraftBoxAdpter", "发送广播...stop send.........");
            adapter.notifySendService();
            
            Log.e("DraftBoxAdpter", "sendBroadcast 停止上传......" + article.topicBean.id + article.topicBean.title);
            PostLog.writeLog("DraftBoxAdptersendBroadcast 停止上传.... " + article.topicBean.id + article.topicBean.title);
            
            adapter.notifyDataSetChanged();
            
        } else if(article.topicBean.status == Article.STATE_SEND_WAIT) {//草稿箱发帖
            // On failure the draft is left as it was; validateTopic has already shown the reason.
            if (!adapter.validateTopic(article.topicBean.title, article.topicBean.content)){
                return;
            }
            
            SendingActivity.removeFromDrafts(article);
            adapter.notifyDataSetChanged();
            SendingActivity.addToOutbox(article);
            
            article.setArticleState(Article.STATE_SENDING);

            // The article is queued before startService, so it is already pending when the start
            // request is made.
            SendService.pendingArticles.offer(article);
            Intent intent = new Intent(adapter.activity, SendService.class);
            adapter.activity.startService(intent);
            
            // Message 1000 is posted only when setHandler supplied a handler.
            if(adapter.handler != null) {
                adapter.handler.obtainMessage(1000).sendToTarget();
                Log.v("kj", " handler.obtainMessage(SendingActivity.MSG_caogao_send");
            }
            
        } else if(article.topicBean.status == Article.STATE_SEND_OVER) {
        } else {
            System.out.println("=========继续send=========================");
            // Only this resume path checks the network; the waiting-draft path queues without
            // checking.
            if (!AndroidUtil.isNetworkAvailable(adapter.activity)) {
                ToastUtils.showToast(adapter.activity, StringResources.tips_no_result_no_network);
                return;
            }
            article.setArticleState(Article.STATE_SENDING);
            SendService.pendingArticles.offer(article);
            Intent intent=new Intent(adapter.activity, SendService.class);
            adapter.activity.startService(intent);
            
            adapter.notifyDataSetChanged();
        }
    }
}
