/*
 * Main-thread handler for the sending screen that reacts to send results and reload signals. Code
 * 11 removes the draft whose id arrives in arg1 and refreshes the outbox; codes 12, 13, 15 and 21
 * only refresh the outbox; 1000 refreshes both lists and clicks the send tab. Any other code is
 * only logged.
 */
package com.solrano.sendtopic;

import android.os.Handler;
import android.util.Log;

import com.solrano.sendtopic.bean.Article;

public class SendingHandler extends Handler {

	final SendingActivity activity;

	public SendingHandler(SendingActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(android.os.Message msg) {
		super.handleMessage(msg);
		Log.e(activity.className, "handler msg.what："+msg.what);
		if (msg.what == 11) {
			Article article = null;
			int type =msg.arg1;
			int titleId =msg.arg2;
			// 发送成功,移除该主题信息
			article = SendingActivity.draftMap.get(msg.arg1);
			// 如果通用信息存在
			if (article != null) {
				// Only an id found in draftMap causes a removal; otherwise the drafts stay as they
				// are.
				activity.removeDraftArticle(article);
				System.out.println("----删除草稿---" + article);

			}
			// outboxAdapter is static and may still be null, hence the guard in every branch.
			if (SendingActivity.outboxAdapter != null){
				SendingActivity.outboxAdapter.notifyDataSetChanged();
			}
			
			System.out
					.println(".........SEND_ARTICLE_SUCCESS............" + msg.arg1);
		}else if (msg.what == 12) {
			System.out.println(".........SEND_ARTICLE_FAIL............");
			if (SendingActivity.outboxAdapter != null)
				SendingActivity.outboxAdapter.notifyDataSetChanged();
		}else if (msg.what == 13) {
			System.out
					.println("mainhandler........SEND_ARTICLE_NET_ERROR............");
			if (SendingActivity.outboxAdapter != null)
				SendingActivity.outboxAdapter.notifyDataSetChanged();
		} else if (msg.what == 15) {
			if (SendingActivity.outboxAdapter != null)
				SendingActivity.outboxAdapter.notifyDataSetChanged();
		} else if (msg.what == 21) {
			if (SendingActivity.outboxAdapter != null)
				SendingActivity.outboxAdapter.notifyDataSetChanged();
		} else if (msg.what == 1000) {
			if (SendingActivity.outboxAdapter != null)
				SendingActivity.outboxAdapter.notifyDataSetChanged();
			if (SendingActivity.draftAdapter != null)
				SendingActivity.draftAdapter.notifyDataSetChanged();
			// performClick runs the send radio button's own click handling, as if the user had
			// tapped it.
			activity.sendRadio.performClick();
			Log.e(activity.className, "-->   id_resources_radbtn_send.performClick");
		}
	}
}
