/*
 * Click handler for the popup's tool row: starts the ROM tools screen from the popup's context,
 * with no extras, then dismisses the popup.
 */
package com.solrano.romload.information.lxtc.util;

import android.content.Intent;
import android.view.View;

import com.solrano.romload.information.lxtc.view.RomToolsAct;

class RomToolsClickListener implements android.view.View.OnClickListener {

	final ActionPopupWindow actionWindow;

	RomToolsClickListener(ActionPopupWindow actionpopupwindow) {
		this.actionWindow = actionpopupwindow;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(this.actionWindow.context, RomToolsAct.class); 
		this.actionWindow.context.startActivity(intent);
		
		this.actionWindow.popupWindow.dismiss();
	}
}
