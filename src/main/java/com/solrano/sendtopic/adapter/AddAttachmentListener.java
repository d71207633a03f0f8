/*
 * Click handler that either shows a size toast or opens SelResActivity through the adapter's
 * fragment, so the result returns to that fragment.
 */
package com.solrano.sendtopic.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.solrano.common.util.ToastUtils;
import com.solrano.parts.StringResources;
import com.solrano.sendtopic.SelResActivity;

class AddAttachmentListener implements OnClickListener {

	AddAttachmentListener(AttachmentAdapter adapter){
		this.adapter = adapter;
	}
	final AttachmentAdapter adapter;
	
	@Override
	public void onClick(View v) {
		// More than ten means eleven or more, so with exactly ten attachments the picker still
		// opens.
		if(adapter.attachments.size()>10){
			ToastUtils.showToast(adapter.activity, StringResources.tips_addjust_size);
		}
		else{
			Intent intent = new Intent(adapter.activity, SelResActivity.class);
			intent.putExtra("sel_goal", 11);
			// Started from the fragment rather than the activity, so request code 9 comes back to
			// the fragment's onActivityResult.
			adapter.fragment.startActivityForResult(intent, 9);
		}
	}

}
