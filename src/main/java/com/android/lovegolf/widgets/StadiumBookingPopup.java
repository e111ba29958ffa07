/*
 * Popup for booking places in one time slot of a venue, shown as four seat views. Seats already
 * taken come from the site's Sitenum and are filled from seat one upward. Tapping a free seat
 * toggles it, and seatCount and totalPrice are updated together. OK switches to a pay panel priced
 * at unitPrice × seatCount. btn_jlb and btn_xf send a create-order request whose reply
 * OrderCreateCallback handles. That callback reads the package-visible fields activity, type,
 * itemId, seatCount, totalPrice and unitPrice.
 */
package com.android.lovegolf.widgets;


import app.endpoints.ApiEndpoints;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.Nowsites;
import com.android.lovegolf.ui.R;
import com.androidquery.AQuery;

import java.util.HashMap;
import java.util.Map;

/**
 * 到场球馆
 */
@SuppressLint("ResourceAsColor")
public class StadiumBookingPopup extends PopupWindow implements
		View.OnClickListener {

	private AQuery aquery;
	/**
	 * Package-visible for OrderCreateCallback, which starts activities and shows toasts through
	 * it.
	 */
	Activity activity;
	/**
	 * Package-visible for StadiumPopupTouchListener.
	 */
	View layout;

	private TextView timeView;
	private TextView sitetimeView;
	private TextView priceView;

	private TextView seatOneView;
	private TextView seatTwoView;
	private TextView seatThreeView;
	private TextView seatFourView;

	private TextView moneyView;
	private TextView reservedView;

	private TextView telView;

	/**
	 * Shown as-is and joined with the site time to form the order's begintime.
	 */
	private String date;
	private Nowsites site;

	private Button okButton;
	private Button payButton;
	private Button reserveButton;
	private Button cancelButton;

	private String className;
	private LoadingDialog loadingDialog;

	/**
	 * Set only in the constructor from Sitenum. A booked seat ignores taps.
	 */
	private boolean seatOneBooked;
	private boolean seatTwoBooked;
	private boolean seatThreeBooked;
	private boolean seatFourBooked;

	/**
	 * Toggled by seat taps; seatCount always equals the number of these that are true.
	 */
	private boolean seatOneSelected;
	private boolean seatTwoSelected;
	private boolean seatThreeSelected;
	private boolean seatFourSelected;

	int seatCount;
	/**
	 * The site price × seatCount, recomputed on every seat toggle. It stays 0 until a seat is
	 * tapped.
	 */
	double totalPrice;

	String itemId;
	private String fieldName;
	/**
	 * Must parse as a number, since OK multiplies it. It is also shown on the pay button and
	 * forwarded as "recoupon".
	 */
	String unitPrice;
	/**
	 * Any value other than "1" disables the pay button once OK is pressed.
	 */
	private String payFlag;
	private String telephone;

	private LinearLayout layoutOne;
	private LinearLayout layoutTwo;
	private LinearLayout telLayout;

	String type;

	public StadiumBookingPopup(Activity aty, Nowsites site, String date,
			String className, String type, String id, String fieldName,
			String unitPrice, String payFlag,String telephone) {
		super(aty);
		this.activity = aty;
		this.site = site;
		this.date = date;
		this.className = className;
		this.type = type;
		this.itemId = id;
		this.fieldName = fieldName;
		this.unitPrice = unitPrice;
		this.payFlag = payFlag;
		this.telephone=telephone;
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layout = inflater.inflate(R.layout.dialog_stadium, null);

		loadingDialog = new LoadingDialog(activity);
		aquery = new AQuery(activity);

		layoutOne =(LinearLayout) layout.findViewById(R.id.ll_one);
		layoutTwo = (LinearLayout) layout.findViewById(R.id.ll_two);

		timeView = (TextView) layout.findViewById(R.id.tv_time);
		sitetimeView = (TextView) layout.findViewById(R.id.tv_time1);
		priceView = (TextView) layout.findViewById(R.id.tv_price);
		seatOneView = (TextView) layout.findViewById(R.id.tv_one);

		seatTwoView = (TextView) layout.findViewById(R.id.tv_two);
		seatThreeView = (TextView) layout.findViewById(R.id.tv_three);
		seatFourView = (TextView) layout.findViewById(R.id.tv_four);
		moneyView = (TextView) layout.findViewById(R.id.tv_money);
		reservedView = (TextView) layout.findViewById(R.id.tv_stadiums_yd);
		telView = (TextView) layout.findViewById(R.id.tv_tel);
		telView.setOnClickListener(this);
		telView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

		telLayout=(LinearLayout) layout.findViewById(R.id.ll_tel);

		cancelButton = (Button) layout.findViewById(R.id.btn_canle);
		cancelButton.setOnClickListener(this);
		seatOneView.setOnClickListener(this);
		seatTwoView.setOnClickListener(this);
		seatThreeView.setOnClickListener(this);
		seatFourView.setOnClickListener(this);

		okButton = (Button) layout.findViewById(R.id.btn_ok);
		okButton.setOnClickListener(this);

		payButton = (Button) layout.findViewById(R.id.btn_jlb);
		payButton.setOnClickListener(this);

		reserveButton = (Button) layout.findViewById(R.id.btn_xf);
		reserveButton.setOnClickListener(this);

		// When unitPrice is not "0", the pay button label appends unitPrice wrapped in the
		// stadiums_fan and members_yuan strings inside parentheses.
		if (!unitPrice.equals("0")) {

			payButton.setText(activity
					.getBaseContext()
					.getResources()
					.getString(
							com.baidu.navisdk.R.string.nsdk_string_od_download_size)
					+ "("
					+ activity.getBaseContext().getResources()
							.getString(R.string.stadiums_fan)
					+ unitPrice
					+ activity.getBaseContext().getResources()
							.getString(R.string.members_yuan) + ")");

		}
		timeView.setText(date);
		sitetimeView.setText(site.getSitetime());
		// Both price views show the raw site price until the first seat tap replaces them with
		// totalPrice.
		priceView.setText(site.getPrice());

		moneyView.setText(site.getPrice());

		// Sitenum counts the taken seats. "2", for example, marks seats one and two as taken and
		// pressed. "0" or any value not listed leaves all four free.
		if (site.getSitenum().equals("4")) {
			seatOneView.setText(R.string.stadium_yd);
			seatOneView.setBackgroundResource(R.drawable.ic_stadium_pressed);
			seatTwoView.setText(R.string.stadium_yd);
			seatTwoView.setBackgroundResource(R.drawable.ic_stadium_pressed);
			seatThreeView.setText(R.string.stadium_yd);
			seatThreeView.setBackgroundResource(R.drawable.ic_stadium_pressed);
			seatFourView.setText(R.string.stadium_yd);
			seatFourView.setBackgroundResource(R.drawable.ic_stadium_pressed);

			seatOneBooked = true;

			seatTwoBooked = true;

			seatThreeBooked = true;

			seatFourBooked = true;
		} else if (site.getSitenum().equals("3")) {
			seatOneView.setText(R.string.stadium_yd);
			seatOneView.setBackgroundResource(R.drawable.ic_stadium_pressed);
			seatTwoView.setText(R.string.stadium_yd);
			seatTwoView.setBackgroundResource(R.drawable.ic_stadium_pressed);
			seatThreeView.setText(R.string.stadium_yd);
			seatThreeView.setBackgroundResource(R.drawable.ic_stadium_pressed);

			seatOneBooked = true;

			seatTwoBooked = true;

			seatThreeBooked = true;

		} else if (site.getSitenum().equals("2")) {
			seatOneView.setText(R.string.stadium_yd);
			seatOneView.setBackgroundResource(R.drawable.ic_stadium_pressed);
			seatTwoView.setText(R.string.stadium_yd);
			seatTwoView.setBackgroundResource(R.drawable.ic_stadium_pressed);

			seatOneBooked = true;

			seatTwoBooked = true;

		} else if (site.getSitenum().equals("1")) {
			seatOneView.setText(R.string.stadium_yd);
			seatOneView.setBackgroundResource(R.drawable.ic_stadium_pressed);

			seatOneBooked = true;

		} else if (site.getSitenum().equals("0")) {

		}

		// With seatCount at 0, OK does nothing until at least one seat is chosen.
		seatOneSelected = false;
		seatTwoSelected = false;
		seatThreeSelected = false;
		seatFourSelected = false;

		seatCount = 0;

		setContentView(layout);
		// 设置弹出窗体的宽
		this.setWidth(LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的高
		this.setHeight(LayoutParams.MATCH_PARENT);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		this.setOutsideTouchable(true);

		this.setBackgroundDrawable(activity.getResources().getDrawable(
				R.color.golf_b000));

		this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
		this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		layout.setOnTouchListener(new StadiumPopupTouchListener(this));
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btn_ok:
			// The pay panel only opens once at least one seat is selected.
			if (seatCount > 0) {

				reservedView.setText("预定" + String.valueOf(seatCount) 
						+ "位");

				layoutOne.setVisibility(View.VISIBLE);
				layoutTwo.setVisibility((View.GONE));

				// For example, unitPrice "50" with 3 seats gives 150.0 in the button label.
				double d =  Double.valueOf(unitPrice) * seatCount;

				payButton.setText(activity
						.getBaseContext()
						.getResources()
						.getString(
								com.baidu.navisdk.R.string.nsdk_string_od_download_size)
						+ "("
						+ activity.getBaseContext().getResources()
								.getString(R.string.stadiums_fan)
						+ String.valueOf(d)
						+activity
								.getBaseContext()
								.getResources()
								.getString(
										R.string.members_yuan) + ")");

				// Without online payment, the pay button is greyed and made unclickable, and the
				// phone row is shown so the user can call instead.
				if(!payFlag.equals("1"))
				{
					payButton.setClickable(false);
					
					payButton.setBackgroundResource(R.drawable.ic_btn_yd_cancle);
					telLayout.setVisibility(View.VISIBLE);
				}
			}
			break;

		case R.id.btn_jlb:
			
			// Pay type 1: on success the callback opens the payment screen.
			createOrder(1);

			break;

		case R.id.tv_one:
			// Booked seats ignore taps. Otherwise a tap flips the selection, moves seatCount by
			// one and recomputes the total from the site price. With price "80", picking two seats
			// gives 160.0, and dropping one gives 80.0. Seats two to four follow the same pattern.
			if (!seatOneBooked) {
				if (!seatOneSelected) {
					seatOneSelected = true;
					seatCount = seatCount+1;
					seatOneView.setBackgroundResource(R.drawable.ic_stadium_pressed);
					// The total is recomputed from the count rather than adjusted, so it always
					// equals price × seatCount. A non-numeric site price makes parseDouble throw.
					totalPrice = Double.parseDouble(site.getPrice()) * seatCount;
					priceView.setText(String.valueOf(totalPrice));
					moneyView.setText(String.valueOf(totalPrice));
				} else {
					seatCount = seatCount-1;
					seatOneSelected = false;
					seatOneView
							.setBackgroundResource(R.drawable.ic_stadium_default);
					totalPrice = Double.parseDouble(site.getPrice()) * seatCount;
					priceView.setText(String.valueOf(totalPrice));
					moneyView.setText(String.valueOf(totalPrice));
				}
			}

			break;

		case R.id.tv_two:
			if (!seatTwoBooked) {
				if (!seatTwoSelected) {
					seatCount = seatCount+1;
					seatTwoSelected = true;
					seatTwoView
							.setBackgroundResource(R.drawable.ic_stadium_pressed);

					totalPrice = Double.parseDouble(site.getPrice()) * seatCount;
					priceView.setText(String.valueOf(totalPrice));
					moneyView.setText(String.valueOf(totalPrice));
				} else {
					seatCount = seatCount-1;
					seatTwoSelected = false;
					seatTwoView
							.setBackgroundResource(R.drawable.ic_stadium_default);
					totalPrice = Double.parseDouble(site.getPrice()) * seatCount;
					priceView.setText(String.valueOf(totalPrice));
					moneyView.setText(String.valueOf(totalPrice));
				}
			}

			break;
		case R.id.tv_three:
			if (!seatThreeBooked) {
				if (!seatThreeSelected) {
					seatCount = seatCount+1;
					seatThreeSelected = true;
					seatThreeView
							.setBackgroundResource(R.drawable.ic_stadium_pressed);
					totalPrice = Double.parseDouble(site.getPrice()) * seatCount;
					priceView.setText(String.valueOf(totalPrice));
					moneyView.setText(String.valueOf(totalPrice));
				} else {
					seatCount = seatCount-1;
					seatThreeSelected = false;
					seatThreeView
							.setBackgroundResource(R.drawable.ic_stadium_default);
					totalPrice = Double.parseDouble(site.getPrice()) * seatCount;
					priceView.setText(String.valueOf(totalPrice));
					moneyView.setText(String.valueOf(totalPrice));
				}
			}

			break;
		case R.id.tv_four:
			if (!seatFourBooked) {
				if (!seatFourSelected) {
					seatCount = seatCount+1;
					seatFourSelected = true;
					seatFourView
							.setBackgroundResource(R.drawable.ic_stadium_pressed);
					
					totalPrice = Double.parseDouble(site.getPrice()) * seatCount;
					priceView.setText(String.valueOf(totalPrice));
					moneyView.setText(String.valueOf(totalPrice));
				} else {
					seatCount = seatCount-1;
					seatFourSelected = false;
					seatFourView
							.setBackgroundResource(R.drawable.ic_stadium_default);
					totalPrice = Double.parseDouble(site.getPrice()) * seatCount;
					priceView.setText(String.valueOf(totalPrice));
					moneyView.setText(String.valueOf(totalPrice));
				}
			}

			break;
			
		case R.id.btn_xf:
				
			// Pay type 2: on success the callback broadcasts and dismisses instead of opening
			// payment.
			createOrder(2);
	
			break;
			
		case R.id.tv_tel:
			// Dials the venue number directly; this needs the CALL_PHONE permission.
			Intent intent = new Intent(
					Intent.ACTION_CALL, Uri.parse("tel:"+telephone));
			activity.startActivity(intent);
			break;
			
		case R.id.btn_canle:
			// Last case, so the missing break has no effect.
			dismiss();
			
		}


	
	}


	/**
	 * Posts the booking to the create-order endpoint while loadingDialog is shown. payway is
	 * passed on to OrderCreateCallback to pick the follow-up. begintime joins the date and the
	 * site time with two spaces. price is omitted while totalPrice is 0. type is always "1", and
	 * token and tel come from LoveGolfApplication.
	 */
	private void createOrder(final int payway) {
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("fid", site.getBid());
		params.put("begintime", date + "  " + site.getSitetime());
		if (totalPrice > 0)
			params.put("price", String.valueOf(totalPrice));
		params.put("num", seatCount);
		params.put("type", "1");
		params.put("payway", payway);
		params.put("screen", site.getScreenname());
		params.put("fieldname", fieldName);
		params.put("sid", site.getId());
		params.put("token", LoveGolfApplication.getToken());
		params.put("tel", LoveGolfApplication.getTel());
		params.put("class",className);

		aquery.progress(loadingDialog)
				.ajax(ApiEndpoints.CREATE_ORDER, params, String.class,
				 new OrderCreateCallback(this, payway));
	}

	
}
