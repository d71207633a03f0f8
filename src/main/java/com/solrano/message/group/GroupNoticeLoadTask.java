/*
 * Loads group notices into GroupNoticeCenter, 20 per page, after a one-second pause. A refresh
 * fetches every page loaded so far in a single request starting at page 1, and replaces the list
 * with the result. A normal load fetches center.page and advances the page while full pages keep
 * arriving.
 */
package com.solrano.message.group;

import android.os.AsyncTask;

import com.solrano.message.lexunframemessageback.GroupApi;
import com.solrano.message.lexunframemessageback.bean.GroupNoticeJsonBean;

public class GroupNoticeLoadTask extends AsyncTask<Integer, Integer, GroupNoticeJsonBean> {

    final GroupNoticeCenter center;

    public GroupNoticeLoadTask(GroupNoticeCenter center){
        this.center = center;
    }

    @Override
    protected GroupNoticeJsonBean doInBackground(Integer... paramses) {
        try {
            Thread.currentThread();
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        GroupNoticeJsonBean jsonBean = null;
        // 刷新时一次取回已加载的全部页
        if (center.refreshing) {
            // For example, with page 3 a refresh asks for 60 notices from page 1. page and hasMore
            // are left unchanged on this path.
            jsonBean = GroupApi.fetchGroupNotices(center.groupId, 1, center.page * 20, 0);
        } else if (center.hasMore) {
            jsonBean = GroupApi.fetchGroupNotices(center.groupId, center.page, 20, 0);
        }
        return jsonBean;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        center.showLoading();
    }

    @Override
    protected void onPostExecute(GroupNoticeJsonBean groupNoticeJsonBean) {
        super.onPostExecute(groupNoticeJsonBean);

        center.refreshListView.onRefreshComplete();
        // A null response changes nothing but still completes the pull spinner and hides the
        // loading indicator. This includes a normal load made while hasMore is false.
        if (groupNoticeJsonBean != null) {
            if (center.refreshing) {
                center.notices.clear();
                center.refreshing = false;
            } else {
                if (groupNoticeJsonBean.list.size() < 20) {
                    center.hasMore = false;
                } else {
                    center.hasMore = true;
                    center.page++;
                }
            }

            center.notices.addAll(groupNoticeJsonBean.list);
            // The adapter is set on the first successful load only, so the scroll position is kept.
            if (center.listView.getAdapter() == null) {
                center.listView.setAdapter(center.adapter);
            }
            center.adapter.notifyDataSetChanged();
            center.updateEmptyState();
        }
        center.hideLoading();
    }


}
