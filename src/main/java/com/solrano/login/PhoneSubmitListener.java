/*
 * Reads the phone or account field and starts PhoneCheckTask with it.
 */
package com.solrano.login;

import android.text.TextUtils;
import android.view.View;

import com.solrano.common.util.ToastUtils;
import com.solrano.parts.StringResources;

class PhoneSubmitListener implements View.OnClickListener {
	final FindBackPwd1Act activity;

	PhoneSubmitListener(FindBackPwd1Act activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String phone = activity.phoneInput.getText().toString();
		// An empty field shows the register_write_phone_orid string and starts no task;
		// TextUtils.isEmpty also covers null.
		if(TextUtils.isEmpty(phone)){
			ToastUtils.showShortToast(activity.getApplicationContext(), activity.getResources().getString(StringResources.register_write_phone_orid));
			return;
		}
			
		PhoneCheckTask task = new PhoneCheckTask(this.activity,activity);
		task.execute(phone);
	}
}
