/*
 * Edits a coach's contact phone. Tapping OK sends the typed number, with the logged-in id, tel and
 * token, to SAVE_MEMBER_PHONE, and ContactCallback handles the string reply; the back arrow just
 * closes the screen. onClick uses the views and AQuery that initViews creates, so initViews must
 * have run first.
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

/**
 * 教练联系方式编辑
 */
public class CoachContactActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView titleView;
	private ImageView backButton;
	private EditText phoneEdit;
	private Button okButton;
	private AQuery aQuery;
	private LoadingDialog loadingDialog;
	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_coach_contact);
	}
	@Override
	protected void initViews() {
		super.initViews();
		loadingDialog = new LoadingDialog(this);
		aQuery = new AQuery(this);
		titleView=(TextView) findViewById(R.id.tv_title);
		titleView.setText(R.string.coach_lx);
		backButton=(ImageView) findViewById(R.id.iv_back);
		backButton.setOnClickListener(this);
		phoneEdit = (EditText) findViewById(R.id.ed_phone);
		okButton = (Button) findViewById(R.id.btn_ok);
		okButton.setOnClickListener(this);
		
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.btn_ok:
			// An empty field shows the shared coach_null toast instead of sending. Any other text,
			// including spaces, goes out unchanged as phone.
			if (!phoneEdit.getText().toString().equals("")) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("id", LoveGolfApplication.getId());
				map.put("tel", LoveGolfApplication.getTel());
				map.put("token", LoveGolfApplication.getToken());
				map.put("phone", phoneEdit.getText().toString());
				// AQuery's progress hook shows loadingDialog for the duration of this request.
				aQuery.progress(loadingDialog).ajax(
						ApiEndpoints.SAVE_MEMBER_PHONE,
						map, String.class, new ContactCallback(this));
			} else {
				Toast.makeText(this,
						getResources().getString(R.string.coach_null),
						Toast.LENGTH_SHORT).show();
			}
			break;
		
		default:
			break;
		}
	}
}
