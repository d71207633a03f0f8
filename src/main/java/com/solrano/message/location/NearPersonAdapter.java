/*
 * Backs the nearby-people list: each row shows avatar, nickname, optional signature and a banded
 * distance label, reusing inflated rows through NearPersonViewHolder. Tapping an avatar opens that
 * user's page using a UserBean stored as the avatar's tag when the row was bound. The list passed
 * to setUsers first is kept by reference, so the activity can change it and call
 * notifyDataSetChanged.
 */
package com.solrano.message.location;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrano.common.util.BitmapUtils;
import com.solrano.message.friendlib.bean.UserBean;
import com.solrano.message.friendlib.util.TextUtil;
import com.solrano.message.launcher.ActivityLauncher;
import com.solrano.message.location.bean.NearUserBean;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class NearPersonAdapter extends BaseAdapter implements View.OnClickListener {

	private LayoutInflater inflater;
	private List<NearUserBean> users;

	public NearPersonAdapter(LayoutInflater inflater) {
		this.inflater = inflater;
	}

	public NearUserBean getUser(int position) {
		return users == null ? null : users.get(position);
	}

	public void setUsers(List<NearUserBean> users) {
		// The first call stores the given list itself without notifying; later calls copy its
		// items into that stored list and refresh the view.
		if (this.users == null) this.users = users;
		else {
			this.users.clear();
			this.users.addAll(users);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return users == null ? 0 : users.size();
	}

	@Override
	public Object getItem(int position) {
		return getUser(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NearPersonViewHolder holder = null;
		if (convertView == null) {
			holder = new NearPersonViewHolder();
			convertView = inflater.inflate(LayoutRes.solrano_near_person_list_item, null);
			holder.avatar = (ImageView) convertView.findViewById(ViewIds.message_photo_id);
			holder.nameView = (TextView) convertView.findViewById(ViewIds.message_user_name_id);
			holder.distanceView = (TextView) convertView.findViewById(ViewIds.message_subject_id);
			holder.signView=(TextView) convertView.findViewById(ViewIds.solrano_near_item_sign_id);
			convertView.setTag(holder);
		} else {
			// A recycled row keeps its holder in the tag set when it was inflated.
			holder = (NearPersonViewHolder) convertView.getTag();
		}
		NearUserBean obj = getUser(position);
		if (obj != null) {
			if (!TextUtil.isEmpty(obj.headimg)) {
				ImageLoader.getInstance().displayImage(obj.headimg, holder.avatar);
			} else {
				// Rows without an avatar URL get the bundled default image, which also replaces
				// any picture left from a recycled row.
				holder.avatar.setImageBitmap(BitmapUtils.loadBitmap(
						inflater.getContext(),
						DrawableResources.default_admin_1));
			}
			if (obj.unick != null) {
				holder.nameView.setText(obj.unick);
			}
			if (!TextUtil.isEmpty(obj.usign)){
				holder.signView.setVisibility(View.VISIBLE);
				holder.signView.setText(obj.usign);
			}
			else{
				holder.signView.setVisibility(View.GONE);
			}
			// Distance bands, with dis in metres: 450.7 shows 450 with the metres suffix; 2500 is
			// cast to 2500 and then divided to 2 km; 9999 gives 9 km; anything above 10000 gets
			// the fixed over-10-km text.
			if (obj.dis < 1000) {
				holder.distanceView.setText((int) obj.dis + "米以内");
			} else if (obj.dis <= 10000) {
				holder.distanceView.setText(((int) obj.dis / 1000) + "公里以内");
			} else {
				holder.distanceView.setText("10公里以上");
			}
			holder.avatar.setOnClickListener(this);
			UserBean userBean = new UserBean();
			userBean.friuserid = obj.userid;
			userBean.frinick = obj.unick;
			userBean.img = obj.headimg;
			userBean.signname = obj.usign;
			// Sex text equal to the male character maps to 1, anything else to 0.
			userBean.sex = obj.sex.equals("男") ? 1 : 0;
			holder.avatar.setTag(userBean);
		}
		return convertView;
	}

	@Override
	public void onClick(View view) {
		Object tag = view.getTag();
		// Only views tagged with a UserBean in getView open a profile.
		if (tag == null || !(tag instanceof UserBean)) return;
		ActivityLauncher.startUserAction(inflater.getContext(), (UserBean) tag);
	}
}
