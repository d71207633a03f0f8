/*
 * Main-thread handler for friend search results posted by the search runnables, with what 13 for a
 * new search and 14 for the next page. It closes the loading dialog, then on success records the
 * total and the page's list and appends the list through the adapter, advancing the activity's
 * page or marking the search as fully loaded. On error it shows the message in the footer for a
 * next-page request, or in the empty view otherwise. searchCount accumulates the rows received so
 * far and is compared against the reported total.
 */
package com.solrano.message.group;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.solrano.message.dialog.LoadingDialog;
import com.solrano.message.friend.util.FriendUiUtils;
import com.solrano.message.friendlib.bean.UserBean;
import com.solrano.message.friendlib.pagebean.FriendSearchPageBean;
import com.solrano.parts.StringResources;

import java.util.List;

/**
 * 搜索结果消息处理器
 *
 */
class InviteResultHandler extends Handler {

    List<UserBean> results;
    final InviteGroupAct activity;

    InviteResultHandler(InviteGroupAct act) {
        this.activity = act;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Dismissed before any check, so a null message or page still closes the dialog.
        LoadingDialog.dismissLoading();
        if (msg == null) {
            return;
        }
        FriendSearchPageBean searchPage = (FriendSearchPageBean) msg.obj;
        if (searchPage == null) {
            return;
        }
        if (searchPage.errortype == 0) {
            this.activity.enabled = true;
            // loadedCount holds the server's total, not the rows received so far; searchCount
            // counts those.
            this.activity.loadedCount = searchPage.total;
            this.results = searchPage.alist;
        } else {
            this.activity.enabled = false;
            if (this.activity.loadingAnimation != null) {
                this.activity.loadingAnimation.stop();
                this.activity.loadingAnimation.selectDrawable(0);
            }
            // 显示错误信息
            if (msg.what == 14) {
                this.activity.footerLayout.setVisibility(View.VISIBLE);
                this.activity.footerText.setText(searchPage.msg);
            } else {
                this.activity.listView.setVisibility(View.GONE);
                this.activity.emptyText.setText(searchPage.msg);
                this.activity.emptyLayout.setVisibility(View.VISIBLE);
            }
        }
        // enabled is false after an error, so the switch is skipped for that message.
        if (this.activity.enabled) {
            switch (msg.what) {
                case 13: {
                    if (this.results != null && this.results.size() > 0) {
                        this.activity.searchCount += this.results.size();
                        // With a total of 25 and a first page of 10, searchCount is 10, so page
                        // advances and the footer shows; a first page holding all 25 hides the
                        // footer instead.
                        if (this.activity.searchCount == this.activity.loadedCount) {
                            this.activity.loadingMore = true;
                            this.activity.footerLayout.setVisibility(View.GONE);
                        } else {
                            this.activity.page++;
                            this.activity.footerLayout.setVisibility(View.VISIBLE);
                        }
                        // addMembers empties results after copying, and the field is then reset to
                        // null.
                        this.activity.adapter.addMembers(this.results);
                        this.results = null;
                        this.activity.listView.setSelection(0);
                        FriendUiUtils.hideSoftInputForView(this.activity, this.activity.searchEdit);
                    } else {
                        this.activity.listView.setVisibility(View.GONE);
                        this.activity.emptyText.setText(StringResources.friend_list_notic_no_found_any_data_text);
                        this.activity.emptyLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;
                case 14: {
                    if (this.results != null && this.results.size() > 0) {
                        this.activity.searchCount += this.results.size();
                        // If the count passes the total, the page is neither added nor does page
                        // advance.
                        if (this.activity.searchCount <= this.activity.loadedCount) {
                            // With a page size of 10 and a total of 25, reaching 20 after a full
                            // page shows the next-page text and advances page; a following page of
                            // 5 reaches 25, shows the last-page text and stops the animation.
                            if (this.results.size() == this.activity.pageSize
                                    && this.activity.searchCount != this.activity.loadedCount) {
                                this.activity.footerText.setText(StringResources.friend_list_show_next_page_bar_content_text);
                                this.activity.footerLayout.setVisibility(View.VISIBLE);
                            }
                            if (this.results.size() < this.activity.pageSize
                                    || this.activity.searchCount == this.activity.loadedCount) {
                                this.activity.footerText.setText(StringResources.friend_list_show_next_page_bar_last_content_text);
                                this.activity.footerLayout.setVisibility(View.VISIBLE);
                            }
                            if (this.activity.searchCount == this.activity.loadedCount) {
                                this.activity.loadingMore = true;
                                if (this.activity.loadingAnimation != null) {
                                    this.activity.loadingAnimation.stop();
                                    this.activity.loadingAnimation.selectDrawable(0);
                                }
                            } else {
                                this.activity.page++;
                            }
                            // addMembers empties results, so here the field holds an empty list
                            // rather than null afterwards.
                            this.activity.adapter.addMembers(this.results);
                        }
                    } else {
                        // An empty next page is treated as the end of the list.
                        this.activity.loadingMore = true;
                        this.activity.footerText.setText(StringResources.friend_list_show_next_page_bar_last_content_text);
                        this.activity.footerLayout.setVisibility(View.VISIBLE);
                    }
                    break;
                }
            }
        }
    }
}
