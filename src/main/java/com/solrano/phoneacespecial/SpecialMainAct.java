/*
 * Builds a themed topic page from a widget list. onCreate reads the page id and theme from the
 * Intent and applies the theme, then inflates the layout and runs initViews, initData and
 * initListeners in that order; initData starts the asynchronous widget-list load. createWidget
 * turns each WidgetsEntity into a BaseItem and hands every widget the same imageBeans list.
 * loadVisibleImages later walks that list and fetches only the images whose views are on screen.
 * showScaledBitmap and setCompoundIcon are the helpers for sizing and attaching such bitmaps, and
 * a long press on a tagged image queues its URL with DownloadManager.
 */
package com.solrano.phoneacespecial;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.View.OnLongClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrano.download.manager.DownloadManager;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StyleIds;
import com.solrano.parts.ViewIds;
import com.solrano.phoneacespecial.databean.ImageBean;
import com.solrano.phoneacespecial.databean.WidgetsEntity;
import com.solrano.phoneacespecial.task.PageLoader;
import com.solrano.phoneacespecial.ui.widget.OnScrollScrollView;
import com.solrano.phoneacespecial.util.LinkRouter;
import com.solrano.phoneacespecial.util.ScreenUtils;
import com.solrano.phoneacespecial.widget2.AppAdWidget;
import com.solrano.phoneacespecial.widget2.AppGridWidget;
import com.solrano.phoneacespecial.widget2.AppInstallWidget;
import com.solrano.phoneacespecial.widget2.AppListWidget;
import com.solrano.phoneacespecial.widget2.DownloadCountAppListWidget;
import com.solrano.phoneacespecial.widget2.AppNoteWidget;
import com.solrano.phoneacespecial.widget2.AppPairWidget;
import com.solrano.phoneacespecial.widget2.BannerWidget;
import com.solrano.phoneacespecial.widget2.BaseItem;
import com.solrano.phoneacespecial.widget2.BlessingWidget;
import com.solrano.phoneacespecial.widget2.ColorTitleAltItem;
import com.solrano.phoneacespecial.widget2.ColorTitleItem;
import com.solrano.phoneacespecial.widget2.FourColumnGridItem;
import com.solrano.phoneacespecial.widget2.ForumImageNavItem;
import com.solrano.phoneacespecial.widget2.ForumItemWidget;
import com.solrano.phoneacespecial.widget2.ForumNavItem;
import com.solrano.phoneacespecial.widget2.ForumNavTextItem;
import com.solrano.phoneacespecial.widget2.ForumReplyWidget;
import com.solrano.phoneacespecial.widget2.ForumTitleItem;
import com.solrano.phoneacespecial.widget2.PhotoTableItem;
import com.solrano.phoneacespecial.widget2.TwoColumnListItem;
import com.solrano.phoneacespecial.widget2.ImageScrollWidget;
import com.solrano.phoneacespecial.widget2.ImageTextWidget;
import com.solrano.phoneacespecial.widget2.ImageTitleWidget;
import com.solrano.phoneacespecial.widget2.ImageWidgetView;
import com.solrano.phoneacespecial.widget2.IncidentWidget;
import com.solrano.phoneacespecial.widget2.MidImageWidget;
import com.solrano.phoneacespecial.widget2.MoreButtonWidget;
import com.solrano.phoneacespecial.widget2.NavMoreWidget;
import com.solrano.phoneacespecial.widget2.NavWidget;
import com.solrano.phoneacespecial.widget2.PicLinkNavWidget;
import com.solrano.phoneacespecial.widget2.PhotoItem;
import com.solrano.phoneacespecial.widget2.PairGridItem;
import com.solrano.phoneacespecial.widget2.AppGridItem;
import com.solrano.phoneacespecial.widget2.PhoneContentItemAltView;
import com.solrano.phoneacespecial.widget2.PhoneContentItemView;
import com.solrano.phoneacespecial.widget2.PhotoCardDarkItem;
import com.solrano.phoneacespecial.widget2.PhotoCardLightItem;
import com.solrano.phoneacespecial.widget2.PhotoPairWidget;
import com.solrano.phoneacespecial.widget2.PhotoTitleItem;
import com.solrano.phoneacespecial.widget2.PhotoWidget;
import com.solrano.phoneacespecial.widget2.PictureWidget;
import com.solrano.phoneacespecial.widget2.RadioGroupWidget;
import com.solrano.phoneacespecial.widget2.RadioTitleItem;
import com.solrano.phoneacespecial.widget2.RatedAppPairWidget;
import com.solrano.phoneacespecial.widget2.RecommendWidget;
import com.solrano.phoneacespecial.widget2.UpIntroItem;
import com.solrano.phoneacespecial.widget2.TitleWithImageItem;
import com.solrano.phoneacespecial.widget2.SpecialForumItemView;
import com.solrano.phoneacespecial.widget2.TextGridWidget;
import com.solrano.phoneacespecial.widget2.TextImageItem;
import com.solrano.phoneacespecial.widget2.TextItemWidget;
import com.solrano.phoneacespecial.widget2.TextLinesWidget;
import com.solrano.phoneacespecial.widget2.TextListWidget;
import com.solrano.phoneacespecial.widget2.ShareItem;
import com.solrano.phoneacespecial.widget2.ThemedRadioGroupWidget;
import com.solrano.phoneacespecial.widget2.TitleImageWidget;
import com.solrano.phoneacespecial.widget2.LeftIconTitleImageWidget;
import com.solrano.phoneacespecial.widget2.TitleListWidget;
import com.solrano.phoneacespecial.widget2.TitleMoreWidget;
import com.solrano.phoneacespecial.widget2.TitleWidget;
import com.solrano.phoneacespecial.widget2.SecondLevelTitleWidget;
import com.solrano.phoneacespecial.widget2.TopicPostItem;
import com.solrano.phoneacespecial.widget2.SearchItem;
import com.solrano.phoneacespecial.widget2.TwoTextItemWidget;
import com.solrano.phoneacespecial.widget2.VoteItem;
import com.solrano.phoneacespecial.widget2.VoteItemWidget;
import com.solrano.phoneacespecial.widget2.VotePairItem;
import com.solrano.phoneacespecial.widget2.VoteWidget;
import com.solrano.phoneacespecial.widget2.TwoButtonVoteWidget;
import com.solrano.phoneacespecial.widget2.WidgetListItem;
import com.solrano.phoneacespecial.widget2.EvaluateItemView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题首页
 * 
 */
