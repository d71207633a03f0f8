/*
 * Drives one chat screen: it reads the own id, the partner and the mode from the launching intent,
 * loads stored messages into messageList for MessageListAdapter, and sends text, voice, images,
 * video, location, files and festival text through MsgServiceControl. In new-message mode the user
 * first collects recipients as chips in contactFlowLayout, mirrored in contacts; the first
 * successful send fixes receiverId, clears newMessage and calls updateViewState to switch to the
 * conversation layout. Attachment actions start other activities with request codes that
 * onActivityResult maps back to sendMessage with a type code, and filePath and fileName carry the
 * prepared path from the click to the result. onCreate calls loadFromIntent before initViews, so
 * that first load works on data only, and the list shows it once initListView builds the adapter.
 * Notifications are off while the screen is resumed and back on in onPause and onDestroy; drafts
 * are saved on back navigation and loaded in onCreate.
 */
package com.solrano.message.message;

import com.solrano.message.dialog.LoadingDialog;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.solrano.common.config.AppConfig;
import com.solrano.common.util.ToastUtils;
import com.solrano.socketuploadfile.UploadManager;
import com.solrano.common.util.FileCopyUtil;
import com.solrano.common.util.FileExtUtils;
import com.solrano.message.adapter.StringListAdapter;
import com.solrano.message.ex.doodle.PaintActivity;
import com.solrano.message.ex.festivalsms.ChosenActivity;
import com.solrano.message.ex.voice.VoiceInputHelper;
import com.solrano.message.frame.service.LocationHelperCallback;
import com.solrano.message.frame.service.LocationHelper;
import com.solrano.message.friendlib.bean.UserBean;
import com.solrano.message.friendlib.dao.FriendRelation;
import com.solrano.message.group.BitmapCache;
import com.solrano.message.launcher.ActivityLauncher;
import com.solrano.message.launcher.MessageSettings;
import com.solrano.message.lexunframemessageback.DownloadTask;
import com.solrano.message.lexunframemessageback.TaskExecutor;
import com.solrano.message.lexunframemessageback.bean.DraftBean;
import com.solrano.message.lexunframemessageback.bean.GroupSendBean;
import com.solrano.message.lexunframemessageback.bean.MessageBean;
import com.solrano.message.lexunframemessageback.bean.PushSettingBean;
import com.solrano.message.lexunframemessageback.dao.BlackUserTable;
import com.solrano.message.lexunframemessageback.dao.DraftDao;
import com.solrano.message.lexunframemessageback.dao.GroupDao;
import com.solrano.message.lexunframemessageback.dao.GroupSendDao;
import com.solrano.message.lexunframemessageback.dao.MessageDao;
import com.solrano.message.lexunframemessageback.dao.PushSettingDao;
import com.solrano.message.lexunframemessageback.dao.SessionTable;
import com.solrano.message.lexunframeservice.control.MsgServiceControl;
import com.solrano.message.record.AudioRecordManager;
import com.solrano.message.resource.FaceResources;
import com.solrano.message.resource.StoragePaths;
import com.solrano.message.util.FileUtils;
import com.solrano.message.util.ImageUtils;
import com.solrano.message.util.MessageUtils;
import com.solrano.message.view.AutoDismissDialog;
import com.solrano.message.view.MessageFlowLayout;
import com.solrano.message.voice.VoicePlayer;
import com.solrano.parts.ColorRes;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.parts.StyleIds;
import com.solrano.parts.ViewIds;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.tencent.mm.ui.MMPullDownView;
import com.tencent.mm.ui.OnListViewBottomListener;
import com.tencent.mm.ui.OnListViewTopListener;
import com.tencent.mm.ui.OnRefreshAdapterDataListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;

/**
 *
 * 信息详情查看界面
 *
 */
public class MessageDetailActivity extends MessageBaseActivity implements View.OnClickListener {

	/** Context */
	Context context = null;
	/** 返回 */
	private View backView = null;
	/** 标题 */
	TextView titleView = null;
	/** 添加联系人 */
	private View addContactView = null;
	/** 已加入的联系人 */
	private MessageFlowLayout contactFlowLayout = null;
	/** 添加 */
	private View addFriendView = null;
	/** 分隔线 */
	private View detailLine = null;
	/** 录音按钮 */
	View recordButtonView = null;
	/** 按住说话按钮 */
	Button recordPressButton = null;
	/** 发送按钮 */
	View sendButton = null;
	/** 输入框 */
	EditText editor = null;
	/** 消息列表 */
	public ListView listView = null;
	/** 附件区 */
	View attachmentButton = null;
	/** inflater */
	LayoutInflater inflater = null;
	/** 细节区 主布局 */
	View detailMainView = null;
	/** 增加表情按钮 */
	private View addFaceButton = null;
	/** 输入区 */
	private View inputView;
	/** 添加标题区 */
	private View addTitleView = null;
	/** 联系人输入框 */
	EditText contactInput = null;
	/** 发送过程 */
	private View sendProcessView = null;
	/** 相册按钮 */
	private View pickPhotoView = null;
	/** 拍照按钮 */
	private View takePhotoView = null;
	/** 拍摄按钮 */
	private View takeVideoView = null;
	/** 上传文件 */
	private View uploadFileView = null;
	/** 上传地图 */
	private View uploadMapView = null;
	/** My涂鸦 */
	private View doodleView = null;
	/** 节日短信 */
	private View festivalView = null;
	/** 语音输入 */
	private View voiceInputView = null;
	/** 精选GIF */
	private View gifView = null;
	/** 列表 */
	private BaseAdapter listAdapter;
	/** 表情面板及附件面板的滑动页面 */
	private ViewPager faceViewPager = null;
	/** 笔刷颜色选择区 */
	private View doodleColorLayout = null;
	/** View牵扯着的联系人 */
	List<MessageItemHolder> contacts;
	/** 是否显示细节 */
	boolean detailShown = false;
	/** 消息列表 */
	public List<MessageBean> messageList = new ArrayList<MessageBean>();
	/** 适配器 */
	public MessageListAdapter messageAdapter = null;
	/** 用户id */
	int userId;
	/** 信息接收者id */
	int receiverId;
	/** 发送者Lx通行证 */
	String sendLxt = null;
	/** 发送用户名字 */
	String sendName;
	/** 接收者名字 */
	String receiveName;
	/** 发送用户头像 */
	String userFace;
	/** 接收用户头像 */
	String receiveFace;
	/** 定位回调 */
	LocationHelperCallback locationListener;
	/** 消息接收器 */
	public MessageReceiver messageReceiver = new MessageReceiver(this);
	/** 编辑联系人面板 */
	View editContactMain = null;
	/**
	 * Text of the recipient summary built by updateEditTips; editTipsPanel is its container and is
	 * shown only while contacts is non-empty, because each chip adds at least one character plus a
	 * comma.
	 */
	private TextView editTips = null;
	View editTipsPanel = null;
	/**
	 * Shown instead of processMoreButton for group-send lists (negative receiverId with stored
	 * members) and for group chats; its clicks go to TitleClickListener.
	 */
	private ImageButton lookContactButton = null;
	/** 更多 */
	private ImageButton processMoreButton = null;
	/** 头部 */
	private View headView = null;
	/** 表情布局 */
	GridView faceGrid = null;
	/** 素材分割符 */
	public final String separatorPattern = "[,;，.]";
	/**
	 * Signals a new message, its visuals must be adjusted and the user info
	 * filled. Otherwise, a loading operation must be used.
	 */
	boolean newMessage = false;
	/** 是否在录音模式 */
	private boolean recordMode = false;
	/** 图像显示设置 */
	DisplayImageOptions displayOptions = null;
	/**
	 * Two-step backspace state for the recipient chips: the first backspace on an empty
	 * contactInput turns the newest chip red and sets this, and the second removes that chip and
	 * clears it.
	 */
	boolean deleteArmed = false;
	/**
	 * Public; set to true in onPause and back to false in onResume.
	 */
	public boolean paused = false;
	boolean pendingFlag = false;
	/**
	 * onRecordFinished sends the recording only while this is true, and every path through that
	 * method leaves it false.
	 */
	boolean recordValid = false;
	/**
	 * 语音开始录音
	 */
	Dialog recordDialog = null;
	/** 图像保存路径 */
	private String filePath = null;
	/** 文件名 */
	private String fileName = null;
	/** 保存图片Uri */
	private Uri photoUri = null;
	public final int voiceMsgType = 2;
	/**
	 * 1 marks a group chat. It comes from the "isGroupChat" extra (default 0), is passed to the
	 * DAO and send calls, and picks the title format and header buttons in updateViewState.
	 */
	int groupChat = 0;
	public final int textMsgType = 0;
	public final int imageMsgType = 1;

	private final int shortDelayMs = 500;

	private final int tipDurationMs = 2000;

	/**
	 * Backs the ArrayAdapter that initListView stores in listAdapter; fillDebugMessages prepends
	 * ten random entries. The list view itself is given messageAdapter.
	 */
	private List<String> debugMessages = new ArrayList<String>();
	private Random random = new Random();
	private PopupWindow popupWindow = null;
	/**
	 * Timer driving RefreshTimerTask; at most one is live at a time, because startRefreshTimer
	 * cancels the previous timer before creating a new one.
	 */
	private Timer refreshTimer = null;
	
	/** 表情和更多分页适配器 */
	private DetailPagerAdapter facePagerAdapter = null;
	/**
	 * Picks which of the two swatch indicators updateDoodleSwatches highlights: 0 highlights the
	 * "checked" image, any other value the "normal" one.
	 */
	int doodleSwatchIndex = 0;
	/**
	 * The top, bottom and refresh listeners are built during field initialization, before onCreate
	 * runs, and are handed to pullDownView in initListView.
	 */
	private OnListViewTopListener topListener = new ListViewTopChecker(this);
	
	
	private OnListViewBottomListener bottomListener = new ListViewBottomChecker(this);
	
	/**
	 * 为真时在onResume中重新加载消息
	 * */
	boolean pendingCheck = false;

	/**下拉刷新监听器*/
	private OnRefreshAdapterDataListener refreshListener = new RefreshDataListener(this);
	
	/**
	 * 列表滑动监听
	 */
	private View.OnTouchListener touchListener = new ListTouchListener(this);
	
