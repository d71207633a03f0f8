/*
 * Binder that hands a bound client the UploadService it was created with.
 */
package com.solrano.common.service;

import android.os.Binder;

public class UploadBinder extends Binder{

	final UploadService service;
	
	
	public UploadBinder(UploadService service) {
		this.service = service;
	}
	
}
