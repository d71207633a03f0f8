/*
 * Shows up to ten keywords as TextViews with random colours, sizes and positions, and swaps them
 * with animations when the user swipes. A swipe reaches onTouchEvent, which calls flowKeywords.
 * That method refills keywords from presetKeywords, sets pending, animates the current children
 * out and calls buildKeywordViews. The build waits for viewWidth and viewHeight from
 * onGlobalLayout, so a flow before the first layout finishes there. Each new view's int[] tag
 * holds left x, top y, text width and vertical distance from the centre line.
 */
package com.solrano.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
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

public class KeywordsFlow extends FrameLayout implements ViewTreeObserver.OnGlobalLayoutListener
{
	
	
	private boolean dragging;
	
	private OnClickListener clickListener;

	
	/**
	 * Cap on keywords: addKeyword refuses more, and loadPresetKeywords draws exactly this many.
	 */
	private static final int MAX = 10;
	
	/**
	 * Action codes for createAnimation; IN and OUT are also the swipe codes passed to
	 * flowKeywords.
	 */
	private static final int IN = 1;
	
	private static final int OUT = 2;
	
	private static final int RANDOM = 3;
	
	private static final int FADE = 4;

	/**
	 * Twice the platform touch slop. It is used both to start a drag and to decide that a released
	 * touch was a swipe.
	 */
	private int touchSlop;

	/**
	 * Set by flowKeywords and cleared by buildKeywordViews, so each keyword set is built only once
	 * even though onGlobalLayout also calls the build.
	 */
	private boolean pending;

	private int viewWidth;
	
	private int viewHeight;
	
	private int touchStartX;
	
	private int touchStartY;
	
	private Random random;
	
	private Vector<String> keywords;
	
	/**
	 * These animation fields are static, so each instance's init replaces them for all instances.
	 */
	private static ScaleAnimation scaleDownAnimation;
	
	private static ScaleAnimation scaleUpAnimation;
	
	private static ScaleAnimation zoomInAnimation;
	
	private static ScaleAnimation zoomOutAnimation;
	
	private static AlphaAnimation fadeInAnimation;
	
	private static AlphaAnimation fadeOutAnimation;
	
	private static Interpolator interpolator;

	private String[] presetKeywords;
	
	
	private long duration;
	
	/**
	 * Time of the last build; flowKeywords ignores swipes that come within duration milliseconds
	 * of it.
	 */
	private long lastFlowTime;
	
	/**
	 * Animation code for newly built views; animationType is the one for views being removed.
	 */
	private int direction;
	
	private int animationType;

	public KeywordsFlow(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init();
	}

	public KeywordsFlow(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}
	
	/**
	 * Exchange sort of the first n views by tag[3], ascending, so views nearest the centre line
	 * come first.
	 */
	private void sortByDistance(LinkedList<TextView> views, int n)
	{
		int i, j;
		TextView temp;
		
		for(i = 0; i < n; i++)
		{
			for(j = i + 1; j < n; j++)
			{
				if(((int[]) views.get(j).getTag())[3] < ((int[]) views.get(i).getTag())[3])
				{
					temp = views.get(i);
					views.set(i, views.get(j));
					views.set(j, temp);
				}
			}
		}
	}
	
