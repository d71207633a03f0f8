/*
 * Click handler that hands one fixed portal URL to the handleUrl method of SpecialMainAct's
 * bottomHelper whenever tapped.
 */
package com.solrano.phoneacespecial;

import android.view.View;

class MyShowClickListener implements View.OnClickListener {
	
	final SpecialMainAct activity;
	
	MyShowClickListener(SpecialMainAct activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.bottomHelper.handleUrl("http://mobile.portal.example/extra/myshow.aspx");
	}
	
}
