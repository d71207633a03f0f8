/*
 * Runs on a background thread: encrypts a fixed sample string and logs it, decrypts it back, logs
 * its MD5, then executes a DataRequest on the activity's context and logs its message.
 */
package com.solrano.loginlib;

import com.solrano.common.data.DataRequest;
import com.solrano.common.util.ConsoleLog;
import com.solrano.common.util.Md5Utils;
import com.solrano.loginlib.crypto.LoginCrypto;

class AccountLoader implements Runnable {

	final MainActivity activity;

	AccountLoader(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String key = "sampleuser";
		String code = LoginCrypto.encrypt(key);
		ConsoleLog.println(code);
		LoginCrypto.decrypt(code);
		ConsoleLog.println(Md5Utils.md5(key));
		DataRequest request = new DataRequest(this.activity.context);
		ConsoleLog.println(request.execute().msg);
	}
}
