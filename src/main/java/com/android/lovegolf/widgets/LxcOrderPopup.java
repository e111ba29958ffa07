/*
 * Full-screen booking popup that takes a number and creates an order for one field session. The
 * constructor stores the session details, then adjusts the pay button from payFlag and recoupon. A
 * tap on either button calls submitOrder with pay way 1 or 2, which posts the details plus the
 * user's token and tel through AQuery to LxcOrderCallback. That callback reads the package-visible
 * activity, numberInput, fieldId, orderType and recoupon to build the payment screen. The phone
 * text dials the telephone passed in.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.ui.R;
import com.androidquery.AQuery;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("ResourceAsColor")
public class LxcOrderPopup extends PopupWindow implements OnClickListener{
    
    Activity activity ;
    View contentView ;
    private AQuery aquery;
    private LoadingDialog loadingDialog;
    private String lxcTitle ;
    private String fieldName ;
    private String beginTime ;
    private String screen ;
    private String sessionId ;
    private String classType ;
    
    private Button payButton ;
    private Button renewButton ;
    
//    序列号
    EditText numberInput ;
//    场次id
    String fieldId ;
//    类别
    String orderType ;
    /**
     * Discount value as text; "0" leaves the pay button label as laid out, and the value is also
     * handed to the payment screen.
     */
    String recoupon ;
//    支付标志
    private String payFlag;
//    电话
    private String telephone;
    
    private TextView telView ;
    private LinearLayout telLayout ;

    @SuppressLint("InflateParams")
    public LxcOrderPopup(Activity activity,String lxcTitle,String classType,String orderType,String fieldId,
            String beginTime,String fieldName,String screen,String sessionId,String recoupon,String payFlag,String telephone){
        super(activity);
        this.activity=activity;
        this.lxcTitle=lxcTitle;
        this.classType = classType ;
        this.orderType = orderType ;
        this.fieldId = fieldId ;
        this.beginTime = beginTime ;
        this.fieldName = fieldName ;
        this.screen = screen ;
        this.sessionId = sessionId ;
        this.recoupon = recoupon ;
        this.payFlag = payFlag;
        this.telephone = telephone;
        
        contentView = ((LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_lxc, null);

        loadingDialog = new LoadingDialog(this.activity);
        aquery = new AQuery(this.activity);
        
        numberInput =  (EditText) contentView.findViewById(R.id.ed_qw);
        
        payButton = (Button)this.contentView.findViewById(R.id.btn_jlb);
        payButton.setOnClickListener(this);
        
        renewButton = (Button)this.contentView.findViewById(R.id.btn_xf);
        renewButton.setOnClickListener(this);
        
        telView = (TextView) this.contentView.findViewById(R.id.tv_tel) ;
        telView.setOnClickListener(this) ;
        telView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        
        telLayout = (LinearLayout) this.contentView.findViewById(R.id.ll_tel) ;
        
//        判断是否可以支付
        if(!payFlag.equals("1")){
        	payButton.setClickable(false);
            payButton.setBackgroundResource(R.drawable.ic_btn_yd_cancle);
            telLayout.setVisibility(View.VISIBLE) ;
        }
        
//        判断是否有折扣，修改按钮显示文字
        if(!recoupon.equals("0")){
            payButton.setText(activity.getBaseContext().getResources().getString(com.baidu.navisdk.R.string.nsdk_string_od_download_size)+
                    "("+recoupon+activity.getBaseContext().getResources().getString(R.string.stadium_zhe)+")");
        }    
            
        setContentView(this.contentView);
        setWidth(LayoutParams.FILL_PARENT);
        setHeight(LayoutParams.FILL_PARENT);
        // Focusable so numberInput can take keyboard input.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(activity.getResources().getDrawable(
                R.color.golf_b000));
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        contentView.setOnTouchListener(new LxcOrderTouchListener(this));
    }
//   点击监听
    @Override
    public void onClick(View v) {
    	// Pay button taps only arrive when payFlag is "1", since otherwise the button is not
    	// clickable.
    	switch(v.getId()){
    	case R.id.btn_jlb:
    	    submitOrder(1) ;
    		break;
    	case R.id.btn_xf:
            submitOrder(2) ;
    		break;
    	case R.id.tv_tel:
    	    // ACTION_CALL places the call straight away rather than opening the dialer, and it
    	    // needs the CALL_PHONE permission.
    	    Intent it = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+telephone)); 
            activity.startActivity(it);
    		break;
    	}
	}
    
//    提交订单
    private void submitOrder(final int payWay){
        
        // payWay is 1 from the pay button and 2 from the renew button, and the callback gets the
        // same value to choose its branch. num is sent as typed, while price and type are fixed
        // strings.
        final Map<String, Object> params = new HashMap<String, Object>();
        params.put("fid", fieldId);
        params.put("begintime", beginTime);
        params.put("price", "0");
        params.put("num", numberInput.getText().toString());
        params.put("type", "2");
        params.put("payway", payWay);
        params.put("screen", screen);
        params.put("fieldname", fieldName);
        params.put("sid", sessionId);
        params.put("token",LoveGolfApplication.getToken()) ;
        params.put("tel", LoveGolfApplication.getTel()) ;
        params.put("class", classType);
        
        // progress() keeps loadingDialog up until the reply arrives.
        aquery.progress(loadingDialog)
        .ajax(ApiEndpoints.CREATE_LX_ORDER,params , String.class,
                new LxcOrderCallback(this,payWay));
        
    }
    
}