	/**
	 * Places one half, top or bottom, working outward from the centre line. If a view's gap to the
	 * centre, or to the nearest earlier view on its side that overlaps it horizontally, exceeds
	 * rightCandy, the view is pulled toward the centre. Example: cy 400, rightCandy 80, a view at
	 * y 700 with no overlap gives delta 220, so it moves up by 110 to 219.
	 */
	private void layoutViews(LinkedList<TextView> views, int cx, int cy, int rightCandy)
	{
		TextView view;
		
		int size = views.size();
		sortByDistance(views, size);
		
		for(int i = 0; i < size; i++)
		{
			view = views.get(i);
			int tag[] = (int[]) view.getTag();
			int vCandy = Math.abs(tag[1] - cy);
			
			// nearest already placed view on the same side that overlaps horizontally
			for(int j = (i - 1); j >= 0; j--)
			{
				int otag[] = (int[]) views.get(j).getTag();
				
				// A product above zero means both views lie on the same side of cy. A view exactly
				// on cy never matches, so its vCandy stays 0 and the sign division below never
				// gets a zero divisor.
				if((otag[1] - cy) * (tag[1] - cy) > 0 && overlaps(otag[0], otag[0] + otag[2], tag[0], tag[0] + tag[2]))
				{
					int gap = Math.abs(tag[1] - otag[1]);
					vCandy = gap > rightCandy ? gap : 0;
					break;
				}
			}
			
			if(vCandy > rightCandy)
			{
				int delta = vCandy - rightCandy;
				// The shift is at least half of delta and below delta. Its sign comes from the
				// view's side of cy, so the view always moves toward the centre.
				vCandy = Math.max(random.nextInt(delta), delta >> 1) * (tag[1] - cy) / Math.abs(tag[1] - cy);
				tag[1] -= vCandy;
				tag[3] = Math.abs(tag[1] - cy);
				
				// The moved view's distance changed, so the placed prefix is re-sorted to keep the
				// look-back for later views in distance order.
				sortByDistance(views, i + 1);
			}
			
			LayoutParams params = new LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			params.gravity = Gravity.TOP | Gravity.LEFT;
			params.leftMargin = tag[0];
			params.topMargin = tag[1];
			addView(view, params);
			view.startAnimation(createAnimation(tag, cx, cy, direction));
		}
	}
	
	/**
	 * Closed-interval test: ranges that only touch at an end still count as overlapping.
	 */
	private boolean overlaps(int l1, int r1, int l2, int r2)
	{
		return (l2 >= l1 && l2 <= r1) || (r2 >= l1 && r2 <= r1)
				|| (l1 >= l2 && l1 <= r2) || (r1 >= l2 && r1 <= r2);
	}
	
	/**
	 * Removes one random entry from each slot list, so no two views in a build share an x column
	 * or a y row. The lists must not run empty before the caller's loop ends.
	 */
	private int[] pickPosition(Random random, LinkedList<Integer> xPos,
			LinkedList<Integer> yPos, int size)
	{
		int coord[] = new int[4];
		coord[0] = xPos.remove(random.nextInt(xPos.size()));
		coord[1] = yPos.remove(random.nextInt(yPos.size()));
		
		return coord;
	}

	private void init()
	{
		lastFlowTime = 0;
		duration = 800;
		
		random = new Random();
		keywords = new Vector<String>(MAX);
		getViewTreeObserver().addOnGlobalLayoutListener(this);
		interpolator = AnimationUtils.loadInterpolator(getContext(), android.R.anim.decelerate_interpolator);
		
		fadeInAnimation = new AlphaAnimation(0, 1);
		fadeOutAnimation = new AlphaAnimation(1, 0);
		
		scaleDownAnimation = new ScaleAnimation(2f, 1f, 2f, 1f);
		scaleUpAnimation = new ScaleAnimation(1f, 2f, 1f, 2f);
		
		zoomInAnimation = new ScaleAnimation(0f, 1f, 0f, 1f);
		zoomOutAnimation = new ScaleAnimation(1f, 0f, 1f, 0f);
		
		touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop() * 2;
	}

	/**
	 * Walks backward because removeView shifts later indexes. Every child is cast to TextView, and
	 * the three-entry coord holds all that createAnimation reads.
	 */
	private void animateOutViews()
	{
		TextView view;
		AnimationSet set;
		int coord[], cx, cy;
		
		for(int i = getChildCount() - 1; i >= 0; i--)
		{
			view = (TextView) getChildAt(i);
			
			if(view.getVisibility() == GONE)
			{
				removeView(view);
			}
			else
			{
				LayoutParams params = (LayoutParams) view.getLayoutParams();
				coord = new int[] { params.leftMargin, params.topMargin,
						view.getWidth() };
				cx = viewWidth >> 1;
				cy = viewHeight >> 1;
				set = createAnimation(coord, cx, cy, animationType);
				view.startAnimation(set);
				
				set.setAnimationListener(new HideOnAnimationEndListener(this,
						view));
			}
		}
	}

