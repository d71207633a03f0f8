/*
 * Shows one article. onCreate sets the layout, then initViews finds the header, title, view-count,
 * time and WebView widgets, and bindListeners wires the share, back and retry handlers. loadData
 * reads the "ptid" extra and, when it is positive, hands an ArticleDetailCallback to
 * ArticleRequest. The date helpers split server time strings for display, and shareArticle turns
 * the loaded entity into a ShareContent for ShareManager. The activity and context fields used
 * here are set in BaseActivity.onCreate, so nothing here may run before super.onCreate.
 */
package com.solrano.romload.information.lxtc.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;
import com.solrano.romload.information.framework.bean.ArticEntity;
import com.solrano.romload.information.lxtc.request.ArticleRequest;
import com.solrano.romload.information.lxtc.util.CommonUtils;
import com.solrano.romload.information.lxtc.util.MessageUtils;
import com.solrano.share.ShareManager;
import com.solrano.share.model.ShareContent;

import java.util.ArrayList;

public class ArticleDetailAct extends BaseActivity {
    TextView titleView;
    TextView viewCountView;
    TextView timeView;
    WebView webView;
    private TextView headerText;
    private ImageButton backButton;
    private ImageButton settingsButton;
    private LinearLayout errorStatusLayout;
    private ArticleRequest articleLoader;
    private int articleId;
    ArticEntity article;

    /**
     * Needs both the entity and its inner articlentity; otherwise only a failure toast is shown.
     * The link is the detail endpoint with the article's ptid appended, the title is the entity's
     * remark, and both image fields carry the same fixed logo URL.
     */
    void shareArticle(ArticEntity article) {
        if (article != null && article.articlentity != null) {
            String url = "http://api.example/client/json/articledetail.aspx?";
            StringBuilder urlBuilder = new StringBuilder(url);
            urlBuilder.append("ptid=").append(article.articlentity.ptid);

            ArrayList<String> imgUrls = new ArrayList<String>();

            ShareContent sc = new ShareContent();
            sc.appName = getString(StringResources.solrano_sql_app_name);
            sc.title = article.articlentity.remark;
            sc.targetUrl = urlBuilder.toString();
            // The launcher icon becomes the thumbnail only when the newly built ShareContent has
            // none; CommonUtils.compressBitmap receives the decoded icon and the number 20.
            if (sc.thumbnail == null) {
                Bitmap thumb = BitmapFactory.decodeResource(getResources(), DrawableResources.gs_ic_launcher);
                sc.thumbnail = CommonUtils.compressBitmap(thumb, 20);
            }
            imgUrls.add("http://cdn.example/img/app_logo_70_70.png");
            sc.imageUrl = "http://cdn.example/img/app_logo_70_70.png";
            sc.imageUrls = imgUrls;
            ShareManager.from(activity).share(sc);
        } else {
            MessageUtils.showToast(context, "读取数据失败");
        }
    }

    /**
     * Turns the date part of "month/day/year time" into "year-month-day": "3/15/2014 10:20:00"
     * splits on the space into two parts, the first splits on slashes into ["3","15","2014"], and
     * the result is "2014-3-15". Null input, no space, or fewer than three slash fields give null,
     * and the log line runs in every case.
     */
    final String formatDate(String date) {
        String result = null;
        if (date != null) {
            String[] dateTime = date.split(" ");
            if (dateTime.length >= 2) {
                String[] dateAry = dateTime[0].split("/");
                if (dateAry.length >= 3) {
                    result = dateAry[2] + "-" + dateAry[0] + "-" + dateAry[1];
                }
            }
        }
        Log.v("ceshi", "setTime:" + result);
        return result;
    }

    /**
     * Returns the second space-separated token, so "3/15/2014 10:20:00" yields "10:20:00"; null
     * input or a string with no space yields null.
     */
    final String extractTime(String date) {
        String result = null;
        if (date != null) {
            String[] dateTime = date.split(" ");
            if (dateTime.length >= 2) {
                result = dateTime[1];
            }
        }
        return result;
    }

    private void readPtid() {
        Intent intent = getIntent();
        // A missing extra gives 0, which loadData treats as no article, so no request is sent.
        articleId = intent.getIntExtra("ptid", 0);
    }

    @Override
    protected void initViews() {
        articleLoader = new ArticleRequest(this);
        // With exitOnBack false, BaseActivity.handleBack finishes with RESULT_OK instead of asking
        // for a second press to quit.
        exitOnBack = false;
        errorStatusLayout = (LinearLayout) findViewById(ViewIds.show_error_status_layout);
        // initViews does not call super.initViews, so this class keeps its own reference to the
        // error panel and BaseActivity's errorLayout field stays unset.
        errorStatusLayout.setVisibility(View.GONE);
        headerText = (TextView) findViewById(ViewIds.lexunrom_head_title_text_id);
        headerText.setText("教程详情");
        backButton = (ImageButton) findViewById(ViewIds.lexunrom_btn_close_id);
        settingsButton = (ImageButton) findViewById(ViewIds.lexunrom_head_btn_set_id);
        settingsButton.setVisibility(View.INVISIBLE);
        titleView = (TextView) findViewById(ViewIds.lexunrom_sjjc_con_item_biaoti_id);
        viewCountView = (TextView) findViewById(ViewIds.lexunrom_sjjc_con_item_img_yanjing_num_id);
        timeView = (TextView) findViewById(ViewIds.lexunrom_sjjc_con_item_shijian_id);
        webView = (WebView) findViewById(ViewIds.lexunrom_article_webview);
        webView.getSettings().setDefaultFontSize(16); // 设置webview显示的字体大小
    }

    /* 绑定监听器 */
    @Override
    protected void bindListeners() {
        settingsButton.setOnClickListener(new ArticleShareClickListener(this));

        backButton.setOnClickListener(new BaseActivityBackClickListener(this));
        // The retry listener belongs to the error layout, as in BaseActivity.
        errorStatusLayout.setOnClickListener(new ArticleDetailRetryListener(this));
    }

    @Override
    protected void loadData() {
        readPtid();
        // Ids of zero or below skip the request, and no error is shown.
        if (articleId > 0) {
            String id = String.valueOf(articleId);
            articleLoader.loadArticle(new ArticleDetailCallback(ArticleDetailAct.this), id);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate sets activity and context first, setContentView must come before
        // initViews so findViewById finds the widgets, and listeners are bound before loadData
        // starts the request.
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.lexunrom_sjjc_con_page);
        initViews();
        bindListeners();
        loadData();
    }
}
