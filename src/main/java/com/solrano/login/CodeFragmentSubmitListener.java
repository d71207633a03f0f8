/*
 * Reads the code from the fragment's input and starts CodeFragmentCheckTask with it.
 */
package com.solrano.login;

import android.view.View;

import com.solrano.common.util.ToastUtils;
import com.solrano.parts.StringResources;

class CodeFragmentSubmitListener implements View.OnClickListener {
	final ValidateCodeFragment fragment;

	CodeFragmentSubmitListener(ValidateCodeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		String code = fragment.codeEdit.getText().toString();
		// An empty code shows the tips_code_right string and starts no task; otherwise the task
		// stores the same string and also receives it as its runTask argument.
		if (code == null || "".equals(code)) {
			ToastUtils.showShortToast(fragment.activity.getApplicationContext(), 
					fragment.getResources().getString(StringResources.tips_code_right));
			return;
		}
		
		CodeFragmentCheckTask task = new CodeFragmentCheckTask(this.fragment,fragment.activity,code);
		task.execute(code);
	}
}
