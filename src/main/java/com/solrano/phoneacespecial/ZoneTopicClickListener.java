/*
 * Click handler that hands one fixed portal page URL to SpecialMainAct's bottomHelper through
 * handleUrl on every tap.
 */
package com.solrano.phoneacespecial;

import android.view.View;

class ZoneTopicClickListener implements View.OnClickListener {
	
	final SpecialMainAct activity;
	
	ZoneTopicClickListener(SpecialMainAct activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.bottomHelper.handleUrl("http://zone.portal.example/page/index.aspx?id=555");
	}
	
}
