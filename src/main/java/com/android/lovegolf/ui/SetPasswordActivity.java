/*
 * Change-password screen: three fields are checked locally, and if they pass, the new password is
 * posted to MODIFY_PASSWORD with the user's phone and token. The old password is compared with the
 * "user_pwd" value stored in the "setting" preferences file that initViews opens.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码 Activity
 */
public class SetPasswordActivity extends BaseActivity implements View.OnClickListener{
	private ImageView backButton;
	private TextView titleView;
	private EditText oldPwdInput;
	/**
	 * Read by updatePassword when the request is built.
	 */
	EditText newPwdInput;
	private EditText repeatPwdInput;
	private Button okButton;
	private AQuery aQuery;
	private LoadingDialog loadingDialog;
	SharedPreferences preferences;
	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_set_password);
	}

	@Override
	protected void initViews() {
		super.initViews();
		loadingDialog = new LoadingDialog(this);
		aQuery = new AQuery(this);
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(R.string.set_password);
		backButton = (ImageView) findViewById(R.id.iv_back);
		backButton.setOnClickListener(this);
		oldPwdInput = (EditText)this.findViewById(R.id.ed_old_pwd);
		newPwdInput = (EditText)this.findViewById(R.id.ed_new_pwd);
		repeatPwdInput = (EditText)this.findViewById(R.id.ed_repat_pwd);
		okButton = (Button)findViewById(R.id.btn_ok);
		okButton.setOnClickListener(this);
		// Holds the stored password that onClick compares against.
		preferences = getSharedPreferences("setting",
				Activity.MODE_PRIVATE);
		
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.iv_back:
			this.finish();
			break;
		case R.id.btn_ok:
			// All three fields must be non-empty and the new and repeated entries must be equal;
			// otherwise the click does nothing and no message is shown.
			if(!oldPwdInput.getText().toString().equals("")&&!newPwdInput.getText().toString().equals("")&&
					!repeatPwdInput.getText().toString().equals("")
					&& newPwdInput.getText().toString().equals(repeatPwdInput.getText().toString())){
				// The request is sent only when the typed old password equals the stored
				// "user_pwd" value; a mismatch is silently ignored.
				if(preferences.getString("user_pwd", null).equals(oldPwdInput.getText().toString())){
					updatePassword();
				}
			}
			break;
		}
	}
	
	
	
	/**
	 * Sends the new password exactly as entered, with the phone and token; SetPasswordCallback
	 * handles the reply while the loading dialog shows.
	 */
	private void updatePassword() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("tel", LoveGolfApplication.getTel());
		params.put("password", newPwdInput.getText().toString());
		params.put("token",  LoveGolfApplication.getToken());
		AjaxCallback<String> callback = new SetPasswordCallback(this);
		aQuery.progress(loadingDialog).ajax(ApiEndpoints.MODIFY_PASSWORD,
				params, String.class, callback);
	}
}