public class SpecialMainAct extends BaseActivity implements OnLongClickListener {
	/**--------------数据加载------------------**/
	/** 页面加载器 */
	PageLoader pageLoader;
	/** 本页面的PageID */
	int pageId;

	/**--------------界面------------------**/
	/** 主窗体ScrollView */
	private OnScrollScrollView scrollView;
	/** 头部返回按钮 */
	private ImageButton homeButton;
	/** 头部标题文字 */
	private TextView titleText;
	/** 底部按钮组所用的辅助类 */
	LinkRouter bottomHelper;
	/** 底部按钮区域中的各个按钮 */
	private TextView centreText;
	/**
	 * These text buttons, like centreText, are looked up in the inflated bottom layout by
	 * createBottomView and each gets its own click listener there; they stay null until that
	 * method runs.
	 */
	private TextView zoneText;
	private TextView phoneText;
	private TextView tribeText;
	private TextView navigationText;
	private TextView solranoText;
	/** 底部按钮区域 */
	private View bottomView;

	/**--------------中间Layout配置------------------**/
	/** 中间主Layout */
	LinearLayout contentLayout;
	/** 中间Layout的项目配置对象 */
	LinearLayout.LayoutParams itemLayoutParams;

	/**--------------View配置------------------**/
	/** 需要加载的图片列表 */
	List<ImageBean> imageBeans;

