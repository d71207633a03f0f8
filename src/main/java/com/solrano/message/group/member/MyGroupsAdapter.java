/*
 * Lists the user's groups, one row per GroupBean with icon, name, member count and group id.
 * getView reuses a tagged MyGroupsHolder and refreshes its view references, then bindView fills
 * them. Groups whose userid matches AppConfig.userId are marked with a badge.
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
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solrano.romload.information.lxtc.adapter.BaseListAdapter;

import java.util.List;

/**
 * 我的群列表的Adapter
 * 
 */
public class MyGroupsAdapter extends BaseListAdapter
{
	private List<GroupBean> groups = null;

	private DisplayImageOptions imageOptions = null;

	public MyGroupsAdapter(Context context, List<GroupBean> groups)
	{
		super(context);
		this.groups = groups;

		 // Group icons fall back to the mass-text icon while loading or when the Uri is empty, and
		 // are drawn with rounded corners.
		 imageOptions = new DisplayImageOptions.Builder()
		           .showImageForEmptyUri(DrawableResources.messager_icon90_masstext)
		           .showImageOnLoading(DrawableResources.messager_icon90_masstext)
		           .cacheInMemory(true)
		           .displayer(new RoundedBitmapDisplayer(4))
		           .cacheOnDisk(true)
		           .build();
	}

	public void bindView(int position, MyGroupsHolder holder)
	{
		// If no bean comes back, the row keeps whatever the recycled view last showed.
		GroupBean bean = (GroupBean) getItem(position);

		if (bean != null)
		{
			ImageLoader.getInstance().displayImage(bean.groupicon, holder.avatar, imageOptions);
			// Prefixing with an empty string turns numbers into text, so setText takes a string
			// rather than a resource id; a null name shows as null.
			holder.nickName.setText(""+ bean.groupname);
			holder.memberCount.setText(""+ bean.usercount);

			// The badge is set on every bind, either way, so a recycled row does not keep a stale
			// badge.
			if(AppConfig.userId==bean.userid){
				holder.hostBadge.setVisibility(View.VISIBLE);
			}else{
				holder.hostBadge.setVisibility(View.GONE);
			}
			holder.groupId.setText(""+ bean.groupid);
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
			// Without a list, the count comes from the base adapter.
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
		MyGroupsHolder holder;
		if (convertView == null)
		{
			convertView = inflater.inflate(LayoutRes.solrano_pmsg_groups_my_groups_item, null);
			holder = new MyGroupsHolder();
			convertView.setTag(holder);

		}
		else
		{
			holder = (MyGroupsHolder) convertView.getTag();
		}

		// Views are looked up on every call, for new and reused rows alike, before binding.
		holder.avatar = (ImageView) convertView.findViewById(ViewIds.groups_img_groups_head_id);
		holder.nickName = (TextView) convertView.findViewById(ViewIds.groups_item_groups_user_name_id);
		holder.memberCount = (TextView) convertView.findViewById(ViewIds.groups_item_groups_number_id);
		holder.hostBadge= convertView.findViewById(ViewIds.groups_ico_text_groups_host);
		holder.groupId = (TextView) convertView.findViewById(ViewIds.groups_item_groups_id_id);

		bindView(position, holder);
		return convertView;
	}
}
