/*
 * Shows a horizontal row of star image views for an integer rating. Stars with index below the
 * rating get drawables[1] and the rest get drawables[0]. Changing numStars rebuilds every view,
 * while changing the rating only swaps drawables. The indicator flag decides whether stars are
 * clickable, and each click goes through RatingClickListener back into setRating. The defaults are
 * five stars, rating 1 and indicator on.
 */
package com.app.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.common.util.LayoutHelper;

public class RatingLayout extends LinearLayout {

    private Drawable[] drawables;
    private boolean indicator;
    private int rating;
    /**
     * Package-private so RatingClickListener can cap a clicked rating at it.
     */
    int numStars;

    private void createImageViews() {
        removeAllViews();

        // Builds numStars stars; numStars also caps the rating a click can set and sets how many
        // views exist.
        for (int i = 0; i < numStars; i++) {
            final Drawable d;

            // Example: rating 2 of 5 gives stars 0 and 1 drawables[1], and stars 2 to 4
            // drawables[0].
            if (i < rating) {
                d = drawables[1];
            } else {
                d = drawables[0];
            }
            addView(createStarView(i, d), LayoutHelper.createLinearLayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        updateClickable();
    }

    private ImageView createStarView(final int index, final Drawable d) {
        final ImageView star = new ImageView(getContext());
        star.setScaleType(ImageView.ScaleType.CENTER);
        star.setBackgroundResource(0);
        star.setImageDrawable(d);
        // Setting the id to the position lets RatingClickListener turn it into a rating of id plus
        // one.
        star.setId(index);
        return star;
    }

    private void updateClickable() {
        for (int i = 0; i < getChildCount(); i++) {
            ImageView clickableStar = (ImageView) getChildAt(i);
            // Stars are clickable exactly when the layout is not an indicator, and the value is
            // changed only when it disagrees.
            if (clickableStar.isClickable() == indicator)
                clickableStar.setClickable(!indicator);
            // A new listener is attached to every star on each interactive pass. Switching back to
            // indicator mode leaves the listeners in place and relies on clickable being false.
            if (!indicator) {
                clickableStar.setOnClickListener(new RatingClickListener(this));
            }
        }
    }

    public RatingLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        drawables = new Drawable[2];
        indicator = true;
        numStars = 5;
        rating = 1;
        setOrientation(LinearLayout.HORIZONTAL);
        createImageViews();
    }

    public int getRationg() {
        return rating;
    }

    public void setIndicator(boolean yes) {
        if (indicator != yes) {
            indicator = yes;
            updateClickable();
        }
    }

    /**
     * The rebuild is needed because the number of views changes, and the current rating is
     * reapplied to the new stars.
     */
    public void setNumStars(int num) {
        if (numStars != num) {
            numStars = num;
            createImageViews();
        }
    }

    /**
     * There is no range check. A value above numStars gives every star drawables[1], and zero or
     * less gives all of them drawables[0].
     */
    public void setRating(int rat) {
        rating = rat;
        updateImages();
    }

    private void updateImages() {
        for (int i = 0; i < getChildCount(); ++i) {
            ImageView star = (ImageView) getChildAt(i);
            final Drawable d;
            if (i < rating) {
                d = drawables[1];
            } else {
                d = drawables[0];
            }
            star.setImageDrawable(d);
        }
    }
}
