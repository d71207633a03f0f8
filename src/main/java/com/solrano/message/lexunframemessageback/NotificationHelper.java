/*
 * Posts Android status-bar notifications into a custom RemoteViews layout held by a
 * NotificationItem, for three kinds of event: chat messages (type 1), pushed topics, web pages or
 * albums (type 2), and topic reply counts (type 3). showMessageNotification runs a received chat
 * message through app, group, per-user, relation, blacklist and login checks, then hands it to
 * showNotification as type 1. showNotification builds the intent, ticker and views for the type,
 * then plays sound and vibration only inside the allowed time window and no more than once every
 * 2000 ms, tracked in the static lastNotifyTime. One shared instance holds the SoundPool, the
 * loaded sound ids, the login id and the image loader setup made in its constructor.
 */
package com.solrano.message.lexunframemessageback;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Vibrator;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;

import com.solrano.common.config.AppConfig;
import com.solrano.download.manager.util.UrlUtils;
import com.solrano.message.friendlib.dao.FriendRelation;
import com.solrano.message.launcher.MessageSettings;
import com.solrano.message.lexunframemessageback.bean.GroupBean;
import com.solrano.message.lexunframemessageback.bean.GroupUserBean;
import com.solrano.message.lexunframemessageback.bean.MessageBean;
import com.solrano.message.lexunframemessageback.bean.MessageUser;
import com.solrano.message.lexunframemessageback.bean.MsgAppBean;
import com.solrano.message.lexunframemessageback.bean.PushSettingBean;
import com.solrano.message.lexunframemessageback.bean.TopicPushBean;
import com.solrano.message.lexunframemessageback.bean.TopicReplyMsgBean;
import com.solrano.message.lexunframemessageback.dao.BlackUserTable;
import com.solrano.message.lexunframemessageback.dao.GroupDao;
import com.solrano.message.lexunframemessageback.dao.GroupUserDao;
import com.solrano.message.lexunframemessageback.dao.MsgAppSettingDao;
import com.solrano.message.lexunframemessageback.dao.PushSettingDao;
import com.solrano.message.lexunframeservice.control.MsgCallbackManager;
import com.solrano.message.lexunframeservice.control.MsgServiceControl;
import com.solrano.message.lexunframeservice.control.RouteNames;
import com.solrano.message.util.FileUtils;
import com.solrano.message.util.MessageUtils;
import com.solrano.message.view.MessageDetaiItem;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.MiscResources;
import com.solrano.parts.ViewIds;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NotificationHelper {
	/**
	 * Despite its name this holds display options, not a loader: rounded corners of radius 4 with
	 * memory and disk caching. initImageLoader builds it and installs it as the global loader's
	 * default.
	 */
	private DisplayImageOptions imageLoader;
	/**
	 * Offset for type 2 notification ids in cancelNotification; showNotification adds the literal
	 * 10000 itself, so the two values must stay equal or pushed topics can no longer be cancelled.
	 */
	private final int notifyIdBase = 10000;
	private Context context = null;
	private static NotificationHelper instance = null;
	public String[] packageNames = { "com.android.solrano.message",
			"com.solrano.friend.activity", "com.solrano.message.mainframe",
			"com.android.solrano.group", "com.android.solrano.message.ex.doodle",
			"com.android.solrano.message.ex.festivalsms" };
	private NotificationManager notificationManager;
	private final int soundQuality = 100;
	/**
	 * Stays -1 until setLoginId is called; showMessageNotification shows nothing while it is below
	 * 10000, and showNotification passes it on as the LoginId extra.
	 */
	private int loginId = -1;
	/**
	 * Maps sound types 1, 2 and 3 to the ids returned by SoundPool.load; playSound looks a sound
	 * up here by its type.
	 */
	private HashMap<Integer, Integer> soundIds = new HashMap<Integer, Integer>();
	private SoundPool soundPool = null;
	private final Map<Integer, NotificationItem> notifications = new HashMap<Integer, NotificationItem>();
	/**
	 * 上次提示音的时间，毫秒
	 */
	private static Long lastNotifyTime = 0L;
	MessageDetaiItem detailItem = null;

	/**
	 * Creates the instance on first use; later calls ignore their context argument, so the first
	 * caller's context serves every system service and DAO afterwards.
	 */
	public static NotificationHelper getInstance(Context context) {
		if (instance == null) {
			instance = new NotificationHelper(context);
		}
		return instance;
	}

	/**
	 * 私有构造
	 * 
	 */
	private NotificationHelper(Context context) {
		// The context is assigned first because initSoundPool and initImageLoader both need it.
		this.context = context;
		notificationManager = (NotificationManager) this.context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		initSoundPool();
		initImageLoader(this.context);
	}

	/**
	 * 从网络加载图片，内存不足时逐步加大采样率
	 */
	Bitmap downloadBitmap(String url, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		InputStream stream = null;
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url)
					.openConnection();
			// Only the connect phase is bounded, at 5 seconds.
			connection.setConnectTimeout(5000);
			connection.setRequestMethod("GET");
			connection.setDoInput(true);
			if (connection.getResponseCode() == 200) {
				stream = connection.getInputStream();
				Log.d("lx", "daxiao:" + stream.available() + " url:" + url);
				synchronized (options) {
					options.inSampleSize = 1;
					return BitmapFactory.decodeStream(stream, null, options);
				}
			}
			return null;
		} catch (FileNotFoundException ex) {
			ex.printStackTrace();
			return null;
		} catch (OutOfMemoryError error) {
			try {
				synchronized (options) {
					options.inSampleSize = 2;
					return BitmapFactory.decodeStream(stream, null, options);
				}
			} catch (OutOfMemoryError secondError) {
				try {
					options.inSampleSize = 4;
					return BitmapFactory.decodeStream(stream, null, options);
				} catch (OutOfMemoryError thirdError) {
					thirdError.printStackTrace();
					return null;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		} finally {
			// Runs after every return above, so the stream is closed whichever decode attempt
			// produced the result.
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		}
	}

	/**
	 * Zero or negative times give an empty string; other times give hour and minute in the
	 * device's default time zone, e.g. a moment at 9:05 pm renders as "21:05".
	 */
	private String formatTime(long time) {
		if (time <= 0) {
			return "";
		}
		String timeCondition = "";
		try {
			Date curDate = new Date(time);
			SimpleDateFormat format = new SimpleDateFormat("HH:mm");
			timeCondition = format.format(curDate);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return timeCondition;
	}

	/**
	 * 初始化声音提示播放器
	 */
	private void initSoundPool() {
		try {
			if (soundPool == null) {
				// 创建SoundPool
				soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC,
						soundQuality);
				if (soundPool != null) {
					// 在播放之前需要将将要播放的声音load进SoundPool，通过指定Context、resId和策略进行加载
					soundIds.put(1, soundPool.load(context,
							MiscResources.refresh_sound, 1));
					soundIds.put(2, soundPool.load(context,
							MiscResources.push_sound, 2));
					soundIds.put(3, soundPool.load(context,
							MiscResources.msg_success_sound, 3));
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Empty input gives null. Each <img .../> tag whose text contains src="rlyface becomes the
	 * text between its first "/" and its first quote-space, in brackets; for example <img
	 * src="rlyface/12.gif" /> becomes [12.gif]. A tag the substring step cannot cut is left as it
	 * was, because the exception is swallowed.
	 */
	private String replaceFaceTags(String content) {
		if (TextUtils.isEmpty(content)) {
			return null;
		}
		String regex = "<img(.*?)/>";
		Matcher matcher = Pattern.compile(regex).matcher(content);
		String tempStr;
		while (matcher.find()) {
			tempStr = matcher.group();
			try {
				if (tempStr.contains("src=\"rlyface")) {
					// String.replace swaps every copy of the matched tag, and the matcher keeps
					// scanning the original text, so a repeated tag only triggers further
					// replacements that find nothing left.
					content = content.replace(
							tempStr,
							"["
									+ tempStr.substring(
											(tempStr.indexOf("/")) + 1,
											tempStr.indexOf("\" ")) + "]");
				}
			} catch (Exception e) {
			}
		}
		return content;
	}

	/**
	 * 通知显示逻辑
	 * 
	 * @param type
	 *            通知类型：1 私信，2 帖子推送，3 回帖
	 * @param appBean
	 *            应用实体类
	 * @param data
	 *            对应类型的消息数据
	 * @return 始终返回 null
	 */
	public NotificationItem showNotification(int type,
			final MsgAppBean appBean, Object data) {
		try {
			// A missing bean, non-positive appsid or empty package name returns before any
			// notification state is built.
			if (data == null || appBean == null || appBean.appsid <= 0
					|| TextUtils.isEmpty(appBean.apppackagename)) {
				return null;
			}
			if (detailItem == null) {
				detailItem = new MessageDetaiItem(context);
			}
			// Any nonzero value from the setting means topic pushes are turned off for this app.
			if (type == 2
					&& MessageSettings.isPushTopSend(context,
							appBean.apppackagename) != 0) {
				// 帖子推送已关闭
				return null;
			}
			if (type == 3
					&& MessageSettings.isPushTopicReply(context,
							appBean.apppackagename) != 0) {
				// 回帖推送已关闭
				return null;
			}

			final NotificationItem item = new NotificationItem(this, context);
			int appSmallLogoResId = MessageUtils.getAppSmallIconId(context,
					appBean.apppackagename);// 应用小图标
			// Falls back to a shared logo when the app has no small icon resource.
			if (appSmallLogoResId <= 0) {
				// 取不到Icon用全局图标代替
				appSmallLogoResId = DrawableResources.gaoshou_logo_36;
			}
			int defultIcon = DrawableResources.solrano_pmsg_public_logo_big;
			Bitmap logoBitmap = MessageUtils.getAppLogo(context,
					appBean.apppackagename);// 应用大图标
			int notifyId = 888;
			switch (type) {
			case 1:
				// Chat notifications use the bare app id, so a newer message from the same app
				// replaces the previous one instead of stacking.
				notifyId = appBean.appsid;
				MessageBean tmpBean = (MessageBean) data;
				Intent intent = new Intent(RouteNames.conversationListPrefix
						+ appBean.apppackagename);

				intent.putExtra("LoginId", loginId);
				intent.putExtra("new_message", false);
				intent.putExtra("have_new_message", 1);
				MessageUser userInfo = MsgServiceControl.getInstance(context)
						.getUser();
				// With no logged-in user, the method returns without building or posting anything.
				if (userInfo != null) {
					intent.putExtra("user_id", userInfo.userid);
					intent.putExtra("SendLxt", userInfo.lxt);
					intent.putExtra("SendName", userInfo.nick);
					intent.putExtra("userFace", userInfo.userface);
					intent.putExtra("send_id", tmpBean.objuserid);
					// For group messages the locally stored group name and icon replace the
					// sender's nick and face; if the group row is missing, the sender's values are
					// kept.
					if (tmpBean.groupid > 0) {
						int groupId = tmpBean.groupid;
						GroupDao groupDao = new GroupDao(context);
						GroupBean groupInfo = groupDao.getGroup(groupId);

						String receiveName = tmpBean.objusernick;
						String receiveFace = tmpBean.userface;

						if (groupInfo != null) {
							receiveName = groupInfo.groupname;
							receiveFace = groupInfo.groupicon;
						}
						intent.putExtra("isGroupChat", 1);
						intent.putExtra("receiveName", receiveName);
						intent.putExtra("receiveFace", receiveFace);
					} else {
						intent.putExtra("isGroupChat", 0);
						intent.putExtra("receiveName", tmpBean.objusernick);
						intent.putExtra("receiveFace", tmpBean.userface);
					}

					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// Request code 0 with FLAG_UPDATE_CURRENT means each app shares one
					// PendingIntent per action, and a new message overwrites the extras of the old
					// one.
					PendingIntent contentIntent = PendingIntent.getActivity(
							context, 0, intent,
							PendingIntent.FLAG_UPDATE_CURRENT);
					String notificationContent = "";
					// Media messages show a fixed bracketed label; any other type shows the text
					// with face images turned into bracketed names.
					if (tmpBean.msgtype == 2) {
						notificationContent = "[语音]";
					} else if (tmpBean.msgtype == 3) {
						notificationContent = "[图片]";
					} else if (tmpBean.msgtype == 4) {
						notificationContent = "[视频]";
					} else if (tmpBean.msgtype == 5) {
						notificationContent = "[位置]";
					} else if (tmpBean.msgtype == 10) {
						notificationContent = "[文件]";
					}else {
						notificationContent = replaceFaceTags(tmpBean.content);
					}
					long when = tmpBean.writetime;
					String timeContent = formatTime(when);
					// The ticker and the body text are both passed through Html.fromHtml, so any
					// markup left in the content is rendered, not shown as text.
					item.notification = new Notification(appSmallLogoResId,
							Html.fromHtml(notificationContent.toString()), when);
					if (logoBitmap != null) {
						item.remoteViews.setImageViewBitmap(
								ViewIds.solrano_pmsg_app_logo, logoBitmap);
					} else {
						item.remoteViews.setImageViewResource(
								ViewIds.solrano_pmsg_app_logo, defultIcon);
					}
					item.remoteViews.setTextViewText(
							ViewIds.solrano_pmsg_downloadingtitle,
							tmpBean.objusernick);
					item.remoteViews.setTextViewText(
							ViewIds.solrano_pmsg_down_size,
							Html.fromHtml(notificationContent.toString()));
					item.remoteViews.setTextViewText(
							ViewIds.solrano_pmsg_date_text, timeContent);
					item.notification.contentIntent = contentIntent;
					item.messageBean = tmpBean;
				} else {
					return null;
				}
				break;
			case 2:
				notifyId = appBean.appsid;
				// The 10000 offset keeps a topic push from replacing the same app's chat
				// notification.
				notifyId += 10000;
				TopicPushBean pushBean = (TopicPushBean) data;
				// Type 1 content must parse as an integer topic id; content that does not parse
				// drops the notification entirely.
				if (pushBean.typeid == 1 && !TextUtils.isEmpty(pushBean.content)) {
					// 帖子推送
					intent = new Intent(RouteNames.topicDetailPrefix
							+ appBean.apppackagename);
					int minTopicId = 0;
					try {
						minTopicId = Integer.parseInt(pushBean.content);
					} catch (Exception ex) {
						return null;
					}
					intent.putExtra("topicid", minTopicId);
				} else if (pushBean.typeid == 2
						&& !TextUtils.isEmpty(pushBean.content)) {
					// 网页推送
					intent = new Intent(RouteNames.webViewOpenPrefix
							+ appBean.apppackagename);
					if (!TextUtils.isEmpty(appBean.applxt)) {
						// A state of -1 starts a new query with "?", 0 appends the bare pair, 1
						// adds it with "&", and any other state leaves the URL unchanged. No token
						// is added when applxt is empty.
						switch (UrlUtils.getQueryState(pushBean.content)) {
						case -1:
							pushBean.content += "?lxt=" + appBean.applxt;
							break;
						case 0:
							pushBean.content += "lxt=" + appBean.applxt;
							break;
						case 1:
							pushBean.content += "&lxt=" + appBean.applxt;
							break;
						default:
							break;
						}
					}
					intent.putExtra("url", pushBean.content);
				} else if (pushBean.typeid == 3
						&& !TextUtils.isEmpty(pushBean.content)) {
					// 专辑推送
					intent = new Intent(RouteNames.specialPrefix
							+ appBean.apppackagename);
					int specialPageId = 0;
					try {
						// Album pushes need a numeric page id in the same way topic pushes need a
						// numeric topic id.
						specialPageId = Integer.parseInt(pushBean.content);
					} catch (Exception ex) {
						return null;
					}
					intent.putExtra("pageid", specialPageId);
				} else {
					return null;
				}

				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TOP);
				PendingIntent topicContentIntent = PendingIntent.getActivity(
						context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
				// Topic pushes carry no timestamp, so the current time is used both for sorting
				// and for the displayed HH:mm.
				long topicWhen = System.currentTimeMillis();
				String timeConTent = formatTime(topicWhen);
				Spanned spannedTitle = Html.fromHtml(pushBean.topictitle);
				item.notification = new Notification(appSmallLogoResId,
						spannedTitle, topicWhen);

				if (!TextUtils.isEmpty(pushBean.ico)
						&& pushBean.ico.contains("http://")) {
					item.setAppLogo(pushBean.ico, logoBitmap, defultIcon);
				} else if (logoBitmap != null) {
					item.remoteViews.setImageViewBitmap(
							ViewIds.solrano_pmsg_app_logo, logoBitmap);
				} else {
					item.remoteViews.setImageViewResource(
							ViewIds.solrano_pmsg_app_logo, defultIcon);
				}
				item.remoteViews.setTextViewText(
						ViewIds.solrano_pmsg_downloadingtitle, spannedTitle);
				item.remoteViews.setTextViewText(ViewIds.solrano_pmsg_down_size,
						pushBean.topicdes);
				item.remoteViews.setTextViewText(ViewIds.solrano_pmsg_date_text,
						timeConTent);
				item.notification.contentIntent = topicContentIntent;
				item.pushBean = pushBean;
				break;
			case 3:
				TopicReplyMsgBean replyMsgBean = (TopicReplyMsgBean) data;
				// A zero or negative count shows nothing.
				if (replyMsgBean.noticecount <= 0) {// 通知回帖数量为0 不显示
					return null;
				}
				notifyId = appBean.appsid;

				// App id 10 alone is shifted by 100.
				if (appBean.appsid == 10) {
					notifyId += 100;
				}

				intent = new Intent(RouteNames.topicReplyListPrefix
						+ appBean.apppackagename);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TOP);
				PendingIntent replyContentIntent = PendingIntent.getActivity(
						context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
				long whenTime = System.currentTimeMillis();
				String time = formatTime(whenTime);

				// The ticker is the app name followed by a fixed "new reply" phrase.
				item.notification = new Notification(appSmallLogoResId,
						appBean.appname + "有回帖新消息", whenTime);
				
				if (logoBitmap != null) {
					item.remoteViews.setImageViewBitmap(
							ViewIds.solrano_pmsg_app_logo, logoBitmap);
				} else {
					item.remoteViews.setImageViewResource(
							ViewIds.solrano_pmsg_app_logo, defultIcon);
				}
				item.remoteViews.setTextViewText(
						ViewIds.solrano_pmsg_downloadingtitle, appBean.appname);
				item.remoteViews.setTextViewText(ViewIds.solrano_pmsg_down_size,
						"您有" + replyMsgBean.noticecount + "条回帖新消息");
				item.remoteViews.setTextViewText(ViewIds.solrano_pmsg_date_text,
						time);
				item.notification.contentIntent = replyContentIntent;
				item.replyBean = replyMsgBean;
				break;
			default:
				break;
			}

			item.type = type;
			item.appBean = appBean;
			item.notifyId = notifyId;
			// The RemoteViews filled in above become the notification's layout, and auto-cancel
			// removes it when the user taps it.
			item.notification.contentView = item.remoteViews;
			item.notification.flags |= Notification.FLAG_AUTO_CANCEL;

			if (notificationManager != null) {
				/* 如果声音过于集中，用时间间隔控制 */
				if ((isNotificationTime(appBean.apppackagename))
						&& (System.currentTimeMillis() - lastNotifyTime > 2000)) {
					// A setting of 0 means sound is on. A stored path pointing to an existing file
					// becomes the notification's own sound; otherwise the pool plays sound 1 once.
					if (MessageSettings.isWithShound(context,
							appBean.apppackagename) == 0) {
						String tempUrl = FileUtils.readFriendMsgFile(context,
								"notificationSeting.txt");
						if (!TextUtils.isEmpty(tempUrl)
								&& new File(tempUrl).isFile()) {
							// 下面的逻辑为设置了自定义声音之后的;
							item.notification.sound = Uri.parse(tempUrl);
						} else {
							playSound(1, 0); // 通知提醒
						}
					} else
						// 消息 通知 声音已经关闭
						item.notification.sound = null;

					// vibrate checks its own per-app setting, so it can buzz even when sound is
					// off.
					vibrate(appBean.apppackagename);
					lastNotifyTime = System.currentTimeMillis();
				}
				// The stored reply counter is bumped for every reply notification that gets this
				// far, whether or not the time gate allowed sound.
				if (type == 3) {
					saveReplyCount(appBean.apppackagename, false);
				}
				// 每次发通知前先清理
				notificationManager.cancel(item.notifyId);
				notificationManager.notify(item.notifyId, item.notification);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// Callers cannot use the return value to tell whether anything was posted.
		return null;
	}

	/**
	 * After release the field is null, so the next playSound rebuilds the pool and reloads the
	 * three sounds.
	 */
	public void releaseSoundPool() {
		try {
			// 释放soundpool的资源
			if (soundPool != null) {
				soundPool.release();
				soundPool = null;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void setLoginId(int loginId) {
		this.loginId = loginId;
	}

	/**
	 * Only types 1 and 2 map to an id; any other type, or an id that works out to 0, cancels
	 * nothing. Type 3 ids are not reachable from here.
	 */
	public void cancelNotification(int type, int appId) {
		try {
			int notifyId = 0;
			if (type == 1) {
				notifyId = appId;
			} else if (type == 2) {
				notifyId = appId + notifyIdBase;
			}
			if (notifyId != 0 && notificationManager != null) {
				// 清除指定的Notification
				notificationManager.cancel(notifyId);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * A setting of 0 means vibration is on. Any ongoing vibration is stopped first. The pattern
	 * waits 200 ms, vibrates 500, pauses 100, vibrates 500, and -1 means it does not repeat.
	 */
	public void vibrate(String packageName) {
		try {
			int isVibrate = MessageSettings.isWithShake(context, packageName);
			if (isVibrate == 0) {
				Vibrator vibrator = (Vibrator) context
						.getSystemService(Context.VIBRATOR_SERVICE);
				vibrator.cancel();
				long[] pattern = { 200, 500, 100, 500 };
				vibrator.vibrate(pattern, -1);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * 判断稍后收到的群消息是否要推送通知
	 * 
	 * @return true 表示允许推送
	 */
	public boolean isGroupNotifyAllowed(MessageBean tmpBean) {
		// Non-group messages and members with no stored row are allowed; a rec_setting of 1 or 2
		// blocks the message.
		boolean allow = true;
		if (tmpBean != null && tmpBean.groupid > 0) {
			GroupUserDao groupUserDao = new GroupUserDao(context);
			GroupUserBean groupUserBean = groupUserDao.find(tmpBean.groupid,
					tmpBean.receiverid);
			if (groupUserBean != null
					&& (groupUserBean.rec_setting == 1 || groupUserBean.rec_setting == 2)) {
				allow = false;
			}
		}
		return allow;
	}

	/**
	 * 保存回帖消息到消息类型
	 * 
	 * @param packageName
	 * @param isClear
	 *            是否清空回帖类相应的回帖标记
	 * @return 是否已保存
	 */
	public synchronized boolean saveReplyCount(String packageName,
			boolean isClear) {
		// The method is synchronized on the singleton, so the read of replymsgcount and the write
		// of count + 1 cannot interleave between threads using this helper. For example, a stored
		// 4 becomes 5, and clearing writes 0.
		boolean isStatus = false;
		try {
			if (TextUtils.isEmpty(packageName)) {
				return isStatus;
			}
			MsgAppSettingDao msgAppSettingDao = new MsgAppSettingDao(context);
			if (isClear) {
				msgAppSettingDao.updateField(packageName, 12, "", 0, 0L);
				isStatus = true;
			} else {
				MsgAppBean msgAppBean = msgAppSettingDao
						.getByPackageName(packageName);
				if (msgAppBean == null) {
					return isStatus;
				}
				int count = msgAppBean.replymsgcount + 1;
				msgAppSettingDao.updateField(packageName, 12, "", count, 0L);
				isStatus = true;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return isStatus;
	}

	/**
	 * 以冒号为分界符解析为小时、分钟两个字段
	 */
	public TimeOfDay parseQuietRange(String content) {
		// "22:30" gives hour 22 and minute 30. Null, empty, anything without exactly one colon, or
		// a part that is not a number gives null.
		TimeOfDay tempBean = null;
		if (content == null || content.length() < 1) {
			return tempBean;
		}
		String[] tempValue = content.split(":");
		if (tempValue != null && tempValue.length == 2) {
			tempBean = new TimeOfDay(this);
			try {
				tempBean.hour = Integer.parseInt(tempValue[0]);

				tempBean.minute = Integer.parseInt(tempValue[1]);

				return tempBean;
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return null;
	}

	public void playSound(int soundType, int loop) {
		try {
			// Rebuilds the pool if it was released.
			initSoundPool();
			AudioManager am = (AudioManager) context
					.getSystemService(Context.AUDIO_SERVICE);
			float audioMaxVolumn = am
					.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION);
			float volumnCurrent = am
					.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
			// Playback follows the notification stream's volume; for example, 3 of a maximum 7
			// plays both channels at about 0.43.
			float volumnRatio = volumnCurrent / audioMaxVolumn;
			// A sound type outside 1 to 3 finds no id; unboxing then throws, the catch swallows
			// it, and nothing plays.
			soundPool.play(soundIds.get(soundType), volumnRatio, volumnRatio, 1,// 优先级
					loop,// 循环
					1);// 回放速度
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Configures the process-wide ImageLoader: 3 threads, last-in-first-out order so the newest
	 * requests load first, a weak memory cache and an unbounded disk cache in the app's own cache
	 * directory.
	 */
	public void initImageLoader(Context context) {

		// 使用DisplayImageOptions.Builder()创建DisplayImageOptions
		imageLoader = new DisplayImageOptions.Builder().displayer(new RoundedBitmapDisplayer(4))
				.cacheInMemory(true).cacheOnDisk(true).build();

		File cacheDir = StorageUtils.getOwnCacheDirectory(context,
				"UniversalImageLoader/Cache");
		// 创建配置ImageLoader(所有的选项都是可选的,只使用那些你真的想定制)
		ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(context)
				.threadPoolSize(3)
				.memoryCacheSize(10 * 1024 * 1024)
				// 10M
				.denyCacheImageMultipleSizesInMemory()
				.memoryCache(new WeakMemoryCache())
				.diskCache(new UnlimitedDiskCache(cacheDir))
				.tasksProcessingOrder(QueueProcessingType.LIFO).defaultDisplayImageOptions(imageLoader).build();
		// 初始化ImageLoader
		ImageLoader.getInstance().init(configuration);
	}

	/**
	 * 判断某人的好友消息 是否设置了推送
	 * 
	 * @return true 表示允许推送
	 */
	public boolean isPushAllowed(MessageBean tmpBean) {
		// The setting is keyed by receiver and sender; a flag of 1 or 2 blocks, and no stored row
		// allows.
		boolean allow = true;
		if (tmpBean != null) {
			PushSettingDao psDao = new PushSettingDao(context);
			PushSettingBean pushSettingBean = psDao.getSetting(
					tmpBean.receiverid,
					tmpBean.objuserid);
			if (pushSettingBean != null
					&& (pushSettingBean.flag == 1 || pushSettingBean.flag == 2)) {
				allow = false;
			}
		}
		return allow;
	}

	public NotificationItem showMessageNotification(MessageBean tmpBean) {
		// Without a current app there is nothing to attribute the message to, so nothing is shown.
		MsgAppBean msgSendApp = MsgCallbackManager.getInstance().getCurrentApp();
		if (msgSendApp == null) {
			return null;
		}

		try {
			// Only messages with sendstate 10 pass; a nonzero push-friend setting for the app
			// stops the rest.
			if (tmpBean.sendstate != 10) {// 接收到的好友的消息 才发送通知
				return null;
			}
			if (!TextUtils.isEmpty(msgSendApp.apppackagename)
					&& MessageSettings.isPushFriendMsg(context,
							msgSendApp.apppackagename) != 0) {
				return null;
			}

			/* 如果是群消息则判断当前群组的设置 */
			if (!isGroupNotifyAllowed(tmpBean)) {
				return null;
			}
			/* 判断某人是否被设置了接收推送 */
			if (!isPushAllowed(tmpBean)) {
				return null;
			}

			// Non-text messages that carry a keep3 value are not announced.
			if (tmpBean.msgtype > 1
					&& (tmpBean.keep3 != null && !TextUtils
							.isEmpty(tmpBean.keep3))) {// 如果是特殊消息则不显示通知
				return null;
			}

			// A failed relation lookup leaves relationType at 0 and is not treated as a stranger.
			FriendRelation friendRelation = new FriendRelation(context);
			int relationType = 0;
			try {
				relationType = friendRelation.getRelationType(
						AppConfig.userId,
						tmpBean.objuserid);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			if (relationType == 2) {// 如果是陌生人 则不能发通知消息
				return null;
			}

			// 判断是否在黑名单列表
			BlackUserTable btable = new BlackUserTable(context);
			int inBlackCount = btable.isBlack(
					AppConfig.userId,
					tmpBean.objuserid);
			if (inBlackCount > 0) {
				return null;
			}

			// An exception anywhere in this block is printed and the checks after it are skipped,
			// but control still falls through to showNotification. A null bean therefore reaches
			// it and gets null back.
			if (loginId < 10000) {
				return null;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return showNotification(1, msgSendApp, tmpBean);
	}

	/**
	 * 判断当前时间 是否允许 推送数据
	 * 
	 * @return true表示 可以发通知
	 */
	public boolean isNotificationTime(String packageName) {
		// A pushAllDay setting of 0 always allows. Otherwise the start and end times are read as
		// minutes since midnight, and missing or unparsable times block.
		boolean isNotify = true;
		Calendar date = Calendar.getInstance();
		int hour = date.get(Calendar.HOUR_OF_DAY);
		int minute = date.get(Calendar.MINUTE);
		int totalMinute = hour * 60 + minute;
		if (MessageSettings.isPushAllDay(context, packageName) == 0) {// 全天推送
			return isNotify;
		} else {
			TimeOfDay startTime = parseQuietRange(MessageSettings
					.getPushOnTimeStart(context, packageName));
			TimeOfDay overTime = parseQuietRange(MessageSettings
					.getPushOnTimeEnd(context, packageName));
			if (startTime != null && overTime != null) {
				int startMinute = startTime.hour * 60 + startTime.minute;
				int endMinute = overTime.hour * 60 + overTime.minute;
				// Equal start and end leave isNotify true, meaning all day. For start 08:00 (480)
				// and end 22:00 (1320), 07:59 (479) is blocked and both ends are allowed.
				if (startMinute == endMinute) {// 开始时间跟结束时间相等 全天推送
				} else if (startMinute < endMinute) {// 正常情况 当期时间在 设置的推送时间之间则推送
					if (startMinute > totalMinute || totalMinute > endMinute) {
						isNotify = false;
					}
				} else if (startMinute > endMinute) { // 跨越午夜的时间段
					if (endMinute < totalMinute && totalMinute < startMinute) {
						isNotify = false;
					}
				} else {// 否则不推送
					isNotify = false;
				}
			} else {
				isNotify = false;
			}
		}
		return isNotify;
	}

}
