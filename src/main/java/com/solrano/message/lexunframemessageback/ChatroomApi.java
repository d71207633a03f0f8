/*
 * Talks to the chatroom web endpoints, keeps chatroom messages in the local store and pushes
 * outgoing messages onto the socket queue. Lookups, room entry, blacklist and delete calls each
 * build a query string and let ApiClient.requestBean fill a response bean. Outgoing text and
 * attachments are saved through ChatroomMsgDao, nested as JSON inside a "roomchat" SocketMessage
 * and enqueued on MessageQueue. Attachments go through createAttachMessage, which saves the
 * message and hands the file to UploadManager, and then through sendAttachMessage, which wraps the
 * content in (type/)...(/type) markers. loadMessages parses those same markers back into type
 * codes.
 */
package com.solrano.message.lexunframemessageback;

import android.content.Context;
import android.text.TextUtils;

import com.solrano.message.frame.service.MessageQueue;
import com.solrano.message.frame.service.bean.SocketMessage;
import com.solrano.message.lexunframemessageback.bean.BaseJsonBean;
import com.solrano.message.lexunframemessageback.bean.ChatroomJsonBean;
import com.solrano.message.lexunframemessageback.bean.ChatroomMsgBean;
import com.solrano.message.lexunframemessageback.bean.ChatroomMsgBeanAttach;
import com.solrano.message.lexunframemessageback.bean.ChatroomMsgJsonBean;
import com.solrano.message.lexunframemessageback.bean.ChatroomUserBean;
import com.solrano.message.lexunframemessageback.bean.ChatroomUserJsonBean;
import com.solrano.message.lexunframemessageback.dao.ChatroomMsgDao;
import com.solrano.message.lexunframemessageback.dao.ChatroomTable;
import com.solrano.message.lexunframeservice.control.MsgCallbackManager;

import java.net.URLDecoder;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 群聊天服务
 */
public class ChatroomApi {

	/**
	 * Passed to every DAO built here; if it is null, loadChatroomList skips the local save.
	 */
	private final Context context;

	public ChatroomApi(Context c) {
		this.context = c;
	}

	private static ChatroomApi instance = null;

	/**
	 * 群聊管理器
	 */
	public static ChatroomApi getInstance(Context c) {
		// Lazily created singleton: the Context from the first call is kept and later Context
		// arguments are ignored.
		if (instance == null) {
			instance = new ChatroomApi(c);
		}
		return instance;
	}

	/**
	 * 读取聊天列表
	 */
	public ChatroomJsonBean loadChatroomList() {
		ChatroomJsonBean data = new ChatroomJsonBean();

		// Type 1 on the list endpoint returns rooms. The rooms are saved locally only on errortype
		// 0 with result 1.
		data = fetchChatroomList(1, 0, 0, 0, 0, data);
		if (context != null && data != null && data.errortype == 0 && data.result == 1) {
			// 保存到本地
			new ChatroomTable(context).saveChatrooms(data.list);
		}

		return data;
	}

	/**
	 * 加载消息
	 * 
	 * @param roomid
	 * @param rid
	 * @param pagesize
	 */
	public List<ChatroomMsgBeanAttach> loadMessages(int roomid, int rid, int pagesize) {
		ChatroomMsgJsonBean data = new ChatroomMsgJsonBean();
		// Type 5 returns messages; rid is sent as minrid together with pagesize. A null response
		// or list makes this return null.
		data = fetchChatroomList(5, roomid, 0, rid, pagesize, data);
		List<ChatroomMsgBeanAttach> msgs = null;
		if (data != null) {
			msgs = data.list;
		}
		if (msgs != null) {
			for (ChatroomMsgBeanAttach msg : msgs) {
				// 多媒体消息解析
				Pattern pattern = Pattern.compile("^\\((audio|img|video|file|position)/\\)([^;]+)(;(\\d+);(\\d+))?\\(/\\1\\)$",
						java.util.regex.Pattern.CASE_INSENSITIVE);
				String c = msg.content;
				int type = 1;
				// Entities are unescaped first, so the pattern runs on the decoded text.
				c = com.solrano.common.util.HtmlEntities.unescapeHtml(c);
				int filesize = 0;
				int totalsec = 0;
				String aq = "";
				String bq = "";
				// The pattern matches only a whole string such as "(audio/)a.amr;2048;12(/audio)",
				// and \1 forces the closing tag to equal the opening one. That example gives type
				// 2, content "a.amr", filesize 2048 and totalsec 12. Plain text does not match and
				// keeps type 1.
				Matcher matcher = pattern.matcher(c);
				if (matcher.find()) {
					String t = matcher.group(1);
					c = matcher.group(2);
					try {
						// For "(img/)x(/img)" groups 4 and 5 are null; the parseInt calls below
						// then throw, and both sizes stay 0. The same happens for the "" defaults
						// when there is no match.
						aq = matcher.group(4);
						bq = matcher.group(5);
					} catch (Exception e) {
					}
					if ("audio".equals(t)) {
						type = 2;
					} else if ("img".equals(t)) {
						type = 3;
					} else if ("video".equals(t)) {
						type = 4;
					} else if ("file".equals(t)) {
						type = 10;
					} else if ("position".equals(t)) {
						type = 5;
					}
				}
				try {
					filesize = Integer.parseInt(aq);
				} catch (Exception e2) {
				}
				try {
					totalsec = Integer.parseInt(bq);
				} catch (Exception e2) {
				}
				msg.content = c;
				msg.filesize = filesize;
				msg.totalsec = totalsec;
				msg.msgtype2 = type;
				msg.msgtype = type;
				// Each fetched message is stored with sendstate 2, and the id returned by insert
				// is kept in itemno.
				msg.sendstate = 2;
				msg.itemno = new ChatroomMsgDao(context).insert(msg);
			}
		}
		return msgs;
	}

