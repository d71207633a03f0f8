/*
 * When the upload hint is tapped, shows a OneButtonDialog with null parameters. It uses the host
 * activity's support fragment manager and a fade transition.
 */
package com.solrano.sendtopic.post;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.solrano.sendtopic.dialog.OneButtonDialog;

class UploadHelpClickListener implements View.OnClickListener {

	final AttachmentFragment owner;

	UploadHelpClickListener(AttachmentFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// Any exception while showing the dialog is printed and not rethrown.
		try {
			FragmentManager mFragmentManager = owner.activity.getSupportFragmentManager();
			OneButtonDialog mDialog = new OneButtonDialog().setParams(null, null);
			FragmentTransaction ft = mFragmentManager.beginTransaction();
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
			mDialog.show(ft, "dialog");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
