/*
 * Gallery that pages through images but lets a zoomed MyImageView be panned before the gallery
 * itself scrolls. Each touch first reaches the GalleryTouchListener attached by the two-argument
 * constructor, which handles pinch zoom and sets isPinching and currentImageView. Then
 * onTouchEvent feeds the optional GestureDetector, reports taps and swipe or zoom activity, and
 * snaps the image back to the edges on release. Last, it hands the event to Gallery, whose gesture
 * handling calls onScroll and onFling. onScroll records a pending swipeDirection key code, and
 * ACTION_UP replays it through onKeyDown to change pages.
 */
package com.solrano.lexungallery.customerview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;

import com.solrano.lexungallery.adapter.GalleryAdapter;
import com.solrano.lexungallery.activity.PhotoDetilActivity;
import com.solrano.lexungallery.util.LogUtil;

public class DetailGallery extends Gallery {
	/** 当前的ImageView */
	MyImageView currentImageView;
	/**
	 * Optional extra detector set by setDetector; onTouchEvent feeds it every event before
	 * Gallery's own handling.
	 */
	private GestureDetector gestureDetector;
	/** 用户是否已多点触碰 */
	boolean isPinching = false;
	/** 当前图片矩阵的值 */
	float[] matrixValues = new float[9];
	/** 滑动方向对应的按键码，-1为无 */
	int swipeDirection = -1;
	/** 滑动对像生效的最小距离 */
	private int minSwipeDistance = 30;
	/**
	 * With 0, any fling with nonzero horizontal velocity passes the velocity check in onFling.
	 */
	private int minFlingVelocity = 0;
	/**
	 * X of the last ACTION_DOWN, compared on ACTION_UP to detect a tap.
	 */
	private float touchDownX = 0;

	public DetailGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public DetailGallery(Context context) {
		super(context);
	}

