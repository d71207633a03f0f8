/*
 * Builds the Intents that open the messaging screens: chat, group, chat-room, location and
 * user-profile pages. Each static method copies its arguments into named extras under keys the
 * target screens read, and most methods do nothing when the context is null. The location picker
 * and the friend picker are started for a result, so the calling Activity gets the chosen data
 * back through its result callback. Opening a user profile first runs a private helper that copies
 * the logged-in user's session into the shared static fields of AppConfig.
 */
package com.solrano.message.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.solrano.common.config.AppConfig;
import com.solrano.login.utils.LoginHelper;
import com.solrano.message.chatroom.ChatRoomCardAct;
import com.solrano.message.chatroom.ChatRoomChatDetailAct;
import com.solrano.message.chatroom.ChatRoomMemListAct;
import com.solrano.message.friend.activity.FriendSendMsgActivity;
import com.solrano.message.friendlib.bean.FriendBean;
import com.solrano.message.friendlib.bean.UserBean;
import com.solrano.message.group.CreateGroupChatAct;
import com.solrano.message.group.GroupCardHostAct;
import com.solrano.message.group.GroupCardNormalAct;
import com.solrano.message.group.GroupMemberDetailAct;
import com.solrano.message.group.GroupMessageSetAct;
import com.solrano.message.group.GroupNoticeCenter;
import com.solrano.message.group.GroupPermissionSetAct;
import com.solrano.message.group.InviteGroupAct;
import com.solrano.message.group.ManageGroupAct;
import com.solrano.message.group.ModifyGroupMessageAct;
import com.solrano.message.lexunframemessageback.bean.GroupBean;
import com.solrano.message.lexunframemessageback.dao.GroupDao;
import com.solrano.message.lexunframemessageback.dao.GroupUserDao;
import com.solrano.message.lexunframeservice.control.RouteNames;
import com.solrano.message.message.LocationOverlayAct;
import com.solrano.message.message.MessageDetailActivity;
import com.solrano.message.message.MessageGroupChatAct;
import com.solrano.message.message.MessageGroupChatStatusAct;

/**
 * 消息模块各页面的启动入口
 */
public class ActivityLauncher {

	/**
	 * 启动查看或选择地址页面
	 * @param type 1:查看地址 0:选择地址
	 * @param context ctx
	 * @param latitude 查看地址时的纬度
	 * @param longtide 查看地址时的经度
	 * @param areaname 查看地址时的地名
	 */
	public static void startLocationOverlay(float radius, Context context, int type, int latitude, int longtide, String areaname) {
		// The extra keys set here ("type", "latitude", "longitude", "areaname", "radius") must
		// match what the location screen reads; the "longitude" value comes from the parameter
		// spelled longtide.
		Intent intent = new Intent(context, LocationOverlayAct.class);
		intent.putExtra("type", type);
		intent.putExtra("latitude", latitude);
		intent.putExtra("longitude", longtide);
		intent.putExtra("areaname", areaname);
		intent.putExtra("radius", radius);
		// FLAG_ACTIVITY_CLEAR_TOP reuses an existing location screen in the task and finishes the
		// activities above it, so it is not stacked twice.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The context must really be an Activity, because both branches need Activity methods; any
		// other Context makes this cast throw ClassCastException.
		Activity activity = (Activity) context;
		// Only selecting a place (type 0) waits for a result, delivered with request code 7.
		// Viewing a place (type 1, or any other non-zero value) just opens the screen.
		if (type == 0) {
			activity.startActivityForResult(intent, 7);
		} else {
			activity.startActivity(intent);
		}
	}

	/**
	 * 打开好友集合新建消息页面
	 * 
	 * @param ctxActivity
	 */
	public static void startFriendSendMsg(Activity ctxActivity) {
		Intent intent = new Intent(ctxActivity,FriendSendMsgActivity.class);
		// Request code 88 tags the result of the friend picker, so the caller's result callback
		// can tell it apart from the location result (code 7).
		ctxActivity.startActivityForResult(intent, 88);
	}

	/**
	 * 启动新建群组消息页面
	 * 
	 * @param context
	 */
	public static void startCreateGroupChat(Context context) {
		if (context != null) {
			Intent intent = new Intent(context, CreateGroupChatAct.class);
			// activityType 1 is passed as a fixed value every time this screen is opened from
			// here.
			intent.putExtra("activityType", 1);
			context.startActivity(intent);
		}
	}

