/*
 * View holder for one EditableAttachmentAdapter row that also keeps the attachment currently bound
 * and works through the adapter's validateUrl, urlInvalid and article. refreshDeleteVisibility
 * ties the delete button to the two text fields, and addAttachment puts the attachment into the
 * article once its link passes validation.
 */
package com.solrano.sendtopic.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.solrano.sjgslib.bean.TopicAttachmentBean;

public class EditableAttachmentHolder {
	final EditableAttachmentAdapter adapter;
	
	public EditableAttachmentHolder(EditableAttachmentAdapter adapter){
		this.adapter = adapter;
	}
	public ImageButton logoButton;
	public EditText urlEdit;
	public ImageButton deleteButton;
	public TopicAttachmentBean attachment;
	public EditText nameEdit;
	public ImageView logoMask;
	
	/**
	 * Shows delete only when both the name and the link are non-empty after trimming; returns
	 * whether it was shown.
	 */
	public boolean refreshDeleteVisibility(){
		boolean succ = false;
		// File rows have no nameEdit, so for them this always hides delete.
		if((nameEdit!=null)&&(urlEdit != null)){
			if(!TextUtils.isEmpty(nameEdit.getText().toString().trim())&&!TextUtils.isEmpty(urlEdit.getText().toString().trim())){
				deleteButton.setVisibility(View.VISIBLE);
				succ = true;
			}
			else{
				deleteButton.setVisibility(View.GONE);
			}
		}
		else{
			deleteButton.setVisibility(View.GONE);
		}
		return succ;
	}
	
	// returns true only if the attachment was already in the article
	public boolean addAttachment(EditText urlEdit){
		try {
			// An invalid link sets the shared urlInvalid flag, which any row can overwrite.
			if(!adapter.validateUrl(urlEdit)){
				adapter.urlInvalid = true;
				return false;
			}
			adapter.urlInvalid = false;
			boolean added = false;
			// With no article or no bound attachment, nothing is added and false is returned.
			if((adapter.article!=null)&&(attachment != null)){
				// Duplicates are matched by id alone.
				for(TopicAttachmentBean att:adapter.article.adjunctList){
					if(att.id == attachment.id){
						added = true;
						break;
					}
				}
				if(!added){
					adapter.article.add(attachment);
				}
			}
			
			return added;
		} 
		catch (Exception e) {
			// Any exception, e.g. from a null adjunctList in the loop, is printed and reported as
			// false.
			e.printStackTrace();
		}
		return false;
	}
}
