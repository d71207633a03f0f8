/*
 * ImageView that shows one bitmap through a matrix built from two parts. baseMatrix fits and
 * centres the bitmap in the view and is rebuilt on every layout, while suppMatrix holds the user's
 * zoom and pan on top of it. getImageViewMatrix concatenates them into the matrix that is applied.
 * Zoom is clamped between the fit scale and ten times it, and pans go through translateBy.
 * Animated pans run as VerticalScrollTask and HorizontalScrollTask posted to handler, which track
 * progress in animatedY and animatedX.
 */
package com.solrano.lexungallery.customerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.solrano.lexungallery.activity.PhotoDetilActivity;
import com.solrano.lexungallery.util.LogUtil;

public class MyImageView extends BaseImageView {
	protected Bitmap bitmap;

	/**
	 * 用来完成异步任务的Handler
	 */
	protected Handler handler = new Handler();

	/**
	 * Last laid-out size, written by onLayout; -1 until the first layout.
	 */
	int layoutWidth = -1;
	int layoutHeight = -1;

	/**
	 * 最小缩放比例
	 */
	float minZoom;

	/**
	 * 最大缩放比例
	 */
	float maxZoom;

	/**
	 * Vertical offset the running animation has already applied; reset to 0 when a new one starts.
	 */
	float animatedY = 0;

	/**
	 * Horizontal counterpart of animatedY, used by HorizontalScrollTask.
	 */
	float animatedX = 0;

	/**
	 * 初始矩阵
	 */
	protected Matrix baseMatrix = new Matrix();

	/**
	 * 支持矩阵
	 */
	protected Matrix suppMatrix = new Matrix();

	/**
	 * 显示的矩阵
	 */
	private final Matrix displayMatrix = new Matrix();

	/**
	 * 保存当前的矩阵值
	 */
	private final float[] matrixValues = new float[9];

	/**
	 * Bitmap pixel size set by setImageBitmap; multiplied by getScale() to get the displayed size.
	 */
	private int imageWidthPx;
	private int imageHeightPx;

	public MyImageView(Context context) {
		super(context);
		setupScaleType();
	}

