/*
 * Searches ROMs by keyword within the pid passed in the intent and shows the results as a paged,
 * pull-to-refresh list. onCreate runs initViews, bindListeners and loadData in that order;
 * loadData only seeds searchParams and attaches an empty adapter, so nothing is requested until
 * the search button is tapped. That tap copies the typed text into searchParams[1], calls
 * resetSearch and then refresh(), which reaches loadData(boolean). The requesting flag allows one
 * request at a time, and in this class only resetSearch clears it.
 */
package com.solrano.romload.information.lxtc.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;
import com.solrano.romload.information.framework.bean.RomSearchList;
import com.solrano.romload.information.lxtc.adapter.RomSearchAdapter;
import com.solrano.romload.information.lxtc.request.RomSearchRequest;
import com.solrano.romload.information.lxtc.util.CommonUtils;
import com.solrano.romload.information.lxtc.util.MessageUtils;

public class RomListSearchAct extends BaseActivity implements OnClickListener {
    static String TAG = "RomListSearchAct";

    private ImageView closeButton3;
    private EditText searchEdit;
    ImageView clearButton;
    private Button searchButton;
    private LinearLayout errorLayout3;
    private int pid;
    boolean pendingRefresh = false;
    boolean requesting = false;
    ListView searchList;
    private RomSearchRequest searchLoader;
    boolean firstPage = true;
    int page = 1;
    /**
     * Rows per request, mirrored into searchParams[3].
     */
    int pageSize = 10;
    PullToRefreshListView refreshListView;
    RomSearchList romSearchList;
    /**
     * Slots are 0 pid, 1 keyword, 2 page and 3 page size; slot 1 stays null until the first search
     * tap.
     */
    String[] searchParams;
    RomSearchAdapter searchAdapter;
    View footerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.lexunrom_includ_search_head);
        initViews();
        bindListeners();
        loadData();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Allocated here, so initViews must run before loadData writes into it.
        searchParams = new String[4];
        exitOnBack = false;
        hideError();
        searchLoader = new RomSearchRequest(this);
        errorLayout3 = (LinearLayout) findViewById(ViewIds.show_error_status_layout);
        closeButton3 = (ImageView) findViewById(ViewIds.lexunrom_search_title_btn_close_id);
        searchEdit = (EditText) findViewById(ViewIds.lexunrom_search_head_results_id);
        clearButton = (ImageView) findViewById(ViewIds.lexunrom_search_delete_enter_id);
        searchButton = (Button) findViewById(ViewIds.lexunrom_search_btn_search_id);
        refreshListView = (PullToRefreshListView) findViewById(ViewIds.lexunrom_search_romlist_listview); 
        searchList = refreshListView.getRefreshableView();
        footerView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(LayoutRes.flea_market_loading,
                null);
        footerView.setVisibility(View.GONE);
        if (searchList != null) {
            searchList.addFooterView(footerView);
        }
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        closeButton3.setOnClickListener(this);
        searchEdit.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        searchEdit.addTextChangedListener(new RomListSearchWatcher(this));
        searchList.setOnItemClickListener(new RomListSearchItemClickListener(this));
        refreshListView.setOnRefreshListener(new SearchRefreshListener(this));
        if (searchList != null) {
            searchList.setOnScrollListener(new SearchScrollListener(this));
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Read before slot 0 is filled, so the query carries the intent's pid.
        readPid();
        searchParams[0] = String.valueOf(pid);
        searchParams[2] = String.valueOf(page);
        searchParams[3] = String.valueOf(pageSize);
        romSearchList = new RomSearchList();
        searchAdapter = new RomSearchAdapter(this);
        searchList.setAdapter(searchAdapter);
    }

    private void readPid() {
        Intent intent = getIntent();
        // An absent "pid" gives 0; unlike RomListAct, there is no default_pid fallback.
        pid = intent.getIntExtra("pid", 0);
        Log.v(TAG, "pid:" + pid);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.lexunrom_search_title_btn_close_id) {
            finishWithResult();
        } else if (v.getId() == ViewIds.lexunrom_search_delete_enter_id) {
            // Only empties the field; searchParams[1] keeps the last keyword until the next search
            // tap.
            searchEdit.setText("");
        } else if (v.getId() == ViewIds.lexunrom_search_btn_search_id) {
            // Taken as typed, so an empty field stores an empty keyword.
            searchParams[1] = searchEdit.getText().toString();
            // The reset comes first so the guard is cleared and page 1 is requested; refresh alone
            // would be dropped while an older request is still marked active.
            resetSearch();
            refresh();
        }
    }

    void loadData(boolean firstLoad) {
        // Assigned before the guard, so a dropped call still overwrites firstPage.
        firstPage = firstLoad;
        if (requesting) {
            return;
        }
        // Only page 1 checks the network; when offline it shows the no-network error and returns
        // before requesting is set.
        if (page == 1 && !CommonUtils.isNetworkAvailable(context)) {
            showErrorRes(StringResources.public_text_no_network, true);
            return;
        } else {
			// A search tap goes through refresh(), which passes false, and resetSearch has set
			// page to 1, so every new search shows the dialog.
			if (!firstPage && page == 1) {
                showLoadingDialog();
            }
            hideError();
            requesting = true;
            // Later pages show the footer row instead.
            if (!firstLoad && page > 1) {
                CommonUtils.showView(searchList, footerView);
            }
            if (searchLoader != null) {
                searchLoader.searchRoms(new SearchResultCallback(this), searchParams);
            }
        }
    }

    final void refresh() {
        loadData(false);
    }

    /**
     * Returns to page 1, clears requesting and pendingRefresh, and drops the previous results held
     * in romSearchList.
     */
    final void resetSearch() {
        requesting = false;
        pendingRefresh = false;
        page = 1;
        searchParams[2] = String.valueOf(page);
        romSearchList.romlist = null;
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
