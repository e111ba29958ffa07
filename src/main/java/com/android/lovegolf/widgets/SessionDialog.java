/*
 * Popup form that edits a name tied to a device id. In mode "1" the user also picks one of two
 * screen types and one of two serve types. Button taps update the selection fields and swap
 * pressed and default backgrounds. OK posts the form through AQuery to ApiEndpoints.EDIT_SCREEN
 * while a loading dialog shows, and SessionSubmitCallback handles the reply. In mode "2" the
 * choice rows are hidden and only the name is sent. SessionTouchListener closes the popup on
 * touches outside pop_layout.
 */
package com.android.lovegolf.widgets;


import app.endpoints.ApiEndpoints;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.ui.R;
import com.androidquery.AQuery;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("ResourceAsColor")
public class SessionDialog extends PopupWindow implements View.OnClickListener {

	/**
	 * Package-private so SessionSubmitCallback can show toasts, broadcast and dismiss through it.
	 */
	Activity activity;
	private Button btnOne;
	private Button btnTwo;
	private Button btnThree;
	private Button btnFour;
	private Button btnOk;
	private TextView titleView;
	private LinearLayout layoutOne;
	private LinearLayout layoutTwo;
	private EditText nameInput;
	/**
	 * Expected to be "1" (full form) or "2" (name only); it must be non-null because equals is
	 * called on it here and again on submit.
	 */
	private String mode;
	/**
	 * Becomes "18" or "9" when a screen button is pressed and stays null until then.
	 */
	private String screenType;
	/**
	 * Holds one of two fixed strings set by btnThree or btnFour, or null if neither is chosen.
	 */
	private String serveType;
	View contentView;
	private AQuery query;
	/**
	 * True only while "18" is the current screen choice; the fourth button checks it before it can
	 * be selected.
	 */
	private boolean firstSelected = false;
	private String deviceId;
	private LoadingDialog loadingDialog;

	public SessionDialog(Activity activity, String deviceId, String mode) {
		super(activity);
		this.activity = activity;
		this.deviceId = deviceId;
		this.mode = mode;
		LayoutInflater inflate = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		contentView = inflate.inflate(R.layout.dialog_session, null);
		loadingDialog = new LoadingDialog(this.activity);
		query = new AQuery(this.activity);
		nameInput = (EditText) contentView.findViewById(R.id.edseeion);
		btnOne = (Button) contentView.findViewById(R.id.btn_one);
		btnTwo = (Button) contentView.findViewById(R.id.btn_two);
		btnThree = (Button) contentView.findViewById(R.id.btn_three);
		btnFour = (Button) contentView.findViewById(R.id.btn_four);
		btnOk = (Button) contentView.findViewById(R.id.btn_ok);
		titleView = (TextView) contentView.findViewById(R.id.tv_session_title);
		btnFour.setOnClickListener(this);
		btnOk.setOnClickListener(this);
		btnOne.setOnClickListener(this);
		btnThree.setOnClickListener(this);
		btnTwo.setOnClickListener(this);

		layoutOne = (LinearLayout) contentView.findViewById(R.id.ll_one);
		layoutTwo = (LinearLayout) contentView.findViewById(R.id.ll_two);

		// Mode values other than "1" and "2" keep the layout's row visibility and default title.
		if (mode.equals("1")) {
			layoutOne.setVisibility(View.VISIBLE);
			layoutTwo.setVisibility(View.VISIBLE);
		}

		else if (mode.equals("2")) {
			layoutOne.setVisibility(View.GONE);
			layoutTwo.setVisibility(View.GONE);
			titleView.setText(com.baidu.navisdk.R.string.nsdk_string_od_download_all_complete_alert);
		}
		this.setContentView(contentView);
		this.setWidth(android.view.ViewGroup.LayoutParams.FILL_PARENT);
		this.setHeight(android.view.ViewGroup.LayoutParams.FILL_PARENT);
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		this.setBackgroundDrawable(activity.getResources().getDrawable(R.color.golf_b000));
		this.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
		this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		contentView.setOnTouchListener(new SessionTouchListener(this));

	}

