/*
 * Builds the main wallpaper screen: four tabs (hot, newest, local, category) whose PicGridPage
 * grids sit in a ViewPager, with a yellow indicator line sized to a quarter of the screen width.
 * onCreate sets the layout and creates the image loader, then loadData reads the saved screen mode
 * from the wallpaperset preferences. It also finds the tabs and line and builds the pager, loading
 * the first tab. pageList order matches tab index, and currentIndex, updateTabState and
 * getCurrentPage rely on that. The menu popup switches screen mode; back sends an exit broadcast
 * and finishes.
 */
package com.solrano.wallpaper.information.lxtc.setting.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.wallpaper.information.lxtc.setting.service.WallpaperUpdatePicService;
import com.solrano.wallpaper.information.lxtc.setting.task.PicListController;
import com.solrano.wallpaper.information.lxtc.setting.thumbnail.WallpaperPagerAdapter;
import com.solrano.wallpaper.information.lxtc.setting.util.BaseRefreshView;
import com.solrano.wallpaper.information.lxtc.setting.util.PicGridPage;

import java.util.ArrayList;
import java.util.List;

/**
 * 壁纸主页面
 */

public class WallpaperMainAct extends MBaseActivity {

    ViewPager viewPager; //容纳tab的图片列表
    ImageView tabLine; //四个tab下面的小黄线 
    private View menuButton; //主界面的菜单按钮
    private TextView hotTab, newTab, localTab, categoryTab;//四个tab文本对象

    int tabOffset = 0; //每个tab小标题的(整个标题的总宽/四 - 标题的实际宽度)/2
    int currentIndex = 0; //当前tab的序号：0热门、1最新、2本地、3分类

    private WallpaperPagerAdapter pagerAdapter;//用于将图片列表转换为tab页面的适配器

    private int tabLineWidth; //小黄线图片的宽度
    /**
     * tabWidth and tabMargin are both computed in initTabLayout from a quarter of the screen
     * width.
     */
    int tabWidth; //小黄线长度
    int tabMargin; //小黄线左边距

    private int screenWidth; //屏幕宽度
    private int screenHeight; //屏幕高度
    private int picSizeType = 1; // 图片大小类型

    private String keyword = ""; //关键字搜索时图片的关键字
    private ImageButton closeButton = null;  //关闭按钮 
    /**
     * Entries are in tab order, so the list index equals the tab index and each page's mode.
     */
    private List<BaseRefreshView> pageList = new ArrayList<BaseRefreshView>();// 所有视图列表
    PicListController picLoader = null; //用于请求服务器时获取数据
    /**
     * Read from preferences (default 1) in loadData and passed to each page when it is built.
     */
    int screenModel = 1; // 屏幕模式
    private SharedPreferences preferences = null; //壁纸设置，保存屏幕模式

