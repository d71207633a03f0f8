/*
 * Receives the widget-list page for SpecialMainAct and rebuilds its content layout. On success,
 * activity.createWidget turns each list entry into a widget, and its views are appended with the
 * shared item layout parameters. A bottom view then closes the page, and image loading starts for
 * the first entries of activity.imageBeans. Every path, error or success, ends by dismissing the
 * activity's loading dialog.
 */
package com.solrano.phoneacespecial;

import com.solrano.phoneacespecial.databean.ImageBean;
import com.solrano.phoneacespecial.databean.WidgetListPageBean;
import com.solrano.phoneacespecial.error.LoadException;
import com.solrano.phoneacespecial.task.EmptyCallback;
import com.solrano.phoneacespecial.util.FileCache;
import com.solrano.phoneacespecial.util.ToastUtil;
import com.solrano.phoneacespecial.widget2.BaseItem;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Rebuilds the widget page from the result.
 */
class SpecialMainWidgetListCallback extends EmptyCallback<WidgetListPageBean> {

	final SpecialMainAct activity;

	SpecialMainWidgetListCallback(SpecialMainAct activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onError(LoadException e) {
		activity.dismissLoadingDialog();
		ToastUtil.showToast(activity.context, "数据加载失败");
	}

	@Override
	public void onSuccess(WidgetListPageBean result) {
		if (result != null) {
			// A positive errortype shows the message and closes the dialog before returning.
			if (result.errortype > 0) {
				ToastUtil.showToast(activity.context, result.msg);
				activity.dismissLoadingDialog();
				return;
			}
			if (result.list != null) {
				System.out.println("result:" + result);
				// Old widgets are removed so the page is replaced, not added to.
				activity.contentLayout.removeAllViews();

				for (int i = 0; i < result.list.size(); i++) {
					// A failing widget is skipped; the others still render.
					try {
						BaseItem baseItem = activity.createWidget(result.list.get(i));
						if (baseItem != null) {
							// Child views, when present, are used instead of the root view.
							if (baseItem.childViews != null) {
								for (int j = 0; j < baseItem.childViews.size(); j++) {
									activity.contentLayout.addView(baseItem.childViews.get(j), activity.itemLayoutParams);
								}
							} else if (baseItem.rootView != null) {
								activity.contentLayout.addView(baseItem.rootView, activity.itemLayoutParams);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				// Added after all widgets so it always ends the page; it uses default layout
				// parameters.
				activity.contentLayout.addView(activity.createBottomView());

				activity.contentLayout.invalidate();

				// Only the first 3 images load right away; the rest wait for the scroll-stop
				// listener.
				int imageNum = activity.imageBeans.size() > 3 ? 3 : activity.imageBeans.size();
				// With 5 collected images imageNum is 3; with 2 it is 2, and an empty list starts
				// nothing.
				for (int i = 0; i < imageNum; i++) {
					ImageBean bean = activity.imageBeans.get(i);
					// Type 0 goes straight into its ImageView; a positive type is loaded as a
					// bitmap and handed with its bean to ThemeImageLoadListener. Negative types
					// are not loaded here.
					if (bean.type == 0) {
						ImageLoader.getInstance().displayImage(bean.url, bean.imageView);
					} else if (bean.type > 0) {
						ImageLoader.getInstance().loadImage(bean.url, new ThemeImageLoadListener(activity, bean));
					}
				}
			}

			// Loads the page a second time, with page 0, when the file cache is off; that result
			// is thrown away.
			if (!FileCache.enabled) {
				activity.pageLoader.loadWidgetListByVersion(new WidgetEmptyCallback(this), activity.pageId, 0);
			}
		}
		// Also reached for a null result and whenever errortype is not positive, so the dialog
		// closes on those paths too.
		activity.dismissLoadingDialog();
	}

}
