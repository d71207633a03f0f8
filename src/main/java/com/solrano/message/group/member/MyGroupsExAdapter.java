/*
 * Lists the user's groups like MyGroupsAdapter, but adds a section header above the first group
 * not owned by the current user. Owned means the bean's userid equals AppConfig.userId. bindView
 * compares each row with the one before it to decide whether the header shows, so the result
 * depends on list order.
 */
package com.solrano.message.group.member;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.solrano.common.config.AppConfig;
import com.solrano.message.lexunframemessageback.bean.GroupBean;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.ViewIds;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solrano.romload.information.lxtc.adapter.BaseListAdapter;

import java.util.List;

/**
 * 我的群(包含加群)列表的Adapter
 * 
 */
public class MyGroupsExAdapter extends BaseListAdapter
{
	private List<GroupBean> groups = null;

	private DisplayImageOptions imageOptions = null;

	public MyGroupsExAdapter(Context context, List<GroupBean> groups)
	{
		super(context);
		this.groups = groups;

		imageOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(DrawableResources.messager_icon90_masstext)
				.showImageOnLoading(DrawableResources.messager_icon90_masstext).cacheInMemory(true).displayer(new RoundedBitmapDisplayer(4))
				.cacheOnDisk(true).build();
	}

	public void bindView(int position, MyGroupsExHolder holder)
	{
		GroupBean bean = (GroupBean) getItem(position);
		// For position 0 this asks for index -1, which fails the range check and falls to the base
		// adapter; the position 0 case below does not depend on it.
		GroupBean prebean = (GroupBean) getItem(position - 1);

		if (bean != null)
		{
			ImageLoader.getInstance().displayImage(bean.groupicon, holder.avatar, imageOptions);
			holder.nickName.setText("" + bean.groupname);
			holder.memberCount.setText("" + bean.usercount);

			// Same ownership test as the section rule below.
			if (AppConfig.userId == bean.userid)
			{
				holder.hostBadge.setVisibility(View.VISIBLE);
			}
			else
			{
				holder.hostBadge.setVisibility(View.GONE);
			}
			holder.groupId.setText("" + bean.groupid);
			// Example: owned, owned, other, other gives a header only on row 2, where the previous
			// row is owned and this one is not. A list that starts with another user's group gets
			// the header on row 0 instead.
			if ((prebean != null && AppConfig.userId == prebean.userid && AppConfig.userId != bean.userid)
					|| (position == 0 && AppConfig.userId != bean.userid))
			{
				holder.addSection.setVisibility(View.VISIBLE);
				// The header's label view is looked up inside the section and skipped if the
				// layout lacks it.
				TextView txtview = (TextView) holder.addSection.findViewById(ViewIds.groups_text_tips_id_friends);
				if (txtview != null){
					txtview.setText(StringResources.groups_text_join_label);
				}
			}
			else
				holder.addSection.setVisibility(View.GONE);
		}
	}

	@Override
	public int getCount()
	{
		int count = 0;
		if (groups != null)
		{

			count = groups.size();
		}
		else
		{
			count = super.getCount();
		}
		return count;
	}

	@Override
	public Object getItem(int position)
	{
		return groups != null && position > -1 && position < groups.size() ? groups.get(position) : super.getItem(position);
	}

	@Override
	public long getItemId(int position)
	{
		return super.getItemId(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		MyGroupsExHolder holder;
		if (convertView == null)
		{
			convertView = inflater.inflate(LayoutRes.solrano_pmsg_groups_my_groups_item_ex, null);
			holder = new MyGroupsExHolder();

			convertView.setTag(holder);

		}
		else
		{
			holder = (MyGroupsExHolder) convertView.getTag();
		}

		holder.avatar = (ImageView) convertView.findViewById(ViewIds.groups_img_groups_head_id);
		holder.nickName = (TextView) convertView.findViewById(ViewIds.groups_item_groups_user_name_id);
		holder.memberCount = (TextView) convertView.findViewById(ViewIds.groups_item_groups_number_id);
		holder.hostBadge = convertView.findViewById(ViewIds.groups_ico_text_groups_host);
		holder.groupId = (TextView) convertView.findViewById(ViewIds.groups_item_groups_id_id);
		// addSection is the one view this row layout adds beyond MyGroupsAdapter's.
		holder.addSection = convertView.findViewById(ViewIds.groups_item_add_section_id);

		bindView(position, holder);
		return convertView;
	}
}
