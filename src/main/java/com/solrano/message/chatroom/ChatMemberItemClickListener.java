/*
 * Looks up the ChatroomUserBean at the tapped position. It opens that member's chat-room card with
 * the activity's chatRoomId and the member's id, nick and face.
 */
package com.solrano.message.chatroom;

import android.view.View;
import android.widget.AdapterView;

import com.solrano.message.launcher.ActivityLauncher;
import com.solrano.message.lexunframemessageback.bean.ChatroomUserBean;

/*
 *
 * 点击会员打开其名片
 */
class ChatMemberItemClickListener implements AdapterView.OnItemClickListener {
    final ChatRoomMemListAct activity;

    ChatMemberItemClickListener(ChatRoomMemListAct act) {
        this.activity = act;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Taps are ignored before the member adapter exists, or when the position yields no bean.
        if (this.activity.memberAdapter != null) {
            ChatroomUserBean bean = (ChatroomUserBean) this.activity.memberAdapter.getItem(position);
            if (bean != null) {
                ActivityLauncher.startChatRoomCard(this.activity.context, this.activity.chatRoomId, bean.userid, bean.nick, bean.userface);
            }
        }
    }
}
