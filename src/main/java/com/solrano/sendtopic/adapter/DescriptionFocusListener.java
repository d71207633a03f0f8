/*
 * Focus listener for one attachment row that copies the trimmed text of the holder's urlEdit field
 * into the attachment's title when the field loses focus; gaining focus only logs.
 */
package com.solrano.sendtopic.adapter;

import android.util.Log;
import android.view.View;
import android.view.View.OnFocusChangeListener;

import com.solrano.sjgslib.bean.TopicAttachmentBean;

class DescriptionFocusListener implements OnFocusChangeListener {

	final EditableAttachmentAdapter adapter;
	
	DescriptionFocusListener(EditableAttachmentAdapter adapter, TopicAttachmentBean attachment,EditableAttachmentHolder holder) {
		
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
			// The text is read from the holder when focus is lost, so it is whatever the field
			// shows then, not a value captured when the listener was made.
			attachment.title = holder.urlEdit.getText().toString().trim();
		}

	}

}
