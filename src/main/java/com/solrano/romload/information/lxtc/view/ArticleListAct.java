/*
 * Shows a paged, pull-to-refresh list of articles for the category passed as "pid". loadData reads
 * the category, fills requestParams, wraps an ArticleList in an ArticleAdapter and calls
 * reloadPage. reloadPage runs loadArticles, which sends either a list or a page request through
 * ArticleListRequest with an ArticleListCallback. The isLoading flag blocks overlapping requests,
 * and resetList puts page, flags and data back to the first-page state.
 */
package com.solrano.romload.information.lxtc.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;
import com.solrano.romload.information.framework.bean.ArticleList;
import com.solrano.romload.information.lxtc.adapter.ArticleAdapter;
import com.solrano.romload.information.lxtc.request.ArticleListRequest;
import com.solrano.romload.information.lxtc.util.CommonUtils;
import com.solrano.romload.information.lxtc.util.MessageUtils;

public class ArticleListAct extends BaseActivity {
    private TextView headerText;
    PullToRefreshListView refreshListView;
    ListView listView;

    private ArticleListRequest listLoader;
    boolean isEnd = false;
    boolean isLoading = false;
    boolean isRefresh = true;

    private int categoryId;
    int page = 1;
    int pageSize = 10;
    int initialPage = 1;
    String[] requestParams;

    ArticleList articles;
    ArticleAdapter adapter;
    View footerView;
    private Button searchButton;
    EditText searchEdit;

    /**
     * Records the refresh mode even when it then returns because a request is running. The network
     * check and loading dialog apply only to page 1; later non-refresh pages show the list footer
     * instead. Example: on first open, page is 1 and isRefresh false, so with a network the dialog
     * shows, isLoading becomes true and, with pageType 0x01, slot 3 is cleared and loadArticleList
     * is sent. Only pageType 0x01 and 0x02 send a request.
     */
    void loadArticles(boolean isRefresh, int pageType) {
        this.isRefresh = isRefresh;
        if (isLoading) {
            return;
        }
        // With no network on the first page, the error panel shows the no-network text with its
        // retry image and nothing is loaded.
        if (page == 1 && !CommonUtils.isNetworkAvailable(context)) {
            showErrorRes(StringResources.public_text_no_network, true);
            return;
        }
        if (!this.isRefresh && page == 1) {
            showLoading();
        }
        hideError();
        isLoading = true;
        if (!isRefresh && page > 1) {
            CommonUtils.showView(listView, footerView);
        }
        if (listLoader != null && pageType == 0x01) {
            requestParams[3] = ""; // 第四个参数置空
            listLoader.loadArticleList(new ArticleListCallback(this), requestParams);
            return;
        }
        if (listLoader != null && pageType == 0x02) {
            listLoader.loadArticlePage(new ArticleListCallback(this), requestParams);
            return;
        }
    }

    /** 刷新并重载页面 */
    final void reloadPage(int pageType) {
        loadArticles(false, pageType);
    }

    /** 清空数据 */
    final void resetList() {
        // Needs requestParams and articles to exist, so it only works after loadData; the page
        // slot goes back to "1" to match page.
        isLoading = false;
        isEnd = false;
        page = 1;
        requestParams[0] = String.valueOf(page);
        articles.articlist = null;
    }

    /** 标记底部请求已结束 */
    final void markEnd() {
        isEnd = true;
    }

    /** 关闭显示的对话框 */
    final void dismissLoading() {
        MessageUtils.dismissDialog();
    }

    private void showLoading() {
        MessageUtils.showDialog(activity, "正在读取数据...");
    }

    private void readPid() {
        Intent intent = getIntent();
        if (intent != null) {
            categoryId = intent.getIntExtra("pid", 0);
        }
    }

    /**
     * With the defaults this builds ["1", category id, "10", null]; the fourth slot stays null
     * until a 0x01 load sets it to "". readPid must run first because the category id is copied
     * here.
     */
    private void initParams() {
        requestParams = new String[4];
        requestParams[0] = String.valueOf(page);
        requestParams[1] = String.valueOf(categoryId);
        requestParams[2] = String.valueOf(pageSize);
    }

    @Override
    protected void initViews() {
        // super.initViews finds the shared close button and error-panel views that hideError and
        // showErrorRes rely on.
        super.initViews();
        exitOnBack = false;
        hideError();
        listLoader = new ArticleListRequest(this);
        headerText = (TextView) findViewById(ViewIds.lexunrom_head_title_text_id);
        headerText.setText("刷机教程"); // 设置标题内容
        searchEdit = (EditText) findViewById(ViewIds.lexunrom_search_article_et);// 搜索框
        searchButton = (Button) findViewById(ViewIds.lexunrom_search_article_btn); // 搜索按钮
        refreshListView = (PullToRefreshListView) findViewById(ViewIds.lexunrom_search_article_listview); // 列表
        listView = refreshListView.getRefreshableView();

        LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent and kept hidden; loadArticles shows it only while a later page
        // loads. It is added here, before loadData sets the adapter, because older ListView
        // versions require that order.
        footerView = vi.inflate(LayoutRes.flea_market_loading, null);
        footerView.setVisibility(View.GONE);

        if (listView != null)
            listView.addFooterView(footerView);

    }

    @Override
    protected void bindListeners() {
        // Keeps BaseActivity's close-button and error-panel click handlers.
        super.bindListeners();
        searchButton.setOnClickListener(new ArticleListSearchClickListener(this)); // 绑定监听器
        refreshListView.setOnRefreshListener(new ArticleListRefreshListener(this)); // 监听下拉和松开刷新
        if (listView != null) {
            listView.setOnScrollListener(new ArticleListScrollListener(this)); // 监听滚动
        }
        listView.setOnItemClickListener(new ArticleListItemClickListener(this));
    }

    @Override
    protected void loadData() {
        super.loadData();
        readPid();
        initParams();
        articles = new ArticleList();
        adapter = new ArticleAdapter(context, articles);
        listView.setAdapter(adapter);
        // reloadPage passes false for isRefresh, so the first load shows the loading dialog.
        reloadPage(0x01);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.lexunrom_sjjc_page);
        initViews();
        bindListeners();
        loadData();
    }
}
