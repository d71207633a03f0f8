/*
 * Opens SelResActivity with id -1 and request code 6, so AttachmentFragment.onActivityResult
 * appends the chosen file as a new local row. The popup is then closed.
 */
package com.solrano.sendtopic.post;

import android.content.Intent;
import android.view.View;

import com.solrano.sendtopic.SelResActivity;

class LocalResPickListener implements View.OnClickListener {

	final AttachmentFragment owner;

	LocalResPickListener(AttachmentFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.getActivity(), SelResActivity.class);
		intent.putExtra("id", -1);
		owner.startActivityForResult(intent, 6);
		if (owner.popupWindow != null) {
			owner.popupWindow.dismiss();
		}
	}

}
