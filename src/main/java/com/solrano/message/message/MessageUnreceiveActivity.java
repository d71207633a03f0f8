/*
 * Manages the list of users whose messages are not received. onCreate finds the views, reads an
 * optional user id and loads the list with PushSettingListLoadTask. Typing in the search box runs
 * PushSettingLoadTask with the keyword, and clearing or cancelling the search reloads the full
 * list. Tapping an entry can open a dialog with only the two "modify" options, handled by
 * PushOptionClickListener. The add button opens MessageAddUnreceiveActivity.
 */
package com.solrano.message.message;

import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;

import com.solrano.message.lexunframemessageback.bean.PushSettingBean;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.parts.StyleIds;
import com.solrano.parts.ViewIds;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

/****
 * @description 屏蔽好友
 * 
 */
public class MessageUnreceiveActivity extends MessageBaseActivity implements View.OnClickListener {

	// 返回
	private View backButton = null;
	// 添加
	private View addUserButton = null;
	// 用户搜索输入框
	private EditText searchEdit = null;
	// 清空输入
	View clearInputButton = null;
	// 联系人列表
	ListView listView = null;
	// 列表项
	PushSettingAdapter blockListAdapter;

	/**
	 * Found in initViews; no code shown here changes its visibility.
	 */
	View emptyView = null;

	View editMiddleView = null;
	// 联系人数据
	List<PushSettingBean> pushSettings = null;

	// 取消按钮
	View cancelButton = null;

	// 默认图像
	private DisplayImageOptions imageLoader;

	/**
	 * Stays -1 when the launching intent has no "user_id" extra.
	 */
	int userId = -1;

	// 搜索关键字
	String searchKeyword = null;

	/**
	 * 初始化View
	 */
	public void initViews() {
		// 返回
		backButton = findViewById(ViewIds.message_back_id);
		backButton.setOnClickListener(this);
		// 添加联系人
		addUserButton = findViewById(ViewIds.message_add_user_id);
		addUserButton.setOnClickListener(this);
		// 搜索框
		searchEdit = (EditText) findViewById(ViewIds.message_search_edit_id);
		// The hint is set from a string resource id.
		searchEdit.setHint(StringResources.message_unreceive_search_hit);
		// Changes to the search text are handled by UnreceiveSearchTextWatcher, which is given
		// this activity.
		searchEdit.addTextChangedListener(new UnreceiveSearchTextWatcher(this));
		searchEdit.setOnClickListener(this);
		// Focus changes on the search box go to SearchFocusListener.
		searchEdit.setOnFocusChangeListener(new SearchFocusListener(this));

		// 清空搜索框
		clearInputButton = findViewById(ViewIds.message_clear_input_id);
		// The clear button starts hidden; nothing in this class shows it again.
		clearInputButton.setVisibility(View.GONE);
		clearInputButton.setOnClickListener(this);

		// 联系人列表
		listView = (ListView) findViewById(ViewIds.message_listView_id);
		// 设置写 listView 的adapter
		blockListAdapter = new PushSettingAdapter(this, this);
		// The adapter is set once here; later loads go through the load tasks, which receive this
		// activity.
		listView.setAdapter(blockListAdapter);

		// 取消按钮
		cancelButton = findViewById(ViewIds.message_btn_canncle_id);
		cancelButton.setOnClickListener(this);

		emptyView = findViewById(ViewIds.message_empty_view_id);

		editMiddleView = findViewById(ViewIds.message_coversation_edit_middle_id);

	}

	/**
	 * 隐藏软键盘
	 */
	private void hideKeyboard() {
		// Hides the keyboard only when the window has a focused view to take the window token
		// from; otherwise it does nothing.
		InputMethodManager inputMethodManager = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// 隐藏软键盘
		if (this.getWindow() != null && this.getWindow().getCurrentFocus() != null) {
			inputMethodManager.hideSoftInputFromWindow(this.getWindow().getCurrentFocus()
					.getWindowToken(), 0);
		}
	}

