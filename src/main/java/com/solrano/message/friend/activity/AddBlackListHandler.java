/*
 * Handles results posted back to the add-to-black-list screen. Every message first dismisses the
 * loading dialog. msg.obj is then either a FriendSearchPageBean with a page of search results, or
 * a BlackPageBean with the reply to an add request. A successful search page updates the
 * activity's initialized, resultCount, lastLoadCount, page and loading fields and reaches the
 * adapter through pendingUsers. msg.what 19 and 20 take different paging paths, and 21 shows a
 * timed notice for the black-list reply.
 */
package com.solrano.message.friend.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.solrano.message.dialog.LoadingDialog;
import com.solrano.message.friend.util.FriendUiUtils;
import com.solrano.message.friendlib.bean.UserBean;
import com.solrano.message.friendlib.pagebean.BlackPageBean;
import com.solrano.message.friendlib.pagebean.FriendSearchPageBean;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.StringResources;

import java.util.List;

class AddBlackListHandler extends Handler {
	final FriendAddBlackListActivity activity;
	/**
	 * Users from the latest successful search page, held between the success branch and the
	 * switch. appendUsers empties this list, and case 19 also drops the reference.
	 */
	List<UserBean> pendingUsers;
	AddBlackListHandler(FriendAddBlackListActivity activity)
	{
		this.activity=activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Runs for every message, including failures and codes the switch ignores.
		LoadingDialog.dismissLoading();
		if (msg != null) {
			BlackPageBean pageBean=null;
			FriendSearchPageBean searchPageBean=null;
			Object objData=msg.obj;
			// Any object that is not a search result, including null, is cast to a black-list
			// result.
			if(objData instanceof FriendSearchPageBean)
			{
				searchPageBean=(FriendSearchPageBean)objData;
			}
			
			else
			{
				// An object of any other type throws ClassCastException at this cast.
				pageBean=(BlackPageBean) objData;
			}
		
			// After a search success, execution continues to the switch on msg.what; after a
			// failure it returns early.
			if (searchPageBean != null) {
				if (searchPageBean.errortype != 0) {
					// 请求成功失败，可能是服务器处理失败
					activity.initialized = false;
					// 停止等待动画显示
					if (activity.loadingAnimation != null) {
						activity.loadingAnimation.stop();
						activity.loadingAnimation.selectDrawable(0);
					}
					// On a failed next-page load the message goes in the footer and the current
					// list stays on screen.
					if (msg.what == 20) {
						activity.footerView.setVisibility(View.VISIBLE);
						activity.footerText.setText(searchPageBean.msg);
						return;
					} else {
						// 加载页面有问题
						activity.listView.setVisibility(View.GONE);
						activity.noDataText.setText(searchPageBean.msg);
						activity.noDataLayout.setVisibility(View.VISIBLE);
						return;
					}
				} else {
					activity.initialized = true;
					// 数据加载成功
					activity.resultCount = searchPageBean.total;
					pendingUsers = searchPageBean.alist;
					// This check never returns, because initialized was set to true just above.
					if (!activity.initialized) {
						return;
					}
				}
	
			}
			// A BlackPageBean message does not refresh pendingUsers, so cases 19 and 20 see
			// whatever an earlier search left in it.
			switch (msg.what) {
			case 19:
				// 判断返回结果是否有数据
				if (pendingUsers != null && pendingUsers.size() > 0) {
					// lastLoadCount adds up across pages, while resultCount holds the total from
					// the latest successful search page.
					activity.lastLoadCount += pendingUsers.size();

					// Example: with 45 results and pages of 20, 20 + 20 + 5 equals 45, so loading
					// stops and the footer hides.
					if (activity.lastLoadCount == activity.resultCount) {
						activity.loading = true;
						activity.footerView.setVisibility(View.GONE);
					} else {
						activity.page += 1;
						activity.footerView.setVisibility(View.VISIBLE);
					}

					activity.adapter.appendUsers(pendingUsers);
					pendingUsers = null;
					// Scrolls back to the top after the first page has been added.
					activity.listView.setSelection(0);
				} else {
					// 没有显示数据
					activity.listView.setVisibility(View.GONE);
					activity.noDataText.setText(StringResources.friend_list_notic_no_found_any_data_text);
					activity.noDataLayout.setVisibility(View.VISIBLE);
				}

				break;
			case 20:
				if (pendingUsers != null && pendingUsers.size() > 0) {
					// Example: total 45, page size 20, and 40 already loaded. A page of 5 makes
					// the count 45, which is within the total. The page is smaller than pageSize
					// and the count equals the total, so the last-page text shows, loading becomes
					// true and page stays. The count is raised before the range check, so a
					// dropped page still counts.
					activity.lastLoadCount += pendingUsers.size();
					// Pages that would take the loaded count past the total are dropped without
					// being added.
					if (activity.lastLoadCount <= activity.resultCount) {
						// 每页请求第一次到最后一页不相等时
						if (pendingUsers.size() == activity.pageSize && activity.lastLoadCount != activity.resultCount) {
							// 显示"更多"
							activity.footerText.setText(StringResources.friend_list_show_next_page_bar_content_text);
							activity.footerView.setVisibility(View.VISIBLE);
						}
						// 请求的数目小于页大小请请求的记录等于搜索结果的记录数
						if (pendingUsers.size() < activity.pageSize || activity.lastLoadCount == activity.resultCount) {
							// 显示没有更多信息了
							activity.footerText.setText(StringResources.friend_list_show_next_page_bar_last_content_text);
							activity.footerView.setVisibility(View.VISIBLE);
						}
						if (activity.lastLoadCount == activity.resultCount) {
							activity.loading = true;
							// 停止等待动画显示
							if (activity.loadingAnimation != null) {
								activity.loadingAnimation.stop();
								activity.loadingAnimation.selectDrawable(0);
							}
						} else {
							// The page number moves on only while results remain.
							activity.page += 1;
						}

						activity.adapter.appendUsers(pendingUsers);
					}
				} else {
					// An empty next page is treated as the end of the list.
					activity.loading = true;
					activity.footerText.setText(StringResources.friend_list_show_next_page_bar_last_content_text);
					activity.footerView.setVisibility(View.VISIBLE);
				}

				break;
			// 为新的黑名单用户添加信息
			case 21:
				if (pageBean != null) {
					// errortype 0 means success here, as it does in the search branch above.
					if(pageBean.errortype==0)
					{
						String note=pageBean.msg;
						// A blank server message falls back to the local success text.
						if(note==null || "".equals(note.trim()))
						{
							note=activity.getString(StringResources.friend_black_dialog_add_success);
						}
						// Shows the happy icon for 2 * 1000 = 2000 ms with the server or fallback
						// text.
						FriendUiUtils.showTimedNotice(activity.context3, 0.7f,
								2 * 1000, DrawableResources.messager_ico120_happy, note);
					}
					else
					{
						// Failure uses the same blank-message fallback with the fail text. The raw
						// server message, which may be null, is logged through String.valueOf.
						String note=pageBean.msg;
						if(note==null || "".equals(note.trim()))
						{
							note=activity.getString(StringResources.friend_black_dialog_add_fail);
						}
						FriendUiUtils.showTimedNotice(activity.context3, 0.7f,
								2 * 1000, DrawableResources.messager_ico120_sad, note);
						Log.d("DEBUG", String.valueOf(pageBean.msg));
					}
				}
				break;
			// Other codes do nothing beyond the dialog dismissal above.
			default:

			}
		}
	}
	

}
