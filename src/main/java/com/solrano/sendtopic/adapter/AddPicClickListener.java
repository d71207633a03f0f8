/*
 * Opens the photo picker for the picture grid, or shows a toast instead once the list holds more
 * than ten items.
 */
package com.solrano.sendtopic.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.solrano.common.util.ToastUtils;
import com.solrano.parts.StringResources;
import com.solrano.sendtopic.PhotoListAct;

class AddPicClickListener implements OnClickListener{
	final PicAttachmentAdapter owner;

	AddPicClickListener(PicAttachmentAdapter owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(View arg0) {
		if (owner.items.size()>10) {
			ToastUtils.showToast(owner.activity, StringResources.tips_addjust_pic_size);
			return;
		}
		Intent it = new Intent(owner.activity, PhotoListAct.class);
		// Started through the fragment, so the result with request code 1 reaches that fragment's
		// onActivityResult.
		owner.fragment.startActivityForResult(it, 1);
	}

}
