/*
 * Builds one widget row from a WidgetsEntity. The constructor stores the context, entity and image
 * list, creates a LayoutInflater and a LinkRouter, then calls init(). Subclasses override init()
 * to inflate rootView and find their views, then call bindData(), which fills the views and calls
 * bindListeners(). onClick then handles taps, usually through linkOpener. Images are not loaded
 * here; each request is appended as an ImageBean to the list passed in. checkLogin() builds a new
 * LoginHelper on every call and copies a logged-in user's details into AppConfig before asking it
 * to check.
 */
package com.solrano.phoneacespecial.widget2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrano.common.config.AppConfig;
import com.solrano.login.utils.LoginHelper;
import com.solrano.phoneacespecial.databean.ImageBean;
import com.solrano.phoneacespecial.databean.WidgetsEntity;
import com.solrano.phoneacespecial.util.LinkRouter;

import java.util.List;

public class BaseItem implements View.OnClickListener {
	public Context context;
	public Activity activity;
	protected LoginHelper loginChecker;
	public WidgetsEntity entity;
	public View rootView;
	public LayoutInflater inflater;
	public LinkRouter linkOpener;
	public List<ImageBean> imageBeans;
	public List<View> childViews;
	public TextView titleView;

	public BaseItem(Context context, WidgetsEntity entity, List<ImageBean> imageBeans) {
		this.context = context;
		// The context must be an Activity, since any other Context makes this cast throw
		// ClassCastException.
		this.activity = (Activity) context;
		this.entity = entity;
		this.inflater = LayoutInflater.from(context);
		this.linkOpener = new LinkRouter(context);
		this.imageBeans = imageBeans;
		// init() runs inside this constructor, before any subclass constructor body or field
		// initializer. A subclass field that has an initializer would therefore be reset after
		// init() sets it.
		init();
	}

	public void init() {
	}

	public boolean isTextEmpty(String text) {
		return TextUtils.isEmpty(text);
	}

	public void bindData() {
	}

	/**
	 * Each add method appends to the list given to the constructor. None of them remove entries,
	 * so a list shared between items collects the requests of all of them.
	 */
	public void addImage(ImageView imageView, String imageUrl) {
		ImageBean imageBean = createImageBean(imageView, imageUrl);
		imageBeans.add(imageBean);
	}

	public ImageBean createImageBean(ImageView imageView, String imageUrl) {
		return new ImageBean(imageView, imageUrl);
	}

	public ImageBean createImageBeanWithNum(ImageView imageView, String imageUrl, int radius, int rotation) {
		ImageBean imageBean = new ImageBean(imageView, imageUrl, radius);
		imageBean.setNum(rotation);
		return imageBean;
	}

	public void addImageWithNum(ImageView imageView, String imageUrl, int radius, int rotation) {
		ImageBean imageBean = createImageBeanWithNum(imageView, imageUrl, radius, rotation);
		imageBeans.add(imageBean);
	}

	public void addTextImage(TextView textView, String imageUrl, int rotation) {
		ImageBean imageBean = createTextImageBean(textView, imageUrl, rotation);
		imageBeans.add(imageBean);
	}

	public ImageBean createTextImageBean(TextView textView, String imageUrl, int rotation) {
		return new ImageBean(imageUrl, textView, rotation);
	}

	public void bindListeners() {
	}

	@Override
	public void onClick(View view) {
	}

	// 检查登录
	public boolean checkLogin() {
		// The helper is rebuilt on every check, so AppConfig is refreshed from the current login
		// state each time.
		loginChecker = initLogin();
		return loginChecker.checkLogin(1);
	}

	// 初始化登录
	protected LoginHelper initLogin() {
		LoginHelper loginHelper = new LoginHelper(context);
		// Any Exception or Error while reading the user's details is only printed. The helper is
		// still returned, so checkLogin() goes ahead even if AppConfig was not filled.
		try {
			if (loginHelper.isLoggedIn()) {
				AppConfig.userId = loginHelper.getUserId();
				AppConfig.appType = loginHelper.getToken();
				AppConfig.nick = loginHelper.getNick();
				AppConfig.faceBig = loginHelper.getFaceBig();
				AppConfig.faceBig = loginHelper.getFaceBig();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} catch (Error err) {
			err.printStackTrace();
		}
		return loginHelper;
	}

}
