/*
 * Shows the cached balance, loads the user's bound bank cards, and submits a withdrawal amount to
 * the carry endpoint. Tapping the bank row opens a BankCardPopup over the loaded cards.
 * handleBroadcast takes the chosen card from an ACTION_MESSAGE broadcast, and an EXTRA_DATA
 * broadcast reloads the card list. A submit is sent only with a non-empty amount, a known bindId,
 * and an amount no greater than the cached balance.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.UserBank;
import com.android.lovegolf.widgets.BankCardPopup;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提现
 */
public class WithdrawalActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * In a broadcast with this action, EXTRA_DATA carries the card's display text and EXTRA_DATA1
	 * carries its bind id.
	 */
	public static final String ACTION_MESSAGE_ACTION = "com.android.lovegolf.action.ACTION_MESSAGE";
	public static final String EXTRA_DATA = "DATA";
	public static final String EXTRA_DATA1 = "DATA1";

	private EditText moneyInput;
	private Button okButton;
	LinearLayout bankSelectLayout;
	private LinearLayout bankSmsLayout;
	private LinearLayout unusedLayout;
	private TextView titleView;
	private ImageView backButton;
	private TextView moneyView;

	/**
	 * Stays null until a card arrives by broadcast, and the submit check refuses to send while it
	 * is null.
	 */
	String bindId;
	TextView bankView;
	private LoadingDialog progressDialog;
	private AQuery aQuery;

	/**
	 * The bank popup opens only once this is non-null, so taps before the bank reply arrives do
	 * nothing.
	 */
	List<UserBank> userBanks;

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_withdrawal);
	}

	@Override
	protected void initViews() {
		super.initViews();

		progressDialog = new LoadingDialog(this);
		aQuery = new AQuery(this);

		backButton = (ImageView) this.findViewById(R.id.iv_back);
		backButton.setOnClickListener(this);
		titleView = (TextView) this.findViewById(R.id.tv_title);
		titleView.setText(R.string.members_tx);
		moneyView = (TextView) this.findViewById(R.id.tv_money);
		// The balance is read from the cache once, when the views are set up.
		moneyView.setText(LoveGolfApplication.getBalance());

		moneyInput = (EditText) this.findViewById(R.id.ed_money);
		okButton = (Button) this.findViewById(R.id.btn_ok);
		okButton.setOnClickListener(this);
		bankSelectLayout = (LinearLayout) this.findViewById(R.id.ll_one);
		bankSelectLayout.setOnClickListener(this);
		bankSmsLayout = (LinearLayout) this.findViewById(R.id.ll_two);
		bankSmsLayout.setVisibility(View.VISIBLE);
		bankSmsLayout.setOnClickListener(this);
		bankView = (TextView) this.findViewById(R.id.tv_bank);

		// EXTRA_DATA is the action that AplyDeleteCallback broadcasts, so that success also
		// reloads the bank list here.
		registerAction("com.android.lovegolf.action.EXTRA_DATA");
		registerAction(ACTION_MESSAGE_ACTION);
	}

	@Override
	protected void initData() {
		super.initData();

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("user_id", LoveGolfApplication.getGid());
		params.put("token", LoveGolfApplication.getToken());
		aQuery.progress(progressDialog).ajax(
				ApiEndpoints.GET_USER_BIND_BANK, params, String.class,
				new WithdrawalBankCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_ok:// 申请提现
			// All three checks must pass. For example, with a cached balance of "100", "80" is
			// sent, while "120", "abc" or an empty field sends nothing and shows no message.
			if (!moneyInput.getText().toString().equals("")
					&& bindId != null
					&& isWithinBalance(moneyInput.getText().toString())) {

				Map<String, Object> params = new HashMap<String, Object>();
				params.put("user_id", LoveGolfApplication.getGid());
				params.put("token", LoveGolfApplication.getToken());
				params.put("bind_id", bindId);
				// The amount is sent exactly as typed, not as the parsed number.
				params.put("money", moneyInput.getText().toString());
				aQuery.progress(progressDialog).ajax(
						ApiEndpoints.SAVE_CARRY, params, String.class,
						new WithdrawalSubmitCallback(this));
			}
			break;
		case R.id.ll_one:// 切换银行卡
			if (userBanks != null) {
				BankCardPopup popup = new BankCardPopup(this, userBanks);
				popup.showAsDropDown(v);
			}
			break;
		case R.id.ll_two:// 绑定银行卡
			Intent intent = new Intent(this, BankSmsActivity.class);
			startActivity(intent);
			break;
		case R.id.iv_back:
			this.finish();
			break;
		}
	}

	/**
	 * Both strings are parsed as doubles, so equal values pass; for example, "100" against
	 * "100.00" gives 100.0 <= 100.0. A blank or non-numeric amount or balance throws
	 * NumberFormatException, which is caught and counted as not within the balance.
	 */
	private static boolean isWithinBalance(String money) {
		try {
			return Double.valueOf(money) <= Double
					.valueOf(LoveGolfApplication.getBalance());
		} catch (NumberFormatException e) {
			return false;
		}
	}

	@Override
	protected void handleBroadcast(Context context, Intent intent) {
		super.handleBroadcast(context, intent);
		if ("com.android.lovegolf.action.EXTRA_DATA".equals(intent.getAction())) {
			initData();
		} else if (ACTION_MESSAGE_ACTION.equals(intent.getAction())) {
			// The bind id and the card text come from the same broadcast, so the shown card and
			// the submitted bindId match.
			bindId = intent.getStringExtra(EXTRA_DATA1);
			bankView.setText(intent.getStringExtra(EXTRA_DATA));
		};
	}
}
