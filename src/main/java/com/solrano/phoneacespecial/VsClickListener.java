/*
 * Click handler that sends one fixed portal URL to handleUrl on SpecialMainAct's bottomHelper at
 * each tap.
 */
package com.solrano.phoneacespecial;

import android.view.View;

class VsClickListener implements View.OnClickListener {
	
	final SpecialMainAct activity;
	
	VsClickListener(SpecialMainAct activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.bottomHelper.handleUrl("http://mobile.portal.example/vs2/index.aspx");
	}
	
}
