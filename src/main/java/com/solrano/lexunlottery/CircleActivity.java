/*
 * Prize wheel screen. onCreate sets the layout, checks login, finds the views, reads activity_id
 * and starts LoadAwardTask behind a loading indicator, then wires the start, close, records and
 * award-list buttons. Helper classes in this package read and write this activity's
 * package-visible fields, such as the award info, spin flags and wheel view. onStop2 posts
 * SpinResultRunnable to the UI thread. On destroy, the wheel is stopped, the image cache is
 * cleared and the cached bitmap is recycled.
 */
package com.solrano.lexunlottery;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solrano.clientaward.bean.AwardActivityBean;
import com.solrano.clientaward.bean.AwardBean;
import com.solrano.clientaward.jsonbean.AwardActivityJsonBean;
import com.solrano.common.util.ToastUtils;
import com.solrano.login.utils.LoginHelper;
import com.solrano.lexunlottery.util.ImageLoader;
import com.solrano.lexunlottery.view.CircleView;
import com.solrano.lexunlottery.view.StopListener;
import com.solrano.lexunlottery.view.ToastHelper;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.R;
import com.solrano.parts.ViewIds;

public class CircleActivity extends BaseActivity implements StopListener {
	Button startButton;
	ImageView pointerImage;
	AnimationDrawable pointerAnimation;
	ProgressBar progressBar;
	View loadingView;
	AwardActivityBean activityInfo;
	AwardBean awardInfo;
	Button closeButton;
	long startTime;
	AnimationTask animTask;
	final int maxSpinCount = 10;
	int segmentCount = 8;

	/**
	 * Shows the remaining count on the start button; zero and negative counts both read as 0.
	 */
	void setAwardFlag(int count) {
		if (count <= 0) {
			startButton.setText("开始抽奖(0次)");
		} else {
			startButton.setText("开始抽奖(" + count + "次)");
		}
	}

	int selectedIndex = 0;
	int resultIndex = 0;

	CircleView spinTask = null;
	String dialogTag = "Tips_Dialog";
	boolean spinning = false;
	/**
	 * Inverse of the buttons' enabled state, kept in step by setButtonsEnabled.
	 */
	boolean locked = false;
	int activityId = -1;

	/**
	 * The server marks an expired login with result -10. A null bean counts as not expired.
	 */
	private boolean isLoginExpired(AwardActivityJsonBean jsonBean) {
		boolean loginExpired = false;
		if (jsonBean != null && jsonBean.result == -10) {
			loginExpired = true;
		}
		return loginExpired;
	}

	private void showLoading() {
		progressBar.setVisibility(View.VISIBLE);
		loadingView.setVisibility(View.VISIBLE);
	}

	final void hideLoading() {
		progressBar.setVisibility(View.GONE);
		loadingView.setVisibility(View.GONE);
	}

	public void initView() {
		startButton = (Button) findViewById(ViewIds.lottery_btn_id_begin);
		closeButton = (Button) findViewById(ViewIds.lottery_head_id_back);
		pointerImage = (ImageView) findViewById(ViewIds.lottery_imgview_id_flpointer);
		// The pointer image's background must be an AnimationDrawable, or this cast throws.
		pointerAnimation = (AnimationDrawable) pointerImage.getBackground();
		progressBar = (ProgressBar) findViewById(ViewIds.lottery_loading_circle_id);
		loadingView = findViewById(ViewIds.lottery_loading_textimg_id);
	}

	/**
	 * Tells why the wheel is closed when the server says the login expired; returns whether it
	 * did.
	 */
	boolean setLoginNotice(AwardActivityJsonBean jsonBean) {
		if (isLoginExpired(jsonBean)) {
			// Uses a fixed expiry message when the server sends an empty msg.
			ToastUtils.showShortToast(context, TextUtils.isEmpty(jsonBean.msg) ? "登录已过期，请重新登录" : jsonBean.msg);
			return true;
		}
		return false;
	}

