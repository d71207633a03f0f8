/*
 * Click handler that forwards one fixed portal URL to handleUrl on the owning SpecialMainAct's
 * bottomHelper whenever tapped.
 */
package com.solrano.phoneacespecial;

import android.view.View;

class ZoneClickListener implements View.OnClickListener {
	
	final SpecialMainAct activity;
	
	ZoneClickListener(SpecialMainAct activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.bottomHelper.handleUrl("http://zone.portal.example/zone/index.php");
	}
	
}
