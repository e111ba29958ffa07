/*
 * Full-screen popup where the user writes a comment and picks a rating, then submits both to one
 * of two evaluation endpoints chosen by the type given at construction. RatingChangeListener keeps
 * scoreLabel showing the score, and submitEvaluation reads it back as text. EvaluationCallback
 * closes the popup on success, and EvaluationTouchListener closes it on touches above or below the
 * form.
 */
package com.android.lovegolf.widgets;


import app.endpoints.ApiEndpoints;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.ui.R;
import com.androidquery.AQuery;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("ResourceAsColor")
public class EvaluationPopup extends PopupWindow implements
		OnClickListener {
	/**
	 * Package-private, like activity and scoreLabel, because the listener and callback classes
	 * read it.
	 */
	View contentView;
	private Button submitButton;
	private EditText commentInput;
	private RatingBar ratingBar = null;
	private AQuery aQuery;
	private LoadingDialog loadingDialog;
	private String orderId;
	// 1 和 2 分别提交到不同的评价接口
	private int evaluationType = 0;

	Activity activity;
	
	private String targetId;

	TextView scoreLabel;

	/**
	 * targetId is sent as "bid" for type 1 and as "order_id" for type 2; orderId is sent only for
	 * type 1.
	 */
	public EvaluationPopup(Activity activity, String targetId, int type,String orderId) {
		super(activity);
		this.activity = activity;
		this.targetId = targetId;
		this.evaluationType = type;
		this.orderId = orderId;
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.dialog_evaluation, null);

		loadingDialog = new LoadingDialog(this.activity);
		aQuery = new AQuery(this.activity);

		commentInput = (EditText) contentView.findViewById(R.id.ed_pl);
		scoreLabel = (TextView) contentView.findViewById(R.id.tv_pf);
		ratingBar = (RatingBar) contentView.findViewById(R.id.room_ratingbar);
		ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
		submitButton = (Button) contentView.findViewById(R.id.btn_tj);
		submitButton.setOnClickListener(this);

		// 设置弹出窗体的View
		this.setContentView(contentView);
		// 设置弹出窗体的宽
		this.setWidth(LayoutParams.FILL_PARENT);
		// 设置弹出窗体的高
		this.setHeight(LayoutParams.FILL_PARENT);
		// 设置弹出窗体可获取焦点、外部可点击
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(activity
				.getResources().getDrawable(R.color.golf_b000));
		this.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
		this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		// contentView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
		contentView.setOnTouchListener(new EvaluationTouchListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_tj:
			// An empty comment sends nothing, whatever score is set.
			if (!"".equals(commentInput.getText().toString())) {
				submitEvaluation();
			}
			break;
		default:
			break;
		}
	}

	private void submitEvaluation() {
		Map<String, String> params = new HashMap<String, String>();
		String url = null;
		// Type 1 sends member id, phone, order and comment to ADD_EVAL. Type 2 sends a user id and
		// content to ADD_GOODS_COMMENT. Both send the score and the token.
		if(evaluationType == 1){
			params.put("mid", LoveGolfApplication.getId());
			params.put("bid", targetId);
			params.put("oid", orderId);
			params.put("evalcont", commentInput.getText().toString());
			// The score goes out as the label's text, for example "7.0" after 3.5 stars.
			params.put("score", scoreLabel.getText().toString());
			params.put("token", LoveGolfApplication.getToken());
			params.put("tel", LoveGolfApplication.getTel());
			url = ApiEndpoints.ADD_EVAL;
		}else if(evaluationType == 2){
			params.put("user_id", LoveGolfApplication.getGid());
			params.put("order_id", targetId);
			params.put("score", scoreLabel.getText().toString());
			params.put("token", LoveGolfApplication.getToken());
			params.put("content", commentInput.getText().toString());
			url = ApiEndpoints.ADD_GOODS_COMMENT;
		}
		

		// The request runs asynchronously, and the reply is handled in EvaluationCallback.
		aQuery.ajax(url, params, String.class,
						new EvaluationCallback(this));
	}
}
