/*
 * Fetches the current user's info on the calling thread and stores its rankcent under the
 * "rankcent" key in SignPrefs.
 */
package com.solrano.sendtopic;

import android.util.Log;

import com.solrano.common.util.SignPrefs;
import com.solrano.sjgslib.api.UserInfoLoader;
import com.solrano.sjgslib.pagebean.MyInfoPageBean;

class UserRankRefreshRunnable implements Runnable {
	final AddResActivity activity;

	UserRankRefreshRunnable(AddResActivity activity){
		this.activity =activity;
	}


	@Override
	public void run() {
		MyInfoPageBean b =new UserInfoLoader(activity).loadMyInfoByCid(0 );
		// A null response, a non-zero errortype or missing info leaves the stored value unchanged.
		if(b!=null&&b.errortype==0&&b.info!=null){
			Log.v(activity.className," initUserData  rankcent:"+b.info.rankcent);
			SignPrefs.putInt(activity,"rankcent",b.info.rankcent);
		}
	}

}
