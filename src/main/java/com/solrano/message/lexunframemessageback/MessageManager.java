/*
 * Moves one-to-one, group and list ("group send") chat messages between local storage and the
 * socket queue, and applies incoming socket commands to the same storage. Outgoing text is stored
 * through MessageDao, recorded as a session, wrapped as a MESSAGE SocketMessage and enqueued on
 * MessageQueue. Media is stored and handed to UploadManager by sendAttachmentMessage, and goes out
 * on the socket only when dispatchMessage is called with the stored bean. The instance registers
 * with MessageDispatcher, whose send, send-error and receive callbacks update send states, store
 * received messages and sessions, and reply with confirmations or user-info requests. Changes are
 * pushed to observers through MsgCallbackManager.broadcast with a numeric code.
 */
package com.solrano.message.lexunframemessageback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.solrano.common.util.HtmlEntities;
import com.solrano.common.util.JsonUtils;
import com.solrano.message.frame.service.MessageDispatcher;
import com.solrano.message.frame.service.MessageListener;
import com.solrano.message.frame.service.MessageQueue;
import com.solrano.message.frame.service.bean.MessageConfirm;
import com.solrano.message.frame.service.bean.MessageOffline;
import com.solrano.message.frame.service.bean.MessageRead;
import com.solrano.message.frame.service.bean.MessageReceive;
import com.solrano.message.frame.service.bean.MessageRelate;
import com.solrano.message.frame.service.bean.MessageSend;
import com.solrano.message.frame.service.bean.MessageUserInfo;
import com.solrano.message.frame.service.bean.SocketMessage;
import com.solrano.message.launcher.MessageSettings;
import com.solrano.message.lexunframemessageback.bean.ChatroomMsgBean;
import com.solrano.message.lexunframemessageback.bean.ChatroomMsgBeanAttach;
import com.solrano.message.lexunframemessageback.bean.GroupSendBean;
import com.solrano.message.lexunframemessageback.bean.MessageBean;
import com.solrano.message.lexunframemessageback.bean.SessionBean;
import com.solrano.message.lexunframemessageback.dao.BlackUserTable;
import com.solrano.message.lexunframemessageback.dao.ChatroomMsgDao;
import com.solrano.message.lexunframemessageback.dao.DraftDao;
import com.solrano.message.lexunframemessageback.dao.GroupMessageDao;
import com.solrano.message.lexunframemessageback.dao.GroupSendDao;
import com.solrano.message.lexunframemessageback.dao.GroupUserDao;
import com.solrano.message.lexunframemessageback.dao.LoginUserDao;
import com.solrano.message.lexunframemessageback.dao.MessageDao;
import com.solrano.message.lexunframemessageback.dao.MessageUserDao;
import com.solrano.message.lexunframemessageback.dao.PushSettingDao;
import com.solrano.message.lexunframemessageback.dao.SessionTable;
import com.solrano.message.lexunframeservice.control.MsgCallbackManager;
import com.solrano.message.lexunframeservice.control.MsgServiceControl;
import com.solrano.message.util.MessageUtils;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The default-locale lint is suppressed because incoming command names are lowercased with
 * toLowerCase() and no Locale, then compared against lowercase literals.
 */
@SuppressLint("DefaultLocale")
public class MessageManager implements MessageListener {

    /**
     * Created lazily by getInstance and never replaced, so it keeps the context from the first
     * call.
     */
    private static MessageManager instance = null;
    public final String loginIdKey = "login_id";
    /**
     * Packs a peer id and a local row id into one number: rnd = peer * 100000000 + msgrid.
     * Example: peer 42 and msgrid 7 give 4200000007, and the msgconfirm handler reverses this with
     * % and / to get back 7 and 42. The split only works while msgrid stays below 100000000.
     * Because the field is a Long, the product is computed in long arithmetic, so an int peer id
     * does not overflow.
     */
    private Long ridMultiplier = 100000000L;
    private final Context context;
    /**
     * Read only after a received chat message has been processed; when false no notification is
     * shown, but storing, confirming and broadcasting still happen.
     */
    private boolean notifyEnabled = true;

    /**
     * Later calls ignore their context argument, so every DAO created afterwards uses the context
     * of the first caller.
     */
    public static MessageManager getInstance(final Context context) {
        if (MessageManager.instance == null) {
            MessageManager.instance = new MessageManager(context);
        }
        return MessageManager.instance;
    }

    private MessageManager(final Context context) {
        this.context = context;
        // Registering here is what routes socket events into onMessageReceive, onMessageSend and
        // onMessageSendError; no method in this class removes the listener.
        MessageDispatcher.getInstance().addListener(this);
    }

    /**
     * Creates and stores an outgoing message with send state 0 and the current time. receiverid
     * and objuserid both hold the peer, and senderid also serves as userid, the owning account.
     * groupid is set only when isGroup > 0.
     */
    private MessageBean buildMessageBean(final String content, final int objuserid, final String objusernick, final int senderid,
                                         final String userface, final int isGroup) {
        final MessageBean messageBean = new MessageBean();
        messageBean.content = content;
        messageBean.objuserid = objuserid;
        messageBean.objusernick = objusernick;
        messageBean.receiverid = objuserid;
        messageBean.senderid = senderid;
        messageBean.userface = userface;
        messageBean.userid = senderid;
        messageBean.sendstate = 0;
        messageBean.writetime = System.currentTimeMillis();
        if (isGroup > 0) {
            messageBean.groupid = objuserid;
        }
        // The row id from insertMessage becomes rid, which later keys the session, the packed rnd
        // in the send JSON and every send-state update.
        messageBean.rid = new MessageDao(this.context).insertMessage(messageBean);
        return messageBean;
    }

