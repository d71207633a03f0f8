/*
 * Handles taps in the group member grid. The trailing add item opens the invite screen for
 * host.groupId, and any other row opens a chat with that member.
 */
package com.solrano.message.group;

import android.view.View;
import android.widget.AdapterView;

import com.solrano.message.launcher.ActivityLauncher;
import com.solrano.message.lexunframemessageback.bean.GroupUserBean;

/**
 * 成员列表的点击Listener
 * 
 */
class MemberItemClickListener implements AdapterView.OnItemClickListener
    {
		final GroupCardHostAct host;
        MemberItemClickListener(GroupCardHostAct host){this.host=host;}
		@Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            // The add item has no member behind it, so it is handled before getItem and the cast.
            if (host.memberAdapter.isAddItem(position)){
                ActivityLauncher.startInviteGroup(host.context, host.groupId);
                return;
            }
            
        	GroupUserBean bean = (GroupUserBean) host.memberAdapter.getItem(position);
            if (bean != null)
            {
                ActivityLauncher.startChatWithUser(host.context, bean.userid, bean.nick, bean.userface);
            }
        }
    }
