/*
 * Full-screen popup with one text field. A tap on OK with non-empty text posts it as "name" to the
 * PRE_CARD endpoint, together with the user's id, phone and token. The loading dialog shows while
 * the request runs, and PrecardCallback reports the outcome. PopupTouchListener closes the popup
 * on touches outside the form.
 */
package com.android.lovegolf.widgets;


import app.endpoints.ApiEndpoints;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.ui.R;
import com.androidquery.AQuery;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("ResourceAsColor")
public class PrecardPopupWindow extends PopupWindow implements
		OnClickListener {
	/**
	 * Read by PopupTouchListener, just as activity is read by PrecardCallback.
	 */
	View contentView;
	private Button confirmButton;
	private EditText almostInput;
	private AQuery aQuery;
	private LoadingDialog loadingDialog;

	Activity activity;

	public PrecardPopupWindow(Activity activity) {
		super(activity);
		this.activity = activity;

		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.dialog_almost, null);

		loadingDialog = new LoadingDialog(this.activity);
		aQuery = new AQuery(this.activity);

		almostInput = (EditText) contentView.findViewById(R.id.ed_almost);
		confirmButton = (Button) contentView.findViewById(R.id.btn_ok);
		confirmButton.setOnClickListener(this);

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
		contentView.setOnTouchListener(new PopupTouchListener(this));
	}

	@Override
	public void onClick(View v) {
		// Created on each tap and left empty here; PrecardCallback fills and sends it only on
		// success.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.btn_ok:
			// Empty text sends no request and shows no message.
			if (!"".equals(almostInput.getText().toString())) {
				Map<String, String> params = new HashMap<String, String>();
				params.put("id", LoveGolfApplication.getId());
				params.put("name", almostInput.getText().toString());
				params.put("tel", LoveGolfApplication.getTel());
				params.put("token", LoveGolfApplication.getToken());

				// progress(loadingDialog) links the loading dialog to this request so it is shown
				// while the call is pending.
				aQuery.progress(loadingDialog).ajax(
						ApiEndpoints.PRE_CARD, params,
						String.class, new PrecardCallback(this, intent));
			}
			break;
		default:
			break;
		}
	}
}