    /**
     * Writes or refreshes the sender's conversation row for objuserid, with msgrid pointing at the
     * newest message. Callers treat a true result, together with an empty nick, as the cue to send
     * a USERINFO request.
     */
    private Boolean saveSession(final int userid, final String objusernick, final String content, final Long msgrid,
                                final int objuserid, final String userface, final int msgtype, final int isgroup) {
        final SessionBean sessionBean = new SessionBean();
        sessionBean.content = content;
        sessionBean.msgrid = msgrid;
        sessionBean.objuserid = objuserid;
        sessionBean.objusernick = objusernick;
        sessionBean.updatetime = System.currentTimeMillis();
        sessionBean.userface = userface;
        sessionBean.userid = userid;
        sessionBean.msgtype = msgtype;
        sessionBean.isgroup = isgroup;
        return new SessionTable(this.context).addSession(sessionBean, true);
    }

    /**
     * Builds the MessageSend payload for one recipient. For a list send each member gets its own
     * rnd, because receiverid is the member id here. groupid is set to the receiver only for group
     * chats.
     */
    private String buildSendJson(final int senderid, final int receiverid, final String objusernick, final String message,
                                 final String userface, final Long msgrid, final int isGroup) {
        final MessageSend messageSend = new MessageSend();
        messageSend.message = message;
        messageSend.receiverid = receiverid;
        // Example: receiver 42 and msgrid 7 give "4200000007", the keyid the msgconfirm branch
        // later splits.
        messageSend.rnd = ("" + (receiverid * this.ridMultiplier + msgrid));
        messageSend.senderid = senderid;
        messageSend.msgrid = msgrid;
        if (isGroup > 0) {
            messageSend.groupid = receiverid;
        }
        return JsonUtils.toJson(messageSend);
    }

    /**
     * Wraps a serialized MessageSend in a SocketMessage with cmd MESSAGE. After lowercasing, this
     * is the name that onMessageSend, onMessageSendError and the receive handler match on.
     */
    private String buildMessageJson(final int userid, final String jsonmessage, final String title, final String msgId) {
        final SocketMessage socketMessage = new SocketMessage();
        socketMessage.cmd = "MESSAGE";
        socketMessage.jsonmessage = jsonmessage;
        socketMessage.userid = userid;
        return JsonUtils.toJson(socketMessage);
    }

    /**
     * Asks the server for details of auserid: a person when isgroup is 0, a group when it is 1.
     * The reply arrives as a userinfo command, and onMessageReceive writes it into the session
     * table.
     */
    private void sendUserInfo(final int uid, final int auserid, final int isgroup) {
        final MessageUserInfo userinfo = new MessageUserInfo();
        userinfo.uid = uid;
        userinfo.auserid = auserid;
        userinfo.isgroup = isgroup;
        final SocketMessage socketMessage = new SocketMessage();
        socketMessage.cmd = "USERINFO";
        socketMessage.jsonmessage = "";
        socketMessage.userid = uid;
        socketMessage.jsonmessage = JsonUtils.toJson(userinfo);
        sendToSocket(JsonUtils.toJson(socketMessage));
    }

    /**
     * Acknowledges a received one-to-one message with state 1; keyid is the server's message id as
     * a decimal string.
     */
    private void sendConfirm(final int userid, final Long msgid) {
        final MessageConfirm confirm = new MessageConfirm();
        confirm.keyid = msgid.toString();
        confirm.state = 1;
        final SocketMessage socketMessage = new SocketMessage();
        socketMessage.cmd = "MSGCONFIRM";
        socketMessage.jsonmessage = JsonUtils.toJson(confirm);
        socketMessage.userid = userid;
        sendToSocket(JsonUtils.toJson(socketMessage));
    }

    /**
     * Every outgoing frame goes through MessageQueue. If no queue instance exists, the frame is
     * dropped without notice and the stored row keeps its current send state.
     */
    private void sendToSocket(final String jsonmessage) {
        final MessageQueue queue = MessageQueue.getInstance();
        if (queue != null) {
            queue.enqueue(jsonmessage);
        }

    }

    /**
     * Goes on only when insertMembers returns a negative value, which is used as the list id;
     * sendChatMessage and dispatchMessage both treat a negative receiver as a list. A result of 0
     * or above sends nothing and is returned unchanged.
     */
    public int sendGroupMessage(final int senderid, final List<GroupSendBean> memberlist, final String content,
                                final String userface, final String nick, final String objface) {
        int result = new GroupSendDao(this.context).insertMembers(memberlist);
        if (result < 0) {

            // The message is stored once, under the list id; sendChatMessage records a row per
            // member that points to it before the lines go out.
            this.sendChatMessage(senderid, result, "群发消息", content, userface, nick, objface, 0);
        }
        return result;
    }

    /**
     * Media version of a list send. It stores the list, stores the attachment under the negative
     * list id, starts its upload, then records a per-member row against the message rid. Returns
     * null when no negative list id was produced. Sending still needs a dispatchMessage call,
     * which expands the list into members.
     */
    public MessageBean sendGroupMessageDetailed(final int senderid, final List<GroupSendBean> memberlist, final String content, final String userface, final String nick, final String objface, final int filesize, final String keep1, final int keep2, final int keep3, final long keep4, final int msgtype) {
        int groupId = new GroupSendDao(this.context).insertMembers(memberlist);
        MessageBean messageBean = null;
        if (groupId < 0) {
            messageBean = this.sendAttachmentMessage(content, groupId, "群发消息", senderid, userface, filesize, keep1, keep2, keep3, keep4, msgtype, 0);
            if (messageBean != null) {
                new GroupMessageDao(this.context).insertMessages(memberlist, messageBean.rid, content);
            }
        }
        return messageBean;
    }

