/*
 * Reads the code from FindBackPwd2Act and starts CheckValidateCodeTask with it.
 */
package com.solrano.login;

import android.view.View;

import com.solrano.common.util.ToastUtils;
import com.solrano.parts.StringResources;

class CodeSubmitListener implements View.OnClickListener {
	final FindBackPwd2Act activity;

	CodeSubmitListener(FindBackPwd2Act activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String code = activity.codeInput.getText().toString();
		// An empty code only shows the tips_code_right string; a non-empty one becomes both the
		// task's stored code and its runTask argument.
		if (code == null || "".equals(code)) {
			ToastUtils.showShortToast(activity.getApplicationContext(), 
					activity.getResources().getString(StringResources.tips_code_right));
			return;
		}
		
		CheckValidateCodeTask task = new CheckValidateCodeTask(this.activity,activity,code);
		task.execute(code);
	}
}
