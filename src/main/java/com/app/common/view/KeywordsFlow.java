/*
 * Shows up to ten randomly chosen words as scattered, randomly coloured and sized text labels, and
 * swaps them for a fresh set with animations on each swipe. A call to setKeyWord supplies the word
 * pool, refresh draws ten words into keywords, animates the current labels out and lays the new
 * ones out. layoutKeywords only runs once the view has a size and a layout is pending, so a
 * refresh made before the first layout is completed later by onGlobalLayout. Touch handling turns
 * a horizontal or vertical drag into refresh(1) or refresh(2), and refresh ignores calls that come
 * less than duration milliseconds after the last layout.
 */
package com.app.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.Random;
import java.util.Vector;

public class KeywordsFlow extends FrameLayout implements
		ViewTreeObserver.OnGlobalLayoutListener {
	/**
	 * The animation fields are static but init reassigns them, so every instance shares whichever
	 * objects the most recently constructed instance created.
	 */
	private static AlphaAnimation fadeIn;
	private static AlphaAnimation fadeOut;
	private static ScaleAnimation scaleDownIn;
	private static ScaleAnimation scaleIn;
	private static ScaleAnimation scaleOut;
	private static ScaleAnimation scaleUpOut;
	private static Interpolator interpolator;

	private int width;
	private int height;
	private long duration;
	private long lastAnimTime;
	private Random random;
	private Vector<String> keywords;
	private boolean layoutPending;
	private int inAnimType;
	private int outAnimType;
	/**
	 * Set in init to twice the platform touch slop; a drag must exceed this on either axis to
	 * count as a swipe.
	 */
	private int touchSlop;
	private boolean scrolling;
	private int touchStartX;
	private int touchStartY;

	private OnClickListener clickListener;
	private String[] keyWords;

	public KeywordsFlow(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public KeywordsFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * Exchange sort on the first length entries only, ascending by tag slot 3 (vertical distance
	 * to the centre); entries past length keep their order, which placeViews relies on when it
	 * re-sorts just the placed prefix.
	 */
	private void sortByDistance(LinkedList<TextView> list, int length) {
		for (int i = 0; i < length; i++) {
			for (int j = i + 1; j < length; j++) {
				if (((int[]) list.get(j).getTag())[3] < ((int[]) list.get(i)
						.getTag())[3]) {
					TextView tmp = (TextView) list.get(i);
					list.set(i, list.get(j));
					list.set(j, tmp);
				}
			}
		}
	}

	/**
	 * Places one half of the labels (all above or all below the centre), nearest first, pulling
	 * each one toward the centre line or toward an already placed label it overlaps horizontally,
	 * so the cloud does not leave large vertical gaps. Each placed label is added as a child and
	 * starts its in-animation.
	 */
	private void placeViews(LinkedList<TextView> list, int cx, int cy,
			int spanY) {
		int length = list.size();
		sortByDistance(list, length);
		for (int i = 0; i < length; i++) {
			TextView v = list.get(i);
			int[] rect = (int[]) v.getTag();
			int overlap = rect[1] - cy;
			int distance = Math.abs(overlap);
			// Scans back over the closer, already placed labels for the first one on the same side
			// of the centre (signed offsets with the same sign) that shares some horizontal span;
			// the gap to it replaces the distance to the centre, and a gap within spanY means the
			// label stays where it is.
			for (int j = i - 1; j >= 0; j--) {
				int[] rect2 = (int[]) list.get(j).getTag();
				int rl2 = rect2[0];
				int rr2 = rl2 + rect2[2];
				boolean xOverlap = overlaps(rl2, rr2, rect[0], rect[0]
						+ rect[2]);
				if (overlap * (rect2[1] - cy) > 0 && xOverlap) {
					distance = Math.abs(rect[1] - rect2[1]);
					if (distance <= spanY) {
						distance = 0;
					}
					break;
				}
			}

			// Example with cy=500, spanY=100 and a label at top 925 with no overlapping neighbour:
			// distance 425, supplement 325, then max(random below 325, 162) gives 162..324,
			// applied with the sign of overlap, so top becomes 601..763.
			if (distance > spanY) {
				int supplement = distance - spanY;
				supplement = Math.max(random.nextInt(supplement),
						supplement >> 1);
				supplement = supplement * overlap / Math.abs(overlap);
				rect[1] = rect[1] - supplement;
				rect[3] = Math.abs(rect[1] - cy);
				// Moving the label changes its distance, so the placed prefix is re-sorted to keep
				// the nearest-first order for later neighbour scans.
				sortByDistance(list, i + 1);
			}
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.WRAP_CONTENT);
			// 51 is Gravity.TOP | Gravity.LEFT, so the margins position the label from the
			// top-left corner.
			params.gravity = 51;
			params.leftMargin = rect[0];
			params.topMargin = rect[1];
			addView(v, params);

			v.startAnimation(createAnimation(rect, cx, cy, inAnimType));
		}
	}

	/**
	 * True when the closed ranges [rl1, rr1] and [rl2, rr2] share any point, including ranges that
	 * only touch at an end.
	 */
	private boolean overlaps(int rl1, int rr1, int rl2, int rr2) {
		return ((rl2 >= rl1) && (rl2 <= rr1))
				|| ((rr2 >= rl1) && (rr2 <= rr1))
				|| ((rl1 >= rl2) && (rl1 <= rr2))
				|| ((rr1 >= rl2) && (rr1 <= rr2));
	}

	/**
	 * Removes one random entry from each slot list, so no two labels in one layout get the same
	 * left or the same top slot; slots 2 and 3 of the returned array are filled in by the caller.
	 */
	private int[] pickPosition(Random r, LinkedList<Integer> left,
			LinkedList<Integer> top, int scaleX) {
		int[] result = new int[4];
		int l = r.nextInt(left.size());
		result[0] = left.remove(l).intValue();
		l = r.nextInt(top.size());
		result[1] = top.remove(l).intValue();
		return result;
	}

	private void init() {
		this.lastAnimTime = 0L;
		this.duration = 800L;
		this.random = new Random();
		this.keywords = new Vector<String>(10);
		getViewTreeObserver().addOnGlobalLayoutListener(this);

		interpolator = AnimationUtils.loadInterpolator(getContext(),
				android.R.anim.decelerate_interpolator);
		fadeIn = new AlphaAnimation(0.0F, 1.0F);
		fadeOut = new AlphaAnimation(1.0F, 0.0F);
		scaleDownIn = new ScaleAnimation(2.0F, 1.0F, 2.0F, 1.0F);
		scaleUpOut = new ScaleAnimation(1.0F, 2.0F, 1.0F, 2.0F);
		scaleIn = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F);
		scaleOut = new ScaleAnimation(1.0F, 0.0F, 1.0F, 0.0F);
		this.touchSlop = (2 * ViewConfiguration.get(getContext())
				.getScaledTouchSlop());
	}

	/**
	 * Walks children from last to first because removeView shifts the indices of later children;
	 * labels already hidden are dropped, the rest start the out-animation chosen by refresh, with
	 * a listener attached to handle the end of that animation.
	 */
	private void animateExistingViews() {
		for (int i = getChildCount() - 1; i >= 0; i--) {
			TextView v = (TextView) getChildAt(i);
			if (v.getVisibility() == View.GONE) {
				removeView(v);
			} else {
				FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) v
						.getLayoutParams();
				int[] rect = new int[3];
				rect[0] = params.leftMargin;
				rect[1] = params.topMargin;
				rect[2] = v.getWidth();
				AnimationSet set = createAnimation(rect, this.width >> 1,
						this.height >> 1, this.outAnimType);
				v.startAnimation(set);
				set.setAnimationListener(new HideOnAnimationEndListener(this, v));
			}
		}
	}

	/**
	 * Returns false and leaves layoutPending set when the view has no size yet or no words, so a
	 * later size change can still run the layout.
	 */
	private boolean layoutKeywords() {
		if ((this.width <= 0) || (this.height <= 0) || (this.keywords == null)
				|| (this.keywords.size() <= 0) || (!this.layoutPending))
			return false;

		this.layoutPending = false;
		this.lastAnimTime = System.currentTimeMillis();

		int w = this.width;

		int h = this.height;
		int cx = w >> 1;
		int cy = h >> 1;

		int count = this.keywords.size();
		// Example: w=600, h=1000 with 10 words gives scaleX=60 and scaleY=100, left slots 0, 60
		// ... 540 and top slots 25, 125 ... 925 (each row offset by a quarter of scaleY).
		int scaleX = w / count;
		int scaleY = h / count;

		LinkedList<Integer> left = new LinkedList<Integer>();
		LinkedList<Integer> top = new LinkedList<Integer>();

		for (int i = 0; i < count; i++) {
			left.add(Integer.valueOf(i * scaleX));
			top.add(Integer.valueOf(i * scaleY + (scaleY >> 2)));
		}

		LinkedList<TextView> up = new LinkedList<TextView>();
		LinkedList<TextView> down = new LinkedList<TextView>();
		for (int i = 0; i < count; i++) {
			String text = this.keywords.get(i);
			// OR with 0xFF000000 forces a fully opaque colour whatever the random value is.
			int rgb = 0xFF000000 | random.nextInt(7864319);
			// rect holds left, top, text width and vertical distance to the centre
			int[] rect = pickPosition(this.random, left, top, scaleX);

			// Text size is 15 to 25 sp.
			int textSize = this.random.nextInt(11) + 15;
			TextView textView = new TextView(getContext());
			textView.setOnClickListener(this.clickListener);
			textView.setText(text);
			textView.setTextColor(rgb);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

			textView.setShadowLayer(1.0F, 1.0F, 1.0F, -580294295);

			textView.setGravity(Gravity.CENTER);
			// The text width is measured before the view is laid out so the horizontal position
			// can be corrected up front.
			int childWidth = (int) Math.ceil(textView.getPaint().measureText(
					text));
			rect[2] = childWidth;
			// A label that would run past the right edge minus half a column is moved left: with
			// w=600, scaleX=60, width 100 and left 540 it becomes 440..469. A label in the first
			// column is pushed in to between scaleX/3 and scaleX, 20..59 in this example.
			if (rect[0] + childWidth > w - (scaleX >> 1)) {
				rect[0] = (w - childWidth - scaleX + random
						.nextInt(scaleX >> 1));
			} else if (rect[0] == 0) {
				rect[0] = Math.max(random.nextInt(scaleX), scaleX / 3);
			}
			rect[3] = Math.abs(rect[1] - cy);
			textView.setTag(rect);
			// Labels exactly on the centre line go to the upper group.
			if (rect[1] > cy)
				down.add(textView);
			else {
				up.add(textView);
			}
		}
		placeViews(up, cx, cy, scaleY);
		placeViews(down, cx, cy, scaleY);

		return true;
	}

	private boolean fillKeywords() {
		if ((this.keyWords == null) || (this.keyWords.length == 0)) {
			return false;
		}
		this.keywords.clear();
		for (int i = 0; i < 10; i++) {
			int index = this.random.nextInt(this.keyWords.length);
			addKeyword(this.keyWords[index]);
		}
		return true;
	}

	/**
	 * Builds the label's animation from its rect (left, top, width) relative to the centre (cx,
	 * cy). Type 1 slides in from twice the label-centre offset while shrinking from double size
	 * and fading in; type 2 is its reverse outwards; type 3 grows from the centre point; type 4
	 * shrinks back into it. Any other type yields a set with only the duration.
	 */
	public AnimationSet createAnimation(int[] rect, int cx, int cy, int type) {
		AnimationSet set = new AnimationSet(true);
		set.setInterpolator(interpolator);
		if (type == 1) {
			set.addAnimation(fadeIn);
			set.addAnimation(scaleDownIn);
			// Example: left 100, width 80 and cx 300 give a horizontal start offset of (140 - 300)
			// * 2 = -320 pixels.
			set.addAnimation(new TranslateAnimation(
					(rect[0] + (rect[2] >> 1) - cx) << 1, 0.0F,
					(rect[1] - cy) << 1, 0.0F));
		} else if (type == 2) {
			set.addAnimation(fadeOut);
			set.addAnimation(scaleUpOut);
			set.addAnimation(new TranslateAnimation(
					0.0F,
					(rect[0] + (rect[2] >> 1) - cx) << 1,
					0.0F,
					(rect[1] - cy) << 1));
		} else if (type == 4) {
			set.addAnimation(fadeOut);
			set.addAnimation(scaleOut);
			set.addAnimation(new TranslateAnimation(0.0F, -rect[0] + cx, 0.0F,
					-rect[1] + cy));
		} else if (type == 3) {
			set.addAnimation(fadeIn);
			set.addAnimation(scaleIn);
			set.addAnimation(new TranslateAnimation(-rect[0] + cx, 0.0F, -rect[1]
					+ cy, 0.0F));
		}
		set.setDuration(this.duration);
		return set;
	}

	public void clearViews() {
		removeAllViews();
	}

	/**
	 * direction 1 pairs in-type 1 with out-type 4 and direction 2 pairs in-type 3 with out-type 2;
	 * any other value keeps the previous pair. Old labels must start their out-animation before
	 * layoutKeywords adds the new ones, since both sets are children at once. Returns true only
	 * when a new layout was actually made.
	 */
	public boolean refresh(int direction) {
		boolean animate = false;
		long timeDelta = System.currentTimeMillis() - this.lastAnimTime;
		if (timeDelta > this.duration) {
			if (fillKeywords()) {
				this.layoutPending = true;
				if (direction == 1) {
					this.inAnimType = 1;
					this.outAnimType = 4;
				} else if (direction == 2) {
					this.inAnimType = 3;
					this.outAnimType = 2;
				}
				animateExistingViews();

				animate = layoutKeywords();
			} else
				animate = false;
		} else
			animate = false;
		return animate;
	}

	/**
	 * Caps the list at ten; fillKeywords draws with replacement, so the same word can appear more
	 * than once.
	 */
	public boolean addKeyword(String keyword) {
		if (this.keywords.size() < 10)
			return this.keywords.add(keyword);
		return false;
	}

	public long getDuration() {
		return this.duration;
	}

	public Vector<String> getKeywords() {
		return this.keywords;
	}

	/**
	 * Called on every global layout pass; it only re-runs the keyword layout when the measured
	 * size has changed.
	 */
	public void onGlobalLayout() {
		int w = getWidth();
		int h = getHeight();
		if ((this.width != w) || (this.height != h)) {
			this.width = w;
			this.height = h;
			layoutKeywords();
		}
	}

	/**
	 * Action 0 is a press and 2 a move. Once a move passes touchSlop the gesture is intercepted
	 * and further moves go to onTouchEvent instead of the labels, so a drag that starts on a label
	 * still swipes.
	 */
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		if ((action == 2) && (this.scrolling))
			return true;
		switch (action) {
		case 0:
			this.touchStartY = ((int) ev.getY());
			this.touchStartX = ((int) ev.getX());
			this.scrolling = false;
			break;
		case 2:
			if ((Math.abs(ev.getX() - this.touchStartX) > this.touchSlop)
					|| (Math.abs(ev.getY() - this.touchStartY) > this.touchSlop))
				this.scrolling = true;
			break;
		default:
			this.scrolling = false;
		}

		return this.scrolling;
	}

	/**
	 * Always returns true so the view keeps receiving the gesture. On release or any action other
	 * than press and move, a drag longer than touchSlop triggers refresh(1) when mostly horizontal
	 * and refresh(2) otherwise.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		switch (action) {
		case 0:
			this.touchStartX = ((int) event.getX());
			this.touchStartY = ((int) event.getY());
			break;
		case 2:
			break;
		default:
			int distanceX = (int) Math.abs(event.getX() - this.touchStartX);
			int distanceY = (int) Math.abs(event.getY() - this.touchStartY);
			if ((distanceX > this.touchSlop) || (distanceY > this.touchSlop))
				if (distanceX > distanceY)
					refresh(1);
				else
					refresh(2);
			break;
		}

		return true;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public void setKeyWord(String[] keyWords) {
		this.keyWords = keyWords;
	}

	public void setOnItemClickListener(OnClickListener clickListener) {
		this.clickListener = clickListener;
	}
}
