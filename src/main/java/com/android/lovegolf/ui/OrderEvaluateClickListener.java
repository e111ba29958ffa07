/*
 * Opens an EvaluationPopup centred over the clicked button, passing the order's fid and id with
 * the constant 1 and the adapter's activity as context.
 */
package com.android.lovegolf.ui;

import android.view.Gravity;
import android.view.View;

import com.android.lovegolf.model.Memorders;
import com.android.lovegolf.widgets.EvaluationPopup;

class OrderEvaluateClickListener implements View.OnClickListener{
	final OrderClubAdapter adapter;
	private final Memorders memorders;
	OrderEvaluateClickListener(OrderClubAdapter adapter,Memorders memorders){
		this.adapter=adapter;
		this.memorders=memorders;
	}
	@Override
	public void onClick(View v) {
		EvaluationPopup evalutionWindow = new EvaluationPopup(
				adapter.activity, memorders.getFid(),
				1,memorders.getId());
		evalutionWindow.showAtLocation(v,Gravity.CENTER,0, 0);
	}

}
