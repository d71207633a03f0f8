/*
 * Screen for writing a new forum post or editing a stored one. readIntent creates or loads the
 * shared Article. switchEditor swaps in the editor fragment that matches the article's cid. The
 * header buttons lead to handleBack or to the editor's submit. onArticle, the ArticleCallback
 * entry, validates the article, saves it as a draft and passes it to SendService. openMode, read
 * from the intent, selects edit or new-post behaviour throughout. The active fragment holds the
 * same Article reference, so whatever it changes is what gets checked and saved.
 */
package com.solrano.sendtopic;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solrano.common.config.AppConfig;
import com.solrano.common.util.ToastUtils;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.parts.StyleIds;
import com.solrano.parts.ViewIds;
import com.solrano.sendtopic.adapter.ArticleTypeAdapter;
import com.solrano.sendtopic.article.ArticleManager;
import com.solrano.sendtopic.bean.Article;
import com.solrano.sendtopic.bean.ArticleType;
import com.solrano.sendtopic.bean.CAPP;
import com.solrano.sendtopic.bean.Constant;
import com.solrano.sendtopic.bitmap.BitmapCache;
import com.solrano.sendtopic.callback.ArticleCallback;
import com.solrano.sendtopic.dialog.TwoButtonDialog;
import com.solrano.sendtopic.face.AndroidUtil;
import com.solrano.sendtopic.face.PostLog;
import com.solrano.sendtopic.face.VoiceManager;
import com.solrano.sendtopic.activity.SendTopicActivityManager;
import com.solrano.sendtopic.post.AttachmentFragment;
import com.solrano.sendtopic.post.BaseFragment;
import com.solrano.sendtopic.post.BlessingFragment;
import com.solrano.sendtopic.post.GeneralTopicEditor;
import com.solrano.sendtopic.post.HideContentFragment;
import com.solrano.sendtopic.post.RewardScoreFragment;
import com.solrano.sendtopic.post.VoteFragment;
import com.solrano.sendtopic.send.SendService;
import com.solrano.sjgslib.bean.TopicAttachmentBean;

