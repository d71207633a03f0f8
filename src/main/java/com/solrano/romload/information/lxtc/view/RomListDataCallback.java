/*
 * Merges one page of ROM list results into the list screen's shared state: the adapter, romList,
 * page, requesting and pendingRefresh. The first result after a reset replaces the data and gets
 * an "all" entry added to each of the three filter lists; later pages are appended. A server error
 * shows a full-screen message on page 1 and a toast on later pages. A null result or null romlist
 * triggers one reload with the default pid, and if that also comes back empty a no-match message
 * is shown.
 */
package com.solrano.romload.information.lxtc.view;

import android.util.Log;
import android.view.View;

import com.solrano.romload.information.framework.bean.ClassType;
import com.solrano.romload.information.framework.bean.FromUrlInfo;
import com.solrano.romload.information.framework.bean.RomList;
import com.solrano.romload.information.framework.bean.SystemVersions;
import com.solrano.romload.information.framework.error.BaseException;
import com.solrano.romload.information.framework.task.SimpleTaskListener;
import com.solrano.romload.information.lxtc.util.CommonUtils;
import com.solrano.romload.information.lxtc.util.MessageUtils;

class RomListDataCallback extends SimpleTaskListener<RomList> {
    final RomListAct activity;

    RomListDataCallback(RomListAct act) {
        activity = act;
    }

    @Override
    public void onFailure(BaseException ex) {
        // Clearing requesting here lets a later scroll to the bottom ask for a page again.
        activity.dismissLoading();
        activity.requesting = false;
        CommonUtils.hideView(activity.listView, activity.footerView);
    }

    @Override
    public void onSuccess(RomList resultObj) {
        try {
            activity.dismissLoading();
            if (resultObj != null && resultObj.romlist != null) {
                // An errortype above zero means the server rejected the request and msg holds the
                // text to show.
                if (resultObj.romlist != null && resultObj.errortype > 0) {
                    // 显示服务器返回的错误
                    if (activity.page == 1) {
                        activity.listView.setVisibility(View.GONE);
                        activity.showMessage(resultObj.msg, true);
                    } else {
                        MessageUtils.showToast(activity.context,resultObj.msg);
                    }
                } else if (resultObj != null) {
                    // A null romlist on the stored result means no page has been merged since the
                    // list was cleared, so this result becomes the base data.
                    if (activity.romList.romlist == null) {
                        activity.adapter.setData(resultObj);
                        activity.adapter.notifyDataSetChanged();
                        activity.romList = resultObj;
                        // Filter click listeners index these lists directly by the clicked row, so
                        // the entries put in at index 0 make row 0 mean id 0 for class and system
                        // version, and an empty source.
                        ClassType type = new ClassType();
                        type.classid = 0;
                        type.classname = "全部";
                        activity.romList.classlist.add(0, type);
                        SystemVersions versions = new SystemVersions();
                        versions.sysvsid = 0;
                        versions.sysvsname = "全部";
                        activity.romList.sysvslist.add(0, versions);
                        FromUrlInfo info = new FromUrlInfo();
                        info.rid = 0;
                        info.fromurl = "";
                        activity.romList.fromurllist.add(0, info);
                    } else {
                        activity.adapter.appendData(resultObj);
                        activity.adapter.notifyDataSetChanged();
                    }

                    // Cleared before the last-page test, which may set it again through
                    // markPendingRefresh. For example, total 45 and pageSize 20 give ceil(2.25) =
                    // 3, so page 3 is treated as the last page.
                    activity.pendingRefresh = false;
                    // 判断是否到了最后一页
                    if (activity.page >= Math.ceil((double) resultObj.total
                            / (double) activity.pageSize)) {
                        Log.v("RomListAct", "total:" + resultObj.total);
                        activity.markPendingRefresh();
                    }
                    activity.listView.setVisibility(View.VISIBLE);
                }
                // requesting stays true while pendingRefresh is set, so the scroll listener's
                // !requesting check stops loading past the last page.
                if (!activity.pendingRefresh) {
                    activity.requesting = false;
                }
                CommonUtils.hideView(activity.listView, activity.footerView);
            } else {
                activity.requesting = false;
                // pendingRefresh already true here means the default-pid reload has run once and
                // still matched nothing.
                if (activity.pendingRefresh) {
                    activity.listView.setVisibility(View.GONE);
                    activity.showMessage("抱歉,没有匹配的ROM", true);
                } else {
                    activity.pendingRefresh = true;
                    // Slot 0 of the shared static parameters gets the default pid before the
                    // second load. pendingRefresh was set just above, so an empty result from that
                    // load takes the message branch and does not reload again.
                    RomListAct.requestParams[0] = activity.defaultPid + "";
                    activity.loader
                            .loadRomList(new RomListDataCallback(activity),
                                    RomListAct.requestParams, 2);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
