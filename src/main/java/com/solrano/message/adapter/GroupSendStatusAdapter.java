/*
 * Shows each recipient's delivery state for a group-sent message. getView inflates or reuses a row
 * and hands its four views to bindStatus, which takes one branch per sendstate value. States 3, 1
 * and 2 show the nickname with a status label, and -2 shows only a refusal or error text. State -1
 * shows a failure icon plus a resend button while the network is available, and any other value
 * shows a sending label. Every branch sets the visibility of all four views, since a recycled row
 * still carries the previous row's state.
 */
package com.solrano.message.adapter;

import com.solrano.romload.information.lxtc.adapter.BaseListAdapter;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.solrano.message.lexunframemessageback.bean.GroupSendMessageBean;
import com.solrano.message.util.MessageUtils;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;

import java.util.List;

/**
 * 群发发送状态列表数据适配类
 */
public class GroupSendStatusAdapter extends BaseListAdapter
{
	/**
	 * Backing list; when it is null, count and item lookups fall back to the base adapter.
	 */
	private List<GroupSendMessageBean> messages = null;
	
	public GroupSendStatusAdapter(Context context, List<GroupSendMessageBean> messages)
	{
		super(context);
		this.messages = messages;
	}
	
	/**
	 * The viewHolder must be non-null with its four views found; if getItem yields null, the row
	 * keeps whatever it last showed.
	 */
	public void bindStatus(SendStatusViewHolder viewHolder, int position)
	{
		GroupSendMessageBean item = (GroupSendMessageBean) getItem(position);
		if (item != null) {
			String nick = item.nick;
			// A nickname that is null, empty or only spaces becomes the user id; for example "  "
			// with userid 42 gives "42".
			if (nick == null || TextUtils.isEmpty(nick.trim())) {
				nick = "" + item.userid;
			}
			
			if (item.sendstate == 3) {
				// 发送成功
				viewHolder.nickView.setVisibility(View.VISIBLE);
				viewHolder.nickView.setText(nick);
				viewHolder.failView.setVisibility(View.INVISIBLE);
				viewHolder.resendButton.setVisibility(View.GONE);
				viewHolder.sendingView.setVisibility(View.VISIBLE);
				viewHolder.sendingView.setText(StringResources.message_send_success_label);
			}
			else if (item.sendstate == 1) {
				viewHolder.nickView.setVisibility(View.VISIBLE);
				viewHolder.nickView.setText(nick);
				viewHolder.sendingView.setVisibility(View.VISIBLE);
				viewHolder.sendingView.setText(StringResources.message_send_status_label_2);								
				viewHolder.failView.setVisibility(View.INVISIBLE);
				viewHolder.resendButton.setVisibility(View.GONE);
			}
			else if (item.sendstate == 2) {
				viewHolder.nickView.setVisibility(View.VISIBLE);
				viewHolder.nickView.setText(nick);
				viewHolder.sendingView.setVisibility(View.VISIBLE);
				viewHolder.sendingView.setText(StringResources.message_send_status_label_1);				
				viewHolder.failView.setVisibility(View.INVISIBLE);
				viewHolder.resendButton.setVisibility(View.GONE);
			}
			else if (item.sendstate == -2) {	
				// This state hides both nickname and status text; the nickname appears only inside
				// the refusal text when errormsg is blank.
				viewHolder.nickView.setVisibility(View.GONE);
				viewHolder.sendingView.setVisibility(View.GONE);										
				viewHolder.failView.setVisibility(View.VISIBLE);
				// The refusal text is written when errormsg is empty; otherwise the error message
				// is shown.
				if (item.errormsg == null || TextUtils.isEmpty(item.errormsg))
					viewHolder.failView.setText(nick + context.getString(StringResources.message_refuse_label));
				else
					viewHolder.failView.setText(item.errormsg);
				// Clears any failure icon left on the view by a recycled -1 row.
				viewHolder.failView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
				viewHolder.resendButton.setVisibility(View.GONE);
			}
			else if (item.sendstate == -1) {
				// 发送失败
				viewHolder.nickView.setVisibility(View.VISIBLE);
				viewHolder.nickView.setText(nick);
				viewHolder.sendingView.setVisibility(View.GONE);										
				viewHolder.failView.setVisibility(View.VISIBLE);
				// The text is cleared so only the failure icon remains, replacing any refusal text
				// from a recycled row.
				viewHolder.failView.setText("");
				viewHolder.failView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(DrawableResources.messager_fasongfall), null, null, null);
				// The network is checked only at bind time, so the button shows up after a
				// reconnect only once the row is bound again.
				if (MessageUtils.isNetworkAvailable(context)) {
					viewHolder.resendButton.setVisibility(View.VISIBLE);
					// A new listener is attached on each bind so a reused button resends this
					// row's item, not an earlier one.
					viewHolder.resendButton.setOnClickListener(new ResendClickListener(this, item));
				}
				else {
					viewHolder.resendButton.setVisibility(View.GONE);
				}
			}
			else {
				// 发送中
				viewHolder.nickView.setVisibility(View.VISIBLE);
				viewHolder.nickView.setText(nick);
				viewHolder.sendingView.setVisibility(View.VISIBLE);
				viewHolder.sendingView.setText(StringResources.message_sending_label);								
				viewHolder.failView.setVisibility(View.INVISIBLE);
				viewHolder.resendButton.setVisibility(View.GONE);
			}
		}
	}
	
	@Override
	public int getCount() 
	{
		if (messages != null) {
			return messages.size();
		}
		else {
			return super.getCount();
		}
	}

	@Override
	public Object getItem(int position) 
	{
		// Positions outside 0 to size-1 go to the base adapter.
		if (messages != null && position > -1 && position < messages.size()) {
			return messages.get(position);
		}
		else {
			return super.getItem(position);
		}
	}

	@Override
	public long getItemId(int position) 
	{
		return super.getItemId(position);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) 
	{
		SendStatusViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = inflater.inflate(LayoutRes.solrano_pmsg_message_list_see_status_item, null);
			viewHolder = new SendStatusViewHolder();
			viewHolder.nickView = (TextView) convertView.findViewById(ViewIds.message_nickname_send_group_id);
			viewHolder.failView = (TextView) convertView.findViewById(ViewIds.message_send_group_ico_fail);
			viewHolder.sendingView = (TextView) convertView.findViewById(ViewIds.message_send_groups_send_text);
			viewHolder.resendButton = (Button) convertView.findViewById(ViewIds.message_send_groups_resend_id);
			convertView.setTag(viewHolder);
		}
		else {
			// Views are looked up again on reuse, refreshing the holder from the recycled row.
			viewHolder = (SendStatusViewHolder) convertView.getTag();
			viewHolder.nickView = (TextView) convertView.findViewById(ViewIds.message_nickname_send_group_id);
			viewHolder.failView = (TextView) convertView.findViewById(ViewIds.message_send_group_ico_fail);
			viewHolder.sendingView = (TextView) convertView.findViewById(ViewIds.message_send_groups_send_text);
			viewHolder.resendButton = (Button) convertView.findViewById(ViewIds.message_send_groups_resend_id);
		}
		bindStatus(viewHolder, position);
		return convertView;
	}

}
