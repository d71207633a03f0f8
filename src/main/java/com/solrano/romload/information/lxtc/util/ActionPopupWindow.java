/*
 * Shows a drop-down popup with two clickable rows, each opening another screen through its own
 * listener class. The constructor stores context and pid before inflating and wiring, because the
 * listeners read those fields, and popupWindow, straight from this object when tapped; show
 * anchors the popup below the given view.
 */
package com.solrano.romload.information.lxtc.util;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

public class ActionPopupWindow {

	PopupWindow popupWindow;
	private LinearLayout courseLayout, toolLayout;
	int pid = 0;
	Context context;
	public ActionPopupWindow(Context context, int pid){
		this.pid = pid;
		this.context = context;
		initView(context);
		bindListeners();
	}
	
	private void bindListeners() {
		// findViewById gives null when the layout has no view with that id, so each listener is
		// attached only to a row that exists.
		if(courseLayout != null){
			courseLayout.setOnClickListener(new ArticleClickListener(this));
		}
		if(toolLayout != null){
			toolLayout.setOnClickListener(new RomToolsClickListener(this));
		}
	}
	
	private void initView(Context context){

		// initView is called only from the constructor, so popupWindow is still null here and the
		// layout is inflated once per object.
		if (popupWindow == null) {
					View popView = LayoutInflater.from(context).inflate(
							LayoutRes.lexunrom_romresource_tab_list_item_two, null);
					this.courseLayout = (LinearLayout)popView.findViewById(ViewIds.lexunrom_to_rom_course);
					this.toolLayout = (LinearLayout)popView.findViewById(ViewIds.lexunrom_to_rom_tool);
				
				popupWindow = new PopupWindow(popView,
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT, true);
				popupWindow.setBackgroundDrawable(new BitmapDrawable());
		}
		
	}
	
	public void show(View v){
		if (popupWindow != null) {
			popupWindow.showAsDropDown(v);
		}
	}
}
