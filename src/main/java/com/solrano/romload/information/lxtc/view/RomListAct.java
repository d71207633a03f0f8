/*
 * Shows a paged, pull-to-refresh list of ROM entries for one pid, which the user can narrow
 * through four filter tabs whose choices appear in popupFrame. onCreate creates the handler and
 * then runs initViews, which reads the intent and prepares the views and the download folder. It
 * then runs bindListeners, and then loadData, which seeds the query and sends the first request
 * through refresh(). Every request passes through loadData(boolean), and the requesting flag keeps
 * these to one at a time; the query itself lives in the static requestParams array. The listener
 * and callback objects built here each receive this activity, and the package-private fields and
 * methods such as page, romList, resetList and dismissLoading are open to them.
 */
package com.solrano.romload.information.lxtc.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrano.common.util.SignPrefs;
import com.solrano.parts.ColorRes;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.download.manager.DownloadManager;
import com.solrano.romload.information.framework.bean.RomList;
import com.solrano.romload.information.lxtc.adapter.FilterAdapter;
import com.solrano.romload.information.lxtc.adapter.RomAdapter;
import com.solrano.romload.information.lxtc.customerview.DissmissLinearLayout;
import com.solrano.romload.information.lxtc.request.ResourceRequest;
import com.solrano.romload.information.lxtc.request.RomListRequest;
import com.solrano.romload.information.lxtc.util.ActionPopupWindow;
import com.solrano.romload.information.lxtc.util.CommonUtils;
import com.solrano.romload.information.lxtc.util.MessageUtils;

import java.util.HashMap;
import java.util.Map;

public class RomListAct extends BaseActivity implements OnClickListener {
	private ImageView closeButton2;
	private DissmissLinearLayout dismissLayout;
	ListView listView;
	LinearLayout errorLayout2;
	private ImageView errorImage;
	private TextView errorText;
	private LinearLayout typeTabLayout;
	private LinearLayout versionTabLayout;
	private LinearLayout sortTabLayout;
	private LinearLayout sourceTabLayout;
	private TextView typeTab;
	private TextView versionTab;
	private TextView sortTab;
	private TextView sourceTab;
	private ImageView typeArrow;
	private ImageView versionArrow;
	private ImageView rankArrow;
	private ImageView sourceArrow;
	private LinearLayout skipLayout;
	private ListView contentList;
	private LayoutInflater inflater;
	private TextView titleText;
	private ImageButton searchButton;
	private ImageButton tutorialButton;
	/**
	 * Pull-to-refresh wrapper; listView is its inner list and carries the adapter, the footer and
	 * the item and scroll listeners.
	 */
	PullToRefreshListView romListView;
	/**
	 * Folder handed to DownloadManager.init in initViews.
	 */
	private String downloadPath;
	private RomListHandler handler;
	RomListRequest loader;
	private ResourceRequest dataManager;

