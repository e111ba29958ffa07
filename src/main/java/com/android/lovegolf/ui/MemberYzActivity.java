/*
 * Takes a name and a card number from the user and submits them as a field-membership entry for
 * the field id passed in the "fid" extra. A tap on send first checks that both inputs are
 * non-empty and shows the coach_null message if not. Otherwise it posts the inputs with the
 * session's id, token and tel to the add-field-member endpoint, and VerifyResultCallback handles
 * the reply.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;

import java.util.HashMap;
import java.util.Map;

public class MemberYzActivity extends BaseActivity implements View.OnClickListener {
	private TextView titleView;
	private ImageView backButton;
	private String fieldId;
	private EditText nameEdit;
	private EditText cardNumberEdit;
	private Button sendButton;
	private AQuery query;
	private LoadingDialog loadingDialog;

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_member_yz);
	}

	@Override
	protected void initViews() {
		super.initViews();
		loadingDialog=new LoadingDialog(this);
		query = new AQuery(this);
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(R.string.coach_lx);

		backButton = (ImageView) findViewById(R.id.iv_back);
		backButton.setOnClickListener(this);
		cardNumberEdit = (EditText) findViewById(R.id.ed_kh);
		nameEdit = (EditText) findViewById(R.id.ed_name);
		sendButton = (Button) findViewById(R.id.btn_send);
		sendButton.setOnClickListener(this);
		// If the intent has no "fid" extra, fieldId is null and goes into the request map as null.
		fieldId = getIntent().getStringExtra("fid");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.btn_send:
			// Only exactly empty text is rejected: input of a single space passes this check.
			if(nameEdit.getText().toString().equals("")||cardNumberEdit.getText().toString().equals("")){
				Toast.makeText(this, getResources().getString(R.string.coach_null), Toast.LENGTH_SHORT).show();
			}else{
			// The request carries mid from the session, fid from the intent, and the two typed
			// values, followed by token and tel.
			Map<String, String> map = new HashMap<String, String>();
			map.put("mid", LoveGolfApplication.getId());
			map.put("fid", fieldId);
			map.put("cardnum", cardNumberEdit.getText().toString());
			map.put("name", nameEdit.getText().toString());
			map.put("token", LoveGolfApplication.getToken());
			map.put("tel", LoveGolfApplication.getTel());
			query.progress(loadingDialog).ajax(ApiEndpoints.ADD_FIELD_MEMBER, map, String.class, new VerifyResultCallback(this));
			}
			break;

		default:
			break;
		}

	}

}
