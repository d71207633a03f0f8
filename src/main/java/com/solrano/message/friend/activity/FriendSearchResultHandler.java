/*
 * Receives paged friend-search results from a background loader and updates FriendAddListActivity.
 * Message code 13 is the first or fresh load, and code 14 appends the next page. The handler
 * shares paging state with the activity: loadedCount is the server total, lastLoadCount is the
 * running count received, page is the next page number, and loading is set true once everything
 * has arrived. It also decides whether the list, the "no data" layout, or the footer with a "next
 * page" or "last page" text is shown. On an error, code 14 puts the server message in the footer,
 * and any other code puts it in the no-data layout.
 */
package com.solrano.message.friend.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.solrano.message.dialog.LoadingDialog;
import com.solrano.message.friend.util.FriendUiUtils;
import com.solrano.message.friendlib.bean.UserBean;
import com.solrano.message.friendlib.pagebean.FriendSearchPageBean;
import com.solrano.parts.StringResources;

import java.util.List;

class FriendSearchResultHandler extends Handler {

	/**
	 * This field holds only the current message's result list. It is cleared after a first load
	 * has been handed to the adapter.
	 */
	List<UserBean> results;
	final FriendAddListActivity activity;

	FriendSearchResultHandler(FriendAddListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		LoadingDialog.dismissLoading();
		if (msg != null) {
			FriendSearchPageBean bean = (FriendSearchPageBean) msg.obj;
			if (bean != null) {
				if (bean.errortype == 0) {
					this.activity.initialized = true;
					// The total is refreshed from every successful response, so later comparisons
					// use the latest server count.
					this.activity.loadedCount = bean.total;
					this.results = bean.alist;
					if (this.activity.initialized) {
						switch (msg.what) {
						// A first load fills the list once. An empty result swaps the list for the
						// "not found" message instead of showing an empty list.
						case 13:

							// 加载数据成功
							if (this.results != null && this.results.size() > 0) {
								this.activity.lastLoadCount += this.results.size();
								// Example with a total of 45 and 20 received: 20 is not 45, so
								// page advances and the footer invites the next page. Had all 45
								// arrived at once, the footer would be hidden and loading set
								// true.
								if (this.activity.lastLoadCount == this.activity.loadedCount) {
									this.activity.loading = true;
									this.activity.footerView.setVisibility(View.GONE);
								} else {
									this.activity.page++;
									this.activity.footerView.setVisibility(View.VISIBLE);
								}
								this.activity.adapter.addUsers(this.results);
								this.results = null;
								
								// Jumping to the top and hiding the keyboard lets the new results
								// be seen right after a search.
								this.activity.listView.setSelection(0);
								FriendUiUtils.hideSoftInputForView(this.activity, this.activity.searchEditText);
							} else {
								this.activity.listView.setVisibility(View.GONE);
								this.activity.noDataText.setText(StringResources.friend_list_notic_no_found_any_data_text);
								this.activity.noDataLayout.setVisibility(View.VISIBLE);
							}
							break;
						// Appends the next page. With pageSize 20 and a total of 45, pages of 20
						// and 20 bring the count to 40, and the footer shows the "next page" text.
						// A final page of 5 brings it to 45, which shows the "last page" text,
						// sets loading, and stops the animation.
						case 14:
							if (this.results != null && this.results.size() > 0) {
								this.activity.lastLoadCount += this.results.size();
								// Only results that keep the running count within the total are
								// appended.
								if (this.activity.lastLoadCount <= this.activity.loadedCount) {
									if (this.results.size() == this.activity.pageSize
											&& this.activity.lastLoadCount != this.activity.loadedCount) {
										this.activity.footerText
												.setText(StringResources.friend_list_show_next_page_bar_content_text);
										this.activity.footerView.setVisibility(View.VISIBLE);
									}
									// A short page or an exact match with the total both mean
									// there is nothing more to fetch.
									if (this.results.size() < this.activity.pageSize
											|| this.activity.lastLoadCount == this.activity.loadedCount) {
										this.activity.footerText
												.setText(StringResources.friend_list_show_next_page_bar_last_content_text);
										this.activity.footerView.setVisibility(View.VISIBLE);
									}
									if (this.activity.lastLoadCount == this.activity.loadedCount) {
										this.activity.loading = true;
										if (this.activity.loadingAnimation != null) {
											this.activity.loadingAnimation.stop();
											this.activity.loadingAnimation.selectDrawable(0);
										}
									} else {
										this.activity.page++;
									}
									this.activity.adapter.addUsers(this.results);
								}

							} else {
								// An empty appended page is treated as the end: loading is set
								// true and the footer shows the last-page text.
								this.activity.loading = true;
								this.activity.footerText.setText(StringResources.friend_list_show_next_page_bar_last_content_text);
								this.activity.footerView.setVisibility(View.VISIBLE);
							}
							break;
						}
					}
				} else {
					// On an error the initialized flag is cleared and the spinner is frozen on its
					// first frame.
					this.activity.initialized = false;
					// 隐藏动画
					if (this.activity.loadingAnimation != null) {
						this.activity.loadingAnimation.stop();
						this.activity.loadingAnimation.selectDrawable(0);
					}
					// A failed page append keeps the list already loaded and reports the error in
					// the footer. A failed first load hides the list instead.
					if (msg.what == 14) {

						this.activity.footerView.setVisibility(View.VISIBLE);
						this.activity.footerText.setText(bean.msg);
					} else {
						this.activity.listView.setVisibility(View.GONE);
						this.activity.noDataText.setText(bean.msg);
						this.activity.noDataLayout.setVisibility(View.VISIBLE);
					}
				}
			}
		}
	}
}