    /**
     * Stores a media message and starts its upload. keep2 to keep4 are stored as strings, and
     * keep5 repeats msgtype. keep4 later becomes the length part of the wire tag in
     * dispatchMessage, and keep1 is the value passed to the uploader.
     */
    public MessageBean sendAttachmentMessage(final String content, final int objuserid, final String objusernick, final int senderid,
                                             final String userface, final int filesize, final String keep1,
                                             final int keep2, final int keep3, final long keep4, final int msgtype, final int isGroup) {
        final MessageBean messageBean = new MessageBean();
        messageBean.content = content;
        messageBean.objuserid = objuserid;
        messageBean.objusernick = objusernick;
        messageBean.receiverid = objuserid;
        messageBean.senderid = senderid;
        messageBean.userface = userface;
        messageBean.userid = senderid;
        messageBean.sendstate = 0;
        messageBean.filesize = filesize;
        messageBean.keep1 = keep1;
        messageBean.keep2 = (keep2 + "");
        messageBean.keep3 = (keep3 + "");
        messageBean.keep4 = (keep4 + "");
        messageBean.keep5 = (msgtype + "");
        messageBean.msgtype = msgtype;
        messageBean.writetime = System.currentTimeMillis();
        if (isGroup > 0) {
            messageBean.groupid = objuserid;
        }
        messageBean.rid = new MessageDao(this.context).insertMessage(messageBean);
        // The session preview is a fixed bracketed label chosen by msgtype (2 audio, 3 image, 4
        // video, 5 position, 10 file); any other type leaves the preview empty.
        String str = "";
        if (msgtype == 2) {
            str = "[语音]";
        } else if (msgtype == 3) {
            str = "[图片]";
        } else if (msgtype == 4) {
            str = "[视频]";
        } else if (msgtype == 5) {
            str = "[位置]";
        } else if (msgtype == 10) {
            str = "[文件]";
        }
        // The session is saved with an empty face here, whereas sendChatMessage passes objface.
        final Boolean sessionCreated = saveSession(senderid, objusernick, str, messageBean.rid, objuserid, "", msgtype, isGroup);
        // USERINFO is requested only for a one-to-one chat whose session was just created and
        // whose nick is empty.
        if ((isGroup == 0) && (sessionCreated) && (messageBean.objusernick.length() == 0)) {
            this.sendUserInfo(senderid, objuserid, 0);
        }
        // The upload starts only when the row was stored (rid > 0) and the type is not plain text
        // (msgtype > 1); the preview label and the rid, as a string, go with it.
        if ((messageBean.rid > 0L) && (msgtype > 1)) {
            final UploadManager uploadManager = UploadManager.getInstance(this.context);
            if (uploadManager != null) {
                uploadManager.uploadFile(messageBean.keep1, str, messageBean.senderid, "" + messageBean.rid);
            }

        }
        return messageBean;
    }

    /**
     * Sends a stored media message over the socket. When the bean is null or has rid 0 it does
     * nothing and returns false. It first writes content back to the stored row, then wraps it in
     * the tag that onMessageReceive's pattern parses: (type/)content;size;length(/type). Example:
     * audio with content a.amr, filesize 2048 and keep4 5 goes out as
     * (audio/)a.amr;2048;5(/audio). Types other than 2, 3, 4, 5 and 10 are sent unwrapped.
     */
    public Boolean dispatchMessage(final MessageBean messageBean, final String title) {
        Boolean result = false;
        if ((messageBean != null) && (messageBean.rid != 0)) {
            result = true;
            final MessageDao messageDao = new MessageDao(this.context);
            String content = messageBean.content;
            messageDao.updateMediaContent(messageBean.rid, content);
            String mediaInfo = content + ";" + messageBean.filesize + ";" + messageBean.keep4;
            switch (messageBean.msgtype) {
                case 2:
                    content = "(audio/)" + mediaInfo + "(/audio)";
                    break;
                case 3:
                    // Images carry no size or length. The viewer prefix is removed and the rest is
                    // URL-decoded, so the tag holds only the bare address; the receive pattern
                    // accepts this because its size part is optional.
                    content = content.replace("http://img.example/showimg/?u=", "");
                    content = "(img/)" + URLDecoder.decode(content) + "(/img)";
                    break;
                case 4:
                    content = "(video/)" + mediaInfo + "(/video)";
                    break;
                case 5:
                    // Position sends the raw content with no size part. The receive pattern
                    // forbids semicolons in the content, so a position string that contains one
                    // arrives as plain text.
                    content = "(position/)" + messageBean.content + "(/position)";
                    break;
                case 10:
                    content = "(file/)" + mediaInfo + "(/file)";
                    break;
                default:
                    break;
            }
            // A negative receiver is a list id. Each member gets its own frame, with the member as
            // receiver and no group flag, so each member's confirm key is different. A missing or
            // empty member list sends nothing, but the method still returns true.
            if (messageBean.receiverid < 0) {
                final List<GroupSendBean> members = new GroupSendDao(this.context).getMembers(messageBean.receiverid);
                if ((members != null) && (members.size() > 0)) {
                    Iterator<GroupSendBean> iterator = members.iterator();
                    while (iterator.hasNext()) {
                        final GroupSendBean groupSendBean = iterator.next();
                        final String sendJson = this.buildSendJson(messageBean.senderid, groupSendBean.userid, groupSendBean.nick, content, "", messageBean.rid, 0);
                        final String messageJson = this.buildMessageJson(messageBean.userid, sendJson, title, messageBean.rid.toString());
                        this.sendToSocket(messageJson);
                    }
                }
            } else {
                // One frame to a person or a group; the group flag depends on whether the stored
                // bean has a positive groupid.
                final String sendJson = this.buildSendJson(messageBean.senderid, messageBean.receiverid, messageBean.objusernick, content, messageBean.userface, messageBean.rid,
                        (messageBean.groupid > 0 ? 1 : 0));
                final String messageJson = buildMessageJson(messageBean.userid, sendJson, title, messageBean.rid.toString());
                this.sendToSocket(messageJson);
            }
        }
        return result;
    }

