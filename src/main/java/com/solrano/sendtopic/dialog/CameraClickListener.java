/*
 * Dismisses the owning ThreeButtonDialog, then passes the click to its camera listener; a null
 * field skips its step.
 */
package com.solrano.sendtopic.dialog;

import android.view.View;

class CameraClickListener implements View.OnClickListener{
	CameraClickListener(ThreeButtonDialog d){
		this.dialog = d;
	}
	final ThreeButtonDialog dialog;
	@Override
	public void onClick(View v) {
		if( dialog.dialog != null ){
			dialog.dialog.dismiss();
		}
		if( dialog.cameraListener != null ){
			dialog.cameraListener.onClick( v );
		}
		
	}
	
}
