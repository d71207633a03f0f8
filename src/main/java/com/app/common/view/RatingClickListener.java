/*
 * Click listener that sets the rating to the clicked star's id plus one, capped at numStars. For
 * example, id 2 gives rating 3.
 */
package com.app.common.view;

import android.view.View;

class RatingClickListener implements View.OnClickListener {
    final RatingLayout ratingLayout;

    RatingClickListener(RatingLayout ratingLayout) {
        this.ratingLayout = ratingLayout;
    }

    @Override
    public void onClick(final View v) {
        ratingLayout.setRating(Math.min(v.getId() + 1, ratingLayout.numStars));
    }
}
