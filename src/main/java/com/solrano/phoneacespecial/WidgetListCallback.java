/*
 * Completion callback for the SingleLayoutAct widget-list load. On success with a list and an
 * errortype of 0 or less, it clears the activity's main layout and adds the views of each widget
 * built by createWidget, using the shared item layout params. A positive errortype shows
 * result.msg as a toast instead. Success and error both dismiss the loading dialog.
 */
package com.solrano.phoneacespecial;

import com.solrano.phoneacespecial.databean.WidgetListPageBean;
import com.solrano.phoneacespecial.error.LoadException;
import com.solrano.phoneacespecial.task.EmptyCallback;
import com.solrano.phoneacespecial.util.ToastUtil;
import com.solrano.phoneacespecial.widget2.BaseItem;

/**
 * 页面框架 加载完毕后的回调
 * 
 */
class WidgetListCallback extends EmptyCallback<WidgetListPageBean> {
	final SingleLayoutAct activity;
	WidgetListCallback(SingleLayoutAct activity) {
		this.activity = activity;
	}

	@Override
	public void onError(LoadException exception) {
		activity.dismissLoadingDialog();
		ToastUtil.showToast(activity.context, "数据加载失败");
	}

	@Override
	public void onSuccess(WidgetListPageBean result) {

		if (result != null && result.list != null) {

			if (result.errortype <= 0) {
				activity.mainLayout.removeAllViews();
				// 逐个布置控件
				BaseItem itemWidget = null;
				// Each entry is built inside its own try, so a failing widget is printed and
				// skipped while the rest are still added.
				for (int i = 0; i < result.list.size(); i++) {
					try {
						 itemWidget = activity.createWidget(result.list.get(i));
						if (itemWidget != null) {
							// A widget with childViews adds each child as a separate row and its
							// rootView is then not added; otherwise the rootView alone is added,
							// and a widget with neither adds nothing.
							if (itemWidget.childViews != null) {
								for (int j = 0; j < itemWidget.childViews
										.size(); j++) {
									activity.mainLayout.addView(
											itemWidget.childViews.get(j),
											activity.itemLayoutParams);
								}
							}else if(itemWidget.rootView != null){
								activity.mainLayout.addView(itemWidget.rootView,
										activity.itemLayoutParams);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				activity.mainLayout.invalidate();
				
			}else{
				ToastUtil.showToast(activity.context, result.msg);
			}
		}
		// Also runs when result or its list is null, in which case the layout is left as it was.
		activity.dismissLoadingDialog();
	}
}
