/*
 * Backs a list of users that can be added as friends. It keeps no data of its own: it reads the
 * owning activity's userList, inflater, image loader and paging fields. addUsers appends a loaded
 * page to that shared list and refreshes the list view. getView binds one row per user and shows
 * FriendBean entries by their memo nickname. It sets the last row's divider from the size of the
 * last page loaded, and each row's holder records the user id and position the row currently
 * shows.
 */
package com.solrano.message.friend.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solrano.message.friendlib.bean.FriendBean;
import com.solrano.message.friendlib.bean.UserBean;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

import java.util.List;

class FriendAddAdapter extends BaseAdapter {
    final FriendAddListActivity activity;

    FriendAddAdapter(FriendAddListActivity friendAddListActivity) {
        this.activity = friendAddListActivity;
    }

    /**
     * Moves the page into the activity's list and then empties the passed-in list, so the caller
     * ends up with an empty list. Nothing happens when either list is null.
     */
    public void addUsers(List<UserBean> list) {
        if (this.activity.userList != null && list != null) {
            this.activity.userList.addAll(list);
            list.clear();
            notifyDataSetChanged();
        }
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.activity.userList == null ? 0 : this.activity.userList.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int i) {
        return this.activity.userList == null ? null : this.activity.userList.get(i);
    }

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        // The position doubles as the item id, so ids follow list order rather than the user.
        return (long) i;
    }

    @Override // android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (this.activity.userList == null || this.activity.userList.size() == 0) {
            return null;
        }
        FriendAddViewHolder friendAddViewHolder;
        // A recycled row keeps its holder in the view tag, so the inflate and findViewById work
        // runs once per row view.
        if (view == null) {
            view = this.activity.inflater.inflate(LayoutRes.solrano_pmsg_friend_item_list_add_friend_image, (ViewGroup) null);
            friendAddViewHolder = new FriendAddViewHolder(this, view);
            view.setTag(friendAddViewHolder);
        } else {
            friendAddViewHolder = (FriendAddViewHolder) view.getTag();
        }
        UserBean userBean = this.activity.userList.get(i);
        if (userBean == null) {
            return null;
        }
        String nick = userBean.frinick;
        // Users that are FriendBean instances show memonick in place of frinick.
        if (userBean instanceof FriendBean) {
            nick = ((FriendBean) userBean).memonick;
        }
        View divisionLine = view.findViewById(ViewIds.friend_list_item_division_total_line);
        // On the last row the divider shows only when the last load returned fewer than pageSize
        // items. For example, lastLoadCount 7 with pageSize 20 shows it, and 20 of 20 hides it.
        if (i == this.activity.userList.size() - 1) {
            if (this.activity.lastLoadCount < this.activity.pageSize) {
                divisionLine.setVisibility(View.VISIBLE);
            } else {
                divisionLine.setVisibility(View.GONE);
            }
        } else if (divisionLine != null) {
            divisionLine.setVisibility(View.VISIBLE);
        }
        int friendUserId = userBean.friuserid;
        String img = userBean.img;
        // A recycled holder takes on this user's id and position, which replace those of the user
        // the row showed before.
        friendAddViewHolder.friendUserId = userBean.friuserid;
        friendAddViewHolder.idText.setText(new StringBuilder(String.valueOf(userBean.friuserid)).toString());
        this.activity.imageLoader.displayImage(userBean.img, friendAddViewHolder.headImage, this.activity.displayOptions, this.activity.imageCache);
        friendAddViewHolder.nameText.setText(new StringBuilder(String.valueOf(nick)).toString());
        friendAddViewHolder.position = i;
        return view;
    }
}
