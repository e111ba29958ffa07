/*
 * Shows the given text in a full-screen popup that does not take focus. The popup closes when the
 * OK button is pressed. MessagePopupTouchListener also closes it on taps above or below the
 * pop_layout panel.
 */
package com.android.lovegolf.widgets;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.lovegolf.ui.R;
import com.androidquery.AQuery;

/**
 * 文字提示窗口
 */
@SuppressLint("ResourceAsColor")
public class MessagePopup extends PopupWindow implements View.OnClickListener {
	private AQuery aquery;
	private Activity activity;
	/**
	 * Package-visible so MessagePopupTouchListener can read the bounds of the pop_layout panel.
	 */
	View layout;
	private LoadingDialog loadingDialog;
	private TextView contentText;
	private Button okButton;


	public MessagePopup(Activity aty,String content) {
		super(aty);
		this.activity = aty;
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layout = inflater.inflate(R.layout.dialog_thhd, null);

		loadingDialog = new LoadingDialog(activity);
		aquery = new AQuery(activity);
		
		contentText = (TextView) layout.findViewById(R.id.tv_content);
		contentText.setText(content);
		
		okButton = (Button) layout.findViewById(R.id.btn_ok);
		okButton.setOnClickListener(this);
		
		
		setContentView(layout);
		// 设置弹出窗体的宽
		this.setWidth(LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的高
		this.setHeight(LayoutParams.MATCH_PARENT);
		// 设置弹出窗体不可获取焦点
		this.setFocusable(false);
		this.setOutsideTouchable(true);

		// A background drawable lets PopupWindow handle outside touches and tints the full-screen
		// area behind the panel.
		this.setBackgroundDrawable(activity.getResources().getDrawable(R.color.golf_b000));
		
		this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
		// This call replaces the previous mode, so only ADJUST_RESIZE applies.
		this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		
		layout.setOnTouchListener(new MessagePopupTouchListener(this));
		
		
		
	}




	@Override
	public void onClick(View v) {
	    
		// Only btn_ok is wired to this listener, so its case is the only one.
		switch (v.getId()) {

		case R.id.btn_ok:
			dismiss();
			break;		
		}
	}

	
}
