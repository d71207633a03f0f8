/*
 * Fills the header of a group screen from a GroupBean. The caller builds it with its Activity and
 * a click listener, calls findViews once the layout is set, then calls bind each time group data
 * arrives. If bind runs before findViews, every view is still null and nothing changes. Views the
 * layout lacks stay null and are skipped, so one class serves layouts that show only some of the
 * fields.
 */
package com.solrano.message.group.header;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.solrano.common.config.AppConfig;
import com.solrano.message.lexunframemessageback.bean.GroupBean;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.ViewIds;

/**
 * The head of the two group cards: the group's icon, name, id, member count, notice and whether
 * the user owns it. The icon and the notice are handed to the card's click listener.
 */
public class GroupHeaderViews {
	private final Activity activity;
	private final View.OnClickListener listener;
	private final DisplayImageOptions iconOptions;

	public ImageView iconImage;
	public TextView nameText;
	public TextView idText;
	public TextView countText;
	public View hostSign;
	public TextView noticeText;
	public View proclamationButton;
	public GridView membersGrid;

	public GroupHeaderViews(Activity activity, View.OnClickListener listener) {
		this.activity = activity;
		this.listener = listener;
		// Icons show the group placeholder both for an empty URL and while loading, get corners
		// rounded by 4, and are cached in memory and on disk.
		iconOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(DrawableResources.messager_icon90_masstext)
				.showImageOnLoading(DrawableResources.messager_icon90_masstext)
				.cacheInMemory(true).displayer(new RoundedBitmapDisplayer(4))
				.cacheOnDisk(true).build();
	}

	public void findViews() {
		iconImage = (ImageView) activity.findViewById(ViewIds.groups_img_groups_head_id);
		nameText = (TextView) activity.findViewById(ViewIds.groups_item_groups_user_name_id);
		idText = (TextView) activity.findViewById(ViewIds.groups_item_groups_id_id);
		countText = (TextView) activity.findViewById(ViewIds.groups_user_label_count_id);
		hostSign = activity.findViewById(ViewIds.groups_sign_host_group_id);
		noticeText = (TextView) activity.findViewById(ViewIds.groups_text_groups_proclamation_content_id);
		proclamationButton = activity.findViewById(ViewIds.groups_btn_groups_proclamation_content_id);
		membersGrid = (GridView) activity.findViewById(ViewIds.groups_gridview_member_id);
		// Only the icon gets the listener here; proclamationButton and membersGrid are looked up
		// but left for the caller to wire.
		if (iconImage != null && listener != null) {
			iconImage.setOnClickListener(listener);
		}
	}

	/** Shows the group; a null group leaves the views as they are. */
	public void bind(GroupBean group) {
		if (group == null) {
			return;
		}
		if (iconImage != null) {
			ImageLoader.getInstance().displayImage(group.groupicon, iconImage, iconOptions);
		}
		if (nameText != null) {
			// A null groupname is written as empty text, and numbers go through String.valueOf, so
			// usercount 12 shows as "12".
			nameText.setText(group.groupname == null ? "" : group.groupname);
		}
		if (idText != null) {
			idText.setText(String.valueOf(group.groupid));
		}
		if (countText != null) {
			countText.setText(String.valueOf(group.usercount));
		}
		if (hostSign != null) {
			// The owner sign shows only when the group's userid equals the logged-in
			// AppConfig.userId.
			hostSign.setVisibility(group.userid == AppConfig.userId ? View.VISIBLE : View.GONE);
		}
		if (noticeText != null) {
			// A null or empty notice is written as empty text rather than passed on as it is.
			noticeText.setText(TextUtils.isEmpty(group.notice) ? "" : group.notice);
		}
	}
}
