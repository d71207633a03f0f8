/*
 * Footer that shows either a loading indicator with an animated image or a no-more-items message,
 * or hides itself. init inflates the footer layout as the first child and looks up its image and
 * text. The state field (1 loading, 2 no more, 3 hidden) lets showLoading and showNoMore skip
 * rebuilding when already in that mode. Errors in the show and hide methods are swallowed, leaving
 * the view as it was at the failure.
 */
package com.solrano.lexunspecalwindow.customerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;

@SuppressLint("NewApi")
public class BottomLinearLayout extends LinearLayout {

	private LinearLayout loadingView;
	private ImageView loadingImage;
	private TextView loadingText;

	private Context context;
	private ViewGroup bottomLayout;
	private Drawable loadingDrawable;

	public BottomLinearLayout(Context context) {
		this(context, null);
	}

	public BottomLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public BottomLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		this(context, attrs);
	}

	private void init(Context context) {
		this.context = context;
		// With a null parent the attachToRoot flag has no effect and the inflated root is
		// returned, so layout params are set here explicitly.
		loadingView = (LinearLayout) LayoutInflater.from(context).inflate(LayoutRes.include_loading_bottom, null,
				true);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		loadingView.setGravity(Gravity.CENTER);
		loadingView.setLayoutParams(layoutParams);
		addView(loadingView, 0);

		// These lookups search this view's children, so they only succeed after addView above.
		// bottomLayout may be null, which setBottomColor checks.
		bottomLayout = (ViewGroup) findViewById(ViewIds.solrano_bottom_layout);
		loadingImage = (ImageView) findViewById(ViewIds.phone_ace_img_loading_id);
		loadingText = (TextView) findViewById(ViewIds.phone_ace_text_loading_id);
		loadingText.setText(StringResources.phone_text_is_loading);
		try {
			// The drawable is cast to AnimationDrawable. If loading or the cast fails, the footer
			// still shows, without animation.
			loadingDrawable = context.getResources().getDrawable(
					DrawableResources.middle_loading_animation_bg);
			loadingImage.setImageDrawable(loadingDrawable);
			((AnimationDrawable) loadingImage.getDrawable()).start();
		} catch (Error e) {
		} catch (Exception e) {
		}
	}

	public void hide() {
		try {
			// state is set before hiding so a later showLoading or showNoMore rebuilds its content
			// instead of skipping.
			state = 3;
			setVisibility(View.GONE);
		} catch (Exception e) {
		}
	}

	public void showLoading(String msg) {
		try {
			setVisibility(View.VISIBLE);
			// state starts at 1 and init already shows loading content, so the first showLoading
			// only makes the view visible. An empty or null msg falls back to the default loading
			// text.
			if (state != 1) {
				if (!TextUtils.isEmpty(msg)) {
					loadingText.setText(msg);
				} else if (context != null) {
					loadingText.setText(context
							.getString(StringResources.phone_text_is_loading));
				}
				// A fresh drawable is loaded each time because showNoMore replaces the image.
				// Starting it through Animatable accepts any animated drawable type.
				loadingDrawable = context.getResources().getDrawable(
						DrawableResources.middle_loading_animation_bg);
				loadingImage.setImageDrawable(loadingDrawable);
				((Animatable) loadingImage.getDrawable()).start();
				state = 1;
			}
		} catch (Error e) {
		} catch (Exception e) {
		}
	}

	public void showNoMore(String msg) {
		try {
			setVisibility(View.VISIBLE);
			if (state != 2) {
				if (!TextUtils.isEmpty(msg)) {
					loadingText.setText(msg);
				} else if (context != null) {
					loadingText.setText(context
							.getString(StringResources.phone_text_no_more));
				}
				// A static image replaces the animation. While state is 2, repeated calls with new
				// text are ignored.
				loadingImage
						.setImageResource(DrawableResources.phone_ace_ico_no_more_img);
				state = 2;
			}
		} catch (Error e) {
		} catch (Exception e) {
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}

	/**
	 * Starts at 1 because init leaves the loading indicator showing.
	 */
	private int state = 1;

	public void setBottomColor(int colorRes) {
		try {
			if (bottomLayout != null) {
				// colorRes is a color resource id, resolved through the context's resources, not a
				// color value.
				bottomLayout.setBackgroundColor(context.getResources().getColor(colorRes));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
