/*
 * Closes UpdatePwdAct on click only while finishOnBack is true; ChangePwdTask clears that flag
 * during a password change.
 */
package com.solrano.login;

import android.view.View;

class UpdatePwdClickListener implements View.OnClickListener {
	final UpdatePwdAct updatePwdAct;

	UpdatePwdClickListener(UpdatePwdAct updatePwdAct) {
		this.updatePwdAct = updatePwdAct;
	}

	@Override
	public void onClick(View v) {
		//允许返回时直接关闭
		if (this.updatePwdAct.finishOnBack) {
			this.updatePwdAct.finish();
		}
	}
}
