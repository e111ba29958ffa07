/*
 * Close button of one evaluation row; a click passes that evaluation's id to
 * ClubEvaluationActivity.closeEvaluation.
 */
package com.android.lovegolf.ui;

import android.view.View;

import com.android.lovegolf.model.Evaluation;

class EvaluationButtonClickListener implements View.OnClickListener {

	final EvaluationAdapter adapter;
	private final Evaluation evaluation;
	
	EvaluationButtonClickListener(EvaluationAdapter adapter, Evaluation evaluation) {
		super();
		this.adapter = adapter;
		this.evaluation = evaluation;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.closeEvaluation(evaluation.getId());
	}
}
