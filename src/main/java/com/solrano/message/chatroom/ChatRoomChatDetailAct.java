/*
 * Shows one chat room: it reads the room and user ids from the launching intent, builds the input
 * bar, attachment pager, emoji grid and pull-to-refresh message list, then joins the room on a
 * background executor and starts a history load. The attachments list is the shared state that the
 * adapter renders; sends, database refreshes, replacements and per-user removals edit it in place
 * and then call notifyDataSetChanged. Attachment flows start in onClick, which stores a target
 * path in filePath/fileName and launches another activity, and finish in onActivityResult, which
 * picks a branch by request code, resolves a file and hands it to sendAttachment with a message
 * type number. onCreate must call readIntentExtras before initViews so the title can use roomBean;
 * onResume installs the service listener and suppresses notifications, and onPause and onDestroy
 * turn them back on.
 */
package com.solrano.message.chatroom;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrano.common.util.FileCopyUtil;
import com.solrano.common.util.FileExtUtils;
import com.solrano.message.ex.doodle.PaintActivity;
import com.solrano.message.ex.festivalsms.ChosenActivity;
import com.solrano.message.ex.voice.VoiceInputHelper;
import com.solrano.message.frame.service.LocationHelper;
import com.solrano.message.frame.service.LocationResultListener;
import com.solrano.message.lexunframemessageback.TaskExecutor;
import com.solrano.message.lexunframemessageback.bean.ChatroomBean;
import com.solrano.message.lexunframemessageback.bean.ChatroomMsgBeanAttach;
import com.solrano.message.lexunframemessageback.dao.ChatroomMsgDao;
import com.solrano.message.lexunframemessageback.dao.ChatroomTable;
import com.solrano.message.lexunframeservice.control.MsgServiceControl;
import com.solrano.message.voice.VoicePlayer;
import com.solrano.message.message.MessageBaseActivity;
import com.solrano.message.message.VideoCamera;
import com.solrano.message.record.AudioRecordManager;
import com.solrano.message.resource.FaceResources;
import com.solrano.message.resource.StoragePaths;
import com.solrano.message.util.FileUtils;
import com.solrano.message.util.MessageUtils;
import com.solrano.parts.ColorRes;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.parts.StyleIds;
import com.solrano.parts.ViewIds;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * 聊天室聊天详情页面
 */
public class ChatRoomChatDetailAct extends MessageBaseActivity implements View.OnClickListener {
	/**
	 * Intent extra key for the room id; readIntentExtras falls back to -1 when the extra is
	 * absent.
	 */
	public static String ROOM_ID_EXTRA = "ChatRoomId";
	/**
	 * Intent extra key for the current user's id; readIntentExtras falls back to 0 when it is
	 * absent.
	 */
	public static String USER_ID_EXTRA = "user_id";

	/**
	 * Set to this activity in onCreate before anything else runs; Toasts, DAOs, the service
	 * control and the adapter are all built from it, so it is null until onCreate.
	 */
	Context context;
	// 区域监听器
	LocationResultListener locationCallback;
	/**
	 * The text-entry row; updateInputMode hides it in voice mode and shows pressRecordButton in
	 * its place.
	 */
	private View inputView = null;
	private View backButton = null;
	private TextView titleView = null;
	private View recordButton = null;
	/**
	 * Hold-to-talk button; touches go to VoiceRecordTouchListener and onRecordFinished restores
	 * its normal background and text colour.
	 */
	Button pressRecordButton = null;
	View sendButton = null;
	EditText editText = null;
	/**
	 * Inner ListView of pullRefreshList; sendAttachment scrolls it to the last row after adding a
	 * message.
	 */
	public ListView listView = null;
	private View attachmentButton = null;
	LayoutInflater inflater = null;
	private View sendProgressView = null;
	/**
	 * Panel holding the attachment pager; every place that shows or hides it also updates
	 * attachPanelVisible.
	 */
	View attachPanel = null;
	private View addFaceView = null;
	private View pickPhotoView = null;
	private View takePhotoView = null;
	private View takeVideoView = null;
	private View uploadFileView = null;
	private View uploadMapView = null;
	private View doodleView = null;
	private View festivalView = null;
	private View voiceInputView = null;
	private View gifView = null;
	PullToRefreshListView pullRefreshList = null;
	private ViewPager viewPager = null;
	private View doodleColorLayout = null;

	/**
	 * Tracks attachPanel's visibility; code tests this flag rather than the view, so the two must
	 * always be changed together.
	 */
	boolean attachPanelVisible = false;

	/**
	 * Rows rendered by adapter in display order; new sends are appended and the list scrolls to
	 * index size - 1, so the last entry is the newest.
	 */
	public List<ChatroomMsgBeanAttach> attachments = new ArrayList<ChatroomMsgBeanAttach>();
	/**
	 * Null until initViews creates it, which is why the update and removal methods check it before
	 * notifying.
	 */
	public ChatDetailMessageAdapter adapter = null;

	DisplayImageOptions imageLoader = null;

	/**
	 * Registered with the message service in every onResume and removed in onDestroy.
	 */
	private ChatDetailMessageCallback messageListener = new ChatDetailMessageCallback(this);

	private ImageButton contactButton = null;

	private View headView = null;
	GridView faceGridView = null;
	/**
	 * True while the hold-to-talk button replaces the text row; onClick toggles it and
	 * updateInputMode applies it to the views.
	 */
	private boolean voiceMode = false;

	boolean attachEnabled = false;
	/**
	 * True between onPause and onResume.
	 */
	public boolean paused = false;
	boolean typingFlag = false;

	/**
	 * onRecordFinished sends the clip only while this is true, and every path through it leaves
	 * the flag false.
	 */
	boolean recordPending = false;

	/**
	 * Shown during recording elsewhere; onRecordFinished dismisses and clears it, onResume only
	 * dismisses it.
	 */
	Dialog waitDialog = null;

