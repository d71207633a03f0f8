/*
 * Editor for a blessing-score post: it adds inputs for a blessing score and a stone count to the
 * general topic editor and checks them before submit. loadData starts LoadBlessingInfoRunnable on
 * a background thread, which posts the user info to this fragment's BlessingHandler. The handler
 * stores it in myInfo and shows the available score. checkInput later uses that value as an upper
 * bound.
 */
package com.solrano.sendtopic.post;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.common.util.ToastUtils;
import com.solrano.sjgslib.bean.MyInfoBean;
import com.solrano.sendtopic.face.AndroidUtil;

//祝福分
public class BlessingFragment extends GeneralTopicEditor {
	EditText totalEdit;	 //  祝福分数输入框
	EditText stoneEdit; //乐石数输入框
	TextView havePointText ; //显示可用分
	TextView tipsText ;//提示信息
	MyInfoBean myInfo ;
	LinearLayout hideInputLayout;

	@Override
	public void initViews() {
		super.initViews();
		stoneEdit = (EditText) rootView.findViewById(ViewIds.ace_post_edit_stone_id);
		totalEdit = (EditText) rootView.findViewById(ViewIds.ace_post_edit_add_point_id_all);
		havePointText = (TextView) rootView.findViewById(ViewIds.ace_pose_text_have_point_id);
		tipsText = (TextView) rootView.findViewById(ViewIds.ace_pose_text_tips_score);
		hideInputLayout = (LinearLayout) rootView.findViewById(ViewIds.id_hideinput_layout);
		// Sizes the content box to the screen height minus 235 dp; if that converts to 705 px, a
		// 1920-px-high screen leaves 1215 px.
		int screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
		int height = AndroidUtil.dipToPx(activity, 235.0F);
		contentEdit.setHeight(screenHeight - height);
	}

	@Override
	public boolean checkInput(boolean showAlerts) {
		boolean result = false;
		result = super.checkInput(showAlerts);
		boolean isValid = true;
		int total = 0;
		try {
			String input = totalEdit.getText().toString().trim();
			if (!TextUtils.isEmpty(input))
				total = Integer.parseInt(input);
			else {
				total = 0;
				isValid = false;
			}
			article.topicBean.actscore = total;
		} catch (Exception e) {
			e.printStackTrace();
			isValid = false;
		}
		try {
			int stone = Integer.parseInt(stoneEdit.getText().toString());
			article.topicBean.lxstone = stone;
			if (showAlerts) {
				if (total < 300) {
					ToastUtils.showShortToast(activity, "祝福分至少为300");
					return false;
				}
				if (myInfo != null && total > myInfo.validcent) {
					ToastUtils.showShortToast(activity, "祝福分不能大于：" + myInfo.validcent + "分");
					return false;
				}

			}
			return result && isValid;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

	}

	@Override
	public void resetLayout() {
		attachLayout.setVisibility(View.GONE);
		setStage(0);

	}

	@Override
	public void loadData() {
		super.loadData();
		// Stage 6 refills both inputs from the saved topic bean.
		if (stage == 6) {

			totalEdit.setText(article.topicBean.actscore + "");
			stoneEdit.setText(article.topicBean.lxstone + "");
		}
		// The user info is fetched off the main thread; the result comes back through handler as
		// message 5.
		Thread loader = new Thread(new LoadBlessingInfoRunnable(this));
		loader.start();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(LayoutRes.ace_post_blessing_g10, container, false);
		return rootView;
	}

	@Override
	public void onDestroy() {
		myInfo = null;
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Created at field initialisation, so it binds to the looper of the thread that constructs the
	 * fragment.
	 */
	Handler handler = new BlessingHandler(this);

}
