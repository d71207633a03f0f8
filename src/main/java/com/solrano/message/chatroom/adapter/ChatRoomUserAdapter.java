/*
 * Fills a list view with online chat room users from a list of ChatroomUserBean. getView inflates
 * or recycles a row and caches its avatar, nickname, user id and admin badge in a
 * ChatRoomUserViewHolder kept as the row tag. It then hands the holder and the position to
 * bindView. bindView reads the bean through getItem. Count and items fall back to BaseListAdapter
 * when the list is null.
 */
package com.solrano.message.chatroom.adapter;

import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrano.romload.information.lxtc.adapter.BaseListAdapter;
import com.solrano.message.lexunframemessageback.bean.ChatroomUserBean;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 在线用户列表adapter
 */
public class ChatRoomUserAdapter extends BaseListAdapter {

	private List<ChatroomUserBean> users = null;
	/**
	 * Built once and shared by all rows: the default_admin_1 drawable while loading and on
	 * failure, 4-pixel rounded corners, and memory and disk caching.
	 */
	private DisplayImageOptions displayOptions = null;

	public ChatRoomUserAdapter(Context context, List<ChatroomUserBean> users) {
		super(context);
		this.users = users;

		// 设置默认头像图片、加载失败时的图片以及圆角显示
		displayOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(DrawableResources.default_admin_1)
		.displayer(new RoundedBitmapDisplayer(4))
		.showImageOnFail(DrawableResources.default_admin_1)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.build();
	}

	/**
	 * 绑定数据到列表view
	 */
	public void bindView(int position, ChatRoomUserViewHolder holder) {
		if (holder == null) {
			return;
		}

		// A null result, whether from the list or from the superclass, leaves the row unchanged.
		final ChatroomUserBean userBean = (ChatroomUserBean) getItem(position);
		if (userBean == null) {
			return;
		}

		//头像
		ImageLoader.getInstance().displayImage(userBean.userface,
				holder.avatar, displayOptions);
		//昵称
		String nick = userBean.nick;
		// A null or empty nickname falls back to the numeric id. For example, userid 1024 with
		// nick "" shows "1024" in both the name and id fields.
		if (nick == null || TextUtils.isEmpty(nick)) {
			nick = "" + userBean.userid;
		}
		holder.nickName.setText(nick);

		holder.userId.setText("" + userBean.userid);

		// 是否是管理员
		if (userBean.isadmin == 1) {
			holder.adminBadge.setVisibility(View.VISIBLE);
		} else {
			// Needed because rows are recycled: without it, a badge shown for an admin would stay
			// on the next non-admin user bound to the same row.
			holder.adminBadge.setVisibility(View.GONE);
		}
	}

	@Override
	public int getCount() {
		return users!=null ? users.size() : super.getCount() ;
	}

	@Override
	public Object getItem(int position) {
		// The bounds check keeps List.get from throwing. With 4 users, position 4 goes to the
		// superclass.
		return (users!=null && position>=0 && position<users.size()) ? users.get(position) : super.getItem(position);
	}

	@Override
	public long getItemId(int position) {
		return super.getItemId(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChatRoomUserViewHolder holder = null;
		if (convertView == null) {
			holder = new ChatRoomUserViewHolder();
			convertView = inflater.inflate(LayoutRes.solrano_pmsg_chat_room_online_user_item, null);
			holder.avatar = (ImageView) convertView
					.findViewById(ViewIds.groups_img_groups_head_id);
			holder.nickName = (TextView) convertView
					.findViewById(ViewIds.groups_item_groups_user_name_id);
			holder.userId = (TextView) convertView
					.findViewById(ViewIds.groups_item_groups_id_id);
			holder.adminBadge = convertView
					.findViewById(ViewIds.groups_ico_text_groups_host);
			convertView.setTag(holder);
		} else {
			holder = (ChatRoomUserViewHolder) convertView.getTag();
			holder.avatar = (ImageView) convertView
					.findViewById(ViewIds.groups_img_groups_head_id);
			holder.nickName = (TextView) convertView
					.findViewById(ViewIds.groups_item_groups_user_name_id);
			holder.userId = (TextView) convertView
					.findViewById(ViewIds.groups_item_groups_id_id);
			holder.adminBadge = convertView
					.findViewById(ViewIds.groups_ico_text_groups_host);
		}

		//绑定数据到列表
		bindView(position, holder);
		return convertView;
	}
}
