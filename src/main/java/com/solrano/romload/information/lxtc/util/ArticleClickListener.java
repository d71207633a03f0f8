/*
 * Click handler for the popup's course row: starts the article list screen with the popup's pid as
 * the "pid" extra, then dismisses the popup.
 */
package com.solrano.romload.information.lxtc.util;

import android.content.Intent;
import android.view.View;

import com.solrano.romload.information.lxtc.view.ArticleListAct;

class ArticleClickListener implements android.view.View.OnClickListener {

	final ActionPopupWindow actionWindow;

	ArticleClickListener(ActionPopupWindow actionpopupwindow) {
		this.actionWindow = actionpopupwindow;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(this.actionWindow.context, ArticleListAct.class); 
		intent.putExtra("pid", this.actionWindow.pid);
		this.actionWindow.context.startActivity(intent);
		
		this.actionWindow.popupWindow.dismiss();
	}
}
