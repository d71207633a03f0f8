/*
 * Adds a hidden-content field to the GeneralTopicEditor form. initViews finds this field before
 * the parent's lookups, loadData refills it at stage 6, and checkInput stores its trimmed text in
 * the article after the parent's own check.
 */
package com.solrano.sendtopic.post;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.solrano.common.util.ToastUtils;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;

/**
 * 隐藏帖 帖子内容
 */
public class HideContentFragment extends GeneralTopicEditor {

	EditText contentEdit;

	@Override
	public boolean checkInput(boolean from) {
		// The parent result is kept and returned only if the hidden content passes. For example, a
		// parent failure with valid hidden text still returns false.
		boolean result = super.checkInput(from);

		String content = contentEdit.getText().toString().trim();
		article.topicBean.hideContent = content;

		if (from) {
			try {
				if (article.topicBean.hideContent.length() <= 0) {
					ToastUtils.showToast(activity, StringResources.len_hidecontent_no);
					return false;
				}
				// The limit is 40,000 characters, and text of exactly that length passes.
				if (article.topicBean.hideContent.length() > 4 * 10000) {
					ToastUtils.showToast(activity, StringResources.len_content_4k);
					return false;
				}
			} catch (Exception e) {
				e.printStackTrace();
				ToastUtils.showShortToast(activity, "请输入帖子内容");
				return false;
			}
		}
		return result;
	}
	
	@Override
	public void hideUpload() {
		uploadLayout.setVisibility(View.GONE);
		setContentState(0);
	}

	@Override
	public void initViews() {
		contentEdit = (EditText) rootView.findViewById(ViewIds.ace_post_edit_add_point_id);
		
		super.initViews();
	}

	@Override
	public void loadData() {
		super.loadData();
		
		if (stage == 6) {
			contentEdit.setText(article.topicBean.hideContent+"");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(LayoutRes.ace_post_hide_g11, container, false);
		return rootView;
	}
}
