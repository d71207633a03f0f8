/*
 * Merges one page of search results into RomListSearchAct. A server error shows a full-screen
 * message on page 1 and a toast later. Otherwise the first result after a reset replaces the
 * adapter data and romSearchList, and later pages are appended. Reaching the last page calls
 * markPendingRefresh, which keeps requesting set and so ends paging.
 */
package com.solrano.romload.information.lxtc.view;

import android.util.Log;
import android.view.View;

import com.solrano.romload.information.framework.bean.RomSearchList;
import com.solrano.romload.information.framework.error.BaseException;
import com.solrano.romload.information.framework.task.SimpleTaskListener;
import com.solrano.romload.information.lxtc.util.CommonUtils;
import com.solrano.romload.information.lxtc.util.MessageUtils;

class SearchResultCallback extends SimpleTaskListener<RomSearchList> {
    final RomListSearchAct activity;

    SearchResultCallback(RomListSearchAct act) {
        activity = act;
    }

    @Override
    public void onFailure(BaseException ex) {
        // The loading indicator is dismissed only when firstPage is false, here and at the end of
        // onSuccess.
        if (!activity.firstPage) {
            activity.dismissLoading();
        }
        activity.requesting = false;
        CommonUtils.hideView(activity.searchList, activity.footerView);
    }

    @Override
    public void onSuccess(RomSearchList resultObj) {
        // A null romlist with errortype 0 shows the no-ROM text. Execution then continues below,
        // so the result still goes through the merge branch.
        if (resultObj != null && resultObj.romlist == null
                && resultObj.errortype == 0) {
            activity.showErrorText("没有对应的rom", true);
        }
        if (resultObj != null && resultObj.errortype > 0) {
            // 显示服务器返回的错误
            if (activity.page == 1) {
                activity.searchList.setVisibility(View.GONE);
                activity.showErrorText(resultObj.msg, true);
            } else {
                MessageUtils.showToast(activity.context,resultObj.msg);
            }
        } else if (resultObj != null) {
            // A null romlist on the stored result means nothing has been merged since the search
            // was reset.
            if (activity.romSearchList.romlist == null) {
                activity.searchAdapter.setData(resultObj);
                activity.searchAdapter.notifyDataSetChanged();
                activity.romSearchList = resultObj;
            } else {
                activity.searchAdapter.appendData(resultObj);
                activity.searchAdapter.notifyDataSetChanged();
            }
            // 判断是否到了最后一页
            if (activity.page >= Math.ceil((double) resultObj.total
                    / (double) activity.pageSize)) {
                // Reached when page is at least ceil(total / pageSize); for example, total 45 and
                // pageSize 20 give 3, so page 3 is the last.
                Log.v(RomListSearchAct.TAG, "total:" + resultObj.total);
                activity.markPendingRefresh();
            }
        }
        if (!activity.pendingRefresh) {
            activity.requesting = false;
        }
        if (!activity.firstPage) {
            activity.dismissLoading();
        }

        // The footer is hidden for every result, error or not.
        CommonUtils.hideView(activity.searchList, activity.footerView);

    }

}
