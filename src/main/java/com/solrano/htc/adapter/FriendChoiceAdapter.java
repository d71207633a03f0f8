/*
 * Keeps two lists. friends is the page on screen. selected holds the friends chosen on any page,
 * matched by userid rather than by object, since reloading a page brings new objects. toggle keeps
 * both in step, and getSelectedUsers hands the screen the live selected list.
 */
package com.solrano.htc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solrano.htc.R;
import com.solrano.sjgslib.bean.FriUserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Friends to @, each with a check box; the ones chosen stay chosen across pages.
 */
public class FriendChoiceAdapter extends BaseAdapter {
	private final Context context;
	private final List<FriUserBean> friends = new ArrayList<FriUserBean>();
	private final List<FriUserBean> selected = new ArrayList<FriUserBean>();

	public FriendChoiceAdapter(Context context) {
		this.context = context;
	}

	/** Shows this page of friends, keeping the choices made on other pages. */
	public void setFriends(List<FriUserBean> page) {
		friends.clear();
		if (page != null) {
			for (FriUserBean f : page) {
				// A friend chosen on an earlier visit gets its check back: a selected entry with
				// userid 7 marks the new object for 7 as chosen.
				for (FriUserBean s : selected) {
					if (s.userid == f.userid) {
						f.isChoosed = true;
					}
				}
				friends.add(f);
			}
		}
		notifyDataSetChanged();
	}

	/** Chooses the friend or takes the choice back. */
	public void toggle(FriUserBean friend) {
		friend.isChoosed = !friend.isChoosed;
		// Removes every entry with this userid, walking backwards so a removal doesn't skip the
		// next index. It then adds this object back if now chosen, so selected holds at most one
		// entry per user, and it is the latest object.
		for (int i = selected.size() - 1; i >= 0; i--) {
			if (selected.get(i).userid == friend.userid) {
				selected.remove(i);
			}
		}
		if (friend.isChoosed) {
			selected.add(friend);
		}
		notifyDataSetChanged();
	}

	public List<FriUserBean> getSelectedUsers() {
		// Returns the list itself, so later toggles show through it.
		return selected;
	}

	@Override
	public int getCount() {
		return friends.size();
	}

	@Override
	public Object getItem(int position) {
		return friends.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.htc_list_item, parent, false);
		}
		FriUserBean friend = friends.get(position);
		((TextView) convertView.findViewById(R.id.htc_item_title)).setText(friend.nick);
		((TextView) convertView.findViewById(R.id.htc_item_info)).setText("@" + friend.atcount);
		CheckBox check = (CheckBox) convertView.findViewById(R.id.htc_item_check);
		// The check box is made visible here; the same row layout serves the other lists, which
		// don't show it.
		check.setVisibility(View.VISIBLE);
		check.setChecked(friend.isChoosed);
		return convertView;
	}
}