	/**
	 * 创建消息
	 * 
	 * @param userid
	 * @param roomid
	 * @param content
	 * @param filesize
	 * @param localpath
	 * @param uploadsize
	 * @param uploadstate
	 * @param sendstate
	 * @param totalsec
	 */
	public ChatroomMsgBeanAttach createAttachMessage(int userid, int roomid, String content, int filesize, String localpath, int uploadsize, int uploadstate, int sendstate, int totalsec) {
		ChatroomMsgBeanAttach msg = new ChatroomMsgBeanAttach();
		msg.userid = userid;
		msg.roomid = roomid;
		msg.content = content;
		// The sendstate argument carries the media type code, which is the same value the label
		// chain below maps: 2 audio, 3 image, 4 video, 5 position, 10 file. It is written to both
		// msgtype and msgtype2.
		msg.msgtype = sendstate;
		msg.writetime = System.currentTimeMillis();
		// The write time as a string; sendAttachMessage and retrySend copy it into the pushed
		// bean's addition.
		msg.addition = "" + msg.writetime;

		// 多媒体文件信息二次保存
		msg.totalsec = totalsec;
		msg.filesize = filesize;
		msg.localpath = localpath;
		msg.uploadsize = uploadsize;
		msg.uploadstate = uploadstate;
		msg.msgtype2 = sendstate;

		Long mno = new ChatroomMsgDao(context).insert(msg);
		msg.itemno = mno;
		String mn = "";
		if (sendstate == 2) {
			mn = "[语音]";
		} else if (sendstate == 3) {
			mn = "[图片]";
		} else if (sendstate == 4) {
			mn = "[视频]";
		} else if (sendstate == 5) {
			mn = "[位置]";
		} else if (sendstate == 10) {
			mn = "[文件]";
		}
		// An upload is queued only when insert returned a positive id and the type is above 1. For
		// example, type 3 with id 42 calls uploadChatroomFile(localpath, "[图片]", userid, "42").
		if (mno > 0 && sendstate > 1) {
			// 多媒体消息，提交上传队列任务
			UploadManager manager = UploadManager.getInstance(context);
			if (manager != null) {
				manager.uploadChatroomFile(localpath, mn, userid, mno + "");
			}
		}
		return msg;
	}

	/**
	 * 创建并发送文本消息
	 * 
	 * @param userid
	 * @param roomid
	 * @param content
	 */
	public void sendTextMessage(int userid, int roomid, String content) {
		ChatroomMsgBeanAttach msg = new ChatroomMsgBeanAttach();
		msg.userid = userid;
		msg.roomid = roomid;
		msg.content = content;
		// The same addition value goes into the local row and into the pushed bean.
		msg.addition = "" + System.currentTimeMillis();
		msg.itemno = new ChatroomMsgDao(context).insert(msg);
		ChatroomMsgBean bean = new ChatroomMsgBean();
		bean.userid = userid;
		bean.roomid = roomid;
		bean.content = content;
		bean.addition = msg.addition;
		String c = com.solrano.common.util.JsonUtils.toJson(bean);
		// The serialized bean becomes the jsonmessage string of the socket message.
		String push = buildRoomChatMessage(userid, c);
		sendToService(push);
		String json2 = com.solrano.common.util.JsonUtils.toJson(msg);
		if (!TextUtils.isEmpty(json2)) {
			// Code 8 broadcasts the locally stored message, itemno included, to registered
			// callbacks.
			MsgCallbackManager.getInstance().broadcast(8, json2);
		}
	}

