/*
 * Toast-like hint added directly to the WindowManager as a panel that takes neither touch nor
 * focus. makeText inflates the hint layout into nextView. show() and hide() only post ShowHintTask
 * or HideHintTask to a Handler, and those tasks call handleShow and handleHide. handleShow swaps
 * nextView in as currentView after removing the previous view. Both handle methods are
 * synchronized on the instance, so their steps never interleave.
 */
package com.solrano.message.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.solrano.parts.DimenResourceIds;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StyleIds;
import com.solrano.parts.ViewIds;

public class ScreenHintToast
{
	int gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
	private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
	/**
	 * Handler() binds to the Looper of the thread that builds this object, so that thread must
	 * have one.
	 */
	private final Handler handler = new Handler();
	private final Runnable showTask = new ShowHintTask(this);
	private final Runnable hideTask = new HideHintTask(this);
	private final WindowManager windowManager;
	float horizontalMargin;
	View currentView;
	View nextView;
	int x;
	int yOffset;
	float verticalMargin;
	public ScreenHintToast(Context context) {
		windowManager = ((WindowManager)context.getSystemService("window"));
		// Offset from a dimension resource, applied as params.y.
		yOffset = context.getResources().getDimensionPixelSize(DimenResourceIds.hint_y_offset);
		params.height=WindowManager.LayoutParams.WRAP_CONTENT;
		params.width=WindowManager.LayoutParams.WRAP_CONTENT;
		params.flags=WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		params.format=PixelFormat.TRANSLUCENT;
		params.windowAnimations=StyleIds.Animation_OnScreenHint;
		params.type=WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
		params.setTitle("OnScreenHint");
	}

	public static ScreenHintToast makeText(Context context,CharSequence sequence) {
		ScreenHintToast result=new ScreenHintToast(context);
		LayoutInflater inflate=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v=inflate.inflate(LayoutRes.solrano_pmsg_on_screen_hint, null);

		TextView tv=((TextView)v.findViewById(ViewIds.message));
		tv.setText(sequence);
		result.nextView=v;
		return result;
	}

	final synchronized void handleShow() {
		// Showing the same view again does nothing.
		if (currentView != nextView) {
			handleHide();
			currentView = nextView;

			int i = gravity;
			params.gravity = i;
			// 7 and 112 are Gravity.FILL_HORIZONTAL and FILL_VERTICAL. With the default 1|80 = 81,
			// 81&7 = 1 and 81&112 = 80, so no weight is set.
			if ((i & 7) == 7)
				params.horizontalWeight = 1.0F;
			if ((i & 112) == 112) {
				params.verticalWeight = 1.0F;
			}
			params.x = x;
			params.y = yOffset;
			params.verticalMargin = verticalMargin;
			params.horizontalMargin = horizontalMargin;
			// A view that is still attached is detached first, so it can be added again with the
			// new params.
			if (currentView.getParent() != null)
				windowManager.removeView(currentView);
			windowManager.addView(currentView, params);
		}
	}

	final synchronized void handleHide() {
		if (currentView != null) {
			if (currentView.getParent() != null)
				windowManager.removeView(currentView);
			currentView = null;
		}
	}

	public void show() {
		// Throws for an instance built with the constructor alone, because only makeText sets
		// nextView.
		if (nextView == null) {
			throw new RuntimeException("setView must have been called");
		}
		handler.post(showTask);
	}

	public void setText(CharSequence text) {
		if (nextView == null) {
			throw new RuntimeException("This OnScreenHint was not created with OnScreenHint.makeText()");
		}
		TextView textView = (TextView) nextView.findViewById(ViewIds.message);
		if (textView == null) {
			throw new RuntimeException("This OnScreenHint was not created with OnScreenHint.makeText()");
		}
		textView.setText(text);
	}

	public void hide() {
		handler.post(hideTask);
	}

}
