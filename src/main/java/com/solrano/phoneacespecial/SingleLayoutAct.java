/*
 * Shows one page, picked by the "pageid" extra, built from a list of widget entities that
 * PageLoader fetches into a WidgetListCallback. createWidget turns each entity into a view or sets
 * the title. Image targets gather in imageBeans, and loadVisibleImages starts loads only for those
 * currently on screen. It is driven by the scroll-stop listener set in initListeners.
 * setCompoundDrawable and fitImageToWidth place a loaded bitmap, and both are synchronized on the
 * activity.
 */
package com.solrano.phoneacespecial;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.phoneacespecial.databean.ImageBean;
import com.solrano.phoneacespecial.databean.WidgetsEntity;
import com.solrano.phoneacespecial.task.PageLoader;
import com.solrano.phoneacespecial.ui.widget.OnScrollScrollView;
import com.solrano.phoneacespecial.util.ScreenUtils;
import com.solrano.phoneacespecial.widget2.BaseItem;
import com.solrano.phoneacespecial.widget2.ImageWidgetView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 单一布局的页面都采用这个活动来进行处理
 * 
 */
public class SingleLayoutAct extends BaseActivity {

	private int pageId;

	LinearLayout mainLayout;
	private OnScrollScrollView scrollView;
	private ImageButton homeButton;
	private TextView titleView;
	private PageLoader loader;
	LinearLayout.LayoutParams itemLayoutParams;
	/**
	 * Shared by reference with each ImageWidgetView created below, and walked by
	 * loadVisibleImages.
	 */
	private List<ImageBean> imageBeans;

	/**
	 * Type 1 only sets the title text and returns null; type 2 returns an ImageWidgetView; every
	 * other type returns null, so callers must handle null.
	 */
	BaseItem createWidget(WidgetsEntity entity) {
		BaseItem widget = null;
		switch (entity.widgettype) {
		case 1:
			titleView.setText(entity.textcontent);
			break;
		case 2:
			widget = new ImageWidgetView(context, entity, imageBeans);
		default:
			break;
		}
		return widget;
	}

	private void readPageId() {
		Intent intent = getIntent();
		// Falls back to 854 when the intent has no "pageid" extra.
		pageId = intent.getIntExtra("pageid", 854);
	}

	/**
	 * Visibility is judged from each view's local visible rect: a bean qualifies when its view has
	 * a positive height and the rect's bottom does not exceed that height. Type 0 and 1 beans
	 * measure imageView; types above 1 measure textView. A negative type leaves height at 0 and is
	 * skipped. Nothing here marks a bean as handled, so every call requests all qualifying images
	 * again.
	 */
	final void loadVisibleImages() {
		for (ImageBean imageBean : imageBeans) {
			Rect rect = new Rect();
			int height = 0;
			if (imageBean.type == 0 || imageBean.type == 1) {
				imageBean.imageView.getLocalVisibleRect(rect);
				height = imageBean.imageView.getHeight();
			} else if (imageBean.type > 1) {
				imageBean.textView.getLocalVisibleRect(rect);
				height = imageBean.textView.getHeight();
			}
			if (height > 0 && rect.bottom <= height) {
				// Type 0 is displayed straight into its ImageView; other positive types fetch the
				// bitmap and hand it to ImageLoadListener.
				if (imageBean.type == 0) {
					ImageLoader.getInstance().displayImage(imageBean.url, imageBean.imageView);
				} else if (imageBean.type > 0) {
					ImageLoader.getInstance().loadImage(imageBean.url,
							new ImageLoadListener(this, imageBean));
				}
			}
		}
	}

	@Override
	protected void initViews() {
		super.initViews();
		mainLayout = (LinearLayout) findViewById(ViewIds.special_forum_main_layout_id);
		scrollView = (OnScrollScrollView) findViewById(ViewIds.special_forum_main_scrollview_id);
		homeButton = (ImageButton) findViewById(ViewIds.lx_special_title_btn_home);
		titleView = (TextView) findViewById(ViewIds.lx_special_title_text_id);
	}

	// 设置控件位图
	public synchronized void setCompoundDrawable(Bitmap bitmap, View v,
			int position) {
		if (bitmap != null && v != null && v instanceof TextView) {
			BitmapDrawable drawable = new BitmapDrawable(bitmap);
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			TextView textView = (TextView) v;
			// Position 2 puts the drawable on the left and 3 on the right. Other values are
			// ignored. Bounds are set from the drawable's intrinsic size.
			if (position == 2) {
				textView.setCompoundDrawables(drawable, null, null, null);
			} else if (position == 3) {
				textView.setCompoundDrawables(null, null, drawable, null);
			}
		}
	}

	/**
	 * Width is screen width divided by divnum, or four fifths of it when divnum is 3 or more;
	 * height follows the bitmap's aspect ratio, capped at four fifths of screen height. For a
	 * 1080x1920 screen and a 400x600 bitmap with divnum 2: width 540, height 600*540/400 = 810,
	 * under the 1536 cap. A 200x2000 bitmap with divnum 1 gives height 10800, so it is capped at
	 * 1536 and the width becomes 200*1536/2000 = 153 with integer division. A zero divnum or
	 * bitmap size, or a null bitmap, throws inside the try and is only printed.
	 */
	public synchronized void fitImageToWidth(final ImageView imageView,
			Bitmap bitmap, int divnum) {
		try {
			int max_width = 0;
			if (divnum < 3) {
				max_width = ScreenUtils.getScreenWidth((Activity) context);
			} else {
				max_width = ScreenUtils.getScreenWidth((Activity) context) * 4 / 5;
			}
			int max_height = ScreenUtils.getScreenHeight((Activity) context) * 4 / 5;
			int inputWidth = bitmap.getWidth();
			int inputHeight = bitmap.getHeight();
			int layoutWidth = max_width / divnum;
			int layoutHeight = inputHeight * layoutWidth / inputWidth;
			if (layoutHeight > max_height) {
				layoutHeight = max_height;
				layoutWidth = inputWidth * max_height / inputHeight;
			}
			// The existing layout params are changed in place rather than replaced.
			imageView.getLayoutParams().height = layoutHeight;
			imageView.getLayoutParams().width = layoutWidth;
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setImageBitmap(bitmap);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void initData() {
		super.initData();

		// Full width, wrapped height and a 10-pixel gap below each item.
		itemLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		itemLayoutParams.bottomMargin = 10;
		imageBeans = new ArrayList<ImageBean>();

		showLoadingDialog();

		WidgetListCallback callback = new WidgetListCallback(this);
		// loader must already exist; onCreate creates it before calling initData.
		loader.loadWidgetList(callback, pageId);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		scrollView.setScrollStopListener(new ReloadListener(this), this);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set after super.onCreate, which has already requested the no-title window feature.
		setContentView(LayoutRes.include_lx_special_title_blue_1);
		loader = new PageLoader(this);

		try {
			// readPageId runs before initData because the request uses pageId; an exception at any
			// step is swallowed and the later steps are skipped.
			initViews();
			readPageId();
			initData();
			initListeners();
		} catch (Exception e) {
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without adding any items.
		return true;
	}

}
