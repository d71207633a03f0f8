/*
 * Conversation list screen for private messages. onCreate fills conversations from SessionTable
 * for the logged-in user, builds the list with a search header and an unreceive footer, and
 * registers broadcast receivers. onResume reads the login again, clears the search, reloads
 * sessions with SessionLoadTask and listens to MsgServiceControl until onPause. editMode takes the
 * values 0, 1 and 2, and updateHeaderVisibility maps each to the visibility of the header, edit
 * header and bottom bar. Delete and unreceive count the checked rows, show a dialog worded for
 * one, all or several rows, and report through messageHandler with the msg codes.
 */
package com.solrano.message.message;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.solrano.common.config.AppConfig;
import com.solrano.login.utils.LoginHelper;
import com.solrano.message.adapter.MessageConversationListAdapter;
import com.solrano.message.entity.MessaageConversationBean;
import com.solrano.message.inter.MainTabActivity;
import com.solrano.message.lexunframemessageback.bean.BlackUserBean;
import com.solrano.message.lexunframemessageback.bean.MessageBean;
import com.solrano.message.lexunframemessageback.bean.SessionBean;
import com.solrano.message.lexunframemessageback.dao.BlackUserTable;
import com.solrano.message.lexunframemessageback.dao.SessionTable;
import com.solrano.message.lexunframeservice.control.MsgServiceControl;
import com.solrano.message.util.MessageUtils;
import com.solrano.message.view.LoginInfoSyncer;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MessageConversationList extends MessageBaseActivity implements View.OnClickListener {
	/**
	 * Points at the live screen from the end of onCreate until onDestroy, and is null otherwise.
	 */
	public static MessageConversationList instance = null;
	private EditText searchEdit = null;
	ListView listView = null;
	View clearInputView = null;
	private View headView = null;
	private View editHeadView = null;
	private View bottomView = null;
	private View writeMsgButton = null;
	View cancelView = null;
	CheckBox selectAllBox = null;
	private View deleteAllView = null;
	private View unreceiveView = null;
	View noWlanLayout = null;
	View unreceiveFooter = null;
	private View cancelBtn = null;
	private View placeholderView = null;
	/**
	 * Whether unreceiveFooter is in listView, so a return to normal mode adds it back only once.
	 */
	boolean footerAdded = false;
	boolean headerAdded = false;
	/**
	 * Starts at 10000. onCreate replaces it from LoginHelper and onResume from AppConfig.userId
	 * when a user is logged in.
	 */
	int currentUserId = 10000;
	MessageConversationListAdapter adapter = null;
	View searchHeader = null;
	/**
	 * 0 is normal mode, with the adapter in Mode.Normal; 1 shows the edit header and bottom bar; 2
	 * keeps the normal header but syncs the select-all box.
	 */
	int editMode = 0;
	private ConversationMessageListener serviceListener = new ConversationMessageListener(this);
	Context listContext = null;
	private LayoutInflater inflater = null;
	List<MessaageConversationBean> conversations = null;
	/**
	 * reloadSessions does nothing while this is false, that is, between onPause and the next
	 * onResume.
	 */
	public boolean isResumed = true;
	public boolean allSelected = false;
	public boolean pendingFlag = false;
	private String searchKeyword = null;
	private MessageConversationList$NewUserAddedBroadCast newUserReceiver = new MessageConversationList$NewUserAddedBroadCast(this);
	/**
	 * Stays -1 until onResume finds a logged-in user; reloadSessions needs it set.
	 */
	private int loggedUserId = -1;
	private String sendLxt = "";
	private String userFace = "";
	/**
	 * Field initializers run in order, so this reads "-1" until onResume replaces it with the
	 * nick.
	 */
	private String sendName = "" + loggedUserId;

	/**
	 * Called first in onDestroy. Any exception from the service call is printed and swallowed, so
	 * the rest of teardown still runs.
	 */
	private void stopControlService() {
		try {
			MsgServiceControl.getInstance(getApplicationContext()).showKeyboardIfNeeded();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * These codes must match ConversationHandler and the receivers.
	 */
	public final int msgDeleteSessions = 1;
	public final int msgRefreshList = 2;
	public final int msgListLoaded = 3;
	public final int msgNoneChecked = 4;
	public final int msgBlacklistAdd = 5;
	public final int msgUpdateList = 6;
	public final int msgShowTip = 7;
	public final int msgSessionChanged = 8;
	/**
	 * Deletes, blacklist adds and empty selections are reported by posting one of the codes above
	 * to this handler.
	 */
	ConversationHandler messageHandler = new ConversationHandler(this);
	private int selectedPosition = -1;
	List<MessageBean> pendingMessages = new ArrayList<MessageBean>();
	long lastRefreshTime = 0L;

	/**
	 * In any edit mode, back returns to normal mode. It adds the footer back if it is missing,
	 * shows the search header, switches the adapter to Normal and updates the headers. Only in
	 * normal mode does back finish the activity. Exceptions are printed instead of thrown.
	 */
	final void handleBack() {
		try {
			if (this.editMode != 0) {
				if (this.footerAdded == false) {
					this.listView.addFooterView(this.unreceiveFooter);
					this.footerAdded = true;
				}
				this.searchHeader.setVisibility(View.VISIBLE);
				this.editMode = 0;
				this.adapter.setMode(MessageConversationListAdapter.Mode.Normal);
				this.adapter.notifyDataSetChanged();
				this.updateHeaderVisibility();
			} else {
				this.finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Nothing happens when no view has focus, because there is then no window token to hide the
	 * keyboard from.
	 */
	final void hideKeyboard() {
		final InputMethodManager inputManager = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (this.getWindow() != null && this.getWindow().getCurrentFocus() != null) {
			inputManager.hideSoftInputFromWindow(this.getWindow().getCurrentFocus().getWindowToken(), 0);
		}
	}

	/**
	 * Has an effect only when this activity is hosted inside a MainTabActivity.
	 */
	public void refreshMainTab() {
		final Activity pActivity = this.getParent();
		if (pActivity != null && pActivity instanceof MainTabActivity) {
			((MainTabActivity) pActivity).refreshTabs();
		}
	}

	/**
	 * Only an argument of 0 clears the checks; any other value is ignored, as in checkAll.
	 */
	public void uncheckAll(int uncheckAllInGroup) {
		if (uncheckAllInGroup == 0) {
			if (this.conversations != null) {
				for (MessaageConversationBean bean : this.conversations) {
					bean.isCheck = false;
					if (this.adapter != null) {
						this.adapter.notifyDataSetChanged();
					}
				}
			}
		}
	}

	/**
	 * Acts only on a message with sendstate 10 whose receiverid is the current user. It looks up
	 * the session with message.objuserid and runs SessionUpdateRunnable on the UI thread.
	 */
	public void onMessageSendResult(MessageBean message) {
		if (message != null && message.sendstate == 10 && this.currentUserId == message.receiverid) {
			SessionTable sessionTable = new SessionTable(this.listContext);
			SessionBean bean = sessionTable.getSession(this.currentUserId, message.objuserid);
			if (bean != null) {
				this.runOnUiThread(new SessionUpdateRunnable(this, bean));
			}
		}
	}

	/**
	 * Starts a LoadSessionTask only when the text differs from the last keyword, and ignores null.
	 * Typing "a" and then "a" again loads once. onResume resets the keyword to null, so the first
	 * search after a resume always runs.
	 */
	public void searchConversations(String text) {
		if (text != null && (this.searchKeyword == null || !this.searchKeyword.equals(text))) {
			this.searchKeyword = text;
			LoadSessionTask task = new LoadSessionTask(this);
			task.execute(this.searchKeyword);
		}
	}

	public void updateHeaderVisibility() {
		if (this.editMode == 1) {
			this.headView.setVisibility(View.GONE);
			this.editHeadView.setVisibility(View.VISIBLE);
			this.bottomView.setVisibility(View.VISIBLE);
		} else if (this.editMode == 2) {
			this.headView.setVisibility(View.VISIBLE);
			this.editHeadView.setVisibility(View.GONE);
			this.bottomView.setVisibility(View.GONE);
			this.selectAllBox.setChecked(allSelected);
		} else {
			this.headView.setVisibility(View.VISIBLE);
			this.editHeadView.setVisibility(View.GONE);
			this.bottomView.setVisibility(View.GONE);
		}
	}

	/**
	 * Marks every row and then notifies the adapter once; a null list does nothing.
	 */
	public void checkAll(int checkAllInGroup) {
		if (checkAllInGroup == 0) {
			if (this.conversations != null) {
				for (MessaageConversationBean bean : this.conversations) {
					bean.isCheck = true;
				}
				if (this.adapter != null) {
					this.adapter.notifyDataSetChanged();
				}
			}
		}
	}

	public void clearSearchText() {
		if (this.searchEdit != null) {
			this.searchEdit.setText("");
		}
	}

	/**
	 * Needs setContentView, inflater and conversations to be set first, as onCreate does before
	 * initViews. The adapter wraps the same conversations list, so changes to it show after
	 * notifyDataSetChanged.
	 */
	public void initListViews() {
		this.noWlanLayout = this.findViewById(ViewIds.friend_no_wlan_layout);

		if (this.noWlanLayout != null) {
			this.noWlanLayout.setOnClickListener(new WirelessSettingsClickListener(this));
		}

		// The no-network banner starts hidden or shown from the network state at the time the list
		// is built.
		if (MessageUtils.isNetworkAvailable(this.listContext)) {
			this.noWlanLayout.setVisibility(View.GONE);
		} else {
			this.noWlanLayout.setVisibility(View.VISIBLE);
		}

		// Inflated without a parent because ListView takes it as a header view, not as a child of
		// the layout.
		this.searchHeader = inflater.inflate(LayoutRes.solrano_pmsg_message_list_middle, null);

		this.searchEdit = (EditText) searchHeader.findViewById(ViewIds.message_search_edit_id);
		if (this.searchEdit != null) {
			this.searchEdit.setOnClickListener(this);

			this.searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		}
		listView = (ListView) this.findViewById(ViewIds.message_listView_id);
		unreceiveFooter = inflater.inflate(LayoutRes.solrano_pmsg_message_unreceive_message_item, null);
		footerAdded = true;
		View disconnectView = unreceiveFooter.findViewById(ViewIds.message_add_unreceiver_view_id);
		disconnectView.setOnClickListener(new UnreceivedClickListener(this));
		View hotView = unreceiveFooter.findViewById(ViewIds.groups_btn_aks_join_group_id);
		hotView.setOnClickListener(new GroupHotClickListener(this));
		// Footer and header go in before setAdapter, which older Android versions require for
		// header and footer views.
		listView.addFooterView(unreceiveFooter);
		listView.addHeaderView(searchHeader);
		headerAdded = true;
		adapter = new MessageConversationListAdapter(this, conversations);
		// This back reference is set to null again in onDestroy.
		adapter.conversationList = this;
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new ConversationItemClickListener(this));
		listView.setOnItemLongClickListener(new ConversationLongClickListener(this));

		this.clearInputView = searchHeader.findViewById(ViewIds.message_clear_input_id);
		// The clear button starts hidden; no code shown here makes it visible again.
		this.clearInputView.setVisibility(View.GONE);
		this.clearInputView.setOnClickListener(this);
		this.headView = this.findViewById(ViewIds.message_head_view_id);
		this.editHeadView = this.findViewById(ViewIds.message_edit_head_view_id);
		this.bottomView = this.findViewById(ViewIds.message_list_bottom_id);
		this.writeMsgButton = this.findViewById(ViewIds.solrano_pmsg_head_write_msg_btn_id);
		this.writeMsgButton.setOnClickListener(this);
		this.cancelView = this.findViewById(ViewIds.message_canncle_id);
		this.cancelView.setOnClickListener(this);
		this.selectAllBox = (CheckBox) this.findViewById(ViewIds.message_select_all_id);
		this.selectAllBox.setOnClickListener(this);
		this.deleteAllView = this.findViewById(ViewIds.message_delete_all_id);
		this.deleteAllView.setOnClickListener(this);
		this.unreceiveView = this.findViewById(ViewIds.message_unreceive_id);
		this.unreceiveView.setOnClickListener(this);
		this.cancelBtn = searchHeader.findViewById(ViewIds.message_btn_canncle_id);
		this.cancelBtn.setOnClickListener(this);
	}

	/**
	 * Uses the same one, all or several branching as confirmDeleteSelected, but with unreceive
	 * texts. Only the single-row dialog uses the unreceive label for its confirm button; the other
	 * two use the delete label.
	 */
	public void showUnreceiveDialog() {
		int checked = this.countChecked();
		if (checked == 0) {
			Message msg = messageHandler.obtainMessage(msgNoneChecked);
			messageHandler.sendMessage(msg);
		} else {
			UnreceiveConfirmListener confirmClick = new UnreceiveConfirmListener(this);
			if (checked == 1) {
				MessageUtils.showMessageDialog(this.listContext, confirmClick, null, this.listContext
						.getString(StringResources.message_unreceive_yes_label), this.listContext
						.getString(StringResources.message_delete_no_label), this.listContext
						.getString(StringResources.message_unreceive_label_1), null);
			} else if (checked != 0 && this.conversations != null && checked == this.conversations.size()) {
				MessageUtils.showMessageDialog(this.listContext, confirmClick, null, this.listContext
						.getString(StringResources.message_delete_yes_label), this.listContext
						.getString(StringResources.message_delete_no_label), this.listContext
						.getString(StringResources.message_unreceive_label_3), null);
			} else {
				MessageUtils.showMessageDialog(this.listContext, confirmClick, null, this.listContext
						.getString(StringResources.message_delete_yes_label), this.listContext
						.getString(StringResources.message_delete_no_label), String.format(this.listContext
						.getString(StringResources.message_unreceive_label_2), checked), null);
			}
		}
	}

	/**
	 * For each checked row, adds a BlackUserBean owned by currentUserId with the peer's id, nick
	 * and face. It then posts msgBlacklistAdd, reloads and, in an edit mode, returns to normal
	 * mode as handleBack does. A null or empty list does nothing and posts nothing.
	 */
	public void addSelectedToBlacklist() {
		if (this.conversations != null && this.conversations.size() != 0) {
			BlackUserTable table = new BlackUserTable(this.listContext);
			for (MessaageConversationBean bean : this.conversations) {
				if (bean.isCheck) {
					BlackUserBean blackBean = new BlackUserBean();
					blackBean.userid = this.currentUserId;
					blackBean.blacknick = bean.mSessionBean.objusernick;
					blackBean.userface = bean.mSessionBean.userface;
					blackBean.blackuserid = bean.mSessionBean.objuserid;
					table.addBlackUser(blackBean);
				}
			}
			Message msg = messageHandler.obtainMessage(msgBlacklistAdd);
			messageHandler.sendMessage(msg);
			this.reloadSessions();
			if (this.editMode != 0) {
				if (this.footerAdded == false) {
					this.listView.addFooterView(this.unreceiveFooter);
					this.footerAdded = true;
				}
				this.searchHeader.setVisibility(View.VISIBLE);
				this.adapter.setMode(MessageConversationListAdapter.Mode.Normal);
				this.adapter.notifyDataSetChanged();
				this.editMode = 0;
				this.updateHeaderVisibility();
			}
		}
	}

	/**
	 * Set from MessageUtils.getSid in onCreate; the special-account filter there compares it with
	 * each session's sid.
	 */
	int sid = 0;

	/**
	 * Skipped while paused or before onResume has seen a logged-in user. The task gets one empty
	 * string as its argument.
	 */
	public void reloadSessions() {
		if (this.isResumed && this.loggedUserId != -1) {
			SessionLoadTask task = new SessionLoadTask(this);
			task.execute(new String[] { "" });
		}
	}

	/**
	 * Deletes each checked row's session by owner, peer and group flag. It then posts
	 * msgDeleteSessions, reloads and clears the select-all state. A null list does nothing.
	 */
	public void deleteSelectedSessions() {
		SessionTable sessionTable = new SessionTable(this.listContext);
		if (this.conversations != null) {
			for (MessaageConversationBean bean : this.conversations) {
				if (bean.isCheck) {
					sessionTable.deleteSession(bean.mSessionBean.userid, bean.mSessionBean.objuserid,
							bean.mSessionBean.isgroup);
				}
			}
			// 删除session成功
			Message msg = messageHandler.obtainMessage(msgDeleteSessions);
			messageHandler.sendMessage(msg);
			this.reloadSessions();
			this.allSelected = false;
			this.selectAllBox.setChecked(allSelected);
		}
	}

	public void showKeyboard() {
		((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE))
				.showSoftInput(this.searchEdit, 0);
	}

	/**
	 * Returns 0 for a null or empty list.
	 */
	public int countChecked() {
		int checked = 0;
		if (this.conversations != null && this.conversations.size() != 0) {
			for (MessaageConversationBean bean : this.conversations) {
				if (bean.isCheck) {
					checked++;
				}
			}
		}
		return checked;
	}

	/**
	 * With nothing checked, it posts msgNoneChecked instead of showing a dialog. Otherwise a
	 * DeleteSessionsConfirmListener handles the answer. With 5 rows, 5 checked picks label_3, and
	 * 2 checked formats label_2 with 2.
	 */
	public void confirmDeleteSelected() {
		int checked = this.countChecked();
		if (checked == 0) {
			Message msg = messageHandler.obtainMessage(msgNoneChecked);
			messageHandler.sendMessage(msg);
		} else {

			DeleteSessionsConfirmListener confirmClick = new DeleteSessionsConfirmListener(this);
			if (checked == 1) {
				MessageUtils.showMessageDialog(this.listContext, confirmClick, null, this.listContext
						.getString(StringResources.message_delete_yes_label), this.listContext
						.getString(StringResources.message_delete_no_label), this.listContext
						.getString(StringResources.message_delete_label_1), null);
			} else if (checked != 0 && this.conversations != null && checked == this.conversations.size()) {
				MessageUtils.showMessageDialog(this.listContext, confirmClick, null, this.listContext
						.getString(StringResources.message_delete_yes_label), this.listContext
						.getString(StringResources.message_delete_no_label), this.listContext
						.getString(StringResources.message_delete_label_3), null);
			} else {
				// With several rows checked, the text takes the count.
				MessageUtils.showMessageDialog(this.listContext, confirmClick, null, this.listContext
						.getString(StringResources.message_delete_yes_label), this.listContext
						.getString(StringResources.message_delete_no_label), String.format(this.listContext
						.getString(StringResources.message_delete_label_2), checked), null);
			}
		}

	}

	/**
	 * The box is checked only when at least one row exists and every row is checked, so an empty
	 * list leaves it unchecked.
	 */
	public void updateSelectAllState() {
		int checked = this.countChecked();
		if (this.conversations != null && checked != 0 && checked == this.conversations.size()) {
			this.selectAllBox.setChecked(true);
			this.allSelected = true;
		} else {
			this.selectAllBox.setChecked(false);
			this.allSelected = false;
		}
	}

	private MessageConversationList$SessionChangeReceiver sessionReceiver = new MessageConversationList$SessionChangeReceiver(this);

	/**
	 * Called once in onCreate and undone in onDestroy through unregisterSessionReceiver.
	 */
	public void registerSessionReceiver() {
		if (this.sessionReceiver != null) {
			IntentFilter filter = new IntentFilter();
			filter.addAction("com.solrano.message.session.change.action");
			this.registerReceiver(this.sessionReceiver, filter);
		}
	}

	public void unregisterSessionReceiver() {
		if (this.sessionReceiver != null) {
			this.unregisterReceiver(this.sessionReceiver);
		}
	}

	public void onBackPressed() {
		this.handleBack();
	}

	public void onClick(View view) {
		if (view != null) {
			int viewId = view.getId();
			// Cancelling search drops focus, empties the text, hides the keyboard and hides this
			// cancel button again.
			if (viewId == ViewIds.message_btn_canncle_id) {
				this.searchEdit.setFocusable(false);
				this.clearSearchText();
				this.hideKeyboard();
				this.cancelBtn.setVisibility(View.GONE);
			} else if (viewId == ViewIds.message_search_edit_id) {
				this.searchEdit.setFocusableInTouchMode(true);
				this.searchEdit.setFocusable(true);
				this.showKeyboard();
				this.cancelBtn.setVisibility(View.VISIBLE);
			} else if (viewId == ViewIds.message_clear_input_id) {
				this.searchEdit.setFocusable(false);
				this.clearSearchText();
				this.reloadSessions();
			} else if (viewId == ViewIds.message_canncle_id) {
				// Only edit mode 1 is left from here; in other modes this view does nothing.
				if (editMode == 1) {
					this.hideKeyboard();
					if (this.footerAdded == false) {
						this.listView.addFooterView(this.unreceiveFooter);
						this.footerAdded = true;
					}
					this.searchHeader.setVisibility(View.VISIBLE);
					this.adapter.setMode(MessageConversationListAdapter.Mode.Normal);
					this.adapter.notifyDataSetChanged();
					this.editMode = 0;
					this.updateHeaderVisibility();
				}
			} else if (viewId == ViewIds.message_delete_all_id) {
				this.confirmDeleteSelected();
			} else if (viewId == ViewIds.message_select_all_id) {
				// The toggle follows allSelected, not the box's own checked state, and then sets
				// the box to match.
				if (this.allSelected) {
					this.selectAllBox.setChecked(false);
					this.uncheckAll(0);
					this.allSelected = false;
				} else {
					this.selectAllBox.setChecked(true);
					this.checkAll(0);
					this.allSelected = true;
				}
			} else if (viewId == ViewIds.solrano_pmsg_head_write_msg_btn_id) {
				this.hideKeyboard();
				// Opens a blank conversation. The sender extras come from AppConfig, and SendLxt
				// takes appType, which getLoginHelper fills with the login token.
				Intent intent = new Intent(this, MessageDetailActivity.class);
				intent.putExtra("new_message", true);
				intent.putExtra("user_id", this.currentUserId);
				intent.putExtra("userFace", AppConfig.userFace);
				intent.putExtra("SendName", AppConfig.nick);
				intent.putExtra("SendLxt", AppConfig.appType);
				this.startActivity(intent);
			} else if (viewId == ViewIds.message_unreceive_id) {
				this.showUnreceiveDialog();
			}
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		// The title feature is requested before super.onCreate as well as in it; both calls come
		// before setContentView, as Android requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		try {
			// 填充主视图ID
			this.setContentView(LayoutRes.solrano_pmsg_message_list_main);
		} catch (Exception ex) {
			// If the layout fails to load, the activity finishes, but the rest of onCreate still
			// runs.
			this.finish();
			ex.printStackTrace();
		}

		this.listContext = this;
		MsgServiceControl.getInstance(this.getApplicationContext()).setSidState(1);
		loginInfoSyncer = new LoginInfoSyncer();
		loginInfoSyncer.setActivity(this);
		inflater = (LayoutInflater) listContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		conversations = new ArrayList<MessaageConversationBean>();
		this.sid = MessageUtils.getSid(this);
		LoginHelper loginHelper = new LoginHelper(this);

		if (loginHelper.isLoggedIn()) {
			this.currentUserId = loginHelper.getUserId();

			SessionTable sessionTable = new SessionTable(this.listContext);
			List<SessionBean> beans = sessionTable.getSessionList(this.currentUserId);
			// conversations is cleared only when stored sessions exist; otherwise it stays the
			// empty list created above.
			if (beans != null && beans.size() != 0) {

				this.conversations.clear();
				for (SessionBean bean : beans) {
					// sessions with this special account are only shown for the current sid
					if (bean.objuserid == 1234567890 && bean.sid != this.sid) {
						continue;
					}
					MessaageConversationBean conversationBean = new MessaageConversationBean();
					conversationBean.init(bean, false);
					this.conversations.add(conversationBean);
				}
			}
		}
		// initViews also runs initListViews, so the adapter is built on the conversations just
		// filled.
		this.initViews();
		this.bindBackListener();
		this.initHeadIcon();

		IntentFilter iFilter = new IntentFilter();
		// 新用户登录广播
		iFilter.addAction("com.android.solrano.pmsg.newUserAdded");
		this.registerReceiver(newUserReceiver, iFilter);

		IntentFilter filter2 = new IntentFilter();
		// networkReceiver and connectivityReceiver are registered for the same connectivity
		// action, so each of them gets every such broadcast.
		filter2.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		this.registerReceiver(this.networkReceiver, filter2);

		IntentFilter filter3 = new IntentFilter();
		filter3.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		this.registerReceiver(this.connectivityReceiver, filter3);

		MessageConversationList.instance = this;

		this.registerSessionReceiver();
	}

	/**
	 * Unregisters the three receivers from onCreate and the session receiver. It cancels the
	 * refresh Timer because an uncancelled Timer keeps its thread running. It also clears the
	 * static instance and the adapter's back reference.
	 */
	protected void onDestroy() {
		this.stopControlService();
		super.onDestroy();
		if (newUserReceiver != null) {
			this.unregisterReceiver(newUserReceiver);
		}
		if (this.connectivityReceiver != null) {
			this.unregisterReceiver(connectivityReceiver);
		}
		if (this.networkReceiver != null) {
			this.unregisterReceiver(networkReceiver);
		}
		this.adapter.conversationList = null;
		MessageConversationList.instance = null;
		loginInfoSyncer.release();
		this.unregisterSessionReceiver();
		if (this.refreshTimer != null) {
			this.refreshTimer.cancel();
			this.refreshTimer = null;
		}
	}

	/**
	 * Clearing isResumed stops reloadSessions until the next onResume, and the service listener is
	 * removed for the same span.
	 */
	protected void onPause() {
		super.onPause();
		this.isResumed = false;
		MsgServiceControl.getInstance(this.getApplicationContext()).removeEventListener(serviceListener);
	}

	/**
	 * Each resume resets the search, so the full list shows: the keyword becomes null, the text is
	 * cleared and the adapter filter is set to null.
	 */
	protected void onResume() {
		super.onResume();
		this.isResumed = true;
		this.searchKeyword = null;
		this.clearSearchText();
		this.adapter.setFilterText(searchKeyword);
		LoginHelper loginHelper = new LoginHelper(this);
		if (loginHelper.isLoggedIn()) {
			this.sendLxt = loginHelper.getToken();
			this.userFace = loginHelper.getFaceBig();
			this.sendName = loginHelper.getNick();
			this.loggedUserId = loginHelper.getUserId();
			// super.onResume has just called getLoginHelper, which copied the user id into
			// AppConfig, so this matches loggedUserId.
			this.currentUserId = AppConfig.userId;
		}

		loginInfoSyncer.refreshLoginInfo();

		this.setTitleText(AppConfig.nick);
		// Runs after isResumed and loggedUserId are set above, which reloadSessions checks.
		this.reloadSessions();
		MsgServiceControl.getInstance(this.getApplicationContext()).setEventListener(serviceListener);
	}

	protected void onStop() {
		super.onStop();
	}

	/**
	 * The base lookup runs first so the header setters work, then the list views are built.
	 */
	protected void initViews() {
		super.initViews();
		this.initListViews();
	}

	protected void bindBackListener() {
		super.bindBackListener();
		// Replaces the back handler set by super.bindBackListener with
		// ConversationBackClickListener, and gives the right button FriendListClickListener.
		this.setBackClickListener(new ConversationBackClickListener(this));
		this.setRightClickListener(new FriendListClickListener(this));
	}

	protected void initHeadIcon() {
		super.initHeadIcon();
		this.setRightImageResource(DrawableResources.solrano_pmsg_head_to_friend_list);
	}

	TimerTask refreshTask = new ConversationRefreshTask(this);

	private BroadcastReceiver connectivityReceiver = new ConnectivityReceiver(this);

	/**
	 * Created with the activity; onDestroy cancels it and sets it to null.
	 */
	Timer refreshTimer = new Timer();
	int pendingCount = 0;

	private NetworkReceiver networkReceiver = new NetworkReceiver(this);

	private PopupWindow popupWindow = null;

	private LoginInfoSyncer loginInfoSyncer = null;
}
