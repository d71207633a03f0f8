/*
 * Focus listener for one attachment row that copies the trimmed nameEdit text into the
 * attachment's title when the field loses focus; gaining focus only logs.
 */
package com.solrano.sendtopic.adapter;

import android.util.Log;
import android.view.View;
import android.view.View.OnFocusChangeListener;

import com.solrano.sjgslib.bean.TopicAttachmentBean;

class TitleFocusListener implements OnFocusChangeListener {

	final EditableAttachmentAdapter adapter;
	
	TitleFocusListener(EditableAttachmentAdapter adapter, TopicAttachmentBean attachment,EditableAttachmentHolder holder) {
		
		this.adapter = adapter;
		this.attachment = attachment;
		this.holder = holder;
	}
	
	private final TopicAttachmentBean attachment;
	private final EditableAttachmentHolder holder;
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if(hasFocus){
			
			Log.e("setOnFocusChangeList", "hasFocus == true");
		}else{
			Log.e("res", "失去焦点............");
			// The text is trimmed, so "  notes " is stored as "notes", and it is read from the
			// holder when focus is lost.
			attachment.title = holder.nameEdit.getText().toString().trim();
		}

	}

}
