/*
 * Shows the rating doubled as the score, so 3.5 stars becomes "7.0", which is the value
 * submitEvaluation sends.
 */
package com.android.lovegolf.widgets;

import android.widget.RatingBar;

class RatingChangeListener implements
		RatingBar.OnRatingBarChangeListener {
	final EvaluationPopup owner;

	RatingChangeListener(EvaluationPopup owner) {
		this.owner = owner;

	}

	@Override
	public void onRatingChanged(RatingBar ratingBar,
			float rating, boolean fromUser) {
		this.owner.scoreLabel.setText(String
				.valueOf(2.0F * rating));
	}
}
