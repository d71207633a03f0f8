/*
 * Shows a paged, pull-to-refresh list of tools whose downloads go into a folder that initViews
 * sets up before any row exists. onCreate runs initViews, bindListeners and loadData in order.
 * loadData builds the two-slot params array, an empty HometList and a ToolAdapter, then has
 * refresh() send the first request through HomeRequest.loadHomeList. loadData(boolean) keeps one
 * request in flight through the requesting flag, which in this class only resetList clears.
 */
package com.solrano.romload.information.lxtc.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrano.common.util.SignPrefs;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;
import com.solrano.download.manager.DownloadManager;
import com.solrano.romload.information.framework.bean.HometList;
import com.solrano.romload.information.lxtc.adapter.ToolAdapter;
import com.solrano.romload.information.lxtc.request.HomeRequest;
import com.solrano.romload.information.lxtc.util.CommonUtils;
import com.solrano.romload.information.lxtc.util.MessageUtils;

public class RomToolsAct extends BaseActivity {
    PullToRefreshListView refreshListView;
    ListView listView;
    int page = 1;
    /**
     * Rows per request, mirrored into params[1].
     */
    int pageSize = 15;
    boolean pendingRefresh = false;
    boolean requesting = false;
    ToolAdapter adapter;
    /**
     * Slot 0 holds the page and slot 1 the page size; it is created in loadData(), as is
     * hometList, so resetList must not run before that.
     */
    String[] params;
    HometList hometList;
    private String savePath;
    private HomeRequest toolsLoader;
    View footerView;
    boolean firstPage = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.lexunrom_rom_tools);
        initViews();
        bindListeners();
        loadData();
    }

    @Override
    protected void initViews() {
        super.initViews();
        setHeaderTitle("刷机工具");
        exitOnBack = false;

        savePath = SignPrefs.getString(this, "downloadPath", "");
        if (TextUtils.isEmpty(savePath)) {
            // A missing or empty preference falls back to the same folder under the storage path
            // that RomListAct uses.
            savePath = CommonUtils.getStoragePath(context) + "/solrano/htc/RomDownLoad/";
        }
        // the rows' download buttons save into savePath
        DownloadManager.init(application, null, savePath);
        toolsLoader = new HomeRequest(this);
        refreshListView = (PullToRefreshListView) findViewById(ViewIds.lexunrom_rom_tools_listview); 
        listView = refreshListView.getRefreshableView();
        footerView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(LayoutRes.flea_market_loading,
                null);
        footerView.setVisibility(View.GONE);
        // The footer is added before loadData sets the adapter, as older ListView versions
        // require.
        if (listView != null) {
            listView.addFooterView(footerView);
        }
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        refreshListView.setOnRefreshListener(new RomToolsRefreshListener(this));
        if (listView != null) {
            listView.setOnScrollListener(new RomToolsScrollListener(this));
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        params = new String[2];
        params[0] = String.valueOf(page);
        params[1] = String.valueOf(pageSize);
        hometList = new HometList();
        // The adapter is built on the list inside a fresh HometList.
        adapter = new ToolAdapter(context, hometList.hometlist, application);
        listView.setAdapter(adapter);
        // refresh() passes false and page is 1, so this first load shows the loading dialog.
        refresh();
    }

    void loadData(boolean firstLoad) {
        firstPage = firstLoad;
        if (requesting) {
            return;
        }
        // Only page 1 checks the network; when offline it shows the no-network error and returns
        // before requesting is set, so a later call can retry.
        if (page == 1 && !CommonUtils.isNetworkAvailable(context)) {
            showErrorRes(StringResources.public_text_no_network, true);
            return;
        } else {
        	if (!firstPage && page == 1) {
                showLoadingDialog(); 
            }
            hideError();
            // The list is made visible before the request goes out.
            refreshListView.setVisibility(View.VISIBLE);
            requesting = true;
            // Pages after the first show the footer row instead of the dialog.
            if (!firstLoad && page > 1) {
                CommonUtils.showView(listView, footerView);
            }
            if (toolsLoader != null) {
                toolsLoader.loadHomeList(new HomeListCallback(this), params);
            }
        }
    }

    /**
     * Back to page 1: clears requesting and pendingRefresh, writes 1 into params[0] and drops the
     * rows in hometList.
     */
    final void resetList() {
        requesting = false;
        pendingRefresh = false;
        page = 1;
        params[0] = String.valueOf(page);
        hometList.hometlist = null;
    }

    final void refresh() {
        loadData(false);
    }

    final void markPendingRefresh() {
        pendingRefresh = true;
    }
    
    /**
     * Displays the loading dialog
     */
    private void showLoadingDialog() {
        MessageUtils.showDialog(activity, "正在读取数据...");
    }
    
    /**
     * Dismiss the loading dialog
     */
    final void dismissLoading() {
        MessageUtils.dismissDialog();
    }
}
