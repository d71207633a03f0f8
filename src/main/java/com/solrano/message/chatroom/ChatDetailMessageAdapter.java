/*
 * Renders the chat detail activity's attachments list by reading the activity's list directly, so
 * the activity must call notifyDataSetChanged after each change. getView chooses one of twelve row
 * layouts from two tests: whether the sender differs from myUserId, and the msgtype value. It
 * binds each message together with the message before it and loads the avatar through the shared
 * ImageLoader. It also wires the avatar click to open the sender's card. Every call inflates a
 * fresh row instead of reusing convertView.
 */
package com.solrano.message.chatroom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.solrano.common.config.AppConfig;
import com.solrano.romload.information.lxtc.adapter.BaseListAdapter;
import com.solrano.message.chatroom.view.ChatRoomMessageAttachReceiveItem;
import com.solrano.message.chatroom.view.ChatRoomMessageAttachSendItem;
import com.solrano.message.chatroom.view.ChatRoomMessageBaseItem;
import com.solrano.message.chatroom.view.ChatRoomMessageDetaiItem;
import com.solrano.message.chatroom.view.ChatRoomMessageFileReceiveItem;
import com.solrano.message.chatroom.view.ChatRoomMessageFileSendItem;
import com.solrano.message.chatroom.view.ChatRoomMessageListItem;
import com.solrano.message.chatroom.view.ChatRoomMessageReceiveLocationItem;
import com.solrano.message.chatroom.view.ChatRoomMessageRecorderReceiveItem;
import com.solrano.message.chatroom.view.ChatRoomMessageRecorderSendItem;
import com.solrano.message.chatroom.view.ChatRoomMessageSendLocationItem;
import com.solrano.message.chatroom.view.ChatRoomMessageVideoReceiveItem;
import com.solrano.message.chatroom.view.ChatRoomMessageVideoSendItem;
import com.solrano.message.lexunframemessageback.bean.ChatroomMsgBeanAttach;
import com.solrano.parts.LayoutRes;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ChatDetailMessageAdapter extends BaseListAdapter {
    final ChatRoomChatDetailAct activity;

    public ChatDetailMessageAdapter(ChatRoomChatDetailAct act, Context context) {
        super(context);
        this.activity = act;
    }

    @Override
    public int getCount() {
        // When attachments is null the count falls back to the base adapter's.
        return this.activity.attachments != null ? this.activity.attachments.size() : super.getCount();
    }

    @Override
    public Object getItem(int position) {
        // A null list or an out-of-range position falls back to the base getItem, and getView
        // returns null if that result is null.
        return (this.activity.attachments == null || position <= -1 || position >= this.activity.attachments.size()) ? super.getItem(position) : this.activity.attachments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatroomMsgBeanAttach bean = (ChatroomMsgBeanAttach) getItem(position);
        if (bean == null) {
            return null;
        }
        // The layout depends on whether the message was received or sent and on its type
        ChatRoomMessageBaseItem item = null;
        // Received messages are tested first, and the exact msgtype checks must come before the
        // msgtype > 2 check, which would otherwise catch 4, 5 and 10. Examples: received msgtype 5
        // gets the map receive layout, 3 gets the generic attach receive layout, and 0 or 1 gets
        // the manual list item layout.
        if (bean.userid != this.activity.myUserId && bean.msgtype == 2) {
            item = (ChatRoomMessageRecorderReceiveItem) this.inflater.inflate(LayoutRes.solrano_pmsg_chat_room_message_recoder_receive_item, null);
        } else if (bean.userid != this.activity.myUserId && bean.msgtype == 5) {
            item = (ChatRoomMessageReceiveLocationItem) this.inflater.inflate(LayoutRes.solrano_pmsg_chat_room_message_map_receive_item, null);
        } else if (bean.userid != this.activity.myUserId && bean.msgtype == 4) {
            item = (ChatRoomMessageVideoReceiveItem) this.inflater.inflate(LayoutRes.solrano_pmsg_chat_room_message_video_receive_item, null);
        } else if (bean.userid != this.activity.myUserId && bean.msgtype == 10) {
            item = (ChatRoomMessageFileReceiveItem) this.inflater.inflate(LayoutRes.solrano_pmsg_chat_room_message_attanch_receive_file_item, null);
        } else if (bean.userid != this.activity.myUserId && bean.msgtype > 2) {
            item = (ChatRoomMessageAttachReceiveItem) this.inflater.inflate(LayoutRes.solrano_pmsg_chat_room_message_attanch_receive_item, null);
        } else if (bean.userid != this.activity.myUserId) {
            item = (ChatRoomMessageDetaiItem) this.inflater.inflate(LayoutRes.solrano_pmsg_chat_room_message_manual_list_item, null);
        } else if (bean.msgtype == 2 && bean.userid == this.activity.myUserId) {
            item = (ChatRoomMessageRecorderSendItem) this.inflater.inflate(LayoutRes.solrano_pmsg_chat_room_message_recoder_send_item, null);
        } else if (bean.msgtype == 4 && bean.userid == this.activity.myUserId) {
            item = (ChatRoomMessageVideoSendItem) this.inflater.inflate(LayoutRes.solrano_pmsg_chat_room_message_video_send_item, null);
        } else if (bean.msgtype == 5 && bean.userid == this.activity.myUserId) {
            item = (ChatRoomMessageSendLocationItem) this.inflater.inflate(LayoutRes.solrano_pmsg_chat_room_message_map_send_item, null);
        } else if (bean.msgtype == 10 && bean.userid == this.activity.myUserId) {
            item = (ChatRoomMessageFileSendItem) this.inflater.inflate(LayoutRes.solrano_pmsg_chat_room_message_attach_send_file_item, null);
        } else if (bean.msgtype > 2 && bean.userid == this.activity.myUserId) {
            item = (ChatRoomMessageAttachSendItem) this.inflater.inflate(LayoutRes.solrano_pmsg_chat_room_message_attach_send_item, null);
        } else {
            item = (ChatRoomMessageListItem) this.inflater.inflate(LayoutRes.solrano_pmsg_chat_room_message_list_item_send, null);
        }
        if (item != null) {
            item.setmActivity(this.activity);
            item.setmUserId(this.activity.myUserId);
            // bindItem receives the previous message as its second argument; the first row has
            // none, so it gets null.
            if (position == 0) {
                item.bindItem(bean, (ChatroomMsgBeanAttach) null);
            } else {
                item.bindItem(bean, (ChatroomMsgBeanAttach) getItem(position - 1));
            }
            // Other users' avatars come from the message's userface, and the user's own messages
            // use whatever AppConfig.userFace holds at bind time.
            if (bean.userid != this.activity.myUserId) {
                ImageLoader.getInstance().displayImage(bean.userface, item.getPhotoView(), this.activity.imageLoader);
            } else {
                ImageLoader.getInstance().displayImage(AppConfig.userFace, item.getPhotoView(), this.activity.imageLoader);
            }
            // A new listener is created on every bind and captures this row's bean.
            item.getPhotoView().setOnClickListener(new ChatDetailAvatarClickListener(this, bean));
            item.setTag(item);
            convertView = item;
        }
        return convertView;
    }
}
