/*
 * Shows group notices, each either a join request with accept and refuse buttons or a quit notice.
 * getView inflates or reuses a row and fills a NoticeHolder. bindView writes the notice into it
 * and, for join requests, attaches fresh Accept and Refuse listeners bound to that holder and
 * notice. Those listeners run NoticeHandleTask, which calls back through the listener set here
 * once the server reports success.
 */
package com.solrano.message.group.member;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.solrano.message.lexunframemessageback.bean.GroupNotice;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.ViewIds;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solrano.romload.information.lxtc.adapter.BaseListAdapter;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 群通知的Adapter
 * 
 */
public class GroupNoticeAdapter extends BaseListAdapter
{
	private List<GroupNotice> notices = null;
	private DisplayImageOptions imageOptions =null;

	
	public GroupNoticeAdapter(Context context, List<GroupNotice> notices)
	{
		super(context);
		this.notices = notices;
		
		// Avatars get the same rounded, cached setup as the member adapter, with a default image
		// for loading and for empty Uris.
		imageOptions = new DisplayImageOptions.Builder()
		           .showImageForEmptyUri(DrawableResources.default_admin_1)
		           .showImageOnLoading(DrawableResources.default_admin_1)
		           .cacheInMemory(true)
		           .displayer(new RoundedBitmapDisplayer(4))
		           .cacheOnDisk(true)
		           .build();
	}
	/**
	 * Notified by NoticeHandleTask when a notice is handled with result 1. It may stay null, which
	 * the task checks.
	 */
	OnNoticeHandledListener listener=null;
	public void setListener(OnNoticeHandledListener listener){
		this.listener=listener;
	}

	public void bindView(NoticeHolder holder, int position)
	{
		if (holder == null)
			return;
		
		GroupNotice bean = (GroupNotice) getItem(position);
		if (bean != null)
		{
			ImageLoader.getInstance().displayImage(bean.userface, holder.avatar, imageOptions);
			// Concatenating with an empty string turns a null nick into the text null instead of
			// throwing.
			holder.nick.setText(""+bean.nick);
			 try{
				 String pattern="MM/dd HH:mm";
		            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		            // DateFormat.format accepts a Number and treats it as milliseconds since the
		            // epoch, shown as month/day hour:minute in the default time zone. Any failure
		            // leaves the time view's current text.
		            String time = sdf.format(bean.writetimelong);
					holder.time.setText(time.toString());
			 }catch(Exception e){}

			// Type 1 is the join request: the action row and the applicant's message become
			// visible.
			if(bean.noticetype==1){
				holder.dealView.setVisibility(View.VISIBLE);
				holder.joinMsg.setVisibility(View.VISIBLE);
				holder.content.setText(StringResources.groups_text_request_join_group_label);
				holder.joinMsg.setText(""+bean.msg);
				// Listeners are replaced on every bind, so a recycled row acts on the notice it
				// currently shows.
				holder.acceptButton.setOnClickListener(new AcceptClickListener(this,holder,bean));
				holder.refuseButton.setOnClickListener(new RefuseClickListener(this,holder,bean));
			}
			else if(bean.noticetype==2){
				holder.dealView.setVisibility(View.GONE);
				holder.joinMsg.setVisibility(View.GONE);
				holder.content.setText(StringResources.groups_text_quit_group_label);
			}
		}
	}

	@Override
	public int getCount()
	{
		int count = 0;
		if (notices != null)
		{

			count = notices.size();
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
		// Out-of-range positions defer to the base adapter.
		return notices != null && position > -1 && position < notices.size() ? notices.get(position) : super
				.getItem(position);
	}

	@Override
	public long getItemId(int position)
	{
		return super.getItemId(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		NoticeHolder holder;
		if (convertView == null)
		{
			convertView = inflater.inflate(LayoutRes.solrano_pmsg_groups_message_tips_center_item, null);
			holder = new NoticeHolder();
			
			holder.avatar= (ImageView) convertView.findViewById(ViewIds.groups_img_use_head_id);
			holder.nick = (TextView) convertView.findViewById(ViewIds.group_center_nick_name);
			holder.content = (TextView) convertView.findViewById(ViewIds.group_center_content);
			holder.joinMsg = (TextView) convertView.findViewById(ViewIds.groups_txv_join_ask_id);
			holder.time = (TextView) convertView.findViewById(ViewIds.groups_tip_messages_time_id);
			holder.dealView = convertView.findViewById(ViewIds.group_center_deal_view);
			holder.acceptButton = (Button) convertView.findViewById(ViewIds.group_center_deal_accept);
			holder.refuseButton = (Button) convertView.findViewById(ViewIds.group_center_deal_refuse);
			
			convertView.setTag(holder);

		}
		else
		{
			holder = (NoticeHolder) convertView.getTag();
			// All child views are looked up again on reuse, so the holder is refreshed from the
			// row it came with.
			holder.avatar= (ImageView) convertView.findViewById(ViewIds.groups_img_use_head_id);
			holder.nick = (TextView) convertView.findViewById(ViewIds.group_center_nick_name);
			holder.content = (TextView) convertView.findViewById(ViewIds.group_center_content);
			holder.joinMsg = (TextView) convertView.findViewById(ViewIds.groups_txv_join_ask_id);
			holder.time = (TextView) convertView.findViewById(ViewIds.groups_tip_messages_time_id);
			holder.dealView = convertView.findViewById(ViewIds.group_center_deal_view);
			holder.acceptButton = (Button) convertView.findViewById(ViewIds.group_center_deal_accept);
			holder.refuseButton = (Button) convertView.findViewById(ViewIds.group_center_deal_refuse);
		}

		bindView(holder, position);
		return convertView;
	}
}
