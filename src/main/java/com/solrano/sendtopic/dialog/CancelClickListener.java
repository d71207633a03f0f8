/*
 * Only dismisses the owning ThreeButtonDialog and calls no caller listener; does nothing while its
 * dialog field is null.
 */
package com.solrano.sendtopic.dialog;

import android.view.View;

class CancelClickListener implements View.OnClickListener{
	CancelClickListener(ThreeButtonDialog d){
		this.dialog =d;
	}
	final ThreeButtonDialog dialog;
	@Override
	public void onClick(View v) {
		if( dialog.dialog != null ){
			dialog.dialog.dismiss();
		}
	}
	
}
