/*
 * Shows people near the user's position: it loads login data into AppConfig and, if a token is
 * present, takes a cached LocationBean or requests a fix through NearLocationCallback, then
 * submits a NearUserTask whose result NearPersonHandler writes into the users list. That list is
 * the same object the adapter holds, so setUsers changes it in place and notifies. Pull-to-refresh
 * repeats the fetch, row taps start a chat, and an Integer tag on each clickable view selects its
 * action in onClick.
 */
package com.solrano.message.location;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrano.common.config.AppConfig;
import com.solrano.common.util.SignPrefs;
import com.solrano.login.utils.LoginHelper;
import com.solrano.message.dialog.LoadingDialog;
import com.solrano.message.frame.service.LocationHelper;
import com.solrano.message.location.bean.LocationBean;
import com.solrano.message.location.bean.NearUserBean;
import com.solrano.message.location.ui.NearPersonPopup;
import com.solrano.message.location.net.NearUserTask;
import com.solrano.message.lexunframeservice.control.MsgServiceControl;
import com.solrano.message.lexunframeservice.control.ToastUtils;
import com.solrano.message.message.MessageDetailActivity;
import com.solrano.message.util.MessageUtils;
import com.solrano.message.util.ObjectStore;
import com.solrano.message.util.StringUtils;
import com.solrano.message.util.ThreadPoolManager;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近的人列表页
 */
public class NearPersonListAct extends Activity implements View.OnClickListener {

	private ListView listView;
	private NearPersonAdapter adapter;
	private View backButton, addFriendButton, noWlanLayout;
	private NearPersonPopup filterPopup;
	private TextView sexView;
	/**
	 * Sex filter from the near_sex preference: -1 by default, 0 shows the woman badge, 1 the man
	 * badge; it is sent to the server as its decimal string.
	 */
	private int sex;
	/**
	 * Set on the first pause and never cleared, so login is rechecked on every resume after that.
	 */
	private boolean paused;
	