import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WriteTopicActivity extends FragmentActivity implements View.OnClickListener,ArticleCallback {

	/**
	 * Static, so it outlives instances; readIntent and onDestroy reset it to 0. initViews and
	 * readIntent use it to index Constant.articleTypeList.
	 */
	public static int selectedTypeIndex = 0;
	/**
	 * Six-thread pool created in onCreate. It is given only to AttachmentFragment and is shut down
	 * in onDestroy.
	 */
	public ExecutorService threadPool;
	ImageButton confirmButton;
	PopupWindow typeMenu;
	ArticleTypeAdapter typeMenuAdapter;
	Handler uiHandler;
	TextView titleView;
	BaseFragment editor;
	private ImageButton cancelButton;

	public Article article;// 临时存放帖子

	final int editModeCode = 6;
	/**
	 * When openMode equals editModeCode (6), an existing article is being edited. readIntent
	 * overwrites the default 5 with the intent's "intent" extra, which defaults to 0.
	 */
	int openMode = 5;

	public WriteTopicActivity() {
		// Created at construction, so it exists before showTypeMenu passes it to
		// ArticleTypeAdapter.
		uiHandler = new ArticleTypeHandler(this);
	}

	/**
	 * Replaces the editor with the fragment for cid and gives it the shared article and openMode.
	 * It then stores cid on the article and updates the title. Outside edit mode an unchanged cid
	 * returns early. In edit mode the same cid still rebuilds the editor, which readIntent relies
	 * on for the first load. For an unmatched cid, the old editor stays, the upload list is still
	 * cleared, and the title may still change.
	 */
	void switchEditor(int cid) {
		try {
			if (article == null || article.topicBean == null) {
				return;
			}
			if (cid == article.topicBean.cid && this.openMode != editModeCode) {
				System.out.println("  不变  ...................");
				return;
			}
			// The outgoing editor's checkInput(false) runs before the CAPP upload list is cleared
			// and the new fragment goes in.
			if (editor != null) {
				editor.checkInput(false);
			}
			CAPP.clearUploadList();
			if (cid == 7) {
				RewardScoreFragment t = new RewardScoreFragment();
				// commit only schedules the transaction, so the article and stage fields set next
				// are in place before the fragment is attached.
				this.replaceFragment(t);
				t.article = article;
				t.stage = openMode;
				article.topicBean.cid = cid;
				editor = t;
			} else if (cid == 101 || cid == 102 || cid == 106 || cid == 107
					|| cid == 109) {
				AttachmentFragment t = new AttachmentFragment();
				this.replaceFragment(t);
				t.article = article;
				t.stage = openMode;
				article.topicBean.cid = cid;
				// Only the attachment editor receives the shared thread pool.
				t.uploadExecutor = threadPool;
				editor = t;
			} else if (cid == 81 || cid == 83) {
				BlessingFragment t = new BlessingFragment();
				this.replaceFragment(t);
				t.article = article;
				t.stage = openMode;
				article.topicBean.cid = cid;
				editor = t;
			} else if (cid == 5) {
				System.out.println(" 隐藏帖   ");
				HideContentFragment t = new HideContentFragment();
				this.replaceFragment(t);
				t.article = article;
				t.stage = openMode;
				article.topicBean.cid = cid;
				editor = t;
			} else if (cid == 4) { // 投票
				VoteFragment t = new VoteFragment();
				this.replaceFragment(t);
				t.article = article;
				t.stage = openMode;
				article.topicBean.cid = cid;
				editor = t;
			} else if (cid == 1) {
				System.out.println(" 综合帖   ");
				GeneralTopicEditor t = new GeneralTopicEditor();
				this.replaceFragment(t);
				t.article = article;
				t.stage = openMode;
				article.topicBean.cid = cid;
				editor = t;
			}
			ArticleType type = Constant.articleTypeCidMap
					.get(cid);
			if (titleView != null && type != null
					&& !TextUtils.isEmpty(type.name)) {
				titleView.setText("发" + type.name);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Used for the first editor in readIntent; switchEditor uses replaceFragment so the previous
	 * editor is removed.
	 */
	private void addFragment(Fragment f) {
		if (f != null) {
			try {
				FragmentManager fm = getSupportFragmentManager();
				FragmentTransaction ft = fm.beginTransaction();
				ft.add(ViewIds.id_containerBody, f);
				ft.commit();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void replaceFragment(Fragment f) {
		if (f != null) {
			try {
				FragmentManager fm = getSupportFragmentManager();
				FragmentTransaction ft = fm.beginTransaction();
				ft.replace(ViewIds.id_containerBody,  f);
				ft.commit();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void initViews() {
		 cancelButton = (ImageButton) this
				.findViewById(ViewIds.phone_act_head_imbtn_wrong_id);
		cancelButton.setOnClickListener(this);

		 confirmButton = (ImageButton) this
				.findViewById(ViewIds.phone_act_head_imbtn_right_id);
		confirmButton.setOnClickListener(this);
		titleView = (TextView) this.findViewById(ViewIds.phone_act_head_title_text_id);
		titleView.setOnClickListener(new WriteTopicClickListener(
				 this));
		// Runs before readIntent, so the title uses selectedTypeIndex's previous static value: 0
		// on a fresh process or after onDestroy. readIntent sets the title again afterwards.
		titleView.setText("发" +Constant.articleTypeList.get(selectedTypeIndex).name);

	}

	/**
	 * Ignores its parameter and works on this.article. If any attachment's local path ends in
	 * .amr, the checks are relaxed: only a title of at least 3 characters is required, and empty
	 * content becomes "". Otherwise every validateInput rule applies. Sending happens only if
	 * saveDraft reports a save.
	 */
	@Override
	public void onArticle(Article article) {
		boolean found = false;
		if (this.article.adjunctList != null) {
			for (TopicAttachmentBean ta : this.article.adjunctList) {
				if (ta.localurl != null && ta.localurl.endsWith(".amr")) {
					found = true;
					break;
				}
			}
		}
		if (!found && !this.validateInput(this.article.topicBean.title, this.article.topicBean.content)) {
			return;
		}
		if (found) {
			if (TextUtils.isEmpty(this.article.topicBean.title)
					|| this.article.topicBean.title.length() < 3) {
				ToastUtils.showToast(WriteTopicActivity.this,
								StringResources.len_title_3);
				return;
			} 
			if (TextUtils.isEmpty(this.article.topicBean.content)) {
				this.article.topicBean.content = "";
			}
		}
		if (saveDraft(this.article)) {
			sendArticle(this.article);
		}
	}

	/**
	 * Checks in order: title length 3 to 30, content length 9 to 4000, then for cid 106 and 107
	 * each non-null attachment's title and preview URL. The first failure shows its toast and
	 * returns false. title, content and article must be non-null.
	 */
	public boolean validateInput(String title,String content) {
		if (title.length() < 3) {
			ToastUtils.showToast(
					WriteTopicActivity.this,
					StringResources.len_title_3);
			return false;
		}
		if (title.length() > 30) {
			ToastUtils.showToast(
					WriteTopicActivity.this,
					StringResources.len_title_30);
			return false;
		}
		if (content.length() < 9) {
			ToastUtils.showToast(
					WriteTopicActivity.this,
					StringResources.len_content_9);
			return false;
		}
		if (content.length() > 4000) {
			ToastUtils.showToast(
					WriteTopicActivity.this,
					StringResources.len_content_4k);
			return false;
		}
		// Example: cid 107 with no attachments and no net URLs fails, while cid 106 with none
		// passes. adjunctList must be non-null even when only neturlList has entries.
		if (article.topicBean.cid == 107
				|| article.topicBean.cid == 106) {
			if (article.adjunctList.size() > 0
					|| article.neturlList.size() > 0) {
				for (TopicAttachmentBean tAttachment : article.adjunctList) {
					if (tAttachment == null) {
						continue;
					}
					if (TextUtils.isEmpty(tAttachment.title)) {
						ToastUtils.showToast(WriteTopicActivity.this,
								StringResources.len_content_video_name_emp);
						return false;
					}
					if (TextUtils.isEmpty(tAttachment.httpprevurl)) {
						ToastUtils.showToast(WriteTopicActivity.this,
								StringResources.len_content_video_url_emp);
						return false;
					} else if (!tAttachment.httpprevurl.contains("http://")
							&& !tAttachment.httpprevurl.contains("https://")) {
						if (tAttachment.httpprevurl.contains("pan.baidu.com") || tAttachment.httpprevurl.contains("yunpan.cn")) {
							tAttachment.httpprevurl = "http://" + tAttachment.httpprevurl;
						} else {
							ToastUtils.showToast(WriteTopicActivity.this,
									StringResources.stb_sjgs_http_unok_text);
							return false;
						}
					}
				}
			} else {
				if (article.topicBean.cid == 107) {
					ToastUtils.showToast(WriteTopicActivity.this,
							StringResources.len_content_video_attach_emp);
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * A non-positive forumid shows a toast and closes the screen before anything else. Edit mode
	 * loads the stored article by id and builds its editor through switchEditor. Otherwise a new
	 * Article is created for the forum with the type_id of the chosen type-list entry, and its
	 * editor is added directly. The title is then set from the article's cid, and
	 * DraftSyncRunnable starts on a new thread.
	 */
	public void readIntent() {
		selectedTypeIndex = 0;
		Intent intent = getIntent();
		final int forumId = intent.getIntExtra("forumid", 0);
		final String forumName = intent.getStringExtra("forumname");
		openMode = intent.getIntExtra("intent", 0);
		if (forumId <= 0) {
			ToastUtils.showShortToast(getApplicationContext(),
					"请先选择论坛！");
			finish();
			return;
		}
		boolean requesttopic = getIntent().getBooleanExtra("isinrequesttopic", false);
		if (openMode == editModeCode) {
			System.out.println("/编辑");
			final int articleId = intent.getIntExtra("id", -1);
			// A non-positive id closes the screen. A failed load leaves article null and editor
			// unset, so the title update is skipped and the confirm button does nothing.
			if (articleId > 0) {
				article = ArticleManager.loadArticle(this, articleId);
				if (article != null) {
					if(article.topicBean != null){
						
						System.out.println("cid:"+article.topicBean.cid+"  formid:"+article.topicBean.forumid);
						this.switchEditor(article.topicBean.cid);
					}
				}
			} else {
				finish();
				ToastUtils.showShortToast(WriteTopicActivity.this,"请重试");
			}
		} else {
			
			// A request-topic launch starts on entry 1 of the type list (提问帖, cid 7) with the
			// reward editor, otherwise entry 0 with the general editor.
			if (requesttopic) {
				RewardScoreFragment t = new RewardScoreFragment();
				this.addFragment(t);
				editor = t;
				// Must be set before the index lookups below; entry 1 and entry 0 supply both the
				// Article's type and its cid.
				WriteTopicActivity.selectedTypeIndex = 1;
				article = new Article(AppConfig.userId, forumId, forumName,
						Constant.articleTypeList
								.get(selectedTypeIndex).type_id);
				article.topicBean.cid = Constant.articleTypeList
						.get(selectedTypeIndex).type_id;
				t.article = article;
			} else {
				System.out.println("add  ............");
				GeneralTopicEditor t = new GeneralTopicEditor();
				this.addFragment(t);
				editor = t;
				WriteTopicActivity.selectedTypeIndex = 0;
				article = new Article(AppConfig.userId, forumId, forumName,
						Constant.articleTypeList
								.get(selectedTypeIndex).type_id);
				article.topicBean.cid = Constant.articleTypeList
						.get(selectedTypeIndex).type_id;
				t.article = article;
			}
		}
		if (article != null && article.topicBean != null) {
			ArticleType type = Constant.articleTypeCidMap
					.get(article.topicBean.cid);
			if (titleView != null && type != null
					&& !TextUtils.isEmpty(type.name)) {
				titleView.setText("发" + type.name);
			}
		}
		new Thread(new DraftSyncRunnable(this))
				.start();
	}

	/**
	 * Refuses an article whose title and content are empty and whose adjunctMap is empty, showing
	 * a toast. Otherwise it stamps addtime with the current time in milliseconds, sets status to 1
	 * and inserts through ArticleManager.saveArticle, whatever openMode is. The returned flag
	 * gates sending in onArticle.
	 */
	public boolean saveDraft(Article article) {
		boolean saved = false;
		if (article != null && article.topicBean != null) {
			if ( TextUtils.isEmpty(article.topicBean.title)
					&& TextUtils.isEmpty(article.topicBean.content)
					&& article.adjunctMap.size() == 0) {
				ToastUtils.showToast(WriteTopicActivity.this,
						StringResources.len_content_no);
			} else {
				article.topicBean.addtime = new Date().getTime();
				article.topicBean.status = 1;
				PostLog.writeLog("WriteTopicActivity  开始保存帖子"
						+ article.topicBean.title);
				System.out.println("WriteTopicActivity开始保存帖子"
						+ article.topicBean.content);
				ArticleManager m = new ArticleManager(this);
				m.saveArticle(article);
				saved = true;
			}
		}
		return saved;
	}

	/**
	 * Empty hook, called last in onCreate.
	 */
	public void afterInit() {
	}
	/**
	 * Same emptiness check as saveDraft, but status is left unchanged, and in edit mode the
	 * article is updated instead of inserted. a and a.topicBean must be non-null.
	 */
	public boolean saveArticle(Article a){
		boolean saved = false;
		if ( TextUtils.isEmpty(a.topicBean.title)
				&& TextUtils.isEmpty(a.topicBean.content)
				&& a.adjunctMap.size() == 0) {
			ToastUtils.showToast(WriteTopicActivity.this,
					StringResources.len_content_no);
		} else {
			a.topicBean.addtime = new Date().getTime();
			PostLog.writeLog("WriteTopicActivity  开始保存帖子"
					+ a.topicBean.title);
			System.out.println("WriteTopicActivity开始保存帖子"
					+ a.topicBean.content);
			if (openMode == editModeCode) {
				ArticleManager m = new ArticleManager(this);
				m.updateArticle(a);
			} else {
				ArticleManager m = new ArticleManager(this);
				m.saveArticle(a);
			}
			saved = true;
		}
		return saved;
	}

	/**
	 * checkInput(false) runs on the editor before article is inspected. A null article or
	 * topicBean finishes immediately. Any entered title, content or adjunctMap entry asks for
	 * confirmation. Failures are printed and swallowed, leaving the screen open.
	 */
	public void handleBack() {
		try {
			if(editor != null){
				editor.checkInput(false);
			}
			if(article == null || article.topicBean == null){
				finish();
				return;
			}
			boolean inputContent = !TextUtils.isEmpty(article.topicBean.title)
					|| !TextUtils.isEmpty(article.topicBean.content)
					|| article.adjunctMap.size() > 0;
			if (inputContent){
				confirmQuit();
				return;
			}
			int cid = article.topicBean.cid;
			// Type-specific fields also count as input, e.g. cid 7 with score 5, cid 101 with
			// classid 2, or cid 4 with vote text all ask before quitting; cid 1 with nothing
			// entered just finishes.
			if ((cid == 7 && article.topicBean.score > 0)
					|| ((cid == 101 || cid == 102) && article.topicBean.classid > 0)
					|| (cid == 81 && (article.topicBean.rlyscore > 0 || article.topicBean.score > 0))
					|| (cid == 5 && !TextUtils.isEmpty(article.topicBean.hideContent))
					|| (cid == 4 && !TextUtils.isEmpty(article.topicBean.voteContent)))
			{
				confirmQuit();
			} else {
				finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds the article to SendingActivity's outbox, marks it STATE_SENDING and queues it on
	 * SendService.pendingArticles before starting the service. The keyboard is then hidden and the
	 * screen finishes.
	 */
	public void sendArticle(Article article) {
		ToastUtils.showShortToast(WriteTopicActivity.this, "开始发送...");
		SendingActivity.addToOutbox(article);
		article.setArticleState(Article.STATE_SENDING);
		SendService.pendingArticles.offer(article);
		startService(new Intent(WriteTopicActivity.this, SendService.class));
		AndroidUtil.hideSoftInput(this);
		this.finish();
	}

	final String dialogTag = "dialog";
	TwoButtonDialog quitDialog;

	/**
	 * The save-draft listener and the yes text go in the first positions of setParams, and the
	 * close listener and the no text in the second. The message depends on whether openMode is
	 * edit mode.
	 */
	void confirmQuit() {
			WriteTopicCloseClickListener left = new  WriteTopicCloseClickListener(this);
			 WriteTopicSaveDraftClickListener right = new  WriteTopicSaveDraftClickListener(
					this);
			String msg;
			if (openMode == editModeCode) {
				msg = getString(StringResources.tips_ask_back_edit);
			} else {
				msg = getString(StringResources.tips_ask_back);
			}
			FragmentManager fm  = this.getSupportFragmentManager();
			quitDialog =new TwoButtonDialog().setParams(right, left,getString(StringResources.tip_quit_yes), getString(StringResources.tip_quit_no), msg);
			
			FragmentTransaction ft = fm.beginTransaction();
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
			quitDialog.show(ft, dialogTag);
	}

	boolean enabled = true;
	String extraInfo = "";

	/**
	 * Builds the type popup when either the popup or its adapter is null, and otherwise reuses it
	 * and refreshes the adapter. Either way it drops below the header, centred for a 120 dp width:
	 * if 120 dp is 360 px on a 1080 px screen, the x offset is (1080 - 360) / 2 = 360. Failures
	 * are printed and swallowed.
	 */
	public void showTypeMenu() {
		try {
			AndroidUtil.hideSoftInput(this);
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			int wid = dm.widthPixels;
			if (typeMenu == null || typeMenuAdapter == null) {
				// 引入窗口配置文件
				View view = LayoutInflater.from(WriteTopicActivity.this).inflate(
						LayoutRes.phone_ace_submenu_yy, null);
				// 创建PopupWindow对象
				typeMenu = new PopupWindow(view, -2, -2, true);
				typeMenu.setBackgroundDrawable(new BitmapDrawable());
				typeMenu.setOutsideTouchable(true);
				typeMenu.setFocusable(true);
				typeMenu.setAnimationStyle(StyleIds.popwin_anim_style);
				int w  = AndroidUtil.dipToPx(this, 120.0F);
				typeMenu.showAsDropDown(this.findViewById(ViewIds.id_head_layout), (wid - w) / 2, 0);
				// 需要在其内部找到布局上的控件
				ListView listView =  (ListView) view.findViewById(ViewIds.phone_ace_list_submenu_id);
				// 设置菜单数据源
				typeMenuAdapter = new ArticleTypeAdapter(this, Constant.articleTypeList,
						uiHandler);
				listView.setAdapter(typeMenuAdapter);
			} else {
				int w  = AndroidUtil.dipToPx(this, 120.0F);
				typeMenu.showAsDropDown(this.findViewById(ViewIds.id_head_layout), (wid - w) / 2, 0);
				typeMenuAdapter.notifyDataSetChanged();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Cancel hides the keyboard and goes through handleBack. Confirm only calls the editor's
	 * submit, so nothing happens while editor is null.
	 */
	@Override
	public void onClick(View v) {
			 int id = v.getId();
			if (id == ViewIds.phone_act_head_imbtn_wrong_id) { // 取消
					System.out.println("back");
					AndroidUtil.hideSoftInput(this);
					handleBack();
			} else if (id == ViewIds.phone_act_head_imbtn_right_id) { //发送
					if (editor != null) {
						editor.submit();
					}
			} 

	}

	// 屏幕切换(强制锁定某一方向后,可以防止横竖屏切换)
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Both orientation branches request portrait; they differ only in their log line.
		Log.e("WriteTopicActivity", "  onConfigurationChanged  ");
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			Log.i("info", "onConfigurationChanged  landscape");
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			Log.i("info", "onConfigurationChanged  portrait");
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		 super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView. The pool must exist before
		// readIntent can hand it to an attachment editor, and initViews must run first so
		// titleView is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutRes.write_topic);
		System.out.println("WriteTopicActivity onCreate   ");
		SendTopicActivityManager.getInstance().addActivity("WriteTopicActivity", this);
		threadPool = Executors.newFixedThreadPool(6);
		initViews();
		readIntent();
		this.afterInit();
	}

	@Override
	protected void onDestroy() {
		// Resets shared static state: clears the CAPP upload list, unregisters from
		// SendTopicActivityManager, resets selectedTypeIndex and clears BitmapCache. shutdownNow
		// interrupts running pool tasks.
		System.out.println("WriteTopicActivityonDestroy  ..........    ");
		CAPP.clearUploadList();
		SendTopicActivityManager.getInstance().removeActivity("WriteTopicActivity");
		selectedTypeIndex = 0;
		try {
			BitmapCache.clear();
			threadPool.shutdownNow();
			threadPool = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// For back, super is not called; handleBack alone decides between asking for confirmation
		// and finishing.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			System.out.println("onKeyDown...KeyEvent.KEYCODE_BACK");
			AndroidUtil.hideSoftInput(this);
			this.handleBack();// 返回
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onPause() {
		try {
			// Stops voice playback on pause. Any failure is ignored, so super.onPause always runs.
			VoiceManager.getInstance(this).stopPlayback();
		} catch (Exception e) {

		}
		super.onPause();
	}
}
