/*
 * Fetches one page of ten hot groups into GroupHotAct and updates the paging state it shares with
 * the activity. page advances only when a full page of ten arrives. hasMore turns false on a short
 * or empty page. refreshAll clears the list before appending and allows the refresh-finished toast
 * on page 1.
 */
package com.solrano.message.group;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.solrano.message.lexunframemessageback.GroupApi;
import com.solrano.message.lexunframemessageback.bean.GroupListJsonBean;
import com.solrano.parts.StringResources;

public class GroupHotLoadTask extends AsyncTask<Integer, Integer, GroupListJsonBean> {

    final GroupHotAct activity;
    private boolean refreshAll = false;

    public GroupHotLoadTask(GroupHotAct activity, boolean refreshAll){
        this.activity = activity;
        this.refreshAll = refreshAll;
    }

    @Override
    protected GroupListJsonBean doInBackground(Integer... paramses) {
        GroupListJsonBean jsonBean = null;
        // With no more pages the task waits one second and returns null. onPostExecute then only
        // resets isLoading and ends the refresh spinner.
        if (activity.hasMore) {
            jsonBean = GroupApi.getHotGroups(activity.page, 10, 0);
        } else {
            try {
                Thread.currentThread();
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return jsonBean;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        activity.isLoading = true;
    }

    @Override
    protected void onPostExecute(GroupListJsonBean groupListJsonBean) {
        super.onPostExecute(groupListJsonBean);

        activity.isLoading = false;
        //刷新列表结束
        activity.pullRefreshListView.onRefreshComplete();
        if (groupListJsonBean != null) {
            int count = 0;
            if (groupListJsonBean != null) {
                count = groupListJsonBean.grouplist.size();
            }
            if (count == 0) {
                //当全部加载完成显示所有数据已全部加载完成;
                if (activity.hasMore) {
                    activity.hasMore = false;

                    activity.updateEmptyState();
                    return;
                }
                //设置界面状态为无信息
                activity.pullRefreshListView.setVisibility(View.GONE);
            } else {
                //提示刷新完成消息
                if (activity.page == 1 && refreshAll) {
                    Toast.makeText(activity.context, StringResources.groups_text_refresh_finish_label,
                            Toast.LENGTH_SHORT).show();
                }
                activity.pullRefreshListView.setVisibility(View.VISIBLE);
                // For example, 10 groups on page 2 move page to 3 and keep hasMore. Seven groups
                // end paging and hide the loading footer.
                if (count == 10) {
                    activity.page++;
                    activity.hasMore = true;
                }
                //所有数据加载完成隐藏加载选项，关闭加载更多开关，禁用加载滑到底部自动加载
                else {
                    activity.hasMore = false;
                    activity.loadingFooter.setVisibility(View.GONE);
                }

                if (activity.groups != null) {
                    if (refreshAll) {
                        activity.groups.clear();
                    }
                    activity.groups.addAll(groupListJsonBean.grouplist);
                }

                activity.groupAdapter.notifyDataSetChanged();
            }
            activity.updateEmptyState();
        }
    }

}
