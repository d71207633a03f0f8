/*
 * Receives the group name from a text-input dialog. Empty input shows a toast, while a confirmed
 * name is sent to activity.createGroup along with the selected users' ids.
 */
package com.solrano.message.group;

import android.widget.Toast;

import com.solrano.message.friendlib.bean.UserBean;
import com.solrano.message.util.TextInputCallback;
import com.solrano.parts.StringResources;

public class GroupNameCallback implements TextInputCallback {
	final CreateGroupChatAct activity;

	public GroupNameCallback(CreateGroupChatAct activity) {
		this.activity = activity;
	}

	@Override
	public void onEmptyInput() {
		Toast.makeText(activity.context,
				StringResources.groups_text_group_name_empty_label,
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onInputConfirmed(String inputName) {
		// Joins ids with commas and no trailing comma: users 5, 9 and 12 give "5,9,12", and an
		// empty or null selection gives an empty string.
		StringBuilder stringBuilder = new StringBuilder();
		if (activity.selectedUsers != null) {
			for (int i = 0; i < activity.selectedUsers.size(); i++) {
				stringBuilder.append(activity.selectedUsers.get(i).friuserid);
				if (i != activity.selectedUsers.size() - 1) {
					stringBuilder.append(',');
				}
			}
		}
		// 创建群请求
		activity.createGroup(inputName, stringBuilder.toString());
	}
}
