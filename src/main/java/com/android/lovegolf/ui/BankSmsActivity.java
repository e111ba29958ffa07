/*
 * Bank card binding screen. initData fills banks and the spinner from the same reply in the same
 * order, the card field gets a PhoneNumberTextWatcher, and confirming posts the selected bank's id
 * with the holder name and the card digits. Because the spinner position indexes straight into
 * banks, both must always be built from the same list. A failed or non-200 save reply leaves the
 * screen open without a message.
 */
package com.android.lovegolf.ui;

import app.endpoints.ApiEndpoints;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.UserBank;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 绑定提现银行卡：选银行（/api/Pay/getAllBank），填持卡人和卡号，保存（/api/Pay/saveBindBank）后
 * 发出 EXTRA_DATA，提现页重新读取已绑定的卡
 */
public class BankSmsActivity extends BaseActivity implements View.OnClickListener {

	private Spinner bankSpinner;
	private EditText nameEdit;
	private EditText cardEdit;
	private AQuery aQuery;
	private LoadingDialog loadingDialog;
	/**
	 * Starts empty, so a confirm before the list arrives is stopped by the isEmpty check instead
	 * of indexing a missing entry.
	 */
	private List<UserBank> banks = new ArrayList<UserBank>();

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_bank_sms);
	}

	@Override
	protected void initViews() {
		loadingDialog = new LoadingDialog(this);
		aQuery = new AQuery(this);
		((TextView) findViewById(R.id.tv_title)).setText(R.string.bank_bind);
		findViewById(R.id.iv_back).setOnClickListener(this);
		findViewById(R.id.btn_ok).setOnClickListener(this);
		bankSpinner = (Spinner) findViewById(R.id.sp_bank);
		nameEdit = (EditText) findViewById(R.id.ed_name);
		cardEdit = (EditText) findViewById(R.id.ed_card);
		// onClick strips every space from this field before use, so any spaces added while typing
		// never reach the server.
		cardEdit.addTextChangedListener(new PhoneNumberTextWatcher(this, cardEdit));
	}

	@Override
	protected void initData() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("user_id", LoveGolfApplication.getGid());
		params.put("token", LoveGolfApplication.getToken());
		aQuery.progress(loadingDialog).ajax(ApiEndpoints.GET_ALL_BANK, params, String.class, new AjaxCallback<String>() {
			@Override
			public void callback(String url, String json, AjaxStatus status) {
				CallResponse response = HttpResponseHelper.parseResponse(url, json, status);
				// getResultList is called twice, once to test for null and once to keep; a null
				// list leaves banks and the spinner unchanged.
				if (response != null && response.getStatus() == 200 && response.getResultList("list", UserBank.class) != null) {
					banks = response.getResultList("list", UserBank.class);
					// Names are added in the same order as banks, so spinner position i maps to
					// banks.get(i).
					List<String> names = new ArrayList<String>();
					for (UserBank bank : banks) {
						names.add(bank.getBank_name());
					}
					bankSpinner.setAdapter(new ArrayAdapter<String>(BankSmsActivity.this,
							android.R.layout.simple_spinner_dropdown_item, names));
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_ok:
			// Every space is removed, so "6222 0200 1234" is sent as "622202001234".
			String card = cardEdit.getText().toString().replace(" ", "");
			// No banks, an empty card or an empty name all show the same prompt and skip the
			// request; a name of only spaces is not empty and passes.
			if (banks.isEmpty() || card.equals("") || nameEdit.getText().toString().equals("")) {
				Toast.makeText(this, R.string.coach_null, Toast.LENGTH_SHORT).show();
				break;
			}
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("user_id", LoveGolfApplication.getGid());
			params.put("token", LoveGolfApplication.getToken());
			// The selected position indexes banks directly, which holds only because the adapter
			// was built from this same list.
			params.put("bank_id", banks.get(bankSpinner.getSelectedItemPosition()).getId());
			params.put("name", nameEdit.getText().toString());
			params.put("bankcard", card);
			aQuery.progress(loadingDialog).ajax(ApiEndpoints.SAVE_BIND_BANK, params, String.class, new AjaxCallback<String>() {
				@Override
				public void callback(String url, String json, AjaxStatus status) {
					CallResponse response = HttpResponseHelper.parseResponse(url, json, status);
					// Only a 200 reply toasts; any other reply ends silently with the screen still
					// open.
					if (response != null && response.getStatus() == 200) {
						Toast.makeText(BankSmsActivity.this, response.getStatusReson(), Toast.LENGTH_SHORT).show();
						sendBroadcast(new Intent(ACTION_EXTRA_DATA));
						finish();
					}
				}
			});
			break;
		case R.id.iv_back:
			finish();
			break;
		}
	}
}
