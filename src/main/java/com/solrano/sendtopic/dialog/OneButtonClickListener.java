/*
 * Only dismisses the owning OneButtonDialog; does nothing until onActivityCreated has set its
 * dialog field.
 */
package com.solrano.sendtopic.dialog;

import android.view.View;

class OneButtonClickListener implements View.OnClickListener{
	OneButtonClickListener(OneButtonDialog d){
		this.dialog = d;
	}
	final OneButtonDialog dialog;
	@Override
	public void onClick(View v) {
		if( dialog.dialog != null ){
			dialog.dialog.dismiss();
		}
	}
	
}