	/**
	 * 根据配置的控件类型 生成对应的view 并返回
	 * 
	 * @param entity
	 * @return
	 */
	BaseItem createWidget(WidgetsEntity entity) {
		// Every widget receives the same imageBeans list object, the one loadVisibleImages later
		// walks.
		BaseItem itemWidget = null;
		// Type 1 only sets the header title and builds no widget, so null is returned; numbers
		// without a case (such as 15, 23, 62, anything below 1 or above 76) also return null.
		switch (entity.widgettype) {
		case 1:
			titleText.setText(entity.textcontent);
			break;
		case 2:
			itemWidget = new ImageWidgetView(context, entity, imageBeans);
			break;
		case 3:
			itemWidget = new UpIntroItem(context, entity, imageBeans);
			break;
		case 4:
			itemWidget = new ForumNavTextItem(context, entity, imageBeans);
			break;
		case 5:
			itemWidget = new ForumNavItem(context, entity,
					imageBeans);
			break;
		case 6:
			itemWidget = new NavWidget(context, entity, imageBeans);
			break;
		case 7:
			itemWidget = new SecondLevelTitleWidget(context, entity, imageBeans);
			break;
		case 8:
			itemWidget = new RadioTitleItem(context, entity, imageBeans);
			break;
		case 9:
			itemWidget = new MoreButtonWidget(context, entity, imageBeans);
			break;
		case 10:
			itemWidget = new PhotoTitleItem(context, entity, imageBeans);
			break;
		case 11:
			itemWidget = new LeftIconTitleImageWidget(context, entity, imageBeans);
			break;
		case 12:
			itemWidget = new ForumTitleItem(context, entity, imageBeans);
			break;
		case 13:
			itemWidget = new TitleWidget(context, entity, imageBeans);
			break;
		case 14:
			itemWidget = new TextImageItem(context, entity, imageBeans);
			break;
		case 16:
			itemWidget = new PicLinkNavWidget(context, entity, imageBeans);
			break;
		case 17:
			itemWidget = new RecommendWidget(context, entity, imageBeans);
			break;
		case 18:
			itemWidget = new TitleWithImageItem(context, entity, imageBeans);
			break;
		case 19:
			itemWidget = new TextItemWidget(context, entity, imageBeans);
			break;
		case 20:
			itemWidget = new TitleMoreWidget(context, entity, imageBeans);
			break;
		case 21:
			itemWidget = new ImageTitleWidget(context, entity, imageBeans);
			break;
		case 22:
			itemWidget = new ForumImageNavItem(context, entity,
					imageBeans);
			break;
		case 24:
			itemWidget = new NavMoreWidget(context, entity, imageBeans);
			break;
		case 25:
			itemWidget = new RadioGroupWidget(context, entity, imageBeans);
			break;
		case 26:
			itemWidget = new ThemedRadioGroupWidget(context, entity, imageBeans);
			break;
		case 27:
			itemWidget = new TextListWidget(context, entity, imageBeans);
			break;
		case 28:
			itemWidget = new WidgetListItem(context, entity, imageBeans);
			break;
		case 29:
			itemWidget = new TextGridWidget(context, entity, imageBeans);
			break;
		case 30:
			itemWidget = new TextLinesWidget(context, entity, imageBeans);
			break;
		case 31:
			itemWidget = new PairGridItem(context, entity,imageBeans);
			break;
		case 32:
			itemWidget = new IncidentWidget(context, entity, imageBeans);
			break;
		case 33:
			itemWidget = new TwoTextItemWidget(context, entity, imageBeans);
			break;
		case 34:
			itemWidget = new ForumItemWidget(context, entity,
					imageBeans);
			break;
		case 35:
			itemWidget = new TitleImageWidget(context, entity, imageBeans);
			break;
		case 36:
			itemWidget = new MidImageWidget(context, entity, imageBeans);
			break;
		// Types 37, 41 and 42 also receive the Application, and 51 receives this activity as an
		// extra first argument.
		case 37:
			itemWidget = new SpecialForumItemView(getApplication(),
					context, entity, imageBeans);
			break;
		case 38:
			itemWidget = new EvaluateItemView(context, entity, imageBeans);
			break;
		case 39:
			itemWidget = new PhoneContentItemView(context, entity, imageBeans);
			break;
		case 40:
			itemWidget = new PhoneContentItemAltView(context, entity,
					imageBeans);
			break;
		case 41:
			itemWidget = new AppAdWidget(getApplication(), context, entity,
					imageBeans);
			break;
		case 42:
			itemWidget = new AppNoteWidget(getApplication(), context, entity,
					imageBeans);
			break;
		case 43:
			itemWidget = new PhotoWidget(context, entity, imageBeans);
			break;
		case 44:
			itemWidget = new PictureWidget(context, entity,imageBeans);
			break;
		case 45:
			itemWidget = new ColorTitleItem(context, entity,imageBeans);
			break;
		case 46:
			itemWidget = new ColorTitleAltItem(context, entity,imageBeans);
			break;
		case 47:
			itemWidget = new BannerWidget(context, entity,imageBeans);
			break;
		case 48:
			itemWidget = new AppGridItem(context, entity,imageBeans);
			break;
		case 49:
			itemWidget = new FourColumnGridItem(context, entity,imageBeans);
			break;
		case 50:
			itemWidget = new ImageTextWidget(context, entity,imageBeans);
			break;
		case 51:
			itemWidget = new ImageScrollWidget(this,context, entity, imageBeans);
			break;
		case 52:
			itemWidget = new PhotoPairWidget(context, entity,imageBeans);
			break;
		case 53:
			itemWidget = new PhotoTableItem(context, entity,imageBeans);
			break;
		// Types 54 and 55 share PhotoItem and pass their own type number to it as the last
		// argument.
		case 54:
			itemWidget = new PhotoItem(context, entity,imageBeans,54);
			break;
		case 55:
			itemWidget = new PhotoItem(context, entity,imageBeans,55);
			break;
		case 56:
			itemWidget = new TwoColumnListItem(context, entity,imageBeans);
			break;
		case 57:
			itemWidget = new TitleListWidget(context, entity,imageBeans);
			break;
		case 58:
			itemWidget = new SearchItem(context, entity,imageBeans);
			break;
		case 59:
			itemWidget = new ShareItem(context, entity,imageBeans);
			break;
		case 60:
			itemWidget = new TopicPostItem(context, entity,imageBeans);
			break;
		case 61:
			itemWidget = new ForumReplyWidget(context, entity,imageBeans);
			break;
		case 63:
			itemWidget = new BlessingWidget(context, entity,imageBeans);
			break;
		case 64:
			itemWidget = new TwoButtonVoteWidget(context, entity,imageBeans);
			break;
		case 65:
			itemWidget = new VoteWidget(context, entity,imageBeans);
			break;
		case 66:
			itemWidget = new VoteItem(context, entity,imageBeans);
			break;
		case 67:
			itemWidget = new VotePairItem(context, entity,imageBeans);
			break;
		case 68:
			itemWidget = new VoteItemWidget(context, entity,imageBeans);
			break;
		case 69:
			itemWidget = new PhotoCardDarkItem(context, entity,imageBeans);
			break;
		case 70:
			itemWidget = new PhotoCardLightItem(context, entity,imageBeans);
			break;
		case 71:
			itemWidget = new AppGridWidget(context,entity,imageBeans);
			break;
		case 72:
			itemWidget = new AppPairWidget(context,entity,imageBeans);
			break;
		case 73:
			itemWidget = new RatedAppPairWidget(context,entity,imageBeans);
			break;
		case 74:
			itemWidget = new AppListWidget(context,entity,imageBeans);
			break;
		case 75:
			itemWidget = new DownloadCountAppListWidget(context,entity,imageBeans);
			break;
		case 76:
			itemWidget = new AppInstallWidget(context,entity,imageBeans);
			break;
		default:
			break;
		}
		return itemWidget;
	}