	/** 
	 * 滚动监听器
	 **/
	private AbsListView.OnScrollListener scrollListener = new MessageDetailScrollListener(this);
	/**
	 * Wraps the message list; initListView configures it and attaches refreshListener, topListener
	 * and bottomListener.
	 */
	MMPullDownView pullDownView;
	/**
	 * Header row inflated in initListView. addHeaderView is called before setAdapter, which older
	 * Android releases require.
	 */
	View headerView;
	/** 清理聊天记录广播接收器 **/
	public MessageDetailActivity$MessageClearGroupChatReceiver clearGroupChatReceiver = null;
	/**
	 * Long-press menu built by showMessageMenu; it is kept so that a second call dismisses the
	 * previous menu first. showMoreDialog uses its own local dialog of the same name.
	 */
	Dialog editDialog = null;
	/**
	 * Created while the activity is constructed on the main thread, so runnables posted through
	 * it, such as the delayed scroll, run on the UI thread.
	 */
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try{
			setContentView(LayoutRes.solrano_pmsg_message_detail_main);
		}catch(Exception e){
			e.printStackTrace();
			finish();
		}
		context = this;

		// Runs before loadFromIntent, so the messages loaded next already reflect the DAO's reset
		// of timed-out sends.
		new MessageDao(context).resetTimedOutSending();
		inflater = getLayoutInflater();

		// Runs before initViews, so every view field is still null here: loadFromIntent and
		// updateViewState rely on their null checks, the adapter refresh is skipped, and
		// initListView later builds the adapter over the already filled messageList.
		loadFromIntent(getIntent());
		contacts = new ArrayList<MessageItemHolder>();

		// Must be false before initViews, which hides detailMainView only in that case.
		detailShown = false;
		initViews();
		initTitleLongClick();

		// Avatar options: a default image as stub and for empty URIs, memory and disk caching, and
		// corners rounded with radius 4.
		displayOptions = new DisplayImageOptions.Builder()
				.showStubImage(DrawableResources.default_admin_1)
				.showImageForEmptyUri(DrawableResources.default_admin_1)
				.cacheInMemory()
				.displayer(new RoundedBitmapDisplayer(4))
				.cacheOnDisc()
				.build();

		// Needs both editor from initViews and receiverId from loadFromIntent, so it must come
		// after both.
		loadDraft();
		
		guardFlag = 1;
		registerClearReceiver();
		
		// Publishes this instance through detailActivity; onDestroy sets it back to null.
		detailActivity = this;
		// Notifications stay off while this screen is open; onPause and onDestroy turn them back
		// on, and onResume turns them off again.
		MsgServiceControl.getInstance(context.getApplicationContext()).setNotifyEnabled(false);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Releases the shared voice player so no playback outlives the screen.
		VoicePlayer.getInstance().release();
		
		unregisterClearReceiver();
		