	/** Puts the wheel in place of the roulette image. */
	void showWheel(CircleView wheel) {
		// Adds the wheel just after the roulette image in the same parent with the same layout
		// params, so it occupies the same place and is drawn after it.
		View roulette = findViewById(ViewIds.lottery_imgview_id_roulette);
		ViewGroup frame = (ViewGroup) roulette.getParent();
		frame.addView(wheel, frame.indexOfChild(roulette) + 1, roulette.getLayoutParams());
	}

	/** Shows a tips dialog whose button runs listener, with the prize in its text. */
	void showTips(int layout, int buttonId, View.OnClickListener listener) {
		// awardInfo must already be set, since its gift name fills the content text. The dialog is
		// kept in animTask and shown under dialogTag.
		View tips = getLayoutInflater().inflate(layout, null);
		((TextView) tips.findViewById(ViewIds.lottery_tips_id_content)).setText(awardInfo.giftname);
		tips.findViewById(buttonId).setOnClickListener(listener);
		animTask = new AnimationTask();
		animTask.contentView = tips;
		animTask.show(getSupportFragmentManager(), dialogTag);
	}

	void setButtonsEnabled(boolean enabled) {
		startButton.setClickable(enabled);
		locked = !enabled;
		closeButton.setClickable(enabled);
	}

	private final int requestCode = 1111;

	public void loadActivityData() {
		Intent intent = this.getIntent();
		// activity_id is read again from the intent on every call and is -1 when absent. The
		// loading views are shown once the task has been started.
		activityId = intent.getIntExtra("activity_id", -1);
		LoadAwardTask loadTask = new LoadAwardTask(this);
		loadTask.execute();
		showLoading();
	}

	public void setupListeners() {
		startButton.setOnClickListener(new SpinClickListener(this));
		closeButton.setOnClickListener(new OpenScreenClickListener(this, null));
		findViewById(ViewIds.lottery_head_id_records).setOnClickListener(
				new OpenScreenClickListener(this, LotteryRecordActivity.class));
		findViewById(R.id.lottery_btn_awardlist).setOnClickListener(
				new OpenScreenClickListener(this, AwardRecordActivity.class));
	}

	/**
	 * 计时函数
	 */
	public void recordStartTime() {
		startTime = System.currentTimeMillis();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result with a non-empty phone extra reloads the activity data; other
		// results are ignored.
		if (resultCode == RESULT_OK && data != null) {
			try {
				if (!TextUtils.isEmpty(data.getStringExtra("phone"))) {
					loadActivityData();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	final Handler handler = new CircleHandler(this);

	@Override
	public void onStop2() {
		// Elapsed time is measured from the value stored by recordStartTime.
		Log.v("---", "end..........." + (System.currentTimeMillis() - startTime));
		runOnUiThread(new SpinResultRunnable(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// setContentView must come before initView, and initView before loadActivityData, because
		// showLoading uses the views initView finds.
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.lottery_main);
		// 添加侧滑
		initSlidingFinish();
		new LoginHelper(this).checkLogin(1);
		initView();
		loadActivityData();
		setupListeners();
	}

	Bitmap cachedBitmap = null;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			Log.e(logTag, "===onDestroy===================");
			// The wheel is marked stopped before its reference is dropped. The bitmap is recycled
			// only when it has not been recycled yet, then it is cleared.
			if (spinTask != null) {
				spinTask.setStopped(true);
			}
			pointerAnimation = null;
			pointerImage.clearAnimation();
			pointerImage = null;
			spinTask = null;
			ImageLoader.clearCache();
			if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
				cachedBitmap.recycle();
				cachedBitmap = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Puts a fixed key/value pair into the bundle before the superclass saves, so the bundle
		// always holds at least one entry.
		outState.putString("WORKAROUND_FOR_BUG_19917_KEY",
				"WORKAROUND_FOR_BUG_19917_VALUE");
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onStop() {
		super.onStop();
		Log.e(logTag, "====onStop=================");
		// Stops the pointer animation and dismisses any ToastHelper dialog when the screen leaves
		// view; failures are ignored.
		try {
			if (pointerAnimation != null) {
				pointerAnimation.stop();
			}
			ToastHelper.dismissDialog();
		} catch (Exception e) {
		}
	}
}