	/**
	 * Only this constructor installs GalleryTouchListener, so galleries built with the other
	 * constructors get no pinch zoom.
	 */
	public DetailGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setOnTouchListener(new GalleryTouchListener(this));
	}

	private boolean isRightward(MotionEvent e1, MotionEvent e2) {
		return e2.getX() > e1.getX();
	}

	private float horizontalDistance(MotionEvent e1, MotionEvent e2) {
		return Math.abs(e2.getX() - e1.getX());
	}

	/**
	 * Either listener may be null; every call through them is guarded.
	 */
	public GalleryListener pageListener;
	public TapListener tapListener;

	public void setListeners(TapListener tapListener,
			GalleryListener pageListener) {
		this.pageListener = pageListener;
		this.tapListener = tapListener;
	}

	/**
	 * Only notifies the page listener, and returns false without calling super. A drag from right
	 * to left longer than minSwipeDistance (e1.x - e2.x > 30) reports onNextPage, plus onLastPage
	 * when the adapter's currentPosition is the last item. A drag from left to right reports
	 * onPreviousPage, plus onFirstPage at position 0.
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Position comes from the adapter's own currentPosition field, so the adapter must be a
		// GalleryAdapter.
		int selectedItemPosition = ((GalleryAdapter) this.getAdapter()).currentPosition;
		if (e1.getX() - e2.getX() > minSwipeDistance
				&& Math.abs(velocityX) > minFlingVelocity) {
			int count = this.getAdapter().getCount();
			// 通知切换图片
			if (pageListener != null) {
				pageListener.onNextPage();
			}
			if (selectedItemPosition == count - 1 && pageListener != null) {// 最后一张时
				pageListener.onLastPage();
			}
		}
		if (e2.getX() - e1.getX() > minSwipeDistance
				&& Math.abs(velocityX) > minFlingVelocity) {
			// 通知切换图片
			if (pageListener != null) {
				pageListener.onPreviousPage();
			}
			if (selectedItemPosition == 0 && pageListener != null) {// 第一张时
				pageListener.onFirstPage();
			}
		}
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		View item = this.getSelectedView();
		if (item == null || !(item instanceof MyImageView)) {// 如果不是ImageView的话就直接交给父类处理
			super.onScroll(e1, e2, distanceX, distanceY);
			return false;
		}

		float xdistance = horizontalDistance(e1, e2);
		// A drag counts as a page swipe only beyond a quarter of the screen width; e.g. on a 480
		// px wide screen, more than 120 px.
		float min_distance = PhotoDetilActivity.screenWidth / 4.0f;
		LogUtil.log(false, "xdistance=" + xdistance + ",min_distance="
				+ min_distance);
		// A rightward drag maps to DPAD_LEFT (previous item) and a leftward one to DPAD_RIGHT
		// (next item); the code is only acted on at ACTION_UP.
		if (isRightward(e1, e2) && xdistance > min_distance) {
			swipeDirection = KeyEvent.KEYCODE_DPAD_LEFT; // 右滑
		} else if (!isRightward(e1, e2) && xdistance > min_distance) {
			swipeDirection = KeyEvent.KEYCODE_DPAD_RIGHT; // 左滑
		}

		// 如果是，我们先看看这个图片在现在的宽度和高度是否水平和垂直都小于自定义View，若是小于的话，则允许切换图片
		// 否则我们移动图片，直到某个方向到了最大显示
		currentImageView = (MyImageView) item;
		// After this call, MTRANS_X in matrixValues is the image's current left edge in view
		// coordinates.
		currentImageView.getImageMatrix().getValues(matrixValues); // 取得图片当前的坐标位置
		// Displayed size is the view's absolute getScale() times the bitmap's pixel size.
		float currentWidth = currentImageView.getScale()
				* currentImageView.getImageWidth();
		float currentHeight = currentImageView.getScale()
				* currentImageView.getImageHeight();

		// 若当前图片的宽度和高度都小于显示的面积。那么保持默认的效果
		if ((int) currentWidth <= PhotoDetilActivity.screenWidth
				&& (int) currentHeight <= PhotoDetilActivity.screenHeight) {
			// The image fits on screen in both directions, so there is nothing to pan and the
			// gallery scrolls normally.
			super.onScroll(e1, e2, distanceX, distanceY);
		}
		// 否则看看左右边是否已经到头
		else {
			float left = matrixValues[Matrix.MTRANS_X]; // 水平位置
			float right = left + currentWidth; // 右边位置
			Rect rect = new Rect();
			// If the item's visible rect starts right of 0 or ends left of the screen width, the
			// item is already offset inside the gallery, so the gallery keeps scrolling instead of
			// panning the image.
			currentImageView.getGlobalVisibleRect(rect);
			// 向左滑
			if (distanceX > 0) {
				// 此时根据是否小于自定义的Gallery的width来检测是否越界。这里如果放大后的图片right + 最小偏移像素还要小，说明还没到最右边
				// 如果之前切换过图片，那么我们需要检测这个图是否已经到了左边缘了
				if (rect.left > 0 || right < PhotoDetilActivity.screenWidth) {
					// distanceX > 0 means the finger moved left; once the image's right edge is
					// inside the screen, or the item is offset, the gallery scrolls on toward the
					// next item.
					super.onScroll(e1, e2, distanceX, distanceY);
				}
				// 否则当前的x没到边缘，移动图片显示
				else {
					// Otherwise pan the image with the finger. The distances are negated because
					// onScroll reports the old position minus the new one. Returning here skips
					// the gallery scroll.
					currentImageView.translateBy(-distanceX, -distanceY);
					return false;
				}
			}

			// 向右滑
			else if (distanceX < 0) {
				// 根据图片左边位置和可见区域右边缘检测是否越界
				if (rect.right < PhotoDetilActivity.screenWidth
						|| left > 0) {
					// Finger moving right: the gallery scrolls once the image's left edge is past
					// 0 or the item is offset from the screen's right edge.
					super.onScroll(e1, e2, distanceX, distanceY);
				}
				// 否则当前的x没到边缘，移动图片显示
				else {
					currentImageView.translateBy(-distanceX, -distanceY);
					return false;
				}
			}
		}

		return false;
	}

	/**
	 * Always ends by passing the event to Gallery.onTouchEvent, so gallery scrolling and fling
	 * detection still run after this handling.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		if (this.gestureDetector != null) {
			gestureDetector.onTouchEvent(event);
		}

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchDownX = event.getX();
			break;
		case MotionEvent.ACTION_UP:

			float xPosistion = event.getX();
			System.out.println("Math.abs(x-xPosistion)<30f----"
					+ Math.abs(xPosistion - touchDownX));
			boolean flag = Math.abs(xPosistion - touchDownX) < 30f ? true
					: false;
			System.out.println("en--------" + flag);

			// A tap is an up within 20 px horizontally of the down; vertical movement and duration
			// are not checked.
			if (Math.abs(xPosistion - touchDownX) < 20f && this.tapListener != null) {
				this.tapListener.onTap();
			}

			View item = this.getSelectedView();
			if (item instanceof MyImageView) {

				// Replays the swipe recorded by onScroll as a D-pad key so Gallery moves to the
				// adjacent item. It is then cleared so the next gesture starts with no pending
				// swipe.
				if (this.swipeDirection != -1) {
					this.onKeyDown(this.swipeDirection, null);
					this.swipeDirection = -1;
				}

				// 取得当前的坐标位置
				this.currentImageView = (MyImageView) item;
				float currentWidth = currentImageView.getScale()
						* currentImageView.getImageWidth();
				float currentHeight = currentImageView.getScale()
						* currentImageView.getImageHeight();

				// The landscape and portrait branches run the same steps.
				if (PhotoDetilActivity.screenWidth > PhotoDetilActivity.screenHeight) { // 横屏
					if ((int) currentWidth <= PhotoDetilActivity.screenWidth
							&& (int) currentHeight <= PhotoDetilActivity.screenHeight) { // 这次调整后的宽度和高度如果小于当前的宽和高，则直接结束动作事件
						// An image that fits on screen needs no edge correction; break leaves the
						// switch and still reaches super.onTouchEvent.
						break;
					}

					// 否则用新的matrix值与显示大小比较
					Matrix matrix = currentImageView.getImageMatrix();
					float[] values = new float[9];
					matrix.getValues(values);

					// 首先调整Y位置，防止有部分区域空白
					float top = values[Matrix.MTRANS_Y];
					float bottom = top + currentHeight; // 加上高度
					// Slide back so no gap shows, over 200 ms. E.g. top -50, height 900 and
					// screenHeight 1000 give bottom 850, so the image is animated 150 px down.
					if (top < 0 && bottom < PhotoDetilActivity.screenHeight) {
						currentImageView.animateVertical(
								PhotoDetilActivity.screenHeight - bottom, 200f);
					}
					// The top edge sits below 0 while the image overflows the bottom, so slide it
					// up by top.
					if (top > 0 && bottom > PhotoDetilActivity.screenHeight) { // 高度未到最大
						currentImageView.animateVertical(-top, 200f);
					}

					// 然后调整x位置
					float left = values[Matrix.MTRANS_X];
					float right = left + currentWidth; // 加上宽度
					// Same correction horizontally: a gap at the right is closed by moving right,
					// and a gap at the left by moving left by left.
					if (left < 0 && right < PhotoDetilActivity.screenWidth) { // 宽度未到最大
						currentImageView.animateHorizontal(
								PhotoDetilActivity.screenWidth - right, 200f);
					}
					if (left > 0 && right > PhotoDetilActivity.screenWidth) { // 宽度未到最大
						currentImageView.animateHorizontal(-left, 200f);
					}

				} else { // 竖屏
					if ((int) currentWidth <= PhotoDetilActivity.screenWidth
							&& (int) currentHeight <= PhotoDetilActivity.screenHeight) { // 这次调整后的宽度和高度如果小于当前的宽和高，则直接结束动作事件
						break;
					}

					// 否则用新的matrix值与显示大小比较
					Matrix matrix = currentImageView.getImageMatrix();
					float[] values = new float[9];
					matrix.getValues(values);

					// 首先调整Y位置，防止有部分区域空白
					float top = values[Matrix.MTRANS_Y];
					float bottom = top + currentHeight; // 加上高度
					if (top < 0 && bottom < PhotoDetilActivity.screenHeight) {
						currentImageView.animateVertical(
								PhotoDetilActivity.screenHeight - bottom, 200f);
					}
					if (top > 0 && bottom > PhotoDetilActivity.screenHeight) { // 高度未到最大
						currentImageView.animateVertical(-top, 200f);
					}

					// 然后调整x位置
					float left = values[Matrix.MTRANS_X];
					float right = left + currentWidth; // 加上宽度
					if (left < 0 && right < PhotoDetilActivity.screenWidth) { // 宽度未到最大
						currentImageView.animateHorizontal(
								PhotoDetilActivity.screenWidth - right, 200f);
					}
					if (left > 0 && right > PhotoDetilActivity.screenWidth) { // 宽度未到最大
						currentImageView.animateHorizontal(-left, 200f);
					}

				}

			}
			break;
		// isPinching was set by GalleryTouchListener, which handles the same event before this
		// method runs.
		case MotionEvent.ACTION_MOVE:
			if (this.pageListener != null) {
				// 通知监听者这次touch事件是在缩放还是在切换图片
				if (this.isPinching) {
					this.pageListener.onZooming();
				} else {
					this.pageListener.onSwiping();
				}
			}
			break;
		}
		return super.onTouchEvent(event);
	}

	public void setDetector(GestureDetector gestureDetector) {
		this.gestureDetector = gestureDetector;
	}

}
