/*
 * Sets the layout's rating to the clicked star's id plus one, capped at the star count.
 */
package com.solrano.common.view;

import android.view.View;

class StarClickListener implements View.OnClickListener{

	final RatingLayout ratingLayout;
	
	StarClickListener(RatingLayout ratingLayout) {
		this.ratingLayout = ratingLayout;
	}

	public void onClick(View v) {
		int newrating = v.getId() + 1;
		ratingLayout.setRating(Math.min(
				newrating, ratingLayout.numStars));
	}
}