	/**
	 * 启动分组聊天状态页面
	 * 
	 * @param context
	 * @param messager_id 消息发送人ID
	 */
	public static void startGroupChatStatus(Context context, int messager_id) {
		if (context != null) {
			Intent intent = new Intent(context, MessageGroupChatStatusAct.class);
			intent.putExtra("MESSAGERID", messager_id);
			context.startActivity(intent);
		}
	}

	/**
	 * 开始群组聊天
	 * 
	 * @param ctx
	 * @param currentUserId 当前用户ID
	 * @param groupId 群组聊天群组ID
	 */
	public static void startGroupChat(Context ctx, int currentUserId, int groupId) {
		if (ctx != null) {
			Intent intent = new Intent(ctx, MessageGroupChatAct.class);
			intent.putExtra("CurrentUserIDKey", currentUserId);
			intent.putExtra("GroupChatID", groupId);
			ctx.startActivity(intent);
		}
	}

	/**
	 * 启动修改群组公告页面
	 * 
	 * @param ctx
	 * @param group_id 群组ID
	 * @param user_id 用户ID
	 * @param type 0:群公告 1:申请入群 2:邀请入群 3:群名称
	 */
	public static void startModifyGroupMessage(Context ctx, int group_id, int user_id, int type) {
		if (ctx != null) {
			Intent intent = new Intent(ctx, ModifyGroupMessageAct.class);
			intent.putExtra("GROUPID", group_id);
			intent.putExtra("USERID", user_id);
			// The type picks the Intent action, and the modify screen uses that action to choose
			// which group field it edits. For example, type 3 sets the group-name action.
			switch (type) {
			case 0:
				intent.setAction("com.solrano.group.modify.announcement.action");
				break;
			case 1:
				intent.setAction("com.solrano.group.applyjoingroup.action");
				break;
			case 2:
				intent.setAction("com.solrano.group.invitejoingroup.action");
				break;
			case 3:
				intent.setAction("com.solrano.group.modifyGroupName.action");
				break;
			default:
				// An unknown type returns before startActivity, so no screen opens at all.
				return;
			}
			ctx.startActivity(intent);
		}
	}

	/**
	 * 启动聊天室成员名片页
	 * 
	 * @param ctx
	 * @param roomId 聊天室ID
	 * @param roomUserId 用户ID
	 * @param userNick 用户昵称
	 * @param userFace 用户头像
	 */
	public static void startChatRoomCard(Context ctx, int roomId, int roomUserId, String userNick, String userFace) {
		if (ctx != null) {
			Intent intent = new Intent(ctx, ChatRoomCardAct.class);
			// FLAG_ACTIVITY_NEW_TASK lets this call work from a non-Activity context such as an
			// application or service context.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("RoomID", roomId);
			intent.putExtra("RoomUserID", roomUserId);
			intent.putExtra("UserFace", userFace);
			intent.putExtra("UserNick", userNick);
			ctx.startActivity(intent);
		}
	}
	
	/**
	 * 跳转到用户个人主页
	 * @param context
	 * @param friendId
	 * @param nick
	 * @param face
	 */
	public static void startChatWithUser(Context context, int friendId, String nick, String face){
		// Wraps the loose values in a UserBean so the profile launch goes through the same login
		// check as startUserAction.
		UserBean bean = new UserBean();
		bean.frinick = nick;
		bean.img = face;
		bean.friuserid = friendId;
		ActivityLauncher.startUserAction(context, bean);
	}

