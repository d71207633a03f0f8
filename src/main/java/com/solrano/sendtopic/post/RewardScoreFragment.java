/*
 * Editor for a reward-score post: it adds a score input to the general topic editor. loadData
 * starts LoadMyInfoRunnable in the background, and ScoreHandler stores the returned info in myInfo
 * and shows the available score and the maximum. checkInput writes the parsed score into the topic
 * bean and caps it with myInfo.maxcent.
 */
package com.solrano.sendtopic.post;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solrano.common.util.ToastUtils;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.sjgslib.bean.MyInfoBean;

//悬赏分
public class RewardScoreFragment extends GeneralTopicEditor {
	EditText scoreEdit; // 奖励分数输入框
	TextView havePointText; // 显示可用分
	TextView tipsText; //提示信息
	MyInfoBean myInfo;

	@Override
	public void initViews() {
		super.initViews();
		scoreEdit = (EditText) rootView.findViewById(ViewIds.ace_post_edit_point_id);
		havePointText = (TextView) rootView.findViewById(ViewIds.ace_pose_text_have_point_id);
		tipsText = (TextView) rootView.findViewById(ViewIds.ace_pose_text_tips_score);
	}

	@Override
	public boolean checkInput(boolean showAlerts) {
		boolean result = false;
		// A failed base check ends validation here; otherwise this fragment's own score check
		// decides the return value.
		result = super.checkInput(showAlerts);
		if (!result) {
			return false;
		}
		boolean isValid = false;
		int score = 0;
		try {
			String input = scoreEdit.getText().toString().trim();
			// An empty or non-numeric entry throws here, so the catch resets the score to 0 and
			// returns false.
			score = Integer.parseInt(input);
			System.out.println(score);
			// Without alerts, any parsed integer is stored, even zero or a negative one.
			if (showAlerts) {
				if (score <= 0) {
					ToastUtils.showShortToast(activity, "奖励分数必须大于0");
					return false;
				}
				// While the info is still loading, myInfo is null and the cap is skipped; with
				// maxcent 200, a score of 250 is rejected.
				if (myInfo != null && score > myInfo.maxcent) {
					ToastUtils.showShortToast(activity, "奖励分数不能超过：" + myInfo.maxcent + "分");
					return false;
				}
			}
			article.topicBean.score = score;
			isValid = true;
		} catch (Exception e) {
			e.printStackTrace();
			if (showAlerts) {
				ToastUtils.showShortToast(activity, "请输入正确的奖励分数");
			}
			article.topicBean.score = 0;
			return false;
		}
		return isValid;
	}

	@Override
	public void resetLayout() {
		attachLayout.setVisibility(View.GONE);
		setStage(0);

	}
	@Override
	public void loadData() {
		super.loadData();
		// Stage 6 refills the score from the saved topic bean.
		if (stage == 6) {
			scoreEdit.setText(article.topicBean.score + "");
		}
		Thread loader = new Thread(new LoadMyInfoRunnable(this));
		loader.start();
	}
	/**
	 * Bound at field initialisation to the constructing thread's looper; LoadMyInfoRunnable posts
	 * message 5 here.
	 */
	Handler handler = new ScoreHandler(this);;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(LayoutRes.ace_post_ask_g9, container, false);
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}
}
