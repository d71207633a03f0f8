/*
 * Drives the general post editor as a BaseFragment. initViews finds the views and wires three
 * grids, loadData fills them from the article, bindListeners hooks up the buttons, and checkInput
 * copies everything back into the article before submission. Local attachments follow the shared
 * selection in CAPP: picker results add paths there, and refreshList drops rows whose path has
 * left it. Pictures go to localList and other local files to netUrlList, each ending with an empty
 * add item, while links live in attachList. setStage decides which panel is open, and keyboard
 * changes hide or restore the attachment area.
 */
package com.solrano.sendtopic.post;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.sendtopic.adapter.AttachmentAdapter;
import com.solrano.sendtopic.adapter.PicAttachmentAdapter;
import com.solrano.sendtopic.adapter.TopicAttachmentAdapter;
import com.solrano.sendtopic.bean.CAPP;
import com.solrano.sendtopic.bean.CFileM;
import com.solrano.sendtopic.face.AndroidUtil;
import com.solrano.sendtopic.face.ContentSpanFormatter;
import com.solrano.sendtopic.face.FacePanel;
import com.solrano.sendtopic.face.FileUtils;
import com.solrano.sendtopic.face.VoiceManager;
import com.solrano.sendtopic.file.FileNameUtil;
import com.solrano.sendtopic.view.CircleProgressBar;
import com.solrano.sjgslib.bean.TopicAttachmentBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 综合帖编辑：标题、内容，以及图片、文件、链接、语音附件和排版标签；悬赏、祝福、隐藏、投票帖在此基础上增加各自的输入
 */
public class GeneralTopicEditor extends BaseFragment {
	/** Panels of the attachment area that setStage opens; 0 closes them all. */
	static final int STAGE_NONE = 0, STAGE_PIC = 1, STAGE_FILE = 2, STAGE_URL = 3, STAGE_VOICE = 4, STAGE_TAG = 5, STAGE_FACE = 6;

	EditText titleEdit;
	EditText contentEdit;
	/** 附件区（各面板的容器） */
	View attachLayout;
	/** 排版提示 */
	View tipsLayout;
	/** 附件按钮栏 */
	View uploadLayout;
	View picPanel, filePanel, voicePanel;
	View tagPanel;
	/** 表情面板，第一次打开时建立 */
	FacePanel facePanel;
	GridView picGrid, fileGrid, urlGrid;
	TextView picCountText, fileCountText, urlCountText;
	PopupWindow popupWindow;
	/** 最近插入的标签 */
	String insertText = "";

	/** 图片、文件、链接：各自的数据与适配器，图片和文件列表含一个 localurl 为空的"添加"项 */
	List<TopicAttachmentBean> localList = new ArrayList<TopicAttachmentBean>();
	/**
	 * Local files that are not pictures, shown in fileGrid through netUrlAdapter.
	 */
	List<TopicAttachmentBean> netUrlList = new ArrayList<TopicAttachmentBean>();
	/**
	 * Links returned by request 10, shown in urlGrid; this list has no add item.
	 */
	List<TopicAttachmentBean> attachList = new ArrayList<TopicAttachmentBean>();
	PicAttachmentAdapter localAdapter;
	AttachmentAdapter netUrlAdapter;
	TopicAttachmentAdapter attachAdapter;
	/** 当前打开的面板里的列表的适配器 */
	BaseAdapter listAdapter;
	/**
	 * Created once in initViews and shared with the picture adapter; shut down in onDestroy.
	 */
	ExecutorService executor;

	/** 输入法显示隐藏与附件删除的消息 */
	Handler inputHandler = new InputStateHandler(this);

	// 语音
	VoiceManager voiceRecorder;
	String voicePath;
	/**
	 * The recorded voice attachment, or null; checkInput adds it to the article.
	 */
	TopicAttachmentBean voiceAttachment;
	/** 已放入文章的语音附件 */
	TopicAttachmentBean pendingAttachment;
	View voiceButton;
	TextView voiceHintText;
	TextView recordTipText;
	ImageButton playButton;
	View deleteButton;
	TextView durationText;
	View recordPanel;
	View recordHint;
	CircleProgressBar progressView;
	TextView countText;

