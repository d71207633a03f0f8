/*
 * Handles message 100 by applying the chosen article type from msg.obj: it closes the type menu,
 * titles the screen 发 plus the type name, stores arg1 as the shared selected index and switches
 * the editor.
 */
package com.solrano.sendtopic;

import android.os.Handler;
import android.os.Message;

import com.solrano.sendtopic.bean.ArticleType;

class ArticleTypeHandler extends Handler {
	final WriteTopicActivity activity;

	ArticleTypeHandler(WriteTopicActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		if (msg.what == 100) {
			// The dismiss is skipped when the menu was never built or the activity is finishing.
			if (activity.typeMenu != null && !activity.isFinishing())
				activity.typeMenu.dismiss();
			ArticleType article_type = (ArticleType) msg.obj;
			System.out.println(article_type.name);
			activity.titleView.setText("发" + article_type.name);
			WriteTopicActivity.selectedTypeIndex = msg.arg1;
			activity.switchEditor(article_type.type_id);

		}
		super.handleMessage(msg);
	}
}
