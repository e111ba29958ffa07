/*
 * Popup for contacting a phone number, either by calling or by text message. The constructor
 * adapts the layout to the mode given in type. The OK button then dials the number or sends the
 * typed text. PhoneContactTouchListener closes the popup on taps outside the pop_layout panel.
 */
package com.android.lovegolf.widgets;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.SmsManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.lovegolf.ui.R;
import com.androidquery.AQuery;

/**
 * 教练电话联系窗口
 * 1. 打电话 2. 发信息
 */
@SuppressLint("ResourceAsColor")
public class PhoneContactPopup extends PopupWindow implements View.OnClickListener {
	private AQuery aquery;
	/**
	 * Package-visible so PhoneContactTouchListener can read the panel bounds.
	 */
	View layout;
	private TextView phoneView;
	private EditText contentEdit;
	private Button okButton;
	private Activity activity;
	
	/**
	 * The number that is dialed or texted.
	 */
	private String phone ;
	
	/**
	 * "1" means call and "2" means text message. Any other value leaves the default layout and
	 * makes OK do nothing. It must be non-null, since equals is called on it.
	 */
	private String type;
	private String name;
	
	
	private boolean pending = false;

	public PhoneContactPopup(Activity aty, String tel,String type,String name) {
		super(aty);
		this.activity = aty;
		this.type = type;
		this.phone = tel;
		this.name=name;
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layout = inflater.inflate(R.layout.dialog_telphone, null);

		
		aquery = new AQuery(activity);
		
		contentEdit = (EditText) layout.findViewById(R.id.ed_content);
		okButton =(Button)layout.findViewById(R.id.btn_ok);
		phoneView =(TextView)layout.findViewById(R.id.tv_phone);
		okButton.setOnClickListener(this);
		// Call mode hides the text box and labels OK as the call action. Message mode shows the
		// text box and labels OK as send.
		if(type.equals("1"))
		{
			contentEdit.setVisibility(View.GONE);
			okButton.setText(R.string.coach_bd);
		}else if(type.equals("2"))
		{
			okButton.setText(R.string.coach_fs);
			contentEdit.setVisibility(View.VISIBLE);
		}
		// A non-empty name gives a label such as "Coach:123". A null or empty name uses the "手机号:"
		// prefix instead.
		if(name!=null&&!"".equals(name))
		{
			phoneView.setText(name+":"+tel);
		}else{
			phoneView.setText("手机号:"+tel);
		}

		
		
		setContentView(layout);
		// 设置弹出窗体的宽
		this.setWidth(LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的高
		this.setHeight(LayoutParams.MATCH_PARENT);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		this.setOutsideTouchable(true);

		this.setBackgroundDrawable(activity.getResources().getDrawable(R.color.golf_b000));
		
		this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
		// Replaces the previous mode, so only ADJUST_RESIZE applies.
		this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		
		layout.setOnTouchListener(new PhoneContactTouchListener(this));
		
		
		
	}




	@Override
	public void onClick(View v) {
	    Intent intent=new Intent();
		switch (v.getId()) {
		case  R.id.btn_ok:
			if(type.equals("1"))
			{
				 // ACTION_CALL dials straight away without a confirmation screen, and needs the
				 // CALL_PHONE permission at runtime.
				 intent = new Intent(
					Intent.ACTION_CALL, Uri.parse("tel:"+phone));
				 activity.startActivity(intent);				
				 dismiss();
			}else if(type.equals("2"))
			{
				// An empty message sends nothing and keeps the popup open.
				if(!"".equals(contentEdit.getText().toString()))
				{
		            SmsManager smsManager= SmsManager.getDefault();
		            // The text goes out prefixed with "【爱心高尔夫】". With null sent and delivery
		            // intents, no result is reported back, and the toast is shown right after the
		            // send call.
		            smsManager.sendTextMessage(phone, null, "【爱心高尔夫】"+contentEdit.getText().toString(), null, null);
		            Toast.makeText(activity, activity.getBaseContext().getResources()
							.getString(R.string.coach_dx), Toast.LENGTH_LONG).show();
					dismiss();
				}
				
			}
		    
		    break;	
		}		
	}

	
}