	/**
	 * The last stage passed to setStage; onInputHidden uses it to reopen the area once the
	 * keyboard is hidden.
	 */
	int currentStage = STAGE_NONE;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(LayoutRes.ace_post_composite_d, container, false);
		return rootView;
	}

	@Override
	public void initViews() {
		titleEdit = (EditText) rootView.findViewById(ViewIds.post_edit_title_content_id);
		contentEdit = (EditText) rootView.findViewById(ViewIds.ace_post_edit_content_id);
		attachLayout = rootView.findViewById(ViewIds.ly_res_show);
		tipsLayout = rootView.findViewById(ViewIds.ly_input_layout);
		uploadLayout = rootView.findViewById(ViewIds.uploadbar);
		picPanel = rootView.findViewById(ViewIds.id_pic_layout);
		filePanel = rootView.findViewById(ViewIds.id_res_layout);
		voicePanel = rootView.findViewById(ViewIds.id_add_voice_layout);
		tagPanel = rootView.findViewById(ViewIds.ll_ubb_edit);
		picGrid = (GridView) rootView.findViewById(ViewIds.gridview_pic);
		fileGrid = (GridView) rootView.findViewById(ViewIds.gridview_res);
		urlGrid = (GridView) rootView.findViewById(ViewIds.gridview_net_url);
		picCountText = (TextView) rootView.findViewById(ViewIds.ace_post_text_pic_number_id);
		fileCountText = (TextView) rootView.findViewById(ViewIds.ace_post_text_att_number_id);
		urlCountText = (TextView) rootView.findViewById(ViewIds.ace_post_text_net_url_number_id);

		voiceButton = rootView.findViewById(ViewIds.voice_img_btn_recording);
		voiceHintText = (TextView) rootView.findViewById(ViewIds.voice_tv_operation_tips);
		recordTipText = (TextView) rootView.findViewById(ViewIds.voice_tv_tips_time);
		playButton = (ImageButton) rootView.findViewById(ViewIds.voice_img_btn_startplay);
		deleteButton = rootView.findViewById(ViewIds.voice_btn_rerecord);
		durationText = (TextView) rootView.findViewById(ViewIds.voice_play_all_time);
		recordPanel = rootView.findViewById(ViewIds.voice_record_layout);
		recordHint = rootView.findViewById(ViewIds.recording_time);
		progressView = (CircleProgressBar) rootView.findViewById(ViewIds.voice_play_progressbar);
		countText = (TextView) rootView.findViewById(ViewIds.ace_post_text_voice_number_id);
		voiceRecorder = VoiceManager.getInstance(activity);

		// Reused when initViews runs again, so a second call does not start another pool.
		if (executor == null) {
			executor = Executors.newFixedThreadPool(2);
		}
		// fileGrid gets netUrlList and urlGrid gets attachList, so each grid shows a different
		// list from the one its name suggests.
		localAdapter = new PicAttachmentAdapter(activity, localList, inputHandler, executor, this);
		picGrid.setAdapter(localAdapter);
		netUrlAdapter = new AttachmentAdapter(activity, this, netUrlList, inputHandler);
		fileGrid.setAdapter(netUrlAdapter);
		attachAdapter = new TopicAttachmentAdapter(activity, this, attachList, inputHandler);
		urlGrid.setAdapter(attachAdapter);
		// The views must exist before this call, since resetLayout opens the picture panel at
		// once.
		resetLayout();
	}

	/**
	 * Title and content come from the article (a type switch keeps them); in edit mode (stage 6)
	 * the draft's attachments fill the lists too, its local files becoming the pickers' selection.
	 */
	@Override
	public void loadData() {
		titleEdit.setText(article.topicBean.title);
		contentEdit.setText(ContentSpanFormatter.buildEmojiText(activity, article.topicBean.content));
		// Outside edit mode, the lists start with only their add items.
		if (stage == 6) {
			for (TopicAttachmentBean t : article.adjunctList) {
				// An .amr file is taken as the voice recording and goes to the voice panel, not to
				// a list.
				if (t.localurl != null && t.localurl.endsWith(".amr")) {
					updateVoice(t);
				} else if (!TextUtils.isEmpty(t.localurl)) {
					addLocal(t);
					CFileM f = new CFileM();
					f.filepathandName = t.localurl;
					f.prevpath = t.localurl;
					f.size = t.filesize;
					// The path goes into the shared selection only once, so refreshList will keep
					// its row.
					if (!CAPP.uploadfileMap.containsKey(t.localurl)) {
						CAPP.addUploadList(f);
					}
				}
			}
			attachList.addAll(article.neturlList);
		}
		// Adding the add item after the draft's files keeps it last in both grids.
		ensureAddSlot(localList);
		ensureAddSlot(netUrlList);
		localAdapter.notifyDataSetChanged();
		netUrlAdapter.notifyDataSetChanged();
		attachAdapter.notifyDataSetChanged();
		updateCounts();
	}

	@Override
	public void bindListeners() {
		int[] buttons = { ViewIds.ace_post_imgbt_pic_id, ViewIds.ace_post_imgbt_face_id, ViewIds.ace_post_imgbt_atte_id, ViewIds.ace_post_imgbt_url_id,
				ViewIds.ace_post_imgbt_voice_id, ViewIds.ace_post_imgbt_blod_id, ViewIds.ace_post_imgbt_akeyboard_id };
		for (int id : buttons) {
			View b = rootView.findViewById(id);
			// Buttons missing from the layout are skipped instead of causing a failure.
			if (b != null) {
				b.setOnClickListener(this);
			}
		}
		View submit = rootView.findViewById(ViewIds.ace_post_updat_img_id);
		if (submit != null) {
			submit.setOnClickListener(new SubmitActionListener(this));
		}
		View retry = rootView.findViewById(ViewIds.ace_post_imgbt_ishad_record_id);
		if (retry != null) {
			retry.setOnClickListener(new RetryUploadListener(this));
		}
		View boldTag = rootView.findViewById(ViewIds.sjgs_ubb_text_b);
		// The tag value, 0 or 1, is what tells the two buttons apart for InsertTagListener.
		boldTag.setTag(0);
		boldTag.setOnClickListener(new InsertTagListener(this));
		View imgTag = rootView.findViewById(ViewIds.sjgs_ubb_text_img);
		imgTag.setTag(1);
		imgTag.setOnClickListener(new InsertTagListener(this));
		voiceButton.setOnTouchListener(new VoiceTouchListener(this));
		playButton.setOnClickListener(new PlayVoiceListener(this));
		deleteButton.setOnClickListener(new DeleteVoiceListener(this));
		final SoftKeyboardChangeListener keyboard = new SoftKeyboardChangeListener(this);
		rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			@Override
			public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
					int oldRight, int oldBottom) {
				// oldBottom 0 means the first layout, which is skipped; only a height change is
				// passed on, e.g. a height of 1800 px becoming 1100 px.
				if (oldBottom != 0 && bottom - top != oldBottom - oldTop) {
					keyboard.onSizeChanged(right - left, bottom - top, oldRight - oldLeft, oldBottom - oldTop);
				}
			}
		});
	}

	/**
	 * Copies title, content and the attachment lists into the article; the general post has no
	 * rule of its own, so it always passes (the host checks lengths).
	 */
	@Override
	public boolean checkInput(boolean showAlert) {
		article.topicBean.title = titleEdit.getText().toString().trim();
		article.topicBean.content = contentEdit.getText().toString().trim();
		// Clearing first lets checkInput run again without duplicating attachments.
		article.clearAdjunct();
		for (TopicAttachmentBean t : localList) {
			// Rows with an empty localurl are the add items and stay out of the article.
			if (!TextUtils.isEmpty(t.localurl)) {
				article.add(t);
			}
		}
		for (TopicAttachmentBean t : netUrlList) {
			if (!TextUtils.isEmpty(t.localurl)) {
				article.add(t);
			}
		}
		if (voiceAttachment != null) {
			article.add(voiceAttachment);
			pendingAttachment = voiceAttachment;
		}
		article.neturlList.addAll(attachList);
		return true;
	}

	@Override
	public void onClick(View v) {
		// super handles the click before the panel buttons below.
		super.onClick(v);
		int id = v.getId();
		if (id == ViewIds.ace_post_imgbt_pic_id) {
			setStage(STAGE_PIC);
			showPhotoPopup();
		} else if (id == ViewIds.ace_post_imgbt_face_id) {
			setStage(STAGE_FACE);
		} else if (id == ViewIds.ace_post_imgbt_atte_id) {
			setStage(STAGE_FILE);
		} else if (id == ViewIds.ace_post_imgbt_url_id) {
			setStage(STAGE_URL);
		} else if (id == ViewIds.ace_post_imgbt_voice_id) {
			setStage(STAGE_VOICE);
		} else if (id == ViewIds.ace_post_imgbt_blod_id) {
			// The tag button toggles, so a second press closes the panel.
			setStage(currentStage == STAGE_TAG ? STAGE_NONE : STAGE_TAG);
		} else if (id == ViewIds.ace_post_imgbt_akeyboard_id) {
			setStage(STAGE_NONE);
			contentEdit.requestFocus();
			AndroidUtil.showSoftInput(activity);
		}
	}

	/**
	 * Opens one panel of the attachment area (or closes them with 0); the content box shrinks while
	 * a panel is open.
	 */
	public void setStage(int stage) {
		currentStage = stage;
		// Stage 0 closes the panels but leaves the area's own visibility alone.
		if (stage != STAGE_NONE) {
			AndroidUtil.hideSoftInput(activity);
			attachLayout.setVisibility(View.VISIBLE);
		}
		picPanel.setVisibility(stage == STAGE_PIC ? View.VISIBLE : View.GONE);
		filePanel.setVisibility(stage == STAGE_FILE ? View.VISIBLE : View.GONE);
		urlGrid.setVisibility(stage == STAGE_URL ? View.VISIBLE : View.GONE);
		voicePanel.setVisibility(stage == STAGE_VOICE ? View.VISIBLE : View.GONE);
		tagPanel.setVisibility(stage == STAGE_TAG ? View.VISIBLE : View.GONE);
		// The face panel is built and attached to the area on first use only.
		if (stage == STAGE_FACE && facePanel == null) {
			facePanel = new FacePanel(activity);
			facePanel.bindInput(null, contentEdit);
			((ViewGroup) attachLayout).addView(facePanel.getRootView());
		}
		if (facePanel != null) {
			// Once built, the face panel is hidden for every other stage.
			facePanel.setContentVisibility(stage == STAGE_FACE ? View.VISIBLE : View.GONE);
		}
		listAdapter = stage == STAGE_PIC ? localAdapter : stage == STAGE_FILE ? netUrlAdapter
				: stage == STAGE_URL ? attachAdapter : null;
		setContentState(stage == STAGE_NONE ? 0 : 1);
	}

	/** 0: the content box takes the free height; 1: it makes room for an open panel. */
	public void setContentState(int state) {
		// Only the minimum height changes: 8 lines with no panel open, 3 when one is open.
		contentEdit.setMinLines(state == 0 ? 8 : 3);
	}

	/** The editor as it opens: the attachment area shows the pictures. */
	public void resetLayout() {
		attachLayout.setVisibility(View.VISIBLE);
		setStage(STAGE_PIC);
	}

	/** While the keyboard is up the attachment area steps aside. */
	public void hideUpload() {
		// currentStage is left as it was, so onInputHidden can reopen the same panel.
		attachLayout.setVisibility(View.GONE);
		setContentState(0);
	}

	public void onInputShown() {
		hideUpload();
	}

	public void onInputHidden() {
		// The button bar is always shown again, while the area returns only when a panel was
		// chosen.
		uploadLayout.setVisibility(View.VISIBLE);
		if (currentStage != STAGE_NONE) {
			attachLayout.setVisibility(View.VISIBLE);
			setContentState(1);
		}
	}

	public void onSubmitClicked() {
		AndroidUtil.hideSoftInput(activity);
		submit();
	}

	/** Picking pictures was cancelled: the grid stays open only when it holds pictures. */
	public void onPopupDismissed() {
		// Counts real files, not the add item, so an empty grid closes the panels.
		setStage(countFiles(localList) > 0 ? STAGE_PIC : STAGE_NONE);
	}

	public void refreshLocalList() {
		refreshList(localList, localAdapter);
	}

	public void refreshNetList() {
		refreshList(netUrlList, netUrlAdapter);
	}

	/**
	 * Drops the rows whose file left the upload selection (the adapters remove their own row
	 * before they tell the handler), keeps the add slot and redraws.
	 */
	public void refreshList(List<TopicAttachmentBean> list, BaseAdapter adapter) {
		// Walking backwards keeps the remaining indexes valid while rows are removed; add items
		// have a null localurl and are never removed.
		for (int i = list.size() - 1; i >= 0; i--) {
			String url = list.get(i).localurl;
			if (url != null && !CAPP.uploadfileMap.containsKey(url)) {
				list.remove(i);
			}
		}
		// Appends an add item only if the list does not already end with one.
		ensureAddSlot(list);
		adapter.notifyDataSetChanged();
		updateCounts();
	}

	/** The link list goes into the article as it stands and is redrawn. */
	public void bindList(List<TopicAttachmentBean> list, BaseAdapter adapter) {
		// The article's link list is replaced wholesale, so it always mirrors the list passed in.
		article.neturlList.clear();
		article.neturlList.addAll(list);
		adapter.notifyDataSetChanged();
		updateCounts();
	}

	/**
	 * Shows the voice panel for a recorded attachment: playable, deletable, with its length.
	 */
	public void updateVoice(TopicAttachmentBean attachment) {
		if (attachment == null || TextUtils.isEmpty(attachment.localurl)) {
			return;
		}
		voiceAttachment = attachment;
		voicePath = attachment.localurl;
		int seconds = attachment.recordTime;
		voiceButton.setVisibility(View.INVISIBLE);
		voiceHintText.setText("点击播放");
		recordTipText.setVisibility(View.GONE);
		playButton.setVisibility(View.VISIBLE);
		deleteButton.setVisibility(View.VISIBLE);
		durationText.setVisibility(View.VISIBLE);
		// Up to 60 seconds shows as seconds alone, e.g. 45'' or 60''; anything longer shows
		// minutes and seconds, e.g. 75 gives 1'15''.
		durationText.setText(seconds <= 60 ? seconds + "''" : seconds / 60 + "'" + seconds % 60 + "''");
		recordPanel.setVisibility(View.GONE);
		recordHint.setVisibility(View.GONE);
		// There is at most one voice attachment, so the count is set to 1.
		countText.setText(String.valueOf(1));
		countText.setVisibility(View.VISIBLE);
	}

	/**
	 * Pictures come back from the photo screens (request codes 9 and 1) and files from the file
	 * picker (9), all through the shared upload selection; a link comes from AddNetUrlAct (10).
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK && data != null) {
			if (requestCode == 9 || requestCode == 1) {
				String single = data.getStringExtra("filePath");
				// A single result may come under filePath or, failing that, under url.
				if (single == null) {
					single = data.getStringExtra("url");
				}
				// Only a path not yet selected is added, so returning the same file twice keeps
				// one entry.
				if (!TextUtils.isEmpty(single) && !CAPP.uploadfileMap.containsKey(single)) {
					CFileM f = new CFileM();
					f.filepathandName = single;
					f.prevpath = single;
					f.size = data.getLongExtra("size", 0);
					CAPP.addUploadList(f);
				}
				boolean pictures = false;
				// Every selected path without a row gets one, whichever screen added it to the
				// selection; the loop runs over a copy of the list.
				for (String path : new ArrayList<String>(CAPP.uploadfileList)) {
					if (findLocal(path) == null) {
						TopicAttachmentBean t = new TopicAttachmentBean();
						t.id = (int) System.currentTimeMillis();
						t.localurl = path;
						t.title = FileNameUtil.getFileName(path);
						// The size is read from disk now, and a missing file gives 0.
						t.filesize = new File(path).length();
						t.exfiletype = FileUtils.getFileExtension(path);
						t.addtime = new Date().getTime();
						// pictures becomes true if any new row went to the picture grid.
						pictures |= addLocal(t);
					}
				}
				// Both refreshes also drop rows whose paths have since been removed from the
				// selection.
				refreshLocalList();
				refreshNetList();
				// New pictures, or an already open picture panel, keep the picture grid; otherwise
				// the file panel opens.
				setStage(pictures || currentStage == STAGE_PIC ? STAGE_PIC : STAGE_FILE);
			} else if (requestCode == 10) {
				TopicAttachmentBean t = new TopicAttachmentBean();
				// The id is the current millisecond time cast to int.
				t.id = (int) System.currentTimeMillis();
				t.title = data.getStringExtra("name");
				t.httpurl = data.getStringExtra("url");
				attachList.add(t);
				bindList(attachList, attachAdapter);
				setStage(STAGE_URL);
			}
		}
		// super runs after the editor's own handling, for every request code.
		super.onActivityResult(requestCode, resultCode, data);
	}

	final void showPhotoPopup() {
		// The popup is built once and reused on later presses.
		if (popupWindow == null) {
			View view = LayoutInflater.from(activity).inflate(LayoutRes.post_post_res, null);
			view.findViewById(ViewIds.pic_from_gallery_id).setOnClickListener(new PhotoPickListener(this));
			// The camera choice is hidden, so only gallery and cancel remain.
			view.findViewById(ViewIds.camera_from_camera_id).setVisibility(View.GONE);
			view.findViewById(ViewIds.solrano_ben_jumped_cancel_id).setOnClickListener(new DismissPopupListener(this));
			popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			popupWindow.setOutsideTouchable(true);
			// A background drawable is set so that touches outside can dismiss the window, which
			// setOutsideTouchable alone does not do on older platforms.
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
		}
		popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
	}

	/** Pictures go to the picture grid, other files to the file list; true for a picture. */
	private boolean addLocal(TopicAttachmentBean t) {
		boolean picture = FileNameUtil.isImagePath(t.localurl);
		List<TopicAttachmentBean> list = picture ? localList : netUrlList;
		int slot = list.size();
		// New rows go before the trailing add item: [A, B, add] gets slot 2 and becomes [A, B, t,
		// add].
		while (slot > 0 && list.get(slot - 1).localurl == null) {
			slot--;
		}
		list.add(slot, t);
		return picture;
	}

	private TopicAttachmentBean findLocal(String path) {
		// Both local lists are searched, since a path may have landed in either grid.
		List<TopicAttachmentBean> all = new ArrayList<TopicAttachmentBean>(localList);
		all.addAll(netUrlList);
		for (TopicAttachmentBean t : all) {
			if (path.equals(t.localurl)) {
				return t;
			}
		}
		return null;
	}

	private static void ensureAddSlot(List<TopicAttachmentBean> list) {
		// An empty list, or one whose last row is a file, gets an add item; a list already ending
		// in one is left as it is.
		if (list.isEmpty() || list.get(list.size() - 1).localurl != null) {
			list.add(new TopicAttachmentBean());
		}
	}

	private static int countFiles(List<TopicAttachmentBean> list) {
		int n = 0;
		for (TopicAttachmentBean t : list) {
			// Add items have a null localurl and are not counted.
			if (t.localurl != null) {
				n++;
			}
		}
		return n;
	}

	private void updateCounts() {
		picCountText.setText(String.valueOf(countFiles(localList)));
		fileCountText.setText(String.valueOf(countFiles(netUrlList)));
		// attachList has no add item, so its size is the link count.
		urlCountText.setText(String.valueOf(attachList.size()));
	}

	@Override
	public void onDestroy() {
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
		if (executor != null) {
			// Interrupts the shared pool's running tasks and drops its queued ones.
			executor.shutdownNow();
		}
		if (facePanel != null) {
			facePanel.release();
		}
		super.onDestroy();
	}
}
