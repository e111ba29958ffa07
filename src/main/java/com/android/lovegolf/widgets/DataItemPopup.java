/*
 * Shows a transparent, wrap-sized popup of ten text choices. Tapping one broadcasts which choice
 * it was and its text, then closes the popup. All ten labels share this object as their click
 * listener, so one switch on the view id decides the choice.
 */
package com.android.lovegolf.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.lovegolf.ui.R;

public class DataItemPopup extends PopupWindow implements OnClickListener{
	private View contentView;
	private Activity activity;
	
	/**
	 * Kept as fields so onClick can read the text of the label that was tapped.
	 */
	private TextView itemLabel1,itemLabel2,itemLabel3,itemLabel4,itemLabel5,
		itemLabel6,itemLabel7,itemLabel8,itemLabel9,itemLabel10;

	/**
	 * Inflates dialog_xj and looks up the ten labels before setting the layout as content; the
	 * popup is made outside-touchable but is never made focusable here.
	 */
	public DataItemPopup(Activity activity) {
		super(activity);
		
		this.activity = activity;
		
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.dialog_xj, null);
		
		itemLabel1 = (TextView) contentView.findViewById(R.id.tv_1);
		itemLabel2 = (TextView) contentView.findViewById(R.id.tv_2);
		itemLabel3 = (TextView) contentView.findViewById(R.id.tv_3);
		itemLabel4 = (TextView) contentView.findViewById(R.id.tv_4);
		itemLabel5 = (TextView) contentView.findViewById(R.id.tv_5);
		itemLabel6 = (TextView) contentView.findViewById(R.id.tv_6);
		itemLabel7 = (TextView) contentView.findViewById(R.id.tv_7);
		itemLabel8 = (TextView) contentView.findViewById(R.id.tv_8);
		itemLabel9 = (TextView) contentView.findViewById(R.id.tv_9);
		itemLabel10 = (TextView) contentView.findViewById(R.id.tv_10);
		
		// Every label routes to the single onClick below, so adding an eleventh choice needs a
		// listener here and a case there.
		itemLabel1.setOnClickListener(this);
		itemLabel2.setOnClickListener(this);
		itemLabel3.setOnClickListener(this);
		itemLabel4.setOnClickListener(this);
		itemLabel5.setOnClickListener(this);
		itemLabel6.setOnClickListener(this);
		itemLabel7.setOnClickListener(this);
		itemLabel8.setOnClickListener(this);
		itemLabel9.setOnClickListener(this);
		itemLabel10.setOnClickListener(this);
		
		// 设置弹出窗体的View
		this.setContentView(contentView);
		
		// 设置弹出窗体的宽
		this.setWidth(LayoutParams.WRAP_CONTENT);

		// 设置弹出窗体的高
		this.setHeight(LayoutParams.WRAP_CONTENT);

		// 设置弹出窗体外部可点击
		this.setOutsideTouchable(true);

		this.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);

		this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		// 实例化一个透明的ColorDrawable
		ColorDrawable dw = new ColorDrawable(0);

		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);	
	}

	/**
	 * Each case sends the same broadcast shape. "DATEA" holds the one-based position as text and
	 * "DATA" holds the label's current text, sent under action com.android.golf.ACTION_DATA, after
	 * which the popup closes. For example, tapping tv_3 sends DATEA "3" with that label's text.
	 * Receivers tell the choices apart only by "DATEA".
	 */
	@Override
	public void onClick(View v) {
		// A fresh Intent for each tap, so extras from an earlier choice never carry over.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.tv_1:
			intent.putExtra("DATEA", "1");
			intent.putExtra("DATA", itemLabel1.getText().toString());
			intent.setAction("com.android.golf.ACTION_DATA");
			// The broadcast goes out through the owning activity before the popup is dismissed.
			activity.sendBroadcast(intent);
			this.dismiss();
			break;
		case R.id.tv_2:
			intent.putExtra("DATEA", "2");
			intent.putExtra("DATA", itemLabel2.getText().toString());
			intent.setAction("com.android.golf.ACTION_DATA");
			activity.sendBroadcast(intent);
			this.dismiss();
			break;
		case R.id.tv_3:
			intent.putExtra("DATEA", "3");
			intent.putExtra("DATA", itemLabel3.getText().toString());
			intent.setAction("com.android.golf.ACTION_DATA");
			activity.sendBroadcast(intent);
			this.dismiss();
			break;
		case R.id.tv_4:
			intent.putExtra("DATEA", "4");
			intent.putExtra("DATA", itemLabel4.getText().toString());
			intent.setAction("com.android.golf.ACTION_DATA");
			activity.sendBroadcast(intent);
			this.dismiss();
			break;
		case R.id.tv_5:
			intent.putExtra("DATEA", "5");
			intent.putExtra("DATA", itemLabel5.getText().toString());
			intent.setAction("com.android.golf.ACTION_DATA");
			activity.sendBroadcast(intent);
			this.dismiss();
			break;
		case R.id.tv_6:
			intent.putExtra("DATEA", "6");
			intent.putExtra("DATA", itemLabel6.getText().toString());
			intent.setAction("com.android.golf.ACTION_DATA");
			activity.sendBroadcast(intent);
			this.dismiss();
			break;
		case R.id.tv_7:
			intent.putExtra("DATEA", "7");
			intent.putExtra("DATA", itemLabel7.getText().toString());
			intent.setAction("com.android.golf.ACTION_DATA");
			activity.sendBroadcast(intent);
			this.dismiss();
			break;
		case R.id.tv_8:
			intent.putExtra("DATEA", "8");
			intent.putExtra("DATA", itemLabel8.getText().toString());
			intent.setAction("com.android.golf.ACTION_DATA");
			activity.sendBroadcast(intent);
			this.dismiss();
			break;
		case R.id.tv_9:
			intent.putExtra("DATEA", "9");
			intent.putExtra("DATA", itemLabel9.getText().toString());
			intent.setAction("com.android.golf.ACTION_DATA");
			activity.sendBroadcast(intent);
			this.dismiss();
			break;
		case R.id.tv_10:
			intent.putExtra("DATEA", "10");
			intent.putExtra("DATA", itemLabel10.getText().toString());
			intent.setAction("com.android.golf.ACTION_DATA");
			activity.sendBroadcast(intent);
			this.dismiss();
			break;
		// Taps from any view other than the ten labels send nothing and leave the popup open.
		default:
			break;
		}
	}
}
