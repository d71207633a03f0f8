/*
 * Receives the update-check bean from UpdateCheckTask; the bean may be null.
 */
package com.solrano.update.download;

import com.solrano.update.bean.SoftUpdateJsonBean;

public abstract interface UpdateCallback {
	abstract public void onUpdateChecked(SoftUpdateJsonBean result);
}