	public MyImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupScaleType();
	}

	/**
	 * The MATRIX scale type is what makes setImageMatrix take effect.
	 */
	private void setupScaleType() {
		this.setScaleType(ScaleType.MATRIX);
	}

	/**
	 * 按视图大小缩放并居中图片
	 */
	private void fitBitmap(Bitmap bitmap, Matrix matrix) {
		// 取得视图和图片的尺寸
		float vw = getWidth();
		float vh = getHeight();

		float w = bitmap.getWidth();
		float h = bitmap.getHeight();

		// 清空原矩阵
		matrix.reset();

		// Scaling by the smaller ratio makes the whole bitmap fit. E.g. a 1000x500 bitmap in a
		// 500x500 view gets min(0.5, 1) = 0.5, is drawn 500x250, and is offset 125 px down.
		float widthScale = vw / w;
		float heightScale = vh / h;

		float scale = Math.min(widthScale, heightScale);

		// The fit scale becomes the zoom floor and ten times it the ceiling, recomputed every time
		// the bitmap is fitted.
		this.minZoom = scale;
		this.maxZoom = 10 * this.minZoom; // 最大不能超过最小的10倍

		// 完成第一次平移和缩放
		matrix.postScale(scale, scale);
		matrix.postTranslate((vw - w * scale) / 2F, (vh - h * scale) / 2F);
	}

	/**
	 * 取得获到当前的倍数
	 */
	protected float getMatrixScale(Matrix matrix) {
		return getMatrixValue(matrix, Matrix.MSCALE_X);
	}

	/**
	 * 获取坐标矩阵的值
	 */
	protected float getMatrixValue(Matrix matrix, int whichValue) {
		// Writes into the shared matrixValues buffer, so the value must be read before the next
		// call.
		matrix.getValues(matrixValues);
		return matrixValues[whichValue];
	}

	/**
	 * 缩放到中心点
	 * 
	 * @param scale
	 */
	public void zoomToCenter(float scale) {
		zoomTo(scale, getWidth() / 2F, getHeight() / 2F);
	}

	/**
	 * 整个图像移动的坐标
	 * 
	 * @param deltaX
	 *            水平移动的位置，向右为正向
	 * @param deltaY
	 *            垂直移动的位置，向下为正向
	 */
	public void translateBy(float deltaX, float deltaY) {
		// 首先看看图片是否是伸展至顶格或者底格
		float currentWidth = this.getScale() * this.getImageWidth();
		float currentHeight = this.getScale() * this.getImageHeight();

		// suppMatrix always takes the offset, but the view matrix is reapplied here only when the
		// image overflows the screen in width or height. Otherwise the offset shows at the next
		// setImageMatrix call, such as the ones in zoomTo and centerImage.
		boolean flag = true;
		// 若当前图片的宽度和高度都不大于显示的面积，则不更新显示矩阵
		if ((int) currentWidth <= PhotoDetilActivity.screenWidth
				&& (int) currentHeight <= PhotoDetilActivity.screenHeight) {
			flag = true;
		} else {
			flag = false;
		}

		// 改变进行变化
		suppMatrix.postTranslate(deltaX, deltaY);

		// 图片超出显示区域时应用新矩阵
		if (!flag) {
			setImageMatrix(getImageViewMatrix());
		}

	}

	/**
	 * 缩放到指定位置和缩放率
	 * 
	 * @param scale
	 *            缩放率，1就是原图,2就是2倍原图
	 * @param focalX
	 *            缩放中心的x坐标
	 * @param focalY
	 *            缩放中心的y坐标
	 */
	protected void zoomTo(float scale, float focalX, float focalY) {
		// Clamp to [minZoom, maxZoom]; e.g. with minZoom 0.5, a request of 7 becomes 5.
		if (scale > maxZoom) {
			scale = maxZoom;
		} else if (scale < minZoom) {
			scale = minZoom;
		}
		LogUtil.log(false, "[MyImageView.zoomTo]scale=" + scale + ",mMaxZoom="
				+ maxZoom + ",mMinZoom=" + minZoom);
		// 新的倍数/当前的倍数
		float oldScale = getScale();
		// Posting the ratio of target to current scale makes getScale() land exactly on scale;
		// e.g. going from 1.0 to 2.0 posts a 2x scale about the focal point.
		float deltaScale = scale / oldScale;

		// 在中心点进行缩放
		suppMatrix.postScale(deltaScale, deltaScale, focalX, focalY);
		setImageMatrix(getImageViewMatrix());

		// 缩放后的居中处理
		centerImage(true, true);
	}

	/**
	 * 将图像移动到中心
	 */
	public void centerImage(boolean horizontal, boolean vertical) {
		// Does nothing until a bitmap has been set.
		if (this.bitmap == null) {
			return;
		}

		setScaleType(ScaleType.MATRIX);

		// 显示矩阵
		Matrix imageViewMatrix = getImageViewMatrix();
		// 还原rect
		RectF rect = new RectF(0F, 0F, this.bitmap.getWidth(),
				this.bitmap.getHeight());

		// 映射指定的坐标
		imageViewMatrix.mapRect(rect);

		float height = rect.height();
		float width = rect.width();

		float deltaX = 0F;
		float deltaY = 0F;

		// 垂直居中
		if (vertical) {
			int viewHeight = getHeight();
			// On each axis, an image smaller than the view is centred, and a larger one with a gap
			// at one edge is shifted to close it. E.g. view height 800 and image height 600 with
			// top 50 give deltaY = 100 - 50 = 50.
			if (height < viewHeight) {
				deltaY = (viewHeight - height) / 2F - rect.top;
			} else if (rect.top > 0) {
				deltaY = -rect.top;
			} else if (rect.bottom < viewHeight) {
				deltaY = getHeight() - rect.bottom;
			}
		}

		// 水平居中
		if (horizontal) {
			int viewWidth = getWidth();
			if (width < viewWidth) {
				deltaX = (viewWidth - width) / 2F - rect.left;
			} else if (rect.left > 0) {
				deltaX = -rect.left;
			} else if (rect.right < viewWidth) {
				deltaX = viewWidth - rect.right;
			}
		}

		// 重新平移和缩放图像
		translateBy(deltaX, deltaY);

		// 矩阵变幻
		setImageMatrix(getImageViewMatrix());
	}

	/**
	 * 垂直方向平移动画
	 */
	protected void animateVertical(float deltaY, float duration) {
		// rate is in px per ms, so the task covers deltaY over duration ms; animatedY is cleared
		// first so the task starts from zero offset.
		this.animatedY = 0F;
		long startTime = System.currentTimeMillis();
		VerticalScrollTask task = new VerticalScrollTask(this, duration,
				startTime, deltaY / duration);
		this.handler.post(task);
	}

	/**
	 * 水平方向平移动画
	 * 
	 * @param deltaX
	 * @param duration
	 */
	protected void animateHorizontal(float deltaX, float duration) {
		// Same as animateVertical, horizontally, through animatedX.
		this.animatedX = 0F;
		long startTime = System.currentTimeMillis();
		HorizontalScrollTask task = new HorizontalScrollTask(this, duration,
				startTime, deltaX / duration);
		this.handler.post(task);
	}

	public int getImageHeight() {
		return imageHeightPx;
	}

	/**
	 * 取得矩阵
	 */
	protected Matrix getImageViewMatrix() {
		// Reuses one displayMatrix, so callers get a shared object that changes on the next call.
		this.displayMatrix.set(baseMatrix);
		this.displayMatrix.postConcat(suppMatrix);
		return this.displayMatrix;
	}

	public int getImageWidth() {
		return imageWidthPx;
	}

	/**
	 * 取得最大缩放比例
	 */
	public float getMaxZoom() {
		return this.maxZoom;
	}

	/**
	 * 取得最小缩放比例
	 */
	public float getMiniZoom() {
		return this.minZoom;
	}

	/**
	 * 返回正常缩放比例，也就是最小比例的2倍
	 */
	public float getNormalZoom() {
		return 2 * this.minZoom;
	}

	/**
	 * 获得当前的放大倍数
	 */
	public float getScale() {
		// Absolute scale: the fit scale times suppMatrix's x scale, so it equals minZoom when the
		// image is not zoomed.
		float scale = this.minZoom * getMatrixScale(suppMatrix);
		return scale;
	}

	/**
	 * 获取缩放比例
	 */
	public float getScaleRate() {
		// Relative to the fitted size; 1 means not zoomed.
		return getMatrixScale(suppMatrix);
	}

	/**
	 * 返回键事件处理
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 返回键按下时开始跟踪，抬起时再决定是否还原图片
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// Tracking the first back press lets onKeyUp see isTracking; returning true consumes
			// the press.
			event.startTracking();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking()
				&& !event.isCanceled()) {
			// Back while zoomed returns to the fit scale and consumes the key; otherwise the
			// superclass handles it.
			if (this.getScale() > this.minZoom) { // 如果当前图片放大了，则还原图像
				zoomToCenter(this.minZoom);
				return true;
			}
		}

		return super.onKeyUp(keyCode, event);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);

		this.layoutWidth = right - left;
		this.layoutHeight = bottom - top;

		if (bitmap != null) {
			// baseMatrix is recomputed from the new view size, while suppMatrix keeps the user's
			// zoom and pan.
			fitBitmap(bitmap, baseMatrix);
			setImageMatrix(getImageViewMatrix());
		}
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);

		this.setScaleType(ScaleType.MATRIX);
		this.bitmap = bm;

		// bm must not be null, because its size is read here.
		this.setImageHeight(this.bitmap.getHeight());
		this.setImageWidth(this.bitmap.getWidth());
		
		Drawable d = getDrawable();
		if(d!=null) {
			// Turns on dithering for the drawable the superclass created for the bitmap.
			d.setDither(true);
		}
	}

	public void setImageHeight(int imageHeightPx) {
		this.imageHeightPx = imageHeightPx;
	}

	public void setImageWidth(int imageWidthPx) {
		this.imageWidthPx = imageWidthPx;
	}
}
