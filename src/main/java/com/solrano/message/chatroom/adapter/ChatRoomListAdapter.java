/*
 * Fills a list view with chat room rows taken from a list of ChatroomBean. getView inflates a row
 * or reuses a recycled one, keeps its three views in a ChatRoomListViewHolder stored as the row's
 * tag, then calls bindView. bindView fetches the bean through getItem and fills the icon, name and
 * member count. While the list is null, count and items come from BaseListAdapter.
 */
package com.solrano.message.chatroom.adapter;

import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrano.romload.information.lxtc.adapter.BaseListAdapter;
import com.solrano.message.lexunframemessageback.bean.ChatroomBean;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 聊天室列表adapter
 */
public class ChatRoomListAdapter extends BaseListAdapter {

	private List<ChatroomBean> chatRooms = null;
	/**
	 * Shared by every row: the same placeholder while loading and on failure, memory and disk
	 * caching, and corners rounded with a 4-pixel radius.
	 */
	private DisplayImageOptions displayOptions = null;

	public ChatRoomListAdapter(Context context, List<ChatroomBean> chatRooms) {
		super(context);
		this.chatRooms = chatRooms;
		// 设置默认头像图片、加载失败时的图片以及圆角显示
		displayOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(DrawableResources.chat_room_eg_head_img)
		.showImageOnFail(DrawableResources.chat_room_eg_head_img)
		.cacheInMemory(true)
		.displayer(new RoundedBitmapDisplayer(4))
		.cacheOnDisk(true)
		.build();
	}

	/**
	 * Returns early on a null holder or a missing bean, leaving a recycled row as it was. The "" +
	 * prefix turns values into text, so a null name shows as null.
	 */
	public void bindView(ChatRoomListViewHolder holder, int position) {
		if (holder == null) {
			return;
		}
		ChatroomBean chatRoom = (ChatroomBean) getItem(position);
		if (chatRoom == null) {
			return;
		}

		ImageLoader.getInstance().displayImage(chatRoom.icon,
				holder.roomIcon, displayOptions);

		holder.roomName.setText("" + chatRoom.roomname);
		holder.memberCount.setText("" + chatRoom.usercount);
	}

	@Override
	public int getCount() {
		return chatRooms!=null ? chatRooms.size() : super.getCount() ;
	}

	@Override
	public Object getItem(int position) {
		// Only indexes 0 to size-1 are read from the list. For a 3-item list, position 3 or -1
		// goes to the superclass instead.
		return (chatRooms!=null && position>-1 && position<chatRooms.size()) ? chatRooms.get(position) : super.getItem(position);
	}

	@Override
	public long getItemId(int position) {
		return super.getItemId(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChatRoomListViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(LayoutRes.solrano_pmsg_chat_room_member_item, null);
			holder = new ChatRoomListViewHolder();
			holder.roomIcon = (ImageView) convertView
					.findViewById(ViewIds.chat_room_room_img_id);
			holder.roomName = (TextView) convertView
					.findViewById(ViewIds.chat_room_room_head_id);
			holder.memberCount = (TextView) convertView
					.findViewById(ViewIds.chat_room_peoples_number_id);
			convertView.setTag(holder);
		} else {
			// A recycled row brings back the holder that was set as its tag when it was first
			// inflated.
			holder = (ChatRoomListViewHolder) convertView.getTag();
			holder.roomIcon = (ImageView) convertView
					.findViewById(ViewIds.chat_room_room_img_id);
			holder.roomName = (TextView) convertView
					.findViewById(ViewIds.chat_room_room_head_id);
			holder.memberCount = (TextView) convertView
					.findViewById(ViewIds.chat_room_peoples_number_id);
		}

		bindView(holder, position);
		return convertView;
	}
}
