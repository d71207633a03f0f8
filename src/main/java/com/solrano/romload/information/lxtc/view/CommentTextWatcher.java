/*
 * Colours the submit button by whether the comment box has text: one colour for any text, another
 * when it is empty.
 */
package com.solrano.romload.information.lxtc.view;

import android.text.Editable;
import android.text.TextWatcher;

import com.solrano.parts.ColorRes;

/**
 * 监听编辑框的内容
 */
class CommentTextWatcher implements TextWatcher {

	final CommentFragment fragment;
	CommentTextWatcher(CommentFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void afterTextChanged(Editable arg0) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Makes sure context is set before it is used to look up the colour resources.
		fragment.ensureContext();
		if (s.length() > 0) {
			fragment.submitButton
					.setBackgroundColor(fragment.context.getResources()
							.getColor(ColorRes.lexunrom_romresource_tab_color));

		} else {
			fragment.submitButton
					.setBackgroundColor(fragment.context.getResources()
							.getColor(ColorRes.lexunrom_head_line_four));
		}

	}

}
