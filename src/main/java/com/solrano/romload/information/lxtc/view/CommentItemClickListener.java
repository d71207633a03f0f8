/*
 * Handles a tap in the face grid. The last cell deletes one character; any other cell inserts the
 * face at that position into the comment box, unless the length limit would be passed.
 */
package com.solrano.romload.information.lxtc.view;

import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.solrano.romload.information.lxtc.adapter.FaceAdapter;
import com.solrano.romload.information.lxtc.util.FaceUtils;
import com.solrano.romload.information.lxtc.util.MessageUtils;

class CommentItemClickListener implements OnItemClickListener {
	final CommentFragment fragment;
	
	CommentItemClickListener(CommentFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		fragment.ensureContext();
		try {
			if (parent != null && parent.getAdapter() != null) {
				String face = ((FaceAdapter) parent.getAdapter())
						.getFace(position);

				// This literal must match DELETE_TAG in CommentFragment.
				if ("DELETE_BTN".equals(face)) {
					fragment.sendKeyEvent(KeyEvent.KEYCODE_DEL);
					return;
				}

				// 内容的长度不能大于256
				if (fragment.contentEdit != null) {
					int maxLength = 256;// 最大长度
					String inputText = fragment.contentEdit.getText().toString();
					// A face string of length 10 leaves 246, and text that is already 246
					// characters or longer is refused with a toast.
					int selfLength = maxLength - face.length();// 允许输入的长度

					if (inputText != null && inputText.length() >= selfLength) {
						MessageUtils.showToast(fragment.context,
								"很抱歉，您的输入超过了最大字数" + maxLength);
						return;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// The grid was filled from FaceUtils.faceFileNames in order, so the grid position
			// picks the same face here.
			SpannableString span = FaceUtils.getFaceSpan(fragment.context,
					position);
			if (fragment.contentEdit != null && span != null) {
				FaceUtils.insertFace(fragment.contentEdit, span);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
