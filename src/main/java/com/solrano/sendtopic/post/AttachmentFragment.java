/*
 * Edits a topic's title, content and two attachment lists (local files and link entries), and
 * copies them into the shared article when checkInput runs. loadData must follow initViews: it
 * fills the views from the article, creates the shared upload pool and builds one
 * EditableAttachmentAdapter per list, each with its own handler. The add-file popup and the small
 * listener classes beside this one add rows to either list. A picked file returns through
 * onActivityResult with request code 6, and a chosen category returns with typeRequestCode. A list
 * is refreshed by setting its adapter again.
 */
package com.solrano.sendtopic.post;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solrano.common.util.ToastUtils;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;
import com.solrano.sendtopic.ArticleTypeActivity;
import com.solrano.sendtopic.adapter.EditableAttachmentAdapter;
import com.solrano.sendtopic.bean.Constant;
import com.solrano.sendtopic.bean.Music;
import com.solrano.sendtopic.face.ContentSpanFormatter;
import com.solrano.sendtopic.face.FileUtils;
import com.solrano.sendtopic.view.ResListView;
import com.solrano.sjgslib.bean.TopicAttachmentBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 帖子标题、内容及附件上传
 */
public class AttachmentFragment extends BaseFragment {
	public final int typeRequestCode = 5;

	EditText titleEdit;
	EditText contentEdit;

	// 本地附件
	ResListView localAttachList;
	// 外链附件
	ResListView netUrlAttachList;

	EditableAttachmentAdapter localAdapter;
	EditableAttachmentAdapter netUrlAdapter;

	LinearLayout continueAddLayout;

	private Button chooseTypeButton;
	// 上传帮助文本
	TextView uploadHintText;

	ScrollView scrollView;

	private View addFileView;

	PopupWindow popupWindow;
	/**
	 * Backing list of localAdapter; onActivityResult with code 6 treats the returned id as an
	 * index into it.
	 */
	List<TopicAttachmentBean> localAttachments = new ArrayList<TopicAttachmentBean>();
	/**
	 * Backing list of netUrlAdapter; every row needs a title and an httpurl before checkInput
	 * passes.
	 */
	List<TopicAttachmentBean> netUrlAttachments = new ArrayList<TopicAttachmentBean>();

	/** 在主线程刷新本地附件 */
	private Handler localHandler = new AttachmentHandler(AttachmentFragment.this);

	/**
	 * Created lazily in loadData with five threads and passed to both adapters; a later loadData
	 * call reuses it.
	 */
	public ExecutorService uploadExecutor;

	/** 主要用来刷新网盘外链附件 */
	private Handler netUrlHandler = new NetUrlRefreshHandler(AttachmentFragment.this);

	/**
	 * Returns false while localAdapter reports an invalid URL, before anything is written to the
	 * article. Otherwise the trimmed title and content are stored, and the attachment lists are
	 * rebuilt from empty, so repeated calls do not duplicate entries.
	 */
	@Override
	public boolean checkInput(boolean from) {
		titleEdit.requestFocus();
		if (localAdapter.urlInvalid) {
			return false;
		}
		article.topicBean.title = titleEdit.getText().toString().trim();
		article.topicBean.content = contentEdit.getText().toString().trim();

		// cid 为 101、102 时必须先选择分类
		if (!from || article.topicBean.cid != 102 && article.topicBean.cid != 101 || article.topicBean.classid > 0) {
			// 清理附件
			article.clearAdjunct();
			article.neturlList.clear();
			// 添加附件
			for (TopicAttachmentBean attach : localAttachments) {
				// For cid 106, 107 or 109, a row with an httpurl is sent as a link. Any other row
				// is added as an attachment only if it has a localurl, so rows with neither are
				// skipped.
				if (article.topicBean != null && (article.topicBean.cid == 107 || article.topicBean.cid == 106 || article.topicBean.cid == 109)
						&& !TextUtils.isEmpty(attach.httpurl)) {
					article.neturlList.add(attach);
				} else if (!TextUtils.isEmpty(attach.localurl)) {
					article.add(attach);
				}
			}
			// The first link row without a title, or else without a URL, stops the check with a
			// toast. Rows already added stay in neturlList until the next call clears them.
			for (TopicAttachmentBean attach : netUrlAttachments) {
				if (TextUtils.isEmpty(attach.title)) {
					ToastUtils.showShortToast(getActivity(), "存在链接没写标题！");
					return false;
				} else if (TextUtils.isEmpty(attach.httpurl)) {
					ToastUtils.showShortToast(getActivity(), "存在链接为空！");
					return false;
				} else {
					article.neturlList.add(attach);
				}

			}
			return true;
		} else {
			ToastUtils.showToast(activity, StringResources.tips_no_article_type);
			return false;
		}

	}

