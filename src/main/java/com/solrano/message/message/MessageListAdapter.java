/*
 * Adapts the activity's messageList to the detail list view, picking one item view class per
 * message by sender, type and send state. getView inflates a fresh item on every call and hands it
 * the activity, the user id and sendLxt. It binds the item to its message and the previous one,
 * loads the avatar through ImageLoader, and may attach a PhotoClickListener. Count and items are
 * read straight from activity.messageList, so changes to that list show after
 * notifyDataSetChanged.
 */
package com.solrano.message.message;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.solrano.romload.information.lxtc.adapter.BaseListAdapter;
import com.solrano.message.lexunframemessageback.bean.MessageBean;
import com.solrano.message.view.MessageAttachReceiveItem;
import com.solrano.message.view.MessageAttachSendItem;
import com.solrano.message.view.MessageBaseItem;
import com.solrano.message.view.MessageDetaiItem;
import com.solrano.message.view.MessageFileReceiveItem;
import com.solrano.message.view.MessageFileSendItem;
import com.solrano.message.view.MessageListItem;
import com.solrano.message.view.MessageListItemSystemFriend;
import com.solrano.message.view.MessageReceiveLocationItem;
import com.solrano.message.view.MessageRecorderReceiveItem;
import com.solrano.message.view.MessageRecorderSendItem;
import com.solrano.message.view.MessageSendLocationItem;
import com.solrano.message.view.MessageVideoReceiveItem;
import com.solrano.message.view.MessageVideoSendItem;
import com.solrano.parts.LayoutRes;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MessageListAdapter extends BaseListAdapter {
    final MessageDetailActivity activity;
    public MessageListAdapter(MessageDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // While messageList is null, count and items fall through to BaseListAdapter's own
        // results.
        if (activity.messageList != null) {
            return activity.messageList.size();
        }
        return super.getCount();
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions, including -1, go to the base getItem. getView returns null
        // whenever the item it gets is null.
        if (activity.messageList != null && position > -1
                && position < activity.messageList.size()) {
            return activity.messageList.get(position);
        }
        return super.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageBean entity = (MessageBean) getItem(position);
        if (entity == null) {
            return null;
        }

        MessageBaseItem item = null;
        // 将标记为9100的消息视为系统消息
        if (entity.objuserid == 9100) {
            item = (MessageListItemSystemFriend) inflater
                    .inflate(
                            LayoutRes.solrano_pmsg_message_system_9100,
                            null);
        } else {
            // sendstate 10 marks a received message. Received branches test types 2, 5, 4 and 10,
            // then any type above 2, then everything else. Sent branches follow with 2, 4, 5, 10,
            // above 2, else. Example: a received type 3 misses 2, 5, 4 and 10 and becomes a
            // MessageAttachReceiveItem.
            if (entity.sendstate == 10
                    && entity.msgtype == 2) { // 录音消息
                item = (MessageRecorderReceiveItem) inflater
                        .inflate(
                                LayoutRes.solrano_pmsg_message_recoder_receive_item,
                                null);
            } else if (entity.sendstate == 10
                    && entity.msgtype == 5) { // 位置消息
                item = (MessageReceiveLocationItem) inflater
                        .inflate(
                                LayoutRes.solrano_pmsg_message_map_receive_item,
                                null);

            } else if (entity.sendstate == 10
                    && entity.msgtype == 4) { // 视频消息
                item = (MessageVideoReceiveItem) inflater
                        .inflate(
                                LayoutRes.solrano_pmsg_message_video_receive_item,
                                null);

            } else if (entity.sendstate == 10
                    && entity.msgtype == 10) {// 接收的文件消息
                item = (MessageFileReceiveItem) inflater
                        .inflate(
                                LayoutRes.solrano_pmsg_message_attanch_receive_file_item,
                                null);
            } else if (entity.sendstate == 10
                    && entity.msgtype > 2) { // 附件消息
                // The only item given the activity's messageReceiver as its callback.
                MessageAttachReceiveItem tempView = (MessageAttachReceiveItem) inflater
                        .inflate(LayoutRes.solrano_pmsg_message_attanch_receive_item, null);
                tempView.setCallback(activity.messageReceiver);
                item = tempView;
            } else if (entity.sendstate == 10) {
                // Every other received message, i.e. types below 2, uses the plain received
                // layout.
                item = (MessageDetaiItem) inflater
                        .inflate(LayoutRes.solrano_pmsg_message_manual_list_item,
                                null);
            } else if (entity.msgtype == 2
                    && entity.sendstate != 10) { // 录音消息
                // Sent layouts inflate against parent without attaching, so the list supplies
                // their root layout params. The received layouts above inflate with a null parent.
                item = (MessageRecorderSendItem) inflater
                        .inflate(
                                LayoutRes.solrano_pmsg_message_recoder_send_item,
                                parent, false);
            } else if (entity.msgtype == 4
                    && entity.sendstate != 10) { // 视频消息
                item = (MessageVideoSendItem) inflater
                        .inflate(LayoutRes.solrano_pmsg_message_video_send_item, parent, false);
            } else if (entity.msgtype == 5
                    && entity.sendstate != 10) { // 地图消息
                item = (MessageSendLocationItem) inflater.inflate(
                        LayoutRes.solrano_pmsg_message_map_send_item, parent,
                        false);
            } else if (entity.msgtype == 10
                    && entity.sendstate != 10) { // 文件消息
                item = (MessageFileSendItem) inflater.inflate(
                        LayoutRes.solrano_pmsg_message_attach_send_file_item, parent,
                        false);
            } else if (entity.msgtype > 2
                    && entity.sendstate != 10) { // 附件消息
                try {
                    item = (MessageAttachSendItem) inflater.inflate(
                            LayoutRes.solrano_pmsg_message_attach_send_item, parent,
                            false);
                } catch (Exception ex) {
                    // If inflating or casting fails, the activity is closed and item stays null,
                    // so this call returns the convertView it was given.
                    activity.finish();
                    ex.printStackTrace();
                }
            } else {
                // Reached by sent messages whose type is below 2.
                item = (MessageListItem) inflater.inflate(
                        LayoutRes.solrano_pmsg_message_list_item_send,
                        parent, false);
            }

        }

        if (item != null) {
            // The activity, user id and sendLxt are set before bindData is called.
            item.setmActivity(activity);
            item.setmUserId(activity.userId);
            item.setMlxt(activity.sendLxt);
            // bindData receives the message one row above, or null for row 0.
            if (position == 0) {
                item.bindData(entity, null);
            } else {
                item.bindData(entity, (MessageBean) this.getItem(position - 1));
            }

            // 加载头像
            if (entity.sendstate == 10) {
                ImageLoader.getInstance().displayImage(entity.userface,
                        item.getPhotoView(), activity.displayOptions);
            } else {
                ImageLoader.getInstance().displayImage(activity.userFace,
                        item.getPhotoView(), activity.displayOptions);
            }
            // 系统消息不需要点击事件
            if (!(item instanceof MessageListItemSystemFriend)
                    && activity.receiverId >= 10000) {
                item.getPhotoView().setOnClickListener(new PhotoClickListener(this, entity));
            }

            // The item is its own tag and becomes the row view. A fresh item is inflated on every
            // call, so a passed-in convertView is replaced, not reused.
            item.setTag(item);
            convertView = item;
        }

        return convertView;
    }
}