		// 清理图片缓存
		BitmapCache.getInstance().clear();
		detailActivity = null;
		// The listener set in onResume is removed only here and not in onPause, so events keep
		// reaching messageReceiver while the screen is paused.
		MsgServiceControl.getInstance(getApplicationContext()).removeEventListener(messageReceiver);
		MsgServiceControl.getInstance(context.getApplicationContext()).setNotifyEnabled(true);
	}

	/** Load data from intent. */
	public void loadFromIntent(Intent intent) {

		// A null intent leaves every field as it was.
		if (intent == null) {
			return;
		}

		// Defaults apply when an extra is missing: user id 10000 and group flag 0. In new-message
		// mode receiverId, receiveFace and receiveName are not read and keep their earlier values.
		newMessage = intent.getBooleanExtra("new_message", false);
		userId = intent.getIntExtra("user_id", 10000);
		sendLxt = intent.getStringExtra("SendLxt");
		sendName = intent.getStringExtra("SendName");
		userFace = intent.getStringExtra("userFace");
		groupChat = intent.getIntExtra("isGroupChat", 0);

		if (!newMessage) {

			// -1 when the extra is absent. Negative ids are treated as group-send lists by
			// sendMessage, sendInput and updateViewState.
			receiverId = intent.getIntExtra("send_id", -1);
			receiveFace = intent.getStringExtra("receiveFace");
			receiveName = intent.getStringExtra("receiveName");

			if (sendLxt == null) {
				sendLxt = "";
			}

			if (receiveName == null) {
				receiveName = "";
			}

			// Sets the title and buttons before the query; during onCreate the views are not yet
			// found, and each change is skipped by its null check.
			updateViewState();
			try {
				// Clears this conversation's unread count; the service is told only when something
				// was unread and the chat is not a group chat (groupChat 1).
				int count = new SessionTable(context).clearMsgCount(userId,
						receiverId, groupChat);

				if (count > 0 && groupChat != 1) {

					MsgServiceControl.getInstance(
							context.getApplicationContext())
							.setUnreadState(userId, receiverId);
				}

				// Queries the DAO with 0 and 10 as its range arguments; a non-null result replaces
				// the whole content of messageList.
				List<MessageBean> list = new MessageDao(context)
						.getMessageList(userId, receiverId, 0, 10, groupChat);

				if (list != null) {
					messageList.clear();
					messageList.addAll(list);

					// Online, each message is first passed to saveMessage, may get a download
					// queued, and then goes through sendOrSaveMessage with isSend true; offline
					// only the first and last steps run, with isSend false.
					if (MessageUtils.isNetworkAvailable(context)) {
						for (int i = 0; i < messageList.size(); i++) {
							saveMessage(messageList.get(i));
							MessageBean msg = messageList.get(i);

							// Auto-download covers only messages with sendstate 10 and a type
							// above 1 other than 4 and 10, and only when keep3 is -1 or not a
							// number, because a failed parse leaves mIsDownloadFlag at -1.
							if (msg.sendstate == 10) {
								if (msg.msgtype > 1) {

									if (msg.msgtype != 4 && msg.msgtype != 10) {

										int mIsDownloadFlag = -1;
										try {
											mIsDownloadFlag = Integer
													.parseInt(msg.keep3);
										} catch (Exception e) {
										}

										if (mIsDownloadFlag == -1) {
											
											String pkgName = context.getPackageName();
											int imgType = MessageSettings.isAutoImg(context, pkgName);
											
											// Type 3, the code used for images by this class's
											// senders, is skipped only when isAutoImg returns 1
											// and Wi-Fi is down. Example: type 3, setting 1,
											// mobile data only → no task; the same message on
											// Wi-Fi → queued.
											if (msg.msgtype != 3 || imgType != 1 || MessageUtils.isWifiConnected(context)) {
												TaskExecutor.getInstance(
														context).submitReceive(
														new DownloadTask(
																context, msg));
											}
										}
									}
								}
							}
							// Runs after the check above; it acts only on keep3 equal to 1, and
							// hasReceiveTask stops a second DownloadTask for the same rid.
							sendOrSaveMessage(msg, true);
						}
					} else {

						for (int i = 0; i < messageList.size(); i++) {
							saveMessage(messageList.get(i));
							sendOrSaveMessage(messageList.get(i), false);
						}
					}

					if (messageAdapter != null) {
						messageAdapter.notifyDataSetChanged();
					}
					// During onCreate messageAdapter is still null, so the refresh and scroll take
					// effect only on later calls such as from onNewIntent.
					scrollToLatest();
				}
			} catch (Exception e) {

			}
		}
	}
	
	/**
	 * Touches only messages whose sendstate is not 10 and whose type is above 1: a keep3 of 1
	 * while UploadManager is not initialized becomes keep3 "3" and keep2 "0", and the row is
	 * written back; a non-numeric keep3 throws before the write, so such rows stay unchanged.
	 */
	public void saveMessage(MessageBean msg){
		if (msg.sendstate != 10 && msg.msgtype > 1) {
			try {
				int msgResult = Integer.parseInt(msg.keep3);
				if (msgResult == 1 && !UploadManager.isInitialized()) {
					msg.keep3 = "3";
					msg.keep2 = "0";
				}

				new MessageDao(context).updateFileInfo(msg);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Acts on messages with sendstate 10, type above 1 and keep3 of 1. With isSend true and no
	 * receive task for the rid, a DownloadTask is queued; otherwise keep3 is rewritten, to "3" for
	 * types 4 and 10 and to "-1" for the rest, and saved. Example: offline, type 3, keep3 1 →
	 * keep3 -1, which the online branch of loadFromIntent then treats as eligible for
	 * auto-download.
	 */
	public void sendOrSaveMessage(MessageBean msg, boolean isSend) {
		if (msg != null) {
			if (msg.sendstate == 10 && msg.msgtype > 1) {
				try {
					int msgResult = Integer.parseInt(msg.keep3);
					if (msgResult == 1) {
						if (!TaskExecutor.getInstance(context)
								.hasReceiveTask(msg.rid.intValue())
								&& isSend) {
							TaskExecutor.getInstance(context).submitReceive(
									new DownloadTask(context, msg));
						} else {
							MessageDao auctionservice = new MessageDao(
									context);
							if (msg.msgtype == 10 || msg.msgtype == 4) {
								msg.keep3 = "3";
							} else {
								msg.keep3 = "-1";
							}
							auctionservice.updateFileInfo(msg);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/** 录音结束，校验后发送语音消息 */
	public void onRecordFinished(long duration) {
		// Restores the press-to-talk button's normal background and text color before the
		// recording is checked.
		recordPressButton.setBackgroundResource(DrawableResources.leuxun_pmsg_message_normal_btn_drawable);
		recordPressButton.setTextColor(context.getResources().getColorStateList(
				ColorRes.leuxun_pmsg_message_username_color));
		// Recording is stopped first, so the duration and file length read below are final.
		AudioRecordManager.getInstance(context).stopRecording();
		if (recordDialog != null && recordDialog.isShowing()) {
			recordDialog.dismiss();
			recordDialog = null;
		}
		long recordTime = AudioRecordManager.getInstance(context).getDuration();
		// Under one second is rejected, as is an empty file below; both checks only clear
		// recordValid, so deleteOutputFile() discards the recording and reset() readies a new
		// recorder, as after a send.
		if (recordTime < 1000) {
			Toast.makeText(context, context.getString(StringResources.message_record_too_short_label),
					Toast.LENGTH_SHORT).show();
			recordValid = false;
		}
		// Both checks can fail for the same recording, which then shows two toasts.
		if ((int) AudioRecordManager.getInstance(context).getFileLength() == 0) {
			Toast.makeText(context, context.getString(StringResources.message_record_failure_label),
					Toast.LENGTH_SHORT).show();
			recordValid = false;
		}
		if (recordValid) {
			recordValid = false;
			// A duration argument of 0 falls back to the recorder's own measured time; any other
			// value is sent as given. Both branches reset the recorder after sending.
			if (duration == 0) {
				sendMessage("", (int) AudioRecordManager.getInstance(context).getFileLength(),
						AudioRecordManager.getInstance(context).getOutputPath(), 0, 0, recordTime, 2);
				AudioRecordManager.getInstance(context).reset();
			} else {
				sendMessage("", (int) AudioRecordManager.getInstance(context).getFileLength(),
						AudioRecordManager.getInstance(context).getOutputPath(), 0, 0, duration, 2);
				AudioRecordManager.getInstance(context).reset();
			}
		} else {
			AudioRecordManager.getInstance(context).deleteOutputFile();
			AudioRecordManager.getInstance(context).reset();
		}
	}

	/** 发送附件类消息 */
	public void sendMessage(String content, int fileSize, String path, int width, int height,
			long duration, int msgType) {
		// The send is routed by mode. In new-message mode the chips decide: several → group file
		// send, one → single send, none → nothing. Otherwise a negative receiverId sends to the
		// stored group members and any other id to one user. Callers in this class pass msgType 2
		// for voice, 3 for images, 4 for video, 5 for location and 10 for files.
		if (receiveFace == null) {
			receiveFace = "";
		}
		MessageBean messageBean;
		if (newMessage) {
			int size = contacts.size();
			if (size > 1) {
				// Each chip's type field is the user id and its content the nick; receiverId is
				// then taken from the returned bean, and the title text becomes the group-send
				// label.
				List<GroupSendBean> userinfo = new ArrayList<GroupSendBean>();
				for (int i = 0; i < size; i++) {
					MessageItemHolder person = contacts.get(i);
					GroupSendBean item = new GroupSendBean();
					item.userid = person.type;
					item.nick = person.content;
					userinfo.add(item);
				}
				editor.setText("");
				receiveName = context.getString(StringResources.message_group_send_label);
				try {
					messageBean = MsgServiceControl.getInstance(context.getApplicationContext())
							.sendGroupFileMessage(userId, userinfo, content, userFace, sendLxt,
									receiveFace, fileSize, path, width, height, duration, msgType);
				} catch (Exception e) {
					e.printStackTrace();
					messageBean = null;
				}
				if (messageBean != null) {
					receiverId = messageBean.receiverid;
				}
			} else if (size == 1) {
				// A single chip becomes the conversation partner before the send, so receiverId
				// and receiveName are set even if the service returns null.
				MessageItemHolder member = contacts.get(0);
				receiveName = member.content;
				receiverId = member.type;
				messageBean = MsgServiceControl.getInstance(context.getApplicationContext())
						.sendFileMessage(content, receiverId, "", userId, receiveFace, fileSize,
								path, width, height, duration, msgType, groupChat);
				if (messageBean != null) {
					receiverId = messageBean.receiverid;
				}
			} else {
				// With no chips nothing is sent, and the view stays in new-message mode.
				return;
			}
			// Leaves new-message mode: recipient entry is hidden and updateViewState switches to
			// the conversation layout, so the next send takes the else branch below.
			contactInput.setText("");
			contactInput.setVisibility(View.GONE);
			contactFlowLayout.setVisibility(View.GONE);
			detailLine.setVisibility(View.GONE);
			newMessage = false;
			updateViewState();
		} else {
			try {
				// Negative ids stand for group-send lists whose members are read from GroupSendDao
				// for every send.
				if (receiverId < 0) {
					List<GroupSendBean> members = new GroupSendDao(context)
							.getMembers(receiverId);
					messageBean = MsgServiceControl.getInstance(context.getApplicationContext())
							.sendGroupFileMessage(userId, members, content, userFace, sendLxt,
									receiveFace, fileSize, path, width, height, duration, msgType);
				} else {
					messageBean = MsgServiceControl.getInstance(context.getApplicationContext())
							.sendFileMessage(content, receiverId, "", userId, receiveFace, fileSize,
									path, width, height, duration, msgType, groupChat);
				}
			} catch (Exception e) {
				e.printStackTrace();
				messageBean = null;
			}
		}
		// Appended only when the service returned a bean with a positive rid that is not already
		// listed, so one rid never appears twice.
		if (messageBean != null && messageBean.rid > 0L && !containsMessage(messageBean)) {
			messageList.add(messageBean);
			messageAdapter.notifyDataSetChanged();
			scrollToLatest();
		}
		// Every completed send closes the attachment panel and hides the face grid.
		if (detailShown) {
			detailMainView.setVisibility(View.GONE);
			detailShown = false;
		}
		faceGrid.setVisibility(View.GONE);
	}

	/** Adds a new contacts to the destinations flow layout. */
	public void addContactChip(String name, int userId, String img) {
		// Duplicate user ids are ignored. The chip goes in at count - 1, before the flow layout's
		// last child, which stays last; handleBackspace likewise treats count - 2 as the newest
		// chip. An empty name shows the user id instead.
		if (!isContactAdded(userId)) {
			final int count = contactFlowLayout.getChildCount();
			ContactNameHolder holder = new ContactNameHolder(this, context);
			if (name != null && !TextUtils.isEmpty(name)) {
				holder.contactName.setText(name);
			} else {
				holder.contactName.setText(userId + "");
			}

			holder.contactName.setOnClickListener(new DeleteClickListener(this));

			contacts.add(new MessageItemHolder(this, name, userId, img,
					holder.contactName));

			contactFlowLayout.addView(holder.contactName, count - 1);
			// 选中第1个联系人的时候解除禁用
			if (attachmentButton != null) {
				attachmentButton.setEnabled(true);
			}
			if (recordButtonView != null) {
				recordButtonView.setEnabled(true);
			}
		}
	}

	/** Returns true if a contact was already added with the given user id. */
	public boolean isContactAdded(int userId) {
		// Linear scan over the chips by user id; the picker result path stops adding at ten chips.
		for (MessageItemHolder item : contacts) {
			if (item.type == userId) {
				return true;
			}
		}

		return false;
	}

	/** Hides the keyboard. */
	final void hideKeyboard() {
		InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides only when some view has focus, because the window token comes from that focused
		// view.
		if (getWindow() != null && getWindow().getCurrentFocus() != null)
			manager.hideSoftInputFromWindow(getWindow().getCurrentFocus()
					.getWindowToken(), 0);
	}

	/** Scrolls to bottom once. */
	final void scrollToBottomDelayed() {
		// Posts ScrollLatestRunnable 400 ms later, giving pending layout work time to run first.
		handler.postDelayed(new ScrollLatestRunnable(this), 400);
	}

	/** Scrolls to the latest item in the message list. */
	final void scrollToLatest() {
		// No-op on an empty list or before initListView has set listView. Example: 10 messages →
		// setSelection(9).
		if (listView != null && messageList != null && messageList.size() > 0) {
			listView.setSelection(messageList.size() - 1);
		}
	}

	/**
	 * 保存拍照返回的小图
	 * */
	private String saveBitmapToTemp(Bitmap bitmap) {
		// Writes the bitmap as a PNG (the quality value is ignored for PNG) to a uniquely named
		// temp file in the app's private files directory; the path is returned only after the
		// flush succeeds, otherwise the result stays "".
		String path = "";
		try {
			File file = File.createTempFile(FileExtUtils.generateId(), "",
					getFilesDir());
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(file);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			try {
				fos.flush();
				path = file.getAbsolutePath();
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

		return path;
	}

	/** 查询Uri对应的文件路径 */
	public String getImagePath(Uri uri) {
		// Resolves a content Uri through the MediaStore DATA column; returns "" when the query
		// yields no cursor or reading fails, and closes any cursor it got.
		String[] projection = { MediaStore.Images.Media.DATA };
		Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
		if (cursor == null) {
			return "";
		}
		try {
			int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			return cursor.getString(columnIndex);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		} finally {
			cursor.close();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request codes: 2 camera and 4 album (both from onClick), 6 the file picker (pickFile), 8
		// the doodle screen (openDoodle), 10 the festival text screen; 7, 5 and 88 carry location,
		// video and recipient-list results.
		switch (requestCode) {
		// 拍照
		case 2:
			if (resultCode == Activity.RESULT_OK) {
				try {

					// Without mounted external storage the camera was launched without
					// EXTRA_OUTPUT, so the thumbnail bitmap from the "data" extra is saved to a
					// temp file and filePath points there; otherwise filePath still holds the path
					// set when the camera was launched.
					if (!MessageUtils.isExternalStorageMounted() && data != null) {
						filePath = saveBitmapToTemp((Bitmap) data.getExtras()
								.get("data"));
					}

					File upload_image_file = new File(filePath);
					if (upload_image_file != null && upload_image_file.exists()) {
						// Compresses in place, with the same source and destination, using 500 and
						// 2000 as limits; length() is read afterwards, so the sent size is the
						// compressed size.
						ImageUtils.compressImage(filePath, filePath, 500,
								2000);

						sendMessage("", (int) upload_image_file.length(),
								filePath, 0,0,0, 3);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;

		// 相册
		case 4:
			if (resultCode == Activity.RESULT_OK) {
				try {
					// filePath changes only when the lookup finds a non-empty path; otherwise it
					// keeps the cache path preset in onClick.
					resolveImagePath(data);

					// The copy's name keeps the source extension, e.g. the current millis followed
					// by ".png".
					fileName = System.currentTimeMillis() + "."
							+ FileUtils.getFileExtension(filePath);

					String fndir = MessageUtils.getCacheDirectory(context)
							+ File.separator + StoragePaths.photoDir;
					File fdir = new File(fndir);

					if (fdir != null && !fdir.exists()) {
						fdir.mkdirs();
					}

					String tempfn = fndir + File.separator + fileName;

					File upload_image_file = new File(filePath);
					if (upload_image_file.exists()) {
						try {
							// GIFs are not copied, so tempfn does not exist for them and the
							// original path is sent; other images are copied into the cache photo
							// directory and the copy is sent. The size sent is always the original
							// file's length.
							if (!"gif".equals(fileName.substring(
									fileName.lastIndexOf(".") + 1,
									fileName.length()))) {
								FileCopyUtil.copyFile(filePath, tempfn);
							}
						} catch (Exception e) {
						}
						File file = new File(tempfn);
						if (file.exists()) {
							sendMessage("", (int) upload_image_file.length(),
									tempfn, 0,0,0, 3);
						} else {
							sendMessage("", (int) upload_image_file.length(),
									filePath, 0,0,0, 3);
						}

					}
				} catch (Exception e) {

				}
			}
			break;

		// 涂鸦上传
		case 8:
			if (resultCode == Activity.RESULT_OK) {
				if (data != null) {
					// The doodle screen returns the saved image path in the "imgurl" extra.
					String imgUrl = data.getExtras().getString("imgurl");
					Log.d("xxxxxxxxxx", imgUrl);
					File file = new File(imgUrl);
					if (file != null && file.exists()) {
						sendMessage("", (int) file.length(), imgUrl, 0,0,0,
								3);
					}
				} else {
					Toast.makeText(context, "发送失败，请重试！", Toast.LENGTH_SHORT)
							.show();
				}
			}
			break;

		// 位置
		case 7:
			if (resultCode == Activity.RESULT_OK) {
				if (data != null) {
					// This local filePath shadows the field. Content is packed as
					// area|||lat|||lng, e.g. area "A", lat 1, lng 2 → "A|||1|||2".
					String filePath = data.getStringExtra("map_path");
					int lat = data.getIntExtra("Latitude", 0);
					int lng = data.getIntExtra("Longitude", 0);
					String area = data.getStringExtra("area");

					File upload_image_file = new File(filePath);
					if (upload_image_file != null && upload_image_file.exists()
							&& upload_image_file.length() > 0) {
						sendMessage(area + "|||" + lat + "|||" + lng,
								(int) upload_image_file.length(), filePath, 0,0,
								0, 5);
					} else {
						// A missing or empty map file is deleted and reported; the panels below
						// are closed either way.
						FileUtils.deleteRecursive(filePath);
						ToastUtils.showShortToast(context, "生成位置信息失败！");
					}
					if (detailShown) {
						detailMainView.setVisibility(View.GONE);
						detailShown = false;
					}
					faceGrid.setVisibility(View.GONE);
				}
			}
			break;

		// 视频
		case 5:
			if (resultCode == Activity.RESULT_OK) {
				if (data != null) {
					// filePath takes the returned Uri's path when there is one, otherwise keeps
					// its earlier value; the duration is measured from the file by VoicePlayer.
					Uri uri = data.getData();
					if (uri != null) {
						filePath = uri.getPath();
					}
				}
				File upload_image_file = new File(filePath);
				if (upload_image_file != null && upload_image_file.exists()
						&& upload_image_file.length() > 0) {
					sendMessage("", (int) upload_image_file.length(), filePath,
							0,0, VoicePlayer.getInstance().getDuration(filePath),
							4);
				} else {
					Toast.makeText(context, "录制视频失败，请保证你的存储卡有足够的存储空间！",
							Toast.LENGTH_SHORT).show();
				}
			} else if (resultCode == 0) {
				// Every non-OK result deletes whatever filePath points to; both branches do the
				// same.
				FileUtils.deleteRecursive(filePath);
			} else {
				FileUtils.deleteRecursive(filePath);
			}
			break;

		// 文件
		case 6:
			if (resultCode == Activity.RESULT_OK) {
				if (data != null) {
					String filePath = null;
					Uri uri = data.getData();
					if (uri != null && !TextUtils.isEmpty(uri.toString())) {

						if (uri.toString().startsWith("content://")) {
							filePath = getImagePath(uri);
						} else {
							filePath = uri.getPath();
						}
						if (filePath != null) {
							// This break leaves the switch, so an unsupported file ends result
							// handling without sending.
							if (!FileUtils.isMediaFile(filePath)) {
								Toast.makeText(context,
										"亲暂不支持上传该类型的文件哦！",
										Toast.LENGTH_SHORT).show();
								break;
							}
							File upload_file = new File(filePath);
							int fileSize = (int) upload_file.length();
							// The limit is 104857600 bytes, that is 100 × 1024 × 1024; empty files
							// fail the next check and are skipped without a message.
							if (fileSize > 104857600L) {
								Toast.makeText(
										context,
										"亲,暂不支持发送超过"
												+ MessageUtils
														.formatFileSize(104857600L)
												+ "的文件！", Toast.LENGTH_SHORT)
										.show();
								break;
							}
							if (fileSize > 0) {
								sendMessage(upload_file.getName(),
										(int) upload_file.length(), filePath,
										0, 0, 0,10);
							}
						}
					}
				} else {
					Toast.makeText(context, "请用文件管理工具选择您要发送的文件！",
							Toast.LENGTH_SHORT).show();
				}
			}
			break;
		case 10:
			if (resultCode == Activity.RESULT_OK) {
				// Festival text only fills the editor; the user still sends it with the send
				// button.
				String content = data.getStringExtra(Intent.EXTRA_TEXT);
				if (content != null && !"".equals(content)) {
					editor.setText(content);

					if (detailShown) {
						detailMainView.setVisibility(View.GONE);
						detailShown = false;
					}
					faceGrid.setVisibility(View.GONE);
				}
			}
			break;
		// 多人发送返回
		case 88:
			// Picked users become chips while fewer than 10 chips exist; at the first user past
			// that a toast is shown and the loop stops. Users with relation type 2 or listed in
			// BlackUserTable are reported and skipped. Example: 8 chips, picks A, B, C → A and B
			// added, C stops the loop.
			if (resultCode == Activity.RESULT_OK && data != null) {
				List<UserBean> mReceiverList = null;
				Bundle bundle = data.getExtras();
				if (bundle != null) {
					mReceiverList = (List<UserBean>) bundle.getSerializable("RECEIVERS");
				}

				if (mReceiverList != null) {
					for (UserBean friend : mReceiverList) {
						if (contacts != null && contacts.size() < 10) {
							if (new FriendRelation(context).getRelationType(
									AppConfig.userId, friend.friuserid) == 2) {

								String name = friend.frinick;
								if (friend.frinick == null
										|| TextUtils.isEmpty(friend.frinick)) {
									name = "" + friend.friuserid;
								}

								Toast.makeText(
										context,
										name + "已经在你的黑名单列表里，请先解除黑名单！",
										Toast.LENGTH_SHORT).show();
							} else if (new BlackUserTable(context).isBlack(
									AppConfig.userId, friend.friuserid) > 0) {
								String name = friend.frinick;
								if (friend.frinick == null
										|| TextUtils.isEmpty(friend.frinick)) {
									name = "" + friend.friuserid;
								}

								Toast.makeText(context,
										name + "已经在你消息屏蔽列表里，请先解除屏蔽！",
										Toast.LENGTH_SHORT).show();
							} else {
								addContactChip(friend.frinick, friend.friuserid,
										friend.img);
							}
						} else {
							Toast.makeText(context, "已超出发送信息人员上限10",
									Toast.LENGTH_SHORT).show();
							break;
						}
					}
					// 选中第1个联系人的时候解除禁用
					if (contacts != null && contacts.size() > 0) {
						if (sendButton != null) {
							sendButton.setEnabled(true);
						}
						if (attachmentButton != null) {
							attachmentButton.setEnabled(true);
						}
						if (recordButtonView != null) {
							recordButtonView.setEnabled(true);
						}
					}
				}
			}
			break;
		}
	}

	/**
	 * Acts only when contactInput has focus, is empty and at least one chip precedes the last
	 * child. The first press colors the newest chip (index count - 2) red and arms deletion; the
	 * second removes that view and the last entry of contacts, which addContactChip appended in
	 * the same order.
	 */
	public void handleBackspace() {
		final int count = contactFlowLayout.getChildCount();
		String contactString = contactInput.getText().toString();
		if (contactInput.hasFocus() && count > 1 && "".equals(contactString)) {
			if (deleteArmed) {
				deleteArmed = false;
				contactFlowLayout.removeViewAt(count - 2);
				// 从列表删除联系人信息
				if (contacts.size() > 0) {
					contacts.remove(contacts.size() - 1);
				}
			} else {
				contactFlowLayout.getChildAt(count - 2).setBackgroundColor(
						Color.parseColor("#ff0000"));
				deleteArmed = true;
			}

		}
	}

	@Override
	public void onBackPressed() {
		// Back closes the face grid first, then the attachment panel, and only then saves the
		// draft and leaves.
		if (faceGrid.getVisibility() == View.VISIBLE) {
			faceGrid.setVisibility(View.GONE);
		} else if (detailShown) {
			detailMainView.setVisibility(View.GONE);
			detailShown = false;
		} else {

			saveDraft();
			super.onBackPressed();
		}
	}

	/**
	 * Syncs one list entry with the database by rid: if the DAO no longer has the row it is
	 * removed from messageList, otherwise the list entry with that rid is replaced in place; a rid
	 * not in the list is ignored, not appended.
	 */
	public void refreshMessageById(int rid) {
		MessageBean messageBean = new MessageDao(context)
				.getMessageByRid(rid);
		if (messageBean == null) {
			for (int i = 0; i < messageList.size(); i++) {

				MessageBean msg = messageList.get(i);
				if (msg != null
						&& msg.rid.intValue() == rid) {
					messageList.remove(i);
					if (messageAdapter != null) {
						messageAdapter.notifyDataSetChanged();
					}
					break;
				}
			}
		} else {
			if(messageList== null|| messageList.size()==0){
				return;
			}
			for (int i = 0; i < messageList.size(); i++) {

				MessageBean msg = messageList.get(i);
				if (msg != null
						&& msg.rid.longValue() == messageBean.rid.longValue()) {
					messageList.remove(i);
					messageList.add(i, messageBean);
					if (messageAdapter != null) {
						messageAdapter.notifyDataSetChanged();
					}
					break;
				}
			}
		}
	}

	/**
	 * Same in-place replacement as refreshMessageById, but with a bean from the caller; a null
	 * bean, an empty list or an unknown rid change nothing.
	 */
	public void replaceMessage(MessageBean messageBean) {
		if (messageBean == null){
			return;
		}
		if(messageList== null|| messageList.size()==0){
			return;
		}
		for (int i = 0; i < messageList.size(); i++) {

			MessageBean msg = messageList.get(i);
			if (msg != null
					&& msg.rid.longValue() == messageBean.rid.longValue()) {
				messageList.remove(i);
				messageList.add(i, messageBean);
				if (messageAdapter != null) {
					messageAdapter.notifyDataSetChanged();
				}
				break;
			}
		}
	}

	/**
	 * Builds "name1,name2（共N人）" from the chips, using the user id for a chip without a name; e.g.
	 * chips "A" and id 10001 give "A,10001（共2人）".
	 */
	public void updateEditTips() {
		String tips = "";
		for (MessageItemHolder contact : contacts) {

			if (!TextUtils.isEmpty(contact.content)) {
				tips += contact.content + ",";
			} else {
				tips += contact.type + ",";
			}
		}

		if (tips.length() > 1) {
			tips = tips.substring(0, tips.length() - 1);
			editTips.setText(tips + "（共" + contacts.size() + "人）");
			editTipsPanel.setVisibility(View.VISIBLE);
		} else {
			editTipsPanel.setVisibility(View.GONE);
		}

	}

	/**
	 * Compares rids as long values and keeps scanning after a match, so every call walks the whole
	 * list.
	 */
	public boolean containsMessage(MessageBean messageBean) {

		boolean isContain = false;
		if(messageList== null|| messageList.size()==0){
			return isContain;
		}
		if (messageBean == null)
			return isContain;
		for (MessageBean messageBean2 : messageList) {
			if (messageBean2.rid.longValue() == messageBean.rid.longValue()) {

				isContain = true;
			}
		}

		return isContain;
	}

	/**
	 * Binds the first 27 ids of FaceResources.faceIds into a 7-column grid, three full rows plus
	 * one of six, through SimpleAdapter's "image" key; the grid starts hidden.
	 */
	public void setupFaceGrid() {

		faceGrid.setVisibility(View.GONE);
		faceGrid.setNumColumns(7);
		List<Map<String, Integer>> faceMapList = new ArrayList<Map<String, Integer>>();
		Map<String, Integer> fChildMap = null;
		for (int i = 0; i < 27; i++) {
			fChildMap = new HashMap<String, Integer>();
			fChildMap.put("image", FaceResources.faceIds[i]);
			faceMapList.add(fChildMap);
		}

		SimpleAdapter fAdapter = new SimpleAdapter(this, faceMapList,
				LayoutRes.solrano_pmsg_message_expression,
				new String[] { "image" }, new int[] { ViewIds.image });

		faceGrid.setAdapter(fAdapter);

	}

	/**
	 * Copy is offered only for message types up to 1 and only when receiverId is 10000 or more.
	 * Delete is hidden for a type above 1 whose keep3 parses to 1, whatever its sendstate, and
	 * offered otherwise, a non-numeric keep3 counting as 0. With neither option no menu opens.
	 */
	public void showMessageMenu(MessageBean messageBean) {

		if (messageBean == null)
			return;

		int needCopy = 0;

		if (messageBean.msgtype > 1) {
			needCopy = 0;
		}else{
			needCopy = 1;
		}
		if(receiverId < 10000 ){
			needCopy = 0;
		}
		int needDelete = 0;

		if (messageBean.msgtype > 1 && messageBean.sendstate == 10) {
			int mIsDownloadFlag = 0;
			try {
				mIsDownloadFlag = Integer.parseInt(messageBean.keep3);
			} catch (Exception e) {
			}

			if (mIsDownloadFlag == 1) {
				needDelete = 0;
			} else {
				needDelete = 1;
			}
		} else {
			needDelete = 1;
		}

		if (messageBean.msgtype > 1 && messageBean.sendstate != 10) {
			int mIsDownloadFlag = 0;
			try {
				mIsDownloadFlag = Integer.parseInt(messageBean.keep3);
			} catch (Exception e) {
			}

			if (mIsDownloadFlag == 1) {
				needDelete = 0;
			}
		}

		if (needDelete == 0 && needCopy == 0) {
			return;
		}

		// Only one menu at a time: an open one is dismissed before the new one is built.
		if (editDialog != null && editDialog.isShowing()) {
			editDialog.dismiss();
			editDialog = null;
		}
		View editmenu = this.getLayoutInflater().inflate(
				LayoutRes.solrano_pmsg_message_edit_dialog, null);

		View editCopy = editmenu
				.findViewById(ViewIds.message_edit_copy_id);

		if (needCopy == 0) {
			editCopy.setVisibility(View.GONE);
		} else {
			editCopy.setVisibility(View.VISIBLE);
			editCopy.setOnClickListener(new CopyMessageClickListener(this, messageBean));
		}

		View editDelete = editmenu
				.findViewById(ViewIds.message_edit_delete_id);

		if (needDelete == 0) {
			editDelete.setVisibility(View.GONE);
		} else {
			editDelete.setVisibility(View.VISIBLE);
			editDelete.setOnClickListener(new DeleteMessageClickListener(this, messageBean));
		}

		editDialog = new Dialog(context, StyleIds.dialog);

		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

		editDialog.addContentView(editmenu, layoutParams);
		editDialog.setCancelable(true);
		editDialog.setCanceledOnTouchOutside(true);
		editDialog.show();

		// Reapplies the window's own width and height after show() so the layout takes effect on
		// the shown window.
		int dialogWidth = editDialog.getWindow().getAttributes().width;
		int dialogHeight = editDialog.getWindow().getAttributes().height;
		editDialog.getWindow().setLayout(dialogWidth, dialogHeight);
	}

	/** 删除按钮 */
	public void delete(View v) {
		// Removes chip view v and its contacts entry, matched through View.equals, which is object
		// identity unless overridden; a view without an entry is still removed from the layout.
		MessageItemHolder contact = null;
		for (MessageItemHolder mcontact : contacts) {
			if (v.equals(mcontact.itemView)) {
				contact = mcontact;
			}
		}

		if (contact != null) {
			contacts.remove(contact);
		}

		contactFlowLayout.removeView(v);
	}

	/**
	 * Needs facePagerAdapter built first, which initViews does before calling this. The attachment
	 * buttons are found on page 0, and the voice-input and GIF buttons only when the pager has
	 * exactly two pages.
	 */
	public void initFacePanel() {
		faceGrid = (GridView) findViewById(ViewIds.message_face_view);
		setupFaceGrid();
		faceGrid.setOnItemClickListener(new EmojiItemClickListener(this));

		if (facePagerAdapter != null && facePagerAdapter.pages != null
				&& facePagerAdapter.pages.size() > 0) {
			pickPhotoView = facePagerAdapter.pages.get(0).findViewById(
					ViewIds.message_pick_photo);
			pickPhotoView.setOnClickListener(this);
			takePhotoView = facePagerAdapter.pages.get(0).findViewById(
					ViewIds.message_take_photo);
			takePhotoView.setOnClickListener(this);
			takeVideoView = facePagerAdapter.pages.get(0).findViewById(
					ViewIds.message_take_video);
			takeVideoView.setOnClickListener(this);

			uploadFileView = facePagerAdapter.pages.get(0).findViewById(
					ViewIds.message_upload_file);
			uploadFileView.setOnClickListener(this);

			uploadMapView = facePagerAdapter.pages.get(0).findViewById(
					ViewIds.message_upload_map);
			uploadMapView.setOnClickListener(this);

			doodleView = facePagerAdapter.pages.get(0).findViewById(
					ViewIds.message_doodle_id);
			doodleView.setOnClickListener(this);

			festivalView = facePagerAdapter.pages.get(0).findViewById(
					ViewIds.message_festival_id);
			festivalView.setOnClickListener(this);

			if (facePagerAdapter.pages.size() == 2) {
				voiceInputView = facePagerAdapter.pages.get(1).findViewById(
						ViewIds.message_voice_input_id);
				voiceInputView.setOnClickListener(this);

				gifView = facePagerAdapter.pages.get(1).findViewById(
						ViewIds.message_gif_id);
				gifView.setOnClickListener(this);
			}

			addFaceButton = facePagerAdapter.pages.get(0).findViewById(
					ViewIds.message_add_face);
			addFaceButton.setOnClickListener(new PanelHideClickListener(this));
		}

	}

	/**
	 * First run after 60000 ms (one minute), then every minute; java.util.Timer runs its tasks on
	 * its own background thread, not the UI thread.
	 */
	public void startRefreshTimer() {
		stopRefreshTimer();
		refreshTimer = new Timer();
		refreshTimer.schedule(new RefreshTimerTask(this), 60000, 60000);
	}

	public void stopRefreshTimer() {
		if (refreshTimer != null) {
			refreshTimer.cancel();
			refreshTimer = null;
		}
	}

	public void updateDoodleSwatches() {
		// No-op when the swatch layout was not found; otherwise exactly one of the two indicators
		// shows the focused circle.
		if (doodleColorLayout != null) {
			if (doodleSwatchIndex == 0) {
				ImageView checked = ((ImageView) doodleColorLayout
						.findViewById(ViewIds.doodle_swatches_checked));
				checked.setImageResource(DrawableResources.doodle_scroll_circle_foc);
				ImageView normal = ((ImageView) doodleColorLayout
						.findViewById(ViewIds.doodle_swatches_normal));
				normal.setImageResource(DrawableResources.doodle_scroll_circle_nor);
			} else {
				ImageView checked = ((ImageView) doodleColorLayout
						.findViewById(ViewIds.doodle_swatches_checked));
				checked.setImageResource(DrawableResources.doodle_scroll_circle_nor);
				ImageView normal = ((ImageView) doodleColorLayout
						.findViewById(ViewIds.doodle_swatches_normal));
				normal.setImageResource(DrawableResources.doodle_scroll_circle_foc);
			}
		}
	}

	/** 填充测试消息。 */
	final int fillDebugMessages() {
		// Each entry joins two random numbers in 0..999 without a separator, e.g. 12 and 345 give
		// the prefix followed by 12345; entries are prepended, so the newest comes first. Always
		// returns 10.
		for (int i = 0; i < 10; ++i) {
			int digit1 = random.nextInt(1000);
			int digit2 = random.nextInt(1000);

			debugMessages.add(0, "程序员茶馆：" + digit1 + digit2);
		}

		return 10;
	}

	/** 初始化列表。 */
	public void initListView() {
		fillDebugMessages();

		listAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, debugMessages);

		listView = (ListView) findViewById(ViewIds.chatting_history_lv);

		headerView = this.getLayoutInflater().inflate(LayoutRes.chatting_list_header,
				null);
		listView.addHeaderView(headerView);

		// Built over messageList, which loadFromIntent already filled during onCreate; this is the
		// adapter the list view actually shows.
		messageAdapter = new MessageListAdapter(this, context);
		listView.setAdapter(messageAdapter);
		listView.setOnScrollListener(scrollListener);
		// TRANSCRIPT_MODE_NORMAL scrolls to the bottom on data changes only while the last item is
		// already visible.
		listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);

		listView.setOnTouchListener(touchListener);

		listView.setKeepScreenOn(true);
		// Posted so the first scroll to the latest message happens after the list has been laid
		// out.
		listView.post(new ScrollToLatestRunnable(this));

		registerForContextMenu(listView);

		// The pull-down view wraps the list; its flags are set before the three listeners are
		// attached.
		pullDownView = (MMPullDownView) findViewById(ViewIds.chatting_pull_down_view);
		pullDownView.setTopViewInitialize(true);
		pullDownView.setIsCloseTopAllowRefersh(false);
		pullDownView.setHasbottomViewWithoutscroll(false);
		pullDownView.setOnRefreshAdapterDataListener(refreshListener);
		pullDownView.setOnListViewTopListener(topListener);
		pullDownView.setOnListViewBottomListener(bottomListener);
	}

	/**
	 * 加载群发联系人列表
	 */
	public void init_pop_view(View view) {
		// Fills the popup's list with the group-send members of receiverId, using a member's user
		// id when its nick is empty; a null view returns at once, and a null member list gives an
		// empty list.
		if (view == null) {
			return;
		}

		ListView lView = (ListView) view
				.findViewById(ViewIds.message_listView_id);

		List<String> ds = new ArrayList<String>();
		List<GroupSendBean> list = new GroupSendDao(context)
				.getMembers(receiverId);
		if (list != null) {
			for (GroupSendBean cs : list) {

				if (!TextUtils.isEmpty(cs.nick)) {
					ds.add(cs.nick);
				} else {
					ds.add(cs.userid + "");
				}
			}
		}
		lView.setAdapter(new StringListAdapter(context, ds));
	}

	/** 初始化视图 */
	public void initViews() {
		faceViewPager = (ViewPager) findViewById(ViewIds.viewpagerLayout);
		doodleColorLayout = (View) findViewById(ViewIds.doodleColorLayout);

		// The pager adapter is set before initFacePanel, which looks up the attachment buttons on
		// its pages.
		facePagerAdapter = new DetailPagerAdapter(this);
		faceViewPager.setAdapter(facePagerAdapter);
		faceViewPager.setOnPageChangeListener(new PageChangeListener(this));

		backView = findViewById(ViewIds.message_back_id);
		backView.setOnClickListener(this);
		titleView = (TextView) findViewById(ViewIds.message_title_id);
		addContactView = findViewById(ViewIds.message_btn_add_contact_id);
		addContactView.setOnClickListener(this);
		contactFlowLayout = (MessageFlowLayout) findViewById(ViewIds.message_add_contact_id);
		addFriendView = findViewById(ViewIds.message_add_friend_view_id);

		detailLine = findViewById(ViewIds.message_detail_line);
		initFacePanel();
		recordButtonView = findViewById(ViewIds.message_btn_record_id);
		recordButtonView.setOnClickListener(this);
		recordButtonView.setEnabled(true);
		inputView = findViewById(ViewIds.message_input_view_id);
		recordPressButton = (Button) findViewById(ViewIds.message_record_press_id);
		recordPressButton.setOnClickListener(this);
		recordPressButton.setOnTouchListener(new VoiceTouchListener(this));
		sendButton = findViewById(ViewIds.message_btn_send_id);
		sendButton.setOnClickListener(this);
		// Send starts disabled; onActivityResult enables it once recipients are chosen, and
		// InputTextWatcher is attached to the editor below.
		sendButton.setEnabled(false);
		editor = (EditText) findViewById(ViewIds.message_mbedded_text_editor);
		editor.addTextChangedListener(new InputTextWatcher(this));
		editor.setOnFocusChangeListener(new EditContactFocusListener(this));
		editor.setOnClickListener(new HideFacePanelClickListener(this));
		editor.setOnTouchListener(new MessageListTouchListener(this));
		attachmentButton = findViewById(ViewIds.message_btn_attachment_id);
		attachmentButton.setOnClickListener(this);
		attachmentButton.setEnabled(true);
		initListView();
		addTitleView = findViewById(ViewIds.message_add_title_view);
		contactInput = (EditText) findViewById(ViewIds.contact_id);
		// 添加联系人框是否获得焦点的监听
		contactInput
				.setOnFocusChangeListener(new ContactInputFocusListener(this));
		contactInput.setOnKeyListener(new ContactInputKeyListener(this));
		contactInput.addTextChangedListener(new DeleteArmedWatcher(this));
		detailMainView = findViewById(ViewIds.message_adddetail_main);
		// With detailShown false from onCreate, the attachment panel starts hidden.
		if (!detailShown) {
			detailMainView.setVisibility(View.GONE);
		}
		headView = findViewById(ViewIds.message_head_id);
		lookContactButton = (ImageButton) findViewById(ViewIds.message_look_contact_id);
		lookContactButton.setOnClickListener(new TitleClickListener(this));
		processMoreButton = (ImageButton) findViewById(ViewIds.message_process_more_id);
		processMoreButton.setOnClickListener(this);
		editContactMain = findViewById(ViewIds.edit_contact_main);
		editTips = (TextView) findViewById(ViewIds.editTips);
		editTipsPanel = findViewById(ViewIds.editTipsPanel);

		editTipsPanel.setOnClickListener(new ContactAddClickListener(this));

		DisplayMetrics dm = getResources().getDisplayMetrics();
		int width = dm.widthPixels;

		contactInput.setWidth(width);

		// 40 dp converted to pixels with rounding: density 2.0 gives 80 px, density 1.5 gives 60.5
		// → 60 px.
		float density = getResources().getDisplayMetrics().density;
		int height = (int) (40 * density + 0.5f);
		contactInput.setHeight(height);

		sendProcessView = findViewById(ViewIds.message_send_process);

		// The send-progress view is hidden for existing conversations where either id lies in
		// 1..9999; new messages and ids of 10000 and up keep it.
		if (((!newMessage)
				&& ((receiverId < 10000 && receiverId > 0) || (userId < 10000 && userId > 0)))) {
			sendProcessView.setVisibility(View.GONE);
		}

		// Runs again now that the views exist, since the call from loadFromIntent during onCreate
		// had no views to change.
		updateViewState();
	}

	public void updateViewState() {
		
			// The new-message branch uses titleView and listView without null checks, so it must
			// run after initViews; loadFromIntent calls this only for existing conversations.
			if (newMessage) {
				titleView.setText(StringResources.message_write_new_message);
				listView.setVisibility(View.GONE);
				if(lookContactButton != null){
					lookContactButton.setVisibility(View.GONE);
				}
				if(processMoreButton != null){
					processMoreButton.setVisibility(View.GONE);
				}
			} else {
				if (attachmentButton != null) {
					attachmentButton.setEnabled(true);
				}
				if (recordButtonView != null) {
					recordButtonView.setEnabled(true);
				}
				if(addTitleView != null){
					addTitleView.setVisibility(View.GONE);
				}
				if(detailLine != null){
					detailLine.setVisibility(View.GONE);
				}
				if(contactInput != null){
					contactInput.setVisibility(View.GONE);
				}
				// A named one-to-one chat with a positive id shows "name(id)", e.g. "Name(10023)";
				// group chats and non-positive ids show the name alone, and an empty name shows
				// only the id.
				if(receiveName != null && receiveName.length()>0 && titleView != null ){
					if(receiverId > 0 && groupChat != 1){
						titleView.setText(receiveName + "(" + receiverId + ")");
					}else{
						titleView.setText(receiveName);
					}

				}else if(titleView != null){
					titleView.setText(receiverId+"");
				}
				if(listView != null){
					listView.setVisibility(View.VISIBLE);
				}
				
				// 根据receiverId 选择显示查看联系人 还是显示其他按钮
				if (receiverId < 0
						&& new GroupSendDao(context).getMembers(receiverId) != null) {
					if(lookContactButton != null){
						lookContactButton.setVisibility(View.VISIBLE);
					}
					if(processMoreButton != null){
						processMoreButton.setVisibility(View.GONE);
					}
				} else {
					
					if(groupChat == 1){
						if(lookContactButton != null){
							lookContactButton.setVisibility(View.VISIBLE);
						}
						if(processMoreButton != null){
							processMoreButton.setVisibility(View.GONE);
						}
					}else{
						if(lookContactButton != null){
							lookContactButton.setVisibility(View.GONE);
						}
						if(processMoreButton != null){
							processMoreButton.setVisibility(View.VISIBLE);
						}
					}
				}
			}
	}

	public void updateRecordMode() {
		// Record mode swaps the text input for the press-to-talk button, closes both panels and
		// switches the toggle between two drawables.
		if (recordMode) {
			inputView.setVisibility(View.GONE);
			recordPressButton.setVisibility(View.VISIBLE);

			if (detailShown) {
				detailMainView.setVisibility(View.GONE);
				detailShown = false;
			}
			faceGrid.setVisibility(View.GONE);

			recordButtonView.setBackgroundDrawable(context.getResources()
					.getDrawable(DrawableResources.leuxun_pmsg_message_small_key_drawable));
		} else {
			inputView.setVisibility(View.VISIBLE);
			recordPressButton.setVisibility(View.GONE);
			recordButtonView.setBackgroundDrawable(context.getResources()
					.getDrawable(
							DrawableResources.leuxun_pmsg_message_btn_record_drawable));
		}
	}

	/**
	 * Starts an asynchronous load of the message list.
	 */
	public void startAsyncLoad() {
		// Each call executes a new MessageListLoadTask with an empty string argument.
		new MessageListLoadTask(this).execute("");
	}

	public void sendInput() {

		// Empty text is ignored. In new-message mode the path depends on the chip count: one,
		// several (at most 10), or none, in which case the id typed into contactInput is parsed
		// and checked.
		String input = editor.getText().toString();

		if (input == null || input.length() == 0) {
			return;
		}

		if (newMessage) {

			List<MessageItemHolder> members = contacts;
			int length = contacts.size();

			if (length == 1) {

				MessageItemHolder member = members.get(0);
				receiveName = member.content;
				receiverId = member.type;

				// Relation type 2 or a BlackUserTable entry blocks the send with a two-second tip
				// and leaves new-message mode unchanged.
				if (new FriendRelation(context).getRelationType(
						AppConfig.userId, receiverId) == 2) {
					AutoDismissDialog dialog = new AutoDismissDialog(context,
							0.5f, 0, DrawableResources.messager_ico120_tip,
							context.getString(StringResources.message_user_is_black_tips));
					dialog.setDelay(2000);
					dialog.show();
					return;
				} else if (new BlackUserTable(context).isBlack(
						AppConfig.userId, receiverId) > 0) {
					AutoDismissDialog dialog = new AutoDismissDialog(context,
							0.5f, 0, DrawableResources.messager_ico120_tip,
							context.getString(StringResources.message_user_is_unreceive_tips));
					dialog.setDelay(2000);
					dialog.show();
					return;
				}

				contactInput.setText("");

				// sendMessageId returns the new rid; refreshMessageById then only replaces a list
				// entry that already has that rid.
				Long rid = MsgServiceControl.getInstance(
						context.getApplicationContext()).sendMessageId(
						userId, member.type, member.content, input, userFace,
						sendLxt, member.tag, groupChat);

				contactInput.setVisibility(View.GONE);
				contactFlowLayout.setVisibility(View.GONE);
				detailLine.setVisibility(View.GONE);

				newMessage = false;
				editor.setText("");
				updateViewState();
				refreshMessageById(rid.intValue());
			} else if (length > 1) {

				contactInput.setText("");

				List<GroupSendBean> userinfo = new ArrayList<GroupSendBean>();

				// More than 10 chips only shows a tip; the chips and the editor text stay.
				if (length > 10) {
					AutoDismissDialog dialog = new AutoDismissDialog(context,
							0.5f, 0, DrawableResources.messager_ico120_tip,
							context.getString(StringResources.friend_out_max_receivers_tip_text));
					dialog.setDelay(2000);
					dialog.show();

				} else {
					for (int i = 0; i < length; i++) {
						MessageItemHolder person = members.get(i);
						GroupSendBean item = new GroupSendBean();
						item.userid = person.type;
						item.nick = person.content;
						userinfo.add(item);
					}

					editor.setText("");
					receiveName = context
							.getString(StringResources.message_group_send_label);
					try {
						// The service returns the new group receiverId; on an exception receiverId
						// keeps its old value, but the screen still leaves new-message mode and
						// reloads.
						receiverId = MsgServiceControl.getInstance(
								context.getApplicationContext())
								.sendGroupMessage(userId, userinfo, input,
										userFace, sendLxt, "");
					} catch (Exception e) {
						e.printStackTrace();
					}
					contactInput.setVisibility(View.GONE);
					contactFlowLayout.setVisibility(View.GONE);
					detailLine.setVisibility(View.GONE);

					newMessage = false;
					updateViewState();
					startAsyncLoad();
				}
			} else {

				// Checks run in order: empty, non-numeric, own id, below 10000, relation type 2,
				// BlackUserTable. Example: "abc" → input-error tip; "9999" → not-exist tip.
				String contact = contactInput.getText().toString();

				if (contact == null || contact.length() == 0) {
					AutoDismissDialog dialog = new AutoDismissDialog(context,
							0.5f, 0, DrawableResources.messager_ico120_tip,
							context.getString(StringResources.message_user_id_empty));
					dialog.setDelay(2000);
					dialog.show();
					return;
				}

				Long rid = 0l;
				try {
					receiverId = Integer.parseInt(contact);
				} catch (Exception e) {
					AutoDismissDialog dialog = new AutoDismissDialog(context,
							0.5f, 0, DrawableResources.messager_ico120_tip,
							context.getString(StringResources.message_contact_input_error));
					dialog.setDelay(2000);
					dialog.show();
					return;
				}

				if (receiverId == userId) {
					AutoDismissDialog dialog = new AutoDismissDialog(context,
							0.5f, 0, DrawableResources.messager_ico120_tip,
							context.getString(StringResources.message_send_self_tips));
					dialog.setDelay(2000);
					dialog.show();
					return;
				} else if (receiverId < 10000) {
					AutoDismissDialog dialog = new AutoDismissDialog(context,
							0.5f, 0, DrawableResources.messager_ico120_tip,
							context.getString(StringResources.message_user_not_exist));
					dialog.setDelay(2000);
					dialog.show();
					return;
				} else if (new FriendRelation(context).getRelationType(
						AppConfig.userId, receiverId) == 2) {
					AutoDismissDialog dialog = new AutoDismissDialog(context,
							0.5f, 0, DrawableResources.messager_ico120_tip,
							context.getString(StringResources.message_user_is_black_tips));
					dialog.setDelay(2000);
					dialog.show();
					return;
				} else if (new BlackUserTable(context).isBlack(
						AppConfig.userId, receiverId) > 0) {
					AutoDismissDialog dialog = new AutoDismissDialog(context,
							0.5f, 0, DrawableResources.messager_ico120_tip,
							context.getString(StringResources.message_user_is_unreceive_tips));
					dialog.setDelay(2000);
					dialog.show();
					return;
				}

				receiveName = "";
				contactInput.setText("");

				// Ids below 10000 already returned above, so this holds here; rid would stay 0
				// otherwise.
				if (receiverId >= 10000) {
					rid = MsgServiceControl.getInstance(
							context.getApplicationContext()).sendMessageId(
							userId, receiverId, receiveName, input, userFace,
							sendLxt, receiveFace, groupChat);
				}

				editor.setText("");

				contactInput.setVisibility(View.GONE);

				newMessage = false;
				updateViewState();
				refreshMessageById(rid.intValue());
			}
		} else {
			// 发送消息
			if (receiverId >= 10000) {

				if (new FriendRelation(context).getRelationType(
						AppConfig.userId, receiverId) == 2) {
					AutoDismissDialog dialog = new AutoDismissDialog(context,
							0.5f, 0, DrawableResources.messager_ico120_tip,
							context.getString(StringResources.message_user_is_black_tips));
					dialog.setDelay(2000);
					dialog.show();
					return;
				}

				MsgServiceControl.getInstance(
						context.getApplicationContext()).sendMessageId(
						userId, receiverId, receiveName, input, userFace,
						sendLxt, receiveFace, groupChat);
			} else if (receiverId < 0) {
				List<GroupSendBean> members = new GroupSendDao(context)
						.getMembers(receiverId);
				MsgServiceControl.getInstance(
						context.getApplicationContext()).sendGroupMessage(
						userId, members, input, userFace, sendLxt, "");
			}
			editor.setText("");

		}
	}

	public void saveDraft() {

		// Only existing conversations with non-empty text store a draft; empty text leaves any
		// earlier draft in place.
		if (!newMessage) {
			String input = editor.getText().toString();

			if (!TextUtils.isEmpty(input)) {
				new DraftDao(context).addDraft(userId, receiverId,
						input);
			}
		}
	}

	/** 
	 * 加载草稿数据 
	 **/
	public void loadDraft() {

		// Called from onCreate after initViews so editor exists; a missing draft leaves the editor
		// empty.
		if (!newMessage) {
			DraftBean draftBean = new DraftDao(context).getDraft(userId,
					receiverId);

			if (draftBean != null) {

				if (editor != null) {
					editor.setText(draftBean.content);

				}
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// paused becomes true, but the message listener stays registered until onDestroy.
		paused = true;
		MsgServiceControl.getInstance(context.getApplicationContext()).setNotifyEnabled(true);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The new intent replaces the stored one, so getIntent() returns it from here on.
		setIntent(intent);
		// Reuses this instance: loadFromIntent replaces messageList and, with the adapter now
		// present, refreshes and scrolls; the draft is not reloaded here.
		loadFromIntent(intent);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Client and listener are registered again on every resume, and notifications go off again
		// to mirror onPause.
		MsgServiceControl.getInstance(context.getApplicationContext()).registerClient();
		MsgServiceControl.getInstance(getApplicationContext()).setEventListener(messageReceiver);
		paused = false;
		MsgServiceControl.getInstance(context.getApplicationContext()).setNotifyEnabled(false);

		// A recording dialog still open from before the pause is dismissed.
		if (recordDialog != null && recordDialog.isShowing()) {
			recordDialog.dismiss();
		}

		// When pendingCheck is set, a group chat whose user GroupDao no longer lists in the group
		// closes the screen; any other chat reloads. Both paths clear the flag.
		if (pendingCheck) {

			if (groupChat == 1
					&& !new GroupDao(context).isUserInGroup(userId,
							receiverId)) {
				pendingCheck = false;
				finish();
			} else {
				startAsyncLoad();
				pendingCheck = false;
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Backspace goes to handleBackspace for chip deletion and still reaches the default
		// handling afterwards.
		case KeyEvent.KEYCODE_DEL:

			handleBackspace();
			break;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {

		int id = v.getId();

		// finish() only schedules teardown, so editor still holds its text when saveDraft runs
		// right after it.
		if (id == ViewIds.message_back_id) {

			hideKeyboard();
			finish();
			saveDraft();

		} else if (id == ViewIds.message_btn_add_contact_id) {
			ActivityLauncher.startFriendSendMsg(this);
		} else if (id == ViewIds.message_btn_send_id) {
			sendInput();
		} else if (id == ViewIds.message_btn_record_id) {

			// Leaving record mode focuses the editor and toggles the soft keyboard; entering it
			// prepares the recorder before the mode switch and hides the keyboard.
			if (recordMode) {
				recordMode = false;
				editor.requestFocus();
				InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				inputMethodManager.toggleSoftInput(0,
						InputMethodManager.HIDE_NOT_ALWAYS);
			} else {
				AudioRecordManager.getInstance(activity).initRecorder();
				recordMode = true;
				hideKeyboard();
			}

			updateRecordMode();
		} else if (id == ViewIds.message_btn_attachment_id) {

			// A visible face grid is only closed; otherwise the attachment panel toggles, opening
			// on pager page 0 and leaving record mode if it was on.
			if (faceGrid.getVisibility() == View.VISIBLE) {
				faceGrid.setVisibility(View.GONE);
			} else {

				if (!detailShown) {
					faceViewPager.setCurrentItem(0);
					detailMainView.setVisibility(View.VISIBLE);
					scrollToLatest();
					listView.invalidate();
					detailShown = true;

					if (recordMode) {
						recordMode = false;
						updateRecordMode();
					}
					faceGrid.setVisibility(View.GONE);
					hideKeyboard();
				} else {
					detailMainView.setVisibility(View.GONE);
					detailShown = false;
				}
			}
		} else if (id == ViewIds.message_process_more_id) {

			/**
			 * 加载更多菜单设置
			 * */
			showMoreDialog();

		} else if (id == ViewIds.message_pick_photo) {

			// filePath is preset to a cache path named by the current millis; resolveImagePath
			// overwrites it with the picked image's path when it can. A .nomedia file keeps the
			// directory out of media scans.
			fileName = System.currentTimeMillis() + ".jpg";

			String fndir = MessageUtils.getCacheDirectory(context)
					+ File.separator + StoragePaths.photoDir;

			File fdir = new File(fndir);
			if (fdir != null && !fdir.exists()) {
				fdir.mkdirs();
			}

			File noMediaFile = new File(fdir.getPath() + File.separator
					+ ".nomedia");

			if (noMediaFile != null && !noMediaFile.exists()) {
				try {
					noMediaFile.createNewFile();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}

			String tempfn = fndir + File.separator + fileName;
			filePath = tempfn;
			File upload_image_file = new File(filePath);

			try {
				Intent picIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(picIntent, 4);
			}catch (ActivityNotFoundException ex) {
				Intent intent = new Intent();
		        intent.setType("image/*");
		        intent.setAction(Intent.ACTION_GET_CONTENT);
		        startActivityForResult(Intent.createChooser(intent, context.getString(StringResources.message_pick_photo_label)), 4);
			}
		} else if (id == ViewIds.message_take_photo) {

			fileName = System.currentTimeMillis() + ".jpg";

			String fndir = MessageUtils.getCacheDirectory(context)
					+ File.separator + StoragePaths.photoDir;

			File fdir = new File(fndir);

			if (fdir != null && !fdir.exists()) {
				fdir.mkdirs();
			}

			File noMediaFile = new File(fdir.getPath() + File.separator
					+ ".nomedia");
			if (noMediaFile != null && !noMediaFile.exists()) {
				try {
					noMediaFile.createNewFile();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}

			String tempfn = fndir + File.separator + fileName;
			filePath = tempfn;

			File upload_image_file = new File(filePath);
			// With external storage the camera writes its output to photoUri at filePath; without
			// it no output is set, and the result handler falls back to the returned thumbnail.
			if (MessageUtils.isExternalStorageMounted()) {
				photoUri = Uri.fromFile(upload_image_file);
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				intent.putExtra(MediaStore.Images.Media.ORIENTATION, 0);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
				startActivityForResult(intent, 2);
			} else {
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				intent.putExtra(MediaStore.Images.Media.ORIENTATION, 0);
				startActivityForResult(intent, 2);
			}
		} else if (id == ViewIds.message_take_video) {

			ToastUtils.showShortToast(context, "很抱歉，暂时无法上传视频");
		} else if (id == ViewIds.message_upload_file) {

			pickFile();
		} else if (id == ViewIds.message_upload_map) {

			// Needs a network; a loading dialog is shown while MessageLocationCallback waits for
			// the location helper's answer.
			if (!MessageUtils.isNetworkAvailable(context)) {
				Toast.makeText(context, getString(StringResources.message_network_error),
						Toast.LENGTH_SHORT).show();
			} else {

				LoadingDialog.showLoading(context, "正在定位您的位置，请稍候...",
						true);

				locationListener = new MessageLocationCallback(this);
				LocationHelper.getInstance(context).addListener(locationListener);
				LocationHelper.getInstance(context).requestLocation();
			}
		} else if (id == ViewIds.message_doodle_id) {

			// 我的涂鸦Intent
			openDoodle();
		} else if (id == ViewIds.message_festival_id) {
			Intent intent = new Intent(this, ChosenActivity.class);
			startActivityForResult(intent, 10);

		} else if (id == ViewIds.message_voice_input_id) {

			// The result listener is attached after startListening; ContentInputCallback receives
			// the recognized text.
			VoiceInputHelper vim = new VoiceInputHelper(this);
			vim.startListening();
			vim.setResultListener(new ContentInputCallback(this));

		} else if (id == ViewIds.message_gif_id) {
			Toast.makeText(context, "gif", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 我的涂鸦
	 * */
	private void openDoodle() {
		// The result arrives under request code 8 with the image path in the "imgurl" extra.
		Intent intent = new Intent(context, PaintActivity.class);

		try {
			startActivityForResult(intent, 8);
		} catch (ActivityNotFoundException ex) {
			Toast.makeText(context, context.getText(StringResources.message_install_file_manager_label),
					Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * 选择文件
	 * */
	private void pickFile() {
		// Any openable MIME type can be chosen; result code 6 then accepts only media files of at
		// most 100 MiB.
		Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
		getContentIntent.setType("*/*");
		getContentIntent.addCategory(Intent.CATEGORY_OPENABLE);

		try {
			startActivityForResult(Intent.createChooser(getContentIntent,
					context.getText(StringResources.message_file_choose_label)), 6);
		} catch (ActivityNotFoundException ex) {
			Toast.makeText(context,
					context.getText(StringResources.message_install_file_manager_label),
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 从相册获取路径
	 * */
	private void resolveImagePath(Intent data) {
		// Starts from the Uri text and replaces it with the DATA column when the query returns a
		// cursor; filePath changes only for a non-empty result. A failed lookup is logged and
		// leaves filePath as preset in onClick.
		if (data != null) {
			Cursor cursor = null;
			try {

				Uri selectedImage = data.getData();

				String result = selectedImage.toString();
				String[] filePathColumn = { MediaStore.Images.Media.DATA };

				cursor = getContentResolver().query(selectedImage,
						filePathColumn, null, null, null);
				if (cursor != null) {
					int column_index = cursor
							.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					cursor.moveToFirst();
					result = cursor.getString(column_index);
				}
				if (null != result && !TextUtils.isEmpty(result)) {
					filePath = result;
				}

			} catch (Exception e) {
				Log.e("checkImage", e.getMessage());
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
	}

	void sendKeyDown(int keyCode) {
		// Calls the editor's onKeyDown directly, bypassing window dispatch, so this activity's
		// onKeyDown and handleBackspace never see the event.
		KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
		editor.onKeyDown(keyCode, keyEvent);
	}

	private void initTitleLongClick() {
		titleView.setOnLongClickListener(new TitleLongClickListener(this));

	}

	/** 显示加入黑名单确认对话框 */
	public void showAddBlackDialog() {
		// SyncTaskClickListener receives the dialog's button callback; the confirm, cancel and
		// message texts come from string resources.
		SyncTaskClickListener listener = new SyncTaskClickListener(this);
		MessageUtils.showMessageDialog(context, listener, null,
				context.getString(StringResources.message_unreceive_yes_label),
				context.getString(StringResources.message_delete_no_label),
				context.getString(StringResources.message_add_black_user_label), null);
	}

	/**
	 *
	 * 显示更多对话框
	 *
	 * */
	public void showMoreDialog() {

		// Blacklisting is offered for ids of 10000 and up. The shield and tip rows are computed
		// only for ids below 9999 other than 9200, 9100 and 9998; for every other id the three
		// flags stay false and those rows are hidden.
		boolean showAddBlack = true;
		if (receiverId <= 9999) {
			showAddBlack = false;
		}

		boolean hasShied = false;
		boolean hasSetTips = false;
		boolean hasNotTips = false;

		if (receiverId < 9999 && receiverId != 9200 && receiverId != 9100 && receiverId != 9998) {

			PushSettingBean mPushSettingBean = new PushSettingDao(context)
					.getSetting(userId, receiverId);

			// Setting flag 1 shows shield and set-tips, flag 2 shows set-tips and no-tips, and a
			// missing setting or any other flag shows shield and no-tips.
			if (mPushSettingBean != null && mPushSettingBean.flag == 1) {
				hasShied = true;
				hasSetTips = true;
				hasNotTips = false;

			}else if(mPushSettingBean != null && mPushSettingBean.flag == 2){

				hasShied = false;
				hasSetTips = true;
				hasNotTips = true;
			}else {
				hasShied = true;
				hasSetTips = false;
				hasNotTips = true;
			}
		}

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View editmenu = inflater.inflate(
				LayoutRes.solrano_pmsg_message_process_more, null);

		// A local dialog, separate from the editDialog field used by showMessageMenu.
		Dialog editDialog = new Dialog(context, StyleIds.dialog);
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

		editDialog.addContentView(editmenu, layoutParams);

		editmenu.findViewById(ViewIds.message_clear_history_id).setOnClickListener(
				new ClearMessagesClickListener(this, editDialog));

		editmenu.findViewById(ViewIds.message_look_history_id).setOnClickListener(
				new ViewSenderMessagesClickListener(this, editDialog));

		// One MenuDialogClickListener instance is shared by the shield, blacklist and both tips
		// rows.
		MenuDialogClickListener menuClick = new MenuDialogClickListener(this,
				editDialog);

		if (hasShied) {
			editmenu.findViewById(ViewIds.message_shield_friend_id).setVisibility(
					View.VISIBLE);

			editmenu.findViewById(ViewIds.message_shield_friend_id)
					.setOnClickListener(menuClick);
		} else {
			editmenu.findViewById(ViewIds.message_shield_friend_id).setVisibility(
					View.GONE);
		}

		if (showAddBlack) {

			editmenu.findViewById(ViewIds.line_add_black_id).setVisibility(
					View.VISIBLE);
			editmenu.findViewById(ViewIds.message_add_black_id).setVisibility(
					View.VISIBLE);

			editmenu.findViewById(ViewIds.message_add_black_id).setOnClickListener(
					menuClick);
		} else {

			editmenu.findViewById(ViewIds.line_add_black_id).setVisibility(
					View.GONE);
			editmenu.findViewById(ViewIds.message_add_black_id).setVisibility(
					View.GONE);
		}

		if (hasSetTips) {

			editmenu.findViewById(ViewIds.line_tips_id)
					.setVisibility(View.VISIBLE);
			editmenu.findViewById(ViewIds.message_modify_tips_id).setVisibility(
					View.VISIBLE);
			editmenu.findViewById(ViewIds.message_modify_tips_id)
					.setOnClickListener(menuClick);
		} else {

			editmenu.findViewById(ViewIds.line_tips_id).setVisibility(
					View.GONE);
			editmenu.findViewById(ViewIds.message_modify_tips_id).setVisibility(
					View.GONE);
		}

		if (hasNotTips) {
			editmenu.findViewById(ViewIds.line_notips_id).setVisibility(
					View.VISIBLE);
			editmenu.findViewById(ViewIds.message_modify_receive_notips_id)
					.setVisibility(View.VISIBLE);
			editmenu.findViewById(ViewIds.message_modify_receive_notips_id)
					.setOnClickListener(menuClick);
		} else {
			editmenu.findViewById(ViewIds.line_notips_id).setVisibility(
					View.GONE);
			editmenu.findViewById(ViewIds.message_modify_receive_notips_id)
					.setVisibility(View.GONE);
		}

		editDialog.setCancelable(true);
		editDialog.setCanceledOnTouchOutside(true);
		editDialog.show();
		int dialogWidth = editDialog.getWindow().getAttributes().width;
		int dialogHeight = editDialog.getWindow().getAttributes().height;
		editDialog.getWindow().setLayout(dialogWidth, dialogHeight);
	}

	/** 监听清理该组群聊天记录广播 **/
	public void registerClearReceiver() {
		// Registers for the cleargroupchat finish action once per instance; onCreate calls this
		// and onDestroy calls unregisterClearReceiver.
		if (clearGroupChatReceiver == null) {
			clearGroupChatReceiver = new MessageDetailActivity$MessageClearGroupChatReceiver(this);
			IntentFilter intentFilter = new IntentFilter();
			intentFilter
					.addAction("com.solrano.cleargroupchat.finish.action");
			registerReceiver(clearGroupChatReceiver, intentFilter);
		}
	}

	public void unregisterClearReceiver() {
		if (clearGroupChatReceiver != null) {
			unregisterReceiver(clearGroupChatReceiver);
		}
	}

}