	@Override
	public void onClick(View view) {

		// A new intent is built on every click, but only the OK branch passes it on, to
		// SessionSubmitCallback.
		Intent intetn = new Intent();
		switch (view.getId()) {
		case R.id.btn_one:
			screenType = "18";
			btnOne.setBackgroundResource(R.drawable.ic_club_reservation_tf_pressed);
			btnTwo.setBackgroundResource(R.drawable.ic_club_reservation_tf_default);
			btnOne.setTextColor(activity.getBaseContext().getResources().getColor(R.color.golf_16a2));
			btnTwo.setTextColor(activity.getBaseContext().getResources().getColor(R.color.golf_aaaa));
			firstSelected = true;
			break;
		case R.id.btn_two:
			screenType = "9";
			btnTwo.setBackgroundResource(R.drawable.ic_club_reservation_tf_pressed);
			btnOne.setBackgroundResource(R.drawable.ic_club_reservation_tf_default);
			btnTwo.setTextColor(activity.getBaseContext().getResources().getColor(R.color.golf_16a2));
			btnOne.setTextColor(activity.getBaseContext().getResources().getColor(R.color.golf_aaaa));
			firstSelected = false;
			// Choosing "9" clears a serve type set through btnFour, because that option requires
			// "18"; a choice made through btnThree is kept. Example: tap 18, then four, then 9,
			// and serveType returns to null with btnFour repainted as default.
			if ("\u540c\u53d1".equals(serveType)) {
				serveType = null;
				btnFour.setBackgroundResource(R.drawable.ic_club_reservation_tf_default);
				btnFour.setTextColor(activity.getBaseContext().getResources().getColor(R.color.golf_aaaa));
			}
			break;
		case R.id.btn_three:
			serveType = "\u987a\u53d1";
			btnThree.setBackgroundResource(R.drawable.ic_club_reservation_tf_pressed);
			btnFour.setBackgroundResource(R.drawable.ic_club_reservation_tf_default);
			btnThree.setTextColor(activity.getBaseContext().getResources().getColor(R.color.golf_16a2));
			btnFour.setTextColor(activity.getBaseContext().getResources().getColor(R.color.golf_aaaa));
			break;
		case R.id.btn_four:
			// only available once the 18 option is selected
			if (firstSelected) {

				serveType = "\u540c\u53d1";
				btnFour.setBackgroundResource(R.drawable.ic_club_reservation_tf_pressed);
				btnThree.setBackgroundResource(R.drawable.ic_club_reservation_tf_default);
				btnFour.setTextColor(activity.getBaseContext().getResources().getColor(R.color.golf_16a2));
				btnThree.setTextColor(activity.getBaseContext().getResources().getColor(R.color.golf_aaaa));

			} else
				Toast.makeText(activity,
						activity.getResources().getString(com.baidu.navisdk.R.string.nsdk_string_od_alert_useable_finish_restart), Toast.LENGTH_SHORT).show();
			break;
		case R.id.btn_ok:
			// An empty name does nothing and shows no message; a name of spaces only still counts
			// as non-empty.
			if (nameInput.getText().toString().length() > 0) {
				Map<String, Object> maps = new HashMap<String, Object>();
				maps.put("did", deviceId);
				maps.put("tel", LoveGolfApplication.getTel());
				maps.put("name", nameInput.getText().toString());
				// Both values are added whatever they hold, including null if the user never
				// picked one.
				if (mode.equals("1")) {
					maps.put("screentype", screenType);
					maps.put("servetype", serveType);
				}
				maps.put("token", LoveGolfApplication.getToken());
				// progress(loadingDialog) shows the loading dialog while the request runs; the
				// callback receives the unsent intent to broadcast on success.
				query.progress(loadingDialog).ajax(ApiEndpoints.EDIT_SCREEN, maps, String.class, new SessionSubmitCallback(this, intetn));
			}
			break;

		default:
			break;
		}
	}
}
