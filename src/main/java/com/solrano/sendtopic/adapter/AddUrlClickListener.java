/*
 * Opens the screen for adding a web link to the topic attachments, or refuses with a toast once
 * more than ten attachments exist.
 */
package com.solrano.sendtopic.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.solrano.common.util.ToastUtils;
import com.solrano.parts.StringResources;
import com.solrano.sendtopic.AddNetUrlAct;

class AddUrlClickListener implements OnClickListener{
	
	final TopicAttachmentAdapter owner;

	AddUrlClickListener(TopicAttachmentAdapter owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
		if (owner.attachments.size()>10) {
			ToastUtils.showToast(owner.activity, StringResources.tips_addjust_size);
			return;
		}
		Intent it = new Intent(owner.activity, AddNetUrlAct.class);
		// The fragment starts the activity, so request code 10 comes back to the fragment's
		// onActivityResult.
		owner.fragment.startActivityForResult(it, 10);
	}

}
