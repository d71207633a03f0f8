/*
 * Shows a chat group's card screen for the group's host. It loads the group and its members from
 * local storage using the "GROUPID" extra, fills the header, member grids and setting labels, and
 * sends clicks to other screens or to confirm dialogs. It also runs a group head-image flow: a
 * dialog offers camera or gallery, the chosen image goes to the system cropper, and the crop
 * result is uploaded. `imagePath` is shared across these steps and `onActivityResult` calls. A
 * background load task starts on every `onResume`.
 */
package com.solrano.message.group;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.solrano.common.config.AppConfig;
import com.solrano.common.util.FileExtUtils;
import com.solrano.message.dialog.LoadingDialog;
import com.solrano.message.friend.customer_view.ButtonDialog;
import com.solrano.message.friend.util.FriendUiUtils;
import com.solrano.message.group.header.GroupHeaderViews;
import com.solrano.message.group.member.GroupMemberAdapter;
import com.solrano.message.launcher.ActivityLauncher;
import com.solrano.message.lexunframemessageback.bean.GroupBean;
import com.solrano.message.lexunframemessageback.bean.GroupUserBean;
import com.solrano.message.lexunframemessageback.dao.GroupDao;
import com.solrano.message.lexunframemessageback.dao.GroupUserDao;
import com.solrano.message.message.MessageBaseActivity;
import com.solrano.message.util.MessageUtils;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.parts.StyleIds;
import com.solrano.parts.ViewIds;
import com.solrano.socketuploadfile.UploadListener;
import com.solrano.socketuploadfile.UploadManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GroupCardHostAct extends MessageBaseActivity implements
		OnClickListener {

	private View backButton = null;
	GridView peopleGrid = null;
	private View manageMemberView = null;
	private View messageCenterView = null;
	private View purviewView = null;
	private TextView chosenTipsText = null;
	private View messageTipsView = null;
	private TextView noticeTipsText = null;
	View cleanRecordView = null;
	View disbandView = null;
	private View modifyNameView = null;
	private TextView titleText = null;
	View gotoChatView = null;
	private View progressLayout = null;
	View mainView = null;
	View emptyView = null;

	public final int codeOne = 1;
	/**
	 * `cameraRequestCode`, `pickImageRequestCode` and `cropRequestCode` are the codes
	 * `onActivityResult` tells apart; the camera and gallery branches both continue with
	 * `cropRequestCode`.
	 */
	public final int cameraRequestCode = 2;
	public final int codeThree = 3;
	public final int cropRequestCode = 4;
	public final int pickImageRequestCode = 5;
	public final int codeSix = 6;
	public final int codeSeven = 7;
	Uri imageUri = null;
	/**
	 * Stays -1 when the intent has no "GROUPID" extra, which makes `initData` finish the activity.
	 */
	int groupId = 0;
	GroupBean groupBean = null;
	List<GroupUserBean> groupUsers = null;
	GroupHeaderViews groupHeader = null;
	GroupMemberAdapter memberAdapter = null;
	private List<OnClickListener> dialogButtonListeners;
	private int[] dialogButtonIds;
	ButtonDialog uploadDialog;
	private final float dialogScale = 0.9f;
	private boolean enabled = true;

	/**
	 * Delivers what `sendHandlerMessage` posts, using the `what` id and optional string `obj`.
	 */
	Handler handler = new GroupCardHandler(this);
	/**
	 * Holds the source image path while a picture is chosen, then the file the cropper writes to.
	 * The crop branch of `onActivityResult` uploads whatever file this names.
	 */
	String imagePath = "";
	String extraText = "";
	String tempFilePath = "/sdcard/.cache/Lexuntmpfile";
	public final int uploadRequestCode = 101;

	/**
	 * Writes the bitmap into a new temp file under the app's private files directory and returns
	 * its absolute path after flushing. If creating or flushing the file throws, it returns an
	 * empty string.
	 */
	private String saveBitmap(Bitmap bitmap) {
		try {
			File tmpFile = File.createTempFile(FileExtUtils.generateId(), ".jpg",
					super.getFilesDir());
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(tmpFile);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			// PNG is lossless, so Android ignores the quality value of 100 here; the data is PNG
			// even though the file name ends in ".jpg".
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			try {
				fos.flush();
				return tmpFile.getAbsolutePath();
			} catch (IOException e) {
				e.printStackTrace();
				try {
					fos.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return "";
	}

	/**
	 * Turns a gallery result into a file path by querying the `MediaStore` DATA column for the
	 * returned `Uri`. If no cursor comes back, the `Uri` string is used instead. When `data`, the
	 * `Uri` or the resolved path is null or empty, or the query throws, `imagePath` keeps its
	 * previous value.
	 */
	private void readImagePath(Intent data) {
		if (data != null) {
			Cursor cursor = null;
			String picPath = null;
			try {
				Uri originalUri = data.getData();
				if (originalUri == null)
					return;
				picPath = originalUri.toString();
				String[] proj = { MediaStore.Images.Media.DATA };
				cursor = this.getContentResolver().query(originalUri, proj,
						null, null, null);
				if (cursor != null) {
					int column_index = cursor
							.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					// The cursor must sit on its first row before `getString` can read the column.
					cursor.moveToFirst();
					picPath = cursor.getString(column_index);
				}
				if (picPath == null || TextUtils.isEmpty(picPath)) {
					return;
				}
				imagePath = picPath;
			} catch (Exception e) {
				Log.e("checkImage", e.getMessage());
			} finally {
				// Runs on every exit, including the early return for an empty path, so the cursor
				// is always released.
				if (cursor != null) {
					cursor.close();
				}
			}
		}

	}

	// 启动系统裁剪
	private void startCrop(Uri uri, int x, int y, int requestCode) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// An aspect of 1 by 1 together with the 600 by 600 output that callers pass gives a square
		// 600-pixel crop.
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", x);
		intent.putExtra("outputY", y);
		intent.putExtra("scale", true);
		// The crop output goes to the file named by imagePath, and the cropRequestCode result reads it
		// back through imagePath.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(imagePath)));
		// With return-data off, the cropper hands back no bitmap extra. The result exists only as
		// the file, which is why the crop branch checks `imagePath` on disk.
		intent.putExtra("return-data", false);
		intent.putExtra("outputFormat",
				Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true); // no face detection
		startActivityForResult(intent, requestCode);
	}

	/**
	 * Must run after `setContentView`. Any id missing from the layout yields null, which is why
	 * `init_listener` and the label setters check for null.
	 */
	public void bindViews() {
		backButton = findViewById(ViewIds.groups_head_btn_back_id);
		peopleGrid = (GridView) findViewById(ViewIds.groups_groups_people_shown_id);
		manageMemberView = findViewById(ViewIds.groups_manage_group_member_id);
		messageCenterView = findViewById(ViewIds.groups_btn_text_group_messages_center_id);
		purviewView = findViewById(ViewIds.groups_btn_oin_purview_id);
		chosenTipsText = (TextView) findViewById(ViewIds.grups_meaages_tips_chosed_text_id);
		messageTipsView = findViewById(ViewIds.groups_btn_message_tips_id);
		noticeTipsText = (TextView) findViewById(ViewIds.grups_meaages_tips_notice_text_id);
		cleanRecordView = findViewById(ViewIds.groups_btn_clean_message_record_id);
		disbandView = findViewById(ViewIds.group_btn_disband_group_id);
		modifyNameView = findViewById(ViewIds.groups_btn_modification_group_name_id);
		titleText = (TextView) findViewById(ViewIds.mine_set_title_text);
		gotoChatView = findViewById(ViewIds.groups_goto_group_chat_id);
		progressLayout = findViewById(ViewIds.friend_list_get_friend_progressBar_layout);
		mainView = findViewById(ViewIds.group_card_main_id);
		emptyView = findViewById(ViewIds.message_empty_view_id);
	}

	/**
	 * The string goes into `obj` only when it is non-null and non-empty, so the handler sees a
	 * null `obj` in both of those cases.
	 */
	public void sendHandlerMessage(int whatId, String param) {
		Message msg = handler.obtainMessage(whatId);
		if (param != null && !TextUtils.isEmpty(param))
			msg.obj = param;
		handler.sendMessage(msg);
	}

	/**
	 * Maps `entertype` 0, 1 and 2 to the three join-policy texts. A null bean or any other value
	 * leaves the label as it was.
	 */
	public void showEnterType(GroupBean bean) {
		int resourceId = -1;
		if (bean != null)
			switch (bean.entertype) {
			case 0:
				resourceId = StringResources.groups_text_join_everyday;
				break;
			case 1:
				resourceId = StringResources.groups_text_need_verification;
				break;
			case 2:
				resourceId = StringResources.groups_text_not_allowed;
				break;

			default:
				break;
			}

		if (resourceId != -1 && chosenTipsText != null)
			chosenTipsText.setText(resourceId);
	}

	/**
	 * Uses the first member with `isadmin == 1`. For example, with members whose `isadmin` values
	 * are 0 and then 1, and `rec_setting` 2 on the second, the notice label shows the
	 * shield-messages text. If no member is an admin, nothing changes.
	 */
	public void showReceiveSetting(List<GroupUserBean> users) {
		GroupUserBean user = null;
		if (users != null)
			for (GroupUserBean bean : users) {
				if (bean.isadmin == 1) {
					user = bean;
					break;
				}
			}

		if (user != null) {
			int resourceId = -1;
			switch (user.rec_setting) {
			case 0:
				resourceId = StringResources.groups_text_accept_and_tips;
				break;
			case 1:
				resourceId = StringResources.groups_text_just_show_number;
				break;
			case 2:
				resourceId = StringResources.groups_text_shield_messages;
				break;

			default:
				break;
			}
			if (resourceId != -1 && noticeTipsText != null)
				noticeTipsText.setText(resourceId);
		}
	}

	/**
	 * The steps run in this order: click listeners, then the group id, then loading from
	 * `GroupDao` and `GroupUserDao`, then header and adapters, then the upload dialog. `finish()`
	 * only schedules closing, so when the id is missing the rest still runs with `groupBean` null.
	 */
	public void initData() {
		init_listener(backButton);
		init_listener(manageMemberView);
		init_listener(messageCenterView);
		init_listener(purviewView);
		init_listener(messageTipsView);
		init_listener(cleanRecordView);
		init_listener(disbandView);
		init_listener(modifyNameView);
		init_listener(gotoChatView);

		Intent intent = this.getIntent();
		if (titleText != null)
			titleText.setText(StringResources.groups_text_group_card_label);
		if (intent != null) {
			groupId = intent.getIntExtra("GROUPID", -1);
		}
		groupUsers = new ArrayList<GroupUserBean>();
		if (groupId != -1) {
			groupBean = new GroupDao(context).getGroup(groupId);
			List<GroupUserBean> users = new GroupUserDao(context)
					.listByGroup(groupId);
			if (users != null) {
				// Refills the list object that the member adapter is later given, rather than
				// replacing it.
				groupUsers.clear();
				groupUsers.addAll(users);
			}
		} else {
			finish();
		}
		groupHeader = new GroupHeaderViews(this, this);
		groupHeader.findViews();
		init_listener(groupHeader.proclamationButton);
		// One adapter over `groupUsers` serves both the header grid and `peopleGrid`, so both show
		// the same members.
		memberAdapter = new GroupMemberAdapter(this, groupUsers, true);
		if (groupHeader.membersGrid != null)
			groupHeader.membersGrid.setAdapter(memberAdapter);
		groupHeader.bind(groupBean);
		peopleGrid.setAdapter(memberAdapter);
		showEnterType(groupBean);
		showReceiveSetting(groupUsers);

		// Listeners and button ids pair by index: index 0 is camera on `up_01`, index 1 is gallery
		// on `up_02`.
		this.dialogButtonListeners = new ArrayList<OnClickListener>(2);
		this.dialogButtonListeners.add(new CameraClickListener(this));
		this.dialogButtonListeners.add(new PickImageClickListener(this));
		this.dialogButtonIds = new int[2];
		this.dialogButtonIds[0] = ViewIds.up_01;
		this.dialogButtonIds[1] = ViewIds.up_02;

		uploadDialog = new ButtonDialog(context,
				StyleIds.friend_my_white_dialog_layout_style,
				LayoutRes.solrano_pmsg_pic_up_point,
				this.dialogScale, this.dialogButtonIds,
				this.dialogButtonListeners);
		uploadDialog.setCanceledOnTouchOutside(true);
		if (peopleGrid != null) {
			peopleGrid.setOnItemClickListener(new MemberItemClickListener(this));
		}
	}

	/**
	 * The yes and no labels and the clear-chat prompt are shown; `InviteClickListener` receives
	 * the button clicks.
	 */
	public void confirmClearRecords() {
		MessageUtils.showMessageDialog(context, new InviteClickListener(this), null,
				context.getString(StringResources.message_delete_yes_label),
				context.getString(StringResources.message_delete_no_label),
				context.getString(StringResources.message_clear_message_group_chat_tips_label),
				null);
	}

	/**
	 * Without a loaded group there is nothing to disband, so no dialog is shown.
	 */
	public void confirmDisband() {
		if (groupBean == null)
			return;
		MessageUtils.showMessageDialog(context, new HostCardClickListener(this), null,
				context.getString(StringResources.message_delete_yes_label),
				context.getString(StringResources.message_delete_no_label),
				String.format(
						context.getString(StringResources.message_text_del_group_label),
						groupBean.groupname), null);
	}

	/**
	 * Because `onResume` calls this, returning from any screen this activity launched reloads the
	 * card.
	 */
	public void startBackgroundTask() {
		new GroupCardHostLoadTask(this).execute(0);
	}

	/**
	 * 发送清除聊天记录广播
	 */
	public void sendClearBroadcast() {
		// Other components listening for this action get the group id and the current user id to
		// clear that group's chat.
		Intent intent = new Intent();
		intent.setAction("com.solrano.cleargroupchat.finish.action");
		intent.putExtra("GroupChatID", groupId);
		intent.putExtra("CurrentUserIDKey", AppConfig.userId);
		sendBroadcast(intent);
	}

	/**
	 * The camera and gallery dialog opens only with a network connection. Otherwise a sad-face
	 * notice appears at scale 0.7 for 2000 ms.
	 */
	public void showHeadDialog() {
		if (MessageUtils.isNetworkAvailable(getApplicationContext())) {
			uploadDialog.show();
		} else {
			FriendUiUtils.showTimedNotice(context, 0.7f, 2000L,
					DrawableResources.messager_ico120_sad,
					getString(StringResources.message_network_error));
		}
	}

	public void init_listener(View v) {
		if (v != null)
			v.setOnClickListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// If external storage is not mounted, the thumbnail bitmap in the "data" extra is saved to
		// a private file and its path becomes `imagePath`. Otherwise `imagePath` is used as it
		// stands. Cropping starts only if that file exists, and the crop output also goes to
		// `imagePath`.
		if (requestCode == cameraRequestCode && resultCode == RESULT_OK) {
			if (!(MessageUtils.isExternalStorageMounted())) {
				try {
					Bundle bundle = data.getExtras();
					Bitmap bitmap = (Bitmap) bundle.get("data");// 获得拍摄的照片
					imagePath = saveBitmap(bitmap);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			File tempFile = new File(imagePath);
			if (tempFile.exists()) {
				imageUri = Uri.fromFile(tempFile);
				startCrop(imageUri, 600, 600, cropRequestCode);
			}

		} else if (requestCode == pickImageRequestCode && resultCode == RESULT_OK) {
			readImagePath(data);
			File tempFile = new File(imagePath);
			if (tempFile.exists()) {
				imageUri = Uri.fromFile(tempFile);
				// `imageUri` must be built from the picked file before `imagePath` is switched to
				// a path under `tempFilePath`. That way the cropper reads the picked image and
				// writes to a separate file.
				imagePath = tempFilePath + "/" + extraText;
				startCrop(imageUri, 600, 600, cropRequestCode);
			}

		} else if (requestCode == cropRequestCode && resultCode == RESULT_OK) {
			// Uploads the cropped file on a one-thread pool with request code 101 and the current
			// user id, and shows a loading dialog. `uploadListener` receives the outcome. If the
			// file is missing, only a toast is shown.
			File iconFile = new File(imagePath);
			if (iconFile.exists()) {
				ExecutorService executorService = Executors
						.newFixedThreadPool(1);
				UploadManager
						.getInstance(context, uploadListener, executorService)
						.uploadFile(iconFile, "头像", uploadRequestCode,
								AppConfig.userId);
				LoadingDialog.showLoading(context, context .getString(StringResources.mineinfo_upload_headimg), true);
			} else {
				Toast.makeText(context, "修改头像失败！", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Dispatches by view id. Both the rename entry and the announcement entry open the same
		// screen, with mode 3 for rename and 0 for announcement.
		if (v != null) {
			int vId = v.getId();
			if (vId == ViewIds.groups_head_btn_back_id) {
				this.finish();
			} else if (vId == ViewIds.groups_manage_group_member_id) {
				ActivityLauncher.startManageGroup(this.context, groupId);
			} else if (vId == ViewIds.groups_btn_text_group_messages_center_id) {
				ActivityLauncher.startGroupNoticeCenter(this.context, groupId);
			} else if (vId == ViewIds.groups_btn_oin_purview_id) {
				ActivityLauncher.startGroupPermissionSet(this.context, groupId);
			} else if (vId == ViewIds.groups_btn_message_tips_id) {
				ActivityLauncher.startGroupMessageSet(this.context, groupId);
			} else if (vId == ViewIds.groups_btn_clean_message_record_id) {
				confirmClearRecords();
			} else if (vId == ViewIds.group_btn_disband_group_id) {
				confirmDisband();
			} else if (vId == ViewIds.groups_btn_modification_group_name_id) {
				ActivityLauncher.startModifyGroupMessage(this.context, groupId,
						AppConfig.userId, 3);
			} else if (vId == ViewIds.groups_btn_groups_proclamation_content_id) {
				ActivityLauncher.startModifyGroupMessage(this.context, groupId,
						AppConfig.userId, 0);
			} else if (vId == ViewIds.groups_img_groups_head_id) {
				showHeadDialog();
			} else if (vId == ViewIds.groups_goto_group_chat_id) {
				// Opens the group chat with the group's id, name and icon plus the final argument
				// 1, then closes this card. Without a loaded group, the click does nothing.
				if (groupBean != null) {
					ActivityLauncher.startMessageDetail(this.context,
							AppConfig.userId, AppConfig.nick, AppConfig.userFace,
							groupBean.groupid, groupBean.groupname,
							groupBean.groupicon, 1);
					finish();
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be set before `bindViews` looks up views, and `bindViews` has to run
		// before `initData` uses them.
		setContentView(LayoutRes.solrano_pmsg_groups_groups_card_host);
		this.bindViews();
		this.initData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		startBackgroundTask();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Field initializers run when the activity is constructed, so this callback exists before any
	 * crop result can trigger an upload.
	 */
	private UploadListener uploadListener = new IconUploadCallback(this);

}
