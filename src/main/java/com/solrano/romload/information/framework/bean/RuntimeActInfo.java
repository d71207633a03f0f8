/*
 * Pairs a name with a live Activity reference; the constructor only stores both.
 */
package com.solrano.romload.information.framework.bean;

import android.app.Activity;

public class RuntimeActInfo {
	public String actname;
	
	public Activity act;
	
	public RuntimeActInfo(String actname, Activity act){
		this.actname = actname;
		this.act = act;
	}
}
