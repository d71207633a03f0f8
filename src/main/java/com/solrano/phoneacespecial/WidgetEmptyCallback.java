/*
 * Callback for widget list pages whose onStart, onError, onSuccess and onCancel all do nothing, so
 * any result or error delivered to it is discarded. The parent reference is stored but never read
 * here.
 */
package com.solrano.phoneacespecial;

import com.solrano.phoneacespecial.databean.WidgetListPageBean;
import com.solrano.phoneacespecial.error.LoadException;
import com.solrano.phoneacespecial.task.Callback;

class WidgetEmptyCallback implements Callback<WidgetListPageBean> {
	
	final SpecialMainWidgetListCallback parent;
	
	WidgetEmptyCallback(SpecialMainWidgetListCallback parent) {
		this.parent = parent;
	}
	
	@Override
	public void onStart() {
		
	}
	
	@Override
	public void onError(LoadException e) {
		
	}
	
	@Override
	public void onSuccess(WidgetListPageBean result) {
		
	}
	
	@Override
	public void onCancel() {
		
	}
	
}
