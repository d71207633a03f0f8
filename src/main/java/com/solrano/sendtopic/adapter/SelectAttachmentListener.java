/*
 * Click handler for one editable attachment row. It saves the row's current urlEdit text into the
 * attachment's title, then opens SelResActivity from the adapter's fragment with the row position
 * as the "id" extra and request code 6.
 */
package com.solrano.sendtopic.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.solrano.sendtopic.SelResActivity;
import com.solrano.sjgslib.bean.TopicAttachmentBean;

class SelectAttachmentListener implements OnClickListener {

	private final EditableAttachmentHolder holder;
	private final TopicAttachmentBean attachment;
	private final int position;
	SelectAttachmentListener(EditableAttachmentAdapter adapter, int position,
			TopicAttachmentBean attachment,EditableAttachmentHolder holder){
		
		this.adapter = adapter;
		this.position = position;
		this.attachment = attachment;
		this.holder = holder;
	}
	final EditableAttachmentAdapter adapter;
	
	@Override
	public void onClick(View v) {
		System.out.println("position: "+position);
		
		// Copied before the new screen opens, so text typed but not yet committed by a focus
		// change is kept; unlike the focus listeners, this copy is not trimmed.
		attachment.title = holder.urlEdit.getText().toString();
		
		Intent intent = new Intent(adapter.activity, SelResActivity.class);
		intent.putExtra("id", position);
		adapter.fragment.startActivityForResult(intent, 6);
	}

}
