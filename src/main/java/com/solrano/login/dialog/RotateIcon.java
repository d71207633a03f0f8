/*
 * Image view that shows a fixed logo drawable and spins it with an animation loaded once at
 * construction. Both constructors set the image and load the animation, so startRotate and
 * stopRotate work right away. Callers may replace the image afterwards.
 */
package com.solrano.login.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.solrano.parts.AnimResources;
import com.solrano.parts.DrawableResources;

/**
 * 显示正在加载时图标的类
 * 
 */
public class RotateIcon extends ImageView {
	Animation animation;

	/**
	 * 默认构造函数
	 */
	public RotateIcon(Context context) {
		super(context);
		setLogo();
		initAnimation();
	}

	public RotateIcon(Context context, AttributeSet attrs) {
		super(context, attrs);
		setLogo();
		initAnimation();
	}

	/** 启动动画效果 */
	public void startRotate() {
		this.startAnimation(animation);
	}

	public void stopRotate() {
		this.clearAnimation();
	}

	/** 用于显示图标的图片 */
	public void setLogo() {
		this.setImageResource(DrawableResources.logo3);
	}

	public void initAnimation() {
		animation = AnimationUtils.loadAnimation(getContext(), AnimResources.rote);
	}

}
