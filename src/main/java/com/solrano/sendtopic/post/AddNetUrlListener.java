/*
 * Click handler for the popup's add-link entry. It appends a blank row to the fragment's link
 * list, rebinds that list, schedules a scroll and then closes the popup.
 */
package com.solrano.sendtopic.post;

import android.view.View;

import com.solrano.sjgslib.bean.TopicAttachmentBean;

class AddNetUrlListener implements View.OnClickListener {
	final AttachmentFragment owner;

	AddNetUrlListener(AttachmentFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.titleEdit.requestFocus();
		System.out.println("click........添加附件..........." + owner.localAttachments.size());
		TopicAttachmentBean attach = new TopicAttachmentBean();
		attach.id = (int) System.currentTimeMillis();
		owner.netUrlAttachments.add(attach);
		// Setting the adapter again makes the list rebuild its rows, so the new blank entry
		// appears.
		owner.netUrlAttachList.setAdapter(owner.netUrlAdapter);
		System.out.println("list size:" + owner.localAttachments.size());
		owner.refreshAttachments();
		if (owner.popupWindow != null) {
			owner.popupWindow.dismiss();
		}
	}
}
