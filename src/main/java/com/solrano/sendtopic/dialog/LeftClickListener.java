/*
 * Dismisses the owning TwoButtonDialog, then passes the click to its left listener; a null field
 * skips its step.
 */
package com.solrano.sendtopic.dialog;

import android.view.View;

class LeftClickListener implements View.OnClickListener{
	LeftClickListener(TwoButtonDialog d){
		this.dialog = d;
	}
	final TwoButtonDialog dialog;
	@Override
	public void onClick(View v) {
		if( dialog.dialog != null ){
			dialog.dialog.dismiss();
		}
		if( dialog.leftListener != null ){
			dialog.leftListener.onClick(v);
		}
		
	}
	
}