	/**
	 * 初始化控件
	 */
	@Override
	protected void initViews() {
		// Runs after setContentView in onCreate, so the lookups find their views; initListeners
		// relies on homeButton and scrollView being set here.
		super.initViews();
		// 查找中心内容区域
		contentLayout = (LinearLayout) findViewById(ViewIds.special_forum_main_layout_id);
		// 加载数据区的ScrollView
		scrollView = (OnScrollScrollView) findViewById(ViewIds.special_forum_main_scrollview_id);
		// 查找按钮
		homeButton = (ImageButton) findViewById(ViewIds.lx_special_title_btn_home);
		// 查找标题文字
		titleText = (TextView) findViewById(ViewIds.lx_special_title_text_id);
	}

	/**
	 * 初始化数据
	 */
	@Override
	protected void initData() {
		super.initData();
		// One LayoutParams instance is kept for content items: full width, wrap-content height and
		// a 10-pixel bottom margin.
		itemLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		itemLayoutParams.bottomMargin = 10;
		// Created before the load is requested, so the list is non-null by the time createWidget
		// or loadVisibleImages use it.
		imageBeans = new ArrayList<ImageBean>();
		showLoadingDialog();
		// pageLoader is built in onCreate just before initViews, so it exists here; pageId was set
		// by readIntentExtras.
		pageLoader.loadWidgetList(new SpecialMainWidgetListCallback(this),pageId);
	}

