/*
 * Adapter over the invite activity's users list, which it reads on every call rather than keeping
 * a copy. addMembers appends a batch and refreshes the view; getView binds each row through a
 * MemberViewHolder kept in the view tag. It adds section tips above the first row and above the
 * first friend whose sortkey is "*", and sets the bottom divider from the search paging counters.
 */
package com.solrano.message.group;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solrano.message.friendlib.bean.FriendBean;
import com.solrano.message.friendlib.bean.UserBean;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;

import java.util.List;

/**
 * 邀请群聊界面的适配器
 *
 */
class InviteMemberAdapter extends BaseAdapter {

    final InviteGroupAct activity;

    InviteMemberAdapter(InviteGroupAct act) {
        this.activity = act;
    }

    /**
     * The caller's list is cleared after copying, so anyone holding that list sees it empty
     * afterwards; nothing happens if either list is null.
     */
    public void addMembers(List<UserBean> members) {
        if (this.activity.users != null && members != null) {
            this.activity.users.addAll(members);
            members.clear();
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return this.activity.users == null ? 0 : this.activity.users.size();
    }

    @Override
    public Object getItem(int position) {
        return this.activity.users == null ? null : this.activity.users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (this.activity.users == null || this.activity.users.size() == 0) {
            return null;
        }
        View view = convertView;
        MemberViewHolder viewHolder = null;
        // Rows are inflated once and then reused; the holder and its click listener stay with the
        // view.
        if (view == null) {
            view = this.activity.inflater.inflate(LayoutRes.solrano_pmsg_goups_invite_member_item, null);
            viewHolder = new MemberViewHolder(this, view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (MemberViewHolder) view.getTag();
        }

        UserBean user = this.activity.users.get(position);
        if (user == null) {
            return null;
        }
        String memonick = user.frinick;
        if (user instanceof FriendBean) {
            memonick = ((FriendBean) user).memonick;
        }

        // 设置Tip显示
        String sortkeyTem = "";
        // Row 0 shows the friends tip only while canLoadMore is true, which the friend-loading
        // task sets and the search click clears.
        if (position == 0 && this.activity.canLoadMore) {
            if (viewHolder.tipsView != null) {
                viewHolder.tipsView.setText(this.activity.context13.getString(StringResources.groups_text_use_solrano_message_friends));
            }
            if (viewHolder.useMessageLayout != null) {
                viewHolder.useMessageLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (viewHolder.useMessageLayout != null) {
                viewHolder.useMessageLayout.setVisibility(View.GONE);
            }
        }

        if ((this.activity.users.get(position) instanceof FriendBean)) {
            sortkeyTem = ((FriendBean) (this.activity.users.get(position))).sortkey;
        }

        // sortkey holds the previous row's key when there is one; at row 0 it equals the current
        // key, so row 0 never gets the second tip.
        String sortkey = sortkeyTem;
        if ((position >= 1) && (this.activity.users.get(position) instanceof FriendBean)) {
            sortkey = ((FriendBean) (this.activity.users.get(position - 1))).sortkey;
        }

        // The "*" tip appears where the key changes to "*": a previous "B" and a current "*" show
        // it, while of two "*" rows in a row only the first shows it.
        if (sortkeyTem != null && "*".equals(sortkeyTem) && !sortkeyTem.equals(sortkey)) {
            if (viewHolder.tipsView != null) {
                viewHolder.tipsView.setText(this.activity.context13.getString(StringResources.groups_text_my_friend_no_use_solrano_message));
            }
            if (viewHolder.useMessageLayout != null) {
                viewHolder.useMessageLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // Row 0 is left alone here so the tip set above for it is not hidden again.
            if ((position != 0) && (viewHolder.useMessageLayout != null)) {
                viewHolder.useMessageLayout.setVisibility(View.GONE);
            }
        }

        View dividerLine = view.findViewById(ViewIds.friend_list_item_division_total_line);
        // On the last row the divider shows only when fewer items than a page were found, for
        // example 7 found with a page size of 10.
        if (position == this.activity.users.size() - 1) {
            if (this.activity.searchCount < this.activity.pageSize) {
                dividerLine.setVisibility(View.VISIBLE);
            } else {
                dividerLine.setVisibility(View.GONE);
            }

        } else {
            if (dividerLine != null) {
                dividerLine.setVisibility(View.VISIBLE);
            }
        }

        // 头像加载
        int id = user.friuserid;
        String path = user.img;
        viewHolder.userId = user.friuserid;

        viewHolder.idView.setText(user.friuserid + "");
        this.activity.imageLoader.displayImage(user.img, viewHolder.headImage, this.activity.displayOptions, this.activity.cache);
        viewHolder.nameView.setText(memonick + "");
        // position is stored so the holder's click listener reads the user currently bound to this
        // recycled view.
        viewHolder.position = position;

        return view;
    }

}