	private boolean buildKeywordViews()
	{
		if(viewWidth > 0 && viewHeight > 0 && keywords != null
				&& keywords.size() > 0 && pending)
		{
			pending = false;
			lastFlowTime = System.currentTimeMillis();
			
			int cx = viewWidth >> 1;
			int cy = viewHeight >> 1;
			
			// Each keyword gets one column slot and one row slot. Example: a 480 by 800 view with
			// 10 keywords gives x slots 0, 48, ..., 432 and y slots 20, 100, ..., 740, each row
			// offset by a quarter of yRange.
			int col = keywords.size();
			int xRange = viewWidth / col;
			int yRange = viewHeight / col;

			int rightCandy = yRange;
			
			LinkedList<Integer> xPos = new LinkedList<Integer>();
			LinkedList<Integer> yPos = new LinkedList<Integer>();
			
			for(int i = 0; i < col; i++)
			{
				xPos.add(i * xRange);
				yPos.add(i * yRange + (yRange >> 2));
			}
			
			LinkedList<TextView> top = new LinkedList<TextView>();
			LinkedList<TextView> bottom = new LinkedList<TextView>();
			
			int j;
			String text;
			for(int i = 0; i < col; i++)
			{
				text = keywords.get(i);
				// Full alpha is ORed in, so every keyword colour is opaque; the font size below
				// ranges from 15 to 25 sp.
				j = 0xff000000 | random.nextInt(0x0077ffff);
				
				int coord[] = pickPosition(random, xPos, yPos, xRange);
				int candy = random.nextInt(11);
				int fontSize = 15 + candy;

				TextView view = new TextView(getContext());
				view.setOnClickListener(clickListener);
				view.setText(text);
				view.setTextColor(j);
				view.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
				view.setShadowLayer(1, 1, 1, 0xdd696969);
				view.setGravity(Gravity.CENTER);
				
				float textWidth = view.getPaint().measureText(text);
				int iTextWidth = (int) Math.ceil(textWidth);
				
				coord[2] = iTextWidth;
				// Text that would pass the point half a column before the right edge is pulled
				// left. Example: width 480, xRange 48, slot 432, text 100 exceeds 456, so x
				// becomes 332 plus 0 to 23.
				if(coord[0] + iTextWidth > viewWidth - (xRange >> 1))
				{
					coord[0] = viewWidth - iTextWidth - xRange + random.nextInt(xRange >> 1);
				}
				else if(coord[0] == 0)
				{
					// Moves the first column in from the edge, to between xRange/3 and xRange-1.
					coord[0] = Math.max(random.nextInt(xRange), xRange / 3);
				}
				
				coord[3] = Math.abs(coord[1] - cy);
				view.setTag(coord);
				
				if(coord[1] > cy)
				{
					bottom.add(view);
				}
				else
				{
					top.add(view);
				}
			}
			
			layoutViews(top, cx, cy, rightCandy);
			layoutViews(bottom, cx, cy, rightCandy);
			
			return true;
		}
		
		return false;
	}
	
	/**
	 * Puts MAX random draws into keywords, so repeats are possible. Returns false and keeps the
	 * current keywords when the pool is null or empty.
	 */
	private boolean loadPresetKeywords()
	{
		boolean change = false;
		
		if(presetKeywords != null && presetKeywords.length != 0)
		{
			change = true;
			removeKeywords();
			
			for(int i = 0; i < MAX; i++)
			{
				int r = random.nextInt(presetKeywords.length);
				addKeyword(presetKeywords[r]);
			}
		}
		
		return change;
	}
	
	/**
	 * IN fades in and shrinks from double size while sliding from twice the offset of the view's
	 * horizontal centre and top from (cx, cy); OUT reverses this. FADE shrinks to nothing while
	 * moving the top-left corner to the centre; RANDOM grows out from there. For IN, left 100,
	 * width 60 and cx 240 start the slide at x offset -220. Any other action gives an empty set.
	 */
	public AnimationSet createAnimation(int coord[], int cx, int cy, int action)
	{
		AnimationSet set = new AnimationSet(true);
		set.setInterpolator(interpolator);
		
		if(action == IN)
		{
			set.addAnimation(fadeInAnimation);
			set.addAnimation(scaleDownAnimation);
			set.addAnimation(new TranslateAnimation((coord[0] + (coord[2] >> 1) - cx) << 1, 0, (coord[1] - cy) << 1, 0));
		}
		else if(action == OUT)
		{
			set.addAnimation(fadeOutAnimation);
			set.addAnimation(scaleUpAnimation);
			set.addAnimation(new TranslateAnimation(0, (coord[0] + (coord[2] >> 1) - cx) << 1, 0, (coord[1] - cy) << 1));
		}
		else if(action == FADE)
		{
			set.addAnimation(fadeOutAnimation);
			set.addAnimation(zoomOutAnimation);
			set.addAnimation(new TranslateAnimation(0, (-coord[0] + cx), 0, (-coord[1] + cy)));
		}
		else if(action == RANDOM)
		{
			set.addAnimation(fadeInAnimation);
			set.addAnimation(zoomInAnimation);
			set.addAnimation(new TranslateAnimation((-coord[0] + cx), 0, (-coord[1] + cy), 0));
		}
		
		set.setDuration(duration);
		return set;
	}