	/**
	 * Path shared between a launch in onClick or recordVideo and its result branch in
	 * onActivityResult; handlePickedImagePath and saveBitmapToFile also overwrite it, so each new
	 * launch replaces the previous target.
	 */
	private String filePath = null;
	/**
	 * Timestamp-based name such as "1700000000000.jpg", built just before a capture is launched or
	 * a picked image is copied.
	 */
	private String fileName = null;
	/** 要拍的照片或者要读取照片的地址 */
	private Uri fileUri = null;
	/** 请求拍照 */
	public final int REQUEST_TAKE_PHOTO = 2;

	public final int STATE_PENDING = 0;
	public final int STATE_DONE = 1;

	/**
	 * Stays 0 when the extra is missing; compared with a message's userid in showMessageMenu.
	 */
	int myUserId = 0;
	/**
	 * Keeps its default 0 if there is no intent and becomes -1 if the extra is missing;
	 * removeAttachByUser ignores requests for any other room.
	 */
	int roomId = 0;

	/** 房间信息 */
	ChatroomBean roomBean = null;

	/**
	 * Its pages list supplies the attachment buttons that initFaceViews wires up.
	 */
	private ChatDetailPagerAdapter pagerAdapter = null;

	/**
	 * 0 highlights the first page dot in updateDoodleSwatches; any other value highlights the
	 * second.
	 */
	int swatchIndex = 0;

	/**
	 * At most one timer is kept: startRefreshTimer cancels the old one before creating another.
	 */
	private Timer refreshTimer = null;

	/**
	 * Set to null after unregistering so unregisterChatReceiver does nothing the second time.
	 */
	private BroadcastReceiver chatRoomReceiver = new ChatRoomReceiver(this);

	/**
	 * The long-press message menu; showMessageMenu dismisses any open one before building a new
	 * one.
	 */
	Dialog editDialog = null;

