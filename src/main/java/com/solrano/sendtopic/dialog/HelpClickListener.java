/*
 * Forwards the click to OneButtonDialog.openHelp, which starts the web view activity; the dialog
 * stays open.
 */
package com.solrano.sendtopic.dialog;

import android.view.View;

class HelpClickListener implements View.OnClickListener{
	HelpClickListener(OneButtonDialog d){
		this.dialog = d;
	}
	final OneButtonDialog dialog;
	@Override
	public void onClick(View v) {
		dialog.openHelp();
	}
	
}
