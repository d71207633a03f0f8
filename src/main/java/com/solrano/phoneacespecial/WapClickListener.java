/*
 * Click handler that gives one fixed portal URL to the bottomHelper of SpecialMainAct through
 * handleUrl when tapped.
 */
package com.solrano.phoneacespecial;

import android.view.View;

class WapClickListener implements View.OnClickListener {

	final SpecialMainAct activity;

	WapClickListener(SpecialMainAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.bottomHelper.handleUrl("http://wap.portal.example/index.php");
	}

}