	/**
	 * 初始化控件侦听
	 */
	@Override
	protected void initListeners() {
		super.initListeners();
		homeButton.setOnClickListener(new SpecialMainBackListener(this));
		scrollView.setScrollStopListener(
				new SpecialMainRefreshListener(this), this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// readIntentExtras calls setTheme, which Android needs before any views are inflated, so
		// it must stay ahead of setContentView.
		super.onCreate(savedInstanceState);
		readIntentExtras();
		// Any exception during layout inflation, view lookup, data setup or listener setup ends
		// the activity through finish instead of propagating.
		try {
			setContentView(LayoutRes.include_lx_special_title_blue_1);
			// Must exist before initData, which calls pageLoader.loadWidgetList.
			pageLoader = new PageLoader(this);
			initViews();
			initData();
			initListeners();
		} catch (Exception e) {
			finish();
		}
	}

	/**
	 * 生成底部按钮View
	 * 
	 * @return
	 */
	final View createBottomView() {
		// Inflates the bottom bar with no parent, so the root's layout_ attributes from the XML do
		// not apply; whoever adds the returned view supplies its layout params.
		bottomHelper = new LinkRouter(this);
		bottomView = LayoutInflater.from(this).inflate(LayoutRes.lx_special_bottom_layout, null);
		centreText = (TextView)bottomView.findViewById(ViewIds.lx_special_centre_id);
		zoneText = (TextView)bottomView.findViewById(ViewIds.lx_special_zone_id);
		phoneText = (TextView)bottomView.findViewById(ViewIds.lx_special_phone_id);
		tribeText = (TextView)bottomView.findViewById(ViewIds.lx_special_tribe_id);
		navigationText = (TextView)bottomView.findViewById(ViewIds.lx_special_navigation_id);
		solranoText = (TextView)bottomView.findViewById(ViewIds.lx_special_solrano_id);
		// Each button gets its own listener class built with this activity; every call replaces
		// the helper, the bar and all button fields with new objects.
		centreText.setOnClickListener(new MyShowClickListener(this));
		zoneText.setOnClickListener(new ZoneClickListener(this));
		phoneText.setOnClickListener(new VsClickListener(this));
		tribeText.setOnClickListener(new BlClickListener(this));
		navigationText.setOnClickListener(new ZoneTopicClickListener(this));
		solranoText.setOnClickListener(new WapClickListener(this));
		return bottomView;
	}

	// /////////////////////////////
	// 功能性方法
	// /////////////////////////////
	/**
	 * 给TextView设置Compound Icon
	 * 
	 * @param bmp
	 * @param v
	 *            textview
	 * @param compoundOrientation
	 *            2: 左侧 3: 右侧
	 */
	public synchronized void setCompoundIcon(Bitmap bmp, View v,
			int compoundOrientation) {
		// Returns without change when the bitmap or view is null or the view is not a TextView.
		if (bmp == null || v == null || !(v instanceof TextView)) {
			return;
		}
		Drawable sIcon = new BitmapDrawable(bmp);

		// setCompoundDrawables draws with the bounds set here, so the icon appears at twice the
		// bitmap's pixel size: a 24x24 bitmap is drawn 48x48.
		sIcon.setBounds(0, 0, bmp.getWidth() * 2, bmp.getHeight() * 2);
		TextView tv = (TextView) v;
		// Orientation 2 replaces all four compound drawables with just a left icon and 3 with just
		// a right icon; any other value leaves the TextView unchanged.
		if (compoundOrientation == 2) {
			tv.setCompoundDrawables(sIcon, null, null, null);
		} else if (compoundOrientation == 3) {
			tv.setCompoundDrawables(null, null, sIcon, null);
		}
	}

	/**
	 * 传递图片 设置图片
	 * 
	 * @param view
	 * @param bmp
	 * @param type
	 *            列数
	 */
	public synchronized void showScaledBitmap(ImageView view, Bitmap bmp,
			int type) {
		// Returns early only when there is no bitmap and type is 0; any exception in the sizing
		// steps below is caught and printed.
		if (bmp == null && type == 0){
			return;
		}
		try {
			// type is the column count: up to 2 columns share the full screen width and 3 or more
			// share four fifths of it, while the height cap is four fifths of the screen height.
			int widthReference = type < 3 ? ScreenUtils.getScreenWidth((Activity) context)
					: ScreenUtils.getScreenWidth((Activity) context) * 4 / 5;
			int heightReference = ScreenUtils.getScreenHeight((Activity) context) * 4 / 5;

			int w = bmp.getWidth();
			int h = bmp.getHeight();
			// Example with a 1080x1920 screen and type 2: widthReference 1080 and heightReference
			// 1536, so a 400x300 bitmap gets resultW 540 and resultH 540 * 300 / 400 = 405.
			int resultW = widthReference / type; // 最终显示在imageview中的宽度
			int resultH = resultW * h / w;// 最终显示在imageview中的高度
			// An image that is too tall is fitted to the height cap with its aspect ratio kept: a
			// 100x1000 bitmap at type 1 would need 10800, so it becomes 1536 high and 100 * 1536 /
			// 1000 = 153 wide after integer division.
			if (resultH > heightReference) {
				resultH = heightReference;
				resultW = w * heightReference / h;
			}
			// Writes into the view's existing LayoutParams object; CENTER_CROP then fills the
			// computed box.
			view.getLayoutParams().height = resultH;
			view.getLayoutParams().width = resultW;
			view.setScaleType(ImageView.ScaleType.CENTER_CROP);
			view.setImageBitmap(bmp);
		} catch (Exception ee) {
			ee.printStackTrace();
		}
	}
	/**
	 * Registers this activity as the long-click handler and stores the URL under a keyed tag,
	 * which onLongClick reads back.
	 */
	public void bindImageTag(ImageView imageview, String url) {
		imageview.setOnLongClickListener(this);
		imageview.setTag(ViewIds.sjgs_special_image_url_id, url);
	}

	@Override
	public boolean onLongClick(View v) {
		// Only a non-empty String tag starts a download and consumes the long press by returning
		// true; views without it return false, so normal long-click handling continues.
		Object urlObj = v.getTag(ViewIds.sjgs_special_image_url_id);
		if (urlObj != null && urlObj instanceof String) {
			String url = urlObj.toString();
			if (!TextUtils.isEmpty(url)) {
				DownloadManager
						.addTask(application, this.context, url);
				return true;
			}
		}
		return false;
	}

	/**
	 * Reports the options menu as shown without adding any items.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	/**
	 * 把可见部分的图片加载出来
	 */
	final void loadVisibleImages() {
		// The display height in pixels is the lower bound of the visible area in the test below.
		int winHeight = activity.getWindowManager().getDefaultDisplay()
				.getHeight();

		int count = 0;
		for (ImageBean bean : imageBeans) {
			Rect rect = new Rect();
			int locations[] = new int[2];
			// Beans of type 0 or 1 are measured through their ImageView and higher types through
			// their TextView; a negative type leaves locations[1] and imageHeight at 0, so the
			// test below (0 > -0) fails and the bean is skipped.
			int imageHeight = 0;
			if (bean.type == 0
					|| bean.type == 1) {
				bean.imageView.getLocationInWindow(locations);
				bean.imageView.getLocalVisibleRect(rect);
				imageHeight = bean.imageView.getHeight();
			} else if (bean.type > 1) {
				bean.textView.getLocationInWindow(locations);
				bean.textView.getLocalVisibleRect(rect);
				imageHeight = bean.textView.getHeight();
			}
			// A view counts as on screen when its bottom is below the window top and its top is
			// not past the window bottom: with height 300, a top at -250 still shows 50 pixels and
			// loads, while a top at -300 does not.
			if (locations[1] > -imageHeight && locations[1] <= winHeight) {
				// Type 0 images are displayed straight into their ImageView and get the long-press
				// download tag; other positive types only fetch the bitmap and pass it, with the
				// bean, to ThemeImageLoadListener.
				if (bean.type == 0) {
					bindImageTag(bean.imageView, bean.url);
					ImageLoader.getInstance().displayImage(bean.url,
							bean.imageView);
				} else if (bean.type > 0) {
					ImageLoader.getInstance().loadImage(bean.url,
							new ThemeImageLoadListener(
									this, bean));
				}

				count++;
			}
		}
	}

	/**
	 * 根据传过来的值 加载对应的规格
	 * 
	 * @param themeId
	 */
	private void applyTheme(int themeId) {
		// Only ids 1 to 6 pick a style; any other id leaves the activity's current theme. Called
		// from readIntentExtras, ahead of setContentView.
		switch (themeId) {
		case 1:
			setTheme(StyleIds.theme_blue);
			break;
		case 2:
			setTheme(StyleIds.theme_pink);
			break;
		case 3:
			setTheme(StyleIds.theme_orange);
			break;
		case 4:
			setTheme(StyleIds.theme_gray);
			break;
		case 5:
			setTheme(StyleIds.theme_green);
			break;
		case 6:
			setTheme(StyleIds.theme_red);
			break;

		default:
			break;
		}
	}
	/**
	 * 读取Intent数据
	 */
	private void readIntentExtras() {

		// pageid falls back to 854 when the Intent has no such extra, and themeid falls back to 1.
		pageId = getIntent().getIntExtra("pageid", 854);
		int theme = getIntent().getIntExtra("themeid", 1);
		applyTheme(theme);
		
		// The theme id is saved under "themeid" in the default shared preferences even when it is
		// outside 1 to 6, and WebViewAct reads it from there when it opens; apply writes it
		// asynchronously.
		PreferenceManager.getDefaultSharedPreferences(this).edit()
				.putInt("themeid", theme).apply();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
