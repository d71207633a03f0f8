/*
 * Shows the details of one ROM with three tabs and a two-page ViewPager. onCreate sets the layout.
 * initViews finds the views, resolves the download folder, sizes the tab indicator, starts
 * DownloadManager with its own pool and opens the loading dialog. bindListeners wires the tab,
 * share, article and download handlers, and loadData reads "romid" and "pid" and sends a
 * RomDetailRequest with a RomDetailCallback, or closes the dialog when there is no id.
 * initFragments builds the pager pages from tabIndex, romId, picList and romInfo, so those fields
 * must be set before it runs.
 */
package com.solrano.romload.information.lxtc.view;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrano.common.util.SignPrefs;
import com.solrano.download.manager.DownloadManager;
import com.solrano.parts.ColorRes;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;
import com.solrano.romload.information.framework.bean.PicInfo;
import com.solrano.romload.information.framework.bean.RomDetail;
import com.solrano.romload.information.framework.bean.RomInfo;
import com.solrano.romload.information.framework.util.MyViewpager;
import com.solrano.romload.information.lxtc.adapter.FragmentAdapter;
import com.solrano.romload.information.lxtc.request.RomDetailRequest;
import com.solrano.romload.information.lxtc.util.CommonUtils;
import com.solrano.romload.information.lxtc.util.MessageUtils;
import com.solrano.share.ShareManager;
import com.solrano.share.model.ShareContent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class RomDetailAct extends BaseFragmentActvity {
    private TextView headerText;
    MyViewpager viewPager;
    private ImageButton settingsButton;
    private List<Fragment> fragments;
    private FragmentAdapter pagerAdapter;
    private CommentFragment detailFragment;
    private RomCommentFragment picsFragment;
    private RomDetailRequest romLoader;
    private int romId;
    private Resources resources;
    int tabIndex;
    int categoryId;
    ArrayList<PicInfo> picList;
    RomInfo romInfo;
    RomDetail romDetail;
    private String downloadPath;
    com.solrano.download.manager.dao.DownloadDao downloadTask;
    TextView titleView;
    TextView versionView;
    TextView authorView;
    TextView downloadCountView;
    Button downloadButton;
    ImageView downloadIcon;
    TextView tabOneView;
    TextView tabTwoView;
    private TextView tabThreeView;
    ImageView tabLineView;
    /**
     * Width of the tab indicator line: a third of the screen width.
     */
    private int lineWidth;
    /**
     * Width of one tab, also a third of the screen width.
     */
    int tabWidth;
    int scrollOffset = 0;
    TextView sizeView;
    TextView authorNameView;

    /** 分享 */
    void shareRom(RomDetail romDetail) {
        // Requires the detail and its romentity; otherwise only a failure toast is shown. The link
        // is the ROM detail endpoint plus romid and the title is the ROM name. The thumbnail falls
        // back to the compressed launcher icon, and both image fields use the same fixed logo URL.
        if (romDetail != null && romDetail.romentity != null) {
            String url = "http://api.example/client/json/romdetail.aspx?";
            StringBuilder urlBuilder = new StringBuilder(url);
            urlBuilder.append("romid=").append(romDetail.romentity.romid);

            ArrayList<String> imgUrls = new ArrayList<String>();

            ShareContent sc = new ShareContent();
            sc.appName = getString(StringResources.solrano_sql_app_name);
            sc.title = romDetail.romentity.romname;
            sc.targetUrl = urlBuilder.toString();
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
     * List order fixes pager positions: position 0 is the RomCommentFragment made from picList and
     * romInfo, and position 1 is the CommentFragment made from tabIndex and romId. Each call
     * builds new fragments and a new adapter.
     */
    final void initFragments() {
        fragments = new ArrayList<Fragment>();
        detailFragment = CommentFragment.newInstance(tabIndex, romId);
        picsFragment = RomCommentFragment.newInstance(picList, romInfo);
        fragments.add(picsFragment);
        fragments.add(detailFragment);
        pagerAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
    }

    private void initDownloader() {
        // A separate fixed pool of ten threads with an unbounded queue serves downloads, apart
        // from the base class's three-thread pool. downloadPath must already be set, as initViews
        // does before calling this.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(10, 10, 0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(), new ThreadPoolExecutor.DiscardOldestPolicy());
        DownloadManager.init(application, executor, downloadPath);
    }

    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // Absent extras give 0, and a romid of 0 makes loadData skip the request.
            romId = intent.getIntExtra("romid", 0);
            categoryId = intent.getIntExtra("pid", 0);
            Log.v("RomDetailAct", "romid:" + romId + "----pid:" + categoryId);
        }
    }

    /** 调整滑动 */
    private void adjustTabWidth() {
        try {
            int[] sen = CommonUtils.getScreenSize(activity);
            // 480 is used when the screen-size lookup returns null or an empty array.
            int screenWidth = 480;
            if (sen != null && sen.length > 0)
                screenWidth = sen[0];
            // Example: a width of 1080 gives 360 for both the line and each tab; the fallback of
            // 480 gives 160.
            lineWidth = screenWidth / 3;
            tabWidth = screenWidth / 3;
            tabOneView.setTextColor(getResources().getColor(ColorRes.lexunrom_romresource_tab_color));
            ViewGroup.LayoutParams lp = tabLineView.getLayoutParams();
            if (lp != null)
                lp.width = lineWidth;

            // Zero margins place the line under the first tab, which was just given the highlight
            // colour. The cast requires the line's layout params to be FrameLayout ones; any
            // exception in this method is printed and initViews carries on.
            lp = tabLineView.getLayoutParams();
            if (lp != null) {
                ((FrameLayout.LayoutParams) lp).setMargins(0, 0, 0, 0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    final void dismissLoading() {
        MessageUtils.dismissDialog();
    }

    private void showLoading() {
        MessageUtils.showDialog(activity, "正在读取数据...");
    }

    @Override
    protected void initViews() {
        // super.initViews finds the close button and error panel that hideError uses on the next
        // line.
        super.initViews();
        hideError();
        resources = getResources();
        exitOnBack = false;
        // A saved "downloadPath" preference wins; an empty or missing value falls back to a folder
        // under CommonUtils.getStoragePath.
        downloadPath = SignPrefs.getString(this, "downloadPath", "");
        if (TextUtils.isEmpty(downloadPath)) {
            downloadPath = CommonUtils.getStoragePath(context) + "/appdata/htc/RomDownLoad/";
        }
        romLoader = new RomDetailRequest(this);
        headerText = (TextView) findViewById(ViewIds.lexunrom_head_title_text_id);
        headerText.setText("ROM详情"); // 设置标题内容
        titleView = (TextView) findViewById(ViewIds.lexunrom_rom_xqpl_biaoti_id);
        versionView = (TextView) findViewById(ViewIds.lexunrom_rom_xqpl_banben_id);
        authorView = (TextView) findViewById(ViewIds.lexunrom_rom_xqpl_zuozhe01_id);
        downloadCountView = (TextView) findViewById(ViewIds.lexunrom_rom_xqpl_xiazai_num_id);
        sizeView = (TextView) findViewById(ViewIds.lenxunrom_rom_xqpl_daixiao_id);
        authorNameView = (TextView) findViewById(ViewIds.lexunrom_rom_xqpl_zuozhe_id);
        tabOneView = (TextView) findViewById(ViewIds.lenxunrom_tab_one);
        tabTwoView = (TextView) findViewById(ViewIds.lenxunrom_tab_two);
        tabThreeView = (TextView) findViewById(ViewIds.lenxunrom_tab_three);
        tabLineView = (ImageView) findViewById(ViewIds.lexunrom_romresource_tab_line);
        viewPager = (MyViewpager) findViewById(ViewIds.lenxunrom_myviewpage);
        downloadButton = (Button) findViewById(ViewIds.lexunrom_btn_download); // 下载按钮
        settingsButton = (ImageButton) findViewById(ViewIds.lexunrom_head_btn_set_id);
        settingsButton.setVisibility(View.INVISIBLE);
        downloadIcon = (ImageView) findViewById(ViewIds.image_view_download); // 下载图标
        downloadIcon.setVisibility(View.GONE);
        // adjustTabWidth needs the tab views and line found above, and initDownloader needs
        // downloadPath from above.
        adjustTabWidth();
        initDownloader();
        // The loading dialog opens before loadData, which closes it if romId is 0 and no request
        // is sent.
        showLoading();
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        // The first two tabs get indices 0 and 1; the third tab uses its own article listener
        // instead.
        tabOneView.setOnClickListener(new TabClickListener(this, 0));
        tabTwoView.setOnClickListener(new TabClickListener(this, 1));
        settingsButton.setOnClickListener(new RomShareClickListener(this));
        tabThreeView.setOnClickListener(new RomDetailArticleListener(this));
        downloadButton.setOnClickListener(new RomDetailDownloadListener(this));
        downloadIcon.setOnClickListener(new DownloadButtonListener(this));
    }

    @Override
    protected void loadData() {
        super.loadData();
        readIntent();
        // Only positive ids send a request, and the callback is built with this activity.
        if (romId > 0) {
            String id = String.valueOf(romId);
            romLoader.loadRomDetail(new RomDetailCallback(this), id);
        } else {
            dismissLoading();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first to set activity, context and application, which
        // initDownloader passes to DownloadManager; setContentView must come before initViews so
        // the views exist.
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.lexunrom_romdetails_page);
        initViews();
        bindListeners();
        loadData();
    }

}
