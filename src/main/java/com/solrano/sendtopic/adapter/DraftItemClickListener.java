/*
 * Row click handler that opens the captured article through the adapter's openDraft. A sending
 * article only gets a toast.
 */
package com.solrano.sendtopic.adapter;

import android.view.View;

import com.solrano.common.util.ToastUtils;
import com.solrano.parts.StringResources;
import com.solrano.sendtopic.bean.Article;

class DraftItemClickListener implements View.OnClickListener {
    final DraftBoxAdapter adapter;
    private final Article article;
    
    DraftItemClickListener(DraftBoxAdapter adapter, Article article) {
        this.adapter = adapter;
        this.article = article;
    }
	
    @Override
    public void onClick(View v) {
        System.out.println("listView_draft click...................");
        // Returning here also keeps the article in its lists, since openDraft would remove it.
        if(article.topicBean.status==Article.STATE_SENDING) {//发送中无法编辑
            ToastUtils.showToast(adapter.activity, StringResources.tip_sending_no_edit);
            return;
        }
        adapter.openDraft(article);
    }
}
