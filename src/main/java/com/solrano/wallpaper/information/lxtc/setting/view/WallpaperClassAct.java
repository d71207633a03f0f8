/*
 * Shows one wallpaper category as two swipeable grid pages, hot and latest, under a tab strip with
 * an underline image. onCreate reads the PicClassBean passed as the "class" extra and the saved
 * screen model. It then builds the tab texts, the underline, and a ViewPager whose adapter wraps
 * two PicGridPage objects, and loads only page 0 at start. The steps share fields and must run in
 * order: imageLoader must exist before initPager hands it to the pages, and initLineImage must
 * find lineView before initCursor sizes it.
 */
package com.solrano.wallpaper.information.lxtc.setting.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.wallpaper.information.lxtc.setting.bean.PicClassBean;
import com.solrano.wallpaper.information.lxtc.setting.task.PicListController;
import com.solrano.wallpaper.information.lxtc.setting.thumbnail.WallpaperPagerAdapter;
import com.solrano.wallpaper.information.lxtc.setting.util.BaseRefreshView;
import com.solrano.wallpaper.information.lxtc.setting.util.PicGridPage;

import java.util.ArrayList;
import java.util.List;

public class WallpaperClassAct extends MBaseActivity {
	ViewPager viewPager;
	private List<View> pageViews;
	ImageView lineView;
	private TextView hotdoorText, latestText;
	private int lineWidth;
	int tabWidth;
	int lineMarginLeft;
	private int screenModel;// 壁纸显示模式

	private int screenWidth;
	private int screenHeight;

	private String classId = "";
	private PicClassBean picClass = null;
	private WallpaperPagerAdapter pagerAdapter;
	private ImageButton closeButton;
	private TextView titleText;
	// 动画图片偏移量
	int cursorOffset = 0;
	int pageIndex = 0;// 页卡编号
	private int currentPage = 0;
	private int displayType = 1;
	PicListController helper = null;

	private void setPageListener(int position) {
		// The position argument is not used; the listener receives only this activity.
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
	}

	final void showPage(int index) {
		try {
			// If a page bean is not a PicGridPage, the cast throws ClassCastException, which is
			// printed and leaves that page unloaded.
			PicGridPage pageObj = (PicGridPage) pagerAdapter.getItemBean(index);
			if (pageObj != null) {
				pageObj.loadData();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initTabText() {
		hotdoorText = (TextView) findViewById(ViewIds.lexunwallpaper_tab_hotdoor_text_id);
		latestText = (TextView) findViewById(ViewIds.lexunwallpaper_tab_zuixin_text_id);
		// Tab indexes 0 and 1 match the page indexes given to the two PicGridPage objects in
		// initPager.
		hotdoorText.setOnClickListener(new CategoryTabClickListener(this, 0));
		latestText.setOnClickListener(new CategoryTabClickListener(this, 1));

	}

	/* 初始化ViewPager */
	private void initPager() {
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		screenHeight = getWindowManager().getDefaultDisplay().getHeight();
		viewPager = (ViewPager) findViewById(ViewIds.pic_class_viewpager);

		pageViews = new ArrayList<View>();

		getLayoutInflater();

		 
		// Page 0 is built with list type "2" (hot) and page 1 with "1" (latest), both for the same
		// classId and screenModel.
		pageList.add(new PicGridPage((MBaseActivity) activity, imageLoader, 0,
				screenModel, classId, displayType, "2"));// 热门
		pageList.add(new PicGridPage((MBaseActivity) activity, imageLoader, 1,
				screenModel, classId, displayType, "1"));// 最新

		// initCursor runs here because it needs lineView, which initLineImage set earlier.
		initCursor();
		pagerAdapter = new WallpaperPagerAdapter(pageList);
		viewPager.setAdapter(pagerAdapter);
		currentPage = 0;
		setPageListener(currentPage);

		// showPage loads a page's data; here it runs only for page 0.
		showPage(currentPage);

	}

	/*
	 * 分别装载的列表
	 */
	private List<BaseRefreshView> pageList = new ArrayList<BaseRefreshView>();

	private int tabCount = 1;

 


	/**
	 * 初始化动画
	 */
	private void initCursor() {
		try {
			int resW = getWindowManager().getDefaultDisplay().getWidth();
			// resW / 2 is integer division before scaling. On a 1080-pixel width, 540 * 0.8 gives
			// a 432-pixel tab width and 540 * 0.1 gives a 54-pixel margin, so the line is 433 wide
			// and starts 54 pixels in.
			tabWidth = (int) (resW / 2 * 0.8);
			lineMarginLeft = (int) (resW / 2 * 0.1);
			ViewGroup.LayoutParams params = lineView.getLayoutParams();
			if (params != null) {
				params.width = tabWidth + 1;
			}
			params = lineView.getLayoutParams();
			if (params != null) {
				// The cast assumes lineView sits in a FrameLayout. Any other parent throws
				// ClassCastException, which is caught below and leaves the margin unset.
				FrameLayout.LayoutParams parms = (FrameLayout.LayoutParams) params;
				parms.setMargins(lineMarginLeft, 0, 0, 0);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initLineImage() {
		lineView = (ImageView) findViewById(ViewIds.lexunwallpaper_tab_line_id);
		// 取得该图片的宽度
		lineWidth = BitmapFactory.decodeResource(getResources(),
				DrawableResources.lexunwallpaper_dr_tab_line_foc).getWidth();

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;
		// 计算偏移量
		cursorOffset = (Math.abs(screenW / 2 - lineWidth)) / 2;
		Matrix matrix = new Matrix();
		matrix.postTranslate(cursorOffset, 0);
		// 将动画图片设置为初始位置
		lineView.setImageMatrix(matrix);
	}

	@Override
	protected void loadData() {
		super.loadData();
		// The "class" extra must be present. Without it, picClass stays null and the classId line
		// below throws NullPointerException.
		picClass = (PicClassBean) this.getIntent().getSerializableExtra("class");
		SharedPreferences mSharedPreferences = getSharedPreferences(
				"wallpaperset", Context.MODE_PRIVATE);
		// The screen model defaults to 1 when nothing is saved under "screenmodel" in the
		// "wallpaperset" preferences.
		screenModel = mSharedPreferences.getInt("screenmodel", 1);
		classId = picClass.classid + "";
		Log.e("xiaoruan", "typeid" + screenModel + " , ===  classid" + classId);
		closeButton = (ImageButton) findViewById(ViewIds.lexunwallpaper_btn_close_id);
		titleText = (TextView) findViewById(ViewIds.lexunwallpaper_head_title_text_id);
		initTabText();

		initLineImage();
		initPager();

	}

	@Override
	protected void bindViews() {
		titleText.setText(picClass.classname);

	}

	@Override
	protected void bindListeners() {
		closeButton.setOnClickListener(new CloseClickListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature has to come before setContentView, so it follows super.onCreate but
		// precedes the layout.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutRes.lexunwallpaper_tab_two_item);
		helper = new PicListController(activity);
		initImageLoader();
		// Order matters: initImageLoader runs before loadData, and loadData before bindViews and
		// bindListeners, which use picClass, titleText and closeButton set there.
		loadData();
		bindViews();
		bindListeners();
	}

}