	/**
	 * 发送附件消息
	 * 
	 * @param msg
	 */
	public Boolean sendAttachMessage(ChatroomMsgBeanAttach msg) {
		Boolean flag = false;
		// An itemno of 0 means the message was never stored, so nothing is sent and the result is
		// false.
		if (msg != null && msg.itemno != 0) {
			flag = true;
			String content = msg.content;
			// The local row keeps the raw content; only the pushed copy gets wrapped.
			new ChatroomMsgDao(context).updateContent(msg.itemno, content);
			// "content;filesize;totalsec" is the layout that loadMessages splits. For example,
			// v.mp4, 5000 and 30 give "(video/)v.mp4;5000;30(/video)".
			String datas = "" + content + ";" + msg.filesize + ";" + msg.totalsec;
			// Image and position payloads carry no size fields, and any other msgtype is sent
			// unwrapped.
			switch (msg.msgtype) {
			case 2:
				content = "(audio/)" + datas + "(/audio)";
				break;
			case 3:
				// Images drop a fixed URL prefix and are URL-decoded before wrapping.
				String m = content.replace("http://img.example/showimg/?u=", "");
				m = URLDecoder.decode(m);
				content = "(img/)" + m + "(/img)";
				break;
			case 4:
				content = "(video/)" + datas + "(/video)";
				break;
			case 10:
				content = "(file/)" + datas + "(/file)";
				break;
			case 5:
				content = "(position/)" + msg.content + "(/position)";
				break;
			}
			ChatroomMsgBean bean = new ChatroomMsgBean();
			bean.userid = msg.userid;
			bean.roomid = msg.roomid;
			bean.content = content;
			bean.addition = msg.addition;
			String c = com.solrano.common.util.JsonUtils.toJson(bean);
			String push = buildRoomChatMessage(msg.userid, c);
			sendToService(push);
		}
		return flag;
	}

	/**
	 * 重新发送
	 * 
	 * @param msg
	 */
	public void retrySend(ChatroomMsgBeanAttach msg) {
		String msgjson = null;
		// Only types 1 and below are rebuilt here; any other type is resent through
		// sendAttachMessage, which needs a nonzero itemno.
		if (msg.msgtype <= 1) {
			ChatroomMsgBean bean = new ChatroomMsgBean();
			bean.userid = msg.userid;
			bean.roomid = msg.roomid;
			bean.content = msg.content;
			bean.addition = msg.addition;
			String json = com.solrano.common.util.JsonUtils.toJson(bean);
			msgjson = buildRoomChatMessage(msg.userid, json);
		}

		// The state is reset to 0 in the database and in memory before the broadcast, so listeners
		// see the resend state before the message is queued.
		new ChatroomMsgDao(context).updateMsgState(msg.itemno, 0);
		msg.sendstate = 0;
		String json2 = com.solrano.common.util.JsonUtils.toJson(msg);
		if (!TextUtils.isEmpty(json2)) {
			MsgCallbackManager.getInstance().broadcast(8, json2);
		}
		if (msgjson != null) {
			sendToService(msgjson);
		} else {
			sendAttachMessage(msg);
		}
	}

	/**
	 * 创建聊天室消息
	 * 
	 * @param userid
	 * @param c
	 */
	private String buildRoomChatMessage(int userid, String c) {
		SocketMessage push = new SocketMessage();
		// "roomchat" tags the socket command; the inner payload stays a JSON string.
		push.cmd = "roomchat";
		push.jsonmessage = c;
		push.userid = userid;
		String json = com.solrano.common.util.JsonUtils.toJson(push);
		return json;
	}

	/**
	 * 进入聊天室
	 * 
	 * @param roomid
	 */
	public BaseJsonBean enterRoom(int roomid) {
		// Type 1 on enter.aspx enters the room; leaveRoom sends type 2.
		return requestEnterRoom(1, roomid);
	}

	/**
	 * 离开聊天室
	 * 
	 * @param roomid
	 */
	public BaseJsonBean leaveRoom(int roomid) {
		return requestEnterRoom(2, roomid);
	}

	/**
	 * 添加到黑名单
	 * 
	 * @param roomid
	 * @param userid
	 */
	public BaseJsonBean addToBlacklist(int roomid, int userid) {
		// Type 1 on black.aspx adds the user; removeFromBlacklist sends type 2.
		return requestBlacklistChange(1, roomid, userid);
	}

	/**
	 * 从黑名单删除
	 * 
	 * @param roomid
	 * @param userid
	 */
	public BaseJsonBean removeFromBlacklist(int roomid, int userid) {
		return requestBlacklistChange(2, roomid, userid);
	}