	/**
	 * Posting to localHandler makes ScrollDownRunnable run later on that handler's looper rather
	 * than inside the current click.
	 */
	public void refreshAttachments() {
		localHandler.post(new ScrollDownRunnable(this));
	}

	/**
	 * Only looks up views and registers this fragment as the listener for the type button and the
	 * continue-add row. The hint starts hidden; bindListeners shows it.
	 */
	@Override
	public void initViews() {
		chooseTypeButton = (Button) rootView.findViewById(ViewIds.ace_post_btn_chose_type_id);
		chooseTypeButton.setOnClickListener(this);
		titleEdit = (EditText) rootView.findViewById(ViewIds.post_edit_title_content_id);
		contentEdit = (EditText) rootView.findViewById(ViewIds.ace_post_edit_content_id);

		continueAddLayout = (LinearLayout) rootView.findViewById(ViewIds.ace_post_btn_continue_add_id);
		continueAddLayout.setOnClickListener(this);
		localAttachList = (ResListView) rootView.findViewById(ViewIds.ace_post_list_add_att_id);

		scrollView = (ScrollView) rootView.findViewById(ViewIds.id_scrollview);

		uploadHintText = (TextView) rootView.findViewById(ViewIds.sjgs_how_upload_vedio_text_id);
		uploadHintText.setVisibility(View.GONE);

		addFileView = rootView.findViewById(ViewIds.send_topic_add_file);
		netUrlAttachList = (ResListView) rootView.findViewById(ViewIds.ace_post_list_add_neturl_att_id);
	}

	@Override
	public void loadData() {
		// Stage 6 restores an existing article. The category name is looked up by classid in the
		// app or game list, and adjunctList moves into localAttachments and is then cleared, so
		// checkInput can rebuild it.
		if (stage == 6) {
			Music music = null;
			if (article.topicBean.cid == 101)
				music = Constant.getById(article.topicBean.classid, Constant.appList);
			else if (article.topicBean.cid == 102)
				music = Constant.getById(article.topicBean.classid, Constant.gameList);
			if (music != null)
				chooseTypeButton.setText(music.name);
			if (article.adjunctList != null && article.adjunctList.size() > 0) {
				localAttachments.addAll(article.adjunctList);
				article.clearAdjunct();
			}
		}

		titleEdit.setText(article.topicBean.title);
		SpannableString ss = ContentSpanFormatter.buildEmojiText(activity, article.topicBean.content);
		contentEdit.setText(ss);

		// cid 106, 107 or 109 hides the type button and keeps continue-add. Any other cid hides
		// continue-add and shows the add-file view and the link list.
		if (article.topicBean.cid == 106 || article.topicBean.cid == 107 || article.topicBean.cid == 109) {
			chooseTypeButton.setVisibility(View.GONE);
		} else {
			continueAddLayout.setVisibility(View.GONE);
			// 显示添加附件
			addFileView.setVisibility(View.VISIBLE);
			netUrlAttachList.setVisibility(View.VISIBLE);
		}

		if (uploadExecutor == null)
			uploadExecutor = Executors.newFixedThreadPool(5);
		// With no restored rows, cid 106, 107 or 109 starts with two blank rows. The second id
		// adds 1, so the two ids differ even within the same millisecond.
		if (localAttachments.size() <= 0) {
			if (article.topicBean.cid == 106 || article.topicBean.cid == 107 || article.topicBean.cid == 109) {
				TopicAttachmentBean attach = new TopicAttachmentBean();
				attach.id = (int) System.currentTimeMillis();
				localAttachments.add(attach);

				TopicAttachmentBean attach2 = new TopicAttachmentBean();
				attach2.id = (int) System.currentTimeMillis() + 1;
				localAttachments.add(attach2);
			}
		}
		localAdapter = new EditableAttachmentAdapter(activity, localAttachments, localHandler, uploadExecutor, this, article.topicBean.cid);
		localAdapter.setArticle(article);

		localAttachList.setAdapter(localAdapter);

		// The link adapter gets netUrlHandler and a fixed 118 in place of the article cid, and no
		// setArticle call.
		netUrlAdapter = new EditableAttachmentAdapter(activity, netUrlAttachments, netUrlHandler, uploadExecutor, this, 118);

		netUrlAttachList.setAdapter(netUrlAdapter);
	}

