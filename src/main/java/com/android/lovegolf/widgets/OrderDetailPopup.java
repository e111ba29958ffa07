/*
 * Popup that shows the number and price of one purchase order and sends a broadcast when it
 * closes. The constructor finds the text views, then calls loadOrderDetail, whose AQuery request
 * fills orderView and moneyView through OrderDetailCallback when the reply arrives. The OK button
 * and OrderDetailTouchListener both broadcast the EXTRA_DATA action before dismissing, so a
 * receiver hears of the close either way. The underlined service text dials a fixed number.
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
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.ui.R;
import com.androidquery.AQuery;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("ResourceAsColor")
public class OrderDetailPopup extends PopupWindow implements OnClickListener{
    
    Activity activity ;
    View contentView ;
    private AQuery aquery;
    private LoadingDialog loadingDialog;
    private String orderId ;
    
    private Button okButton ;
    /**
     * Package-visible because OrderDetailCallback writes into moneyView and orderView.
     */
    TextView moneyView ;
    TextView orderView ;
    
    private TextView serviceView ;
    private TextView paymentView ;

    @SuppressLint("InflateParams")
    public OrderDetailPopup(Activity activity,String orderId){
        super(activity);
        this.activity=activity;
        this.orderId = orderId ;

        contentView = ((LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_order, null);

        loadingDialog = new LoadingDialog(this.activity);
        aquery = new AQuery(this.activity);
        
        paymentView =  (TextView) contentView.findViewById(R.id.tv_fk) ;
        
        serviceView =  (TextView) contentView.findViewById(R.id.tv_wl) ;
        
        moneyView =  (TextView) contentView.findViewById(R.id.tv_money) ;
        orderView =  (TextView) contentView.findViewById(R.id.tv_order) ;

        serviceView.setOnClickListener(this) ;
        serviceView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        okButton = (Button)contentView.findViewById(R.id.btn_ok);
        okButton.setOnClickListener(this) ;
        
        // The request starts before the popup is shown; the views it writes to are already found
        // above, so the reply can land at any time after this.
        loadOrderDetail();
        
        setContentView(contentView);
        setWidth(LayoutParams.FILL_PARENT);
        setHeight(LayoutParams.FILL_PARENT);
        // Not focusable: the popup has no text input, so it takes no key or input-method focus.
        this.setFocusable(false);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(activity.getResources().getDrawable(
                R.color.golf_b000));
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        contentView.setOnTouchListener(new OrderDetailTouchListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_ok:
            Intent resultIntent = new Intent() ;
            // Any receiver registered for this action is told the popup closed; the touch listener
            // sends the same action.
            resultIntent.setAction("com.android.lovegolf.action.EXTRA_DATA") ;
            activity.sendBroadcast(resultIntent) ;
            dismiss() ;
            break;
        case R.id.tv_wl:
            // ACTION_CALL dials at once and needs the CALL_PHONE permission.
            Intent it = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000")); 
            activity.startActivity(it); 
        }
 }
    
    /**
     * user_id is the gid, while the other popups send tel.
     */
    private void loadOrderDetail() {
        // Sends user_id, order_id and token; progress() keeps loadingDialog up until
        // OrderDetailCallback runs.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("user_id", LoveGolfApplication.getGid());
        params.put("order_id", orderId);
        params.put("token", LoveGolfApplication.getToken());
        aquery.progress(loadingDialog).ajax(ApiEndpoints.GET_ORDER_DETAIL,
                params, String.class, new OrderDetailCallback(this));
    }

}