	public void removeKeywords()
	{
		keywords.clear();
	}
	
	/**
	 * IN brings new views in from outside while old ones shrink into the centre; OUT makes new
	 * views grow from the centre while old ones fly out. Other codes keep the previous pair. Old
	 * views must be animated out before the build, since animateOutViews works on the current
	 * children. Returns whether new views were built.
	 */
	public boolean flowKeywords(int action)
	{
		if(System.currentTimeMillis() - lastFlowTime > duration)
		{
			boolean change = loadPresetKeywords();
			
			if(change)
			{
				pending = true;
				
				if(action == IN)
				{
					direction = IN;
					animationType = FADE;
				}
				else if(action == OUT)
				{
					direction = RANDOM;
					animationType = OUT;
				}
				
				animateOutViews();
				return buildKeywordViews();
			}
		}
		
		return false;
	}

	public boolean addKeyword(String keyword)
	{
		if(keywords.size() < MAX)
		{
			return keywords.add(keyword);
		}
		
		return false;
	}
	
	public long getDuration()
	{
		return duration;
	}

	/**
	 * Returns the live Vector, so a caller's changes affect the next build.
	 */
	public Vector<String> getKeywords()
	{
		return keywords;
	}
	
	@Override
	public void onGlobalLayout()
	{
		int w = getWidth();
		int h = getHeight();
		
		if(viewWidth != w || viewHeight != h)
		{
			viewWidth = w;
			viewHeight = h;
			buildKeywordViews();
		}
	}
	
	
	/**
	 * Taps still reach the keyword views. Once the touch moves past touchSlop, this view takes the
	 * gesture, so swipes reach onTouchEvent.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event)
	{
		int action = event.getAction();
		
		if(action == MotionEvent.ACTION_MOVE && dragging)
		{
			return true;
		}
		
		switch(action)
		{
		case MotionEvent.ACTION_DOWN:
			touchStartX = (int) event.getX();
			touchStartY = (int) event.getY();
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if(Math.abs(event.getX() - touchStartX) > touchSlop || Math.abs(event.getY() - touchStartY) > touchSlop)
			{
				dragging = true;
			}
			break;
		default:
			dragging = false;
			break;
		}
		
		return dragging;
	}

	/**
	 * Always returns true to keep receiving the gesture. The start point may have been set by
	 * onInterceptTouchEvent when a child took the down event. A release beyond touchSlop flows IN
	 * when mostly horizontal and OUT otherwise.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		int action = event.getAction();
		
		switch(action)
		{
		case MotionEvent.ACTION_DOWN:
			touchStartX = (int) event.getX();
			touchStartY = (int) event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			break;
		default: // ACTION_UP and any other action
			int deltaX = (int) Math.abs(event.getX() - touchStartX);
			int deltaY = (int) Math.abs(event.getY() - touchStartY);
			if(deltaX > touchSlop || deltaY > touchSlop)
			{
				if(deltaX > deltaY)
				{
					flowKeywords(IN);
				}
				else
				{
					flowKeywords(OUT);
				}
			}
			break;
		}

		return true;
	}
	
	
	
	public void setDuration(long duration)
	{
		this.duration = duration;
	}

	
	public void setKeyWord(String[] keyword)
	{
		presetKeywords = keyword;
	}
	
	/**
	 * Only views built after this call get the listener.
	 */
	public void setOnItemClickListener(OnClickListener click)
	{
		this.clickListener = click;
	}
}
