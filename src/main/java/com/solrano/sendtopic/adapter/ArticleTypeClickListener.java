/*
 * Reports a picked article type by sending the adapter's handler a message with what 100, obj set
 * to the type and arg1 set to its position. Both values are fixed when the row is bound in
 * getView.
 */
package com.solrano.sendtopic.adapter;

import android.os.Message;
import android.view.View;

import com.solrano.sendtopic.bean.ArticleType;

class ArticleTypeClickListener implements View.OnClickListener {
	final ArticleTypeAdapter adapter;
	private final int position;
	private final ArticleType type;

	ArticleTypeClickListener(ArticleTypeAdapter adapter, int position, ArticleType type) {
		this.adapter = adapter;
		this.position = position;
		this.type = type;
	}

	@Override
	public void onClick(View v) {
		System.out.println("layout   seldedd" + adapter.types.get(position));
		Message msg = new Message();
		msg.what = 100;
		msg.obj = type;
		msg.arg1 = position;
		adapter.handler.sendMessage(msg);
	}

}
