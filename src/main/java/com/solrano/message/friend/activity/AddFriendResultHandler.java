/*
 * Handles the result of an add-friend request on the thread that owns this Handler. It closes the
 * loading dialog and then acts on the AddFriendPageBean carried in the message. If the server asks
 * for verification, it opens FriendCheckActivity with the question and the friend id. Otherwise it
 * shows a short timed notice, happy on success and sad on error, using the server text or a
 * built-in fallback. Messages whose obj is not an AddFriendPageBean only close the dialog.
 */
package com.solrano.message.friend.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.solrano.message.dialog.LoadingDialog;
import com.solrano.message.friend.util.FriendUiUtils;
import com.solrano.message.friendlib.pagebean.AddFriendPageBean;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.StringResources;

class AddFriendResultHandler extends Handler {

	final FriendAddListActivity activity;

	AddFriendResultHandler(FriendAddListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// The dialog is dismissed before the type check, so even an unexpected message clears the
		// spinner shown by DownloadClickListener.
		LoadingDialog.dismissLoading();
		if (msg != null && msg.obj instanceof AddFriendPageBean) {
			AddFriendPageBean bean = (AddFriendPageBean) msg.obj;
			if (bean.errortype == 0) {
				// The value -6 selects the verification path. It returns early, so no notice and
				// no debug log are produced.
				if (bean.itemno == -6) {
					// 跳转到好友验证窗口
					Intent intent = new Intent(this.activity, FriendCheckActivity.class);
					intent.putExtra("answer", bean.msg);
					intent.putExtra("friendId",msg.what);
					this.activity.startActivity(intent);
					return;
				} else {
					// A blank server message, for example "  " after trim, falls back to the
					// built-in success text. Any non-blank text is shown as is.
					String err = "".equals(bean.msg.trim()) ? this.activity
							.getString(StringResources.friend_dialog_congratulate_add_friend_success) : bean.msg;
					FriendUiUtils.showTimedNotice(this.activity.context4, 0.7F, 2000L, DrawableResources.messager_ico120_happy,
							err);
				}
			} else {
				// Any non-zero errortype lands here, and a blank message falls back to the
				// friend_black_dialog_delete_fail string.
				String err = "".equals(bean.msg.trim()) ? this.activity
						.getString(StringResources.friend_black_dialog_delete_fail) : bean.msg;
				FriendUiUtils.showTimedNotice(this.activity.context4, 0.7F, 2000L, DrawableResources.messager_ico120_sad, err);
			}

			Log.d("DEBUG", bean.msg);
		}
	}
}