	/**
	 * Sets the hint text by cid and attaches the help-dialog and popup listeners; initViews must
	 * have run first.
	 */
	@Override
	public void bindListeners() {
		uploadHintText.setVisibility(View.VISIBLE);
		if (article.topicBean.cid == 106) {
			uploadHintText.setText("如何上传音乐 ?");
		} else if (article.topicBean.cid == 109) {
			uploadHintText.setText("如何上传壁纸?");
		} else if (article.topicBean.cid == 107) {
			uploadHintText.setText("如何上传视频?");
		} else { // 其余类型显示网盘上传提示
			uploadHintText.setText("如何上传网盘?");
		}
		uploadHintText.setOnClickListener(new UploadHelpClickListener(this));
		addFileView.setOnClickListener(new PopupOpenListener(this));
	}

	// 添加网盘外链 弹出窗口
	final void showPopup() {
		// Does nothing until onCreateView has set rootView. The popup is built once and reused,
		// and each of its three entries dismisses it.
		if (rootView != null) {
			if (popupWindow == null) {
				View popupView = LayoutInflater.from(getActivity()).inflate(LayoutRes.gsj_paste_app_page, null);
				View localRes = popupView.findViewById(ViewIds.gsj_paste_local_id);
				localRes.setOnClickListener(new LocalResPickListener(this));
				View addNetUrl = popupView.findViewById(ViewIds.gsj_paste_dunpan_id);
				addNetUrl.setOnClickListener(new AddNetUrlListener(this));
				View cancelView = popupView.findViewById(ViewIds.gsj_paste_cancel_id);
				cancelView.setOnClickListener(new PopupDismissListener(this));
				popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				// 点击其他地方消失
				popupWindow.setOutsideTouchable(true);
				// 加入这一句，点击系统返回（Back）键时，PopupWindow能够隐藏并且捕获到返回键事件
				popupWindow.setBackgroundDrawable(new BitmapDrawable());
			}
			// 显示在父控件的中间位置。
			popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A result that is not RESULT_OK is ignored, but super still receives it.
		if (resultCode == Activity.RESULT_OK) {

			if (requestCode == typeRequestCode) {
				System.out.println("帖子类型选择返回..........");
				String name = data.getStringExtra("type_name");
				// If type_id is missing, classid becomes 1.
				int id = data.getIntExtra("type_id", 1);
				chooseTypeButton.setText(name);
				article.topicBean.classid = id;
				System.out.println("帖子类型选择返回.........." + name + "--" + id);
			} else if (requestCode == 6) {
				System.out.println("res选择返回..........");
				// A missing id reads as -1. An id from 0 to size-1 fills that existing row; for
				// example, id 1 with two rows updates the second. Any other id appends a new row.
				int id = data.getIntExtra("id", -1);
				String name = data.getStringExtra("name");
				String url = data.getStringExtra("url");
				long size = data.getLongExtra("size", 0);
				System.out.println("res选择返回..........id:" + id + "----" + url);
				if (id >= 0 && id < localAttachments.size()) {
					TopicAttachmentBean attach = localAttachments.get(id);
					System.out.println("保存路径..............");
					attach.localurl = url;
					attach.filesize = size;
					attach.exfiletype = FileUtils.getFileExtension(attach.localurl);
					attach.addtime = (new Date()).getTime();
					localAttachList.setAdapter(localAdapter);
				} else {
					TopicAttachmentBean attach = new TopicAttachmentBean();
					attach.id = (int) System.currentTimeMillis();
					System.out.println("保存路径..............");
					attach.localurl = url;
					attach.filesize = size;
					attach.exfiletype = FileUtils.getFileExtension(attach.localurl);

					attach.addtime = (new Date()).getTime();
					localAttachments.add(attach);
					localAttachList.setAdapter(localAdapter);
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * The type button opens ArticleTypeActivity with the cid. The continue-add row appends a blank
	 * local row, rebinds the list and scrolls down.
	 */
	@Override
	public void onClick(View v) {
		System.out.println("click....................");
		int id = v.getId();
		if (id == ViewIds.ace_post_btn_chose_type_id) {
			System.out.println("click........选择类型...........");
			Intent intent = new Intent(activity, ArticleTypeActivity.class);
			intent.putExtra("type", article.topicBean.cid);
			startActivityForResult(intent, typeRequestCode);
		} else if (id == ViewIds.ace_post_btn_continue_add_id) {
			titleEdit.requestFocus();
			System.out.println("click........添加附件..........." + localAttachments.size());
			TopicAttachmentBean attach = new TopicAttachmentBean();
			attach.id = (int) System.currentTimeMillis();
			localAttachments.add(attach);
			localAttachList.setAdapter(localAdapter);
			System.out.println("list size:" + localAttachments.size());
			refreshAttachments();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(LayoutRes.ace_post_accessory_h3_g13_2, container, false);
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
