/*
 * Receives the phone lookup result from PhoneTypeTask, which may be null.
 */
package com.solrano.lxsystemmanager.deviceinfo;

import com.solrano.sjgslib.pagebean.PhoneTypeByUaPageBean;

public interface PhoneInfoCallback{
	
	public abstract void onResult(PhoneTypeByUaPageBean phoneBean);
}
