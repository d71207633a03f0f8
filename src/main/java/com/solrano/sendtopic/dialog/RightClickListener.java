package com.solrano.sendtopic.dialog;

import android.view.View;

/**
 * Dismisses the owning dialog, then calls its rightListener when that is non-null.
 */
class RightClickListener implements View.OnClickListener {
	RightClickListener( TwoButtonDialog d ){
		this.dialog = d;
	}
	final TwoButtonDialog dialog;
	@Override
	public void onClick(View v) {
		if( dialog.dialog != null ){
			dialog.dialog.dismiss();
		}
		if( dialog.rightListener != null ){
			dialog.rightListener.onClick( v );
		}
	}
	
}