    /**
     * 更改各页的屏幕模式
     *
     * @param style 屏幕模式
     */
    final void updateTabState(int style) {
        try {
            //精美壁纸列表的图片大小修改
            if (pageList != null && pageList.size() > 0) {
                for (BaseRefreshView refreshView : pageList) {
                    if (refreshView != null && refreshView.mode != 3) {
                        // The cast expects every non-category entry to be a PicGridPage.
                        PicGridPage page = (PicGridPage) refreshView;

                        if (currentIndex == page.mode) {
                            page.changeOrientation(style, true);
                        } else {
                            page.changeOrientation(style, false);
                        }
                    } else {
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindPageListener(int currentIndex) {
        viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
    }

    /**
     * 刷新page
     */
    final void refreshPage(int currentIndex) {
        try {
            // Looks the page up through the adapter and asks it to load. A failed lookup or cast
            // is printed and ignored.
            PicGridPage page = (PicGridPage) pagerAdapter.getItemBean(currentIndex);
            if (page != null) {
                page.loadData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送退出壁纸的广播
     */
    final void sendExitBroadcast() {
        try {
            Intent i = new Intent("com.solrano.action.sjgs.exitwallpaper");
            activity.sendBroadcast(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the timed wallpaper service; it reads the timer setting and stops itself when the
     * timer is off.
     */
    final void startBackgroundInit() {
        startService(new Intent(this, WallpaperUpdatePicService.class));
    }

    /**
     * 显示Popup菜单
     */
    final void showPopupMenu() {
        View popupView = LayoutInflater.from(this.getApplicationContext()).inflate(LayoutRes.lexunwallpaper_sjbz_img_list_change, null);
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        Button fenXiangButton = (Button) popupView.findViewById(ViewIds.lexunwallpaper_sjbz_list_btn_fenxiang_id);

        View modeOneBtn = popupView.findViewById(ViewIds.lexunwallpaper_set_horiz_paper_btn); //横屏显示
        View modeTwoBtn = popupView.findViewById(ViewIds.lexunwallpaper_set_verical_paper_btn); //竖屏显示
        View settingsBtn = popupView.findViewById(ViewIds.lexunwallpaper_seting_paper_btn); //设置壁纸

        // Each menu entry gets the popup window along with the activity, so its handler can
        // dismiss the popup.
        modeOneBtn.setOnClickListener(new ScreenModeOneListener(this, popupWindow));
        modeTwoBtn.setOnClickListener(new ScreenModeTwoListener(this, popupWindow));
        settingsBtn.setOnClickListener(new OpenSetModelListener(this, popupWindow));

        popupView.setOnTouchListener(new OutsideTouchDismissListener(this, popupWindow));
        popupWindow.setContentView(popupView);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(menuButton);
    }

    /**
     * 初始化tab
     */
    private void initTabs() {
        // header view
        closeButton = (ImageButton) this.findViewById(ViewIds.lexunwallpaper_btn_close_id);
        // tab
        hotTab = (TextView) findViewById(ViewIds.lexunwallpaper_tab_hotdoor_text_id);
        newTab = (TextView) findViewById(ViewIds.lexunwallpaper_tab_zuixin_text_id);
        localTab = (TextView) findViewById(ViewIds.lexunwallpaper_tab_bendi_text_id);
        categoryTab = (TextView) findViewById(ViewIds.lexunwallpaper_tab_fenlei_text_id);

        hotTab.setOnClickListener(new TabClickListener(this, 0));
        newTab.setOnClickListener(new TabClickListener(this, 1));
        localTab.setOnClickListener(new TabClickListener(this, 2));
        categoryTab.setOnClickListener(new TabClickListener(this, 3));
    }

    /**
     * 初始化viewpage
     */
    private void initPager() {
        this.screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        viewPager = (ViewPager) findViewById(ViewIds.pic_viewpager);
        // Pages are added in tab order with modes 0 to 3. The last argument is "2" for the first,
        // "1" for the second and empty for the other two.
        pageList.add(new PicGridPage((MBaseActivity) activity, imageLoader, 0, screenModel, keyword, picSizeType, "2"));
        pageList.add(new PicGridPage((MBaseActivity) activity, imageLoader, 1, screenModel, keyword, picSizeType, "1"));
        pageList.add(new PicGridPage((MBaseActivity) activity, imageLoader, 2, screenModel, keyword, picSizeType, ""));
        pageList.add(new PicGridPage((MBaseActivity) activity, imageLoader, 3, screenModel, keyword, picSizeType, ""));
        // initTabLayout needs tabLine, which initTabLine found earlier in loadData.
        initTabLayout();
        pagerAdapter = new WallpaperPagerAdapter(pageList);
        viewPager.setAdapter(pagerAdapter);
        // Starts on the first tab, attaching the page listener before the first load.
        currentIndex = 0;
        // 监听
        bindPageListener(currentIndex);
        // 刷新数据
        refreshPage(currentIndex);
    }

    /**
     * 获取当前的page
     *
     * @return PicGridPage
     */
    private PicGridPage getCurrentPage() {
        PicGridPage page = null;
        try {
            // Returns null for an empty list or an index past the end.
            if (pageList.size() > 0 && currentIndex < pageList.size()) {
                page = (PicGridPage) pageList.get(currentIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return page;
    }

    /**
     * 初始化小黄线显示长度
     */
    private void initTabLayout() {
        try {
            int width = getWindowManager().getDefaultDisplay().getWidth();

            // Integer division runs first. For a width of 1080: a quarter is 270, the line is 216
            // and the margin is 27, so 27+216+27 centres the line in the first tab.
            int tabLineLength = (int) ((width / 4) * 0.8);

            tabWidth = tabLineLength;

            int margin = (int) (width / 4 * 0.1);
            tabMargin = margin;
            ViewGroup.LayoutParams params = tabLine.getLayoutParams();
            // One pixel wider than the computed length.
            if (params != null)
                params.width = tabWidth + 1;// 宽度比items短一点
            ViewGroup.LayoutParams paramsMargin = tabLine.getLayoutParams();
            if (paramsMargin != null) {
                // The cast needs a FrameLayout parent. Otherwise a ClassCastException is caught
                // below and the start margin is not applied.
                FrameLayout.LayoutParams rparams = (FrameLayout.LayoutParams) paramsMargin;
                rparams.setMargins(tabMargin, 0, 0, 0);// 起初偏移
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 初始化小黄线
     */
    private void initTabLine() {

        tabLine = (ImageView) findViewById(ViewIds.lexunwallpaper_tab_line_id);
        // The drawable is decoded only to read its width.
        tabLineWidth = BitmapFactory.decodeResource(getResources(), DrawableResources.lexunwallpaper_dr_tab_line_foc)
                .getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Centres the line bitmap in a quarter: a width of 1080 and a 100 px bitmap give
        // (270-100)/2 = 85 px. Math.abs keeps the offset positive when the bitmap is wider than a
        // quarter.
        this.tabOffset = (Math.abs(dm.widthPixels / 4 - tabLineWidth)) / 2;
        Matrix matrix = new Matrix();
        matrix.postTranslate(tabOffset, 0);// 将图片移动到起初位置
        tabLine.setImageMatrix(matrix);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Read before initPager, because screenModel is passed to each page as it is built.
        preferences = this.getSharedPreferences("wallpaperset", Context.MODE_PRIVATE);
        screenModel = preferences.getInt("screenmodel", 1);
        picLoader = new PicListController(activity);
        // initTabLine has to run before initPager, since initPager's layout step uses tabLine.
        initTabs();
        initTabLine();
        initPager();
        // Found here so bindListeners can attach its handler; bindListeners runs after loadData.
        menuButton = findViewById(ViewIds.popupwindow_btn);

    }

    @Override
    protected void bindViews() {
        super.bindViews();
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        closeButton.setOnClickListener(new ExitClickListener(this));
        // The menu button is bound to SleepToggleListener, not directly to showPopupMenu.
        menuButton.setOnClickListener(new SleepToggleListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout is set before initImageLoader and loadData, because loadData looks up views
        // and passes imageLoader to every page.
        setContentView(LayoutRes.lexunwallpaper_tab_four_item);
        initImageLoader();
        loadData();
        bindViews();
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Acts only on the key-down event, and the event is still passed to the superclass
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            sendExitBroadcast();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            PicGridPage currentPage = getCurrentPage();
            if (currentPage != null) {
                // The current page's loading is paused on each resume, and the local tab is also
                // reloaded each time it is current.
                currentPage.pauseLoading();
            }
            if (currentIndex == 2) {
                System.out.println("local read ....");
                currentPage.reload();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
