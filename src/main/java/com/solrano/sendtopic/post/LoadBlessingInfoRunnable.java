/*
 * Background task for the blessing fragment that loads the user's info with argument 0 and posts
 * it as message 5 to the fragment's handler. Must run off the main thread because the load is
 * synchronous.
 */
package com.solrano.sendtopic.post;

import android.os.Message;

import com.solrano.common.config.AppConfig;
import com.solrano.sjgslib.api.UserInfoLoader;
import com.solrano.sjgslib.pagebean.MyInfoPageBean;

class LoadBlessingInfoRunnable implements Runnable {
	final BlessingFragment owner;

	LoadBlessingInfoRunnable (BlessingFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		System.out.println("initData  " + AppConfig.userId);
		UserInfoLoader loader = new UserInfoLoader(owner.activity);
		MyInfoPageBean result = loader.loadMyInfoByCid(0);//载入用户信息
		// A null result, a non-zero errortype or missing info is only printed; no message is sent,
		// so myInfo stays null and the score bounds are skipped.
		if (result == null || result.errortype != 0 || result.info == null) {
			System.out.println("  获取失败......MyInfoPageBean...."
					+ (result == null ? "null" : result.msg + "-" + result.errortype));
		}
		else {
			Message msg = owner.handler.obtainMessage(5, result.info);
			owner.handler.sendMessage(msg);
			System.out.println("   maxcent:" + result.info.maxcent + "   validcent:" + result.info.validcent);
		}
	}
}
