/*
 * Editor for a vote post: it hides the tips area and adds a button that opens the vote-option
 * activity with request code 5. It passes the current options in and stores the "vote" string that
 * comes back in the topic bean. checkInput requires at least two options separated by "|" when
 * alerts are on.
 */
package com.solrano.sendtopic.post;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.solrano.common.util.ToastUtils;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.sendtopic.VoteOptionActivity;

//投票
public class VoteFragment extends GeneralTopicEditor {
	/**
	 * Must match the literal 5 checked in onActivityResult.
	 */
	final int requestCode = 5;
	Button voteButton; //投票按钮

	@Override
	public void initViews() {
		super.initViews();
		tipsLayout.setVisibility(View.GONE);
		voteButton = (Button) rootView.findViewById(ViewIds.ace_post_btn_set_up_voto_id);
		voteButton.setOnClickListener(this);
	}

	@Override
	public boolean checkInput(boolean showAlerts) {
		boolean result = false;
		// The base result is returned once the vote checks pass.
		result = super.checkInput(showAlerts);
		// Without alerts only the base result is returned, even if no options have been set.
		if (showAlerts) {
			if (TextUtils.isEmpty(article.topicBean.voteContent)) {
				ToastUtils.showShortToast(activity, "请填写投票选项");
				return false;
			}
			else {
				String temp = article.topicBean.voteContent;
				// The bar is escaped because split takes a regex. "a|b" gives 2 and passes; "a" or
				// "a|" gives 1 because trailing empty strings are dropped.
				String[] voites = temp.split("\\|");
				System.out.println("voites  size:" + voites.length);
				if (voites.length < 2) {
					ToastUtils.showShortToast(activity, "投票选项必须大于2项");
					return false;
				}
			}
		}

		return result;
	}

	@Override
	public void resetLayout() {
		attachLayout.setVisibility(View.GONE);
		setStage(0);

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// With RESULT_OK, data is read without a null check.
		if (resultCode == Activity.RESULT_OK && requestCode == 5) {
			int voteSize = data.getIntExtra("size", 0);
			String vote = data.getStringExtra("vote");
			// A returned size of 0 keeps the previous voteContent.
			if (voteSize > 0) {
				article.topicBean.voteContent = vote;
			}
			System.out.println("onActivityResult  voteContent:" + vote);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		System.out.println("click....................");
		if (v.getId() == ViewIds.ace_post_btn_set_up_voto_id) {
			System.out.println("click........选择投票选项............");
			Intent intent = new Intent(activity, VoteOptionActivity.class);
			// The current options go out under "content", so an empty article sends null.
			intent.putExtra("content", article.topicBean.voteContent);
			startActivityForResult(intent, requestCode);
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(LayoutRes.ace_post_vote_g12, container, false);
		return rootView;
	}
}
