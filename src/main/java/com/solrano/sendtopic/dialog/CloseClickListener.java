/*
 * Dismisses the owning TwoButtonDialog without calling either listener; does nothing while its
 * dialog field is null.
 */
package com.solrano.sendtopic.dialog;

import android.view.View;

class CloseClickListener implements View.OnClickListener{
	CloseClickListener( TwoButtonDialog d ){
		this.dialog = d;
	}
	final TwoButtonDialog dialog;
	@Override
	public void onClick(View v) {
		if( dialog.dialog != null ){
			dialog.dialog.dismiss();
		}
	}
	
}
