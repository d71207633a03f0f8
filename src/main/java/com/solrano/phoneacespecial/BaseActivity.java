/*
 * Fills shared fields in onCreate and turns off the title bar, leaving empty initViews, initData
 * and initListeners hooks for subclasses. It also keeps one optional list footer, bottomLayout.
 * addBottomLayout inflates it and attaches it to a ListView. setBottomText, setBottomButtonText
 * and hideBottomLayout then act on it, doing nothing while it is null. The loading-dialog methods
 * hand off to DialogHelper.
 */
package com.solrano.phoneacespecial;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.ListView;

import com.solrano.lexunspecalwindow.customerview.BottomLinearLayout;
import com.solrano.lexunspecalwindow.dialog.DialogHelper;
import com.solrano.parts.ColorRes;
import com.solrano.parts.LayoutRes;

public class BaseActivity extends Activity {
	protected Activity activity;
	protected Application application;
	protected Context context;
	/**
	 * Holds the footer most recently created by addBottomLayout; the footer methods below all act
	 * on it.
	 */
	protected BottomLinearLayout bottomLayout;
	protected String className;
	protected String tag;

	/**
	 * 添加自定义底部加载栏
	 */
	@SuppressLint("ResourceAsColor")
	public BottomLinearLayout addBottomLayout(ListView listView) {
		// With a null listView, null is returned and nothing is inflated.
		BottomLinearLayout layout = null;
		if (listView != null) {
			try {
				LayoutInflater inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				bottomLayout = (BottomLinearLayout) inflater.inflate(
						LayoutRes.special_include_listview_bottom, null);
				bottomLayout.showLoading(null);
				bottomLayout
						.setBottomColor(ColorRes.special_forum_bg_color_new);
				listView.addFooterView(bottomLayout);
			} catch (Error e) {
			} catch (Exception e) {
			} catch (Throwable e) {
			}
			layout = bottomLayout;
		}
		return layout;
	}

	/**
	 * 进行子类初始化
	 */
	protected void initViews() {
	}

	/**
	 * 设置自定义底部文字
	 * 
	 * @param text
	 */
	public void setBottomText(String text) {
		if (bottomLayout != null) {
			bottomLayout.showLoading(text);
		}
	}

	protected void initData() {
	};

	public void setBottomButtonText(String text) {
		if (bottomLayout != null) {
			bottomLayout.showNoMore(text);
		}
	};

	protected void initListeners() {
	};

	/**
	 * 判断字符串是否为空
	 */
	public boolean isBlank(String data) {
		// True for both null and "".
		return TextUtils.isEmpty(data);
	}

	/**
	 * 隐藏底部自定义布局
	 */
	public void hideBottomLayout() {
		if (bottomLayout != null) {
			bottomLayout.hide();
		}
	}

	public void showLoadingDialog() {
		// Passes the activity field, so it must run after onCreate has set that field.
		DialogHelper.showLoadingDialogAutoDismiss(activity);
	}

	public void dismissLoadingDialog() {
		DialogHelper.dismissLoadingDialog();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.activity = this;
		this.context = this;
		application = getApplication();
		className = getClass().getSimpleName();
		tag = toString();
		// requestWindowFeature must come before any content is set, so subclasses call
		// setContentView only after super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}
}
