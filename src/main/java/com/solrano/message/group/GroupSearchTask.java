/*
 * Runs one page of group search: the keyword from execute is sent with the activity's page number
 * and a page size of 10, and the result is merged into the shared results list on the UI thread.
 * The search button is disabled while the request runs and re-enabled when it returns. The page
 * counter and hasMore flag it updates decide whether the refresh and load listeners search again.
 */
package com.solrano.message.group;

import android.os.AsyncTask;
import android.view.View;

import com.solrano.message.lexunframemessageback.GroupApi;
import com.solrano.message.lexunframemessageback.bean.GroupListJsonBean;

public class GroupSearchTask extends AsyncTask<String, Integer, GroupListJsonBean> {

    final GroupSearchAct activity;

    public GroupSearchTask(GroupSearchAct act) {
        this.activity = act;
    }

    protected GroupListJsonBean searchInBackground(String... params) {
        String keyword = params[0];

        return GroupApi.searchGroups(keyword, this.activity.page, 10, 0);
    }

    protected void showSearchResult(GroupListJsonBean jsonBean) {
        super.onPostExecute(jsonBean);
        this.activity.refreshListView.onRefreshComplete();
        this.activity.searchButton.setEnabled(true);
        int count = 0;
        if (jsonBean != null) {
            // A null response counts as zero results, which on the first page hides the list and
            // clears earlier results.
            count = jsonBean.grouplist.size();
        }
        // A later page with no results leaves the earlier results and hasMore unchanged.
        if (count == 0) {
            if (this.activity.page == 1) {
                this.activity.refreshListView.setVisibility(View.GONE);
                this.activity.results.clear();
            }
        } else {
            this.activity.refreshListView.setVisibility(View.VISIBLE);
            this.activity.listView.setVisibility(View.VISIBLE);
            if (this.activity.listView.getAdapter() == null) {
                this.activity.listView.setAdapter(this.activity.adapter);
            }
            // Page 1 replaces the old results; later pages are appended to the end of the list.
            if (this.activity.page == 1) {
                this.activity.results.clear();
            }
            this.activity.results.addAll(jsonBean.grouplist);
            // A full page of 10 means another may follow: page 1 returning 10 items moves page to
            // 2, while returning 7 sets hasMore to false.
            if (count == 10) {
                this.activity.page++;
                this.activity.hasMore = true;
            } else {
                this.activity.hasMore = false;
            }
        }
        this.activity.adapter.notifyDataSetChanged();
        this.activity.updateEmptyState();
    }

    @Override
    protected GroupListJsonBean doInBackground(String... params) {
        return this.searchInBackground(params);
    }

    @Override
    protected void onPostExecute(GroupListJsonBean result) {
        this.showSearchResult(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        this.activity.searchButton.setEnabled(false);
    }
}