	/**
	 * 获取管理列表
	 * 
	 * @param roomid
	 */
	public BaseJsonBean getRoomManagers(int roomid) {
		String url = ApiClient.comserviceBaseUrl + "chatroom/manager.aspx";
		String param = "roomid=" + roomid;
		BaseJsonBean data = new BaseJsonBean();
		data = ApiClient.requestBean(url, param, data);
		return data;
	}

	/**
	 * 按用户删除消息（type=2, rid=0）
	 * 
	 * @param roomid
	 * @param userid
	 */
	public BaseJsonBean getRoomUser(int roomid, int userid) {
		// Sends a delete with type 2 and rid 0 for this user and room, and returns the server's
		// response bean.
		return deleteMessage(2, 0, userid, roomid);
	}

	/**
	 * 获取用户信息
	 * 
	 * @param userid
	 * @param roomid
	 */
	public ChatroomUserBean getChatroomUser(int userid, int roomid) {
		ChatroomUserJsonBean data = new ChatroomUserJsonBean();
		// Type 2 with a uid returns the first list entry. The result is null on any error, a non-1
		// result or an empty list.
		data = fetchChatroomList(2, roomid, userid, 0, 0, data);
		List<ChatroomUserBean> list = null;
		ChatroomUserBean user = null;
		if (data != null && data.errortype == 0 && data.result == 1 && data.list != null && data.list.size() > 0) {
			list = data.list;
			user = list.get(0);
		}
		return user;
	}

	/**
	 * 获取用户列表
	 * 
	 * @param roomid
	 */
	public ChatroomUserJsonBean getUserList(int roomid) {
		ChatroomUserJsonBean data = new ChatroomUserJsonBean();
		// A uid of 0 asks for the room's whole user list.
		data = fetchChatroomList(2, roomid, 0, 0, 0, data);
		return data;
	}

	/**
	 * 删除消息
	 * 
	 * @param type
	 * @param rid
	 * @param userid
	 * @param roomid
	 */
	public BaseJsonBean deleteMessage(int type, int rid, int userid, int roomid) {
		String url = ApiClient.comserviceBaseUrl + "chatroom/delmsg.aspx";
		// The caller's type is forwarded unchanged, with rid picking a message and uid a user.
		String param = "type=" + type;
		param += "&roomid=" + roomid;
		param += "&rid=" + rid;
		param += "&uid=" + userid;
		BaseJsonBean data = new BaseJsonBean();
		data = ApiClient.requestBean(url, param, data);
		return data;
	}

	/**
	 * 聊天室进入/离开操作
	 * 
	 * @param type
	 * @param roomid
	 */
	private BaseJsonBean requestEnterRoom(int type, int roomid) {
		String url = ApiClient.comserviceBaseUrl + "chatroom/enter.aspx";
		String param = "type=" + type;
		param += "&roomid=" + roomid;
		BaseJsonBean data = new BaseJsonBean();
		data = ApiClient.requestBean(url, param, data);
		return data;
	}

	/**
	 * 列表请求（聊天室、用户、消息）
	 * 
	 * @param type
	 * @param roomid
	 * @param userid
	 * @param rid
	 * @param pagesize
	 * @param classtype
	 */
	private <T extends BaseJsonBean> T fetchChatroomList(int type, int roomid, int userid, int rid, int pagesize, T classtype) {
		// Every list request shares this endpoint, and type picks the kind: callers here use 1 for
		// rooms, 2 for users and 5 for messages. The classtype instance is filled by requestBean,
		// and its return value is what comes back.
		String url = ApiClient.comserviceBaseUrl + "chatroom/list.aspx";
		String param = "type=" + type;
		param += "&roomid=" + roomid;
		param += "&uid=" + userid;
		param += "&minrid=" + rid;
		param += "&pagesize=" + pagesize;
		T data = classtype;
		data = ApiClient.requestBean(url, param, data);
		return data;
	}

	/**
	 * 黑名单操作
	 * 
	 * @param type
	 * @param roomid
	 * @param userid
	 */
	private BaseJsonBean requestBlacklistChange(int type, int roomid, int userid) {
		String url = ApiClient.comserviceBaseUrl + "chatroom/black.aspx";
		String param = "type=" + type;
		param += "&roomid=" + roomid;
		param += "&userid=" + userid;
		BaseJsonBean data = new BaseJsonBean();
		data = ApiClient.requestBean(url, param, data);
		return data;
	}

	/**
	 * If no queue instance exists, the message is dropped without error.
	 */
	private void sendToService(String msg) {
		MessageQueue queue = MessageQueue.getInstance();
		if (queue != null) {
			queue.enqueue(msg);
		}
	}

}
