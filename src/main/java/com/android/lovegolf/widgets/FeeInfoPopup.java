/*
 * Shows a full-screen popup with one fee value and one time value, an OK button and an underlined
 * phone line. A numeric type picks the label texts. Pressing OK broadcasts the EXTRA_DATA action
 * from the host activity and dismisses the popup. Tapping the phone line starts a call intent.
 * FeeInfoTouchListener handles touches on the content view and reads contentView and activity from
 * this class, so those two fields stay package-private.
 */
package com.android.lovegolf.widgets;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.lovegolf.ui.R;
import com.androidquery.AQuery;

@SuppressLint("ResourceAsColor")
public class FeeInfoPopup extends PopupWindow implements View.OnClickListener {
	/**
	 * Read by FeeInfoTouchListener, which sends its own broadcast through this activity.
	 */
	Activity activity;
	View contentView;
	private AQuery query;
	private Button okButton;
	private TextView phoneView;
	private TextView feeLabel1;
	private TextView feeValue1;
	private TextView timeLabel;
	private TextView timeValue;
	private int type;
	private LoadingDialog loadingDialog;

	public FeeInfoPopup(Activity activity, int type, String fee, String time) {
		super(activity);
		this.activity = activity;
		this.type = type;
		LayoutInflater inflate = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		contentView = inflate.inflate(R.layout.dialog_sshd, null);
		loadingDialog = new LoadingDialog(this.activity);
		query = new AQuery(this.activity);
		okButton = (Button) contentView.findViewById(R.id.btn_ok);
		okButton.setOnClickListener(this);
		feeLabel1 = (TextView) contentView.findViewById(R.id.tv_fy);
		feeValue1 = (TextView) contentView.findViewById(R.id.tv_fy1);
		timeLabel = (TextView) contentView.findViewById(R.id.tv_sj);
		timeValue = (TextView) contentView.findViewById(R.id.tv_sj1);
		phoneView = (TextView) contentView.findViewById(R.id.tv_zs);
		phoneView.setOnClickListener(this);
		phoneView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		// Only types 1 and 2 replace the label texts; any other value keeps the labels defined in
		// the layout.
		if (type == 1) {
			feeLabel1.setText(R.string.order_hdfy);
			timeLabel.setText(R.string.order_hdsj);
		}

		else if (type == 2) {
			feeLabel1.setText(R.string.order_ssfy);
			timeLabel.setText(R.string.order_sssj);
		}
		// Appends a fixed unit suffix to the fee; a null fee is concatenated as the text "null"
		// followed by that suffix.
		feeValue1.setText(fee + "\u5143");
		timeValue.setText(time);

		this.setContentView(contentView);
		this.setWidth(android.view.ViewGroup.LayoutParams.FILL_PARENT);
		this.setHeight(android.view.ViewGroup.LayoutParams.FILL_PARENT);
		// Unlike the other popups in this package, this one is set not focusable.
		this.setFocusable(false);
		this.setOutsideTouchable(true);
		this.setBackgroundDrawable(activity.getResources().getDrawable(R.color.golf_b000));

		this.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
		this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		contentView.setOnTouchListener(new FeeInfoTouchListener(this));

	}

	@Override
	public void onClick(View view) {
		Intent intent = null;
		switch (view.getId()) {
		case R.id.btn_ok:
			intent = new Intent();
			// FeeInfoTouchListener and TimePickerConfirmListener send this same action, so a
			// receiver cannot tell OK apart from an outside tap by the action alone.
			intent.setAction("com.android.lovegolf.action.EXTRA_DATA");
			activity.sendBroadcast(intent);
			dismiss();
			break;

		case R.id.tv_zs:
			// ACTION_CALL places the call directly rather than opening the dialer; startActivity
			// throws SecurityException if the app lacks the CALL_PHONE permission.
			Intent intent1 = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
			activity.startActivity(intent1);
			break;
		default:
			break;
		}
	}
}
