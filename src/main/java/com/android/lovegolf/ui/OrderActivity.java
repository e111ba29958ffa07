/*
 * Shows three order categories, each with an unread-count badge. The badges first take the fnum,
 * lnum and cnt intent extras. A broadcast on the unread action triggers a server fetch of the
 * counts, handled by OrderBadgeCallback. Leaving through the back key or the back button sends
 * that same broadcast before finishing. Tapping a category opens OrderClubActivity with type "1"
 * or "2", or WeiShopOrderActivity.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.SeenoreAdorderNum;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;

import java.util.HashMap;
import java.util.Map;

public class OrderActivity extends BaseActivity implements OnClickListener {
	private TextView titleView;
	private ImageView backButton;
	private LinearLayout qcLayout;
	private LinearLayout lxcLayout;
	private LinearLayout scLayout;

	TextView unreadCountView;
	TextView unreadCountView1;
	TextView unreadCountView2;
	private String firstNum;
	private String lastNum;
	private String cntNum;
	private AQuery aQuery;
	private LoadingDialog loadingDialog;

	SeenoreAdorderNum unreadNumber;

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_order);
	}

	@Override
	protected void initViews() {
		super.initViews();
		loadingDialog = new LoadingDialog(this);
		aQuery = new AQuery(this);
		titleView = (TextView) this.findViewById(R.id.tv_title);
		backButton = (ImageView) this.findViewById(R.id.iv_back);
		titleView.setText(R.string.members_wyd);
		backButton.setOnClickListener(this);
		lxcLayout = (LinearLayout) findViewById(R.id.ll_lxc);
		qcLayout = (LinearLayout) findViewById(R.id.ll_qc);
		scLayout = (LinearLayout) findViewById(R.id.ll_sc);
		lxcLayout.setOnClickListener(this);
		qcLayout.setOnClickListener(this);
		scLayout.setOnClickListener(this);

		firstNum = getIntent().getStringExtra("fnum");
		lastNum = getIntent().getStringExtra("lnum");
		cntNum = getIntent().getStringExtra("cnt");

		unreadCountView = (TextView) findViewById(R.id.unread_msg_number);
		unreadCountView1 = (TextView) findViewById(R.id.unread_msg_number1);
		unreadCountView2 = (TextView) findViewById(R.id.unread_msg_number2);

		// A null or empty extra leaves the badge as laid out, "0" hides it, and any other text is
		// shown; e.g. fnum "3" shows 3.
		if (firstNum != null && !firstNum.equals("")) {
			if (!firstNum.equals("0")) {
				unreadCountView.setText(firstNum);
				unreadCountView.setVisibility(View.VISIBLE);
			} else {
				unreadCountView.setVisibility(View.GONE);
			}
		}
		if (lastNum != null && !lastNum.equals("")) {
			if (!lastNum.equals("0")) {
				unreadCountView1.setText(lastNum);
				unreadCountView1.setVisibility(View.VISIBLE);
			} else {
				unreadCountView1.setVisibility(View.GONE);
			}
		}

		if (cntNum != null && !cntNum.equals("")) {
			if (!cntNum.equals("0")) {
				unreadCountView2.setText(cntNum);
				unreadCountView2.setVisibility(View.VISIBLE);
			} else {
				unreadCountView2.setVisibility(View.GONE);
			}
		}
		// Registered so the server counts can be fetched when the unread action is sent.
		registerAction("com.android.lovegolf.action.ACTION_UNREAD");

	}

	/**
	 * Sends the logged-in member id, phone and token; the reply goes to OrderBadgeCallback while
	 * loadingDialog shows progress.
	 */
	private void loadUnreadCounts() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("mid", LoveGolfApplication.getGid());
		params.put("tel", LoveGolfApplication.getTel());
		params.put("token", LoveGolfApplication.getToken());
		aQuery.progress(loadingDialog).ajax(
				ApiEndpoints.SEE_NO_READ_ORDER_NUM, params, String.class,
				new OrderBadgeCallback(this));
	}

	@Override
	protected void handleBroadcast(Context context, Intent intent) {
		super.handleBroadcast(context, intent);
		String action = intent.getAction();
		if ("com.android.lovegolf.action.ACTION_UNREAD".equals(action)) {
			loadUnreadCounts();
		}
	}

	/**
	 * The back key sends the unread broadcast and then finishes; returning true consumes the key
	 * so the default back handling does not also run.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			intent.setAction("com.android.lovegolf.action.ACTION_UNREAD");
			sendBroadcast(intent);
			this.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		// Both club rows open the same screen, told apart by the "type" extra: "1" here and "2"
		// for ll_lxc.
		case R.id.ll_qc:
			intent = new Intent(this, OrderClubActivity.class);
			intent.putExtra("type", "1");
			startActivity(intent);		
			break;
		case R.id.ll_lxc:
			intent = new Intent(this, OrderClubActivity.class);
			intent.putExtra("type", "2");
			startActivity(intent);
			break;
		case R.id.iv_back:
			// Same broadcast as the back key, so both ways of leaving send the unread action.
			intent = new Intent();
			intent.setAction("com.android.lovegolf.action.ACTION_UNREAD");
			sendBroadcast(intent);
			this.finish();
			this.finish();
			break;
		case R.id.ll_sc:
			startActivity(new Intent(this,WeiShopOrderActivity.class));
			break;
		default:
			break;
		}
	}
}
