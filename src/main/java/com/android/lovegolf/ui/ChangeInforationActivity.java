/*
 * Edits one profile field, named by the "key" extra (name, sex, area, site or signature), and
 * posts the new value. For sex, the text box takes no focus and a SexPopup is used instead. The
 * chosen label comes back as an ACTION_DATA broadcast, and handleBroadcast shows it and turns it
 * into a numeric code. Pressing OK checks that the box is not empty, then posts id, tel, token,
 * key and value. The "type" extra picks the endpoint: "2" uses EDIT_NS, anything else uses
 * EDIT_MEMBER_TWO.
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
import android.widget.Toast;

import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.widgets.LoadingDialog;
import com.android.lovegolf.widgets.SexPopup;
import com.androidquery.AQuery;

import java.util.HashMap;
import java.util.Map;

public class ChangeInforationActivity extends BaseActivity implements View.OnClickListener{
	
	//数据回传的Action
	public static final String ACTION_DATA = "com.android.golf.ACTION_DATA";
	
	public static final String EXTRA_DATA = "DATA";
	
	private ImageView backButton;
	private TextView titleText;
	
	//UI组件
	EditText editText;
	private Button okButton;
	
	private LinearLayout titleLayout;
	
	
	//Loading加载层
	private LoadingDialog loadingDialog;

	private AQuery aQuery;
	
	/**
	 * Sent as the server's field name, and also picks the title and the input mode.
	 */
	String key;

	/**
	 * Read from the intent, but handleBroadcast overwrites it with "1" once a sex choice arrives.
	 */
	private String type;
	
	/**
	 * The value sent: the typed text, or for sex the code set in handleBroadcast.
	 */
	String value;
	
	private String data;


	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_change_information);
	}

	@Override
	protected void initViews() {
		super.initViews();
		loadingDialog = new LoadingDialog(this);
		aQuery = new AQuery(this);
		
		titleText = (TextView)findViewById(R.id.tv_title);
		
		backButton = (ImageView)findViewById(R.id.iv_back);
		backButton.setOnClickListener(this);
		
		
		okButton = (Button)findViewById(R.id.btn_ok);
		okButton.setOnClickListener(this);
		
		editText = (EditText)findViewById(R.id.ed_change);
		
		titleLayout = (LinearLayout)findViewById(R.id.ll_title);
		
		
		//获取上一个页面传过来的值
		Intent intent = getIntent();
		
		key = intent.getStringExtra("key");
		
		// The "key" extra must be present. A key not listed here leaves the title unset but still
		// allows the edit.
		if(key.equals("name")){
			
			titleText.setText(R.string.golf_mod_name);
			
		}else if(key.equals("sex")){
			
			titleText.setText(R.string.golf_mod_sex);
			
			// Without focus the box shows no keyboard, so a tap goes to the click listener that
			// opens the picker.
			editText.setFocusable(false);
			editText.setOnClickListener(new ShowPickerClickListener(this));
			
			//实例化SexPopup
			final SexPopup sexPopup = new SexPopup(this);

			new Thread(new ShowPickerRunnable(this,sexPopup)).start();
			
		}else if(key.equals("area")){
			
			titleText.setText(R.string.golf_mod_dq);
			
		}else if(key.equals("site")){
			
			// "site" reuses the same title string as "area".
			titleText.setText(R.string.golf_mod_dq);
			
		}else if(key.equals("signature")){
			
			titleText.setText(R.string.golf_mod_sg);
		}
		
		//用于区分服务器接口
		type = getIntent().getStringExtra("type");
		
		// 注册广播监听器
		registerAction(ACTION_DATA);
		
	}

	@Override 
	public void onClick(View v) { 
		switch (v.getId()) {
		case R.id.btn_ok:
			
			// For sex, value was already set by handleBroadcast, so the box's label is not copied
			// into it.
			if(key.equals("sex")){
				
			}else{
				value = editText.getText().toString();
			}
			
			// The check looks at the box text, not at value: for sex that is the label written by
			// handleBroadcast.
			if(editText.getText().toString().equals("")){
				
				Toast.makeText(this, getResources().getString(R.string.coach_null),Toast.LENGTH_SHORT).show();
				
			}else{
				
                 //参数Map
				 Map<String, String> params = new HashMap<String,String>();
				 params.put("id", LoveGolfApplication.getId());
				 params.put("tel", LoveGolfApplication.getTel());
				 params.put("token", LoveGolfApplication.getToken());
				 params.put("key", key);
				 params.put("value", value);
				 String url = null;
				 
				 // A missing "type" extra would throw here, because equals is called on it
				 // directly.
				 if(type.equals("2")){
					 
					 //修改球会个人信息接口
					 url = ApiEndpoints.EDIT_NS;
					 
				 }else{
					 
					 //修改个人信息接口
					 url = ApiEndpoints.EDIT_MEMBER_TWO;
				 }
				 aQuery.progress(loadingDialog).ajax(url, params, String.class,
						 new ProfileFieldUpdateCallback(this));
			}
			
			break;
			
		case R.id.iv_back:
			
			finish();
			
			break;
			
		default:
			break;
		
		}
	}
	
	@Override
	protected void handleBroadcast(Context context, Intent intent) {
		super.handleBroadcast(context, intent);

		if (ACTION_DATA.equals(intent.getAction())) {
			
			data = intent.getStringExtra(EXTRA_DATA);
			
			editText.setText(data);
			
			// Forcing "1" sends a sex change to EDIT_MEMBER_TWO even if the page opened with type
			// "2".
			type = "1";
			
			// "男" maps to "2" and "女" to "1"; any other label leaves value as it was.
			if(data.equals("男")){
				
				value = "2";
				
			}else if(data.equals("女")){
				
				value = "1";
			}
		} 
	}
	
}
