/*
 * Full-screen popup offering two choices. Tapping either one broadcasts ACTION_SEX with a fixed
 * string under the "sex" extra and dismisses the popup. Touches outside pop_layout go to
 * SexTouchListener, which dismisses without a broadcast, so receivers see nothing when the user
 * backs out.
 */
package com.android.lovegolf.widgets;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.lovegolf.ui.R;

@SuppressLint("ResourceAsColor")
public class SexPopup extends PopupWindow implements View.OnClickListener {

	private Activity activity;
	private TextView manView;
	private TextView womanView;

	/**
	 * Package-private so SexTouchListener can read the pop_layout bounds.
	 */
	View contentView;

	public SexPopup(Activity activity) {
		super(activity);
		this.activity = activity;
		LayoutInflater inflate = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		contentView = inflate.inflate(R.layout.dialog_sex, null);
		manView = (TextView) contentView.findViewById(R.id.tv_man);
		womanView = (TextView) contentView.findViewById(R.id.tv_woman);
		manView.setOnClickListener(this);
		womanView.setOnClickListener(this);

		this.setContentView(contentView);
		this.setWidth(android.view.ViewGroup.LayoutParams.FILL_PARENT);
		this.setHeight(android.view.ViewGroup.LayoutParams.FILL_PARENT);
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		this.setBackgroundDrawable(activity.getResources().getDrawable(R.color.golf_b000));

		this.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
		this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		contentView.setOnTouchListener(new SexTouchListener(this));
	}

	@Override
	public void onClick(View view) {
		// Each click builds a new intent; the default branch leaves it unsent.
		Intent intent = new Intent();
		switch (view.getId()) {
		case R.id.tv_man:
			// Each choice sends its own fixed string value, so receivers must compare against
			// these exact strings.
			intent.putExtra("sex", "\u7537");
			intent.setAction("com.android.lovegolf.action.ACTION_SEX");
			activity.sendBroadcast(intent);
			this.dismiss();
			break;
		case R.id.tv_woman:
			intent.putExtra("sex", "\u5973");
			intent.setAction("com.android.lovegolf.action.ACTION_SEX");
			activity.sendBroadcast(intent);
			this.dismiss();
			break;
		default:
			break;
		}
	}

}