	int pid;
	int defaultPid;
	/**
	 * Set only by markPendingRefresh and cleared by resetList.
	 */
	boolean pendingRefresh = false;
	/**
	 * True from the moment loadData(boolean) sends a request; while it is true, further loads are
	 * dropped, and in this class only resetList clears it.
	 */
	boolean requesting = false;
	private boolean firstPage = true;
	/**
	 * Current page, mirrored into requestParams[4]; page 1 gets the network check and the loading
	 * dialog, while later pages get the footer row instead.
	 */
	int page = 1;
	/**
	 * Rows per request, mirrored into requestParams[5].
	 */
	int pageSize = 15;
	RomAdapter adapter;
    FrameLayout popupFrame;
	/**
	 * Created in loadData(); showTabList does nothing while it is null.
	 */
	RomList romList;
	private ActionPopupWindow tutorialPopup;
	/**
	 * Loading row under the list, added in initViews and shown only for pages after the first.
	 */
	View footerView;
    /**
     * Static, so all instances share one array; of its seven slots this class writes 0 (pid), 4
     * (page) and 5 (page size), and onDestroy nulls all of them.
     */
    public static String[] requestParams = new String[7];
    /**
     * Last tapped filter tab, 1 to 4; it starts at 0, so the first tap on any tab opens that tab's
     * list.
     */
    private int currentTab;
    /**
     * Static counters keyed by tab number 1 to 4, reset to zero by each loadData().
     */
    public static Map<Integer, Integer> tabCounters = new HashMap<Integer, Integer>();
    private boolean loadingFlag = false;
    /**
     * Set true only when a repeated tap hides popupFrame, and false whenever a tab opens it, so
     * true means the filter list was just closed by its own tab.
     */
    boolean popupShown = false;
    boolean scrolledToBottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.lexunrom_romresource_head);
        // The handler must exist before loadData runs, since showLoadingItem posts to it;
        // initViews must find the views before bindListeners attaches listeners to them.
        handler = new RomListHandler(this);
        initViews();
        bindListeners();
        loadData();
    }

    @Override
    protected void initViews() {
        // Read first so that pid is set before loadData copies it into requestParams[0].
        readIntent();
        exitOnBack = false;
        downloadPath = SignPrefs.getString(this, "downloadPath", "");
        // A missing or empty preference falls back to a RomDownLoad folder under the storage path
        // from CommonUtils.
        if (TextUtils.isEmpty(downloadPath)) {
            downloadPath = CommonUtils.getStoragePath(context)
                    + "/solrano/htc/RomDownLoad/";
        }
        // the rows' download buttons save into downloadPath
        DownloadManager.init(getApplication(), null, downloadPath);
        hideError();
        setTitle("ROM资源");
        dataManager = new ResourceRequest();
        inflater = LayoutInflater.from(this);
        loader = new RomListRequest(this);
        closeButton2 = (ImageView) findViewById(ViewIds.lexunrom_btn_close_id);

        dismissLayout = (DissmissLinearLayout) findViewById(ViewIds.lexunrom_romziyuan_my_dissmiss_layout);
        errorLayout2 = (LinearLayout) findViewById(ViewIds.show_error_status_layout);
        errorImage = (ImageView) findViewById(ViewIds.show_error_status_image);
        errorText = (TextView) findViewById(ViewIds.show_error_status_text);

        // The error layout starts hidden; showMessage is what shows it.
        errorLayout2.setVisibility(View.GONE);

        popupFrame = (FrameLayout) findViewById(ViewIds.lexunron_tab_pop);
        
        romListView = (PullToRefreshListView) findViewById(ViewIds.lexunrom_romlist_listview); 
        listView = romListView.getRefreshableView();
        

        listView.setFocusable(false);
        listView.setFocusableInTouchMode(false);

        titleText = (TextView) findViewById(ViewIds.lexunrom_head_title_text_id);
        titleText.setText("ROM资源");
        searchButton = (ImageButton) findViewById(ViewIds.lexunrom_romlist_search_ibtn_id);
        tutorialButton = (ImageButton) findViewById(ViewIds.lexunrom_romresource_btn_jiaocheng_id);

        typeTabLayout = (LinearLayout) findViewById(ViewIds.lexunrom_romresource_tab_llyt_type_id);
        versionTabLayout = (LinearLayout) findViewById(ViewIds.lexunrom_romresource_tab_llyt_banben_id);
        sortTabLayout = (LinearLayout) findViewById(ViewIds.lexunrom_romresource_tab_llyt_paixu_id);
        sourceTabLayout = (LinearLayout) findViewById(ViewIds.lexunrom_romresource_tab_llyt_laiyuan_id);

        typeTab = (TextView) findViewById(ViewIds.lexunrom_romresource_tab_type_id);
        versionTab = (TextView) findViewById(ViewIds.lexunrom_romresource_tab_banben_id);
        sortTab = (TextView) findViewById(ViewIds.lexunrom_romresource_tab_paixu_id);
        sourceTab = (TextView) findViewById(ViewIds.lexunrom_romresource_tab_laiyuan_id);

        typeArrow = (ImageView) findViewById(ViewIds.lexunrom_romziyuan_tab_sanjiao_type);
        versionArrow = (ImageView) findViewById(ViewIds.lexunrom_romziyuan_tab_sanjiao_versions);
        rankArrow = (ImageView) findViewById(ViewIds.lexunrom_romziyuan_tab_sanjiao_rank);
        sourceArrow = (ImageView) findViewById(ViewIds.lexunrom_romziyuan_tab_sanjiao_source);

        skipLayout = (LinearLayout) findViewById(ViewIds.lexunrom_tab_skip);
        skipLayout.setVisibility(View.GONE);

        contentList = (ListView) findViewById(ViewIds.lexunrom_romziyuan_tab_listview);

        footerView = LayoutInflater.from(this).inflate(LayoutRes.flea_market_loading, null);
        footerView.setVisibility(View.GONE);

        // The footer is added here, before loadData sets the adapter, which ListView on older
        // Android versions requires.
        if (listView != null) {
            listView.addFooterView(footerView);
        }
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        searchButton.setOnClickListener(this);
        tutorialButton.setOnClickListener(this);
        typeTabLayout.setOnClickListener(this);
        versionTabLayout.setOnClickListener(this);
        sortTabLayout.setOnClickListener(this);
        sourceTabLayout.setOnClickListener(this);
        closeButton2.setOnClickListener(this);
        // Each listener object receives this activity, so it can reach the package-private state.
        listView.setOnItemClickListener(new RomListItemClickListener(this));        
        dismissLayout.setMOnTouchListener(new RomListTouchListener(this));
        romListView.setOnRefreshListener(new RomListRefreshListener(this));
        if (listView != null) {
			listView.setOnScrollListener(new RomListScrollListener(this));
		}
    }
    

    @Override
    protected void loadData() {
    	// Seeds the query from pid, page and pageSize, starts an empty RomList and a new adapter,
    	// then has refresh() send the request; since refresh passes false and page is 1, this
    	// first load shows the loading dialog.
    	initTabCounters();
        requestParams[0] = String.valueOf(pid);
        requestParams[4] = String.valueOf(page);
        requestParams[5] = String.valueOf(pageSize);
        // A fresh RomList makes the field non-null, so showTabList can act before any result
        // arrives.
        romList = new RomList();
        adapter = new RomAdapter(this, getApplication());

        listView.setAdapter(adapter);
        refresh();
    }

    /**
     * 读取上级页面传递来的pid值，为按钮事件的请求参数pid赋值，以确定rom资源列表类别显示
     */
    private void readIntent() {
        Intent intent = getIntent();
        defaultPid = intent.getIntExtra("default_pid", 0);
        // Falls back to default_pid both when "pid" is absent and when it is 0: pid 0 with
        // default_pid 12 gives 12, and with neither extra both are 0.
        pid = intent.getIntExtra("pid", defaultPid);
        if (pid == 0) {
            pid = defaultPid;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.lexunrom_romlist_search_ibtn_id) {
            Intent intent = new Intent(this, RomListSearchAct.class);
            // RomListSearchAct reads this "pid" extra to scope its search.
            intent.putExtra("pid", pid);
            startActivity(intent);
        } else if (v.getId() == ViewIds.lexunrom_romresource_btn_jiaocheng_id) {
            // A new popup is built on every tap, so it carries the current pid.
            tutorialPopup = new ActionPopupWindow(context, pid);
            if (tutorialButton != null) {
                tutorialPopup.show(tutorialButton);
            }
        } else if (v.getId() == ViewIds.lexunrom_romresource_tab_llyt_type_id) {
            // Toggle rule shared by all four tabs: a second tap on the tab whose list is open
            // hides popupFrame and clears every highlight, since 5 falls to the default branch of
            // highlightTab; any other tap opens this tab's list. Trace: tapping tab 1 with
            // currentTab 0 opens it; tapping again finds currentTab 1 and popupShown false, so it
            // closes; a third tap finds popupShown true and reopens it.
            if (!popupShown && currentTab == 1) {
                popupFrame.setVisibility(View.GONE);
                popupShown = true;
                highlightTab(5);
            } else {
                popupFrame.setVisibility(View.VISIBLE);
                showTabList(1, romList);
                popupShown = false;
            }
            // Recorded after the check, so the next tap compares against this tab.
            currentTab = 1;
        } else if (v.getId() == ViewIds.lexunrom_romresource_tab_llyt_banben_id) {
            if (!popupShown && currentTab == 2) {
                popupFrame.setVisibility(View.GONE);
                popupShown = true;
                highlightTab(5);
            } else {
                popupFrame.setVisibility(View.VISIBLE);
                showTabList(2, romList);
                popupShown = false;
            }
            currentTab = 2;
        } else if (v.getId() == ViewIds.lexunrom_romresource_tab_llyt_paixu_id) {
            if (!popupShown && currentTab == 3) {
                popupFrame.setVisibility(View.GONE);
                popupShown = true;
                highlightTab(5);
            } else {
                popupFrame.setVisibility(View.VISIBLE);
                showTabList(3, romList);
                popupShown = false;
            }
            currentTab = 3;
        } else if (v.getId() == ViewIds.lexunrom_btn_close_id) {
            finishWithResult();
        } else if (v.getId() == ViewIds.lexunrom_romresource_tab_llyt_laiyuan_id) {
            if (!popupShown && currentTab == 4) {
                popupFrame.setVisibility(View.GONE);
                popupShown = true;
                highlightTab(5);
            } else {
                popupFrame.setVisibility(View.VISIBLE);
                showTabList(4, romList);
                popupShown = false;
            }
            currentTab = 4;
        }
    }

    private void showTabList(int tab, RomList romList) {
        // Checks the field romList but builds the adapter and click listener from the parameter;
        // when called from onClick, both are the same object.
        if (this.romList != null) {
            highlightTab(tab);
            // A fresh adapter and listener are made on each call, each told which tab (1 to 4) is
            // open.
            FilterAdapter tabAdapter = new FilterAdapter(tab, romList, this);
            contentList.setAdapter(tabAdapter);
            contentList.setOnItemClickListener(new RomListFilterClickListener(this, tab, romList));
        }
    }

    private void initTabCounters() {
        // Because the map is static, this also resets the counts seen by any other instance.
        tabCounters.put(1, 0);
        tabCounters.put(2, 0);
        tabCounters.put(3, 0);
        tabCounters.put(4, 0);
    }


    /**
     * 更新顶部讯格选中状态
     */
    final void highlightTab(int tab) {
        // Tabs 1 to 4 each get the selected state, the lexunrom_text colour and a visible arrow,
        // while the other three get lexunrom_text_two and INVISIBLE arrows, which keep their
        // layout space; any other value, such as the 5 passed from onClick, clears all four.
        switch (tab) {
        case 1:
            typeTab.setSelected(true);
            versionTab.setSelected(false);
            sortTab.setSelected(false);
            sourceTab.setSelected(false);

            typeTab.setTextColor(getResources().getColor(ColorRes.lexunrom_text));
            versionTab.setTextColor(getResources().getColor(ColorRes.lexunrom_text_two));
            sortTab.setTextColor(getResources().getColor(ColorRes.lexunrom_text_two));
            sourceTab.setTextColor(getResources().getColor(ColorRes.lexunrom_text_two));

            typeArrow.setVisibility(View.VISIBLE);
            versionArrow.setVisibility(View.INVISIBLE);
            rankArrow.setVisibility(View.INVISIBLE);
            sourceArrow.setVisibility(View.INVISIBLE);
            break;
        case 2:
            typeTab.setSelected(false);
            versionTab.setSelected(true);
            sortTab.setSelected(false);
            sourceTab.setSelected(false);

            typeTab.setTextColor(getResources().getColor(ColorRes.lexunrom_text_two));
            versionTab.setTextColor(getResources().getColor(ColorRes.lexunrom_text));
            sortTab.setTextColor(getResources().getColor(ColorRes.lexunrom_text_two));
            sourceTab.setTextColor(getResources().getColor(ColorRes.lexunrom_text_two));

            typeArrow.setVisibility(View.INVISIBLE);
            versionArrow.setVisibility(View.VISIBLE);
            rankArrow.setVisibility(View.INVISIBLE);
            sourceArrow.setVisibility(View.INVISIBLE);
            break;
        case 3:
            typeTab.setSelected(false);
            versionTab.setSelected(false);
            sortTab.setSelected(true);
            sourceTab.setSelected(false);

            typeTab.setTextColor(getResources().getColor(ColorRes.lexunrom_text_two));
            versionTab.setTextColor(getResources().getColor(ColorRes.lexunrom_text_two));
            sortTab.setTextColor(getResources().getColor(ColorRes.lexunrom_text));
            sourceTab.setTextColor(getResources().getColor(ColorRes.lexunrom_text_two));

            typeArrow.setVisibility(View.INVISIBLE);
            versionArrow.setVisibility(View.INVISIBLE);
            rankArrow.setVisibility(View.VISIBLE);
            sourceArrow.setVisibility(View.INVISIBLE);
            break;
        case 4:
            typeTab.setSelected(false);
            versionTab.setSelected(false);
            sortTab.setSelected(false);
            sourceTab.setSelected(true);

            typeTab.setTextColor(getResources().getColor(ColorRes.lexunrom_text_two));
            versionTab.setTextColor(getResources().getColor(ColorRes.lexunrom_text_two));
            sortTab.setTextColor(getResources().getColor(ColorRes.lexunrom_text_two));
            sourceTab.setTextColor(getResources().getColor(ColorRes.lexunrom_text));

            typeArrow.setVisibility(View.INVISIBLE);
            versionArrow.setVisibility(View.INVISIBLE);
            rankArrow.setVisibility(View.INVISIBLE);
            sourceArrow.setVisibility(View.VISIBLE);
            break;
        default:
            typeTab.setSelected(false);
            versionTab.setSelected(false);
            sortTab.setSelected(false);
            sourceTab.setSelected(false);

            typeTab.setTextColor(getResources().getColor(ColorRes.lexunrom_text_two));
            versionTab.setTextColor(getResources().getColor(ColorRes.lexunrom_text_two));
            sortTab.setTextColor(getResources().getColor(ColorRes.lexunrom_text_two));
            sourceTab.setTextColor(getResources().getColor(ColorRes.lexunrom_text_two));

            typeArrow.setVisibility(View.INVISIBLE);
            versionArrow.setVisibility(View.INVISIBLE);
            rankArrow.setVisibility(View.INVISIBLE);
            sourceArrow.setVisibility(View.INVISIBLE);
            break;
        }
    }

    void loadData(boolean firstLoad) {
    	// Assigned before the guard, so even a dropped call overwrites firstPage.
    	firstPage = firstLoad;
        if (requesting)
            return;
        // Only page 1 checks the network; when offline it shows the error layout and returns
        // before requesting is set, so a later call can retry.
        if (page == 1 && !CommonUtils.isNetworkAvailable(context)) {
            showMessage("网络连接不可用\n请检查网络或稍后重试", true);
            return;
        }
        // Page-1 loads with firstLoad false show the dialog; refresh() always passes false.
        if (!firstPage && page == 1) {
			showLoadingDialog();
		}
        showLoadingItem();
        romListView.setVisibility(View.VISIBLE);
        // Set before the request starts, so a second call arriving meanwhile is dropped by the
        // guard.
        requesting = true;
        // Later pages show the footer row instead of the dialog.
        if (!firstLoad && page > 1) {
			CommonUtils.showView(listView, footerView);
		}
        if (loader != null) {
			// The shared requestParams array is passed as the query, together with a callback that
			// is given this activity.
			loader.loadRomList(new RomListDataCallback(RomListAct.this),
		    requestParams, 1);
		}
    }

    /**
     * 用于读取网络数据出错时，部分界面的显示效果
     */
    final void showMessage(String text, boolean flag) {
        // Passing false hides the layout and leaves the previous text in place.
        if (flag) {
            errorLayout2.setVisibility(View.VISIBLE);
            errorText.setText(text);
        } else {
            errorLayout2.setVisibility(View.GONE);
        }
    }

    final void refresh() {
        loadData(false);
    }

    /**
     * Returns to page 1: clears requesting so the guard lets the next load through, drops any
     * pending refresh mark, writes 1 into requestParams[4] and discards the rows held in romList.
     */
    final void resetList() {
        requesting = false;
        pendingRefresh = false;
        page = 1;
        requestParams[4] = String.valueOf(page);
        romList.romlist = null;
    }

    final void markPendingRefresh() {
        pendingRefresh = true;
    }
    

    private void showLoadingItem() {
        // Posts message 100 to RomListHandler, but only when the error layout was found.
        if (errorLayout2 != null) {
            handler.sendEmptyMessage(100);
        }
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
        // Package-private, so other classes in this package can close the dialog.
        MessageUtils.dismissDialog();
    }    

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // requestParams is static, so this clears the query for every instance, not only this one.
        for (int i = 0; i < requestParams.length; i++) {
            requestParams[i] = null;
        }
    }

    /**
     * onPause, onResume and onKeyDown only delegate to the base class.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
    

}