	/**
	 * 开始消息私聊页面
	 * 
	 * @param ctx
	 * @param send_user_id 发送者用户ID
	 * @param send_nickname 发送者昵称
	 * @param send_face_small 发送者头像
	 * @param senduser_id 消息归属者ID
	 * @param senduser_nickname 消息归属者昵称
	 * @param senduser_face_small 消息归属者头像
	 */
	public static void startMessageDetail(Context ctx, int send_user_id, String send_nickname, String send_face_small, int senduser_id, String senduser_nickname, String senduser_face_small, int isGroupChat) {
		// Unlike most launchers here, this method has no null check on ctx, so a null context
		// fails at the first use that needs it.
		Intent intent = new Intent(ctx, MessageDetailActivity.class);
		intent.putExtra("new_message", false);
		intent.putExtra("user_id", send_user_id);
		intent.putExtra("SendName", send_nickname);
		intent.putExtra("userFace", send_face_small);
		intent.putExtra("send_id", senduser_id);
		intent.putExtra("receiveName", senduser_nickname);
		intent.putExtra("receiveFace", senduser_face_small);
		intent.putExtra("isGroupChat", isGroupChat);
		// The login token is added as "SendLxt" only when a session exists. A logged-out caller
		// still opens the chat, just without that extra.
		LoginHelper loginHelper = new LoginHelper(ctx);
		if (loginHelper != null && loginHelper.isLoggedIn()) {
			intent.putExtra("SendLxt", loginHelper.getToken());
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		ctx.startActivity(intent);
	}

	/**
	 * 打开用户个人主页
	 * 
	 * @param contex
	 * @param item
	 */
	public static void startUserAction(Context contex, UserBean item) {
		try {
			if (contex != null && item != null) {
				// This line can rely on loadLoginSession returning a non-null helper, because
				// contex was already checked above. Calling it also refreshes the AppConfig user
				// fields before the login check runs.
				if (loadLoginSession(contex).checkLogin(1)) {
					String nick = item.frinick;
					String memoNick = nick;
					// For a FriendBean the memo name replaces the nickname, even when memonick is
					// null or empty. A plain UserBean keeps frinick.
					if(item instanceof FriendBean) {
						memoNick = ((FriendBean)item).memonick;
					}
					// This is an implicit Intent: the action is RouteNames.personalPagePrefix with
					// the running app's package name appended, so the profile screen is found by
					// action rather than by class. If nothing handles that action, startActivity
					// throws, and the catch below logs the error.
					Intent intent = new Intent(RouteNames.personalPagePrefix + contex.getPackageName());
					intent.putExtra("userid", item.friuserid);
					intent.putExtra("nick", memoNick);
					intent.putExtra("avatar", item.img);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					contex.startActivity(intent);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 初始化登录信息
	 * 
	 * @param contex 上下文
	 */
	private static LoginHelper loadLoginSession(Context contex) {
		// Returns null for a null context; the only caller checks for null before calling.
		if (contex == null) return null;
		LoginHelper loginHelper = new LoginHelper(contex);
		try {
			// Copies the session into static AppConfig fields that other code reads, such as
			// startGroupCard, which compares against AppConfig.userId. When no user is logged in,
			// the previous values stay in place.
			if (loginHelper.isLoggedIn()) {
				AppConfig.userId = loginHelper.getUserId();
				// appType is filled with the login token.
				AppConfig.appType = loginHelper.getToken();
				AppConfig.nick = loginHelper.getNick();
				AppConfig.faceBig = loginHelper.getFaceBig();
				// userFace gets the large face image, the same value as faceBig.
				AppConfig.userFace = loginHelper.getFaceBig();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return loginHelper;
	}

	/**
	 * 启动群组权限管理页面
	 * 
	 * @param ctx
	 * @param groupId 群组ID
	 */
	public static void startGroupPermissionSet(Context ctx, int groupId) {
		if (ctx != null) {
			Intent intent = new Intent(ctx, GroupPermissionSetAct.class);
			intent.putExtra("GROUPID", groupId);
			ctx.startActivity(intent);
		}
	}

	/**
	 * 启动聊天室聊天详情页
	 * 
	 * @param ctx 上下文对象
	 * @param roomId 聊天室ID
	 * @param roomUserId 用户ID
	 */
	public static void startChatRoomDetail(Context ctx, int roomId, int roomUserId) {
		if (ctx != null) {
			Intent intent = new Intent(ctx, ChatRoomChatDetailAct.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			// The extra keys come from constants on the target Activity, so the sender and the
			// receiver share a single definition.
			intent.putExtra(ChatRoomChatDetailAct.ROOM_ID_EXTRA, roomId);
			intent.putExtra(ChatRoomChatDetailAct.USER_ID_EXTRA, roomUserId);
			ctx.startActivity(intent);
		}
	}

	/**
	 * 启动群组设置页面
	 * 
	 * @param ctx 上下文
	 * @param id 群组ID
	 */
	public static void startGroupMessageSet(Context ctx, int id) {
		if (ctx != null) {
			Intent intent = new Intent(ctx, GroupMessageSetAct.class);
			intent.putExtra("GROUPID", id);
			ctx.startActivity(intent);
		}
	}

	/**
	 * 启动群组成员页面
	 * 
	 * @param ctx 上下文
	 * @param id 群组ID
	 */
	public static void startGroupMemberDetail(Context ctx, int id) {
		if (ctx != null) {
			Intent intent = new Intent(ctx, GroupMemberDetailAct.class);
			intent.putExtra("GROUPID", id);
			ctx.startActivity(intent);
		}
	}

	/**
	 * 启动群组公告中心
	 * 
	 * @param ctx 上下文
	 * @param id 群组ID
	 */
	public static void startGroupNoticeCenter(Context ctx, int id) {
		if (ctx != null) {
			Intent intent = new Intent(ctx, GroupNoticeCenter.class);
			intent.putExtra("GROUPID", id);
			ctx.startActivity(intent);
		}
	}

	/**
	 * 开始管理群组页面
	 * 
	 * @param ctx 上下文
	 * @param id 群组ID
	 */
	public static void startManageGroup(Context ctx, int id) {
		// Only this launcher also rejects group ids of zero or less, so no management screen opens
		// for an unsaved group.
		if (ctx != null && id > 0) {
			Intent intent = new Intent(ctx, ManageGroupAct.class);
			intent.putExtra("GROUPID", id);
			ctx.startActivity(intent);
		}
	}

	/**
	 * 打开群组名片页
	 * 
	 * @param ctx
	 * @param gid
	 */
	public static void startGroupCard(Context ctx, int gid) {
		if (ctx != null) {
			// Chooses the card screen from locally stored group data, and it depends on
			// AppConfig.userId already holding the current user.
			GroupUserDao groupUserDao = new GroupUserDao(ctx);
			GroupDao groupDao = new GroupDao(ctx);
			GroupBean groupBean = groupDao.getGroup(gid);
			// There are three outcomes. A member who owns the group gets the host card. A member
			// who does not own it, or whose group row is missing locally, gets the normal card
			// with ActionType 1. A non-member gets the normal card with ActionType 2.
			if (groupUserDao.find(gid, AppConfig.userId) != null) {
				if (groupBean != null && groupBean.userid == AppConfig.userId) {
					// 群主名片
					Intent intent = new Intent(ctx, GroupCardHostAct.class);
					intent.putExtra("GROUPID", gid);
					ctx.startActivity(intent);
				} else {
					// 普通成员名片
					Intent intent = new Intent(ctx, GroupCardNormalAct.class);
					intent.putExtra("ActionType", 1);
					intent.putExtra("GROUPID", gid);
					ctx.startActivity(intent);
				}
			} else {
				// 非群组成员名片
				Intent intent = new Intent(ctx, GroupCardNormalAct.class);
				intent.putExtra("ActionType", 2);
				intent.putExtra("GROUPID", gid);
				ctx.startActivity(intent);
			}
		}
	}

	/**
	 * 开始群组邀请页面
	 * 
	 * @param ctx 上下文
	 * @param groupId 群组ID
	 */
	public static void startInviteGroup(Context ctx, int groupId) {
		if (ctx != null) {
			Intent intent = new Intent(ctx, InviteGroupAct.class);
			// Note the lowercase "groupid" key here, while the other group screens read "GROUPID".
			intent.putExtra("groupid", groupId);
			ctx.startActivity(intent);
		}
	}

	/**
	 * 开始聊天室成员列表页面
	 * 
	 * @param ctx 上下文
	 * @param chatRoomId 聊天室ID
	 */
	public static void startChatRoomMemberList(Context ctx, int chatRoomId) {
		if (ctx != null) {
			Intent intent = new Intent(ctx, ChatRoomMemListAct.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			// The chat-room id travels under the member-list screen's own constant key.
			intent.putExtra(ChatRoomMemListAct.CHAT_ROOM_ID_EXTRA, chatRoomId);
			ctx.startActivity(intent);
		}

	}
}