	/**
	 * 显示联系人更多操作
	 * 
	 * @param mTempFriendBean
	 *            联系人推送设置
	 */
	public void showMoreDialog(PushSettingBean mTempFriendBean) {

		// A null entry opens no dialog.
		if (mTempFriendBean != null) {
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated without a parent; the layout params are supplied by addContentView below.
			View layout = inflater.inflate(LayoutRes.solrano_pmsg_message_process_more, null);
			final Dialog mdialog = new Dialog(context, StyleIds.dialog);

			// Content fills the dialog's width and wraps its content's height.
			mdialog.addContentView(layout, new WindowManager.LayoutParams(
					WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT));

			// One listener, holding the dialog and the chosen entry, serves both visible options,
			// so it can act on that entry and close the dialog.
			PushOptionClickListener clickListener = new PushOptionClickListener(
					MessageUnreceiveActivity.this, mdialog, mTempFriendBean);

			// The shared menu layout is cut down: history, clear, shield and blacklist rows and
			// their dividers are hidden.
			layout.findViewById(ViewIds.message_look_history_id).setVisibility(View.GONE);

			layout.findViewById(ViewIds.line_look_history_id).setVisibility(View.GONE);

			layout.findViewById(ViewIds.message_clear_history_id).setVisibility(View.GONE);

			layout.findViewById(ViewIds.line_clear_history_id).setVisibility(View.GONE);

			layout.findViewById(ViewIds.message_shield_friend_id).setVisibility(View.GONE);
			layout.findViewById(ViewIds.line_add_black_id).setVisibility(View.GONE);
			layout.findViewById(ViewIds.message_add_black_id).setVisibility(View.GONE);

			// Only the two modify rows and their dividers are shown, and both are wired to the
			// same listener.
			layout.findViewById(ViewIds.line_tips_id).setVisibility(View.VISIBLE);
			layout.findViewById(ViewIds.message_modify_tips_id).setVisibility(View.VISIBLE);
			layout.findViewById(ViewIds.message_modify_tips_id).setOnClickListener(clickListener);
			layout.findViewById(ViewIds.line_notips_id).setVisibility(View.VISIBLE);
			layout.findViewById(ViewIds.message_modify_receive_notips_id).setVisibility(
					View.VISIBLE);
			layout.findViewById(ViewIds.message_modify_receive_notips_id).setOnClickListener(
					clickListener);

			mdialog.setCancelable(true);
			mdialog.setCanceledOnTouchOutside(true);
			mdialog.show();

			// After show(), the window's own width and height attributes are read and applied
			// again with setLayout.
			int width = mdialog.getWindow().getAttributes().width;
			int height = mdialog.getWindow().getAttributes().height;

			mdialog.getWindow().setLayout(width, height);
		}
	}

	/**
	 * 开始搜索用户
	 * 
	 * @param keyword
	 *            搜索关键字
	 */
	public void searchUsers(String keyword) {
		// A null keyword is ignored; an empty string still starts a search.
		if (keyword != null) {
			searchKeyword = keyword;
			// Keeps the keyword in searchKeyword and passes it to the task as its only argument.
			new PushSettingLoadTask(this).execute(searchKeyword);
		}
	}

	/**
	 * 清空搜索输入框里的内容
	 */
	public void clearSearchInput() {
		if (searchEdit != null) {
			searchEdit.setText("");
		}
	}

	/**
	 * 加载黑名单
	 */
	public void loadBlackUsers() {
		// The load task receives "getblackuser" as its only argument.
		new PushSettingListLoadTask(this).execute(new String[] { "getblackuser" });
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == ViewIds.message_back_id) {// 返回
			// The keyboard is hidden before finishing, while a focused view still exists.
			hideKeyboard();
			finish();

		} else if (id == ViewIds.message_add_user_id) {// 添加屏蔽好友
			Intent intent = new Intent(MessageUnreceiveActivity.this,
					MessageAddUnreceiveActivity.class);
			startActivity(intent);

		} else if (id == ViewIds.message_clear_input_id) {// 清空搜索输入框
			// Clearing the box also resets the keyword and reloads the full list rather than
			// searching for "".
			clearSearchInput();

			searchKeyword = null;

			loadBlackUsers();

		} else if (id == ViewIds.message_btn_canncle_id) {// 取消
			hideKeyboard();

			// Cancel hides itself and resets the search the same way the clear button does.
			v.setVisibility(View.GONE);

			clearSearchInput();

			searchKeyword = null;

			loadBlackUsers();
		} else if (id == ViewIds.message_search_edit_id) {
			// Tapping the search box shows the cancel button.
			cancelButton.setVisibility(View.VISIBLE);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.solrano_pmsg_message_unreceive_main);

		// Starts as an empty list rather than null.
		pushSettings = new ArrayList<PushSettingBean>();

		// Rounded-corner avatar options: the default image is shown while loading and on failure,
		// with memory and disk caching.
		imageLoader = new DisplayImageOptions.Builder().showImageOnLoading(DrawableResources.default_admin_1)
				.displayer(new RoundedBitmapDisplayer(4)).showImageOnFail(DrawableResources.default_admin_1)
				.cacheInMemory(true).cacheOnDisk(true).build();

		// 初始化view
		initViews();

		Intent intent = getIntent();

		if (intent != null) {

			// Defaults to -1 when the extra is missing.
			userId = intent.getIntExtra("user_id", -1);

		}

		// 加载黑名单
		loadBlackUsers();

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
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
