/*
 * Click handler that closes the owning SpecialMainAct by calling its finish method on any tap.
 */
package com.solrano.phoneacespecial;

import android.view.View;

class SpecialMainBackListener implements View.OnClickListener {
	
	final SpecialMainAct activity;
	
	SpecialMainBackListener(SpecialMainAct activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
