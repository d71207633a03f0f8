/*
 * Focus listener that, when the row's urlEdit loses focus, stores its trimmed text as both the
 * attachment's httpprevurl and httpurl. It then asks the holder to refresh its delete view and to
 * add an attachment from that field.
 */
package com.solrano.sendtopic.adapter;

import android.util.Log;
import android.view.View;
import android.view.View.OnFocusChangeListener;

import com.solrano.sjgslib.bean.TopicAttachmentBean;

class UrlFocusListener implements OnFocusChangeListener {

	final EditableAttachmentAdapter adapter;
	
	UrlFocusListener(EditableAttachmentAdapter adapter, TopicAttachmentBean attachment,EditableAttachmentHolder holder) {
		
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
			attachment.httpprevurl = holder.urlEdit.getText().toString().trim();
			// After this line both fields hold the same string.
			attachment.httpurl = attachment.httpprevurl;
			// Both holder calls run only after the attachment's URL fields have been updated.
			holder.refreshDeleteVisibility();
			holder.addAttachment(holder.urlEdit);
		}

	}

}
