/*
 * Dismisses the owning ThreeButtonDialog, then passes the click to its gallery listener; a null
 * field skips its step.
 */
package com.solrano.sendtopic.dialog;

import android.view.View;

class GalleryClickListener implements View.OnClickListener{
	GalleryClickListener(ThreeButtonDialog d ){
		this.dialog = d; 
		
	}
	final	ThreeButtonDialog dialog;
	@Override
	public void onClick(View v) {
		if( dialog.dialog != null ){
			dialog.dialog.dismiss();
		}
		if( dialog.galleryListener != null ){
			dialog.galleryListener.onClick( v );
		}
		
	}
	
}
