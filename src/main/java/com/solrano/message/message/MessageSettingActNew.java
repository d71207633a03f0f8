/*
 * Notification settings screen with six on/off buttons and a link to the quiet-hours screen.
 * onCreate finds the views, binds one click handler, then refreshSwitches loads each stored state
 * from MessageSettings. A state of 0 is shown as a selected button. Each click flips the matching
 * state between 0 and 1, updates the button and writes the new value back through a
 * MessageSettings setter. The back button slides the window out when one exists and otherwise
 * finishes.
 */
package com.solrano.message.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solrano.lexunspecalwindow.customerview.AnimLinearlayoutNew;
import com.solrano.message.launcher.MessageSettings;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

/**
 * 个人消息 设置界面
 */
public class MessageSettingActNew extends MessageBaseActivity implements View.OnClickListener {

	/**
	 * Application context, so settings calls do not keep a reference to the activity.
	 */
	private Context appContext;
	// 应用包名
	private String packageName = "";
	// 返回
	private View backButton;
	// 滑动窗口
	private AnimLinearlayoutNew slidingWindow = null;
	// 标题文本
	private TextView titleText;

	// 设置时间段
	private View timeSetButton;
	private Button pushSwitchButton;
	private Button autoSwitchButton;
	private Button detailSwitchButton;
	private Button friendInfoButton;
	private Button replyInfoButton;
	private Button noImageButton;

	// 各开关状态，0 为选中
	private int pushState;
	private int autoState;
	private int detailState;
	private int replyState;
	private int friendState;
	private int noImageState;

	/**
	 * 刷新開關狀態
	 */
	protected void refreshSwitches() {

		// Each field caches its stored value so that onClick can flip it without reading the
		// setting again.
		this.pushState = MessageSettings.isWithShound(appContext, packageName);
		this.autoState = MessageSettings.isWithShake(appContext, packageName);
		this.friendState = MessageSettings.isPushFriendMsg(appContext, packageName);
		this.replyState = MessageSettings.isPushTopicReply(appContext, packageName);
		this.detailState = MessageSettings.isPushTopSend(appContext, packageName);
		this.noImageState = MessageSettings.isAutoImg(appContext, packageName);

		// A button is drawn as selected only when its state is exactly 0; any other stored value
		// shows as off.
		pushSwitchButton.setSelected(pushState == 0);
		autoSwitchButton.setSelected(autoState == 0);
		friendInfoButton.setSelected(friendState == 0);
		replyInfoButton.setSelected(replyState == 0);
		detailSwitchButton.setSelected(detailState == 0);
		noImageButton.setSelected(noImageState == 0);

		titleText.setText("消息推送");

	}

	/**
	 * 初始化View
	 */
	protected void initViews() {
		backButton = findViewById(ViewIds.phone_act_head_imbtn_back_id);
		slidingWindow = (AnimLinearlayoutNew) findViewById(ViewIds.solrano_special_window_slidingwindow);
		titleText = (TextView) findViewById(ViewIds.phone_act_head_title_text_id);
		timeSetButton = findViewById(ViewIds.luntan_set_xxts_btn_szsjd_id);
		pushSwitchButton = (Button) findViewById(ViewIds.luntan_set_xxts_btn_syts_id);
		autoSwitchButton = (Button) findViewById(ViewIds.luntan_set_xxts_btn_zdts_id);
		detailSwitchButton = (Button) findViewById(ViewIds.luntan_set_xxts_btn_jcnrts_id);

		friendInfoButton = (Button) findViewById(ViewIds.luntan_set_xxts_hyxx_text_id);
		replyInfoButton = (Button) findViewById(ViewIds.luntan_set_xxts_htxx_text_id);
		noImageButton = (Button) findViewById(ViewIds.luntan_set_no_img_text_id);
	}

	/**
	 * 绑定监听
	 */
	protected void bindListeners() {
		// All eight views share this activity as listener and are told apart by id in onClick.
		backButton.setOnClickListener(this);
		timeSetButton.setOnClickListener(this);
		pushSwitchButton.setOnClickListener(this);
		autoSwitchButton.setOnClickListener(this);
		detailSwitchButton.setOnClickListener(this);
		friendInfoButton.setOnClickListener(this);
		replyInfoButton.setOnClickListener(this);
		noImageButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		try {
			int id = v.getId();
			if (id == ViewIds.phone_act_head_imbtn_back_id) {
				// 返回
				if (slidingWindow == null) {
					finish();
				} else {
					slidingWindow.startSlideOut();
				}

			} else if (id == ViewIds.luntan_set_xxts_btn_syts_id) {
				// Flips 0 to 1 or any other value to 0, updates the button, then stores the new
				// state with setPushOnTimeStart.
				pushState = (pushState == 0 ? 1 : 0);
				pushSwitchButton.setSelected(pushState == 0);
				MessageSettings.setPushOnTimeStart(pushState, appContext, packageName);

			} else if (id == ViewIds.luntan_set_xxts_btn_zdts_id) {
				// Same flip for autoState, stored with setPushOnTimeEnd.
				autoState = (autoState == 0 ? 1 : 0);
				autoSwitchButton.setSelected(autoState == 0);
				MessageSettings.setPushOnTimeEnd(autoState, appContext, packageName);

			} else if (id == ViewIds.luntan_set_xxts_btn_jcnrts_id) {
				// Same flip for detailState, stored with setAutoImg.
				detailState = (detailState == 0 ? 1 : 0);
				detailSwitchButton.setSelected(detailState == 0);
				MessageSettings.setAutoImg(detailState, appContext, packageName);

			} else if (id == ViewIds.luntan_set_xxts_hyxx_text_id) {
				// 好友信息
				friendState = (friendState == 0 ? 1 : 0);
				friendInfoButton.setSelected(friendState == 0);
				MessageSettings.setPushFriendMsg(friendState, appContext, packageName);

			} else if (id == ViewIds.luntan_set_xxts_htxx_text_id) {
				// Same flip for replyState, stored with setWithShake.
				replyState = (replyState == 0 ? 1 : 0);
				replyInfoButton.setSelected(replyState == 0);
				MessageSettings.setWithShake(replyState, appContext, packageName);

			} else if (id == ViewIds.luntan_set_xxts_btn_szsjd_id) {

				// activity comes from MessageBaseActivity and serves as the context for the launch
				// intent.
				Intent intent = new Intent(activity, MessageRemindTimeSetAct.class);
				startActivity(intent);

			} else if (id == ViewIds.luntan_set_no_img_text_id) {
				// Same flip for noImageState, stored with setWithShound.
				noImageState = (noImageState == 0 ? 1 : 0);
				noImageButton.setSelected(noImageState == 0);
				MessageSettings.setWithShound(noImageState, appContext, packageName);
			}
		} catch (Exception ex) {
			// Any exception in a branch is printed and the click is dropped; a state flipped
			// before the failing call stays flipped in memory.
			ex.printStackTrace();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(LayoutRes.solrano_pmsg_set_xxts_page);
		// The package name and context must be set before refreshSwitches reads the settings, and
		// the views must be found before listeners are bound or states drawn.
		packageName = getPackageName();
		appContext = getApplicationContext();
		initViews();
		bindListeners();
		refreshSwitches();

	}

}
