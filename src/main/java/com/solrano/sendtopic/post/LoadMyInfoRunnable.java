/*
 * Background task for the reward-score fragment that loads the user's info with argument 1 and
 * posts it as message 5 to the fragment's ScoreHandler. It has the same shape as the blessing
 * loader.
 */
package com.solrano.sendtopic.post;

import android.os.Message;
import android.util.Log;

import com.solrano.common.config.AppConfig;
import com.solrano.sjgslib.api.UserInfoLoader;
import com.solrano.sjgslib.pagebean.MyInfoPageBean;

class LoadMyInfoRunnable implements Runnable {
	final RewardScoreFragment owner;

	LoadMyInfoRunnable (RewardScoreFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		System.out.println("initData  " + AppConfig.userId);
		UserInfoLoader loader = new UserInfoLoader(owner.activity);
		MyInfoPageBean result = loader.loadMyInfoByCid(1);//载入用户信息
		// On any failure nothing is sent, so the fragment's myInfo stays null and checkInput
		// applies no maxcent limit.
		if (result == null || result.errortype != 0 || result.info == null) {
			System.out.println("  获取失败......MyInfoPageBean...."
					+ (result == null ? "null" : result.msg + "-" + result.errortype));
		}
		else {
			Message msg = owner.handler.obtainMessage(5, result.info);
			owner.handler.sendMessage(msg);
			Log.v("ask", "   maxcent:" + result.info.maxcent + "   validcent:" + result.info.validcent);
		}
	}
}