	/**
	 * Writes the bitmap into a uniquely named file under the app's private files directory and
	 * returns its absolute path, or "" when creating or flushing the file fails.
	 */
	private String saveBitmapToFile(Bitmap bitmap) {
		File file;
		try {
			// createTempFile adds random characters after the generated prefix, so repeated
			// captures do not overwrite each other.
			file = File.createTempFile(FileExtUtils.generateId(), ".jpg", this.getFilesDir());
			FileOutputStream out = null;
			try {
				out = new FileOutputStream(file);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			// PNG is lossless, so the quality argument 100 has no effect; the file keeps the .jpg
			// suffix given above.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			try {
				out.flush();
				// The path is returned only after a successful flush; the finally block still
				// closes the stream before the method returns.
				return file.getAbsolutePath();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Reached when any IO step fails; onActivityResult then builds a File from "" which does
		// not exist, and stops.
		return "";
	}

	/**
	 * 获取选中图片的路径
	 */
	private void handlePickedImagePath(Intent data) {

		// With null data filePath keeps the cache path onClick set before launching the picker;
		// that file does not exist, so case 4 sends nothing.
		if (data != null) {
			Cursor cursor = null;
			try {
				Uri selectedImage = data.getData();
				// Falls back to the URI's own string when the provider returns no cursor.
				String file = selectedImage.toString();
				String[] filePathColumn = { MediaStore.Images.Media.DATA };

				// Asks the provider for the DATA column, the on-disk path of the media row.
				cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);

				if (cursor != null) {
					int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					// Only the first row is read; a single picked image yields one row.
					cursor.moveToFirst();
					file = cursor.getString(columnIndex);
				}
				// The result goes into the shared filePath field instead of a return value; case 4
				// of onActivityResult reads it right after this call.
				this.filePath = file;
			} catch (Exception e) {
				// On any failure filePath is left unchanged and the error is logged.
				Log.e("checkImage", e.getMessage());
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
	}

	/**
	 * 发送动作事件event
	 */
	void pressKey(int keyCode) {
		// Only an ACTION_DOWN event is sent, with no matching up event; EditText handles editing
		// keys such as KEYCODE_DEL on the down event.
		KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
		editText.onKeyDown(keyCode, event);
	}

	final void hideKeyboard() {
		// Uses the focused view's window token; when nothing in the window has focus the keyboard
		// is left as it is.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (getWindow() != null && getWindow().getCurrentFocus() != null) {
			imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
		}
	}

	/**
	 * 打开文件选择器
	 */
	private void openFileChooser() {
		// Request code 6 is handled in onActivityResult, which resolves the path, rejects
		// non-media files and checks the size.
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("*/*"); // 设置类型，我这里是任意类型，任意后缀的可以这样写。
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		try {
			startActivityForResult(Intent.createChooser(intent, context.getText(StringResources.message_file_choose_label)), 6);
		} catch (android.content.ActivityNotFoundException ex) {
			// Shown when no installed app can handle ACTION_GET_CONTENT.
			Toast.makeText(context, context.getText(StringResources.message_install_file_manager_label), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 打开涂鸦画板
	 */
	private void openDoodle() {
		// Request code 8 comes back with an "imgurl" extra that case 8 sends as an image.
		Intent intent = new Intent(context, PaintActivity.class);
		try {
			startActivityForResult(intent, 8);
		} catch (android.content.ActivityNotFoundException ex) {
			Toast.makeText(context, context.getText(StringResources.message_install_file_manager_label), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Same DATA-column lookup as handlePickedImagePath but returns the path; it returns "" when
	 * the provider gives no cursor and logs cursor errors.
	 */
	public String getPathFromUri(Uri selectedImage) {
		String file = "";
		String[] filePathColumn = { MediaStore.Images.Media.DATA };

		Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
		try {
			if (cursor != null) {
				int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				cursor.moveToFirst();
				file = cursor.getString(columnIndex);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return file;
	}

	/**
	 * Two-dot page indicator under the attachment pager; nothing happens if the layout lacks
	 * doodleColorLayout.
	 */
	public void updateDoodleSwatches() {
		if (doodleColorLayout != null) {
			if (swatchIndex == 0) {
				((ImageView) doodleColorLayout.findViewById(ViewIds.doodle_swatches_checked)).setImageResource(DrawableResources.doodle_scroll_circle_foc);
				((ImageView) doodleColorLayout.findViewById(ViewIds.doodle_swatches_normal)).setImageResource(DrawableResources.doodle_scroll_circle_nor);
			} else {
				((ImageView) doodleColorLayout.findViewById(ViewIds.doodle_swatches_checked)).setImageResource(DrawableResources.doodle_scroll_circle_nor);
				((ImageView) doodleColorLayout.findViewById(ViewIds.doodle_swatches_normal)).setImageResource(DrawableResources.doodle_scroll_circle_foc);
			}
		}
	}

	/**
	 * Reloads one message by item number from the database. If the row is gone, the first matching
	 * in-memory entry is removed; otherwise the first match is replaced at the same index so its
	 * list position stays. Example: attachments [7, 9, 12] and itemNo 9 deleted from the DB gives
	 * [7, 12].
	 */
	public void updateAttachItem(int itemNo) {
		ChatroomMsgBeanAttach attach = new ChatroomMsgDao(context)
				.getOne(Long.valueOf(itemNo));
		if (attach == null) {
			for (int i = 0; i < attachments.size(); i++) {
				ChatroomMsgBeanAttach item = attachments
						.get(i);
				if (item != null
						&& item.itemno.intValue() == itemNo) {
					attachments.remove(i);

					if (adapter != null)
						adapter.notifyDataSetChanged();
					break;
				}
			}
			return;
		}

		// Reached only when the row still exists; an empty list has nothing to replace.
		if (attachments == null || attachments.size() == 0)
			return;

		for (int i = 0; i < attachments.size(); i++) {
			ChatroomMsgBeanAttach item = attachments
					.get(i);
			if (item != null
					&& item.itemno.longValue() == attach.itemno
							.longValue()) {
				attachments.remove(i);
				attachments.add(i, attach);
				if (adapter != null)
					adapter.notifyDataSetChanged();
				attach = null;
				break;
			}
		}
	}

	/**
	 * 删除指定用户的会话记录
	 * 
	 * @param userId
	 *            用户id
	 * @param roomid
	 *            房间id
	 */
	public void removeAttachByUser(int userId, int roomid) {
		// Broadcasts for other rooms are ignored.
		if (roomid != this.roomId) {
			return;
		}

		if (attachments == null || attachments.size() <= 0) {
			return;
		}
		// Removing through the iterator lets several rows be deleted in one pass; e.g. rows from
		// users [1, 2, 1] with userId 1 leave only the row from user 2.
		Iterator<ChatroomMsgBeanAttach> it = attachments
				.iterator();
		while (it != null && it.hasNext()) {
			ChatroomMsgBeanAttach attach = it.next();
			if (attach.userid == userId) {
				it.remove();
			}
		}
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Ends a hold-to-talk recording: restores the button, stops the recorder, closes the wait
	 * dialog, then validates the clip. A duration argument of 0 means the recorder's measured
	 * length is used instead.
	 */
	public void onRecordFinished(long duration) {
		pressRecordButton.setBackgroundResource(DrawableResources.leuxun_pmsg_message_normal_btn_drawable);
		pressRecordButton.setTextColor(context.getResources().getColorStateList(ColorRes.leuxun_pmsg_message_username_color));

		AudioRecordManager.getInstance(context).stopRecording();

		if ((waitDialog != null) && waitDialog.isShowing()) {
			waitDialog.dismiss();
			waitDialog = null;
		}

		long len = AudioRecordManager.getInstance(context).getDuration();
		// Clips shorter than 1000 ms count as too short; e.g. an 800 ms clip shows the toast and
		// is discarded below.
		if (len < 1000L) {
			Toast.makeText(context, context.getString(StringResources.message_record_too_short_label), Toast.LENGTH_SHORT).show();
			recordPending = false;
		}

		// Both checks always run, so a clip failing either one ends up in the delete branch.
		if ((int) AudioRecordManager.getInstance(context).getFileLength() == 0) {
			Toast.makeText(context, context.getString(StringResources.message_record_failure_label), Toast.LENGTH_SHORT).show();
			recordPending = false;
		}

		// Message type 2 is used for recorded audio; e.g. duration 0 with a measured len of 3500
		// sends 3500, while duration 4000 sends 4000 regardless of len.
		if (recordPending) {
			recordPending = false;
			if (duration == 0) {
				sendAttachment("", (int) AudioRecordManager.getInstance(context).getFileLength(),
						AudioRecordManager.getInstance(context).getOutputPath(), 0, 0, len, 2);
				// reset runs on every path, after the output file has either been handed to
				// sendAttachment or deleted.
				AudioRecordManager.getInstance(context).reset();
			} else {
				sendAttachment("", (int) AudioRecordManager.getInstance(context).getFileLength(),
						AudioRecordManager.getInstance(context).getOutputPath(), 0, 0, duration, 2);
				AudioRecordManager.getInstance(context).reset();
			}
		} else {
			// Discarded clips have their output file removed before the recorder is reset.
			AudioRecordManager.getInstance(context).deleteOutputFile();
			AudioRecordManager.getInstance(context).reset();
		}
	}

	/**
	 * Asks the service to create the outgoing message and, on success, shows it locally. Callers
	 * pass 2 for recorded audio, 3 for photos and doodles, 4 for video, 5 for the map snapshot and
	 * 10 for chosen files.
	 */
	public void sendAttachment(String addition, int fileSize, String path,
			int width, int height, long duration, int msgTyp) {
		ChatroomMsgBeanAttach attach = MsgServiceControl
				.getInstance(context.getApplicationContext())
				.fetchChatroomAttach(this.myUserId, this.roomId, addition,
						fileSize, path, width, height, msgTyp, (int) duration);
		// Only results with a positive item number are shown, and containsAttach keeps an
		// identical itemno/addition pair from appearing twice.
		if (attach != null && attach.itemno > 0 && !containsAttach(attach)) {
			attachments.add(attach);
			adapter.notifyDataSetChanged();
			listView.setSelection(attachments.size() - 1);
		}
		// Both panels are closed after every send attempt, even when nothing was added to the
		// list.
		if (attachPanelVisible) {
			this.attachPanel.setVisibility(View.GONE);
			attachPanelVisible = false;
		}
		this.faceGridView.setVisibility(View.GONE);
	}

	/**
	 * Two entries match only when both itemno and addition are equal; e.g. two rows with itemno 12
	 * but different addition text count as different.
	 */
	public boolean containsAttach(ChatroomMsgBeanAttach target) {
		if (this.attachments == null || this.attachments.size() == 0 || target == null)
			return false;

		Iterator<ChatroomMsgBeanAttach> it = this.attachments
				.iterator();
		while (it.hasNext()) {
			ChatroomMsgBeanAttach attach = (ChatroomMsgBeanAttach) it.next();
			if (attach.itemno.intValue() == target.itemno.intValue()
					&& attach.addition.equals(target.addition)) {
				return true;
			}
		}
		return false;
	}

	public void initViews() {
		inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		viewPager = (ViewPager) findViewById(ViewIds.viewpagerLayout);
		doodleColorLayout = findViewById(ViewIds.doodleColorLayout);

		// The pager adapter must exist before initFaceViews below, which reads its pages to wire
		// the attachment buttons.
		pagerAdapter = new ChatDetailPagerAdapter(this);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new PagerPageChangeListener(this));

		backButton = findViewById(ViewIds.message_back_id);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(ViewIds.message_title_id);
		initFaceViews();
		recordButton = findViewById(ViewIds.message_btn_record_id);
		recordButton.setOnClickListener(this);
		recordButton.setEnabled(true);
		inputView = findViewById(ViewIds.message_input_view_id);
		pressRecordButton = (Button) findViewById(ViewIds.message_record_press_id);
		pressRecordButton.setOnClickListener(this);
		pressRecordButton.setOnTouchListener(new VoiceRecordTouchListener(this));

		sendButton = findViewById(ViewIds.message_btn_send_id);
		sendButton.setOnClickListener(this);
		// The send button starts disabled; refreshRoomUi does not re-enable it.
		sendButton.setEnabled(false);
		editText = (EditText) findViewById(ViewIds.message_mbedded_text_editor);

		editText.addTextChangedListener(new ChatRoomTextWatcher(this));
		editText.setOnClickListener(new HideInputPanelListener(this));
		editText.setOnTouchListener(new ChatDetailHidePanelTouchListener(this));

		attachmentButton = findViewById(ViewIds.message_btn_attachment_id);
		attachmentButton.setOnClickListener(this);
		// Disabled here and enabled again by refreshRoomUi at the end of this method.
		attachmentButton.setEnabled(false);

		pullRefreshList = (PullToRefreshListView) findViewById(ViewIds.pull_refresh_list);
		pullRefreshList.setOnRefreshListener(new ChatDetailRefreshListener(this));
		pullRefreshList.setOnLastItemVisibleListener(new ChatDetailEmptyRefreshListener(this));
		listView = pullRefreshList.getRefreshableView();
		listView.setOnTouchListener(new ChatDetailToggleTouchListener(this));

		adapter = new ChatDetailMessageAdapter(this, context);

		listView.setVisibility(View.VISIBLE);
		listView.setAdapter(adapter);
		// Scrolls to the newest row when the list already has items.
		if (attachments.size() > 0) {
			listView.setSelection(attachments.size() - 1);
		}
		attachPanel = findViewById(ViewIds.message_adddetail_main);
		// Follows attachPanelVisible so the panel's state matches the flag.
		if (!attachPanelVisible) {
			attachPanel.setVisibility(View.GONE);
		}
		headView = findViewById(ViewIds.message_head_id);
		contactButton = (ImageButton) findViewById(ViewIds.message_look_contact_id);
		contactButton.setOnClickListener(new ChatRoomDetailClickListener(this));
		sendProgressView = findViewById(ViewIds.message_send_process);

		// Needs titleView and roomBean, so readIntentExtras must have run first, which onCreate
		// ensures.
		refreshRoomUi();
	}

	/**
	 * 替换附件列表中的附件项
	 * 
	 * @param attach
	 *            用来替换的附件
	 */
	public void replaceAttach(ChatroomMsgBeanAttach attach) {
		// Swaps the first entry matching both itemno and addition in place, keeping its position;
		// unlike updateAttachItem it does not read the database, and it does nothing when no entry
		// matches.
		if (attach == null || attachments == null || attachments.size() == 0)
			return;

		for (int i = 0; i < attachments.size(); i++) {
			ChatroomMsgBeanAttach item = this.attachments.get(i);
			if (item != null && item.itemno.longValue() == attach.itemno.longValue()
					&& attach.addition.equals(item.addition)) {
				this.attachments.remove(i);
				this.attachments.add(i, attach);
				attach = null;
				if (adapter != null)
					adapter.notifyDataSetChanged();
				break;
			}
		}
	}

	public void readIntentExtras() {
		Intent intent = getIntent();
		// With no intent, myUserId and roomId keep their field default 0 and roomBean stays null.
		if (intent == null) {
			return;
		}

		myUserId = intent.getIntExtra(USER_ID_EXTRA, 0);

		roomId = intent.getIntExtra(ROOM_ID_EXTRA, -1);
		// A missing room extra leaves roomBean null, so the title uses the generic label and back
		// uses default handling instead of leaveRoom.
		if (roomId != -1) {
			roomBean = new ChatroomTable(this.context).getChatroom(roomId);
		}
	}

	/**
	 * 显示编辑窗口
	 */
	public void showMessageMenu(ChatroomMsgBeanAttach info) {
		// Builds the long-press menu. Text messages (msgtype 0 or 1) get the copy row; other types
		// get the second row only when uploadstate is 2. The own-message and other-user blocks set
		// the same flags, so the sender does not change the result. Example: msgtype 3 with
		// uploadstate 2 shows only the second row; with uploadstate 1 no dialog appears.
		if (info == null)
			return;

		boolean isCopyCurMsg = false;
		boolean isChatForward = false;

		if (info.msgtype <= 1)
			isCopyCurMsg = true;

		if (info.msgtype > 1 && info.userid != this.myUserId) {
			switch (info.uploadstate) {
				case 1:
					isChatForward = false;
					break;
				case 2:
					isChatForward = true;
					break;
			}
		}

		if (info.msgtype > 1 && info.userid == this.myUserId) {
			switch (info.uploadstate) {
				case 1:
					isChatForward = false;
					break;
				case 2:
					isChatForward = true;
					break;
			}
		}

		if (isChatForward || isCopyCurMsg) {
			/** 关闭已经显示的对话框 */
			if (this.editDialog != null && editDialog.isShowing()) {
				editDialog.dismiss();
				editDialog = null;
			}
			View editDialogLayout = getLayoutInflater().inflate(LayoutRes.solrano_pmsg_message_edit_dialog, null);
			View copyView = editDialogLayout.findViewById(ViewIds.message_edit_copy_id);
			if (isCopyCurMsg) {
				copyView.setVisibility(View.VISIBLE);
				copyView.setOnClickListener(new CopyMessageClickListener(this, info));
			} else {
				copyView.setVisibility(View.GONE);
			}
			View deleteView = editDialogLayout.findViewById(ViewIds.message_edit_delete_id);
			TextView deleteTextView = (TextView) deleteView.findViewById(ViewIds.message_edit_delete_text_id);
			// The second row shows the delete-local-file label and its clicks go to
			// ResendAttachClickListener.
			deleteTextView.setText(StringResources.message_delete_local_file_label);
			if (isChatForward) {
				deleteView.setVisibility(View.VISIBLE);
				deleteView.setOnClickListener(new ResendAttachClickListener(this, info));
			} else {
				deleteView.setVisibility(View.GONE);
			}
			editDialog = new Dialog(this.context, StyleIds.dialog);
			WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
			editDialog.addContentView(editDialogLayout, layoutParams);
			editDialog.setCancelable(true);
			editDialog.setCanceledOnTouchOutside(true);
			editDialog.show();
			// Reads the window's current width and height attributes and applies them again
			// through setLayout.
			int x = this.editDialog.getWindow().getAttributes().width;
			int y = this.editDialog.getWindow().getAttributes().height;
			this.editDialog.getWindow().setLayout(x, y);
		}
	}

	/**
	 * 刷新房间UI
	 */
	public void refreshRoomUi() {
		// Each view is null-checked, so this can run before initViews.
		if (this.attachmentButton != null)
			this.attachmentButton.setEnabled(true);
		if (this.recordButton != null)
			this.recordButton.setEnabled(true);
		if (this.contactButton != null)
			this.contactButton.setVisibility(View.VISIBLE);
		if (this.listView != null)
			this.listView.setVisibility(View.VISIBLE);
		if (this.roomBean != null) {
			titleView.setText("" + this.roomBean.roomname);
		} else {
			titleView.setText(StringResources.chat_room_text_label);
		}
	}

	public void leaveRoom() {
		// The leave task is queued on the executor and the activity finishes at once without
		// waiting for it.
		TaskExecutor.getInstance(this.context).execute(new LeaveChatRoomRunnable(this));
		this.finish();
	}

	public void sendTextMessage() {
		String content = editText.getText().toString();
		// The text goes to the service with the user and room ids; no row is added to attachments
		// here, unlike sendAttachment, and the box is cleared whatever the result.
		MsgServiceControl.getInstance(context.getApplicationContext()).updateMessageState(this.myUserId, this.roomId, content);
		editText.setText("");
	}

	public void initFaceViews() {
		faceGridView = (GridView) findViewById(ViewIds.message_face_view);
		// The grid is filled and hidden before its click listener is set.
		setupFaceGrid();
		faceGridView.setOnItemClickListener(new EmojiItemClickListener(this));

		// When the pager has no pages the attachment buttons stay null.
		if (pagerAdapter != null && pagerAdapter.pages != null
				&& pagerAdapter.pages.size() > 0) {
			pickPhotoView = pagerAdapter.pages.get(0).findViewById(ViewIds.message_pick_photo);
			pickPhotoView.setOnClickListener(this);
			takePhotoView = pagerAdapter.pages.get(0).findViewById(ViewIds.message_take_photo);
			takePhotoView.setOnClickListener(this);
			takeVideoView = pagerAdapter.pages.get(0).findViewById(ViewIds.message_take_video);
			takeVideoView.setOnClickListener(this);
			uploadFileView = pagerAdapter.pages.get(0).findViewById(ViewIds.message_upload_file);
			uploadFileView.setOnClickListener(this);
			uploadMapView = pagerAdapter.pages.get(0).findViewById(ViewIds.message_upload_map);
			uploadMapView.setOnClickListener(this);
			doodleView = pagerAdapter.pages.get(0).findViewById(ViewIds.message_doodle_id);
			doodleView.setOnClickListener(this);
			festivalView = pagerAdapter.pages.get(0).findViewById(ViewIds.message_festival_id);
			festivalView.setOnClickListener(this);
			// The second-page buttons are wired only when there are exactly two pages.
			if (this.pagerAdapter.pages.size() == 2) {
				voiceInputView = pagerAdapter.pages.get(1).findViewById(ViewIds.message_voice_input_id);
				voiceInputView.setOnClickListener(this);
				gifView = pagerAdapter.pages.get(1).findViewById(ViewIds.message_gif_id);
				gifView.setOnClickListener(this);
			}
			addFaceView = pagerAdapter.pages.get(0).findViewById(ViewIds.message_add_face);
			// The face button uses ShowTextInputListener rather than this activity's onClick.
			addFaceView.setOnClickListener(new ShowTextInputListener(this));
		}
	}

	public void startRefreshTimer() {
		stopRefreshTimer();
		this.refreshTimer = new Timer();
		// First run after 60 s, then every 60 s (60 * 1000 ms); java.util.Timer runs the task on
		// its own background thread.
		this.refreshTimer.schedule(new ChatRoomRefreshTask(this), 60 * 1000, 60 * 1000);
	}

	public void stopRefreshTimer() {
		if (this.refreshTimer != null) {
			// Cancel then null, so start and stop can be called any number of times.
			this.refreshTimer.cancel();
			this.refreshTimer = null;
		}
	}

	public void registerChatReceiver() {
		IntentFilter filter = new IntentFilter();
		// The receiver is registered only for this action string.
		filter.addAction("com.android.solrano.pmsg.clear.chat.room.message.action");
		registerReceiver(this.chatRoomReceiver, filter);
	}

	public void unregisterChatReceiver() {
		if (this.chatRoomReceiver != null) {
			unregisterReceiver(this.chatRoomReceiver);
			this.chatRoomReceiver = null;
		}
	}

	public void setupFaceGrid() {
		faceGridView.setVisibility(View.GONE);
		// 27 faces in 7 columns make 4 rows (7 + 7 + 7 + 6); the loop reads faceIds[0] to
		// faceIds[26].
		faceGridView.setNumColumns(7);
		List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < 27; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("image", FaceResources.faceIds[i]);
			items.add(map);
		}
		// Each map's "image" key is bound to the ViewIds.image view of the item layout.
		SimpleAdapter sa = new SimpleAdapter(this, items, LayoutRes.solrano_pmsg_message_expression, new String[] { "image" },
				new int[] { ViewIds.image });

		faceGridView.setAdapter(sa);
	}

	public void updateInputMode() {
		// Voice mode hides the text row, shows hold-to-talk, closes the attachment panel and face
		// grid, and gives the record button the keyboard icon; text mode reverses the row swap but
		// does not reopen any panel.
		if (voiceMode) {
			inputView.setVisibility(View.GONE);
			pressRecordButton.setVisibility(View.VISIBLE);
			if (attachPanelVisible) {
				attachPanel.setVisibility(View.GONE);
				attachPanelVisible = false;
			}
			faceGridView.setVisibility(View.GONE);
			recordButton.setBackgroundDrawable(context.getResources().getDrawable(
					DrawableResources.leuxun_pmsg_message_small_key_drawable));
		} else {
			inputView.setVisibility(View.VISIBLE);
			pressRecordButton.setVisibility(View.GONE);
			recordButton.setBackgroundDrawable(context.getResources().getDrawable(
					DrawableResources.leuxun_pmsg_message_btn_record_drawable));
		}
	}

	public void recordVideo() {

		Intent intent = new Intent(this, VideoCamera.class);
		// Target path is cacheDir/videoDir/<millis>.3gp, kept in filePath and fileUri for case 5
		// of onActivityResult.
		fileName = System.currentTimeMillis() + ".3gp";

		String pFile = MessageUtils.getCacheDirectory(context) + File.separator + StoragePaths.videoDir;
		File file = new File(pFile);
		// mkdirs also creates missing parent directories.
		if (file != null && !file.exists())
			file.mkdirs();
		filePath = pFile + File.separator + fileName;
		fileUri = Uri.fromFile((new File(filePath)));
		// 限制视频大小为100MB
		intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 104857600L);

		// 限制视频时长
		intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 0);
		// The intent does not carry the target path; case 5 prefers a returned URI's path and
		// otherwise uses filePath.
		this.startActivityForResult(intent, 5);

	}

	public void showMoreMenu() {
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(LayoutRes.solrano_pmsg_chat_room_more_dialog, null);

		// A fresh dialog is built on each call and not stored, unlike editDialog; both row
		// listeners are given it.
		Dialog dialog = new Dialog(context, StyleIds.dialog);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		dialog.addContentView(view, lp);
		view.findViewById(ViewIds.message_clear_history_id).setOnClickListener(new ConfirmLocalDeleteListener(this, dialog));
		view.findViewById(ViewIds.message_look_history_id).setOnClickListener(new DeleteRoomClickListener(this, dialog));
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		int x = dialog.getWindow().getAttributes().width;
		int y = dialog.getWindow().getAttributes().height;
		dialog.getWindow().setLayout(x, y);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Dispatches by request code: REQUEST_TAKE_PHOTO camera, 4 picked image, 5 video, 6 chosen
		// file, 7 location snapshot, 8 doodle, 10 festival text; other codes are ignored.
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case REQUEST_TAKE_PHOTO:
			if (resultCode == Activity.RESULT_OK) {
				try {
					// 没有外部存储卡时，把返回的Bitmap保存成文件
					if (!MessageUtils.isExternalStorageMounted()) {
						if (data != null) {
							Bitmap bm = (Bitmap) data.getExtras().get("data");
							filePath = saveBitmapToFile(bm);
						}

					}

					File file = new File(filePath);

					// A missing file ends this branch silently.
					if (file == null || !file.exists())
						return;

					FileCopyUtil.copyFile(filePath, filePath);

					// Sent as type 3 with width and height 0.
					sendAttachment("", (int) file.length(), filePath, 0, 0, 0, 3);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		case 4:
			if (resultCode == Activity.RESULT_OK) {
				try {
					handlePickedImagePath(data);

					// Extension comes from the picked path, e.g. "/sdcard/DCIM/a.png" gives
					// "<millis>.png".
					fileName = System.currentTimeMillis() + "." + FileUtils.getFileExtension(filePath);

					String pFile = MessageUtils.getCacheDirectory(context) + File.separator + StoragePaths.photoDir;

					File file = new File(pFile);
					if (file != null && !file.exists())
						file.mkdirs();

					String path = pFile + File.separator + fileName;

					File source = new File(filePath);

					if (source.exists()) {
						// Copies the picked image into the cache photo directory, then sends with
						// the picked file's size and path.
						FileCopyUtil.copyFile(filePath, path);
						sendAttachment("", (int) source.length(), filePath, 0, 0, 0, 3);

					}
				} catch (Exception e) {

				}
			}
			break;
		case 5:
			if (resultCode == Activity.RESULT_OK) {
				if (data != null) {

					// A returned URI overrides the path chosen in recordVideo; without one the
					// planned filePath is used.
					Uri uri = data.getData();
					if (uri != null) {
						filePath = uri.getPath();
					}
				}
				File file = new File(filePath);
				if (file != null && file.exists() && file.length() > 0) {
					// Duration is measured from the file by VoicePlayer; sent as type 4.
					sendAttachment("", (int) file.length(), filePath, 0, 0, VoicePlayer.getInstance().getDuration(filePath),
							4);

				} else {
					Toast.makeText(context, "录制视频失败，请保证你的存储卡有足够的存储空间！", Toast.LENGTH_SHORT).show();
				}

			} else if (resultCode == Activity.RESULT_CANCELED) {
				// Both cancellation and any other result delete the planned output path.
				FileUtils.deleteRecursive(filePath);
			} else {
				FileUtils.deleteRecursive(filePath);
			}
			break;
		case 6:
			if (resultCode == Activity.RESULT_OK) {
				if (data != null) {
					Uri uri = data.getData();
					if (uri != null && !TextUtils.isEmpty(uri.toString())) {

						String path = null;
						if (uri.toString().startsWith("content://")) {
							path = getPathFromUri(uri);
						} else {
							path = uri.getPath();
						}

						if (path != null) {

							// Non-media files are rejected before the size check.
							if (!FileUtils.isMediaFile(path)) {
								Toast.makeText(context, "亲暂不支持上传该类型的文件哦！", Toast.LENGTH_SHORT).show();
								return;
							}

							File file = new File(path);
							int size = (int) file.length();
							// Limit is 104857600 bytes (100 MB); e.g. a 150 MB file shows the
							// toast with the formatted limit and is not sent.
							if (size > 104857600L) {
								Toast.makeText(context, "亲,暂不支持发送超过" + MessageUtils.formatFileSize(104857600L) + "的文件！", Toast.LENGTH_SHORT).show();
								return;
							}

							// Zero-length results are dropped silently; the file name goes in the
							// addition field and the type is 10.
							if (size > 0)
								sendAttachment(file.getName(), (int) file.length(), path, 0, 0, 0, 10);

						}
					}
				} else {
					Toast.makeText(context, "请用文件管理工具选择您要发送的文件！", Toast.LENGTH_SHORT).show();
				}
			}
			break;
		case 7:
			if (resultCode == Activity.RESULT_OK && data != null) {
				// Extras: snapshot image path, latitude and longitude as ints, and the area text.
				String path = data.getStringExtra("map_path");
				int lati = data.getIntExtra("Latitude", 0);
				int longi = data.getIntExtra("Longitude", 0);
				String address = data.getStringExtra("area");
				File file = new File(path);
				if (file != null && file.exists() && file.length() > 0) {
					// The addition joins the three values with "|||", e.g. area "Park", 12 and 34
					// give "Park|||12|||34".
					sendAttachment(address + "|||" + lati + "|||" + longi,
							(int) file.length(), path, 0, 0, 0,
							5);
				} else {
					// A failed snapshot has its path deleted before the error toast.
					FileUtils.deleteRecursive(path);
					Toast.makeText(context, "生成位置信息失败！", Toast.LENGTH_SHORT)
							.show();
				}

				// Panels close whether or not the snapshot was sent.
				if (this.attachPanelVisible) {
					this.attachPanel.setVisibility(View.GONE);
					this.attachPanelVisible = false;
				}
				this.faceGridView.setVisibility(View.GONE);

			}
			break;
		case 8:
			if (resultCode == Activity.RESULT_OK) {
				if (data != null) {
					// This local shadows the field, so doodle results leave the shared filePath
					// unchanged.
					String filePath = data.getExtras().getString("imgurl");
					Log.d("xxxxxxxxxx", filePath);
					File file = new File(filePath);
					if (file != null && file.exists()) {
						sendAttachment("", (int) file.length(), filePath, 0, 0, 0, 3);
					}
				} else {
					Toast.makeText(context, "发送失败，请重试！", Toast.LENGTH_SHORT).show();
				}
			}
			break;
		case 10:
			if (resultCode == Activity.RESULT_OK) {
				// The chosen text is placed in the input box for editing instead of being sent;
				// null or empty results are ignored.
				String text = data.getStringExtra(Intent.EXTRA_TEXT);
				if (text != null && !"".equals(text)) {
					editText.setText(text);
					if (this.attachPanelVisible) {
						this.attachPanel.setVisibility(View.GONE);
						this.attachPanelVisible = false;
					}
					this.faceGridView.setVisibility(View.GONE);
				}
			}
			break;
		}

	}

	@Override
	public void onBackPressed() {
		// Back closes the face grid first, then the attachment panel; only then does it leave,
		// calling leaveRoom when a room is loaded and default handling otherwise.
		if (this.faceGridView.getVisibility() == View.VISIBLE) {
			this.faceGridView.setVisibility(View.GONE);
		} else if (attachPanelVisible) {
			this.attachPanel.setVisibility(View.GONE);
			attachPanelVisible = false;
		} else if (this.roomBean == null) {
			super.onBackPressed();
		} else {
			leaveRoom();
		}
	}

	@Override
	public void onClick(View view) {

		// One dispatcher for the header, input bar and attachment panel buttons, chosen by view
		// id.
		int viewId = view.getId();
		if (viewId == ViewIds.message_back_id) {
			this.hideKeyboard();
			onBackPressed();
		} else if (viewId == ViewIds.message_btn_send_id) {
			sendTextMessage();
		} else if (viewId == ViewIds.message_btn_record_id) {
			// Leaving voice mode focuses the edit text and toggles the soft keyboard; entering it
			// hides the keyboard; updateInputMode then applies the views.
			if (voiceMode) {
				this.voiceMode = false;
				this.editText.requestFocus();

				InputMethodManager inputMethodManager = (InputMethodManager) this
						.getApplicationContext().getSystemService(
								Context.INPUT_METHOD_SERVICE);
				inputMethodManager.toggleSoftInput(0,
						InputMethodManager.HIDE_NOT_ALWAYS);

			} else {
				this.voiceMode = true;
				this.hideKeyboard();
			}
			this.updateInputMode();
		} else if (viewId == ViewIds.message_btn_attachment_id) {

			// An open face grid is closed first; otherwise the panel toggles. Opening resets the
			// pager to its first page, leaves voice mode and hides the grid and keyboard.
			if (faceGridView.getVisibility() == View.VISIBLE) {
				faceGridView.setVisibility(View.GONE);
			} else {
				if (this.attachPanelVisible == false) {
					viewPager.setCurrentItem(0);

					this.attachPanel.setVisibility(View.VISIBLE);
					this.attachPanelVisible = true;
					if (this.voiceMode) {

						this.voiceMode = false;
						this.updateInputMode();
					}
					faceGridView.setVisibility(View.GONE);
					this.hideKeyboard();

				} else {
					this.attachPanel.setVisibility(View.GONE);
					this.attachPanelVisible = false;
				}
			}
		} else if (viewId == ViewIds.message_pick_photo) {// 选择图片，如通过图片管理器，相册等，但这里获取图片的Uri
			// A cache path is stored in filePath before the picker opens; handlePickedImagePath
			// replaces it with the picked path on success.
			fileName = System.currentTimeMillis() + ".jpg";
			String pFile = MessageUtils.getCacheDirectory(context) + File.separator + StoragePaths.photoDir;
			File file = new File(pFile);
			if (file != null && !file.exists())
				file.mkdirs();

			filePath = pFile + File.separator + fileName;
			File tempFile = new File(filePath);

			try {

				Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(intent, 4);
			} catch (ActivityNotFoundException ex) {
				Intent getImageByLocalIntent = new Intent();
				getImageByLocalIntent.setType("image/*");
				getImageByLocalIntent.setAction(Intent.ACTION_GET_CONTENT);
				startActivityForResult(Intent.createChooser(getImageByLocalIntent, context.getString(StringResources.message_pick_photo_label)), 4);
			}
		} else if (viewId == ViewIds.message_take_photo) {// 调用系统相机拍照
			fileName = System.currentTimeMillis() + ".jpg";

			String pFile = MessageUtils.getCacheDirectory(context) + File.separator + StoragePaths.photoDir;
			File file = new File(pFile);
			if (file != null && !file.exists())
				file.mkdirs();
			filePath = pFile + File.separator + fileName;
			File tempFile = new File(filePath);

			// 调用系统的拍照功能

			if (MessageUtils.isExternalStorageMounted()) {
				fileUri = Uri.fromFile(tempFile);
				Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
				intent.putExtra("orientation", 0);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
				startActivityForResult(intent, REQUEST_TAKE_PHOTO);
			} else {
				Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
				intent.putExtra("orientation", 0);
				startActivityForResult(intent, REQUEST_TAKE_PHOTO);
			}

		} else if (viewId == ViewIds.message_take_video) {
			recordVideo();

		} else if (viewId == ViewIds.message_upload_file) {
			openFileChooser();
		} else if (viewId == ViewIds.message_upload_map) {
			// Location needs network; the listener is added before the request so the result
			// reaches it.
			if (!MessageUtils.isNetworkAvailable(this.context)) {
				Toast.makeText(context, getString(StringResources.message_network_error), Toast.LENGTH_SHORT).show();
			} else {
				MessageUtils.showToastWithFlag(context, "正在定位您的位置，请稍候...", true);
				locationCallback = new ChatRoomLocationListener(this);
				LocationHelper.getInstance(context).addListener(locationCallback);
				LocationHelper.getInstance(context).requestLocation();
			}
		} else if (viewId == ViewIds.message_doodle_id) {
			openDoodle();
		} else if (viewId == ViewIds.message_festival_id) {
			Intent intent = new Intent(ChatRoomChatDetailAct.this,
					ChosenActivity.class);
			startActivityForResult(intent, 10);
		} else if (viewId == ViewIds.message_voice_input_id) {
			VoiceInputHelper voiceHelper = new VoiceInputHelper(
					ChatRoomChatDetailAct.this);
			voiceHelper.startListening();
			voiceHelper.setResultListener(new ChatRoomInputTextListener(this));
		} else if (viewId == ViewIds.message_gif_id) {
			// The gif button only shows a toast.
			Toast.makeText(context, "gif", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.solrano_pmsg_chat_room_chat_detail_main);
		// Must come before readIntentExtras, which builds ChatroomTable from this.context, and
		// before initViews, which passes context to the adapter.
		context = this;
		readIntentExtras();
		initViews();
		registerChatReceiver();
		// Notifications are suppressed while the room is open; onPause and onDestroy turn them
		// back on.
		MsgServiceControl.getInstance(context.getApplicationContext()).setNotifyEnabled(false);
		// The join task and history load start only after the views exist.
		TaskExecutor.getInstance(this.context).execute(new JoinChatRoomRunnable(this));
		new ChatDetailHistoryLoadTask(this).execute();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Removes the listener, stops the remote side, resets the service, unregisters the
		// receiver and then re-enables notifications.
		MsgServiceControl.getInstance(
				getApplicationContext()).removeEventListener(messageListener);

		MsgServiceControl
				.getInstance(getApplicationContext()).stopRemote();
		MsgServiceControl.getInstance(
				getApplicationContext()).resetService();

		unregisterChatReceiver();
		MsgServiceControl.getInstance(context.getApplicationContext()).setNotifyEnabled(true);
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.paused = true;
		// Notifications come back while the activity is not in the foreground.
		MsgServiceControl.getInstance(context.getApplicationContext()).setNotifyEnabled(true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The listener is set again on every resume, after any onPause.
		MsgServiceControl.getInstance(
				getApplicationContext()).setEventListener(messageListener);
		this.paused = false;
		MsgServiceControl.getInstance(context.getApplicationContext()).setNotifyEnabled(false);
		// Only dismisses a leftover wait dialog; the field keeps its reference, and
		// onRecordFinished checks isShowing before using it.
		if ((waitDialog != null) && waitDialog.isShowing()) {
			waitDialog.dismiss();
		}
	}

	@Override
	protected void onStop() {
		// Only calls super.
		super.onStop();
	}
}