    /**
     * Sends a text message and returns its local row id. It returns 0 when a one-to-one send is
     * refused because isBlack reports the pair as blocked; group chats (isGroup != 0) skip that
     * check. On every path that stores the message, the sender's draft for receiverid is deleted
     * and the stored bean is broadcast with code 1 while its send state is still 0.
     */
    public Long sendChatMessage(final int senderid, final int receiverid, final String objusernick, final String message,
                                final String userface, final String title, final String objface, final int isGroup) {
        Long msgId = 0L;
        final BlackUserTable blackUserTable = new BlackUserTable(this.context);
        MessageBean messagebean = null;
        if (receiverid < 0) {
            // For a list send, the bean is stored under the negative list id with no nick and no
            // group flag, and the session is saved as a non-group text session.
            messagebean = this.buildMessageBean(message, receiverid, "", senderid, userface, 0);
            this.saveSession(senderid, objusernick, message, messagebean.rid, receiverid, objface, 1, 0);
            msgId = messagebean.rid;
            final GroupSendDao groupSendDao = new GroupSendDao(this.context);
            final List<GroupSendBean> members = groupSendDao.getMembers(receiverid);
            new GroupMessageDao(this.context).insertMessages(members, msgId, message);
            final Iterator<GroupSendBean> iterator = members.iterator();

            while (iterator.hasNext()) {
                final GroupSendBean groupSendBean = iterator.next();
                if (blackUserTable.isBlack(senderid, receiverid) > 0) {
                    continue;
                }
                final String sendJson = this.buildSendJson(senderid, groupSendBean.userid, groupSendBean.nick, message, objface, messagebean.rid, 0);
                final String messageJson = this.buildMessageJson(senderid, sendJson, title, messagebean.rid.toString());
                this.sendToSocket(messageJson);
            }
        } else {
            // The block check applies only to one-to-one sends; a positive isBlack result ends the
            // method before anything is stored, sent or broadcast.
            if ((isGroup != 0) || (blackUserTable.isBlack(senderid, receiverid) <= 0)) {
                messagebean = this.buildMessageBean(message, receiverid, objusernick, senderid, userface, isGroup);
                final Boolean sessionCreated = this.saveSession(senderid, objusernick, message, messagebean.rid, receiverid, objface, 1, isGroup);
                msgId = messagebean.rid;
                final String sendJson = this.buildSendJson(senderid, receiverid, objusernick, message, objface, messagebean.rid, isGroup);
                final String messageJson = this.buildMessageJson(senderid, sendJson, title, messagebean.rid.toString());
                this.sendToSocket(messageJson);
                // The nick on the bean is the objusernick argument. If it is empty and the session
                // was just created, the server is asked for the peer's details.
                if ((isGroup == 0) && (sessionCreated) && (messagebean.objusernick.length() == 0)) {
                    this.sendUserInfo(senderid, receiverid, 0);
                }
            } else {
                return msgId;
            }
        }
        // Reached only after a message was stored; for a list send, the draft is deleted using the
        // negative list id as receiver.
        final DraftDao draftDao = new DraftDao(this.context);
        draftDao.deleteDraft(senderid, receiverid);
        if (messagebean != null) {
            final String messageJson = JsonUtils.toJson(messagebean);
            if (!TextUtils.isEmpty(messageJson)) {
                MsgCallbackManager.getInstance().broadcast(1, messageJson);
            }
        }
        return msgId;
    }

    /**
     * Tells the server that userid has read messages from senderid; nothing local changes.
     */
    public void sendReadReceipt(final int userid, final int senderid) {
        final MessageRead messageRead = new MessageRead();
        messageRead.userid = userid;
        messageRead.senderid = senderid;
        final SocketMessage socketMessage = new SocketMessage();
        socketMessage.cmd = "read";
        socketMessage.userid = userid;
        socketMessage.jsonmessage = JsonUtils.toJson(messageRead);
        sendToSocket(JsonUtils.toJson(socketMessage));
    }

    /**
     * Sends a stored message again. Its state is reset to 0 in storage and on the bean, and
     * broadcast with code 1, before the frame is queued, so observers see it as pending first. For
     * a list message the caller passes the member id as userid, and it replaces the negative
     * receiver on the bean. missendmessage is passed as buildMessageJson's title.
     */
    public void resendBean(final MessageBean messageBean, final String missendmessage, final int userid) {
        final int isGroup = messageBean.groupid > 0 ? 1 : 0;
        if (messageBean.receiverid < 0) {
            messageBean.receiverid = userid;
        }
        final String sendJson = this.buildSendJson(messageBean.userid, messageBean.receiverid, messageBean.objusernick, messageBean.content, messageBean.userface, messageBean.rid, isGroup);
        final String messageJson = this.buildMessageJson(messageBean.userid, sendJson, missendmessage, messageBean.rid.toString());
        new MessageDao(this.context).updateMsgState(messageBean.rid, 0, messageBean.receiverid);
        // For non-group messages, the per-member send state in GroupMessageDao is reset as well,
        // keyed by rid and receiver.
        if (isGroup == 0) {
            new GroupMessageDao(this.context).updateSendState(messageBean.rid, messageBean.receiverid, 0, "");
        }
        messageBean.sendstate = 0;
        if (messageBean != null) {
            final String json = JsonUtils.toJson(messageBean);
            if (!TextUtils.isEmpty(json)) {
                MsgCallbackManager.getInstance().broadcast(1, json);
            }
        }
        this.sendToSocket(messageJson);

    }