	/**
	 * True while a pull-to-refresh is in flight; NearPersonHandler clears it when the answer
	 * comes.
	 */
	boolean refreshing;
	/**
	 * Shared with the adapter after initData; replace its contents, not the reference.
	 */
	List<NearUserBean> users;
	PullToRefreshListView pullRefreshListView;
	public Context context;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// activity and context must be set before initViews and initData, because
		// loadSexPreference and updateSexView read them.
		this.activity = this;
		this.context = this;
		setContentView(LayoutRes.solrano_near_person_main_xml);
		initViews();
		// Fills AppConfig from the login state before initData and any later request read
		// AppConfig.appType as the token.
		loadLoginInfo().checkLogin(1);
		initData();
		setListeners();
	}

	private void initViews() {
		pullRefreshListView = (PullToRefreshListView) findViewById(ViewIds.leuxn_near_person_listView_id);
		listView = pullRefreshListView.getRefreshableView();
		listView.setDivider(null);
		backButton = findViewById(ViewIds.message_back_id);
		addFriendButton = findViewById(ViewIds.friend_list_title_add_friend_button);
		noWlanLayout = findViewById(ViewIds.friend_no_wlan_layout);
		sexView = (TextView) findViewById(ViewIds.solrano_near_personal_sex_id);
	}

	private void initData() {
		loadSexPreference();
		updateSexView();
		adapter = new NearPersonAdapter(getLayoutInflater());
		users = new ArrayList<NearUserBean>();
		listView.setAdapter(adapter);
		adapter.setUsers(users);
		List<String> filterItems = new ArrayList<String>();
		filterItems.add("查看全部");
		filterItems.add("只看女的");
		filterItems.add("只看男的");
		filterPopup = new NearPersonPopup(this, filterItems);
		// Without a token the list stays empty and no location or data is requested.
		if (!StringUtils.isEmpty(AppConfig.appType)) fetchLocation();
	}

	private void loadSexPreference() {
		sex = SignPrefs.getInt(context, "near_sex", -1);
	}

	private void setListeners() {
		bindClickTag(backButton, 0);
		bindClickTag(addFriendButton, 1);
		listView.setOnItemClickListener(new NearPersonItemClickListener(this));
		pullRefreshListView.setOnRefreshListener(new NearPersonRefreshListener(this));
	}

	public void updateSexView() {
		if (sexView == null) return;
		switch (sex) {
		case 0:
			sexView.setVisibility(View.VISIBLE);
			sexView.setBackgroundResource(DrawableResources.dr_solrano_client_personal_woman_bg);
			sexView.setCompoundDrawablesWithIntrinsicBounds(
					DrawableResources.solrano_client_personal_woman, 0, 0, 0);
			break;
		case 1:
			sexView.setVisibility(View.VISIBLE);
			sexView.setBackgroundResource(DrawableResources.dr_solrano_client_personal_man_bg);
			sexView.setCompoundDrawablesWithIntrinsicBounds(
					DrawableResources.solrano_client_personal_man, 0, 0, 0);
			break;
		default:
			sexView.setVisibility(View.GONE);
			break;
		}
		int padding = MessageUtils.dpToPx(activity, 3.0f);
		sexView.setPadding(padding, 0, 0, 0);
	}

	/**
	 * Only stores the value; the badge changes at the next updateSexView, which NearPersonHandler
	 * calls after a successful answer, and the next request sends it.
	 */
	public void setSex(int sex) {
		this.sex = sex;
	}

	/**
	 * Tags index onClick's switch: 0 closes the page, 1 opens the filter popup, 2 opens wireless
	 * settings.
	 */
	public void bindClickTag(View view, int tag) {
		if (view != null) {
			view.setOnClickListener(this);
			view.setTag(tag);
		}
	}
	
	public void requestNearby(LocationBean loc) {
		if (loc == null) {
			ToastUtils.showToast(context, "数据获取失败！");
			return;
		}
		NearUserTask dataTask = new NearUserTask(context);
		dataTask.setSex(sex + "");
		dataTask.setLatitude(loc.latitude);
		dataTask.setLongitude(loc.longitude);
		dataTask.setToken(AppConfig.appType);
		// A new main-looper handler for each request delivers the answer on the UI thread.
		dataTask.setHandler(new NearPersonHandler(this, getMainLooper()));
		ThreadPoolManager.getInstance().getExecutor().submit(dataTask);
	}
	
	public void setUsers(List<NearUserBean> users) {
		// After initData this branch always runs, copying into the list the adapter also holds.
		if (this.users != null) {
			this.users.clear();
			this.users.addAll(users);
			adapter.notifyDataSetChanged();
		}
		else {
			this.users = users;
			adapter.setUsers(users);
		}
	}
	
	public void refreshData(boolean loadmore) {
		// Pull-to-refresh reruns the same cached-or-fresh location path as the first load.
		fetchLocation();
	}
	
	public void fetchLocation() {
		LoadingDialog.showLoading(context, "正在获取附近的人的信息，请稍候...", true);
		// A LocationBean saved under this key is used directly, skipping a new fix.
		LocationBean loc = new ObjectStore(context).readObject(LocationBean.class, "_lexunclient");
		if (loc == null) {
			LoadingDialog.dismissLoading();
			LoadingDialog.showLoading(context, "正在获取位置...", true);
			// The fix arrives in NearLocationCallback.onLocation, which uploads it and calls
			// requestNearby.
			LocationHelper.getInstance(context).setListener(new NearLocationCallback(this));
			LocationHelper.getInstance(context).requestLocation();
		}
		else {
			requestNearby(loc);
		}
	}

	public LoginHelper loadLoginInfo() {
		LoginHelper lh = new LoginHelper(getApplicationContext());
		if (lh.isLoggedIn()) {
			AppConfig.userId = lh.getUserId();
			AppConfig.appType = lh.getToken();
			AppConfig.nick = lh.getNick();
			AppConfig.userFace = lh.getFaceBig();
			AppConfig.faceBig = lh.getFaceBig();
		}
		return lh;
	}

	@Override
	public void onClick(View view) {
		Integer tag = (Integer) view.getTag();
		if (tag == null) return;
		switch (tag) {
		case 0:
			finish();
			break;
		case 1:
			filterPopup.show(pullRefreshListView);
			break;
		case 2:
			// A failure to start the settings screen is caught and logged, leaving the page open.
			try {
				Intent intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
				startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
	}

	void startChat(NearUserBean user) {
		Intent intent = new Intent(this, MessageDetailActivity.class);
		intent.putExtra("new_message", false);
		intent.putExtra("user_id", AppConfig.userId);
		intent.putExtra("userFace", AppConfig.userFace);
		intent.putExtra("SendName", AppConfig.nick);
		// The token travels under the SendLxt extra; sender fields come from AppConfig, receiver
		// fields from the tapped NearUserBean.
		intent.putExtra("SendLxt", AppConfig.appType);
		intent.putExtra("send_id", user.userid);
		intent.putExtra("receiveFace", user.headimg);
		intent.putExtra("receiveName", user.unick);
		startActivity(intent);
	} 

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The single item gives the options menu something to open, which is what triggers
		// onMenuOpened below.
		menu.add("menu");
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		if (!filterPopup.isReleased() && !filterPopup.isShowing()) {
			filterPopup.show(pullRefreshListView);
		}
		// Returning false stops the system menu from opening, so only the filter popup appears.
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		paused = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Without Wi-Fi, the no-Wi-Fi banner shows and becomes a tap target for wireless settings.
		if (!MessageUtils.isWifiConnected(this)) {
			noWlanLayout.setVisibility(View.VISIBLE);
			bindClickTag(noWlanLayout, 2);
		}
		else {
			noWlanLayout.setVisibility(View.GONE);
		}
		// The first resume skips the check because onCreate already ran it; later resumes close
		// the page if login no longer holds.
		if (paused && !loadLoginInfo().checkLogin(1)) {
			finish();
		}
		MsgServiceControl.getInstance(context.getApplicationContext()).checkAndRefresh();
	}

	protected Activity activity;
}