    /**
     * Handles frames from the server. The command name is lowercased and matched against fixed
     * names; unknown commands and frames that do not parse into a SocketMessage are ignored. Each
     * branch updates its own table and then broadcasts with a code for the kind of change: 1
     * messages and sessions, 2 offline, 4 relation removed, 5 near, 6 group setting, 8 chat room.
     */
    @Override
    public void onMessageReceive(final String json) {
        LogUtil.log("接收到的消息:" + json);
        final SocketMessage sm = JsonUtils.fromJson(json, SocketMessage.class);
        if (sm != null) {
            final String cmd = sm.cmd.toLowerCase();
            if ("userinfo".equalsIgnoreCase(cmd)) {
                final MessageUserInfo messageUserInfo = JsonUtils.fromJson(sm.jsonmessage, MessageUserInfo.class);
                if (messageUserInfo != null) {
                    final SessionTable sessionTable = new SessionTable(this.context);
                    sessionTable.updateSession(messageUserInfo);
                    MsgCallbackManager.getInstance().broadcast(1, "");
                }
            } else if ("relatedelete".equals(cmd)) {
                final String jsonmessage = sm.jsonmessage;
                final int i = jsonmessage.indexOf(";");
                if (i != -1) {
                    final String mainUserid = jsonmessage.substring(0, i);
                    final String relateUserid = jsonmessage.substring(i + 1, jsonmessage.length());
                    final MessageUserDao messageUserDao = new MessageUserDao(this.context);
                    messageUserDao.deleteUsers(relateUserid);
                    final MessageRelate messageRelate = new MessageRelate();
                    messageRelate.mainUserid = mainUserid;
                    messageRelate.relateUserid = relateUserid;
                    messageRelate.msg = "ID:" + relateUserid + "在别处登录,解除了关联";
                    final String jsonstr = JsonUtils.toJson(messageRelate);
                    if (!TextUtils.isEmpty(jsonstr)) {
                        MsgCallbackManager.getInstance().broadcast(4, jsonstr);
                    }
                }
            } else if ("offline".equals(cmd)) {
                if (!TextUtils.isEmpty(sm.jsonmessage)) {
                    final MessageOffline messageOffline = JsonUtils.fromJson(sm.jsonmessage, MessageOffline.class);
                    if (messageOffline != null) {
                        if (this.context != null) {
                            final LoginUserDao loginUserDao = new LoginUserDao(this.context);
                            loginUserDao.clearTable(this.context);
                            MsgServiceControl.getInstance(this.context).clearPackageData();
                            MsgServiceControl.getInstance(this.context).clearPackage();
                        }
                        MsgCallbackManager.getInstance().broadcast(2, sm.jsonmessage);
                    }
                }
            } else if ("msgconfirm".equalsIgnoreCase(cmd)) {
                Long msgrid = (long) 0;
                int senderid = 0;
                final MessageConfirm msgConfirm = JsonUtils.fromJson(sm.jsonmessage, MessageConfirm.class);
                if (msgConfirm != null) {
                    try {
                        final Long keyid = Long.parseLong(msgConfirm.keyid);
                        msgrid = keyid % this.ridMultiplier;
                        final Long l = keyid / this.ridMultiplier;
                        senderid = l.intValue();
                    } catch (Exception e) {
                        LogUtil.log("onReceiveMessage error:" + e.toString());
                    }
                    final MessageDao messageDao = new MessageDao(this.context);
                    // State 0 is treated as 1. State -2 stores the server's failure message
                    // through updateServerSendFail. Any other state is written as given, and it is
                    // always written to the per-member row too.
                    int state = msgConfirm.state == 0 ? 1 : msgConfirm.state;
                    if (state == -2) {
                        messageDao.updateServerSendFail(msgrid, msgConfirm.message, senderid);
                    } else {
                        messageDao.updateMsgState(msgrid, state, senderid);
                    }
                    new GroupMessageDao(this.context).updateSendState(msgrid, senderid, state, msgConfirm.message);
                    // The updated row is read again and broadcast with code 1; parseInt needs the
                    // row id to fit in an int.
                    final MessageBean newmessageBean = messageDao.getMessageByRid(Integer.parseInt("" + msgrid));
                    final String msgjson = JsonUtils.toJson(newmessageBean);
                    if (!TextUtils.isEmpty(msgjson)) {
                        MsgCallbackManager.getInstance().broadcast(1, msgjson);
                    }
                }
            } else if ("near".equalsIgnoreCase(cmd)) {
                MsgCallbackManager.getInstance().broadcast(5, sm.jsonmessage);
            } else if ("grouprefresh".equalsIgnoreCase(cmd)) {
                int gid = 0;
                int uid = 0;
                int recsetting = 0;
                String gname = "";
                // The payload is "gid;uid;setting;name". For example "12;34;1;Team" sets group 12,
                // user 34 to receive setting 1 and broadcasts code 6 with uid, setting and name.
                // The pattern is unanchored, so the first match is used. A group, user or setting
                // of 0, or a number too long for an int (its parse throws and leaves it 0), skips
                // the update.
                final Matcher m = Pattern.compile("(\\d+);(\\d+);(\\d+);(.*)").matcher(sm.jsonmessage);
                if (m.find()) {
                    try {
                        gid = Integer.parseInt(m.group(1));
                        uid = Integer.parseInt(m.group(2));
                        recsetting = Integer.parseInt(m.group(3));
                        gname = m.group(4);
                    } catch (final Exception e) {
                    }
                }
                if ((recsetting != 0) && (uid != 0) && (gid != 0)) {
                    final GroupUserDao groupUserDao = new GroupUserDao(this.context);
                    groupUserDao.updateRecSetting(gid, uid, recsetting);
                    MsgCallbackManager.getInstance().broadcast(6, uid, recsetting, gname);
                }
            } else if ("pushstatechange".equalsIgnoreCase(cmd)) {
                int uid = 0;
                int pushsender = 0;
                int flag = 0;
                final String smjsonmessage = sm.jsonmessage;
                // The payload is like "uid:5;pushsender:7;flag:1", which upserts user 5, sender 7,
                // flag 1. Unlike grouprefresh, the upsert runs whenever the pattern matches, even
                // if a number failed to parse and stayed 0; nothing is broadcast.
                final Matcher m = Pattern.compile("uid:(\\d+);pushsender:(\\d+);flag:(\\d+)").matcher(smjsonmessage);
                if (m.find()) {
                    try {
                        uid = Integer.parseInt(m.group(1));
                        pushsender = Integer.parseInt(m.group(2));
                        flag = Integer.parseInt(m.group(3));
                    } catch (final Exception e) {
                    }
                    final PushSettingDao pushSettingDao = new PushSettingDao(this.context);
                    pushSettingDao.upsertSetting(uid, pushsender, flag, "");
                }
            } else if ("roomchat".equalsIgnoreCase(cmd)) {
                final ChatroomMsgBeanAttach chatbean = JsonUtils.fromJson(sm.jsonmessage, ChatroomMsgBeanAttach.class);
                if (chatbean != null) {
                    final ChatroomMsgDao msgDao = new ChatroomMsgDao(this.context);
                    final Boolean updateRes = msgDao.updateUnsentMsg(chatbean);
                    if (updateRes) {
                        final String tjson = JsonUtils.toJson(chatbean);
                        final String errmsg = TextUtils.isEmpty(tjson) ? "" : tjson;
                        MsgCallbackManager.getInstance().broadcast(8, errmsg);
                    } else {
                        final String tmpmsgjson = chatbean.content;
                        // Parses the wire tag built by dispatchMessage. Group 1 is the type, group
                        // 2 the content without semicolons, and groups 4 and 5 the optional size
                        // and length; the closing tag must repeat the opening one (\1). Example:
                        // (video/)v.mp4;5120;30(/video) gives content v.mp4, size 5120, length 30,
                        // type 4. Text that does not match stays type 1 with its full unescaped
                        // content.
                        final Pattern p = Pattern.compile("^\\((audio|img|video|file|position)/\\)([^;]+)(;(\\d+);(\\d+))?\\(/\\1\\)$", Pattern.CASE_INSENSITIVE);
                        final String msgjson = HtmlEntities.unescapeHtml(tmpmsgjson);
                        String content = msgjson;
                        String size = "";
                        String totalsec = "";
                        int itemmsgtype = 1;
                        final Matcher m = p.matcher(msgjson);
                        if (m.find()) {
                            String type = m.group(1);
                            content = m.group(2);
                            try {
                                // Groups 4 and 5 are null when the size part is missing, as for an
                                // image. parseInt below then throws, and the catch leaves the
                                // value at 0.
                                size = m.group(4);
                                totalsec = m.group(5);
                            } catch (final Exception e) {
                            }
                            if ("audio".equals(type)) {
                                itemmsgtype = 2;
                            } else if ("img".equals(type)) {
                                itemmsgtype = 3;
                            } else if ("video".equals(type)) {
                                itemmsgtype = 4;
                            } else if ("file".equals(type)) {
                                itemmsgtype = 10;
                            } else if ("position".equals(type)) {
                                itemmsgtype = 5;
                            }
                        }
                        int filesize = 0;
                        try {
                            filesize = Integer.parseInt(size);
                        } catch (final Exception e) {
                        }
                        int total = 0;
                        try {
                            total = Integer.parseInt(totalsec);
                        } catch (final Exception e) {
                        }
                        chatbean.content = content;
                        chatbean.filesize = filesize;
                        chatbean.totalsec = total;
                        chatbean.msgtype2 = itemmsgtype;
                        chatbean.msgtype = itemmsgtype;
                        // The new item number returned by insert goes onto the bean before
                        // broadcasting, so observers get the stored key.
                        chatbean.itemno = msgDao.insert(chatbean);
                        final String tjson = JsonUtils.toJson(chatbean);
                        if (!TextUtils.isEmpty(tjson)) {
                            MsgCallbackManager.getInstance().broadcast(8, tjson);
                        }
                        // Attachment work is queued for audio, image and position items only;
                        // video (4) and file (10) are not queued.
                        if ((chatbean.msgtype > 1) && (chatbean.msgtype != 4) && (chatbean.msgtype != 10)) {
                            final String packagename = this.context.getPackageName();
                            int isautoimg = MessageSettings.isAutoImg(this.context, packagename);
                            if (chatbean.msgtype == 3 && isautoimg == 1) {
                                MessageUtils.shouldNotify(this.context);
                            }
                            TaskExecutor.getInstance(this.context).submitSend(new AttachUploader(this.context, chatbean));

                        }
                    }
                }
            } else if ("message".equals(cmd)) {
                final MessageReceive messageReceive = JsonUtils.fromJson(sm.jsonmessage, MessageReceive.class);
                boolean newmsg = true;
                // Messages from sender 9001 are skipped entirely: nothing is stored, confirmed,
                // broadcast or shown.
                if (messageReceive != null && messageReceive.senderid == 9001) {
                    newmsg = false;
                }
                if (newmsg) {
                    final MessageBean newBean = new MessageBean();
                    if (messageReceive != null) {
                        final String tmpmsgjson = messageReceive.content;
                        // Same tag pattern as the chat room branch. Here the type also picks the
                        // session preview label, and the media length is kept in keep4 as the raw
                        // matched string.
                        final Pattern p = Pattern.compile("^\\((audio|img|video|file|position)/\\)([^;]+)(;(\\d+);(\\d+))?\\(/\\1\\)$", Pattern.CASE_INSENSITIVE);
                        final String msgjson = HtmlEntities.unescapeHtml(tmpmsgjson);
                        String tempcontent = msgjson;
                        String size = "";
                        String totalsec = "";
                        String snap = "";
                        int itemmsgtype = 1;
                        final Matcher m = p.matcher(msgjson);
                        if (m.find()) {
                            String type = m.group(1);
                            tempcontent = m.group(2);
                            try {
                                size = m.group(4);
                                totalsec = m.group(5);
                            } catch (final Exception e) {
                            }
                            if ("audio".equals(type)) {
                                itemmsgtype = 2;
                                snap = "[语音]";
                            } else if ("img".equals(type)) {
                                itemmsgtype = 3;
                                snap = "[图片]";
                            } else if ("video".equals(type)) {
                                itemmsgtype = 4;
                                snap = "[视频]";
                            } else if ("file".equals(type)) {
                                itemmsgtype = 10;
                                snap = "[文件]";
                            } else if ("position".equals(type)) {
                                itemmsgtype = 5;
                                snap = "[位置]";
                            }
                        }
                        newBean.content = tempcontent;
                        newBean.content2 = messageReceive.content2;
                        newBean.havemore = messageReceive.havemore;
                        newBean.msgid = messageReceive.msgid;
                        newBean.msgtype = itemmsgtype;
                        newBean.objuserid = messageReceive.senderid;
                        newBean.objusernick = messageReceive.sendernick;
                        newBean.receiverid = messageReceive.receiverid;
                        newBean.senderid = messageReceive.senderid;
                        // Received rows are stored with send state 10, distinct from the 0, 1 and
                        // -1 states this class writes for outgoing rows.
                        newBean.sendstate = 10;
                        newBean.userface = messageReceive.userface;
                        // The row belongs to the receiving account, so userid is receiverid.
                        newBean.userid = messageReceive.receiverid;
                        newBean.writetime = messageReceive.writetime;
                        int filesize = 0;
                        try {
                            filesize = Integer.parseInt(size);
                        } catch (final Exception e) {
                        }
                        newBean.filesize = filesize;
                        newBean.keep4 = totalsec;
                        newBean.keep5 = itemmsgtype + "";
                        // For group messages the conversation partner is the group: objuserid
                        // switches from the sender to the group id, while senderid keeps the
                        // author.
                        if (messageReceive.groupid > 0) {
                            newBean.objuserid = messageReceive.groupid;
                            newBean.groupid = messageReceive.groupid;
                        }
                        final MessageDao messageDao = new MessageDao(this.context);

                        // The session, the confirmation, the broadcast and the download all depend
                        // on this insert succeeding; a result of 0 or below skips them, but not
                        // the notification further down.
                        final Long rid = messageDao.insertMessage(newBean);
                        newBean.rid = rid;
                        if (rid > 0) {
                            final SessionBean newBeanSession = new SessionBean();
                            // Preview text: plain text uses content, falling back to content2 when
                            // content is empty; media uses the bracketed label. For example, an
                            // image shows its label, not its URL.
                            newBeanSession.content = (itemmsgtype <= 1 ? (newBean.content.length() > 0 ? newBean.content : newBean.content2) : snap);
                            // Senders 9000 and 9999 get istop 1; every other sender gets 0.
                            if ((newBean.senderid != 9000) && (newBean.senderid != 9999)) {
                                newBeanSession.istop = 0;
                            } else {
                                newBeanSession.istop = 1;
                            }
                            newBeanSession.msgcount = 1;
                            newBeanSession.msgrid = rid;
                            newBeanSession.objuserid = newBean.senderid;
                            newBeanSession.objusernick = newBean.objusernick;
                            // The session time is the server's writetime, not the local clock used
                            // for outgoing sessions.
                            newBeanSession.updatetime = newBean.writetime;
                            newBeanSession.userface = newBean.userface;
                            newBeanSession.userid = newBean.receiverid;
                            newBeanSession.msgtype = itemmsgtype;

                            // Group sessions are keyed by group id with an empty nick. When
                            // addSession reports a new one, a USERINFO request with isgroup 1 has
                            // the userinfo branch fill in the name later.
                            if (messageReceive.groupid > 0) {
                                newBeanSession.objuserid = messageReceive.groupid;
                                newBeanSession.objusernick = "";
                                newBeanSession.isgroup = 1;
                            }
                            final SessionTable sessionTable = new SessionTable(this.context);
                            final Boolean sessionCreated = sessionTable.addSession(newBeanSession, false);
                            if ((sessionCreated) && (messageReceive.groupid > 0)) {
                                this.sendUserInfo(newBeanSession.userid, newBeanSession.objuserid, 1);
                            }


                            if (messageReceive.groupid == 0) {//发送消息确认(群组消息不发送确认)
                                Log.d("lx", "发确认消息11111");
                                // The confirm carries the server's msgid, not the local rid.
                                this.sendConfirm(messageReceive.receiverid, Long.valueOf(messageReceive.msgid));
                            }
                        }
                        if (rid > 0) {
                            final String messageJson = JsonUtils.toJson(newBean);
                            if (!TextUtils.isEmpty(messageJson)) {
                                MsgCallbackManager.getInstance().broadcast(1, messageJson);
                            }

                            // Downloads are queued for audio and position whenever the row was
                            // stored. For images they are queued unless the auto-image setting is
                            // 1 and shouldNotify returns false. Video and file are not queued
                            // here.
                            if ((newBean.msgtype > 1) && (newBean.msgtype != 4) && (newBean.msgtype != 10)) {
                                final String packagename = this.context.getPackageName();
                                int isautoimg = MessageSettings.isAutoImg(this.context, packagename);
                                if (newBean.msgtype != 3 || isautoimg != 1 || MessageUtils.shouldNotify(this.context)) {
                                    TaskExecutor.getInstance(this.context).submitReceive(new DownloadTask(this.context, newBean));
                                }
                            }
                        }

                        // Notification errors are caught and printed, so a failure there cannot
                        // escape the listener callback after the message is already stored and
                        // broadcast.
                        try {

                            if (this.notifyEnabled) {
                                NotificationHelper notify = NotificationHelper.getInstance(this.context);
                                if (notify != null) {
                                    notify.showMessageNotification(newBean);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        }
    }

    /**
     * Switches notifications for received chat messages on or off; the other receive handling is
     * not affected.
     */
    public void setNotifyEnabled(boolean v) {
        this.notifyEnabled = v;
    }

    /**
     * Called when a queued frame could not be sent. For MESSAGE frames the row is marked -1, and a
     * minimal bean (type 1, the content as sent, state -1) is broadcast with code 1; for media
     * this content is the wire tag. For roomchat frames the chat room row found by its addition
     * key is marked -1, and the raw payload is broadcast with code 9.
     */
    @Override
    @SuppressLint("DefaultLocale")
    public void onMessageSendError(final String json) {
        final SocketMessage message = JsonUtils.fromJson(json, SocketMessage.class);
        if (message != null) {
            final String cmd = message.cmd.toLowerCase();
            if ("message".equals(cmd)) {
                final MessageSend messageSend = JsonUtils.fromJson(message.jsonmessage, MessageSend.class);
                MessageBean chatBean = new MessageBean();
                chatBean.rid = messageSend.msgrid;
                chatBean.content = messageSend.message;
                chatBean.havemore = 0;
                chatBean.msgid = (long) 0;
                chatBean.msgtype = 1;
                chatBean.objuserid = messageSend.receiverid;
                chatBean.receiverid = messageSend.receiverid;
                chatBean.senderid = messageSend.senderid;
                chatBean.sendstate = -1;
                chatBean.userid = messageSend.senderid;
                if (messageSend.groupid > 0) {
                    chatBean.groupid = messageSend.receiverid;
                }
                final MessageDao messageDao = new MessageDao(this.context);
                messageDao.updateMsgState(messageSend.msgrid, -1, messageSend.receiverid);
                // Per-member rows are updated only for non-group frames. List members are sent
                // with no group flag, so they fall into this case.
                if (messageSend.groupid == 0) {
                    new GroupMessageDao(this.context).updateSendState(messageSend.msgrid, messageSend.receiverid, -1, "");
                }
                final String chatjson = JsonUtils.toJson(chatBean);
                if (!TextUtils.isEmpty(chatjson)) {
                    MsgCallbackManager.getInstance().broadcast(1, chatjson);
                }


            }
            if ("roomchat".equals(cmd)) {
                final ChatroomMsgDao chatroomMsgDao = new ChatroomMsgDao(this.context);
                final ChatroomMsgBean chatBean = JsonUtils.fromJson(message.jsonmessage, ChatroomMsgBean.class);
                if (chatBean != null) {
                    chatroomMsgDao.updateMsgStateByAddition(chatBean.addition, -1);
                    //发送广播
                    MsgCallbackManager.getInstance().broadcast(9, message.jsonmessage);
                }
            }
        }
    }

    /**
     * Called after a frame has been sent. MESSAGE frames set the row and per-member state to 1 and
     * broadcast the same minimal bean as the error path, with state 1. roomchat frames set the
     * chat room row to 2 and broadcast the stored row with code 8. A later msgconfirm can
     * overwrite the message state with the server's value.
     */
    @Override
    public void onMessageSend(final String json) {
        final SocketMessage message = JsonUtils.fromJson(json, SocketMessage.class);
        if (message != null) {
            final String cmd = message.cmd.toLowerCase();
            if ("roomchat".equals(cmd)) {
                final ChatroomMsgBean chatBean = JsonUtils.fromJson(message.jsonmessage, ChatroomMsgBean.class);
                if (chatBean != null) {
                    final ChatroomMsgDao chatroomMsgDao = new ChatroomMsgDao(this.context);
                    chatroomMsgDao.updateMsgStateByAddition(chatBean.addition, 2);
                    // Reading the row again by its addition key gives observers the full stored
                    // row instead of the partial bean parsed from the frame.
                    final String chatjson = JsonUtils.toJson(chatroomMsgDao.getOneByAddition(chatBean.addition));
                    if (!TextUtils.isEmpty(chatjson)) {
                        MsgCallbackManager.getInstance().broadcast(8, chatjson);
                    }
                }
            } else if ("message".equals(cmd)) {
                MessageBean chatBean = new MessageBean();
                final MessageSend messageSend = JsonUtils.fromJson(message.jsonmessage, MessageSend.class);
                if (messageSend != null) {
                    chatBean.rid = messageSend.msgrid;
                    chatBean.content = messageSend.message;
                    chatBean.havemore = 0;
                    chatBean.msgid = (long) 0;
                    chatBean.msgtype = 1;
                    chatBean.objuserid = messageSend.receiverid;
                    chatBean.receiverid = messageSend.receiverid;
                    chatBean.senderid = messageSend.senderid;
                    chatBean.sendstate = 1;
                    chatBean.userid = messageSend.senderid;
                    if (messageSend.groupid > 0) {
                        chatBean.groupid = messageSend.receiverid;
                    }
                    final MessageDao messageDao = new MessageDao(this.context);
                    messageDao.updateMsgState(messageSend.msgrid, 1, messageSend.receiverid);
                    if (messageSend.groupid == 0) {
                        new GroupMessageDao(this.context).updateSendState(messageSend.msgrid, messageSend.receiverid, 1, "");
                    }
                    if (chatBean != null) {
                        final String chatjson = JsonUtils.toJson(chatBean);
                        if (!TextUtils.isEmpty(chatjson)) {
                            MsgCallbackManager.getInstance().broadcast(1, chatjson);
                        }
                    }
                }

            }
        }
    }

}
